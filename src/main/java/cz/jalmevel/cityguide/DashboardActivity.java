package cz.jalmevel.cityguide;

import android.app.Activity;
import android.os.Bundle;

/**
 * The dashboard: the action bar over a scrollable vertical LinearLayout (GridLayout).
 */
public class DashboardActivity extends Activity
{
    protected ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        actionBar = new ActionBar(this);
    }
}
