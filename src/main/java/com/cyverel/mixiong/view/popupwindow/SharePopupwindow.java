package com.cyverel.mixiong.view.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyverel.mixiong.R;

/**
 * 分享菜单: WeChat chat and WeChat moments buttons, both reported to the caller's listener (which
 * tells them apart by view id), and a cancel button that only closes the menu.
 */
public class SharePopupwindow extends PopupWindow {

    public SharePopupwindow(Activity context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_share_popupwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getContentView().findViewById(R.id.share_wechat).setOnClickListener(itemsOnClick);
        getContentView().findViewById(R.id.share_wechat_circle).setOnClickListener(itemsOnClick);
        getContentView().findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
    }
}
