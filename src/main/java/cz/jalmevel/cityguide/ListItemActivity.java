/*
 * Subclasses supply onLoadAsyncData, which runs on a worker thread started from onCreate. Its
 * AsyncResult must hold a List of Item under the key listables, which the UI thread then hands to
 * an ArrayAdapter on the list view. Each row's texts are set from the item rather than from
 * toString.
 */
package cz.jalmevel.cityguide;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cz.jalmevel.cityguide.entity.Item;
import cz.jalmevel.cityguide.util.AsyncResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items under the action bar. onCreate runs onLoadAsyncData off the main thread, then
 * shows the items that its result holds under "listables", a row each with title and subtitle.
 */
public abstract class ListItemActivity extends Activity
{
    protected ActionBar actionBar;
    protected List<Item> originalListables = new ArrayList<Item>();

    /**
     * onCreate calls this with no arguments on a worker thread, so it must not touch views.
     */
    public abstract AsyncResult onLoadAsyncData(Object... params);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        actionBar = new ActionBar(this);

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final AsyncResult result = onLoadAsyncData();
                runOnUiThread(new Runnable()
                {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run()
                    {
                        // The cast is unchecked: the value stored under listables must really be a
                        // List of Item, or the failure shows up later when a row is drawn.
                        showList((List<Item>) result.get("listables"));
                    }
                });
            }
        }).start();
    }

    private void showList(List<Item> items)
    {
        ListView list = findViewById(R.id.list);
        // simple_list_item_2 has text1 and text2. Naming text1 makes the base adapter write
        // toString there, and getView then overwrites it with the title.
        list.setAdapter(new ArrayAdapter<Item>(this, android.R.layout.simple_list_item_2, android.R.id.text1, items)
        {
            @Override
            public View getView(int position, View convertView, ViewGroup parent)
            {
                // super.getView may hand back the recycled convertView, so both texts are set
                // again on every call.
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(android.R.id.text1)).setText(getItem(position).getTitle());
                ((TextView) row.findViewById(android.R.id.text2)).setText(getItem(position).getSubtitle());
                return row;
            }
        });
    }
}
