/*
 * Lets the user pick an exchange quantity from 1 to 10 and shows its cost as quantity times 100
 * with a fixed suffix. On start it asks the presenter for the user's info, and the presenter's
 * callback writes the current quantity into the count view. The add and reduce clicks change and
 * clamp mExchange_count, then refresh both labels. Submit hands the request to the presenter. The
 * activity passes no count to it.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.IntegrationExchangeContact;
import com.talrodor.changshaanpei.presenters.IntegrationExchangePresneter;

public class IntegrationExchangeActivity extends BaseActivity<IntegrationExchangeContact.presenter> implements IntegrationExchangeContact.view {


    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.exchange_content_score)
    TextView mExchangeContentScore;
    @BindView(R.id.exchange_content_count)
    TextView mExchangeContentCount;
    @BindView(R.id.exchange_count)
    TextView mExchangeCount;
    @BindView(R.id.exchange_score_submit)
    TextView mExchangeScoreSubmit;
    /**
     * Selected quantity, kept in 1..10 by onViewClicked; starting at 1 matches the lower bound so
     * the first display is already valid.
     */
    private int mExchange_count = 1;


    /**
     * Presenter callback after getMyIntegrationInfo; it only refreshes the count view, so the cost
     * label keeps its layout text until the first add or reduce click.
     */
    @Override
    public void onGetMyIntegrationInfo() {
        mExchangeCount.setText(mExchange_count + "");
    }

    @Override
    public void onPostMyIntegrationExchangeInfo() {

    }

    @Override
    public IntegrationExchangeContact.presenter initPresenter() {
        return new IntegrationExchangePresneter(this);
    }

    /**
     * Shows the back arrow and sets the title before asking the presenter for data, whose answer
     * comes back through onGetMyIntegrationInfo.
     */
    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("积分兑换");
        getPresenter().getMyIntegrationInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_integration_exchange;
    }



    /**
     * Add and reduce step by one and then clamp, e.g. count 10 plus one gives 11, clamped back to
     * 10; count 3 shows cost "300" plus the suffix.
     */
    @OnClick({R.id.toolbar_back, R.id.exchange_add, R.id.exchange_reduce, R.id.exchange_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.exchange_add:
                mExchange_count ++;
                if (mExchange_count >=10){
                    mExchange_count = 10;
                }
                mExchangeCount.setText(mExchange_count+"");
                mExchangeScoreSubmit.setText(mExchange_count*100+"积分");
                break;
            case R.id.exchange_reduce:
                mExchange_count --;
                if (mExchange_count <=1){
                    mExchange_count = 1;
                }
                mExchangeCount.setText(mExchange_count+"");
                mExchangeScoreSubmit.setText(mExchange_count*100+"积分");
                break;
            // Submit sends no quantity; the presenter gets only the call.
            case R.id.exchange_submit:
                getPresenter().postMyIntegrationExchangeInfo();
                break;
        }
    }
}
