/*
 * Reply with an int code, a message and a Data holding lists of teacher and school names.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class TeacherSearchAll {

    public int code;
    public Data data;
    public String msg;

    public static class Data {
        public List<String> teacher;
        public List<String> school;
    }
}
