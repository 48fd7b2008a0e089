// Stand-in for the not-served Scrollable library: receives what is left of a fling once the header
// of a ScrollableLayout is fully scrolled away, so the content can carry the motion on.
package ru.noties.scrollable;

public interface OnFlingOverListener {
    /** y = remaining scroll distance in px (positive = further down the content), duration in ms. */
    void onFlingOver(int y, long duration);
}
