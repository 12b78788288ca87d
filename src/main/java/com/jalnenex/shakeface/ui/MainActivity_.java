/*
 * Binds the main screen's views and sends each of its work methods to the right thread before
 * running the MainActivity body. load and save always run their body off the main thread: called
 * on it, they queue a task on BackgroundExecutor and return. refresh, start, setClickablePosition
 * and update always run their body on the main thread: called from any other thread, they post a
 * runnable through UiThread. The static helpers take the activity as an argument and call the
 * matching instance method, so they pass through the same thread check.
 */
package com.jalnenex.shakeface.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalnenex.shakefacer.R;

import org.androidannotations.api.BackgroundExecutor;

public final class MainActivity_ extends MainActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The three buttons are kept in layout order (first, second, third), so indexes 0 to 2
        // below line up with the three listener classes.
        mainImage = (ImageView) findViewById(R.id.main_image);
        buttons = new View[] {findViewById(R.id.main_first), findViewById(R.id.main_second), findViewById(R.id.main_third)};
        buttons[0].setOnClickListener(new MainFirstClickListener(this));
        buttons[1].setOnClickListener(new MainSecondClickListener(this));
        buttons[2].setOnClickListener(new MainThirdClickListener(this));
        // onCreate is on the main thread, so this goes straight to super.start, and only after the
        // views and listeners are bound.
        start();
    }

    static void load(MainActivity_ activity) {
        activity.load();
    }

    static void refresh(MainActivity_ activity) {
        activity.refresh();
    }

    static void start(MainActivity_ activity) {
        activity.start();
    }

    static void setClickablePosition(MainActivity_ activity, int position) {
        activity.setClickablePosition(position);
    }

    static void save(MainActivity_ activity) {
        activity.save();
    }

    static void update(MainActivity_ activity) {
        activity.update();
    }

    @Override
    void load() {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new MainLoadTask(this, "", ""));
            return;
        }
        super.load();
    }

    @Override
    void refresh() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new MainRefreshRunnable(this));
            return;
        }
        super.refresh();
    }

    @Override
    void start() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new MainStartRunnable(this));
            return;
        }
        super.start();
    }

    @Override
    void setClickablePosition(int position) {
        if (!UiThread.isCurrent()) {
            UiThread.post(new MainPositionRunnable(this, position));
            return;
        }
        super.setClickablePosition(position);
    }

    @Override
    void save() {
        if (UiThread.isCurrent()) {
            BackgroundExecutor.execute(new MainSaveTask(this, "", ""));
            return;
        }
        super.save();
    }

    @Override
    void update() {
        if (!UiThread.isCurrent()) {
            UiThread.post(new MainUpdateRunnable(this));
            return;
        }
        super.update();
    }
}
