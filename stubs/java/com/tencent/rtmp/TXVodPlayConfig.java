// Stand-in for the not-served Tencent video player's configuration: the values set are not used.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {}

    public void setConnectRetryCount(int count) {}

    public void setConnectRetryInterval(int seconds) {}
}
