/*
 * Binds a list of UserAddCircleLItem entries into rows that show a name, description, icon and
 * custom text, and opens HomeCircleWebActivity for a tapped row. The constructor stores the
 * caller's list itself, so notifyDataChanged, getData and the row count all work on that one
 * shared list. Row lookups subtract one from the layout position, so data rows are expected to
 * start one place after the top of the list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.IDataAdapter;
import com.bm.recruit.mvp.model.enties.UserAddCircleLItem;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.activity.HomeCircleWebActivity;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 求职
 */
public class HomeJobAdapter extends HFAdapter implements IDataAdapter<List<UserAddCircleLItem>> {

  private Context context;
  /**
   * Backing list shared with the caller; binding and counting read it, and notifyDataChanged
   * changes it in place.
   */
  private List<UserAddCircleLItem> userAddCircleLItems;

  public HomeJobAdapter(Context context, List<UserAddCircleLItem> userAddCircleLItems){
    this.context = context;
    this.userAddCircleLItems = userAddCircleLItems;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.adapter_home_job,parent, false);
    return new HomeJobViewHolde(view);
  }

  @Override public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
    HomeJobViewHolde jobViewHolde = (HomeJobViewHolde) holder;
    // Layout position minus one gives the list index: layout position 1 reads element 0, so
    // position 0 is not a data row here.
    final UserAddCircleLItem userAddCircleLItem = userAddCircleLItems.get(jobViewHolde.getLayoutPosition()-1);

    jobViewHolde.tv_job_title.setText(userAddCircleLItem.getName());
    jobViewHolde.tv_job_conmtent.setText(userAddCircleLItem.getDescription());
    Glide.with(context).load(userAddCircleLItem.getIcon()).centerCrop()
        .error(R.mipmap.icon_default_avatar).into(jobViewHolde.img_job_avatar);

    jobViewHolde.tv_job_number.setText(userAddCircleLItem.getCustomText());

    jobViewHolde.lin_job_circle.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // The double-click check runs before anything else, so a tap that CommonUtils flags as too
        // fast opens nothing.
        if (CommonUtils.isFastDoubleClick()) return;
        // 跳转web
        if (userAddCircleLItem.menus ==null) return;
        HomeCircleWebActivity.newIntance(context,userAddCircleLItem,userAddCircleLItem.getName());
      }
    });
  }
  @Override public int getItemCountHF() {
    return userAddCircleLItems.size();
  }

  /**
   * A refresh clears the list before adding, so the new data replaces the old; otherwise the data
   * is appended after the existing items. The whole list is redrawn in either case.
   */
  @Override public void notifyDataChanged(List<UserAddCircleLItem> data, boolean isRefresh) {
    if (isRefresh){
      userAddCircleLItems.clear();
    }
    userAddCircleLItems.addAll(data);
    notifyDataSetChanged();
  }
  /**
   * Returns the live list itself, so changes made through it show up in the adapter.
   */
  @Override public List<UserAddCircleLItem> getData() {
    return userAddCircleLItems;
  }
  @Override public boolean isEmpty() {
    return userAddCircleLItems.isEmpty();
  }
  public class  HomeJobViewHolde extends RecyclerView.ViewHolder {
    public TextView tv_job_title,tv_job_conmtent,tv_job_number;
    public SelectableRoundedImageView img_job_avatar;
    public LinearLayout lin_job_circle;
    public HomeJobViewHolde(View itemView) {
      super(itemView);
      tv_job_conmtent =  (TextView) itemView.findViewById(R.id.tv_job_content);
      tv_job_number =  (TextView) itemView.findViewById(R.id.tv_job_number);
      tv_job_title = (TextView) itemView.findViewById(R.id.tv_job_title);
      img_job_avatar = (SelectableRoundedImageView) itemView.findViewById(R.id.img_job_avatar_home);
      lin_job_circle = (LinearLayout) itemView.findViewById(R.id.lin_job_circle);
    }
  }
}
