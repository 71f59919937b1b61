/*
 * Gives each view id that the code looks up a name in the app's own package; every field is a
 * static final copy of the R.id of the same name, so screens pass these to findViewById and
 * compare View.getId() against them.
 */
package app.photoeditor.ui;

import com.ixritro.photoframe.bikephotoeditor.R;

/**
 * The view ids that the code looks up, each the matching R.id.
 */
public final class ViewIds {
    public static final int adjustbtn = R.id.adjustbtn;
    public static final int adView = R.id.adView;
    public static final int albumbtn = R.id.albumbtn;
    /**
     * Looked up by AlbumActivity for its three-column grid of saved photos.
     */
    public static final int albumRecyclerview = R.id.albumRecyclerview;
    public static final int bgbtn = R.id.bgbtn;
    public static final int bgframe = R.id.bgframe;
    public static final int bikebtn = R.id.bikebtn;
    public static final int border = R.id.border;
    public static final int brightLayout = R.id.brightLayout;
    public static final int brightseekbar = R.id.brightseekbar;
    public static final int buttonslayout = R.id.buttonslayout;
    public static final int camerabtn = R.id.camerabtn;
    public static final int close = R.id.close;
    public static final int contrastseekbar = R.id.contrastseekbar;
    /**
     * CropImage's image and its two buttons; onClick compares the clicked view's id only with
     * cropCancel, so any other clicked view, here cropSave, takes the save path.
     */
    public static final int cropCancel = R.id.cropCancel;
    public static final int cropImage = R.id.cropImage;
    public static final int cropSave = R.id.cropSave;
    public static final int defaultvalues = R.id.defaultvalues;
    public static final int delete_img = R.id.delete_img;
    public static final int donebtn = R.id.donebtn;
    /**
     * EraseActivity's Back and Done buttons and the image it erases on; Back finishes without
     * touching AppConstant.photoBitmap.
     */
    public static final int erasebackbtn = R.id.erasebackbtn;
    public static final int erasebtn = R.id.erasebtn;
    public static final int erasedonebtn = R.id.erasedonebtn;
    public static final int eraseview = R.id.eraseview;
    /**
     * MainActivity's Gallery and Camera buttons, each opening SecondActivity with its own source
     * code, 12 and 11.
     */
    public static final int gallerybtn = R.id.gallerybtn;
    public static final int layerflip = R.id.layerflip;
    public static final int layoutforsaving = R.id.layoutforsaving;
    public static final int mainlayout = R.id.mainlayout;
    public static final int opacityseekbar = R.id.opacityseekbar;
    public static final int overlay = R.id.overlay;
    public static final int overlaybtn = R.id.overlaybtn;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int overlayRecyclerview = R.id.overlayRecyclerview;
    public static final int photo1 = R.id.photo1;
    public static final int photo1copy = R.id.photo1copy;
    public static final int photo2 = R.id.photo2;
    public static final int photo_img = R.id.photo_img;
    /**
     * PhotoActivity's image, which shows the file decoded from its path extra.
     */
    public static final int photoview = R.id.photoview;
    /**
     * Shared by BikeActivity and BgsActivity, which both inflate activity_pick and find their
     * two-column grid here.
     */
    public static final int pickRecyclerview = R.id.pickRecyclerview;
    public static final int radio = R.id.radio;
    public static final int radiobike = R.id.radiobike;
    public static final int radiophoto = R.id.radiophoto;
    public static final int saturationseekbar = R.id.saturationseekbar;
    public static final int savebtn = R.id.savebtn;
    public static final int setwall_img = R.id.setwall_img;
    public static final int share_img = R.id.share_img;
    public static final int sticker = R.id.sticker;
    public static final int stickersbtn = R.id.stickersbtn;
    public static final int stickersLayout = R.id.stickersLayout;
    public static final int stickersRecyclerview = R.id.stickersRecyclerview;
    public static final int stickerview = R.id.stickerview;
}
