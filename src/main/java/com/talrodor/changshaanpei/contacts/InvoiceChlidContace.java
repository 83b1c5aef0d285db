/*
 * A single-request contract in which the presenter loads one invoice's details by token and
 * invoice number, and the view receives an InvoiceInfoEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;

public interface InvoiceChlidContace {
    interface v extends BaseView{
        void onGetInvoiceInfo(InvoiceInfoEntity invoiceInfoEntity);
    }
    interface p extends BasePresenter{
        void getInvoiceInfo(String token, String invoiceNo);
    }
}
