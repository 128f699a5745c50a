/*
 * Starts each listed screen through Robolectric and collects every failure before failing once, so
 * one broken screen does not hide the others. Each name becomes a class name, is skipped when
 * absent from the build, gets the extras putExtras gives its class, and is built through setup; an
 * exception or an empty content view marks it failed. The test still fails when no screen at all
 * could be started.
 */
package com.bm.recruit.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Starts each screen of mvp/view/activity with the extras its onCreate reads; a view missing from its layout fails the start. */
@RunWith(RobolectricTestRunner.class)
public class ActivityScreensTest {
    /**
     * Names are given without the Activity suffix, except those containing "_" or ending in "s",
     * which stand as written.
     */
    private static final String[] SCREENS = ("AboutYolan AccountManagement BestJob BindMobile Campaign CandidateForum Chat"
            + " CircleChoice CircleDetail CircleFindTpoicDetail CircleHome CircleHomeCircleList CircleInformation CircleMember"
            + " CircleSetting CityListView CityPicker City_ListView CommonService Community CompanyDetail CompletePersonInfo"
            + " CompnayHome ContactPeople CreatCircle DailyRewards EmploHelper EmployeeServices EverydayTask ForJobMessage"
            + " FriendInvate GiftDetail GiftReceiveSuccess HasColoseInterView HomeAlexLazzy JPushView JobInfo JoinCircle Land LendMessage LendMoneyRecord"
            + " LenderUserInfo LoanApplication Login LoginWithThird MeCircle MeSavaCircleTopicList MeTopicList Message"
            + " MessageSrtting MessageTopic ModifyPhoneNumber MyResumeBaseInfo NerarCompnay NewPersonTask NoticeMessage"
            + " PersonInfo PhotoPager PostSuccess PostTopic Postcomment Province_ListView RecommendCompany ResettingPassword"
            + " ResumeGuidance SearcCompany SearchCircle SearchCompanyAttarch SelectCircleLIst Signd Splash SystemAnnountActivitys"
            + " SystemSettingsActivitys UseGoldRecording UseRedemptionCode UserAgreement UserAttachCircle UserBlackList"
            + " UserCollectionList UserExpJob UserGold UserGoldDetail UserHome UserInterviewSignIn"
            + " UserResumeJobStatus WebViewWithTitle YLDetail YLJob YLLife").split(" ");

    @Test
    public void eachScreenInflatesItsLayout() throws Exception {
        List<String> failed = new ArrayList<>();
        int started = 0;
        // storage granted: the screens keep their local database (BaseActivity's liteOrm) for the answers they get
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (String s : SCREENS) {
            // "Login" becomes LoginActivity, while "City_ListView" and "SystemSettingsActivitys"
            // are used unchanged.
            String name = "com.bm.recruit.mvp.view.activity." + s + (s.contains("_") || s.endsWith("s") ? "" : "Activity");
            Class<? extends Activity> c;
            try {
                c = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                continue; // not in the build yet
            }
            try {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
                putExtras(c, intent);
                Activity a = Robolectric.buildActivity(c, intent).setup().get();
                ViewGroup content = a.findViewById(android.R.id.content);
                // An empty android.R.id.content means no layout was set.
                if (content.getChildCount() == 0) failed.add(s + ": nothing inflated");
                started++;
            } catch (Throwable t) {
                failed.add(s + ": " + t);
            }
        }
        assertTrue("no screen in the build", started > 0);
        if (!failed.isEmpty()) fail(String.join("\n", failed));
    }

    private static void putExtras(Class<?> c, Intent i) throws Exception {
        String n = c.getSimpleName();
        ArrayList<String> names = new ArrayList<>(Arrays.asList("1", "2"));
        if (n.equals("ChatActivity")) i.putExtra("toUserName", "u1").putExtra("userId", "u1");
        // key reads the screen's own constant, so the extra name matches whatever the screen
        // reads.
        if (n.equals("CompanyDetailActivity")) i.putExtra(key(c, "NAME"), "t").putExtra(key(c, "NAMEID"), "3");
        if (n.equals("SearcCompanyActivity")) i.putExtra("index", "1");
        if (n.equals("Province_ListView")) i.putExtra("provice", names).putExtra("state", "1");
        if (n.equals("City_ListView")) i.putExtra("city", names).putExtra("state", "1");
        // a circle's screens are opened for a circle that exists (seeded circle 1), as their callers do
        if (n.startsWith("Circle") && Arrays.stream(c.getDeclaredFields()).anyMatch(f -> f.getName().equals("CIRCLEID"))) i.putExtra(key(c, "CIRCLEID"), "1");
        if (n.equals("CreatCircleActivity")) i.putExtra(key(c, "CIRCLETYPE"), new ArrayList<String>());
        // Every Gift screen is expected to declare a DATA constant; a missing one throws, and the
        // screen is recorded as failed.
        if (n.startsWith("Gift")) i.putExtra(key(c, "DATA"), model("UseWelfarePackageCode"));
        if (Arrays.asList("MeTopicListActivity", "NewPersonTaskActivity", "PersonInfoActivity", "UserGoldDetailActivity").contains(n)) {
            i.putExtra(key(c, "USERINFO"), model("UserInfo"));
        }
    }

    /**
     * Reads a static String constant, private or not; a non-static field or a different type
     * throws.
     */
    private static String key(Class<?> c, String field) throws Exception {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        return (String) f.get(null);
    }

    private static Serializable model(String name) throws Exception {
        // Filled three levels deep; a model that is not Serializable fails here with a
        // ClassCastException.
        return (Serializable) fill(Class.forName("com.bm.recruit.mvp.model.enties." + name), 3);
    }

    /** A model with its strings, lists and nested models filled, as a server answer would give them. */
    private static Object fill(Class<?> t, int depth) throws Exception {
        // Strings and lists are checked before depth, so even at depth 0 a String gets "1" and a
        // List gets an empty ArrayList.
        if (t == String.class) return "1";
        if (List.class.isAssignableFrom(t)) return new ArrayList<>();
        // Types from outside the app's packages, including boxed numbers, stay null, and so do app
        // models once depth reaches 0: a model filled at depth 3 fills its nested models at 2 and
        // 1, and leaves those at 0 null.
        if (!t.getName().startsWith("com.bm.recruit") || depth == 0) return null;
        // The class needs a no-argument constructor.
        Object o = t.getDeclaredConstructor().newInstance();
        for (Class<?> x = t; x != Object.class; x = x.getSuperclass()) {
            for (Field f : x.getDeclaredFields()) {
                // Static and final fields are skipped, and the walk up through superclasses fills
                // inherited fields too.
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.FINAL)) != 0) continue;
                f.setAccessible(true);
                // Only null fields are filled, so values set by the constructor stay, and
                // primitives, which read back as boxed non-null values, are never touched.
                if (f.get(o) == null) f.set(o, fill(f.getType(), depth - 1));
            }
        }
        return o;
    }
}
