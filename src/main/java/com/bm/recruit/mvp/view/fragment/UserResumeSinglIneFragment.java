/*
 * Edits one line of resume text, such as an address, and hands the result back by posting a
 * ChangeUserResume event. newInstance stores a title and an initial label text in the arguments,
 * onCreate copies them into fields, and onLazyInitView fills the title and label, backs out when
 * the title is empty, and hooks a length watcher whose messages update a counter through the
 * handler. Saving strips spaces and line breaks, picks one of two type codes by comparing the
 * title with a string resource, posts the event and leaves the screen; closing just leaves.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.data.ChangeUserResume;
import com.bm.recruit.util.MaxLengthWatcher;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.NoSmileEdittext;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import org.greenrobot.eventbus.EventBus;

/**单行地址编辑界面，保存后通过 EventBus 发送 ChangeUserResume
 */
public class UserResumeSinglIneFragment extends BaseFragment {
    @Bind(R.id.img_user_resume_colose) ImageView imgUserResumeColose;
    @Bind(R.id.img_user_resume_save) ImageView imgUserResumeSave;
    @Bind(R.id.toolbar) Toolbar toolbar;
    @Bind(R.id.tv_address) TextView tvAddress;
    @Bind(R.id.edit_user_address) NoSmileEdittext editUserAddress;
    @Bind(R.id.tv_number) TextView tvNumber;
    @Bind(R.id.tv_title) TextView tvTitle;
    /**
     * This key holds newInstance's title argument, not the address text.
     */
    private static final String ADDRESS = "ADDRESS";
    /**
     * This key holds newInstance's userAddress argument.
     */
    private static final String USER_ADDRESS = "USER_ADDRESS";
    /**
     * The userAddress argument, shown in the tvAddress label.
     */
    private String mUserAddressSingle;
    /**
     * The title argument; shown in tvTitle and compared on save to choose the event's type code.
     */
    private String mUserAddress;
    public static UserResumeSinglIneFragment newInstance(String title, String userAddress) {
        Bundle args = new Bundle();
        args.putString(ADDRESS, title);
        args.putString(USER_ADDRESS, userAddress);
        UserResumeSinglIneFragment fragment = new UserResumeSinglIneFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserAddressSingle = getArguments().getString(USER_ADDRESS);
        mUserAddress = getArguments().getString(ADDRESS);
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Without a title there is nothing to edit, so a back press is queued through
        // enqueueAction; the rest of this method still runs meanwhile.
        if (TextUtils.isEmpty(mUserAddress)) {
            enqueueAction(new Runnable() {
                @Override
                public void run() {
                    _mActivity.onBackPressed();
                }
            });
        }
        // An empty or null label text leaves the layout's own tvAddress text in place.
        if (!TextUtils.isEmpty(mUserAddressSingle)) {
            tvAddress.setText(mUserAddressSingle);
        }
        tvTitle.setText(mUserAddress);
        // The watcher gets the limit 140 and the handler below, which receives its messages.
        editUserAddress.addTextChangedListener(new MaxLengthWatcher(140, editUserAddress, handler));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_resume_singl_ine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            // Only messages with what 2 update the counter; for a 12-character input it shows
            // "12/50".
            if (message.what==2){
                if (editUserAddress.length() <= 140){
                   tvNumber.setText( editUserAddress.length() + "/50");
                }
            }
        }
    };
    @OnClick({R.id.img_user_resume_colose, R.id.img_user_resume_save})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_user_resume_colose:
                // The close tap is ignored while CommonUtil.isFastDoubleClick reports a rapid
                // repeat.
                if (!CommonUtil.isFastDoubleClick())
                    _mActivity.onBackPressed();
                break;
            case R.id.img_user_resume_save:

                // The keyboard is hidden first so it does not stay open after the screen is left.
                hideSoftInput();
                // All spaces are removed, not just leading and trailing ones: " a b " becomes
                // "ab", and input of only spaces becomes empty and gets the toast.
                String string = editUserAddress.getText().toString().replace(" ", "");
                if (TextUtils.isEmpty(string)) {


                    Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.input_dateil_address), Toast.LENGTH_SHORT);
                    toast.show();
                    VdsAgent.showToast(toast);
                } else {
                    // Carriage returns and newlines are stripped as well, so the saved text is a
                    // single line.
                    String userHJAddress = string.replaceAll("\\r", "").replaceAll("\\n", "");
                    ChangeUserResume changeUserResume   = new ChangeUserResume();
                    // The event's type code tells the subscriber which resume field this text
                    // belongs to, decided only by whether the title equals the user_hj_address
                    // string.
                    if (mUserAddress.equals(Res.getString(R.string.user_hj_address))){
                        changeUserResume.setmTytpe(4548);
                    }else {
                        changeUserResume.setmTytpe(451148);
                    }
                    changeUserResume.setUserHJAddress(userHJAddress);
                    // The event is posted before leaving, so subscribers receive the text even
                    // though this fragment is then popped.
                    EventBus.getDefault().post(changeUserResume);
                    _mActivity.onBackPressed();
                }
                break;
        }
    }
}
