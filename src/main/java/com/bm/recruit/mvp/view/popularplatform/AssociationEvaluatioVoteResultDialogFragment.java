package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;

/**
 * The "thanks for voting" dialog of the club contest; it works as the teacher contest's one, with
 * the same arguments (teacherId, teacherName, courseId).
 */
public class AssociationEvaluatioVoteResultDialogFragment extends TeacherEvaluatioVoteResultDialogFragment {

    /**
     * The bundle becomes the arguments as given, so it must carry the teacher dialog's keys.
     */
    public static AssociationEvaluatioVoteResultDialogFragment newInstance(Bundle bundle) {
        AssociationEvaluatioVoteResultDialogFragment fragment = new AssociationEvaluatioVoteResultDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
