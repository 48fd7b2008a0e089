/*
 * Lists payment options in a RecyclerView. Each item_pay_select row shows a coin count with a 米豆
 * suffix and a price with a ￥ prefix. Tapping a row makes it focusable and requests focus, and
 * gaining focus reports the row's position through OnItemListener.onFocusChange. Selection is
 * therefore tracked by focus rather than by click. Each row view also carries its PaySelectBean
 * under R.id.data.
 */
package com.cyverel.mixiong.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.other.PaySelectBean;

import java.util.ArrayList;

public class PaySelectAdapter extends RecyclerView.Adapter {

    private ArrayList<PaySelectBean> mPaySelectBeans = new ArrayList<>();

    /**
     * Copies the options into the adapter's own list and redraws. The data must be non-null, as
     * addAll is called on it.
     */
    public void notifyDataSetChanged(ArrayList<PaySelectBean> data) {
        mPaySelectBeans.clear();
        mPaySelectBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PaySelectHolder PaySelectHolder = new PaySelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_select, null, false));
        return PaySelectHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemHolder, final int position) {


        if (itemHolder != null) {
            final PaySelectHolder holder = (PaySelectHolder) itemHolder;

            // Skips binding when the position is past the current list size; such a row keeps
            // whatever it showed before.
            if (mPaySelectBeans.size() > position) {

                holder.mTvCoin.setText(String.valueOf(mPaySelectBeans.get(position).getCoin()) + "米豆");
                holder.mTvPay.setText("￥" + String.valueOf(mPaySelectBeans.get(position).getPay()));

                // Stores the bean on the row, so code given this view in a focus callback can read
                // the chosen option with getTag(R.id.data).
                holder.itemView.setTag(R.id.data, mPaySelectBeans.get(position));

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // requestFocus does nothing on a view that is not focusable, and in touch
                        // mode the view also has to be focusable in touch mode. Both flags are
                        // therefore set before the request, or no focus change would follow.
                        holder.itemView.setFocusable(true);//这一步千万不能忘记
                        holder.itemView.setFocusableInTouchMode(true);
                        holder.itemView.requestFocus();
                    }
                });
                holder.itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Only gaining focus is reported. The listener is called without a null
                        // check, so it must be set before any row can be tapped.
                        if (hasFocus) {
                            mOnItemListener.onFocusChange(v, position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mPaySelectBeans.size();
    }

    class PaySelectHolder extends RecyclerView.ViewHolder {

        private ViewGroup mLayout;
        private TextView mTvCoin;
        private TextView mTvPay;

        public PaySelectHolder(View itemView) {
            super(itemView);
            mLayout = (ViewGroup) itemView.findViewById(R.id.pay_select);
            mTvCoin = (TextView) itemView.findViewById(R.id.tv_coin);
            mTvPay = (TextView) itemView.findViewById(R.id.tv_pay);
        }
    }

    private OnItemListener mOnItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemClick(View view, int position);

        void onFocusChange(View view, int position);
    }
}
