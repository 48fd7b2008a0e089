/*
 * Base for the app's activities. onCreate runs in a fixed order: drop the title bar, start the
 * push agent, register with PageManager, inflate the layout and loading dialog when getLayoutId is
 * nonzero, then call initView and after it initData. The isRunning flag is true from onCreate
 * until the end of onDestroy, and the loading and popup helpers do nothing outside that span. It
 * also handles the double-back exit on MainActivity2, jumps to other screens and to login, and
 * shows the popup after a login result.
 */
package com.cyverel.mixiong.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.cyverel.mixiong.R;
import com.cyverel.mixiong.ui.activity.LoginActivity;
import com.cyverel.mixiong.ui.activity.MainActivity2;
import com.cyverel.mixiong.utils.HandlerUtil;
import com.cyverel.mixiong.utils.LogUtil;
import com.cyverel.mixiong.utils.PageManager;
import com.cyverel.mixiong.utils.ToastUtil;
import com.cyverel.mixiong.view.dialog.LoadingDialog;
import com.cyverel.mixiong.view.popupwindow.ElementAddPopupWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;

/********************************************************************************
 *                                                                              *
 *                            Base class for activities                         *
 *                                                                              *
 ********************************************************************************/
public abstract class BaseActivity extends UmengNotifyClickActivity {
    public static final String NEED_SHOW_ELEMENTADD = "need_show_elementadd";
    /**
     * Bundle key set to true by JumpToLoginActivityAndFinishToMainActivity, so the login screen
     * can tell how it was reached.
     */
    public static final String NEED_TO_MainActivity2 = "need_to_MainActivity2";
    /**
     * Used both as the request code and as the result code that onActivityResult expects back from
     * login.
     */
    public static final int REQUESTCODE_LOGIN = 101;
    private static final String TAG = BaseActivity.class.getSimpleName();
    protected BaseActivity mActivity;
    protected View mView;//基础View
    protected LoadingDialog mLoadingDialog;//Loading弹窗
    protected ElementAddPopupWindow mElementAddPopupWindow;
    /**
     * Stays null when getLayoutId returns 0, and showElementAdd then does nothing.
     */
    protected View mBaseView;//用于显示PopupWindow的依附View（基础View）
    private Context mContext;
    private AlertDialog mDialog;//提示信息弹窗
    private boolean needInit = true;
    private boolean isRunning = false;
    /**
     * Time in ms of the last back press on MainActivity2; at 0 the first press always shows the
     * toast, since the current time is far past 3000.
     */
    private long mLastBack = 0;

    /**
     * 获取当前页面布局Id
     *
     * @return 为0时，不加载布局
     */
    abstract public int getLayoutId();

    public BaseActivity() {

    }

