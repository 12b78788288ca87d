/*
 * Screen holding the saved-face list; its button leaves for the main screen and closes this one.
 */
package com.jalnenex.shakeface.ui;

import android.content.Context;
import android.os.Bundle;

import com.jalnenex.shakefacer.R;

/**
 * The saved faces, three to a row; a tapped one opens in the viewer.
 */
public class GalleryActivity extends AnalyticsActivity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity keeps a reference to itself as a Context.
        context = this;
    }

    void onGalleryClick() {
        new MainActivityStarter(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
