/*
 * Both p and v declare no members, so each carries only what BasePresenter and BaseView define.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;

public interface RankContact {
    interface p extends BasePresenter{

    }
    interface v extends BaseView{
        
    }
}
