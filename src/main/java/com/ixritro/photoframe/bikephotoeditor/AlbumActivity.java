/*
 * Lists the .jpg files in the app's external Pictures directory, newest first, and hands the paths
 * to AlbumAdapter. The adapter reports a tile's action and path through navigator, which opens
 * PhotoActivity, deletes the file and its tile, shares it through a FileProvider URI, or sets it
 * as the wallpaper. photosList is the adapter's own list, so it must change only together with a
 * matching notify call. Exceptions are caught and sent to the report server.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.photoeditor.ui.AlbumAdapter;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Album screen: a grid of the saved JPEGs, newest first, each of which can be opened, deleted,
 * shared or set as the wallpaper.
 */
public final class AlbumActivity extends AppCompatActivity {
    /**
     * Callback the adapter uses; action is one of navigator's four codes and path an absolute file
     * path from photosList.
     */
    public interface AlbumNavigator {
        void navigateNext(int action, String path);
    }

    /** The adapter keeps this list itself, so removing a path here removes its tile. */
    public final ArrayList<String> photosList = new ArrayList<>();
    public AlbumAdapter adapter;

    /** 1 opens the photo, 2 deletes it, 3 shares it, 4 sets it as the wallpaper. */
    public final AlbumNavigator navigator = new AlbumNavigator() {
        public void navigateNext(int action, String path) {
            try {
                switch (action) {
                    case 1:
                        Intent intent = new Intent(AlbumActivity.this, PhotoActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                        break;
                    case 2:
                        // The file is deleted first; the tile is then found by its path, and
                        // indexOf gives the first match, so a path listed twice removes only its
                        // first tile.
                        new File(path).delete();
                        int position = photosList.indexOf(path);
                        photosList.remove(position);
                        adapter.notifyItemRemoved(position);
                        break;
                    case 3:
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/jpeg");
                        // getUriForFile turns the file into a content URI under this authority;
                        // the read-permission flag lets the chosen app open it.
                        share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(AlbumActivity.this, "com.ixritro.photoframe.bikephotoeditor.fileprovider", new File(path)));
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share"));
                        break;
                    case 4:
                        WallpaperManager.getInstance(AlbumActivity.this).setBitmap(BitmapFactory.decodeFile(path));
                        break;
                }
            } catch (Exception e) {
                (new ErrorReportTask()).execute(new String[]{"AlbumActivity - navigateNext", e.getLocalizedMessage()});
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_album);

            // ClickHandler saves the photos here
            File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
            // Sorts by modification time, descending: for a file modified at 100 and one at 200,
            // compare(a, b) is Long.compare(200, 100) = 1, so the 200 file comes first.
            Arrays.sort(files, new Comparator<File>() {
                public int compare(File a, File b) {
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            // Only names ending in lower-case .jpg are kept.
            for (File file : files) {
                if (file.getName().endsWith(".jpg")) {
                    photosList.add(file.getAbsolutePath());
                }
            }

            RecyclerView recyclerView = (RecyclerView)findViewById(ViewIds.albumRecyclerview);
            // AlbumAdapter makes each tile the screen width / 3.2 wide, so three fit in a row
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            adapter = new AlbumAdapter(this, navigator, photosList);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"AlbumActivity - onCreate", e.getLocalizedMessage()});
        }
    }
}
