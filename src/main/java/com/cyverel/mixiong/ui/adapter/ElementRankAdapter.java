/*
 * Feeds a RecyclerView with a ranking list, optionally framed by one header view and one footer
 * view supplied from outside. getItemCount adds one slot for each frame view present, and
 * getItemViewType labels position 0 as the header and the last position as the footer. For those
 * types onCreateViewHolder hands back the stored frame view, and otherwise it inflates a ranking
 * row. onBindViewHolder fills only normal rows, shifting the position past the header to index the
 * ranking data. New data arrives through notifyDataSetChanged(ElemenTrank), which redraws every
 * row.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.element.ElemenTrank;

import java.text.DecimalFormat;

public class ElementRankAdapter extends RecyclerView.Adapter {

    public static final String TAG = ElementRankAdapter.class.getSimpleName();

    public static final int TYPE_HEADER = 0;  //说明是带有Header的
    public static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    public static final int TYPE_NORMAL = 2;  //说明是不带有header和footer的

    private Context mContext;
    /**
     * Holds the last non-null ranking set. It is null until the first update, which gives zero
     * data rows.
     */
    private ElemenTrank mElemenTrank;

    public ElementRankAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null argument is ignored, so the previous ranking stays on screen and no refresh is
     * issued.
     */
    public void notifyDataSetChanged(ElemenTrank elemenTrank) {
        if (elemenTrank != null) {
            this.mElemenTrank = elemenTrank;
            notifyDataSetChanged();
        }
    }

    /**
     * Holders built around the header or footer view leave every field null. Only normal holders
     * look up their row views, so binding may touch these fields only for TYPE_NORMAL.
     */
    public class RvHolder extends RecyclerView.ViewHolder {
        private TextView mTvRank;
        private ImageView mIvRank;
        private TextView mTvRankName;
        private TextView mTvRankId;
        private TextView mTvElementNum;

        public RvHolder(View itemView) {
            super(itemView);
            // These are identity checks against the outer adapter's frame views, so the views must
            // already be set when the holder is created for a check to match.
            if (itemView == mHeaderView) {
                return;
            }
            if (itemView == mFooterView) {
                return;
            }
            mTvRank = (TextView) itemView.findViewById(R.id.tv_rank);
            mIvRank = (ImageView) itemView.findViewById(R.id.iv_rank);
            mTvRankName = (TextView) itemView.findViewById(R.id.tv_rank_name);
            mTvRankId = (TextView) itemView.findViewById(R.id.tv_rank_id);
            mTvElementNum = (TextView) itemView.findViewById(R.id.tv_get_element_today);
        }
    }

    private View mHeaderView;
    private View mFooterView;

    /**
     * The frame views are reused as they are, so every header holder wraps the same View instance,
     * and likewise for the footer.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 判断viewType是否是 TYPE_HEADER ，如果是就返回 HeaderViewHolder
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new RvHolder(mHeaderView);
        }

        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new RvHolder(mFooterView);
        }

        RvHolder viewHolder = new RvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element_rank, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder != null) {
            Log.i(TAG, "onBindViewHolder: getItemViewType(position) = " + getItemViewType(position));
            if (getItemViewType(position) == TYPE_NORMAL) {

                // Steps past the header slot when a header is set and clamps anything below zero
                // to 0. For example, with a header, position 3 reads data index 2.
                int pos = mHeaderView != null ? position - 1 : position;
                if (pos <= 0) {
                    pos = 0;
                }

                RvHolder rvHolder = (RvHolder) holder;
                // The size check skips binding when the data is shorter than the computed index.
                // The row then keeps whatever it showed before.
                if (mElemenTrank != null && mElemenTrank.getData_array()!= null && mElemenTrank.getData_array().size() > pos) {
                    rvHolder.mTvRank.setText(String.valueOf(mElemenTrank.getData_array().get(pos).getRank()));
                    // DiskCacheStrategy.SOURCE caches the downloaded original image, and a failed
                    // load shows the default head icon.
                    Glide.with(mContext)
                            .load(mElemenTrank.getData_array().get(pos).getPhoto_url())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .error(R.mipmap.my_icon_head)
                            .into(rvHolder.mIvRank);
                    rvHolder.mTvRankName.setText(TextUtils.isEmpty(mElemenTrank.getData_array().get(pos).getNick_name()) ? "" : mElemenTrank.getData_array().get(pos).getNick_name());
                    rvHolder.mTvRankId.setText("ID:" + mElemenTrank.getData_array().get(pos).getCustomer_id());
                    // The "#.00" pattern always prints two decimals but no leading zero. For
                    // example, 12.5 becomes "12.50" and 0.5 becomes ".50".
                    DecimalFormat df = new DecimalFormat("#.00");
                    rvHolder.mTvElementNum.setText(df.format(Double.valueOf(mElemenTrank.getData_array().get(pos).getElement())));
                }

            }
        }

    }

    /**
     * The header check runs before the footer check. With both frame views and no data the count
     * is 2, so position 0 is the header and position 1 is the footer. With only a footer and no
     * data, position 0 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        // 如果是带有Header的，那么第一个条目类型设置为 TYPE_HEADER
        if (mHeaderView != null && position == 0) {
            return TYPE_HEADER;
        }if (mFooterView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        //如果都不是的话，就声明成 普通类型的 View
        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // For example, 5 rankings with both a header and a footer give 7 items, and with only one
        // of them they give 6.
        int count = mElemenTrank != null && mElemenTrank.getData_array() != null ? mElemenTrank.getData_array().size() : 0;
        // header和footer各占一个条目
        if (mHeaderView != null && mFooterView != null) {
            count += 2;
        } else if (mHeaderView == null && mFooterView != null || mHeaderView != null && mFooterView == null) {
            count += 1;
        }
        return count;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // This is called after the field is set, so the adapter already counts the header when the
        // RecyclerView asks for the new size.
        notifyItemInserted(0);
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setFooterView(View FooterView) {
        mFooterView = FooterView;
        // getItemCount already includes the footer at this point, so the last index is the slot
        // the footer now occupies.
        notifyItemInserted(getItemCount() - 1);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);               //item点击事件接口

        void onItemDetailClick(View view, int position);        //item详情点击事件接口

        void onItemLongClick(View view, int position);          //item长按事件接口
    }

    private OnItemClickListener mOnItemClickListener;        //item点击事件

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
