/*
 * RecyclerView adapter that renders chat messages as styled single lines in one row layout.
 * notifyDataSetChangedForClear replaces the list, while the list and single-message overloads of
 * notifyDataSetChanged append to it. All three redraw every row. onBindViewHolder builds each line
 * with SpanUtils and picks the colours from the message type and talking type.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.other.ChatData;
import com.cyverel.mixiong.utils.SpanUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatRvAdapter extends RecyclerView.Adapter {
    private static final String TAG = ChatRvAdapter.class.getSimpleName();
    /**
     * Owned by the adapter. Incoming lists are copied into it with addAll rather than kept.
     */
    private List<ChatData> mChatDatas = new ArrayList<>();
    private Context mContext;

    public ChatRvAdapter(Context context) {
        this.mContext = context;
    }

    public void notifyDataSetChangedForClear(List<ChatData> datas) {
        mChatDatas.clear();
        mChatDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends the new messages after the existing ones without clearing, so earlier messages
     * remain.
     */
    public void notifyDataSetChanged(List<ChatData> datas) {
        mChatDatas.addAll(datas);
        notifyDataSetChanged();
    }


    /**
     * Adds one message at the end. Even so, the full notifyDataSetChanged below rebinds every
     * visible row.
     */
    public void notifyDataSetChanged(ChatData chatData) {
        mChatDatas.add(chatData);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_room_chat, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            RvHolder rvHolder = (RvHolder) viewHolder;
            // A position past the end of the list is skipped, which leaves the row's previous text
            // in place.
            if (mChatDatas.size() > position) {
                SpanUtils utils = new SpanUtils();
                // getType must not be null, because equals is called on it. For these two types
                // the name, separator and content share one colour: talking_type 1 picks mb_c78aff
                // and any other value picks mb_ff8ac7.
                if (mChatDatas.get(position).getType().equals("actor_say") || mChatDatas.get(position).getType().equals("actor_boardcast")) {  // 全部发送方主播发送的消息
                    if (mChatDatas.get(position).getTalking_type() == 1) {
                        utils.append(mChatDatas.get(position).getNickname())
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_c78aff));
                        utils.append(": ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_c78aff));
                        utils.append(mChatDatas.get(position).getContent())
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_c78aff));
                    } else {
                        utils.append(mChatDatas.get(position).getNickname())
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_ff8ac7));
                        utils.append(": ")
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_ff8ac7));
                        utils.append(mChatDatas.get(position).getContent())
                                .setForegroundColor(mContext.getResources().getColor(R.color.mb_ff8ac7));
                    }

                } else {  // 普通用户发的弹幕
                    // Other messages also show the user id straight after the nickname, with no
                    // gap, in a smaller size and its own colour. For example, nickname Ann, id 42
                    // and content hi read Ann42: hi.
                    utils.append(mChatDatas.get(position).getNickname())
                            .setForegroundColor(mContext.getResources().getColor(R.color.mb_ffda59));
                    utils.append(String.valueOf(mChatDatas.get(position).getUser_id()))
                            .setFontSize(mContext.getResources().getDimensionPixelSize(R.dimen.x18))
                            .setForegroundColor(mContext.getResources().getColor(R.color.mb_ffac83));
                    utils.append(": ")
                            .setForegroundColor(mContext.getResources().getColor(R.color.mb_ffda59));
                    utils.append(mChatDatas.get(position).getContent())
                            .setForegroundColor(mContext.getResources().getColor(R.color.mb_ffffff));
                }
                rvHolder.mTvContent.setText(utils.create());
            }
        }
    }

    @Override
    public int getItemCount() {
        return mChatDatas.size();
    }

    /**
     * Holds the single TextView of item_room_chat, found once when the holder is created.
     */
    public class RvHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;

        public RvHolder(View itemView) {
            super(itemView);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);
        }
    }
}
