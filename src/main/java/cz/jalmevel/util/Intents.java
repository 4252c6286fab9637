/*
 * Static intent factories: one whose action is read from a string resource and is bound to this
 * app's package, and one for composing a mail.
 */
package cz.jalmevel.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Intents
{
    /**
     * The intent whose action the string resource names, kept to this app.
     */
    public static Intent intent(Context ctx, int actionResId)
    {
        // setPackage keeps the intent from resolving to other apps' components.
        return new Intent(ctx.getString(actionResId)).setPackage(ctx.getPackageName());
    }

    public static Intent sendEmail(String to, String subject, String text)
    {
        // ACTION_SENDTO with a bare mailto: URI targets mail apps; the recipient goes into
        // EXTRA_EMAIL as an array.
        Intent i = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        i.putExtra(Intent.EXTRA_EMAIL, new String[] {to});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, text);
        return i;
    }
}
