/*
 * show packs the URL and the Serializable handler into intent extras, and onCreate reads them
 * back, puts a bare ProgressBar on screen and runs importXml on a new thread. The result comes
 * back through runOnUiThread, where the handler decides whether ShowErrorActivity opens before
 * this screen finishes. importXml does not throw: a 404, a bad attribute or a parse failure each
 * comes back as an ActionResult.
 */
package cz.jalmevel.cityguide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Xml;
import android.widget.ProgressBar;

import cz.jalmevel.action.ActionResult;
import cz.jalmevel.cityguide.demo.ShowErrorActivity;
import cz.jalmevel.cityguide.entity.Item;

import org.xmlpull.v1.XmlPullParser;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Imports the XML at a URL into the database while showing that it works, then finishes. A
 * failure opens the error screen, unless the handler leaves its code to the caller.
 */
public class ActionActivity extends Activity
{
    /**
     * Extra keys shared by show and onCreate, so both sides must use these same strings.
     */
    private static final String KEY_URL = "cg.KEY_URL";
    private static final String KEY_HANDLER = "cg.KEY_HANDLER";

    public static void show(Activity activity, String url, ActionResult.Handler handler)
    {
        Intent i = new Intent(activity, ActionActivity.class);
        i.putExtra(KEY_URL, url);
        // Handler implements Serializable, which is what lets it travel as an intent extra.
        i.putExtra(KEY_HANDLER, handler);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        final String url = getIntent().getStringExtra(KEY_URL);
        final ActionResult.Handler handler = (ActionResult.Handler) getIntent().getSerializableExtra(KEY_HANDLER);

        // The network and database work runs off the main thread, because Android refuses network
        // calls there and the spinner must keep drawing.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final ActionResult result = importXml(url);
                // Views and startActivity are touched only after the hop back to the UI thread.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // For example, a 404 gives RESOURCE_DOES_NOT_EXIST, and if the caller
                        // called letMeHandle with that code, showsError is false and the screen
                        // just finishes; an OK result never shows an error.
                        if (handler.showsError(result))
                        {
                            startActivity(ShowErrorActivity.getIntent(ActionActivity.this, result.message));
                        }
                        // finish runs on both branches, so this screen never outlives the import.
                        finish();
                    }
                });
            }
        }).start();
    }

    /**
     * Reads the items of a root element, each as {@code <item guid="1" title="…" subtitle="…"
     * iconId="1000"/>}, into the database.
     */
    private ActionResult importXml(String url)
    {
        try
        {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // getResponseCode sends the request, and only 404 is singled out. Other error statuses
            // reach getInputStream, which throws for them, and they end in the catch as ERROR.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
            {
                return new ActionResult(ActionResult.RESOURCE_DOES_NOT_EXIST, "Soubor neexistuje: " + url);
            }

            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser detect the encoding from the stream.
            parser.setInput(connection.getInputStream(), null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next())
            {
                // Only start tags named item count, at any depth; the root and other elements are
                // passed over.
                if (event == XmlPullParser.START_TAG && parser.getName().equals("item"))
                {
                    Item item = new Item();
                    // A missing guid or iconId gives null here, so the parse throws
                    // NumberFormatException and is returned as ERROR; items inserted before that
                    // stay in the table.
                    item.setGuid(Long.parseLong(parser.getAttributeValue(null, "guid")));
                    item.setTitle(parser.getAttributeValue(null, "title"));
                    item.setSubtitle(parser.getAttributeValue(null, "subtitle"));
                    item.setIconId(Integer.parseInt(parser.getAttributeValue(null, "iconId")));
                    Application.App.getDB().insertItem(item);
                }
            }
            return new ActionResult(ActionResult.OK, null);
        }
        catch (Exception e)
        {
            // e.toString() gives the exception class and message, which becomes the text passed to
            // the error screen.
            return new ActionResult(ActionResult.ERROR, e.toString());
        }
    }
}
