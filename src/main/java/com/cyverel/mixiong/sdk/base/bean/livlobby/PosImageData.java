/*
 * Carries the single image URL of a banner slot; the getter returns null until it is set.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * A banner slot of IndexBean.
 */
public class PosImageData implements Serializable {

    private String image_url;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
