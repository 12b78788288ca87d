/*
 * Binds activity_chooser to ChooserActivity. The list gets the adapter that super.onCreate built,
 * rows go to the item click listener, and resolve is moved off the UI thread so that its
 * repository and preference writes run on BackgroundExecutor.
 */
package com.jalnenex.shakeface.ui;

import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ListView;

import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class ChooserActivity_ extends ChooserActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooser);
        ListView list = (ListView) findViewById(R.id.chooser_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new ChooserItemClickListener(this));
        findViewById(R.id.chooser_cancel).setOnClickListener(new ChooserClickListener(this));
    }

    @Override
    void resolve(ResolveInfo info) {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new ChooserResolveTask(this, "", "", info));
            return;
        }
        super.resolve(info);
    }
}
