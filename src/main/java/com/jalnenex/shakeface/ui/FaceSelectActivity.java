/*
 * Shows the photo with each part cut by FaceGuide laid over it at its guide rect. The user steps
 * through the parts, keeps or drops them, and can switch gender, rotate, grey out or reverse the
 * order. load decodes the files in the background, and refresh lays the parts out and marks them
 * all kept. Each control changes state and then calls update to redraw. On confirm, snapshot
 * writes the face and kept-part images on the UI thread, save stores the record in the background,
 * and reload opens the editor on it.
 */
package com.jalnenex.shakeface.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.ui.custom.ScalableImageView;
import com.jalnenex.shakeface.util.ImageSaver;
import com.jalnenex.shakefacer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Shows the photo with the parts that FaceGuide cut at their places; the user keeps or drops
 * each, then the face and its kept parts are saved.
 */
public class FaceSelectActivity extends AnalyticsActivity {
    String path;
    HashMap<FacePart, Rect> faceGuideMap;
    int fromSource;
    /**
     * -1 means a new face; any other key makes save update that face and keeps it as the record's
     * key.
     */
    int faceKey;
    boolean male;

    FrameLayout frame;
    ScalableImageView photoView;
    ImageView[] partViews;
    TextView statusText;

    Bitmap photo;
    /**
     * parts and kept are indexed by FacePart ordinal; a slot stays null when no file was cut for
     * that part.
     */
    Bitmap[] parts = new Bitmap[FacePart.values().length];
    boolean[] kept = new boolean[FacePart.values().length];
    /**
     * order holds only the parts that have both a bitmap and a rect; selected indexes into order,
     * not into FacePart.
     */
    ArrayList<FacePart> order = new ArrayList<FacePart>();
    int selected;
    /**
     * rotation cycles through 0, 90, 180 and 270 degrees.
     */
    int rotation;
    boolean filtered;
    FaceRecord record;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getIntent().getStringExtra("path");
        faceGuideMap = (HashMap<FacePart, Rect>) getIntent().getSerializableExtra("faceGuideMap");
        fromSource = getIntent().getIntExtra("fromSource", 0);
        faceKey = getIntent().getIntExtra("faceKey", -1);
        male = getIntent().getBooleanExtra("male", true);
    }

    /** [bg] Reads the photo and the parts that FaceGuide cut. */
    void load() {
        photo = BitmapFactory.decodeFile(path);
        for (FacePart part : FacePart.values()) {
            // A part file that is missing, or was deleted by FaceGuide on Skip, decodes to null
            // and that part is left out.
            parts[part.ordinal()] = BitmapFactory.decodeFile(FaceGuideActivity.partPath(part));
        }
        refresh();
    }

    /** [ui] Places each part over the photo at its guide rect; all are kept, the first selected. */
    void refresh() {
        photoView.setImageBitmap(photo);
        order.clear();
        for (FacePart part : FacePart.values()) {
            ImageView view = partViews[part.ordinal()];
            Rect rect = faceGuideMap != null ? faceGuideMap.get(part) : null;
            if (parts[part.ordinal()] != null && rect != null) {
                // The guide rect, in the same view coordinates as FaceGuide's centre-cropped
                // photo, gives the part view's size and position directly.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rect.width(), rect.height());
                params.leftMargin = rect.left;
                params.topMargin = rect.top;
                view.setLayoutParams(params);
                view.setImageBitmap(parts[part.ordinal()]);
                kept[part.ordinal()] = true;
                order.add(part);
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // refresh always restarts selection at the first placed part.
        selected = 0;
        update();
    }

    FacePart selectedPart() {
        // null when no part was placed; every caller checks for it.
        return order.isEmpty() ? null : order.get(selected);
    }

    void onPrevClick() {
        if (!order.isEmpty()) {
            // Adding order.size() before subtracting keeps the value non-negative; with four
            // parts, 0 wraps to (0 + 3) % 4 = 3.
            selected = (selected + order.size() - 1) % order.size();
        }
        update();
    }

    void onNextClick() {
        if (!order.isEmpty()) {
            selected = (selected + 1) % order.size();
        }
        update();
    }

    void onAddClick() {
        keep(true);
    }

    void onRemoveClick() {
        keep(false);
    }

    void keep(boolean keep) {
        if (selectedPart() != null) {
            kept[selectedPart().ordinal()] = keep;
        }
        update();
    }

    void onToggleClick() {
        male = !male;
        update();
    }

    void onRotateClick() {
        // Each tap adds 90 degrees, wrapping from 270 back to 0.
        rotation = (rotation + 90) % 360;
        photoView.rotateImage(rotation);
        update();
    }

    void onFilterClick() {
        filtered = !filtered;
        update();
    }

    void onSortClick() {
        FacePart current = selectedPart();
        Collections.reverse(order);
        // The selection follows the same part: in [EYEBROW, EYE, NOSE] with EYE selected,
        // reversing keeps it at 1, while a selected EYEBROW moves from 0 to 2. With no parts,
        // indexOf(null) is -1 and max keeps 0.
        selected = Math.max(0, order.indexOf(current));
        update();
    }

    /** [ui] Kept parts show whole, dropped ones faintly; the selected one is named. */
    void update() {
        for (FacePart part : order) {
            // Kept parts are fully opaque and dropped ones are drawn at 30 percent.
            partViews[part.ordinal()].setAlpha(kept[part.ordinal()] ? 1f : 0.3f);
            partViews[part.ordinal()].setSelected(part == selectedPart());
        }
        ColorMatrix grey = new ColorMatrix();
        // Saturation 0 turns the colour matrix into a greyscale filter.
        grey.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        // The filter is applied through the layer's paint, which needs a software layer;
        // LAYER_TYPE_NONE with a null paint removes it again.
        photoView.setLayerType(filtered ? View.LAYER_TYPE_SOFTWARE : View.LAYER_TYPE_NONE, filtered ? paint : null);
        FacePart part = selectedPart();
        statusText.setText(getString(male ? R.string.select_male : R.string.select_female)
                + (part != null ? " · " + part.name() + (kept[part.ordinal()] ? "" : " ✕") : ""));
    }

    void onConfirmClick() {
        snapshot();
        save();
    }

    /**
     * Writes the face picture (the frame with the photo alone showing) and, for each kept part, a
     * layer of the same size with that part alone showing, into itemDir.
     */
    void snapshot() {
        long now = System.currentTimeMillis();
        record = new FaceRecord();
        // A new face takes the current time in seconds as its key.
        record.faceKey = faceKey != -1 ? faceKey : (int) (now / 1000);
        record.male = male ? 1 : 0;
        record.faceUrl = AppConfig.itemDir + "face_" + now + ".png";
        record.items = new ArrayList<ItemRecord>();
        for (ImageView view : partViews) {
            // Every part view is reset to full opacity and hidden, so the first snapshot shows the
            // photo alone.
            view.setAlpha(1f);
            view.setVisibility(View.INVISIBLE);
        }
        ImageSaver.saveLayoutSnapshot(record.faceUrl, frame);
        // With the photo hidden, each item snapshot shows only one part view, at its place within
        // the same frame.
        photoView.setVisibility(View.INVISIBLE);
        for (FacePart part : order) {
            if (kept[part.ordinal()]) {
                ImageView view = partViews[part.ordinal()];
                ItemRecord item = new ItemRecord();
                // All files share the same timestamp, and the item name ends in the part's
                // ordinal, so one face's files stay together and unique.
                item.itemUrl = AppConfig.itemDir + "item_" + now + "_" + part.ordinal() + ".png";
                item.category = part.ordinal();
                item.itemType = part.name();
                item.faceKey = record.faceKey;
                view.setVisibility(View.VISIBLE);
                ImageSaver.saveLayoutSnapshot(item.itemUrl, frame);
                // The part is hidden again at once, so the next kept part's layer shows only that
                // part.
                view.setVisibility(View.INVISIBLE);
                record.items.add(item);
            }
        }
        // The photo is shown again; the part views stay hidden while the editor is opened.
        photoView.setVisibility(View.VISIBLE);
    }

    /** [bg] Stores the face: a new one is inserted, a given faceKey is updated. */
    void save() {
        // A key from the intent means an existing face is edited, so it is updated rather than
        // inserted a second time.
        if (faceKey != -1) {
            FaceRepositoryImpl.getInstance().update(record);
        } else {
            FaceRepositoryImpl.getInstance().insert(record);
        }
        reload();
    }

    /** [ui] */
    void reload() {
        // The editor opens on the record just stored, and this screen closes.
        new EditorLauncher(this).withFace(record).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    void onBackClick() {
        // The original path, source and guide map are passed back, so FaceGuide reopens with the
        // same guides.
        new FaceGuideLauncher(this).withPath(path).withFromSource(fromSource).withFaceGuideMap(faceGuideMap).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    void onCancelClick() {
        new MainActivityStarter(this).start();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }
}
