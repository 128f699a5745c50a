/*
 * Works as a generic container. A caller builds a Bundle with an int type and that screen's
 * arguments, and newInstance wraps it in an Intent. onCreate reads the extras back and asks
 * createFragment for the matching fragment. createFragment is a plain switch that reads the named
 * extras each type needs and passes them to that fragment's factory. An unknown or missing type
 * yields null, and the activity then closes itself. The fragment is loaded as the container's root
 * only on a fresh start, because after recreation the fragment manager restores the one it already
 * holds.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.userresume.ResumeWorkExperience;
import com.bm.recruit.mvp.model.enties.userresume.UserResumeBean;
import com.bm.recruit.mvp.view.fragment.AddWorkExperienceFragment;
import com.bm.recruit.mvp.view.fragment.ApplyIntentionFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalaryBaseInfoFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalaryDigitalInputFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalaryNoSalaryInfoFragment;
import com.bm.recruit.mvp.view.fragment.CheckSalarySettingFragment;
import com.bm.recruit.mvp.view.fragment.EditUserResumeFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeContractFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeEntryinfoFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeServiceFragment;
import com.bm.recruit.mvp.view.fragment.EmployeeSocialSecurityInfoFragment;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.InterviewOverHistoryFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformInterviewFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformRecommendJobByResumeFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformRecommendJobFragment;
import com.bm.recruit.mvp.view.popularplatform.recruit.PlatformSearchingFragment;
import com.bm.recruit.rxmvp.data.model.FullskySalaryNoticeList;
import com.bm.recruit.rxmvp.ui.fragment.AddBankCradFragment;
import com.bm.recruit.rxmvp.ui.fragment.AgentFragment;
import com.bm.recruit.rxmvp.ui.fragment.AuthenticationBankcardFragment;
import com.bm.recruit.rxmvp.ui.fragment.AuthenticationFragment;
import com.bm.recruit.rxmvp.ui.fragment.BankCardListFragment;
import com.bm.recruit.rxmvp.ui.fragment.BankcardDetailFragment;
import com.bm.recruit.rxmvp.ui.fragment.BillDetailsFragment;
import com.bm.recruit.rxmvp.ui.fragment.BindBankcardResultFragment;
import com.bm.recruit.rxmvp.ui.fragment.BlankFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryAccountArrivalFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryPatchcardFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySetWorkPhotoFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignFrament;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalarySignRecodListFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullSkySalaryUserWorkTimeFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNewFragment;
import com.bm.recruit.rxmvp.ui.fragment.FullskySalaryNoticeFragment;
import com.bm.recruit.rxmvp.ui.fragment.HeadAuthFragment;
import com.bm.recruit.rxmvp.ui.fragment.HeadAuthResultFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeJobDetailFragment;
import com.bm.recruit.rxmvp.ui.fragment.HomeMessageFragment;
import com.bm.recruit.rxmvp.ui.fragment.IdcardBindResultFragment;
import com.bm.recruit.rxmvp.ui.fragment.IdcardDetailFragment;
import com.bm.recruit.rxmvp.ui.fragment.IncomeExpendDetailFragment;
import com.bm.recruit.rxmvp.ui.fragment.PerfectBankInfoFragment;
import com.bm.recruit.rxmvp.ui.fragment.SearchMoreResultFragment;
import com.bm.recruit.rxmvp.ui.fragment.UserEmploymentAllowanceFragment;
import com.bm.recruit.rxmvp.ui.fragment.UserMoneyFragment;
import com.bm.recruit.rxmvp.ui.fragment.UserMoneyWithdrawalResultFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts one full-screen fragment, picked by the "type" the caller puts in the bundle; the other
 * extras are the fragment's arguments.
 */
public class PlatformForFragmentActivity extends BaseActivity {

    /**
     * The bundle must be non-null. Its extras are copied into the Intent, and its isNewTask flag
     * is read, which is false when absent.
     */
    public static void newInstance(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PlatformForFragmentActivity.class);
        intent.putExtras(bundle);
        // A push receiver hands in a non-activity context.
        if (!(context instanceof Activity) || bundle.getBoolean("isNewTask")) {
            // Required when starting from a context that is not an activity, and also applied when
            // an activity caller asks for it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // On recreation the restored fragment is already in the container, so creating another
        // here would stack a duplicate.
        if (savedInstanceState != null) return;
        // With no extras an empty Bundle stands in. The type then reads as -1, createFragment
        // returns null, and the activity finishes.
        Bundle b = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        SupportFragment fragment = createFragment(b.getInt("type", -1), b);
        if (fragment == null) {
            // Closing at once keeps an unknown type from leaving an empty container on screen.
            finish();
            return;
        }
        // The chosen fragment becomes the root and first entry of this activity's fragment stack.
        loadRootFragment(R.id.fl_fragment_container, fragment);
    }

