/*
 * Feeds a chatbot-style job conversation into a RecyclerView through the HFAdapter base, choosing
 * one of three row layouts from each AiRobotItemMessage's type: the user's sent answer, a robot
 * question with an answer list, or a job offer with one or two answer buttons. onBindViewHolderHF
 * fills the rows and wires the clicks. Choosing an answer passes it to the BPostAnswer callback,
 * then marks the message checked so later taps on it are ignored. The message list is shared with
 * the caller and grows through setData, and every change refreshes the whole list.
 */
package com.bm.recruit.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.AiRobotAnswer;
import com.bm.recruit.mvp.model.enties.AiRobotItemMessage;
import com.bm.recruit.mvp.recyclerview.HFAdapter;
import com.bm.recruit.mvp.view.StickyHeaderListView.library.TagAdapter;
import com.bm.recruit.mvp.view.activity.CircledoingActivity;
import com.bm.recruit.mvp.view.dropmenu.library.FlowTagLayout;
import com.bm.recruit.mvp.view.dropmenu.view.doubleGrid.DoubleGridView;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MyApplication;
import com.bm.recruit.util.UserUtils;
import com.bm.recruit.util.tagview.TagContainerLayout;
import com.bm.recruit.witgets.SelectableRoundedImageView;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class BestJobAdapter extends HFAdapter {
    /**
     * These are the row types returned by each message's getmType; onCreateViewHolderHF builds a
     * holder only for these three values.
     */
    private static final int MESSAGE_SEND = 0;
    private static final int MESSAGE_ROBOT = 1;
    private static final int JOB_APPLY = 2;
    private Context mContext;
    /**
     * An empty list made in the constructor; only creatData reads it.
     */
    private List<String> mData ;

    /**
     * This is the caller's list itself, not a copy: setData appends to it, and adapter positions
     * index it directly.
     */
    private List<AiRobotItemMessage> mMessageList;
    /**
     * Must be set through setmBPostAnswer before any answer is tapped, because the click handlers
     * call it directly.
     */
    private  BPostAnswer mBPostAnswer;

    public void setmBPostAnswer(BPostAnswer mBPostAnswer) {
        this.mBPostAnswer = mBPostAnswer;
    }

    /**
     * Keeps the given list by reference, so changes the caller makes to it appear after the next
     * notify.
     */
    public BestJobAdapter(Context context, List<AiRobotItemMessage> data) {
        this.mMessageList = data;
        this.mContext = context;
        mData = new ArrayList<>();
    }

    /**
     * Maps the view type to a layout and a holder: MESSAGE_SEND inflates the answer layout,
     * MESSAGE_ROBOT the first question layout and JOB_APPLY the job question layout. Each is
     * inflated with attachToRoot false, leaving it to the RecyclerView to attach.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolderHF(ViewGroup parent, final int viewType) {

        if (viewType == MESSAGE_SEND) {
            return new MessageSendViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_answer, parent, false));
        }
        if (viewType == MESSAGE_ROBOT) {
            return new MessgaeRobotViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_question_one, parent, false));
        }
        if (viewType == JOB_APPLY){
            return new MessageJobQuestionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_bestjob_quesition_job, parent, false));
        }

        return null;
    }

    /**
     * Fills a row from the message at the same position and picks the branch by the holder's
     * class, which onCreateViewHolderHF derived from that message's type. Because holders are
     * reused, each optional part is set explicitly to VISIBLE or GONE and the text is reset, so a
     * row does not keep state from a message it showed before.
     */
    @Override
    public void onBindViewHolderHF(RecyclerView.ViewHolder holder, final int position) {

        // Declared final so the click listeners created below capture this message, not whatever
        // the holder shows later.
        final AiRobotItemMessage aiRobotItemMessage = mMessageList.get(position);

        if (aiRobotItemMessage.getmAiRobotabswer()!= null){
            // Debug log of the answer count and position, written only when the answer list
            // exists.
            Log.d("userTYa",aiRobotItemMessage.getmAiRobotabswer().size() + "pos==" + position );
        }

        if (holder instanceof MessageSendViewHolder){
            MessageSendViewHolder messageSendViewHolder =(MessageSendViewHolder)holder;
            // The user's avatar path comes from shared preferences under the key USERIMGPATH; a
            // failed load shows the default avatar.
            Glide.with(mContext).
                    load(AbSharedUtil.getString(mContext,"USERIMGPATH")).
                    error(R.mipmap.icon_default_avatar).
                    into(messageSendViewHolder.mIvUserhead);
            // A sent row shows the option text of the first entry in getmSend, so such messages
            // need a non-empty send list.
            messageSendViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmSend().get(0).getOptionText());
        }else if (holder instanceof MessgaeRobotViewHolder){

            final MessgaeRobotViewHolder messgaeRobotViewHolder = (MessgaeRobotViewHolder)holder;
            // The job card needs both a question and its job info; otherwise the else branch hides
            // the card and its tags.
            if (aiRobotItemMessage.getmQuestion()!= null &&  aiRobotItemMessage.getmQuestion().getJobInfo() != null){
                messgaeRobotViewHolder.mLinJobdetail.setVisibility(View.VISIBLE);
                messgaeRobotViewHolder.mTvJobCompany.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getCompanyName());
                messgaeRobotViewHolder.mTvJobName.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getJobName());
                messgaeRobotViewHolder.mTvJobSalary.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getSalaryDesc());

                // Calls UserUtils.getWaparameter, then opens the job detail page in
                // CircledoingActivity with a URL built from the job's getId, the stored token, the
                // device id and the schedule id.
                messgaeRobotViewHolder.mLinJobdetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        UserUtils.getWaparameter(mContext);
                        CircledoingActivity.newIntance(mContext,
                                "https://app.jobs.example/app/zhaopin_" + aiRobotItemMessage.getmQuestion().getJobInfo().getId() +
                                        ".html?appSource=android&token="+AbSharedUtil.getString(mContext,"token")+
                                        "&client_id="+ UserUtils.getDeviceIds(mContext) +"&scheduleCode="+aiRobotItemMessage.getmQuestion().getJobInfo().getScheduleId(),"职位详情", "getJobDetails");
                    }
                });

                // Tags arrive as one comma-separated string, so "A,B,C" becomes the three tags A,
                // B and C; a null or empty string hides the tag container.
                if (!TextUtils.isEmpty(aiRobotItemMessage.getmQuestion().getJobInfo().getTags())){
                    messgaeRobotViewHolder.mLayout.setVisibility(View.VISIBLE);
                    String[] split = aiRobotItemMessage.getmQuestion().getJobInfo().getTags().split(",");
                    messgaeRobotViewHolder.mLayout.setTags(split);
                }else {
                    messgaeRobotViewHolder.mLayout.setVisibility(View.GONE);
                }

            }else {
                messgaeRobotViewHolder.mLinJobdetail.setVisibility(View.GONE);
                messgaeRobotViewHolder.mLayout.setVisibility(View.GONE);
            }

            // The question text is cleared when there is no question, so a reused row does not
            // keep an earlier message's text.
            if (aiRobotItemMessage.getmQuestion()!= null){
                messgaeRobotViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmQuestion().getContent());
            }else {
                messgaeRobotViewHolder.mTvChatcontent.setText("");
            }

            Glide.with(mContext).
                    load("").
                    error(R.mipmap.icon_robot_kf).
                    into(messgaeRobotViewHolder.mImgRobortAvart);


            // A fresh answer adapter and layout manager are installed on each bind, so the list
            // always reflects the current message's answers.
            if (aiRobotItemMessage.getmAiRobotabswer() != null && !aiRobotItemMessage.getmAiRobotabswer().isEmpty()){

                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                messgaeRobotViewHolder.mRvAnswer.setVisibility(View.VISIBLE);
                AIRoBotAnswerItemAdapter mAirRobotAIRoBotAnswerItemAdapter = null;
                if (aiRobotItemMessage.getmAiRobotabswer() != null && !aiRobotItemMessage.getmAiRobotabswer().isEmpty()){

                    // Six or more answers go into a three-column grid, so eight answers fill rows
                    // of 3, 3 and 2. Exactly two answers use a two-column grid, but only when the
                    // message has a job card. Any other count, or two answers without a job,
                    // becomes a single vertical list. The last int passed to
                    // AIRoBotAnswerItemAdapter is 1 for the grids and 0 for the list.
                    if (aiRobotItemMessage.getmAiRobotabswer().size() >= 6) {
                        GridLayoutManager mGridlayoutManager = new GridLayoutManager(mContext, 3);
                        messgaeRobotViewHolder.mRvAnswer.setLayoutManager(mGridlayoutManager);
                        mAirRobotAIRoBotAnswerItemAdapter = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(),1);
                        messgaeRobotViewHolder.mRvAnswer.setAdapter(mAirRobotAIRoBotAnswerItemAdapter);

                    }else if (aiRobotItemMessage.getmAiRobotabswer().size() == 2 && aiRobotItemMessage.getmQuestion() != null && aiRobotItemMessage.getmQuestion().getJobInfo() !=null){
                        GridLayoutManager mGridlayoutManager = new GridLayoutManager(mContext, 2);
                        messgaeRobotViewHolder.mRvAnswer.setLayoutManager(mGridlayoutManager);
                        mAirRobotAIRoBotAnswerItemAdapter = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(),1);
                        messgaeRobotViewHolder.mRvAnswer.setAdapter(mAirRobotAIRoBotAnswerItemAdapter);

                    }else {
                        mAirRobotAIRoBotAnswerItemAdapter = new AIRoBotAnswerItemAdapter(mContext, aiRobotItemMessage.getmAiRobotabswer(),0);
                        messgaeRobotViewHolder.mRvAnswer.setLayoutManager(layoutManager);
                        messgaeRobotViewHolder.mRvAnswer.setAdapter(mAirRobotAIRoBotAnswerItemAdapter);
                    }
                    mAirRobotAIRoBotAnswerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(HFAdapter parent, RecyclerView.ViewHolder vh, int pos) {
                            // Once a message is checked its answers no longer respond, so further
                            // taps on this message are ignored.
                            if (aiRobotItemMessage.isChekOn()){
                                return;
                            }
                            // Robot list answers carry no job id, so the first argument is left
                            // empty; the others are the tapped option's text, its question's id
                            // and the option's own id.
                            mBPostAnswer.bPostAnswer("",aiRobotItemMessage.getmAiRobotabswer().get(pos).getOptionText(), aiRobotItemMessage.getmAiRobotabswer().get(pos).getQuestion().getId(), aiRobotItemMessage.getmAiRobotabswer().get(pos).getId(), true);
                            // Marking the message after the post and then refreshing all rows
                            // makes every later tap on it return early.
                            setCheck(aiRobotItemMessage);
                        }
                    });
                }
            }else {
                // With no answers the nested list is hidden, and any adapter from an earlier bind
                // stays attached but out of sight.
                messgaeRobotViewHolder.mRvAnswer.setVisibility(View.GONE);
            }

        }
        else if (holder instanceof MessageJobQuestionViewHolder){
            final MessageJobQuestionViewHolder messageJobQuestionViewHolder =(MessageJobQuestionViewHolder)holder;
            // Same job card rule as the robot row: both the question and its job info are needed,
            // and the tags are split on commas.
            if (aiRobotItemMessage.getmQuestion()!= null && aiRobotItemMessage.getmQuestion().getJobInfo() != null){
                messageJobQuestionViewHolder.mLinJobDetail.setVisibility(View.VISIBLE);
                messageJobQuestionViewHolder.mTvJobCompany.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getCompanyName());
                messageJobQuestionViewHolder.mTvJobName.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getJobName());
                messageJobQuestionViewHolder.mTvJobSalary.setText(aiRobotItemMessage.getmQuestion().getJobInfo().getSalaryDesc());

                if (!TextUtils.isEmpty(aiRobotItemMessage.getmQuestion().getJobInfo().getTags())){
                    messageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.VISIBLE);
                    String[] split = aiRobotItemMessage.getmQuestion().getJobInfo().getTags().split(",");
                    messageJobQuestionViewHolder.mTagcontainerLayout.setTags(split);
                }else {
                    messageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.GONE);
                }

            }else {
                messageJobQuestionViewHolder.mLinJobDetail.setVisibility(View.GONE);
                messageJobQuestionViewHolder.mTagcontainerLayout.setVisibility(View.GONE);
            }

            // Set on every bind so the listener always captures the current message; unlike the
            // robot row, it puts getYlJobId in the URL and passes an empty title.
            messageJobQuestionViewHolder.mLinJobDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    UserUtils.getWaparameter(mContext);
                    CircledoingActivity.newIntance(mContext,
                            "https://app.jobs.example/app/zhaopin_" + aiRobotItemMessage.getmQuestion().getJobInfo().getYlJobId() +
                                    ".html?appSource=android&token="+AbSharedUtil.getString(mContext,"token")+
                                    "&client_id="+ UserUtils.getDeviceIds(mContext) +"&scheduleCode="+aiRobotItemMessage.getmQuestion().getJobInfo().getScheduleId(),"", "getJobDetails");
                }
            });

            // Like the robot row, the content is cleared when the question is null.
            if (aiRobotItemMessage.getmQuestion()!= null){
                messageJobQuestionViewHolder.mTvChatcontent.setText(aiRobotItemMessage.getmQuestion().getContent());
            }else {
                messageJobQuestionViewHolder.mTvChatcontent.setText("");
            }
            Glide.with(mContext).
                    load("").
                    error(R.mipmap.icon_robot_kf).
                    into(messageJobQuestionViewHolder.mImgRobortAvart);

            // With no answers both buttons are hidden; the second view shows only with two or more.
            if (aiRobotItemMessage.getmAiRobotabswer() == null || aiRobotItemMessage.getmAiRobotabswer().isEmpty()){
                messageJobQuestionViewHolder.mBtnSignup.setVisibility(View.GONE);
                messageJobQuestionViewHolder.mTvOtherAnswer.setVisibility(View.GONE);
            }else {
                messageJobQuestionViewHolder.mBtnSignup.setVisibility(View.VISIBLE);
                messageJobQuestionViewHolder.mTvOtherAnswer.setVisibility(aiRobotItemMessage.getmAiRobotabswer().size() > 1 ? View.VISIBLE : View.GONE);

                // Size 1 sets only the first text; larger lists show the first two answers.
                switch (aiRobotItemMessage.getmAiRobotabswer().size()){
                    case 1:
                        messageJobQuestionViewHolder.mBtnSignup.setText(aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText());
                        break;
                    default:
                        messageJobQuestionViewHolder.mBtnSignup.setText(aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText());
                        // A list of three answers shows only answers 0 and 1; this row has no view
                        // for the third.
                        messageJobQuestionViewHolder.mTvOtherAnswer.setText(aiRobotItemMessage.getmAiRobotabswer().get(1).getOptionText());
                        break;
                }
            }

            // The sign-up button always posts answer 0 and the second view posts answer 1, each
            // with the id from getYlJobId taken through getQuestion; both then mark the message
            // checked, as the robot list does.
            messageJobQuestionViewHolder.mBtnSignup.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (aiRobotItemMessage.isChekOn()){
                        return;
                    }
                    String ylJobIds = aiRobotItemMessage.getQuestion().getJobInfo().getYlJobId();
                    mBPostAnswer.bPostAnswer(ylJobIds,aiRobotItemMessage.getmAiRobotabswer().get(0).getOptionText(), aiRobotItemMessage.getmAiRobotabswer().get(0).getQuestion().getId(), aiRobotItemMessage.getmAiRobotabswer().get(0).getId(), true);
                    setCheck(aiRobotItemMessage);
                }
            });

            // Posts the second answer; it can only be tapped while the view is visible, which
            // takes at least two answers.
            messageJobQuestionViewHolder.mTvOtherAnswer.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (aiRobotItemMessage.isChekOn()){
                        return;
                    }
                    String ylJobIds = aiRobotItemMessage.getQuestion().getJobInfo().getYlJobId();
                    mBPostAnswer.bPostAnswer(ylJobIds,aiRobotItemMessage.getmAiRobotabswer().get(1).getOptionText(), aiRobotItemMessage.getmAiRobotabswer().get(1).getQuestion().getId(), aiRobotItemMessage.getmAiRobotabswer().get(1).getId(), true);
                    setCheck(aiRobotItemMessage);
                }
            });
        }
    }

    /**
     * Appends to the shared list, so rows already shown keep their positions; an empty list only
     * triggers a full refresh, and a null list makes addAll throw.
     */
    public void setData(List<AiRobotItemMessage> answerList){
        mMessageList.addAll(answerList);
        notifyDataSetChanged();
    }

    /**
     * Sets the checked flag that every answer click handler tests, then rebinds all rows through
     * notifyDataSetChanged.
     */
    private void setCheck(AiRobotItemMessage aiRobotItemMessage){
        aiRobotItemMessage.setChekOn(true);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCountHF() {
        return mMessageList.size();
    }

    /**
     * The stored type decides the holder class in onCreateViewHolderHF; for example, type 2 gives
     * a MessageJobQuestionViewHolder.
     */
    @Override
    public int getItemViewTypeHF(int position) {
        return mMessageList.get(position).getmType();
    }

    /**
     * Fills the given FlowTagLayout from mData. It sets MyApplication's number to 5, hands mData
     * to a new DoubleGridView, sets tag checked mode 2, attaches a TagAdapter built with 4, and
     * then adds mData to that adapter.
     */
    private void creatData(FlowTagLayout f){
        MyApplication.setmNumber(5);

        DoubleGridView doubleGridView = new DoubleGridView(mContext);
        doubleGridView.setTopGridData(mData);

        f.setTagCheckedMode(2);
        TagAdapter tagAdapter = new TagAdapter(mContext, 4);
        f.setAdapter(tagAdapter);
        tagAdapter.onlyAddAll(mData);
    }

    /**
     * Callback for a chosen answer: ylJobId is empty for robot list answers and holds the job's id
     * for job rows, and every call in this adapter passes true as the last flag.
     */
    public interface BPostAnswer{
        void bPostAnswer(String ylJobId, String optionContent, String questionId, String OptionId, boolean isAllChoose);
    }

    /**
     * Holder for the user's sent message; ButterKnife.bind in the constructor fills its fields
     * through the matching ViewBinder.
     */
    public class MessageSendViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        @Bind(R.id.timestamp)
        TextView mTimestamp;
        @Bind(R.id.iv_userhead)
        SelectableRoundedImageView mIvUserhead;

        public MessageSendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a robot question row: text, avatar, an optional job card with tags, and a nested
     * RecyclerView of answers.
     */
    public class MessgaeRobotViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.img_robort_avart)
        ImageView mImgRobortAvart;
        @Bind(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        @Bind(R.id.tv_job_name)
        TextView mTvJobName;
        @Bind(R.id.tv_job_company)
        TextView mTvJobCompany;
        @Bind(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @Bind(R.id.rv_answer)
        RecyclerView mRvAnswer;
        @Bind(R.id.lin_job_detail)
        LinearLayout mLinJobdetail;
        @Bind(R.id.tagcontainerLayout)
        TagContainerLayout mLayout;
        @Bind(R.id.ft_tag_dta)
        FlowTagLayout mFlTag;

        public MessgaeRobotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a job offer row, where the answers appear as the button mBtnSignup and the text
     * view mTvOtherAnswer rather than as a list.
     */
    public class MessageJobQuestionViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.img_robort_avart)
        ImageView mImgRobortAvart;
        @Bind(R.id.tv_chatcontent)
        TextView mTvChatcontent;
        @Bind(R.id.tagcontainerLayout)
        TagContainerLayout mTagcontainerLayout;
        @Bind(R.id.tv_job_name)
        TextView mTvJobName;
        @Bind(R.id.tv_job_salary)
        TextView mTvJobSalary;
        @Bind(R.id.tv_job_company)
        TextView mTvJobCompany;
        @Bind(R.id.ft_tag_dta)
        FlowTagLayout mTTagDta;
        @Bind(R.id.btn_signup)
        Button mBtnSignup;
        @Bind(R.id.lin_job_detail)
        LinearLayout mLinJobDetail;
        @Bind(R.id.tv_other_answer)
        TextView mTvOtherAnswer;

        public MessageJobQuestionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
