/*
 * Robolectric tests of the developer dashboard in this package. With CLIENT_DEMO left true the
 * grid is empty, and in developer mode it holds ten children: a spinner of sources and four
 * buttons. Screens.developerDashboard turns the static flag off, so the @After method sets it
 * back. Toasts are read through ShadowToast and stored choices through DemoUtils.
 */
package cz.jalmevel.cityguide.demo;

import static cz.jalmevel.cityguide.demo.Screens.developerDashboard;
import static cz.jalmevel.cityguide.demo.Screens.grid;
import static cz.jalmevel.cityguide.demo.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest
{
    @After
    public void shipped()
    {
        // CLIENT_DEMO is static and outlives a test, so each test is reset to the shipped value.
        DashboardActivity.CLIENT_DEMO = true;
    }

    @Test
    public void clientDemoStoresHideFlagAndShowsNoDeveloperControls()
    {
        // Built with the flag still at its shipped true value.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        assertTrue(DemoUtils.getHideDevOptions(dashboard));
        assertEquals(0, grid(dashboard).getChildCount());
    }

    @Test
    public void developerControlsSpinnerChoiceAndLogoToggle()
    {
        ActivityController<DashboardActivity> controller = developerDashboard();
        LinearLayout grid = grid(controller.get());
        // The controls sit at positions 1, 3, 5, 7 and 9, as the checks below read them.
        assertEquals(10, grid.getChildCount());
        // Pausing and resuming must not add the controls a second time, so the count stays ten.
        controller.pause().resume();
        assertEquals(10, grid.getChildCount());
        assertTrue(grid.getChildAt(1) instanceof Spinner);
        assertEquals("Importovat vybrané XML", ((Button) grid.getChildAt(3)).getText());
        assertEquals("Přidat XML zdroj", ((Button) grid.getChildAt(5)).getText());
        assertEquals("Prohlížet ikony", ((Button) grid.getChildAt(7)).getText());
        assertEquals("Test zobrazení HTML", ((Button) grid.getChildAt(9)).getText());

        grid.getChildAt(9).performClick();
        assertEquals("Zatím neimplementováno", ShadowToast.getTextOfLatestToast());

        Spinner spinner = (Spinner) grid.getChildAt(1);
        assertEquals(3, spinner.getCount());
        assertEquals("demo/town.xml", spinner.getItemAtPosition(0).toString());
        assertEquals("town/output/current/cs/database.xml", spinner.getItemAtPosition(1).toString());
        assertEquals("demo-host.example/demo.xml", spinner.getItemAtPosition(2).toString());
        spinner.setSelection(2);
        idle();
        assertEquals("http://demo-host.example/demo.xml", DemoUtils.getSourceXmlUrl(controller.get()));
        // A freshly built dashboard comes back at selection 2, so the choice outlives the
        // activity.
        DashboardActivity again = developerDashboard().get();
        assertEquals(2, ((Spinner) grid(again).getChildAt(1)).getSelectedItemPosition());

        // A long press on the logo sets the hide flag and empties the grid of the running screen.
        controller.get().findViewById(R.id.actionbar_logo).performLongClick();
        idle();
        assertTrue(DemoUtils.getHideDevOptions(controller.get()));
        assertEquals(0, grid(controller.get()).getChildCount());
    }

    @Test
    public void addSourceStoresNewUrlOnceAndListsIt()
    {
        DashboardActivity dashboard = developerDashboard().get();
        // The loopback URL is only a value to store; nothing connects to it in this test.
        String url = "http://127.0.0.1:8000/town.xml";

        submitInDialog(dashboard, url);
        assertEquals("URL byla úspěšně přidána", ShadowToast.getTextOfLatestToast());
        Spinner spinner = (Spinner) grid(dashboard).getChildAt(1);
        // Three shipped entries plus the new one make four, and the new URL is listed first.
        assertEquals(4, spinner.getCount());
        assertEquals("127.0.0.1:8000/town.xml", spinner.getItemAtPosition(0).toString());

        // Submitting the same URL again is refused: the stored user list still holds one URL and
        // the spinner stays at four.
        submitInDialog(dashboard, url);
        assertEquals("URL již existuje", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DemoUtils.getPossibleSourceXmlUrls(dashboard).size());
        assertEquals(4, spinner.getCount());
    }

    private static void submitInDialog(DashboardActivity dashboard, String url)
    {
        // Child 5 is the add-source button.
        grid(dashboard).getChildAt(5).performClick();
        idle();
        // The fragment is found by its tag editDialog, and getDialog is null until it has been
        // shown, hence the idle above.
        AlertDialog dialog = (AlertDialog) ((EditDialog) dashboard.getFragmentManager().findFragmentByTag("editDialog")).getDialog();
        assertFalse(dialog == null || !dialog.isShowing());
        ((EditText) shadowOf(dialog).getView()).setText(url);
        // The positive button runs EditDialog's listener, which calls onUrlSubmitted on the
        // dashboard.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
