/*
 * A game-list contract in which the presenter loads games and posts an answer log, and the view
 * receives GameEntity objects or a result string.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.GameEntity;

import java.util.List;

public interface GameListContract {
    interface p extends BasePresenter{
        void getGameList();
        /**
         * The log call sends a type string, an int log id and an int answer, together with the
         * token.
         */
        void postGameLog(String logtype, int sysnoLogid, int answer, String token);
    }
    interface v extends BaseView{
        void onGetGameList(List<GameEntity> games);
        void onPostGameLog(String success);
    }
}
