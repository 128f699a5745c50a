package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.pref;
import static com.bm.recruit.jobs.activities.Ui.started;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.data.CompanyData;
import com.bm.recruit.mvp.model.enties.EnterpriseItem;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.SearcCompanyActivity;
import com.bm.recruit.mvp.view.activity.SearchCompanyAttarchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** J21 search companies and open a company page, J22 set my employer company. */
@RunWith(RobolectricTestRunner.class)
public class CompanySearchTest {

    public static class Picked {
        CompanyData data;

        @Subscribe
        public void on(CompanyData d) {
            data = d;
        }
    }

    /** Hands the list one company, as its data source does on a reply, and returns the drawn row. */
    @SuppressWarnings("unchecked")
    private static View showCompany(Activity a, String listField, String name) {
        EnterpriseItem item = new EnterpriseItem();
        item.setId("e7");
        item.setYlCompanyId("y7");
        item.setEnterpriseName(name);
        RecyclerView list = ReflectionHelpers.getField(a, listField);
        ((IDataAdapter<List<EnterpriseItem>>) list.getAdapter()).notifyDataChanged(Collections.singletonList(item), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(0);
    }

    @Test
    public void keywordSearchMarksTheKeywordInTheNameAndOpensTheCompanyPage() {
        SearchCompanyAttarchActivity a = Robolectric.buildActivity(SearchCompanyAttarchActivity.class).setup().get();
        type(a, R.id.edt_search_company, "科技");
        ((EditText) a.findViewById(R.id.edt_search_company)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = showCompany(a, "recyclerView", "苏州科技有限公司");

        Spanned title = (Spanned) ((TextView) row.findViewById(R.id.tv_title)).getText();
        ForegroundColorSpan[] marks = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(1, marks.length);
        assertEquals(2, title.getSpanStart(marks[0]));
        assertEquals(4, title.getSpanEnd(marks[0]));

        row.findViewById(R.id.rl_parent).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(CircledoingActivity.class.getName(), page.getComponent().getClassName());
    }

    @Test
    public void pickingACompanyHandsItBackByTheCallersIndex() {
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        SearcCompanyActivity a = Robolectric.buildActivity(SearcCompanyActivity.class, new Intent().putExtra("index", "130")).setup().get();
        assertEquals(a.getString(R.string.please_input_comoany_name), ((TextView) a.findViewById(R.id.edt_search_company)).getHint().toString());
        showCompany(a, "mRecNearCpmoany", "昆山电子厂").findViewById(R.id.rl_company_sumbit).performClick();
        EventBus.getDefault().unregister(picked);
        assertEquals("昆山电子厂", picked.data.getCompanyName());
        assertEquals("e7", picked.data.getCompanyId());
        assertTrue(a.isFinishing());

        SearcCompanyActivity loan = Robolectric.buildActivity(SearcCompanyActivity.class, new Intent().putExtra("index", "100")).setup().get();
        showCompany(loan, "mRecNearCpmoany", "昆山电子厂").findViewById(R.id.rl_company_sumbit).performClick();
        assertEquals(100, shadowOf(loan).getResultCode());
        assertEquals("y7", shadowOf(loan).getResultIntent().getStringExtra("USERCOMPANYID"));

        SearcCompanyActivity onboarding = Robolectric.buildActivity(SearcCompanyActivity.class, new Intent().putExtra("index", "")).setup().get();
        assertEquals(a.getString(R.string.please_input_job_name), ((TextView) onboarding.findViewById(R.id.edt_search_company)).getHint().toString());
        showCompany(onboarding, "mRecNearCpmoany", "昆山电子厂").findViewById(R.id.rl_company_sumbit).performClick();
        assertEquals("昆山电子厂", pref("USERJOINCOMPANYNAME"));
        assertEquals("e7", pref("USERJOINCOMPANYID"));
    }
}