    /**
     * Maps a type code to a new fragment, reading that type's extras from the Bundle, and returns
     * null for any code without a case. Missing string and Serializable extras arrive as null, and
     * missing int extras as 0 unless a default is given, so a caller that forgets a key still gets
     * a fragment with empty arguments. The unchecked warning is for the list cast in type 85.
     */
    @SuppressWarnings("unchecked")
    static SupportFragment createFragment(int type, Bundle b) {
        // Read for every type, but only types 1, 2, 25, 26, 27, 35 and 53 pass it on. It is null
        // when the caller put no list.
        ArrayList<String> list = b.getStringArrayList("list");
        switch (type) {
            case 1:
                return HomeGoodJobFragment.newInstance(list);
            // Types 2 and 25 open the same fragment and differ only in the first argument: 0 for
            // type 2, 1 for type 25.
            case 2:
                return RecruitmentSpecialFragment.newInstance(0, list);
            case 25:
                return RecruitmentSpecialFragment.newInstance(1, list);
            case 4:
                return YoulanShopFragment.newInstance();
            case 6:
                return HomeMessageFragment.newInstance();
            case 10:
                return MineCommunityFragment.newInstance();
            case 14:
                return SkillSchoolFragment.newInstance();
            case 15:
                return PaltformHXMessageCopyFragment.newInstance();
            case 21:
                // to_praise and to_comment default to -1 when absent, unlike the other int reads
                // here, which fall back to 0.
                return CommunityHomeDetailsFragment.newInstance(b.getString("article_id"), b.getInt("to_praise", -1), b.getInt("to_comment", -1));
            case 22:
                return MakeFriendsFragment.newInstance();
            case 26:
                // Type 26 is the same list screen as type 1, with two fixed strings added through
                // newInstance2.
                return HomeGoodJobFragment.newInstance2(list, "包吃", "包住");
            case 27:
                // Types 27, 53 and 67 reuse this fragment through other overloads: a type name,
                // value and id for 27, a branch id for 53, and no list at all for 67.
                return HomeGoodJobFragment.newInstance(b.getString("type_english_name"), b.getString("type_value"), b.getString("type_id"), list);
            case 53:
                return HomeGoodJobFragment.newInstance(b.getString("branch_id"), list);
            case 67:
                return HomeGoodJobFragment.newInstance();
            case 30:
                return TopicDetailFragment.newInstance(b.getString("circle_id"));
            case 31:
                // The second argument is always 0 from this route.
                return MyUserBasicResumeInfoFragment.newInstance(b.getString("baseType"), 0, b.getString("job_agent_id"));
            case 32:
                return InterviewOverHistoryFragment.newInstance();
            case 33:
                return PlatformNotificationFragment.newInstance();
            case 35:
                return PlatformRecommendJobFragment.newInstance(list);
            case 36:
                return CheckSalarySettingFragment.newInstance();
            case 37:
                return CheckSalaryDigitalInputFragment.newInstance();
            case 38:
                return CheckSalaryBaseInfoFragment.newInstance();
            case 39:
                return CheckSalaryNoSalaryInfoFragment.newInstance();
            case 40:
                // All arguments are fixed here, and nothing is read from the bundle for type 40.
                return UserExpectCityWithoutLoginFragment.newInstance("期望城市", "", null, UserExpectCityWithoutLoginFragment.FLAG_P);
            case 41:
                return UserExpectJobWithoutLoginFragment.newInstance();
            case 42:
                return UserExpectSalaryWithoutLoginFragmet.newInstance();
            case 43:
                return PlatformRecommendJobByResumeFragment.newInstance();
            case 44:
                // Types 43 and 44 differ only in that 44 passes 1 to the overload.
                return PlatformRecommendJobByResumeFragment.newInstance(1);
            case 45:
                return CompanyActivityFragment.newInstance();
            case 46:
                return PlatformSearchingFragment.newInstance();
            case 47:
                return TopicCircleFragment.newInstance();
            case 48:
                return RecommendFriendCircleFragment.newInstance();
            case 49:
                // The stand-alone page shows its own toolbar.
                return MineCommunityCareFragment.newInstance("");
            case 50:
                return EmployeeServiceFragment.newInstance();
            case 51:
                return TrainingHomeFragment.newInstance();
            case 54:
                // Types 54, 55, 95, 98, 100, 101, 103, 105, 108 and 110 hand over the whole
                // bundle, so those fragments also see the type and list keys.
                return MyJobAdviserFragment.newInstance(b);
            case 58:
                // Keys are case-sensitive. This type reads formtype while 72 and 77 read formType,
                // so a caller must use the spelling of the type it targets.
                return MyScheduleFragment.newInstance(b.getInt("formtype"));
            case 59:
                return OverseasWorkFragment.newInstance();
            // Types 60 and 90 open the same screen.
            case 60:
            case 90:
                return PlatformInterviewFragment.newInstance();
            case 61:
                return EmployeeEntryinfoFragment.newInstance();
            case 62:
                return EmployeeSocialSecurityInfoFragment.newInstance();
            case 63:
                return EmployeeContractFragment.newInstance();
            case 65:
                return FavoriteJobFragment.newInstance();
            case 69:
                return MyVaultFragment.newInstance();
            case 71:
                return FullSkySalaryPatchcardFragment.newInstance();
            case 72:
                // Types 72 and 77 take the same two extras, formType and resumeId.
                return BaseInfoInputFragment.newInstance(b.getInt("formType"), b.getString("resumeId"));
            case 73:
                return JobBrowserHistoryFragment.newInstance();
            case 74:
                return FullskySalaryNewFragment.newInstance(true);
            case 75:
                // This case reads resumeid in lower case, not the resumeId key that 72, 77 and 94
                // use.
                return ApplyIntentionFragment.newInstance(b.getString("resumeid"), b.getString("applyType"));
            case 77:
                return SaveIdCardAndName.newInstance(b.getInt("formType"), b.getString("resumeId"));
            case 78:
                return PerfectBankInfoFragment.newInstance();
            case 79:
                return BlankFragment.newInstance(b.getString("msg"), b.getString("content"));
            case 80:
                return FullSkySalarySignFrament.newInstance();
            case 81:
                return FullSkySalarySetWorkPhotoFragment.newInstance();
            case 82:
                return FullSkySalaryUserWorkTimeFragment.newInstance();
            case 83:
                return FullSkySalaryAccountArrivalFragment.newInstance();
            case 84:
                return FullSkySalarySignRecodListFragment.newInstance();
            case 85:
                // If the stored value is not a List, the cast throws ClassCastException. The
                // element type is not checked here.
                return FullskySalaryNoticeFragment.newInstance((List<FullskySalaryNoticeList>) b.getSerializable("bundle"));
            case 86:
                return SearchMoreResultFragment.newInstance(b.getString("search_param"), b.getString("search_type"));
            case 87:
                return AgentFragment.newInstance();
            case 93:
                // Both objects come back through getSerializable, so the caller must store them
                // under these keys with putSerializable. A missing one arrives as null.
                return AddWorkExperienceFragment.newInstance(b.getString("resumeBeanId"),
                        (UserResumeBean.DataBean.ResumeWorkExperienceListBean) b.getSerializable("experienceObject"), b.getString("experienceId"));
            case 94:
                // isNeed is false when the key is absent.
                return EditUserResumeFragment.newInstance(b.getString("resumeId"), b.getString("userLabelId"), b.getString("skillName"),
                        b.getString("selfId"), (ResumeWorkExperience) b.getSerializable("resumeWorkExperience"), b.getBoolean("isNeed"));
            case 95:
                return UserMoneyFragment.newInstance(b);
            case 96:
                return UserEmploymentAllowanceFragment.newInstance();
            case 97:
                return IncomeExpendDetailFragment.newInstance();
            case 98:
                return UserMoneyWithdrawalResultFragment.newInstance(b);
            case 99:
                return AddBankCradFragment.newInstance();
            case 100:
                return AuthenticationFragment.newInstance(b);
            case 101:
                return IdcardBindResultFragment.newInstance(b);
            case 102:
                return IdcardDetailFragment.newInstance();
            case 103:
                return AuthenticationBankcardFragment.newInstance(b);
            case 104:
                return BindBankcardResultFragment.newInstance();
            case 105:
                return BankcardDetailFragment.newInstance(b);
            case 108:
                return BankCardListFragment.newInstance(b);
            case 109:
                return HeadAuthFragment.newInstance();
            case 110:
                return BillDetailsFragment.newInstance(b);
            case 111:
                return HeadAuthResultFragment.newInstance();
            case 55:
                return HomeJobDetailFragment.newInstance(b);
            case 70:
                return EveryDayRedPacketFragment.newInstance();
            // Codes with no case, such as 3, 5 or the -1 fallback, land here.
            default:
                return null;
        }
    }
}
