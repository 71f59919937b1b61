package com.ixritro.photoframe.bikephotoeditor;

import androidx.appcompat.app.AppCompatActivity;

public final class AlbumActivity extends AppCompatActivity {
    public interface AlbumNavigator {
        void navigateNext(int action, String path);
    }
}
