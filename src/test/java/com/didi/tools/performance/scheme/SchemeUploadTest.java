/*
 * Drives the launch-time scheme route and the uploader against a local LaunchMetricsServer. A
 * route with flag=0 does not let a later upload through. A route with flag=1 writes the job id,
 * the app's version name and code, and the upload flag into Store. The uploader then posts one
 * JSON body that combines those stored values with the model's total cost.
 */
package com.didi.tools.performance.scheme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.didi.drouter.router.Request;
import com.didi.tools.performance.scheme.model.StartUploadModel;
import com.didi.tools.performance.scheme.util.Store;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import launchmetrics.LaunchMetricsServer;

@RunWith(RobolectricTestRunner.class)
public class SchemeUploadTest {
    private LaunchMetricsServer server;

    @Before
    public void setUp() throws Exception {
        server = LaunchMetricsServer.start();
        Context app = RuntimeEnvironment.getApplication();
        // Robolectric's package manager shadow lets the test set the version name and code that
        // the scheme handler copies into Store.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionName = "7.1";
        info.setLongVersionCode(71);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void schemeStoresJobAndUploadPostsOnlyWhenFlagged() throws Exception {
        StartUploadModel model = new StartUploadModel(1, 850, Map.of("splash", 300L));
        Request.route("driver://launch_time?job_id=J8&flag=0", new SchemeHandler());
        // This upload runs while only a flag=0 route has been handled, so it must never reach the
        // server; the request count below confirms it.
        LaunchTimeUploader.getInstance().upload(model);

        Request.route("driver://launch_time?job_id=J9&flag=1", new SchemeHandler());
        Store store = Store.of(RuntimeEnvironment.getApplication());
        assertEquals("J9", store.getString("job_id", null));
        assertEquals("7.1", store.getString("app_version", null));
        assertEquals("71", store.getString("build_version", null));
        assertTrue(store.getBoolean("enable_upload_flag", false));
        LaunchTimeUploader.getInstance().upload(model);

        JsonObject up = server.takeUpload(5000);
        assertEquals("J9", up.get("job_id").getAsString());
        // The version is the stored name followed by the code in parentheses: "7.1" and 71 give
        // "7.1(71)".
        assertEquals("7.1(71)", up.get("version").getAsString());
        assertEquals(850, up.getAsJsonObject("data").get("totalCost").getAsLong());
        // This shorter wait must find nothing, so the earlier flag=0 upload was not just delayed.
        assertNull(server.takeUpload(500));
        assertEquals(1, server.requestCount());
    }
}
