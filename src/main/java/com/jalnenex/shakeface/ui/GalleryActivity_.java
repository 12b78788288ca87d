/*
 * Binds the gallery list to an adapter over every stored face and wires the button that returns to
 * the main screen.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;

import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.ui.custom.BounceListView;
import com.jalnenex.shakefacer.R;

public final class GalleryActivity_ extends GalleryActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        BounceListView list = (BounceListView) findViewById(R.id.gallery_list);
        // All faces are read once, on the UI thread in onCreate, so the list does not change while
        // the screen is open.
        list.setAdapter(new GalleryGridAdapter(this, FaceRepositoryImpl.getInstance().findAll(), new GalleryPickHandler(this)));
        findViewById(R.id.gallery_button).setOnClickListener(new GalleryClickListener(this));
    }
}
