/*
 * Displays a dialog-style screen listing string choices passed in the launching intent. onCreate
 * checks that the layout's header text, list and header container exist, then requires a non-empty
 * DIALOGTITLEID title and a DIALOGLIST of at least two items, throwing otherwise. Leaving by back
 * press, or by a pause once the window is attached, sets result -1 through ActivityInOutParams and
 * finishes.
 */
package com.dorrotro.android.client.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

import java.util.ArrayList;
import java.util.List;

public class SelectFromDialogActivity extends FragmentActivity {
    public static final String KEY_SHOW_WHEN_LOCKED = "KEY_SHOW_WHEN_LOCKED";
    private static final String TAG = "SelectFromDialogActivity";
    /**
     * Set only in onAttachedToWindow, so a pause that arrives before the window is attached does
     * not finish the activity.
     */
    public boolean attached = false;

    public static class ListAdapter extends ArrayAdapter<String> {
        public final Activity activity;
        public final int layoutId;
        public final List<String> items;

        public ListAdapter(Activity activity2, int resource, List<String> objects) {
            super(activity2, resource, objects);
            this.activity = activity2;
            this.layoutId = resource;
            this.items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            // Rows are recycled: a row is inflated and passed to ViewWrapper only when convertView
            // is null, and the row layout's root must be a TextView for the cast below.
            if (rowView == null) {
                rowView = this.activity.getLayoutInflater().inflate(this.layoutId, parent, false);
                new ViewWrapper(rowView).onShow();
            }
            ((TextView) rowView).setText(this.items.get(position));
            return rowView;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.v(TAG, "onCreate");
        // The extra defaults to false, so ShowWhenLocked is enabled only when the caller asks for
        // it.
        if (getIntent().getBooleanExtra(KEY_SHOW_WHEN_LOCKED, false)) {
            ShowWhenLocked.enable(this);
        }
        requestWindowFeature(1);
        View view = getLayoutInflater().inflate(R.layout.nnl_select_from_dialog_layout, null, false);
        // id tracks the view being looked up, for the error message below
        int id = R.id.dialogHeaderText;
        TextView dialogHeader = ViewBindings.findChildViewById(view, R.id.dialogHeaderText);
        // Lookups are nested so that falling through reports the first missing view: if the list
        // is absent, id is dialogListView and the exception names that resource.
        if (dialogHeader != null) {
            id = R.id.dialogListView;
            ListView listView = ViewBindings.findChildViewById(view, R.id.dialogListView);
            if (listView != null) {
                id = R.id.lytHeader;
                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.lytHeader)) != null) {
                    // The inflated root is cast to RelativeLayout, so the layout file's root
                    // element must be one.
                    RelativeLayout layout = (RelativeLayout) view;
                    setContentView((View) layout);
                    new ViewWrapper(layout).onShow();
                    ActivityInOutParams.onActivityCreate(this);
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        ArrayList<String> items = bundle.getStringArrayList("DIALOGLIST");
                        Logger.v(TAG, "items: " + items);
                        // A missing list or fewer than two items throws, so a single choice is
                        // never shown; a null or empty title throws too.
                        if (items != null && items.size() >= 2) {
                            String title = bundle.getString("DIALOGTITLEID");
                            Logger.v(TAG, "title: " + title);
                            if (title == null || "".equals(title)) {
                                throw new IllegalStateException("DIALOGTITLEID is not set");
                            }
                            dialogHeader.setText(title);
                            listView.setAdapter(new ListAdapter(this, R.layout.nnl_select_from_dialog_list_item, items));
                            listView.setOnItemClickListener(new ItemSelectListener(this, 0));
                            return;
                        }
                        throw new IllegalStateException("DIALOGLIST is not set");
                    }
                    throw new IllegalStateException("Unexpected empty bundle.");
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.i(TAG, "onAttachedToWindow");
        this.attached = true;
    }

    @Override
    public void onPause() {
        Logger.i(TAG, "onPause called");
        super.onPause();
        // Pausing after attachment ends the screen with the same result as a back press, so it
        // does not stay open behind other screens.
        if (this.attached) {
            ActivityInOutParams.setResult(this, -1);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        Logger.i(TAG, "onBackPressed called");
        ActivityInOutParams.setResult(this, -1);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger.i(TAG, "onConfigurationChanged called");
    }
}
