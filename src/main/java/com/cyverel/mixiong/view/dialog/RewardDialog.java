/*
 * Shows a full-screen reward dialog containing a name, a round icon and a close image. One Dialog
 * is created in the constructor and configured by initView. The icon can be set either from a
 * Bitmap, which is applied at once, or from a URL that Glide loads into the same view. The close
 * image dismisses the dialog by default, and rewardClose can add a caller callback before that
 * dismissal. All show, dismiss and visibility queries go through guarded wrappers that swallow
 * exceptions.
 */
package com.cyverel.mixiong.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cyverel.mixiong.R;
import com.cyverel.mixiong.utils.DialogUtils;
import com.cyverel.mixiong.view.CircleImageView;

public class RewardDialog {
    public static class Builder {
        private Context mContext;
        private Dialog mDialog;
        private View mView;
        private boolean hasPos = false;
        private boolean hasNeg = false;
        private ViewHolder mViewHolder;


        /**
         * Holds the icon, name and close views found in the inflated layout; every setter reaches
         * the views only through this holder.
         */
        class ViewHolder {
            CircleImageView reward_icon;
            TextView reward_name;
            ImageView reward_closed;

            FrameLayout vgLayout;

            public ViewHolder(View rootView) {
                reward_icon = (CircleImageView) rootView.findViewById(R.id.reward_icon);
                reward_name = (TextView) rootView.findViewById(R.id.reward_name);
                reward_closed = (ImageView) rootView.findViewById(R.id.reward_close);

                vgLayout = (FrameLayout) rootView.findViewById(R.id.dialog_layout);
            }
        }


        /**
         * Building the dialog inside the constructor means every setter can touch mDialog and
         * mViewHolder straight away.
         */
        public Builder(Activity context) {
            mContext = context;
            initView();
        }
        /**
         * Replaces the name text in place; calling it after show() updates the visible dialog.
         */
        public Builder setReward_name(CharSequence text) {
            mViewHolder.reward_name.setText(text);
            return this;
        }
        /**
         * Sets the icon immediately on the calling thread, with no loading step.
         */
        public Builder setReward_icon(Bitmap bitmap) {
            mViewHolder.reward_icon.setImageBitmap(bitmap);
            return this;
        }
        /**
         * Glide loads the URL asynchronously and binds the request to mContext's lifecycle, so the
         * icon appears only once loading finishes.
         */
        public Builder setReward_icon(String url) {
            Glide.with(mContext).load(url).into(mViewHolder.reward_icon);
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

        /**
         * A View keeps one click listener, so this replaces the default close handler installed in
         * initView. The new handler first runs the caller's listener, if any, then calls the
         * guarded dismiss().
         */
        public Builder rewardClose(final View.OnClickListener listener) {
            mViewHolder.reward_closed.setVisibility(View.VISIBLE);
            mViewHolder.reward_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClick(v);
                    }
                    dismiss();
                }
            });
            return this;
        }

        /**
         * Returns the dialog that has already been built; nothing new is created on each call.
         */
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
         * Exceptions from show are discarded, leaving the dialog hidden with no signal to the
         * caller.
         */
        public void show() {
            if (null != mDialog) {
                try {
                    mDialog.show();

                } catch (Exception e) {

                }
            }
        }

        /**
         * Safe to call repeatedly, because the null check and the try block absorb failures.
         */
        public void dismiss() {
            if (null != mDialog) {
                try {
                    mDialog.dismiss();
                } catch (Exception e) {
                }
            }
        }

        /**
         * The dialog starts non-cancelable, so only the close image or a caller's dismiss closes
         * it unless setCancelable(true) is applied.
         */
        private void initView() {
            mDialog = new Dialog(mContext, DialogUtils.getStyle());

            mView = LayoutInflater.from(mContext).inflate(R.layout.layout_reward_dialog, null);
            mViewHolder = new ViewHolder(mView);
            mDialog.setContentView(mView);
            mDialog.setCancelable(false);
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            // For a 1080×2160 display this sets the window to 1080 by 2160 pixels, filling the
            // screen.
            lp.width = dm.widthPixels * 1;
            lp.height = dm.heightPixels * 1;

            mDialog.getWindow().setAttributes(lp);
            // This default makes the close image work even when rewardClose is never called;
            // whether the image is visible depends on the layout until rewardClose sets it
            // visible.
            mViewHolder.reward_closed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
