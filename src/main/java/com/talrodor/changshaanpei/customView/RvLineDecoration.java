/*
 * Sets vertical spacing for a list: every item gets Vspace/2 below it, and every item except
 * position 0 gets Vspace/2 above, so neighbours sit about Vspace apart. The first item gets
 * FirstTop above it instead.
 */
package com.talrodor.changshaanpei.customView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RvLineDecoration extends RecyclerView.ItemDecoration {
    private int Vspace;
    private int headerCount=0;
    private int FirstTop=0;

    public void setHeaderCount(int headerCount) {
        this.headerCount = headerCount;
    }

    /**
     * @param Vspace   item间竖向间隔
     * @param FirstTop  第一项的上补位
     */
    public RvLineDecoration(int Vspace, int FirstTop) {
        this.Vspace = Vspace;
        this.FirstTop = FirstTop;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = 0;
        outRect.left = 0;
        // Integer halving: a Vspace of 5 gives 2 on each side, a gap of 4.
        outRect.bottom = Vspace/2;
        if (parent.getChildPosition(view) == 0) {
            outRect.top = FirstTop;
        } else {
            outRect.top = Vspace/2;
        }
    }
}
