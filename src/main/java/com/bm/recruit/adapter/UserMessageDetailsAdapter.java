/*
 * Binds notice-centre entries to one timeline row layout in a RecyclerView. fillData first joins
 * the interview address parts and fills the title, content and time fields that every row has. It
 * then uses the notice's status string to choose which time, address, material and notice blocks
 * are shown and which labels they get. Last, the row's position sets the connector lines, title
 * colour and status icon, so the first row reads as the completed step. Rows are recycled, so each
 * branch sets the visibility of the views it relies on and does not leave them to the layout's
 * defaults.
 */
package com.bm.recruit.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.bingoogolapple.androidcommon.adapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.userresume.UserNoticeCenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.DateUtils;
import com.bm.recruit.util.Res;

public class UserMessageDetailsAdapter extends BGARecyclerViewAdapter<UserNoticeCenter> {

    /**
     * Passes no layout id to the base adapter. The row layout is named instead by the value that
     * getItemViewType returns.
     */
    public UserMessageDetailsAdapter(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {

        // Reports taps on the look-detail area to the adapter's item-child click listener. Every
        // status branch in fillData except "33" hides this area.
        helper.setItemChildClickListener(R.id.rl_look_detail);
    }

    @Override
    protected void fillData(final BGAViewHolderHelper helper, final int position, final UserNoticeCenter model) {
        // Joins province, city, district and street, turning each null or empty part into "" so
        // that no "null" text appears. For example, "Guangdong" + "" + "Tianhe" + "Road 1" gives
        // "GuangdongTianheRoad 1", with no separators. The result is empty only when all four
        // parts are empty, and the "12"/"21" branch then hides the address block.
        String interviewAddress = (TextUtils.isEmpty(model.getInterviewProvinceText()) ? "" : model.getInterviewProvinceText()) +
                (TextUtils.isEmpty(model.getInterviewCityText()) ? "" : model.getInterviewCityText()) +
                (TextUtils.isEmpty(model.getInterviewDistText()) ? "" : model.getInterviewDistText()) +
                (TextUtils.isEmpty(model.getInterviewAddress()) ? "" : model.getInterviewAddress());
        helper.setText(R.id.tv_title, model.getTitle());
        helper.setText(R.id.tv_content, model.getContent());
        // The formatted month-day time is still written, although the next line hides the view.
        helper.setText(R.id.tv_time, DateUtils.formatMilliseconds(model.getPublishTime_long(), "MM月dd日 HH:mm"));
        helper.setVisibility(R.id.tv_time, View.GONE); // 取消时间
        // Long.parseLong throws on a null or non-numeric publish time, so binding such a notice
        // fails here before any status branch runs.
        helper.setText(R.id.tv_status_time, CommonUtils.getStringByFormat(Long.parseLong(model.getPublishTime()), "yyyy-MM-dd HH:mm:ss"));
        // Written for every status. The "12"/"21" branch writes it again, and other branches only
        // hide or show its row.
        helper.setText(R.id.tv_interview_time, model.getInterviewTime());

        // The item layout depends on the OMS node status of the notice
        switch (model.getOmsNodeStatus()) {
            // Interview notices. The time and address rows appear only when they have content, and
            // the remark and look-detail views are hidden. tv_interview_cai carries the material
            // label, while the *_tip views carry the material and notice text. Each label/text
            // pair is shown only when its interview field is non-empty.
            case "12":
            case "21":
                helper.setVisibility(R.id.tv_remark, View.GONE);
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                if (TextUtils.isEmpty(interviewAddress)) {
                    helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                } else {
                    helper.setVisibility(R.id.ll_addresslayout, View.VISIBLE);
                }
                if (TextUtils.isEmpty(model.getInterviewTime())) {
                    helper.setVisibility(R.id.ll_timelayout, View.GONE);
                } else {
                    helper.setVisibility(R.id.ll_timelayout, View.VISIBLE);
                }
                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address, interviewAddress);
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_interview_time, model.getInterviewTime());
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai, "面试材料:");
                helper.setText(R.id.tv_interview_cai_tip, model.getInterviewMaterialCience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getInterviewNeedKnow());
                break;
            // Shows the remark only when it is non-empty, hides the time and address rows, and
            // sets the review header text. The material and notice pairs still follow the
            // interview fields.
            case "23":
            case "25":
                if (TextUtils.isEmpty(model.getRemark())) {
                    helper.setVisibility(R.id.tv_remark, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_remark, View.VISIBLE);
                    helper.setText(R.id.tv_remark, model.getRemark());
                }
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_resume_content_message, "面试点评");
                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai, "面试材料:");
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getInterviewMaterialCience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getInterviewNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai_tip, model.getInterviewMaterialCience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getInterviewNeedKnow());
                break;
            // Remark handling is the same as for "23"/"25", but every material and notice view is
            // hidden. No labels or header text are rewritten here.
            case "22":
                if (TextUtils.isEmpty(model.getRemark())) {
                    helper.setVisibility(R.id.tv_remark, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_remark, View.VISIBLE);
                    helper.setText(R.id.tv_remark, model.getRemark());
                }
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                break;
            // Has the same visibilities as "22", and also resets the time/address labels and the
            // review header text.
            case "28":
                if (TextUtils.isEmpty(model.getRemark())) {
                    helper.setVisibility(R.id.tv_remark, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_remark, View.VISIBLE);
                    helper.setText(R.id.tv_remark, model.getRemark());
                }
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setText(R.id.tv_interview_tip, "面试时间:");
                helper.setText(R.id.tv_interview_address_tip, "面试地址:");
                helper.setText(R.id.tv_resume_content_message, "面试点评");
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                break;
            // Switches the labels to entry wording. The material and notice pairs follow the entry
            // fields instead of the interview fields, and the time and address rows stay hidden.
            case "46":
            case "34":
                if (TextUtils.isEmpty(model.getRemark())) {
                    helper.setVisibility(R.id.tv_remark, View.GONE);
                } else {
                    helper.setVisibility(R.id.tv_remark, View.VISIBLE);
                    helper.setText(R.id.tv_remark, model.getRemark());
                }
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setText(R.id.tv_interview_tip, "入职时间:");
                helper.setText(R.id.tv_interview_address_tip, "入职地址:");
                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai, "入职材料:");
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai_tip, model.getEntryMaterialScience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getEntryNeedKnow());

                break;
            // The time row shows getInterviewTime under the entry-time label. The address row uses
            // getEntryAddress rather than the joined interview address. This branch leaves
            // rl_look_detail's visibility unchanged.
            case "33":
                helper.setVisibility(R.id.tv_remark, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, TextUtils.isEmpty(model.getInterviewTime()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.ll_addresslayout, TextUtils.isEmpty(model.getEntryAddress()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_tip, "入职时间:");
                helper.setText(R.id.tv_interview_address_tip, "入职地址:");
                helper.setText(R.id.tv_interview_address, model.getEntryAddress());
                helper.setText(R.id.tv_resume_content_message, "面试点评");
                helper.setVisibility(R.id.tv_interview_cai_tip, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_cai, TextUtils.isEmpty(model.getEntryMaterialScience()) ? View.GONE : View.VISIBLE);
                helper.setVisibility(R.id.tv_interview_zhuyi, TextUtils.isEmpty(model.getEntryNeedKnow()) ? View.GONE : View.VISIBLE);
                helper.setText(R.id.tv_interview_cai, "入职材料:");
                helper.setText(R.id.tv_interview_cai_tip, model.getEntryMaterialScience());
                helper.setText(R.id.tv_interview_zhuyi_tip, model.getEntryNeedKnow());
                break;

            // Hides every optional block, so only the common title, content and time fields set
            // above remain.
            case "41":
            case "44":
                helper.setVisibility(R.id.tv_remark, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi, View.GONE);
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                break;

            // For any other status, all optional blocks are hidden and the content text set above
            // is replaced by a fixed sign-up confirmation message.
            default:
                helper.setVisibility(R.id.tv_time, View.GONE);
                helper.setVisibility(R.id.tv_remark, View.GONE);
                helper.setVisibility(R.id.rl_look_detail, View.GONE);
                helper.setVisibility(R.id.ll_timelayout, View.GONE);
                helper.setVisibility(R.id.ll_addresslayout, View.GONE);
                helper.setVisibility(R.id.tv_interview_cai_tip, View.GONE);
                helper.setVisibility(R.id.tv_interview_zhuyi_tip, View.GONE);
                helper.setText(R.id.tv_content, "恭喜你报名成功！我们已经收到了你的报名信息，会尽快为你安排面试，请你耐心等待求职小姐姐的电话~~");
                break;

        }
        // Decorates the row as a step in a vertical timeline. With three items, row 0 has only the
        // lower line and the highlight colour, row 1 has both lines, and row 2 has only the upper
        // line. INVISIBLE keeps the line's space, so the icon stays in place. Position 0 is
        // checked first, so a one-item list takes this branch.
        if (position == 0) {
            helper.setVisibility(R.id.view_one, View.INVISIBLE);
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_24bbad));
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_have_complete);
            // With a single item there is nothing below, so the lower line is removed entirely
            // with GONE rather than made INVISIBLE.
            if (getData().size() == 1) {
                helper.setVisibility(R.id.view_two, View.GONE);
            } else {
                helper.setVisibility(R.id.view_two, View.VISIBLE);
            }
        } else if (position == getData().size() - 1) {
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_818d8d));
            helper.setVisibility(R.id.view_one, View.VISIBLE);
            helper.setVisibility(R.id.view_two, View.INVISIBLE);
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_no_complete);
        } else {
            helper.setVisibility(R.id.view_one, View.VISIBLE);
            helper.setVisibility(R.id.view_two, View.VISIBLE);
            helper.setTextColor(R.id.tv_title, Res.getColor(R.color.color_818d8d));
            helper.setImageResource(R.id.img_complter_status, R.mipmap.icon_no_complete);
        }

    }

    /**
     * Every position returns the same layout resource id, so all rows share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_mesage_invalie_interview_change1;
    }
}
