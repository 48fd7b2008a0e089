// Stand-in for the not-served AndroidNetworkTools library: the outcome of one ping.
package com.stealthcopter.networktools.ping;

public class PingResult {
    private final boolean mReachable;
    private final float mTimeTaken;

    public PingResult(boolean reachable, float timeTaken) {
        mReachable = reachable;
        mTimeTaken = timeTaken;
    }

    /** Round trip time in ms; 0 when the host did not answer within the timeout. */
    public float getTimeTaken() {
        return mTimeTaken;
    }

    @Override
    public String toString() {
        return "PingResult{reachable=" + mReachable + ", timeTaken=" + mTimeTaken + "}";
    }
}
