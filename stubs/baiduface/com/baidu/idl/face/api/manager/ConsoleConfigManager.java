/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * holds the console plan (quality and liveness settings) for the process. */
package com.baidu.idl.face.api.manager;

import android.content.Context;

import com.baidu.idl.face.api.model.ConsoleConfig;

public class ConsoleConfigManager {
    private static ConsoleConfigManager instance;
    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleConfigManager() {
    }

    public static synchronized ConsoleConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleConfigManager();
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
