/*
 * Launch screen that sends the user on to the advertisement, login-or-register or password-login
 * screen, or first shows the user agreement and privacy policy dialog. initViewAndData picks a
 * destination from stored flags and network availability. When neither hasReadpolicy nor
 * isFirstInstalled is true, it calls isXieyi instead, whose accept button runs a similar routing.
 * In this class the presenter from initPresenter is used only for getAD on that dialog path, and
 * the view callbacks here are empty.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.HomeActivityContact;
import com.talrodor.changshaanpei.dialogFragment.PrivacyPolicyDialog2;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;
import com.talrodor.changshaanpei.presenters.HomeActivityPresenter;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.NetworkUtil;

import java.util.List;

	public class IntroductionActivity extends BaseActivity<HomeActivityContact.p> implements HomeActivityContact.v {

		@BindView(R.id.vp)
		ViewPager mVp;

		private List<Fragment> mFragmentList;

		@Override
		protected void initViewAndData() {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			// When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task is being
			// brought back, so this screen closes instead of routing again.
			if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
				finish();
				return;
			}

			// Without network, the user goes to password login. With network, isFirstInstalled
			// true leads to the stored ad, or to login-or-register when no ad is saved. When it is
			// false, it is set to true on this pass and the user goes to login-or-register.
			if (LocalModle.hasReadpolicy() || LocalModle.isFirstInstalled()) {
				if (NetworkUtil.isNetworkAvailable()) {
					if (LocalModle.isFirstInstalled()) {
						AdvertisementEntity ad = LocalModle.getAD();
						if (ad == null) {
							startActivity(new Intent(this, LoginOrRegisterActivity.class));
							finish();
						} else {
							Intent intent = new Intent(this, AdvertisementActivity.class);
							intent.putExtra("data", GsonUtil.parseTypeToString(ad));
							startActivity(intent);
							finish();
						}
					} else {
						LocalModle.setFirstInstall(true);
						startActivity(new Intent(this, LoginOrRegisterActivity.class));
						finish();
					}
				} else {
					startActivity(new Intent(this, PasswordLoginActivity.class));
					finish();
				}
			} else {
				isXieyi();
			}

		}

		@Override
		public HomeActivityContact.p initPresenter() {
			return new HomeActivityPresenter(this);
		}

		@Override
		protected int getContentViewId() {
			return R.layout.activity_introduction;
		}

		@Override
		public void onGetAd(AdvertisementEntity entity) {

		}

		String title = "用户协议和隐私政策";
		String welcomeTitle = "欢迎您来到示例学堂！";
		private String content = "示例学堂是由示例信息科技有限公司（以下简称“我们”）开发、管理、运营的帮助培训机构和企业开展在线培训的平台。根据《常见类型移动互联网应用程序必要个人信息范围规定》，本App属于学习教育类，主要功能为网络课堂等服务，必要个人信息为：注册用户移动电话号码。请您在使用我们服务前仔细阅读《用户协议》及《隐私政策》。请您知悉，您同意隐私政策仅代表您已了解应用提供的功能，以及功能运行所需的必要个人信息，并不代表您已同意我们可以收集非必要个人信息，非必要个人信息会根据您使用过程中的授权情况单独征求您的同意。";
		PrivacyPolicyDialog2 dialog;

		public void isXieyi() {
			dialog = PrivacyPolicyDialog2.newInstance(title, welcomeTitle, content, "", "", "welcome", "");
			dialog.setOnClick(new PrivacyPolicyDialog2.CertificateCheckOnClick() {
				@Override
				public void onClickForRight() {
					// A device code is generated only if none is stored yet, so accepting again
					// keeps the first one.
					if (TextUtils.isEmpty(LocalModle.getNoSameCode())) {
						LocalModle.setNoSameCode(DeviceUtils.getNotSame());
					}

					Log.e(TAG, "onCreate: " + LocalModle.getNoSameCode());

					// Same routing as initViewAndData, except that an ad with no stored memberId
					// triggers the presenter's getAD and keeps this screen open. Also, no network
					// leads to login-or-register instead of password login.
					if (NetworkUtil.isNetworkAvailable()) {
						if (LocalModle.isFirstInstalled()) {
							AdvertisementEntity ad = LocalModle.getAD();
							if (ad == null) {
								startActivity(new Intent(IntroductionActivity.this, LoginOrRegisterActivity.class));
								finish();
							} else {
								if (TextUtils.isEmpty(LocalModle.getMemberId())) {
									getPresenter().getAD("", "");
								} else {
									Intent intent = new Intent(IntroductionActivity.this, AdvertisementActivity.class);
									intent.putExtra("data", GsonUtil.parseTypeToString(ad));
									startActivity(intent);
									finish();
								}
							}
						} else {
							LocalModle.setFirstInstall(true);
							startActivity(new Intent(IntroductionActivity.this, LoginOrRegisterActivity.class));
							finish();
						}
					} else {
						startActivity(new Intent(IntroductionActivity.this, LoginOrRegisterActivity.class));
						finish();
					}
				}

				@Override
				public void onClickForLeft() {
					// Declining only shows a toast; nothing navigates.
					Toast.makeText(IntroductionActivity.this, "请同意用户协议和隐私政策", Toast.LENGTH_LONG).show();
				}
			});
			// Adds the dialog through a platform fragment transaction; commitAllowingStateLoss
			// lets the commit run even after the activity state has been saved.
			FragmentTransaction f_tran = getFragmentManager().beginTransaction();
			f_tran.add(dialog, dialog.getTag());
			f_tran.commitAllowingStateLoss();

		}

		@Override
		public void onGetEveryDayQuestion(EveryDayQuestionEntity entity, int pager) {

		}

		@Override
		public void onUpdateApp(UpdateAppEntity entity) {

		}
	}
