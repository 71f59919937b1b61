/*
 * Robolectric tests that drive ThirdActivity through touches and clicks. Each test calls
 * pickSticker first, because it fills the shared activity and view fields: it writes a green
 * photo, opens the activity and adds the first sticker from the grid. drag then sends synthetic
 * touches to the StickerView. The asserts read the current sticker's corners() as x,y pairs:
 * top-left (delete icon) at 0–1, top-right (flip icon) at 2–3 and the zoom icon's corner at 6–7.
 */
package com.ixritro.photoframe.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixritro.stickerview.StickerView;

import app.photoeditor.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    private ThirdActivity activity;
    private StickerView view;

    /** Opens ThirdActivity on a green photo and picks the first sticker from the grid. */
    private void pickSticker() throws Exception {
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath() + "temp.jpg")) {
            green.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
        view = activity.findViewById(ViewIds.stickerview);
        activity.findViewById(ViewIds.stickersbtn).performClick();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.stickersLayout).getVisibility());
        RecyclerView grid = activity.findViewById(ViewIds.stickersRecyclerview);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(View.GONE, activity.findViewById(ViewIds.stickersLayout).getVisibility());
        // Tapping a grid item both closes the sticker panel and adds exactly one sticker.
        assertEquals(1, view.stickers.size());
    }

    private static void idle() {
        // Runs the main-looper tasks that are due, so work posted by a click is done before the
        // next assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch going down at (x, y), moving to (toX, toY) and lifting there. */
    private void drag(float x, float y, float toX, float toY) {
        // The time and meta-state arguments are zero. When start and end points are equal, the
        // three events amount to a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void pickedStickerIsCentredAndDragsWithinTheView() throws Exception {
        pickSticker();
        float[] p = view.current.corners();
        // The corner sums equal the view size only when the sticker is centred. For example, with
        // a width of 400, a left corner at 150 needs the zoom corner at 250.
        assertEquals(view.getWidth(), p[0] + p[6], 0.01);
        assertEquals(view.getHeight(), p[1] + p[7], 0.01);
        drag(view.getWidth() / 2f, view.getHeight() / 2f, view.getWidth() / 2f + 20, view.getHeight() / 2f + 10);
        float[] q = view.current.corners();
        assertEquals(p[0] + 20, q[0], 0.01);
        assertEquals(p[1] + 10, q[1], 0.01);
        // The drag ends far past the left edge, yet the sticker's bounds stop at 0: the sticker is
        // kept inside the view.
        drag(view.getWidth() / 2f + 20, view.getHeight() / 2f, -1000, view.getHeight() / 2f);
        assertEquals(0, view.current.bounds().left, 0.01);
    }

    @Test
    public void iconsFlipZoomAndDelete() throws Exception {
        pickSticker();
        float[] p = view.current.corners();
        // After the flip, the matrix maps the drawable's origin to the top-right corner, while
        // corners() still reports the top-left first.
        drag(p[2], p[3], p[2], p[3]);  // flip icon, top right
        float[] origin = {0, 0};
        view.current.matrix.mapPoints(origin);
        assertEquals(p[2], origin[0], 0.01);  // mirrored: the drawable's left is on the right
        float[] q = view.current.corners();
        assertEquals(p[0], q[0], 0.01);  // while the icons keep their sides
        // zoom icon: from its corner to twice as far from the centre, a quarter turn round
        float midX = view.getWidth() / 2f, midY = view.getHeight() / 2f;
        // The centre-to-corner offset is doubled and turned a quarter turn. With centre (200,200)
        // and corner (250,230), the offset (50,30) becomes (-60,100), giving a target of
        // (140,300).
        float toX = midX - 2 * (q[7] - midY), toY = midY + 2 * (q[6] - midX);
        drag(q[6], q[7], toX, toY);
        float[] r = view.current.corners();
        assertEquals(toX, r[6], 0.01);
        assertEquals(toY, r[7], 0.01);
        // The top edge doubles in length, so the scale follows the distance from the centre.
        assertEquals(2 * Math.hypot(q[2] - q[0], q[3] - q[1]), Math.hypot(r[2] - r[0], r[3] - r[1]), 0.01);
        drag(r[0], r[1], r[0], r[1]);  // delete icon, top left
        assertTrue(view.stickers.isEmpty());
    }

    @Test
    public void saveWritesTheLockedFrameAndOpensPhoto() throws Exception {
        pickSticker();
        float[] p = view.current.corners();
        // Saving starts PhotoActivity with the file path in the "path" extra.
        activity.findViewById(ViewIds.savebtn).performClick();
        idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        File file = new File(intent.getStringExtra("path"));
        assertEquals(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        View frame = activity.findViewById(ViewIds.layoutforsaving);
        assertEquals(frame.getWidth(), saved.getWidth());
        assertEquals(frame.getHeight(), saved.getHeight());
        // the sticker (red) is there, the photo (green) shows at its corner: no icon or border
        int centre = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        assertTrue(Color.red(centre) > 150 && Color.green(centre) < 100);
        // Adding 1 moves the sample just inside the top-left corner, where an icon or border would
        // be drawn if one were saved.
        int corner = saved.getPixel((int) p[0] + 1, (int) p[1] + 1);
        assertTrue(Color.green(corner) > 150 && Color.red(corner) < 100);
        // locked: the delete icon's corner no longer removes it
        drag(p[0], p[1], p[0], p[1]);
        assertEquals(1, view.stickers.size());
    }
}
