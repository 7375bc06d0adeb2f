/*
 * Handles an incoming route request that switches launch-time uploading on or off: it reads job_id
 * and flag and saves them, together with the app and build versions, into the store the uploader
 * later reads.
 */
package com.didi.tools.performance.scheme;

import com.didi.drouter.router.Request;
import com.didi.drouter.router.Response;
import com.didi.drouter.router.RouteHandler;
import com.didi.tools.performance.scheme.util.Log;
import com.didi.tools.performance.scheme.util.Store;
import com.didichuxing.security.safecollector.AppInfo;

public class SchemeHandler implements RouteHandler {
    @Override
    public void handle(Request request, Response response) {
        Log log = Log.get();
        log.info(SchemeConstants.KEY_START_TIME, "scheme execute");
        String jobId = request.getString("job_id");
        String flag = request.getString("flag");
        log.info(SchemeConstants.KEY_START_TIME, "scheme params:[job_id]= " + jobId + " [flag]= " + flag);
        // Nothing is saved until the uploader has a context, so a request arriving before
        // setContext is only logged.
        if (LaunchTimeUploader.getInstance().getContext() != null) {
            log.info(SchemeConstants.KEY_START_TIME, "写入SP开始");
            Store mStore = Store.of(LaunchTimeUploader.getInstance().getContext());
            String appVersion = AppInfo.getAppVersion();
            String buildVersion = AppInfo.getBuildVersion();
            log.info(SchemeConstants.KEY_START_TIME, "buildVersion: " + buildVersion);
            log.info(SchemeConstants.KEY_START_TIME, "appVersion: " + appVersion);
            mStore.put("app_version", appVersion);
            mStore.put("build_version", buildVersion);
            // Uploading is enabled only for the exact string "1"; null, "0" or "true" all store
            // false.
            boolean uploadFlag = "1".equals(flag);
            mStore.put("enable_upload_flag", uploadFlag);
            mStore.put("job_id", jobId);
        }
    }
}
