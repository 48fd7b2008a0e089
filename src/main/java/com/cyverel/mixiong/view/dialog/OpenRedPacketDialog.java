/*
 * Builds a full-screen dialog that shows a coin amount and a confirm button. The Builder creates a
 * single Dialog as soon as it is constructed: initView inflates the layout, caches its views in a
 * ViewHolder and sizes the window. Each chained setter then changes that same Dialog or its views,
 * so setters may run in any order, even after create(). create() only returns the prepared
 * instance, while show(), dismiss() and isShow() wrap it and discard any exception it throws.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

public class OpenRedPacketDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private boolean hasPos = false;
        private ViewHolder mViewHolder;
        private boolean hasNeg = false;

        /**
         * Looks up the dialog's views once so that every setter can reach them directly; if an id
         * is absent from the layout, findViewById leaves that field null.
         */
        class ViewHolder {
            TextView mCoin;
            Button mBtn_sure;

            FrameLayout vgLayout;

            public ViewHolder(View rootView) {
                mCoin = (TextView) rootView.findViewById(R.id.tv_open_red_packet_coin);
                mBtn_sure = (Button) rootView.findViewById(R.id.btn_open_red_packet_sure);

                vgLayout = (FrameLayout) rootView.findViewById(R.id.dialog_layout);
            }
        }

        /**
         * Requires an Activity because a Dialog window needs an activity context. initView runs
         * here, so mDialog and mViewHolder exist before any setter dereferences them.
         */
        public Builder(Activity context) {
            mContext = context;
            initView();
        }

        /**
         * Makes the confirm button visible and wraps the caller's listener. The caller's handler
         * runs first and the dialog closes afterwards; with a null listener a tap only closes the
         * dialog.
         */
        public Builder btnSure(final View.OnClickListener listener) {
            mViewHolder.mBtn_sure.setVisibility(View.VISIBLE);
            hasPos = true;
            mViewHolder.mBtn_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onClick(view);
                    }
                    mDialog.dismiss();
                }
            });
            return this;
        }

        /**
         * The text is shown exactly as given and replaces whatever the layout or an earlier call
         * had set.
         */
        public Builder setCoin(CharSequence text) {
            mViewHolder.mCoin.setText(text);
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

        /**
         * Returns false rather than throwing when the dialog is absent or isShowing fails.
         */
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
         * Any exception from show is discarded, so the caller gets no error; check isShow()
         * afterwards if the outcome matters.
         */
        public void show() {
            if (null != mDialog) {
                try {
                    mDialog.show();

                } catch (Exception e) {

                }
            }
        }

        public void dismiss() {
            if (null != mDialog) {
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }


        /**
         * The dialog starts non-cancelable, so the back key does not close it until
         * setCancelable(true) is called.
         */
        private void initView() {
            mDialog = new Dialog(mContext, DialogUtils.getStyle());

            // With a null parent, the root's XML layout width and height are not applied; the
            // window size set below decides the dialog's extent.
            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_open_red_packet_dialog, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            mDialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // The window takes the display's full pixel size, for example 1080 by 1920 on a
            // 1080×1920 display, so the dialog covers the screen.
            lp.width = dm.widthPixels * 1;
            lp.height = dm.heightPixels * 1;

            mDialog.getWindow().setAttributes(lp);
        }
    }
}
