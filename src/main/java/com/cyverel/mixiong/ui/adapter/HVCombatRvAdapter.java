/*
 * Lays out the jackpot section of a RecyclerView: a title row at position 0, then one image row
 * per jackpot machine in the CombatBean. notifyDataSetChanged(CombatBean, ActorInfoBean) stores
 * both beans, and getItemCount and getItemViewType derive the rows from them. onBindViewHolder
 * fills each HVRvHolder. Tapping a jackpot image passes the image view, tagged with the actor,
 * jackpot id and name, to the registered OnItemClickListener.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.livlobby.ActorInfoBean;
import com.cyverel.mixiong.sdk.base.bean.livlobby.CombatBean;
import com.cyverel.mixiong.ui.adapter.viewholder.HVRvHolder;
import com.cyverel.mixiong.utils.LogUtil;

public class HVCombatRvAdapter extends RecyclerView.Adapter {
    private static final String TAG = "HVCombatRvAdapter";

    /**
     * View types: 5 marks the title row and 8 marks each jackpot row.
     */
    private final static int tpActor = 5;
    private final static int tpJackPot = 8;

    private CombatBean mCombatBean;
    private ActorInfoBean mActorInfoBean;
    private Context mContext;

    public HVCombatRvAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * data must be non-null, because it is logged through toString. actor may be null.
     */
    public void notifyDataSetChanged(CombatBean data, ActorInfoBean actor) {
        LogUtil.i(TAG, "notifyDataSetChanged: combatBean.toString() = " + data.toString());
        this.mCombatBean = data;
        this.mActorInfoBean = actor;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        // Type 5 gets the title layout, and every other type gets the wide image layout with type
        // tpJackPot.
        switch (type) {
            case 5:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv_title, parent, false), 5);
            default:
                return new HVRvHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rv_img_l, parent, false), tpJackPot);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder onholder, final int position) {
        if (onholder != null) {
            final HVRvHolder holder = (HVRvHolder) onholder;
            switch (getItemViewType(position)) {
                case 5:
                    // The title text is set only when every level down to the title is present.
                    // Otherwise the row keeps its previous text.
                    if (mCombatBean != null && mCombatBean.getJackpot_machine() != null && mCombatBean.getJackpot_machine().getTitle() != null) {
                        holder.mTvName.setText(mCombatBean.getJackpot_machine().getTitle());
                    }
                    holder.mTvGoodsDetails.setVisibility(View.GONE);
                    break;
                // Row positions are offset by one for the title row, so position 3 reads jackpot
                // list index 2.
                case tpJackPot:
                    //大奖
                    Glide.with(mContext).load(mCombatBean.getJackpot_machine().getList().get(position - 1).getWide_cover_image())
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.mIcon);
                    if (mActorInfoBean != null) {
                        holder.mIcon.setTag(R.id.actor, mActorInfoBean);
                    }
                    holder.mIcon.setTag(R.id.jackpot_id, mCombatBean.getJackpot_machine().getList().get(position - 1).getJackpot_id());
                    holder.mIcon.setTag(R.id.jackpot_name, mCombatBean.getJackpot_machine().getList().get(position - 1).getTitle());
                    // The listener receives only the view, so it reads the jackpot from the tags
                    // set above. setOnItemClickListener must be called before any tap.
                    holder.mIcon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClickListener.onItemClickJackPot(v);
                        }
                    });
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (mCombatBean != null && mCombatBean.getJackpot_machine() != null && mCombatBean.getJackpot_machine().getList() != null) {
            size = size + mCombatBean.getJackpot_machine().getList().size();
        }
        // The extra row is the title, which is always present: a null bean or list gives a count
        // of 1, and three jackpots give 4.
        return size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return tpActor;
        }
        return tpJackPot;
    }

    public interface OnItemClickListener {
        void onItemLongClick(View view, int position);

        void onItemClickJackPot(View v);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
