// Stand-in for the not-served Scrollable library: tells ScrollableLayout whether its content can
// still scroll, so the header only moves once the content has reached its end.
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {
    /** Same meaning as View.canScrollVertically: negative direction = towards the top. */
    boolean canScrollVertically(int direction);
}
