/*
 * Binds the answer options of one exam question to list rows, one option per row, for a
 * BaseQuickAdapter list. Owners configure the adapter through setters: the two mode flags, a
 * selected index, a reference index and two index lists. convert reads that shared state on every
 * bind to pick each row's option icon and text color. It then shows the option either as text or
 * as an image loaded with Glide. Tapping a row, when a listener is set, writes the tapped index
 * into selePos and reports it to the listener. Neither the setters nor the click handler rebinds
 * rows, so changes appear only when rows are bound again.
 */
package com.talrodor.changshaanpei.adapters;

import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ExamItemEntity;
import com.talrodor.changshaanpei.interfc.OnGetSubjectAnswerListener;
import com.talrodor.changshaanpei.utils.GlideRoundTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Row position doubles as the option index: 0 through 5 select the A to F branches in convert, and
 * every selection field below is compared against that same index.
 */
public class ExamAdapter extends BaseQuickAdapter<ExamItemEntity, BaseViewHolder> {

    /**
     * Public, and also assignable through setListener or the three-argument constructor. convert
     * checks it for null once per bind, so a listener set later reaches only rows bound
     * afterwards.
     */
    public OnGetSubjectAnswerListener mListener;



    /**
     * Passing null stops later binds from attaching click handlers. Taps on rows already bound
     * still run their handler, but both callbacks are skipped because the handler rechecks this
     * field.
     */
    public void setListener(OnGetSubjectAnswerListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Chooses between the list-based multi-choice rendering and the single-index rendering in
     * every option branch; false until setMultiChance is called.
     */
    private boolean isMultiChance;

    /**
     * Indices of options highlighted in exam multi-choice mode: a contained row gets its mul
     * letter drawable with main_sub_item_color, the others the matching 2-suffixed drawable.
     * Starts as an empty list so size() works before setMultichance is called.
     */
    private List<Integer> mMultichance=new ArrayList<>();

    /**
     * Indices compared in non-exam multi-choice mode: contained rows get mul_right with
     * main_sub_item_color and the rest get mul_error. While the list is empty, every row falls
     * back to its plain 2-suffixed mul drawable instead.
     */
    private List<Integer> mMultichance_standerd  =new ArrayList<>();

    /**
     * Selected option index, written by setDafaultAns and by row clicks. The default -2 equals no
     * row index from 0 to 5, so no row is drawn as selected until one of those sets it.
     */
    private int selePos=-2;
    /**
     * Row drawn with the nopass drawable in non-exam single-choice mode. It is tested before
     * selePos, so it wins when both point at the same row; the default -2 matches no row.
     */
    private int standardPos=-2;



    /**
     * Selects which state the branches read. True uses mMultichance and selePos with the letter
     * drawables; false uses mMultichance_standerd and standardPos with the pass, nopass, mul_right
     * and mul_error drawables.
     */
    private boolean isMcoExam;
    /**
     * Keeps the caller's list object itself, so later edits to it show up on the next bind.
     * Passing null makes convert throw at size() once it renders exam multi-choice mode.
     */
    public void setMultichance(List<Integer> mMultichance) {
        this.mMultichance = mMultichance;
    }

    /**
     * Leaves mListener null, so bound rows get no click handler until setListener is called and
     * the rows are bound again.
     */
    public ExamAdapter(int layoutResId, List<ExamItemEntity> data) {
        super(layoutResId, data);
    }

    /**
     * With a non-null listener, rows get click handlers from their first bind.
     */
    public ExamAdapter(int layoutResId, List<ExamItemEntity> data, OnGetSubjectAnswerListener mListener) {
        super(layoutResId, data);
        this.mListener = mListener;
    }

    /**
     * Stores the list reference as given. A null list throws at size() when the non-exam
     * multi-choice branches run.
     */
    public void setMultichance_standerd(List<Integer> mMultichance_standerd) {
        this.mMultichance_standerd = mMultichance_standerd;
    }

    public void setMultiChance(boolean isMultiChance) {
        this.isMultiChance = isMultiChance;
    }

    public void setMcoExam(boolean isMcoExam){
        this.isMcoExam=isMcoExam;
    }

    /**
     * Like the other setters, this only updates the field; rows show the new value after the
     * caller rebinds them.
     */
    public void setStandardPos(int standardPos) {
        this.standardPos = standardPos;
    }

    /**
     * Sets the same selePos that a row click overwrites, so whichever of the two runs last wins.
     */
    public void setDafaultAns(int selePos) {
        this.selePos = selePos;
    }

    /**
     * Runs for each bound row: sizes the option text, picks the icon and color from the mode flags
     * and selection state, shows text or image, then attaches the click handler. Positions above 5
     * skip the icon and color step and keep whatever the layout or a previous bind left.
     */
    @Override
    protected void convert(final BaseViewHolder helper, ExamItemEntity item) {
        // Captured once for the styling branches. The click handler reads the position again at
        // tap time, since the row may have moved by then.
        int layoutPosition = helper.getLayoutPosition();

        // Values 1 to 4 map to 15 to 18 dip; for example, 3 gives 17 dip. Any other value skips
        // setTextSize, leaving the size from the layout or from the previous bind of this recycled
        // view.
        int exerciseTextsize = LocalModle.getExerciseTextsize();

        TextView textView = helper.getView(R.id.ques_body);

        if (exerciseTextsize==1){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
        }else if (exerciseTextsize==2){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }else if (exerciseTextsize==3){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,17);
        }else if (exerciseTextsize==4){
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,18);
        }

