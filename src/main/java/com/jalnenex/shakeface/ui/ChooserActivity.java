/*
 * onCreate copies the EXTRA_INITIAL_INTENTS array into typed Intents and gives them to
 * ChooserAdapter along with a plain ACTION_SEND intent. A row click reads the stream Uri from the
 * chosen intent, starts that intent, and calls resolve, which records the target package and the
 * file path and then closes the screen. sharedFile carries the path from onRowClick to resolve.
 */
package com.jalnenex.shakeface.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.prefs.SendPrefs;

import java.util.ArrayList;

/**
 * The app's own share chooser: the given share intents by label; the picked one is started and
 * remembered.
 */
public class ChooserActivity extends AnalyticsActivity {
    PackageManager packageManager;
    ChooserAdapter adapter;
    String sharedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageManager = getPackageManager();
        Parcelable[] parcels = getIntent().getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        // A missing extra gives an empty array rather than null.
        Intent[] initialIntents = new Intent[parcels != null ? parcels.length : 0];
        for (int i = 0; i < initialIntents.length; i++) {
            // Each element is cast, so a parcelable that is not an Intent throws
            // ClassCastException here.
            initialIntents[i] = (Intent) parcels[i];
        }
        adapter = new ChooserAdapter(this, this, new Intent(Intent.ACTION_SEND), initialIntents);
    }

    void onRowClick(int position) {
        Intent intent = adapter.intentForPosition(position);
        // Both the single and the list form of EXTRA_STREAM are read, and the list's first entry
        // wins; when there is no Uri, a null path is saved.
        Object stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
        ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (streams != null && !streams.isEmpty()) {
            stream = streams.get(0);
        }
        sharedFile = stream instanceof Uri ? ((Uri) stream).getPath() : null;
        startActivity(intent);
        // resolve is reached only after startActivity returns, and its finish() closes the chooser
        // behind the started target.
        resolve(adapter.getResolveInfo(position));
    }

    /** [bg] Remembers the target's package and the file sent, then closes. */
    void resolve(ResolveInfo info) {
        FaceRepositoryImpl.getInstance().addSendHistory(info.activityInfo.packageName);
        SendPrefs.saveLastSend(this, sharedFile);
        finish();
    }

    void onCancelClick() {
        finish();
    }
}
