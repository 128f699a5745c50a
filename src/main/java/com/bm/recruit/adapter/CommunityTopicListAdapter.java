/*
 * Shows a RecyclerView feed of community topics, binding each CircleArticleListItem into a row
 * inflated from adapter_community_topic_item and wiring its taps to the photo, detail, profile,
 * circle and posting screens. List items are read at layout position minus one, so list index 0
 * sits at layout position 1. Paging and refresh arrive through notifyDataChanged, which changes
 * the list the constructor received. A like goes through getUserIsDoprise at bind time, then
 * praise_circle sends a POST, and callback stores the like locally, raises the count on
 * mPraiseItem and rebinds. getCircleDeatil and callBack fetch circle details and pass them to the
 * ViewUtils share helpers.
 */
package com.bm.recruit.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.CircleDetailsTask;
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
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityTopicListAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    /**
     * Context used for inflating rows, Glide loads, starting activities, reading shared
     * preferences and showing toasts.
     */
    private Context mContent;

    /**
     * The constructor keeps the caller's list reference instead of making a new list, so
     * notifyDataChanged clears and appends to that same list.
     */
    private List<CircleArticleListItem> mArticleList;

    /**
     * List index of the row most recently bound or whose like was tapped, set as layout position
     * minus one.
     */
    private int mPage;
    private LayoutInflater mInflater;
    /**
     * May be null. When it is, getUserIsDoprise reports every topic as not liked and callback
     * stores no like record.
     */
    private LiteOrm liteOrm;
    /**
     * Topic passed to ViewUtils.sharTopic in callBack when actionOn is "self".
     */
    private CircleArticleListItem circleArticleListItems;
    private AlertDialog alertDialog;
    /**
     * Compared with "self" in callBack to pick between sharing the topic and sharing the fetched
     * circle.
     */
    private String actionOn;
    /**
     * Topic whose like was tapped most recently; callback raises the praise count on this item.
     */
    private CircleArticleListItem mPraiseItem;

    /**
     * The inflater is created once here from the context and reused for every row.
     */
    public CommunityTopicListAdapter(Context content, List<CircleArticleListItem> report, LiteOrm liteOrm) {
        this.mContent = content;
        mArticleList = report;
        mInflater = LayoutInflater.from(mContent);
        this.liteOrm = liteOrm;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the RecyclerView attaches the row itself.
        View mView = mInflater.inflate(R.layout.adapter_community_topic_item, parent, false);
        return new CommunityViewHolder(mView);


    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {

        final  CommunityViewHolder candidateForumViewHolder = (CommunityViewHolder) holder;

        // The holder's layout position is one more than the list index. For example, layout
        // position 3 reads mArticleList.get(2).
        mPage = candidateForumViewHolder.getLayoutPosition() - 1;
        final CircleArticleListItem circleArticleListItem = mArticleList.get(candidateForumViewHolder.getLayoutPosition() - 1);
        // action and articleType are numeric strings, and Integer.parseInt throws
        // NumberFormatException on null or non-numeric text. action is final because the activity
        // click listener reads it later.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        // Type 1 is a plain post with optional text and picture. Type 2 shows the activity card.
        // Other types skip the switch and leave the content, picture and activity views untouched.
        int articleType = Integer.parseInt(circleArticleListItem.articleType);
        switch (articleType) {
            case 1:
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);
                    // Text shorter than 120 characters is shown whole. Longer text is cut to its
                    // first 120 characters; a 200-character post shows characters 0 to 119.
                    if(circleArticleListItem.content.length()< 120){
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    }
                    else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0,120));
                    }

                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }
                candidateForumViewHolder.lin_activity.setVisibility(View.GONE);
                // The picture is shown when thumbImage is non-empty, but the image loaded and
                // opened in the pager is largeImage.
                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                    candidateForumViewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(mContent)
                            .load(circleArticleListItem.largeImage)
                            .centerCrop()
                            .error(R.mipmap.icon_default_avatar)
                            .into(candidateForumViewHolder.img_content);
                    // Opens PhotoPagerActivity with a one-element list holding only this post's
                    // large image, with the delete button turned off.
                    candidateForumViewHolder.img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ArrayList<String> mPhotos = new ArrayList<String>();
                            mPhotos.add(circleArticleListItem.largeImage);
                            Intent intent = new Intent(mContent, PhotoPagerActivity.class);
                            intent.putExtra("current_item", 1);//设置当前显示的大图索引，
                            intent.putExtra("photos", (Serializable) mPhotos); //大图URL

                            intent.putExtra("show_delete", false); //是否显示删除按钮，可选
                            mContent.startActivity(intent);
                        }
                    });
                } else {
                    candidateForumViewHolder.img_content.setVisibility(View.GONE);
                }

                break;
            case 2:
                // An activity post hides the picture and shows the card, which has a thumbnail, a
                // title and its own click target.
                candidateForumViewHolder.lin_activity.setVisibility(View.VISIBLE);
                candidateForumViewHolder.img_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);
                    if(circleArticleListItem.content.length()< 120){
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    }
                    else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0,120));
                    }

                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }
                // The card thumbnail falls back to icon_default_load if loading fails, not the
                // avatar placeholder used elsewhere.
                Glide.with(mContent)
                        .load(circleArticleListItem.thumbImage)
                        .centerCrop()
                        .error(R.mipmap.icon_default_load)
                        .into(candidateForumViewHolder.img_activity_avatar);
                candidateForumViewHolder.tv_activity_title.setText(circleArticleListItem.getTitle());
                candidateForumViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Chooses the screen from action. 1 opens a web page from the template
                        // default URL after UserUtils.getWaparameter rewrites it. 2 opens the
                        // circle list for linkEntityId. 3 opens topic detail with type "2". 21
                        // opens the posting screen. 4 and any other value do nothing. Cases 1, 2,
                        // 3 and 21 also do nothing when their URL or id is empty.
                        switch (action) {
                            case 1:


                                if (!TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    String s = circleArticleListItem.getTemplate().defaultUrl;
                                    s = UserUtils.getWaparameter(mContent, s, false);
                                    CircledoingActivity.newIntance(mContent, s, circleArticleListItem.title, "");
                                }

                                break;
                            case 2:

                                if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {

                                    CircleHomeCircleListActivity.newInstance(mContent, circleArticleListItem.linkEntityId, "", "", "");
                                }

                                break;

                            case 3:
                                //话题详情可跳转

                                if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.linkEntityId, "2", null, "");
                                }

                                break;

                            case 4:
                                break;
                            case 21:

                                if (!TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    PostTopicActivity.newIntance(mContent, circleArticleListItem.linkEntityId, "", "");

                                }

                                break;
                        }
                    }
                });

                break;


        }
        // Reading createUser.name requires createUser to be non-null. Only a null name is swapped
        // for an empty string.
        candidateForumViewHolder.tv_username.setText(circleArticleListItem.createUser.name == null ? "" : circleArticleListItem.createUser.name);

        if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
            // Formats how long ago publishTime was, measured from the current time.
            TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());
            candidateForumViewHolder.tv_time_befoe.setText(transitionTime.twoDateDistance(circleArticleListItem.publishTime));
        }

        // Zero and empty counts hide the label rather than showing "0". The same rule applies to
        // the comment count below.
        if (TextUtils.isEmpty(circleArticleListItem.praiseCount) || circleArticleListItem.praiseCount.equals("0")) {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.GONE);
        } else {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_like_circle.setText(circleArticleListItem.praiseCount);
        }
        if (TextUtils.isEmpty(circleArticleListItem.commentCount) || circleArticleListItem.commentCount.equals("0")) {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.GONE);
        } else {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_comments_circle.setText(circleArticleListItem.commentCount);
        }
        // The circle name is only written when one exists. Otherwise tv_from keeps whatever text
        // the recycled view already had.
        if (circleArticleListItem.circle != null && !TextUtils.isEmpty(circleArticleListItem.circle.name)) {
            candidateForumViewHolder.tv_from.setText(circleArticleListItem.circle.name);
        }

        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender)) {
            // Only a gender equal to the boy1 string resource gets the boy icon. Any other value,
            // or an empty one, gets the girl icon.
            if (circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
                candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));

            } else {
                candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));

            }
        } else {
            candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));

        }
        // Replaces the relative time written above with CommonUtils.getStandardDate output, and
        // runs even when publishTime is empty.
        candidateForumViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        Glide.with(mContent)
                .load(circleArticleListItem.createUser.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(candidateForumViewHolder.user_avatar);


        // The img_valiate badge is shown only for creators whose isReservation() returns true.
        if (circleArticleListItem.createUser.isReservation()) {
            candidateForumViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            candidateForumViewHolder.img_valiate.setVisibility(View.GONE);
        }
// The liked state is read from the local LiteOrm table once per bind. The click listener below
// uses this captured value, so it only changes when the row is bound again.
final boolean isPrise= getUserIsDoprise(circleArticleListItem.id);
        if(isPrise){
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_find_like);

        }else {
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_like);

        }
        candidateForumViewHolder.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                // Taps in quick succession are dropped before the analytics event and the request,
                // so one fast double tap sends one praise.
                if (CommonUtils.isFastDoubleClick()){
                    return;
                }
                MobclickAgent.onEvent(mContent,"topic_detail_dianzan");

               // A topic already stored as liked sends no request, so a like cannot be taken back
               // from this row.
               if(isPrise) {
                   Log.d("wwwwwwwwwww",isPrise+"   888");
                   return;

               }else {
                   Log.d("wwwwwwwwwww",isPrise+"");
               }
                mPage = candidateForumViewHolder.getLayoutPosition() - 1;
                // The praise callback updates the item kept in mPraiseItem when the response
                // arrives, so later binds do not change which item it updates.
                mPraiseItem = circleArticleListItem;
                // Sends the praise POST. The row does not change until callback handles the
                // response.
                praise_circle(circleArticleListItem.id);
            }
        });
        candidateForumViewHolder.lin_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The comment area and the whole row both open topic detail with this item. They
                // differ only in the last argument, "1" here and "" for the row.
                CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.id, circleArticleListItem.articleType,
                        circleArticleListItem, "1");

            }
        });
        candidateForumViewHolder.rl_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtils.isFastDoubleClick()){
                    return;
                }
                CircleFindTpoicDetailActivity.newIntance(mContent, circleArticleListItem.id, circleArticleListItem.articleType,
                        circleArticleListItem, "");

            }
        });
        // Wraps the creator entity in a fresh UserInfo so the profile screen gets both the object
        // and the creator id.
        candidateForumViewHolder.user_avatar.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UserInfo userInfo = new UserInfo();
                userInfo.setEntity(circleArticleListItem.createUser);
                UserHomeActivity.newIntance(mContent, userInfo, circleArticleListItem.createUser.id);

            }
        });
        candidateForumViewHolder.lin_from.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (CommonUtils.isFastDoubleClick()){
                    return;
                }
                // A topic with no circle has no source circle to open, so the tap is ignored.
                if (circleArticleListItem.circle == null) {
                    return;
                }
                CircleHomeCircleListActivity.newInstance(mContent, circleArticleListItem.circle.id, "", "", "");

            }
        });

    }


    @Override
    public int getItemCountHF() {
        // Counts only the list items. Any positions HFAdapter adds around the list are not part of
        // this count.
        return mArticleList.size();
    }


    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {

        // A refresh replaces the list; otherwise the new page is appended. With 20 items loaded, a
        // non-refresh call carrying 10 items leaves 30, and a refresh with the same 10 leaves 10.
        // Both cases rebind every row.
        if (isRefresh) {
            mArticleList.clear();
        }
        mArticleList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        return mArticleList;
    }

    @Override
    public boolean isEmpty() {
        // A null list counts as not empty, and only an allocated list with no items counts as
        // empty.
        if (mArticleList == null) {
            return false;
        }
        return mArticleList.isEmpty();
    }

    /*
    动态点赞*/
    private void praise_circle(String id) {
        // Builds the praiseArticle request with the app key, device id, stored token, article id
        // and version code as query parameters, then runs it as a POST whose result goes to
        // callback.
        TaskHelper<BasicRequestResult, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://app-api.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContent));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContent, "token"));
        builder.appendQueryParameter("article_id", id);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContent));
        helper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        helper.setCallback(callback);
        helper.execute();

    }

    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {


        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult item, String tag) {
            switch (code) {
                case SUCESS:
                    // item.msg is read here and in the next check, so a success result must carry
                    // a non-null message.
                    Log.d("ssssss", item.msg);

                    // A message containing this text ends handling early, with no toast, no stored
                    // record and no count change.
                    if (item.msg.contains("重复点赞")) {
                        return;
                    }

                    // When the server grants a reward, the fullthree string is formatted with the
                    // coin amount and shown as a short toast.
                    if (item.isReward()) {
                        Toast toast = Toast.makeText(mContent, String.format(Res.getString(R.string.fullthree),
                                item.getReward_coin()), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    // Saves a user-and-topic record so getUserIsDoprise finds it on the next bind,
                    // which switches the row to the liked icon and blocks further taps.
                    if (liteOrm != null) {
                        UserDoprise userDoprise = new UserDoprise();
                        userDoprise.setUserId(AbSharedUtil.getString(mContent, "uid"));
                        // mPraiseItem is the item whose like was clicked; binds do not change it.
                        userDoprise.setTopicId(mPraiseItem.id);
                        liteOrm.save(userDoprise);
                    }
                    mPraiseItem.setIsPraise(true);
                    // praiseCount is a numeric string. For example, "5" becomes "6". A null or
                    // empty count becomes "1". A non-numeric count throws NumberFormatException here.
                    mPraiseItem.setPraiseCount(TextUtils.isEmpty(mPraiseItem.praiseCount) ? "1"
                            : Integer.parseInt(mPraiseItem.praiseCount) + 1 + "");

                    // Rebinds every row so the new count and the liked icon appear.
                    notifyDataSetChanged();
                    break;

            }


        }


    };

    /**
     * Holds the views of one topic row, looked up once when the row is created so binding does no
     * view searches.
     */
    public class CommunityViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_circle_name, tv_username, tv_time_befoe, tv_activity_title, tv_activity_content, tv_share_circle, tv_like_circle, tv_comments_circle, tv_content, tv_from;
        public SelectableRoundedImageView user_avatar;
        public ImageView img_activity_avatar, img_userhonour, img_praise, img_content, img_valiate;
        public LinearLayout lin_activity, lin_like, lin_comments, lin_comments_list, lin_from;

        public RelativeLayout rl_circle_topci;
        public ImageView user_gender;

        public CommunityViewHolder(View itemView) {
            super(itemView);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            tv_username = (TextView) itemView.findViewById(R.id.tv_username);
            tv_activity_content = (TextView) itemView.findViewById(R.id.tv_activity_content);

            tv_share_circle = (TextView) itemView.findViewById(R.id.tv_share_circle);

            tv_like_circle = (TextView) itemView.findViewById(R.id.tv_like_circle);

            tv_comments_circle = (TextView) itemView.findViewById(R.id.tv_comments_circle);

            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe);
            // The avatar view's field name differs from its layout id, img_avatar_community_topic.
            user_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_avatar_community_topic);
            img_content = (ImageView) itemView.findViewById(R.id.img_content);
            img_activity_avatar = (ImageView) itemView.findViewById(R.id.img_activity_avatar);
            img_valiate = (ImageView) itemView.findViewById(R.id.img_valiate);
            user_gender = (ImageView) itemView.findViewById(R.id.user_gender);
            img_userhonour = (ImageView) itemView.findViewById(R.id.img_userhonour);
            lin_comments = (LinearLayout) itemView.findViewById(R.id.lin_comments);
            lin_like = (LinearLayout) itemView.findViewById(R.id.lin_like);
            lin_activity = (LinearLayout) itemView.findViewById(R.id.lin_activity);
            img_praise = (ImageView) itemView.findViewById(R.id.img_praise);
            rl_circle_topci = (RelativeLayout) itemView.findViewById(R.id.rl_circle_topci);
            tv_circle_name = (TextView) itemView.findViewById(R.id.tv_circle_name);
            tv_activity_title = (TextView) itemView.findViewById(R.id.tv_activity_title);
            // The circle-name label is hidden when the row is created, and the bind code never
            // shows it again.
            tv_circle_name.setVisibility(View.GONE);
            lin_from = (LinearLayout) itemView.findViewById(R.id.lin_from);
            lin_comments_list = (LinearLayout) itemView.findViewById(R.id.lin_comments_list);
            tv_from = (TextView) itemView.findViewById(R.id.tv_from);
        }
    }

    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extra) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, CircleDetails item, String extra) {
            // On success, an empty circleType or "1" sets isCompanyCircle false and any other type
            // sets it true. In both branches, actionOn "self" shares the stored topic instead, and
            // otherwise the circle is shared with that flag. FAIL and EXCEPTION both show the same
            // network-failure toast.
            switch (code) {
                case SUCESS:
                    // item.entity must be non-null on success, because circleType is read from it
                    // directly.
                    if (TextUtils.isEmpty(item.entity.circleType) || item.entity.circleType.equals("1")) {
                        boolean isCompanyCircle = false;
                        if (actionOn.equals("self")) {
                            ViewUtils.sharTopic(circleArticleListItems, "self", mContent);
                        } else {
                            if (isCompanyCircle) {
                                ViewUtils.shareCircle(item, true, mContent);
                            } else {
                                ViewUtils.shareCircle(item, false, mContent);

                            }
                        }
                    } else {
                        boolean isCompanyCircle = true;
                        if (actionOn.equals("self")) {
                            ViewUtils.sharTopic(circleArticleListItems, "self", mContent);
                        } else {
                            if (isCompanyCircle) {
                                ViewUtils.shareCircle(item, true, mContent);
                            } else {
                                ViewUtils.shareCircle(item, false, mContent);

                            }
                        }
                    }


                    break;
                case FAIL:
                    Toast toast1 = Toast.makeText(mContent, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast1.show();
                    VdsAgent.showToast(toast1);
                    break;
                case EXCEPTION:
                    Toast toast2 = Toast.makeText(mContent, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast2.show();
                    VdsAgent.showToast(toast2);
                    break;
            }


        }
    };

    //取出保存在本地是否已经点过赞
    private boolean getUserIsDoprise(String topicId) {

        // Without a database the topic is treated as not liked, so the like button stays usable.
        if (liteOrm == null) {
            return false;
        }
        // Matches rows for this topic id and the uid stored in shared preferences, so a like
        // recorded under one account does not count for another.
        QueryBuilder qb = new QueryBuilder(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topicId})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContent, "uid")});

        List<UserDoprise> list = liteOrm.query(qb);

        // One or more matching rows means liked. A null result or an empty list means not liked.
        if (list != null && list.size() > 0) {
            return true;
        }

        return false;
    }

    //获取圈子详情
    private void getCircleDeatil(String id) {
        // Builds the circle detail request with the app key, device id, stored token and circle
        // id. CircleDetailsTask runs it under the tag TagGetCircledetail, and the result goes to
        // callBack.
        TaskHelper<CircleDetails, String> helper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://app-api.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContent));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContent, "token"));
        builder.appendQueryParameter("id", id);
        helper.setTask(new CircleDetailsTask(builder, mContent, "TagGetCircledetail"));
        helper.setCallback(callBack);
        helper.execute();

    }

}
