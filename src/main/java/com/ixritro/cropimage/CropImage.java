package com.ixritro.cropimage;

import android.app.Activity;

public final class CropImage extends Activity {
}
