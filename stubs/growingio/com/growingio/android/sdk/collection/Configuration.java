// Stand-in for GrowingIO's start-up Configuration (com.growingio.android.sdk.collection): keeps
// the options the app sets; nothing is collected.
package com.growingio.android.sdk.collection;

/**
 * GrowingIO keeps this object but reads none of its options, so setting them changes nothing.
 */
public class Configuration {
    boolean debugMode;
    boolean mutiprocess;
    boolean multiProcessCircle;
    boolean pushTrack;
    boolean trackAllFragments;

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setMutiprocess(boolean mutiprocess) {
        this.mutiprocess = mutiprocess;
        return this;
    }

    public Configuration supportMultiProcessCircle(boolean support) {
        this.multiProcessCircle = support;
        return this;
    }

    public Configuration enablePushTrack() {
        this.pushTrack = true;
        return this;
    }

    public Configuration trackAllFragments() {
        this.trackAllFragments = true;
        return this;
    }
}
