/*
 * Describes one machine and its product as flat fields added on top of TopBean. Setters store
 * values unchecked and getters return them, so the class enforces none of the codes listed in its
 * field comments. Ids, codes and add_time are Strings, while is_work, new_spec and equipment_type
 * are ints. By contrast, Machines holds is_work as a String.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

/**
 * house/detail
 */

public class DollMachineBean extends TopBean {
    /**
     * product_id : 1927 // 产品id
     * product_name : x超级3D 黑色游戏机
     * short_name : hhhhhhhhhhhhhhhhhhhhhhhhhhh
     * play_price : 12
     * add_time : 1499153002
     * product_image :
     * is_replace :
     * device_id : 1
     * equipment_code : 372
     * is_work : 1
     * is_normal : 0
     * live_url : rtmp://live.hkstv.hk.lxdns.com/live/hks
     * backup_url :
     * catch_url : null
     * actor_uid : 12
     * room_id : 3
     * new_spec : 1
     * equipment_type : 1
     */

    private String product_id;//产品id
    private String product_name;
    private String short_name;
    /**
     * A whole number, so a fractional price cannot be stored; it reads 0 when never set.
     */
    private int play_price;
    /**
     * Kept as text (a ten-digit number in the sample), so convert it before any numeric use.
     */
    private String add_time;
    private String product_image;
    /**
     * Kept as a String; the sample value is empty.
     */
    private String is_replace;
    private String device_id;//娃娃机id
    private String equipment_code;//设备编码
    /**
     * As an int, this reads 0 when never set, which is the same as the first listed code.
     */
    private int is_work;//是否在线 0: 下线  1: 在线  2: 维护   3: 等待开机 4故障
    /**
     * A String, so compare it against "0" or "1" as text, not as numbers.
     */
    private String is_normal;//是否正常   0正常  1 异常
    private String live_url;//直播地址
    private String backup_url;//备用地址
    /**
     * Typed as Object because the sample holds only null; test the runtime type before casting.
     */
    private Object catch_url;//回放地址
    private String actor_uid;//网易账号
    private String room_id;//房间id
    /**
     * Reads 0 when never set, which matches neither of the two listed codes.
     */
    private int new_spec;//是否是广告机    1:广告机  2:正常娃娃机
    /**
     * Also reads 0 when never set, outside both listed codes.
     */
    private  int equipment_type;//是否是视频机    1:视频机  2:照相机

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public int getPlay_price() {
        return play_price;
    }

    public void setPlay_price(int play_price) {
        this.play_price = play_price;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getProduct_image() {
        return product_image;
    }

    public void setProduct_image(String product_image) {
        this.product_image = product_image;
    }

    public String getIs_replace() {
        return is_replace;
    }

    public void setIs_replace(String is_replace) {
        this.is_replace = is_replace;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public int getIs_work() {
        return is_work;
    }

    public void setIs_work(int is_work) {
        this.is_work = is_work;
    }

    public String getIs_normal() {
        return is_normal;
    }

    public void setIs_normal(String is_normal) {
        this.is_normal = is_normal;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getBackup_url() {
        return backup_url;
    }

    public void setBackup_url(String backup_url) {
        this.backup_url = backup_url;
    }

    public Object getCatch_url() {
        return catch_url;
    }

    public void setCatch_url(Object catch_url) {
        this.catch_url = catch_url;
    }

    public String getActor_uid() {
        return actor_uid;
    }

    public void setActor_uid(String actor_uid) {
        this.actor_uid = actor_uid;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getNew_spec() {
        return new_spec;
    }

    public void setNew_spec(int new_spec) {
        this.new_spec = new_spec;
    }

    /**
     * Returns the raw int code with no mapping to a machine kind.
     */
    public int getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(int equipment_type) {
        this.equipment_type = equipment_type;
    }
}
