/*
 * Shows one user's profile page: a header with avatar, name, gender icon, honour badge and
 * location, above a swipe-to-refresh list of that user's topics, plus a send-message bar that
 * opens a chat. onCreate takes userInfo and userId from saved state or the intent, registers for
 * EventBus, builds the views and list helper, then fetches the profile by userId. A successful
 * fetch posts message 0 to the handler, which fills the header and only then refreshes the topic
 * list. When the page belongs to the logged-in user (userId equals the stored "uid"), EventBus
 * events and activity results re-fetch the profile so the header stays current.
 */
package com.bm.recruit.mvp.view.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserHomeAdapter;
import com.bm.recruit.mvp.MVCHelper;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.data.RefreshUserTopic;
import com.bm.recruit.mvp.imp.BasicLoadMoreView;
import com.bm.recruit.mvp.imp.BasicLoadView;
import com.bm.recruit.mvp.model.datasource.UserTopicListDataSource;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.GetUserInfoTask;
import com.bm.recruit.mvp.recyclerview.MVCSwipeRefreshHelper;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppManager;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 用户首页
 */

public class UserHomeActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Extra and saved-state key for the viewed user's id; newIntance writes it and onCreate reads
     * it back.
     */
    public static final String USERID = "USERID";
    private Toolbar toolbar;//顶部标题栏
    private View headView;
    private String userId;
    ImageView  img_user_home_bg;

    private static final String USERINFO = "USERINFO";
    /**
     * Passed to UserTopicListDataSource as its tag.
     */
    private static final String tag = "MeTopicListActivity";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    /** The m recycler view. */
    RecyclerView rec_user_topic;
    SelectableRoundedImageView img_user_avatar;
    /** 发送消息 */
    LinearLayout lin_sendmessage;
    ImageView img_empty_user_gender,img_user_gender;
    TextView tv_user_name,tv_user_address,tv_empty_user_address,tv_empty_user_name;

    LinearLayout lin_mh;

    ImageView img_userhonour;

    /**
     * Drives the topic list: swipe refresh, load-more, and feeding data-source pages into
     * userHomeAdapter.
     */
    private MVCHelper<List<CircleArticleListItem>> helper;
    private UserHomeAdapter userHomeAdapter;
    private List<CircleArticleListItem> mlist;
    /**
     * Inflated from the same layout as headView, so every header field has a mirror here that
     * setUserInfo writes in parallel.
     */
    private View emptyView;//帖子数量为布局
    /**
     * Request code passed to the login screen when a guest taps send message.
     */
    public static int mLoginValue = 0x1041;
    /**
     * A RefreshUrl event whose value equals this reloads the logged-in user's own header.
     */
    public static int mRefreshData = 102021;

    private float alpha;
    private static final int TOP_HEIGHT = 700;
    private FrameLayout fram_parent;
    private SelectableRoundedImageView  img_empty_user_avatar;

    /**
     * 0：显示用户信息并刷新帖子；12：重新获取当前登录用户信息
     */
    private Handler handler = new Handler() {
        // Runs on the main thread, so the background task callbacks post here before touching
        // views.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Case 0 follows a successful profile load: the header is filled first, then
                    // initEvent decides the send bar and starts the topic refresh.
                    setUserInfo(userInfo);
                    initEvent();
                    break;
                case 12:
                    // getuserInfo only starts an asynchronous task, so the send-bar check below
                    // uses the userInfo already held, not the reloaded one.
                    getuserInfo();
                    if(userInfo !=null && userInfo.entity !=null){
                        // The send bar is hidden when the profile shown is the logged-in user's
                        // own, since one cannot message oneself.
                        if(userInfo.entity.getId().equals(AbSharedUtil.getString(UserHomeActivity.this, "uid"))){
                            lin_sendmessage.setVisibility(View.GONE);
                        }else{
                            lin_sendmessage.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };
    // 个人详细资料
    RelativeLayout mUserinfoEdtor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_home);
        // Restoring from saved state keeps the profile and id after the activity is recreated,
        // instead of relying on the original intent.
        if (savedInstanceState != null) {
            userInfo = (UserInfo) savedInstanceState.getSerializable(USERINFO);
            userId  = savedInstanceState.getString(USERID);
        }else{
            userInfo = (UserInfo) getIntent().getSerializableExtra(USERINFO);
            userId = getIntent().getStringExtra(USERID);
        }
        // Registered before any fetch so refresh events are not missed; unregistered in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        initData();
        // Runs after initData, because a successful load calls helper.refresh() through the
        // handler.
        getUserInfo();
    }

    private void getUserInfo() {
        TaskHelper taskHelper = new TaskHelper<>();
        // Fetches the profile of the viewed userId; the result goes to userInfoStringCallback,
        // which may close the page.
        GetUserInfoTask task = new GetUserInfoTask(this,"getUserInfo",userId);
        taskHelper.setTask(task);
        taskHelper.setCallback(userInfoStringCallback);
        taskHelper.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        fram_parent = (FrameLayout) toolbar.findViewById(R.id.fram_parent);
        mUserinfoEdtor = (RelativeLayout) toolbar.findViewById(R.id.rl_userinfo_edtor);
        mUserinfoEdtor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession so the detail screen is not opened
                // twice.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                // Nothing opens until a profile has loaded; userInfo stays null while the first
                // fetch is in flight.
                if (userInfo != null) {
                    PersonInfoActivity.newIntance(UserHomeActivity.this, userInfo);
                }
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Inflated with no parent because the adapter adds it as its list header in initData.
        headView = LayoutInflater.from(this).inflate(R.layout.head_user_home, null);
        img_user_avatar = (SelectableRoundedImageView) headView.findViewById(R.id.img_user_avatar);
        // Looked up in the activity layout, not the header, so the send bar stays fixed while the
        // list scrolls.
        lin_sendmessage = (LinearLayout) findViewById(R.id.lin_sendmessage);
        img_user_home_bg = (ImageView) headView.findViewById(R.id.img_user_home_bg);
        //荣誉图片
        img_userhonour = (ImageView) headView.findViewById(R.id.img_userhonour);
        lin_sendmessage.setOnClickListener(this);
        tv_user_name = (TextView) headView.findViewById(R.id.tv_user_name);
        img_user_gender = (ImageView) headView.findViewById(R.id.img_user_gender);
        tv_user_address = (TextView) headView.findViewById(R.id.tv_user_address);
        lin_mh = (LinearLayout) headView.findViewById(R.id.lin_mh);

        rec_user_topic = (RecyclerView) findViewById(R.id.rec_user_topic);


        emptyView = LayoutInflater.from(this).inflate(R.layout.head_user_home, null);
        img_empty_user_avatar = (SelectableRoundedImageView) emptyView.findViewById(R.id.img_user_avatar);
        img_empty_user_gender = (ImageView) emptyView.findViewById(R.id.img_user_gender);
        tv_empty_user_address = (TextView) emptyView.findViewById(R.id.tv_user_address);
        tv_empty_user_name = (TextView) emptyView.findViewById(R.id.tv_user_name);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Page start and end are paired in onResume and onPause so time on this page is counted
        // per visit.
        MobclickAgent.onPageStart(MobEventConstant.shequ_yonghuxiangqing);
        MobclickAgent.onResume(this);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(MobEventConstant.shequ_yonghuxiangqing);
        MobclickAgent.onPause(this);
    }
    private void initData() {
        getPhoneData();
        mlist = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rec_user_topic.setLayoutManager(layoutManager);
        userHomeAdapter = new UserHomeAdapter(this, mlist);
        // The header is added before the helper is attached so it becomes the first list row.
        userHomeAdapter.addHeader(headView);

        // BasicLoadView is bound to headView, so the load state is shown in the header area.
        helper = new MVCSwipeRefreshHelper<>(mSwipeRefreshLayout, new BasicLoadView(headView), new BasicLoadMoreView());
        helper.setAdapter(userHomeAdapter);
        // The data source is built from userId, so the list only covers the viewed user's topics;
        // refresh is deferred until the profile loads.
        helper.setDataSource(new UserTopicListDataSource(this, tag, userId));
    }

    private void initEvent() {
        // Without a loaded entity the topic list is never refreshed, so a failed profile fetch
        // leaves the list empty.
        if(userInfo !=null && userInfo.entity !=null){
            if(userInfo.entity.getId().equals(AbSharedUtil.getString(UserHomeActivity.this, "uid"))){
                lin_sendmessage.setVisibility(View.GONE);
            }else{
                lin_sendmessage.setVisibility(View.VISIBLE);
            }
            helper.refresh();
        }
    }


    /**
     * Builds the launch intent; userInfo may be a partial profile that the fresh fetch in onCreate
     * replaces.
     */
    public static void newIntance(Context context, UserInfo userInfo, String userId) {
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra(USERID, userId);
        intent.putExtra(USERINFO, userInfo);
        context.startActivity(intent);
    }

    @TargetApi(16)
    private void setUserInfo(UserInfo userInfo) {
        // Returns with the header unchanged when no entity is present.
        if (userInfo == null || userInfo.entity == null) {
            return;
        }
        tv_user_name.setText(userInfo.entity.getNickName());
        tv_empty_user_name.setText(userInfo.entity.getNickName());
        // Gender is compared with the localized boy1 and girl1 strings; an empty or unmatched
        // value falls back to the boy icon.
        if(!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.getGender().equals(Res.getString(R.string.boy1))){
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        }else
        if(!TextUtils.isEmpty(userInfo.entity.gender) && userInfo.entity.getGender().equals(Res.getString(R.string.girl1))){
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }else{
            img_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
            img_empty_user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        }

        // The badge is only ever made visible here; a later profile with reservation false leaves
        // it as it was.
        if(userInfo.entity.isReservation()){
            img_userhonour.setVisibility(View.VISIBLE);
        }
        /**
         * 赋予头像
         */
        try {
            Glide.with(UserHomeActivity.this)
                    .load(userInfo.entity.getIcon())
                    .centerCrop()
                    .error(R.mipmap.icon_default_avatar)
                    .into(img_user_avatar);
            Glide.with(UserHomeActivity.this)
                    .load(userInfo.entity.getIcon())
                    .centerCrop()
                    .error(R.mipmap.icon_default_avatar)
                    .into(img_empty_user_avatar);
        } catch (IllegalArgumentException e) {

        }


        try{
            // provinceId is a 1-based index into UserUtils.getProvince(), e.g. "3" reads entry 2,
            // and cityId is resolved through getCity.
            if(userInfo.entity.location !=null   && !TextUtils.isEmpty(userInfo.entity.location.provinceId) && !TextUtils.isEmpty(userInfo.entity.location.cityId)) {//判定不为空值
                tv_user_address.setText(UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId)-1) +" "+UserUtils.getCity(UserUtils.getProvincea(),userInfo.entity.location.cityId));
                tv_empty_user_address.setText(UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId)-1) +" "+UserUtils.getCity(UserUtils.getProvincea(),userInfo.entity.location.cityId));
            }else if (userInfo.entity.location !=null  && !TextUtils.isEmpty(userInfo.entity.location.provinceId) && TextUtils.isEmpty(userInfo.entity.location.cityId)){
                tv_user_address.setText((CharSequence) UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId)-1));
                tv_empty_user_address.setText((CharSequence) UserUtils.getProvince().get(Integer.parseInt(userInfo.entity.location.provinceId)-1));
            }else{
                tv_user_address.setText(Res.getString(R.string.not_setting));
                tv_empty_user_address.setText(Res.getString(R.string.not_setting));
            }
        }catch (Exception e){
            // Any parse or lookup failure, such as a non-numeric or out-of-range provinceId, shows
            // province entry 0 and city "0" rather than an empty field.
            tv_user_address.setText(UserUtils.getProvince().get(0) +" "+UserUtils.getCity(UserUtils.getProvincea(),"0"));
            tv_empty_user_address.setText( UserUtils.getProvince().get(0) +" "+ UserUtils.getCity(UserUtils.getProvincea(),"0"));
        }


    }



    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.lin_sendmessage){
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            // An empty stored token means nobody is logged in, so the login screen opens with
            // mLoginValue instead of the chat.
            if (TextUtils.isEmpty(AbSharedUtil.getString(UserHomeActivity.this, "token"))) {
                LoginWithThirdActivity.newIntent(this, mLoginValue);
                return;
            }
            MobclickAgent.onEvent(UserHomeActivity.this, "message_userinfo_duihua");
            String userEamosb = null;
            // The chat account comes from easemobName first, then easemob.easemobUserName; with
            // neither, the tap does nothing.
            if (!TextUtils.isEmpty(userInfo.entity.easemobName)) {//这里判定环信不为空，才可以沟通
                userEamosb = userInfo.entity.easemobName;
            } else if(userInfo.entity.easemob != null && ! TextUtils.isEmpty(userInfo.entity.easemob.easemobUserName)){
                userEamosb = userInfo.entity.easemob.easemobUserName;
            }else{
                return;
            }
            // Caches the peer's chat name, id, avatar and nickname locally, then closes any open
            // ChatActivity so only one chat screen exists; failures are logged and the chat still
            // opens.
            try {
                saveUserInfo(userEamosb, userInfo.entity.icon, userInfo.entity.id, userInfo.entity.getNickName());//保存数据
                AppManager.getAppManager().finishActivity(ChatActivity.class);
            } catch (Exception e) {
                Log.d("错误：", e.toString());
            }


            // The peer's nickname and avatar go in the to* extras, while the logged-in user's
            // nickname and avatar come from shared preferences.
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("toUserName", userInfo.entity.getNickName());
            intent.putExtra("userId", userEamosb);
            intent.putExtra("userid", userInfo.entity.id);
            intent.putExtra("fromUserid", userInfo.entity.id);//发送消息
            intent.putExtra("nickName", AbSharedUtil.getString(this, "USERNAME"));
            if (!TextUtils.isEmpty(AbSharedUtil.getString(this, "USERIMGPATH"))) {
                intent.putExtra("userLogo", AbSharedUtil.getString(this, "USERIMGPATH"));
            }
            intent.putExtra("toUserLogo", userInfo.entity.icon);
            this.startActivity(intent);
        }
    }

    /**
     * Selects distinct local rows whose _userideamosb equals the chat name; a row is inserted only
     * when none exists, so repeat taps do not add duplicates.
     */
    private void saveUserInfo(String userEamosb, String icon, String id, String nickName) {
        final QueryBuilder<com.bm.recruit.util.applib.model.UserInfo> query2 = new QueryBuilder<>(com.bm.recruit.util.applib.model.UserInfo.class)
                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                .appendOrderAscBy("_userideamosb").appendOrderAscBy("_userid")
                .appendOrderAscBy("_userlogo").appendOrderAscBy("_usernickname")
                .appendOrderDescBy("_id")
                .distinct(true)
                .where(WhereBuilder.create(com.bm.recruit.util.applib.model.UserInfo.class)
                        .equals("_userideamosb", userEamosb));
        if(liteOrm !=null && liteOrm.query(query2).size() == 0){
            saveUserData(id, icon, userEamosb, nickName);
        }
        // Runs the same query again; its result is not used.
        liteOrm.query(query2);
        Log.d("asd","asdasd");
    }


    private void saveUserData(String id, String icon, String userEamosb, String nickName) {
        com.bm.recruit.util.applib.model.UserInfo userInfo = new com.bm.recruit.util.applib.model.UserInfo();
        userInfo.setUserEamosb(userEamosb);
        userInfo.setUserId(id);
        // Spaces are stripped from the stored nickname, e.g. "Li Na" becomes "LiNa".
        userInfo.setUserNickName(nickName.replace(" ", ""));
        userInfo.setUserLogo(icon);
        // With no liteOrm instance, nothing is stored.
        if(liteOrm !=null){
            liteOrm.save(userInfo);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with onCreate, which reads the same two keys when savedInstanceState is not null.
        outState.putSerializable(USERINFO, userInfo);
        outState.putString(USERID, userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //刷新当前用户信息
        if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeActivity.this, "uid"))) {
            getuserInfo();
        }
    }

    /** The user info. */
    private UserInfo userInfo;
    @Subscribe
    public void refeshTopic(RefreshUserTopic userTopic) {
        // A RefreshUserTopic event reloads the full profile, and with it the topic list, only on
        // one's own page.
        if (!TextUtils.isEmpty(userId) && userId.equals(AbSharedUtil.getString(UserHomeActivity.this, "uid"))) {
            getUserInfo();
        }
    }
    @Subscribe
    public void reFreshData(RefreshUrl refreshUrl){
        // Only events carrying mRefreshData (102021) on one's own page trigger a reload; other
        // RefreshUrl values are ignored.
        if(refreshUrl.getmValue() == mRefreshData && !TextUtils.isEmpty(userId)
                && userId.equals(AbSharedUtil.getString(UserHomeActivity.this, "uid"))){
            // Message 12 is posted rather than calling getuserInfo directly, so the send-bar
            // update runs on the main thread.
            handler.sendEmptyMessage(12);
        }
    }

    /**
     * Loads the logged-in user's profile from the stored "uid", not the viewed userId, and only
     * updates the header through getUserInfoCallback.
     */
    public void getuserInfo() {
        TaskHelper taskHelper = new TaskHelper<>();
        GetUserInfoTask task = new GetUserInfoTask(this, "getUserInfos", AbSharedUtil.getString(this, "uid"));
        taskHelper.setTask(task);
        taskHelper.setCallback(getUserInfoCallback);
        taskHelper.execute();
    }

    /**
     * Handles the first profile load; its success branch either shows the page or closes it.
     */
    com.bm.recruit.mvp.task.Callback<UserInfo,String> userInfoStringCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object data) {

        }

        @Override
        public void onPostExecute(Code tag, Exception e, UserInfo userInfo, String errorInfo) {
            switch (tag) {
                // Failure and exception both show the same network-failure toast and leave the
                // page open and empty.
                case FAIL:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    UserHomeActivity.this.userInfo = userInfo;
                    String code = Res.getString(R.string.stauts);
                    // A result that is null, or whose status equals the R.string.stauts text, is
                    // treated as no such person: a toast shows and the activity finishes.
                    if (UserHomeActivity.this.userInfo != null && !UserHomeActivity.this.userInfo.status.equals(code)) {
                        handler.sendEmptyMessage(0);
                    }else{
                        Toast toast =  Toast.makeText(UserHomeActivity.this, Res.getString(R.string.notperson), Toast.LENGTH_SHORT);
                        toast.show();

                        finish();
                    }
                    break;
            }

        }
    };


    /**
     * Handles reloads of the logged-in user's profile; unlike userInfoStringCallback it never
     * closes the page.
     */
    Callback<UserInfo, String> getUserInfoCallback = new Callback<UserInfo, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object data) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, UserInfo userInfo, String s1) {
            switch (code) {
                case FAIL:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // The field is replaced before the null check, so a null result clears the
                    // held profile.
                    UserHomeActivity.this.userInfo = userInfo;
                    if (UserHomeActivity.this.userInfo == null) {
                        return;
                    } else {
                        String code1 = Res.getString(R.string.statusfaliure);
                        // A status equal to the statusfaliure text shows a toast and keeps the old
                        // header.
                        if(UserHomeActivity.this.userInfo.getStatus().equals(code1)){
                            Toast toast =  Toast.makeText(UserHomeActivity.this, Res.getString(R.string.getuserinf_failue), Toast.LENGTH_SHORT);
                            toast.show();

                            return;
                        }
                    }
                    try{
                        // Exceptions from filling the header are logged so a bad reload cannot
                        // crash the page.
                        setUserInfo(userInfo);
                    }catch (Exception e1){
                        Log.d("userinfo==",e1.toString());
                    }
                    break;
            }
        }
    };



}
