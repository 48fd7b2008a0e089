// Stand-in for the not-served DanmakuFlameMaster renderer: the playback clock handed to updateTimer.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
