/*
 * Builds a vertical layout with a white tab row of fixed height on top and a frame below it. That
 * frame stacks, from bottom to top, the content view, a translucent mask and a frame of popups.
 * Tab i and popup i share an index, and mCurrentTabPosition records the open tab, or -1 when
 * closed. switchMenu highlights a tab and shows its popup and the mask, while closeMenu resets the
 * tab colour and hides both. setDropDownMenu must run before any tab is tapped, because it creates
 * the mask and the popup frame.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyverel.mixiong.R;

import java.util.List;

/**
 * 下拉筛选菜单
 * <p>
 * A row of tabs (fixed height, see getTabMenuViewH) above a container holding the content view,
 * a dim mask and the popup views. Tapping tab i opens popup i over the content; tapping it again
 * or the mask closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout mTabMenuView;
    private final FrameLayout mContainerView;
    private FrameLayout mPopupMenuViews;
    private View mMaskView;
    private final int mTabMenuViewH;
    /**
     * A value of -1 means no menu is open, and isShowing and setTabText read it.
     */
    private int mCurrentTabPosition = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Converts 40dp to px, for example 120 px at density 3.
        mTabMenuViewH = (int) (40 * getResources().getDisplayMetrics().density);
        mTabMenuView = new LinearLayout(context);
        mTabMenuView.setBackgroundColor(Color.WHITE);
        addView(mTabMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, mTabMenuViewH));
        mContainerView = new FrameLayout(context);
        addView(mContainerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * @param tabTexts    one tab per text
     * @param popupViews  the popup opened by the tab of the same index
     * @param contentView shown under the popups
     */
    public void setDropDownMenu(List<String> tabTexts, List<View> popupViews, View contentView) {
        for (int i = 0; i < tabTexts.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setText(tabTexts.get(i));
            tab.setTextColor(getResources().getColor(R.color.mb_666666));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchMenu(position);
                }
            });
            // Zero width with weight 1 splits the row equally among the tabs.
            mTabMenuView.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        // Index 0 places the content beneath the mask and popups added next, which cover it in
        // that order.
        mContainerView.addView(contentView, 0);
        mMaskView = new View(getContext());
        mMaskView.setBackgroundColor(0x88000000);
        mMaskView.setVisibility(GONE);
        mMaskView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        mContainerView.addView(mMaskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mPopupMenuViews = new FrameLayout(getContext());
        mPopupMenuViews.setVisibility(GONE);
        // Popups are added in list order, so popup i must belong to tab i. switchMenu indexes
        // popups by the tab count, so there must be at least as many popups as tabs.
        for (View popupView : popupViews) {
            popupView.setBackgroundColor(Color.WHITE);
            mPopupMenuViews.addView(popupView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mContainerView.addView(mPopupMenuViews, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void switchMenu(int position) {
        // Tapping the open tab again closes it instead of reopening it.
        if (mCurrentTabPosition == position) {
            closeMenu();
            return;
        }
        // Recolours every tab and shows only the chosen popup, so moving from one open tab to
        // another needs no close first.
        for (int i = 0; i < mTabMenuView.getChildCount(); i++) {
            ((TextView) mTabMenuView.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.mb_f04637 : R.color.mb_666666));
            mPopupMenuViews.getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
        mCurrentTabPosition = position;
        mPopupMenuViews.setVisibility(VISIBLE);
        mMaskView.setVisibility(VISIBLE);
    }

    /**
     * 改变当前打开的tab的文字
     */
    public void setTabText(String text) {
        // Does nothing while the menu is closed.
        if (mCurrentTabPosition != -1) {
            ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setText(text);
        }
    }

    public boolean isShowing() {
        return mCurrentTabPosition != -1;
    }

    public void closeMenu() {
        // When nothing is open this returns at once, so repeated calls are harmless.
        if (mCurrentTabPosition == -1) {
            return;
        }
        ((TextView) mTabMenuView.getChildAt(mCurrentTabPosition)).setTextColor(getResources().getColor(R.color.mb_666666));
        mPopupMenuViews.setVisibility(GONE);
        mMaskView.setVisibility(GONE);
        mCurrentTabPosition = -1;
    }

    /**
     * Height in px of the tab row; fixed, so it is known before the first layout.
     */
    public int getTabMenuViewH() {
        return mTabMenuViewH;
    }
}
