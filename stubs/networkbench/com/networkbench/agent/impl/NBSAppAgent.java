// Stand-in for the Tingyun (networkbench) app agent: its tracer calls pass through; nothing is
// measured or sent.
package com.networkbench.agent.impl;

public class NBSAppAgent {

    public static void endTracer(String name) {
    }
}
