/*
 * Reply carrying status, message and a list of TrainingInfo items.
 */
package com.renmezo.youlan.mvp.model.enties.platform;

import java.util.List;

public class TrainingProfessional {

    public String status;
    public String msg;
    public List<TrainingInfo> data;

}
