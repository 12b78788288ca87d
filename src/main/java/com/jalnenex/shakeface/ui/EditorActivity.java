/*
 * Edits a face by stacking one ImageView layer per FacePart over the face picture, and lets each
 * layer borrow the same part from any other stored face. load fills face and faces from
 * FaceRepositoryImpl, and refresh then picks the first part present, points every part back at
 * this face's own index and redraws. stepFace moves one part through faces, and a shake moves
 * every part at random; both go through animateFacePart, which fades the layer and, once it is
 * faded out, has loadUri swap the bitmap and the item record. The changed face is written back on
 * save or confirm.
 */
package com.jalnenex.shakeface.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.jalnenex.shakeface.AppConfig;
import com.jalnenex.shakeface.data.FaceRepositoryImpl;
import com.jalnenex.shakeface.data.model.FaceRecord;
import com.jalnenex.shakeface.data.model.ItemRecord;
import com.jalnenex.shakeface.data.prefs.SendPrefs;
import com.jalnenex.shakeface.ui.custom.MenuSlideView;
import com.jalnenex.shakeface.util.BitmapUtils;
import com.jalnenex.shakeface.util.ImageSaver;
import com.jalnenex.shakeface.util.RandomUtils;
import com.jalnenex.shakeface.util.UriUtils;
import com.jalnenex.shakefacer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The face picture with its part layers stacked over it. Any saved face's layer of a part can
 * take that part's place: by fling, or for every part at once by shaking the phone.
 */
public class EditorActivity extends AnalyticsActivity implements SensorEventListener {
    /**
     * Request code that onResult checks before handling a picked image.
     */
    static final int PICK_IMAGE = 2;
    /**
     * The reading includes gravity, so a phone at rest gives about 9.8 and a shake must go past
     * about 24.5 m/s².
     */
    static final float SHAKE_THRESHOLD = 2.5f * SensorManager.GRAVITY_EARTH;
    /**
     * Minimum number of milliseconds between two accepted shakes.
     */
    static final long SHAKE_INTERVAL = 1000;

    FaceRecord face;
    ArrayList<FaceRecord> faces = new ArrayList<FaceRecord>();
    /** For each part, the index in faces of the face whose layer it shows. */
    int[] faceIndexes = new int[FacePart.values().length];
    /**
     * Stays null when the face has no item, and the methods that read its ordinal need a part to
     * be chosen first.
     */
    FacePart editTarget;
    boolean animationFinished = true;
    IInAppBillingService billingService;
    EditorBillingConnection billingConnection;
    /**
     * Records bindService's result so that onDestroy unbinds only a binding that was made.
     */
    boolean billingBound;

    FrameLayout frame;
    ImageView faceView;
    ImageView[] partViews;
    View[] partButtons;
    MenuSlideView menu;
    GestureDetector gestureDetector;
    SensorManager sensorManager;
    /**
     * Starts at 0, so the first shake always passes the interval test.
     */
    long lastShake;
    /**
     * Taken on ACTION_DOWN in window coordinates, and later compared with a view's window
     * location.
     */
    float touchX;
    float touchY;
    /**
     * Set by writePicture, then read by save, share and the scan.
     */
    String savedPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only faceKey of this extra is relied on: load replaces the object with the stored copy.
        face = (FaceRecord) getIntent().getSerializableExtra("selectedFace");
        gestureDetector = new GestureDetector(this, new EditorGestureListener(this));
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        billingConnection = new EditorBillingConnection(this);
        // setPackage makes the intent explicit, which bindService requires on Android 5.0 and
        // later.
        billingBound = bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                billingConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        if (billingBound) {
            unbindService(billingConnection);
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause limits accelerometer listening to
        // the time the screen is in front.
        flag(true);
    }

    @Override
    protected void onPause() {
        flag(false);
        super.onPause();
    }

    /** [bg] This face with its items, and every face that has items. */
    void load() {
        face = FaceRepositoryImpl.getInstance().find(face.faceKey);
        faces.clear();
        for (FaceRecord record : FaceRepositoryImpl.getInstance().findAll()) {
            // Each record is read in full to get its items, and faces without items are left out,
            // so indexes into faces count only faces that have items.
            FaceRecord full = FaceRepositoryImpl.getInstance().find(record.faceKey);
            if (full != null && full.items != null && !full.items.isEmpty()) {
                faces.add(full);
            }
        }
        refresh();
    }

