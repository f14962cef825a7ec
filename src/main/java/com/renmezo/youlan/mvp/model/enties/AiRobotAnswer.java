package com.renmezo.youlan.mvp.model.enties;

import java.io.Serializable;

public class AiRobotAnswer implements Serializable {
    private boolean check;
    private String optionText;

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getOptionText() {
        return optionText;
    }
}
