/*
 * Binds a list of circle articles into RecyclerView rows. Each row is either a plain topic with an
 * optional picture or an activity card, plus author, time, praise count and comment count. Row
 * clicks open detail, profile, photo or activity screens. The like and share buttons start network
 * requests through TaskHelper, and their callbacks come back into this adapter. Praise state comes
 * from the item's flag or from UserDoprise rows in the LiteOrm database, and a successful praise
 * writes such a row and raises the count in the list. The callbacks find their target through the
 * shared fields mPage, circleArticleListITem and actionOn, so these must be set before the
 * matching request starts.
 */
package com.bm.recruit.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.ShareRule;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.PhotoPagerActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.BabushkaText;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Data rows are counted and bound through the HF methods. The list given to the constructor is
 * kept by reference, not copied, so the caller and this adapter always see the same contents.
 */
public class CircleTopicAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    private Context context;
    private List<CircleArticleListItem> circleArticleListItems;
    private LayoutInflater inflater;
    /**
     * Database holding one UserDoprise row per praised topic and user. It is read on every bind
     * through getUserIsDoprise and written after a successful praise. It must be non-null for
     * binding, because getUserIsDoprise queries it without a check.
     */
    private LiteOrm liteOrm;
    /**
     * Data index of the row whose like or share button was tapped last; the praise callback reads
     * it to choose the item it marks and counts up.
     */
    private int mPage;
    private static final String Tag = "getCodeCircleTopicAdapter";
    /**
     * Holder for the share-code request; getShareCode replaces it on every call.
     */
    private TaskHelper<BasicRequestResult, String> getCodeHelper;
    public int positions;

    public CircleTopicAdapter(Context context, List<CircleArticleListItem> circleArticleListItems, LiteOrm liteOrm) {
        this.context = context;
        this.circleArticleListItems = circleArticleListItems;
        this.inflater = LayoutInflater.from(context);
        this.liteOrm = liteOrm;
    }

    /**
     * With isClean true the current rows are dropped before the new ones are added, so the list is
     * replaced; with false the new rows are appended after the existing ones, as for a further
     * page. Either way the whole list is redrawn.
     */
    public void addItem(List<CircleArticleListItem> circleArticleListItems, boolean isClean) {
        if (isClean)
            this.circleArticleListItems.clear();
        this.circleArticleListItems.addAll(circleArticleListItems);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> circleArticleListItems, boolean isClean) {
        if (isClean)
            this.circleArticleListItems.clear();
        this.circleArticleListItems.addAll(circleArticleListItems);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return circleArticleListItems;
    }

    @Override
    public boolean isEmpty() {
        return circleArticleListItems.isEmpty();
    }

    @Override
    public int getItemCountHF() {
        return circleArticleListItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Every row uses one layout and one holder type; the article type only decides which parts
        // are shown when the row is bound.
        View itemView = inflater.inflate(R.layout.adapter_circle_topics, parent, false);
        return new TopicViewHolde(itemView);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final TopicViewHolde topicViewHodle = (TopicViewHolde) holder;
        // position already leaves out the header rows, which only some screens add.
        final CircleArticleListItem circleArticleListItem = this.circleArticleListItems.get(position);
        // Both codes are numeric strings; a null or non-numeric value throws NumberFormatException
        // and the row cannot be bound. action picks the activity card's click target and the share
        // path, type picks the branch below.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        int type = Integer.parseInt(circleArticleListItem.articleType);
        // Only types 1 and 2 have a branch; any other value leaves the content, picture and
        // activity views as the recycled holder last showed them.
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(circleArticleListItem.content)) {
                    topicViewHodle.tv_content.setVisibility(View.VISIBLE);
                    // Long text is cut to its first 120 characters: a 300-character post shows
                    // characters 0 to 119, while a post of 119 or 120 characters is shown whole.
                    if (circleArticleListItem.content.length() < 120) {
                        topicViewHodle.tv_content.setText(circleArticleListItem.content);
                    } else {
                        topicViewHodle.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    topicViewHodle.tv_content.setVisibility(View.GONE);
                }
                // A plain topic never shows the activity card, which a recycled holder may still
                // have visible from a type 2 row.
                topicViewHodle.lin_activity.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                    topicViewHodle.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_avatar).into(topicViewHodle.img_content);
                    topicViewHodle.img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The pager gets a one-entry list with the large image URL, while the
                            // row itself shows the thumbnail.
                            List<String> URLS = new ArrayList<String>();
                            URLS.add(circleArticleListItem.largeImage);
                            Intent intent = new Intent(context, PhotoPagerActivity.class);
                            intent.putExtra("current_item", position);
                            intent.putExtra("photos", (Serializable) URLS);
                            intent.putExtra("show_delete", false);
                            context.startActivity(intent);
                        }
                    });
                } else {
                    topicViewHodle.img_content.setVisibility(View.GONE);
                }
                break;
            case 2:
                // Activity card: its picture comes from thumbImage, falling back to the
                // default-load icon on error, and the inline picture is hidden.
                topicViewHodle.lin_activity.setVisibility(View.VISIBLE);
                topicViewHodle.img_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    topicViewHodle.tv_content.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.content.length() < 120) {
                        topicViewHodle.tv_content.setText(circleArticleListItem.content);
                    } else {
                        topicViewHodle.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    topicViewHodle.tv_content.setVisibility(View.GONE);
                }
                Glide.with(context).load(circleArticleListItem.thumbImage).centerCrop().error(R.mipmap.icon_default_load).into(topicViewHodle.img_activity_avatar);
                topicViewHodle.tv_activity_title.setText(circleArticleListItem.getTitle());
                topicViewHodle.tv_activity_content.setText(circleArticleListItem.getContent());
                topicViewHodle.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each action needs its own target field, and when that field is empty the
                        // click does nothing. Action 1 opens the template URL with the user's web
                        // parameters appended, 2 opens a circle list, 3 a topic detail and 21 a
                        // post screen; 4 and any other value do nothing.
                        switch (action) {
                            case 1:
                                if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    return;
                                } else {
                                    String waparameter = UserUtils.getWaparameter(context);
                                    CircledoingActivity.newIntance(context, circleArticleListItem.getTemplate().defaultUrl + waparameter, circleArticleListItem.title, "");
                                    break;
                                }
                            case 2:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                } else {
                                    CircleHomeCircleListActivity.newInstance(context, circleArticleListItem.linkEntityId, "", "", "");
                                    break;
                                }
                            case 3:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                } else {
                                    CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.linkEntityId, "2", null, "");
                                    break;
                                }
                            case 4:
                                break;
                            case 21:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                } else {
                                    PostTopicActivity.newIntance(context, circleArticleListItem.linkEntityId, "", "");
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                });
                break;
        }
        // A null name shows as empty text; createUser itself is used here and below without a null
        // check, so every item needs one.
        topicViewHodle.tv_username.setText(circleArticleListItem.createUser.name == null ? "" : circleArticleListItem.createUser.name);
        if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
            topicViewHodle.tv_time_befoe.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(circleArticleListItem.publishTime));
        }
        // A row counts as praised when either the server flag or a local record says so. Unpraised
        // rows show the count, or the praise label when the count is "0", in the normal text color
        // on the plain background. getPraiseCount must not be null, because equals is called on
        // it.
        if (!circleArticleListItem.isPraise() && !getUserIsDoprise(circleArticleListItem.id)) {
            if (!circleArticleListItem.getPraiseCount().equals("0"))
                topicViewHodle.tv_like_circle.setText(circleArticleListItem.getPraiseCount());
            else
                topicViewHodle.tv_like_circle.setText(Res.getString(R.string.doprises));
            topicViewHodle.img_praise.setBackgroundResource(R.mipmap.icon_doprise_tolk);
            topicViewHodle.tv_like_circle.setTextColor(Res.getColor(R.color.text_color));
            topicViewHodle.lin_like.setBackgroundResource(R.drawable.bg_selsctot_tolk);
        } else {
            // Praised rows get the filled icon and background; the count is drawn in white, but
            // the label shown for a count of "0" keeps the normal text color.
            topicViewHodle.img_praise.setBackgroundResource(R.mipmap.icon_has_doprise_topic);
            topicViewHodle.lin_like.setBackgroundResource(R.drawable.bg_tolk_prise_an);
            if (!circleArticleListItem.getPraiseCount().equals("0")) {
                topicViewHodle.tv_like_circle.setText(circleArticleListItem.getPraiseCount());
                topicViewHodle.tv_like_circle.setTextColor(Res.getColor(R.color.white));
            } else {
                topicViewHodle.tv_like_circle.setText(Res.getString(R.string.doprises));
                topicViewHodle.tv_like_circle.setTextColor(Res.getColor(R.color.text_color));
            }
        }
        // An empty or "0" comment count shows the reply label instead of a number.
        if (!TextUtils.isEmpty(circleArticleListItem.commentCount) && !circleArticleListItem.commentCount.equals("0"))
            topicViewHodle.tv_comments_circle.setText(circleArticleListItem.commentCount);
        else
            topicViewHodle.tv_comments_circle.setText(Res.getString(R.string.tv_reply));
        // Gender is compared with localized resource strings; any value other than the girl value,
        // including an empty one, gets the boy icon.
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender) && circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
            topicViewHodle.user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        } else if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender) && circleArticleListItem.createUser.gender.equals(Res.getString(R.string.girl1))) {
            topicViewHodle.user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_gril));
        } else {
            topicViewHodle.user_gender.setImageDrawable(Res.getDrawable(R.mipmap.icon_boy));
        }
        // This standard date is set after the relative time above, so it is the text the row ends
        // up showing.
        topicViewHodle.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        Glide.with(context).load(circleArticleListItem.createUser.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(topicViewHodle.user_avatar);
        // The badge appears only for authors whose isReservation is true.
        if (circleArticleListItem.createUser.isReservation()) {
            topicViewHodle.img_valiate.setVisibility(View.VISIBLE);
        } else {
            topicViewHodle.img_valiate.setVisibility(View.GONE);
        }
        // Taken at bind time from the local database alone; the server flag is not part of this
        // check, so a row shown as praised only through the flag still sends a request when
        // tapped.
        final boolean isPrise = getUserIsDoprise(circleArticleListItem.id);
        topicViewHodle.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped before the analytics event or any request.
                if (CommonUtils.isFastDoubleClick()) return;
                MobclickAgent.onEvent(context, "topic_detail_dianzan");
                if (isPrise) {
                    Toast toast = Toast.makeText(context, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // The data index is stored in a shared field because the praise callback reads
                    // it to update the item. Each request keeps the index stored when it was sent.
                    mPage = position;
                    // With a stored token the request is sent from here. Otherwise the hosting
                    // activity's doPrise handles the row, which requires this adapter's context to
                    // be a CircleHomeCircleListActivity, or the cast throws ClassCastException.
                    if (!TextUtils.isEmpty(AbSharedUtil.getString(context, "token"))) {
                        praise_circle(circleArticleListItem.id);
                    } else {
                        ((CircleHomeCircleListActivity) context).doPrise(mPage);
                    }
                }
            }
        });
        topicViewHodle.lin_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same detail screen as a tap on the row, but passes "1" as the last
                // argument instead of an empty string; this button has no double-tap guard.
                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "1");
            }
        });
        topicViewHodle.rl_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) return;
                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "");

            }
        });
        topicViewHodle.user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps the author in a new UserInfo so the profile screen gets both the object
                // and its id.
                UserInfo userInfo = new UserInfo();
                userInfo.setEntity(circleArticleListItem.createUser);
                UserHomeActivity.newIntance(context, userInfo, userInfo.entity.id);
            }
        });
        topicViewHodle.lin_share_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) return;
                MobclickAgent.onEvent(context, "topic_detail_fenxiang");
                mPage = position;
                // Plain topics are shared as "self" right away. For other types the action picks
                // the path: 1 shares the topic with its share target, 2 loads the circle details
                // first, and any other action shares nothing.
                if (type == 1) {
                    ViewUtils.sharTopic(circleArticleListItem, "self", context);
                } else {

                    switch (action) {
                        case 2:
                            // The circle details are loaded first; sharing happens in callBack
                            circleArticleListITem = circleArticleListItem;

                            // Kept in fields because callBack reads them when the detail response
                            // arrives; a share tap on another row before then overwrites them, and
                            // that response then uses the newer item.
                            actionOn = circleArticleListItem.getShareTarget();
                            // Without a linked circle id no request starts, so nothing is shared.
                            if (!TextUtils.isEmpty(circleArticleListITem.getLinkEntityId())) {
                                getCircleDeatil(circleArticleListItem.getLinkEntityId());
                            }

                            break;
                        case 1:
                            ViewUtils.sharTopic(circleArticleListItem, circleArticleListItem.getShareTarget(), context);
                            break;

                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Item and share target of the last share tap that took the circle-details path; callBack
     * reads both.
     */
    private CircleArticleListItem circleArticleListITem;
    private String actionOn;

    private AlertDialog alertDialog;

    /**
     * Requests one circle's details by id, sending the app key, device id and token; the response
     * goes to callBack, which does the actual sharing.
     */
    private void getCircleDeatil(String CircleId) {
        TaskHelper<CircleDetails, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("id", CircleId);
        taskHelper.setTask(new CircleDetailsTask(builder, context, "TagGetCircledetail"));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    /***
     * Shares the topic or circle once the circle details have been loaded.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails result, String msg) {
            switch (code) {
                case SUCESS: //正常
                {
                    // single is true only when circleType is neither empty nor "1": a type of "2"
                    // gives true, while "" or "1" gives false. A share target of "self" ignores
                    // the details and shares the stored topic instead.
                    boolean single = !(TextUtils.isEmpty(result.entity.circleType) || result.entity.circleType.equals("1"));
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListITem, "self", context);

                    } else if (single) {
                        ViewUtils.shareCircle(result, true, context);
                    } else {
                        ViewUtils.shareCircle(result, false, context);
                    }
                    break;
                }
                case FAIL:    //失败
                case EXCEPTION: {
                    // On failure or exception a network error toast is shown and nothing is
                    // shared.
                    Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                }
            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object msg) {

        }
    };
    /**
     * Handles a praise response for the row at mPage. Only SUCESS is acted on; on FAIL or
     * EXCEPTION the row and the database are left as they were and nothing is shown.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {
                case SUCESS: //正常
                {
                    Log.d("ssssss", result.msg);
                    // A message containing this phrase ends handling here, so no database record
                    // is saved and the count stays unchanged.
                    if (result.msg.contains("重复点赞")) {
                        return;
                    }
                    if (result.isReward()) {
                        // The reward toast fills the earned coin amount into the fullthree string.
                        Toast toast = Toast.makeText(context, String.format(Res.getString(R.string.fullthree), result.getReward_coin()), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    boolean isGetShare = AbSharedUtil.getBoolean(context, "isShare", false);
                    if (!isGetShare) {
                        ShareRule shareRule = (ShareRule) MyApplication.getInstance().getAcache().getAsObject("shareRule");
                    }

                    // Saving the pair of current uid and topic id makes later binds of this topic
                    // show it as praised, and makes its like button show the already-praised
                    // toast.
                    if (liteOrm != null) {
                        UserDoprise userDoprise = new UserDoprise();
                        userDoprise.setUserId(AbSharedUtil.getString(context, "uid"));
                        userDoprise.setTopicId(circleArticleListItems.get(mPage).id);
                        liteOrm.save(userDoprise);
                    }
                    circleArticleListItems.get(mPage).setIsPraise(true);
                    // The count is parsed, raised by one and stored back as text, so "4" becomes
                    // "5"; a non-numeric count throws NumberFormatException. The whole list is
                    // redrawn afterwards.
                    circleArticleListItems.get(mPage).setPraiseCount((Integer.parseInt(circleArticleListItems.get(mPage).praiseCount) + 1) + "");
                    notifyDataSetChanged();
                    break;
                }
            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object msg) {

        }
    };

    /**
     * Sends one praise for the article id. The outcome is handled in callback, which updates the
     * row stored in mPage when this request was sent.
     */
    public void praise_circle(String item_id) {
        // Copied because another like or share tap can change mPage before this response arrives.
        // For example, liking row 3 and then sharing row 7 leaves mPage at 7, and the wrapper
        // below sets it back to 3 before the shared callback runs.
        final int page = mPage;
        TaskHelper<BasicRequestResult, String> praise_circle = new TaskHelper<BasicRequestResult, String>();
        Uri.Builder builder = Uri.parse("https://api.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("article_id", item_id);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        // Sent as a POST, with the app key, device id, token, article id and app version as query
        // parameters.
        praise_circle.setTask(new BasicRequestTask(builder, Request.Method.POST));
        praise_circle.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
                mPage = page;
                callback.onPostExecute(code, e, result, msg);
            }

            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object msg) {
                callback.onProgressUpdate(percent, current, total, msg);
            }
        });
        praise_circle.execute();
    }

    /**
     * Asks the server for a share code with a POST request carrying the app key, token and device
     * id; getCodeCallback handles the outcome.
     */
    private void getShareCode() {
        getCodeHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/reward/genShareCode").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        getCodeHelper.setTask(new RequestBasicTask(context, Tag, builder, Request.Method.POST));
        getCodeHelper.setCallback(getCodeCallback);
        getCodeHelper.execute();
    }

    Callback<BasicRequestResult, String> getCodeCallback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String msg) {
            switch (code) {
                case SUCESS: //正常
                {
                    Bundle bundle = new Bundle();
                    break;
                }
                case FAIL:    //失败
                // A failure or exception shows the network error toast.
                case EXCEPTION: {
                    Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                }
            }
        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object msg) {

        }
    };

    private boolean getUserIsDoprise(String topicId) {
        // Looks up UserDoprise rows matching both this topic id and the current uid from shared
        // preferences. The distinct columns and the ordering do not change the yes-or-no result.
        QueryBuilder qb = new QueryBuilder<>(UserDoprise.class).columns(new String[]{"_userid", "_topicid"}).appendOrderAscBy("_userid").appendOrderDescBy("_id").appendOrderAscBy("_topicid").distinct(true).where("_topicid=?", new String[]{topicId}).whereAnd("_userid=?", new String[]{AbSharedUtil.getString(context, "uid")});
        List<UserDoprise> users = (List<UserDoprise>) liteOrm.query(qb);
        // The answer is true when at least one matching row exists; a null or empty result means
        // the topic has not been praised from this device.
        if (users != null && users.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Holds every view a row may show, looked up once when the holder is created so that binding
     * only sets content and listeners.
     */
    public class TopicViewHolde extends RecyclerView.ViewHolder {
        public TextView tv_content, tv_username, tv_activity_content, tv_share_circle, tv_like_circle, tv_comments_circle, tv_time_befoe, tv_circle_name;
        public SelectableRoundedImageView user_avatar;
        public ImageView img_content, img_activity_avatar, user_gender, img_userhonour, img_praise, img_valiate;
        public LinearLayout lin_comments, lin_share_circle, lin_like, lin_activity;
        public BabushkaText tv_circle_comments_list;
        public RelativeLayout rl_circle_topci;
        public TextView tv_activity_title;

        @SuppressLint("WrongViewCast")
        public TopicViewHolde(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);
            tv_share_circle = (TextView) itemView.findViewById(R.id.tv_share_circle);
            tv_like_circle = (TextView) itemView.findViewById(R.id.tv_like_circle);
            tv_comments_circle = (TextView) itemView.findViewById(R.id.tv_comments_circle);
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            // The avatar view is looked up by R.id.img_avatar, not by its field name.
            user_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_avatar);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            user_gender = (ImageView) itemView.findViewById(R.id.user_gender);
            img_userhonour = (ImageView) itemView.findViewById(R.id.img_userhonour);
            lin_comments = (LinearLayout) itemView.findViewById(R.id.lin_comments);
            lin_share_circle = (LinearLayout) itemView.findViewById(R.id.lin_share_circle);
            lin_like = (LinearLayout) itemView.findViewById(R.id.lin_like);
            tv_circle_comments_list = (BabushkaText) itemView.findViewById(R.id.tv_circle_comments_list);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            img_praise = (ImageView) itemView.findViewById(R.id.img_praise);
            img_valiate = (ImageView) itemView.findViewById(R.id.img_valiate);
            rl_circle_topci = (RelativeLayout) itemView.findViewById(R.id.rl_circle_topci);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_activity_title = (TextView) itemView.findViewById(R.id.tv_activity_title);
            // The circle name stays hidden in every row, and nothing in this adapter shows it
            // again.
            tv_circle_name.setVisibility(View.GONE);
        }
    }
}
