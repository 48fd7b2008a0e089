/*
 * Feeds a RecyclerView of star store products, optionally preceded by one header view set through
 * setHeaderView. With a header, adapter position 0 is the header and list index i is bound at
 * position i + 1, so getItemCount, getItemViewType, onBindViewHolder and notifyItemRangeInserted
 * all shift by one. notifyDataSetChanged(List) replaces the list, and
 * notifyItemRangeInserted(List) appends a page. Taps on a product image reach the registered
 * OnItemClickListener with the list index.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.mixiong.sdk.base.bean.pdt.StarProductInfo;
import com.cyverel.mixiong.utils.TouchAlphaUtil;

import java.util.ArrayList;
import java.util.List;

public class StarStoreRvAdapter extends RecyclerView.Adapter {

    private final static String TAG = "StarStoreRvAdapter";

    /**
     * View type codes returned by getItemViewType; TYPE_HEADER is returned only when a header is
     * set and the position is 0.
     */
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_FOOTER = 1;

    public static final int TYPE_NORMAL = 2;

    private Context mContext;

    /**
     * Null means no header; when set, this view itself becomes the header row's item view.
     */
    private View mHeaderView;

    private OnItemClickListener mOnItemClickListener;

    /**
     * onItemClick receives the tapped image view and the index into the product list, not the
     * adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public StarStoreRvAdapter(Context context) {
        this.mContext = context;
    }

    private List<StarProductInfo> mStarList = new ArrayList<StarProductInfo>();

    public void notifyDataSetChanged(List<StarProductInfo> starList) {
        // A null or empty list is ignored, so this cannot clear the rows; the previous products
        // stay.
        if (null == starList || starList.size() <= 0)
            return;

        Log.i(TAG, "notifyDataSetChanged: starList.size() = " + starList.size());
        mStarList.clear();
        mStarList.addAll(starList);
        notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(List<StarProductInfo> starList) {
        if (null == starList || starList.size() <= 0)
            return;

        Log.i(TAG, "notifyItemRangeChanged: starList.size() = " + starList.size());
        // Guarded because get(size - 1) would throw on an empty list before the append.
        if (!mStarList.isEmpty())
            Log.i(TAG, "notifyItemRangeChanged: " + mStarList.get(mStarList.size() - 1).toString());
        int pos = mStarList.size();
        mStarList.addAll(starList);
        Log.i(TAG, "notifyItemRangeChanged: " + mStarList.get(mStarList.size() - 1).toString());
        // With a header, list item i sits at adapter position i + 1, so new rows start at pos + 1.
        // For example, 8 items plus 4 new ones are announced at positions 9 to 12.
        // Without a header, new rows start at pos.
        notifyItemRangeInserted(mHeaderView == null ? pos : pos + 1, starList.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The header view is wrapped directly rather than inflated, and only when a header is set.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new RvHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_star_store_rv,
                parent, false);
        RvHolder holder = new RvHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, final int pos) {

        RvHolder holder = (RvHolder) viewholder;

        Log.i(TAG, "onBindViewHolder: position = " + pos);
        // Only normal rows read holder fields; header rows return without binding, since their
        // fields were never looked up.
        if (getItemViewType(pos) == TYPE_NORMAL) {
            if (null == holder) return;

            // when set, the first adapter position is taken by the header
            int position = mHeaderView == null ? pos : pos - 1;
            // Clamps the index so a negative value never reaches get.
            if (position <= 0) position = 0;

            Log.i(TAG, "onBindViewHolder: mStarList.get(pos).toString() = " + mStarList.get(position).toString());

            TouchAlphaUtil.setTouchAlpha(holder.mIcon);
            // DiskCacheStrategy.SOURCE keeps the downloaded source image in the disk cache, and
            // centerCrop fills the ImageView.
            Glide.with(mContext)
                    .load(mStarList.get(position).getProduct_image())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .centerCrop()
                    .into(holder.mIcon);
            holder.mTvName.setText(mStarList.get(position).getProduct_name());
            holder.mTvExchangeStar.setText(String.valueOf(mStarList.get(position).getStar_num()) + mContext.getString(R.string.star));
            // The star_store_exchange_count format is filled with the product's exchange count.
            String count = String.format(mContext.getResources().getString(R.string.star_store_exchange_count), mStarList.get(position).getCount_exchange());
            System.out.println(count);
            holder.mTvExchangeCount.setText(count);

            // Tags the image with the bound product under key R.id.data, so code holding only the
            // view can reach the product.
            holder.mIcon.setTag(R.id.data, mStarList.get(position));

            // Copied into a final local for the anonymous listener; the value is the list index
            // after the header shift.
            final int finalPos = position;
            holder.mIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, finalPos);
                    }
                }
            });

        } else if (getItemViewType(pos) == TYPE_HEADER) {
            return;
        } else if (getItemViewType(pos) == TYPE_FOOTER) {
            return;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Without a header, every position is a product row; with one, only position 0 is the
        // header.
        if (mHeaderView == null) return TYPE_NORMAL;
        if (position == 0) return TYPE_HEADER;

        return TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // A header adds one row; for example, 6 products give 7 rows.
        if (mHeaderView == null) {
            return mStarList.size();
        } else {
            return mStarList.size() + 1;
        }
    }

    public class RvHolder extends RecyclerView.ViewHolder {

        private View mLayout;
        private ImageView mIcon;
        private TextView mTvName;
        private TextView mTvExchangeStar;
        private TextView mTvExchangeCount;

        public RvHolder(View view) {
            super(view);
            // Lookups are skipped for the header view, so its holder fields stay null.
            if (view == mHeaderView) return;
            mLayout = view.findViewById(R.id.layout_item);
            mIcon = (ImageView) view.findViewById(R.id.iv_item);
            mTvName = (TextView) view.findViewById(R.id.tv_name);
            mTvExchangeStar = (TextView) view.findViewById(R.id.tv_exchange_star);
            mTvExchangeCount = (TextView) view.findViewById(R.id.tv_exchange_count);
        }
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Announces the header as an insert at position 0, shifting the existing rows down by one.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        notifyItemInserted(0);
    }


    public void setOnItemClickListener(StarStoreRvAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
