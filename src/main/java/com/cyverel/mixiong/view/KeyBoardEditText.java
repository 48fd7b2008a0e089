/*
 * EditText that notifies a listener when the back key is released, before that key reaches the
 * input method.
 */
package com.cyverel.mixiong.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 改变了返回键盘逻辑的EditText
 *
 */

public class KeyBoardEditText extends EditText {
    OnKeyBoardHideListener onKeyBoardHideListener;

    public KeyBoardEditText(Context context) {
        super(context);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyBoardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_UP) {
            // Calls super and then returns false regardless of its result, so the back key still
            // reaches the input method and the keyboard can close as usual.
            super.onKeyPreIme(keyCode, event);
            if (onKeyBoardHideListener != null) {
                onKeyBoardHideListener.onKeyHide(keyCode, event);
            }
            return false;
        } else{
            // Back key presses (ACTION_DOWN) and all other keys take the default path unchanged.
            return super.onKeyPreIme(keyCode, event);
        }
    }

    public interface OnKeyBoardHideListener {
        void onKeyHide(int keyCode, KeyEvent event);
    }

    public void setOnKeyBoardHideListener(
            OnKeyBoardHideListener onKeyBoardHideListener) {
        this.onKeyBoardHideListener = onKeyBoardHideListener;
    }
}
