/*
 * A contract for points detail views covering news, daily, weekly and monthly questions. Every
 * presenter request takes only the token. News and daily results arrive as lists, while weekly and
 * monthly results arrive as single entities.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.IntegralDetailDailyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailMonthlyEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailNewsEntity;
import com.talrodor.changshaanpei.entity.IntegralDetailWeeklyEntity;

import java.util.List;

public interface IntegralDetailDailyContract {
    interface p extends BasePresenter{
        void getNewsDetail(String token);
        void getEveryDayQuestionDetail(String token);
        void getWeeklyQuestionDetail(String token);
        void getMonthlyQuestionDetail(String token);
    }
    interface v extends BaseView{
        /**
         * onNetError has no presenter counterpart and takes no argument, so no error detail
         * reaches the view through it.
         */
        void onNetError();
        void onGetNewsDetail(List<IntegralDetailNewsEntity> result);
        void onGetEveryDayQuestionDetail(List<IntegralDetailDailyEntity> result);
        void onGetMonthlyQuestionDetail(IntegralDetailMonthlyEntity result);
        void onGetWeeklyQuestionDetail(IntegralDetailWeeklyEntity result);
    }
}
