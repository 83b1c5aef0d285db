/*
 * Contract for the third settling-in step. The presenter loads two option lists and posts a
 * key-value map, and each request has a matching view callback.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;

import java.util.List;
import java.util.Map;

public interface SettledInStep3Contract {
    interface v extends BaseView {
        void onGetDeptnature(List<DeptnatureEntity> data);
        void onGetIndustry(List<IndustryEntity> data);
        void onPostData(Integer integer);
    }

    interface p extends BasePresenter{
        void getDeptnature();
        void getIndustry();
        /**
         * The map carries the form fields with no fixed shape; the result comes back to the view
         * as an Integer in onPostData.
         */
        void postData(Map<String,Object> map);
    }
}
