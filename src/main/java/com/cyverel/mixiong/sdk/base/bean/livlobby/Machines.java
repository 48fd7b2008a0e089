/*
 * Describes one entry of the machine list as flat fields: product, price, claw status, equipment
 * ids and stream addresses. Almost every field is a String, even numeric codes such as is_work and
 * star_num. play_price is the only int and catch_url the only Object. Setters store values
 * unchecked, so the codes listed in the field comments are not enforced. The comments equate
 * actor_uid with equipment_code and room_id with equipment_no, but nothing keeps either pair in
 * step.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

/**
 * 娃娃机列表
 */
public class Machines implements Serializable {
    /**
     * id : 69 设备
     * product_name : 《晓衿tag小风2，5cm麋鹿公仔》
     * short_name : 晓衿tag小风2，5cm麋鹿公仔《晓衿tag小风2，5cm麋鹿公仔《晓衿tag小风2，5cm麋鹿公仔
     * product_code : HCL-001268
     * play_price : 10
     * percent : 30%
     * status : 下轮强爪
     * add_time : 2017-08-01
     * product_image :
     * is_replace : null
     * star_num : 1
     * type : 1 直播机  2 视频机
     * equipment_id : 1 设备id
     * equipment_no : 3
     * equipment_code : 483 设备编码/房间号
     * is_work : 1
     * is_normal : null
     * live_url : rtmp://live.hkstv.hk.lxdns.com/live/hks
     * backup_url :
     * catch_url : null
     * equipment_type : 1 直播机  2 视频机
     * actor_uid : uid
     * room_id : 3
     */

    private String id;//娃娃机id
    private String product_name;//产品名称
    private String short_name;//产品短名称
    private String product_code;//设备编号
    /**
     * Whole coins only, so a fractional price cannot be stored; it reads 0 when never set.
     */
    private int play_price;//单次游戏价格
    /**
     * Text that includes a percent sign, e.g. "30%" in the sample; strip the sign before parsing,
     * which gives 30.
     */
    private String percent;//强爪概率
    private String status;//强爪状态  下轮强爪/请勿投币
    private String add_time;//添加时间
    private String product_image;//图片
    /**
     * Kept as text, so the -1 code must be compared as the string "-1". The sample value is null.
     */
    private String is_replace;//换货(-1 换过 ,0 未换，1 想换)
    /**
     * A String, so the 1-5 range is not checked; parse it before comparing.
     */
    private String star_num;//星级1-5
    /**
     * type and equipment_type list the same codes but are set independently, and nothing keeps
     * them equal.
     */
    private String type;//  1 直播机  2 视频机
    private String equipment_id;//  设备id
    private String equipment_no;//舱号
    private String equipment_code;//设备编码/房间号
    /**
     * A String, unlike the int is_work in DollMachineBean, so compare it with "1" rather than 1.
     */
    private String is_work;//是否在线 0: 下线  1: 在线  2: 维护   3: 等待开机 4故障
    private String is_normal;//是否正常   0正常  1 异常
    private String live_url;//直播地址
    private String backup_url;//备用地址
    /**
     * Typed as Object because the sample holds only null; test the runtime type before casting.
     */
    private Object catch_url;//回放地址
    private String equipment_type;//  1 直播机  2 视频机
    private String actor_uid;//等同于equipment_code  房间号
    private String room_id;//等同于equipment_no

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public int getPlay_price() {
        return play_price;
    }

    public void setPlay_price(int play_price) {
        this.play_price = play_price;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getEquipment_no() {
        return equipment_no;
    }

    public void setEquipment_no(String equipment_no) {
        this.equipment_no = equipment_no;
    }

    public String getEquipment_code() {
        return equipment_code;
    }

    public void setEquipment_code(String equipment_code) {
        this.equipment_code = equipment_code;
    }

    public String getIs_work() {
        return is_work;
    }

    public void setIs_work(String is_work) {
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

    /**
     * Returns the raw text code with no mapping to a machine kind.
     */
    public String getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(String equipment_type) {
        this.equipment_type = equipment_type;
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

    /**
     * Stores room_id alone; equipment_no is not updated along with it.
     */
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
