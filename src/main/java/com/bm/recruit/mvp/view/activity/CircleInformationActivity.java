/*
 * Shows one circle's details screen. The circle details, admin and member flags and circle id come
 * from saved state if present, otherwise from the launching intent; the views are filled from
 * them, and the details are fetched again on every resume. The toolbar's more icon opens a popup
 * whose items depend on the admin flag: admins get a disband entry (behind a confirmation dialog)
 * and a settings entry, others get a quit entry. Quit and disband each send a POST through a
 * TaskHelper, and on success they close CircleHomeCircleListActivity and this activity. circleID
 * and circleDetails are shared by the fetch, quit, disband and navigation paths, and are refreshed
 * by the detail callback.
 */
package com.bm.recruit.mvp.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppManager;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;

/**
 * onClick dispatches by view id to the settings screen, the quit request or the member list; the
 * popup entries use the separate listener fields declared further down.
 */
public class CircleInformationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * The same four keys are used by newInstance for intent extras, by onSaveInstanceState for the
     * bundle, and by onCreate to read either one, so all three must stay in step.
     */
    private static final String CIRCLEDETAIL = "CIRCLEDETAIL";
    private static final String ISADMIN = "ISADMIN";
    private static final String ISMEMBER = "ISMEMBER";
    private static final String CIRCLEID = "CIRCLEID";
    private Toolbar toolbar;
    private TextView tv_circle_type;
    private ImageView img_circle_authenticate;
    private TextView tv_circle_info;
    private RatingBar ratingBar;

    private Button btn_circle_setting;
    private ImageView img_circle_avatar;
    private TextView tv_circle_title;
    private TextView tv_circle_topicnum;
    private TextView tv_circle_members;
    /**
     * Static Volley tag passed to CircleDetailsTask; onDestroy cancels all requests queued under
     * it.
     */
    private static String Tag = "getCircledetail";
    private String[] circleLevel;

    /**
     * Read only by showPop, where it selects the admin or member popup layout.
     */
    private boolean isCiecleAdmin;
    private CircleDetails circleDetails;
    private boolean isMember;
    private String user;
    private boolean isLogout;
    /**
     * Carries the quit-circle request built in logoutCircle.
     */
    private TaskHelper<BasicRequestResult, String> basicRequestResultStringTaskHelper;
    /**
     * Starts from the intent or saved state and is overwritten with entity.id after each
     * successful detail fetch; it is sent as the id for quit and detail requests and passed to the
     * settings and member screens.
     */
    private String circleID;
    private TaskHelper<CircleDetails, String> circleDetailsStringTaskHelper;
    private ImageView img_more;
    private PopupWindowHelper popupWindowHelper;


    /**
     * Carries the disband request built in DisbandCircle; its result goes to
     * disbandCircleCallback.
     */
    private TaskHelper<BasicRequestResult, String> taskHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        taskHelper = new TaskHelper<>();
        setContentView(R.layout.activity_circle_information);
        // A non-null bundle means recreation, so the saved values are used instead of the intent;
        // they may include a circleID and details refreshed by an earlier fetch.
        if (savedInstanceState!=null){
            isCiecleAdmin=savedInstanceState.getBoolean(ISADMIN);
            isMember=savedInstanceState.getBoolean(ISMEMBER);
            circleID=savedInstanceState.getString(CIRCLEID);
            circleDetails= (CircleDetails) savedInstanceState.getSerializable(CIRCLEDETAIL);
        }else {
            circleDetails=(CircleDetails)getIntent().getSerializableExtra(CIRCLEDETAIL);
            isCiecleAdmin=getIntent().getBooleanExtra(ISADMIN,false);
            isMember=getIntent().getBooleanExtra(ISMEMBER,false);
            circleID=getIntent().getStringExtra(CIRCLEID);
        }

        circleLevel = getResources().getStringArray(R.array.circle_level);
        circleDetailsStringTaskHelper = new TaskHelper<>();
        basicRequestResultStringTaskHelper = new TaskHelper<>();
        initView();
        // With details passed in, the screen is drawn at once; otherwise it stays empty until the
        // fetch returns. onResume fetches again in both cases.
        if (circleDetails == null) {
            getCircleDetail();
        } else {
            setVIewData(circleDetails);
        }
    }

    private void initView() {
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.menu_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller started this screen with request code 20 in newInstance, so it
                // receives RESULT_OK when the user leaves through the toolbar back icon.
                setResult(RESULT_OK);
                finish();
            }
        });


        tv_circle_type = ((TextView) findViewById(R.id.tv_circle_types));
        img_circle_authenticate = ((ImageView) findViewById(R.id.img_circle_authenticate));
        tv_circle_info = ((TextView) findViewById(R.id.tv_circle_profile));
        ratingBar = ((RatingBar) findViewById(R.id.ratingBar));
        btn_circle_setting = ((Button) findViewById(R.id.btn_circle_setting));
        img_circle_avatar = ((ImageView) findViewById(R.id.img_circl_avatar));
        tv_circle_title = ((TextView) findViewById(R.id.tv_circle_title));
        tv_circle_topicnum = ((TextView) findViewById(R.id.tv_circle_topicnum));
        tv_circle_members = ((TextView) findViewById(R.id.tv_circle_members));
        // The more icon lives inside the toolbar, so it is looked up there, and tapping it builds
        // and shows the popup.
        img_more = ((ImageView) toolbar.findViewById(R.id.img_more));
        img_more.setOnClickListener(disbandCircleOnclistener);
    }

    /**
     * Sends a POST carrying the token from shared preferences, the device id and circleID;
     * callback handles the result.
     */
    private void logoutCircle() {
        String url = "https://api.circles.example/api/v1/circle/quitCircle";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("id", circleID);
        // The same helper is given a new task and callback on every call, so each tap sends a
        // separate request.
        basicRequestResultStringTaskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        basicRequestResultStringTaskHelper.setCallback(callback);
        basicRequestResultStringTaskHelper.execute();

    }

    private void getCircleDetail() {
        String url = "https://api.circles.example/api/v1/circle/detail";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        builder.appendQueryParameter("id", circleID);

        // Tag is passed to the task so that onDestroy can cancel the request through MyVolley.
        circleDetailsStringTaskHelper.setTask(new CircleDetailsTask(builder, this, Tag));
        circleDetailsStringTaskHelper.setCallback(circleDetailsStringCallback);
        circleDetailsStringTaskHelper.execute();
    }

    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {


        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String resultString) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    // FAIL and EXCEPTION share one network-failure toast, and the screen stays
                    // open.
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    Toast.makeText(CircleInformationActivity.this, Res.getString(R.string.you_have_logout), Toast.LENGTH_SHORT).show();
                    // On success the circle list activity tracked by AppManager is closed, the
                    // popup is dismissed if one was shown, and then this activity finishes.
                    AppManager.getAppManager().finishActivity(CircleHomeCircleListActivity.class);
                    if (popupWindowHelper != null) {
                        popupWindowHelper.dismiss();
                    }
                    finish();
                    break;

            }

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    Callback<CircleDetails, String> circleDetailsStringCallback = new Callback<CircleDetails, String>() {

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails circleDetail, String s) {

            switch (code) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                case SUCESS:
                    // The field is assigned before the null checks, so a success with null details
                    // still replaces the stored value. Views and circleID change only when both
                    // details and entity are present.
                    CircleInformationActivity.this.circleDetails = circleDetail;
                    if (circleDetails!=null&&circleDetails.entity!=null){
                        circleID=circleDetails.entity.id;
                        setVIewData(circleDetails);
                    }
                    break;

            }

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_circle_setting:
                CircleSettingActivity.newInstance(this,circleID);
                break;
            case R.id.btn_logout_circle:
                logoutCircle();
                break;
            case R.id.rl_circle_member:
                // Repeated taps inside CommonUtils' double-click window are ignored, so the member
                // screen opens only once.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // The member screen needs the details object, so nothing happens until a fetch or
                // the intent has supplied one.
                if (circleDetails != null) {
                    CircleMemberActivity.newIntance(this, circleID, circleDetails);

                }
                break;

        }
    }

    /**
     * context is cast to Activity for startActivityForResult, so it must be one; isLAyz is stored
     * under ISMEMBER.
     */
    public static void newInstance(Context context, CircleDetails circleDetails, String circleID, boolean isAdmin, boolean isLAyz) {
        Intent intent = new Intent(context, CircleInformationActivity.class);
        intent.putExtra(ISADMIN, isAdmin);
        intent.putExtra(ISMEMBER, isLAyz);
        intent.putExtra(CIRCLEID, circleID);
        intent.putExtra(CIRCLEDETAIL, circleDetails);
        ((Activity) context).startActivityForResult(intent, 20);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // These values feed the bundle branch in onCreate. putSerializable requires circleDetails
        // to be Serializable, and it may be null if no fetch has succeeded.
        super.onSaveInstanceState(outState);
        outState.putBoolean(ISADMIN,isCiecleAdmin);
        outState.putBoolean(ISMEMBER,isMember);
        outState.putString(CIRCLEID,circleID);
        outState.putSerializable(CIRCLEDETAIL,circleDetails);
    }

    /**
     * Callers check that entity is non-null first. Empty counts fall back to "0": with memberCount
     * "", the circle_members_q format gets "0".
     */
    private void setVIewData(final CircleDetails circleDetail) {
        tv_circle_title.setText(circleDetail.entity.name);
        if (!TextUtils.isEmpty(circleDetail.entity.memberCount)) {
            tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q), circleDetail.entity.memberCount));
        } else {
            tv_circle_members.setText(String.format(Res.getString(R.string.circle_members_q),"0"));
        }
        if (!TextUtils.isEmpty(circleDetail.entity.articleCount)) {
            tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q), circleDetail.entity.articleCount));
        } else {
            tv_circle_topicnum.setText(String.format(Res.getString(R.string.circle_topic_q),"0"));
        }

        if (!TextUtils.isEmpty(circleDetail.entity.level)) {
            // level is parsed as the star count, so "3" gives three stars. An empty level hides
            // the bar, and no later call in this method makes it visible again.
            ratingBar.setNumStars(Integer.parseInt(circleDetail.entity.level));
        } else {
            ratingBar.setVisibility(View.GONE);
        }

        // TextUtils.equals accepts null, so only circleType "1" shows the talk-only label; any
        // other value, including null, shows the service-circle label.
        if (TextUtils.equals("1",circleDetail.entity.circleType)){
            tv_circle_type.setText(Res.getString(R.string.only_talk));
        }else {
            tv_circle_type.setText(Res.getString(R.string.servidce_circle));
        }
        tv_circle_info.setText(circleDetail.entity.description);
        // Glide loads the icon into the avatar with a center crop and uses the default circle
        // avatar if loading fails.
        Glide.with(this).load(circleDetail.entity.icon).centerCrop().error(R.mipmap.icon_default_circle_avatar).into(img_circle_avatar);
        if (!TextUtils.isEmpty(circleDetail.entity.level)) {
            ratingBar.setNumStars(Integer.parseInt(circleDetail.entity.level));
        }
        // The validation badge is shown only when entity.validate is true and hidden otherwise.
        if (circleDetail.entity.validate) {
            img_circle_authenticate.setVisibility(View.VISIBLE);
            img_circle_authenticate.setBackgroundResource(R.mipmap.icon_youlan_validate);
        } else {
            img_circle_authenticate.setVisibility(View.GONE);
        }

    }

    /**
     * Popup entry for non-admins; it sends the quit request straight away, with no confirmation.
     */
    View.OnClickListener logoutCircle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            logoutCircle();
        }
    };

    /**
     * Popup entry for admins. The popup is closed before the confirmation dialog opens.
     */
    View.OnClickListener jsCircle = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupWindowHelper != null) {
                popupWindowHelper.dismiss();
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(CircleInformationActivity.this);
            builder.setTitle(Res.getString(R.string.prompt));
            builder.setMessage(Res.getString(R.string.tv_mesage));
            // Disbanding runs from the button labelled with R.string.ok. The cancel-labelled
            // button has a null listener, so it only closes the dialog.
            builder.setNegativeButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    DisbandCircle();
                }
            });
            builder.setPositiveButton(Res.getString(R.string.cancel), null);
            Dialog dialog = builder.create();
            dialog.show();
        }
    };

    View.OnClickListener circleSetting = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The double-click check runs before the popup is dismissed, so a rejected tap leaves
            // the popup open.
            if (CommonUtils.isFastDoubleClick()){
                return;
            }
            if (popupWindowHelper != null) {
                popupWindowHelper.dismiss();
            }
            CircleSettingActivity.newInstance(CircleInformationActivity.this,circleID);
        }
    };
    /**
     * Bound to img_more in initView; every tap builds a fresh popup through showPop.
     */
    View.OnClickListener disbandCircleOnclistener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showPop();
        }
    };

    Callback<BasicRequestResult, String> disbandCircleCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onProgressUpdate(int what, long count, long realSize, Object userTag) {
        }

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onPostExecute(Code taskResultCode, Exception exception, BasicRequestResult value, String userTag) {
            switch (taskResultCode) {
                case FAIL:
                case EXCEPTION:
                    ToastUtil(Res.getString(R.string.networkfailure));
                    break;
                // Success closes the circle list activity and this one without a toast; jsCircle
                // has already dismissed the popup.
                case SUCESS:
                    AppManager.getAppManager().finishActivity(CircleHomeCircleListActivity.class);
                    finish();
                    break;
                default:

                    break;
            }
        }
    };

    private void DisbandCircle() {

        TaskHelper<CircleDetails, String> taskHelper = new TaskHelper<>();
        String url = "https://api.circles.example/api/v1/circle/profile/close";
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(this));
        builder.appendQueryParameter("token", AbSharedUtil.getString(this, "token"));
        // The id comes from circleDetails.entity, not from circleID, so this needs details already
        // loaded; jsCircle is only reachable after the popup is built.
        builder.appendQueryParameter("id", circleDetails.entity.id);
        this.taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        this.taskHelper.setCallback(disbandCircleCallback);
        this.taskHelper.execute();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics page "circle_info" starts here and ends in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("circle_info");
        // Fetching on every resume keeps the screen current, for example after returning from
        // CircleSettingActivity.
        getCircleDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("circle_info");
    }

    private void showPop() {
        // The layout is inflated and listeners are attached on each call, and the new
        // PopupWindowHelper replaces the field that the callbacks later dismiss.
        View model = LayoutInflater.from(this).inflate(R.layout.pop_circle_info, null);
        LinearLayout lin_logout_circle = ((LinearLayout) model.findViewById(R.id.lin_share_circle));
        LinearLayout lin_circle_stting = ((LinearLayout) model.findViewById(R.id.lin_circle_stting));
        TextView tv_vis=((TextView)model.findViewById(R.id.tv_vis));
        TextView tv_menu_oninstance = ((TextView) model.findViewById(R.id.tv_menu_onince));
        popupWindowHelper = new PopupWindowHelper(model);
        popupWindowHelper.showAsDropDown(img_more);
        popupWindowHelper.setCancelable(true);
        // Admins see the tv_mesages text, with the shared entry wired to jsCircle and the settings
        // row shown. Others see the quit text with logoutCircle, and the settings row keeps the
        // layout's own visibility.
        if (isCiecleAdmin) {
            tv_menu_oninstance.setText(Res.getString(R.string.tv_mesages));
            lin_logout_circle.setOnClickListener(jsCircle);
            tv_vis.setVisibility(View.VISIBLE);
            lin_circle_stting.setVisibility(View.VISIBLE);
            lin_circle_stting.setOnClickListener(circleSetting);
        } else {
            tv_menu_oninstance.setText(Res.getString(R.string.logout_circle));
            lin_logout_circle.setOnClickListener(logoutCircle);
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only requests queued under Tag are cancelled, which covers the detail fetches made by
        // CircleDetailsTask.
        MyVolley.cancleQueue(Tag);
    }
}
