package cz.jalmevel.util;

import android.widget.Toast;

import cz.jalmevel.cityguide.Application;

/**
 * Toasts shown with the application's context, so that callers need none.
 */
public class Toasts
{
    public static void showShortToast(String text)
    {
        Toast.makeText(Application.App, text, Toast.LENGTH_SHORT).show();
    }
}
