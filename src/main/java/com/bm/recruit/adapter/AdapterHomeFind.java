/*
 * Turns a list of circle articles into RecyclerView rows. Each row shows the author, a thumbnail,
 * praise and comment counts and a preview list of comments, and its tap targets open detail, user,
 * circle or web screens. Rows are filled from mArticleList, which notifyDataChanged replaces or
 * extends. Thumbnail loading depends on Wi-Fi, a saved "NETWORKSWICTH" flag and a LiteOrm table of
 * cached image URLs. The praise and share taps start TaskHelper network requests. Their responses
 * come back through callbacks that read adapter fields set at tap time (mPage, actionOn,
 * circleArticleListItems), and a successful praise writes a UserDoprise row that getUserIsDoprise
 * later checks to block a second praise.
 */
package com.bm.recruit.adapter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.ArticlePostComments;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.CircleDetails;
import com.bm.recruit.mvp.model.enties.GlideImageCahe;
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
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.NetWorkHelper;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.ViewUtils;
import com.bm.recruit.witgets.NoScrollListview;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * The IDataAdapter methods at the bottom all work on mArticleList, the same list that
 * getItemCountHF and onBindViewHolderHF read, so rows and data stay in step only through those
 * methods.
 */
public class AdapterHomeFind extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * These are compared with articleType parsed as an int; only 1 and 2 have their own cases in
     * the binding switch, so 3 and any other value fall to the default branch and the web button
     * is hidden.
     */
    private static final int ONETOPIC = 1;
    private static final int TWOTOPIC = 2;
    private static final int THREETOPIC = 3;
    /**
     * Supplied by the caller and used for three things: the image-cache lookup during binding,
     * saving UserDoprise rows after a successful praise, and the already-praised check.
     */
    private LiteOrm liteOrm;
    private AlertDialog alertDialog;
    /**
     * Index into mArticleList that the shared praise callback updates; it is written on tap and
     * again by the wrapper callback once the response arrives.
     */
    private int mPage;
    /**
     * Share target and article stored by a share tap with action 2 and read later by callBack; a
     * second such tap before the first response arrives overwrites both.
     */
    private String actionOn;
    private CircleArticleListItem circleArticleListItems;

    public AdapterHomeFind(Context context, LiteOrm liteOrm) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.liteOrm = liteOrm;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // viewType is not consulted, so every row, whatever its articleType, uses this one layout
        // and one holder class.
        View view = LayoutInflater.from(mContext).inflate(R.layout.find_circletopic_promotion, null);
        HomeFindViewHolder homeFindViewHolder = new HomeFindViewHolder(view);
        return homeFindViewHolder;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final HomeFindViewHolder homeFindViewHolder = (HomeFindViewHolder) holder;
        final CircleArticleListItem circleArticleListItem = mArticleList.get(position);
        // Both values come from strings through Integer.parseInt, so a null or non-numeric action
        // or articleType throws NumberFormatException while the row is being bound.
        final int action = Integer.parseInt(circleArticleListItem.getAction());
        final int type = Integer.parseInt(circleArticleListItem.articleType);
        // Type 2 shows btn_go_web with the template's first button name; every other type hides
        // it.
        switch (type) {
            case ONETOPIC:
                homeFindViewHolder.btn_go_web.setVisibility(View.GONE);
                break;
            case TWOTOPIC:
                homeFindViewHolder.btn_go_web.setVisibility(View.VISIBLE);
                homeFindViewHolder.btn_go_web.setText(circleArticleListItem.getTemplate().btnName1);
                homeFindViewHolder.btn_go_web.setOnClickListener(new View.OnClickListener() {
                    @Instrumented
                    @Override
                    public void onClick(View v) {
                        // Each listener reports the click to the instrumentation agent first,
                        // before any guard, so the report happens even for clicks that the
                        // double-click check then ignores.
                        VdsAgent.onClick(this, v);
                        if (!CommonUtil.isFastDoubleClick()) {
                            // Routes on the item's action: 1 opens the template's defaultUrl in a
                            // web screen, 2 opens a circle list, 21 opens the post screen, and 3
                            // opens topic detail with type "2"; any other action does nothing.
                            switch (action) {
                                case 1:
                                    if (!TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                        // The template URL is first passed through
                                        // UserUtils.getWaparameter together with the context, and
                                        // the result is what the web screen loads.
                                        String waparameter = UserUtils.getWaparameter(mContext, circleArticleListItem.getTemplate().defaultUrl, false);
                                        Log.e("直招网址", "YLJOB = : " + waparameter);
                                        CircledoingActivity.newIntance(mContext, waparameter, circleArticleListItem.title, "");
                                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    }
                                    break;
                                case 2:
                                    // Actions 2 and 3 need a link entity id; without one the tap
                                    // does nothing, not even send the analytics event.
                                    if (TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                                        return;
                                    }
                                    CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.getLinkEntityId(), "", "", "");
                                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    break;
                                // Unlike actions 2 and 3, action 21 opens PostTopicActivity even
                                // when the link id is empty; only the analytics event depends on
                                // the id.
                                case 21:
                                    if (!TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    }
                                    PostTopicActivity.newIntance(mContext, circleArticleListItem.getLinkEntityId(), "", "");
                                    break;

                                case 3:
                                    if (TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                                        return;
                                    }
                                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.getLinkEntityId(), "2", null, "");
                            }
                        }
                    }
                });
                break;
            default:
                homeFindViewHolder.btn_go_web.setVisibility(View.GONE);
                break;
        }
        // createUser is dereferenced here and below without a null check, so every bound item must
        // carry an author.
        homeFindViewHolder.tv_find_topic_title.setText(circleArticleListItem.createUser.name);
        homeFindViewHolder.tv_circle_menbers.setText(circleArticleListItem.getContent());
        Glide.with(mContext)
                .load(circleArticleListItem.createUser.icon)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.icon_default_avatar)
                .into(homeFindViewHolder.img_avatar);
        // The small badge next to the avatar is shown only when isReservation() is true; the else
        // branch hides it, so a recycled row never keeps a stale badge.
        if (circleArticleListItem.createUser.isReservation()) {
            homeFindViewHolder.img_valiate.setVisibility(View.VISIBLE);
        } else {
            // 隐藏对勾
            homeFindViewHolder.img_valiate.setVisibility(View.GONE);
        }
        /**
         * 判断当前网络 是不是WiFi
         * 判断是否开启省流量
         */
        if (NetWorkHelper.isWifiDataEnable(mContext)) {
            Glide.with(mContext)
                    .load(circleArticleListItem.thumbImage)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_load_s)
                    .into(homeFindViewHolder.img_circle_content);
        } else if (!AbSharedUtil.getBoolean(mContext, "NETWORKSWICTH", false)) {
            Glide.with(mContext)
                    .load(circleArticleListItem.thumbImage)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_load_s)
                    .into(homeFindViewHolder.img_circle_content);

        } else {
            // The whole cache table is queried on each bind of a row in this branch, and isContant
            // then scans it for an exact URL match.
            ArrayList<GlideImageCahe> query = liteOrm.query(GlideImageCahe.class);
            if (query != null && !query.isEmpty()) {
                if (isContant(query, circleArticleListItem.thumbImage)) {
                    Glide.with(mContext)
                            .load(circleArticleListItem.thumbImage)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .error(R.mipmap.icon_default_load_s)
                            .into(homeFindViewHolder.img_circle_content);

                } else {
                    // 图片资源未找到加载本地默认图片
                    Glide.with(mContext)
                            .load(R.mipmap.icon_default_avatar)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(homeFindViewHolder.img_circle_content);
                }
            } else {
                // 没有加载图片的缓存数据,只能加载本地图
                // 图片资源未找到加载本地默认图片
                Glide.with(mContext)
                        .load(R.mipmap.icon_default_avatar)
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(homeFindViewHolder.img_circle_content);
            }
        }
        // 设置用户 男女
        if (!TextUtils.isEmpty(circleArticleListItem.createUser.gender)
                && circleArticleListItem.createUser.gender.equals(Res.getString(R.string.boy1))) {
            homeFindViewHolder.img_user_gender.setImageResource(R.mipmap.icon_boy);
        } else {
            homeFindViewHolder.img_user_gender.setImageResource(R.mipmap.icon_gril);
        }
        // A count string of "0" shows the plain praise label; any other value, for example "12",
        // is formatted into circle_prise_number. A null count throws here.
        if (!circleArticleListItem.getPraiseCount().equals("0")) {
            homeFindViewHolder.tv_circle_prise.setText(String.format(Res.getString(R.string.circle_prise_number), circleArticleListItem.getPraiseCount()));
        } else {
            homeFindViewHolder.tv_circle_prise.setText(Res.getString(R.string.doprise));
        }
        // A zero comment count still uses circle_comment_number, formatted with an empty string,
        // so the label appears with no number.
        if (!circleArticleListItem.getCommentCount().equals("0")) {
            homeFindViewHolder.tv_circle_comments.setText(String.format(Res.getString(R.string.circle_comment_number), circleArticleListItem.getCommentCount()));
        } else {
            homeFindViewHolder.tv_circle_comments.setText(String.format(Res.getString(R.string.circle_comment_number), ""));

        }
        /**
         * 有回复
         */
        if (circleArticleListItem.comments != null && !circleArticleListItem.comments.isEmpty()) {
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                // A new FindCommentsAdapter is created on each bind, so the preview always
                // reflects the current item rather than the holder's previous one.
                List<ArticlePostComments> commentsList = new ArrayList<>();
                ArticlePostComments comments = new ArticlePostComments();
                comments.setContent(circleArticleListItem.getContent());
                comments.setUserId(circleArticleListItem.createUser.id);
                comments.setUserAvatar(circleArticleListItem.createUser.icon);
                commentsList.clear();
                commentsList.add(comments);
                commentsList.addAll(circleArticleListItem.comments);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, commentsList));
            } else {
                // 直接显示评论数据
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, circleArticleListItem.comments));
            }

        } else {
            // 没有评论的信息
            // 但是有 作者的内容
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                List<ArticlePostComments> commentsList = new ArrayList<>();
                ArticlePostComments comments = new ArticlePostComments();
                comments.setContent(circleArticleListItem.getContent());
                comments.setUserId(circleArticleListItem.createUser.id);
                comments.setUserAvatar(circleArticleListItem.createUser.icon);
                commentsList.clear();
                commentsList.add(comments);
                // 显示作者的内容
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, commentsList));

            } else {
                // 显示抢沙发提示
                List<ArticlePostComments> commentsList = new ArrayList<>();
                ArticlePostComments comments = new ArticlePostComments();
                comments.setContent(Res.getString(R.string.frisrt_comment));
                comments.setUserAvatar(circleArticleListItem.createUser.icon);
                commentsList.add(comments);
                homeFindViewHolder.list_comments.setVisibility(View.VISIBLE);
                homeFindViewHolder.list_comments.setAdapter(new FindCommentsAdapter(mContext, commentsList));

            }
        }
        // The circle name appears in tv_user_address only when a circle exists and its name is
        // non-empty; a GONE view receives no clicks, so the circle listener below only fires when
        // a circle is present.
        if (circleArticleListItem.circle != null) {
            if (!TextUtils.isEmpty(circleArticleListItem.circle.name)) {
                homeFindViewHolder.tv_user_address.setVisibility(View.VISIBLE);
                // 加载圈子的名称
                homeFindViewHolder.tv_user_address.setText(circleArticleListItem.circle.name);
            } else {
                // 隐藏 圈子名称
                homeFindViewHolder.tv_user_address.setVisibility(View.GONE);
            }
        } else {
            // 隐藏 圈子名称
            homeFindViewHolder.tv_user_address.setVisibility(View.GONE);

        }
        // With an empty publishTime the time text is left untouched, so a recycled row keeps
        // whatever text it showed before.
        if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
            TransitionTime transitionTime = new TransitionTime(System.currentTimeMillis());
            // Elapsed time is measured from the moment of binding, so the text only changes when
            // the row is bound again.
            homeFindViewHolder.tv_time_befoe.setText(transitionTime.twoDateDistance(circleArticleListItem.publishTime));
        }
        // Always shows the "from" label followed by a space; when the circle or its name is
        // missing only the label and the space remain.
        homeFindViewHolder.tv_circle_number.setText(Res.getString(R.string.from) + " " +
                (circleArticleListItem.circle != null && circleArticleListItem.circle.name != null ? circleArticleListItem.circle.name : ""));
        homeFindViewHolder.tv_user_address.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    /**
                     * 圈子详情
                     */
                    CircleHomeCircleListActivity.newIntance(mContext, circleArticleListItem.circle.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
            }
        });

        homeFindViewHolder.img_avatar.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setEntity(circleArticleListItem.createUser);
                    // The author entity is wrapped in a fresh UserInfo and passed along with the
                    // author id; the name click below does exactly the same.
                    UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
            }
        });
        homeFindViewHolder.tv_find_topic_title.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    UserInfo userInfo = new UserInfo();
                    userInfo.setEntity(circleArticleListItem.createUser);
                    UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
            }
        });
        /***
         * 分享帖子
         */

        homeFindViewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (!CommonUtils.isFastDoubleClick()) {
                    // Type 1 always shares as "self". Otherwise action 1 shares straight away with
                    // the item's share target, action 2 first fetches circle details (if there is
                    // a link id), and other actions share nothing.
                    if (type == ONETOPIC) {
                        ViewUtils.sharTopic(circleArticleListItem, "self", mContext);
                    } else {

                        switch (action) {
                            case 1:
                                ViewUtils.sharTopic(circleArticleListItem, circleArticleListItem.getShareTarget(), mContext);
                                break;
                            case 2:
                                // Stored in fields because the share itself happens later, in
                                // callBack, once the circle details request completes.
                                circleArticleListItems = circleArticleListItem;
                                actionOn = circleArticleListItem.getShareTarget();
                                if (!TextUtils.isEmpty(circleArticleListItem.getLinkEntityId())) {
                                    getCircleDeatil(circleArticleListItem.getLinkEntityId());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        });
        /**
         * 回复列表
         */
        homeFindViewHolder.list_comments.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Instrumented
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VdsAgent.onItemClick(this, adapterView, view, i, l);
                // Only the analytics event is behind the double-click guard; the detail screen
                // opens on every tap, with "1" as the last argument, where the card tap passes
                // "0".
                if (!CommonUtils.isFastDoubleClick()) {
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                }
                CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem,"1");

            }
        });
        //点赞
        homeFindViewHolder.tv_circle_prise.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()) {
                    // Praising needs a non-empty saved token; without one the tap is ignored. A
                    // post already recorded in the local UserDoprise table is also ignored, so at
                    // most one praise request per post and user passes this check.
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                        if (getUserIsDoprise(circleArticleListItem.id)) {
                            return;
                        }
                        // When the response arrives, mPage is set again from the praised post's
                        // id, so callback indexes the post that was tapped.
                        mPage = homeFindViewHolder.getLayoutPosition();
                        praise_circle(circleArticleListItem.id);
                    }
                }
            }
        });
        /**
         * 帖子详情
         */

        homeFindViewHolder.card_home_find.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            @Override
            public void onClick(View v) {
                // The card tap has no double-click guard, so fast repeated taps can open the
                // detail screen more than once.
                VdsAgent.onClick(this, v);
                /**
                 * 数据统计
                 *
                 */
                MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem,"0");
            }
        });
    }

    /**
     * The list argument is used only for its size; the range insert at position is reported first
     * and is then followed by a full data-set change.
     */
    public void addItem(List<String> list, int position) {
        notifyItemRangeInserted(position, list.size());
        notifyDataSetChanged();
    }

    /**
     * Reports list.size() rows inserted at position without changing mArticleList, so the caller
     * must have already changed the data this adapter reads.
     */
    public void delteItem(List<CircleArticleListItem> list, int position) {
        notifyItemRangeInserted(position, list.size());
    }


    //当前图片是否包含在数据库中
    public boolean isContant(ArrayList<GlideImageCahe> glideImageCahes, String imageUrl) {
        for (int i = 0; i < glideImageCahes.size(); i++) {
            GlideImageCahe glideImageCahe = glideImageCahes.get(i);
            if (glideImageCahe.getImageurl().equals(imageUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * All views are looked up once when the holder is built, and binding only sets their contents
     * and listeners.
     */
    public class HomeFindViewHolder extends RecyclerView.ViewHolder {
        // 帖子配图
        public ImageView img_circle_content;
        // 用户 认证 性别
        public ImageView img_valiate, img_user_gender;
        // 用户头像
        public SelectableRoundedImageView img_avatar;
        // 分享帖子
        public ImageView img_share;
        // 评论列表
        public NoScrollListview list_comments;
        // 帖子内容
        public TextView tv_circle_menbers;
        // 来源于哪个圈子
        public TextView tv_circle_number;
        //帖子内容
        public TextView tv_topic_content;
        // 用户名字
        public TextView tv_find_topic_title, tv_user_address, tv_circle_company,
                tv_praise_count, tv_comment_count, tv_time_befoe, tv_circle_comments, tv_circle_prise;
        public CardView card_home_find;
        public Button btn_go_web;

        /**
         * Each findViewById result is cast to the declared field type when assigned, so a view ID
         * whose type in the layout differs from its field throws ClassCastException here.
         */
        @SuppressLint("WrongViewCast")
        public HomeFindViewHolder(View view) {
            super(view);
            card_home_find = view.findViewById(R.id.card_home_find);
            img_circle_content = view.findViewById(R.id.img_circle_content);
            img_valiate = view.findViewById(R.id.img_valiate);
            img_avatar = view.findViewById(R.id.img_avatar);
            img_user_gender = view.findViewById(R.id.img_user_gender);
            img_share = view.findViewById(R.id.img_share);
            list_comments = view.findViewById(R.id.list_comments);
            tv_circle_menbers = view.findViewById(R.id.tv_circle_menbers);
            tv_circle_number = view.findViewById(R.id.tv_circle_number);
            tv_topic_content = view.findViewById(R.id.tv_topic_content);
            tv_find_topic_title = view.findViewById(R.id.tv_find_topic_title);
            tv_user_address = view.findViewById(R.id.tv_user_address);
            tv_circle_company = view.findViewById(R.id.tv_circle_company);
            tv_praise_count = view.findViewById(R.id.tv_praise_count);
            tv_comment_count = view.findViewById(R.id.tv_comment_count);
            tv_time_befoe = view.findViewById(R.id.tv_time_befoe);
            tv_circle_comments = view.findViewById(R.id.tv_circle_comments);
            tv_circle_prise = view.findViewById(R.id.tv_circle_prise);
            btn_go_web = view.findViewById(R.id.btn_go_web);
        }

    }

    /**
     * Binds only the title and thumbnail IDs; onCreateViewHolderHF creates only
     * HomeFindViewHolder, so this holder is never built by this adapter.
     */
    public class HomeFindRecruitViewHolder extends RecyclerView.ViewHolder {
        ImageView img_circle_content;
        TextView title;

        public HomeFindRecruitViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_find_topic_title);
            img_circle_content = view.findViewById(R.id.img_circle_content);
        }

    }

    /**
     * Binds the title, thumbnail and comment list IDs; like the holder above it is not created by
     * onCreateViewHolderHF.
     */
    public class HomeFIndPromotionviweHolder extends RecyclerView.ViewHolder {
        ImageView img_circle_content;
        TextView title;
        NoScrollListview list_comments;

        public HomeFIndPromotionviweHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_find_topic_title);
            img_circle_content = view.findViewById(R.id.img_circle_content);
            list_comments = view.findViewById(R.id.list_comments);
        }
    }


    @Override
    public int getItemCountHF() {
        // The count of data rows is exactly the article list size.
        return mArticleList.size();
    }

    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        // A refresh replaces the contents and anything else appends. For example, 10 items plus a
        // page of 10 gives 20, while a refresh with 10 leaves 10; either way every row is redrawn.
        if (isRefresh) {
            mArticleList.clear();
        }
        mArticleList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<CircleArticleListItem> getData() {
        // Returns the live list the rows are bound from, so callers that change it must notify the
        // adapter themselves.
        return mArticleList;
    }

    @Override
    public boolean isEmpty() {
        return mArticleList.isEmpty();
    }

    /**
     * Handles the circle details reply for a share tap. On success, when circleType is non-empty
     * and not "1", isLoadCircleed becomes true. A stored target of "self" shares the saved
     * article; any other target shares the circle with that flag.
     */
    Callback<CircleDetails, String> callBack = new Callback<CircleDetails, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, CircleDetails data, String message) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast toast = Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    // 圈子类型不为空且不是 "1"
                    boolean isLoadCircleed = false;
                    // data.entity is dereferenced without a check, so a successful reply must
                    // include it. For example, circleType "2" gives true and "1" or empty gives
                    // false.
                    if (!TextUtils.isEmpty(data.entity.circleType)) {
                        isLoadCircleed = !data.entity.circleType.equals("1");
                    }
                    // actionOn was set by the share tap; this callback is only registered by
                    // getCircleDeatil, which is only called from that tap after the field has been
                    // written.
                    if (actionOn.equals("self")) {
                        ViewUtils.sharTopic(circleArticleListItems, "self", mContext);
                    } else {
                        if (isLoadCircleed) {
                            ViewUtils.shareCircle(data, true, mContext);
                        } else {
                            ViewUtils.shareCircle(data, false, mContext);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 获取圈子的详情
     *
     * @param circleID 圈子编号
     */
    private void getCircleDeatil(String circleID) {
        // Each call builds a new helper and task. The request carries the app key, the device id,
        // the saved token and the circle id, and its reply goes to callBack.
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://life-api.example/api/v1/circle/detail").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("id", circleID);
        taskHelper.setTask(new CircleDetailsTask(builder, mContext, "TagGetCircledetail"));
        taskHelper.setCallback(callBack);
        taskHelper.execute();
    }

    /**
     * Shared praise handler, reached only through the wrapper in praise_circle, which sets mPage
     * to the praised post's current index before a success is passed on.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPreExecute() {
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object extraData) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult data, String message) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast toast = Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    // The count is stored as a string, so it is parsed, incremented and written
                    // back; for example "4" becomes "5". A count that is not a number throws here.
                    mArticleList.get(mPage).setIsPraise(true);
                    mArticleList.get(mPage).setPraiseCount("" + (Integer.parseInt(mArticleList.get(mPage).getPraiseCount()) + 1));
                    // 将本地的帖子点赞放入数据库中
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    userDoprise.setTopicId(mArticleList.get(mPage).id);
                    // This row is what getUserIsDoprise finds later, so the post cannot be praised
                    // again from this device by the same uid.
                    liteOrm.save(userDoprise);

                    notifyDataSetChanged();

                    // After the list refresh, a reward toast shows the coin amount only when the
                    // server reports a reward.
                    if (data.isReward()) {

                        Toast toast1 = Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree), data.getReward_coin()), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                    }
                    break;
                default:
                    break;
            }
        }


    };
    /**
     * Declared after the callbacks, but they only read it when they run, so initialization order
     * does not matter.
     */
    private List<CircleArticleListItem> mArticleList = new ArrayList<>();

    //点赞接口
    public void praise_circle(String circle_id) {
        //添加数据统计,点赞点击量
        MobclickAgent.onEvent(mContext, "topic_detail_dianzan");
        TaskHelper taskHelper = new TaskHelper<>();
        // Sent as a POST with the app key, device id, token, article id and the app version code.
        Uri.Builder builder = Uri.parse("https://life-api.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("article_id", circle_id);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));
        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        // The article id is captured so that the response can find the post again by id, not by
        // the position it had when tapped.
        final String articleId = circle_id;
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object extraData) {
                callback.onProgressUpdate(percent, current, total, extraData);
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult data, String message) {
                // If the list changed while the request ran, the post is located again. For
                // example, tapped at index 3 with two items inserted above gives index 5. A
                // success for a post no longer in the list is dropped, while failures still reach
                // the shared handler so the error toast shows.
                int index = indexOfArticle(articleId);
                if (index < 0 && code == Code.SUCESS) {
                    return;
                }
                if (index >= 0) {
                    mPage = index;
                }
                callback.onPostExecute(code, e, data, message);
            }
        });
        taskHelper.execute();
    }

    /**
     * Returns the first index whose id matches, or -1; TextUtils.equals makes null ids compare
     * without throwing.
     */
    private int indexOfArticle(String articleId) {
        for (int i = 0; i < mArticleList.size(); i++) {
            if (TextUtils.equals(mArticleList.get(i).id, articleId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断用户是否点赞该帖子
     *
     * @param topicID 帖子编号
     * @return 是否已点赞
     */

    private boolean getUserIsDoprise(String topicID) {
        // Matches rows for this topic and the current saved uid. The ordering and distinct
        // settings do not change whether any row exists, which is all the result is used for.
        QueryBuilder<UserDoprise> builder = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{topicID})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});
        List<UserDoprise> userDoprises = liteOrm.query(builder);
        return userDoprises != null && userDoprises.size() > 0;

    }
}
