/*
 * Lists comments as "nickname：content" rows in a plain ArrayAdapter, and adds or likes comments
 * through CirclePresenter. mComments is kept in the same order as the adapter rows, so a tapped
 * position indexes its CommentBean. loadData fills both lists through update2loadData. addComment
 * answers through update2AddComment, which reloads after a success, and addFavort answers through
 * update2AddFavorite. The presenter is created in initData and recycled in onDestroy.
 */
package com.cyverel.mixiong.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.contracts.circle.CircleContract;
import com.cyverel.mixiong.presenter.CirclePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CommentBean;
import com.cyverel.mixiong.sdk.circlebean.CommentConfig;
import com.cyverel.mixiong.ui.BaseActivity;
import com.cyverel.mixiong.utils.SPUtil;
import com.cyverel.mixiong.utils.ToastUtil;

import java.util.ArrayList;

/**
 * Comments (livlobby/commentslist of actor 1, the id CirclePresenter loads): the list, a box to
 * add a comment, and a tap on a comment likes it. Adding and liking need a login.
 */
public class CommentActivity extends BaseActivity implements CircleContract.View {
    /**
     * Actor whose comments CirclePresenter.loadData lists.
     */
    private static final int ACTOR_ID = 1;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.lv_comment)
    ListView mLvComment;
    @BindView(R.id.layout_comment_input)
    LinearLayout mLayoutCommentInput;
    @BindView(R.id.et_comment)
    EditText mEtComment;

    private CirclePresenter mCirclePresenter;
    private ArrayAdapter<String> mAdapter;
    /**
     * Rows and this list are cleared and refilled together in update2loadData; the tapped position
     * in onItemClick relies on the two staying in step.
     */
    private ArrayList<CommentBean> mComments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mTitleTv.setText("评论");
        // simple_list_item_1 shows each string as a single text row; the adapter starts empty
        // until the first load answers.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        mLvComment.setAdapter(mAdapter);
        mLvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The token is read on every tap, so a login made after the screen opened takes
                // effect without a reload.
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivity();
                } else {
                    // The tapped position goes to the presenter together with ACTOR_ID and the
                    // comment's own id.
                    mCirclePresenter.addFavort(position, SPUtil.getString("access_token"), ACTOR_ID, mComments.get(position).getId());
                }
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mCirclePresenter = new CirclePresenter(this);
        // The same loadData(0, 1) call is repeated after a comment is added, so that reload
        // matches the first load.
        mCirclePresenter.loadData(0, 1);
    }

    @OnClick({R.id.title_back, R.id.btn_send_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.btn_send_comment:
                // The text is trimmed; a blank comment sends nothing and shows no message.
                String content = mEtComment.getText().toString().trim();
                if (TextUtils.isEmpty(SPUtil.getString("access_token"))) {
                    JumpToLoginActivity();
                } else if (!TextUtils.isEmpty(content)) {
                    CommentConfig config = new CommentConfig();
                    // Comments from this box always go out with the PUBLIC comment type.
                    config.commentType = CommentConfig.Type.PUBLIC;
                    mCirclePresenter.addComment(content, config);
                }
                break;
        }
    }

    @Override
    public void update2loadData(int loadType, Response<ArrayList<CommentBean>> datas) {
        // Both lists are cleared before the refill, so a reload replaces the rows rather than
        // appending. A null response or null data leaves the list empty.
        mComments.clear();
        mAdapter.clear();
        if (datas != null && datas.getData() != null) {
            mComments.addAll(datas.getData());
        }
        for (CommentBean comment : mComments) {
            // The separator between nickname and content is a full-width colon.
            mAdapter.add(comment.getNickname() + "：" + comment.getContent());
        }
    }

    @Override
    public void update2AddFavorite(int addFavoriteType, Response loadDatas) {
        // A like only shows the server message; the list is not reloaded afterwards.
        ToastUtil.getToast().toast(loadDatas.getChn_info());
    }

    @Override
    public void update2AddComment(Response datas, CommentConfig config, String content) {
        ToastUtil.getToast().toast(datas.getChn_info());
        // On 10001 the input box is cleared and the whole list is fetched again, so the new
        // comment appears through the normal load path.
        if (datas.getStatus() == 10001) {
            mEtComment.setText("");
            mCirclePresenter.loadData(0, 1);
        }
    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
        // The presenter decides when the input row is shown; the comment config is not used here.
        mLayoutCommentInput.setVisibility(visibility);
    }

    @Override
    public void showLoading(String message) {
        loading(true);
    }

    @Override
    public void hideLoading() {
        loading(false);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtil.getToast().toast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is recycled after the activity's own teardown so it stops calling back
        // into this view.
        mCirclePresenter.recycle();
    }
}
