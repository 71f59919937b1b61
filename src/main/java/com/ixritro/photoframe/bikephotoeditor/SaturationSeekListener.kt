package com.ixritro.photoframe.bikephotoeditor

import android.widget.SeekBar

class SaturationSeekListener : SeekBar.OnSeekBarChangeListener {
    /**
     * Attached to the saturation bar. Each change, by the user or by code, rebuilds the photo's
     * colour filter from all three bars.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        (seekBar.context as SecondActivity).applyAdjustments()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
