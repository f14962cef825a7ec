// Stand-in for the Umeng share SDK's global Config (com.umeng.socialize).
package com.umeng.socialize;

public class Config {
    /** Whether a share to a missing app opens its app-store page first. */
    public static boolean isJumptoAppStore = false;
}
