/*
 * Collects an evaluation made of a star count, selectable labels in a TagFlowLayout and free text,
 * and submits it through postCustomer. newInstance stores the from value in the arguments,
 * onCreate reads it into mFrom, and onActivityCreated then uses it to choose the label array, so
 * that order is required. The subscribe listener keeps mTags in step with the selected labels.
 * onClick uses mTags and the star count to decide what to send, and the request callback toasts
 * the outcome and calls pop() when the status matches. onFocusChange swaps the text field's
 * background between the focused and unfocused drawables.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Constant;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.witgets.EvaluateStarView;
import com.bm.recruit.witgets.tagview.StringTagAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zhouyou.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhouyou.flexbox.widget.TagFlowLayout;

public class UserPostEvaluateFragment extends BaseFragment implements View.OnFocusChangeListener {
    /**
     * Bundle key for the from value, written by newInstance and read in onCreate.
     */
    private static final String USRE_FROM = "USRE_FROM";
    @Bind( R.id.evaluate_bar )
    RatingBar mEvaluateBar;
    @Bind( R.id.tv_content )
    TextView tvContent;
    @Bind( R.id.flow_layout )
    TagFlowLayout mFlowLayout;
    @Bind( R.id.btn_sumbit )
    Button mBtnSumbit;
    @Bind( R.id.edit_content )
    EditText mEditContent;
    @Bind( R.id.esv_star_evaluate )
    EvaluateStarView mEsvStarEvaluate;
    /**
     * Null when the argument is absent, which selects the second label array.
     */
    private String mFrom;
    private List<String> mListEvaliate;
    private StringTagAdapter mAdapter;
    /**
     * Selected labels joined by commas; empty when no label is selected.
     */
    private String mTags = "";
    /**
     * Free text captured at submit time, but only when at least one label is selected.
     */
    private String mPostOtherContent ="";

    /**
     * Build the fragment through this factory. onCreate reads getArguments(), which is null on an
     * instance made with the bare constructor, so onCreate would throw.
     */
    public static UserPostEvaluateFragment newInstance( String from ) {
        Bundle bundle = new Bundle();
        bundle.putString(USRE_FROM, from);
        UserPostEvaluateFragment jobTwoFragment = new UserPostEvaluateFragment();
        jobTwoFragment.setArguments( bundle );
        return jobTwoFragment;
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate( R.layout.fragment_user_post_evaluate, container, false );
        ButterKnife.bind( this, rootView );
        return rootView;
    }

    /**
     * The focus listener is attached here and removed again when the back view is clicked.
     */
    @Override
    public void onLazyInitView( @Nullable Bundle savedInstanceState ) {
        super.onLazyInitView( savedInstanceState );
        initToolbar();
        mEditContent.setOnFocusChangeListener( this );
    }

    /**
     * Only enables the options menu for this fragment.
     */
    private void initToolbar() {
        setHasOptionsMenu( true );
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        // TextUtils.equals accepts null, so a null mFrom, or any value other than anzhi, selects
        // evaliate_labletwo.
        if (TextUtils.equals( mFrom,"anzhi" )){
            mListEvaliate = new ArrayList<>( Arrays.asList( _mActivity.getResources().getStringArray(R.array.evaliate_lable)) );
        }else {
            mListEvaliate = new ArrayList<>( Arrays.asList( _mActivity.getResources().getStringArray(R.array.evaliate_labletwo)) );
        }
        mFlowLayout.setMode( 0 );
        // The adapter receives the chosen labels and a fresh empty list, and its listener is set
        // before it is attached to mFlowLayout.
        mAdapter = new StringTagAdapter( _mActivity , mListEvaliate , new ArrayList<String>(), 2 );
        mAdapter.setOnSubscribeListener( getOnSubscribeListener() );
        mFlowLayout.setAdapter( mAdapter );
    }

    @NonNull
    private OnFlexboxSubscribeListener<String> getOnSubscribeListener() {
        return new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe( List<String> list ) {
                mTags = "";
                if ( list.size() == 1 ) {
                    mTags = list.get( 0 );
                } else {
                    for ( int i = 0 ; i < list.size() ; i++ ) {
                        if ( i < list.size() - 1 ) {
                            mTags += list.get( i ) + ",";
                        } else {
                            mTags += list.get( i );
                        }
                    }
                }

            }
        };
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        // Runs before onActivityCreated, so mFrom is ready when the label array is chosen.
        mFrom = getArguments().getString( USRE_FROM );
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is why onFocusChange checks mEditContent for null.
        ButterKnife.unbind( this );
    }

    /**
     * Both views share this handler, and each branch first hides the soft keyboard.
     */
    @OnClick( { R.id.btn_sumbit, R.id.rl_back } )
    @Instrumented
    public void onClick( View view ) {
        VdsAgent.onClick( this, view );
        switch ( view.getId() ) {
            case R.id.btn_sumbit:
                hideSoftInput();
                // A second guard on top of the ButterKnife debounce: rapid repeat taps are
                // ignored.
                if ( !CommonUtil.isFastDoubleClick() ) {
                    // Zero stars blocks the request and shows no_azkf_evaluate; labels are not
                    // required.
                    if ( mEsvStarEvaluate.getStarCount() != 0 ) {
                        // With no label selected, the text field is not read and mPostOtherContent
                        // keeps its previous value, which starts empty; postCustomer runs either
                        // way.
                        if ( !TextUtils.isEmpty( mTags ) ) {
                            mPostOtherContent = mEditContent.getText().toString();
                        }
                        postCustomer();
                    } else {
                        ToastUtil( Res.getString( R.string.no_azkf_evaluate ) );
                    }
                }
                break;

            case R.id.rl_back:
                hideSoftInput();
                // Detaches the focus listener before leaving through onBackPressed.
                mEditContent.setOnFocusChangeListener( null );
                _mActivity.onBackPressed();
                break;
        }
    }

    /**
     * Sends a POST tagged postCustomer through TaskHelper. It carries the device id, the stored
     * token, and rating fields keyed by the Constant names, and the callback maps each result code
     * to user feedback.
     */
    private void postCustomer() {
        TaskHelper task=new TaskHelper<>();
        Uri.Builder builder = Uri.parse( "https://api.recruit.example/api/v7/interview/feedback/post4Customer" ).buildUpon();
        builder.appendQueryParameter( "client_id" , UserUtils.getDeviceIds( _mActivity ) );
        builder.appendQueryParameter( "token" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( Constant.cust_type , "" );
        builder.appendQueryParameter( Constant.work_number , "YOUR_APP_KEY" );
        builder.appendQueryParameter( Constant.job_apply_id , "YOUR_APP_KEY" );
        builder.appendQueryParameter( Constant.star , "YOUR_APP_KEY" );
        builder.appendQueryParameter( Constant.label_name , "YOUR_APP_KEY" );
        builder.appendQueryParameter( Constant.other , "YOUR_APP_KEY" );
        RequestBasicTask requestTask = new RequestBasicTask(  _mActivity , "postCustomer" , builder , Request.Method.POST );
        task.setTask( requestTask );
        task.setCallback( new Callback<BasicRequestResult, String>() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onProgressUpdate( int percent , long current , long total , Object o ) {

            }

            @Override
            public void onPostExecute( Code code , Exception e , BasicRequestResult result , String tag ) {
                // EXCEPTION and FAIL each show their own toast; SUCESS acts only when the status
                // matches.
                switch ( code ) {

                    case EXCEPTION:
                        ToastUtil(Res.getString( R.string.error_network ));
                        break;

                    case FAIL:
                        ToastUtil(Res.getString( R.string.commit_fail ));
                        break;

                    case SUCESS:
                        // The status must equal the text of R.string.sucess; any other status
                        // shows nothing and leaves the fragment in place.
                        if ( TextUtils.equals( result.getStatus() , Res.getString( R.string.sucess ) ) ) {
                            ToastUtil( getString( R.string.comment_success ) );
                            pop();
                        }
                        break;
                }
            }
        } );
        task.execute();
        
    }

    /**
     * A focused field gets bg_evaluate_white and an unfocused one gets bg_evaluate. A call after
     * unbind returns early because mEditContent is then null.
     */
    @Override
    @Instrumented
    public void onFocusChange( View view , boolean focus ) {
        VdsAgent.onFocusChange( this, view, focus );
        switch ( view.getId() ) {
            case R.id.edit_content:
                if (mEditContent == null){
                    return;
                }
                if (focus) {
                    if (mEditContent != null){
                        mEditContent.setBackground( ContextCompat.getDrawable( _mActivity, R.drawable.bg_evaluate_white ) );
                    }
                } else {
                    if (mEditContent != null){
                        mEditContent.setBackground( ContextCompat.getDrawable( _mActivity, R.drawable.bg_evaluate ) );
                    }
                }
                break;
        }
    }
}
