/*
 * Carries a student's registration id and a set of image strings for upload. Gson's SerializedName
 * gives most fields a JSON key that differs from the Java name; for example, proofFilePath is
 * written and read as certiHeadImgPathBase64Str. Because the key is pinned by the annotation, a
 * Java field can be renamed without changing the JSON, but editing an annotation value changes the
 * key on the wire.
 */
package com.talrodor.changshaanpei.entity;

import com.google.gson.annotations.SerializedName;

public class PostDataPhotoEntity {

    /**
     * Has no annotation, so its JSON key is the field name itself; renaming this field changes the
     * key.
     */
    public String stuRegistId;

    @SerializedName("certiHeadImgPathBase64Str")
    public String proofFilePath;

    @SerializedName("idFaceBase64Str")
    public String oneCardFilePath;

    @SerializedName("idBackBase64Str")
    public String twoCardFilePath;

    @SerializedName("educateBase64Str")
    public String educationFilePath;

    @SerializedName("healthBase64Str")
    public String healthFilePath;

    @SerializedName("saftyBase64Str")
    public String safelyFilePath;

    @SerializedName("workBack64Str")
    public String workingCertificateImgPath;

    @SerializedName("operBack64Str")
    public String twoSpecialWorkFilePath;

    @SerializedName("operFace64Str")
    public String oneSpecialWorkFilePath;

    @SerializedName("otherBack64Str")
    public String otherFilePath;

    /**
     * These annotations repeat the field names, which keeps the keys fixed even if the fields are
     * renamed later.
     */
    @SerializedName("admissionNotice")
    public String admissionNotice;
    @SerializedName("studyNotes")
    public String studyNotes;
}
