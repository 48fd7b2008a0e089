// Stand-in for the not-served DanmakuFlameMaster renderer: a collection of danmaku items.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    boolean addItem(BaseDanmaku item);

    /** The newest item, or null. */
    BaseDanmaku last();

    void clear();
}
