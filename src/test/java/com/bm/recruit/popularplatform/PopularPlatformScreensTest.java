package com.bm.recruit.popularplatform;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import me.yokeyword.fragmentation.SupportActivity;

// Each screen inflates its layout and binds it with ButterKnife; a layout that lost a bound id or
// holds it with the wrong view type fails the start, and the id checked here must be found.
@RunWith(RobolectricTestRunner.class)
public class PopularPlatformScreensTest {
    private static final int CONTAINER = 0x7f7f0001;
    private static final String[][] SCREENS = {
            {"MyJobAdviserFragment", "tv_name"}, {"MakeFriendsFragment", "toolbar"},
            {"TeacherEvaluatioVoteRuleFragment", "tv_title"}, {"VaultOutFragment", "tv_money"},
            {"VaultHistoryFragment", "refresh_layout"}, {"MineCommunityCommentFragment", "refreshLayout"},
            {"PublishCircleFragment", "publish"}, {"TrainingDetailFragment", "tv_title"},
            {"AssociationEvalutionDetailFragment", "img_close"}, {"AssociationEvalutionSearchFragment", "et_search"},
            {"VaultOutHistoryFragment", "refreshlayout"}, {"EditResumeSkillFragment", "img_colose"},
            {"BlueCoinsHistoryFragment", "tv_title"}, {"MineCommunityAskFragment", "refreshLayout"},
            {"LanbeiWebFragment", "webview"}, {"AssociationEvaluationFragment", "recycler_view_vote"},
            {"CircleClassifyFragment", "publish"}, {"PlatformEducationTrainingFragment", "pb_free_education"},
            {"NewsConsultantsFragment", "fl_close"}, {"ConsumeHomeFragment", "tv_title"},
            {"SamedayInterviewExplainFragment", "fl_close"}, {"OpenWelfareMallFragment", "et_activation_name"},
            {"TrainingSignUpFragment", "tv_limit_description"}, {"TrainingSignUpResultFragment", "iv_result_failed"},
            {"AssociationEvalutionVoteDialogFragment", "tv_intro"}, {"TeacherEvaluatioVoteResultDialogFragment", "bt_share"},
            {"recruit.PaltformHXMessageCopyFragment", "tv_title"}};

    public static class Host extends SupportActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTAINER);
            setContentView(content);
        }
    }

    @Test
    public void everyScreenInflatesItsLayout() throws Exception {
        for (String[] s : SCREENS) {
            Host host = Robolectric.buildActivity(Host.class).setup().get();
            Fragment f = (Fragment) Class.forName("com.bm.recruit.mvp.view.popularplatform." + s[0]).newInstance();
            f.setArguments(new Bundle());
            if (f instanceof DialogFragment) {
                ((DialogFragment) f).show(host.getSupportFragmentManager(), s[0]);
            } else {
                host.getSupportFragmentManager().beginTransaction().add(CONTAINER, f).commitAllowingStateLoss();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            int id = host.getResources().getIdentifier(s[1], "id", host.getPackageName());
            assertNotNull(s[0] + " has no view", f.getView());
            assertNotNull(s[0] + " lacks " + s[1], f.getView().findViewById(id));
        }
    }
}
