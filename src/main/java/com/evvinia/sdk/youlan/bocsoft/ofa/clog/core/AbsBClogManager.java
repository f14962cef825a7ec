/*
 * Holds the dispatcher list shared by crash-log managers and leaves loading, deleting and
 * dispatching of records to subclasses.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsBClogManager implements BocopClogManager {

    protected List<BocopClogDispatcher> mDispatchers = new ArrayList<BocopClogDispatcher>();

    @Override
    public void registerDispatcher(BocopClogDispatcher dispatcher) {
        // Uses equals, so registering the same dispatcher twice keeps one entry; removing an
        // unregistered one does nothing.
        if (!mDispatchers.contains(dispatcher)) {
            mDispatchers.add(dispatcher);
        }
    }

    @Override
    public void removeDispatcher(BocopClogDispatcher dispatcher) {
        mDispatchers.remove(dispatcher);
    }
}
