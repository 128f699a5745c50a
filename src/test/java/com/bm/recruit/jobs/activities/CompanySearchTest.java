/*
 * Tests company search. The keyword search marks the keyword in each result name and a result
 * opens the company page. A signed-in user's pick is saved as the employer, and a later app start
 * reads it back from the profile. A search with no match offers going home. The search helper
 * types the keyword and fires the keyboard's search action, which is what sends the request.
 */
package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.Ui.pref;
import static com.bm.recruit.jobs.Ui.tap;
import static com.bm.recruit.jobs.Ui.text;
import static com.bm.recruit.jobs.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.Launcher;
import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Search companies and open a company page, set my employer company (the next start reads it back) or go job seeking. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    /**
     * Typing alone sends nothing; onEditorAction with IME_ACTION_SEARCH is what starts the search.
     */
    private static void search(android.app.Activity a, String keyword) {
        type(a, R.id.edt_search_company, keyword);
        ((EditText) a.findViewById(R.id.edt_search_company)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void keywordSearchMarksTheKeywordInTheNameAndOpensTheCompanyPage() {
        SearchCompanyAttarchActivity a = Ui.start(SearchCompanyAttarchActivity.class, new Intent());
        search(a, "电器");
        RecyclerView list = Ui.list(a, R.id.recyclerView, 1);
        // Polls until the first row is bound with the expected name; while the row is missing,
        // text() throws and Backend.await treats that as not met yet.
        Backend.await(() -> text(list.getChildAt(0), R.id.tv_title).equals("申城电器制造有限公司"));
        View row = list.getChildAt(0);
        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_title)).getText();
        // One colour span marks the keyword. In "申城电器制造有限公司" the keyword "电器" sits at indexes 2
        // and 3, so the span runs from 2 to the exclusive end 4.
        ForegroundColorSpan[] marks = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(2, title.getSpanStart(marks[0]));
        assertEquals(4, title.getSpanEnd(marks[0]));

        // Tapping the row's parent layout asks to start CircledoingActivity.
        tap(row, R.id.rl_parent);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(CircledoingActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void pickedCompanyBecomesTheEmployerAndNoMatchOffersJobSeeking() throws Exception {
        // Sign-in is needed because the pick is saved to the user's profile on the server.
        Backend.signIn();
        // With "index" set to "120", the screen shows the please_input_comoany_name hint.
        SearcCompanyActivity a = Ui.start(SearcCompanyActivity.class, new Intent().putExtra("index", "120"));
        assertEquals(a.getString(R.string.please_input_comoany_name), ((TextView) a.findViewById(R.id.edt_search_company)).getHint().toString());
        search(a, "物流");
        RecyclerView list = Ui.list(a, R.id.rec_near_company, 1);
        Backend.await(() -> text(list.getChildAt(0), R.id.tv_company_name).equals("远航物流股份有限公司"));
        // Submitting the first result finishes the screen and stores the company name and id in
        // preferences.
        tap(list.getChildAt(0), R.id.rl_company_sumbit);
        Backend.await(a::isFinishing);
        assertEquals("远航物流股份有限公司", pref("USERCOMPANYNAME"));
        assertEquals("2", pref("USERCOMPANYID"));

        // The next start reads the employer back from the profile on the way home.
        List<Activity> screens = Launcher.start(5, false);
        // Launcher.start ends on the home screen, and the join-company name, id and work status
        // "1" are read back from the server.
        assertTrue(screens.get(screens.size() - 1) instanceof HomeAlexLazzyActivity);
        assertEquals("远航物流股份有限公司", pref("USERJOINCOMPANYNAME"));
        assertEquals("2", pref("USERJOINCOMPANYID"));
        assertEquals("1", pref("USERWPRKSTATUS"));

        // Seeded so the check at the end can show that going home from a failed search clears it.
        Ui.putPref("USERJOINCOMPANYNAME", "远航物流股份有限公司");
        SearcCompanyActivity onboarding = Ui.start(SearcCompanyActivity.class, new Intent().putExtra("index", ""));
        search(onboarding, "没有这家");
        // The go-home button appears only once the empty result is shown; before that,
        // findViewById returns null.
        Backend.await(() -> onboarding.findViewById(R.id.btn_go_home) != null);
        tap(onboarding, R.id.btn_go_home);
        // peek leaves the intent queued so the next line can take and check it.
        Backend.await(() -> shadowOf(onboarding).peekNextStartedActivity() != null);
        assertEquals(HomeAlexLazzyActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", pref("USERJOINCOMPANYNAME"));
    }
}
