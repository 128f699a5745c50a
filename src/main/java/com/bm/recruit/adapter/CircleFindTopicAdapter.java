/*
 * Displays a list of article comments in a RecyclerView, where each row shows the commenter's
 * avatar, name, relative publish time and text, plus a reply prefix when the comment targets
 * another user. One popup view with copy, reply and report buttons is inflated once in the
 * constructor and shared by all rows. A long press on a row shows that popup, and getonclic then
 * rebinds its buttons to the pressed comment. Tapping a row or the reply button hands the
 * commenter's id and name to the getUserName listener. Choosing a reason in the report dialog
 * sends a POST through TaskHelper, and postCommentsCallback turns the result into a toast.
 */
package com.bm.recruit.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.CircleArticleComments;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.UserHomeActivity;
import com.bm.recruit.util.APPConfig;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.AppUtils;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.BabushkaText;
import com.bm.recruit.witgets.PopupWindowHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class CircleFindTopicAdapter extends HFAdapter {
    private Context context;
    private List<CircleArticleComments> mlist;
    /**
     * Recreated on every long press around the shared popup view; the copy and reply handlers
     * dismiss whichever instance was created last.
     */
    private PopupWindowHelper popupWindowHelper;
    /**
     * Popup content inflated once without a parent and reused for every row, so its buttons act on
     * whichever comment was last passed to getonclic.
     */
    private View view;
    private TextView tv_copy, tv_recode, tv_report;
    /**
     * Report reasons loaded from a string array resource; the report dialog treats index 0 as a
     * non-reason and closes without sending when it is picked.
     */
    private String[] repotConten;
    private View emptyView;
    private boolean isUserEmptyView;
    private boolean isUserFoot;
    /**
     * Holds the most recently shown report dialog so the list's item click handler can dismiss it.
     */
    private AlertDialog alertDialog;
    /**
     * Receives the commenter's id and then name when a row or the popup reply button is tapped; it
     * must be set through setGetUserName before either tap, because both handlers call it without
     * a null check.
     */
    public getUserName getUserName;

    public void setGetUserName(getUserName getUserName) {
        this.getUserName = getUserName;
    }

    /**
     * Reply hook; the adapter always passes exactly two strings, the user id followed by the user
     * name.
     */
    public interface getUserName {
        void userName(String... obj);
    }

    /**
     * The list is kept by reference rather than copied, so addItem and addItems also change the
     * caller's list.
     */
    public CircleFindTopicAdapter(Context context, List<CircleArticleComments> mlist) {
        this.context = context;
        this.mlist = mlist;
        view = LayoutInflater.from(context).inflate(R.layout.pop_circlefind_topic, null);
        tv_copy = view.findViewById(R.id.tv_copy);
        tv_recode = view.findViewById(R.id.tv_recode);
        tv_report = view.findViewById(R.id.tv_report);
        repotConten = context.getResources().getStringArray(R.array.repot_content);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_circle_find_tpoic_detail, parent, false);
        CircleFindTopicDetailViewHolder circleFindTopicDetailViewHolder = new CircleFindTopicDetailViewHolder(view);
        return circleFindTopicDetailViewHolder;
    }

    @Override
    public void onBindViewHolderHF(final RecyclerView.ViewHolder holder, int position) {

        final CircleArticleComments circleArticleComments = mlist.get(position);
        final CircleFindTopicDetailViewHolder viewHolder = (CircleFindTopicDetailViewHolder) holder;
        viewHolder.tv_username.setText(circleArticleComments.userName);
        // A comment aimed at another user is built from three pieces: a grey reply label, the
        // target as a teal @name, then the grey content. Otherwise only the content is shown. Each
        // branch calls reset first because recycled holders reuse the same BabushkaText, which
        // would otherwise keep the previous row's pieces.
        if (circleArticleComments.atUser != null) {
            viewHolder.tv_user_content.reset();

            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(" " + Res.getString(R.string.tv_reply))).
                    textColor(Color.parseColor("#999999")).textSizeRelative(1).build());
            // When the target user has no name, a fixed label from resources is shown after the @
            // instead.
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(circleArticleComments.atUser.name == null ?
                    CommonUtils.StringFilter("@" + Res.getString(R.string.youlanfrindes))
                    : "@" + CommonUtils.StringFilter(circleArticleComments.atUser.name)).textSizeRelative(1).
                    textColor(Color.parseColor("#26c4b6")).build());

            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.ToDBC(circleArticleComments.content)).textColor(Color.parseColor("#999999")).build());
            viewHolder.tv_user_content.display();
        } else {
            viewHolder.tv_user_content.reset();
            viewHolder.tv_user_content.addPiece(new BabushkaText.Piece.Builder(CommonUtils.StringFilter(circleArticleComments.content)).textColor(Color.parseColor("#999999")).build());
            viewHolder.tv_user_content.display();
        }


        // publishTime is formatted by CommonUtils.getStandardDate, and the avatar falls back to
        // the default icon if Glide fails to load it.
        viewHolder.tv_pubshtime.setText(CommonUtils.getStandardDate(circleArticleComments.publishTime));
        Glide.with(context).load(circleArticleComments.icon).centerCrop().error(R.mipmap.icon_default_avatar).into(viewHolder.img_user_avatar);

        // A long press on the text shows the shared popup anchored to the row and binds its
        // buttons to this comment. Returning false leaves the event unconsumed, unlike the row's
        // own long-press handler.
        viewHolder.tv_user_content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsPopUp(viewHolder.rl_take_conten);
                getonclic(circleArticleComments);
                return false;
            }
        });

        viewHolder.img_user_avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeActivity.newIntance(context, null, circleArticleComments.userId);
            }
        });


        // A plain tap on the row starts a reply to this comment's author through the getUserName
        // listener.
        viewHolder.rl_take_conten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String USER_ID = circleArticleComments.userId;
                String name = circleArticleComments.userName;
                getUserName.userName(USER_ID, name);
            }
        });

        // Shows the same popup as a long press on the text, but returns true to consume the event
        // so no click fires on this row afterwards.
        viewHolder.rl_take_conten.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                popupWindowHelper = new PopupWindowHelper(view);
                popupWindowHelper.showAsPopUp(viewHolder.rl_take_conten);
                getonclic(circleArticleComments);
                return true;
            }
        });
    }

    /**
     * Holds the row views from adapter_circle_find_tpoic_detail; rl_take_conten is both the tap
     * target and the anchor for the popup.
     */
    public class CircleFindTopicDetailViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_user_avatar;
        public BabushkaText tv_user_content;
        public TextView tv_pubshtime, tv_username;
        public RelativeLayout rl_take_conten;

        public CircleFindTopicDetailViewHolder(View view) {
            super(view);
            tv_user_content = view.findViewById(R.id.tv_user_content);
            tv_pubshtime = view.findViewById(R.id.tv_pubshtime);
            tv_username = view.findViewById(R.id.tv_username);
            rl_take_conten = view.findViewById(R.id.rl_take_conten);
            img_user_avatar = view.findViewById(R.id.img_user_avatar);
        }
    }

    @Override
    public int getItemViewTypeHF(int position) {

        return super.getItemViewTypeHF(position);
    }

    @Override
    public int getItemCountHF() {
        Log.d("size", mlist.size() + "");
        return mlist.size();
    }


    /**
     * Inserts at the front so a newly posted comment appears at the top, then redraws the whole
     * list.
     */
    public void addItem(CircleArticleComments memberList) {
        mlist.add(0, memberList);
        notifyDataSetChanged();
    }

    /**
     * With isRefresh true the contents are replaced, so 20 old plus 10 new items leaves 10. With
     * false the new page is appended, giving 30.
     */
    public void addItems(List<CircleArticleComments> memberLists, boolean isRefresh) {
        if (isRefresh) {
            mlist.clear();
        }
        mlist.addAll(memberLists);
        notifyDataSetChanged();
    }

    /**
     * Rebinds the three shared popup buttons to the given comment. It runs on every long press
     * right after the popup is shown, so the listeners always capture the comment that was just
     * pressed.
     */
    public void getonclic(final CircleArticleComments circleArticleComments) {
        // Report opens a dialog that lists repotConten through ReportContentAdapter; the popup
        // itself stays open here.
        tv_report.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                             View inflate = LayoutInflater.from(context).inflate(R.layout.circle_tyoe_listview, null);
                                             ListView list_circle_type = inflate.findViewById(R.id.list_circle_type);
                                             ReportContentAdapter adapter = new ReportContentAdapter(context, repotConten);
                                             list_circle_type.setAdapter(adapter);
                                             list_circle_type.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                 @Override
                                                 public void onItemClick(AdapterView<?> adapterView, View view, int ii, long l) {
                                                     // The dialog closes on any pick. Position 0 stops
                                                     // there, and any other position sends
                                                     // repotConten[ii] as the report text, so picking the
                                                     // third row sends repotConten[2].
                                                     alertDialog.dismiss();
                                                     if (ii == 0) {
                                                         return;
                                                     } else {
                                                         RepotTopic(repotConten[ii], circleArticleComments);
                                                     }
                                                 }
                                             });
                                             builder.setView(inflate);
                                             builder.create();
                                             // builder.show() creates and shows the dialog and
                                             // returns it; the result is stored so the item click
                                             // handler can dismiss it.
                                             alertDialog = builder.show();
                                             alertDialog.show();
                                         }
                                     }

        );

        // Reply closes the popup, then passes the id and name to the listener exactly as a row tap
        // does.
        tv_recode.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             if (popupWindowHelper != null) {
                                                 popupWindowHelper.dismiss();
                                             }
                                             String USER_ID = circleArticleComments.userId;
                                             String name = circleArticleComments.userName;
                                             getUserName.userName(USER_ID, name);
                                         }
                                     }

        );
        // Copy closes the popup, copies the comment content through AppUtils.copy and confirms
        // with a toast.
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindowHelper != null) {
                    popupWindowHelper.dismiss();
                }
                AppUtils.copy(circleArticleComments.getContent(), context);
                Toast.makeText(context, Res.getString(R.string.havecopy), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * One instance serves every report request. FAIL and EXCEPTION show a network error toast,
     * SUCESS shows the tv_report string, and any other code shows nothing. The pre-execute and
     * progress hooks are empty.
     */
    Callback<BasicRequestResult, String> postCommentsCallback = new Callback<BasicRequestResult, String>() {

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String result) {
            switch (code) {
                case FAIL:
                case EXCEPTION:
                    Toast.makeText(context, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT).show();
                    break;

                case SUCESS:

                    Toast.makeText(context, Res.getString(R.string.tv_report), Toast.LENGTH_SHORT).show();
                    break;
            }

        }

        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int count, long current, long sum, Object desc) {

        }
    };

    /**
     * Builds a POST that carries every field as a query parameter: app key, device id, the
     * commenter's userId as id, the saved token, the chosen reason text and the app version code.
     * TaskHelper runs the request and reports back to postCommentsCallback.
     */
    private void RepotTopic(String content, CircleArticleComments circleArticleComments) {
        Uri.Builder comments = Uri.parse("https://api.recruit.example/api/v1/article/report").buildUpon();
        comments.appendQueryParameter("appkey", "YOUR_APP_KEY");
        comments.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        comments.appendQueryParameter("id", circleArticleComments.getUserId());
        comments.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        comments.appendQueryParameter("content", content);
        comments.appendQueryParameter("client_version", APPConfig.getVersionCode(context));
        TaskHelper<BasicRequestResult, String> postCommentsTaskHelper = new TaskHelper<>();
        postCommentsTaskHelper.setTask(new BasicRequestTask(comments, Request.Method.POST));
        postCommentsTaskHelper.setCallback(postCommentsCallback);
        postCommentsTaskHelper.execute();
    }


}
