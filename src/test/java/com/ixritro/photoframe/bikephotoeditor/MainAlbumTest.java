/*
 * Covers MainActivity's three buttons and the album screen. openAlbum writes three JPEGs and a
 * text file into the app's external pictures folder and opens AlbumActivity through the album
 * button. The tests then click tiles or their delete, share and wallpaper buttons and check the
 * started intents, the files and the decoded sizes. The widths are 30, 20 and 10 px from newest to
 * oldest, so a bitmap's width shows which file a tile holds.
 */
package com.ixritro.photoframe.bikephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.ui.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainAlbumTest {
    private Activity album;
    private RecyclerView grid;
    /**
     * Absolute paths in the order the files were saved: index 0 is the newest and widest.
     */
    private final String[] paths = new String[3];

    @Test
    public void mainButtonsStartSecondWithSourceAndAlbum() throws Exception {
        Activity main = Start.launch();
        assertEquals(MainActivity.class, main.getClass());
        main.findViewById(ViewIds.gallerybtn).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SecondActivity.class.getName(), intent.getComponent().getClassName());
        // Gallery passes source 12 and camera 11, the request codes EditorTest expects
        // SecondActivity to use.
        assertEquals(12, intent.getIntExtra("source", 0));
        main.findViewById(ViewIds.camerabtn).performClick();
        assertEquals(11, shadowOf(main).getNextStartedActivity().getIntExtra("source", 0));
        main.findViewById(ViewIds.albumbtn).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Saves JPEGs 10, 20 and 30 px wide, the widest newest, and a non-JPEG; opens the album. */
    private void openAlbum() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File dir = main.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // A non-JPEG file the album must leave out, so only three tiles appear.
        new File(dir, "notes.txt").createNewFile();
        for (int i = 0; i < 3; i++) {
            // The names count down as i rises, so file 0 has the largest name.
            File file = new File(dir, "2024010100000" + (5 - i) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Widths 30, 20 and 10 for i = 0, 1 and 2, each 10 px high.
                Bitmap.createBitmap(30 - 10 * i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 75, out);
            }
            // Modified times step back one second per file, so file 0 is also the newest by time.
            file.setLastModified(1_000_000_000_000L - i * 1000L);
            paths[i] = file.getAbsolutePath();
        }
        main.findViewById(ViewIds.albumbtn).performClick();
        album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        grid = album.findViewById(ViewIds.albumRecyclerview);
    }

    private View tile(int position) {
        // Returns null for a position that is not laid out, which would throw here.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void albumListsNewestFirstAndTileShowsPhoto() throws Exception {
        openAlbum();
        assertEquals(3, grid.getChildCount());
        // Tile 2, the oldest, must open paths[2].
        tile(2).performClick();
        assertEquals(paths[2], shadowOf(album).getNextStartedActivity().getStringExtra("path"));
        tile(0).performClick();
        // follow opens the activity the tile starts and each one it starts in turn, ending on the
        // photo screen.
        Activity photo = Start.follow(shadowOf(album).getNextStartedActivity());
        Bitmap shown = ((BitmapDrawable) ((ImageView) photo.findViewById(ViewIds.photoview)).getDrawable()).getBitmap();
        // A width of 30 shows that tile 0 holds the newest file.
        assertEquals(30, shown.getWidth());
        assertEquals(10, shown.getHeight());
    }

    @Test
    public void tileButtonsDeleteShareAndSetWallpaper() throws Exception {
        // Sharing makes a content URI, so FileProvider's cache is cleared first.
        Start.forgetFileProviderRoots();
        openAlbum();
        // Deleting tile 1 removes its file and leaves two tiles, with the former tile 2 moving
        // into position 1.
        tile(1).findViewById(ViewIds.delete_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(new File(paths[1]).exists());
        assertEquals(2, grid.getChildCount());
        tile(1).performClick();
        assertEquals(paths[2], shadowOf(album).getNextStartedActivity().getStringExtra("path"));

        // Share must open a chooser around an image/jpeg ACTION_SEND with a read grant. Its
        // content URI from the app's FileProvider must open to the 10 px file.
        tile(1).findViewById(ViewIds.share_img).performClick();
        Intent chooser = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixritro.photoframe.bikephotoeditor.fileprovider", uri.getAuthority());
        assertEquals(10, BitmapFactory.decodeStream(album.getContentResolver().openInputStream(uri)).getWidth());

        // Tile 0's wallpaper button must set the 30 px newest photo as the system wallpaper.
        tile(0).findViewById(ViewIds.setwall_img).performClick();
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(album)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(30, wallpaper.getWidth());
    }
}
