/*
 * A single-request contract in which the presenter loads invoices with a login token and the view
 * receives them as a list of InvoiceEntity.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.InvoiceEntity;

import java.util.List;

public interface InvocieInfoContacts {
    interface p extends BasePresenter {
        void getInvoice(String token);
    }
    interface v extends BaseView {
        void onInforMation(List<InvoiceEntity> result);
    }
}
