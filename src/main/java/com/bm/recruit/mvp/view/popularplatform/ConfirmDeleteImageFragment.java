package com.bm.recruit.mvp.view.popularplatform;

import com.bm.recruit.R;

/**
 * Asks whether to delete a résumé photo; answers through the same sure/cancel listener.
 */
public class ConfirmDeleteImageFragment extends BasicResumeExitFragment {

    public static ConfirmDeleteImageFragment newInstance() {
        return new ConfirmDeleteImageFragment();
    }

    /**
     * Only the text differs. Cancel stays shown because hasCancel() is inherited.
     */
    @Override
    protected CharSequence message() {
        return getString(R.string.confirm_delete_image_tip);
    }
}
