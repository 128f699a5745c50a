/*
 * Carries one fragment reference, held in a public field that stays reassignable after
 * construction.
 */
package com.bm.recruit.mvp.data;

import me.yokeyword.fragmentation.SupportFragment;

public class StartBrotherEvent {
    public StartBrotherEvent(SupportFragment targetFragment) {
        this.targetFragment = targetFragment;
    }
    public SupportFragment targetFragment;
}
