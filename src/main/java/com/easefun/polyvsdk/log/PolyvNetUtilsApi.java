/*
 * Runs network work for subclasses on a single background thread and reports back to the main
 * thread. init builds the executor and netUtils from a NetBean, and getData queues work on that
 * executor, creating it if needed. The callOn methods post a listener call to the main looper and
 * can then call shutdown(true). shutdown hands the executor to netUtils, clears both fields and
 * removes the posted callback, so a later init builds them again.
 */
package com.easefun.polyvsdk.log;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract class PolyvNetUtilsApi {
    protected PolyvELogStore.NetUtils netUtils;
    /**
     * Bound to the main looper, so every listener call posted through it runs on the main thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds only the most recently posted callback, which is what shutdown removes.
     */
    protected Runnable runnable;
    protected ExecutorService executorService;

    /**
     * The body runs only while no executor exists, so repeated calls keep the first NetBean until
     * shutdown clears the executor.
     */
    protected void init(PolyvELogStore.NetUtils.NetBean netBean) {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
            netUtils = PolyvELogStore.NetUtils.withNeatBean(netBean);
        }
    }

    protected void getData(Runnable runnable) {
        if (executorService == null) {
            executorService = Executors.newSingleThreadExecutor();
        }
        executorService.submit(runnable);
    }

    /**
     * isShutDown chooses whether the helper is torn down right after the listener runs on the main
     * thread.
     */
    protected void callOnSuccess(final PolyvELogStore.NetUtilOnListener netUtilOnListener, final boolean isShutDown) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (netUtilOnListener != null) {
                    netUtilOnListener.on();
                }
                if (isShutDown) {
                    shutdown(true);
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Same steps as callOnSuccess; only the listener the caller passes tells which outcome is
     * reported.
     */
    protected void callOnFail(final PolyvELogStore.NetUtilOnListener netUtilOnListener, final boolean isShutDown) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (netUtilOnListener != null) {
                    netUtilOnListener.on();
                }
                if (isShutDown) {
                    shutdown(true);
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Always ends with shutdown(true) after the listener, so one call both reports and tears down.
     */
    protected void callOnSuccess(final PolyvELogStore.NetUtilOnListener netUtilOnListener) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (netUtilOnListener != null) {
                    netUtilOnListener.on();
                }
                shutdown(true);
            }
        };
        handler.post(runnable);
    }

    protected void callOnFail(final PolyvELogStore.NetUtilOnListener netUtilOnListener) {
        runnable = new Runnable() {
            @Override
            public void run() {
                if (netUtilOnListener != null) {
                    netUtilOnListener.on();
                }
                shutdown(true);
            }
        };
        handler.post(runnable);
    }

    /**
     * Public callers tear down with keep set to false.
     */
    public void shutdown() {
        shutdown(false);
    }

    /**
     * keep is passed to netUtils unchanged; without netUtils the executor is stopped with
     * shutdownNow, which interrupts the running task and drops queued ones.
     */
    protected void shutdown(boolean keep) {
        if (netUtils != null) {
            netUtils.shutdown(executorService, keep);
        } else if (executorService != null) {
            executorService.shutdownNow();
        }
        netUtils = null;
        executorService = null;
        // When called from inside the posted runnable, that runnable is already running, so
        // nothing is removed.
        handler.removeCallbacks(runnable);
    }
}
