package com.bm.recruit.mvp.view.interfaceview;

import com.bm.recruit.mvp.base.lce.MvpLceView;
import com.bm.recruit.mvp.model.enties.GroupGam;

/**
 * A screen that HomeGroupPresenter loads group data into.
 */
public interface HomeGroupView extends MvpLceView<GroupGam> {

    /**
     * Asks the screen to load group data with the given request values.
     */
    void getData(String... params);
}
