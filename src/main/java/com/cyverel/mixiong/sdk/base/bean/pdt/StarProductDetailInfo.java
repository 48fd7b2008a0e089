/*
 * Holds the list of specs offered for a star product; each SpecListBean carries an id, a name, an
 * image and an int status. The class only stores and returns these values, so choosing a spec by
 * its status is left to the caller.
 */
package com.cyverel.mixiong.sdk.base.bean.pdt;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of pdt/getstarproductinfo: the specs of a star product. SpecListBean.status 1 is available.
 */
public class StarProductDetailInfo implements Serializable {

    /**
     * Null until set; a caller must check for null and for an empty list before picking a spec.
     */
    private List<SpecListBean> spec_list;

    public List<SpecListBean> getSpec_list() {
        return spec_list;
    }

    public void setSpec_list(List<SpecListBean> spec_list) {
        this.spec_list = spec_list;
    }

    public static class SpecListBean implements Serializable {
        /**
         * The spec id is a String here, unlike the int id of ProductSpecBean.
         */
        private String id;
        private String spec_name;
        private String product_image;
        /**
         * This is 0 until set, which is not the available value 1.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getProduct_image() {
            return product_image;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
