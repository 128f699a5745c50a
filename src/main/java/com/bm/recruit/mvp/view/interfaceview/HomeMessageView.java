package com.bm.recruit.mvp.view.interfaceview;

import com.bm.recruit.mvp.base.lce.MvpLceView;

import org.json.JSONObject;

/**
 * A message screen that HomeMessagePresenter reports to.
 */
public interface HomeMessageView extends MvpLceView<JSONObject> {

    /**
     * Asks the screen to load its messages; results arrive as a JSONObject.
     */
    void getMessage();
}
