/*
 * Four-string code record that Android components can pass as a Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in the same order. Adding a field means changing both places in step, or later values land
 * in the wrong fields.
 */
package com.talrodor.changshaanpei.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TrainClassCodeEntity  implements Parcelable {

    /**
     * qualTypeCode : 类型
     * jobClassCode : 级别
     * jobClassName : 名称
     * qualTypeName : 级别名称
     */

    private String qualTypeCode;
    private String jobClassCode;
    private String jobClassName;
    private String qualTypeName;

    public String getQualTypeCode() {
        return qualTypeCode;
    }

    public void setQualTypeCode(String qualTypeCode) {
        this.qualTypeCode = qualTypeCode;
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

    public String getQualTypeName() {
        return qualTypeName;
    }

    public void setQualTypeName(String qualTypeName) {
        this.qualTypeName = qualTypeName;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The order is qualTypeCode, jobClassCode, jobClassName, qualTypeName, and it must match
        // the reads in the Parcel constructor.
        parcel.writeString(this.qualTypeCode);
        parcel.writeString(this.jobClassCode);
        parcel.writeString(this.jobClassName);
        parcel.writeString(this.qualTypeName);
    }

    public TrainClassCodeEntity() {
    }

    /**
     * Parcel.readString returns null where writeString was given null, so null fields survive the
     * round trip.
     */
    protected TrainClassCodeEntity(Parcel in) {
        this.qualTypeCode = in.readString();
        this.jobClassCode = in.readString();
        this.jobClassName = in.readString();
        this.qualTypeName = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR to rebuild instances and
     * arrays.
     */
    public static final Parcelable.Creator<TrainClassCodeEntity> CREATOR = new Parcelable.Creator<TrainClassCodeEntity>() {
        @Override
        public TrainClassCodeEntity createFromParcel(Parcel source) {
            return new TrainClassCodeEntity(source);
        }

        @Override
        public TrainClassCodeEntity[] newArray(int size) {
            return new TrainClassCodeEntity[size];
        }
    };
}
