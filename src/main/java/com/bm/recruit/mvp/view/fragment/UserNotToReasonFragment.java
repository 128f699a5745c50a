/*
 * Shows a single-choice list of reasons, read from the reason_one string array, in a RecyclerView
 * whose footer holds an other-reason checkbox, a free-text field and a submit button. onCreateView
 * inflates the root and the footer and looks up the footer's views, and onActivityCreated needs
 * those views to fill the adapter, attach the footer and wire the listeners. The checked flags in
 * the adapter's data are the shared state. Checking a row through onItemChildCheckedChanged clears
 * every other row, and checking the footer checkbox clears all rows. postEvaluate sends a GET
 * request and, on success, can raise an unread-count event over EventBus.
 */
package com.bm.recruit.mvp.view.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildCheckedChangeListener;

import com.android.volley.Request;
import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserNotToReasonAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChageNumber;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.mvp.model.enties.userresume.UserNotToReason;
import com.bm.recruit.mvp.model.task.RequestBasicTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.Res;
import com.bm.recruit.util.UserUtils;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives checkbox changes from inside the adapter's rows through onItemChildCheckedChanged.
 */
public class UserNotToReasonFragment extends BaseFragment implements BGAOnItemChildCheckedChangeListener
{
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    private Button mBtnSumbit;
    @Bind(R.id.rv_reason)
    RecyclerView mRvReason;
    private EditText mEditTextReason;
    private UserNotToReasonAdapter mAdapter;
    /**
     * Rows for the adapter; onActivityCreated clears and refills it, so a second call does not
     * append the reasons twice.
     */
    private ArrayList<UserNotToReason> mList = new ArrayList<UserNotToReason>();
    private View mFootView;
    private CheckBox mOtherReason;

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
        View rootView = inflater.inflate( R.layout.fragment_user_not_to_reason, container, false );

