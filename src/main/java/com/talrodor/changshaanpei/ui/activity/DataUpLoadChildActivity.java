/*
 * Runs a one-document upload screen. The "from" intent extra picks the document kind, tested by
 * fourteen string predicates. initViewAndData reads the serialized extras, shows the saved image
 * or a placeholder, sets up the template panel through TemplateShow, and starts the submit button
 * disabled. Tapping an image opens PictureSelector; onActivityResult compresses the chosen picture
 * into the File field for the current kind and enables submit. Submit goes through commitPhoto to
 * one post method, which Base64-encodes the file into a PostDataPhotoEntity and sends it as JSON
 * through the presenter; the matching callback posts a PostDataEvent on EventBus and finishes the
 * activity.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.DataUpLoadChildActivityContact;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;
import com.talrodor.changshaanpei.entity.PostDataEvent;
import com.talrodor.changshaanpei.entity.PostDataPhotoEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.pictureSelector.GlideEngine;
import com.talrodor.changshaanpei.presenters.DataUpLoadChildPresenter;
import com.talrodor.changshaanpei.utils.DataUploadUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.ImgUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.Message_Dialog;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.talrodor.changshaanpei.viewmodle.ZoomImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.manager.PictureCacheManager;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the contract's view. Each post method reaches the presenter from initPresenter through
 * getPresenter, and the presenter answers through the onPost... callbacks near the end of the
 * class.
 */
public class DataUpLoadChildActivity extends BaseActivity<DataUpLoadChildActivityContact.presenter> implements DataUpLoadChildActivityContact.view {

    @BindView(R.id.toolbar_title)
    TextView mTitleName;
    /**
     * First or only image slot: shows the saved image or a placeholder, and a tap opens the picker
     * with request code 256.
     */
    @BindView(R.id.im_one)
    ImageView mImOneIv;
    /**
     * Second image slot. A tap opens the picker with request code 257, but only the card_data,
     * card_tezhong and zhuru___card_tezhong kinds keep the file picked here.
     */
    @BindView(R.id.im_two)
    ImageView mImTwoIv;
    @BindView(R.id.tv_guanxian)
    TextView mGuanxianTv;
    /**
     * Tip line. TemplateShow fills it from a string resource in the two application-form kinds,
     * and several kinds make it visible.
     */
    @BindView(R.id.tv_tishi)
    TextView mTv_tishi;
    /**
     * Download line that DataUploadUtils.initTongyi wires to the entity's kpiUrl; it is made
     * visible only in some kinds.
     */
    @BindView(R.id.tv_dowd)
    TextView mTv_dowd;
    /**
     * Submit button. Its clickability, text color and background change only through setClickable,
     * and initViewAndData may also hide it.
     */
    @BindView(R.id.tv_sure_commit)
    TextView mSureCommitTv;
    /**
     * Each File field from here on holds the Compressor output of the last good pick for one
     * document kind. Each stays null until such a pick, and the matching post method reads it on
     * submit.
     */
    private File mProofFile;
    private File mHealthFile;
    private File mEducationFile;
    private File mRuXueTongZhisShu;
    private File mXueYuanDengJiBiao;
    private File mXueXiXinDe;
    private File mSpecialWorkFaceFile;
    private File mSafelyFile;
    /**
     * Together with mSpecialWorkFaceFile, this back-side slot serves both card_tezhong and
     * zhuru___card_tezhong, so both kinds read and fill the same pair.
     */
    private File mSpecialWorkBackFile;
    private File mCardWorkFile;
    private File mOtherFile;
    private File mCardFaceFile;
    private File mCardBackFile;
    /**
     * Most recent compressed result, overwritten on every pick and then copied into the slot for
     * the current kind.
     */
    private File mCompressFile;
    /**
     * Shared by tezhong_shenqingbiao and card_zhufuanguan_shenqingbiao; both store the first-slot
     * pick here and both post methods read it.
     */
    private File mTezhongShenqingBiao;
    /**
     * From the "dataUploadEntity" extra. It supplies the title name, kpiUrl for the download link
     * and first template, and templateUrl for the other template images and the full-screen
     * dialog.
     */
    private DataUploadEntity dataUploadEntity;
    /**
     * From the "infoEntity" extra. Its image paths decide whether a saved image or a placeholder
     * drawable is shown, and whether the lock check applies.
     */
    private InfoPathEntity entity;
    /**
     * From the "status" extra; only initViewAndData reads its audit status, comparing it with 1
     * and 2.
     */
    private AuditStatusEntity mAuditStatusEntity;
    /**
     * Local user record; its trainStartDate feeds the day offset in initViewAndData.
     */
    private UserInfoEntity.UserBean userBean;

    @Override
    public DataUpLoadChildActivityContact.presenter initPresenter() {
        // Passes this view to the presenter so it can call the onPost... callbacks after an
        // upload.
        return new DataUpLoadChildPresenter(this);
    }

