/*
 * Supplies ViewPager pages, one per image entry. Each page is an inflated item_starstore_viewpager
 * layout whose ImageView Glide loads from the entry's image URL. The inflated layout itself is the
 * page key, so isViewFromObject compares identity and destroyItem removes that same view.
 */
package com.cyverel.mixiong.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.sdk.base.bean.pbl.ImagesListByTagBean;

import java.util.ArrayList;
import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private List<ImagesListByTagBean> mImagesList = new ArrayList<ImagesListByTagBean>();
    private boolean isMultiScr;

    public UltraPagerAdapter(boolean isMultiScr) {
        this.isMultiScr = isMultiScr;
    }

    /**
     * clear runs first, so a null list throws at addAll after the old entries are already gone and
     * before any notification.
     */
    public void notifyDataSetChanged(List<ImagesListByTagBean> images) {
        mImagesList.clear();
        mImagesList.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mImagesList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, then added to the container by hand below.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_starstore_viewpager, null);
        ImageView image = (ImageView) layout.findViewById(R.id.image);
        Glide.with(container.getContext())
                .load(mImagesList.get(position).getImage_url())
                .centerCrop()
                .into(image);
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and re-create every page on each data change, so new
        // images show even at unchanged positions.
        return POSITION_NONE;
    }


}
