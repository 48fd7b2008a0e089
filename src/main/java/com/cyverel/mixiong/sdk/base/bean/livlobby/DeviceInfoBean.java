package com.cyverel.mixiong.sdk.base.bean.livlobby;

/**
 * Answer of livroom/getdeviceinfo: the same device info that PortDeviceInfo carries.
 */
public class DeviceInfoBean extends PortDeviceInfo.DeviceInfoBean {
}
