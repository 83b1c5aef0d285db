/*
 * Binds each proof-document row of an upload list: convert sets the title and icon, then
 * setStatusForPath picks the row's upload-status label from the audit status held for the whole
 * list and from whether the stored image path for that document is filled. The audit entity is
 * fixed at construction, while the path entity can be swapped through updateInfoPathEntity, so
 * rows bound after a swap read the new paths. convert must assign up_proof_tv before calling
 * setStatusForPath, because the status method writes to that field rather than taking the view as
 * a parameter.
 */
package com.talrodor.changshaanpei.adapters;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.IsUpDataTv;
import com.talrodor.changshaanpei.entity.AuditStatusEntity;
import com.talrodor.changshaanpei.entity.DataUploadEntity;
import com.talrodor.changshaanpei.entity.InfoPathEntity;

import java.util.List;

/**
 * One adapter instance serves every row, so the per-row views held in fields are only meaningful
 * during a single convert call.
 */
public class DataUploadAdapter extends BaseQuickAdapter<DataUploadEntity, BaseViewHolder> {
    /**
     * Overwritten on every bind, so it refers to the row most recently bound, not to any fixed
     * row.
     */
    private ImageView proof_iv;
    /**
     * Its audit status decides which label a row with a filled path gets; there is no setter, so a
     * different status needs a new adapter.
     */
    private AuditStatusEntity mAuditStatusEntity;
    /**
     * Target of every setStatus call in setStatusForPath; convert sets it just before that call.
     */
    private IsUpDataTv up_proof_tv;
    /**
     * Source of the per-document image paths; a null or empty path means the document still needs
     * uploading.
     */
    private InfoPathEntity mInfoPathEntity;

    /**
     * Every row uses the single item_data_upload layout; the list and both entities are kept by
     * reference.
     */
    public DataUploadAdapter(List<DataUploadEntity> list, AuditStatusEntity auditStatusEntity, InfoPathEntity infoPathEntity) {
        super(R.layout.item_data_upload, list);
        mAuditStatusEntity = auditStatusEntity;
        mInfoPathEntity = infoPathEntity;
    }

    /**
     * Only replaces the reference, so rows already on screen keep their labels until the adapter
     * binds them again, for example after the caller calls notifyDataSetChanged.
     */
    public void updateInfoPathEntity(InfoPathEntity infoPathEntity) {
        mInfoPathEntity = infoPathEntity;
    }

    /**
     * Called by the base adapter each time a row is bound or rebound, so every view it touches
     * must be fully set here.
     */
    @Override
    protected void convert(BaseViewHolder holder, DataUploadEntity item) {
        proof_iv = holder.getView(R.id.proof_iv);
        up_proof_tv = holder.getView(R.id.up_proof_tv);
        holder.setText(R.id.proof_title_tv, item.getName());
        // Glide loads the icon URL asynchronously with a cross-fade, tied to mContext's lifecycle,
        // and a new load into the recycled ImageView replaces any earlier request on it.
        Glide.with(mContext)
                .load(item.getIconUrl())
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(proof_iv);
        // Must stay after up_proof_tv is assigned above, since setStatusForPath reads that field
        // instead of a parameter.
        setStatusForPath(item);
    }

