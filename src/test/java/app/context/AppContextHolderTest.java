/*
 * Checks under Robolectric that the app's start stores its Application in AppContextHolder and
 * that storing a ContextWrapper around it still yields the Application itself.
 */
package app.context;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.ContextWrapper;

import com.peltelin.driver.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    @Test
    public void appStartStoresApplicationContextAndWrappersGiveTheirApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(App.getInstance(), app);
        assertSame(app, AppContextHolder.getAppContext());

        // assertSame passes only if the holder keeps the application rather than this wrapper.
        AppContextHolder.setAppContext(new ContextWrapper(app));
        assertSame(app, AppContextHolder.getAppContext());
    }
}
