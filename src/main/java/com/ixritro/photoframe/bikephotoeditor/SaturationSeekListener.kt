package com.ixritro.photoframe.bikephotoeditor

import android.widget.SeekBar

class SaturationSeekListener : SeekBar.OnSeekBarChangeListener {
    /**
     * Attached to the saturation bar. Its callbacks do nothing, so moving the bar leaves the image
     * unchanged.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
    }
}
