/*
 * Builds a full-screen dialog whose only control is a confirm button. The constructor immediately
 * creates and configures one Dialog through initView. The chained setters change that instance in
 * place, and create() simply returns it. show(), dismiss() and isShow() guard against a null
 * dialog and swallow exceptions, so callers never see a failure from them.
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

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;

public class RedPacketDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private boolean hasPos = false;
        private ViewHolder mViewHolder;
        private boolean hasNeg = false;

        class ViewHolder {
            Button mBtn_sure;

            FrameLayout vgLayout;

            /**
             * Caches the confirm button and the root frame so that btnSure does not search the
             * view tree each time.
             */
            public ViewHolder(View rootView) {
                mBtn_sure = (Button) rootView.findViewById(R.id.btn_red_packet_sure);

                vgLayout = (FrameLayout) rootView.findViewById(R.id.dialog_layout);
            }
        }

        /**
         * An Activity context is needed for the dialog window. Building everything here is what
         * lets btnSure use mViewHolder without a null check.
         */
        public Builder(Activity context) {
            mContext = context;
            initView();
        }

        /**
         * The caller's listener, if not null, runs before the dialog closes. A tap therefore
         * always ends with the dialog dismissed, even when the listener does nothing.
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
                    // This calls mDialog.dismiss() directly rather than the Builder's dismiss(),
                    // so an exception here is not caught by the try block below.
                    mDialog.dismiss();
                }
            });
            return this;
        }


        /**
         * Overrides the non-cancelable default set in initView.
         */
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
         * An exception from show is dropped silently. If the call fails, isShow() reports whether
         * the dialog is actually visible.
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
         * Inflation, view caching and setContentView all happen before any setter can run, because
         * the constructor calls this method.
         */
        private void initView() {
            mDialog = new Dialog(mContext, DialogUtils.getStyle());

            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_red_packet_dialog, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            mDialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // Width and height copy the display's pixel metrics, so a 720×1280 screen yields a
            // 720×1280 dialog window.
            lp.width = dm.widthPixels * 1;
            lp.height = dm.heightPixels * 1;

            mDialog.getWindow().setAttributes(lp);
        }
    }
}