    /** [ui] Edits the first part that the face has, and shows it. */
    void refresh() {
        editTarget = null;
        for (FacePart part : FacePart.values()) {
            // The null check keeps the first part in ordinal order.
            if (editTarget == null && itemOf(face, part) != null) {
                editTarget = part;
            }
        }
        reset();
        reload();
        update();
    }

    static ItemRecord itemOf(FaceRecord record, FacePart part) {
        if (record != null && record.items != null) {
            for (ItemRecord item : record.items) {
                if (item.category == part.ordinal()) {
                    return item;
                }
            }
        }
        return null;
    }

    /** [ui] Every part shows this face's own layer again. */
    void reset() {
        // When face has no items it is not in faces, and own stays 0, so every part points at the
        // first listed face.
        int own = 0;
        for (int i = 0; i < faces.size(); i++) {
            if (faces.get(i).faceKey == face.faceKey) {
                own = i;
            }
        }
        Arrays.fill(faceIndexes, own);
        animationFinished = true;
    }

    /** [ui] Shows the face picture and each of its items' layers. */
    void reload() {
        // decodeFile returns null for an unreadable file, which clears the view.
        faceView.setImageBitmap(face.faceUrl != null ? BitmapFactory.decodeFile(face.faceUrl) : null);
        for (FacePart part : FacePart.values()) {
            ItemRecord item = itemOf(face, part);
            partViews[part.ordinal()].setImageBitmap(item != null ? BitmapFactory.decodeFile(item.itemUrl) : null);
        }
    }

    /** [ui] Marks the part being edited in the menu. */
    void update() {
        for (FacePart part : FacePart.values()) {
            partButtons[part.ordinal()].setSelected(part == editTarget);
        }
        if (editTarget != null) {
            // This relies on the menu listing the parts in FacePart ordinal order.
            menu.scrollToItem(editTarget.ordinal());
        }
    }

    void selectItem(int position) {
        editTarget = FacePart.values()[position];
        update();
    }

