/*
 * An ImageView subclass with only the layout-inflation constructor; it adds no behaviour of its
 * own.
 */
package com.zentenia.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The editor's canvas: shows the photo or the processing result.
 */
public class ImageViewDrawableOverlay extends ImageView {

    public ImageViewDrawableOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
