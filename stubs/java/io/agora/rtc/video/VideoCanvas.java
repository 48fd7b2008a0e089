// Stand-in for the not-served Agora RTC engine's VideoCanvas: the view, render mode and uid a video
// is set up with (the stand-in engine shows no video).
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {
    public static final int RENDER_MODE_HIDDEN = 1;

    public VideoCanvas(View view, int renderMode, int uid) {}
}
