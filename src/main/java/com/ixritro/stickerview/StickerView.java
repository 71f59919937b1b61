package com.ixritro.stickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.photoeditor.sticker.DrawableSticker;
import app.photoeditor.sticker.StickerIcon;

import java.util.List;

public class StickerView extends View {
    public boolean constrained;
    public boolean locked;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcons(List<StickerIcon> icons) {
    }

    public void addStickerImmediately(DrawableSticker sticker, int position) {
    }
}
