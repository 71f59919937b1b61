/*
 * Runs the editing screen, where stickers and a border are placed over a background image read
 * from a file under the cache directory. onCreate hides the sticker panel, sets the background and
 * configures the sticker view's icons. It then sizes the buttons from the screen width, attaches
 * three ClickHandler modes and fills a three-column sticker grid whose adapter reports picks to
 * stickerListener. Then it loads a banner ad. Views are looked up through findCachedView, which
 * ClickHandler shares. The static AppConstant.stickersShown flag mirrors whether the sticker panel
 * is visible.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixritro.stickerview.StickerView;

import app.photoeditor.sticker.AddStickerRunnable;
import app.photoeditor.sticker.DeleteIconEvent;
import app.photoeditor.sticker.DrawableSticker;
import app.photoeditor.sticker.FlipIconEvent;
import app.photoeditor.sticker.StickerIcon;
import app.photoeditor.sticker.ZoomIconEvent;
import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.StickerAdapter;
import app.photoeditor.ui.ViewIds;

import java.util.Arrays;
import java.util.HashMap;

public final class ThirdActivity extends AppCompatActivity {
    /**
     * Created lazily on the first lookup and maps view ids to views for the lifetime of this
     * activity.
     */
    public HashMap<Integer, View> viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            setContentView(R.layout.activity_third);

            // The static flag may still be true from an earlier screen, so it is reset to match
            // the panel hidden on the next line.
            AppConstant.stickersShown = false;

            LinearLayout layout = (LinearLayout)this.findCachedView(ViewIds.stickersLayout);
            layout.setVisibility(View.GONE);

            ImageView bgFrame = (ImageView)this.findCachedView(ViewIds.bgframe);
            Resources resources = this.getResources();
            String path = this.getCacheDir().getAbsolutePath() + "temp.jpg";
            bgFrame.setBackground(new BitmapDrawable(resources, path));

            // Icons are configured before the user can add any sticker, and this also unlocks the
            // sticker view that the save handler locks.
            this.setupStickerIcons();

            // Resize the buttons
            layout = (LinearLayout)this.findCachedView(ViewIds.buttonslayout);
            // With a 1080 px screen width the bar is 216 px tall and each button is 1080 / 7.5 =
            // 144 px square; changing the params here takes effect because the first layout pass
            // has not yet run.
            layout.getLayoutParams().height = AppConstant.screenWidth / 5;

            // The cast truncates, so for example 1000 / 7.5 = 133.33 becomes 133.
            int width =(int)((double) AppConstant.screenWidth / 7.5);

            ImageView button = (ImageView)this.findCachedView(ViewIds.savebtn);
            button.getLayoutParams().width = width;
            button.getLayoutParams().height = width;




            button = (ImageView)this.findCachedView(ViewIds.stickersbtn);
            button.getLayoutParams().width = width;
            button.getLayoutParams().height = width;

            ((FrameLayout)this.findCachedView(ViewIds.layoutforsaving)).setOnClickListener(new ClickHandler(0, this));
            ((ImageView)this.findCachedView(ViewIds.savebtn)).setOnClickListener(new ClickHandler(1, this));
            ((ImageView)this.findCachedView(ViewIds.stickersbtn)).setOnClickListener(new ClickHandler(2, this));


            ((RecyclerView)this.findCachedView(ViewIds.stickersRecyclerview)).setLayoutManager(new GridLayoutManager(this, 3));
            ((RecyclerView)this.findCachedView(ViewIds.stickersRecyclerview)).setAdapter(new StickerAdapter(this, this.stickerListener));

            ((AdView)this.findCachedView(ViewIds.adView)).loadAd((new AdRequest.Builder()).build());

        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"ThirdActivity - onCreate", e.getLocalizedMessage()});
        }

    }
    /**
     * A field initialiser runs during construction, before onCreate, so the listener already
     * exists when the adapter receives it.
     */
    public final StickerSelectListener stickerListener = new StickerSelectListener() {
        @Override
        public void onStickerSelected(int drawableId, int stickerOrBorder) {
            try {
                // 2 sets the border frame, anything else adds a sticker
                if (stickerOrBorder == 2) {
                    ImageView border = (ImageView) ThirdActivity.this.findCachedView(ViewIds.border);
                    border.setBackgroundResource(drawableId);
                } else {
                    StickerView stickerView = (StickerView) ThirdActivity.this.findCachedView(ViewIds.stickerview);

                    DrawableSticker sticker = new DrawableSticker(ContextCompat.getDrawable(ThirdActivity.this, drawableId));

                    // When the view is attached the sticker is added at once; otherwise the add is
                    // posted to the view's queue, which runs after the view is attached.
                    if (ViewCompat.isAttachedToWindow(stickerView)) {
                        stickerView.addStickerImmediately(sticker, 1);
                    } else {
                        stickerView.post(new AddStickerRunnable(stickerView, sticker, 1));
                    }

                    // Picking a sticker closes the panel and clears the flag together, so the next
                    // stickers tap reopens it.
                    AppConstant.stickersShown = false;

                    LinearLayout stickersLayout = (LinearLayout) ThirdActivity.this.findCachedView(ViewIds.stickersLayout);
                    stickersLayout.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                (new ErrorReportTask()).execute(new String[]{"ThirdActivity - changeImage", e.getLocalizedMessage()});
            }
        }
    };

    /**
     * Builds delete, zoom and flip icons, each paired with its event handler, and installs all
     * three on the sticker view. Any failure is sent to ErrorReportTask.
     */
    public final void setupStickerIcons() {
        try {
            StickerIcon deleteIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_close_white_18dp), 0);
            deleteIcon.iconEvent = new DeleteIconEvent();
            StickerIcon zoomIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_scale_white_18dp), 3);
            zoomIcon.iconEvent = new ZoomIconEvent();
            StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.sticker_ic_flip_white_18dp), 1);
            flipIcon.iconEvent = new FlipIconEvent();
            StickerView stickerView = (StickerView)this.findCachedView(ViewIds.stickerview);
            stickerView.setIcons(Arrays.asList(deleteIcon, zoomIcon, flipIcon));
            stickerView.locked = false;
            stickerView.invalidate();
            stickerView.constrained = true;
            stickerView.postInvalidate();
        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"EffectsActivity - settingStickerIcons", e.getLocalizedMessage()});
        }

    }

    /**
     * Returns the view for an id, calling findViewById only when the cache holds nothing for it. A
     * null result is stored but still looks like a miss to get, so that id is searched again on
     * the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }

        View view = this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Callback from the sticker grid; stickerOrBorder equal to 2 replaces the border, and any
     * other value adds the drawable as a sticker.
     */
    public interface StickerSelectListener {
        void onStickerSelected(int drawableId, int stickerOrBorder);
    }
}
