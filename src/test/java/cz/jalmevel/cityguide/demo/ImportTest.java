/*
 * Runs an HttpServer on a free loopback port that serves one valid XML file with two items, one
 * truncated file and a 404 for every other path. importFrom adds a URL through the dashboard,
 * selects it, presses import and lets ActionActivity run until it finishes. It then returns the
 * intent the action started, or null when it started none. The tests cover a successful import
 * read back with SQL, a 404 that opens nothing, and a parse failure that opens ShowErrorActivity.
 */
package cz.jalmevel.cityguide.demo;

import static cz.jalmevel.cityguide.demo.Screens.developerDashboard;
import static cz.jalmevel.cityguide.demo.Screens.grid;
import static cz.jalmevel.cityguide.demo.Screens.idle;
import static cz.jalmevel.cityguide.demo.Screens.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.widget.Spinner;

import com.sun.net.httpserver.HttpServer;

import cz.jalmevel.cityguide.ActionActivity;
import cz.jalmevel.cityguide.Application;
import cz.jalmevel.cityguide.entity.Item;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImportTest
{
    private HttpServer server;

    @Before
    public void serve() throws Exception
    {
        // Port 0 asks the system for any free port; importFrom reads the real one from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange ->
        {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/town.xml")
                    ? "<town><item guid=\"1\" title=\"Radnice\" subtitle=\"Náměstí 1\" iconId=\"1121\"/>"
                    + "<item guid=\"2\" title=\"Nádraží\" subtitle=\"Nádražní 5\" iconId=\"1072\"/></town>"
                    : path.equals("/broken.xml") ? "<town><item guid=\"1\"" : null;
            if (body == null)
            {
                // A length of -1 sends the headers with no body.
                exchange.sendResponseHeaders(404, -1);
            }
            else
            {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the character count, because the bodies
                // contain accented letters.
                exchange.sendResponseHeaders(200, bytes.length);
                exchange.getResponseBody().write(bytes);
            }
            // close ends the exchange on both branches.
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop()
    {
        server.stop(0);
        // Stops the server at once and restores the shipped CLIENT_DEMO value.
        DashboardActivity.CLIENT_DEMO = true;
    }

    @Test
    public void importReplacesDatabaseWithTheXmlItems() throws Exception
    {
        // The assertion below lists only the two imported rows, so it passes only if this guid 0
        // row is gone after the import.
        Item old = new Item();
        old.setTitle("Stará položka");
        Application.App.getDB().insertItem(old);

        // Null means the action opened no error screen.
        assertNull(importFrom("/town.xml"));
        List<String> rows = new ArrayList<String>();
        // Ordering by guid keeps the comparison independent of insert order.
        Cursor cursor = Application.App.getDB().getReadableDatabase().rawQuery("SELECT guid, title, subtitle, iconId FROM item ORDER BY guid", null);
        while (cursor.moveToNext())
        {
            rows.add(cursor.getLong(0) + " " + cursor.getString(1) + " " + cursor.getString(2) + " " + cursor.getInt(3));
        }
        cursor.close();
        assertEquals(Arrays.asList("1 Radnice Náměstí 1 1121", "2 Nádraží Nádražní 5 1072"), rows);
    }

    @Test
    public void missingFileIsLeftToTheCaller() throws Exception
    {
        // A 404 gives RESOURCE_DOES_NOT_EXIST, and null here passes only if the dashboard's
        // handler leaves that code to the caller.
        assertNull(importFrom("/missing.xml"));
    }

    @Test
    public void malformedXmlOpensErrorScreenWithMessage() throws Exception
    {
        Intent error = importFrom("/broken.xml");
        assertEquals(ShowErrorActivity.class.getName(), error.getComponent().getClassName());
        // The text is e.toString() of the parse failure, so it is not empty.
        assertFalse(error.getStringExtra(ShowErrorActivity.KEY_ERRORTEXT).isEmpty());
    }

    /** Chooses the URL in the spinner, presses the import button and returns what the import opened. */
    private Intent importFrom(String path) throws Exception
    {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        DashboardActivity dashboard = developerDashboard().get();
        // Adds the URL as the dialog would; new sources are listed first, hence selection 0.
        dashboard.onUrlSubmitted(url);
        ((Spinner) grid(dashboard).getChildAt(1)).setSelection(0);
        idle();
        assertEquals(url, DemoUtils.getSourceXmlUrl(dashboard));

        grid(dashboard).getChildAt(3).performClick();
        // The dashboard's start is only recorded, so ActionActivity is built from that intent by
        // hand.
        final ActionActivity action = Robolectric.buildActivity(ActionActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The import runs on its own thread and finishes through a post to the main looper, so the
        // test polls until finish has been called.
        idleUntil(action::isFinishing);
        return shadowOf(action).getNextStartedActivity();
    }
}
