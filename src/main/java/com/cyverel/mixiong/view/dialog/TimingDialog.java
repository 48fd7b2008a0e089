/*
 * Shows a full-screen dialog holding a timing number and a ScrollFadeView placed in its own frame.
 * initView builds the Dialog, creates the ScrollFadeView and registers a dismiss listener. show()
 * calls start() only after the dialog has shown without an exception. The ScrollFadeView is
 * released through detroy, both from dismiss() and from the dismiss listener, so every way the
 * dialog closes frees it.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;
import com.cyverel.mixiong.view.ScrollFadeView;

import java.util.ArrayList;

public class TimingDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private boolean hasPos = false;
        private ViewHolder mViewHolder;
        private boolean hasNeg = false;
        /**
         * Holds the view created in initScrollFadeView so that detroy can release it; detroy sets
         * it back to null once released.
         */
        private ScrollFadeView mScrollFadeView;

        /**
         * Caches the number text and the frame that hosts the ScrollFadeView; that frame is passed
         * to the ScrollFadeView when it is built.
         */
        class ViewHolder {

            FrameLayout vgLayout, scrollFadeLayout;
            TextView timing_Num;

            public ViewHolder(View rootView) {
                timing_Num = (TextView) rootView.findViewById(R.id.timing_number);
                scrollFadeLayout = (FrameLayout) rootView.findViewById(R.id.layout_scrollfade);
                vgLayout = (FrameLayout) rootView.findViewById(R.id.dialog_layout);
            }
        }

        public Builder(Activity context) {
            mContext = context;
            initView();
        }

        /**
         * Shows the given text as the timing value, replacing any earlier value.
         */
        public Builder setTiming_Num(CharSequence number) {
            mViewHolder.timing_Num.setText(number);
            return this;
        }

        public Builder setCancelable(boolean isCancel) {
            mDialog.setCancelable(isCancel);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean isCanceledOnTouchOutside) {
            mDialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            return this;
        }


        public Dialog create() {
            return mDialog;
        }

        public boolean isShow() {
            if (null != mDialog) {
                try {
                    return mDialog.isShowing();
                } catch (Exception e) {
                }
            }
            return false;
        }

        /**
         * start() runs only if show() returns normally; when show throws, the exception is
         * discarded and start is skipped.
         */
        public void show() {
            if (null != mDialog) {
                try {
                    mDialog.show();
                    start();
                } catch (Exception e) {

                }
            }
        }

        /**
         * detroy runs first, then mDialog.dismiss() fires the dismiss listener, which calls detroy
         * again. For example, the first call releases mScrollFadeView and sets it to null, so the
         * second call finds null and does nothing.
         */
        public void dismiss() {
            if (null != mDialog) {
                try {
                    detroy();
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        private void start() {
        }

        private void initView() {
            mDialog = new Dialog(mContext, DialogUtils.getStyle());

            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_timing_dialog, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            mDialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = dm.widthPixels * 1;
            lp.height = dm.heightPixels * 1;

            mDialog.getWindow().setAttributes(lp);

            initScrollFadeView();

            // This listener covers closings that bypass Builder.dismiss(), such as the back key
            // after setCancelable(true) or a tap outside after setCanceledOnTouchOutside(true).
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    detroy();
                }
            });
        }

        /**
         * Passes three resource ids, the host frame, 0, and the y150 dimension converted to whole
         * pixels by getDimensionPixelOffset.
         */
        private void initScrollFadeView() {
            // image resources shown by the scroll view
            ArrayList<Integer> maps = new ArrayList<>();
            maps.add(R.mipmap.icon_element_add);
            maps.add(R.mipmap.icon_element_add);
            maps.add(R.mipmap.icon_element_add);

            mScrollFadeView = new ScrollFadeView(mContext,
                    maps,
                    mViewHolder.scrollFadeLayout,
                    0,
                    mContext.getResources().getDimensionPixelOffset(R.dimen.y150));
        }

        /**
         * Calling this more than once is harmless: after the first release the field is null and
         * later calls are skipped.
         */
        private void detroy() {
            if (null != mScrollFadeView) {
                mScrollFadeView.detroy();
                mScrollFadeView = null;
            }
        }
    }
}
