/*
 * Builds a multi-type list for a header/footer RecyclerView adapter. addList stores nine record
 * lists and turns them into mTypes, one view type per row in the order type 1, type 4, type 2 and
 * then type 3, while mPositions maps each type to its row count. getItemCountHF and
 * getItemViewTypeHF read mTypes, and onCreateViewHolderHF inflates one of four layouts per type.
 * onBindViewHolderHF sets listeners by holder class, and no rows exist until addList has run.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AdvResourcePubRecord;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeUserLifeAdapter extends HFAdapter {

    /**
     * View type ids. Each must match a case in onCreateViewHolderHF, because any other value
     * leaves the created holder null.
     */
    private static final int TYPE_BASTXZ = 1;
    private static final int TYPE_YLSHOPPING = 4;
    private static final  int TYPE_JOBSERVICE=2;
    private static final  int TYPE_SHOPPING=3;

    /**
     * One entry per row holding that row's view type, so its size is the item count.
     */
    private List<Integer> mTypes = new ArrayList<>();

    /**
     * Row count per view type, filled together with mTypes, so every type present in mTypes has an
     * entry here.
     */
    private Map<Integer, Integer> mPositions = new HashMap<>();

    private List<AdvResourcePubRecord> mListOne;
    private List<AdvResourcePubRecord> mListTwo;
    private List<AdvResourcePubRecord> mListFour;
    private List<AdvResourcePubRecord> mListThree;

    private List<AdvResourcePubRecord> mTool1;
    private List<AdvResourcePubRecord> mTool2;
    private List<AdvResourcePubRecord> mTool3;
    private List<AdvResourcePubRecord> mTool4;
    private List<AdvResourcePubRecord> mTool5;


    /**
     * Tool lists keyed 0 to 4. put replaces an existing key, so the map keeps five entries however
     * often addList runs.
     */
    private Map<Integer,List<AdvResourcePubRecord>> mToolsMap;


    private Context mContext;


   public HomeUserLifeAdapter(Context context){
       mContext=context;
       mToolsMap=new HashMap<>();
   }


    /**
     * listOne, ListTwo and ListFour must be non-null because their sizes are read, while the tool
     * lists are only stored in mToolsMap. Rows are appended to mTypes. For example, sizes 1, 2 and
     * 1 for listOne, ListTwo and ListFour give mTypes [1, 4, 2, 2, 3, 3, 3, 3, 3], nine rows.
     */
    public void addList(List<AdvResourcePubRecord> listOne,List<AdvResourcePubRecord> ListTwo,List<AdvResourcePubRecord> ListThree,
                        List<AdvResourcePubRecord> ListFour,List<AdvResourcePubRecord> tool1,List<AdvResourcePubRecord> tool2,
                        List<AdvResourcePubRecord> tool3,List<AdvResourcePubRecord> tool4,List<AdvResourcePubRecord> tool5){
       mListOne=listOne;
       mListTwo=ListTwo;
       mListThree=ListThree;
       mListFour=ListFour;
       mTool1=tool1;
       mTool2=tool2;
       mTool3=tool3;
       mTool4=tool4;
       mTool5=tool5;

        addlistType(TYPE_BASTXZ, listOne);
        addlistType(TYPE_YLSHOPPING,ListFour);
        addlistType(TYPE_JOBSERVICE,ListTwo);
        mToolsMap.put(0,mTool1);
        mToolsMap.put(1,mTool2);
        mToolsMap.put(2,mTool3);
        mToolsMap.put(3,mTool4);
        mToolsMap.put(4,mTool5);
        // Runs after the five puts, so its loop sees all five keys and adds five rows of type 3.
        addMapType(3);
        notifyDataSetChanged();
    }

    /**
     * Adds one row of the given type per map entry and records a count of 1 for that type,
     * rewriting the same key on each pass.
     */
    private void addMapType(int type){

        for (int i = 0; i < mToolsMap.size(); i++) {
            mPositions.put(type,1);
            mTypes.add(type);

        }
    }




    /**
     * Adds list.size() rows of type and records that size. An empty list adds no rows but still
     * stores a count of 0.
     */
    private void addlistType(int type, List list) {
        mPositions.put(type, list.size());

        for (int i = 0; i < list.size(); i++) {
            mTypes.add(type);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, int viewType) {
        // Stays null for a viewType outside the four constants.
        RecyclerView.ViewHolder result = null;
        switch (viewType) {

            case TYPE_BASTXZ: {
                result=  new ViewHolderOne(    LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.adapter_life_bast_xz, parent, false) );

                break;
            }

            case TYPE_YLSHOPPING: {
                result=new ViewHolderTwo(  LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.adapter_life_ylshopping, parent, false) );
                break;
            }

            case TYPE_JOBSERVICE:{
             result=  new ViewholderThree(  LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.adapter_life_service, parent, false)) ;
                break;
            }

            // As the last case, control leaves the switch here without a break.
            case TYPE_SHOPPING:{
               result= new ViewHolderFour( LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.adapter_life_shopping, parent, false));
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, int position) {
        int positionInList = 0;

        // The row's type comes from mTypes. mPositions then gives how many rows share it, and
        // unboxing is safe because every type in mTypes was recorded there.
        int type = getItemViewTypeHF(position);
        if (mTypes.size() > 0
                && mPositions.size() > 0) {
            positionInList = mPositions.get(type);
        }
        // Only ViewHolderOne rows get a listener: tapping mLinFuli shows a short toast. The other
        // branches only cast the holder.
        if (holder instanceof ViewHolderOne) {
            ViewHolderOne viewHolder= (ViewHolderOne) holder;
            viewHolder.mLinFuli.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Toast toast = Toast.makeText(mContext,"sss",Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
        } else if (holder instanceof ViewHolderTwo) {
          ViewHolderTwo  viewHolder = (ViewHolderTwo) holder;
        } else if (holder instanceof ViewholderThree) {
          ViewholderThree  viewHolder = (ViewholderThree) holder;

        } else if (holder instanceof ViewHolderFour) {
           ViewHolderFour viewHolder = (ViewHolderFour) holder;

        }
    }



    @Override
    public int getItemCountHF() {
        return mTypes.size();
    }

    @Override
    public int getItemViewTypeHF(int position) {
        // Throws if position is outside mTypes, so position must lie within the count from
        // getItemCountHF.
        return mTypes.get(position);
    }


    /**
     * Row for type 1, inflated from adapter_life_bast_xz. ButterKnife binds its fields in the
     * constructor.
     */
    public class ViewHolderOne extends RecyclerView.ViewHolder{
        @Bind(R.id.img_content)
        ImageView mImgContent;
        @Bind(R.id.lin_fuli)
        LinearLayout mLinFuli;
        @Bind(R.id.lin_yjgz)
        LinearLayout mLinYjgz;
        @Bind(R.id.look_gzlist)
        LinearLayout mLookGzlist;
        public ViewHolderOne(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }



    public  class ViewHolderTwo extends  RecyclerView.ViewHolder{
        @Bind(R.id.img_content)
        ImageView mImgContent;
        @Bind(R.id.rl_ylshopping)
        RelativeLayout mRlYlshopping;
        public   ViewHolderTwo(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    public class ViewholderThree extends RecyclerView.ViewHolder{
        @Bind(R.id.rv_yl_service)
        RecyclerView mRvService;
        public ViewholderThree(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * Row for type 3, inflated from adapter_life_shopping, so one is created for each of the five
     * tool rows.
     */
    public class ViewHolderFour extends  RecyclerView.ViewHolder{
        @Bind(R.id.rv_shopping_list)
        RecyclerView mRvShoppingList;
        public ViewHolderFour(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
