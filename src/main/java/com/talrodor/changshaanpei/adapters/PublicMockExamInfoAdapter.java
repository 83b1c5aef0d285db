/*
 * Lists mock exams, each with a 1-based index, name, remaining validity days and remaining
 * attempts, plus two buttons. The recharge button opens SelecRechangeActivity, carrying the exam's
 * qualification, job class, operation item, exam type and area codes. The start button shows a
 * MockExamInfoDialog built from the exam's counts, scores, duration and ids. Both handlers cast
 * mContext to PublicMockExamInfoActivity, so the adapter works only inside that activity.
 */
package com.talrodor.changshaanpei.adapters;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.dialogFragment.MockExamInfoDialog;
import com.talrodor.changshaanpei.entity.PublicMockExamInfoEntity;
import com.talrodor.changshaanpei.ui.activity.PublicMockExamInfoActivity;
import com.talrodor.changshaanpei.ui.activity.SelecRechangeActivity;

import java.util.List;

public class PublicMockExamInfoAdapter extends BaseQuickAdapter<PublicMockExamInfoEntity, BaseViewHolder> {

    public PublicMockExamInfoAdapter(int layoutResId, List<PublicMockExamInfoEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PublicMockExamInfoEntity item) {


        // Adapter positions start at 0, so the first row is numbered 1.
        helper.setText(R.id.number, String.valueOf(helper.getAdapterPosition()+1));
        helper.setText(R.id.title,item.examName);
        // A negative surplusDays is shown as unlimited, while zero and positive values show the
        // count; for example, 0 gives "0天". Attempts on the next line follow the same rule.
        helper.setText(R.id.deadtime,item.surplusDays < 0 ?
                "有效期: "+"不限" : "有效期: " + item.surplusDays + "天");
        helper.setText(R.id.left_count,item.surplusNum < 0 ? "剩余次数: " + "不限" : "剩余次数: " + item.surplusNum + "次");

        helper.getView(R.id.fast_recharge).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PublicMockExamInfoActivity activity = (PublicMockExamInfoActivity) mContext;
                Intent intent = new Intent(activity, SelecRechangeActivity.class);
                // Extras are keyed by plain strings, so the receiving screen must read the same
                // keys.
                intent.putExtra("from", "fast_recharge");
                intent.putExtra("qualTypeCode", item.qualTypeCode);
                intent.putExtra("jobClassCode", item.jobClassCode);
                intent.putExtra("operItemCode", item.operItemCode);
                intent.putExtra("examType", item.examType);
                intent.putExtra("areaCode", item.areaCode);
                activity.startActivity(intent);
            }
        });

        helper.getView(R.id.start_exam).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments are positional: the empty string and "public_exam_info" follow ruleId,
                // and their order must match newInstance's parameter list.
                MockExamInfoDialog dialog = MockExamInfoDialog.newInstance(
                        item.totalNum,
                        item.judgeNumT,
                        item.radioNumT,
                        item.multiselectNumT,
                        item.totalScore,
                        item.passScore,
                        item.examDuration,
                        item.memberExamId,
                        item.ruleId,
                        "",
                        "public_exam_info");
                PublicMockExamInfoActivity activity = (PublicMockExamInfoActivity) mContext;
                FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
                ft.add(dialog, dialog.getTag());
                // commitAllowingStateLoss shows the dialog even after the activity has saved its
                // state, but the transaction may then be lost when that state is restored.
                ft.commitAllowingStateLoss();
            }
        });
    }
}
