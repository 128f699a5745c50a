/*
 * Static helpers for view and screen work in the recruiting app: locating the RecyclerView child
 * that spans the list's midpoint, toggling visibility without needless updates, and reading
 * display and status-bar sizes from the application context. Other helpers build popups and a
 * job-search dialog whose clicks dismiss the popup before starting an activity. The share helpers
 * fill a Bundle with imageUrl, content, title and, in most of them, targetUrl and type keys, then
 * hand it to a share board. The only instance state is a chageStatus callback stored through
 * setStatus.
 */
package com.bm.recruit.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.platform.CommunityHomeSaysData;
import com.bm.recruit.mvp.view.activity.JoinCircleActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserAttachCircleActivity;
import com.bm.recruit.witgets.CustomShareBoard;
import com.bm.recruit.witgets.CustomShareBoardTest;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

public class ViewUtils {
    /**
     * Stores the callback on this instance; nothing here reads it, so any use of it depends on
     * code that holds this ViewUtils object.
     */
    public void setStatus(chageStatus status) {
        this.status = status;
    }

    private chageStatus status;

    /**
     * Callback receiving an integer status value; its meaning is defined by whoever implements and
     * registers it.
     */
    public interface chageStatus {
        public void chageStatus(int status);
    }

    /**
     * 获取RecyclerView 水平方向 中间的child
     */
    public static View getCenterXChild(RecyclerView recyclerView) {
        // Scans the currently attached children in layout order and returns the first one whose
        // horizontal screen span contains the list's midpoint; with zero children or no match the
        // result is null.
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isChildInCenterX(recyclerView, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * 获取RecyclerView 水平方向 中间的child的position，
     * 没有找到时返回child数量
     */
    public static int getCenterXChildPosition(RecyclerView recyclerView) {
        // Same scan as getCenterXChild, but converts the matching view to its adapter position, so
        // the result indexes the adapter rather than the attached children.
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isChildInCenterX(recyclerView, child)) {
                    return recyclerView.getChildAdapterPosition(child);
                }
            }
        }
        // Fallback when no child matches: the attached child count, e.g. 0 for an empty list or 5
        // when five children are attached and none spans the midpoint.
        return childCount;
    }

    /**
     * 获取RecyclerView 垂直方向 中间的child
     */
    public static View getCenterYChild(RecyclerView recyclerView) {
        // Vertical counterpart of getCenterXChild: the first attached child whose vertical screen
        // span holds the list's midpoint, or null.
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isChildInCenterY(recyclerView, child)) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * 获取RecyclerView 垂直方向 中间的child的position，
     * 没有找到时返回child数量
     */
    public static int getCenterYChildPosition(RecyclerView recyclerView) {
        // Vertical counterpart of getCenterXChildPosition, returning an adapter position for the
        // first child covering the vertical midpoint.
        int childCount = recyclerView.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);
                if (isChildInCenterY(recyclerView, child)) {
                    return recyclerView.getChildAdapterPosition(child);
                }
            }
        }
        // Fallback when no child matches is the attached child count, the same convention as the
        // horizontal version.
        return childCount;
    }

    /**
     * 判断child是否覆盖recyclerView水平方向的中点
     */
    public static boolean isChildInCenterX(RecyclerView recyclerView, View child) {
        // With no attached children this returns false without reading the child's location.
        int childCount = recyclerView.getChildCount();
        int[] locationRV = new int[2];
        int[] locationChild = new int[2];
        recyclerView.getLocationOnScreen(locationRV);
        // Midpoint in screen coordinates, using integer division: a list at x=100 with width 601
        // gives 100 + 300 = 400.
        int rvCenterX = locationRV[0] + recyclerView.getWidth() / 2;
        if (childCount > 0) {
            child.getLocationOnScreen(locationChild);
            // Both edges are inclusive: a child at x=350 with width 50 spans 350..400 and counts
            // as covering the midpoint 400, as does the next child starting at 400, so the first
            // one scanned wins.
            if (locationChild[0] <= rvCenterX &&
                    (locationChild[0] + child.getWidth() >= rvCenterX)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断child是否覆盖recyclerView垂直方向的中点
     */
    public static boolean isChildInCenterY(RecyclerView recyclerView, View child) {
        // Same test as isChildInCenterX along the vertical axis; zero attached children gives
        // false.
        int childCount = recyclerView.getChildCount();
        int[] locationRV = new int[2];
        int[] locationChild = new int[2];
        recyclerView.getLocationOnScreen(locationRV);//绝对位置
        // A list at screen y=200 with height 800 gets midpoint 200 + 400 = 600.
        int rvCenterY = locationRV[1] + recyclerView.getHeight() / 2;

        if (childCount > 0) {
            child.getLocationOnScreen(locationChild);
            // A child at y=550 with height 100 spans 550..650 and covers 600, so this returns
            // true.
            if (locationChild[1] <= rvCenterY &&
                    locationChild[1] + child.getHeight() >= rvCenterY) {
                return true;
            }
        }
        return false;
    }

    /**
     * 展示popview
     *
     * @param anchor  //popview依附的view
     * @param popView //具体popView
     */
    public void showPopView(Context context, View anchor, View popView) {

        // All five views are looked up in the supplied popView, so its layout must contain these
        // ids or the casts and click setup fail.
        LinearLayout linPostDymamic = (LinearLayout) popView
                .findViewById(R.id.lin_post_content);

        TextView tvStatus = (TextView) popView
                .findViewById(R.id.tv_status);
        AbSharedUtil.getString(context, "USERWPRKSTATUS");
        LinearLayout linChageStatus = (LinearLayout) popView
                .findViewById(R.id.lin_change_status);
        TextView tvJoinCircle = (TextView) popView
                .findViewById(R.id.tv_join_circlr);
        TextView tvUseCode = (TextView) popView
                .findViewById(R.id.tv_use_code);
        // The popup is shown before the listeners are attached; each listener captures this helper
        // so it can close the popup.
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popView);
        // The x offset of 1000 is passed straight to the helper's drop-down placement relative to
        // the anchor.
        popupWindowHelper.showAsDropDown(anchor, 1000, 0);
        popupWindowHelper.setCancelable(true);
        linChageStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clicks that the shared fast-double-click check rejects are ignored, so a quick
                // second tap does not start the activity twice.
                if (!CommonUtil.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    context.startActivity(new Intent(context, UserAttachCircleActivity.class));
                }
            }
        });
        tvUseCode.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtil.isFastDoubleClick()) {
                    popupWindowHelper.dismiss();
                    context.startActivity(new Intent(context, JoinCircleActivity.class));
                }
            }
        });
        // This option has no fast-double-click guard; it closes the popup, opens the posting
        // screen with TYPE "2", then records an analytics event.
        linPostDymamic.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                popupWindowHelper.dismiss();
                Intent intent = new Intent(context, PostTopicActivity.class);
                intent.putExtra("TYPE", "2");
                context.startActivity(intent);
                MobclickAgent.onEvent(context, "topic_publish_choosecircle");
            }
        });
    }

    public void showPopCompnay(Context context, View anchor, View popView) {
    }

    public static void showPopFind(final Context context, final View anchor) {
        // The layout is inflated with no parent, so the popup helper alone decides its placement.
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_find, null);
        LinearLayout linParent = (LinearLayout) popView
                .findViewById(R.id.lin_parent);
        final PopupWindowHelper popupWindowHelper = new PopupWindowHelper(popView);
        // Shown centred in the window that holds the anchor, moved by 14 on the y axis.
        popupWindowHelper.showAtLocation(anchor, Gravity.CENTER, 0, 14);
        popupWindowHelper.setCancelable(true);
        // Every touch on the root is consumed by returning true, and lifting the finger anywhere
        // on it closes the popup.
        linParent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    popupWindowHelper.dismiss();
                }
                return true;
            }
        });
    }

    /**
     * Shares the app: the given url goes under content and the image is empty; no targetUrl or
     * type key is set.
     */
    public static void sharApp(String url, String title, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", "");
        bundle.putString("content", url);
        bundle.putString("title", title);
        CustomShareBoardTest.share(context, bundle);
    }

    /**
     * The target link is a fixed enterprise share page with the company id appended as a query
     * parameter; the same string is logged before the share board opens.
     */
    public static void sharCompnay(String content, String title, Context context,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", "");
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putString("targetUrl", "https://app.m.jobshare.example/app/appShare/enterpriseIndexShare.html?appSource=android&id="+id);
        Log.d("url===", "https://app.m.jobshare.example/app/appShare/enterpriseIndexShare.html?appSource=android&id="+id);
        CustomShareBoardTest.share(context, bundle);
    }
    /**
     * Like sharCompnay, but the caller supplies the whole target link, which is logged as given.
     */
    public static void invalidFriend(String content, String title, Context context,String url) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", "");
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putString("targetUrl", url);
        Log.d("url===", url);
        CustomShareBoardTest.share(context, bundle);
    }
    /**
     * Image falls back to an empty string when the item has no thumbnail, and content is always
     * the shared happylife string resource. articleType and type must be non-null because equals
     * is called on them.
     */
    public static void sharTopic(CircleArticleListItem item, String type, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", item.thumbImage == null ? "" : item.thumbImage);
        bundle.putString("content", Res.getString(R.string.happylife));
        // Article type "1" is shared as share type "2" with text-based title, every other article
        // type as share type "3" with the item's title.
        if (item.articleType.equals("1")) {
            bundle.putString("type", "2");

            // The title is the first 100 characters of the content: 150 characters are cut to 100,
            // and 99 are kept whole. Empty or null content falls back to the circle's name.
            if (!TextUtils.isEmpty(item.content)) {
                if (item.content.length() < 100) {
                    bundle.putString("title", item.content);
                } else {
                    bundle.putString("title", item.content.substring(0, 100));
                }
            } else {
                bundle.putString("title", item.circle.getName());
            }
            // "self" links to the fixed article share page with the item id and status=1; any
            // other type takes the link from the item's template default URL via UserUtils.
            if (type.equals("self")) {
                bundle.putString("targetUrl", "https://app.m.jobshare.example/app/appShare/articleShare.html?id="
                        + item.id + "&status=1");
            } else {
                bundle.putString("targetUrl", UserUtils.getAppSuorce(item.getTemplate().getDefaultUrl()));
            }
        } else {

            // For non-"1" articles the self link also carries template=template1, and the other
            // branch passes the template URL through UserUtils.getWaparameter instead of
            // getAppSuorce.
            if (type.equals("self")) {
                bundle.putString("targetUrl", "https://app.m.jobshare.example/app/appShare/articleShare.html?id="
                        + item.id + "&status=1&template=template1");
            } else {
                bundle.putString("targetUrl", UserUtils.getWaparameter(context, item.getTemplate().getDefaultUrl(), false));
            }
            bundle.putString("type", "3");
            bundle.putString("title", item.getTitle());
        }

        CustomShareBoardTest.share(context, bundle);
    }
    /**
     * Same Bundle layout and branching as sharTopic, reading from a CommunityHomeSaysData item
     * through its getters; the fallback title comes from getCircleMessage().
     */
    public static void sharTopicNew(CommunityHomeSaysData item, String type, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("imageUrl", item.getThumbImage() == null ? "" : item.getThumbImage());
        bundle.putString("content", Res.getString(R.string.happylife));
        // getArticleType() must not return null here, because equals is called on its result.
        if (item.getArticleType().equals("1")) {
            bundle.putString("type", "2");

            if (!TextUtils.isEmpty(item.getContent())) {
                // Title truncation matches sharTopic: content of 100 characters or more is cut to
                // its first 100.
                if (item.getContent().length() < 100) {
                    bundle.putString("title", item.getContent());
                } else {
                    bundle.putString("title", item.getContent().substring(0, 100));
                }
            } else {
                bundle.putString("title", item.getCircleMessage().getName());
            }
            // The self link is the same article share page built from getId(); other types derive
            // the link from getDefaultUrl().
            if (type.equals("self")) {
                bundle.putString("targetUrl", "https://app.m.jobshare.example/app/appShare/articleShare.html?id="
                        + item.getId() + "&status=1");
            } else {
                bundle.putString("targetUrl", UserUtils.getAppSuorce(item.getDefaultUrl()));
            }
        } else {

            if (type.equals("self")) {
                bundle.putString("targetUrl", "https://app.m.jobshare.example/app/appShare/articleShare.html?id="
                        + item.getId() + "&status=1&template=template1");
            } else {
                bundle.putString("targetUrl", UserUtils.getWaparameter(context, item.getDefaultUrl(), false));
            }
            bundle.putString("type", "3");
            bundle.putString("title", item.getTitle());
        }
        CustomShareBoardTest.share(context, bundle);
    }

    /**
     * Circle share always uses share type "1", takes title, icon and description from the circle
     * entity, and goes through CustomShareBoard rather than CustomShareBoardTest.
     */
    public static void shareCircle(CircleDetails userCircleInfo, boolean isJobListShare, Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("title", userCircleInfo.entity.name);
        // The job-list page receives the circle id with appSource=android; otherwise an invite
        // page receives the stored "uid" preference under "ic" plus the circle id.
        if (isJobListShare) {
            String data = "id=" + userCircleInfo.entity.getId()
                    + "&appSource=android";
            bundle.putString("targetUrl", "https://app.m.jobshare.example/app//appShare/jobListShare?" + data);
        } else {
            String data = "ic=" + AbSharedUtil.getString(context, "uid") + "&id=" + userCircleInfo.entity.getId();
            bundle.putString("targetUrl", "https://app.m.jobshare.example/app//appShare/inviteShare.html?" + data);
        }
        bundle.putString("imageUrl", userCircleInfo.entity.icon);
        bundle.putString("content", userCircleInfo.entity.description);
        bundle.putString("type", "1");
        CustomShareBoard.share(context, bundle);
    }

    private static AlertDialog dialog;

    /**
     * 创建询问是否正在找工作的对话框
     */
    public static AlertDialog showDiaglog(Context context, View.OnClickListener findJobListener, View.OnClickListener notFindJobListener) {
        // Builds the dialog from the find_job layout and wires the two rows to the caller's
        // listeners; it is returned without being shown, so the caller must call show().
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.diaglog_find_job, null);
        RelativeLayout rlFindJob = (RelativeLayout) view.findViewById(R.id.rl_find_job);
        RelativeLayout rlNotFindJob = (RelativeLayout) view.findViewById(R.id.rl_not_find_job);
        rlFindJob.setOnClickListener(findJobListener);
        rlNotFindJob.setOnClickListener(notFindJobListener);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        // The dialog cannot be cancelled by back or outside touch, so the supplied listeners are
        // what must close it.
        dialog.setCancelable(false);
        return dialog;
    }

    /**
     * 设置view是否可见，最优判断是否可见，提高性能
     *
     * @param v
     */
    public static void setViewVisable(View v) {
        // Null views are ignored, and setVisibility runs only when the state actually changes,
        // skipping a redundant update.
        if (null == v) {
            return;
        }
        if (View.VISIBLE != v.getVisibility()) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置view是否隐藏，最优判断是否可见，提高性能
     *
     * @param v
     */
    public static void setViewGone(View v) {
        // Null-tolerant like setViewVisable; a view already GONE is left untouched.
        if (null == v) {
            return;
        }
        if (View.GONE != v.getVisibility()) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 设置view是否隐藏，最优判断是否可见，提高性能
     *
     * @param v
     */
    public static void setInVisible(View v) {
        // Null-tolerant; a view already INVISIBLE is left untouched.
        if (null == v) {
            return;
        }
        if (View.INVISIBLE != v.getVisibility()) {
            v.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        // Reads the current display metrics through the application context, so the value follows
        // the current orientation.
        return MyApplication.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        return MyApplication.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 获取到状态栏的高度
     *
     * @return 状态栏高度
     */
    public static int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name in the "android" package;
        // getIdentifier returns 0 when it is absent, so the height then stays 0.
        int resourceId = MyApplication.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = MyApplication.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
