/*
 * Serves as the base for list items. It holds an item type code and a position, and its TYPE_
 * constants 0 to 5 name the codes that subclasses such as ScratchBean and TopTitle carry in
 * itemType.
 */
package com.cyverel.mixiong.sdk.base.bean.livlobby;

import java.io.Serializable;

public class TopBean  implements Serializable{
    public static final int TYPE_TITLE = 0;
    public static final int TYPE_JACKPOT = 1;
    public static final int TYPE_SCRATCH = 2;
    public static final int TYPE_DOLLMACHINE = 3;
    public static final int TYPE_POPCORN = 4;
    public static final int TYPE_PUSHCOIN = 5;

    /**
     * Defaults to 0, which equals TYPE_TITLE, so an item whose type was never set can't be told
     * apart from a title.
     */
    private int itemType;
    //顶部itemType的位置
    private int itemTypePos;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getItemTypePos() {
        return itemTypePos;
    }

    public void setItemTypePos(int itemTypePos) {
        this.itemTypePos = itemTypePos;
    }

}
