/*
 * Holds the request path strings for the remote calls made by the tracker, as plain interface
 * constants that callers read directly. Each value is a dotted method name rather than a URL. No
 * logic is attached, so a change to a value changes which remote method every user of that
 * constant reaches.
 */
package com.didichuxing.tracklib.store;

public interface ApiPaths {
    String startJourneyPath = "pf.dss.startJourney";
    String endJourneyPath = "pf.dss.endJourney";
    String heartbeatPath = "pf.dss.heatbeat";
    String heartbeatWithImuPath = "pf.dss.heartbeatWithIMU";
    String reportDriverInfoPath = "pf.dss.reportDriverInfo";
    String reportRiskBehaviorPath = "pf.dss.reportRiskBehavior";
    String reportSuddenInfoPath = "pf.dss.reportSuddenInfo";
    String reportCollisionPath = "pf.dss.reportCollision";
    String startDistractionPath = "pf.dss.startDistraction";
    String endDistractionPath = "pf.dss.endDistraction";
    String uploadRiskInfoPath = "pf.dss.uploadRiskInfo";
    String distractionExemptPath = "pf.dss.distractionExempt";
    String reportDrivingRiskPath = "pf.dss.reportDrivingRisk";
    String getRuleInfoPath = "pf.dss.getRuleInfo";
    /**
     * Most paths above share the pf.dss prefix. This one and the four below use other prefixes, so
     * they are grouped by prefix and not by feature.
     */
    String kopTimePath = "kop.time";
    String getDrivingWarnDataPath = "dss.xuanwu.b.getDrivingWarnDataByLocation";
    String reportBumpAlertPath = "dss.xuanwu.b.reportBumpAlert";
    String rideSafeCallPath = "lj.dss.d.rideSafeCall";
    String rideSafePointsPath = "lj.dss.d.rideSafePoints";
}
