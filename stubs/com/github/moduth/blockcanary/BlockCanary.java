package com.github.moduth.blockcanary;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Printer;

import com.github.moduth.blockcanary.internal.BlockInfo;

/**
 * Stand-in for BlockCanary (not served): times each message the main looper dispatches and hands
 * those slower than the context's threshold to BlockCanaryContext.onBlock.
 */
public class BlockCanary {
    private final Context context;
    private final BlockCanaryContext blockContext;

    private BlockCanary(Context context, BlockCanaryContext blockContext) {
        this.context = context;
        this.blockContext = blockContext;
    }

    public static BlockCanary install(Context context, BlockCanaryContext blockCanaryContext) {
        return new BlockCanary(context, blockCanaryContext);
    }

    public void start() {
        Looper.getMainLooper().setMessageLogging(new Printer() {
            private long start = -1;
            private String message;

            // The looper prints once before and once after each message.
            @Override
            public void println(String x) {
                if (start < 0) {
                    start = SystemClock.uptimeMillis();
                    message = x;
                    return;
                }
                long cost = SystemClock.uptimeMillis() - start;
                start = -1;
                if (cost > blockContext.provideBlockThreshold()) {
                    blockContext.onBlock(context, new BlockInfo(cost, message));
                }
            }
        });
    }
}
