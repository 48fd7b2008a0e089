/*
 * Lays out three text views in a row: minus, count and plus. The view handles both buttons' clicks
 * itself. onClick reads the shown count, adds or subtracts one and clamps the result at 1, so the
 * displayed text is the only state.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择器: "-" 数量 "+", starting at 1 and never going below 1.
 */
public class NumberPickerView extends LinearLayout implements View.OnClickListener {
    private TextView mTvSub, mTvNum, mTvAdd;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvSub = addTextView("-");
        mTvNum = addTextView("1");
        mTvAdd = addTextView("+");
        mTvSub.setOnClickListener(this);
        mTvAdd.setOnClickListener(this);
    }

    private TextView addTextView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        // Converts 36dp to px, so each cell is at least that wide even for a single character.
        tv.setMinWidth((int) (36 * getResources().getDisplayMetrics().density));
        addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return tv;
    }

    @Override
    public void onClick(View v) {
        // Example: at 1, minus gives 0, which is clamped back to 1; at 3, plus gives 4.
        int num = getNumText() + (v == mTvAdd ? 1 : -1);
        mTvNum.setText(String.valueOf(Math.max(1, num)));
    }

    /**
     * 当前数量
     */
    public int getNumText() {
        // Parses the text on every call, and that text is only ever written by this class as
        // digits.
        return Integer.parseInt(mTvNum.getText().toString());
    }
}
