/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served: the old name a layout may
 * give the classic footer, i.e. the served 2.0.5 com.scwang.smart.refresh.footer.ClassicsFooter. */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
