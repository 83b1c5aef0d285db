/*
 * getInstance stores the title and tax number in the arguments, and onCreateView builds the two
 * lines from them. The confirm tap hands control back through InvoiceHitOnclick, which the caller
 * sets with setInvoiceHitOnclick; with no listener set, confirm only closes.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talrodor.changshaanpei.R;

/**
 * Shows the invoice title and tax number for a last check before the invoice is submitted.
 * "确认提交" closes and calls the InvoiceHitOnclick; "返回修改" only closes.
 */
public class InvoiceHitDialog extends WideSupportDialogFragment {
    /**
     * Stays null unless set; confirm then only closes the dialog.
     */
    private InvoiceHitOnclick mInvoiceHitOnclick;

    /**
     * Either value may be null or empty; only the tax number is checked, in onCreateView.
     */
    public static InvoiceHitDialog getInstance(String invoiceTitle, String taxNo) {
        Bundle args = new Bundle();
        args.putString("invoiceTitle", invoiceTitle);
        args.putString("taxNo", taxNo);
        InvoiceHitDialog fragment = new InvoiceHitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setInvoiceHitOnclick(InvoiceHitOnclick onclick) {
        mInvoiceHitOnclick = onclick;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_invoice_hit, container, false);
        ((TextView) view.findViewById(R.id.invoice_title)).setText("发票抬头：" + getArguments().getString("invoiceTitle"));
        String taxNo = getArguments().getString("taxNo");
        TextView taxNoTv = view.findViewById(R.id.invoice_tax_no);
        // A personal invoice has no tax number, so the line is left out.
        if (TextUtils.isEmpty(taxNo)) {
            taxNoTv.setVisibility(View.GONE);
        } else {
            // The label is added only here, so an empty tax number leaves no bare label.
            taxNoTv.setText("税号：" + taxNo);
        }
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing comes before the callback, so whatever the callback opens appears with
                // this dialog already dismissing.
                dismissAllowingStateLoss();
                if (mInvoiceHitOnclick != null) {
                    mInvoiceHitOnclick.onClick();
                }
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }

    public interface InvoiceHitOnclick {
        void onClick();
    }
}
