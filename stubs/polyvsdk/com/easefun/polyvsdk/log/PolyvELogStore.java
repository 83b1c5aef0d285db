/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the network helper types used by the in-
 * tree PolyvNetUtilsApi */
package com.easefun.polyvsdk.log;

import java.util.concurrent.ExecutorService;

public class PolyvELogStore {
    private PolyvELogStore() {
    }

    /** Result callback of a network helper. */
    public interface NetUtilOnListener {
        void on();
    }

    /** Ends the executors of a network helper. */
    public static class NetUtils {
        private NetUtils() {
        }

        /** The stand-in sends no requests, so the bean's settings are not needed. */
        public static NetUtils withNeatBean(NetBean netBean) {
            return new NetUtils();
        }

        /** keep: let queued tasks finish (shutdown); otherwise interrupt them (shutdownNow). */
        public void shutdown(ExecutorService executorService, boolean keep) {
            if (executorService == null) {
                return;
            }
            if (keep) {
                executorService.shutdown();
            } else {
                executorService.shutdownNow();
            }
        }

        /** Request settings of a helper. */
        public static class NetBean {
        }
    }
}
