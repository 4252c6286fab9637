/*
 * Checks that the dashboard's child 7 starts IconDemoActivity. It also checks that the list it
 * fills in the background has 109 rows in the order of getDemoIconItems, each showing a title and
 * an icon number. The @After method resets the static CLIENT_DEMO flag that developerDashboard
 * turns off.
 */
package cz.jalmevel.cityguide.demo;

import static cz.jalmevel.cityguide.demo.Screens.developerDashboard;
import static cz.jalmevel.cityguide.demo.Screens.grid;
import static cz.jalmevel.cityguide.demo.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cz.jalmevel.cityguide.entity.Item;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconDemoActivityTest
{
    @After
    public void shipped()
    {
        DashboardActivity.CLIENT_DEMO = true;
    }

    @Test
    public void iconsButtonOpensTheIconListInTheCodesOrder() throws Exception
    {
        DashboardActivity dashboard = developerDashboard().get();
        grid(dashboard).getChildAt(7).performClick();
        // Robolectric only records the started intent, so it is resolved through the package
        // manager and then built by hand.
        Intent started = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IconDemoActivity.class.getName(), dashboard.getPackageManager().resolveActivity(started, 0).activityInfo.name);

        IconDemoActivity icons = Robolectric.buildActivity(IconDemoActivity.class, started).setup().get();
        assertEquals("Dostupné ikony", ((TextView) icons.findViewById(R.id.actionbar_title)).getText());
        final ListView list = icons.findViewById(R.id.list);
        // The adapter is set once a worker thread's result arrives, so the test polls the main
        // looper until it appears.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(109, list.getCount());
        // getView is called directly so that the row texts can be read without laying out the
        // list.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Znak města A", ((TextView) first.findViewById(android.R.id.text1)).getText());
        assertEquals("Číslo ikony: 1000", ((TextView) first.findViewById(android.R.id.text2)).getText());

        boolean envelope = false;
        for (int i = 0; i < list.getCount(); i++)
        {
            Item item = (Item) list.getItemAtPosition(i);
            // Each row's icon id must match the demo list at the same index, which checks order as
            // well as content.
            assertEquals(IconDemoActivity.getDemoIconItems().get(i).getIconId(), item.getIconId());
            // At least one row must carry this title together with a negative icon number.
            envelope |= item.getTitle().equals("Obálka_Close_Instituce") && item.getSubtitle().equals("Číslo ikony: -2001");
        }
        assertTrue(envelope);
    }
}
