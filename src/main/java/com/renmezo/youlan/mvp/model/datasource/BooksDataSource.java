/*
 * Checks a name and password pair against fixed values when run as a Task, returning a success
 * Data carrying a new User or a failure Data with a message; no progress is sent and cancellation
 * does nothing.
 */
package com.renmezo.youlan.mvp.model.datasource;

import com.renmezo.youlan.mvp.task.Data;
import com.renmezo.youlan.mvp.task.ProgressSender;
import com.renmezo.youlan.mvp.task.Task;
import com.renmezo.youlan.util.domian.User;

public class BooksDataSource implements Task<User, String> {

    private String name;
    private String password;

    public BooksDataSource(String name,String password) {
       this.name=name;
       this.password=password;
    }

    @Override
    public Data<User, String> execute(ProgressSender progressSender) throws Exception {
        // Both fields are dereferenced, so a null name or password throws NullPointerException
        // instead of producing a failure result.
        if (name.equals("aaa")&&password.equals("111")){
            return Data.madeSuccess(new User("1"));
        }else {
            return Data.madeFail("用户名或者密码不正确");
        }
    }

    @Override
    public void cancle() {

    }
}
