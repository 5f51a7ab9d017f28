package com.tinkerpatch.sdk;

/**
 * Stand-in for the TinkerPatch client (hot patching is not served here): there is no patch
 * server, so a fetch finds no patch and changes nothing.
 */
public class TinkerPatch {
    private static final TinkerPatch INSTANCE = new TinkerPatch();

    public static TinkerPatch with() {
        return INSTANCE;
    }

    public TinkerPatch fetchPatchUpdate(boolean immediately) {
        return this;
    }
}
