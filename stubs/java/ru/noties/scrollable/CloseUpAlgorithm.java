// Stand-in for the not-served Scrollable library: decides where the header of a ScrollableLayout
// comes to rest. Scroll y runs from 0 (header fully shown) to maxY (header scrolled away).
package ru.noties.scrollable;

public interface CloseUpAlgorithm {
    /**
     * After a fling. isExpanding = the fling moves towards the header (finger going down);
     * velocityY > 0 when it moves towards the content; minY is 0, maxY the header height.
     */
    int getFlingFinalY(ScrollableLayout layout, boolean isExpanding, int velocityY, int minY, int maxY);

    /** After a drag ends without a fling. isMostlyClosed = more than half of the header is scrolled away. */
    int getIdleFinalY(ScrollableLayout layout, int currentY, int maxY, boolean isMostlyClosed);
}
