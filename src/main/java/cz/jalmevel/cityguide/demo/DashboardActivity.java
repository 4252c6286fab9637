/*
 * Extends the base dashboard with developer controls for picking the XML data source. On each
 * resume, loadExtraData either forces the hide flag on (when CLIENT_DEMO is true) or, unless
 * options are hidden, inserts a URL spinner and four buttons at the top of the grid layout once
 * per instance. The spinner lists URLs stored by DemoUtils plus three fixed ones, and selecting
 * one saves it. The re-import button then loads whichever URL is saved. New URLs come back from
 * EditDialog through onUrlSubmitted.
 */
package cz.jalmevel.cityguide.demo;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import cz.jalmevel.action.ActionResult;
import cz.jalmevel.cityguide.ActionActivity;
import cz.jalmevel.cityguide.Application;
import cz.jalmevel.util.Toasts;

import java.util.ArrayList;

public class DashboardActivity extends cz.jalmevel.cityguide.DashboardActivity implements EditDialog.NoticeDialogListener
{
    /**
     * While true, loadExtraData only forces the hide flag and returns, so neither the logo
     * long-press toggle nor any control is ever installed.
     */
    public static boolean CLIENT_DEMO = true; // nastavte true v pripade ze chcete klientovi ukazat demo programu

    /**
     * Stays null until loadExtraData inflates it; it also marks that the controls were already
     * added to this instance, and refreshSpinner does nothing while it is null.
     */
    private Spinner spinner;
    private ArrayList<UrlSpinnerData> list = new ArrayList<UrlSpinnerData>();


    /**
     * Fills the list lazily. refreshList always appends three fixed URLs, so after the first call
     * the list is never empty and later calls just return it.
     */
    private ArrayList<UrlSpinnerData> getList()
    {
        if (list.size() < 1)
        {
            refreshList();
        }

        return list;
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on every resume, so a recreate() after toggling the hide flag re-evaluates which
        // controls to show.
        loadExtraData();
    }

