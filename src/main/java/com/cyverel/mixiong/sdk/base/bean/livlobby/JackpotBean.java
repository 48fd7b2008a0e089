/*
 * Carries one jackpot entry: an int id, a title, a normal cover image and a wide cover image, on
 * top of what TopBean holds. Every value is stored and returned unchanged.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

/**
 * One jackpot of CombatBean and CompRecommBean.top_jackpot; itemType comes from TopBean.
 */
public class JackpotBean extends TopBean {

    /**
     * An int has no null, so a missing id reads as 0 and cannot be told apart from a real 0.
     */
    private int jackpot_id;
    private String title;
    private String cover_image;
    private String wide_cover_image;

    public int getJackpot_id() {
        return jackpot_id;
    }

    public void setJackpot_id(int jackpot_id) {
        this.jackpot_id = jackpot_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getWide_cover_image() {
        return wide_cover_image;
    }

    public void setWide_cover_image(String wide_cover_image) {
        this.wide_cover_image = wide_cover_image;
    }
}