    /**
     * Each predicate below calls equals on its literal against the "from" extra, so a missing
     * extra gives false rather than an exception. One string can equal only one literal, so at
     * most one of the fourteen predicates is true, and the order of the if-chains does not change
     * which branch runs.
     */
    public boolean getTezhongShenqingBiao() {
        if (("tezhong_shenqingbiao").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getRuxueTongZhiShu() {
        if (("ruxue_tongzhishu").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The literal must match exactly, including its run of three underscores.
     */
    public boolean getZhuFuCardTezhong() {
        if (("zhuru___card_tezhong").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getXueYuanDengJiBiao() {
        if (("xueyuan_dengjibiao").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getXueXiXinDe() {
        if (("xuexi_xinde").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getProofData() {
        if (("proof_data").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardData() {
        if (("card_data").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardXueli() {
        if (("card_xueli").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardJianKang() {
        if (("card_jiankang").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardTeZhong() {
        if (("card_tezhong").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This kind shares TemplateShow handling, the mTezhongShenqingBiao slot and the
     * posTuploadReport upload with tezhong_shenqingbiao; only its placeholder, saved path and
     * empty-file toast differ.
     */
    public boolean getcardZhuFuanGuanShenqingbiao() {
        if (("card_zhufuanguan_shenqingbiao").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }


    public boolean getCardZhuan() {
        if (("card_zhuan").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardWork() {
        if (("card_work").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean getCardOther() {
        if (("card_other").equals(getIntent().getStringExtra("from"))) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void initViewAndData() {
        // Before any mode-specific work, fetch the user, compute the day offset and set the hint
        // text, because every branch below relies on day and on the three extras.
        useWhiteStatusBar();
        userBean = LocalModle.getLocalEntity();
        int day;
        // day is whatever TimeUtils.getOffsetDay2 returns for trainStartDate and today's date. The
        // only use is the sign test in each branch: a negative value, with a saved image and audit
        // status 1 or 2, hides submit.
        day = TimeUtils.getOffsetDay2(userBean.trainStartDate, TimeUtils.getNowYearMonthDay());
        SpannableString spannableStr = new SpannableString("*请确保光线充足，图片清晰");
        // The span covers index 0 to 1, so only the leading asterisk takes the blue color.
        // INCLUSIVE_EXCLUSIVE lets text inserted at index 0 take the color too.
        spannableStr.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_lanse368)), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mGuanxianTv.setText(spannableStr);
        // Both dataUploadEntity and entity are dereferenced without checks in the branches below,
        // so the launching screen must put all three serializable extras on the intent.
        mAuditStatusEntity = (AuditStatusEntity) getIntent().getSerializableExtra("status");
        dataUploadEntity = (DataUploadEntity) getIntent().getSerializableExtra("dataUploadEntity");
        // Builds the download line from kpiUrl and a label made of the entity name plus a
        // template-download suffix. The view is made visible only by the kinds that call
        // setVisibility on it.
        new DataUploadUtils(getActivity()).initTongyi(mTv_dowd, dataUploadEntity.getKpiUrl(), dataUploadEntity.getName() + ": 模版下载");
        entity = (InfoPathEntity) getIntent().getSerializableExtra("infoEntity");
        // Every branch follows one pattern. It fills the template panel, sets the title, loads the
        // saved path with Glide or shows the placeholder drawable when the path is empty, and then
        // runs the lock check.
        if (getCardData()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getIdFaceImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_shenfenzhen));
            } else {
                Glide.with(this).load(entity.getIdFaceImgPath()).into(mImOneIv);
            }
            if (TextUtils.isEmpty(entity.getIdBackImgPath())) {
                mImTwoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_guohui));
            } else {
                Glide.with(this).load(entity.getIdBackImgPath()).into(mImTwoIv);
            }
            // Lock check example: status 2, face path saved, back path empty, day -1. The OR test
            // passes, so submit is hidden and mImOneIv disabled; with day 0 submit is made visible
            // instead. mImTwoIv is never disabled here, so the back side can still be re-picked.
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getIdFaceImgPath()) || !TextUtils.isEmpty(entity.getIdBackImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getProofData()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getCertiHeadImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_zhengjian));
            } else {
                Glide.with(this).load(entity.getCertiHeadImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getCertiHeadImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardXueli()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getEducateImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_xueli));
            } else {
                Glide.with(this).load(entity.getEducateImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getEducateImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getTezhongShenqingBiao()) {
            // Besides the work done in TemplateShow, this branch shows the tip and the download
            // line directly, so both appear even if TemplateShow's visibility calls change.
            TemplateShow();
            mTv_tishi.setVisibility(View.VISIBLE);
            mTv_dowd.setVisibility(View.VISIBLE);
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getSpecialAbilityImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.tezhongshenqingbiao));
            } else {
                Glide.with(this).load(entity.getSpecialAbilityImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getSpecialAbilityImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getcardZhuFuanGuanShenqingbiao()) {
            // Like the previous branch, but reads the abilityImgPath saved path and uses its own
            // placeholder.
            TemplateShow();
            mTv_tishi.setVisibility(View.VISIBLE);
            mTv_dowd.setVisibility(View.VISIBLE);
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getAbilityImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.upload_anquanhegezheng));
            } else {
                Glide.with(this).load(entity.getAbilityImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getAbilityImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getRuxueTongZhiShu()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getAdmissionNoticeImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ruxuetongzhishu));
            } else {
                Glide.with(this).load(entity.getAdmissionNoticeImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getAdmissionNoticeImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getXueYuanDengJiBiao()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getStudyRegisterImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xueyuandengjibiao));
            } else {
                Glide.with(this).load(entity.getStudyRegisterImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getStudyRegisterImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getXueXiXinDe()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getStudyNotesImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.xuexixinde));
            } else {
                Glide.with(this).load(entity.getStudyNotesImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getStudyNotesImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardJianKang()) {
            // card_jiankang has no branch in TemplateShow, so the template panel keeps its layout
            // state; this branch only shows the tip and the download line itself.
            TemplateShow();
            mTv_tishi.setVisibility(View.VISIBLE);
            mTv_dowd.setVisibility(View.VISIBLE);
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getPromiseImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_jiankang));
            } else {
                Glide.with(this).load(entity.getPromiseImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getPromiseImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardTeZhong()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            // Two-image kind: the face and back saved paths feed the two slots on their own, and
            // the lock check passes when either is set.
            if (TextUtils.isEmpty(entity.getOperFaceImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_tezhong_zheng));
            } else {
                Glide.with(this).load(entity.getOperFaceImgPath()).into(mImOneIv);
            }
            if (TextUtils.isEmpty(entity.getOperBackImgPath())) {
                mImTwoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_tezhongfan));
            } else {
                Glide.with(this).load(entity.getOperBackImgPath()).into(mImTwoIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getOperFaceImgPath()) || !TextUtils.isEmpty(entity.getOperBackImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getZhuFuCardTezhong()) {
            // Reads the same two saved paths as card_tezhong but shows a different first
            // placeholder, and later fills the same two File slots.
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getOperFaceImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.upload_anquanhegezheng));
            } else {
                Glide.with(this).load(entity.getOperFaceImgPath()).into(mImOneIv);
            }
            if (TextUtils.isEmpty(entity.getOperBackImgPath())) {
                mImTwoIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_tezhongfan));
            } else {
                Glide.with(this).load(entity.getOperBackImgPath()).into(mImTwoIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getOperFaceImgPath()) || !TextUtils.isEmpty(entity.getOperBackImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardZhuan()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getSaftyImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_zhuan));
            } else {
                Glide.with(this).load(entity.getSaftyImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getSaftyImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                        mImOneIv.setEnabled(false);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardWork()) {
            // For card_work and card_other the lock check only hides submit; mImOneIv stays
            // enabled, so a new pick is still possible.
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getWorkingCertificateImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_work_zm));
            } else {
                Glide.with(this).load(entity.getWorkingCertificateImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getWorkingCertificateImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (getCardOther()) {
            TemplateShow();
            mTitleName.setText(dataUploadEntity.getName());
            if (TextUtils.isEmpty(entity.getOtherImgPath())) {
                mImOneIv.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.hunan_pic_other));
            } else {
                Glide.with(this).load(entity.getOtherImgPath()).into(mImOneIv);
            }
            if (mAuditStatusEntity.getAuditStatus() == 1 || mAuditStatusEntity.getAuditStatus() == 2) {
                if (!TextUtils.isEmpty(entity.getOtherImgPath())) {
                    if (day < 0) {
                        mSureCommitTv.setVisibility(View.GONE);
                    } else {
                        mSureCommitTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        // Runs after whichever branch ran, and also when no predicate matched. Submit therefore
        // starts grey and non-clickable even when visible, and only a good pick in
        // onActivityResult enables it.
        setClickable(false);
    }

    /**
     * Template panel views. TemplateShow fills the titles and images, or hides one row or the
     * whole panel depending on the kind.
     */
    @BindView(R.id.tv_card_title1)
    TextView mTv_card_title1;
    @BindView(R.id.tv_card_title2)
    TextView mTv_card_title2;

    @BindView(R.id.im_card_two1)
    ImageView mIm_card_two1;
    @BindView(R.id.im_card_two2)
    ImageView mIm_card_two2;

    @BindView(R.id.ll_template)
    LinearLayout mLl_template;
    @BindView(R.id.ll_template_one)
    LinearLayout mLl_template_one;
    @BindView(R.id.ll_template_two)
    LinearLayout mLl_template_two;

    /**
     * Sets up the template panel for the current kind. Every branch of initViewAndData calls it
     * first, so it runs once per screen. card_data and card_xueli use two templates, kpiUrl in the
     * first and templateUrl in the second. proof_data and the two application-form kinds use one.
     * Seven kinds hide the panel, and card_jiankang matches no branch.
     */
    private void TemplateShow() {
        if (getCardData()) {
            mTv_card_title1.setText("身份证正面（人像面）模版");
            mTv_card_title2.setText("身份证反面（国徽面）模版");
            Glide.with(this).load(dataUploadEntity.getKpiUrl()).into(mIm_card_two1);
            Glide.with(this).load(dataUploadEntity.getTemplateUrl()).into(mIm_card_two2);
        } else if (getProofData()) {
            mTv_card_title1.setText("寸照（免冠一寸照片）模版");
            Glide.with(this).load(dataUploadEntity.getKpiUrl()).into(mIm_card_two1);
            mLl_template_two.setVisibility(View.GONE);
        } else if (getCardXueli()) {
            mTv_card_title1.setText("毕业证模版");
            mTv_card_title2.setText("毕业证明模版");
            Glide.with(this).load(dataUploadEntity.getKpiUrl()).into(mIm_card_two1);
            Glide.with(this).load(dataUploadEntity.getTemplateUrl()).into(mIm_card_two2);
        } else if (getTezhongShenqingBiao()) {
            mTv_tishi.setText(getString(R.string.upload_tishi2));
            mTv_tishi.setVisibility(View.VISIBLE);
            mTv_dowd.setVisibility(View.VISIBLE);
            mTv_card_title1.setText(dataUploadEntity.getName());
            Glide.with(this).load(dataUploadEntity.getTemplateUrl()).into(mIm_card_two1);
            mLl_template_two.setVisibility(View.GONE);
        } else if (getRuxueTongZhiShu()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getXueYuanDengJiBiao()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getXueXiXinDe()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getCardTeZhong()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getCardZhuan()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getCardWork()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getCardOther()) {
            mLl_template.setVisibility(View.GONE);
        } else if (getcardZhuFuanGuanShenqingbiao()) {
            mTv_tishi.setText(getString(R.string.upload_tishi2));
            mTv_dowd.setVisibility(View.VISIBLE);
            mTv_tishi.setVisibility(View.VISIBLE);
            Glide.with(this).load(dataUploadEntity.getTemplateUrl()).into(mIm_card_two1);
            mLl_template_two.setVisibility(View.GONE);
        } else if (getZhuFuCardTezhong()) {
            mLl_template.setVisibility(View.GONE);
        }
    }


    //  第一个相机选择响应码
    final int PICK_ONE_REQUESTCODE = 256;
    // 第二个相机选择响应码
    final int PICK_TWO_REQUESTCODE = 257;
    // 选择图片路径
    String path;
    /**
     * Dialog from the latest dialogShow call. Each call replaces it, and a tap on its own image
     * dismisses it.
     */
    private Message_Dialog mMyDialog;

    /**
     * Single handler for the bound views. im_one and im_two differ only in the request code, which
     * onActivityResult uses to choose the preview slot and the File field.
     */
    @OnClick({R.id.toolbar_back, R.id.im_one, R.id.im_two, R.id.tv_sure_commit, R.id.im_card_two1, R.id.im_card_two2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.im_one:
                // Clears the picker cache, or asks for storage permission, before opening the
                // gallery. The gallery opens in either case, without waiting for the permission
                // answer.
                clearCache();
                openCamera(PICK_ONE_REQUESTCODE);
                break;
            case R.id.im_two:
                clearCache();
                openCamera(PICK_TWO_REQUESTCODE);
                break;
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.im_card_two1:
                // Only the two application-form kinds open the full-screen template; in other
                // kinds a tap on this image does nothing.
                if (getTezhongShenqingBiao()) {
                    dialogShow();
                } else if (getcardZhuFuanGuanShenqingbiao()) {
                    dialogShow();
                }
                break;
            case R.id.tv_sure_commit:
                // The student registration id comes from local storage at tap time and goes,
                // unchanged, to the chosen post method as stuRegistId.
                String stuRegistId = LocalModle.getClassStuID();
                commitPhoto(stuRegistId);
                break;
            default:
                break;
        }
    }

    /**
     * Shows templateUrl in a zoomable view inside a full-screen dialog. It is reached only from
     * the im_card_two1 tap in the two application-form kinds.
     */
    private void dialogShow() {
        View inflate = getLayoutInflater().inflate(R.layout.check_student_image, null);
        ZoomImageView zoomImageView = inflate.findViewById(R.id.zoom_image);
        Glide.with(this).load(dataUploadEntity.getTemplateUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(zoomImageView);
        // The dialog is built around the inflated layout with the DefaultDialog style; the window
        // attributes below size it after creation.
        mMyDialog = new Message_Dialog(this, 0, 0, inflate, R.style.DefaultDialog);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mMyDialog.getWindow().getAttributes();
        // Sets the window to the display width and height so the zoomable image fills the screen.
        layoutParams.width = defaultDisplay.getWidth();
        layoutParams.height = defaultDisplay.getHeight();
        mMyDialog.getWindow().setAttributes(layoutParams);
        mMyDialog.show();
        // Tapping the image is the way shown here to close the dialog.
        zoomImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared first so that a cancelled pick or empty data leaves path empty, and the whole
        // slot update below is skipped.
        path = null;
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Only the first item is read; openCamera limits selection to one image.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(0);
                    // Chooses the picker's output path. Cropped but not compressed gives the crop
                    // path; neither cropped nor compressed gives the original path; any compressed
                    // result gives the compress path. Example: a photo that was cropped and
                    // compressed takes the compress path.
                    if (media.isCut() && !media.isCompressed()) {
                        path = media.getCutPath();
                    } else if (!media.isCut() && !media.isCompressed()) {
                        path = media.getPath();
                    } else {
                        path = media.getCompressPath();
                    }
                }
            }
        }

        // path is set only by this result, so a cancelled pick leaves every slot as it was.
        if (!TextUtils.isEmpty(path)) {
            //压缩
            try {
                // The chosen file is compressed again by Compressor into a new File. On
                // IOException a retry toast is shown and the method returns before any preview,
                // slot or button changes.
                mCompressFile = new Compressor(this).compressToFile(new File(path));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("图片处理失败，请重新选择");
                return;
            }
            // Request code 256 (first image). The preview loads the picked path while the slot
            // stores the compressed file, so the two can differ in size and quality.
            if (requestCode == PICK_ONE_REQUESTCODE) {
                Glide.with(this).load(path).into(mImOneIv);
                if (getCardData()) {
                    mCardFaceFile = mCompressFile;
                    // Both arms enable submit, so one side is enough to submit; postCard also
                    // accepts a single side.
                    if (mCardBackFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                } else if (getProofData()) {
                    mProofFile = mCompressFile;
                    setClickable(true);
                } else if (getCardXueli()) {
                    mEducationFile = mCompressFile;
                    setClickable(true);
                } else if (getTezhongShenqingBiao()) {
                    mTezhongShenqingBiao = mCompressFile;
                    setClickable(true);
                } else if (getcardZhuFuanGuanShenqingbiao()) {
                    mTezhongShenqingBiao = mCompressFile;
                    setClickable(true);
                } else if (getXueYuanDengJiBiao()) {
                    mXueYuanDengJiBiao = mCompressFile;
                    setClickable(true);
                } else if (getRuxueTongZhiShu()) {
                    mRuXueTongZhisShu = mCompressFile;
                    setClickable(true);
                } else if (getXueXiXinDe()) {
                    mXueXiXinDe = mCompressFile;
                    setClickable(true);
                } else if (getCardJianKang()) {
                    mHealthFile = mCompressFile;
                    setClickable(true);
                } else if (getCardTeZhong()) {
                    mSpecialWorkFaceFile = mCompressFile;
                    if (mSpecialWorkBackFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                } else if (getZhuFuCardTezhong()) {
                    mSpecialWorkFaceFile = mCompressFile;
                    if (mSpecialWorkBackFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                } else if (getCardZhuan()) {
                    mSafelyFile = mCompressFile;
                    setClickable(true);
                } else if (getCardWork()) {
                    mCardWorkFile = mCompressFile;
                    setClickable(true);
                } else if (getCardOther()) {
                    mOtherFile = mCompressFile;
                    setClickable(true);
                }
            } else if (requestCode == PICK_TWO_REQUESTCODE) {
                Glide.with(this).load(path).into(mImTwoIv);
                if (getCardData()) {
                    mCardBackFile = mCompressFile;
                    if (mCardFaceFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                } else if (getCardTeZhong()) {
                    mSpecialWorkBackFile = mCompressFile;
                    if (mSpecialWorkFaceFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                } else if (getZhuFuCardTezhong()) {
                    mSpecialWorkBackFile = mCompressFile;
                    if (mSpecialWorkFaceFile == null) {
                        setClickable(true);
                    } else {
                        setClickable(true);
                    }
                }
            }
        }
    }

    /**
     * Runs before each picker launch. With storage permission it deletes PictureSelector's cached
     * files; without it, it requests the permission with request code 1.
     */
    private void clearCache() {
        if (PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureCacheManager.deleteAllCacheDirRefreshFile(getContext());
        } else {
            PermissionChecker.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    /**
     * Gates submission. A View whose clickable flag is false does not fire its click listener, so
     * commitPhoto only runs after this has been called with true. The text color and background
     * change with the flag.
     */
    private void setClickable(boolean isClickable) {
        mSureCommitTv.setClickable(isClickable);
        if (isClickable) {
            mSureCommitTv.setTextColor(ContextCompat.getColor(this, R.color.white));
            mSureCommitTv.setBackground(ContextCompat.getDrawable(this, R.drawable.ba_lanse));
        } else {
            mSureCommitTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            mSureCommitTv.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_no_clickable));
        }
    }

    /**
     * Sends the file picked for the current kind to its post method. The predicates are mutually
     * exclusive, so the order here does not matter, and an unknown kind does nothing.
     */
    private void commitPhoto(String stuRegistId) {
        if (getCardData()) {
            postCard(stuRegistId);
        } else if (getProofData()) {
            postProof(stuRegistId);
        } else if (getCardXueli()) {
            postEducation(stuRegistId);
        } else if (getTezhongShenqingBiao()) {
            postTezhongShenqingBiao(stuRegistId);
        } else if (getRuxueTongZhiShu()) {
            postRuxueTongZhiShu(stuRegistId);
        } else if (getXueYuanDengJiBiao()) {
            postXueYuanDengJiBiao(stuRegistId);
        } else if (getXueXiXinDe()) {
            postXueXiXinDe(stuRegistId);
        } else if (getCardJianKang()) {
            postHealth(stuRegistId);
        } else if (getCardTeZhong()) {
            postSpecialWork(stuRegistId);
        } else if (getCardZhuan()) {
            postSafely(stuRegistId);
        } else if (getCardWork()) {
            postCardWork(stuRegistId);
        } else if (getCardOther()) {
            postOther(stuRegistId);
        } else if (getcardZhuFuanGuanShenqingbiao()) {
            postTezhongShenqingBiao2(stuRegistId);
        } else if (getZhuFuCardTezhong()) {
            postSpecialWork2(stuRegistId);
        }
    }

    /**
     * Uploads the identity card sides; the presenter answers with onPostCardResult.
     */
    private void postCard(String stuRegistId) {
        // At least one side must be picked, otherwise a toast asks for the front or back photo and
        // nothing is sent.
        if (mCardFaceFile == null && mCardBackFile == null) {
            ToastUtils.show("请上传身份证正面照或者反面照");
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        // Encodes each side that exists and sets the missing one to null. Example: only the back
        // was picked, so the first field is null and the second holds the back image's Base64
        // text.
        if (mCardFaceFile != null && mCardBackFile != null) {
            entity.oneCardFilePath = ImgUtils.imageToBase64(mCardFaceFile.getAbsolutePath());
            entity.twoCardFilePath = ImgUtils.imageToBase64(mCardBackFile.getAbsolutePath());
        } else if (mCardFaceFile != null && mCardBackFile == null) {
            entity.oneCardFilePath = ImgUtils.imageToBase64(mCardFaceFile.getAbsolutePath());
            entity.twoCardFilePath = null;
        } else if (mCardBackFile != null && mCardFaceFile == null) {
            entity.oneCardFilePath = null;
            entity.twoCardFilePath = ImgUtils.imageToBase64(mCardBackFile.getAbsolutePath());
        }
        // Common tail of every post method: attach the registration id, serialize with GsonUtil,
        // log the JSON under "json", wrap it in a RequestBody with the UTF-8 JSON media type, and
        // hand it to the presenter.
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postCard(body);
    }


    /**
     * The guard checks the text of the file's absolute path; onActivityResult fills this field
     * only with Compressor output.
     */
    private void postProof(String stuRegistId) {
        if (TextUtils.isEmpty(mProofFile.getAbsolutePath())) {
            ToastUtils.show(R.string.proof_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        // Despite the field's name, it carries the Base64 image text that ImgUtils returns, not a
        // file path.
        entity.proofFilePath = ImgUtils.imageToBase64(mProofFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postProof(body);
    }

    private void postEducation(String stuRegistId) {
        if (TextUtils.isEmpty(mEducationFile.getAbsolutePath())) {
            ToastUtils.show(R.string.education_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.educationFilePath = ImgUtils.imageToBase64(mEducationFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postEducation(body);
    }

    /**
     * Sends the form image in the healthFilePath field to posTuploadReport; the answer comes
     * through onPostTuploadReport.
     */
    private void postTezhongShenqingBiao(String stuRegistId) {
        if (TextUtils.isEmpty(mTezhongShenqingBiao.getAbsolutePath())) {
            ToastUtils.show(R.string.tezhong_shenqingbiao);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.healthFilePath = ImgUtils.imageToBase64(mTezhongShenqingBiao.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().posTuploadReport(body);
    }

    /**
     * Same payload field and presenter call as postTezhongShenqingBiao, reading the same shared
     * slot; only the empty-file toast resource differs.
     */
    private void postTezhongShenqingBiao2(String stuRegistId) {
        if (TextUtils.isEmpty(mTezhongShenqingBiao.getAbsolutePath())) {
            ToastUtils.show(R.string.tezhong_shenqingbiao2);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.healthFilePath = ImgUtils.imageToBase64(mTezhongShenqingBiao.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().posTuploadReport(body);
    }

    /**
     * Sends the image in the admissionNotice field; the presenter answers with
     * onPostUploadAdmissionNotice.
     */
    private void postRuxueTongZhiShu(String stuRegistId) {
        if (TextUtils.isEmpty(mRuXueTongZhisShu.getAbsolutePath())) {
            ToastUtils.show(R.string.tezhong_ruxuetongzhishu);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.admissionNotice = ImgUtils.imageToBase64(mRuXueTongZhisShu.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postUploadAdmissionNotice(body);
    }

    /**
     * Sends the image in the studyNotes field; the presenter answers with onPostUploadStudyNotes.
     */
    private void postXueXiXinDe(String stuRegistId) {
        if (TextUtils.isEmpty(mXueXiXinDe.getAbsolutePath())) {
            ToastUtils.show(R.string.tezhong_xuexixinde);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.studyNotes = ImgUtils.imageToBase64(mXueXiXinDe.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postUploadStudyNotes(body);
    }

    /**
     * Uses the same healthFilePath field and posTuploadReport call as the two application-form
     * kinds, so its success also comes back through onPostTuploadReport.
     */
    private void postXueYuanDengJiBiao(String stuRegistId) {
        if (TextUtils.isEmpty(mXueYuanDengJiBiao.getAbsolutePath())) {
            ToastUtils.show(R.string.tezhong_xueyuandengjibiao);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.healthFilePath = ImgUtils.imageToBase64(mXueYuanDengJiBiao.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().posTuploadReport(body);
    }

    /**
     * Sends the image in healthFilePath through postHealth; the answer comes through
     * onPostHealthResult.
     */
    private void postHealth(String stuRegistId) {
        if (TextUtils.isEmpty(mHealthFile.getAbsolutePath())) {
            ToastUtils.show(R.string.health_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.healthFilePath = ImgUtils.imageToBase64(mHealthFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postHealth(body);
    }

    /**
     * With both sides picked, the first if fills both fields, and the second chain then matches
     * neither of its conditions, so both values stay. With only the face picked, the first if is
     * skipped and the second chain encodes the face and nulls the back.
     */
    private void postSpecialWork(String stuRegistId) {
        if (mSpecialWorkFaceFile == null && mSpecialWorkBackFile == null) {
            ToastUtils.show("请上传特种作业操作证正面照或者背面照");
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        if (mSpecialWorkFaceFile != null && mSpecialWorkBackFile != null) {
            entity.oneSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkFaceFile.getAbsolutePath());
            entity.twoSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkBackFile.getAbsolutePath());
        }
        if (mSpecialWorkFaceFile != null && mSpecialWorkBackFile == null) {
            entity.oneSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkFaceFile.getAbsolutePath());
            entity.twoSpecialWorkFilePath = null;
        } else if (mSpecialWorkBackFile != null && mSpecialWorkFaceFile == null) {
            entity.oneSpecialWorkFilePath = null;
            entity.twoSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkBackFile.getAbsolutePath());
        }
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postSpecialWork(body);
    }


    /**
     * Same slots, encoding and presenter call as postSpecialWork, so its success also comes back
     * through onPostSpecialWorkResult; only the empty-selection toast text differs.
     */
    private void postSpecialWork2(String stuRegistId) {
        if (mSpecialWorkFaceFile == null && mSpecialWorkBackFile == null) {
            ToastUtils.show("请上传安全合格证正面照或者背面照");
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        if (mSpecialWorkFaceFile != null && mSpecialWorkBackFile != null) {
            entity.oneSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkFaceFile.getAbsolutePath());
            entity.twoSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkBackFile.getAbsolutePath());
        }
        if (mSpecialWorkFaceFile != null && mSpecialWorkBackFile == null) {
            entity.oneSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkFaceFile.getAbsolutePath());
            entity.twoSpecialWorkFilePath = null;
        } else if (mSpecialWorkBackFile != null && mSpecialWorkFaceFile == null) {
            entity.oneSpecialWorkFilePath = null;
            entity.twoSpecialWorkFilePath = ImgUtils.imageToBase64(mSpecialWorkBackFile.getAbsolutePath());
        }
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postSpecialWork(body);
    }

    /**
     * Sends the image in safelyFilePath through postSafely; the answer comes through
     * onPostSafelyResult.
     */
    private void postSafely(String stuRegistId) {
        if (TextUtils.isEmpty(mSafelyFile.getAbsolutePath())) {
            ToastUtils.show(R.string.safely_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.safelyFilePath = ImgUtils.imageToBase64(mSafelyFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postSafely(body);
    }

    /**
     * Sends the image in workingCertificateImgPath through postWork; the answer comes through
     * onPostWorkResult.
     */
    private void postCardWork(String stuRegistId) {
        if (TextUtils.isEmpty(mCardWorkFile.getAbsolutePath())) {
            ToastUtils.show(R.string.work_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.workingCertificateImgPath = ImgUtils.imageToBase64(mCardWorkFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postWork(body);
    }

    /**
     * Sends the image in otherFilePath through postOther; the answer comes through
     * onPostOtherResult.
     */
    private void postOther(String stuRegistId) {
        if (TextUtils.isEmpty(mOtherFile.getAbsolutePath())) {
            ToastUtils.show(R.string.other_null);
            return;
        }
        PostDataPhotoEntity entity = new PostDataPhotoEntity();
        entity.otherFilePath = ImgUtils.imageToBase64(mOtherFile.getAbsolutePath());
        entity.stuRegistId = stuRegistId;
        String json = GsonUtil.parseTypeToString(entity);
        LogUtils.e("json", json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getPresenter().postOther(body);
    }

    /**
     * Each callback below builds a fresh PostDataEvent, sets the one flag for its upload, posts it
     * on the default EventBus for any registered subscriber, and then finishes this activity.
     */
    @Override
    public void onPostProofResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataProof = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostCardResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataCard = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostEducationResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataEducation = true;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Shared success path for postTezhongShenqingBiao, postTezhongShenqingBiao2 and
     * postXueYuanDengJiBiao, which all call posTuploadReport.
     */
    @Override
    public void onPostTuploadReport() {
        PostDataEvent event = new PostDataEvent();
        event.isTuploadReport = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostUploadAdmissionNotice() {
        PostDataEvent event = new PostDataEvent();
        event.isUploadAdmissionNotice = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostUploadStudyNotes() {
        PostDataEvent event = new PostDataEvent();
        event.isUploadStudyNotes = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostHealthResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataHealth = true;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Shared success path for postSpecialWork and postSpecialWork2, which both call the
     * presenter's postSpecialWork.
     */
    @Override
    public void onPostSpecialWorkResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataSpecialWork = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostSafelyResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataSafely = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostWorkResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataWork = true;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onPostOtherResult() {
        PostDataEvent event = new PostDataEvent();
        event.isUpdataOther = true;
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 拍照
     */
    private void openCamera(int REQUESTCODE) {
        // Opens PictureSelector for one image, with a camera button, cropping, editing and the
        // selector's own compression, and delivers the result to onActivityResult with the given
        // request code (256 or 257). Because single mode returns directly, one tap on an image
        // ends the selection.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎
                .setPictureUIStyle(PictureSelectorUIStyle.ofNewStyle())
                .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofDefaultWindowAnimationStyle())
                .isWeChatStyle(true)// 是否开启微信图片选择风格
                .isUseCustomCamera(false)// 是否使用自定义相机
                .isPageStrategy(false)// 是否开启分页策略
                .setRecyclerAnimationMode(-1)// 列表动画效果
                .isWithVideoImage(true)// 图片和视频是否可以同选
                .setCustomCameraFeatures(259)// 配置自定义相机输出功能
                .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.app_color_blue))
                .maxSelectNum(1)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .isAndroidQTransform(true)// 是否需要处理Android Q 拷贝至应用沙盒的操作
                .isOriginalImageControl(false)// 是否开启原图功能
                .isDisplayOriginalSize(true)// 是否显示原图大小
                .isEditorImage(true)// 是否可以编辑
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(true)// 单选模式下是否直接返回
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setCameraImageFormat(".jpeg")// 拍照保存图片格式后缀
                .isEnableCrop(true)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .synOrAsy(false)// 同步false或异步true 压缩
                .hideBottomControls(false)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .isCropDragSmoothToCenter(true)// 裁剪框拖动时图片自动跟随居中
                .showCropFrame(true)// 是否显示裁剪矩形边框
                .showCropGrid(true)// 是否显示裁剪矩形网格
                .isOpenClickSound(true)// 是否开启点击声音
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(REQUESTCODE);// 结果回调onActivityResult code
    }

    /**
     * Layout that supplies every view bound with BindView above.
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_data_updata_chlid;
    }

    /**
     * Returns the activity itself. clearCache uses it for the permission check and cache deletion,
     * and openCamera uses it to resolve the capture loading color.
     */
    public Context getContext() {
        return this;
    }
}
