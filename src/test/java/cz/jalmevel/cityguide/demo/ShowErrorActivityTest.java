/*
 * Checks that the text passed through getIntent lands in the view tv and survives
 * saveInstanceState into a new instance whose intent carries no text. It also checks that btn
 * starts an ACTION_SENDTO mail intent with that text as its body. A second test shows that without
 * any text the layout's own default stays.
 */
package cz.jalmevel.cityguide.demo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ShowErrorActivityTest
{
    @Test
    public void showsErrorKeepsItOnRestoreAndMailsIt()
    {
        Intent intent = ShowErrorActivity.getIntent(RuntimeEnvironment.getApplication(), "Chyba importu");
        ActivityController<ShowErrorActivity> controller = Robolectric.buildActivity(ShowErrorActivity.class, intent).setup();
        assertEquals("Chyba importu", ((TextView) controller.get().findViewById(R.id.tv)).getText());

        // Restored into a screen whose intent has no text: the saved text comes back.
        Bundle saved = new Bundle();
        // The state is saved into the bundle, and setup(saved) hands it to onCreate of a screen
        // built with no extras.
        controller.saveInstanceState(saved);
        ShowErrorActivity restored = Robolectric.buildActivity(ShowErrorActivity.class).setup(saved).get();
        assertEquals("Chyba importu", ((TextView) restored.findViewById(R.id.tv)).getText());

        // The click only records the started intent, which the assertions below inspect.
        restored.findViewById(R.id.btn).performClick();
        Intent mail = shadowOf(restored).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The bare mailto: URI names no recipient; the recipient comes from EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Acme demo error", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Chyba importu", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutTextTheLayoutsOwnTextStays()
    {
        ShowErrorActivity screen = Robolectric.buildActivity(ShowErrorActivity.class).setup().get();
        assertEquals("V aplikaci došlo k chybě.", ((TextView) screen.findViewById(R.id.tv)).getText().toString());
    }
}
