// Stand-in for the not-served Umeng share/sign-in service: its options (the stand-in always signs
// in afresh, so the option changes nothing).
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) { return this; }
}
