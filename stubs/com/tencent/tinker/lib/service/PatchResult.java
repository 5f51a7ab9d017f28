package com.tencent.tinker.lib.service;

/**
 * Stand-in for Tinker's patch result (hot patching is not served): whether a patch was applied.
 */
public class PatchResult {
    public boolean isSuccess;
}