    private void loadExtraData()
    {
        if (CLIENT_DEMO)
        {
            DemoUtils.setHideDevOptions(this, true);
            return;
        }

        LinearLayout gridLayout = findViewById(R.id.GridLayout);

        // Long-pressing the logo flips the stored hide flag; on API 11+ the activity is recreated
        // so the new flag applies, while older versions keep the current screen as it is.
        if (actionBar != null && actionBar.getLogoImageView() != null)
        {
            actionBar.getLogoImageView().setOnLongClickListener(new OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    DemoUtils.switchHideDevOptions(DashboardActivity.this);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                    {
                        recreate();
                    }

                    return true;
                }
            });
        }

        // The long-press listener is attached before this check, so hidden options can still be
        // switched back on. Controls added on an earlier resume are kept, not added again.
        if (DemoUtils.getHideDevOptions(this) || spinner != null)
        {
            return;
        }

        spinner = (Spinner) getLayoutInflater().inflate(R.layout.dashboard_spinner, null);
        refreshSpinner();

        Button test = (Button) getLayoutInflater().inflate(R.layout.dashboard_button, null);
        test.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        test.setText("Test zobrazení HTML");
        test.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Toasts.showShortToast("Zatím neimplementováno");
            }
        });

        Button iconsDemo = (Button) getLayoutInflater().inflate(R.layout.dashboard_button, null);
        iconsDemo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        iconsDemo.setText("Prohlížet ikony");
        iconsDemo.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(IconDemoActivity.intent(DashboardActivity.this));
            }
        });

        Button addSourceDemo = (Button) getLayoutInflater().inflate(R.layout.dashboard_button, null);
        addSourceDemo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addSourceDemo.setText("Přidat XML zdroj");
        addSourceDemo.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EditDialog dialog = new EditDialog();
                // Below API 11 the dialog is created but never shown, so the button does nothing
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    dialog.show(getFragmentManager(), "editDialog");
                }
            }
        });

        Button reImportDemo = (Button) getLayoutInflater().inflate(R.layout.dashboard_button, null);
        reImportDemo.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        reImportDemo.setText("Importovat vybrané XML");
        reImportDemo.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Application.App.getDB().cleanDB();
                // cleanDB runs before ActionActivity starts with the URL that the spinner listener
                // saved on selection; if nothing was ever saved, null is passed.
                ActionActivity.show(DashboardActivity.this, DemoUtils.getSourceXmlUrl(DashboardActivity.this), ActionResult.createHandler().letMeHandle("RESOURCE_DOES_NOT_EXIST"));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    recreate();
                }
            }
        });

        // add buttons:
        gridLayout.addView(test, 0);
        // Each view goes in at index 0, so the last added ends up first: top to bottom it reads
        // delimiter, spinner, delimiter, re-import, delimiter, add source, delimiter, icons,
        // delimiter, test, then the layout's own children.
        gridLayout.addView(getDelimiter(), 0);
        gridLayout.addView(iconsDemo, 0);
        gridLayout.addView(getDelimiter(), 0);
        gridLayout.addView(addSourceDemo, 0);
        gridLayout.addView(getDelimiter(), 0);
        gridLayout.addView(reImportDemo, 0);
        gridLayout.addView(getDelimiter(), 0);
        gridLayout.addView(spinner, 0);
        gridLayout.addView(getDelimiter(), 0);
    }

    private void refreshList()
    {
        // Cleared first, so a rebuild after adding a URL does not append duplicates; stored URLs
        // come from a Set, so their order is not fixed.
        list.clear();

        for (String s : DemoUtils.getPossibleSourceXmlUrls(this))
        {
            list.add(new UrlSpinnerData(s));
        }

        list.add(new UrlSpinnerData("http://preparator.vendor.example/data/demo/town.xml"));
        list.add(new UrlSpinnerData("http://preparator.vendor.example/data/town/output/current/cs/database.xml"));
        list.add(new UrlSpinnerData("http://demo-host.example/demo.xml"));
    }

    private void refreshSpinner()
    {
        if (spinner == null)
        {
            return;
        }

        ArrayAdapter<UrlSpinnerData> adapter = new ArrayAdapter<UrlSpinnerData>(this, android.R.layout.simple_spinner_item, getList());
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // This listener only recolours the text and is replaced by the one set after setSelection,
        // which also saves the choice.
        spinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView) spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Preselects by exact string match. If nothing is stored (null) or the URL is not in the
        // list, no index matches and the spinner keeps its default position.
        String current = DemoUtils.getSourceXmlUrl(this);
        for (int i = 0; i < getList().size(); i++)
        {
            if (getList().get(i).url.equals(current))
            {
                spinner.setSelection(i);
                break;
            }
        }

        spinner.setOnItemSelectedListener(new OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                ((TextView) spinner.getSelectedView()).setTextColor(getResources().getColor(R.color.white));
                // Saves the choice at once, so the re-import button and the next refreshSpinner
                // use it.
                DemoUtils.setSourceXmlUrl(DashboardActivity.this, getList().get(position).url);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });
    }

    private View getDelimiter()
    {
        View delimiter = new View(this);
        // The height is twice the dashboard_button_margin dimension: for example, a 6 px margin
        // gives a 12 px strip in the background colour.
        delimiter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dashboard_button_margin) * 2));
        delimiter.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        return delimiter;
    }

    // -- IMPLEMENTATIONS ...

    @Override
    public void onUrlSubmitted(String url)
    {
        // The check covers the whole displayed list, fixed URLs included, by exact string
        // equality, so the same address with another scheme counts as new.
        for (UrlSpinnerData dat : getList())
        {
            if (dat.url.equals(url))
            {
                Toasts.showShortToast("URL již existuje");
                return;
            }
        }

        DemoUtils.addPossibleSourceXmlUrl(this, url);
        Toasts.showShortToast("URL byla úspěšně přidána");
        // The list is rebuilt before the spinner so the new adapter includes the added URL.
        refreshList();
        refreshSpinner();
    }
}
