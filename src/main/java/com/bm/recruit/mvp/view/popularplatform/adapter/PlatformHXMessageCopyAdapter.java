/*
 * Shows one row per chat conversation from the messaging SDK, taking each row's avatar and name
 * from a local LiteOrm UserInfo table keyed by the conversation's user name. Binding refreshes
 * that table from attributes carried on the conversation's last message. onBindViewHolderHF looks
 * up the record, saves or replaces it through saveUserData, and then fills the unread badge, time,
 * failure mark and a preview built by getMessageDigest. A tap opens ChatActivity with extras read
 * through getUserInfo and then asks the owning fragment to refresh. A long press confirms, then
 * deletes the conversation from the SDK and from both lists through removeData. Rows are bound
 * from copyConversationList, while the item count comes from conversationList, which
 * notifyDatasetChanged copies into the first.
 */
package com.bm.recruit.mvp.view.popularplatform.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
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

import com.bm.recruit.R;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.popularplatform.recruit.PaltformHXMessageCopyFragment;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.LogJoneUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.SmileUtils;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.applib.model.UserInfo;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.easemob.chat.TextMessageBody;
import com.easemob.exceptions.EaseMobException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformHXMessageCopyAdapter extends HFAdapter {

    /**
     * The caller's list, held by reference: getItemCountHF counts it and removeData removes from
     * it directly, so the caller sees those removals.
     */
    private List<EMConversation> conversationList;
    /**
     * Snapshot of conversationList that rows are bound from by position; it is filled in the
     * constructor and rebuilt in notifyDatasetChanged.
     */
    private List<EMConversation> copyConversationList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read by notifyDatasetChanged: while it is false, the snapshot is rebuilt from
     * conversationList on every call.
     */
    private boolean notiyfyByFilter;
    /**
     * Source of the local UserInfo records; the first lookup in onBindViewHolderHF treats a null
     * here as a table with no rows.
     */
    private LiteOrm liteOrm;
    private String url="";

    /**
     * Owning screen whose refresh() runs after a chat is opened from a row.
     */
    private PaltformHXMessageCopyFragment mainHXMessageFragment;

    /**
     * The caller's list is copied once into copyConversationList here, so later additions to it
     * reach the rows only through notifyDatasetChanged.
     */
    public PlatformHXMessageCopyAdapter(Context context, List<EMConversation> conversationList, LiteOrm liteOrm, PaltformHXMessageCopyFragment mainHXMessageFragment) {
        this.mainHXMessageFragment = mainHXMessageFragment;
        this.context = context;
        this.conversationList = conversationList;
        copyConversationList = new ArrayList<>();
        copyConversationList.addAll(conversationList);
        inflater = LayoutInflater.from(context);
        this.liteOrm = liteOrm;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the viewType; attachToRoot is false because
        // RecyclerView attaches the view itself.
        View born2ndBillCardView = LayoutInflater.from(context).inflate(R.layout.adapter_home_user_mesage, parent, false);
        HomeUserMessageViewHolder holder = new HomeUserMessageViewHolder(born2ndBillCardView);
        return holder;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final HomeUserMessageViewHolder viewHolder = (HomeUserMessageViewHolder) holder;
        // Position indexes the snapshot, not conversationList, so both lists must hold the same
        // entries in the same order.
        final EMConversation conversation = copyConversationList.get(position);
        final String userName = conversation.getUserName();
        final List<EMMessage> list=conversation.getAllMessages();
        // The last message supplies the nickname, id and logo attributes, and the time, state and
        // preview shown in the row; a conversation with no messages is left without click actions.
        final EMMessage message = conversation.getLastMessage();
        if (message == null) {
            viewHolder.rl_go_chat.setOnClickListener(null);
            viewHolder.rl_go_chat.setOnLongClickListener(null);
            return;
        }
        final String from = message.getFrom();
        String to = message.getTo();
        // A missing userNickName attribute falls back to a resource string, and missing userId and
        // userLogo fall back to "", which is what gets saved in that case.
        final String userNickName = message.getStringAttribute("userNickName", Res.getString(R.string.youlanfrindes));
        final String userIdString = message.getStringAttribute("userId", "");
        String userLogo =  message.getStringAttribute("userLogo", "");

        //此为普通用户信息的客户端环信id和服务器端id
        //首先查询本地有没有此用户信息
        // 本地有则            对比是否相同
        // 相同则赋值           不同则 本地删除此条数据 重新保存用户信息
        //本地没有则 保存用户信息


        QueryBuilder query = new QueryBuilder<>(UserInfo.class)
                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                .appendOrderAscBy("_userideamosb")
                .appendOrderAscBy("_userid")
                .appendOrderAscBy("_userlogo")
                .appendOrderAscBy("_usernickname")
                .appendOrderDescBy("_id")
                .distinct(true)
                .where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
        // The query selects rows whose _userideamosb equals this conversation's user name, made
        // distinct over the four columns and ordered by them and then by descending _id; the first
        // result is used as the record.
        List<UserInfo> localUserInfos;
        // A failing query is treated like an empty table, so the row still renders through the
        // no-record branches below.
        try {
            if (liteOrm != null) {
                localUserInfos = liteOrm.query(query);
            } else {
                localUserInfos = new ArrayList<>();
            }
        } catch (Exception e) {
            localUserInfos = new ArrayList<>();
        }

        UserInfo infos = null;

        // With no record, one is created only when the last message came from the conversation's
        // user (userName equals from), since the message attributes then describe that user.
        // Otherwise infos stays null and the null branch below handles the row.
        if (localUserInfos.size()==0){
            if (userName.equals(from)){
                //本地没有用户信息,直接保存数据
                saveUserData(userIdString, userLogo, userName, userNickName);
                UserUtils.setYlanAvatars(context, userLogo, viewHolder.img_user_message_avatar);
                viewHolder.tv_user_name.setText(userNickName);

                //保存完成之后 ，查询保存出来的详情类
                QueryBuilder query1 = new QueryBuilder<>(UserInfo.class)
                        .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                        .appendOrderAscBy("_userideamosb")
                        .appendOrderAscBy("_userid")
                        .appendOrderAscBy("_userlogo")
                        .appendOrderAscBy("_usernickname")
                        .appendOrderDescBy("_id")
                        .distinct(true)
                        .where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
                // The record just saved is read back so that the comparison below has an infos; it
                // matches the message values, so the unchanged branch is taken.
                List<UserInfo> localUserInfos1 = liteOrm.query(query1);
                infos = localUserInfos1.get(0);
            }else {
                infos=null;
            }

        }else {
            //本地有用户信息，那么久获取到infos
            infos = localUserInfos.get(0);
        }
        //接下来是比较两个字段了 ，infos这个有没有。没有就赋值 有的就删除再保存
        if (infos!=null) {
            //这里就是本地有了此用户的信息，那么久开始比较是不是相同，相同就赋值，不相同就删除之前的，保存进去新的，最好重新赋值

            if (!TextUtils.isEmpty(userName)) {

                // The last message came from the other party and the id is not the fixed
                // kefuchannelimid_917132, so its attributes can update the stored record.
                if (userName.equals(from) && !userName.equals("kefuchannelimid_917132")) {

                    Log.d("HomeUserMessageAdapter", infos.getUserNickName());
                    Log.d("HomeUserMessageAdapter", userNickName);
                    // Taken together, the three clauses rewrite the record when the logo or the
                    // nickname differs from the stored one. For example, the same logo with a new
                    // nickname matches the second clause, while both equal falls through to else.
                    if ((!infos.getUserLogo().equals(userLogo) && !infos.getUserNickName().equals(userNickName)) ||
                            (infos.getUserLogo().equals(userLogo) && !infos.getUserNickName().equals(userNickName)) ||
                            (!infos.getUserLogo().equals(userLogo) && infos.getUserNickName().equals(userNickName))) {
                        //重新保存数据

                        liteOrm.delete(UserInfo.class, WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
                        // infos is still in memory after the delete, so a message with an empty
                        // userLogo keeps the stored logo instead of blanking the avatar.
                        if (TextUtils.isEmpty(userLogo)) {
                            String logo =  infos.getUserLogo();
                            userLogo =logo;
                        }
                        QueryBuilder query2 = new QueryBuilder<>(UserInfo.class)
                                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                                .appendOrderAscBy("_userideamosb")
                                .appendOrderAscBy("_userid")
                                .appendOrderAscBy("_userlogo")
                                .appendOrderAscBy("_usernickname")
                                .appendOrderDescBy("_id")
                                .distinct(true)
                                .where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
                        List<UserInfo> localUserInfos2 = liteOrm.query(query2);
                        // The replacement row combines the new nickname and id with the logo
                        // chosen above.
                        saveUserData(userIdString, userLogo, userName, userNickName);
                        UserUtils.setYlanAvatars(context, userLogo, viewHolder.img_user_message_avatar);
                        viewHolder.tv_user_name.setText(userNickName);
                    } else {

                        // Nothing changed, so the stored logo and nickname are shown without
                        // writing.
                        UserUtils.setYlanAvatars(context, infos.getUserLogo(), viewHolder.img_user_message_avatar);
                        viewHolder.tv_user_name.setText(infos.getUserNickName());
                    }
                    //判断userName是不是客服消息
                } else if ((userName.equals(from) && userName.equals("kefuchannelimid_917132")) || (!userName.equals(from) && userName.equals("kefuchannelimid_917132"))) {
                    String url = "";
                    // The avatar is read from weichat.agent.avatar only for received messages; for
                    // a sent message url stays "" and the stored logo is shown. A missing
                    // attribute or key is printed and also leaves url empty.
                    if (message.direct != EMMessage.Direct.SEND) {
                        JSONObject weichatMap = null;
                        try {
                            weichatMap = message.getJSONObjectAttribute("weichat");
                            JSONObject agent =weichatMap.getJSONObject("agent");
                            url=agent.getString("avatar");
                        } catch (EaseMobException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    Log.d("url=====", this.url);


                    // The literal text "null" is treated like an empty value, so the stored logo
                    // is used.
                    if (!TextUtils.isEmpty(url) && !url.equals("null")) {
                        // The stored logo holds the value with "http:" in front, so the comparison
                        // and the save both use url1.
                        String url1 = "http:" + url;
                        if (url1.equals(infos.getUserLogo())) {
                            UserUtils.setYlanAvatars(context, url1, viewHolder.img_user_message_avatar);
                            Log.d("url=====", url1);

                        } else if (!url1.equals(infos.getUserLogo())) {
                            // The old record is deleted before the new agent avatar is saved, so
                            // only one row remains for this id.
                            liteOrm.delete(UserInfo.class, WhereBuilder.create(UserInfo.class).equals("_userideamosb", "kefuchannelimid_917132"));
                            saveUserData("kefuchannelimid_917132", url1, "kefuchannelimid_917132", Res.getString(R.string.ylkf));
                            UserUtils.setYlanAvatars(context, url1, viewHolder.img_user_message_avatar);
                            Log.d("url=====zhengjia", url1);

                        } else {
                            UserUtils.setYlanAvatars(context, infos.getUserLogo(), viewHolder.img_user_message_avatar);
                            LogJoneUtil.d("url=====", infos.getUserLogo());
                        }
                    } else {
                        UserUtils.setYlanAvatars(context, infos.getUserLogo(), viewHolder.img_user_message_avatar);
                        LogJoneUtil.d("url=====", infos.getUserLogo());
                    }
                    // The name for this id always comes from the ylkf resource, not from the
                    // record.
                    viewHolder.tv_user_name.setText(Res.getString(R.string.ylkf));

                } else if (!userName.equals(from) && !userName.equals("kefuchannelimid_917132")) {

                    UserUtils.setYlanAvatars(context, infos.getUserLogo(), viewHolder.img_user_message_avatar);
                    viewHolder.tv_user_name.setText(infos.getUserNickName());
                    LogJoneUtil.d("url=====infos.getUserLogo()", infos.getUserLogo());
                }
            } else {
                // An empty userName has its last message removed; any exception from the SDK is
                // ignored and the row is still filled below.
                try {
                    conversation.removeMessage(message.getMsgId());
                } catch (Exception e) {
                }
            }

        }else {
            //用户信息为null
            //判断user不为空

            if (!TextUtils.isEmpty(userName)&&userName.equals("kefuchannelimid_917132")){
                //由此条件进入默认是从环信进来的客服消息
                String url = "";
                // Without a record, the fixed id takes its avatar from a received message's
                // weichat attribute; a sent last message leaves url as "".
                if (message.direct != EMMessage.Direct.SEND) {
                    LogJoneUtil.d("username",userName);

                    JSONObject weichatMap = null;
                    try {
                        weichatMap = message.getJSONObjectAttribute("weichat");
                        JSONObject agent =weichatMap.getJSONObject("agent");
                        url=agent.getString("avatar");

                        // Only a non-empty avatar other than "null" is prefixed with "http:"
                        // before being saved and shown.
                        if (!TextUtils.isEmpty(url) && !url.equals("null")) {

                            String url1 = "http:" + url;
                            LogJoneUtil.d("url======yser",url1);
                            saveUserData(userIdString, url1, userName, userNickName);
                            url = url1;
                        }
                        saveUserData(userIdString, url, userName, userNickName);
                    } catch (EaseMobException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                LogJoneUtil.d("url=====didd", url);

                // url is "" when the message was sent or the attribute was missing, and that empty
                // value is passed to the avatar helper.
                UserUtils.setYlanAvatars(context, url, viewHolder.img_user_message_avatar);
                viewHolder.tv_user_name.setText(Res.getString(R.string.ylkf));

            } else if (!TextUtils.isEmpty(userName)&&userName.equals(from)){
                //判断username 不为空，等于from可以放心的插入本地
                //本地没有用户信息,直接保存数据
                saveUserData(userIdString, userLogo, userName, userNickName);
                UserUtils.setYlanAvatars(context, userLogo, viewHolder.img_user_message_avatar);
                viewHolder.tv_user_name.setText(userNickName);

            }else if (!TextUtils.isEmpty(userName)) {
                // Our own last message to a contact with no local record stays; the row shows the
                // default name and avatar.
                UserUtils.setYlanAvatars(context, "", viewHolder.img_user_message_avatar);
                viewHolder.tv_user_name.setText(Res.getString(R.string.youlanfrindes));
            }else {
                //上边三个判断都不满足，就是删除本地聊天记录

                try {
                    // A conversation with an empty userName loses its last message and shows no
                    // name or avatar.
                    conversation.removeMessage(message.getMsgId());
                } catch (Exception e) {
                }
            }

        }

        // INVISIBLE rather than GONE keeps the badge's space in the layout, so the row does not
        // shift when the count reaches zero.
        if (conversation.getUnreadMsgCount() > 0) {
            viewHolder.unread_msg_number.setText(String.valueOf(conversation.getUnreadMsgCount()));
            viewHolder.unread_msg_number.setVisibility(View.VISIBLE);
        } else {
            viewHolder.unread_msg_number.setVisibility(View.INVISIBLE);
        }


        long msgTime = message.getMsgTime();
        // The message time in milliseconds is passed to CommonUtils.getStandardDate as a decimal
        // string.
        viewHolder.tv_time_usermessage.setText(CommonUtils.getStandardDate(msgTime  + ""));
        // The failure mark shows only on a message the local user sent whose status is FAIL.
        if (message.direct == EMMessage.Direct.SEND && message.status == EMMessage.Status.FAIL) {
            viewHolder.img_msg_state.setVisibility(View.VISIBLE);
        } else {
            viewHolder.img_msg_state.setVisibility(View.GONE);
        }
        //把最后一条消息的内容作为item的message内容
        viewHolder.tv_user_message.setText(SmileUtils.getSmiledText(context, getMessageDigest(message, (context))), TextView.BufferType.SPANNABLE);
        viewHolder.rl_go_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The record is read again at tap time, so a replacement written by a later bind
                // is what the chat screen receives.
                UserInfo infos1 = getUserInfo(userName);
                Intent intent = new Intent(context, ChatActivity.class);
                // With a record, the extras come from it; the toUserName for the fixed id still
                // uses the ylkf resource.
                if (infos1 != null) {
                    if ("kefuchannelimid_917132".equals(infos1.getUserEamosb())) {
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                    } else {
                        intent.putExtra("toUserName", infos1.getUserNickName());
                    }

                    intent.putExtra("userid", infos1.getUserEamosb());
                    intent.putExtra("userId", userName);
                    intent.putExtra("nickName", infos1.getUserNickName());
                    intent.putExtra("fromUserid", infos1.getUserId());
                    intent.putExtra("toUserLogo", infos1.getUserLogo());
                    context.startActivity(intent);
                    // The owning fragment reloads its conversations once the chat screen has been
                    // started.
                    refreshConversations();
                } else {

                    // With no record, only the fixed id opens a chat; a tap on any other id does
                    // nothing.
                    if ("kefuchannelimid_917132".equals(userName)) {
                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));

                        intent.putExtra("toUserName", Res.getString(R.string.ylkf));
                        intent.putExtra("userId", "kefuchannelimid_917132");
                        intent.putExtra("userid", "kefuchannelimid_917132");
                        intent.putExtra("fromUserid", "kefuchannelimid_917132");
                        // The local user's name and image path come from shared preferences under
                        // USERNAME and USERIMGPATH, and userLogo is added only when the path is
                        // non-empty.
                        intent.putExtra("nickName", AbSharedUtil.getString(context, "USERNAME"));
                        if (!TextUtils.isEmpty(AbSharedUtil.getString(context, "USERIMGPATH"))) {
                            intent.putExtra("userLogo", AbSharedUtil.getString(context, "USERIMGPATH"));
                        }

                        intent.putExtra("toUserLogo", "");
                        context.startActivity(intent);
                        refreshConversations();

                    }
                }
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire.
        viewHolder.rl_go_chat.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(Res.getString(R.string.prompt));
                builder.setMessage(Res.getString(R.string.candeletelist));
                builder.setPositiveButton(Res.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialogInterface, int i) {
                        VdsAgent.onClick(this, dialogInterface, i);
                        // The conversation is deleted in the SDK first and then dropped from both
                        // adapter lists.
                        EMChatManager.getInstance().deleteConversation(userName);
                        removeData(conversation);
                    }
                });
                builder.setNegativeButton(Res.getString(R.string.cancel), null);
                AlertDialog dialog = builder.create();
                dialog.show();
                VdsAgent.showDialog((Dialog) dialog);
                // This runs after show() because an AlertDialog's buttons and message view exist
                // only once it has been shown.
                setDiologTheme(dialog);
                return true;
            }
        });
    }

    /** Reloads the owning screen's conversations after a chat is opened. */
    protected void refreshConversations() {
        mainHXMessageFragment.refresh();
    }

    /**
     * Sets the message, both buttons and the title to 16sp black text; the title is reached
     * through the dialog's private mAlert and mTitleView fields by reflection.
     */
    public void setDiologTheme(AlertDialog dialog) {
        // 修改字体大小(内容部分)
        TextView msgView = (TextView) dialog.findViewById(android.R.id.message);//文本内容
        // setTextSize(float) takes scaled pixels, so 16 here means 16sp.
        msgView.setTextSize(16);
        msgView.setTextColor(Color.parseColor("#000000"));
        // 修改按钮字体大小
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextSize(16);//BUTTON_NEGATIVE-左侧按钮(取消)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#000000"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextSize(16);//BUTTON_POSITIVE-右侧按钮(确定)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#000000"));
        // 修改标题字体(反射法)
        try {
            Field mAlert = AlertDialog.class.getDeclaredField("mAlert");
            mAlert.setAccessible(true);
            Object mAlertController = mAlert.get(dialog);
            Field mTitle = mAlertController.getClass().getDeclaredField("mTitleView");
            mTitle.setAccessible(true);
            TextView mTitleView = (TextView) mTitle.get(mAlertController);
            if(mTitleView!=null){
                mTitleView.setTextSize(16);
                mTitleView.setTextColor(Color.parseColor("#000000"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the conversation from both lists so that position lookups and the count stay
     * aligned, then redraws every row.
     */
    public void removeData(EMConversation conversation1) {
        copyConversationList.remove(conversation1);
        conversationList.remove(conversation1);
        notifyDataSetChanged();
    }

    /**
     * Builds a new UserInfo with spaces stripped from the nickname, so "A B" is stored as "AB".
     * The replacing paths in onBindViewHolderHF delete the old row before calling this.
     */
    private void saveUserData(String userIdString, String userLogo, String userName, String userNickName) {
        UserInfo infoData = new UserInfo();
        infoData.setUserEamosb(userName);
        infoData.setUserId(userIdString);
        infoData.setUserNickName(userNickName.replace(" ", ""));
        infoData.setUserLogo(userLogo);
        liteOrm.save(infoData);
    }


    @Override
    public int getItemCountHF() {
        return conversationList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    public class HomeUserMessageViewHolder extends RecyclerView.ViewHolder {
        public ImageView img_user_message_avatar;
        public ImageView img_msg_state;
        public TextView tv_user_name;
        public TextView tv_user_message;
        public TextView tv_time_usermessage;
        public TextView unread_msg_number;

        public LinearLayout lin_go_chat;
        public RelativeLayout rl_go_chat;

        public HomeUserMessageViewHolder(View born2ndBillCardView) {
            super(born2ndBillCardView);
            img_user_message_avatar = (ImageView) born2ndBillCardView.findViewById(R.id.img_user_massgse_avatar);
            img_msg_state = (ImageView) born2ndBillCardView.findViewById(R.id.img_msg_state);
            tv_user_name = (TextView) born2ndBillCardView.findViewById(R.id.tv_user_name);
            tv_user_message = (TextView) born2ndBillCardView.findViewById(R.id.tv_user_message);
            unread_msg_number = (TextView) born2ndBillCardView.findViewById(R.id.unread_msg_number);
            tv_time_usermessage = (TextView) born2ndBillCardView.findViewById(R.id.tv_time_usermessage);
            lin_go_chat = (LinearLayout) born2ndBillCardView.findViewById(R.id.lin_go_chat);
            rl_go_chat = (RelativeLayout) born2ndBillCardView.findViewById(R.id.rl_go_chat);
        }
    }

    /**
     * Named differently from RecyclerView's notifyDataSetChanged, which is final. Rows are rebound
     * on a later layout pass, so they read the snapshot rebuilt here even though the notify comes
     * first.
     */
    public void notifyDatasetChanged() {
        this.notifyDataSetChanged();
        if (!notiyfyByFilter) {
            copyConversationList.clear();
            copyConversationList.addAll(conversationList);
            notiyfyByFilter = false;
        }
    }

    /**
     * Gives the row preview: image and voice messages show a resource string, text shows its body,
     * and any other type gives "".
     */
    private String getMessageDigest(EMMessage message, Context context) {
        String digest = "";
        switch (message.getType()) {
            case IMAGE: // 图片消息
                ImageMessageBody imageBody = (ImageMessageBody) message.getBody();
                digest = getStrng(context, R.string.picture);
                break;
            case TXT: // 文本消息
                // A text message flagged is_voice_call keeps the empty digest, so its row shows no
                // preview.
                if (!message.getBooleanAttribute("is_voice_call", false)) {
                    TextMessageBody txtBody = (TextMessageBody) message.getBody();
                    digest = txtBody.getMessage();
                }
                break;
            case VOICE: // 语音消息
                digest = getStrng(context, R.string.voice);
                break;
            default:
                System.err.println("error, unknow type");
                return "";
        }

        return digest;
    }

    /**
     * Resolves a string resource through the given context.
     */
    String getStrng(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * Runs the same query as onBindViewHolderHF and returns the first match, or null when the user
     * name has no row.
     */
    private UserInfo getUserInfo(String userName) {
        QueryBuilder query = new QueryBuilder<>(UserInfo.class)
                .columns(new String[]{"_userideamosb", "_userid", "_userlogo", "_usernickname"})
                .appendOrderAscBy("_userideamosb")
                .appendOrderAscBy("_userid")
                .appendOrderAscBy("_userlogo")
                .appendOrderAscBy("_usernickname")
                .appendOrderDescBy("_id")
                .distinct(true)
                .where(WhereBuilder.create(UserInfo.class).equals("_userideamosb", userName));
        List<UserInfo> localUserInfos = liteOrm.query(query);
        if (localUserInfos.size() > 0) {
            UserInfo infos = localUserInfos.get(0);
            return infos;
        } else {
            return null;
        }

    }
}
