/*
 * Shows one mock exam's rules and remaining attempts, and starts that exam. The presenter loads
 * the info when the screen is set up and again on every new intent. The result comes back through
 * onGetTestInfo, which caches the entity and fills the texts. Tapping start either opens a
 * recharge dialog or asks the presenter to start the exam. The presenter then replies through
 * onGetExamInfo, which opens the exercise screen with the cached duration and closes this screen.
 * The other buttons open the recharge and kung-fu screens.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.MockInfoContact;
import com.talrodor.changshaanpei.dialogFragment.ToRechangeDialog;
import com.talrodor.changshaanpei.entity.ExamInfoEntity;
import com.talrodor.changshaanpei.entity.MockInfoEntity;
import com.talrodor.changshaanpei.presenters.MockInfoPresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.List;

public class MockInfoActivity extends BaseActivity<MockInfoContact.presenter>
        implements MockInfoContact.view {

    @BindView(R.id.activity_testinfo_title)
    TextView mActivityTestinfoTitle;
    @BindView(R.id.activity_testinfo_detail)
    TextView mActivityTestinfoDetail;
    @BindView(R.id.activity_testinfo_detail_2)
    TextView activity_testinfo_detail_2;
    @BindView(R.id.activity_testinfo_detail_3)
    TextView activity_testinfo_detail_3;
    @BindView(R.id.start_test)
    TextView mStartTest;
    @BindView(R.id.left_time)
    TextView left_time;
    @BindView(R.id.recharge)
    TextView recharge;
    /**
     * Set only by onGetTestInfo. onGetExamInfo reads its examDuration, so it relies on the info
     * having loaded before the exam was started.
     */
    private MockInfoEntity infoEntity;
    /**
     * Loaded once in initViewAndData. It is applied to left_time only when a numeric count is
     * shown.
     */
    private Typeface typeFace;

    @Override
    public void initViewAndData() {
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/impact.ttf");
        BarUtils.setStatusBarColor(this,getResources().getColor(R.color.main_color), 0, true);
        // First load of the exam info. The texts stay as laid out until onGetTestInfo runs.
        getPresenter().getTestInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance fetches the info again instead of keeping the counts from its first
        // load.
        getPresenter().getTestInfo();
    }

    @Override
    public void onGetTestInfo(MockInfoEntity infoEntity) {
        this.infoEntity = infoEntity;

        mActivityTestinfoTitle.setText(infoEntity.examName);
        mActivityTestinfoDetail.setText(
                "总题数: " +
                        infoEntity.totalNum +
                        "个 " +"判断题: " +
                        infoEntity.judgeNumT +
                        "个 " +"每题" +
                        infoEntity.judgeMarkT +
                        "分 " +"单选题: " +
                        infoEntity.radioNumT +
                        "个 " +"每题" +
                        infoEntity.radioMarkT +
                        "分 " +"多选题: " +
                        infoEntity.multiselectNumT +
                        "个 " +"每题" +
                        infoEntity.multiselectMarkT +
                        "分");

        activity_testinfo_detail_2.setText("总分: " +
                infoEntity.totalScore +
                "分 " +
                "考试时长: " +
                (infoEntity.examDuration/60) +
                "分钟 ");

        activity_testinfo_detail_3.setText("及格分" + infoEntity.passScore + "分");

        // A negative surplusNum means unlimited: it shows 不限 at size 30 in unit 1 (dip). Zero or
        // more shows the digits in the Impact typeface. For example, 3 shows "3", and 0 shows "0",
        // which later blocks the start.
        if (infoEntity.surplusNum < 0){
            left_time.setTextSize(1,30);
            left_time.setText("不限");
        }else {
            left_time.setTypeface(typeFace);
            left_time.setText("" + infoEntity.surplusNum);
        }
    }

    /**
     * Shows the recharge prompt when no attempts are left. The dialog was just created and not yet
     * added, so getTag() gives null and the dialog is added untagged. commitAllowingStateLoss lets
     * the commit go ahead after state has been saved, where commit() would throw.
     */
    public void showDialog(){
        ToRechangeDialog dialog = ToRechangeDialog.newInstance("模考剩余次数为0，请充值");
        FragmentTransaction mFragTransaction = getFragmentManager().beginTransaction();
        mFragTransaction.add(dialog, dialog.getTag());
        mFragTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onGetExamInfo(List<ExamInfoEntity> list) {
        Intent intent = new Intent(this,MockExerciseActivity.class);

        // Passes the duration, the question list serialized as a JSON string, and the "startinfo"
        // type. finish() then takes this screen off the back stack.
        intent.putExtra("totalsec",infoEntity.examDuration);
        intent.putExtra("list", GsonUtil.parseTypeToString(list));
        intent.putExtra("type","startinfo");
        startActivity(intent);

        finish();
    }

    @Override
    public MockInfoContact.presenter initPresenter() {
        return new MockInfoPresenter (this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_testinfo;
    }

    @OnClick({R.id.get_free,R.id.start_test, R.id.recharge})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.start_test:
                // A displayed count of exactly 0 blocks the start, and nothing starts before the
                // info has loaded. A surplusNum of 0 shows
                // "0" and opens the recharge dialog. A surplusNum of -1 shows 不限 and starts the
                // exam.
                if ("0".equals(left_time.getText().toString().trim())){
                    showDialog();
                }else if (infoEntity != null) {
                    getPresenter().startExam(infoEntity.ruleId, infoEntity.memberExamId);
                }
                break;
            case R.id.recharge:
                // Opens the recharge selection screen, tagged with the "offline_rechange" source.
                Intent intent = new Intent(this,SelecRechangeActivity.class);
                intent.putExtra("from","offline_rechange");
                startActivity(intent);
                break;
            case R.id.get_free:
                // Does nothing until a local entity exists. Otherwise it passes its sumExamNum and
                // kungFuValue to the kung-fu screen.
                if (LocalModle.getLocalEntity() == null) return;
                Intent intent2 = new Intent(this, KungFuActivity.class);
                intent2.putExtra("count",LocalModle.getLocalEntity().sumExamNum);
                intent2.putExtra("percent",LocalModle.getLocalEntity().kungFuValue);
                startActivity(intent2);
                break;
        }
    }

}
