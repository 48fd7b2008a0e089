/*
 * Keeps one builder plus the offset where the last appended piece begins, and each style spans
 * from that offset to the current end.
 */
package com.cyverel.mixiong.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 富文本拼接：append 追加一段文字，随后的 set 方法作用于最近追加的那一段，create 取结果
 */
public class SpanUtils {

    private SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    /**
     * Before any append this is 0 and the builder is empty, so a style covers the empty range
     * 0..0.
     */
    private int mStart;

    public SpanUtils append(CharSequence text) {
        mStart = mBuilder.length();
        mBuilder.append(text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        return setSpan(new ForegroundColorSpan(color));
    }

    /**
     * @param size 字号，单位 px
     */
    public SpanUtils setFontSize(int size) {
        return setSpan(new AbsoluteSizeSpan(size));
    }

    /**
     * Returns the builder field itself, so later appends on this instance also change the returned
     * text.
     */
    public SpannableStringBuilder create() {
        return mBuilder;
    }

    private SpanUtils setSpan(Object span) {
        // Example: append("ab") then append("cde") leaves mStart at 2, so a colour covers "cde",
        // 2..5.
        mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }
}