    /**
     * Matches the row by its exact title text and, within the branch for the current audit status,
     * sets UPLOAD when that document's path is empty and the branch's own status otherwise.
     * Example: audit status 2 with a non-empty certificate-photo path gives REVIEW_PASS for the
     * "证件照" row, while the same row with an empty path gives UPLOAD in every branch. An audit
     * status outside 0 to 3, or a title that matches no branch, makes no setStatus call, so the
     * label keeps whatever it showed before.
     */
    private void setStatusForPath(DataUploadEntity item) {
        //设置图片上传状态
        switch (mAuditStatusEntity.getAuditStatus()) {
            // Audit status 1: a row whose document has a path shows REVIEWING.
            case 1:
                if (item.getName().equals("证件照")) {
                    // TextUtils.isEmpty is true for both null and a zero-length string, so a
                    // missing path and a blank one both give UPLOAD.
                    if (TextUtils.isEmpty(mInfoPathEntity.getCertiHeadImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("身份证")) {
                    // Two-sided document: UPLOAD only when both front and back paths are empty;
                    // with the face path set and the back path null, the && is false and the row
                    // shows REVIEWING.
                    if (TextUtils.isEmpty(mInfoPathEntity.getIdFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getIdBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("学历证明")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getEducateImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("湖南省特种作业操作证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getSpecialAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("其他")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOtherImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("入学通知书")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAdmissionNoticeImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("学员登记表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyRegisterImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("特种作业操作证")) {
                    // Reads the operation certificate's front and back paths, again needing both
                    // empty for UPLOAD.
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("湖南省安全生产知识和管理能力考核合格证培训考核申请表")) {
                    // Single-path check on the ability image path, in the same form as the
                    // certificate-photo row.
                    if (TextUtils.isEmpty(mInfoPathEntity.getAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                } else if (item.getName().equals("安全合格证")) {
                    // Reads the same pair of operation paths as the preceding branch, so both rows
                    // switch away from UPLOAD together when either side is filled.
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEWING);
                    }
                }
                // Without this break, control would fall into case 2 and overwrite the label with
                // REVIEW_PASS or UPLOAD.
                break;
            // Audit status 2: uploaded documents show REVIEW_PASS; the title-to-path pairs match
            // case 1.
            case 2:
                if (item.getName().equals("证件照")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getCertiHeadImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("身份证")) {
                    // Same both-sides-empty rule as in case 1: one filled side of the identity
                    // card is enough for REVIEW_PASS.
                    if (TextUtils.isEmpty(mInfoPathEntity.getIdFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getIdBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("学历证明")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getEducateImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("湖南省特种作业操作证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getSpecialAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("其他")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOtherImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("入学通知书")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAdmissionNoticeImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("学员登记表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyRegisterImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("特种作业操作证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("湖南省安全生产知识和管理能力考核合格证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                } else if (item.getName().equals("安全合格证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_PASS);
                    }
                }
                // Ends case 2 so case 3 does not overwrite the label with REVIEW_NO_PASS.
                break;
            // Audit status 3: uploaded documents show REVIEW_NO_PASS, with the same title-to-path
            // pairs as the cases above.
            case 3:
                if (item.getName().equals("证件照")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getCertiHeadImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("身份证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getIdFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getIdBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("学历证明")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getEducateImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("湖南省特种作业操作证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getSpecialAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("其他")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOtherImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("入学通知书")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAdmissionNoticeImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("学员登记表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyRegisterImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("特种作业操作证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("湖南省安全生产知识和管理能力考核合格证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                } else if (item.getName().equals("安全合格证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.REVIEW_NO_PASS);
                    }
                }
                break;
            // Audit status 0: uploaded documents show DONE_UPLOAD; the switch does not depend on
            // the cases being in numeric order.
            case 0:
                if (item.getName().equals("证件照")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getCertiHeadImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("身份证")) {
                    // Example: an empty face path with a filled back path makes the && false, so
                    // the identity-card row shows DONE_UPLOAD.
                    if (TextUtils.isEmpty(mInfoPathEntity.getIdFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getIdBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("学历证明")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getEducateImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("湖南省特种作业操作证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getSpecialAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("其他")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOtherImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("入学通知书")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAdmissionNoticeImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("学员登记表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyRegisterImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("特种作业操作证")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("学习心得")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getStudyNotesImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("湖南省安全生产知识和管理能力考核合格证培训考核申请表")) {
                    if (TextUtils.isEmpty(mInfoPathEntity.getAbilityImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                } else if (item.getName().equals("安全合格证")) {
                    // Same both-empty test as in the other cases; one filled side of the operation
                    // paths is enough for DONE_UPLOAD.
                    if (TextUtils.isEmpty(mInfoPathEntity.getOperFaceImgPath()) && TextUtils.isEmpty(mInfoPathEntity.getOperBackImgPath())) {
                        up_proof_tv.setStatus(IsUpDataTv.UPLOAD);
                    } else {
                        up_proof_tv.setStatus(IsUpDataTv.DONE_UPLOAD);
                    }
                }
                break;
        }
    }
}
