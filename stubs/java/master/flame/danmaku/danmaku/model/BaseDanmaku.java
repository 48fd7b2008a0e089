// Stand-in for the not-served DanmakuFlameMaster renderer: one danmaku item with the fields the app
// sets and the measured size.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public final int type;
    public CharSequence text;
    public int padding;
    public float textSize;
    public int textColor;
    public int borderColor;
    public float paintWidth;
    public float paintHeight;
    private long time;

    public BaseDanmaku(int type) { this.type = type; }

    public void setTime(long time) { this.time = time; }
}