    /**
     * 初始化基础View
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * 初始化基础数据
     */
    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The window feature must be requested before any content view is set, so this comes ahead
        // of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
        isRunning = true;
        mActivity = this;
        PageManager.addPage(this);
        // With a layout id of 0 there is no content view and no loading dialog here; loading(true)
        // creates the dialog later if needed.
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            mBaseView = LayoutInflater.from(this).inflate(layoutId, null, false);
            setContentView(mBaseView);
            mLoadingDialog = LoadingDialog.create(this, getString(R.string.loading));
        }
        // Subclasses get initView before initData, both after the content view is set.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }


    /**
     * 管理loadingDialog
     *
     * @param bol true:显示，false:取消
     */
    protected void loading(boolean bol) {
        // After onDestroy, or before onCreate, showing or hiding the dialog is skipped.
        if (!isRunning) {
            return;
        }

        if (bol) {//显示
            if (mLoadingDialog == null) {
                mLoadingDialog = LoadingDialog.create(this, getString(R.string.loading));
            }

            if (mLoadingDialog != null && !mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        } else {//取消
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        }
    }

    /**
     * 用于各个继承类返回显示PopupWindow时需要依附到的View
     */
    public View getBaseView() {
        return mBaseView;
    }

    public void exit() {
        PageManager.AppExit(this);
    }

    @Override
    public void onBackPressed() {
        //如果是主类
        if (this instanceof MainActivity2) {
            long now = System.currentTimeMillis();
            // Example: presses at 10000 ms and 12500 ms are 2500 apart, under 3000, so the app
            // exits; a second press at 13500 ms is 3500 apart, so the toast shows again and
            // mLastBack becomes 13500.
            if (now - mLastBack < 3000) {
                //如果上一次按返回键的时间小于3秒
                finish();
                // Ends the whole process, not only this activity.
                System.gc();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                //双击退出
                mLastBack = now;
                ToastUtil.getToast().toast(getResources().getString(R.string.again_to_exit), Toast.LENGTH_LONG);
            }
            // Returning here keeps the default back behaviour from closing MainActivity2 on a
            // single press.
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i(TAG, "onPause: ");
        MobclickAgent.onPause(this);
        // The loading dialog is hidden when the page leaves the foreground, so it does not stay up
        // over another screen.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissals sit in a try so that a failure still lets removePage and the isRunning reset
        // below run.
        try {
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            // Runs while isRunning is still true, since dismissElementAdd checks it; clearing the
            // flag first would leave the popup showing.
            dismissElementAdd();
        } catch (Exception e) {
            LogUtil.e(TAG, "取消dialog失败");
        }
        PageManager.removePage(this);
        isRunning = false;
    }

    //跳转界面
    public void JumpActivity(Class clazz, Boolean isFinish) {
        // Any exception from building the intent, starting the activity or finishing is caught and
        // only logged.
        try {
            Intent in = new Intent(BaseActivity.this, clazz);
            startActivity(in);
            if (isFinish) {
                finish();
            }
        } catch (Exception e) {
            Log.i(TAG, "JumpActivity: e = " + e.toString());
        }
    }

    //跳转界面
    public void JumpActivity(Class clazz, Boolean isFinish, Bundle bundle) {
        try {
            Intent intent = new Intent(BaseActivity.this, clazz);
            // The caller's bundle is added to the intent as extras, so the target screen reads its
            // values with getExtras.
            intent.putExtras(bundle);
            startActivity(intent);
            if (isFinish) {
                finish();
            }
        } catch (Exception e) {
            Log.i(TAG, "JumpActivity: e = " + e.toString());
        }
    }

    /*跳转到登录界面并结束MainActivity*/
    public void JumpToLoginActivityAndFinishToMainActivity() {
        try {
            Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean(NEED_TO_MainActivity2, true);
            intent.putExtras(bundle);
            startActivity(intent);
            // Only this activity is finished; the flag in the bundle tells the login screen about
            // the return path.
            this.finish();
        } catch (Exception e) {
            Log.i(TAG, "JumpToLoginActivityAndFinishToMainActivity: e = " + e.toString());
        }
    }

    /*跳转到登录界面并回传*/
    public void JumpToLoginActivity() {
        try {
            // The answer arrives in onActivityResult, which shows the popup only if login sets
            // result REQUESTCODE_LOGIN.
            startActivityForResult(new Intent(BaseActivity.this, LoginActivity.class), REQUESTCODE_LOGIN);
        } catch (Exception e) {
            Log.i(TAG, "JumpActivity: e = " + e.toString());
        }
    }


    /**
     * 1秒后运行于UI线程
     */
    protected void showElementAddRunnableDelay() {
        // Removing any pending run first means repeated calls within the second queue only one
        // popup show.
        HandlerUtil.removeRunnable(mRunnable);
        HandlerUtil.runOnUIDelay(mRunnable, 1000L);
    }

    /**
     * 0秒后运行于UI线程
     */
    protected void showElementAddRunnable() {
        HandlerUtil.removeRunnable(mRunnable);
        HandlerUtil.runOnUI(mRunnable);
    }

    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            showElementAdd();//显示浮窗
        }
    };

    /*登录界面回传*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityResult: requestCode = " + requestCode + ", resultCode = " + resultCode + ", data = " + data);
        // Both codes must equal 101; any other result from login, such as a cancel, leaves the
        // popup hidden.
        if (requestCode == REQUESTCODE_LOGIN && resultCode == REQUESTCODE_LOGIN) {
            showElementAdd();
        }
    }

    /**
     * 显示浮窗
     */
    protected void showElementAdd() {
        // Needs a live activity and an inflated base view, because the popup is attached to
        // mBaseView.
        if (isRunning && mBaseView != null) {
            // Any open popup is dismissed before a new one is built, so this activity shows at
            // most one at a time.
            dismissElementAdd();
            mElementAddPopupWindow = new ElementAddPopupWindow(mBaseView);
            mElementAddPopupWindow.show();
        }
    }

    /**
     * 取消浮窗
     */
    protected void dismissElementAdd() {
        // Does nothing once isRunning is false, which is why onDestroy calls it before clearing
        // the flag.
        if (isRunning && mElementAddPopupWindow != null && mElementAddPopupWindow.isShowing()) {
            mElementAddPopupWindow.dismiss();
        }
    }
}
