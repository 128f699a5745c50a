package com.bm.recruit.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleListItem;
import com.bm.recruit.mvp.model.enties.GlideImageCahe;
import com.bm.recruit.mvp.model.enties.UserDoprise;
import com.bm.recruit.mvp.model.enties.UserInfo;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.mvp.view.activity.CircleHomeCircleListActivity;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.activity.DragPhotoActivity;
import com.bm.recruit.mvp.view.activity.MessageTopicActivity;
import com.bm.recruit.mvp.view.activity.PostTopicActivity;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.mvp.view.fragment.HomeUserSayFragment;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideCircleTransform;
import com.bm.recruit.util.NetWorkHelper;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.BabushkaText;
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
 * Recycler adapter for the home feed: the list may start with one unread-message banner row,
 * followed by article rows that are either plain posts or activity cards.
 */
public class HomeTolkListAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    private Context mContext;
    private LayoutInflater mInfalter;
    private List<CircleArticleListItem> mList;
    private LiteOrm liteOrm;
    /**
     * View-type ids returned by getItemViewTypeHF. They only need to differ from each other and
     * from any ids HFAdapter uses for headers and footers.
     */
    private static int MESSAGETYPE = 111;
    private static int MESSAGELIST = 9090;
    private HomeUserSayFragment mhomeFindFragments;
    private int mPage;
    /**
     * Fade animations of 300 ms each, configured in the constructor.
     */
    private AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    private AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);


    /**
     * liteOrm may be null. Every database use below checks for this and falls back to defaults: no
     * cached-image check and no local praise record.
     */
    public HomeTolkListAdapter(Context context, LiteOrm liteOrm) {

        this.mContext = context;
        this.mList = new ArrayList<>();
        this.liteOrm = liteOrm;
        in.setDuration(300);
        out.setDuration(300);
        this.mInfalter = LayoutInflater.from(mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {

        // Any other view type returns null, so getItemViewTypeHF must only ever produce
        // MESSAGELIST or MESSAGETYPE.
        if (viewType == MESSAGELIST) {
            View view = mInfalter.inflate(R.layout.adapter_tolk_listitem, parent, false);
            return new TolkViewHolde(view);
        } else if (viewType == MESSAGETYPE) {
            View view = mInfalter.inflate(R.layout.not_red_message, parent, false);
            return new notRedMessageViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        // The position indexes mList directly, which means mList and the positions HFAdapter hands
        // over must stay aligned.
        final CircleArticleListItem circleArticleListItem = mList.get(position);
        if (holder instanceof notRedMessageViewHolder) {
            final notRedMessageViewHolder notRedMessageViewHolder = (notRedMessageViewHolder) holder;
            // The banner text fills a format string from R.string.you_have_message with the item's
            // message field.
            notRedMessageViewHolder.mTvMessage.setText(String.format(Res.getString(R.string.you_have_message), circleArticleListItem.getMessgae()));
            notRedMessageViewHolder.mLinParent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The fast-double-click guard stops one tap from opening MessageTopicActivity
                    // twice and marking messages read twice.
                    if (!CommonUtil.isFastDoubleClick()) {
                        beatchAction("bbs");
                        mContext.startActivity(new Intent(mContext, MessageTopicActivity.class));
                        // The banner row is dropped only after the activity starts, so the list no
                        // longer shows it on return.
                        deldetData();
                    }
                }
            });
        } else {
            final TolkViewHolde homeFindViewHolder = (TolkViewHolde) holder;
            // Integer.parseInt throws on a null or non-numeric action, and the same holds for
            // articleType below. The server must send numeric strings.
            final int action = Integer.parseInt(circleArticleListItem.getAction());
            int articlesType = Integer.parseInt(circleArticleListItem.articleType);
            // Only types 1 (post with image) and 2 (activity card) set image visibility. Any other
            // type keeps whatever a recycled holder last showed.
            switch (articlesType) {
                case 1:
                    homeFindViewHolder.linActivity.setVisibility(View.GONE);
                    homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                    // On Wi-Fi the thumbnail always loads. On mobile data it loads unless the
                    // NETWORKSWICTH preference is true. In that case only URLs already recorded in
                    // GlideImageCahe are shown, and everything else gets the default avatar.
                    if (NetWorkHelper.isWifiDataEnable(mContext)) {
                        if (!TextUtils.isEmpty(circleArticleListItem.getThumbImage())) {
                            homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                            Glide.with(mContext)
                                    .load(circleArticleListItem.thumbImage)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.icon_default_load_s)
                                    .into(homeFindViewHolder.imgTolkContent);
                        } else {
                            homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                        }

                    } else {
                        if (!AbSharedUtil.getBoolean(mContext, "NETWORKSWICTH", false)) {
                            if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                                Glide.with(mContext)
                                        .load(circleArticleListItem.thumbImage)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.icon_default_load_s)
                                        .into(homeFindViewHolder.imgTolkContent);
                            } else {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                            }

                        } else {
                            // The cached-image table is queried in full on every bind. isContant
                            // then does a linear scan over it.
                            ArrayList<GlideImageCahe> list = null;
                            if (liteOrm != null) {
                                list = liteOrm.query(GlideImageCahe.class);
                            }
                            if (list == null || list.isEmpty()) {
                                Glide.with(mContext)
                                        .load(R.mipmap.icon_default_avatar)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(homeFindViewHolder.imgTolkContent);
                            } else {
                                // This match is exact. A thumbnail URL that differs in any
                                // character from the recorded one counts as not cached.
                                boolean isImage = isContant(list, circleArticleListItem.thumbImage);
                                if (!isImage) {
                                    Glide.with(mContext)
                                            .load(R.mipmap.icon_default_avatar)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(homeFindViewHolder.imgTolkContent);
                                } else {
                                    Glide.with(mContext)
                                            .load(circleArticleListItem.thumbImage)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.mipmap.icon_default_load_s)
                                            .into(homeFindViewHolder.imgTolkContent);
                                }

                            }
                        }
                    }
                    break;
                case 2:
                    //活动
                    homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                    homeFindViewHolder.linActivity.setVisibility(View.VISIBLE);
                    Glide.with(mContext)
                            .load(circleArticleListItem.thumbImage)
                            .centerCrop()
                            .error(R.mipmap.icon_default_load)
                            .into(homeFindViewHolder.ImgActivityAvatar);
                    homeFindViewHolder.tvActivityTitle.setText(circleArticleListItem.getTitle());
                    homeFindViewHolder.tvActivityContent.setText(circleArticleListItem.getContent());
                    homeFindViewHolder.linActivity.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // Action codes pick the destination. Codes 1, 2, 3 and 21 open a page,
                            // 4 and unknown codes do nothing, and a missing URL or id makes the
                            // tap a no-op.
                            switch (action) {
                                case 1:
                                    if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl))
                                        return;
                                    String waparameter = UserUtils.getWaparameter(mContext);
                                    // The user's wap parameters are appended straight onto
                                    // defaultUrl, so defaultUrl has to already end in a way that
                                    // accepts this suffix.
                                    CircledoingActivity.newIntance(mContext, circleArticleListItem.getTemplate().defaultUrl +waparameter, circleArticleListItem.title, "");
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                        return;
                                    CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.linkEntityId, "", "", "");
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                        return;
                                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "2", null, "");
                                    break;
                                case 4:
                                    break;
                                case 21:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId))
                                        return;
                                    PostTopicActivity.newIntance(mContext, circleArticleListItem.linkEntityId,"","");
                                    break;
                                default:
                                    break;
                            }
                        }
                    });

                    break;
            }

            homeFindViewHolder.tvUsername.setText(circleArticleListItem.createUser.name);
            Glide.with(mContext)
                    .load(circleArticleListItem.createUser.icon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(homeFindViewHolder.imgUserAvatar);
            // Log.d receives the thumbnail URL as its message. Android's Log throws on a null
            // message, so this line assumes thumbImage is non-null.
            Log.d("userImageUrl===", "" + circleArticleListItem.getThumbImage());
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                homeFindViewHolder.tvContent.setVisibility(View.VISIBLE);
                // Text of 140 or more characters is cut to its first 140 and given "....". For
                // example, 200 characters display as 140 plus the dots.
                if (circleArticleListItem.getContent().length() >= 140) {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent().substring(0, 140) + "....");
                } else {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent());
                }
            } else {
                homeFindViewHolder.tvContent.setVisibility(View.GONE);
            }

            homeFindViewHolder.imgTolkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    List<String> small_IMGURLS = new ArrayList<>();
                    // Only the large image goes to the viewer, as a one-element list.
                    small_IMGURLS.add(circleArticleListItem.getLargeImage());
                    Intent intent = new Intent(mContext, DragPhotoActivity.class);
                    // The on-screen location and size of the thumbnail are passed so
                    // DragPhotoActivity can animate from that spot. The transition is disabled
                    // afterwards with overridePendingTransition(0, 0).
                    int[] loc = new int[2];
                    homeFindViewHolder.imgTolkContent.getLocationOnScreen(loc);
                    intent.putExtra("left", loc[0]);
                    intent.putExtra("top", loc[1]);
                    intent.putExtra("height", homeFindViewHolder.imgTolkContent.getHeight());
                    intent.putExtra("width", homeFindViewHolder.imgTolkContent.getWidth());
                    Log.d("userImage==", homeFindViewHolder.imgTolkContent.getHeight() + "  " + homeFindViewHolder.imgTolkContent.getWidth());
                    intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) small_IMGURLS);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);
                }
            });

            //圈子
            homeFindViewHolder.tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (!CommonUtil.isFastDoubleClick())
                        CircleHomeCircleListActivity.newIntance(mContext, circleArticleListItem.circle.id);
                }
            });

            // equals is called on commentCount, so it must not be null. A count of "0" shows the
            // reply label instead of the number.
            if (!circleArticleListItem.commentCount.equals("0")) {
                homeFindViewHolder.tvRePeply.setText(circleArticleListItem.getCommentCount());
            } else {
                homeFindViewHolder.tvRePeply.setText(Res.getString(R.string.tv_reply));
            }

            // An item counts as praised if the server says so or if the local UserDoprise table
            // holds a record for this user and article. This keeps a praise visible before the
            // feed is refreshed.
            if (circleArticleListItem.isPraise() || getUserIsDoprise(circleArticleListItem.id)) {
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_has_doprise_topic);
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_tolk_prise_an);

                // In the praised state a non-zero count is shown in white, while zero shows the
                // label in the normal text color.
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    homeFindViewHolder.tvDoPrise.setText(circleArticleListItem.getPraiseCount());
                    homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.white));
                } else {
                    homeFindViewHolder.tvDoPrise.setText(Res.getString(R.string.doprises));
                    homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.text_color));
                }
            } else {
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    homeFindViewHolder.tvDoPrise.setText(circleArticleListItem.getPraiseCount());
                } else {
                    homeFindViewHolder.tvDoPrise.setText(Res.getString(R.string.doprises));
                }
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_doprise_tolk);
                homeFindViewHolder.tvDoPrise.setTextColor(Res.getColor(R.color.text_color));
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_selsctot_tolk);
            }

            // Up to two comments are previewed. Each comment's content must be non-null, because
            // length() is called on it.
            if (circleArticleListItem.comments != null && !circleArticleListItem.comments.isEmpty()) {
                homeFindViewHolder.rlaHf.setVisibility(View.VISIBLE);

                // A reply to another user shows as "name: reply @target content". If the target's
                // name is null, a fallback string is used.
                if (circleArticleListItem.comments.get(0).atUser != null) {
                    homeFindViewHolder.tvHfContent.reset();
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(circleArticleListItem.comments.get(0).getUserName() + ":")
                            .textColor(Color.parseColor("#26c4b6"))
                            .textSizeRelative(1)
                            .build());

                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply)))
                            .textColor(Color.parseColor("#999999"))
                            .textSizeRelative(1)
                            .build());

                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(circleArticleListItem.comments.get(0).atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes))
                            : "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(0).atUser.name))
                            .textSizeRelative(1)
                            .textColor(Color.parseColor("#26c4b6"))
                            .build());
                    StringBuffer appraiseStr = new StringBuffer();
                    // Comment text is cut at 140 characters with "..." appended, matching the
                    // article body cut above.
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        appraiseStr.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        appraiseStr.append(circleArticleListItem.comments.get(0).content);
                    }
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(CommonUtils.ToDBC(appraiseStr.toString()))
                            .textColor(Color.parseColor("#999999"))
                            .build());
                    homeFindViewHolder.tvHfContent.display();
                } else {
                    StringBuffer appraiseStr = new StringBuffer();
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        appraiseStr.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        appraiseStr.append(circleArticleListItem.comments.get(0).content);
                    }

                    // reset() clears pieces left from a recycled row before new ones are added.
                    homeFindViewHolder.tvHfContent.reset();
                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(circleArticleListItem.comments.get(0).getUserName() + ":")
                            .textColor(Color.parseColor("#26c4b6"))
                            .textSizeRelative(1)
                            .build());

                    homeFindViewHolder.tvHfContent.addPiece(new BabushkaText
                            .Piece
                            .Builder(CommonUtils.StringFilter(appraiseStr.toString()))
                            .textColor(Color.parseColor("#666666"))
                            .build());
                    homeFindViewHolder.tvHfContent.display();
                }


                if (circleArticleListItem.comments.size() > 1) {
                    homeFindViewHolder.tvHfContent1.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.comments.get(1).atUser != null) {
                        homeFindViewHolder.tvHfContent1.reset();
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(circleArticleListItem.comments.get(1).getUserName() + ":")
                                .textColor(Color.parseColor("#26c4b6"))
                                .textSizeRelative(1)
                                .build());

                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply)))
                                .textColor(Color.parseColor("#999999"))
                                .textSizeRelative(1)
                                .build());

                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(circleArticleListItem.comments.get(1).atUser.name == null ? CommonUtils.StringFilter("@"+Res.getString(R.string.youlanfrindes))
                                : "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(1).atUser.name))
                                .textSizeRelative(1)
                                .textColor(Color.parseColor("#26c4b6"))
                                .build());

                        StringBuffer appraiseStr = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            appraiseStr.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            appraiseStr.append(circleArticleListItem.comments.get(1).content);
                        }

                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(CommonUtils.ToDBC(appraiseStr.toString()))
                                .textColor(Color.parseColor("#666666"))
                                .build());
                        homeFindViewHolder.tvHfContent1.display();
                    } else {
                        StringBuffer appraiseStr = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            appraiseStr.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            appraiseStr.append(circleArticleListItem.comments.get(1).content);
                        }

                        homeFindViewHolder.tvHfContent1.reset();
                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(circleArticleListItem.comments.get(1).getUserName() + ":")
                                .textColor(Color.parseColor("#26c4b6"))
                                .textSizeRelative(1)
                                .build());

                        homeFindViewHolder.tvHfContent1.addPiece(new BabushkaText
                                .Piece
                                .Builder(CommonUtils.StringFilter(appraiseStr.toString()))
                                .textColor(Color.parseColor("#666666"))
                                .build());
                        homeFindViewHolder.tvHfContent1.display();
                    }

                    // "Look more" appears only when more than two comments came with the item. Its
                    // number is commentCount, not the size of the list.
                    if (circleArticleListItem.comments.size() > 2) {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.VISIBLE);
                        homeFindViewHolder.mTvLookMore.setText(String.format(Res.getString(R.string.look_more_reply), circleArticleListItem.getCommentCount() + ""));
                    } else {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                    }
                } else {
                    homeFindViewHolder.tvHfContent1.setVisibility(View.GONE);
                    homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                }

            } else {
                homeFindViewHolder.rlaHf.setVisibility(View.GONE);
            }

            // When publishTime is empty, tvTime is not updated and may keep a recycled row's time.
            if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
                // The relative time ("x minutes ago" style) is measured from the moment of binding
                // and is not refreshed afterwards.
                TransitionTime transition = new TransitionTime(System.currentTimeMillis());
                homeFindViewHolder.tvTime.setText(transition.twoDateDistance(circleArticleListItem.publishTime));
            }

            // A null circle name falls back to a fixed default circle label. The circle object
            // itself must be non-null.
            homeFindViewHolder.tvCircleName.setText(circleArticleListItem.circle.name == null ? "打工生活随便谈" : circleArticleListItem.circle.name);
            homeFindViewHolder.imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserInfo us = new UserInfo();
                        us.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, us, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }

                }
            });

            homeFindViewHolder.tvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {

                        UserInfo us = new UserInfo();
                        us.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, us, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }
                }
            });

            homeFindViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                        // The adapter position is passed as a string so the detail screen can
                        // report changes back for this row.
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position + "");

                    }
                }
            });
            homeFindViewHolder.linDoPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (!CommonUtils.isFastDoubleClick()) {
                        // Without a token the fragment handles the tap, for example to prompt for
                        // login. setMhomeFindFragment must therefore be called before any tap, or
                        // this line throws NullPointerException.
                        String token = AbSharedUtil.getString(mContext, "token");
                        if (!CommonUtil.isEmpty(token)) {
                            if (getUserIsDoprise(circleArticleListItem.id)) {
                                Toast toast=Toast.makeText(mContext, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                            }else{
                                // mPage records which row the asynchronous praise request belongs
                                // to. The callback reads it later, so a second praise sent before
                                // the first returns overwrites it.
                                mPage = homeFindViewHolder.getLayoutPosition();
                                praise_circle(circleArticleListItem.id);
                            }
                        } else {
                            mhomeFindFragments.doPrise(position);
                        }
                    }
                }
            });

            homeFindViewHolder.linReply.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    String token = AbSharedUtil.getString(mContext, "token");
                    if (!CommonUtil.isEmpty(token)) {
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position + "");
                    } else {
                        // Without a token, a tap on reply is delegated to the fragment, just as
                        // for praise.
                        mhomeFindFragments.doPaly(position);
                    }
                }
            });

            homeFindViewHolder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, position + "");
                }
            });


        }

    }

    /**
     * A row is the banner exactly when its message field is non-empty. The same test decides the
     * holder type and the bind branch.
     */
    @Override
    public int getItemViewTypeHF(int position) {
        // Log.d throws on a null message, so getMessgae() must not return null here.
        Log.d("USerUnreadCOunt", "" + mList.get(position).getMessgae());
        if (!TextUtils.isEmpty(mList.get(position).getMessgae())) {
            return MESSAGETYPE;
        } else {
            return MESSAGELIST;
        }
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    /**
     * On refresh a banner in slot 0 is kept and the article rows behind it are replaced. Without
     * refresh the data is appended.
     */
    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh) {
            if (mList.size() > 0 && !TextUtils.isEmpty(mList.get(0).getMessgae())) {
                CircleArticleListItem circleArticleListItem = mList.get(0);
                mList.clear();
                mList.add(circleArticleListItem);
            } else {
                mList.clear();
            }
        }
        // data must not be null. addAll throws on null.
        mList.addAll(data);
        notifyDataSetChangedHF();
    }

    /**
     * Removes the banner row, and only when slot 0 really holds it.
     */
    private void deldetData() {
        if (mList != null && mList.size() > 0) {
            if (!TextUtils.isEmpty(mList.get(0).getMessgae())) {
                mList.remove(0);
                // This calls RecyclerView's own notifyDataSetChanged rather than
                // notifyDataSetChangedHF, which notifyDataChanged uses.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * This returns the live backing list, so changes the caller makes are visible to the adapter
     * without a notify.
     */
    @Override
    public List<CircleArticleListItem> getData() {
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }


    /**
     * Holder for the unread-message banner row.
     */
    public static class notRedMessageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.tv_not_red_message)
        TextView mTvMessage;
        @Bind(R.id.lin_parent)
        RelativeLayout mLinParent;

        public notRedMessageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for one article or activity row. All views are bound through ButterKnife.
     */
    public static class TolkViewHolde extends RecyclerView.ViewHolder {

        @Bind(R.id.img_user_avatar)
        ImageView imgUserAvatar;
        @Bind(R.id.tv_username)
        TextView tvUsername;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.ing_tolk_content)
        ImageView imgTolkContent;
        @Bind(R.id.tv_circle_name)
        TextView tvCircleName;
        @Bind(R.id.img_do_prise)
        ImageView imgDoPrise;
        @Bind(R.id.tv_do_prise)
        TextView tvDoPrise;
        @Bind(R.id.lin_do_prise)
        LinearLayout linDoPrise;
        @Bind(R.id.tv_re_peply)
        TextView tvRePeply;
        @Bind(R.id.lin_reply)
        LinearLayout linReply;
        @Bind(R.id.tv_hf_content)
        BabushkaText tvHfContent;
        @Bind(R.id.tv_hf_content1)
        BabushkaText tvHfContent1;
        @Bind(R.id.rla_hf)
        RelativeLayout rlaHf;
        @Bind(R.id.lin_parent)
        LinearLayout linParent;
        @Bind(R.id.tv_look_more)
        TextView mTvLookMore;
        @Bind(R.id.lin_activity)
        LinearLayout linActivity;
        @Bind(R.id.img_activity_avatar)
        ImageView ImgActivityAvatar;
        @Bind(R.id.tv_activity_title)
        TextView tvActivityTitle;
        @Bind(R.id.tv_activity_content)
        TextView tvActivityContent;

        public TolkViewHolde(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setMhomeFindFragment(HomeUserSayFragment mhomeFindFragment) {
        this.mhomeFindFragments = mhomeFindFragment;
    }


    /**
     * This returns true if any cached entry's URL equals url exactly. getImageurl() must not be
     * null for any entry.
     */
    public boolean isContant(ArrayList<GlideImageCahe> liteOrmBanner, String url) {
        for (int i = 0; i < liteOrmBanner.size(); i++) {
            if (liteOrmBanner.get(i).getImageurl().equals(url)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断用户是否已点赞
     */
    private boolean getUserIsDoprise(String contentid) {
        // The query matches records for this article and the current uid preference. Any match
        // counts as praised.
        if (liteOrm == null) return false;
        QueryBuilder query = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")
                .distinct(true)
                .where("_topicid=?", new String[]{contentid})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});
        List<UserDoprise> mUserCollectList = liteOrm.query(query);
        if (mUserCollectList != null && mUserCollectList.size() > 0) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * 点赞(须登录)
     *
     * @param articleId
     */
    public void praise_circle(String articleId) {
        MobclickAgent.onEvent(mContext, "topic_detail_dianzan");
        TaskHelper taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.service.example/api/platform/v1/praiseArticle").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("article_id", articleId);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));

        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        taskHelper.setCallback(callback);
        taskHelper.execute();
    }

    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String url) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast toast=Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;
                case SUCESS:
                    // mPage is the position saved at tap time. If the list changed since then, the
                    // update lands on a different row or goes out of range.
                    mList.get(mPage).setIsPraise(true);
                    // praiseCount is parsed as an integer and bumped by one. For example, "5"
                    // becomes "6", and a non-numeric value throws.
                    mList.get(mPage).setPraiseCount(((Integer.parseInt(mList.get(mPage).getPraiseCount())) + 1) + "");
                    // A local praise record is stored so getUserIsDoprise stays true across
                    // rebinds before the server data is refreshed.
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    userDoprise.setTopicId(mList.get(mPage).id);
                    if (liteOrm != null) {
                        liteOrm.save(userDoprise);
                    }
                    notifyDataSetChanged();

                    // A reward toast is shown only when the response flags one, with the coin
                    // amount filled into the format string.
                    if (result.isReward()) {
                        Toast  toast1 = Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree), result.getReward_coin()), Toast.LENGTH_SHORT);
                        toast1.show();
                        VdsAgent.showToast(toast1);
                    }
                    break;
            }
        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object object) {

        }
    };

    /**
     * 批量标记推送或者私信，已成为已读状态
     *
     * @param action
     */
    private void beatchAction(String action) {
        TaskHelper taskHelper = new TaskHelper();
        Uri.Builder builder = Uri.parse("https://api.service.example/api/v1/realtimeMessage/batchActionRead").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("action", action);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        taskHelper.setTask(new RequestBasicTask(mContext, "getMessgae", builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String url) {
                switch (code) {
                    case FAIL:
                    case EXCEPTION:
                        Toast toast=Toast.makeText(mContext, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        // Log.d throws on a null message, so result.getMsg() must not be null
                        // here.
                        Log.d("usetrTasd", result.getMsg());
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int percent, long current, long total, Object object) {

            }
        });
        taskHelper.execute();
    }


}
