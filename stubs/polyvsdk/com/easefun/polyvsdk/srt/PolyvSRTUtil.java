/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: subtitle lookup by position */
package com.easefun.polyvsdk.srt;

import java.util.ArrayList;
import java.util.List;

public class PolyvSRTUtil {
    private PolyvSRTUtil() {
    }

    /** The lines whose span contains the position (ms); empty for a null track. */
    public static List<PolyvSRTItemVO> b(PolyvSRTItemList items, int positionMillis) {
        List<PolyvSRTItemVO> result = new ArrayList<>();
        if (items == null) {
            return result;
        }
        for (PolyvSRTItemVO item : items) {
            if (item.getStartTime() <= positionMillis && positionMillis < item.getEndTime()) {
                result.add(item);
            }
        }
        return result;
    }
}
