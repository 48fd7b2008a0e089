/*
 * Mutable holder with public fields only and no validation or defaults beyond Java's.
 */
package com.cyverel.mixiong.sdk.circlebean;

//图片的长和宽
public class PhotoInfo {

    public String url;
    public int h;
    public int w;
}
