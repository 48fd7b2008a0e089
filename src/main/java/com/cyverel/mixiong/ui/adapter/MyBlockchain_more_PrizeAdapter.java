/*
 * Shows MyElementLog records in a RecyclerView, one item_element_record row each, with a time, a
 * species text and a signed, coloured amount. Callers fill the shared list in one of two ways:
 * they replace it from a Response, or they append a Response page. Each path sends the matching
 * RecyclerView change notice. Row clicks go to an optional OnItemClickListener along with the
 * position the row was bound at.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.element.MyElementLog;
import com.cyverel.mixiong.utils.DateUtil;
import com.cyverel.mixiong.utils.SpanUtils;

import java.util.ArrayList;

public class MyBlockchain_more_PrizeAdapter extends RecyclerView.Adapter {

    private static final String TAG = MyBlockchain_more_PrizeAdapter.class.getSimpleName();

    private Context mContext;
    /**
     * Backing list read by getItemCount and onBindViewHolder. It is public, so outside code that
     * edits it must also send a change notice.
     */
    public ArrayList<MyElementLog> mMyElementLogArrayList = new ArrayList<MyElementLog>();

    public MyBlockchain_more_PrizeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null response or null data leaves the list unchanged and sends no notice. Otherwise the
     * adapter keeps the response's own list object, so later appends grow that same object.
     */
    public void notifyDataSetChanged(Response<ArrayList<MyElementLog>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        mMyElementLogArrayList = response.getData();
        notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(Response<ArrayList<MyElementLog>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        // The start index of the new rows is the old size. With 10 rows and a page of 5, rows 10
        // to 14 are announced as inserted and the first 10 are not rebound.
        int positionStart = mMyElementLogArrayList.size();
        mMyElementLogArrayList.addAll(response.getData());
        notifyItemRangeInserted(positionStart, response.getData().size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params
        // while leaving it to RecyclerView to add the view.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_element_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder myFindeHolder = (ViewHolder) holder;
        if (holder == null) return;
        String time = DateUtil.getDateEndMinute(String.valueOf(mMyElementLogArrayList.get(position).getAdd_time()));
        myFindeHolder.tv_time.setText(time);
        myFindeHolder.tv_str.setText(mMyElementLogArrayList.get(position).getSpecies_str());
        // The amount gets two decimals in the default locale and is then signed by type. Element 3
        // with type 0 gives "-3.00"; any other type gives "+3.00".
        String str = String.format("%.2f", Double.valueOf(mMyElementLogArrayList.get(position).getElement()));
        str = (mMyElementLogArrayList.get(position).getType() == 0) ? "-" + str : "+" + str;
        SpanUtils spanUtils = new SpanUtils();
        // Type 0 amounts take colour mb_2fc560 and all others mb_f04637, in step with the sign
        // chosen above.
        spanUtils.append(str)
                .setForegroundColor((mMyElementLogArrayList.get(position).getType() == 0) ? mContext.getResources().getColor(R.color.mb_2fc560) : mContext.getResources().getColor(R.color.mb_f04637));
        myFindeHolder.tv_count.setText(spanUtils.create());
        // The date text from DateUtil.getDate is stored under the R.id.data key, so code handed
        // this row view can read it back with getTag(R.id.data).
        myFindeHolder.itemView.setTag(R.id.data, DateUtil.getDate(String.valueOf(mMyElementLogArrayList.get(position).getAdd_time())));
        // The click forwards the position this row was bound at. It is ignored when no listener
        // has been set.
        myFindeHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mMyElementLogArrayList.size();
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Looks up the three TextViews once per inflated row, so binding only has to set text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time, tv_str, tv_count;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_str = (TextView) itemView.findViewById(R.id.tv_str);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }
}
