/*
 * One city in an indexed list, indexed by its name.
 */
package com.tellerel.type2_location.view.Bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 城市列表的一项, 按名字(nick)索引
 */
public class UserEntity implements IndexableEntity {
    private String nick;
    private String id;
    private String pinyin;

    public UserEntity(String nick, String id) {
        this.nick = nick;
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // The index setter overwrites nick itself, so afterwards getNick returns the same new
        // value as getFieldIndexBy.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
