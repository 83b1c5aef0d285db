/*
 * Contract for the second-level upload screen. The presenter has eleven post methods, each sending
 * a prebuilt OkHttp RequestBody for one kind of material such as work, health, card, education or
 * proof. The view mirrors them with eleven callbacks that take no arguments, so a callback only
 * tells which kind of post it belongs to.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

import okhttp3.RequestBody;

/**
 * 上传数据二级界面
 * */

public interface DataUpLoadChildActivityContact {
    interface view extends BaseView{
         void onPostWorkResult();
         void onPostHealthResult();
         void onPostCardResult();
         void onPostEducationResult();
         void onPostOtherResult();
         void onPostProofResult();
         void onPostSafelyResult();
         void onPostSpecialWorkResult();
         void onPostTuploadReport();
         void onPostUploadStudyNotes();
         void onPostUploadAdmissionNotice();

    }
    interface presenter extends BasePresenter{
         void postWork(RequestBody requestBody);
         void postHealth(RequestBody requestBody);
         void postCard(RequestBody requestBody);
         void postEducation(RequestBody requestBody);
         void postOther(RequestBody requestBody);
         void postProof(RequestBody requestBody);
         void postSafely(RequestBody requestBody);
         void postSpecialWork(RequestBody requestBody);
         /**
          * Named posTuploadReport; its view counterpart is onPostTuploadReport.
          */
         void posTuploadReport(RequestBody requestBody);
         void postUploadStudyNotes(RequestBody requestBody);
         void postUploadAdmissionNotice(RequestBody requestBody);
    }
}
