package com.ixritro.photoframe.bikephotoeditor;

import androidx.appcompat.app.AppCompatActivity;

public final class PhotoActivity extends AppCompatActivity {
}
