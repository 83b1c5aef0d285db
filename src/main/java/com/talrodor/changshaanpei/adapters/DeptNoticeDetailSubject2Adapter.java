/*
 * Shows each question of a notice in a row with its serial number and subject, accuracy percentage
 * and participant count, and nests a vertical ExamAdapter list of its options. A question with a
 * non-empty quesAnswerS is shown read-only, with the saved pick and the standard answer
 * quesAnswerC marked. An unanswered question takes one pick through OnGetSubjectAnswerListener.
 * The handler locks the nested list and stores the pick on the shared QuestionsBean, so later
 * binds show the question as answered. It then inserts an AnswerLogEntity through the DAO session
 * and calls PostDataUtils to upload.
 */
package com.talrodor.changshaanpei.adapters;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.dao.AnswerLogEntity;
import com.talrodor.changshaanpei.entity.DeptNoticeEntity;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.PostDataUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 部门公告详情
 */

public class DeptNoticeDetailSubject2Adapter extends BaseQuickAdapter<DeptNoticeEntity.QuestionsBean, BaseViewHolder> {

    public DeptNoticeDetailSubject2Adapter(int layoutResId, List<DeptNoticeEntity.QuestionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DeptNoticeEntity.QuestionsBean item) {

        // The title is serial number, dot, then subject, and accuracy gets a percent sign
        // appended, so an accuracy of 80 shows as 80%.
        helper.setText(R.id.test_title, item.serialno +". "+item.quesSubject);
        helper.setText(R.id.rate, "正确率："+ item.accuracy +"%");
        helper.setText(R.id.number, "参与人数："+ item.participate);

        // Only the last row hides the line view. Both branches set it, because a recycled holder
        // keeps the visibility from its previous item.
        if(helper.getLayoutPosition() == mData.size() - 1){
            helper.setGone(R.id.line, false);
        }else{
            helper.setGone(R.id.line, true);
        }

        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // A new layout manager and ExamAdapter are built on every bind, so the nested list never
        // keeps options from the item a recycled holder showed before.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));

        ExamAdapter adapter = null;
        List<String> quesOption = ExciseUtils.getOrderQuesOptionList(item.quesOption);
        List<ExamItemEntity> dataList = new ArrayList<>();
        for (int i = 0; i < quesOption.size(); i++) {
            dataList.add(new ExamItemEntity(quesOption.get(i)));
        }
        // A non-empty quesAnswerS is the only test for answered. The listener below writes that
        // same field, so the row takes this branch on its next bind.
        if(!TextUtils.isEmpty(item.quesAnswerS)){
            adapter = new ExamAdapter(R.layout.item_question, dataList);
            adapter.setDafaultAns(ExciseUtils.getSelectedPos(item.quesAnswerS));
            adapter.setStandardPos(ExciseUtils.getSelectedPos(item.quesAnswerC));
            adapter.setMcoExam(false);
            adapter.setListener(null);
        }else{
            adapter = new ExamAdapter(R.layout.item_question, dataList);
            adapter.setStandardPos(ExciseUtils.getSelectedPos(item.quesAnswerC));
            adapter.setMcoExam(true);
            adapter.setListener(new OnGetSubjectAnswerListener() {
                @Override
                public void onGetAnswer(int pos, int id) {

                }


                @Override
                public void onGetAnswer(int pos, int id, ExamAdapter adapter) {
                    // The adapter argument is the nested list that raised the event. Its listener
                    // is cleared and setMcoExam(false) is set before the log is built, the same
                    // setup the answered branch uses.
                    adapter.setListener(null);
                   adapter.setMcoExam(false);
                    // 这里判断回答正确与否
                    String selectedAns = ExciseUtils.getSelectedAns(pos);
                    // The pick is stored on the item and not only in the nested adapter, because
                    // convert rebuilds that adapter on every bind.
                    item.quesAnswerS =selectedAns;
                    adapter.setStandardPos(ExciseUtils.getSelectedPos(item.quesAnswerC));
                    adapter.setDafaultAns(ExciseUtils.getSelectedPos(item.quesAnswerS));
                    adapter.notifyDataSetChanged();


                    AnswerLogEntity entity = new AnswerLogEntity();
                    entity.memberId = LocalModle.getMemberId();
                    entity.classStuId = LocalModle.getdeptEmpId();
                    entity.businessQuesId = (item.answerId);
                    entity.quesId = (item.quesId);
                    entity.quesType = (item.quesType+"");
                    entity.quesOption = (item.quesOption);
                    entity.quesAnswerC = ((item.quesAnswerC));
                    entity.quesAnswerS = (item.quesAnswerS);
                    entity.serNo = (item.serialno);
                    entity.id = null;
                    // quesStatus is 1 when quesAnswerC equals the picked answer string exactly,
                    // and 2 otherwise.
                    if(item.quesAnswerC.equals(selectedAns)){
                        entity.quesStatus = 1;
                    }else{
                        entity.quesStatus = 2;
                    }
                    entity.source = 7;
                    entity.isUpodata = false;
                    entity.answerTime = (TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss"));
                    LogUtils.e("AnswerLogEntity", entity.toString());
                    // The record is inserted locally before PostDataUtils.postAnswerLogEntity is
                    // called.
                    App.getDaoSession().getAnswerLogEntityDao().insert(entity);// 记录答题信息
                    PostDataUtils.postAnswerLogEntity();// 上传答题信息
                }
            });
        }

        recyclerView.setAdapter(adapter);
    }



}
