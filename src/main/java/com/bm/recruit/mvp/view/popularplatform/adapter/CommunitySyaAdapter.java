package com.bm.recruit.mvp.view.popularplatform.adapter;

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
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed adapter for circle posts. A row with a non-empty message is the unread-message banner;
 * every other row is a post. The HF methods receive positions that index mList directly.
 */
public class CommunitySyaAdapter extends HFAdapter implements IDataAdapter<List<CircleArticleListItem>> {

    private List<CircleArticleListItem> mList;
    private Context mContext;
    private LiteOrm liteOrm;
    private LayoutInflater mInfalter;//视图创建
    private AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
    private AlphaAnimation out = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Index in mList of the row whose like request is in flight. The shared callback reads it on
     * success.
     */
    private int mPage;
    /**
     * The view-type values only have to differ from each other. getItemViewTypeHF returns one of
     * these two values and no other.
     */
    private static int MESSAGETYPE = 111;
    private static int MESSAGELIST = 9090;
    private OnSayActionListener onSayActionListener;

    public CommunitySyaAdapter(Context context, LiteOrm liteOrm) {
        this.mContext = context;
        this.mList = new ArrayList<>();
        this.liteOrm = liteOrm;
        in.setDuration(300);
        out.setDuration(300);
        mInfalter = LayoutInflater.from(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Any other view type returns null. getItemViewTypeHF never produces one.
        if (viewType == MESSAGELIST){
            View view = mInfalter.inflate(R.layout.adapter_tolk_listitem, parent, false);
            return new TolkViewHolde(view);
        }else if (viewType == MESSAGETYPE) {
            View view = mInfalter.inflate(R.layout.not_red_message, parent, false);
            return new notRedMessageViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holde, final int posion) {
        // Read before the type check because both row types use the item.
        final CircleArticleListItem circleArticleListItem = mList.get(posion);
        if (holde instanceof notRedMessageViewHolder) {
            notRedMessageViewHolder mh = (notRedMessageViewHolder) holde;
            mh.mTvMessage.setText(String.format(Res.getString(R.string.you_have_message), circleArticleListItem.getMessgae()));
            mh.mLinParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastDoubleClick()) {
                        // Marks all "bbs" messages read on the server, opens the message list,
                        // then removes the banner locally. It does not wait for the request, so
                        // the banner disappears even if marking fails.
                        beatchAction("bbs");
                        mContext.startActivity(new Intent(mContext, MessageTopicActivity.class));
                        deldetData();
                    }
                }
            });
        } else {
            final TolkViewHolde homeFindViewHolder = (TolkViewHolde) holde;
            // action and articleType arrive as strings. A non-numeric or null value throws while
            // binding, even for rows where action is never used.
            final int action = Integer.parseInt(circleArticleListItem.getAction());
            final int articletype = Integer.parseInt(circleArticleListItem.articleType);
            // Only types 1 and 2 set the visibility of the content image and the activity card.
            // Any other type leaves whatever a recycled holder showed before.
            switch (articletype) {
                case 1:
                    homeFindViewHolder.linActivity.setVisibility(View.GONE);
                    // Image policy: on Wi-Fi, always load the thumbnail. Off Wi-Fi with
                    // NETWORKSWICTH unset or false, load it as well. Off Wi-Fi with it true, load
                    // only thumbnails whose URL is already in the local GlideImageCahe table.
                    homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                    //内容设置图片
                    if (NetWorkHelper.isWifiDataEnable(mContext)) {
                        if (!TextUtils.isEmpty(circleArticleListItem.getThumbImage())) {
                            homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                            Glide
                                    .with(mContext)
                                    .load(circleArticleListItem.thumbImage)
                                    .centerCrop()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .error(R.mipmap.icon_default_load_s)
                                    .into(homeFindViewHolder.imgTolkContent);
                        } else {
                            homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                        }
                    } else {
                        // NETWORKSWICTH defaults to false, so until it is turned on, mobile data
                        // loads images exactly as Wi-Fi does.
                        if (!AbSharedUtil.getBoolean(mContext, "NETWORKSWICTH", false)) {
                            if (!TextUtils.isEmpty(circleArticleListItem.thumbImage)) {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.VISIBLE);
                                Glide
                                        .with(mContext)
                                        .load(circleArticleListItem.thumbImage)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .error(R.mipmap.icon_default_load_s)
                                        .into(homeFindViewHolder.imgTolkContent);
                            } else {
                                homeFindViewHolder.imgTolkContent.setVisibility(View.GONE);
                            }
                        } else {
                            // Reads the whole cache table on every bind. isContant then scans it
                            // linearly.
                            ArrayList<GlideImageCahe> glideImageCahes = null;
                            if (liteOrm != null) {
                                glideImageCahes = liteOrm.query(GlideImageCahe.class);
                            }
                            // With no LiteOrm or an empty table, no cached URL can match. The
                            // default avatar drawable is shown instead of the thumbnail.
                            if (glideImageCahes == null || glideImageCahes.isEmpty()) {
                                //匹配失败  使用默认图像
                                Glide
                                        .with(mContext)
                                        .load(R.mipmap.icon_default_avatar)
                                        .centerCrop()
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(homeFindViewHolder.imgTolkContent);
                            } else {
                                // Only an exact string match on the URL counts as cached.
                                if (isContant(glideImageCahes, circleArticleListItem.thumbImage)) {
                                    Glide
                                            .with(mContext)
                                            .load(circleArticleListItem.thumbImage)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .error(R.mipmap.icon_default_load_s)
                                            .into(homeFindViewHolder.imgTolkContent);
                                } else {
                                    //使用默认图像
                                    Glide
                                            .with(mContext)
                                            .load(R.mipmap.icon_default_avatar)
                                            .centerCrop()
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .into(homeFindViewHolder.imgTolkContent);

                                }
                            }
                        }
                    }
                    break;

                case 2:
                    // Activity posts replace the content image with the activity card, which shows
                    // the thumbnail, title and content.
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
                        public void onClick(View v) {
                            // Action codes: 1 opens the template page, 2 opens the circle list, 3
                            // opens the topic detail, and 21 opens the post topic page. Code 4 and
                            // any unlisted code do nothing. Each code returns early when its
                            // target (URL or linkEntityId) is empty.
                            switch (action) {
                                case 1:
                                    // Action 1 expects getTemplate() to be non-null. Only an empty
                                    // defaultUrl is handled here.
                                    if (TextUtils.isEmpty(circleArticleListItem.getTemplate().defaultUrl)) {
                                        return;
                                    }
                                    String referce = UserUtils.getWaparameter(mContext);
                                    // The UserUtils parameter string is concatenated directly
                                    // after defaultUrl, so defaultUrl's shape decides whether the
                                    // result is a valid query.
                                    CircledoingActivity.newIntance(mContext, circleArticleListItem.getTemplate().defaultUrl + referce, circleArticleListItem.title, "");
                                    break;
                                case 2:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) return;
                                    CircleHomeCircleListActivity.newInstance(mContext, circleArticleListItem.linkEntityId, "", "", "");
                                    break;
                                case 3:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) return;
                                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.linkEntityId, "2", null, "");
                                    break;
                                case 4:
                                    break;
                                case 21:
                                    if (TextUtils.isEmpty(circleArticleListItem.linkEntityId)) return;
                                    PostTopicActivity.newIntance(mContext, circleArticleListItem.linkEntityId,"","");
                                    break;
                            }
                        }

                    });
                    break;
            }

            //用户姓名
            homeFindViewHolder.tvUsername.setText(circleArticleListItem.createUser.name);
            //用户头像
            Glide
                    .with(mContext)
                    .load(circleArticleListItem.createUser.icon)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.mipmap.icon_default_avatar)
                    .transform(new GlideCircleTransform(mContext))
                    .into(homeFindViewHolder.imgUserAvatar);


            Log.d("userImageUrl===", "" + circleArticleListItem.getThumbImage());
            // Content of 140 chars or more is cut to its first 140 chars plus "....". A 150-char
            // post therefore shows 144 chars. An exactly 140-char post also gets the suffix,
            // because the test is >=.
            if (!TextUtils.isEmpty(circleArticleListItem.getContent())) {
                homeFindViewHolder.tvContent.setVisibility(View.VISIBLE);
                if (circleArticleListItem.getContent().length() >= 140) {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent().substring(0, 140) + "....");
                } else {
                    homeFindViewHolder.tvContent.setText(circleArticleListItem.getContent());
                }
            } else {
                homeFindViewHolder.tvContent.setVisibility(View.GONE);
            }

            //显示图片

            homeFindViewHolder.imgTolkContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> imageUrl = new ArrayList<String>();
                    // Passes the large image URL plus the thumbnail's on-screen left, top, height
                    // and width, so the viewer can start from where the thumbnail sits.
                    imageUrl.add(circleArticleListItem.getLargeImage());
                    Intent intent = new Intent(mContext, DragPhotoActivity.class);
                    int[] location = new int[2];
                    homeFindViewHolder.imgTolkContent.getLocationOnScreen(location);
                    intent.putExtra("left", location[0]);
                    intent.putExtra("top", location[1]);
                    intent.putExtra("height", homeFindViewHolder.imgTolkContent.getHeight());
                    intent.putExtra("width", homeFindViewHolder.imgTolkContent.getWidth());
                    Log.d("userImage==", homeFindViewHolder.imgTolkContent.getHeight() + "  " + homeFindViewHolder.imgTolkContent.getWidth());
                    intent.putStringArrayListExtra("IMGURL", (ArrayList<String>) imageUrl);
                    // The cast that follows requires mContext to be an Activity. Any other Context
                    // throws ClassCastException on this tap.
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(0, 0);

                }
            });
            //点击跳转到圈子页面
            homeFindViewHolder.tvCircleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtil.isFastDoubleClick())
                        CircleHomeCircleListActivity.newIntance(mContext, circleArticleListItem.circle.id);
                }
            });

            //点赞
            homeFindViewHolder.linDoPrise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Liking needs a stored token. A topic already in the local like table gets a
                    // toast and no request. Without a token, the listener receives action 1 with
                    // the bind position.
                    if (!CommonUtils.isFastDoubleClick()) {
                        if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                            if (getUserIsDoprise(circleArticleListItem.id)) {
                                Toast.makeText(mContext, Res.getString(R.string.you_have_prise), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Provisional value. praise_circle overwrites it with the index found
                            // by article id when the reply arrives.
                            mPage = homeFindViewHolder.getLayoutPosition();
                            praise_circle(circleArticleListItem.id);
                        } else {
                            if (onSayActionListener != null) {
                                onSayActionListener.onAction(1, posion);
                            }
                        }
                    }
                }
            });


            //回复次数
            if (!circleArticleListItem.commentCount.equals("0")) {
                // A count of "0" shows the reply label instead of a number. commentCount must be
                // non-null or equals throws.
                homeFindViewHolder.tvRePeply.setText(circleArticleListItem.getCommentCount());
            } else {
                homeFindViewHolder.tvRePeply.setText(Res.getString(R.string.tv_reply));
            }
            //点赞数
            if (circleArticleListItem.isPraise() || getUserIsDoprise(circleArticleListItem.id)) {
                // Liked state comes from the server flag or the local UserDoprise table. A like
                // saved locally therefore shows even before the list is reloaded.
                homeFindViewHolder.imgDoPrise.setBackgroundResource(R.mipmap.icon_has_doprise_topic);
                homeFindViewHolder.linDoPrise.setBackgroundResource(R.drawable.bg_tolk_prise_an);
                //点赞次数
                if (!circleArticleListItem.getPraiseCount().equals("0")) {
                    // A non-zero count is drawn white on the highlighted background. A count of
                    // "0" falls back to the like label in the normal text colour.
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

            //回复设置

            if (circleArticleListItem.comments != null && !circleArticleListItem.comments.isEmpty()) {
                // At most two comments are drawn. When there are more than two, a "look more" line
                // shows the total comment count.
                homeFindViewHolder.rlaHf.setVisibility(View.VISIBLE);
                // With an atUser, the line reads "name: reply @target content"; without one, it
                // reads "name: content". A null atUser name is replaced by a fixed string
                // resource.
                if (circleArticleListItem.comments.get(0).atUser != null) {
                    // reset() comes first because holders are recycled. Without it, the new pieces
                    // would be appended to the previous row's text.
                    homeFindViewHolder.tvHfContent.reset();

                    BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).getUserName() + ":")
                            .textColor(Color.parseColor("#26c4b6"))
                            .textSizeRelative(1)
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(piece1);

                    BabushkaText.Piece piece2 = new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply)))
                            .textColor(Color.parseColor("#999999"))
                            .textSizeRelative(1)
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(piece2);


                    BabushkaText.Piece piece3 = new BabushkaText.Piece.Builder(
                            circleArticleListItem.comments.get(0).atUser.name == null ?
                                    CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) :
                                    "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(0).atUser.name))
                            .textSizeRelative(1)
                            .textColor(Color.parseColor("#26c4b6"))
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(piece3);


                    StringBuffer buffer = new StringBuffer();
                    // Comment content of 140 chars or more is cut to 140 plus "...". content must
                    // be non-null.
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        buffer.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        buffer.append(circleArticleListItem.comments.get(0).content);
                    }
                    // The @-reply branch filters content with ToDBC, while the plain branch uses
                    // StringFilter. A change to one branch does not carry over to the other.
                    BabushkaText.Piece hfContent = new BabushkaText.Piece.Builder(CommonUtils.ToDBC(buffer.toString()))
                            .textColor(Color.parseColor("#999999"))
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(hfContent);

                    homeFindViewHolder.tvHfContent.display();
                } else {
                    StringBuffer buffer = new StringBuffer();
                    if (circleArticleListItem.comments.get(0).content.length() >= 140) {
                        buffer.append(circleArticleListItem.comments.get(0).content.substring(0, 140) + "...");
                    } else {
                        buffer.append(circleArticleListItem.comments.get(0).content);
                    }
                    homeFindViewHolder.tvHfContent.reset();
                    BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(0).getUserName() + ":")
                            .textColor(Color.parseColor("#26c4b6"))
                            .textSizeRelative(1)
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(piece1);
                    BabushkaText.Piece hfContent = new BabushkaText.Piece.Builder(CommonUtils.StringFilter(buffer.toString()))
                            .textColor(Color.parseColor("#666666"))
                            .build();
                    homeFindViewHolder.tvHfContent.addPiece(hfContent);
                    homeFindViewHolder.tvHfContent.display();
                }

                if (circleArticleListItem.comments.size() > 1) {
                    // The second comment follows the same two layouts as the first and writes into
                    // tvHfContent1.
                    homeFindViewHolder.tvHfContent1.setVisibility(View.VISIBLE);
                    if (circleArticleListItem.comments.get(1).atUser != null) {
                        homeFindViewHolder.tvHfContent1.reset();
                        BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(1).getUserName() + ":")
                                .textColor(Color.parseColor("#26c4b6"))
                                .textSizeRelative(1)
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(piece1);

                        BabushkaText.Piece piece2 = new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply)))
                                .textColor(Color.parseColor("#999999"))
                                .textSizeRelative(1)
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(piece2);


                        BabushkaText.Piece piece3 = new BabushkaText.Piece.Builder(
                                circleArticleListItem.comments.get(1).atUser.name == null ?
                                        CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) :
                                        "@" + CommonUtils.StringFilter(circleArticleListItem.comments.get(1).atUser.name))
                                .textSizeRelative(1)
                                .textColor(Color.parseColor("#26c4b6"))
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(piece3);

                        StringBuffer buffer = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            buffer.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            buffer.append(circleArticleListItem.comments.get(1).content);
                        }
                        BabushkaText.Piece hfContent = new BabushkaText.Piece.Builder(CommonUtils.ToDBC(buffer.toString()))
                                .textColor(Color.parseColor("#666666"))
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(hfContent);

                        homeFindViewHolder.tvHfContent1.display();
                    } else {
                        StringBuffer buffer = new StringBuffer();
                        if (circleArticleListItem.comments.get(1).content.length() >= 140) {
                            buffer.append(circleArticleListItem.comments.get(1).content.substring(0, 140) + "...");
                        } else {
                            buffer.append(circleArticleListItem.comments.get(1).content);
                        }
                        homeFindViewHolder.tvHfContent1.reset();
                        BabushkaText.Piece piece1 = new BabushkaText.Piece.Builder(circleArticleListItem.comments.get(1).getUserName() + ":")
                                .textColor(Color.parseColor("#26c4b6"))
                                .textSizeRelative(1)
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(piece1);

                        BabushkaText.Piece hfContent = new BabushkaText.Piece.Builder(CommonUtils.StringFilter(buffer.toString()))
                                .textColor(Color.parseColor("#666666"))
                                .build();
                        homeFindViewHolder.tvHfContent1.addPiece(hfContent);
                        homeFindViewHolder.tvHfContent1.display();

                    }
                    // A third or later comment is never drawn itself, only counted in the "look
                    // more" text.
                    if (circleArticleListItem.comments.size() > 2) {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.VISIBLE);
                        homeFindViewHolder.mTvLookMore.setText(String.format(Res.getString(R.string.look_more_reply), circleArticleListItem.getCommentCount() + ""));
                    } else {
                        homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                    }
                } else {
                    // With exactly one comment, both the second line and "look more" are hidden,
                    // so a recycled row shows nothing extra.
                    homeFindViewHolder.tvHfContent1.setVisibility(View.GONE);
                    homeFindViewHolder.mTvLookMore.setVisibility(View.GONE);
                }
            } else {
                homeFindViewHolder.rlaHf.setVisibility(View.GONE);
            }

            //展示时间
            if (!TextUtils.isEmpty(circleArticleListItem.publishTime)) {
                // publishTime is shown relative to the current time. An empty value skips this, so
                // a recycled holder keeps the previous row's time.
                homeFindViewHolder.tvTime.setText(new TransitionTime(System.currentTimeMillis()).twoDateDistance(circleArticleListItem.publishTime));
            }
            // circle must be non-null. Only a null name falls back to the fixed default label.
            homeFindViewHolder.tvCircleName.setText(circleArticleListItem.circle.name == null ? "打工生活随便谈" : circleArticleListItem.circle.name);

            // Tapping the avatar or the name opens the author's home page and logs the same
            // analytics event.
            homeFindViewHolder.imgUserAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }
                }
            });
            homeFindViewHolder.tvUsername.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        UserInfo userInfo = new UserInfo();
                        userInfo.setEntity(circleArticleListItem.createUser);
                        UserHomeActivity.newIntance(mContext, userInfo, circleArticleListItem.createUser.id);
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    }
                }
            });
            homeFindViewHolder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                        // The detail page receives the item itself and its bind position as a
                        // string.
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, posion + "");
                    }
                }
            });

            /**
             * 点击回复
             */
            homeFindViewHolder.linReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Replying needs a stored token. Without one, the listener receives action 2
                    // with the bind position.
                    if (!CommonUtil.isEmpty(AbSharedUtil.getString(mContext, "token"))) {
                        CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, posion + "");
                    } else {
                        if (onSayActionListener != null) {
                            onSayActionListener.onAction(2, posion);
                        }
                    }
                }
            });

            // A tap anywhere else on the row opens the same detail page as a tap on the content.
            homeFindViewHolder.linParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(mContext, "browse_index_chakancard");
                    CircleFindTpoicDetailActivity.newIntance(mContext, circleArticleListItem.id, circleArticleListItem.articleType, circleArticleListItem, posion + "");
                }
            });
        }
    }

    @Override
    public int getItemCountHF() {
        return mList.size();
    }

    @Override
    public int getItemViewTypeHF(int position) {
        Log.d("USerUnreadCOunt", "" + mList.get(position).getMessgae());
        // A row is the banner exactly when its message is non-empty. notifyDataChanged and
        // deldetData look for the banner only at index 0.
        if (!TextUtils.isEmpty(mList.get(position).getMessgae())) {
            return MESSAGETYPE;
        }
        return MESSAGELIST;
    }


    @Override
    public void notifyDataChanged(List<CircleArticleListItem> data, boolean isRefresh) {
        if (isRefresh) {
            // On refresh, a banner at index 0 is kept and the new page is appended after it.
            // Without a banner, the list is cleared. Loading more (isRefresh false) only appends.
            if (!(mList.size() > 0 && !TextUtils.isEmpty(mList.get(0).getMessgae()))) {
                mList.clear();
            } else {
                CircleArticleListItem massageItem = mList.get(0);
                mList.clear();
                mList.add(massageItem);
            }
        }
        mList.addAll(data);
        notifyDataSetChangedHF();

    }

    private void deldetData() {
        // Removes index 0 only when that row is the banner, so a second call does nothing.
        if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(mList.get(0).getMessgae())) {
            mList.remove(0);
            notifyDataSetChanged();
        }
    }

    @Override
    public List<CircleArticleListItem> getData() {
        // Returns the live list. Changes made by callers affect the adapter directly.
        return mList;
    }

    @Override
    public boolean isEmpty() {
        return mList.isEmpty();
    }


    public void setOnSayActionListener(OnSayActionListener sayActionListener) {
        this.onSayActionListener = sayActionListener;
    }

    public interface OnSayActionListener {
        /**
         * Action is 1 for a like tap and 2 for a reply tap made without a token. postion is the
         * position at bind time.
         */
        void onAction(int Action, int postion);
    }

    /**
     * 本地缓存图片是否匹配
     */
    public boolean isContant(ArrayList<GlideImageCahe> list, String url) {
        // First match wins. An empty list returns false.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getImageurl().equals(url)) {
                return true;
            }
        }
        return false;
    }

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


    public static class notRedMessageViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.lin_parent)
        RelativeLayout mLinParent;
        @Bind(R.id.tv_not_red_message)
        TextView mTvMessage;

        public notRedMessageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * True when a local UserDoprise row exists for this topic and the stored uid. A null LiteOrm
     * counts as not liked. The selected columns and sort order do not change the result.
     */
    private boolean getUserIsDoprise(String topid) {

        if (liteOrm == null) {
            return false;
        }
        QueryBuilder queryBuilder = new QueryBuilder<>(UserDoprise.class)
                .columns(new String[]{"_userid", "_topicid"})
                .appendOrderAscBy("_userid")
                .appendOrderDescBy("_id")
                .appendOrderAscBy("_topicid")

                .distinct(true)
                .where("_topicid=?", new String[]{topid})
                .whereAnd("_userid=?", new String[]{AbSharedUtil.getString(mContext, "uid")});
        List<UserDoprise> list = liteOrm.query(queryBuilder);
        if (list != null && list.size() > 0) {
            return true;
        }
        return false;

    }

    /**
     * 点赞
     * @param topicID topicId
     */
    public void praise_circle(String topicID) {
        // The analytics event is logged before the request, whatever the outcome.
        MobclickAgent.onEvent(mContext, "topic_detail_dianzan");
        TaskHelper helper = new TaskHelper<>();
        Uri originUrl = Uri.parse("https://api.recruit.example/api/platform/v1/praiseArticle");
        Uri.Builder builder = originUrl.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        builder.appendQueryParameter("article_id", topicID);
        builder.appendQueryParameter("client_version", APPConfig.getVersionCode(mContext));
        // Sent as POST with all parameters in the query string.
        helper.setTask(new BasicRequestTask(builder, Request.Method.POST));
        // Kept so the reply can locate the article by id rather than by a position that may have
        // shifted since the tap.
        final String articleId = topicID;
        helper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                callback.onPreExecute();
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                // mPage is set again from the praised topic's id, so the reply updates that topic.
                int index = indexOfArticle(articleId);
                // On success, if the article has left the list, the update is dropped. Failures
                // still reach the shared callback, which shows the toast, with mPage unchanged.
                if (index < 0 && code == Code.SUCESS) {
                    return;
                }
                if (index >= 0) {
                    mPage = index;
                }
                callback.onPostExecute(code, e, basicRequestResult, s);
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long time, Object o) {
                callback.onProgressUpdate(precent, speed, time, o);
            }
        });
        helper.execute();
    }

    /**
     * Linear scan by id, first match. Returns -1 when absent.
     */
    private int indexOfArticle(String articleId) {
        for (int i = 0; i < mList.size(); i++) {
            if (TextUtils.equals(mList.get(i).id, articleId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Shared like handler. On success it marks the item at mPage as liked, adds one to its count,
     * records the like locally and refreshes the list.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            switch (code) {
                case EXCEPTION:
                case FAIL:
                    Toast.makeText(mContext, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;
                case SUCESS:
                    mList.get(mPage).setIsPraise(true);
                    // praiseCount is a decimal string, so "7" becomes "8". A non-numeric count
                    // throws here.
                    mList.get(mPage).setPraiseCount((Integer.parseInt(mList.get(mPage).getPraiseCount()) + 1) + "");
                    UserDoprise userDoprise = new UserDoprise();
                    userDoprise.setUserId(AbSharedUtil.getString(mContext, "uid"));
                    userDoprise.setTopicId(mList.get(mPage).id);
                    if (liteOrm != null) {
                        // The local row makes getUserIsDoprise true from now on, so later taps
                        // toast instead of sending another like.
                        liteOrm.save(userDoprise);
                    }
                    notifyDataSetChanged();
                    //奖励
                    if (basicRequestResult.isReward()) {
                        Toast.makeText(mContext, String.format(Res.getString(R.string.fullthree_obtain_gold), basicRequestResult.getReward_coin()), Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }

        @Override
        public void onProgressUpdate(int precent, long speed, long time, Object o) {

        }
    };

    /**
     * 把所有未读消息变为已读
     */

    private void beatchAction(String action) {
        // Marks every unread message of the given action as read. Failure only shows a toast; the
        // banner has already been removed locally.
        TaskHelper taskhelper = new TaskHelper<>();
        Uri originUrl = Uri.parse("https://api.recruit.example/api/v1/realtimeMessage/batchActionRead");
        Uri.Builder builder = originUrl.buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("action", action);
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(mContext));
        builder.appendQueryParameter("token", AbSharedUtil.getString(mContext, "token"));
        taskhelper.setTask(new RequestBasicTask(mContext, "getMessgae", builder, Request.Method.POST));
        taskhelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult result, String s) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast.makeText(mContext, Res.getString(R.string.nrtwork_erro), Toast.LENGTH_SHORT).show();
                        break;
                    case SUCESS:
                        Log.d("usetrTasd", result.getMsg());
                        break;
                }
            }

            @Override
            public void onProgressUpdate(int precent, long speed, long time, Object o) {

            }
        });
        taskhelper.execute();
    }


}
