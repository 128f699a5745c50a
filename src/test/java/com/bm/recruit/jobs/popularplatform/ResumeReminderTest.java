/*
 * Shows the résumé reminder dialog fragment over page 73 twice. The first time it checks "don't
 * remind" and presses 下次, which must close the dialog without starting any screen. The second time
 * it presses 立即更新, which must close the dialog and start the résumé activity. Started intents are
 * drained before the first tap so that nextStarted reports only what the taps launch.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.CheckBox;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.recruit.NoteDialogFragement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The stale-résumé reminder, shown as the "me" page shows it: 下次 with "don't remind" closes it,
// 立即更新 opens the résumé.
@RunWith(RobolectricTestRunner.class)
public class ResumeReminderTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Shows a new dialog under the given tag, then lets Ui.idle run the pending fragment
     * transaction so that getView returns the inflated view.
     */
    private static NoteDialogFragement show(FragmentManager fm) {
        NoteDialogFragement note = new NoteDialogFragement();
        note.show(fm, "HomeGoodJobDialogFragment");
        Ui.idle();
        return note;
    }

    @Test
    public void laterClosesTheReminderAndNowOpensTheResume() {
        Backend.signIn();
        PlatformForFragmentActivity a = Ui.open(73, null);
        NoteDialogFragement note = show(a.getSupportFragmentManager());
        View v = note.getView();
        ((CheckBox) v.findViewById(R.id.check_agree)).setChecked(true);
        while (Ui.nextStarted() != null) ;
        // The drain just before this tap means any intent found afterwards would have come from
        // 下次.
        Ui.tap(v, R.id.next_tip_button);
        assertFalse(note.isAdded());
        assertNull(Ui.nextStarted());

        // A fresh instance on the same activity shows that the reminder can be shown again after
        // 下次 closed it.
        NoteDialogFragement again = show(a.getSupportFragmentManager());
        Ui.tap(again.getView(), R.id.right_now_button);
        assertFalse(again.isAdded());
        // 立即更新 both closes the dialog and starts the résumé activity.
        assertEquals(MyResumeBaseInfoActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
    }
}
