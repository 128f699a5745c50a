package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.view.inputmethod.EditorInfo;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobDataModel;
import com.bm.recruit.mvp.view.activity.BestJobActivity;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.CityPickerActivity;
import com.bm.recruit.mvp.view.activity.ResumeGuidanceActivity;
import com.bm.recruit.mvp.view.popularplatform.HomeGoodJobFragment;
import com.bm.recruit.mvp.view.popularplatform.WeekSalaryFragment;
import com.bm.recruit.mvp.view.popularplatform.WeekSearchFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

// P8 the job list's fast-find-job gate and city pick; P11 a 满天薪 job tapped goes to the browse
// history (P19) and its search box leads to P12, which wants a keyword.
@RunWith(RobolectricTestRunner.class)
public class JobListsTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Gson gson = new Gson();

    @After
    public void close() {
        Screens.closeAll();
    }

    private static String opened(View v, int id) {
        tap(v, id);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void fastFindJobAsksForAResumeThenAPhoneThenOpensTheRobot() {
        FragmentActivity a = open(1, null);
        View v = top(a, HomeGoodJobFragment.class).getView();
        assertEquals(ResumeGuidanceActivity.class.getName(), opened(v, R.id.iv_intelligent_work));
        AbSharedUtil.putString(app, "token", "t");
        tap(v, R.id.btn_home_fast_find_job);
        Intent bind = nextStarted();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(444500, bind.getIntExtra("mToLogin", 0));
        AbSharedUtil.putString(app, "securityMobile", "13900000000");
        assertEquals(BestJobActivity.class.getName(), opened(v, R.id.iv_intelligent_work));
    }

    @Test
    public void pickedCityNeedsNameAndIdAndBecomesTheSavedCity() {
        AbSharedUtil.putString(app, "citycode", "1");
        HomeGoodJobFragment list = top(open(1, null), HomeGoodJobFragment.class);
        tap(list.getView(), R.id.ll_citylayout);
        assertEquals(CityPickerActivity.class.getName(), nextStarted().getComponent().getClassName());
        list.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("picked_city", "苏州"));
        assertEquals("1", AbSharedUtil.getString(app, "citycode"));
        list.onActivityResult(233, Activity.RESULT_OK, new Intent().putExtra("picked_city", "苏州").putExtra("picked_city_id", "2"));
        Screens.idle();
        assertEquals("苏州", ((TextView) list.getView().findViewById(R.id.tv_city)).getText().toString());
        assertEquals("苏州", AbSharedUtil.getString(app, "cityName"));
        assertEquals("2", AbSharedUtil.getString(app, "citycode"));
        assertEquals("2", AbSharedUtil.getString(app, "cityCodeSecond"));
    }

    @Test
    public void dayPayJobTapKeepsFiftyHistoryEntriesAndSearchWantsAKeyword() {
        ArrayList<JobDataModel.JobModel> seen = new ArrayList<>();
        for (int i = 0; i < 50; i++) seen.add(gson.fromJson("{jobId:'" + i + "'}", JobDataModel.JobModel.class));
        AbSharedUtil.putJobModelList(app, "JOB_BROWSER_HISTORY", seen);
        FragmentActivity a = open(1, null);
        top(a, HomeGoodJobFragment.class).start(WeekSalaryFragment.newInstance(WeekSalaryFragment.FLAG_WEEK_SALARY));
        Screens.idle();
        WeekSalaryFragment days = top(a, WeekSalaryFragment.class);
        days.refreshWeekSalaryJobList(gson.fromJson("{data:[{jobId:'77',branchId:'4',title:'T',jobType:'Cook'}]}", JobDataModel.class));
        RecyclerView rows = days.getView().findViewById(R.id.recyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        tap(rows.getChildAt(0));
        Intent detail = nextStarted();
        assertEquals(55, detail.getIntExtra("type", 0));
        assertEquals("77", detail.getStringExtra("jobId"));
        assertEquals("FullDaySalary", detail.getStringExtra("fromWhere"));
        ArrayList<JobDataModel.JobModel> kept = AbSharedUtil.getJobModelList(app, "JOB_BROWSER_HISTORY");
        assertEquals(50, kept.size());
        assertEquals("1", kept.get(0).getJobId());
        assertEquals("77", kept.get(49).getJobId());

        tap(days.getView(), R.id.et_search);
        View search = top(a, WeekSearchFragment.class).getView();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("  ");
        ShadowToast.reset();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(ShadowToast.showedToast("请输入搜索内容"));
    }
}
