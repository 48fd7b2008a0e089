package com.cyverel.mixiong.view.popupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyverel.mixiong.R;

/**
 * 次元浮窗: the "element gained" float shown in the middle of the window of the view it is given.
 * A tap on it or outside it closes it.
 */
public class ElementAddPopupWindow extends PopupWindow {
    private View mParent;

    public ElementAddPopupWindow(View parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_element_add_popupwindow, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mParent = parent;
        // A background is needed for outside touches to dismiss.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        showAtLocation(mParent, Gravity.CENTER, 0, 0);
    }
}
