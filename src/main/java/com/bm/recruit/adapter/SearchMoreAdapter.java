/*
 * Shows a list of circles as RecyclerView rows, each with a shortened name, avatar, member count,
 * a validation badge and a follow toggle, and lets the user join or leave a circle from its row. A
 * tap on the toggle stores the chosen action and the row in adapter fields, then starts a POST
 * through the shared TaskHelper. The single callback later reads those fields to flip that item's
 * membership flag and rebind every row. The constructor keeps the caller's list itself, so addData
 * and notifyDataChanged change that same list in place.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.SearchSubclass;
import com.bm.recruit.mvp.model.task.BasicRequestTask;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class SearchMoreAdapter extends HFAdapter implements IDataAdapter<List<SearchSubclass>>{
    /**
     * The caller's own list object; every read and write below goes through it, and getData hands
     * this reference back.
     */
    private List<SearchSubclass> mList;

    private Context ctx;
    private int layout=R.layout.search_more_morelist_item;
    /**
     * One helper is reused for every join and leave request; each tap sets its task and callback
     * again before execute.
     */
    private TaskHelper<BasicRequestResult, String> taskHelper;
    /**
     * Action of the latest tap: 1 means leave and 0 means join, and the callback picks its branch
     * from this value.
     */
    private int index;
    /**
     * Row index of the latest tap; the callback has no row argument and uses this to find the item
     * whose membership it flips.
     */
    private int postions;
    public SearchMoreAdapter(Context ctx,List<SearchSubclass> mList) {
        this.ctx=ctx;
        this.mList=mList;
        taskHelper=new TaskHelper<>();
    }

    public int getCount() {
        return mList.size();
    }

    public Object getItem(int position) {
        return position;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(ctx).inflate(layout,parent,false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {
        final Holder hold = (Holder) holder;
        // position is captured as final for the click listener below, so a tap acts on the item
        // that was at this position when the row was bound.
        final SearchSubclass twoModel = mList.get(position);
        // Names over six characters keep their first six and get an ellipsis: "ABCDEFGHI" (nine)
        // becomes "ABCDEF...", while "ABCDEF" is shown whole.
        if (twoModel.getName().length()>6){
            String title = twoModel.getName().substring(0, 6) + "...";
            hold.tv_title.setText(title);
        }else{
            hold.tv_title.setText(twoModel.getName());
        }
        if (twoModel.isValidate()){
            hold.img_valiate_circle.setVisibility(View.VISIBLE);
        }else{
            hold.img_valiate_circle.setVisibility(View.GONE);
        }
        // Glide loads the icon asynchronously and shows the default circle avatar if loading
        // fails.
        Glide.with(ctx).load(twoModel.getIcon()).centerCrop().error(R.mipmap.icon_default_circle_avatar).into(hold.img_circle_avatar);
        hold.tv_subclass_members.setText(twoModel.getMembers()+Res.getString(R.string.join_membera));
        // Hides the join button on circles the current user created; the is_member branch below
        // keeps it hidden for them.
        if (twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx,"uid"))){
            hold.img_add_circle.setVisibility(View.GONE);

        }else{
            hold.img_add_circle.setVisibility(View.VISIBLE);
        }
        // Both branches hide the spinner that a tap shows, so the rebind after a successful
        // request puts the button back in its place; the membership flag picks the button's
        // drawable.
        if (twoModel.is_member()) {
            hold.pro_loadding.setVisibility(View.GONE);
            hold.img_add_circle.setVisibility(twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx,"uid")) ? View.GONE : View.VISIBLE);
            hold.img_add_circle.setBackground(Res.getDrawable(R.mipmap.icon_atten_circle));
        } else {
            hold.pro_loadding.setVisibility(View.GONE);
            hold.img_add_circle.setVisibility(twoModel.getCreateUserId().equals(AbSharedUtil.getString(ctx,"uid")) ? View.GONE : View.VISIBLE);
            hold.img_add_circle.setBackground(Res.getDrawable(R.mipmap.icon_have_atten_circle));
        }
        // Selected items get the highlighted row background.
        if (twoModel.isSelect()) {
            hold.layout.setBackgroundResource(R.drawable.search_more_morelisttop_bkg);
        }

        hold.rl_add_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Taps for which CommonUtils.isFastDoubleClick returns true are ignored.
                if (!CommonUtils.isFastDoubleClick()){
                    // A member's tap sends the leave request and a non-member's tap sends the join
                    // request; both pass the session token, device id, circle id and app key as
                    // query parameters and report to the same callback.
                    if (twoModel.is_member()) {
                        index=1;
                        MobclickAgent.onEvent(ctx, "community_circlelist_guanzhu");
                        // The spinner replaces the button until success triggers a rebind.
                        hold.pro_loadding.setVisibility(View.VISIBLE);
                        hold.img_add_circle.setVisibility(View.GONE);
                        postions = position;
                        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/quitCircle").buildUpon();
                        builder.appendQueryParameter("token", AbSharedUtil.getString(ctx, "token"));
                        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(ctx));
                        builder.appendQueryParameter("id", twoModel.getId());
                        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
                        taskHelper.setCallback(callback);
                        taskHelper.execute();
                    } else {
                        MobclickAgent.onEvent(ctx, "group_follow");
                        index=0;
                        hold.pro_loadding.setVisibility(View.VISIBLE);
                        hold.img_add_circle.setVisibility(View.GONE);
                        postions = position;
                        Uri.Builder builder = Uri.parse("https://api.example/api/v1/circle/join").buildUpon();
                        builder.appendQueryParameter("token", AbSharedUtil.getString(ctx, "token"));
                        builder.appendQueryParameter("client_id", UserUtils.getDeviceIds(ctx));
                        builder.appendQueryParameter("id", twoModel.getId());
                        builder.appendQueryParameter("appkey", "YOUR_APP_KEY");
                        taskHelper.setTask(new BasicRequestTask(builder, Request.Method.POST));
                        taskHelper.setCallback(callback);
                        taskHelper.execute();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCountHF() {
        return  mList.size();
    }

    /**
     * Caches the row's views; layout and More_list_lishi are found by the same id and so refer to
     * the same view.
     */
    private class Holder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_subclass_members;
        ImageView img_circle_avatar,img_add_circle,img_valiate_circle;
        RelativeLayout layout,rl_add_circle,More_list_lishi;
        ProgressBar pro_loadding;
        public Holder(View view) {
            super(view);
            tv_title=(TextView) view.findViewById(R.id.tv_subclass_title);
            img_circle_avatar=(ImageView) view.findViewById(R.id.img_circle_avatar) ;
            layout=(RelativeLayout) view.findViewById(R.id.More_list_lishi);
            tv_subclass_members=(TextView) view.findViewById(R.id.tv_subclass_members);
            img_add_circle=(ImageView) view.findViewById(R.id.ck_subclass) ;
            img_valiate_circle=(ImageView) view.findViewById(R.id.img_valiate_circle) ;
            pro_loadding=(ProgressBar) view.findViewById(R.id.pro_loadding) ;
            rl_add_circle=(RelativeLayout) view.findViewById(R.id.rl_add_circle);
            More_list_lishi=(RelativeLayout) view.findViewById(R.id.More_list_lishi);

        }
    }
    /**
     * Shared by every request this adapter sends; onPreExecute and onProgressUpdate do nothing, so
     * only the final result has an effect.
     */
    Callback<BasicRequestResult, String> callback = new Callback<BasicRequestResult, String>() {
        @Override
        public void onPreExecute() {

        }

        @Override
        public void onProgressUpdate(int percent, long current, long total, Object o) {

        }

        @Override
        public void onPostExecute(Code code, Exception e, BasicRequestResult result, String message) {
            // FAIL and EXCEPTION only show a network-failure toast; the item's membership flag
            // stays as it was.
            switch (code){
                case FAIL:
                case EXCEPTION: {
                    Toast toast = Toast.makeText(ctx, Res.getString(R.string.networkfailure),Toast.LENGTH_SHORT);
                    toast.show();
                    // VdsAgent.showToast reports the shown toast to the GrowingIO agent.
                    VdsAgent.showToast(toast);
                    break;
                }
                case SUCESS:
                    // index and postions hold what the most recent tap set: leaving the circle at
                    // row 3 sets index 1 and postions 3, so row 3's is_member becomes false here.
                    if (index==1){
                        mList.get(postions).setIs_member(false);
                        Toast toast = Toast.makeText(ctx,"已取消关注",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }else{
                        mList.get(postions).setIs_member(true);
                        Toast toast = Toast.makeText(ctx,"已关注",Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }
                    // Rebinding all rows redraws the toggled button and hides the spinner through
                    // onBindViewHolderHF.
                    notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Replaces the whole content: removeAll with the list itself empties it, then the new items
     * are added and every row is redrawn.
     */
    public void addData(List<SearchSubclass> list) {
        mList.removeAll(mList);
        mList.addAll(list);
        notifyDataSetChanged();
    }



    @Override
    public void notifyDataChanged(List<SearchSubclass> list, boolean isReload) {
        if (isReload) {
            mList.clear();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public List<SearchSubclass> getData() {
        return mList;
    }

}
