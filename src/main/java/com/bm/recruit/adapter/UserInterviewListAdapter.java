/*
 * Binds interview records into rows through the BGA recycler adapter, setting position, company,
 * time and address text. The start time arrives as "yyyy-MM-dd HH:mm:ss" and is shown in a pattern
 * marked by year, month and day characters, without seconds. The formatted text and a same-day
 * flag are cached on the model, so later binds skip the parse.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserInterviewBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserInterviewListAdapter extends BGARecyclerViewAdapter<UserInterviewBean.InterviewInfo> {

    /**
     * SimpleDateFormat is not thread-safe; these instances are only safe because fillData runs on
     * the thread that binds the list.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    private final SimpleDateFormat sdf11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * "Today" is fixed when the adapter is built, so a list kept open past midnight still compares
     * against the earlier day.
     */
    private final Date currentDate = new Date();

    public UserInterviewListAdapter(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, UserInterviewBean.InterviewInfo model) {
        helper.setText(R.id.tv_position, model.demandName);
        helper.setText(R.id.tv_company, model.corpName);
        // An empty formatDate means the time was never formatted. A failed parse or a missing
        // start time shows a single space and leaves formatDate empty, so the next bind tries
        // again.
        if (TextUtils.isEmpty(model.formatDate)) {
            if (!TextUtils.isEmpty(model.interviewStartTime)) {
                try {
                    Date date = sdf11.parse(model.interviewStartTime);
                    String str = sdf.format(date);
                    helper.setText(R.id.tv_date_time, str);
                    model.formatDate = str;
                    // Compares the deprecated local-time year, month and day-of-month fields, so
                    // times on the same calendar day match whatever the hour. isCurrentDay is only
                    // computed on this first format.
                    if (date.getYear() == currentDate.getYear() && date.getMonth() == currentDate.getMonth()
                            && date.getDate() == currentDate.getDate()) {
                        model.isCurrentDay = true;
                    } else {
                        model.isCurrentDay = false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    helper.setText(R.id.tv_date_time, " ");
                }
            } else {
                helper.setText(R.id.tv_date_time, " ");
            }
        } else {
            helper.setText(R.id.tv_date_time, model.formatDate);
        }
        helper.setText(R.id.tv_address, model.interviewAdress);
    }
}
