/*
 * Carries a student's class id plus the codes and names of a qualification type and a job class,
 * each held privately behind getters and setters. It implements Android's Parcelable, so an
 * instance can travel inside an Intent or Bundle. writeToParcel writes the five strings in one
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR calls that
 * constructor when Android rebuilds the object. All three pieces must be changed together whenever
 * a field is added or moved.
 */
package com.talrodor.changshaanpei.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveStuRegistCodeJson implements Parcelable {
    private String classStuId;
    private String qualTypeCode;//专业类别字典代码
    private String qualTypeName;//专业类别名称
    private String jobClassCode;
    private String jobClassName;

    /**
     * Sets all five fields at once; the setters allow later changes.
     */
    public SaveStuRegistCodeJson(String classStuId, String qualTypeCode, String qualTypeName, String jobClassCode, String jobClassName) {
        this.classStuId = classStuId;
        this.qualTypeCode = qualTypeCode;
        this.qualTypeName = qualTypeName;
        this.jobClassCode = jobClassCode;
        this.jobClassName = jobClassName;
    }

    public String getClassStuId() {
        return classStuId;
    }

    public void setClassStuId(String classStuId) {
        this.classStuId = classStuId;
    }

    public String getQualTypeCode() {
        return qualTypeCode;
    }

    public void setQualTypeCode(String qualTypeCode) {
        this.qualTypeCode = qualTypeCode;
    }

    public String getQualTypeName() {
        return qualTypeName;
    }

    public void setQualTypeName(String qualTypeName) {
        this.qualTypeName = qualTypeName;
    }

    public String getJobClassCode() {
        return jobClassCode;
    }

    public void setJobClassCode(String jobClassCode) {
        this.jobClassCode = jobClassCode;
    }

    public String getJobClassName() {
        return jobClassName;
    }

    public void setJobClassName(String jobClassName) {
        this.jobClassName = jobClassName;
    }



    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is classStuId, qualTypeCode, qualTypeName, jobClassCode, jobClassName.
     * writeString accepts null, so a null field comes back as null instead of failing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classStuId);
        dest.writeString(this.qualTypeCode);
        dest.writeString(this.qualTypeName);
        dest.writeString(this.jobClassCode);
        dest.writeString(this.jobClassName);
    }

    /**
     * Reads in exactly the write order; if the two orders differ, values land in the wrong fields
     * without any error. For example, swapping two reads would put qualTypeName into qualTypeCode.
     */
    protected SaveStuRegistCodeJson(Parcel in) {
        this.classStuId = in.readString();
        this.qualTypeCode = in.readString();
        this.qualTypeName = in.readString();
        this.jobClassCode = in.readString();
        this.jobClassName = in.readString();
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances, so its name and
     * modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SaveStuRegistCodeJson> CREATOR = new Parcelable.Creator<SaveStuRegistCodeJson>() {
        @Override
        public SaveStuRegistCodeJson createFromParcel(Parcel source) {
            return new SaveStuRegistCodeJson(source);
        }

        @Override
        public SaveStuRegistCodeJson[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new SaveStuRegistCodeJson[size];
        }
    };
}
