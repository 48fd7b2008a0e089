/*
 * Serializable pair of element amounts, the withdrawable one and the one that did not pass review,
 * each kept as an unparsed String.
 */
package com.cyverel.mixiong.sdk.element;

import java.io.Serializable;

public class ElementTake implements Serializable {
    /**
     * element : 382468
     * element_unreceived : 2
     */

    //可提现元素值
    private String element;
    //未通过审核的元素值
    private String element_unreceived;

    public String getElement() {
        return element;
    }

    /**
     * Stored as given; callers must parse the value before comparing amounts.
     */
    public void setElement(String element) {
        this.element = element;
    }

    public String getElement_unreceived() {
        return element_unreceived;
    }

    public void setElement_unreceived(String element_unreceived) {
        this.element_unreceived = element_unreceived;
    }

    /**
     * Prints both fields quoted, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ElementTake{" +
                "element='" + element + '\'' +
                ", element_unreceived='" + element_unreceived + '\'' +
                '}';
    }
}
