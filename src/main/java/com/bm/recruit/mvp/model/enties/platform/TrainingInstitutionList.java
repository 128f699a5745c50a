/*
 * Holds a list of TrainingInstitutionData items under data, returned as stored and null when
 * unset.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class TrainingInstitutionList implements Serializable {
    private List<TrainingInstitutionData> data;

    public List<TrainingInstitutionData> getData() {
        return data;
    }
}
