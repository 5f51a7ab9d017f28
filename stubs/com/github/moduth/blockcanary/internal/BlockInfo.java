package com.github.moduth.blockcanary.internal;

/**
 * Stand-in for BlockCanary's record of one main-thread block: how long it took and the message that
 * was dispatched.
 */
public class BlockInfo {
    public final long timeCost;
    public final String message;

    public BlockInfo(long timeCost, String message) {
        this.timeCost = timeCost;
        this.message = message;
    }

    @Override
    public String toString() {
        return "block " + timeCost + " ms: " + message;
    }
}
