/*
 * Extends TopBean with a title string and a topTitleType code. Its five negative constants are the
 * negatives of TYPE_JACKPOT to TYPE_PUSHCOIN (1 to 5), so they never collide with the 0 to 5 item
 * types; for example, TYPE_SCRATCH is 2 and MORE_SCRATCH is -2.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

public class TopTitle extends TopBean {
    private String topTitle;
    public static final int MORE_JACKPOT = -1;
    public static final int MORE_SCRATCH = -2;
    public static final int MOEW_DOLLMACHINE = -3;
    public static final int MOEW_POPCORN = -4;
    public static final int MOEW_PUSHCOIN = -5;
    /**
     * Defaults to 0, which matches none of the five negative constants.
     */
    private int topTitleType;

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public int getTopTitleType() {
        return topTitleType;
    }

    public void setTopTitleType(int topTitleType) {
        this.topTitleType = topTitleType;
    }


    /**
     * Prints only topTitle and topTitleType; the inherited itemType and itemTypePos are not
     * included.
     */
    @Override
    public String toString() {
        return "TopTitle{" +
                "topTitle='" + topTitle + '\'' +
                ", topTitleType=" + topTitleType +
                '}';
    }
}
