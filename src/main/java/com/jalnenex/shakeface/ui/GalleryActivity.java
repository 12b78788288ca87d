package com.jalnenex.shakeface.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.jalnenex.shakeface.util.AnalyticsUtils;
import com.jalnenex.shakefacer.R;

/**
 * The saved faces, three to a row; a tapped one opens in the viewer.
 */
public class GalleryActivity extends Activity {
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsUtils.startSession(this);
    }

    @Override
    protected void onStop() {
        AnalyticsUtils.endSession(this);
        super.onStop();
    }

    void onGalleryClick() {
        new MainActivityStarter(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
