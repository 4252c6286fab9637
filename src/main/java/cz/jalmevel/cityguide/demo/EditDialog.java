/*
 * A DialogFragment whose AlertDialog holds a single EditText. The OK button reads the typed text
 * and casts the hosting activity to NoticeDialogListener to deliver it.
 */
package cz.jalmevel.cityguide.demo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

/**
 * Asks for the URL of a new XML source and hands it to the activity's onUrlSubmitted.
 */
public class EditDialog extends DialogFragment
{

    /**
     * The hosting activity must implement this, or the OK click fails with a ClassCastException.
     */
    public interface NoticeDialogListener
    {
        void onUrlSubmitted(String url);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Final so that the click listener can read what was typed at the moment OK is pressed.
        final EditText url = new EditText(getActivity());
        return new AlertDialog.Builder(getActivity())
                .setTitle("Přidat XML zdroj")
                .setView(url)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ((NoticeDialogListener) getActivity()).onUrlSubmitted(url.getText().toString());
                    }
                })
                .create();
    }
}
