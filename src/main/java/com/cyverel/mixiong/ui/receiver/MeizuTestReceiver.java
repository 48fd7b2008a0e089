/*
 * Declares an empty subclass of Umeng's Meizu push receiver, inheriting its behaviour unchanged.
 */
package com.cyverel.mixiong.ui.receiver;

import com.umeng.message.meizu.UmengMeizuPushReceiver;

public class MeizuTestReceiver extends UmengMeizuPushReceiver {
}
