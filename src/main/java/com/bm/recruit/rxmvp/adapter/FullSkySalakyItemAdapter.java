/*
 * Binds rows of one fixed layout in a RecyclerView and reports taps on four areas of each row to
 * one listener as an int code. The row count follows the size of the list given to setDate, and
 * every row gets the same four click listeners whatever its position. The host registers with
 * setOnViewClick, and taps made before that are ignored. The scroll area also swaps its title text
 * between two labels on each tap.
 */
package com.bm.recruit.rxmvp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.FullSkySalakyModel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 满天星薪资列表适配器
 */
public class FullSkySalakyItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One listener shared by all rows; while it is null, every tap handler skips its callback.
     */
    private onViewClick onViewClick;
    /**
     * A null list means zero rows, so nothing shows before setDate is called.
     */
    private List<FullSkySalakyModel> fullSkySalakyModelList;
    private Context mContext;
    /**
     * 内容item
     */
    private int ITEM_CONTENT = 1;
    /**
     * 去签到
     */
    public  static final int BTN_SING = 1;
    /**
     * 巡港上下滑操作
     */
    public  static final int BTN_SCROLLOW = 2;
    /**
     * 去领钱跳转
     */
    public  static final int BTN_GETPAID = 3;
    /**
     * 发工资
     */
    public static final  int BTN_WAGPAID = 4;
    public FullSkySalakyItemAdapter(Context context) {
        this.mContext = context;
    }

    public void setOnViewClick(FullSkySalakyItemAdapter.onViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the XML layout params apply while
        // RecyclerView attaches the view itself; viewType is not used, so every row uses this
        // layout.
        return new ViewHolderContent(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_mantianxin, parent, false));

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Always true here, since onCreateViewHolder only ever creates ViewHolderContent.
        if (holder instanceof ViewHolderContent) {

            //去签到
            ((ViewHolderContent) holder).mBtnSign.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Reports the click to GrowingIO tracking before the app callback runs.
                    VdsAgent.onClick(this, v);
                    if (onViewClick != null)
                        onViewClick.onClick(BTN_SING);
                }
            });
            //巡港上下滑操作
            ((ViewHolderContent) holder).mLinScrollow.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onViewClick != null) {
                        onViewClick.onClick(BTN_SCROLLOW);
                        // Toggle: text equal to "下滑" becomes "上滑", and any other text, including
                        // the initial layout text, becomes "下滑". The label only changes when a
                        // listener is set, because this check is inside the null guard.
                        if (((ViewHolderContent) holder).mTvTitle.getText().toString().equals("下滑")) {
                            ((ViewHolderContent) holder).mTvTitle.setText("上滑");
                        } else {
                            ((ViewHolderContent) holder).mTvTitle.setText("下滑");
                        }
                    }
                }
            });
            //去领钱跳转
            ((ViewHolderContent) holder).mRlGetPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onViewClick != null) {
                        onViewClick.onClick(BTN_GETPAID);
                    }
                }
            });
            //发工资
            ((ViewHolderContent) holder).mRlWagPaid.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (onViewClick != null) {
                        onViewClick.onClick(BTN_WAGPAID);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 instead of throwing.
        return fullSkySalakyModelList == null ? 0 : fullSkySalakyModelList.size();
    }

    public void setDate(List<FullSkySalakyModel> fullSkySalakyModelList) {
        this.fullSkySalakyModelList = fullSkySalakyModelList;
        // Replaces the list reference wholesale and redraws every row, which also sets fresh click
        // listeners on each bound view.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the RecyclerView pools all rows together.
        return ITEM_CONTENT;
    }

    /**
     * 内容的类
     */
    public class ViewHolderContent extends RecyclerView.ViewHolder {
        private Button mBtnSign;
        private LinearLayout mLinScrollow;
        private RelativeLayout mRlGetPaid;
        private RelativeLayout mRlWagPaid;
        private TextView mTvTitle;

        /**
         * Looks up the five views once per holder, so binding does not repeat findViewById on each
         * scroll.
         */
        public ViewHolderContent(View itemView) {
            super(itemView);
            mBtnSign = itemView.findViewById(R.id.btn_sign);
            mLinScrollow = itemView.findViewById(R.id.lin_scrollow);
            mRlGetPaid = itemView.findViewById(R.id.rl_get_paid);
            mRlWagPaid = itemView.findViewById(R.id.rl_wag_paid);
            mTvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * The callback receives one of the BTN_ constants, 1 to 4, naming which area of the row was
     * tapped.
     */
    public interface onViewClick {
        void onClick(int type);
    }
}
