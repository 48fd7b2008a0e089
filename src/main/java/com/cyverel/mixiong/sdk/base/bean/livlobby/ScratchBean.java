/*
 * Adds seven item values to TopBean's itemType and itemTypePos and inherits Serializable from it,
 * so an instance can be handled through a TopBean reference alongside TopTitle and told apart by
 * itemType. itemType stays 0, equal to TYPE_TITLE, unless the creator sets it.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

public class ScratchBean extends TopBean {

    private String device_id;
    private String title;
    /**
     * An int here, unlike RoomListBean's double, so a fractional price cannot be held; assigning a
     * double needs a cast that drops the fraction, e.g. 2.9 becomes 2.
     */
    private int play_price;
    private String room_image;
    private String actor_uid;
    private String room_id;
    private int new_spec;

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlay_price() {
        return play_price;
    }

    public void setPlay_price(int play_price) {
        this.play_price = play_price;
    }

    public String getRoom_image() {
        return room_image;
    }

    public void setRoom_image(String room_image) {
        this.room_image = room_image;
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
     * Prints only this class's own fields, so itemType and itemTypePos from TopBean are left out
     * of the output.
     */
    @Override
    public String toString() {
        return "ListBeanX{" +
                "device_id='" + device_id + '\'' +
                ", title='" + title + '\'' +
                ", play_price=" + play_price +
                ", room_image='" + room_image + '\'' +
                ", actor_uid='" + actor_uid + '\'' +
                ", room_id='" + room_id + '\'' +
                ", new_spec='" + new_spec + '\'' +
                '}';
    }
}
