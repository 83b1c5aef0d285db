/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: OptionPicker, one wheel of strings;
   submit hands the chosen index and string to the listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class OptionPicker extends WheelPicker {
    private final List<String> items;
    private int selectedIndex;
    private OnOptionPickListener listener;
    private WheelView wheel;

    public OptionPicker(Activity activity, String[] items) {
        super(activity);
        this.items = Arrays.asList(items);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        wheel = addWheel(row);
        wheel.setItems(items, selectedIndex);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (listener != null && !items.isEmpty()) {
            int index = wheel.getValue();
            listener.onOptionPicked(index, items.get(index));
        }
    }

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }
}
