package com.cyverel.mixiong.sdk.base.bean.pbl;

import java.io.Serializable;

/**
 * A banner image of public/getimageslistbytag. type "2" opens link_url, "3" the room of equipment_no.
 */
public class ImagesListByTagBean implements Serializable {

    private String image_url;
    private String link_url;
    private String remark;
    private String type;
    private String equipment_no;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getLink_url() {
        return link_url;
    }

    public void setLink_url(String link_url) {
        this.link_url = link_url;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEquipment_no() {
        return equipment_no;
    }

    public void setEquipment_no(String equipment_no) {
        this.equipment_no = equipment_no;
    }
}
