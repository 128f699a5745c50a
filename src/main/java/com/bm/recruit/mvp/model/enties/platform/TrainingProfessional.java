/*
 * Public fields holding a message, a status and a list of TrainingInfo entries.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.util.List;

public class TrainingProfessional {


    public String msg;
    public String status;
    public List<TrainingInfo> data;

}
