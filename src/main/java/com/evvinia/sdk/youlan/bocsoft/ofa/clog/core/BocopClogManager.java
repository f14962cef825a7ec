/*
 * Declares storage for crash records: load all, by time range or by id; delete one, by range or
 * all; dispatch a record; and manage dispatchers.
 */
package com.evvinia.sdk.youlan.bocsoft.ofa.clog.core;

import java.util.List;

public interface BocopClogManager {
    List<CrachInfo> loadAll();

    List<CrachInfo> loadByTime(long start, long end);

    CrachInfo loadById(String id);

    boolean delete(CrachInfo logInfo);

    void deleteByTime(long start, long end);

    void deleteAll();

    CrachInfo dispatch(CrachInfo logInfo) throws ClogDispatchException;

    void registerDispatcher(BocopClogDispatcher dispatcher);

    void removeDispatcher(BocopClogDispatcher dispatcher);
}
