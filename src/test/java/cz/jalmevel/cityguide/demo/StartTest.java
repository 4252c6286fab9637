/*
 * Checks the start-up that the manifest sets. The app object must be this package's Application,
 * the static cityguide.Application.App must refer to it, the database file must already exist, and
 * the launcher intent must resolve to DashboardActivity.
 */
package cz.jalmevel.cityguide.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    @Test
    public void manifestStartsDemoApplicationWithDatabaseAndOpensDashboard() throws Exception
    {
        android.app.Application app = RuntimeEnvironment.getApplication();
        assertSame(Application.class, app.getClass());
        assertSame(app, cz.jalmevel.cityguide.Application.App);
        // getDatabasePath only names the file, so the file existing shows that the database was
        // opened during start-up.
        assertTrue(app.getDatabasePath("cityguide.db").exists());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(DashboardActivity.class.getName(), launch.getComponent().getClassName());
        // The launcher class is loaded by name from the resolved intent, not from a fixed class.
        Activity screen = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        assertTrue(screen instanceof DashboardActivity);
    }
}
