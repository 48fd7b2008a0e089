/*
 * Handles connectivity broadcasts by reading the active network from ConnectivityManager and
 * posting a NetEvent on the default EventBus: true when a network is connected, false otherwise.
 */
package com.cyverel.mixiong.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.cyverel.mixiong.sdk.event.NetEvent;
import com.cyverel.mixiong.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class NetChangeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so it is treated like a network
        // that exists but is not connected; only the disconnected branch also shows a toast.
        if (networkInfo != null && networkInfo.isConnected()) {
            Log.i("NetChangeReceiver", "receiver net connected");
            EventBus.getDefault().post(new NetEvent(true));
        } else {
            Log.i("NetChangeReceiver", "receiver net close");
            EventBus.getDefault().post(new NetEvent(false));
            ToastUtil.getToast().toast("网络已断开，请检查网络！",false);
        }
    }
}
