package com.cyverel.mixiong.sdk.base.bean.pmt;

import java.io.Serializable;

/**
 * Answer of pmt/paycoinviaallchannel. No field of it is read in this tree.
 */
public class PaycoinviaallchannelBean implements Serializable {
}
