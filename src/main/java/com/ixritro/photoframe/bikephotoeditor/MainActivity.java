package com.ixritro.photoframe.bikephotoeditor;

import androidx.appcompat.app.AppCompatActivity;

public final class MainActivity extends AppCompatActivity {
}
