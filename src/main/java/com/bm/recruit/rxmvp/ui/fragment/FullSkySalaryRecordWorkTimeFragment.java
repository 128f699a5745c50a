/*
 * Records a number of hours worked on one day and hands them to the presenter for saving. The day
 * starts as today, or as the millisecond time passed in the arguments, and a passed day cannot be
 * changed. onCreateView sends the close, date and save taps to onViewClicked. Those taps use the
 * calendar that onLazyInitView creates. Saving sends the shown date text and the typed hours as a
 * string map. refreshStatus shows the answer and, on success, posts SaveWorkTimeStatus and pops
 * the fragment.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.BasicRequestResult;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.FullSkySalaryRecordWorkTimeContract;
import com.bm.recruit.rxmvp.data.Intermediatekey.SaveWorkTimeStatus;
import com.bm.recruit.rxmvp.presenter.FullSkySalaryRecordWorkTimePresenter;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 记工时: the hours of one day; a record's date (millis) opens it for that day, "" for a new one.
 */
public class FullSkySalaryRecordWorkTimeFragment extends BaseMvpFragment<FullSkySalaryRecordWorkTimePresenter> implements FullSkySalaryRecordWorkTimeContract.View {
    /**
     * Argument key. Its value is a millisecond time as a decimal string, or empty or absent for a
     * new record.
     */
    private static final String RECORD_DATE = "recordDate";
    private TextView mTvTitle;
    private TextView mTvDate;
    private EditText mEdtHour;
    private Calendar calendar;
    /**
     * Set only when a date was passed in. It stops the date picker from opening, so an existing
     * record's day cannot move.
     */
    private boolean isEdit;

    /**
     * A null or empty recordDate gives a new record dated today. Any other value must parse as a
     * long, or onLazyInitView throws NumberFormatException.
     */
    public static FullSkySalaryRecordWorkTimeFragment newInstance(String recordDate) {
        Bundle args = new Bundle();
        args.putString(RECORD_DATE, recordDate);
        FullSkySalaryRecordWorkTimeFragment fragment = new FullSkySalaryRecordWorkTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fullskysalary_recordworktime;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(), so the views looked up here come from that
        // layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mTvDate = (TextView) view.findViewById(R.id.tv_date);
        mEdtHour = (EditText) view.findViewById(R.id.edt_hour);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        view.findViewById(R.id.fl_close).setOnClickListener(listener);
        mTvDate.setOnClickListener(listener);
        view.findViewById(R.id.btn_save).setOnClickListener(listener);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        mTvTitle.setText(Res.getString(R.string.ui_record_hours));
        // Calendar.getInstance() is the current moment in the default time zone, which is why a
        // new record defaults to today.
        calendar = Calendar.getInstance();
        String recordDate = getArguments() != null ? getArguments().getString(RECORD_DATE) : null;
        // An existing record keeps its day: saving again replaces that day's hours.
        if (!TextUtils.isEmpty(recordDate)) {
            calendar.setTimeInMillis(Long.parseLong(recordDate));
            isEdit = true;
        }
        // Save sends this formatted text, not the calendar, so the yyyy-MM-dd string shown here is
        // the date that is stored.
        mTvDate.setText(CommonUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy-MM-dd"));
    }

    public void onViewClicked(View view) {
        // Drops a second tap that comes too soon, so a double tap on save sends only one request.
        if (CommonUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
            case R.id.tv_date:
                if (!isEdit) {
                    new DatePickerDialog(_mActivity, new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker picker, int year, int month, int day) {
                            // DatePicker months are zero-based like Calendar.MONTH, so they pass
                            // straight through. The calendar keeps its time of day, but only the
                            // formatted day is ever used.
                            calendar.set(year, month, day);
                            mTvDate.setText(CommonUtils.getStringByFormat(calendar.getTimeInMillis(), "yyyy-MM-dd"));
                        }
                    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                }
                break;
            case R.id.btn_save:
                // Trimming makes input of only spaces count as empty. The text is not checked as a
                // number here, so whatever remains is sent as the hours.
                String hour = mEdtHour.getText().toString().trim();
                if (TextUtils.isEmpty(hour)) {
                    ToastUtil(Res.getString(R.string.record_work_time_hint));
                    return;
                }
                Map<String, String> map = new HashMap<String, String>();
                map.put("clientId", ParamUtils.getClientId());
                map.put("token", AbSharedUtil.getString(_mActivity, "token"));
                map.put("date", mTvDate.getText().toString());
                map.put("hour", hour);
                // Every save from this screen sends type "1".
                map.put("type", "1");
                mPresenter.saveWorkTime(map);
                break;
        }
    }

    @Override
    protected FullSkySalaryRecordWorkTimePresenter getPresenter() {
        return new FullSkySalaryRecordWorkTimePresenter(_mActivity, this);
    }

    @Override
    public void refreshStatus(BasicRequestResult result) {
        // Only the code "10000" takes the success branch. Any other code shows the server message,
        // or the stock failure text when that message is empty, and the fragment stays open so the
        // user can retry.
        if (TextUtils.equals(result.getCode(), "10000")) {
            ToastUtil(Res.getString(R.string.save_success));
            // Subscribers to SaveWorkTimeStatus learn that a save went through before this screen
            // leaves.
            EventBus.getDefault().post(new SaveWorkTimeStatus());
            pop();
        } else {
            ToastUtil(TextUtils.isEmpty(result.getMsg()) ? Res.getString(R.string.sava_failue) : result.getMsg());
        }
    }
}
