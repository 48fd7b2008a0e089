// Stand-in for the not-served DanmakuFlameMaster renderer: one danmaku item with the fields the app
// sets and the measured size.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public int borderColor;
    public float paintWidth;
    public float paintHeight;
    private long time;

    public void setTime(long time) { this.time = time; }
}
