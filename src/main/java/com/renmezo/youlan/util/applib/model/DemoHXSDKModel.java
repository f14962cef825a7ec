/*
 * Concrete account store that adds group and contact lookups. Each call builds a fresh result: a
 * new empty list for disabled groups, and a new UserDao query for contacts.
 */
package com.renmezo.youlan.util.applib.model;

import android.content.Context;

import com.renmezo.youlan.dao.UserDao;
import com.renmezo.youlan.util.domian.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 本应用的聊天本地数据：好友列表存在 UserDao
 */
public class DemoHXSDKModel extends HXSDKModel {

    public DemoHXSDKModel(Context context) {
        super(context);
    }

    /**
     * 屏蔽了消息的群，未设置时为空列表
     */
    public List<String> getDisabledGroups() {
        return new ArrayList<>();
    }

    public Map<String, User> getContactList() {
        return new UserDao(context).getContactList();
    }
}
