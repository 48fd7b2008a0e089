/*
 * Callback that receives loaded data as an untyped Object, which implementers must cast.
 */
package com.cyverel.mixiong.sdk.circlebean;

public interface IDataRequestListener {
    void loadSuccess(Object data);
}
