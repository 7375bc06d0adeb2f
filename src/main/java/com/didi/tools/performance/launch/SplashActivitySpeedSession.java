/*
 * Records how long the splash screen took as one launch speed session, assembled by a builder
 * holding a page name and start and end times.
 */
package com.didi.tools.performance.launch;

import com.didi.tools.performance.Toggles;

/**
 * 记录SplashActivity的速度
 */
public class SplashActivitySpeedSession extends LaunchSpeedSession {

    public SplashActivitySpeedSession(String moduleName, String importance) {
        super(moduleName, importance);
    }

    public static class Builder {
        private String pageName;
        private long startTime;
        private long endTime;

        public Builder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public Builder setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public Builder setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Keeps at most one splash session, so later commits never replace the first; duration is
         * end minus start, e.g. 1500 - 1200 = 300, and unset times default to 0.
         */
        void commit() {
            if (!Toggles.enabled || LaunchSpeedManager.sessions.containsKey("splash")) {
                return;
            }
            SplashActivitySpeedSession session = new SplashActivitySpeedSession("splash", pageName);
            session.setDuration(endTime - startTime);
            LaunchSpeedManager.sessions.put("splash", session);
        }
    }
}
