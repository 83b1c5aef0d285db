/*
 * Screen for choosing a mock-exam recharge product from a two-column grid, with single selection,
 * and for starting the order. Exam and area codes come either from the intent (fast_recharge) or
 * from the locally stored entity (offline_rechange). The presenter fills the grid through
 * onGetRechangeList. Pressing the recharge button asks the presenter to create an order, and
 * onnewRecharge then opens RechangeActivity with the chosen product, the codes and the new order
 * id. The order of calls matters: a product must be chosen before the button, and the order before
 * RechangeActivity.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.SelecRechangeAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SelecRechangeContact;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.RechangeTypeEntity;
import com.talrodor.changshaanpei.presenters.SelecRechangePresneter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 选择充值类型页面
* */
public class SelecRechangeActivity extends BaseActivity<SelecRechangeContact.presneter> implements SelecRechangeContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * Replaced by each presenter result, so the click handler's loops work on the list the adapter
     * shows.
     */
    private List<RechangeTypeEntity> mList = new ArrayList<>();
    /**
     * The selected product; it stays null until an item is tapped, and the recharge button refuses
     * to go on while it is null.
     */
    private RechangeTypeEntity mEntity;
    private SelecRechangeAdapter mAdapter;
    private String mOrderId;
    /**
     * Origin tag read from the intent's "from" extra and passed on unchanged to RechangeActivity.
     */
    private String isFrom;
    private String qualTypeCode;
    private String jobClassCode;
    private String operItemCode;
    private String examType;
    private String areaCode;

    @Override
    public void onGetRechangeList(List<RechangeTypeEntity> list) {
        mList = list;
        mAdapter.setNewData(mList);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_selec_rechanget;
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("模拟考试充值");
        isFrom = mIntent.getStringExtra("from");
        // For any other "from" value, or none, the five codes stay null and are sent on as null.
        if ("fast_recharge".equals(isFrom)) {
            qualTypeCode = mIntent.getStringExtra("qualTypeCode");
            jobClassCode = mIntent.getStringExtra("jobClassCode");
            operItemCode = mIntent.getStringExtra("operItemCode");
            examType = mIntent.getStringExtra("examType");
            areaCode = mIntent.getStringExtra("areaCode");
        } else if ("offline_rechange".equals(isFrom)) {
            qualTypeCode = LocalModle.getLocalEntity().qualTypeCode;
            jobClassCode = LocalModle.getLocalEntity().jobClassCode;
            operItemCode = LocalModle.getLocalEntity().operItemCode;
            examType = LocalModle.getLocalEntity().tagType;
            areaCode = LocalModle.getLocalEntity().areaCode;
        }
        mRv.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        // Spacing for a two-column grid; the column count 2 here must match the GridLayoutManager
        // span above.
        mRv.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(16), Dp2pxUtil.dp2px(16), Dp2pxUtil.dp2px(8), 2, Dp2pxUtil.dp2px(10)));
        mAdapter = new SelecRechangeAdapter(R.layout.item_rechange, mList);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //单选
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).isChecked = false;
                }
                for (int i = 0; i < mList.size(); i++) {
                    if (i == position) {
                        mList.get(i).isChecked = true;
                        mEntity = mList.get(i);
                    }
                }
                // Redraws all items, because both the old and the new selection change.
                mAdapter.notifyDataSetChanged();
            }
        });
        mRv.setAdapter(mAdapter);
        // Loads the product list for the "exam" category; the result arrives in onGetRechangeList.
        getPresenter().getRechangeList("exam");
    }

    @Override
    public void onnewRecharge(String orderId) {
        mOrderId = orderId;
        Intent intent = new Intent(this, RechangeActivity.class);
        intent.putExtra("rechange_type", mEntity.goodsName);
        // The price is turned into a string by appending "", so RechangeActivity receives every
        // extra as text except goodsId.
        intent.putExtra("rechange_price", mEntity.currentPrice + "");
        intent.putExtra("goodsId", mEntity.id);
        // The full product is also sent as JSON, next to the separate name, price and id extras.
        intent.putExtra("rechange_entity", GsonUtil.parseTypeToString(mEntity));
        intent.putExtra("qualTypeCode", qualTypeCode);
        intent.putExtra("jobClassCode", jobClassCode);
        intent.putExtra("operItemCode", operItemCode);
        intent.putExtra("examType", examType);
        intent.putExtra("areaCode", areaCode);
        intent.putExtra("orderId", mOrderId);
        intent.putExtra("from", isFrom);
        startActivity(intent);
    }

    @Override
    public SelecRechangeContact.presneter initPresenter() {
        return new SelecRechangePresneter(this);
    }


    @OnClick({R.id.toolbar_back, R.id.go_to_rechange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.go_to_rechange:
                if (mEntity == null) {
                    ToastUtils.show("请选择充值类型");
                    return;
                }
                // examType is a string, and it becomes an int here: null or empty gives 0, "2"
                // gives 2, and any text that is not a number makes Integer.parseInt throw
                // NumberFormatException.
                getPresenter().newRecharge("0", LocalModle.getMemberId(), TextUtils.isEmpty(examType) ? 0 : Integer.parseInt(examType), qualTypeCode, jobClassCode, operItemCode, areaCode, mEntity.id);
                break;
            default:
                break;
        }
    }

}
