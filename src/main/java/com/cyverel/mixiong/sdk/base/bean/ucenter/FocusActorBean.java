package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

/**
 * An actor of ucenter/focusactorlist. No field of it is read by the app; the endpoint that returns it has no caller.
 */
public class FocusActorBean implements Serializable {
}
