// Stand-in for the not-served Umeng Meizu push receiver (the served umeng push 6.0.1 has none): a
// BroadcastReceiver that ignores what it receives.
package com.umeng.message.meizu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UmengMeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {}
}
