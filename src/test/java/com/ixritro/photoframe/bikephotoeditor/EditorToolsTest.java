/*
 * Exercises SecondActivity's tool buttons: the bike and background pickers, the eraser, and the
 * overlay and adjust panels. Each test first calls open, which fills the shared
 * AppConstant.photoBitmap with COLOUR and builds the activity. For tools that are separate
 * activities, run clicks the button, builds the started activity from its intent, lets the lambda
 * act on it and returns its result code. Panels are checked in place through visibility, view
 * properties and pixels drawn from the views.
 */
package com.ixritro.photoframe.bikephotoeditor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.*;
import android.graphics.drawable.*;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.Consumer;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ViewIds;

/** Bike, background, erase, overlay and adjust, each from SecondActivity's buttons. */
@RunWith(RobolectricTestRunner.class)
public class EditorToolsTest {
    /**
     * An opaque colour whose three channels differ. A grey result, with equal channels, or a
     * cleared pixel, 0, therefore shows at once in a single pixel.
     */
    static final int COLOUR = 0xFF804020;
    SecondActivity second;

    void open() {
        // The image is 40x40. The tests read (20, 20) at the centre and (20, 5) near the top edge.
        AppConstant.photoBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        AppConstant.photoBitmap.eraseColor(COLOUR);
        second = Robolectric.buildActivity(SecondActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button, runs the started activity through act, feeds its result back. */
    <T extends Activity> void run(int button, Class<T> type, Consumer<T> act) {
        second.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(second).getNextStartedActivityForResult();
        // The child is built from the started intent, so it gets whatever extras SecondActivity
        // put there.
        T child = Robolectric.buildActivity(type, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        act.accept(child);
        // act must end on a button that finishes the child.
        assertTrue(child.isFinishing());
        // Only the result code goes back; the result data is null.
        shadowOf(second).receiveResult(started.intent, shadowOf(child).getResultCode(), null);
    }

    /**
     * getChildAt indexes the laid-out children, which matches the adapter position only while the
     * list sits at its top.
     */
    static void tap(Activity activity, int list, int position) {
        ((RecyclerView) activity.findViewById(list)).getChildAt(position).performClick();
    }

    Bitmap bitmap(Drawable drawable) {
        return ((BitmapDrawable) drawable).getBitmap();
    }

    Bitmap resource(int id) {
        return BitmapFactory.decodeResource(second.getResources(), id);
    }

    @Test
    public void bikeAndBackgroundShowTheTappedTile() {
        open();
        // Taps the second tile, index 1, which is expected to be bike2.
        run(ViewIds.bikebtn, BikeActivity.class, picker -> tap(picker, ViewIds.pickRecyclerview, 1));
        Bitmap bike = bitmap(((ImageView) second.findViewById(ViewIds.photo2)).getDrawable());
        assertEquals(AppConstant.screenWidth, bike.getWidth());
        // sameAs needs equal sizes, so bike2 is scaled with filtering to the shown bitmap's size,
        // whose width must equal the screen width.
        assertTrue(bike.sameAs(Bitmap.createScaledBitmap(resource(R.drawable.bike2), bike.getWidth(), bike.getHeight(), true)));

        run(ViewIds.bgbtn, BgsActivity.class, picker -> tap(picker, ViewIds.pickRecyclerview, 1));
        // Background tile 1 must become bgframe's background as bg2, unscaled.
        assertTrue(bitmap(second.findViewById(ViewIds.bgframe).getBackground()).sameAs(resource(R.drawable.bg2)));
    }

    static void dragThenClick(EraseActivity erase, int button) {
        View view = erase.findViewById(ViewIds.eraseview);
        float y = view.getHeight() / 2f;
        // Drags along the middle row from a quarter to three quarters of the width, with no
        // ACTION_UP, and then presses the button.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.getWidth() / 4f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, view.getWidth() * 3 / 4f, y, 0));
        erase.findViewById(button).performClick();
    }

    @Test
    public void eraseDragClearsThePhotoOnDoneOnly() {
        open();
        Bitmap original = AppConstant.photoBitmap;
        // Back discards the stroke: the same bitmap object stays in place and its centre keeps
        // COLOUR.
        run(ViewIds.erasebtn, EraseActivity.class, erase -> dragThenClick(erase, ViewIds.erasebackbtn));
        assertSame(original, AppConstant.photoBitmap);
        assertEquals(COLOUR, original.getPixel(20, 20));

        // Done must replace the photo with a bitmap whose centre, on the stroke, is 0 and whose
        // (20, 5), off the stroke, keeps COLOUR.
        run(ViewIds.erasebtn, EraseActivity.class, erase -> dragThenClick(erase, ViewIds.erasedonebtn));
        Bitmap erased = AppConstant.photoBitmap;
        assertEquals(0, erased.getPixel(20, 20));
        assertEquals(COLOUR, erased.getPixel(20, 5));
        // Both photo layers must show that exact bitmap object.
        assertSame(erased, bitmap(((ImageView) second.findViewById(ViewIds.photo1)).getDrawable()));
        assertSame(erased, bitmap(((ImageView) second.findViewById(ViewIds.photo1copy)).getDrawable()));
    }

    @Test
    public void overlayPanelSetsTheOverlayAndItsOpacity() {
        open();
        View panel = second.findViewById(ViewIds.overlayLayout);
        // The overlay button toggles the panel: the first click shows it and the click after the
        // opacity check hides it.
        second.findViewById(ViewIds.overlaybtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(second, ViewIds.overlayRecyclerview, 1);
        ImageView overlay = second.findViewById(ViewIds.overlay);
        assertTrue(bitmap(overlay.getBackground()).sameAs(resource(R.drawable.overlay2)));
        ((SeekBar) second.findViewById(ViewIds.opacityseekbar)).setProgress(100);
        // Progress 100 is expected to give alpha 0.4, not 1.
        assertEquals(0.4f, overlay.getAlpha(), 0.001f);
        second.findViewById(ViewIds.overlaybtn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Renders the whole view, so any colour filter applies, and reads the pixel at (1, 1).
     */
    static int drawn(ImageView view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void adjustBarsFilterThePhotoAndDefaultValuesRestoreIt() {
        open();
        View panel = second.findViewById(ViewIds.brightLayout);
        // The overlay panel is opened first so the test can check that adjust closes it and clears
        // AppConstant.overlayShown.
        second.findViewById(ViewIds.overlaybtn).performClick();
        second.findViewById(ViewIds.adjustbtn).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, second.findViewById(ViewIds.overlayLayout).getVisibility());
        assertFalse(AppConstant.overlayShown);

        ImageView photo = second.findViewById(ViewIds.photo1);
        int[] bars = {ViewIds.brightseekbar, ViewIds.contrastseekbar, ViewIds.saturationseekbar};
        int last = drawn(photo);
        assertEquals(COLOUR, last);
        for (int bar : bars) {
            ((SeekBar) second.findViewById(bar)).setProgress(bar == ViewIds.saturationseekbar ? 0 : 50);
            assertNotEquals(last, last = drawn(photo));
        }
        // Saturation 0 must leave a grey pixel, with equal red, green and blue.
        assertTrue(Color.red(last) == Color.green(last) && Color.green(last) == Color.blue(last));
        // Both photo layers must share one filter object.
        assertSame(photo.getColorFilter(), ((ImageView) second.findViewById(ViewIds.photo1copy)).getColorFilter());

        // Default values must restore COLOUR and the progresses 0, 25 and 20 for brightness,
        // contrast and saturation.
        second.findViewById(ViewIds.defaultvalues).performClick();
        assertEquals(COLOUR, drawn(photo));
        int[] defaults = {0, 25, 20};
        for (int i = 0; i < 3; i++) {
            assertEquals(defaults[i], ((SeekBar) second.findViewById(bars[i])).getProgress());
        }
        second.findViewById(ViewIds.close).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
