package com.bm.recruit.util.ftp;

/**
 * A listener for receiving task events. All callbacks do nothing by default.
 */
public class AbTaskListener {

    /**
     * Update callback.
     */
    public void update() {}
    
    /**
     * Progress callback.
     *
     * @param values The values indicating progress.
     */
    public void onProgressUpdate(Integer... values) {
    }
    
    /**
     * Result callback.
     */
    public void get() {
    }
    
}
