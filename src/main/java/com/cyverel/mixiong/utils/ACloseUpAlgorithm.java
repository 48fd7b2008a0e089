/*
 * Supplies the scroll targets a ScrollableLayout settles on: after a fling it goes to 0 when isTop
 * is set, else to minY; when idle it goes to maxY when isTop is set, else to 0.
 */
package com.cyverel.mixiong.utils;

import ru.noties.scrollable.CloseUpAlgorithm;
import ru.noties.scrollable.ScrollableLayout;

public class ACloseUpAlgorithm implements CloseUpAlgorithm {

    @Override
    public int getFlingFinalY(ScrollableLayout scrollableLayout, boolean isTop, int velocityY, int maxY, int minY) {
        if (isTop) {
            return 0;
        } else {
            return minY;
        }
    }

    @Override
    public int getIdleFinalY(ScrollableLayout scrollableLayout, int scrollY, int maxY, boolean isTop) {
        if (isTop) {
            return maxY;
        } else {
            return 0;
        }
    }
}
