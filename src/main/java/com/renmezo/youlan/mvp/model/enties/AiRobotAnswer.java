/*
 * Serializable holder of an option text, an id, a nested question id and a check flag. Only check
 * has a setter, and it has no getter in this class.
 */
package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AiRobotAnswer implements Serializable {
    private boolean check;
    private String optionText;
    private QuestionBean question;
    private String id;

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOptionText() {
        return optionText;
    }

    public QuestionBean getQuestion() {
        return question;
    }

    public String getId() {
        return id;
    }

    public static class QuestionBean implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
