/*
 * A contract for the home activity covering an app-version report, an advertisement fetch and a
 * daily-question fetch. Each request is paired with a view callback that takes one result entity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.entity.EveryDayQuestionEntity;
import com.talrodor.changshaanpei.entity.UpdateAppEntity;

public interface HomeActivityContact {
    interface v extends BaseView{
        void onUpdateApp(UpdateAppEntity result);
        void onGetAd(AdvertisementEntity result);
        /**
         * This callback also carries an int sex value beside the entity. The presenter's
         * getEveryDayQuestion takes no such argument.
         */
        void onGetEveryDayQuestion(EveryDayQuestionEntity result,int sex);
    }
    interface p extends BasePresenter{
        /**
         * The force-update flag and the version both travel as strings, not as boolean or int.
         */
        void postAppVersion(String isForceNupdate, String version,String token);
        void getAD(String type,String token);
        void getEveryDayQuestion(String token,int isEveryDayQuestion);
    }
}
