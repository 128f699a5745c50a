/*
 * Tests keyword search (screen type 46) against the server, with city code 1 stored before each
 * opening. search types a keyword, sends the IME search action and idles. history reads the kept
 * keywords from the UserSearchingHabits store, up to 10 of them. The first test checks job and
 * company results and the hot tags. The second checks how keywords are stored: spaces removed, no
 * duplicates, no empty entries, at most five, and cleared together with the tag views.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.model.enties.UserSearchingHabits;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.bm.recruit.util.UserSearchingHabitsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// Keyword search of jobs and companies (PFA 46) against the server, hot job tags, and the
// history of the five latest searches.
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    private static View searchScreen() {
        Ui.putPref("cityCodeSecond", "1");
        return Ui.find(Ui.open(46, null), PlatformSearchingFragment.class).getView();
    }

    private static void search(View v, String keyword) {
        EditText box = v.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling after the action lets the submission and any posted UI work finish before the
        // caller asserts.
        Ui.idle();
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        List<UserSearchingHabits> rows = UserSearchingHabitsUtil.getAllDataLimit(10);
        // A null result from the store counts as no history.
        if (rows != null) for (UserSearchingHabits row : rows) names.add(row.getSearchName());
        return names;
    }

    @Test
    public void keywordFindsJobsAndCompaniesAndHotTagsListJobs() {
        View v = searchScreen();
        ViewGroup hot = v.findViewById(R.id.flow_layout_hot_job);
        // The hot tags fill from a server answer, so the test waits for at least one tag.
        Backend.await(() -> hot.getChildCount() > 0);

        // The keyword has a space inside. The matched rows contain 普工, so the space is removed
        // before the search is sent.
        search(v, "普 工");
        RecyclerView jobs = v.findViewById(R.id.recycler_result_job);
        // Five job rows are expected, with the more-jobs button visible.
        Backend.await(() -> jobs.getAdapter().getItemCount() == 5);
        assertFalse(v.findViewById(R.id.tv_empty_desc).isShown());
        RecyclerView rows = Ui.rows(v, R.id.recycler_result_job);
        assertEquals(View.VISIBLE, rows.findViewById(R.id.tv_more_job).getVisibility());
        RecyclerView companies = rows.findViewById(R.id.rc_result_company);
        // The first job checked is child 1, not child 0.
        View first = rows.getChildAt(1);
        assertTrue(Ui.text(first, R.id.tv_company_name).contains("普工"));
        while (Ui.nextStarted() != null) ;
        Ui.click(first);
        Intent detail = Ui.nextStarted();
        assertEquals(55, detail.getIntExtra("type", 0));

        search(v, "物流");
        Backend.await(() -> companies.getAdapter().getItemCount() > 0);
        // The nested company list is measured and laid out by hand so that its rows exist as
        // children to read.
        companies.measure(0, 0);
        companies.layout(0, 0, 1000, 3000);
        assertEquals("远航物流股份有限公司", Ui.text(companies.getChildAt(0), R.id.tv_company_name));

        // Tapping a hot tag lists more than five jobs and hides the company intro.
        Ui.tap(hot.getChildAt(0));
        Backend.await(() -> jobs.getAdapter().getItemCount() > 5);
        assertEquals(View.GONE, Ui.rows(v, R.id.recycler_result_job).findViewById(R.id.rl_company_intro).getVisibility());
    }

    @Test
    public void keywordsAreKeptWithoutSpacesOnceEachAtMostFiveAndCanBeCleared() {
        // The keyword table is emptied so that the counts start from zero.
        UserSearchingHabitsUtil.deleteTable(UserSearchingHabits.class);
        View v = searchScreen();
        search(v, "java dev");
        // The shown keyword has its space removed, so java dev is shown as javadev.
        assertEquals("javadev", Ui.text(v, R.id.tv_select_job));
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_search_clear).getVisibility());
        search(v, "javadev");
        search(v, "");
        // The same keyword again and an empty keyword both add nothing, leaving one entry.
        assertEquals(1, history().size());
        for (String k : new String[]{"a", "b", "c", "d", "e"}) search(v, k);
        List<String> kept = history();
        // After five more keywords, six in all, only five are kept, including the newest, e.
        assertEquals(5, kept.size());
        assertTrue(kept.contains("e"));

        v = searchScreen();
        ViewGroup tags = v.findViewById(R.id.flow_layout_history);
        // A fresh screen builds one tag per kept keyword.
        assertEquals(5, tags.getChildCount());
        Ui.tap(v, R.id.tv_clear_history);
        assertEquals(0, tags.getChildCount());
        // Clearing empties both the tag views and the store.
        assertEquals(0, history().size());
    }
}