        // The footer is inflated with no parent and is attached only later, through addFooterView
        // in onActivityCreated.
        mFootView = LayoutInflater.from( _mActivity ).inflate( R.layout.footview_reason, null );
        // Binds only the @Bind fields found inside rootView; the lookups below work on mFootView
        // instead.
        ButterKnife.bind( this, rootView );
        mEditTextReason = ButterKnife.findById( mFootView, R.id.edit_specific_reason );
        mBtnSumbit = ButterKnife.findById( mFootView, R.id.btn_sumbit );
        mOtherReason = ButterKnife.findById( mFootView, R.id.check_reason );
        return rootView;
    }

    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated( savedInstanceState );
        mAdapter = new UserNotToReasonAdapter( mRvReason);
        // Copies the resource array into a growable list, and each entry becomes one row.
        ArrayList<String> list = new ArrayList<>( Arrays.asList( Res.getStringArray( R.array.reason_one ) ) );
        mList.clear();
        // Every row starts unchecked; for example, an array of three strings yields three rows
        // with check set to false.
        for ( String s : list) {
            UserNotToReason reason = new UserNotToReason();
            reason.setmReason( s );
            reason.setCheck( false );
            mList.add( reason );
        }
        // The footer and the data go into mAdapter, but the RecyclerView gets the
        // header-and-footer wrapper so that the footer shows with the rows. For that reason,
        // refreshes go through notifyDataSetChangedWrapper.
        mAdapter.addFooterView( mFootView );
        mAdapter.setData( mList );
        mRvReason.setLayoutManager( new LinearLayoutManager( _mActivity, LinearLayoutManager.VERTICAL, false ) );
        mRvReason.setAdapter( mAdapter.getHeaderAndFooterAdapter() );
        // Registers this fragment so that checkbox changes inside rows reach
        // onItemChildCheckedChanged.
        mAdapter.setOnItemChildCheckedChangeListener( this );
        
        // Checking the other-reason box clears every row's flag. Unchecking it changes nothing, so
        // the rows stay cleared until one is picked again.
        mOtherReason.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged( CompoundButton compoundButton, boolean b ) {
                // Reports the event to the analytics agent before the handler's own logic; each
                // instrumented listener in this file starts this way.
                VdsAgent.onCheckedChanged( this, compoundButton, b );
                if ( b ) {
                    for ( int i = 0 ; i < mAdapter.getData().size() ; i++ ) {
                        mAdapter.getData().get( i ).setCheck( false );
                    }
                    mAdapter.notifyDataSetChangedWrapper();
                }

            }
        } );
        mBtnSumbit.setOnClickListener( new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick( View view ) {
                VdsAgent.onClick( this, view );
                // Runs only when isFastDoubleClick is false, "other reason" is unchecked and the
                // text field is not empty.
                if ( !CommonUtil.isFastDoubleClick() && !mOtherReason.isChecked() && !TextUtils.isEmpty( mEditTextReason.getText().toString() )) {
                    String id = new String();
                    for ( UserNotToReason reason : mAdapter.getData() ) {
                        reason.isCheck();
                    }
                    if ( TextUtils.isEmpty( id )
                            && !mOtherReason.isChecked() ) {
                        Toast toast = Toast.makeText( _mActivity , Res.getString( R.string.plese_select_reason ) , Toast.LENGTH_SHORT );
                        toast.show();
                        VdsAgent.showToast( toast );
                    }
                    
                }

            }
        } );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls mTvTitle and mRvReason; the footer fields keep their references.
        ButterKnife.unbind( this );
    }

    /**
     * Enforces single choice: the row at position takes isChecked and every other row is set to
     * false. With four rows, checking position 2 leaves only row 2 true, and unchecking it leaves
     * all four false. The footer checkbox is not touched here.
     */
    @Override
    public void onItemChildCheckedChanged( ViewGroup parent, CompoundButton childView, int position, boolean isChecked ) {
        // Toasts the new state as the text true or false.
        Toast toast = Toast.makeText( _mActivity , isChecked + "" , Toast.LENGTH_SHORT );
        toast.show();
        VdsAgent.showToast( toast );
        for ( int i = 0 ; i < mAdapter.getData().size() ; i++ ) {
            if ( position == i ) {
                mAdapter.getData().get( position ).setCheck( isChecked );
            } else {
                mAdapter.getData().get( i ).setCheck( false );
            }
        }
        // Refreshes through the wrapper so that the rows and the footer redraw together.
        mAdapter.notifyDataSetChangedWrapper();
    }
    
    /**
     * Builds the query string on the feedback URL, wraps it in a RequestBasicTask sent as GET
     * under the tag getUserUnReadMessage, and runs it through TaskHelper; the callback decides
     * what happens to the result.
     */
    private void postEvaluate(){
        TaskHelper task=new TaskHelper<>();
        Uri.Builder builder = Uri.parse( "https://api.recruit.example/api/v7/interview/feedback/postNotArrive" ).buildUpon();
        builder.appendQueryParameter( "appkey" , "YOUR_APP_KEY" );
        // client_id comes from UserUtils, and token comes from the shared preference stored under
        // the key token.
        builder.appendQueryParameter( "client_id", UserUtils.getDeviceIds( _mActivity ) );
        builder.appendQueryParameter( "token" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( "post_type" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( "interview_id" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( "reson_desc" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( "reson_id" , AbSharedUtil.getString( _mActivity , "token" ) );
        builder.appendQueryParameter( "apply_id" , AbSharedUtil.getString( _mActivity , "token" ) );
        // Logs only the URI path, because getPath() does not include the query parameters.
        Log.d( "userUnreadMessage==",builder.build().getPath() );
        RequestBasicTask requestTask = new RequestBasicTask( _mActivity , "getUserUnReadMessage" , builder , Request.Method.GET );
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
                // EXCEPTION and FAIL are ignored and give the user no feedback.
                switch ( code ) {

                    case EXCEPTION:
                        break;

                    case FAIL:
                        break;

                    case SUCESS:
                        // A successful result that reports unread items posts ChageNumber(1) on
                        // the default EventBus; this is the only case that posts an event.
                        if ( result.isHasUnRead() ) {
                            EventBus.getDefault().post( new ChageNumber( 1 ) );
                        }
                        break;
                }
            }
        } );
        task.execute();

        
    }
}
