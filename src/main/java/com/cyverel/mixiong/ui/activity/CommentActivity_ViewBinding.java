/*
 * Looks up CommentActivity's title, list and input views by id, and routes the back and send
 * buttons to onViewClicked through one shared debouncing listener. The one-argument constructor
 * takes its root from the window, so the content layout must be set first. unbind nulls the
 * fields, detaches both listeners and refuses a second call.
 */
package com.cyverel.mixiong.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyverel.mixiong.R;

/**
 * Binds the CommentActivity layout; title_back and btn_send_comment go to onViewClicked.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  private View mTitleBackView;

  private View mSendView;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The decor view covers the whole window, so the ids below are found in whatever content
    // layout the activity set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;
    // The send and back buttons share this listener, so a rapid double tap on send reaches
    // onViewClicked only once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // A missing id throws at once with the given description in the message, rather than leaving a
    // null for onViewClicked to hit later.
    mTitleBackView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
    mTitleBackView.setOnClickListener(click);
    mSendView = Utils.findRequiredView(source, R.id.btn_send_comment, "method 'onViewClicked'");
    mSendView.setOnClickListener(click);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mLvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'mLvComment'", ListView.class);
    target.mLayoutCommentInput = Utils.findRequiredViewAsType(source, R.id.layout_comment_input, "field 'mLayoutCommentInput'", LinearLayout.class);
    target.mEtComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'mEtComment'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // The target is nulled on the first unbind; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mLvComment = null;
    target.mLayoutCommentInput = null;
    target.mEtComment = null;

    // Removing the listeners drops the views' reference to the activity held by the anonymous
    // listener.
    mTitleBackView.setOnClickListener(null);
    mTitleBackView = null;
    mSendView.setOnClickListener(null);
    mSendView = null;
  }
}
