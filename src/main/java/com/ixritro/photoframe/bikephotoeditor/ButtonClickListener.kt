/*
 * Handles the buttons of the SecondActivity editing screen through one click listener class. Each
 * instance is built with a fixed action code and the activity, and onClick switches on that code.
 * An action either toggles views in the activity, launches a sub-activity with one of the
 * activity's request codes so the result returns to its onActivityResult, or saves the composed
 * frame and moves on. The overlay panel's visibility and AppConstant.overlayShown are kept in
 * step, because every branch that hides that panel also clears the flag.
 */
package com.ixritro.photoframe.bikephotoeditor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.photoeditor.ui.AppConstant
import app.photoeditor.ui.Category
import app.photoeditor.ui.ErrorReportTask
import app.photoeditor.ui.ViewIds
import java.io.File
import java.io.FileOutputStream

/**
 * buttonId should be one of the companion constants, and activity is the screen whose views and
 * request codes each branch uses.
 */
internal class ButtonClickListener(
    private val buttonId: Int,
    private val activity: SecondActivity
) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (buttonId) {
            // Swaps which of photo1 and photo1copy is visible. SecondActivity's matrix listener
            // sets the same matrix on both, so the swap keeps the photo's position. The layerflip
            // icon shows layerbike while photo1 is visible and layerphoto while the copy is.
            FLIP -> {
                val pic1: ImageView = activity.findViewById<View>(ViewIds.photo1) as ImageView
                if (pic1.visibility == View.GONE) {
                    activity.findViewById<ImageView>(ViewIds.photo1).visibility = View.VISIBLE
                    activity.findViewById<ImageView>(ViewIds.photo1copy).visibility = View.GONE
                    val layerflip: ImageView =
                        activity.findViewById<View>(ViewIds.layerflip) as ImageView
                    layerflip.setImageResource(R.drawable.layerbike)
                } else {
                    activity.findViewById<ImageView>(ViewIds.photo1).visibility = View.GONE
                    activity.findViewById<ImageView>(ViewIds.photo1copy).visibility =
                        View.VISIBLE
                    val layerflip: ImageView =
                        activity.findViewById<View>(ViewIds.layerflip) as ImageView
                    layerflip.setImageResource(R.drawable.layerphoto)
                }
            }
            BIKE -> {
                // Both panels are closed and the flag cleared before leaving, so the screen comes
                // back with neither panel open.
                AppConstant.overlayShown = false
                activity.findViewById<LinearLayout>(ViewIds.overlayLayout).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility = View.GONE
                AppConstant.bikeCategory = Category.BIKESecond
                val bikeIntent = Intent(activity, BikeActivity::class.java)
                // bikeRequestCode routes the result to the branch in onActivityResult that decodes
                // AppConstant.bikeDrawable and scales it to the screen width.
                activity.startActivityForResult(
                    bikeIntent,
                    activity.bikeRequestCode
                )
            }
            ERASE -> {
                AppConstant.overlayShown = false
                activity.findViewById<LinearLayout>(ViewIds.overlayLayout).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility = View.GONE
                val eraseIntent = Intent(activity, EraseActivity::class.java)
                // On return, eraseRequestCode makes onActivityResult reload
                // AppConstant.photoBitmap into both photo views.
                activity.startActivityForResult(
                    eraseIntent,
                    activity.eraseRequestCode
                )
            }
            BG -> {
                AppConstant.overlayShown = false
                activity.findViewById<LinearLayout>(ViewIds.overlayLayout).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility = View.GONE
                AppConstant.bgCategory = Category.BGSecond
                val bgIntent = Intent(activity, BgsActivity::class.java)
                // On return, the bg branch of onActivityResult sets AppConstant.bgDrawable as the
                // frame's background.
                activity.startActivityForResult(
                    bgIntent,
                    activity.bgRequestCode
                )
            }
            DONE -> {
                AppConstant.overlayShown = false
                activity.findViewById<LinearLayout>(ViewIds.overlayLayout).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility = View.GONE
                try {
                    val fl: FrameLayout =
                        activity.findViewById<View>(ViewIds.layoutforsaving) as FrameLayout
                    // Renders the saving layout at its current laid-out size into an ARGB_8888
                    // bitmap. If the layout has zero width or height, createBitmap throws, the
                    // catch below reports it, and ThirdActivity is not opened.
                    val live = Bitmap.createBitmap(fl.width, fl.height, Bitmap.Config.ARGB_8888)
                    fl.draw(Canvas(live))
                    val tempImage =
                        File(activity.cacheDir.absolutePath + "temp.jpg")
                    // use closes the stream even when compress throws, and the JPEG is written at
                    // quality 75 out of 100.
                    FileOutputStream(tempImage).use { fos ->
                        live.compress(Bitmap.CompressFormat.JPEG, 75, fos)
                        fos.flush()
                    }
                    val thirdIntent = Intent(activity, ThirdActivity::class.java)
                    activity.startActivity(thirdIntent)
                } catch (e: Exception) {
                    ErrorReportTask().execute(
                        "SecondActivity - save",
                        e.localizedMessage
                    )
                }
            }
            OVERLAY -> {
                // The flag tracks whether the overlay panel is shown
                val overlayLayout: LinearLayout =
                    activity.findViewById<View>(ViewIds.overlayLayout) as LinearLayout
                if (AppConstant.overlayShown) {
                    AppConstant.overlayShown = false
                    overlayLayout.visibility = View.GONE
                } else {
                    AppConstant.overlayShown = true
                    overlayLayout.visibility = View.VISIBLE
                }
            }
            CLOSEADJUST -> {
                // Hides only the adjust panel, and the overlay flag is left as it is because it
                // tracks the overlay panel alone.
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility = View.GONE
            }
            ADJUST -> {
                // Shows the adjustment panel in place of the overlay panel, and clears its flag.
                AppConstant.overlayShown = false
                activity.findViewById<LinearLayout>(ViewIds.overlayLayout).visibility =
                    View.GONE
                activity.findViewById<LinearLayout>(ViewIds.brightLayout).visibility =
                    View.VISIBLE
            }
            // Resetting the three bars fires their listeners, which reapply the colour filter.
            DEFAULTVALUES -> SecondActivity.setDefaultSeekbarValues(activity)
            else -> throw NullPointerException()
        }
    }

    /**
     * Action codes passed to the constructor by SecondActivity, one per button. onClick throws for
     * any other value.
     */
    companion object {
        const val FLIP = 0
        const val BIKE = 1
        const val ERASE = 2
        const val BG = 3
        const val DONE = 4
        const val OVERLAY = 5
        const val CLOSEADJUST = 6
        const val DEFAULTVALUES = 7
        const val ADJUST = 8
    }
}
