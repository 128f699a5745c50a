/*
 * Holds a training school's id, name, logo and a lables string, all read-only. lables stays one
 * string here and is never split.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;

public class EduTrainingSchool implements Serializable {
    private String id;
    private String lables;
    private String name;
    private String schoolLogo;

    public String getId() {
        return id;
    }

    public String getLables() {
        return lables;
    }

    public String getName() {
        return name;
    }

    public String getSchoolLogo() {
        return schoolLogo;
    }
}
