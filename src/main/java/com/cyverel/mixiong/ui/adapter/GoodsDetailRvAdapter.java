/*
 * Shows a product's specification images in a RecyclerView and reports the user's choice through
 * focus. The caller loads specs with notifyDataSetChanged(List). Each bound item loads its image
 * with Glide and stores its spec bean as a view tag. A tap makes the item focusable and requests
 * focus, and gaining focus calls the registered OnItemListener with the item's position.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.ucenter.ProductSpecBean;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailRvAdapter extends RecyclerView.Adapter {
    private static final String TAG = "GoodsDetailRvAdapter";

    private List<ProductSpecBean> mProductSpecBeen = new ArrayList<>();
    private Context mContext;

    public GoodsDetailRvAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Copies the given specs into the adapter's own list, so the caller's list can change later
     * without affecting the rows.
     */
    public void notifyDataSetChanged(List<ProductSpecBean> productSpecBeen) {
        this.mProductSpecBeen.clear();
        this.mProductSpecBeen.addAll(productSpecBeen);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_spec, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder onholder, final int position) {
        Log.i(TAG, "onBindViewHolder: ");
        final RvHolder holder = (RvHolder) onholder;
        // The size check skips binding for any position past the end of the list, and the view is
        // left as it was.
        if (holder != null && this.mProductSpecBeen.size() > position) {
            Glide.with(mContext).load(this.mProductSpecBeen.get(position).getProduct_image()).centerCrop().into(holder.mIcon);

            // The spec bean is stored under R.id.data so that a focus listener can read it back
            // from the view it receives.
            holder.itemView.setTag(R.id.data, this.mProductSpecBeen.get(position));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "onClick: holder.itemView");
                    // A tap only moves focus here. The selection is reported by the focus change
                    // listener below.
                    holder.itemView.setFocusable(true);//设置可聚焦
                    holder.itemView.setFocusableInTouchMode(true);//设置触屏模式的环境下有效（可触屏可按键盘）
                    holder.itemView.requestFocus();    //请求焦点
                }
            });
            holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    Log.i(TAG, "onFocusChange: focus = " + hasFocus);
                    if (hasFocus) {
                        // Only a gain of focus is reported. setOnItemListener must have been
                        // called first, because the listener is used without a null check.
                        mOnItemListener.onFocusChange(v, position);
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return mProductSpecBeen.size();
    }

    public class RvHolder extends RecyclerView.ViewHolder {
        private View mLayout;
        private ImageView mIcon;
        private ImageView mBack;

        public RvHolder(View itemView) {
            super(itemView);
            mLayout = itemView.findViewById(R.id.layout_item);
            mIcon = (ImageView) itemView.findViewById(R.id.iv);
            mBack = (ImageView) itemView.findViewById(R.id.iv_background);

        }
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onFocusChange(View view, int position);
    }

    private OnItemListener mOnItemListener;

    public void setOnItemListener(OnItemListener mOnItemListener) {
        this.mOnItemListener = mOnItemListener;
    }
}
