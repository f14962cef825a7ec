/*
 * Implements IAsyncTask as a no-op, sending nothing through either sender.
 */
package com.renmezo.youlan.mvp.model.task;

import com.renmezo.youlan.mvp.RequestHandle;
import com.renmezo.youlan.mvp.task.IAsyncTask;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.ResponseSender;

public class TestTask implements IAsyncTask<Object, Object> {

    @Override
    public RequestHandle execute(
            ResponseSender<Object, Object> sender, ProgressSender progressSender)
            throws Exception {
        // The returned handle is null, so callers must not use it unchecked.
        return null;
    }

}
