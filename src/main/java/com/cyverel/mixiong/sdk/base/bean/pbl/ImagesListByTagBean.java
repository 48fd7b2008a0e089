package com.cyverel.mixiong.sdk.base.bean.pbl;

import com.cyverel.mixiong.sdk.base.bean.livlobby.IndexTopBean;

/**
 * A banner image of public/getimageslistbytag: the image_url, link_url and remark of indexTop's
 * image data, plus what a click does. type "2" opens link_url, "3" the room of equipment_no.
 */
public class ImagesListByTagBean extends IndexTopBean.PosVideoImageDataBean {

    private String type;
    private String equipment_no;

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