    /** Every touch goes to the fling detector; a touch that moved ends cancelled, so it is no tap. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        // A touch down at (100, 100) and up at (130, 140) is 50 px apart; beyond a slop of, say,
        // 24 px, the up becomes a cancel and no child view sees a click.
        boolean moved = Math.hypot(ev.getX() - touchX, ev.getY() - touchY) > ViewConfiguration.get(this).getScaledTouchSlop();
        // The detector gets the event before it is rewritten, so a fling still ends on a real
        // ACTION_UP.
        gestureDetector.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && moved) {
            ev.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }

    /** A tap on the face edits the topmost part whose layer is drawn where the finger was. */
    void selectTouchedPart(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        for (int i = partViews.length - 1; i >= 0; i--) {
            Drawable drawable = partViews[i].getDrawable();
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                Matrix inverse = new Matrix();
                // The inverted image matrix maps the touch from view coordinates into bitmap
                // pixels, so the layer's scaling and centring don't matter. A pixel with alpha 0
                // lets the touch fall to the layer below. The offset taken from view assumes that
                // each layer sits at the same position.
                partViews[i].getImageMatrix().invert(inverse);
                float[] point = {touchX - location[0], touchY - location[1]};
                inverse.mapPoints(point);
                int x = (int) point[0];
                int y = (int) point[1];
                if (bitmap != null && x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight() && Color.alpha(bitmap.getPixel(x, y)) != 0) {
                    selectItem(i);
                    return;
                }
            }
        }
    }

    void previousTarget() {
        // Adding the part count before the modulo keeps the result non-negative: with four parts,
        // ordinal 0 gives (0 + 4 - 1) % 4 = 3.
        selectItem((editTarget.ordinal() + FacePart.values().length - 1) % FacePart.values().length);
    }

    void nextTarget() {
        selectItem((editTarget.ordinal() + 1) % FacePart.values().length);
    }

    void previousFace() {
        stepFace(-1);
    }

    void nextFace() {
        stepFace(1);
    }

    /** The next face, in the given direction, that has a layer of the part being edited. */
    void stepFace(int step) {
        int index = faceIndexes[editTarget.ordinal()];
        for (int i = 1; i <= faces.size(); i++) {
            // The double modulo wraps negative steps: index 0, step -1, size 3 gives (-1 + 3) % 3
            // = 2. The last candidate is index itself, so if no other face has the part nothing
            // changes; with no faces the loop never runs.
            int candidate = ((index + step * i) % faces.size() + faces.size()) % faces.size();
            if (itemOf(faces.get(candidate), editTarget) != null) {
                if (candidate != index) {
                    selectIndex(candidate);
                }
                return;
            }
        }
    }

    /** [bg] */
    void selectIndex(int index) {
        animateFacePart(editTarget, index, AnimationUtils.loadAnimation(this, R.anim.fade_in),
                AnimationUtils.loadAnimation(this, R.anim.fade_out));
    }

    /** [ui] The part's layer fades out, takes face index's layer of the same part, and fades in. */
    void animateFacePart(FacePart part, int index, Animation in, Animation out) {
        ItemRecord source = itemOf(faces.get(index), part);
        // A face that lacks this part leaves the layer and faceIndexes as they were.
        if (source == null) {
            return;
        }
        faceIndexes[part.ordinal()] = index;
        AnimationSet animation = new AnimationSet(true);
        // The fade-in starts when the fade-out ends, and the swap below is posted with the same
        // delay, so the bitmap changes while the layer is invisible.
        in.setStartOffset(out.getDuration());
        animation.addAnimation(out);
        animation.addAnimation(in);
        animation.setAnimationListener(new EditorAnimationListener(this));
        partViews[part.ordinal()].startAnimation(animation);
        // The cast needs the running instance to be EditorActivity_, or it throws
        // ClassCastException.
        partViews[part.ordinal()].postDelayed(new EditorUriRunnable((EditorActivity_) this,
                Uri.fromFile(new File(source.itemUrl)), part.ordinal()), out.getDuration());
    }

    /**
     * [ui] Shows the picture at uri as the face picture (position -1) or as the layer of the part
     * with that ordinal; that part's item then takes the source face's itemUrl and faceKey.
     */
    void loadUri(Uri uri, int position) {
        Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath());
        if (position == -1) {
            // Position -1 changes only the face picture's path and view; items are untouched.
            face.faceUrl = uri.getPath();
            faceView.setImageBitmap(bitmap);
            return;
        }
        FacePart part = FacePart.values()[position];
        ItemRecord item = itemOf(face, part);
        if (item == null) {
            // A face lacking the part gets a new item whose category is the ordinal, so itemOf
            // finds it later; face.items must be non-null here.
            item = new ItemRecord();
            item.category = position;
            item.itemType = part.name();
            face.items.add(item);
        }
        item.itemUrl = uri.getPath();
        // Records which face the layer came from, using the index that animateFacePart stored
        // before posting this call.
        item.faceKey = faces.get(faceIndexes[position]).faceKey;
        partViews[position].setImageBitmap(bitmap);
    }

    /** [bg] Listens to the accelerometer while the screen shows, and tells to shake until done once. */
    void flag(boolean enabled) {
        if (enabled) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
            // The guide toast shows on every resume while getGuideShake returns an empty string.
            if (SendPrefs.getGuideShake(this).isEmpty()) {
                showMessage(getString(R.string.editor_guide_shake));
            }
        } else {
            sensorManager.unregisterListener(this);
        }
    }

    /** [ui] */
    void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        long now = System.currentTimeMillis();
        // Readings (12, 12, 18) give √612 ≈ 24.7, which is above the threshold. The shake also
        // needs the animations finished, at least one face, and more than a second since the last
        // accepted shake, which keeps nextInt from getting 0.
        if (Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD && animationFinished && !faces.isEmpty()
                && now - lastShake > SHAKE_INTERVAL) {
            lastShake = now;
            for (FacePart part : FacePart.values()) {
                // Each part draws its own random face; a draw that lacks the part leaves that
                // layer alone.
                animateFacePart(part, RandomUtils.nextInt(faces.size()), AnimationUtils.loadAnimation(this, R.anim.fade_in),
                        AnimationUtils.loadAnimation(this, R.anim.fade_out));
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    void onToolClick() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, is ignored.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            onResult(requestCode, data);
        }
    }

    /** [bg] Copies the picked picture into itemDir and makes it the face picture. */
    void onResult(int requestCode, Intent data) {
        if (requestCode != PICK_IMAGE) {
            return;
        }
        Bitmap bitmap = BitmapUtils.loadRotatedBitmap(UriUtils.pathOf(this, data.getData()), AppConfig.maxScreenSize);
        // The copy goes to itemDir under a new timestamped name, so it is kept apart from the
        // source picture.
        String path = AppConfig.itemDir + "face_" + System.currentTimeMillis() + ".png";
        if (bitmap != null && BitmapUtils.saveBitmapAsPng(path, bitmap)) {
            loadUri(Uri.fromFile(new File(path)), -1);
        }
    }

    void onSaveClick() {
        preview();
    }

    /** [bg] Writes the picture with the watermark into rootDir, has it scanned, and stores the face. */
    void preview() {
        // The scan and the repository write happen only when the file was written, while save()
        // reports by checking whether the file exists.
        boolean saved = writePicture();
        if (saved) {
            MediaScannerConnection.scanFile(this, new String[] {savedPath}, null, new EditorScanCompletedListener(this));
            FaceRepositoryImpl.getInstance().update(face);
        }
        save();
    }

    boolean writePicture() {
        // Every call writes a new timestamped file, so each save or share leaves its own PNG.
        savedPath = AppConfig.rootDir + "shakeface_" + System.currentTimeMillis() + ".png";
        return ImageSaver.saveWithWatermark(savedPath, this, frame);
    }

    /** [ui] */
    void save() {
        showMessage(getString(new File(savedPath).exists() ? R.string.editor_saved : R.string.editor_save_failed));
    }

    void onShareClick() {
        writePicture();
        final ArrayList<ShareOption> options = new ArrayList<ShareOption>();
        // SHARE_LABELS is read with shareIcons' length, so the two arrays must match in length and
        // order. Each option's value is its index, passed on as the share type, and -1 marks the
        // extra row for more targets.
        for (int i = 0; i < ShareHelper.shareIcons.length; i++) {
            options.add(new ShareOption(SHARE_LABELS[i], ShareHelper.shareIcons[i], i));
        }
        options.add(new ShareOption(R.string.share_more, R.drawable.send_more, -1));
        ArrayAdapter<ShareOption> adapter = new ArrayAdapter<ShareOption>(this, R.layout.photosender_list_item, R.id.text1, options) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((TextView) row.findViewById(R.id.text1)).setText(options.get(position).labelRes);
                ((ImageView) row.findViewById(R.id.icon)).setImageResource(options.get(position).drawable);
                return row;
            }
        };
        new AlertDialog.Builder(this).setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the row's position in options.
                share(options.get(which).value);
            }
        }).show();
    }

    static final int[] SHARE_LABELS = {R.string.share_wechat, R.string.share_line, R.string.share_kakaotalk, R.string.share_qzone,
            R.string.share_band, R.string.share_kakaostory, R.string.share_facebook, R.string.share_twitter,
            R.string.share_instagram, R.string.share_sinaweibo};

    void share(int shareType) {
        if (shareType == -1) {
            // The extra row hands the single saved path to MultiShareHelper as a one-item list.
            MultiShareHelper.shareImages(this, this, Arrays.asList(savedPath));
        } else if (!ShareHelper.shareImage(this, this, Uri.fromFile(new File(savedPath)), shareType)) {
            showMessage(getString(R.string.editor_share_failed));
        }
    }

    void onViewClick() {
        restore();
    }

    /** [bg] Reads the stored face again, then puts its own parts back. */
    void restore() {
        // Re-reading the stored face drops any layer swaps and picture changes that were not saved
        // or confirmed.
        face = FaceRepositoryImpl.getInstance().find(face.faceKey);
        reset();
        reload();
    }

    void onConfirmClick() {
        // Writes the face, including items that loadUri replaced, and then closes the editor.
        FaceRepositoryImpl.getInstance().update(face);
        finish();
    }
}
