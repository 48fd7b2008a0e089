/*
 * Empty serializable type: no fields or methods, so instances carry no data.
 */
package com.cyverel.mixiong.sdk.base.bean.pbl;

import java.io.Serializable;

public class AboutBean implements Serializable {
}
