/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the lines of one subtitle track, in file order */
package com.easefun.polyvsdk.srt;

import java.util.ArrayList;

public class PolyvSRTItemList extends ArrayList<PolyvSRTItemVO> {
}
