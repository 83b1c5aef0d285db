/*
 * Enterprise info editing contract: presenter p loads the industry and nature option lists, posts
 * the edited fields as a String-to-Object map and looks up stored info by mId. View v receives
 * lists of IndustryEntity and DeptnatureEntity, an EdtEnterpriseInfoEntity after posting and a
 * SettledDeptInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.EdtEnterpriseInfoEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;

import java.util.List;
import java.util.Map;

public interface EdtEnterpriseInfoContract {
    interface v extends BaseView{
        void onGetIndustry(List<IndustryEntity> list);

        void onGetDeptnature(List<DeptnatureEntity> deptnatureEntityList);

        void onPostData(EdtEnterpriseInfoEntity entity);

        void onFindStuInfo(SettledDeptInfoEntity entity);
    }
    interface p extends BasePresenter{
        void getIndustry();

        void getDeptnature();

        void postData(Map<String, Object> map);

        void findStuInfo(String mId);
    }
}
