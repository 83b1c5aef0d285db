/*
 * A contract for issuing an invoice in which the presenter loads invoice info by device id, looks
 * up a tax number and posts the invoice. The view has one callback for each of these requests.
 */
package com.talrodor.changshaanpei.contacts;

import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.BaseView;
import com.talrodor.changshaanpei.entity.InvoiceEntity;
import com.talrodor.changshaanpei.entity.InvoiceInfoEntity;
import com.talrodor.changshaanpei.entity.TaxNoEntity;

public interface InvoicingContacts {
    interface p extends BasePresenter{
        void getInvoiceInfo(String deviceID,String token);
        void getTaxNo(String taxNo);
        /**
         * postInvoice takes twelve arguments: two int flags, an InvoiceEntity and nine strings.
         * Most of them share the String type, so the compiler cannot catch swapped arguments.
         */
        void postInvoice(int gstkbn,int appkbn,InvoiceEntity invoice,String token,String taxNo,String email,String invoiceInfoTitle,String ustReqType,String invoiceInfoNo,String title,String taxName,String deviceID);
    }
    interface v extends BaseView{
        void onGetInvoiceInfo(InvoiceInfoEntity invoiceInfoEntity);
        void onGetTaxNo(TaxNoEntity taxNoEntity);
        void onPostInvoice(String success);
    }
}
