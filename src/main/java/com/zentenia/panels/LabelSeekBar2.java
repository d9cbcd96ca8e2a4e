/*
 * A SeekBar that draws a value chosen by the caller above its thumb, rather than the progress.
 * setValueShown stores that value and redraws; onDraw signs the value and centres it over the
 * thumb position. The thumb position comes from progress, max, padding and thumb width. The text
 * color and size are chosen in initLabel, the same way as in LabelSeekBar.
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

public class LabelSeekBar2 extends SeekBar {

	public Context context;

    /**
     * The number drawn above the thumb; it is independent of progress and starts at 0.
     */
    public int valueShown = 0;

    public LabelSeekBar2(Context context) {
        super(context);
		initLabel(context);
    }

    public int getValueShown() {
        return valueShown;
    }

    public LabelSeekBar2(Context context, AttributeSet attrs) {
        super(context, attrs, com.zentenia.panels.R.attr.sbStyle);
		initLabel(context);
	}

	public LabelSeekBar2(Context context, AttributeSet attrs, int defStyle) {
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

        int availableWidth = getWidth() - this.getPaddingLeft() - this.getPaddingRight() - this.getThumb().getIntrinsicWidth();

        String label = "" + valueShown;

        // Zero and positive values get a "+", and negative values keep their own minus sign; for
        // example, 5 gives "+5", 0 gives "+0" and -3 gives "-3".
        if (valueShown >= 0)
            label = "+" + valueShown;

        float widthLabel = paint.measureText(label);

        float yMargin = this.getHeight()/2 - this.getThumb().getIntrinsicWidth()/2 - paint.getTextSize()/2;

        // The horizontal position depends only on progress and max, so the label follows the thumb
        // whatever valueShown is.
        canvas.drawText(label,
                this.getPaddingLeft() + this.getThumb().getIntrinsicWidth()/2 +
                        (int)(this.getProgress()/(this.getMax()*1.0f)*availableWidth) - widthLabel/2, yMargin, paint);
	}

    public void setValueShown(int value) {
        valueShown = value;
        // invalidate triggers onDraw, so the new label appears without any change to progress.
        invalidate();
    }

}
