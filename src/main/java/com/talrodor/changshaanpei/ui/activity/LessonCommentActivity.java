/*
 * Runs a bottom-anchored, dialog-style screen where a learner rates a lesson with stars, ticks up
 * to eight tag boxes and optionally types a remark, then posts the result through the presenter.
 * initViewAndData sizes the window, hides the input area and asks the presenter for the per-rating
 * comment templates. The presenter answers through getLessionComments, which stores the list,
 * hooks the rating bar and installs the checkbox and keyboard listeners. Picking a star count
 * shows the inputs and relabels the eight boxes from that rating's rule list; the box listeners
 * add entries from that list to two parallel lists or remove them again. onViewClicked checks and
 * sends everything, and postLessionComments hands detailId back to the caller as RESULT_OK.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.LessonCommentContact;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.entity.LessonCommentEntity;
import com.talrodor.changshaanpei.presenters.LessonCommentsPresenter;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 课程评论
 */
public class LessonCommentActivity extends BaseActivity<LessonCommentContact.presenter> implements LessonCommentContact.view {

    @BindView(R.id.ratingbar)
    RatingBar mRatingbar;
    @BindView(R.id.edt_feedback)
    EditText mEdtFeedback;
    @BindView(R.id.submit)
    TextView mSubmit;
    @BindView(R.id.tv_comment) //默认显示的评论
            TextView mTvComment;

    /**
     * Eight fixed tag boxes: box N is tied to index N-1 of beanList, both by its listener in
     * initListener and by the relabelling in the rating listener.
     */
    @BindView(R.id.tv_1)
    CheckBox mTv1;
    @BindView(R.id.tv_2)
    CheckBox mTv2;
    @BindView(R.id.tv_3)
    CheckBox mTv3;
    @BindView(R.id.tv_4)
    CheckBox mTv4;
    @BindView(R.id.tv_5)
    CheckBox mTv5;
    @BindView(R.id.tv_6)
    CheckBox mTv6;
    @BindView(R.id.tv_7)
    CheckBox mTv7;
    @BindView(R.id.tv_8)
    CheckBox mTv8;
    /**
     * Star count chosen on the rating bar. The value -1 means nothing has been chosen yet, which
     * onViewClicked rejects before submitting; the rating listener uses the value minus one as an
     * index into list.
     */
    private int starCount = -1;

