package com.cyverel.mixiong.sdk.event;

/**
 * Posted on the EventBus by NetChangeReceiver when the network comes or goes.
 */
public class NetEvent {

    private boolean isConnect;

    public NetEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }

    public boolean isConnect() {
        return isConnect;
    }
}
