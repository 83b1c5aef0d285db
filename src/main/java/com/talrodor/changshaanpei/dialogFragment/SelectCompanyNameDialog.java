package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks one company from a list given as the JSON of DeptInfo.CompanyBean items. Tapping a name
 * closes the dialog and reports onClickConfirm with the JSON of that one bean; "取消" reports
 * onClickCancle. The type is kept with the list (callers pass 1, a single pick).
 */
public class SelectCompanyNameDialog extends Base2OptionDialog {
    public SelectCompanyNameDialog() {
        super(R.layout.dialog_select_company_name, true);
    }

    public static SelectCompanyNameDialog newInstance(String companyJson, int type) {
        Bundle args = new Bundle();
        args.putString("companyJson", companyJson);
        args.putInt("type", type);
        SelectCompanyNameDialog fragment = new SelectCompanyNameDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        final List<DeptInfo.CompanyBean> companies =
                GsonUtil.parseJsonArrayStringToList(getArguments().getString("companyJson"), DeptInfo.CompanyBean.class);
        List<String> names = new ArrayList<>();
        if (companies != null) {
            for (DeptInfo.CompanyBean bean : companies) {
                names.add(bean.deptName);
            }
        }
        ListView list = view.findViewById(R.id.company_list);
        list.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                closeAndReport(true, GsonUtil.parseTypeToString(companies.get(position)));
            }
        });
        return view;
    }
}
