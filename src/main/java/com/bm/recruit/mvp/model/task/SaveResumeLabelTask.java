package com.bm.recruit.mvp.model.task;

import android.content.Context;
import android.net.Uri;

import com.android.volley.Request;
import com.bm.recruit.mvp.model.enties.userresume.ResumeSkillWorkExpRelAll;

/**
 * Saves a skill name on the resume (POST) and answers with the skill's record.
 */
public class SaveResumeLabelTask extends JoneBaseRequestTask<ResumeSkillWorkExpRelAll> {

    /**
     * Every instance uses the tag "saveResumeLabel", so anything cancelling by that tag reaches
     * all pending saves.
     */
    public SaveResumeLabelTask(Context context, Uri.Builder builder) {
        super(context, builder, "saveResumeLabel", Request.Method.POST, ResumeSkillWorkExpRelAll.class);
    }
}
