// Stand-in for the not-served DanmakuFlameMaster renderer: the playback clock (current time in ms).
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;
}
