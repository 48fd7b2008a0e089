/*
 * Adapter that backs an adapter view with a list of AddressBean entries. Each row shows the
 * consignee name, phone, joined address, a default badge and an edit button. Callers load rows
 * through the two notifyDataSetChanged overloads or refresh, which replace the rows, or through
 * loadmore, which appends; each one redraws the list. The edit button starts AddressEditActivity
 * with that row's bean.
 */
package com.cyverel.mixiong.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.Response;
import com.cyverel.mixiong.sdk.base.bean.ucenter.AddressBean;
import com.cyverel.mixiong.ui.activity.AddressEditActivity;

import java.util.ArrayList;

public class AddressManagerAdapter extends BaseAdapter {

    private static final String TAG = "AddressManagerAdapter";

    private Context context;
    public ArrayList<AddressBean> mAddressBeans = new ArrayList<>();

    private LayoutInflater mLayoutInflater;

    public AddressManagerAdapter(Context context) {

        this.context = context;
        mLayoutInflater = LayoutInflater.from(context);
    }


    /**
     * A null response or null data is ignored and the current rows stay. Otherwise the list object
     * returned by getData becomes the backing list itself, instead of being copied into the
     * existing one.
     */
    public void notifyDataSetChanged(Response<ArrayList<AddressBean>> response) {
        if (response == null || response.getData() == null) {
            return;
        }
        mAddressBeans = response.getData();
        notifyDataSetChanged();

    }

    public void notifyDataSetChanged(ArrayList<AddressBean> cashLogLists) {
        // The log call reads size() first, so a null list throws before the current rows are
        // cleared.
        Log.i(TAG, "notifyDataSetChanged: cashLogLists.size() = " + cashLogLists.size());
        this.mAddressBeans.clear();
        mAddressBeans.addAll(cashLogLists);
        notifyDataSetChanged();

    }

    public void refresh(ArrayList<AddressBean> addressBeans) {
        this.mAddressBeans.clear();
        this.mAddressBeans.addAll(addressBeans);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so passing rows that are already present shows them twice.
     */
    public void loadmore(ArrayList<AddressBean> addressBeans) {
        this.mAddressBeans.addAll(addressBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mAddressBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return mAddressBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an address's id changes when rows before it are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ListViewHolder holder = null;
        // A new row is inflated and its views are looked up once and stored in the tag. Recycled
        // rows reuse that holder instead of calling findViewById again.
        if (convertView == null) {
            holder = new ListViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.item_address, null);
            holder.tv_consignee_name = (TextView) convertView.findViewById(R.id.tv_consignee_name);
            holder.tv_consignee_phone = (TextView) convertView.findViewById(R.id.tv_myprize_phone);
            holder.tv_consignee_address = (TextView) convertView.findViewById(R.id.tv_myprize_address);
            holder.tv_consignee_default = (TextView) convertView.findViewById(R.id.tv_consignee_default);
            holder.btn_consignee_edit = (ImageView) convertView.findViewById(R.id.btn_myprize_edit);
            convertView.setTag(holder);
        } else {
            holder = (ListViewHolder) convertView.getTag();
        }
        final AddressBean addressBean = mAddressBeans.get(position);
        holder.tv_consignee_name.setText(mAddressBeans.get(position).getAccepter());
        holder.tv_consignee_phone.setText(mAddressBeans.get(position).getMobile());
        // Province, city, area and street are joined with no separator: the parts A, B, C and D
        // read ABCD.
        holder.tv_consignee_address.setText(mAddressBeans.get(position).getProvince() +
                mAddressBeans.get(position).getCity() + mAddressBeans.get(position).getArea() + mAddressBeans.get(position).getAddress());
        // Only the value 1 shows the badge. Any other value hides it, which also clears the badge
        // from a recycled row that showed one.
        if (mAddressBeans.get(position).getIs_default() == 1) {
            holder.tv_consignee_default.setVisibility(View.VISIBLE);
        } else {
            holder.tv_consignee_default.setVisibility(View.GONE);
        }
        // The listener is set on every bind and captures this position's bean, so a recycled row
        // opens the address it currently shows. The intent carries Motive 0 and the bean as
        // AddressInfo.
        holder.btn_consignee_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddressEditActivity.class);
                intent.putExtra("Motive", 0);
                intent.putExtra("AddressInfo", addressBean);
                context.startActivity(intent);
            }
        });
        return convertView;
    }


    public class ListViewHolder {
        private TextView tv_consignee_name;
        private TextView tv_consignee_phone;
        private TextView tv_consignee_address;
        private TextView tv_consignee_default;
        private ImageView btn_consignee_edit;


    }


}