    /**
     * Templates from the presenter, one entry per star level, looked up as list.get(starCount -
     * 1), so entry 0 belongs to one star.
     */
    private List<LessonCommentEntity> list = new ArrayList<>();
    /**
     * Rules of the currently selected star level. The list is replaced on each rating change, and
     * the box listeners read it by index at the moment a box changes.
     */
    private List<LessonCommentEntity.ListDtoBean> beanList = new ArrayList<>();
    private LessonCommentEntity mLessonCommentEntity;
    /**
     * Extras from the launching intent. All three are sent with the comment, and detailId is also
     * put into the result.
     */
    private String coursePackId, chapterId, detailId;
    /**
     * Parallel lists holding the codes and names of the checked tags, in the order the boxes were
     * checked. getFeedbackString joins them for submitting, and a submit needs either an entry in
     * the name list or some typed text.
     */
    private List<String> evaluateCodeList = new ArrayList<>();
    private List<String> evaluateContentList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_lession_commnet;
    }

    @Override
    public LessonCommentContact.presenter initPresenter() {
        return new LessonCommentsPresenter(this);
    }

    @Override
    public void initViewAndData() {
        mSubmit.setVisibility(View.GONE);
        detailId = mIntent.getStringExtra("detailId");
        coursePackId = mIntent.getStringExtra("coursePackId");
        chapterId = mIntent.getStringExtra("chapterId");

        //设置对话框样式
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Dialog-style sizing: 85% of screen height, full width, anchored at the bottom with a
        // light dim. For example, a 2000 px tall screen gives a 1700 px window; keyBoardHide
        // restores these same values.
        params.height = (int) (DeviceUtils.getScreenHeightPixels(this) * 0.85);
        params.width = (int) (DeviceUtils.getScreenWidthPixels(this) * 1.0);
        params.dimAmount = 0.1f;
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setAttributes(params);

        // Starts at zero stars with the comment area hidden. The area appears only once the rating
        // listener fires, and that listener is attached after the presenter delivers the
        // templates.
        mRatingbar.setStar(0f);
        ll_comment.setVisibility(View.GONE);
        mEdtFeedback.setVisibility(View.GONE);
        mTvComment.setVisibility(View.GONE);
        // Asynchronous fetch. Its result arrives in getLessionComments, which also installs every
        // other listener.
        getPresenter().getLessionComments();

    }

    /**
     * Ties each box to one slot of beanList and resizes the window along with the soft keyboard.
     * It is called from getLessionComments, so the boxes do nothing before the templates arrive.
     */
    private void initListener() {

        // Checking adds the slot's code and name; unchecking removes one matching occurrence of
        // each. The slot is read from beanList at event time, so a box has to be unchecked before
        // beanList is replaced, and the rating listener does this.
        mTv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(0).ruleCode);
                    evaluateContentList.add(beanList.get(0).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(0).ruleCode);
                    evaluateContentList.remove(beanList.get(0).ruleName);
                }
            }
        });
        mTv2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(1).ruleCode);
                    evaluateContentList.add(beanList.get(1).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(1).ruleCode);
                    evaluateContentList.remove(beanList.get(1).ruleName);
                }
            }
        });
        mTv3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(2).ruleCode);
                    evaluateContentList.add(beanList.get(2).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(2).ruleCode);
                    evaluateContentList.remove(beanList.get(2).ruleName);
                }
            }
        });
        mTv4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(3).ruleCode);
                    evaluateContentList.add(beanList.get(3).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(3).ruleCode);
                    evaluateContentList.remove(beanList.get(3).ruleName);
                }
            }
        });
        mTv5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(4).ruleCode);
                    evaluateContentList.add(beanList.get(4).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(4).ruleCode);
                    evaluateContentList.remove(beanList.get(4).ruleName);
                }
            }
        });
        mTv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(5).ruleCode);
                    evaluateContentList.add(beanList.get(5).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(5).ruleCode);
                    evaluateContentList.remove(beanList.get(5).ruleName);
                }
            }
        });
        mTv7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(6).ruleCode);
                    evaluateContentList.add(beanList.get(6).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(6).ruleCode);
                    evaluateContentList.remove(beanList.get(6).ruleName);
                }
            }
        });
        mTv8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    evaluateCodeList.add(beanList.get(7).ruleCode);
                    evaluateContentList.add(beanList.get(7).ruleName);
                } else {
                    evaluateCodeList.remove(beanList.get(7).ruleCode);
                    evaluateContentList.remove(beanList.get(7).ruleName);
                }
            }
        });

        // While the keyboard is shown, the window grows to the full screen height so the input is
        // not covered. When the keyboard hides, the window returns to the 85% height and dim set
        // in initViewAndData.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                //输入框获焦后，对其他界面元素进行修改
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.height = (int) (DeviceUtils.getScreenHeightPixels(LessonCommentActivity.this) * 1.0);
                params.width = (int) (DeviceUtils.getScreenWidthPixels(LessonCommentActivity.this) * 1.0);
                getWindow().setAttributes(params);
                getWindow().setGravity(Gravity.BOTTOM);
            }

            @Override
            public void keyBoardHide(int height) {
                //输入框结束后，对其他界面元素进行修改
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.height = (int) (DeviceUtils.getScreenHeightPixels(LessonCommentActivity.this) * 0.85);
                params.width = (int) (DeviceUtils.getScreenWidthPixels(LessonCommentActivity.this) * 1.0);
                params.dimAmount = 0.1f;
                getWindow().setGravity(Gravity.BOTTOM);
                getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Presenter callback with one template per star level. It stores the list, then attaches the
     * rating listener and the box listeners.
     */
    @Override
    public void getLessionComments(List<LessonCommentEntity> list) {
        this.list = list;
        mRatingbar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float count) {
                // Every rating change shows the submit button and the input area, even when no
                // templates came back. With a null or empty list, only the star count is recorded.
                mSubmit.setVisibility(View.VISIBLE);
                // Truncates the float rating: for example, 3.0 becomes 3, which selects list entry
                // 2 below.
                starCount = (int) count;
                ll_comment.setVisibility(View.VISIBLE);
                mEdtFeedback.setVisibility(View.VISIBLE);
                mTvComment.setVisibility(View.VISIBLE);
                if (list == null || list.size() == 0) {
                    return;
                }
                mLessonCommentEntity = list.get(starCount - 1);
                mTvComment.setText(mLessonCommentEntity.superName);
                // Resets every tag before the new rating's rules come in. A box that was checked
                // fires its listener from initListener, which removes the code and name of that
                // slot in the old rating's beanList.
                mTv1.setChecked(false);
                mTv2.setChecked(false);
                mTv3.setChecked(false);
                mTv4.setChecked(false);
                mTv5.setChecked(false);
                mTv6.setChecked(false);
                mTv7.setChecked(false);
                mTv8.setChecked(false);
                // Box N takes the name of rule N-1, so the labels come only from the first eight
                // rules of the new list.
                beanList = mLessonCommentEntity.listDto;
                for (int i = 0; i < beanList.size(); i++) {
                    mTv1.setText(beanList.get(0).ruleName);
                    mTv2.setText(beanList.get(1).ruleName);
                    mTv3.setText(beanList.get(2).ruleName);
                    mTv4.setText(beanList.get(3).ruleName);
                    mTv5.setText(beanList.get(4).ruleName);
                    mTv6.setText(beanList.get(5).ruleName);
                    mTv7.setText(beanList.get(6).ruleName);
                    mTv8.setText(beanList.get(7).ruleName);
                }

            }
        });
        initListener();
    }

    /**
     * Presenter callback after a successful post. It sets the success flag, puts detailId into the
     * launching intent and returns it as RESULT_OK, then closes with the exit animation.
     */
    @Override
    public void postLessionComments(Integer it) {
        ToastUtils.show("感谢评价!");
        commentSuccess = true;
        Intent intent = getIntent();
        intent.putExtra("detailId", detailId);
        setResult(RESULT_OK, intent);
        finish();
        overridePendingTransition(0, R.anim.out);

    }

    /**
     * Set only by postLessionComments; onBackPressed reads it to decide whether to report
     * RESULT_OK.
     */
    private boolean commentSuccess;

    @OnClick({R.id.close_comment, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_comment: //关闭評論
                // Closes without setting a result.
                finish();
                overridePendingTransition(0, R.anim.out);
                break;
            case R.id.submit:
                // Two checks come before sending: a star level must be chosen, and there must be
                // either a ticked tag name or non-blank text.
                if (starCount == -1) {
                    ToastUtils.show("请选择评价星级!");
                    return;
                }
                if (TextUtils.isEmpty(mEdtFeedback.getText().toString().trim()) && evaluateContentList.size() == 0) {
                    ToastUtils.show("请选择标签或填写评论!");
                    return;
                }

                // Request body. classStuId falls back to an empty string when no local entity is
                // stored, and remark is either the trimmed text or an empty string.
                Map<String, Object> params = new HashMap<>();
                params.put("detailId", detailId);
                params.put("memberId", LocalModle.getMemberId());
                params.put("coursePackId", coursePackId);
                params.put("chapterId", chapterId);
                params.put("classStuId", LocalModle.getLocalEntity() == null ? "" : LocalModle.getLocalEntity().classStuId);
                params.put("starLevel", starCount);
                // Codes and names go as two separate joined strings, both in the order the boxes
                // were checked.
                params.put("evaluateCode", getFeedbackString(evaluateCodeList));
                params.put("evaluateContent", getFeedbackString(evaluateContentList));
                params.put("remark", TextUtils.isEmpty(mEdtFeedback.getText()) ? "" : mEdtFeedback.getText().toString().trim());

                getPresenter().postLessionXommnets(params);
                break;
        }
    }

    /**
     * Joins the entries with the four-character separator ~!!~ and then cuts off the trailing one.
     * For example, [a, b] builds a~!!~b~!!~ and returns a~!!~b; an empty list returns an empty
     * string.
     */
    private String getFeedbackString(List<String> list) {
        if (list.size() == 0)
            return "";
        String result = "";
        for (int i = 0; i < list.size(); i++) {
            result += list.get(i) + "~!!~";
        }
        result = result.substring(0, result.length() - 4);
        return result;
    }

    /**
     * Back works like the close button, except that it reports detailId with RESULT_OK once a
     * comment has been posted.
     */
    @Override
    public void onBackPressed() {
        if (commentSuccess) {
            Intent intent = getIntent();
            intent.putExtra("detailId", detailId);
            setResult(RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(0, R.anim.out);
    }

    /**
     * Bound in the same pass as the other views; ll_comment holds the tag boxes that appear with
     * the first rating.
     */
    @BindView(R.id.close_comment)
    ImageView close_comment;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
}
