/*
 * Holds the home-screen payload: host info, a stat block, two image slots and the list of
 * successful catches. Three nested classes carry the stat counts, the video image slot and each
 * catch entry. They store values unchanged and contain no logic. pos_1_image_data is an Object
 * while pos_video_image_data is typed, so only the latter can be read without a cast.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;
import java.util.List;

/**
 * actor/index - house - ios/android home
 */

public class IndexTopBean implements Serializable {
    /**
     * actor_info : {"actor_id":"1","actor_uid":"333","type":"apple","live_url":"rtmp://live.hkstv.hk.lxdns.com/live/hks","actor_avatar":"","room_main_image":null,"room_rest_image":null,"actor_nickname":"","actor_real_name":"","sex":""}
     * stat : {"success_clipping":"2","success_clipping_price":"2"}
     * pos_1_image_data : null
     * pos_video_image_data : {"image_url":"","link_url":"https://www.baidu.com","remark":"娃娃机2"}
     * success_clipping_list : [{"product_name":"衣服主打","short_product_name":"主打","actor_nickname":"ssss","user_nickname":"主播","actor_real_name":"狄仁杰"}]
     */

    private ActorInfoBean actor_info;
    private StatBean stat;
    /**
     * Typed as Object because the sample holds null; test the runtime type before casting.
     */
    private Object pos_1_image_data;
    private PosVideoImageDataBean pos_video_image_data;
    /**
     * The element type is the nested SuccessClippingListBean declared below, whose fields are all
     * Strings.
     */
    private List<SuccessClippingListBean> success_clipping_list;

    public ActorInfoBean getActor_info() {
        return actor_info;
    }

    public void setActor_info(ActorInfoBean actor_info) {
        this.actor_info = actor_info;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    public Object getPos_1_image_data() {
        return pos_1_image_data;
    }

    public void setPos_1_image_data(Object pos_1_image_data) {
        this.pos_1_image_data = pos_1_image_data;
    }

    public PosVideoImageDataBean getPos_video_image_data() {
        return pos_video_image_data;
    }

    public void setPos_video_image_data(PosVideoImageDataBean pos_video_image_data) {
        this.pos_video_image_data = pos_video_image_data;
    }

    public List<SuccessClippingListBean> getSuccess_clipping_list() {
        return success_clipping_list;
    }

    public void setSuccess_clipping_list(List<SuccessClippingListBean> success_clipping_list) {
        this.success_clipping_list = success_clipping_list;
    }

    /**
     * Serializable, like the other nested beans here. The counts are strings ("2" in the
     * sample), so parse them before adding.
     */
    public static class StatBean implements Serializable {
        /**
         * success_clipping : 2
         * success_clipping_price : 2
         */

        private String success_clipping;
        /**
         * Integer.parseInt throws NumberFormatException on an empty or null string, so guard both
         * counts before parsing.
         */
        private String success_clipping_price;

        public String getSuccess_clipping() {
            return success_clipping;
        }

        public void setSuccess_clipping(String success_clipping) {
            this.success_clipping = success_clipping;
        }

        public String getSuccess_clipping_price() {
            return success_clipping_price;
        }

        public void setSuccess_clipping_price(String success_clipping_price) {
            this.success_clipping_price = success_clipping_price;
        }
    }

    /**
     * One image slot. An empty image_url, as in the sample, leaves only link_url and remark with
     * content.
     */
    public static class PosVideoImageDataBean implements Serializable {
        /**
         * image_url :
         * link_url : https://www.baidu.com
         * remark : 娃娃机2
         */

        private String image_url;
        /**
         * Stored as given, with no check on the address format.
         */
        private String link_url;
        private String remark;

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
    }

    /**
     * Declares user_nickname last, although the sample lists it before actor_real_name. Accessors
     * pair with fields by name, so declaration order carries no meaning here.
     */
    public static class SuccessClippingListBean implements Serializable {
        /**
         * product_name : 衣服主打
         * short_product_name : 主打
         * actor_nickname : ssss
         * user_nickname : 主播
         * actor_real_name : 狄仁杰
         */

        private String product_name;
        private String short_product_name;
        private String actor_nickname;
        private String actor_real_name;
        private String user_nickname;

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getShort_product_name() {
            return short_product_name;
        }

        public void setShort_product_name(String short_product_name) {
            this.short_product_name = short_product_name;
        }

        public String getActor_nickname() {
            return actor_nickname;
        }

        public void setActor_nickname(String actor_nickname) {
            this.actor_nickname = actor_nickname;
        }

        public String getActor_real_name() {
            return actor_real_name;
        }

        public void setActor_real_name(String actor_real_name) {
            this.actor_real_name = actor_real_name;
        }

        /**
         * Returns the stored value as-is; an empty or null nickname is not replaced with anything.
         */
        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }
    }
}
