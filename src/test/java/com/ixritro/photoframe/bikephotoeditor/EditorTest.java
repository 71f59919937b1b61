/*
 * Drives SecondActivity through its editing flow. This covers the gallery or camera request it
 * starts for a source code, the round trip through the real CropImage activity, drags on the frame
 * that move the chosen photo layer, the flip button that swaps photo1 and photo1copy, and the done
 * button that saves the frame and opens ThirdActivity. Each test builds a fresh activity with
 * editor. Results of started activities are handed back by hand with receiveResult, so each step
 * must answer the request that was started just before it. Colour checks go through assertNear,
 * since decoding and scaling may shift pixels slightly.
 */
package com.ixritro.photoframe.bikephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.*;
import android.widget.ImageView;

import com.ixritro.cropimage.CropImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.*;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ViewIds;

/** The editor screen: picking and cropping the photo, moving and flipping layers, done. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    /**
     * Runs the activity through setup with the given source extra. The tests pass 12 for the
     * gallery and 11 for the camera, which come back as the request codes, and 0 otherwise.
     * AppConstant.photoBitmap is set first so that it is in place before the activity is created.
     */
    static ActivityController<SecondActivity> editor(int source) {
        AppConstant.photoBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SecondActivity.class)
                .putExtra("source", source);
        return Robolectric.buildActivity(SecondActivity.class, intent).setup();
    }

    /** A 40x30 image, left half red and right half blue. */
    static void writeImage(OutputStream out) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to x 20 to 40 makes drawColor paint only the right half, so the left 20 columns
        // keep the red from eraseColor.
        canvas.clipRect(20, 0, 40, 30);
        canvas.drawColor(Color.BLUE);
        // PNG keeps the colours exact, and the quality of 100 has no effect for this lossless
        // format. The stream is closed here, so callers can pass one they never close themselves.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }

    /**
     * Sends a one-step gesture: down at (x0, y0), a single move to (x1, y1), then up there, at
     * event times 0, 10 and 20. It then idles the main looper, so work the view posted runs before
     * the caller asserts.
     */
    static void drag(View view, float x0, float y0, float x1, float y1) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sums the absolute red, green and blue differences and ignores alpha; the total must be under
     * 40. For example, 0xFF0000 against 0xF00A05 differs by 15 + 10 + 5 = 30 and passes.
     */
    static void assertNear(int e, int a) {
        assertTrue(Math.abs(Color.red(e) - Color.red(a)) + Math.abs(Color.green(e) - Color.green(a))
                + Math.abs(Color.blue(e) - Color.blue(a)) < 40);
    }

    /**
     * The view's drawable must be a BitmapDrawable, or the cast throws and the test fails.
     */
    static Bitmap shown(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    /** Runs the real cropper on the started crop intent, drags over the given bitmap pixels, saves. */
    static Intent crop(SecondActivity editor, float... pixels) {
        // The crop must be the next activity started for a result, with request code 13 and the
        // cache dir's temp.jpg as its image-path extra.
        IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(13, started.requestCode);
        assertEquals(new File(editor.getCacheDir(), "temp.jpg").getPath(), started.intent.getStringExtra("image-path"));
        // The cropper is built from the very intent the editor started, so it gets the same
        // extras.
        CropImage crop = Robolectric.buildActivity(CropImage.class, started.intent).setup().get();
        ImageView image = crop.findViewById(ViewIds.cropImage);
        if (pixels.length > 0) {
            // The caller passes bitmap pixels as x0, y0, x1, y1. mapPoints turns them into view
            // coordinates in place before the drag.
            image.getImageMatrix().mapPoints(pixels);
            drag(image, pixels[0], pixels[1], pixels[2], pixels[3]);
        }
        crop.findViewById(ViewIds.cropSave).performClick();
        // The cropper's result is delivered under the original intent, so the editor sees it as
        // the answer to request 13. The intent is returned so that a caller can open a second
        // cropper on it.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        return started.intent;
    }

    @Test
    public void galleryPickIsCroppedOntoBothPhotoLayersOnce() throws Exception {
        ActivityController<SecondActivity> controller = editor(12);
        SecondActivity activity = controller.get();
        // Source 12 must start a pick for any image type with request code 12.
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(12, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());
        File picked = new File(activity.getFilesDir(), "picked.png");
        writeImage(new FileOutputStream(picked));
        // The picked PNG is written to the app's files dir and returned as a file URI in the
        // result data.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // Crops pixels x 20 to 40 and y 5 to 25 of the 40x30 image, a 20x20 square wholly in the
        // blue half. Both photo layers are then expected to show a 20x20 blue bitmap.
        crop(activity, 20, 5, 40, 25);
        for (int id : new int[]{ViewIds.photo1, ViewIds.photo1copy}) {
            assertEquals(20, shown(activity, id).getWidth());
            assertEquals(20, shown(activity, id).getHeight());
            assertNear(Color.BLUE, shown(activity, id).getPixel(10, 10));
        }
        // After recreate, the new activity must not start the pick again, which is what "once" in
        // the test name asserts.
        controller.recreate();
        assertNull(shadowOf(controller.get()).getNextStartedActivityForResult());
    }

    @Test
    public void cameraCaptureInTempJpgGoesToCropAndCancelKeepsIt() throws Exception {
        // The capture output is a content URI, so FileProvider's static cache from an earlier test
        // is cleared first.
        Start.forgetFileProviderRoots();
        SecondActivity activity = editor(11).get();
        IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(11, capture.requestCode);
        // The capturing app needs the write grant on the output URI.
        assertNotEquals(0, capture.intent.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Acts as the camera: it writes the image straight to the EXTRA_OUTPUT URI and returns
        // RESULT_OK with no data.
        writeImage(activity.getContentResolver().openOutputStream(output));
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        Intent cropIntent = crop(activity); // no rectangle: the whole capture
        // Pixel (5, 15) lies in the red half and (35, 15) in the blue half, so the layer keeps the
        // full 40 px width.
        assertNear(Color.RED, shown(activity, ViewIds.photo1).getPixel(5, 15));
        assertNear(Color.BLUE, shown(activity, ViewIds.photo1).getPixel(35, 15));

        // A second cropper on the same intent checks that cancel finishes it with RESULT_CANCELED.
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropIntent).setup().get();
        crop.findViewById(ViewIds.cropCancel).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    /**
     * Matrix equality compares all nine values, so the image matrix must be exactly a translation
     * by (dx, dy), with no scale.
     */
    static void assertMoved(Activity activity, int id, float dx, float dy) {
        Matrix moved = new Matrix();
        moved.setTranslate(dx, dy);
        assertEquals(moved, ((ImageView) activity.findViewById(id)).getImageMatrix());
    }

    @Test
    public void dragMovesChosenLayerAndFlipSwapsPhotoLayer() {
        SecondActivity activity = editor(0).get();
        View frame = activity.findViewById(ViewIds.layoutforsaving);
        // Before any layer is chosen, a drag of +30, +40 on the frame is expected to move photo2
        // and leave photo1 where it was.
        drag(frame, 100, 100, 130, 140);
        assertMoved(activity, ViewIds.photo2, 30, 40);
        assertMoved(activity, ViewIds.photo1, 0, 0);
        // radiophoto makes photo1 the target, and the drag of -10, +5 moves it from (0, 0).
        activity.findViewById(ViewIds.radiophoto).performClick();
        drag(frame, 100, 100, 90, 105);
        assertMoved(activity, ViewIds.photo1, -10, 5);

        ImageView flip = activity.findViewById(ViewIds.layerflip);
        // The first flip hides photo1, shows photo1copy at the same translation and sets the
        // button icon to layerphoto. The second flip undoes all three.
        flip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.photo1).getVisibility());
        assertEquals(R.drawable.layerphoto, shadowOf(flip.getDrawable()).getCreatedFromResId());
        // photo1copy is shown now, with the photo in the same place.
        assertMoved(activity, ViewIds.photo1copy, -10, 5);
        flip.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.photo1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.photo1copy).getVisibility());
        assertEquals(R.drawable.layerbike, shadowOf(flip.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void doneWritesFrameAndOpensThirdActivity() {
        SecondActivity activity = editor(0).get();
        View frame = activity.findViewById(ViewIds.layoutforsaving);
        activity.findViewById(ViewIds.donebtn).performClick();
        Bitmap saved = BitmapFactory.decodeFile(activity.getCacheDir().getAbsolutePath() + "temp.jpg");
        // Draws the frame again into a bitmap of its own size, as the reference for the saved
        // file.
        Bitmap live = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        frame.draw(new Canvas(live));
        assertEquals(live.getWidth(), saved.getWidth());
        assertEquals(live.getHeight(), saved.getHeight());
        // Compares the pixel at mid-width, 10 px above the bottom, within assertNear's tolerance,
        // since the saved file may be lossy.
        int x = live.getWidth() / 2, y = live.getHeight() - 10;
        assertNear(live.getPixel(x, y), saved.getPixel(x, y));
        // Done must also start ThirdActivity.
        assertEquals(ThirdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
