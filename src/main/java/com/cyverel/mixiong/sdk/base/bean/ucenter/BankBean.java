package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * A bank of ucenter/getbanklist. No field of it is read by the app; the endpoint that returns it has no caller.
 */
public class BankBean implements Serializable {
}
