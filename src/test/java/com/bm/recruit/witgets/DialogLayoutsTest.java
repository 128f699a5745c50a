/*
 * For each pair in the table, builds the dialog by reflection on one Robolectric activity and
 * shows it. It then resolves the id name to a resource id and asserts that the shown dialog holds
 * that view. Each dialog is dismissed before the next one is built.
 */
package com.bm.recruit.witgets;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Each dialog builds its layout in its constructor and registers clicks on the ids below; a layout
// that lost one of them leaves the dialog without its button.
@RunWith(RobolectricTestRunner.class)
public class DialogLayoutsTest {
    /**
     * Each row is {simple class name under com.bm.recruit.witgets.dialog, id name}. Ids are given
     * as names and resolved at run time with getIdentifier, which gives 0 for a name with no
     * resource.
     */
    private static final String[][] DIALOGS = {
            {"AbnormalFeedbackDialog", "img_close"}, {"ApplyIntentionDialog", "save_exit"},
            {"ApplyProgressDialog", "cancle_schedule"}, {"AuthenFailDialog", "tv_readd"},
            {"BottomDialog", "cancle"}, {"CheckSalaryCenterDialog", "relogin"},
            {"CheckSalaryTipDialog", "img_colose"}, {"ChoosePictureBottomDialog", "take_picture_tv"},
            {"EmploFinishInfoDialog", "save_exit_tv"}, {"EmploInterviewEntryDialog", "ok_interview_tv"},
            {"EmploLeaveFinishDialog", "choose_job_tv"}, {"EmploTipSaveDialog", "exit"},
            {"ExpectJoDialog", "ok_expect_tv"}, {"FullDaySalaryDialog", "tv_receive"},
            {"FullSkyExcepionDialog", "tv_ok"}, {"FullSkySalaryCenterDialog", "btn_ok"},
            {"HeadAuthFailDialog", "tv_reauth"}, {"HomeAgentDialog", "btn_delect_message"},
            {"IdCardAuthSuccessDialog", "img_close"}, {"IdCardAuthenFailDialog", "tv_reauth"},
            {"InterviewChooseCompanyDialog", "cancle_schedule"}, {"ReciveSuccessDialog", "tv_reauth"},
            {"RedPacketCenterDialog", "img_go"}, {"RedPacketTipDialog", "tv_godnum"},
            {"ResultDialog", "dialog_button"}, {"ScheduleDialog", "cancle_schedule"},
            {"TelTipsDialog", "tv_post"}, {"VaultBindIntroDialog", "tv_copy_open"},
            {"VaultOutIntroDialog", "tv_goback_packet"}, {"VipDialog", "tv_copy"}};

    @Test
    public void everyDialogShowsItsButtons() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        for (String[] d : DIALOGS) {
            Class<?> c = Class.forName("com.bm.recruit.witgets.dialog." + d[0]);
            Dialog dialog;
            try {
                // Tries a (Context) constructor first; a class that only has (Context, int) is
                // built with 1. A class with neither makes the second getConstructor throw, which
                // fails the test on that dialog.
                dialog = (Dialog) c.getConstructor(Context.class).newInstance(host);
            } catch (NoSuchMethodException e) {
                dialog = (Dialog) c.getConstructor(Context.class, int.class).newInstance(host, 1);
            }
            // Shown before the lookup, so a dialog that sets its content in onCreate already has
            // it when findViewById runs.
            dialog.show();
            int id = host.getResources().getIdentifier(d[1], "id", host.getPackageName());
            // The message names both the dialog and the id, so a failure points at the exact pair
            // in the table.
            assertNotNull(d[0] + " lacks " + d[1], dialog.findViewById(id));
            dialog.dismiss();
        }
    }
}
