/*
 * Converts a crash record to text and back, failing with TransformerException.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

import javax.xml.transform.TransformerException;

public interface ClogTransformator {
    CrachInfo transform(String content) throws TransformerException;

    String transform(CrachInfo info) throws TransformerException;
}
