/*
 * Sets item spacing for a RecyclerView grid of SpanCount columns. By default each item gets Hspace
 * on both sides and Vspace above and below. The first headerCount positions are treated as headers
 * with no spacing. Column edges are then narrowed or widened by each item's column, worked out
 * from its position after the headers.
 */
package com.talrodor.changshaanpei.customView;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RvGvDecoration extends RecyclerView.ItemDecoration {
    private int sidesHspace;
    private int Hspace;
    private int Vspace;
    private int SpanCount;
    private int FirstTop;
    private int headerCount = 0;

    /**
     * @param sidesHspace 最左和最右的itemHspace
     * @param hspace   item间Hspace
     * @param vspace   item间的Vspace
     * @param SpanCount  列数
     * @param FirstTop  第一行的上补位
     */
    public RvGvDecoration(int sidesHspace, int hspace, int vspace, int SpanCount, int FirstTop) {
        this.sidesHspace = sidesHspace;
        Hspace = hspace;
        Vspace = vspace;
        this.SpanCount = SpanCount;
        this.FirstTop = FirstTop;
    }
    public void setHeaderCount(int headerCount){
        this.headerCount=headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // These are default gaps that the column rules below replace; with SpanCount 1 neither
        // rule runs, so both sides keep the full Hspace.
        outRect.right =outRect.left = Hspace;
        outRect.top =outRect.bottom = Vspace;
        if (headerCount==0){
            // Without headers, positions below SpanCount form the first row and get FirstTop
            // instead of Vspace; with headers, FirstTop is never applied.
            if (parent.getChildPosition(view)<SpanCount){
                outRect.top = FirstTop;
            }
        }else {
            if (parent.getChildPosition(view)<headerCount){
                outRect.top=0;
                outRect.left=0;
                outRect.right=0;
                outRect.bottom=0;
                return;
            }
        }
        if (SpanCount==2){
            // Column is (position - headerCount) % SpanCount; e.g. SpanCount 3, one header,
            // position 4 gives 3 % 3 = 0, the first column, which gets sidesHspace on its outer
            // edge and half a gap inside.
            if ((parent.getChildPosition(view)-headerCount) % SpanCount == 0) {
                outRect.left = sidesHspace;
                outRect.right=Hspace/2;
            } else if((parent.getChildPosition(view)-headerCount) % SpanCount == SpanCount -1){
                outRect.left=Hspace/2;
                outRect.right=sidesHspace;
            }
        }else if (SpanCount>2){
            if ((parent.getChildPosition(view)-headerCount) % SpanCount == 0) {
                outRect.left = sidesHspace;
                outRect.right=Hspace/2;
            } else if((parent.getChildPosition(view)-headerCount) % SpanCount == SpanCount -1){
                outRect.left=Hspace/2;
                outRect.right=sidesHspace;
            }else {
                outRect.left=Hspace/2;
                outRect.right=Hspace/2;

            }
        }
    }
}
