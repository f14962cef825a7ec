/*
 * Receives one crash record to deliver, reporting failure as ClogDispatchException.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

public interface BocopClogDispatcher {
    void dispatch(CrachInfo logInfo) throws ClogDispatchException;
}
