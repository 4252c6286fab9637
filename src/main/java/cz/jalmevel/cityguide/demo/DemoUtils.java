/*
 * Keeps the dashboard's demo settings (the selected source URL, the set of added URLs and the hide
 * flag) in SharedPreferences. Every call goes through activity.getPreferences, which is scoped to
 * the activity's class, so values are shared only between calls made with the same activity class.
 * Writes use commit, so they are stored synchronously before the call returns.
 */
package cz.jalmevel.cityguide.demo;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.HashSet;
import java.util.Set;

public class DemoUtils
{
    public static String getSourceXmlUrl(Activity activity)
    {
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        // Returns null until a URL has been chosen.
        return prefs.getString("cz.jalmevel.sourceXML", null);
    }

    public static void setSourceXmlUrl(Activity activity, String value)
    {
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cz.jalmevel.sourceXML", value);
        editor.commit();
    }

    public static void addPossibleSourceXmlUrl(Activity activity, String value)
    {
        // copy, the set returned by SharedPreferences must not be modified
        Set<String> set = new HashSet<String>(getPossibleSourceXmlUrls(activity));

        // Adding a URL that is already present leaves the set unchanged; the whole set is then
        // written back.
        set.add(value);

        // flush into data
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Below API 11, string sets cannot be stored, so commit writes an unchanged editor, and
        // getPossibleSourceXmlUrls returns an empty set there as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            editor.putStringSet("cz.jalmevel.availableXMLs", set);
        }
        editor.commit();
    }

    public static Set<String> getPossibleSourceXmlUrls(Activity activity)
    {
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
        {
            return prefs.getStringSet("cz.jalmevel.availableXMLs", new HashSet<String>());
        }
        else
        {
            return new HashSet<String>();
        }
    }

    public static void switchHideDevOptions(Activity activity)
    {
        // The flag defaults to false, so the first toggle hides the options.
        setHideDevOptions(activity, !getHideDevOptions(activity));
    }

    public static boolean getHideDevOptions(Activity activity)
    {
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        return prefs.getBoolean("cz.jalmevel.hideDevOptions", false);
    }

    public static void setHideDevOptions(Activity activity, boolean value)
    {
        SharedPreferences prefs = activity.getPreferences(Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("cz.jalmevel.hideDevOptions", value);
        editor.commit();
    }
}
