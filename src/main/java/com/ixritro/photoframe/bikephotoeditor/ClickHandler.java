/*
 * One click listener serves three controls of the sticker editing screen, and the mode fixed at
 * construction picks the behaviour. Frame taps set the sticker view's constrained flag and redraw
 * it. The save path hides the sticker panel, locks the sticker view, renders the layoutforsaving
 * frame into a bitmap, writes it as a JPEG and opens PhotoActivity with its path. The stickers
 * button toggles the panel. Views come from the activity's findCachedView, and the static
 * AppConstant.stickersShown flag is kept matching the panel's visibility.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ixritro.stickerview.StickerView;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.ViewIds;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class ClickHandler implements View.OnClickListener {
   // 0: tap on the frame, 1: save button, 2: stickers button
   public final int mode;
   /**
    * Supplies the cached views and serves as the Context for the file directory and the Intent.
    */
   public final ThirdActivity activity;

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
         case 0:

            StickerView stickerView = (StickerView)this.activity.findCachedView(ViewIds.stickerview);
            stickerView.constrained = true;
            stickerView.postInvalidate();
            break;

            case 1:

               // Clearing the flag along with hiding the panel keeps them in step, so the next
               // stickers tap (mode 2) opens the panel instead of closing it.
               AppConstant.stickersShown = false;
               LinearLayout stickersLayout = (LinearLayout)this.activity.findCachedView(ViewIds.stickersLayout);
               stickersLayout.setVisibility(View.GONE);
               ThirdActivity thirdActivity = this.activity;

               try {
                  StickerView savedStickerView = (StickerView)thirdActivity.findCachedView(ViewIds.stickerview);
                  // The flags are set before the synchronous draw call below; the invalidate calls
                  // only schedule later redraws of the on-screen view.
                  savedStickerView.locked = true;
                  savedStickerView.invalidate();
                  savedStickerView.constrained = true;
                  savedStickerView.postInvalidate();
                  // The bitmap takes the frame's current laid-out size at 4 bytes per pixel, so a
                  // 1080 by 1080 frame needs about 4.7 MB; a width or height of zero makes
                  // createBitmap throw, which the catch below reports.
                  Bitmap bitmap = Bitmap.createBitmap(((FrameLayout)thirdActivity.findCachedView(ViewIds.layoutforsaving)).getWidth(), ((FrameLayout)thirdActivity.findCachedView(ViewIds.layoutforsaving)).getHeight(), Bitmap.Config.ARGB_8888);
                  ((FrameLayout)thirdActivity.findCachedView(ViewIds.layoutforsaving)).draw(new Canvas(bitmap));
                  String subDir = "";
                  File picturesDir = thirdActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                  File file = new File(picturesDir, subDir);
                  if (!file.exists()) {
                     file.mkdirs();
                  }

                  picturesDir = thirdActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                  // Names have second resolution, so two saves within the same second get the same
                  // name and the second write replaces the first file.
                  SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                  String timeStamp = dateFormat.format(new Date());
                  file = new File(picturesDir, timeStamp + ".jpg");
                  // Try-with-resources closes the stream even when compress throws; quality 75 is
                  // on JPEG's 0 to 100 scale.
                  try (FileOutputStream stream = new FileOutputStream(file)) {
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
                     stream.flush();
                  }
                  Intent intent = new Intent(thirdActivity, PhotoActivity.class);
                  // The receiving screen gets the saved file's absolute path under the key "path".
                  intent.putExtra("path", file.getAbsolutePath());
                  thirdActivity.startActivity(intent);
               } catch (Exception e) {
                  (new ErrorReportTask()).execute(new String[]{"ThirdActivity - save", e.getLocalizedMessage()});
               }
               break;

         case 2:
            LinearLayout layout;

            // Each tap flips the flag and sets the panel to the matching visibility.
            if ( AppConstant.stickersShown) {
               AppConstant.stickersShown = false;
               layout = (LinearLayout)this.activity.findCachedView(ViewIds.stickersLayout);
               layout.setVisibility(View.GONE);
            } else {
               AppConstant.stickersShown = true;
               layout = (LinearLayout)this.activity.findCachedView(ViewIds.stickersLayout);
               layout.setVisibility(View.VISIBLE);
            }
            break;

      }

   }

   public ClickHandler(int mode, ThirdActivity activity) {
      this.mode = mode;
      this.activity = activity;
   }
}
