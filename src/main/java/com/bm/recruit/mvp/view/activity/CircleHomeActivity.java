/*
 * Shows one circle's home screen, reached through newInstance with a circle id and a membership
 * flag. onCreate reads the id from the saved state or the launch intent, builds the toolbar and
 * the tab pager, then starts two independent requests: one for the circle details and one for
 * whether the user is an admin. The detail callback fills the header and may add a third service
 * page to the pager. The admin flag and the membership flag decide the value of circleAdmin when
 * the info item of the overflow menu is tapped. Tab clicks drive page changes through textChanged,
 * because swiping is disabled.
 */
package com.bm.recruit.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.Item;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.fragment.CircleServiceFragment;
import com.bm.recruit.mvp.view.fragment.CircleTopicFragment;
import com.bm.recruit.mvp.view.fragment.CirclemembersFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EasyDialog;
import com.bm.recruit.witgets.JazzyViewPager;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子首页
 */

public class CircleHomeActivity extends BaseActivity implements View.OnClickListener {
    private SelectableRoundedImageView img_circle_acatar;
    private Toolbar toolbar;
    private ImageView img_more;
    private JazzyViewPager mViewPager;
    private ImageView img_post_topic,img_add_circle;
    /**
     * Request tag handed to CircleDetailsTask along with the URI.
     */
    private static final String Tag = "getCircledetailTag";
    /**
     * Runs the circle detail request; its result goes to callBack.
     */
    private TaskHelper<CircleDetails, String> taskHelper;
    private CircleDetails circleDetail;
    private TextView tv_circle_title;
    private TextView tv_circle_topicnum;
    private TextView tv_circle_members;
    /**
     * One key used both for the launch intent extra and for the saved-instance bundle, so the id
     * is read back the same way in either case.
     */
    private static String CIRCLEID = "CIRCLEID";
    /**
     * Circle id sent as the "id" query parameter of both requests and passed to every page
     * fragment.
     */
    private String circlrId;
    private MyPagerAdapter adapter;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    private TextView tv_members,tv_service,tv_topic;
    private CirclemembersFragment circlemembersFragment;
    private CircleTopicFragment circleTopicFragment;
    private CircleServiceFragment circleServiceFragment;
    /**
     * Holds circleTopicFragment cast to the refresh interface; it is set only inside
     * onActivityResult.
     */
    private upDataCirclrTopic upDataCirclrTopics;
    private String circlename;
    /**
     * Filled from entity.circleType in the detail callback, not from a count field.
     */
    private String article_count;
    /**
     * Turns true only when the detail callback finds a circle type other than "1" and adds the
     * service page.
     */
    private boolean isServiceCircle;//是否有服务者模块
    private TextView tv_invite,tv_toolbar_title;//邀请好友,标题
    /**
     * Runs the admin request; its result goes to getIsAdminCallback.
     */
    private TaskHelper<BasicRequestResult, String> stringTaskHelper;
    /**
     * Stays false until the admin request succeeds, so a failed or pending request is treated as
     * non-admin.
     */
    private boolean isAdmin;//是否是圈子管理者
    /**
     * Set only by the circle-info menu item: "1", "0" or an empty string.
     */
    private String circleAdmin;//圈子中显示不一样的view

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // circlrId must be set before initView, because setupViewPager passes it to the fragments.
        // initToolbar must run before initView, because textChanged(0) writes to the toolbar
        // title, the invite view and the more view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_home);
        if (savedInstanceState != null) {
            circlrId = savedInstanceState.getString(CIRCLEID);
        } else {
            circlrId = getIntent().getStringExtra(CIRCLEID);
        }
        taskHelper=new TaskHelper<>();
        stringTaskHelper=new TaskHelper<>();
        // The membership flag is read only from the intent, never from saved state. After
        // recreation it still comes back, because the activity keeps its launch intent.
        isMember = getIntent().getStringExtra(ISMEMBER);

