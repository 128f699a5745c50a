/*
 * A dialog that shows the phone number, reads a code, and then logs in with the phone, code and
 * name from its arguments. show packs the name, phone and request code into the arguments, which
 * onCreateView reads back, so the dialog has to be created through show. On confirm, a host
 * activity that implements IPositiveButtonDialogListener is called with the request code before
 * the dialog closes and the login starts.
 */
package com.bm.recruit.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.avast.android.dialogs.iface.IPositiveButtonDialogListener;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.lce.BaseActivity;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.util.Res;

/**
 * Asks for the SMS code just sent to the phone and logs in with it, registering the given name.
 * The activity, when it listens for the positive button, hears the request code first.
 */
public class JayneHatDialogFragment extends DialogFragment {
    private static final String NAME = "name";
    private static final String PHONE = "phone";
    private static final String REQUEST_CODE = "request_code";

    /**
     * The dialog is added to the host's support fragment manager under a fixed tag.
     */
    public static void show(BaseActivity activity, String name, String phone, int requestCode) {
        JayneHatDialogFragment fragment = new JayneHatDialogFragment();
        Bundle args = new Bundle();
        args.putString(NAME, name);
        args.putString(PHONE, phone);
        args.putInt(REQUEST_CODE, requestCode);
        fragment.setArguments(args);
        fragment.show(activity.getSupportFragmentManager(), "JayneHatDialogFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_jayne_hat, container, false);
        // Final so the click handler reads the same bundle later; its values come only from show.
        final Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.tv_jayne_phone)).setText(args.getString(PHONE));
        final EditText edtCode = (EditText) view.findViewById(R.id.edt_jayne_code);
        view.findViewById(R.id.btn_jayne_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetched once before dismiss, so the same activity is used for the toast, the
                // listener call and the login.
                BaseActivity activity = (BaseActivity) getActivity();
                String code = edtCode.getText().toString().trim();
                // An empty code keeps the dialog open with a toast, and nothing is sent.
                if (TextUtils.isEmpty(code)) {
                    activity.ToastUtil(Res.getString(R.string.input_security_code));
                    return;
                }
                if (activity instanceof IPositiveButtonDialogListener) {
                    ((IPositiveButtonDialogListener) activity).onPositiveButtonClicked(args.getInt(REQUEST_CODE));
                }
                dismiss();
                // Unlike the code page, which passes null, this login carries the name along with
                // the phone and code.
                LoginWithThirdActivity.login(activity, args.getString(PHONE), code, args.getString(NAME), null, 0);
            }
        });
        return view;
    }
}
