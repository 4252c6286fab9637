package cz.jalmevel.cityguide;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The bar at the top of the app's screens (layout action_bar): a logo and the screen's title,
 * which is the app's name until set.
 */
public class ActionBar
{
    private ImageView logo;
    private TextView title;

    public ActionBar(Activity activity)
    {
        logo = activity.findViewById(R.id.actionbar_logo);
        title = activity.findViewById(R.id.actionbar_title);
    }

    public ImageView getLogoImageView()
    {
        return logo;
    }

    public void setTitle(String text)
    {
        title.setText(text);
    }
}
