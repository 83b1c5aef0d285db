/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: DateTimePicker, here only the base
   of DatePicker holding the date modes the code names. */
package cn.qqtheme.framework.picker;

import android.app.Activity;

public abstract class DateTimePicker extends WheelPicker {
    /** Year, month and day wheels. */
    public static final int YEAR_MONTH_DAY = 0;
    /** Year and month wheels. */
    public static final int YEAR_MONTH = 1;

    protected DateTimePicker(Activity activity) {
        super(activity);
    }
}
