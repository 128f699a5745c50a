package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.idle;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.UserSearchingHabits;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.bm.recruit.util.UserSearchingHabitsUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

// P7: keyword search of jobs and companies (PFA 46) and its history of the five latest searches.
@RunWith(RobolectricTestRunner.class)
public class JobSearchTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    private static View searchScreen() {
        return top(open(46, null), PlatformSearchingFragment.class).getView();
    }

    private static void search(View v, String keyword) {
        EditText box = v.findViewById(R.id.et_search);
        box.setText(keyword);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    private static List<String> history() {
        List<String> names = new ArrayList<>();
        List<UserSearchingHabits> rows = UserSearchingHabitsUtil.getAllDataLimit(10);
        if (rows != null) for (UserSearchingHabits row : rows) names.add(row.getSearchName());
        return names;
    }

    @Test
    public void keywordsAreKeptWithoutSpacesOnceEachAtMostFiveAndCanBeCleared() {
        UserSearchingHabitsUtil.deleteTable(UserSearchingHabits.class);
        View v = searchScreen();
        search(v, "java dev");
        assertEquals("javadev", ((TextView) v.findViewById(R.id.tv_select_job)).getText().toString());
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_search_clear).getVisibility());
        search(v, "javadev");
        search(v, "");
        assertEquals(1, history().size());
        for (String k : new String[]{"a", "b", "c", "d", "e"}) search(v, k);
        List<String> kept = history();
        assertEquals(5, kept.size());
        assertTrue(kept.contains("e"));

        v = searchScreen();
        ViewGroup tags = v.findViewById(R.id.flow_layout_history);
        assertEquals(5, tags.getChildCount());
        tap(v, R.id.tv_clear_history);
        assertEquals(0, tags.getChildCount());
        assertEquals(0, history().size());
    }
}
