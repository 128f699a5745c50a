package com.bm.recruit.jobs.fragments;

import static com.bm.recruit.jobs.fragments.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.activity.BindMobileActivity;
import com.bm.recruit.mvp.view.activity.EmploHelperActivity;
import com.bm.recruit.mvp.view.activity.HomeAlexLazzyActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.fragment.AutoJobFragment;
import com.bm.recruit.mvp.view.fragment.EmploHelperFragement;
import com.bm.recruit.util.AbSharedUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// Jobs 1, 2, 7 and 8: the employee helper's tiles ask for login, then a bound phone, and resume
// when the login screen posts its code back; the resignation form checks its dates.
@RunWith(RobolectricTestRunner.class)
public class EmployeeHelperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        while (i != null && i.getComponent() == null) i = shadowOf(app).getNextStartedActivity();
        return i;
    }

    @Test
    public void tilesAskForLoginThenABoundPhoneAndResumeAfterwards() throws Exception {
        EmploHelperActivity a = open(EmploHelperActivity.class, new Intent());
        View v = find(a, EmploHelperFragement.class).getView();
        assertNull(toast()); // no stored mobile: nothing is loaded
        next();
        click(v.findViewById(R.id.intocompanydetail_rela)); // no company yet: the job list
        Intent home = next();
        assertEquals(HomeAlexLazzyActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(1, home.getIntExtra("positionCode", 0));
        click(v.findViewById(R.id.ll_check_salary_two));
        Intent login = next();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(45008800, login.getIntExtra("tologin", 0));

        AbSharedUtil.putString(app, "token", "t1");
        click(v.findViewById(R.id.ll_emplo_exit));
        Intent bind = next();
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(45008878, bind.getIntExtra("mToLogin", 0));
        assertNull(find(a, AutoJobFragment.class));

        AbSharedUtil.putString(app, "securityMobile", "13800000000");
        click(v.findViewById(R.id.ll_emplo_info)); // on the job only after the server says so
        assertTrue(toast(), toast().startsWith("此服务仅对通过"));
        assertNull(next());
        EventBus.getDefault().post(new RefreshUrl(45008878)); // the bind screen is done
        idle();
        assertNotNull(find(a, AutoJobFragment.class));
    }

    @Test
    public void resignationChecksItsFieldsAndSendsNothingBeforeItsDataLoaded() throws Exception {
        AbSharedUtil.putString(app, "token", "t1");
        AbSharedUtil.putString(app, "securityMobile", "13800000000");
        EmploHelperActivity a = open(EmploHelperActivity.class, new Intent());
        assertEquals(a.getString(R.string.networkfailure), awaitToast()); // the helper info does not load
        View helper = find(a, EmploHelperFragement.class).getView();
        assertEquals(a.getString(R.string.networkfailure), send(helper.findViewById(R.id.ll_check_salary_two)));
        assertNull(next());
        assertEquals(a.getString(R.string.networkfailure), send(helper.findViewById(R.id.ll_emplo_exit)));
        View v = find(a, AutoJobFragment.class).getView();
        View submit = v.findViewById(R.id.submit_button_leave);
        TextView apply = v.findViewById(R.id.apply_tv), plan = v.findViewById(R.id.plan_apply_tv);
        click(submit);
        assertEquals("请选择申请日期", toast());
        click(v.findViewById(R.id.apply_time_lin));
        pick(2025, 3, 10);
        assertEquals("2025年3月10日", apply.getText().toString());
        click(submit);
        assertEquals("请选择计划离职日期", toast());
        click(v.findViewById(R.id.plan_apply_time_lin));
        pick(2025, 3, 9);
        click(submit);
        assertEquals("请选择离职原因", toast());
        click(v.findViewById(R.id.leave_reason_lin));
        pick(1);
        assertEquals("工作太累", ((TextView) v.findViewById(R.id.leave_reason_tv)).getText().toString());
        click(submit);
        assertEquals("预计离职日期要大于或等于申请日期", toast());
        click(v.findViewById(R.id.plan_apply_time_lin));
        pick(2025, 3, 10);
        assertEquals("2025年3月10日", plan.getText().toString());
        ((EditText) v.findViewById(R.id.leave_speak)).setText(" 想 回 家 ");
        assertEquals("3", ((TextView) v.findViewById(R.id.change_num)).getText().toString());
        ShadowToast.reset();
        click(submit);
        assertNull(toast());
    }
}
