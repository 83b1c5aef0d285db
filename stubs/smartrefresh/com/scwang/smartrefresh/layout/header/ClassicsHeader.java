/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the old name a layout may
 * give the classic header, i.e. the served 2.0.5 com.scwang.smart.refresh.header.ClassicsHeader. */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
