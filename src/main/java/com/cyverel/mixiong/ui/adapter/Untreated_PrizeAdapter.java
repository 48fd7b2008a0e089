/*
 * Lists unprocessed prize orders and lets the user act on each one. The address button opens a
 * follow-up screen chosen from order_type and is_send, while the mix and star buttons pass the
 * row's OrderBean to the abstract setOnMixClickListener and setOnStarClickListener that a subclass
 * implements. Alongside mOrderBeans it keeps selectArgs, one boolean per row, which is reallocated
 * whenever data is loaded, so loading clears the selection. showSelectStatus shows or hides the
 * checkbox area on every row, and the selection methods read or edit selectArgs by position.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.OrderBean;
import com.cyverel.mixiong.ui.activity.MyPrizeSpecificationSelectionActivity;
import com.cyverel.mixiong.ui.activity.MyPrizeSureActivity;
import com.cyverel.mixiong.utils.DateUtil;

import java.util.ArrayList;

public abstract class Untreated_PrizeAdapter extends BaseAdapter {
    private static final String TAG = "StarPrizeAdapter";
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    public ArrayList<OrderBean> mOrderBeans;
    /**
     * Index-aligned with mOrderBeans; stays null until data is first loaded.
     */
    private boolean[] selectArgs;
    /**
     * Controls only whether each row's checkbox area is visible, not which rows are checked.
     */
    private boolean showSelectStatus;

    /**
     * Called with the tapped row's bean; the subclass decides what follows.
     */
    public abstract void setOnMixClickListener(OrderBean orderBean);

    public abstract void setOnStarClickListener(OrderBean orderBean);

    public Untreated_PrizeAdapter(Context context) {
        this.mOrderBeans = new ArrayList<>();
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the list returned by getData rather than copying it, then sizes a fresh all-false
     * selection array to match; a null response or null data changes nothing.
     */
    public void notifyDataSetChanged(Response<ArrayList<OrderBean>> response) {
        if (response != null && response.getData() != null) {
            this.mOrderBeans = response.getData();
            this.selectArgs = new boolean[this.mOrderBeans.size()];
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged(ArrayList<OrderBean> arrayList) {
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(arrayList);
        this.selectArgs = new boolean[this.mOrderBeans.size()];
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<OrderBean> arrayList) {
        this.mOrderBeans.clear();
        this.mOrderBeans.addAll(arrayList);
        this.selectArgs = new boolean[this.mOrderBeans.size()];
        notifyDataSetChanged();
    }

    /**
     * Appending also reallocates selectArgs to the new total, so rows checked before the load
     * become unchecked; 20 rows plus 10 yields 30 false flags.
     */
    public void loadmore(ArrayList<OrderBean> arrayList) {
        this.mOrderBeans.addAll(arrayList);
        this.selectArgs = new boolean[this.mOrderBeans.size()];
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.mOrderBeans.size();
    }

    public Object getItem(int i) {
        return this.mOrderBeans.get(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(final int i, View view, ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view2 = this.mLayoutInflater.inflate(R.layout.item_my_prize_untreated, (ViewGroup) null);
            viewHolder.giveCb = (CheckBox) view2.findViewById(R.id.give_cb);
            viewHolder.selectRl = (RelativeLayout) view2.findViewById(R.id.select_rl);
            viewHolder.mUntreatedPrizeBtnAdress = (TextView) view2.findViewById(R.id.my_fragments_compose);
            viewHolder.mUntreatedPrizeBtnMix = (TextView) view2.findViewById(R.id.my_fragments_coin);
            viewHolder.mUntreatedPrizeBtnStar = (TextView) view2.findViewById(R.id.my_fragments_star);
            viewHolder.mUntreatedPrizeId = (TextView) view2.findViewById(R.id.untreated_prize_id);
            viewHolder.mUntreatedPrizeImg = (ImageView) view2.findViewById(R.id.untreated_prize_img);
            viewHolder.mUntreatedPrizeNum = (TextView) view2.findViewById(R.id.untreated_prize_num);
            viewHolder.mUntreatedPrizeState = (TextView) view2.findViewById(R.id.untreated_prize_state);
            viewHolder.mUntreatedPrizeTile = (TextView) view2.findViewById(R.id.my_prize_exchange_title);
            viewHolder.mUntreatedPrizeTime = (TextView) view2.findViewById(R.id.untreated_prize_time);
            viewHolder.mUntreatedType = (TextView) view2.findViewById(R.id.untreated_type);
            view2.setTag(viewHolder);
        } else {
            view2 = view;
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.mUntreatedPrizeId.setText(String.valueOf(this.mOrderBeans.get(i).getId()));
        // is_send 2 or 3 labels the row as unprocessed and out of stock; any other value gets the
        // plain unprocessed label.
        if (this.mOrderBeans.get(i).getIs_send() == 2 || this.mOrderBeans.get(i).getIs_send() == 3) {
            viewHolder.mUntreatedPrizeState.setText("未处理(缺货)");
        } else {
            viewHolder.mUntreatedPrizeState.setText("未处理");
        }
        Glide.with(this.mContext).load(this.mOrderBeans.get(i).getProduct_image()).into(viewHolder.mUntreatedPrizeImg);
        // A quantity of 0 is stored back into the bean as 1, so both the row and any screen
        // receiving this bean see 1.
        if (this.mOrderBeans.get(i).getNum() == 0) {
            this.mOrderBeans.get(i).setNum(1);
        }
        viewHolder.mUntreatedPrizeTile.setText(this.mOrderBeans.get(i).getShort_name());
        viewHolder.mUntreatedPrizeTime.setText(DateUtil.getDateEndSecond(String.valueOf(this.mOrderBeans.get(i).getAdd_time())));
        viewHolder.mUntreatedPrizeNum.setText("×" + String.valueOf(this.mOrderBeans.get(i).getNum()));
        // The (int) casts drop any fraction before the amounts go into the button labels.
        viewHolder.mUntreatedPrizeBtnMix.setText("兑换" + String.valueOf((int) this.mOrderBeans.get(i).getExchange_coin()) + "米豆");
        viewHolder.mUntreatedPrizeBtnStar.setText("召唤" + String.valueOf((int) this.mOrderBeans.get(i).getExchange_star()) + "星尘");
        // Three routes: order_type 2 with is_send 2 or 3 opens the specification screen with Type
        // 1; order_type 2 with any other is_send opens MyPrizeSureActivity with a Bundle holding 1
        // under the lowercase key "type"; any other order_type opens the specification screen with
        // Type 0. For example, order_type 1 with is_send 2 takes the last route.
        viewHolder.mUntreatedPrizeBtnAdress.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (Untreated_PrizeAdapter.this.mOrderBeans.get(i).getOrder_type() == 2) {
                    if (Untreated_PrizeAdapter.this.mOrderBeans.get(i).getIs_send() == 2 || Untreated_PrizeAdapter.this.mOrderBeans.get(i).getIs_send() == 3) {
                        Intent intent = new Intent(Untreated_PrizeAdapter.this.mContext, MyPrizeSpecificationSelectionActivity.class);
                        intent.putExtra("Type", 1);
                        intent.putExtra("OrderBean", Untreated_PrizeAdapter.this.mOrderBeans.get(i));
                        Untreated_PrizeAdapter.this.mContext.startActivity(intent);
                        return;
                    }
                    Intent intent2 = new Intent(Untreated_PrizeAdapter.this.mContext, MyPrizeSureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    // putSerializable requires OrderBean to be Serializable, which is also how the
                    // putExtra calls in this listener can carry it.
                    bundle.putSerializable("OrderBean", Untreated_PrizeAdapter.this.mOrderBeans.get(i));
                    intent2.putExtras(bundle);
                    Untreated_PrizeAdapter.this.mContext.startActivity(intent2);
                    return;
                }
                Intent intent3 = new Intent(Untreated_PrizeAdapter.this.mContext, MyPrizeSpecificationSelectionActivity.class);
                intent3.putExtra("Type", 0);
                intent3.putExtra("OrderBean", Untreated_PrizeAdapter.this.mOrderBeans.get(i));
                Untreated_PrizeAdapter.this.mContext.startActivity(intent3);
            }
        });
        // Both callbacks look up the bean by position only when tapped, so they receive whatever
        // mOrderBeans holds at that moment.
        viewHolder.mUntreatedPrizeBtnStar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Untreated_PrizeAdapter.this.setOnStarClickListener(Untreated_PrizeAdapter.this.mOrderBeans.get(i));
            }
        });
        viewHolder.mUntreatedPrizeBtnMix.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Untreated_PrizeAdapter.this.setOnMixClickListener(Untreated_PrizeAdapter.this.mOrderBeans.get(i));
            }
        });
        // Only order_type 2 and 3 get a type label; every other value hides it so a recycled row
        // does not keep an old label.
        if (this.mOrderBeans.get(i).getOrder_type() == 2 || this.mOrderBeans.get(i).getOrder_type() == 3) {
            viewHolder.mUntreatedType.setVisibility(View.VISIBLE);
            if (this.mOrderBeans.get(i).getOrder_type() == 2) {
                viewHolder.mUntreatedType.setText("大摩擦奖品");
            } else {
                viewHolder.mUntreatedType.setText("爆米花奖品");
            }
        } else {
            viewHolder.mUntreatedType.setVisibility(View.GONE);
        }
        // The bounds check means a position past the end of selectArgs, possible if the public
        // list grew without reallocation, keeps the reused checkbox state instead of throwing.
        if (!(this.selectArgs == null || i < 0 || i >= this.selectArgs.length)) {
            viewHolder.giveCb.setChecked(this.selectArgs[i]);
        }
        // Reapplied on every bind so recycled rows follow the current select mode.
        viewHolder.selectRl.setVisibility(this.showSelectStatus ? View.VISIBLE : View.GONE);
        return view2;
    }

    /**
     * Flips one row's flag; an out-of-range index toggles nothing but still redraws, and a null
     * array does neither.
     */
    public void changeSelectStatus(int i) {
        if (this.selectArgs != null) {
            if (i >= 0 && i < this.selectArgs.length) {
                this.selectArgs[i] = !this.selectArgs[i];
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Sets whether checkbox areas show on every row; the flags in selectArgs are kept as they are.
     */
    public void changeAllStatus(boolean z) {
        this.showSelectStatus = z;
        notifyDataSetChanged();
    }

    /**
     * Resets each flag to false in place, keeping the array length, then redraws; before the first
     * load nothing happens.
     */
    public void cancelAllSelect() {
        if (this.selectArgs != null) {
            for (int i = 0; i < this.selectArgs.length; i++) {
                this.selectArgs[i] = false;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns true at the first checked row; a null array, an empty list or no checked rows all
     * give false.
     */
    public boolean isSelected() {
        if (this.selectArgs == null) {
            return false;
        }
        for (boolean z : this.selectArgs) {
            if (z) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the list and selection lengths differ, as after a direct edit of
     * mOrderBeans; otherwise the checked beans in list order, so flags {true, false, true} give
     * rows 0 and 2.
     */
    public ArrayList<OrderBean> getSelectBeans() {
        if (this.mOrderBeans.size() != this.selectArgs.length) {
            return null;
        }
        ArrayList<OrderBean> arrayList = new ArrayList<>();
        for (int i = 0; i < this.selectArgs.length; i++) {
            if (this.selectArgs[i]) {
                arrayList.add(this.mOrderBeans.get(i));
            }
        }
        return arrayList;
    }

    static class ViewHolder {
        CheckBox giveCb;
        TextView mUntreatedPrizeBtnAdress;
        TextView mUntreatedPrizeBtnMix;
        TextView mUntreatedPrizeBtnStar;
        TextView mUntreatedPrizeId;
        ImageView mUntreatedPrizeImg;
        TextView mUntreatedPrizeNum;
        TextView mUntreatedPrizeState;
        TextView mUntreatedPrizeTile;
        TextView mUntreatedPrizeTime;
        TextView mUntreatedType;
        RelativeLayout selectRl;
    }
}
