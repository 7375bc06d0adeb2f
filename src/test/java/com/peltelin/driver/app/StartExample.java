/*
 * Two runs that print instead of asserting. One reports the started App and the stored app
 * context. The other drives EvaluateComponent against a DriverApiServer fed from the orders.json
 * resource, and prints the title and options it renders.
 */
package com.peltelin.driver.app;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.context.AppContextHolder;
import driverapi.DriverApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start: Robolectric, the app's host here, creates App from the manifest and runs
 * its onCreate; this prints what the start set up. Run: mvn -B -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Comparing App.getInstance with the application Robolectric returned shows whether start
        // stored that same instance.
        System.out.println("App started: " + app.getClass().getName()
                + " (instance kept: " + (App.getInstance() == app) + ")");
        System.out.println("AppContextHolder: " + AppContextHolder.getAppContext());
    }

    /** The host's part of the trip-end evaluation: a sample order from the driver API server stand-in. */
    @Test
    public void tripEndEvaluation() throws Exception {
        // Serves orders from the orders.json test resource. The finally block shuts the server
        // down even when rendering fails.
        DriverApiServer server = DriverApiServer.start(
                Paths.get(StartExample.class.getResource("/driverapi/orders.json").toURI()));
        try {
            FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            EvaluateComponent component = new EvaluateComponent(activity);
            activity.setContentView(component);
            // Sets the order id and travel id that the component asks for. The data from
            // refreshEvaluateData arrives asynchronously, hence the wait loop below.
            component.initGlobalData(activity, "order-evaluate", 0, "travel-1");
            component.refreshEvaluateData();
            ViewGroup cells = component.findViewById(R.id.component_container_evaluate_content);
            // Idles the main looper every 10 ms for up to five seconds, until the container has a
            // child. On timeout it may still be empty, and then no options print.
            for (long end = System.currentTimeMillis() + 5000; cells.getChildCount() == 0
                    && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            System.out.println("Driver API server at " + server.url() + ", order order-evaluate shows: "
                    + ((TextView) component.findViewById(R.id.component_tv_evaluate_title)).getText());
            for (int i = 0; i < cells.getChildCount(); i++) {
                ViewGroup cell = (ViewGroup) cells.getChildAt(i);
                // In each option cell, the second child is the TextView with its text.
                System.out.println("  option: " + ((TextView) cell.getChildAt(1)).getText());
            }
        } finally {
            server.shutdown();
        }
    }
}
