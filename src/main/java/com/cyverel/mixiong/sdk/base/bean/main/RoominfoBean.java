/*
 * Holds one room record as a flat set of fields, each read and written through a matching getter
 * and setter with no checks, conversion or copying. Field names are snake_case and kept exactly as
 * they stand, so anything that binds keys to fields by reflection depends on these spellings. Most
 * values are strings, even numeric-looking ones such as price, percent and star_num. A few are
 * primitive int, and three are untyped Object.
 */
package com.cyverel.mixiong.sdk.base.bean.main;

/**
 * Does not implement Serializable, unlike several beans in these packages, so passing an instance
 * to ObjectOutputStream throws NotSerializableException.
 */
public class RoominfoBean {

    private String id;
    private String actor_id;
    private String actor_uid;
    private String type;
    private String live_url;
    private String actor_avatar;
    /**
     * Declared as Object rather than String, so it holds whatever value the filler puts there;
     * callers must check its runtime type with instanceof before casting.
     */
    private Object room_main_image;
    /**
     * Same untyped Object handling as room_main_image; a null here cannot be told apart from a
     * value that was never set.
     */
    private Object room_rest_image;
    private String actor_nickname;
    private String actor_real_name;
    private String sex;
    private String product_id;
    private String product_name;
    private String short_name;
    /**
     * Primitive int, so an unset play_price reads as 0 and cannot be told from a real zero; the
     * String price field below is separate and must be parsed before any arithmetic.
     */
    private int play_price;
    private String add_time;
    private String product_image;
    private String is_replace;
    private String device_id;
    private String equipment_code;
    /**
     * is_work is an int while is_replace and is_normal are Strings, so is_work compares with == on
     * a number but the String flags must use equals, since == on String compares references.
     */
    private int is_work;
    private String is_normal;
    private String backup_url;
    /**
     * Third Object-typed field; the same instanceof check applies before use.
     */
    private Object catch_url;
    /**
     * Kept apart from id; both are plain strings, and neither setter links or checks one against
     * the other.
     */
    private String room_id;
    /**
     * Primitive int that reads 0 until set; PopCornBean declares a field of the same name and
     * type.
     */
    private int new_spec;
    private String equipment_type;
    private String product_code;
    /**
     * price and percent are text, so parse them before math: Double.parseDouble("12.5") gives
     * 12.5, a non-numeric string throws NumberFormatException, and null throws
     * NullPointerException.
     */
    private String price;
    private String percent;
    private String status;
    private String weak_stress_fail;
    private String star_num;
    private String sort;
    private String settop;
    /**
     * sort, settop and sorttime are strings, so ordering by them compares text:
     * "10".compareTo("9") is negative, placing 10 before 9 unless the values are parsed to numbers
     * first.
     */
    private String sorttime;
    private String equipment_id;
    private String equipment_no;

    /**
     * Getters return the stored reference itself and setters store the argument as given, null
     * included; nothing in this class trims, validates or copies.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getActor_id() {
        return actor_id;
    }

    public void setActor_id(String actor_id) {
        this.actor_id = actor_id;
    }

    public String getActor_uid() {
        return actor_uid;
    }

    public void setActor_uid(String actor_uid) {
        this.actor_uid = actor_uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLive_url() {
        return live_url;
    }

    public void setLive_url(String live_url) {
        this.live_url = live_url;
    }

    public String getActor_avatar() {
        return actor_avatar;
    }

    public void setActor_avatar(String actor_avatar) {
        this.actor_avatar = actor_avatar;
    }

    public Object getRoom_main_image() {
        return room_main_image;
    }

    public void setRoom_main_image(Object room_main_image) {
        this.room_main_image = room_main_image;
    }

    public Object getRoom_rest_image() {
        return room_rest_image;
    }

    public void setRoom_rest_image(Object room_rest_image) {
        this.room_rest_image = room_rest_image;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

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

    public String getEquipment_type() {
        return equipment_type;
    }

    public void setEquipment_type(String equipment_type) {
        this.equipment_type = equipment_type;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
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

    public String getWeak_stress_fail() {
        return weak_stress_fail;
    }

    public void setWeak_stress_fail(String weak_stress_fail) {
        this.weak_stress_fail = weak_stress_fail;
    }

    public String getStar_num() {
        return star_num;
    }

    public void setStar_num(String star_num) {
        this.star_num = star_num;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSettop() {
        return settop;
    }

    public void setSettop(String settop) {
        this.settop = settop;
    }

    public String getSorttime() {
        return sorttime;
    }

    public void setSorttime(String sorttime) {
        this.sorttime = sorttime;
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
}
