/*
 * Builds comment rows for a list view from a list of ArticlePostComments. getView reuses a row
 * through its tagged ViewHolde, then builds the comment text in a BabushkaText from coloured
 * pieces. A reply gets a reply label and an @-name ahead of its text; any other comment gets the
 * text alone. Text of 80 or more characters is cut to 80 plus an ellipsis. The avatar loads
 * through Glide, with a default image if the load fails.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.ArticlePostComments;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.BabushkaText;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/*
 * 评论列表
 */
public class FindCommentsAdapter extends BaseAdapter {
    private Context context;
    /**
     * May be null; getCount treats null as an empty list.
     */
    private List<ArticlePostComments> mlist;

    public FindCommentsAdapter(Context context, List<ArticlePostComments> mlist) {
        this.context = context;
        this.mlist = mlist;
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolde holder;
        // A row is inflated and its views looked up only when there is none to recycle; the holder
        // travels with the row as its tag.
        if (convertView == null) {
            holder = new ViewHolde();
            // Inflated with a null parent, so the layout params on the row's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_find_comments, null);
            holder.img_user_avatar = (SelectableRoundedImageView) convertView.findViewById(R.id.ima_find_comment_user_avatar);
            holder.tv_user_content = (BabushkaText) convertView.findViewById(R.id.tv_find_comment_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolde) convertView.getTag();
        }
        ArticlePostComments bean = mlist.get(position);
        // Both branches below reset the BabushkaText and rebuild its content from pieces.
        holder.tv_user_content.setText(bean.getContent());
        // A non-null atUser marks a reply, built in this order: grey reply label, yellow @-name,
        // grey comment text.
        if (bean.atUser != null) {
            holder.tv_user_content.reset();
            holder.tv_user_content.addPiece
                    (new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply))).textColor(Color.parseColor("#999999"))
                            .textSizeRelative(1).build());
            // When the replied-to user has no name, a fixed string resource is shown after the @
            // instead.
            holder.tv_user_content.addPiece
                    (new BabushkaText.Piece.Builder(bean.atUser.name == null ? CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes)) :
                            "@" + CommonUtils.StringFilter(bean.atUser.name)).
                            textSizeRelative(1)
                            .textColor(Color.parseColor("#ffc342"))
                            .build());
            StringBuffer sb = new StringBuffer();
            // For example, a 100-character comment becomes its first 80 characters plus "...", 83
            // in all; a comment of exactly 80 characters also gains the ellipsis, because the test
            // is >= 80.
            if (bean.content.length() >= 80) {
                String contentlest = bean.content.substring(0, 80) + "...";
                sb.append(contentlest);
            } else {
                sb.append(bean.content);
            }
            // The reply branch passes its text through ToDBC, while the plain branch below uses
            // StringFilter instead.
            holder.tv_user_content.addPiece
                    (new BabushkaText.Piece.Builder(CommonUtils.ToDBC(sb.toString()))
                            .textColor(Color.parseColor("#999999"))
                            .build());
            holder.tv_user_content.display();

        } else {
            StringBuffer sb = new StringBuffer();
            if (bean.content.length() >= 80) {
                String contentlest = bean.content.substring(0, 80) + "...";
                sb.append(contentlest);
            } else {
                sb.append(bean.content);
            }
            holder.tv_user_content.reset();
            holder.tv_user_content.addPiece
                    (new BabushkaText.Piece.Builder(CommonUtils.StringFilter(sb.toString()))
                            .textColor(Color.parseColor("#999999"))
                            .build());
            holder.tv_user_content.display();
        }
        // The avatar loads on every bind, so a recycled row's old image is replaced;
        // icon_default_avatar shows if the load fails.
        Glide.with(context).load(mlist.get(position).getUserAvatar()).centerCrop().error(R.mipmap.icon_default_avatar)
                .into(holder.img_user_avatar);


        return convertView;
    }

    class ViewHolde {

        SelectableRoundedImageView img_user_avatar;
        BabushkaText tv_user_content;


    }

}
