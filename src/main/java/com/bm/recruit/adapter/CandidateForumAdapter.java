/*
 * Binds forum articles into a RecyclerView list and handles taps and likes on each row.
 * onBindViewHolderHF draws one of two layouts by articleType: a plain post with optional image, or
 * a card that links to another screen. It also fills in the author, the time, the like and comment
 * counts and up to two preview comments. Likes go to the server through praise_circle. On success
 * the callback saves a UserDoprise row in LiteOrm, raises the count on mPraiseItem and rebinds
 * every row, and getUserIsDoprise reads that row back to draw the liked icon. notifyDataChanged
 * replaces or extends the list, and every row index is its layout position minus one.
 */
package com.bm.recruit.adapter;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import com.baiiu.filter.util.CommonUtil;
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
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.PhotoPagerActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.BabushkaText;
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

/**
 * Renders articles and carries two network callbacks. The like callback updates the tapped article
 * and saves a local record, and the detail callback shares a topic or circle. The IDataAdapter
 * methods near the end let callers replace, extend, read and test the same list the rows are drawn
 * from.
 */
public class CandidateForumAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    /**
     * The constructor stores the caller's list by reference, so notifyDataChanged clears and
     * refills the caller's list in place.
     */
    private List<CircleArticleListItem> circleArticleListItemList;
    /**
     * Read only by callBack, which passes it to ViewUtils.sharTopic when actionOn is "self".
     */
    private CircleArticleListItem circleArticleListItems;
    /**
     * Read by callBack to choose between sharing this adapter's topic ("self") and sharing the
     * circle from the detail result. It must be non-null by the time a successful detail result
     * arrives.
     */
    private String actionOn;
    private AlertDialog alertDialog;
    private Context context;
    /**
     * Local store of like records: written by the like callback after the server accepts a like,
     * and queried on every bind through getUserIsDoprise.
     */
    private LiteOrm liteOrm;
    private int mPage;
    /**
     * The article whose like request was sent most recently. The like click handler sets it just
     * before praise_circle, and the like callback reads it. If a second like is sent before the
     * first reply, both replies update the later article.
     */
    private CircleArticleListItem mPraiseItem;

    /**
     * Keeps references only, with no copy. The list must be non-null, since getItemCountHF and
     * every bind call into it.
     */
    public CandidateForumAdapter(Context context, List<CircleArticleListItem> circle_taglist, LiteOrm liteOrm) {
        this.circleArticleListItemList = circle_taglist;
        this.context = context;
        this.liteOrm = liteOrm;

    }


    private static final String Tag = "getCodeCircleTopicAdapter";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Every row uses the same layout; viewType is not consulted.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_candidteforum, parent, false);
        return new CandidateForumViewHolder(view);
    }

    /**
     * setBackground(Drawable), used for the gender icon below, exists from API 16 (Jelly Bean),
     * which is why the method carries this annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final CandidateForumViewHolder candidateForumViewHolder = (CandidateForumViewHolder) holder;
        // mPage is shared by every row and rewritten on each bind. The praise callback updates the
        // article held in mPraiseItem instead.
        mPage = candidateForumViewHolder.getLayoutPosition() - 1;

        // The list index is the layout position minus one, so layout position 3 reads list item 2.
        // Layout position 0 is never looked up here, which implies one position ahead of the
        // articles.
        final CircleArticleListItem circleArticleListItem = circleArticleListItemList.get(candidateForumViewHolder.getLayoutPosition() - 1);
        // Parsed here so the card click listener can capture it as a final int. A null or
        // non-numeric action throws NumberFormatException during the bind.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        // "1" is a plain post and "2" is a linked card. Any other value skips both branches and
        // leaves the content, image and card views as they were last set.
        switch (Integer.parseInt(circleArticleListItem.articleType)) {
            case 1:
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);
                    // Text shorter than 120 characters is shown whole. A 150-character post shows
                    // only its first 120 characters.
                    if (circleArticleListItem.content.length() < 120) {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }
                candidateForumViewHolder.lin_activity.setVisibility(View.GONE);
                // The image view is shown when thumbImage is non-empty, but largeImage is the URL
                // loaded here and passed to the photo pager.
                if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                    candidateForumViewHolder.img_content.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(circleArticleListItem.largeImage)
                            .centerCrop()
                            .error(R.mipmap.icon_default_avatar)
                            .into(candidateForumViewHolder.img_content);
                    candidateForumViewHolder.img_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View view) {
                            VdsAgent.onClick(this, view);
                            // Builds a one-entry list holding the large image and opens the pager
                            // with "current_item" set to 1 and deletion turned off.
                            List<String> img = new ArrayList<>();
                            img.add(circleArticleListItem.largeImage);
                            Intent commentsImg = new Intent(context, PhotoPagerActivity.class);
                            commentsImg.putExtra("current_item", 1);
                            commentsImg.putExtra("photos", (Serializable) img);
                            commentsImg.putExtra("show_delete", false);
                            context.startActivity(commentsImg);
                        }
                    });

                } else {
                    candidateForumViewHolder.img_content.setVisibility(View.GONE);
                }
                break;
            case 2:
                // A card row hides the single image view and shows the linked-item block with its
                // thumbnail and title.
                candidateForumViewHolder.lin_activity.setVisibility(View.VISIBLE);
                candidateForumViewHolder.img_content.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                    candidateForumViewHolder.tv_content.setVisibility(View.VISIBLE);

                    if (circleArticleListItem.content.length() < 120) {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content);
                    } else {
                        candidateForumViewHolder.tv_content.setText(circleArticleListItem.content.substring(0, 120));
                    }
                } else {
                    candidateForumViewHolder.tv_content.setVisibility(View.GONE);
                }

                Glide.with(context)
                        .load(circleArticleListItem.thumbImage)
                        .centerCrop()
                        .error(R.mipmap.icon_default_load)
                        .into(candidateForumViewHolder.img_activity_avatar);
                candidateForumViewHolder.tv_activity_title.setText(circleArticleListItem.getTitle());
                candidateForumViewHolder.lin_activity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The action chosen at bind time picks the target screen. 1 opens a web
                        // page built from the template's defaultUrl by UserUtils.getWaparameter, 2
                        // opens a circle list, 3 opens a topic detail and 21 opens a post screen.
                        // Each returns early when its URL or id is empty, and 4 and any other
                        // value do nothing.
                        switch (action) {
                            case 1:
                                if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                    return;
                                }
                                String httpUrl = UserUtils.getWaparameter(context, circleArticleListItem.getTemplate().defaultUrl, false);
                                CircledoingActivity.newIntance(context, httpUrl, circleArticleListItem.title, "");
                                break;
                            case 2:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleHomeCircleListActivity.newInstance(context, circleArticleListItem.linkEntityId, "", "", "");
                                break;
                            case 3:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.linkEntityId, "2", null, "");
                                break;
                            case 4:
                                break;
                            case 21:
                                if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) {
                                    return;
                                }
                                PostTopicActivity.newIntance(context, circleArticleListItem.linkEntityId, "", "");
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            default:
                break;
        }
        // Only a null name is replaced with an empty string; createUser itself must be non-null,
        // since it is read here and again for gender, icon and the reservation flag.
        candidateForumViewHolder.tv_username.setText(circleArticleListItem.createUser.name == null ? "" : circleArticleListItem.createUser.name);
        candidateForumViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        // Counts arrive as strings. An empty value or exactly "0" hides the label, so "0" shows
        // nothing and "3" shows 3.
        if (!TextUtils.isEmpty(circleArticleListItem.praiseCount) && !circleArticleListItem.praiseCount.equals("0")) {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_like_circle.setText(circleArticleListItem.praiseCount);
        } else {
            candidateForumViewHolder.tv_like_circle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(circleArticleListItem.commentCount) && !circleArticleListItem.commentCount.equals("0")) {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_comments_circle.setText(circleArticleListItem.commentCount);
        } else {
            candidateForumViewHolder.tv_comments_circle.setVisibility(View.GONE);
        }
        // tv_from is written only when the article has a circle with a non-empty name. Otherwise
        // it keeps whatever text it had before.
        if (circleArticleListItem.circle != null && !TextUtils.isEmpty(circleArticleListItem.circle.name)) {
            candidateForumViewHolder.tv_from.setText(circleArticleListItem.circle.name);
        }
        // A null comments list hides the preview block. Otherwise reset() first drops the pieces
        // added for the article this recycled row showed before.
        if (circleArticleListItem.comments == null) {
            candidateForumViewHolder.tv_circle_comments_list.setVisibility(View.GONE);
            candidateForumViewHolder.lin_comments_list.setVisibility(View.GONE);
        } else {
            candidateForumViewHolder.lin_comments_list.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_circle_comments_list.setVisibility(View.VISIBLE);
            candidateForumViewHolder.tv_circle_comments_list.reset();
            // The first comment is always added. A second is added when commentCount parses above
            // 1, and the last line always shows the formatted total. For commentCount "3" the
            // block shows two comments and then a line with 3.
            candidateForumViewHolder.tv_circle_comments_list.addPiece(new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).userName).textSizeRelative(1).textColor(Color.parseColor("#999999")).build());
            candidateForumViewHolder.tv_circle_comments_list.addPiece(new BabushkaText.Piece.Builder(" :" + circleArticleListItem.comments.get(0).content).textColor(Color.parseColor("#333333")).build());
            if (Integer.parseInt(circleArticleListItem.commentCount) > 1) {
                candidateForumViewHolder.tv_circle_comments_list.addPiece(new BabushkaText.Piece.Builder("\n" + circleArticleListItem.comments.get(1).userName).textSizeRelative(1).textColor(Color.parseColor("#999999")).build());
                candidateForumViewHolder.tv_circle_comments_list.addPiece(new BabushkaText.Piece.Builder(":" + circleArticleListItem.comments.get(1).content).textColor(Color.parseColor("#333333")).build());
            }
            candidateForumViewHolder.tv_circle_comments_list.addPiece(new BabushkaText.Piece.Builder("\n" + String.format(Res.getString(R.string.circle_comments_number), circleArticleListItem.commentCount)).textSizeRelative(1).textColor(Color.parseColor("#26c4b6")).build());
            candidateForumViewHolder.tv_circle_comments_list.display();
        }
        // The gender string is compared with a resource string. Anything else, including empty,
        // gets the other icon.
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender) && circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
            candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_boy));
        } else {
            candidateForumViewHolder.user_gender.setBackground(Res.getDrawable(R.mipmap.icon_gril));
        }

        candidateForumViewHolder.tv_time_befoe.setText(CommonUtils.getStandardDate(circleArticleListItem.publishTime));
        Glide.with(context)
                .load(circleArticleListItem.createUser.icon)
                .centerCrop()
                .error(R.mipmap.icon_default_avatar)
                .into(candidateForumViewHolder.user_avatar);

        // The small badge on the avatar follows createUser.isReservation().
        if (circleArticleListItem.createUser.isReservation()) {
            candidateForumViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            candidateForumViewHolder.img_valiate.setVisibility(View.GONE);
        }
        //判断用户是否点过赞
        final boolean isPrise = getUserIsDoprise(circleArticleListItem.id);
        // isPrise is captured final by the like listener, so it reflects the local store at bind
        // time. After a successful like, notifyDataSetChanged rebinds the row and the value is
        // read again.
        if (isPrise) {
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_find_like);
        } else {
            candidateForumViewHolder.img_praise.setBackgroundResource(R.mipmap.icon_like);
        }
        candidateForumViewHolder.lin_like.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Rapid repeat taps are dropped by isFastDoubleClick. A missing token in shared
                // preferences sends the user to the login screen instead of liking.
                if (!CommonUtils.isFastDoubleClick()) {
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(context, "token"))) {
                        MobclickAgent.onEvent(context, "topic_detail_dianzan");
                        // An article already liked on this device only logs and returns, so no
                        // second request is sent.
                        if (isPrise) {
                            Log.d("wwwwwwwwwww", isPrise + "   888");
                            return;
                        } else {
                            Log.d("wwwwwwwwwww", isPrise + "");
                            // mPage is set again just before the request, because later binds may
                            // have overwritten it. The callback updates the article kept in
                            // mPraiseItem.
                            mPage = candidateForumViewHolder.getLayoutPosition() - 1;
                            mPraiseItem = circleArticleListItem;
                            praise_circle(circleArticleListItem.id);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginWithThirdActivity.class));
                    }
                }

            }
        });
        // The comment area opens the detail screen with the flag "1", while a tap on the row body
        // below passes an empty flag.
        candidateForumViewHolder.lin_comments.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, "1");
            }
        });
        candidateForumViewHolder.rl_circle_topci.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    CircleFindTpoicDetailActivity.newIntance(context, circleArticleListItem.id,
                            circleArticleListItem.articleType, circleArticleListItem, "");
                }
            }
        });
        // Wraps the article's author in a UserInfo so the user home screen gets both the object
        // and its id.
        candidateForumViewHolder.user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                UserInfo info = new UserInfo();
                info.setEntity(circleArticleListItem.createUser);
                UserHomeActivity.newIntance(context, info, info.entity.id);
            }
        });
        candidateForumViewHolder.lin_from.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Row-level and circle taps share the fast-double-click guard, while the comment
                // and avatar taps do not.
                if (!CommonUtils.isFastDoubleClick()) {
                    // A tap does nothing when the article has no circle.
                    if (circleArticleListItem.circle != null) {
                        CircleHomeCircleListActivity.newInstance(context,
                                circleArticleListItem.circle.id, "", "", "");
                    }
                }
            }
        });
    }


    /**
     * Handles circle detail results from getCircleDeatil. On success it shares either this
     * adapter's topic or the returned circle. On FAIL or EXCEPTION it shows a network-failure
     * toast, and any other code does nothing.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, CircleDetails result, String extData) {
            switch (code) {

                case SUCESS:
                    boolean isPrise;
                    // An empty circleType or "1" gives false; any other value, for example "2",
                    // gives true, which is passed to ViewUtils.shareCircle.
                    if (TextUtils.isEmpty(result.entity.circleType) || result.entity.circleType.equals("1")) {
                        isPrise = false;
                    } else {
                        isPrise = true;
                    }
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListItems, "self", context);
                    } else {
                        if (isPrise) {
                            ViewUtils.shareCircle(result, true, context);
                        } else {
                            ViewUtils.shareCircle(result, false, context);
                        }
                    }
                    break;
                case FAIL:
                case EXCEPTION:

                    Toast toast = Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
            }
        }

    };
    public int positions;
    /**
     * Handles the reply to praise_circle. Only a success reply changes local state, and every
     * other code is ignored without a message.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object tag) {

        }

        @Override
        public void onPostExecute(Code code, Exception exception, BasicRequestResult result, String extData) {
            switch (code) {
                case SUCESS:
                    // result.msg is dereferenced here and in the next check, so a success reply
                    // must carry a message.
                    Log.d("ssssss", result.msg);
                    // A message containing this phrase ends handling at once, so nothing is saved
                    // and the count is not raised.
                    if (result.msg.contains("重复点赞")) {
                        return;
                    }
                    // When the server reports a reward, a toast shows the reward coin amount
                    // formatted into a string resource.
                    if (result.isReward()) {
                        Toast toast = Toast.makeText(context, String.format(Res.getString(R.string.fullthree), result.getReward_coin()), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(context, "uid"));
                    // The record pairs the stored uid with the topic id of the liked article.
                    // getUserIsDoprise later looks it up by the same two columns.
                    userDoprise.setTopicId(mPraiseItem.id);
                    // Saving before the rebind below means getUserIsDoprise finds the record on
                    // the next bind and draws the liked icon.
                    liteOrm.save(userDoprise);
                    mPraiseItem.setIsPraise(true);
                    // "4" becomes "5"; a null or empty count counts as zero.
                    mPraiseItem.setPraiseCount((TextUtils.isEmpty(mPraiseItem.praiseCount) ? 0 : Integer.parseInt(mPraiseItem.praiseCount)) + 1 + "");
                    CandidateForumAdapter.this.notifyDataSetChanged();// 注意提示适配器更新数据

                    break;
                case FAIL:
                case EXCEPTION:
                default:
                    break;
            }
        }

    };

    /**
     * Builds the circle-detail query from the app key, device id, stored token and circle id.
     * CircleDetailsTask runs it under the tag shown, and TaskHelper delivers the result to
     * callBack.
     */
    private void getCircleDeatil(String circle_id) {
        TaskHelper<CircleDetails, String> taskHelper = new TaskHelper<CircleDetails, String>();
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("id", circle_id);

        taskHelper.setTask(new CircleDetailsTask(builder, context, "TagGetCircledetail"));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    @Override
    public int getItemCountHF() {
        // Counts only the articles in the list.
        return circleArticleListItemList.size();
    }

    /**
     * A refresh empties the list before appending. Otherwise the page is added at the end, so 20
     * rows plus a page of 20 with isRefresh false gives 40. Either way every row is rebound.
     */
    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh)
            circleArticleListItemList.clear();
        circleArticleListItemList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        // Returns the live list, so changes made by the caller show up here without any copy.
        return circleArticleListItemList;
    }

    @Override
    public boolean isEmpty() {
        return circleArticleListItemList.isEmpty();
    }

    /**
     * Sends the like for one article. The result goes to callback, which updates the liked article.
     */
    private void praise_circle(String topicid) {
        @SuppressWarnings("unchecked")
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<BasicRequestResult, String>();

        // Sends a POST whose parameters all go in the query string: app key, device id, stored
        // token, the article id and the app version code. The same article id later keys the local
        // like record.
        Uri.Builder builder = Uri.parse("https://api.recruit.example/api/platform/v1/praiseArticle")
                .buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id",
                UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("article_id", topicid);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }

    /**
     * Looks for a stored like by this article id and the uid in shared preferences. Any matching
     * row gives true. The column list, ordering and distinct flag do not change that answer, only
     * which rows come back.
     */
    private boolean getUserIsDoprise(String topicid) {
        QueryBuilder<UserDoprise> qb = new QueryBuilder<UserDoprise>(UserDoprise.class).columns(new String[]{
                "_userid", "_topicid"
        }).appendOrderAscBy("_userid").appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid").distinct(true)
                .where("_topicid=?", new String[]{topicid})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(context, "uid")});
        List<UserDoprise> list = liteOrm.query(qb);
        return (list != null && list.size() > 0);
    }

    /**
     * Finds every child view once when a row is created, so each bind only sets values and
     * listeners on the stored references.
     */
    private class CandidateForumViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView user_avatar;
        public TextView tv_content;
        public TextView tv_username;
        public ImageView user_gender;
        public ImageView img_valiate;
        public LinearLayout lin_from;
        public ImageView img_userhonour;
        public ImageView img_content;
        public LinearLayout lin_activity;
        public TextView tv_activity_title;
        public TextView tv_activity_content;
        public ImageView img_activity_avatar;
        public LinearLayout lin_comments;
        public TextView tv_from;
        public TextView tv_time_befoe;
        public LinearLayout lin_share_circle;
        public LinearLayout lin_like;
        public ImageView img_praise;
        public TextView tv_comments_circle;
        public TextView tv_like_circle;
        public RelativeLayout rl_circle_topci;
        public BabushkaText tv_circle_comments_list;
        public TextView tv_circle_name;
        public LinearLayout lin_comments_list;

        public CandidateForumViewHolder(View ItemView) {
            super(ItemView);
            tv_content = (TextView) ItemView.findViewById(R.id.tv_content);
            tv_username = (TextView) ItemView.findViewById(R.id.tv_username);
            tv_activity_content = (TextView) ItemView.findViewById(R.id.tv_activity_content);
            tv_like_circle = (TextView) ItemView.findViewById(R.id.tv_like_circle);
            tv_comments_circle = (TextView) ItemView.findViewById(R.id.tv_comments_circle);
            tv_time_befoe = (TextView) ItemView.findViewById(R.id.tv_time_befoe);
            user_avatar = (SelectableRoundedImageView) ItemView.findViewById(R.id.img_avatar_candidteforum);
            img_content = (ImageView) ItemView.findViewById(R.id.img_content);
            img_activity_avatar = (ImageView) ItemView.findViewById(R.id.img_activity_avatar);

            img_valiate = (ImageView) ItemView.findViewById(R.id.img_valiate);
            user_gender = (ImageView) ItemView.findViewById(R.id.user_gender);
            img_userhonour = (ImageView) ItemView.findViewById(R.id.img_userhonour);

            lin_comments = (LinearLayout) ItemView.findViewById(R.id.lin_comments);
            lin_share_circle = (LinearLayout) ItemView.findViewById(R.id.lin_share_circle);
            lin_like = (LinearLayout) ItemView.findViewById(R.id.lin_like);
            tv_circle_comments_list = (BabushkaText) ItemView.findViewById(R.id.tv_circle_comments_list);
            lin_activity = (LinearLayout) ItemView.findViewById(R.id.lin_activity);
            img_praise = (ImageView) ItemView.findViewById(R.id.img_praise);
            rl_circle_topci = (RelativeLayout) ItemView.findViewById(R.id.rl_circle_topci);
            tv_circle_name = (TextView) ItemView.findViewById(R.id.tv_circle_name);
            tv_activity_title = (TextView) ItemView.findViewById(R.id.tv_activity_title);
            // The circle-name label is hidden once here and is not shown again during binding; the
            // circle name goes to tv_from instead.
            tv_circle_name.setVisibility(View.GONE);
            lin_from = (LinearLayout) ItemView.findViewById(R.id.lin_from);
            lin_comments_list = (LinearLayout) ItemView.findViewById(R.id.lin_comments_list);
            tv_from = (TextView) ItemView.findViewById(R.id.tv_from);
        }
    }

}
