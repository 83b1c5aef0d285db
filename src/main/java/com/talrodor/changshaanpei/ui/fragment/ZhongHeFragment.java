/*
 * Shows a seven-category rating form with a free-text remark, and submits it as a JSON request
 * through the presenter. When the view is set up, the fragment first asks the presenter whether
 * this student has already evaluated. It then attaches listeners that copy each bar's rating into
 * an int field. A click on the submit view builds a ZhongHeBean from those cached ints plus the
 * stored ids and remark. The contract's view callbacks handle the replies: onIsEvaluate either
 * locks the form and shows a stored evaluation or unlocks the submit button, and onCommit opens
 * the completion screen and closes the host activity.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseFragment;
import com.talrodor.changshaanpei.contacts.ZhongHeContacts;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.entity.HevalueBean;
import com.talrodor.changshaanpei.entity.ZhongHeBean;
import com.talrodor.changshaanpei.presenters.ZhongHePresenters;
import com.talrodor.changshaanpei.ui.activity.EvaluationCompletedActivity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ZhongHeFragment extends BaseFragment<ZhongHeContacts.p> implements ZhongHeContacts.v {

    /**
     * Each of the seven rating bars is mirrored by one of the int fields below, and the edit text
     * holds the remark sent with them.
     */
    @BindView(R.id.ratingbar_ol)
    RatingBar ratingbar_ol;
    @BindView(R.id.ratingbar_ht)
    RatingBar ratingbar_ht;
    @BindView(R.id.ratingbar_ds)
    RatingBar ratingbar_ds;
    @BindView(R.id.ratingbar_mh)
    RatingBar ratingbar_mh;
    @BindView(R.id.edt_feedback)
    EditText edt_feedback;
    @BindView(R.id.ratingbar_rh)
    RatingBar ratingbar_rh;
    @BindView(R.id.ratingbar_rs)
    RatingBar ratingbar_rs;
    @BindView(R.id.ratingbar_Ft)
    RatingBar ratingbar_Ft;
    @BindView(R.id.tv_nick_conmmit)
    TextView tv_nick_conmmit;

    HevalueBean.EvalEntiretyBean evalEntiretyBean;
    /**
     * Holds the last rating from its bar, truncated to a whole number by the listeners in
     * initViewAndData. Each field stays 0 until its bar reports a change, so an untouched bar is
     * submitted as 0.
     */
    private int ratingbarOl;
    private int ratingbarHt;
    private int ratingbarDs;
    private int ratingbarMh;
    private int ratingbarRh;
    private int ratingbarRs;
    private int ratingbarFt;

    /**
     * Builds the submission from the cached int fields rather than reading the bars, so it relies
     * on the listeners having recorded every change.
     */
    @OnClick({ R.id.tv_nick_conmmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_nick_conmmit:
                ZhongHeBean zhongHeBean = new ZhongHeBean();
                // The student and member ids are read from LocalModle, so they must already be
                // stored when the user submits.
                zhongHeBean.classStuId = LocalModle.getClassStuID();
                zhongHeBean.setOrganizationLevel(ratingbarOl);
                zhongHeBean.setHeadTeacherLevel(ratingbarHt);
                zhongHeBean.setDeskStaffLevel(ratingbarDs);
                zhongHeBean.setRoomHygieneLevel(ratingbarMh);
                zhongHeBean.setRestaurantHygieneLevel(ratingbarRh);
                zhongHeBean.setRestaurantStaffLevel(ratingbarRs);
                zhongHeBean.setFoodTasteLevel(ratingbarFt);
                zhongHeBean.memberId = LocalModle.getMemberId();
                // trim removes leading and trailing spaces, so a remark made only of spaces is
                // sent as an empty string.
                zhongHeBean.remark = edt_feedback.getText().toString().trim();

                // The bean is serialized to JSON, logged in full, and wrapped as a UTF-8 JSON
                // request body for the presenter.
                String json = GsonUtil.parseTypeToString(zhongHeBean);
                LogUtils.e("json", json);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                getPresenter().onPostComprehensive(body);

                break;
        }

    }

    /**
     * Hands the presenter this fragment as its view.
     */
    @Override
    public ZhongHeContacts.p initPresenter() {
        return new ZhongHePresenters(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_zhong;
    }




    @Override
    protected void initViewAndData(View view) {
        // Parses the nationality table into a name-to-code map; the result is only logged
        String string = "[{\"汉族\":1}, " +
                "{\"蒙古族\":2}, " +
                "{\"回族\":3}, " +
                "{\"藏族\":4}, " +
                "{\"维吾尔族\":5}, " +
                "{\"苗族\":6}, " +
                "{\"彝族\":7}, " +
                "{\"壮族\":8}, " +
                "{\"布依族\":9}, " +
                "{\"朝鲜族\":10}, " +
                "{\"满族\":11}, " +
                "{\"侗族\":12}, " +
                "{\"瑶族\":13}, " +
                "{\"白族\":14}, " +
                "{\"土家族\":15}, " +
                "{\"哈尼族\":16}, " +
                "{\"哈萨克族\":17}, " +
                "{\"傣族\":18}, " +
                "{\"黎族\":19}, " +
                "{\"傈僳族\":20}, " +
                "{\"佤族\":21}, " +
                "{\"畲族\":22}, " +
                "{\"高山族\":23}, " +
                "{\"拉祜族\":24}, " +
                "{\"水族\":25}, " +
                "{\"东乡族\":26}, " +
                "{\"纳西族\":27}, " +
                "{\"景颇族\":28}, " +
                "{\"柯尔克孜族\":29}, " +
                "{\"土族\":30}, " +
                "{\"达斡尔族\":31}, " +
                "{\"仫佬族\":32}, " +
                "{\"羌族\":33}, " +
                "{\"布朗族\":34}, " +
                "{\"撒拉族\":35}, " +
                "{\"毛南族\":36}, " +
                "{\"仡佬族\":37}, " +
                "{\"锡伯族\":38}, " +
                "{\"阿昌族\":39}, " +
                "{\"普米族\":40}, " +
                "{\"塔吉克族\":41}, " +
                "{\"怒族\":42}, " +
                "{\"乌孜别克族\":43}, " +
                "{\"俄罗斯族\":44}, " +
                "{\"鄂温克族\":45}, " +
                "{\"崩龙族\":46}, " +
                "{\"保安族\":47}, " +
                "{\"裕固族\":48}, " +
                "{\"京族\":49}, " +
                "{\"塔塔尔族\":50}, " +
                "{\"独龙族\":51}, " +
                "{\"鄂伦春族\":52}, " +
                "{\"赫哲族\":53}, " +
                "{\"门巴族\":54}, " +
                "{\"珞巴族\":55}, " +
                "{\"基诺族\":56}, " +
                "{\"其他\":57}, " +
                "{\"外国血统中国籍人士\":58}]";
        // Each element of the JSON array becomes its own one-entry map.
        ArrayList<LinkedHashMap> arrayList = (ArrayList<LinkedHashMap>) GsonUtil.parseJsonArrayStringToList(string, LinkedHashMap.class);
        Log.i("TeacherChlidActivity", "Tyranny.onViewClicked 94: " + arrayList);
        // Merging into a LinkedHashMap keeps the table's order, and a repeated name would keep its
        // first position but take the later code. The cast to Double assumes the parser yields
        // Double for these numbers, and any other type throws ClassCastException.
        LinkedHashMap<String, Double> mapDouble = new LinkedHashMap<>();
        for (LinkedHashMap linkedHashMap : arrayList) {
            Set<String> keySet = linkedHashMap.keySet();
            for (String o : keySet) {
                mapDouble.put(o, (Double) linkedHashMap.get(o));
            }
        }
        Log.i("ZhongHeFragment", "Tyranny.initViewAndData 120: " + mapDouble);


        // Asks whether this student has already evaluated before the listeners are attached. The
        // answer arrives in onIsEvaluate and may lock the whole form.
        getPresenter().getIsEvaluate(LocalModle.getClassStuID());
        // Casting the float rating to int truncates toward zero, so a value of 3.5 is stored as 3.
        ratingbar_ol.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {

                ratingbarOl = (int) ratingCount;
            }
        });
        ratingbar_ht.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {

                ratingbarHt = (int) ratingCount;
            }
        });
        ratingbar_ds.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {

                ratingbarDs = (int) ratingCount;
            }
        });
        ratingbar_mh.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingbarMh = (int) ratingCount;
            }
        });
        ratingbar_rh.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingbarRh = (int) ratingCount;
            }
        });
        ratingbar_rs.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingbarRs = (int) ratingCount;
            }
        });
        ratingbar_Ft.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                ratingbarFt = (int) ratingCount;
            }
        });
    }

    /**
     * finish only schedules the host activity to close, so the resets below still run and clear
     * every star and the remark on the current views.
     */
    @Override
    public void onCommit(ZhongHeBean zhongHeBean) {
        startActivity(new Intent(getActivity(), EvaluationCompletedActivity.class));
        getActivity().finish();
        ratingbar_ol.setStar(0);
        ratingbar_ht.setStar(0);
        ratingbar_ds.setStar(0);
        ratingbar_mh.setStar(0);
        ratingbar_rh.setStar(0);
        ratingbar_rs.setStar(0);
        ratingbar_Ft.setStar(0);
        edt_feedback.setText("");
    }

    /**
     * Status 1 means an evaluation already exists: the submit view gets the grey background and is
     * disabled, and if the stored evaluation is present the bars and remark show it. Any other
     * status gives the submit view the blue background and enables it.
     */
    @Override
    public void onIsEvaluate(HevalueBean hevalueBean) {
        if (hevalueBean.getEvalstatus() == 1){
            tv_nick_conmmit.setBackgroundResource(R.drawable.bg_pingjia_huise);
            tv_nick_conmmit.setEnabled(false);
            if (hevalueBean.getEvalEntirety() != null){
                evalEntiretyBean = hevalueBean.getEvalEntirety();
                // Each stored level is read through intValue, so every level must be non-null or a
                // NullPointerException is thrown, and any fraction is dropped.
                ratingbar_ol.setStar(evalEntiretyBean.getOrganizationLevel().intValue());
                ratingbar_ht.setStar(evalEntiretyBean.getHeadTeacherLevel().intValue());
                ratingbar_ds.setStar(evalEntiretyBean.getDeskStaffLevel().intValue());
                ratingbar_mh.setStar(evalEntiretyBean.getRoomHygieneLevel().intValue());
                ratingbar_rh.setStar(evalEntiretyBean.getRestaurantHygieneLevel().intValue());
                ratingbar_rs.setStar(evalEntiretyBean.getRestaurantStaffLevel().intValue());
                ratingbar_Ft.setStar(evalEntiretyBean.getFoodTasteLevel().intValue());
                // All seven bars are made non-clickable after the stored ratings are set on them.
                ratingbar_ol.setmClickable(false);
                ratingbar_ht.setmClickable(false);
                ratingbar_ds.setmClickable(false);
                ratingbar_mh.setmClickable(false);
                ratingbar_rh.setmClickable(false);
                ratingbar_rs.setmClickable(false);
                ratingbar_Ft.setmClickable(false);
                if (hevalueBean.getEvalstatus() == 1){
                    edt_feedback.setClickable(false);
                    edt_feedback.setEnabled(false);

                }else {
                    edt_feedback.setClickable(true);
                    edt_feedback.setEnabled(true);
                }
                // The remark is filled in after the field was disabled, so it is visible but
                // cannot be edited.
                edt_feedback.setText(evalEntiretyBean.getRemark());
            }
        }else {
            tv_nick_conmmit.setBackgroundResource(R.drawable.bg_pingjia_lanse);
            tv_nick_conmmit.setEnabled(true);
        }

    }
}
