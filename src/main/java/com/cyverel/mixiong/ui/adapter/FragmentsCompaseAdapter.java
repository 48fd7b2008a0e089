/*
 * Lists a user's prize fragments in a list view and routes the three actions on each row. The
 * notify, refresh and loadmore methods update the shared mFragmentsBeans list before redrawing.
 * getView fills a recycled row from the bean at its position and decides whether the compose
 * button can be used. Compose opens the specification selection screen directly, while the star
 * and coin actions go to the two abstract methods, so any screen using this adapter subclasses it
 * to supply that handling.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.presenter.FragmentsComposePresenter;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.FragmentsBean;
import com.cyverel.mixiong.ui.activity.FragmentsComposeActivity;
import com.cyverel.mixiong.ui.activity.MyPrizeSpecificationSelectionActivity;
import com.cyverel.mixiong.utils.PageManager;

import java.util.ArrayList;

public abstract class FragmentsCompaseAdapter extends BaseAdapter {
    private static final String        TAG             = FragmentsComposePresenter.class.getSimpleName();
    public               ArrayList<FragmentsBean> mFragmentsBeans = new ArrayList<>();
    private Context        mContext;
    private LayoutInflater mLayoutInflater;

    public FragmentsCompaseAdapter(Context mContext) {
        this.mContext = mContext;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * Skips a null response or null data. Otherwise it keeps the response's list object itself,
     * which later clear and addAll calls then change in place.
     */
    public void notifyDataSetChanged(Response<ArrayList<FragmentsBean>> data) {
        if (data != null && data.getData() != null) {
            mFragmentsBeans = data.getData();
            notifyDataSetChanged();
        }
    }

    public void notifyDataSetChanged(ArrayList<FragmentsBean> data) {
        mFragmentsBeans.clear();
        mFragmentsBeans.addAll(data);
        notifyDataSetChanged();
    }

    public void refresh(ArrayList<FragmentsBean> data) {
        mFragmentsBeans.clear();
        mFragmentsBeans.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds rows after the existing ones without clearing them, for paged loading.
     */
    public void loadmore(ArrayList<FragmentsBean> data) {
        mFragmentsBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFragmentsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mFragmentsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates the layout and looks up the eight child views only for a new row. A recycled
        // row gets its holder back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_my_fragments, null);
            holder.my_fragments_title = (TextView) convertView.findViewById(R.id.my_fragments_title);
            holder.my_fragments_need = (TextView) convertView.findViewById(R.id.my_fragments_need);
            holder.my_fragments_img = (ImageView) convertView.findViewById(R.id.my_fragments_img);
            holder.my_fragments_content = (TextView) convertView.findViewById(R.id.my_fragments_content);
            holder.my_fragments_num = (TextView) convertView.findViewById(R.id.my_fragments_num);
            holder.my_fragments_compose = (TextView) convertView.findViewById(R.id.my_fragments_compose);
            holder.my_fragments_star = (TextView) convertView.findViewById(R.id.my_fragments_star);
            holder.my_fragments_coin = (TextView) convertView.findViewById(R.id.my_fragments_coin);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext).load(mFragmentsBeans.get(position).getProduct_image()).into(holder.my_fragments_img);
        holder.my_fragments_need.setText(mFragmentsBeans.get(position).getCompound_num());
        // The title and content texts both embed the bean's device id.
        holder.my_fragments_title.setText("大摩擦" + mFragmentsBeans.get(position).getDevice_id() + "号碎片");
        holder.my_fragments_content.setText(mFragmentsBeans.get(position).getDevice_id() + "号机碎片");
        holder.my_fragments_num.setText("×" + mFragmentsBeans.get(position).getCount_fragments());

        //米豆
        holder.my_fragments_coin.setText("1片兑换" + mFragmentsBeans.get(position).getCoin_num() + "米豆");
        //星尘
        holder.my_fragments_star.setText("1片召唤" + mFragmentsBeans.get(position).getStar_num() + "星尘");

        // Both counts go through Integer.valueOf before they are compared. Compose stays usable
        // only when the fragments held reach the number needed: needing 10 with 7 held disables it
        // and marks it selected, while needing 5 with 5 held enables it.
        if (Integer.valueOf(mFragmentsBeans.get(position).getCompound_num()) > Integer.valueOf(mFragmentsBeans.get(position).getCount_fragments())) {
            //置灰
            holder.my_fragments_compose.setEnabled(false);
            holder.my_fragments_compose.setSelected(true);
        } else {
            holder.my_fragments_compose.setEnabled(true);
            holder.my_fragments_compose.setSelected(false);
        }
        // All three listeners are set again on every bind, so a recycled row's buttons act on the
        // bean at its current position, not the one it first showed.
        holder.my_fragments_compose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyPrizeSpecificationSelectionActivity.class);
                // The selection screen receives type 2 and this row's fragment bean as extras.
                intent.putExtra("Type", 2);
                intent.putExtra("FragmentsBean", mFragmentsBeans.get(position));
                mContext.startActivity(intent);
                // After the selection screen starts, any FragmentsComposeActivity that PageManager
                // still holds is finished, which removes it from the back stack.
                if (PageManager.getPage(FragmentsComposeActivity.class) != null) {
                    PageManager.getPage(FragmentsComposeActivity.class).finish();
                }
            }
        });
        holder.my_fragments_star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnStarClickListener(mFragmentsBeans.get(position));
            }
        });
        holder.my_fragments_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setOnMixClickListener(mFragmentsBeans.get(position));
            }
        });
        return convertView;
    }

    static class ViewHolder {
        TextView  my_fragments_title;
        TextView  my_fragments_need;
        ImageView my_fragments_img;
        TextView  my_fragments_content;
        TextView  my_fragments_num;
        TextView  my_fragments_compose;
        TextView  my_fragments_star;
        TextView  my_fragments_coin;
    }

    /**
     * Called with the row's bean when its star text is tapped. The subclass decides what happens
     * next.
     */
    public abstract void setOnStarClickListener(FragmentsBean mFragmentsBean);

    /**
     * Called with the row's bean when its coin text is tapped. The subclass decides what happens
     * next.
     */
    public abstract void setOnMixClickListener(FragmentsBean mFragmentsBean);
}
