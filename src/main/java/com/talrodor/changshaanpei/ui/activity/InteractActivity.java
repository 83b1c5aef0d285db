/*
 * Shows one in-course interactive question passed as JSON in the "data" intent extra, records the
 * learner's single answer, and only then lets them return to the video. initViewAndData parses the
 * extra into mBean and fills the option list. The option adapter then calls onGetAnswer, which
 * writes an AnswerLogEntity, switches the adapter into a reveal state and shows the analysis
 * panel. The continue button sets result code 100, logs an InteractLogEntity and finishes. mBean
 * and selepos carry the state between these steps, and the back key does nothing, so the button is
 * the only way out.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.ExamAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.dao.AnswerLogEntity;
import com.talrodor.changshaanpei.dao.InteractLogEntity;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.entity.VideoListEntity;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.utils.AssetsUtils;
import com.talrodor.changshaanpei.utils.ExciseUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

	/**
	 * 课程的互动提问
	 */
	public class InteractActivity extends BaseActivityMvc implements OnGetSubjectAnswerListener {



		@BindView(R.id.test_title_type)
		TextView mTestTitleType;
		@BindView(R.id.test_title)
		TextView mTestTitle;
		@BindView(R.id.test_img)
		ImageView test_img;
		@BindView(R.id.recycle)
		RecyclerView mRecycle;
		@BindView(R.id.left)
		TextView mTime;

		/**
		 * Option rows shown by the adapter; cleared and refilled from mBean.quesOption each time
		 * initViewAndData runs.
		 */
		private List<ExamItemEntity> mData = new ArrayList<>();
		private Intent mIntent;
		/**
		 * The question parsed from the "data" extra; onGetAnswer writes the chosen answer into its
		 * quesAnswerS, which isAllDone and showAnlaysis then read.
		 */
		private VideoListEntity.ChaptersBean.SectionsBean.InteractsBean mBean;
		private ExamAdapter adapter;
		@BindView(R.id.tv1)
		TextView tv1;
		@BindView(R.id.tv2)
		TextView tv2;
		@BindView(R.id.tv3)
		TextView tv3;
		@BindView(R.id.tv4)
		TextView tv4;
		@BindView(R.id.tv5)
		TextView tv5;
		@BindView(R.id.tv6)
		TextView tv6;
		@BindView(R.id.tv_analyze)
		TextView tv_analyze;
		@BindView(R.id.report_error)
		TextView report_error;
		@BindView(R.id.next)
		TextView next;
		@BindView(R.id.last)
		TextView last;
		@BindView(R.id.re)
		RelativeLayout mRelaAnalysis;
		@BindView(R.id.next_right)
		TextView next_right;

		/**
		 * Both counters are set to 1 in initViewAndData because the screen holds a single
		 * question; currentNumber becomes the "1、" prefix of the title.
		 */
		private int totalNumber;
		private int currentNumber;
		public String stuHourDetailId;
		/**
		 * Chosen option position, or NO_SELECT_ANSWER until the adapter reports a choice; the
		 * continue button refuses to leave while it still holds that value.
		 */
		private int selepos = NO_SELECT_ANSWER;
		public static final int NO_SELECT_ANSWER = -2;
		private String questionId;

		@Override
		protected void onDestroy() {
			super.onDestroy();
		}

		/**
		 * Applies one of four preset font levels and saves the level. The title and tv1 sit one
		 * step above most texts, and tv6 sits three below; for example, level 2 gives title 17dip,
		 * body 16dip and tv6 13dip. Any other value leaves the sizes unchanged but is still saved.
		 * The adapter refresh rebinds the option rows after the new level is stored, and it is
		 * skipped while no adapter exists yet.
		 */
		public void changeTextSize(int textSize) {

			if (textSize == 1) {
				mTestTitleType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				mTestTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
			} else if (textSize == 2) {
				mTestTitleType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				mTestTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
				tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
				report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
			} else if (textSize == 3) {
				mTestTitleType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				mTestTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
				tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
				report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
			} else if (textSize == 4) {
				mTestTitleType.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				mTestTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
				tv1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 19);
				tv2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv3.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
				tv_analyze.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				report_error.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
			}

			LocalModle.setExerciseTextsize(textSize);

			if (adapter != null) {
				adapter.notifyDataSetChanged();
			}
		}

		@Override
		protected void initViewAndData() {
			LogUtils.e("data", getIntent().getStringExtra("data"));
			// Runs before the adapter is created, so only the bound labels are resized here; the
			// null check in changeTextSize covers this call.
			changeTextSize(LocalModle.getExerciseTextsize());
			mIntent = getIntent();
			stuHourDetailId = mIntent.getStringExtra("stuHourDetailId");
			mBean = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), VideoListEntity.ChaptersBean.SectionsBean.InteractsBean.class);
			totalNumber = 1;
			// questionId is kept separately because the error-report and interaction-log paths use
			// it after answering.
			questionId = mBean.quesId;
			next_right.setText("继续观看");
			currentNumber = 1;
			// The analysis panel and paging buttons stay hidden until an answer is given; paging
			// is never shown, because there is only one question.
			hideAnlaysis();
			next.setVisibility(View.GONE);
			last.setVisibility(View.GONE);

			// Prefixes the number, for example "1、" followed by the subject, and passes quesType
			// along to ExciseUtils.getSpanString.
			mTestTitle.setText(ExciseUtils.getSpanString(currentNumber + "、" + mBean.quesSubject, mBean.quesType));
			// The picture is optional; when one is named, it is read from the app's assets.
			if (TextUtils.isEmpty(mBean.quesPicture)) {
				test_img.setVisibility(View.GONE);
			} else {
				test_img.setVisibility(View.VISIBLE);
				Bitmap bitMapFromAssets = AssetsUtils.getBitMapFromAssets(this, mBean.quesPicture);
				test_img.setImageBitmap(bitMapFromAssets);
			}
			mRecycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
			List<String> options = mBean.quesOption;
			// Cleared first so that a repeated call does not append the options twice.
			mData.clear();
			for (int i = 0; i < options.size(); i++) {
				ExamItemEntity itemEntity = new ExamItemEntity(options.get(i));
				mData.add(itemEntity);
			}
			// Passes this activity, which implements OnGetSubjectAnswerListener, to the adapter
			// along with the option rows.
			adapter = new ExamAdapter(R.layout.item_question, mData, InteractActivity.this);
			mRecycle.setAdapter(adapter);
		}

		/**
		 * 将毫秒数格式化为 "分:秒"，不足一分钟时只返回秒数
		 */
		public String getLeftTime(long millis) {
			// Computes whole minutes first, then the remaining seconds; for example, 125000 ms
			// gives minutes 2 and seconds 5, returned as "2:5" with no zero padding, while 45000
			// ms returns "45".
			int minutes = (int) (millis / 1000L / 60L);
			int seconds = (int) (millis - minutes * 60 * 1000) / 1000 % 60;
			if (minutes == 0) {
				return "" + seconds;
			}
			return minutes + ":" + seconds;
		}

		/**
		 * True once onGetAnswer has stored a selected answer in mBean.quesAnswerS.
		 */
		public boolean isAllDone() {
			return !TextUtils.isEmpty(mBean.quesAnswerS);
		}

		@Override
		protected int getContentViewId() {
			return R.layout.activity_interact;
		}

		/**
		 * This three-argument variant is left empty; this screen acts only on the two-argument
		 * callback.
		 */
		@Override
		public void onGetAnswer(int resultPos, int checkType, ExamAdapter adapter) {

		}

		/**
		 * 根据这一项显示答案和解析信息
		 */
		@Override
		public void onGetAnswer(int resultPos, int checkType) {
			// Stored before the type check, so any reported position unlocks the continue button,
			// even when checkType is not 0.
			this.selepos = resultPos;
			// Only checkType 0 logs the answer and reveals the result.
			if (checkType == 0) {
				AnswerLogEntity entity = new AnswerLogEntity();
				entity.classStuId = LocalModle.getClassStuID();
				entity.memberId = LocalModle.getMemberId();
				entity.businessQuesId = mBean.interactId;
				entity.quesId = mBean.quesId;
				entity.quesType = "" + mBean.quesType;
				// 选项以 "~!!~" 拼接保存
				String op = "";
				for (int i = 0; i < mBean.quesOption.size(); i++) {
					op += mBean.quesOption.get(i) + "~!!~";
				}
				// Drops the trailing four-character separator; for example, options A and B build
				// "A~!!~B~!!~", which is cut to "A~!!~B". This needs at least one option, because
				// an empty string cannot be cut by four.
				entity.quesOption = op.substring(0, op.length() - 4);
				entity.quesAnswerC = mBean.quesAnswerC;
				entity.quesAnswerS = ExciseUtils.getSelectedAns(resultPos);
				entity.id = null;
				// Status 1 marks a correct answer and 2 a wrong one, comparing the stored correct
				// answer string with the one ExciseUtils derives from the chosen position.
				if (entity.quesAnswerC.equals(entity.quesAnswerS)) {
					entity.quesStatus = 1;
				} else {
					entity.quesStatus = 2;
				}
				entity.source = 1;
				entity.isUpodata = false;
				entity.answerTime = TimeUtils.millis2String("yyyy-MM-dd HH:mm:ss");

				App.getDaoSession().getAnswerLogEntityDao().insert(entity);
				mBean.quesAnswerS = ExciseUtils.getSelectedAns(resultPos);
				// Clears the adapter's listener and turns off its exam and multiple-choice modes,
				// then marks the correct and chosen positions so the redraw shows both.
				adapter.setListener(null);
				adapter.setMcoExam(false);
				adapter.setMultiChance(false);
				adapter.setStandardPos(ExciseUtils.getSelectedPos(entity.quesAnswerC));
				adapter.setDafaultAns(ExciseUtils.getSelectedPos(entity.quesAnswerS));
				adapter.notifyDataSetChanged();

				// Builds the reveal from the same mBean, which now carries the chosen answer.
				showAnlaysis(mBean);
			}
		}

		/**
		 * The correct answer goes through ExciseUtils.getAns before display, while the chosen
		 * answer is shown as stored; the analysis title and body are hidden together when there is
		 * no analysis text.
		 */
		private void showAnlaysis(VideoListEntity.ChaptersBean.SectionsBean.InteractsBean interactsBean) {
			mRelaAnalysis.setVisibility(View.VISIBLE);
			tv3.setText(ExciseUtils.getAns(interactsBean.quesAnswerC));
			tv5.setText(interactsBean.quesAnswerS);
			if (TextUtils.isEmpty(interactsBean.quesAnalysis)) {
				tv6.setVisibility(View.GONE);
				tv_analyze.setVisibility(View.GONE);
			} else {
				tv6.setVisibility(View.VISIBLE);
				tv_analyze.setVisibility(View.VISIBLE);
				tv_analyze.setText(interactsBean.quesAnalysis);
			}
		}

		private void hideAnlaysis() {
			mRelaAnalysis.setVisibility(View.GONE);
		}

		/**
		 * An empty override that does not call super, so the back key does nothing and the
		 * continue button is the only exit.
		 */
		@Override
		public void onBackPressed() {

		}

		@OnClick({R.id.next_right, R.id.report_error})
		public void onViewClicked(View view) {
			switch (view.getId()) {
				case R.id.report_error:
					// Opens the error report for this question with its quesId; this screen is not
					// finished, so it stays open underneath.
					Intent intent = new Intent(this, ExaminationErrorReportActivity.class);
					intent.putExtra("quesId", questionId);
					startActivity(intent);
					break;
				case R.id.next_right:
					// Acts only while the button reads "继续观看", the text set in initViewAndData.
					if (next_right.getText().toString().equals("继续观看")) {
						// Leaving is refused until a choice has been reported.
						if (selepos == NO_SELECT_ANSWER) {
							ToastUtils.show("选择答案后才能返回!");
							return;
						}
						// Returns the original intent with result code 100, then stores an
						// interaction log row keyed by courseware, stuHourDetailId and question
						// before finishing.
						setResult(100, mIntent);
						App.getDaoSession().getInteractLogEntityDao().insert(new InteractLogEntity(null, mBean.coursewareId, stuHourDetailId, questionId));
						finish();
					}
					break;
			}
		}
	}
