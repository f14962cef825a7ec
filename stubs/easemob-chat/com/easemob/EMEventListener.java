// Stand-in for the older chat SDK's (easemob 2.x) EMEventListener.
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
