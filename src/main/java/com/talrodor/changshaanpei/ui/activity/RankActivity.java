/*
 * Shows monthly rankings on two ViewPager pages, personal and department, each backed by a
 * RankFragment. The screen also has a tab header, a month picker and a drop-down pop-up for
 * choosing the ranking scope. Three fields drive a query: mData holds the month string,
 * rankPosition holds the personal scope and departmentPos holds the department scope. Changing the
 * month or the scope updates that state and calls resetData, which asks the fragment on the
 * current page to load its ranking. selectTab keeps the page, the header colours and the arrow
 * images in step for both taps and swipes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.RankContact;
import com.talrodor.changshaanpei.customView.CustomPopWindow;
import com.talrodor.changshaanpei.presenters.RankPresneter;
import com.talrodor.changshaanpei.ui.fragment.RankFragment;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankContact.p> implements RankContact.v {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_personal)
    TextView mTvPersonal;
    @BindView(R.id.img_personal)
    ImageView mImgPersonal;
    @BindView(R.id.tv_depaerment2)
    TextView mTvDepartment2;
    @BindView(R.id.tv_depaerment)
    TextView mTvDepartment;
    @BindView(R.id.img_depaerment)
    ImageView mImgDepaerment;
    @BindView(R.id.vp)
    ViewPager mVp;
    @BindView(R.id.tv_select_month)
    TextView mTvSelectMonth;
    @BindView(R.id.img_select_month)
    ImageView mImgSelectMonth;
    @BindView(R.id.line_personal)
    View mLinePersonal;
    @BindView(R.id.line_department)
    View mLineDepartment;
    @BindView(R.id.ll_head_info)
    LinearLayout ll_head_info;
    /**
     * These are reassigned each time useInAndOutAnim inflates a new pop-up, so they always refer
     * to the most recent pop-up's items.
     */
    private TextView mMTv_department;
    private TextView mTv_unit;
    private TextView mTv_group;


    /**
     * The pager reads mFragmentList by index, so personal is page 0 and department is page 1;
     * resetData relies on this when it compares getCurrentItem with PERSONAL.
     */
    private RankFragment personal;//本人排名
    private RankFragment department;//部门排名
    private List<RankFragment> mFragmentList = new ArrayList<>();
    private String mData;

    /**
     * These values serve both as the pop-up type passed to useInAndOutAnim and as pager page
     * indices.
     */
    public static final int PERSONAL = 0;//个人
    public static final int DEPARTMENT = 1;//部門

    /**
     * Scope values that also index mViewList (department, unit, group in that order), which lets
     * initPopTab highlight an item directly from the stored scope.
     */
    public static final int TAB_DEPARTMENT = 0;//部门
    public static final int TAB_UNIT = 1;//大单位
    public static final int TAB_GROUP = 2;//集团

    /**
     * rankPosition can take all three scopes; departmentPos only ever becomes TAB_DEPARTMENT or
     * TAB_UNIT, because the group item is hidden in the department pop-up.
     */
    public int rankPosition = TAB_DEPARTMENT;
    public int departmentPos = TAB_DEPARTMENT;


    private List<TextView> mViewList = new ArrayList<>();
    private CustomPopWindow popWindow;


    public void setDepartmentName(String tv) {
        mTvDepartment2.setText("部门: " + tv);
    }

    @Override
    public RankContact.p initPresenter() {
        return new RankPresneter(this);
    }

    /**
     * Returns the month used by resetData and shown in mTvSelectMonth; initViewAndData sets it to
     * the current month and the picker replaces it.
     */
    public String getDateString() {
        return mData;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        mTitle.setText("排名");
        //一开始查看当月的数据
        mData = TimeUtils.getNowYearAndMonth();
        mTvSelectMonth.setText("月份：" + getDateString());
        personal = RankFragment.newInstance("personal");
        department = RankFragment.newInstance("department");
        mFragmentList.add(personal);
        mFragmentList.add(department);
        // Both fragments are created once above, and resetData calls those same instances
        // directly.
        mVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
        // A swipe calls selectTab, so the header follows the page; setCurrentItem on the page
        // already shown does not select it again, so no loop occurs.
        mVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The page-change listener does not fire for the initial page, so the header is styled for
        // the personal tab explicitly.
        selectTab(0);
    }


    //初始化pop里排名范围的tab，pos对应的项高亮
    private void initPopTab(int pos) {
        // The loop covers all three items, including the group item when it is hidden; with pos 1,
        // only the unit item gets main_color.
        for (int i = 0; i < mViewList.size(); i++) {
            if (i == pos)
                mViewList.get(i).setTextColor(getResources().getColor(R.color.main_color));
            else mViewList.get(i).setTextColor(getResources().getColor(R.color.main_text_color));
        }
    }

    /**
     * Inflates and shows a new pop-up on each call, anchored below ll_head_info. type selects
     * which scope field the items read and write and which arrow image is swapped while the pop-up
     * is open.
     */
    private void useInAndOutAnim(final int type) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.rank_pop_layout, null);
        mMTv_department = contentView.findViewById(R.id.department);
        mTv_unit = contentView.findViewById(R.id.unit);
        mTv_group = contentView.findViewById(R.id.group);
        //处理popWindow 显示内容
        mViewList.clear();
        mViewList.add(mMTv_department);
        mViewList.add(mTv_unit);
        mViewList.add(mTv_group);
        //置位popWindow展开时候的图标
        if (type == PERSONAL) {
            mTv_group.setVisibility(View.VISIBLE);
            mImgPersonal.setImageResource(R.drawable.xialalanseshang);
            //初始化pop选项位置
            initPopTab(rankPosition);
        } else {
            // Hiding the group item in the department pop-up is what keeps departmentPos out of
            // TAB_GROUP.
            mTv_group.setVisibility(View.GONE);
            //初始化pop选项位置
            initPopTab(departmentPos);
            mImgDepaerment.setImageResource(R.drawable.xialalanseshang);
        }
        // Before opening the pop-up, the caller has already moved the pager to the page that
        // matches type, so resetData reloads that same page's fragment.
        mMTv_department.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == PERSONAL) {
                    rankPosition = TAB_DEPARTMENT;
                    initPopTab(TAB_DEPARTMENT);
                } else {
                    departmentPos = TAB_DEPARTMENT;
                    initPopTab(TAB_DEPARTMENT);
                }
                resetData();
                popWindow.dissmiss();
            }
        });
        mTv_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type == PERSONAL) {
                    rankPosition = TAB_UNIT;
                    initPopTab(TAB_UNIT);
                } else {
                    departmentPos = TAB_UNIT;
                    initPopTab(TAB_UNIT);
                }
                resetData();
                popWindow.dissmiss();
            }
        });
        // This handler does not check type because the group item is visible only in the personal
        // pop-up.
        mTv_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rankPosition = TAB_GROUP;
                initPopTab(TAB_GROUP);
                resetData();
                popWindow.dissmiss();
            }
        });
        // The item listeners above read popWindow when clicked, which happens after this
        // assignment, so they dismiss the pop-up created here.
        popWindow = new CustomPopWindow.PopupWindowBuilder(this)//初始化popwindow
                .setView(contentView)
                .setFocusable(true)//是否可以获取焦点
                .setOutsideTouchable(true)//是否可以外部点击
                .setBgDarkAlpha(0.9f)
                .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        //pop弹窗消失的时候设置成收回图标
                        if (type == PERSONAL) {
                            mImgPersonal.setImageResource(R.drawable.xialalansexia);
                        } else {
                            mImgDepaerment.setImageResource(R.drawable.xialalansexia);
                        }
                    }
                })
                .create()//创建popWindow
                .showAsDropDown(ll_head_info, 0, 10);
    }

    @OnClick({R.id.back, R.id.rl_personal, R.id.rl_department, R.id.ll_select_month, R.id.img_personal, R.id.img_depaerment})
    public void onViewClicked(View view) {
        // Tapping a row only switches the page; tapping its arrow image switches the page and then
        // opens that page's scope pop-up.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_select_month:
                showYearMonthPicker();
                break;
            case R.id.rl_personal:
                selectTab(0);
                break;
            case R.id.rl_department:
                selectTab(1);
                break;
            case R.id.img_personal:
                selectTab(0);
                //展开一个pop弹窗
                useInAndOutAnim(PERSONAL);
                break;
            case R.id.img_depaerment:
                selectTab(1);
                //展开一个pop弹窗
                useInAndOutAnim(DEPARTMENT);
                break;
        }
    }

    /**
     * Only 0 and 1 are handled; any other value moves the pager but leaves the header unchanged.
     */
    private void selectTab(int pos) {
        mVp.setCurrentItem(pos);
        if (pos == 0) {
            mTvPersonal.setTextColor(getResources().getColor(R.color.main_color));
            mLinePersonal.setBackgroundColor(getResources().getColor(R.color.main_color));
            mTvDepartment.setTextColor(getResources().getColor(R.color.main_text_color));
            mLineDepartment.setBackgroundColor(getResources().getColor(R.color.rank_line_gray_color));
            // Both arrows are reset here, so the selected page shows xialalansexia and the other
            // shows xialahei; this also undoes the open-arrow image set while a pop-up is showing.
            mImgPersonal.setImageResource(R.drawable.xialalansexia);
            mImgDepaerment.setImageResource(R.drawable.xialahei);
        }
        if (pos == 1) {
            mTvPersonal.setTextColor(getResources().getColor(R.color.main_text_color));
            mLinePersonal.setBackgroundColor(getResources().getColor(R.color.rank_line_gray_color));
            mTvDepartment.setTextColor(getResources().getColor(R.color.main_color));
            mLineDepartment.setBackgroundColor(getResources().getColor(R.color.main_color));
            mImgPersonal.setImageResource(R.drawable.xialahei);
            mImgDepaerment.setImageResource(R.drawable.xialalansexia);
        }
    }

    /**
     * If the system year is Y and the month is M, the picker allows January of Y-1 through month M
     * of Y and starts on Y/M, whatever month is currently in mData.
     */
    public void showYearMonthPicker() {
        DatePicker picker = new DatePicker(this, DateTimePicker.YEAR_MONTH);
        picker.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        picker.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        picker.setRangeStart(Integer.parseInt(TimeUtils.getSysYear()) - 1, 1, 1);
        picker.setRangeEnd(Integer.parseInt(TimeUtils.getSysYear()), Integer.parseInt(TimeUtils.getSysMonth()), 1);
        picker.setSelectedItem(Integer.parseInt(TimeUtils.getSysYear()), Integer.parseInt(TimeUtils.getSysMonth()));
        picker.setLabel("", "", "");
        picker.setHeight(Dp2pxUtil.dp2px(250));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // The picker's year and month strings are joined with "-" into mData, and the
                // ranking is then reloaded for the current page.
                mData = year + "-" + month;
                mTvSelectMonth.setText("月份：" + getDateString());
                resetData();
            }
        });
        picker.show();
    }

    //根据选择的时间和选择的个人或者部门来刷新排名
    private void resetData() {
        // Page 0 loads the personal ranking with rankPosition; every other page loads the
        // department ranking with departmentPos.
        if (mVp.getCurrentItem() == PERSONAL) {
            personal.getPersonRank(getDateString(), rankPosition);
        } else {
            department.getDepartmentRank(getDateString(), departmentPos);
        }
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_rank;
    }

}
