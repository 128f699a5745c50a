/*
 * Holds a single data string, with no code or message.
 */
package com.bm.recruit.rxmvp.data.model;

import java.io.Serializable;

public class ResumeIntegrityModel implements Serializable {
    private String data;

    public String getData() {
        return data;
    }
}
