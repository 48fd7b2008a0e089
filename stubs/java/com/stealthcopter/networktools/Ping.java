// Stand-in for the not-served AndroidNetworkTools library: checks that a host is reachable by timing
// a TCP connect to its port 80, repeated the set number of times with the set pause in between, on
// its own background thread. The listener gets every result and finally the totals (both on that
// thread). The name is resolved on that thread too, at each ping.
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.ping.PingResult;
import com.stealthcopter.networktools.ping.PingStats;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

public class Ping {
    private static final int PORT = 80;
    private final String mAddress;
    private int mTimeOutMillis = 1000, mTimes = 1, mDelayMillis = 1000;
    private volatile boolean mCancelled;

    public interface PingListener {
        void onResult(PingResult pingResult);

        void onFinished(PingStats pingStats);
    }

    private Ping(String address) {
        mAddress = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        mTimeOutMillis = timeOutMillis;
        return this;
    }

    public Ping setTimes(int times) {
        mTimes = times;
        return this;
    }

    public Ping setDelayMillis(int delayMillis) {
        mDelayMillis = delayMillis;
        return this;
    }

    /** Stops the series after the ping in progress. */
    public void cancel() {
        mCancelled = true;
    }

    public Ping doPing(final PingListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int pings = 0, lost = 0;
                float total = 0;
                while (pings < mTimes && !mCancelled) {
                    if (pings > 0) {
                        try {
                            Thread.sleep(mDelayMillis);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                    float time = pingOnce();
                    pings++;
                    if (time < 0) lost++;
                    else total += time;
                    listener.onResult(new PingResult(time >= 0, Math.max(time, 0)));
                }
                listener.onFinished(new PingStats(mAddress, pings, lost, pings > lost ? total / (pings - lost) : 0));
            }
        }, "Ping").start();
        return this;
    }

    /** Round trip time of one connect in ms, or -1 if the host could not be reached in time. */
    private float pingOnce() {
        Socket socket = new Socket();
        try {
            InetAddress address = InetAddress.getByName(mAddress);
            long start = System.nanoTime();
            socket.connect(new InetSocketAddress(address, PORT), mTimeOutMillis);
            return (System.nanoTime() - start) / 1e6f;
        } catch (IOException e) {
            return -1;
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
