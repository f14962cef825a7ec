/*
 * Checked exception for a crash record that could not be dispatched. Each constructor passes its
 * arguments to Exception.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

public class ClogDispatchException extends Exception {

    public ClogDispatchException() {
    }

    public ClogDispatchException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public ClogDispatchException(String detailMessage) {
        super(detailMessage);
    }

    public ClogDispatchException(Throwable throwable) {
        super(throwable);
    }
}
