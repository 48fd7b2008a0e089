/*
 * Holds a row made of a title, a "more" label and a nested RecyclerView, looked up once by id so
 * binding code can reuse them without repeated searches.
 */
package com.cyverel.mixiong.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.R;

public class HomeSmallRvViewHolder extends RecyclerView.ViewHolder {

    /**
     * SmallRecyclerView holder
     */
    public RecyclerView srv;
    public TextView tv_title;
    public TextView tv_more;
    public ViewGroup layout;

    public HomeSmallRvViewHolder(View view) {
        super(view);
        // The layout is cast to ViewGroup, so item_srv_layout must be a container in the row's
        // XML.
        layout = (ViewGroup) view.findViewById(R.id.item_srv_layout);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_more = (TextView) view.findViewById(R.id.tv_more);
        srv = (RecyclerView) view.findViewById(R.id.srv);
    }
}
