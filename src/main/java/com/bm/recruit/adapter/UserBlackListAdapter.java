/*
 * Shows the user's blacklisted contacts with avatar and name, and asks the server to remove one
 * when its remove button is tapped. A tap calls removBlackList, which posts a request naming that
 * contact. When the result arrives, a wrapper callback forwards it to requestResultStringCallback
 * only if the contact is still listed. That shared callback uses the mPage index to drop the
 * contact from the chat service's blacklist and from the list, or shows a network failure toast.
 * mPage is the only state passed between the two callbacks, so the wrapper must set it before
 * forwarding.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.LanJiUser;
import com.bm.recruit.mvp.model.enties.UserBlackLIstItem;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.easemob.chat.EMContactManager;
import com.easemob.exceptions.EaseMobException;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class UserBlackListAdapter extends HFAdapter implements IDataAdapter<List<UserBlackLIstItem>>{
    private Context context;
    private List<UserBlackLIstItem>usersBlacklistItemList;
    public UserBlackListAdapter(Context context,List<UserBlackLIstItem>usersBlacklistItemList){
        this.context=context;
        this.usersBlacklistItemList=usersBlacklistItemList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup viewGroup, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.adapter_user_black_list_iten,viewGroup,false);
        return new UserBlackListViewHolder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        final UserBlackListViewHolder userBlackListViewHolder= (UserBlackListViewHolder) holder;
        LanJiUser LanjiUser=usersBlacklistItemList.get(userBlackListViewHolder.getLayoutPosition()).friend;
        // Loads the friend's icon cropped to fill the view, falling back to the default avatar on
        // error.
        Glide.with(context).load(LanjiUser.icon).error(R.mipmap.icon_default_avatar).centerCrop().into(userBlackListViewHolder.img_user_avatar);
        userBlackListViewHolder.tv_user_name.setText(LanjiUser.name);
        /**
         * 移除黑名单列表
         */
        userBlackListViewHolder.btn_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (!CommonUtils.isFastDoubleClick()){
                   // The position is read at tap time, not captured at bind time, so it follows
                   // rows that moved since binding.
                   removBlackList(userBlackListViewHolder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return usersBlacklistItemList.size();
    }

    @Override
    public void notifyDataChanged(List<UserBlackLIstItem> data, boolean append) {
        if (append){
            usersBlacklistItemList.clear();
        }
        usersBlacklistItemList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public List<UserBlackLIstItem> getData() {
        return null;
    }

    @Override
    public boolean isEmpty() {
        return usersBlacklistItemList.isEmpty();
    }
    public class UserBlackListViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_user_name;
        public Button btn_remove;
        public ImageView img_user_avatar;
        public UserBlackListViewHolder(View v) {
            super(v);
            tv_user_name= (TextView) v.findViewById(R.id.tv_user_name);
            btn_remove= (Button) v.findViewById(R.id.tv_btn_remove);
            img_user_avatar= (ImageView) v.findViewById(R.id.img_user_avatar);
        }
    }

    /**
     * Passed to RequestBasicTask with each removal request.
     */
    private static final String Tag="removeBlacklist";
    /**
     * 移除单个黑名单
     *
     */
    private int mPage;
    /**
     * mPage holds the index that the callback removes; each request sets it from its own item's
     * current place in the list just before the callback runs.
     */
    private void removBlackList(int position){
        // Records the tapped index so the lines below can read that contact; the wrapper callback
        // overwrites it when the result arrives.
        mPage=position;
        Log.d("mPage===",""+mPage);
        TaskHelper<BasicRequestResult, String> taskHelper = new TaskHelper<>();
        // The removal is a POST whose parameters travel in the query string: app key, device id,
        // saved token and the contact's uid.
        Uri.Builder builder = Uri.parse("https://life-api.recruit.example/api/v1/contacts/removeblacklist").buildUpon();
        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(context));
        builder.appendQueryParameter("token", AbSharedUtil.getString(context, "token"));
        // uid is the id of the friend in the tapped entry.
        builder.appendQueryParameter("uid",usersBlacklistItemList.get(mPage).friend.id);
        taskHelper.setTask(new RequestBasicTask(context, Tag, builder, Request.Method.POST));
        // Keeps the entry itself, because its index can change before the result returns.
        final UserBlackLIstItem item=usersBlacklistItemList.get(mPage);
        taskHelper.setCallback(new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {
                requestResultStringCallback.onPreExecute();
            }

            @Override
            public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
                // Finds the entry's current index with indexOf. Example: list [A, B, C], tapping B
                // sets 1; if A is removed before the result, this gives 0, so the removal that
                // follows takes B, not C.
                mPage=usersBlacklistItemList.indexOf(item);
                // If the entry is gone, indexOf gives -1 and nothing is forwarded, so no toast and
                // no removal happen for it.
                if (mPage>=0)
                    requestResultStringCallback.onPostExecute(code, e, basicRequestResult, s);
            }

            @Override
            public void onProgressUpdate(int i, long l, long l1, Object o) {
                requestResultStringCallback.onProgressUpdate(i, l, l1, o);
            }
        });
        taskHelper.execute();

    }
    /**
     * Shared handler for every removal result; it reads mPage instead of receiving the entry, so
     * it must only run after mPage has been set to that entry's index.
     */
    Callback<BasicRequestResult,String>requestResultStringCallback=new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult basicRequestResult, String s) {
            // Only SUCESS changes the list; EXCEPTION and FAIL just show a toast.
            switch (code){
                case SUCESS:
                {
                    Toast toast=Toast.makeText(context,"移除成功",Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    try {
                    Log.d("TAG","移除成功，黑名单");
                    // Clears the contact from the chat service's blacklist only when it has a chat
                    // name; if that call throws, the error is logged and the list entry is still
                    // removed.
                    if (!TextUtils.isEmpty(usersBlacklistItemList.get(mPage).friend.easemobName))
                    EMContactManager.getInstance().deleteUserFromBlackList(usersBlacklistItemList.get(mPage).friend.easemobName);
                    } catch (EaseMobException e1) {
                        e1.printStackTrace();
                        Log.d("TAG","移除失败，黑名单");
                    }
                    // Removes by the index in mPage, which was set from this request's item when
                    // its result arrived.
                    usersBlacklistItemList.remove(mPage);
                    // Redraws all rows after the removal.
                    notifyDataSetChanged();
                }
                    break;
                // Exception and failure share one network failure toast and leave the list
                // unchanged.
                case EXCEPTION:
                case FAIL:
                    Toast toast=Toast.makeText(context, Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                    break;

            }
        }

        @Override
        public void onProgressUpdate(int i, long l, long l1, Object o) {

        }
    };
}
