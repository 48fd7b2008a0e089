/*
 * Empty Serializable class whose only member is a fixed serialVersionUID.
 */
package com.cyverel.mixiong.sdk.circlebean;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
