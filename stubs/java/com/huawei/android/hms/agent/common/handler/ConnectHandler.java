// Stand-in for the not-served Huawei HMS agent: the connect callback.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
