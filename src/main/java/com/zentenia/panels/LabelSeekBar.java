/*
 * A SeekBar that draws its progress as a "+" percentage above the thumb. initLabel takes the text
 * color from the thumb image and sets the text size; onDraw works out the percentage and the
 * label's position from progress, max, padding and thumb width.
 */
package com.zentenia.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

import android.widget.SeekBar;

public class LabelSeekBar extends SeekBar {

	public Context context;

    public LabelSeekBar(Context context) {
        super(context);
		initLabel(context);
    }

	public LabelSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, com.zentenia.panels.R.attr.sbStyle);
		initLabel(context);
	}

	public LabelSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
		initLabel(context);
	}

	public final void initLabel(Context context) {
		this.context = context;
		// text color is taken from the center pixel of the thumb's second layer
		try {
			// If a NullPointerException occurs here, the text color stays Color.BLACK.
			LayerDrawable thumbLayerDrawable = (LayerDrawable) this.getThumb();
			BitmapDrawable drawable = (BitmapDrawable) thumbLayerDrawable.getDrawable(1);
			Bitmap b = drawable.getBitmap();
			int w = b.getWidth();
			int h = b.getHeight();
			textColor = b.getPixel(w/2,h/2);
		}
		catch (NullPointerException e) {
			// NullPointer catch
		}
		paint.setColor(textColor);
		paint.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.text_size));
	}

    public final Paint paint = new Paint();
    public int textColor = Color.BLACK;

	@Override
	public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The track length the thumb centre can travel: the view width minus both paddings and the
        // thumb width.
        int availableWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight() - this.getThumb().getIntrinsicWidth();

        // The percentage is truncated to an int; for example, progress 37 of max 50 gives 74,
        // shown as "+74".
        final String label = "+" + (int)(this.getProgress()/(this.getMax()*1.0f)*100.0f);

        float widthLabel = paint.measureText(label);

        // Half the thumb width and half the text size are taken off the vertical centre, so the
        // text sits above the thumb.
        float yMargin = this.getHeight()/2 - this.getThumb().getIntrinsicWidth()/2 - paint.getTextSize()/2;

        // Centres the label over the thumb. For example, left padding 10, thumb 20, availableWidth
        // 200 and progress 25 of 100 give 10 + 10 + 50 = 70, minus half the label width.
        canvas.drawText(label,
                this.getPaddingLeft() + this.getThumb().getIntrinsicWidth()/2 +
                        (int)(this.getProgress()/(this.getMax()*1.0f)*availableWidth) - widthLabel/2, yMargin, paint);
	}

}
