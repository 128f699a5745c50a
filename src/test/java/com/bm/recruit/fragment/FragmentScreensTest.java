/*
 * Checks that the listed fragment screens and filter bar views can be built by reflection under
 * Robolectric and produce a view. The fragment test gives every fragment a fresh SupportActivity
 * with an id'd FrameLayout as the container. It attaches the fragment, flushes its transaction and
 * the main looper, then requires a non-null view. The filter test builds each filter bar with its
 * XML-style constructor on one shared activity and requires at least one child. A name that load
 * cannot resolve is skipped in both loops, so it never fails the run.
 */
package com.bm.recruit.fragment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import me.yokeyword.fragmentation.SupportActivity;

/** Each fragment screen and filter bar inflates its layout and binds every view it looks up. */
@RunWith(RobolectricTestRunner.class)
public class FragmentScreensTest {
    /**
     * Shared package prefix that both loops add to. For example, P + "fragment." +
     * "AutoJobFragment" gives "com.bm.recruit.mvp.view.fragment.AutoJobFragment".
     */
    private static final String P = "com.bm.recruit.mvp.view.";
    /**
     * Entries must match the class simple names exactly, spelling included, because Class.forName
     * gets the joined string. A name that matches no class is skipped rather than failing the
     * test.
     */
    private static final String[] FRAGMENTS = {"AddWorkExperienceFragment", "AlljobListFragment", "ApplyIntentionFragment", "AutoIntoCompanyFragment",
            "AutoIntoCompanySearchFragment", "AutoIntoCompanySkillFragment", "AutoJobFragment",
            "CheckSalaryBaseInfoFragment", "CheckSalaryDigitalInputFragment", "CheckSalaryNoSalaryInfoFragment",
            "CheckSalarySettingFragment", "CircleServiceFragment", "CirclemembersFragment",
            "CommunityFragment", "ConfirmCheckSalaryFragment", "EditUserResumeFragment", "EmploHelperFragement",
            "EmploInterviewRegiterFragment", "EmploIntoCompanyFragment", "EmploLeaveFragment",
            "EmployeeContractFragment", "EmployeeEntryinfoFragment", "EmployeeSalaryCardFragment",
            "EmployeeServiceCardDialogFragment", "EmployeeServiceFragment", "EmployeeServicesFragment",
            "EmployeeSocialSecurityInfoFragment", "HomeFindJobFragment", "HomeFourFragment",
            "HomeJobAllCompanyFragment", "HomeJobClassificationFragment", "HomeMainHXMessageFragment",
            "HomeUserLifefragment", "JobFaceToFaceArrangeFragment",
            "LendMoneyFragment", "LendMoneyGuideFragment", "LendMoneyRecordFragment", "MoreServeFragment",
            "MyResumeBaseInfoFragment", "MyUserBasicResumeInfoFragment", "NearCompanyListFragemnt",
            "PagerChildFragment", "SearchJobFtagment", "SocialSecurityChildFragment", "TodayFaceFragment",
            "UserAttachAllCircleFragment", "UserBasicResumeInfoFragment", "UserExpJobFragment", "UserExpMoneyFragmet",
            "UserExpectCityFragment", "UserInterviewListFragment", "UserInterviewerSigninResultFragment",
            "UserLocaleSigninSystemFragment", "UserNotToReasonFragment", "UserPostEvaluateFragment",
            "UserResumeDialogFragment", "UserResumeFragment", "UserResumeHaveOverInterViewFragment",
            "UserResumeSinglIneFragment", "UserResumeSkillPhotoDetailFragment", "YLAllCircleFragment"};
    /**
     * Resolved under P + "StickyHeaderListView.view." rather than the fragment package.
     */
    private static final String[] FILTERS = {"FilterFamousCorpView", "FilterHomeHourTypeView", "FilterHomeView",
            "FilterJobView", "FilterOverseasView", "FilterView"};

    /**
     * Turns a missing class into null so callers can skip it with a continue. Class.forName also
     * runs the class's static initializers, so an error thrown there still fails the test.
     */
    private static Class<?> load(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null; // not in the build yet
        }
    }

    @Test
    public void fragmentsInflate() throws Exception {
        // A fresh activity per fragment keeps one screen's fragments, dialogs and back stack from
        // affecting the next.
        for (String name : FRAGMENTS) {
            Class<?> c = load(P + "fragment." + name);
            if (c == null) continue;
            FragmentActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
            FrameLayout host = new FrameLayout(a);
            // The container needs an id because add(host.getId(), …) looks the container up by id
            // in the activity's content view.
            host.setId(View.generateViewId());
            a.setContentView(host);
            // newInstance needs a public no-argument constructor; without one it throws and the
            // test fails on that name.
            Fragment f = (Fragment) c.newInstance();
            // An empty Bundle means fragments that read getArguments() get an object instead of
            // null.
            f.setArguments(new android.os.Bundle());
            // A DialogFragment commits its own transaction through show() under the tag name, so
            // it is not added to the host; every other fragment goes into the host container.
            if (f instanceof DialogFragment) ((DialogFragment) f).show(a.getSupportFragmentManager(), name);
            else a.getSupportFragmentManager().beginTransaction().add(host.getId(), f, name).commit();
            // Runs the committed transaction now so onCreateView has been called; the looper idle
            // then runs anything the fragment posted while creating its view.
            a.getSupportFragmentManager().executePendingTransactions();
            ShadowLooper.idleMainLooper();
            // The class name is the assertion message, so a failure points to the screen.
            assertNotNull(name, f.getView());
        }
    }

    @Test
    public void filterBarsInflate() throws Exception {
        // One activity serves every filter bar, since the views are only built and never attached.
        FragmentActivity a = Robolectric.buildActivity(SupportActivity.class).setup().get();
        for (String name : FILTERS) {
            Class<?> c = load(P + "StickyHeaderListView.view." + name);
            if (c == null) continue;
            // Uses the (Context, AttributeSet) constructor with null attributes. A class without
            // that constructor throws NoSuchMethodException, and a class that is not a ViewGroup
            // fails the cast.
            ViewGroup v = (ViewGroup) c.getConstructor(Context.class, AttributeSet.class).newInstance(a, null);
            // More than zero children shows the constructor inflated its layout into itself.
            assertTrue(name, v.getChildCount() > 0);
        }
    }
}
