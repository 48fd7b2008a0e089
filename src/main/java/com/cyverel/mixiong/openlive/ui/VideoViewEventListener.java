/*
 * Defines a single callback for reporting a double click on a view together with the item bound to
 * it.
 */
package com.cyverel.mixiong.openlive.ui;

import android.view.View;

public interface VideoViewEventListener {

    void onItemDoubleClick(View v, Object item);
}
