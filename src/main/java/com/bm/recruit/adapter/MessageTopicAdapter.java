/*
 * Shows messages about the current user's topics, one row per RealtimeMessage, on the HFAdapter
 * base. Each row shows the sender's name and avatar, one of two fixed strings chosen by the
 * message's action, either a thumbnail or the topic text, and how long ago the message was
 * created. A tap is filtered against quick double taps, then opens the article detail screen and
 * sends a request that marks the message as read. The result of that request is ignored. The
 * adapter works directly on the list passed to its constructor, and emptyList and
 * notifyDataChanged modify that list in place.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.RealtimeMessage;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.activity.CircleFindTpoicDetailActivity;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.TransitionTime;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class MessageTopicAdapter extends HFAdapter  implements IDataAdapter<List<RealtimeMessage>>{

    private Context  context ;
    /**
     * The caller's list itself, not a copy.
     */
    private List<RealtimeMessage> realtimeMessages ;
    public MessageTopicAdapter(Context context,List<RealtimeMessage> realtimeMessages){
               this.context = context ;
               this.realtimeMessages =realtimeMessages  ;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.adapter_message_topic,parent,false);

        MessageTopciViewholder messageTopciViewholder = new MessageTopciViewholder(view) ;

        return messageTopciViewholder;

    }
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        MessageTopciViewholder messageTopciViewholder = (MessageTopciViewholder) holder ;
        int adpterPosition = messageTopciViewholder.getLayoutPosition() ;
        final RealtimeMessage realtimeMessage = realtimeMessages.get(adpterPosition) ;
        messageTopciViewholder.tv_username.setText(realtimeMessage.getSendUserName());
        // getAction must be non-null. "1" picks the first string, and every other value, including
        // an empty one, picks the second.
        if(realtimeMessage.getAction().equals("1")){
            messageTopciViewholder.tv_message_content.setText(Res.getString(R.string.prise_you_topic));
        }else{
            messageTopciViewholder.tv_message_content.setText(Res.getString(R.string.recode_you_topic));
        }
        // The avatar falls back to the default avatar icon if loading fails.
        Glide.with(context).load(realtimeMessage.getSendUserIcon()).centerCrop().error(R.mipmap.icon_default_avatar ).into(messageTopciViewholder.img_user_avatar) ;
        // Rows are recycled, so each branch sets both views' visibility. A thumbnail hides the
        // text, and without one the content text is shown instead.
        if(!TextUtils.isEmpty(realtimeMessage.getThumbImage())) {
            messageTopciViewholder.img_message_topic_content.setVisibility(View.VISIBLE);
            messageTopciViewholder.tv_message_topic_content.setVisibility(View.GONE);
            Glide.with(context).load(realtimeMessage.getThumbImage()).centerCrop().error(R.mipmap.icon_default_avatar ).into(messageTopciViewholder.img_message_topic_content) ;
        }else{
            messageTopciViewholder.img_message_topic_content.setVisibility(View.GONE);
            messageTopciViewholder.tv_message_topic_content.setVisibility(View.VISIBLE);
            messageTopciViewholder.tv_message_topic_content.setText(realtimeMessage.getContent());
        }
        // The age is measured from the clock at bind time, so the text only updates when the row
        // is bound again.
        String afterTime = new TransitionTime(System.currentTimeMillis()).twoDateDistance(realtimeMessage.getCreateTime());
        messageTopciViewholder.tv_time_befoe.setText(afterTime);
        messageTopciViewholder.lin_message_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Repeated quick taps are filtered here, so the detail screen and the read request
                // are not sent twice.
                if(!CommonUtils.isFastDoubleClick()){
                    // Only the article id is given; the type and the last argument are empty
                    // strings, and no item object is passed.
                    CircleFindTpoicDetailActivity.newIntance(context,realtimeMessage.getArticleId(),"",null,"");
                    // The request is sent after the screen is started, and the message stays in
                    // the list until the data is reloaded.
                    deleteMessage(realtimeMessage.getId()); ;
                }
            }
        });
    }

    /**
     * Clears the shared list in place, which also empties the caller's reference. A null list is
     * skipped, but the adapter is still notified.
     */
    public void  emptyList(){
        if(realtimeMessages!=null){
            realtimeMessages.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Sends a POST whose query parameters are the stored token, the app key, the device id and the
     * message id, and runs it through TaskHelper. Every callback phase is empty, so neither
     * success nor failure changes the adapter.
     */
    private  void deleteMessage(String id){
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        Uri.Builder builder = Uri.parse("https://api.example/api/v1/realtimeMessage/setRead").buildUpon();
        // The token is read from shared preferences on each call, so a newly stored token is used
        // right away.
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceId(context));
        //剩下的设置参数
        builder.appendQueryParameter("id",id);
        taskHelper.setTask(new RequestBasicTask(context, "deleteMessage", builder, Request.Method.POST));
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult fragmentBasicRequestResult, String s) {

            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {

            }
        });
        taskHelper.execute();
    }
    @Override
    public int getItemCountHF() {
        return realtimeMessages.size();
    }

    @Override
    public void notifyDataChanged(List<RealtimeMessage> list, boolean clear) {

        // With clear true the list is replaced by list; otherwise list is appended, so 5 messages
        // plus 5 more gives 10. A null list makes addAll throw.
        if(clear){
            realtimeMessages.clear();
        }
        realtimeMessages.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public List<RealtimeMessage> getData() {

        // Returns the live list, not a copy.
        return realtimeMessages;
    }

    @Override
    public boolean isEmpty() {

        return realtimeMessages.isEmpty();
    }



    /**
     * Looks up each child view once, when the row is created, so bindings reuse these references.
     */
    public  class  MessageTopciViewholder extends RecyclerView.ViewHolder{
        public TextView tv_message_content  ;
        public TextView tv_message_topic_content  ;
        public TextView tv_time_befoe  ;
        public TextView tv_username ;
        public ImageView img_user_avatar ;
        public ImageView img_message_topic_content ;
        public LinearLayout lin_message_detail ;
        public MessageTopciViewholder(View itemView) {
            super(itemView);
            tv_message_content = (TextView) itemView.findViewById(R.id.tv_message_content) ;
            tv_message_topic_content = (TextView) itemView.findViewById(R.id.tv_message_topic_content) ;
            tv_time_befoe = (TextView) itemView.findViewById(R.id.tv_time_befoe) ;
            tv_username = (TextView)itemView.findViewById(R.id.tv_username) ;
            img_message_topic_content = (ImageView)itemView.findViewById(R.id.img_message_topic_content) ;
            img_user_avatar = (ImageView) itemView.findViewById(R.id.img_user_avatar) ;
            lin_message_detail  = (LinearLayout) itemView.findViewById(R.id.lin_message_detail) ;
        }
    }
}