        // Each option block has the same four-way shape and differs only in its letter drawables:
        // exam multi-choice, exam single-choice, non-exam multi-choice and non-exam single-choice.
        // Every path sets both the ques_type icon and the ques_body color, which matters because
        // recycled views would otherwise keep the previous row's look.
        if (layoutPosition == 0) { //A选项
            if (isMcoExam){ //模考
                if (isMultiChance){ //多选题

                    // Empty list: every row gets the unhighlighted mul_a2 look.
                    if (mMultichance.size()>0){

                        // Example: with mMultichance holding 0 and 2, this row and the C row get
                        // mul_a and mul_c with main_sub_item_color, while B, D, E and F stay on
                        // their 2-suffixed drawables.
                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_a);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_a2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_a2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    // Single choice in exam mode: only the row whose index equals selePos gets the
                    // 2-suffixed drawable and main_sub_item_color. With selePos still at -2, every
                    // row shows its plain letter.
                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.a2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.a);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else{
                if (isMultiChance){ //多选题

                    // Empty reference list: rows show plain mul_a2 instead of mul_right or
                    // mul_error.
                    if (mMultichance_standerd.size()>0){

                        // Example: with mMultichance_standerd holding 1 and 3, rows B and D get
                        // mul_right and the rest get mul_error, whatever mMultichance or selePos
                        // hold.
                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_a2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    // Order matters here. standardPos is tested first, so if selePos equals
                    // standardPos the row shows nopass. Example: standardPos 2 and selePos 0 give
                    // A pass, C nopass, and every other row its letter drawable.
                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }
                    else if(selePos==layoutPosition){ //当前选中

                        // The selected row keeps main_text_color; only the standardPos row uses
                        // main_sub_item_color in this mode.
                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.a);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }


        }else if (layoutPosition == 1){ //B选项

            // Same decision tree as option A, using the b drawables. mul_right, mul_error, pass
            // and nopass are shared by every letter.
            if (isMcoExam){

                if (isMultiChance){ //多选题

                    if (mMultichance.size()>0){

                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_b);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_b2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_b2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.b2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.b);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else{
                if (isMultiChance){ //多选题

                    if (mMultichance_standerd.size()>0){

                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_b2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.b);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }


        }else if (layoutPosition == 2) { //C选项

            // Option C repeats the tree with c, c2, mul_c and mul_c2.
            if (isMcoExam){
                if (isMultiChance){ //多选题

                    if (mMultichance.size()>0){

                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_c);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_c2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_c2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.c2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.c);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else {
                if (isMultiChance){ //多选题

                    if (mMultichance_standerd.size()>0){

                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_c2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else if (selePos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.c);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }
        }else if (layoutPosition == 3) {//D选项
            // Option D repeats the tree with the d drawables.
            if (isMcoExam){
                if (isMultiChance){ //多选题

                    if (mMultichance.size()>0){

                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_d);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_d2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_d2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.d2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.d);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else{
                if (isMultiChance){ //多选题

                    if (mMultichance_standerd.size()>0){

                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_d2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else if (selePos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.d);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }
        }
        else if (layoutPosition == 4) {//E选项

            // Option E repeats the tree with the e drawables.
            if (isMcoExam){
                if (isMultiChance){ //多选题

                    if (mMultichance.size()>0){

                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_e);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_e2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_e2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.e2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.e);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else{
                if (isMultiChance){ //多选题

                    if (mMultichance_standerd.size()>0){

                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_e2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else if (selePos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.e);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }
        }else if (layoutPosition == 5) { //F选项

            // Option F, the last index styled; rows from 6 on match no branch.
            if (isMcoExam){
                if (isMultiChance){ //多选题

                    if (mMultichance.size()>0){

                        if (mMultichance.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_f);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_f2);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }

                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_f2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if(selePos==layoutPosition){ //当前选中

                        helper.setImageResource(R.id.ques_type, R.drawable.f2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else {
                        helper.setImageResource(R.id.ques_type, R.drawable.f);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }else{
                if (isMultiChance){ //多选题

                    if (mMultichance_standerd.size()>0){

                        if (mMultichance_standerd.contains(layoutPosition)) {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_right);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                        } else {
                            helper.setImageResource(R.id.ques_type, R.drawable.mul_error);
                            ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                        }
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.mul_f2);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }else { //单选

                    if (standardPos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.nopass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_sub_item_color));
                    }else if (selePos==layoutPosition){
                        helper.setImageResource(R.id.ques_type, R.drawable.pass);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                    else {
                        helper.setImageResource(R.id.ques_type, R.drawable.f);
                        ((TextView)helper.getView(R.id.ques_body)).setTextColor(mContext.getResources().getColor(R.color.main_text_color));
                    }
                }
            }

        }


        // text option unless it points to an image
        if (!item.quesOption.endsWith(".png") && !item.quesOption.endsWith(".jpg")){
            // Only a lowercase .png or .jpg ending counts as an image, so a value ending in .PNG
            // or .jpeg is shown as text. quesOption must be non-null because endsWith is called on
            // it. Both views get their visibility set on every bind because a recycled row may
            // have shown the other kind.
            helper.getView(R.id.ques_body_img).setVisibility(View.GONE);
            helper.getView(R.id.ques_body).setVisibility(View.VISIBLE);
            helper.setText(R.id.ques_body,item.quesOption);
        }else{
            // Image branch: the text view is hidden, so the size and color chosen above have no
            // visible effect for this row.
            helper.getView(R.id.ques_body).setVisibility(View.GONE);
            helper.getView(R.id.ques_body_img).setVisibility(View.VISIBLE);
            // Glide.with(mContext) ties the request to that context's lifecycle, and into() below
            // clears any earlier request still aimed at this recycled ImageView.
            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(mContext)
                    .load(item.quesOption);
            // The later apply calls merge onto these options rather than replacing them, so this
            // placeholder is kept; the value 10 is passed to GlideRoundTransform unchanged.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.pic_default);
            // pic_default shows while loading and if loading fails, and the rounding transform is
            // applied. The crossfade runs for 1000 ms.
            thumbnailRequest.
                    apply(options).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(10)).error(R.drawable.pic_default))
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(((ImageView)helper.getView(R.id.ques_body_img)));


        }

        // A handler is attached only when a listener exists at bind time, and the whole root_ques
        // container is the tap target.
        if (mListener!=null){
            helper.getView(R.id.root_ques).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at tap time and stores it in selePos, so the next bind of
                    // rows in single-choice mode treats this row as selected. The handler itself
                    // does not rebind any row.
                    selePos=helper.getLayoutPosition();
                    // Each callback rechecks mListener, because setListener may have changed it
                    // after this row was bound. This three-argument call also passes the adapter
                    // and runs before the two-argument one; the second argument is 0 in both.
                    if (mListener!=null){
                        mListener.onGetAnswer(selePos,0,ExamAdapter.this);
                    }
                    // Both overloads run on every tap while a listener is set, each receiving the
                    // same selePos.
                    if (mListener!=null){
                        mListener.onGetAnswer(selePos,0);
                    }
                }
            });
        }
    }
}