        initToolbar();
        initView();
        // The two requests run independently, so either callback may arrive first; nothing here
        // waits for the other.
        getCircleDeatil();
        getIsAdmin();
    }

    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        tv_invite= (TextView) toolbar.findViewById(R.id.tv_invite);
        img_more= (ImageView) toolbar.findViewById(R.id.img_more);
        tv_toolbar_title= (TextView) toolbar.findViewById(R.id.tv_toolbar_title);

        tv_invite.setOnClickListener(this);
        img_more.setOnClickListener(this);

        // The back arrow in the toolbar simply finishes the activity.
        toolbar.setNavigationIcon(Res.getDrawable(R.mipmap.menu_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

    }

    private void initView() {
        tv_circle_title = (TextView) findViewById(R.id.tv_circle_title);
        tv_circle_topicnum = (TextView) findViewById(R.id.tv_circle_topicnum);
        tv_circle_members = (TextView) findViewById(R.id.tv_circle_members);
        img_circle_acatar= (SelectableRoundedImageView) findViewById(R.id.img_circl_avatar);
        mViewPager = (JazzyViewPager) findViewById(R.id.viewpager);
        img_post_topic= (ImageView) findViewById(R.id.img_post_topic);
        img_add_circle= (ImageView) findViewById(R.id.img_add_circle);
        tv_members= (TextView) findViewById(R.id.tv_members);
        tv_service= (TextView) findViewById(R.id.tv_service);
        tv_topic= (TextView) findViewById(R.id.tv_topic);


        // Swiping is turned off, so pages change only through the tab text views handled in
        // onClick.
        mViewPager.setPagingEnabled(false);
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        // The adapter must be attached before textChanged(0), which calls setCurrentItem on the
        // pager.
        setupViewPager(mViewPager);
        textChanged(0);
        tv_members.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        tv_topic.setOnClickListener(this);
        img_post_topic.setOnClickListener(this);
    }

    private void getCircleDeatil(){
        // Builds a GET query from the app key, the device id, the token stored in shared
        // preferences and the circle id. The reply arrives in callBack.
        Uri.Builder uri = Uri.parse("https://api.example/api/v1/circle/detail").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));
        uri.appendQueryParameter("id",circlrId);
        taskHelper.setTask(new CircleDetailsTask(uri,CircleHomeActivity.this,Tag));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }
    private void getIsAdmin(){
        // Asks the member-honor endpoint with the same four parameters. The reply is parsed into
        // BasicRequestResult, whose isAdmin field feeds the admin check.
        Uri.Builder uri = Uri.parse("https://api.example/api/v1/circle/memberhonor").buildUpon();
        uri.appendQueryParameter("appkey", "YOUR_APP_KEY");
        uri.appendQueryParameter("token", AbSharedUtil.getString(this,"token"));
        uri.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        uri.appendQueryParameter("id",circlrId);
        stringTaskHelper.setTask(new BasicRequestTask(uri,Request.Method.GET));
        stringTaskHelper.setCallback(getIsAdminCallback);
        stringTaskHelper.execute();
    }

    private void setupViewPager(ViewPager viewPager) {
        // Each fragment factory receives circlrId for both of its arguments.
        circlemembersFragment= CirclemembersFragment.newInstance(circlrId,circlrId);
        circleTopicFragment=CircleTopicFragment.newInstance(circlrId,circlrId);
        // After recreation the pager reuses the restored topic page, so keep that instance.
        Fragment restoredTopic = getSupportFragmentManager().findFragmentByTag("android:switcher:" + viewPager.getId() + ":0");
        if (restoredTopic instanceof CircleTopicFragment) {
            circleTopicFragment = (CircleTopicFragment) restoredTopic;
        }
        // The service fragment is created now but joins the adapter only once the detail reply
        // shows a service-type circle.
        circleServiceFragment=CircleServiceFragment.newInstance(circlrId,circlrId);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        // The order of addFragment calls fixes the positions: topic is 0 and members is 1. These
        // positions are the ones textChanged and onClick use.
        adapter.addFragment(circleTopicFragment, "");
        adapter.addFragment(circlemembersFragment, "");
        viewPager.setCurrentItem(0);// 默认显示第0个Fragment
        viewPager.setAdapter(adapter);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before the app handles it.
        VdsAgent.onClick(this, v);
        // Maps each tab view to its pager position. Position 2 only has a page after the detail
        // callback has appended the service fragment.
        switch (v.getId()) {
            case R.id.tv_members:
                textChanged(1);
                break;
            case R.id.tv_service:
                textChanged(2);
                break;
            case R.id.tv_topic:
                textChanged(0);
                break;
            case R.id.img_more:
                showDialog();
                break;
        }
    }

    private void showDialog() {
        // Inflates the circle menu layout and shows it as a popup anchored to img_more. It slides
        // up 350 when it opens and back down when it closes, and a tap outside dismisses it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.menu_circle_home, null);
        LinearLayout lin_circle_info= (LinearLayout) contentView.findViewById(R.id.lin_circle_info);
        LinearLayout lin_share_circle= (LinearLayout) contentView.findViewById(R.id.lin_share_circle);
        final EasyDialog dialog =new EasyDialog(this);
        dialog.setLayout(contentView)
                .setGravity(EasyDialog.GRAVITY_BOTTOM)
                .setBackgroundColor(getResources().getColor(R.color.background_color_black))
                .setLocationByAttachedView(img_more)
                .setAnimationTranslationShow(0, 350, 400, 0)
                .setAnimationTranslationDismiss(0, 350, 0, 400)
                .setTouchOutsideDismiss(true)
                .setMatchParent(false)
                .setMarginLeftAndRight(24, 24)
                .setOutsideColor(getResources().getColor(R.color.outside_color_trans))
                .show();

        lin_circle_info.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Worked cases: an admin gets "1" whatever isMember holds. A non-admin with
                // isMember "0" gets "0". A non-admin with any other flag gets an empty string. The
                // dialog is dismissed afterwards in every case.
                if (dialog.isShowing()){
                    if (isAdmin){
                        circleAdmin="1";      //圈主
                    }else if (isAdmin==false && isMember.equals("0")){
                        circleAdmin="0";     //普通人不是圈子的member
                    } else {
                        circleAdmin="";
                    }
                }
                dialog.dismiss();
            }
        });
        lin_share_circle .setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The share item currently only closes the menu.
                if (dialog.isShowing()){

                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Two parallel lists indexed by page position. A fragment and its title are always appended
     * together, so getItem and getPageTitle stay aligned.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // The count grows from 2 to 3 when the service page is appended, which is why
            // notifyDataSetChanged follows that append.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    /**
     * For each position it sets the toolbar title, shows either the invite text (members tab only)
     * or the more icon, colors the chosen tab with the theme color and the other two with the text
     * color, and switches the page. Any position other than 0, 1 or 2 changes nothing.
     */
    private void textChanged(int position) {
        switch (position) {
            case 0:
                tv_toolbar_title.setText(Res.getString(R.string.circle_topic));
                img_more.setVisibility(View.VISIBLE);
                tv_invite.setVisibility(View.GONE);
                tv_topic.setTextColor(Res.getColor(R.color.theme_color));
                tv_members.setTextColor(Res.getColor(R.color.text_color));
                tv_service.setTextColor(Res.getColor(R.color.text_color));
                // Passing false jumps straight to the page without a scroll animation.
                mViewPager.setCurrentItem(position, false);
                tv_invite.setVisibility(View.GONE);
                img_more.setVisibility(View.VISIBLE);
                break;
            case 1:
                tv_toolbar_title.setText(Res.getString(R.string.circle_members));
                tv_invite.setVisibility(View.VISIBLE);
                img_more.setVisibility(View.GONE);
                mViewPager.setCurrentItem(position, false);
                tv_members.setTextColor(Res.getColor(R.color.theme_color));
                tv_topic.setTextColor(Res.getColor(R.color.text_color));
                tv_service.setTextColor(Res.getColor(R.color.text_color));
                tv_invite.setVisibility(View.VISIBLE);
                img_more.setVisibility(View.GONE);
                break;
            case 2:
                tv_toolbar_title.setText(Res.getString(R.string.circle_service));
                tv_invite.setVisibility(View.GONE);
                img_more.setVisibility(View.VISIBLE);
                mViewPager.setCurrentItem(position, false);
                tv_service.setTextColor(Res.getColor(R.color.theme_color));
                tv_topic.setTextColor(Res.getColor(R.color.text_color));
                tv_members.setTextColor(Res.getColor(R.color.text_color));
                tv_invite.setVisibility(View.GONE);
                img_more.setVisibility(View.VISIBLE);
                break;
        }
    }

    MVCHelper<List<Item>> swipwhelipeer;


    Callback<CircleDetails,String> callBack=new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails circleDetails, String s) {
            // Only SUCESS with a non-null entity changes the screen. FAIL and EXCEPTION leave the
            // header as the layout defines it.
            switch (code) {
                case SUCESS:
                    if (circleDetails!= null&&circleDetails.entity!=null) {
                        circleDetail=circleDetails;
                        circlename=circleDetails.entity.name;
                        article_count=circleDetails.entity.circleType;
                        Glide.with(CircleHomeActivity.this).load(circleDetails.entity.icon).centerCrop().into(img_circle_acatar);
                        // TextUtils.isEmpty treats both null and "" as empty, so a missing member
                        // count is shown as "0" through the same circle_members_q format.
                        if (!TextUtils.isEmpty(circleDetails.entity.memberCount)){//都是关于 字符串的判断 须，TextUtils.isEmpty
                            tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q),circleDetails.entity.memberCount));
                        }else {
                            tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q),"0"));
                        }
                        if (!TextUtils.isEmpty(circleDetails.entity.articleCount)){
                            // Same rule for the topic count: an empty or null articleCount falls
                            // back to "0".
                            tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q),circleDetails.entity.articleCount));
                        }else {
                            tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q),"0"));
                        }
                        //类型不是"1"的圈子显示服务模块
                        if (!TextUtils.isEmpty(circleDetails.entity.circleType)&&!circleDetails.entity.circleType.equals("1")){
                            isServiceCircle=true;
                            tv_service.setVisibility(View.VISIBLE);
                            // Appending makes the service fragment position 2, the index used by
                            // the service tab. notifyDataSetChanged lets the pager see the new
                            // count.
                            adapter.addFragment(circleServiceFragment, "");
                            adapter.notifyDataSetChanged();
                        }
                        tv_circle_title.setText(circleDetails.entity.name);
                    }
                    break;
                case FAIL:
                    break;
                case EXCEPTION:
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }

    };

    //判断是不是圈子的管理者
    Callback<BasicRequestResult,String>getIsAdminCallback=new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            // On success the admin flag is copied. Both failure codes show the same
            // network-failure toast and leave isAdmin false.
            switch (code) {
                case SUCESS:
                    isAdmin=basicRequestResult.isAdmin;
                    break;
                case FAIL:
                case EXCEPTION:
                    Toast toast = Toast.makeText(CircleHomeActivity.this, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    // Tells the analytics agent that the toast was shown.
                    VdsAgent.showToast(toast);
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };


    //开启圈子主页
    public static void newInstance(Context context, String... id) {
        // Callers must pass at least two strings: id[0] is the circle id and id[1] is the
        // membership flag, where "0" means not a member.
        Intent intent = new Intent(context, CircleHomeActivity.class);
        intent.putExtra(CIRCLEID, id[0]);
        intent.putExtra(ISMEMBER,id[1]);
        context.startActivity(intent);
    }
    //是否是圈子首页的成员
    private String isMember;
    /**
     * Intent extra key for the membership flag. It is read only in onCreate.
     */
    private static String ISMEMBER="ISMEMBER";

    public void updateNotify() {
    }

    public void stopUpdata() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the circle id is saved; the rest of the state is rebuilt by the requests that run
        // again in onCreate.
        super.onSaveInstanceState(outState);
        outState.putString(CIRCLEID,circlrId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every returning result, whatever its request or result code, makes the topic page
        // refresh. The cast requires circleTopicFragment to implement upDataCirclrTopic. After
        // recreation this field holds the restored topic fragment (see setupViewPager), so the
        // refresh reaches the page actually on screen.
        super.onActivityResult(requestCode, resultCode, data);
        upDataCirclrTopics=(upDataCirclrTopic) circleTopicFragment;
        upDataCirclrTopics.updataCircleTopic();
    }

    /**
     * Lets the activity tell the topic page to reload, without depending on the fragment's own
     * methods.
     */
    public interface  upDataCirclrTopic{
        void updataCircleTopic();
    }
}
