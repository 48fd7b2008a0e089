// Stand-in for the not-served AndroidNetworkTools library: the totals of a finished series of pings.
package com.stealthcopter.networktools.ping;

public class PingStats {
    private final String mAddress;
    private final int mPings, mLost;
    private final float mAverageTimeTaken;

    public PingStats(String address, int pings, int lost, float averageTimeTaken) {
        mAddress = address;
        mPings = pings;
        mLost = lost;
        mAverageTimeTaken = averageTimeTaken;
    }

    @Override
    public String toString() {
        return "PingStats{address=" + mAddress + ", pings=" + mPings + ", lost=" + mLost + ", averageTimeTaken=" + mAverageTimeTaken + "}";
    }
}
