/* Stand-in for the Polyv video SDK (com.easefun.polyvsdk): no served version has the API this app
 * calls, and its native player cannot run on the JVM. Here: the local store of play progress (ms),
 * written by PolyvVideoView when it pauses */
package com.easefun.polyvsdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class PolyvProgressService {
    private final Map<String, Integer> progress = new LinkedHashMap<>();

    public synchronized void saveProgress(String key, int progressMillis) {
        if (key != null) {
            progress.put(key, progressMillis);
        }
    }

    synchronized void clear() {
        progress.clear();
    }

    public synchronized void removeProgress(String key) {
        progress.remove(key);
    }

    /** Stored progress of a vid, or null. */
    public Progress getVideoProgress(String vid) {
        return find(vid);
    }

    /** Stored progress of a path, or null. */
    public Progress getPathProgress(String path) {
        return find(path);
    }

    /** Progress of the first key that starts with the prefix, or null. */
    public synchronized Progress findByPrefix(String prefix) {
        for (Map.Entry<String, Integer> e : progress.entrySet()) {
            if (prefix != null && e.getKey().startsWith(prefix)) {
                return new Progress(e.getValue());
            }
        }
        return null;
    }

    private synchronized Progress find(String key) {
        Integer value = progress.get(key);
        return value == null ? null : new Progress(value);
    }

    public static class Progress {
        private final int progress;

        Progress(int progress) {
            this.progress = progress;
        }

        /** Position in ms. */
        public int getProgress() {
            return progress;
        }
    }
}
