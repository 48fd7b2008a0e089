/*
 * Describes which external accounts are linked to a user, with one nested holder per provider and
 * a top-level flag. Each holder has its own id and link flag. The three nested classes have the
 * same two fields and accessors but are separate types, so code that reads them has to handle each
 * provider on its own. The nested classes are Serializable too, which Java serialization needs
 * because the outer object holds references to them.
 */
package com.cyverel.mixiong.sdk.base.bean.ucenter;

import java.io.Serializable;

public class BindedOpenUserBean implements Serializable {
    /**
     * wechat : {"open_user_id":...,"is_binded":1}
     * qq : {"open_user_id":null,"is_binded":0}
     * weibo : {"open_user_id":...,"is_binded":1}
     * is_binded : 1
     */

    private WechatBean wechat;
    /**
     * The sample above shows this provider with a null id and a flag of 0, so check the flag or
     * test for null before using the id.
     */
    private QqBean qq;
    private WeiboBean weibo;
    /**
     * Stored on its own and not derived from the three nested flags; nothing here keeps them in
     * step.
     */
    private int is_binded;

    public WechatBean getWechat() {
        return wechat;
    }

    public void setWechat(WechatBean wechat) {
        this.wechat = wechat;
    }

    public QqBean getQq() {
        return qq;
    }

    public void setQq(QqBean qq) {
        this.qq = qq;
    }

    public WeiboBean getWeibo() {
        return weibo;
    }

    public void setWeibo(WeiboBean weibo) {
        this.weibo = weibo;
    }

    public int getIs_binded() {
        return is_binded;
    }

    public void setIs_binded(int is_binded) {
        this.is_binded = is_binded;
    }

    public static class WechatBean implements Serializable {
        /**
         * is_binded : 1
         */

        private String open_user_id;
        /**
         * The samples show only the values 0 and 1 for this flag.
         */
        private int is_binded;

        public String getOpen_user_id() {
            return open_user_id;
        }

        public void setOpen_user_id(String open_user_id) {
            this.open_user_id = open_user_id;
        }

        public int getIs_binded() {
            return is_binded;
        }

        public void setIs_binded(int is_binded) {
            this.is_binded = is_binded;
        }
    }

    public static class QqBean implements Serializable {
        /**
         * open_user_id : null
         * is_binded : 0
         */

        private String open_user_id;
        private int is_binded;

        public String getOpen_user_id() {
            return open_user_id;
        }

        public void setOpen_user_id(String open_user_id) {
            this.open_user_id = open_user_id;
        }

        public int getIs_binded() {
            return is_binded;
        }

        public void setIs_binded(int is_binded) {
            this.is_binded = is_binded;
        }
    }

    public static class WeiboBean implements Serializable {
        /**
         * is_binded : 1
         */

        private String open_user_id;
        private int is_binded;

        public String getOpen_user_id() {
            return open_user_id;
        }

        public void setOpen_user_id(String open_user_id) {
            this.open_user_id = open_user_id;
        }

        public int getIs_binded() {
            return is_binded;
        }

        public void setIs_binded(int is_binded) {
            this.is_binded = is_binded;
        }
    }
}
