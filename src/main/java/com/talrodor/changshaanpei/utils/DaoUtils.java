/*
 * Gives static access to the DAO for online log entries through the session that App holds.
 */
package com.talrodor.changshaanpei.utils;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.dao.DaoSession;
import com.talrodor.changshaanpei.dao.OnlineLogEntityDao;

public class DaoUtils {

    private static DaoSession mDaoSession;

    static {
        // The session is captured once, when the class loads, so App must have created it before
        // DaoUtils is first used; whatever App returns at that moment is kept for good.
        mDaoSession = App.getDaoSession();
    }

    public static OnlineLogEntityDao getOnlineLogEntityDao(){
        return mDaoSession.getOnlineLogEntityDao();
    }
}
