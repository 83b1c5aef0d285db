/*
 * A single-request contract in which the presenter loads past invoices with a token and the view
 * gets them back as a list of InvoiceEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.InvoiceEntity;

import java.util.List;

public interface InvoiceinforHistoryContacts {
    interface p extends BasePresenter {
        void getHistoryData(String token);
    }
    interface v extends BaseView {
        void onHistory(List<InvoiceEntity> result);
    }
}
