package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

import android.content.Context;

import com.evvinia.sdk.youlan.bocsoft.ofa.clog.core.impl.BClogManagerFileImpl;

public class BocopClogManagerFactory {
    private static BocopClogManager defaultManager;

    /**
     * Builds one file-based manager lazily under the class lock. Only the first call's Context is
     * used; later calls return the same instance.
     */
    public synchronized static BocopClogManager getDefaultAppCLogManager(Context context){
        if (defaultManager == null) {
            defaultManager = new BClogManagerFileImpl(context);
        }
        return defaultManager;
    }
}
