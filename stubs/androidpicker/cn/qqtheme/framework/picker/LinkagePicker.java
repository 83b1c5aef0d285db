/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: LinkagePicker, two or three linked
   wheels whose lists come from a DataProvider; a change in one wheel reloads the wheels after it. Submit
   hands the chosen strings to the listener (null for a column with nothing in it). */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class LinkagePicker extends WheelPicker {
    private final DataProvider provider;
    private OnStringPickListener listener;
    /** The index to show first in each column; AddressPickTask sets it. */
    final int[] selected = new int[3];
    /** Hides the first column (it still takes part in the linkage). */
    boolean hideFirst;
    private WheelView first;
    private WheelView second;
    private WheelView third;
    private List<String> firstData;
    private List<String> secondData;
    private List<String> thirdData;

    public LinkagePicker(Activity activity, DataProvider provider) {
        super(activity);
        this.provider = provider;
    }

    public void setOnStringPickListener(OnStringPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newRow();
        first = addWheel(row);
        first.setVisibility(hideFirst ? View.GONE : View.VISIBLE);
        second = addWheel(row);
        third = provider.isOnlyTwo() ? null : addWheel(row);
        firstData = provider.provideFirstData();
        first.setItems(firstData, selected[0]);
        first.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected[1] = 0;
            selected[2] = 0;
            loadSecond();
        });
        second.setOnValueChangedListener((picker, oldVal, newVal) -> {
            selected[2] = 0;
            loadThird();
        });
        loadSecond();
        return row;
    }

    private void loadSecond() {
        int i = index(first, firstData);
        secondData = i < 0 ? null : provider.provideSecondData(i);
        second.setItems(secondData, selected[1]);
        loadThird();
    }

    private void loadThird() {
        if (third == null) {
            return;
        }
        int j = index(second, secondData);
        thirdData = j < 0 ? null : provider.provideThirdData(index(first, firstData), j);
        third.setItems(thirdData, selected[2]);
    }

    private static int index(WheelView wheel, List<String> data) {
        return wheel == null || data == null || data.isEmpty() ? -1 : wheel.getValue();
    }

    private static String at(List<String> data, int index) {
        return index < 0 ? null : data.get(index);
    }

    @Override
    protected void onSubmit() {
        onPicked(index(first, firstData), index(second, secondData), index(third, thirdData));
    }

    /** The chosen indexes, -1 for an empty column. */
    void onPicked(int firstIndex, int secondIndex, int thirdIndex) {
        if (listener != null) {
            listener.onPicked(at(firstData, firstIndex), at(secondData, secondIndex), at(thirdData, thirdIndex));
        }
    }

    public interface DataProvider {
        boolean isOnlyTwo();

        List<String> provideFirstData();

        List<String> provideSecondData(int firstIndex);

        List<String> provideThirdData(int firstIndex, int secondIndex);
    }

    public interface OnStringPickListener {
        void onPicked(String first, String second, String third);
    }
}
