/*
 * Runs the main editing screen, where a photo and a bike image are placed over a background frame
 * and adjusted before saving. onCreate sizes the toolbar, wires each button to a
 * ButtonClickListener, sets up the overlay and colour bars, and loads the shared photo bitmap and
 * the bike drawable. On first creation it may also launch the gallery or the camera. A picked or
 * captured image goes to cacheDir/temp.jpg, passes through startCrop to the crop screen, and
 * onActivityResult loads the cropped file into the shared AppConstant.photoBitmap. Touches on the
 * frame reach matrixListener through one of two touch listeners, and activePhoto decides which
 * layer receives the matrix.
 */
package com.ixritro.photoframe.bikephotoeditor

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.ixritro.cropimage.CropImage
import app.photoeditor.ui.AppConstant
import app.photoeditor.ui.ErrorReportTask
import app.photoeditor.ui.ImageTouchListener
import app.photoeditor.ui.ImageTouchListener2
import app.photoeditor.ui.OverlayAdapter
import app.photoeditor.ui.ViewIds
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class SecondActivity : AppCompatActivity() {
    /**
     * Request codes shared with ButtonClickListener. onActivityResult picks its branch by matching
     * them, so each must be distinct. The "source" extra from the launching intent is compared
     * against cameraRequestCode and galleryRequestCode.
     */
    var cameraRequestCode = 11
    var galleryRequestCode = 12
    var cropRequestCode = 13
    var bgRequestCode = 14
    var bikeRequestCode = 15
    var eraseRequestCode = 16
    lateinit var photoTouchListener: ImageTouchListener
    lateinit var bikeTouchListener: ImageTouchListener2
    /**
     * Is 1 when touches move the photo (photo1 and photo1copy) and 2 when they move the bike layer
     * (photo2). onCreate starts it at 2.
     */
    var activePhoto = 1

    /**
     * Handed to OverlayAdapter. It sets the chosen resource as the overlay view's background, and
     * the opacity bar controls that view's transparency.
     */
    val overlayChangeListener = object : ChangeImageListener {
        override fun changeImage(imageResId: Int) {
            try {
                val view: ImageView = findViewById<View>(ViewIds.overlay) as ImageView
                view.setBackgroundResource(imageResId)
            } catch (e: Exception) {
                ErrorReportTask().execute(
                    "SecondActivity - changeImage",
                    e.localizedMessage
                )
            }
        }
    }

    val matrixListener = object : MatrixListener {
        override fun setMatrix(matrix: Matrix) {

            try {
                // Both photo views get the same matrix, so whichever one FLIP makes visible stays
                // where the other was.
                if (activePhoto == 1) {
                    val pic1: ImageView = findViewById<View>(ViewIds.photo1) as ImageView
                    pic1.imageMatrix = matrix
                    val pic1copy: ImageView =
                        findViewById<View>(ViewIds.photo1copy) as ImageView
                    pic1copy.imageMatrix = matrix
                } else {
                    val pic2: ImageView = findViewById<View>(ViewIds.photo2) as ImageView
                    pic2.imageMatrix = matrix
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ErrorReportTask().execute("SecondActivity - setMatrix", e.message.toString())
            }
        }

    }

    /**
     * Handles results for every request code used by this screen and by ButtonClickListener. Each
     * branch has its own catch, so a failure is reported under that branch's own tag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results fall through and nothing is done.
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == galleryRequestCode) {
                    try {

                        // Copies the picked content into cacheDir/temp.jpg, creating the file if
                        // needed, because startCrop passes that path to the crop screen.
                        val tempImage = File(cacheDir.absolutePath + "/temp.jpg")
                        if (!tempImage.exists())
                            tempImage.createNewFile()


                        val inputStream =
                            contentResolver.openInputStream(data!!.data as Uri) as InputStream
                        // use closes both streams even when the copy throws.
                        inputStream.use {
                            FileOutputStream(tempImage).use { AppConstant().copyStream(inputStream, it) }
                        }
                        startCrop()
                    } catch (e: Exception) {
                        Log.e("rk", e.message)

                        ErrorReportTask().execute(
                            "SecondActivity - onactivityresult-gallery",
                            e.localizedMessage
                        )

                    }
                } else if (requestCode == cameraRequestCode) {

                    try {
                        // The camera already wrote cacheDir/temp.jpg through EXTRA_OUTPUT, so
                        // cropping can start at once.
                        startCrop()
                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "SecondActivity - onactivityresult-Camera",
                            e.localizedMessage
                        )
                        e.printStackTrace()
                    }
                } else if (requestCode == cropRequestCode) {

                    try {
                        // The file is decoded only when the crop screen returns an image-path
                        // extra. The bitmap goes into the shared AppConstant.photoBitmap, which
                        // the erase branch below also reloads, and then into both photo views.
                        if (data!!.getStringExtra("image-path") != null) {


                            AppConstant.photoBitmap =
                                BitmapFactory.decodeFile(cacheDir.absolutePath + "/temp.jpg")

                            val pic1: ImageView = findViewById<View>(ViewIds.photo1) as ImageView
                            pic1.setImageBitmap(AppConstant.photoBitmap)
                            findViewById<ImageView>(ViewIds.photo1copy)
                                .setImageBitmap(AppConstant.photoBitmap)

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ErrorReportTask().execute(
                            "SecondActivity-onactivityresut2",
                            e.localizedMessage
                        )
                    }

                } else if (requestCode == bgRequestCode) {
                    try {
                        val bgframe: ImageView = findViewById<ImageView>(ViewIds.bgframe)
                        bgframe.setBackgroundResource(AppConstant.bgDrawable)

                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "SecondActivity-onactivityresut-REQUEST_CODE_MORE_BGIMAGE",
                            e.localizedMessage
                        )
                    }
                } else if (requestCode == bikeRequestCode) {
                    try {
                        val icon =
                            BitmapFactory.decodeResource(this.resources, AppConstant.bikeDrawable)
                        // Scales the bike to the screen width while keeping its aspect, with ratio
                        // being the icon width over the screen width. For a 2160x1080 icon on a
                        // 1080-pixel screen, ratio is 2.0, which gives 1080x540.
                        var ratio = icon.width.toFloat()
                        ratio /= AppConstant.screenWidth
                        val icon2 = Bitmap.createScaledBitmap(
                            icon, (icon.width / ratio).toInt(),
                            (icon.height / ratio).toInt(), true
                        )
                        val bike: ImageView = findViewById<View>(ViewIds.photo2) as ImageView
                        bike.setImageBitmap(icon2)

                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "SecondActivity-onactivityresut-REQUEST_CODE_FOR_BIKE",
                            e.localizedMessage
                        )
                    }
                } else if (requestCode == eraseRequestCode) {
                    try {
                        // Reloads the shared AppConstant.photoBitmap into both views, so any
                        // change made to that field while the erase screen was open is shown.
                        val pic1: ImageView = findViewById<View>(ViewIds.photo1) as ImageView
                        pic1.setImageBitmap(AppConstant.photoBitmap)
                        val pic1copy: ImageView =
                            findViewById<View>(ViewIds.photo1copy) as ImageView
                        pic1copy.setImageBitmap(AppConstant.photoBitmap)
                    } catch (e: Exception) {
                        ErrorReportTask().execute(
                            "SecondActivity-onactivityresut-REQUEST_CODE_FOR_ERASER",
                            e.localizedMessage
                        )
                    }
                }
            } catch (e: Exception) {
                // This outer catch reports anything thrown outside the per-branch handlers.
                ErrorReportTask().execute(
                    "SecondActivity - onActivityResult",
                    e.localizedMessage
                )
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {

            setContentView(R.layout.activity_second)

            // The background comes from the shared AppConstant.bgDrawable, the same field the bg
            // result branch reads.
            val bgframe: ImageView = findViewById<ImageView>(ViewIds.bgframe)
            bgframe.setBackgroundResource(AppConstant.bgDrawable)


            // Both touch listeners share matrixListener, and whichever one is attached to bgframe
            // decides which layer moves.
            photoTouchListener = ImageTouchListener(this, matrixListener)
            bikeTouchListener = ImageTouchListener2(this, matrixListener)
            val photo1copy: ImageView = findViewById<View>(ViewIds.photo1copy) as ImageView
            photo1copy.visibility = View.GONE

            val photo1: ImageView = findViewById<ImageView>(ViewIds.photo1)
            photo1.visibility = View.VISIBLE

            val brightLayout: LinearLayout =
                findViewById<View>(ViewIds.brightLayout) as LinearLayout
            brightLayout.visibility = View.GONE
            val buttonslayout: LinearLayout =
                findViewById<View>(ViewIds.buttonslayout) as LinearLayout
            // The toolbar height is a fifth of the screen width, for example 216 px on a 1080-px
            // screen.
            var params: ViewGroup.LayoutParams = buttonslayout.layoutParams
            params.height = AppConstant.screenWidth / 5

            val donebtn: ImageView = findViewById<View>(ViewIds.donebtn) as ImageView
            // Each toolbar button is a square one seventh of the screen width: 1080 / 7 = 154.28,
            // truncated to 154.
            val buttonWidth = AppConstant.screenWidth.toDouble() / 7
            donebtn.layoutParams.width = buttonWidth.toInt()
            donebtn.layoutParams.height = buttonWidth.toInt()

            val bgbtn: ImageView = findViewById<View>(ViewIds.bgbtn) as ImageView
            bgbtn.layoutParams.width = buttonWidth.toInt()
            bgbtn.layoutParams.height = buttonWidth.toInt()

            val erasebtn: ImageView = findViewById<View>(ViewIds.erasebtn) as ImageView
            erasebtn.layoutParams.width = buttonWidth.toInt()
            erasebtn.layoutParams.height = buttonWidth.toInt()


            val bikebtn: ImageView = findViewById<View>(ViewIds.bikebtn) as ImageView
            bikebtn.layoutParams.width = buttonWidth.toInt()
            bikebtn.layoutParams.height = buttonWidth.toInt()

            val overlaybtn: ImageView = findViewById<View>(ViewIds.overlaybtn) as ImageView
            overlaybtn.layoutParams.width = buttonWidth.toInt()
            overlaybtn.layoutParams.height = buttonWidth.toInt()

            val adjustbtn: ImageView = findViewById<View>(ViewIds.adjustbtn) as ImageView
            adjustbtn.layoutParams.width = buttonWidth.toInt()
            adjustbtn.layoutParams.height = buttonWidth.toInt()

            val defaultvalues: ImageView =
                findViewById<View>(ViewIds.defaultvalues) as ImageView
            // The reset button keeps a 4:1 shape. On a 1080-px screen, 337.5 and 84.375 truncate
            // to 337 by 84.
            defaultvalues.layoutParams.width = (AppConstant.screenWidth.toDouble() / 3.2).toInt()
            defaultvalues.layoutParams.height = (AppConstant.screenWidth.toDouble() / 12.8).toInt()

            val close: ImageView = findViewById<View>(ViewIds.close) as ImageView
            close.layoutParams.width = AppConstant.screenWidth / 10
            close.layoutParams.height = AppConstant.screenWidth / 10

            val radioButtonbike: RadioButton =
                findViewById<View>(ViewIds.radiobike) as RadioButton
            // The bike radio is checked before the checked-change listener below is set, so that
            // listener does not run here. activePhoto, the layerflip icon and the frame's touch
            // listener are therefore set by hand to match.
            radioButtonbike.isChecked = true
            activePhoto = 2
            val layerflip: ImageView = findViewById<View>(ViewIds.layerflip) as ImageView
            layerflip.setImageResource(R.drawable.layerbike)
            bgframe.setOnTouchListener(bikeTouchListener)
            val radiogroup: RadioGroup = findViewById<View>(ViewIds.radio) as RadioGroup
            // Touches on the frame move either the photo or the bike layer
            radiogroup.setOnCheckedChangeListener { group, checkedId ->
                val radioButtonphoto: RadioButton =
                    findViewById<View>(ViewIds.radiophoto) as RadioButton
                var listener: View.OnTouchListener
                // Only a checked photo button selects the photo. Any other state, including the
                // bike button being checked, selects the bike layer.
                if (radioButtonphoto.isChecked) {
                    listener = photoTouchListener
                    activePhoto = 1
                } else {
                    listener = bikeTouchListener
                    activePhoto = 2
                }
                bgframe.setOnTouchListener(listener)
            }

            val layerFlipbtn: ImageView = findViewById<View>(ViewIds.layerflip) as ImageView
            layerFlipbtn.setOnClickListener(ButtonClickListener(ButtonClickListener.FLIP, this))
            val bikeButton: ImageView = findViewById<View>(ViewIds.bikebtn) as ImageView
            bikeButton.setOnClickListener(ButtonClickListener(ButtonClickListener.BIKE, this))
            val eraseButton: ImageView = findViewById<View>(ViewIds.erasebtn) as ImageView
            eraseButton.setOnClickListener(ButtonClickListener(ButtonClickListener.ERASE, this))
            val bgBtn: ImageView = findViewById<View>(ViewIds.bgbtn) as ImageView
            bgBtn.setOnClickListener(ButtonClickListener(ButtonClickListener.BG, this))
            val donebtn1: ImageView = findViewById<View>(ViewIds.donebtn) as ImageView
            donebtn1.setOnClickListener(ButtonClickListener(ButtonClickListener.DONE, this))
            val overlayBtn: ImageView = findViewById<View>(ViewIds.overlaybtn) as ImageView
            overlayBtn.setOnClickListener(ButtonClickListener(ButtonClickListener.OVERLAY, this))
            val adjustBtn: ImageView = findViewById<View>(ViewIds.adjustbtn) as ImageView
            adjustBtn.setOnClickListener(ButtonClickListener(ButtonClickListener.ADJUST, this))
            val closeBtn: ImageView = findViewById<View>(ViewIds.close) as ImageView
            closeBtn.setOnClickListener(ButtonClickListener(ButtonClickListener.CLOSEADJUST, this))
            val defaultValuesBtn: ImageView =
                findViewById<View>(ViewIds.defaultvalues) as ImageView
            defaultValuesBtn.setOnClickListener(
                ButtonClickListener(
                    ButtonClickListener.DEFAULTVALUES, this
                )
            )

            // The overlay panel starts hidden, matching the cleared flag that ButtonClickListener
            // toggles.
            AppConstant.overlayShown = false

            val overlayLayout: LinearLayout =
                findViewById<View>(ViewIds.overlayLayout) as LinearLayout
            overlayLayout.visibility = View.GONE

            val recyclerView: RecyclerView =
                findViewById<View>(ViewIds.overlayRecyclerview) as RecyclerView
            val layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = OverlayAdapter(this, overlayChangeListener)

            // Each bar's values are set before its listener is attached, so no listener fires
            // during setup.
            var seekbar: SeekBar = findViewById<View>(ViewIds.opacityseekbar) as SeekBar
            seekbar.max = 100
            seekbar.progress = 50

            val overlay: ImageView = findViewById<View>(ViewIds.overlay) as ImageView
            // This matches the opacity bar's start: 50 / 250 = 0.2.
            overlay.alpha = .2f

            findViewById<SeekBar>(ViewIds.opacityseekbar).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

                    val imageView: ImageView = findViewById<View>(ViewIds.overlay) as ImageView
                    // Maps progress 0..100 to alpha 0..0.4, so the overlay never becomes fully
                    // opaque.
                    val alphaValue = progress.toFloat() / 250f
                    imageView.alpha = alphaValue
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {

                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {

                }
            })


            // Brightness 0..150 is added to each channel. Contrast 0..100 and saturation 0..100
            // are later divided by 25 and 20, which makes 25 and 20 their neutral starting values.
            seekbar = findViewById<View>(ViewIds.brightseekbar) as SeekBar
            seekbar.max = 150
            seekbar.progress = 0
            findViewById<SeekBar>(ViewIds.brightseekbar).setOnSeekBarChangeListener(
                BrightnessSeekListener()
            )
            seekbar = findViewById<View>(ViewIds.contrastseekbar) as SeekBar
            seekbar.max = 100
            seekbar.progress = 25
            findViewById<SeekBar>(ViewIds.contrastseekbar).setOnSeekBarChangeListener(
                ContrastSeekListener()
            )
            seekbar = findViewById<View>(ViewIds.saturationseekbar) as SeekBar
            seekbar.max = 100
            seekbar.progress = 20
            findViewById<SeekBar>(ViewIds.saturationseekbar).setOnSeekBarChangeListener(
                SaturationSeekListener()
            )


            val pic1: ImageView = findViewById<View>(ViewIds.photo1) as ImageView
            pic1.setImageBitmap(AppConstant.photoBitmap)
            val pic1copy: ImageView = findViewById<View>(ViewIds.photo1copy) as ImageView
            pic1copy.setImageBitmap(AppConstant.photoBitmap)

            // Uses the same screen-width scaling as the bike result branch in onActivityResult.
            val icon = BitmapFactory.decodeResource(this.resources, AppConstant.bikeDrawable)
            var ratio = icon.width.toFloat()
            ratio /= AppConstant.screenWidth
            val icon2 = Bitmap.createScaledBitmap(
                icon, (icon.width / ratio).toInt(),
                (icon.height / ratio).toInt(), true
            )
            val bike: ImageView = findViewById<View>(ViewIds.photo2) as ImageView
            bike.setImageBitmap(icon2)


            // Each layer starts from a fresh identity matrix
            ImageTouchListener.matrix = Matrix()
            // Separate pairs are created for the two photo views, so pic1 and pic1copy get
            // different Matrix objects. ImageTouchListener.matrix ends up holding the one given to
            // pic1copy.
            ImageTouchListener.savedMatrix = Matrix()
            pic1.imageMatrix = ImageTouchListener.matrix
            ImageTouchListener.matrix = Matrix()
            ImageTouchListener.savedMatrix = Matrix()
            pic1copy.imageMatrix = ImageTouchListener.matrix
            ImageTouchListener2.matrix = Matrix()
            ImageTouchListener2.savedMatrix = Matrix()
            bike.imageMatrix = ImageTouchListener2.matrix
            // The source MainActivity chose is asked for once, not again on recreation.
            val source = intent.getIntExtra("source", 0)
            // A source of 0, the default when the extra is missing, matches no request code, so
            // neither picker starts.
            if (savedInstanceState == null && source == galleryRequestCode) {
                val pick = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                startActivityForResult(pick, galleryRequestCode)
            } else if (savedInstanceState == null && source == cameraRequestCode) {
                // The camera writes straight into cacheDir/temp.jpg, the file startCrop opens.
                val uri = FileProvider.getUriForFile(
                    this, "com.ixritro.photoframe.bikephotoeditor.fileprovider",
                    File(cacheDir, "temp.jpg")
                )
                val capture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                capture.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(capture, cameraRequestCode)
            }
            val adRequest: AdRequest = AdRequest.Builder().build()
            val mAdView = findViewById<AdView>(ViewIds.adView)
            mAdView.loadAd(adRequest)
        } catch (e: Exception) {
            // Any failure during setup is reported and leaves the screen partly wired rather than
            // closing it.
            ErrorReportTask().execute(
                "SecondActivity - onCreate",
                e.localizedMessage
            )
        }
    }

    /**
     * Builds one ColorMatrix from the three adjust bars and sets it on both photo views. The bars'
     * starting values (bright 0, contrast 25, saturation 20) give the identity.
     */
    fun applyAdjustments() {
        try {
            // The progress values become factors: contrast 50 gives 2, saturation 40 gives 2, and
            // brightness is used as it is.
            val bright = findViewById<SeekBar>(ViewIds.brightseekbar).progress.toFloat()
            val contrast = findViewById<SeekBar>(ViewIds.contrastseekbar).progress / 25f
            val matrix = ColorMatrix()
            matrix.setSaturation(findViewById<SeekBar>(ViewIds.saturationseekbar).progress / 20f)
            // Contrast scales each channel about mid-grey 128, then brightness is added.
            val offset = (1 - contrast) * 128 + bright
            // postConcat applies this contrast and brightness matrix after the saturation. For
            // example, contrast 2 with brightness 10 gives an offset of (1 - 2) * 128 + 10 = -118.
            // A channel of 100 then becomes 200 - 118 = 82, and a channel of 200 becomes 282,
            // which is clamped to 255.
            matrix.postConcat(
                ColorMatrix(
                    floatArrayOf(
                        contrast, 0f, 0f, 0f, offset,
                        0f, contrast, 0f, 0f, offset,
                        0f, 0f, contrast, 0f, offset,
                        0f, 0f, 0f, 1f, 0f
                    )
                )
            )
            val filter = ColorMatrixColorFilter(matrix)
            // Both photo views share one filter, so FLIP shows the same adjustments.
            findViewById<ImageView>(ViewIds.photo1).colorFilter = filter
            findViewById<ImageView>(ViewIds.photo1copy).colorFilter = filter
        } catch (e: Exception) {
            ErrorReportTask().execute("SecondActivity - applyAdjustments", e.localizedMessage)
        }
    }

    fun startCrop() {
        try {
            // Creates an empty temp.jpg when none exists, so the path handed to the crop screen
            // names a file.
            val tempImage = File(cacheDir.absolutePath + "/temp.jpg")

            if (!tempImage.exists())
                tempImage.createNewFile()

            val cropIntent = Intent(this@SecondActivity, CropImage::class.java)
            cropIntent.putExtra("image-path", tempImage.absolutePath)
            cropIntent.putExtra("scale", true)
            cropIntent.putExtra("aspectX", 0)
            cropIntent.putExtra("aspectY", 0)
            // The crop result comes back under cropRequestCode, where onActivityResult decodes the
            // same temp.jpg.
            startActivityForResult(cropIntent, cropRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
            ErrorReportTask().execute("SecondActivity-crop", e.localizedMessage)
        }
    }

    /**
     * Implemented by matrixListener and passed to both touch listeners in onCreate.
     */
    interface MatrixListener {
        fun setMatrix(matrix: Matrix)
    }

    /**
     * Implemented by overlayChangeListener and given to OverlayAdapter.
     */
    interface ChangeImageListener {
        fun changeImage(imageResId: Int)
    }

    companion object {
        /**
         * Restores brightness 0, contrast 25 and saturation 20, which is the neutral filter. Each
         * assignment that changes a bar fires its listener, so applyAdjustments may run up to
         * three times, the last time with all three defaults.
         */
        @JvmStatic
        fun setDefaultSeekbarValues(activity: SecondActivity) {
            try {
                val brightseekbar: SeekBar =
                    activity.findViewById<View>(ViewIds.brightseekbar) as SeekBar
                brightseekbar.progress = 0
                val contrastseekbar: SeekBar =
                    activity.findViewById<View>(ViewIds.contrastseekbar) as SeekBar
                contrastseekbar.progress = 25
                val saturationseekbar: SeekBar =
                    activity.findViewById<View>(ViewIds.saturationseekbar) as SeekBar
                saturationseekbar.progress = 20
            } catch (e: Exception) {
                ErrorReportTask().execute(
                    "SecondActivity - setDefaultSeekbarValues",
                    e.localizedMessage
                )
            }

        }
    }
}
