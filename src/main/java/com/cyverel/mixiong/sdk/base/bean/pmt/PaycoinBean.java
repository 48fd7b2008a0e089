package com.cyverel.mixiong.sdk.base.bean.pmt;

import java.io.Serializable;

/**
 * Answer of pmt/paycoinnew (Huawei and WeChat). No field of it is read in this tree.
 */
public class PaycoinBean implements Serializable {
}
