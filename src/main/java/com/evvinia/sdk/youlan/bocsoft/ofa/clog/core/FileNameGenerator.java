/*
 * Names a file for a crash record and checks a name.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

public interface FileNameGenerator {
    String generate(CrachInfo loginfo);

    boolean verify(String filename);
}
