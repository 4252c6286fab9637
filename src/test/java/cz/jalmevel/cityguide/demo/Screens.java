package cz.jalmevel.cityguide.demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: the developer dashboard as the app opens it, and waiting for background work.
 */
class Screens
{
    static ActivityController<DashboardActivity> developerDashboard()
    {
        DashboardActivity.CLIENT_DEMO = false;
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        idle();
        return controller;
    }

    static LinearLayout grid(android.app.Activity activity)
    {
        return activity.findViewById(R.id.GridLayout);
    }

    static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for work that a thread hands back. */
    static void idleUntil(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(10);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
