package com.ixritro.photoframe.bikephotoeditor;

import androidx.appcompat.app.AppCompatActivity;

public final class EraseActivity extends AppCompatActivity {
}
