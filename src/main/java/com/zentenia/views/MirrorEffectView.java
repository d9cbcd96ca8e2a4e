/*
 * Renders a mirror-pattern image built from a bitmap and lets the user pan and zoom the sampled
 * region by touch. setSourceBitmap downsizes the source into previewBitmap. Gestures and setters
 * change offsetX, offsetY, userScale or algorithm and set dirty. onDraw then rebuilds
 * mirroredBitmap by sampling the preview through sampleMirroredPixel, lays copies out according to
 * algorithm, crops the centre square, and draws it letterboxed with seam lines. onDraw also
 * records the display mapping that onDown reads to find which half or quadrant was touched, and
 * onScroll uses the resulting flip flags so content follows the finger even in mirrored copies.
 */
package com.zentenia.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Custom View that applies symmetrical mirror effects to a Bitmap.
 */
public class MirrorEffectView extends View {

    /**
     * Algorithm codes recognised by onDraw and onDown run from 1 to 17. NONE (0) matches no layout
     * case, so the pixel buffer stays all zero and only the black background and a cross overlay
     * show.
     */
    public static final int NONE = 0;
    public static final int DEFAULT_ALGORITHM = 1;

    public Bitmap sourceBitmap;    // Full-resolution original image
    public Bitmap previewBitmap;   // Scaled-down copy for pixel processing
    /**
     * Square result of the last rebuild in onDraw. Its pixel space, not the view's, is what onDown
     * and the seam overlay measure against.
     */
    public Bitmap mirroredBitmap;
    /**
     * Selects both the output layout in onDraw and the flip rule in onDown. Changing it through
     * setAlgorithm also resets pan and zoom.
     */
    public int algorithm = DEFAULT_ALGORITHM;
    public Paint bitmapPaint;
    public Paint linePaint;
    /**
     * Reused on every draw: reset, then scaled and translated to place mirroredBitmap.
     */
    public Matrix matrix;

    // Pan & Zoom
    public float offsetX = 0f; // Current pan offset X (drives pixel sampling)
    public float offsetY = 0f; // Current pan offset Y (drives pixel sampling)
    public float userScale = 1f; // User zoom multiplier (default 1f)
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleGestureDetector;
    /**
     * Set by every change that alters sampling. onDraw rebuilds mirroredBitmap only while this is
     * true and then clears it, so plain redraws reuse the last result.
     */
    public boolean dirty = true;

    // Display mapping: maps mirroredBitmap pixel coords ↔ view coords
    public float displayScale = 1f;
    /**
     * These three are refreshed only by onDraw, so before the first draw onDown maps touches with
     * scale 1 and origin 0,0.
     */
    public float imageLeft = 0f;
    public float imageTop = 0f;

    /**
     * Chosen per touch in onDown and read by onScroll. True means the touched copy shows the image
     * reversed on that axis, so the pan delta is negated.
     */
    public boolean flipHorizontal = false;
    public boolean flipVertical = false;

    public MirrorEffectView(Context context) {
        super(context);
        init();
    }

    public MirrorEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MirrorEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Builds the paints, the matrix and both gesture detectors. Because it is final, the
     * constructors never dispatch to a subclass override.
     */
    public final void init() {
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        linePaint = new Paint();
        linePaint.setColor(android.graphics.Color.WHITE);
        linePaint.setStrokeWidth(2);
        // Alpha 180 of 255 makes the 2-pixel seam line semi-transparent white.
        linePaint.setAlpha(180);
        matrix = new Matrix();

        // Initialize GestureDetectors
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Runs at the start of every gesture, so the flips are cleared and recomputed per
                // touch. With no mirroredBitmap yet, both stay false.
                float ex = e.getX();
                float ey = e.getY();
                flipHorizontal = false;
                flipVertical = false;
                if (mirroredBitmap != null) {
                    float cx = mirroredBitmap.getWidth() / 2f;
                    float cy = mirroredBitmap.getHeight() / 2f;
                    // Undoes the letterbox placement from onDraw to get mirroredBitmap
                    // coordinates. For example, a touch at x 700 with imageLeft 0 and displayScale
                    // 1.5 gives imgX 466.7, right of cx 405 for an 810-pixel bitmap.
                    float imgX = (ex - imageLeft) / displayScale;
                    float imgY = (ey - imageTop) / displayScale;
                    boolean isRight = imgX >= cx;
                    boolean isBottom = imgY >= cy;
                    // Each case marks the halves or quadrants whose content is drawn reversed
                    // relative to the sample. In case 1 the right half is the reflected copy,
                    // while in case 2 the left half holds the horizontally flipped sample. Cases
                    // 14 and 15 put a 180-degree rotated copy in the right or bottom half, so both
                    // axes flip there. Algorithms with no case here (9, 10, 12) draw unflipped
                    // copies.
                    switch (algorithm) {
                        case 1: flipHorizontal = isRight; break;
                        case 2: flipHorizontal = !isRight; break;
                        case 3: flipVertical = isBottom; break;
                        case 4: flipVertical = !isBottom; break;
                        case 5: flipHorizontal = isRight; flipVertical = isBottom; break;
                        case 6: flipHorizontal = !isRight; flipVertical = isBottom; break;
                        // In case 7 the lower row places the doubly flipped sample at vertically
                        // reflected rows. The vertical reversals cancel, leaving the upper-right
                        // and lower-left copies reversed horizontally.
                        case 7: flipHorizontal = isBottom ^ isRight; break;
                        case 8: flipHorizontal = (isRight == isBottom); break;
                        
                        // Cases 11 and 13 place only horizontally flipped copies, so every touch
                        // reverses horizontal pan.
                        case 11: case 13: 
                            flipHorizontal = true; break;
                        
                        case 14: flipHorizontal = isRight; flipVertical = isRight; break;
                        case 15: flipHorizontal = isBottom; flipVertical = isBottom; break;
                        // Cases 16 and 17 fill every quadrant from a vertically (16) or doubly
                        // (17) flipped sample. The upper-left copy is therefore already reversed
                        // on those axes, and the other quadrants toggle from there.
                        case 16: flipHorizontal = isRight; flipVertical = !isBottom; break;
                        case 17: flipHorizontal = !isRight; flipVertical = !isBottom; break;
                    }
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Convert pixel distance to image pixel displacement, apply direction
                float ds = getDisplayScale();
                if (ds > 0) {
                    // Dividing by the display scale turns view pixels into bitmap pixels, and
                    // dividing by the zoom turns those into source pixels, so the image follows
                    // the finger at any zoom. The output is built from preview-sized samples, so
                    // these are preview pixels.
                    float dx = distanceX / ds / userScale;
                    float dy = distanceY / ds / userScale;
                    // Example: displayScale 2, zoom 1 and a finger moving 10 view pixels left give
                    // dx 5. On a mirrored copy the delta is subtracted instead, so that copy
                    // tracks the finger too.
                    offsetX += flipHorizontal ? -dx : dx;
                    offsetY += flipVertical ? -dy : dy;
                    dirty = true;
                    invalidate();
                }
                return true;
            }
        });

        scaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // getScaleFactor is the ratio since the last callback, so multiplying accumulates
                // the zoom. For example, 3.5 × 1.2 = 4.2 is clamped to 4.0.
                float scaleFactor = detector.getScaleFactor();
                userScale *= scaleFactor;
                // Range limit: 0.25f to 4.0f
                userScale = Math.max(0.25f, Math.min(userScale, 4.0f));
                dirty = true;
                invalidate();
                return true;
            }
        });
    }

    /** Returns the factor used to map mirroredBitmap → view coordinates. */
    private float getDisplayScale() {
        // Returns 1 before layout or before the first rebuild. Taking the smaller ratio keeps the
        // whole bitmap visible: a 1080×1920 view and an 810-pixel bitmap give min(1.33, 2.37) =
        // 1.33.
        if (mirroredBitmap == null || getWidth() == 0 || getHeight() == 0) return 1f;
        float sX = (float) getWidth() / mirroredBitmap.getWidth();
        float sY = (float) getHeight() / mirroredBitmap.getHeight();
        return Math.min(sX, sY);
    }

    /**
     * Returns the normalised pan X offset (offsetX / previewBitmap.width).
     */
    public float getNormalizedOffsetX() {
        // Expresses the pan as a fraction of the preview size, independent of preview resolution.
        // For example, offsetX 54 on a 1080-wide preview gives 0.05. Returns 0 with no preview.
        if (previewBitmap == null) return 0f;
        return offsetX / previewBitmap.getWidth();
    }

    /**
     * Returns the normalised pan Y offset (offsetY / previewBitmap.height).
     */
    public float getNormalizedOffsetY() {
        if (previewBitmap == null) return 0f;
        return offsetY / previewBitmap.getHeight();
    }

    /**
     * Returns the current user zoom scale.
     * Value 1.0 = original scale, < 1.0 = zoomed out, > 1.0 = zoomed in.
     */
    public float getUserScale() {
        return userScale;
    }

    /**
     * The preview is sized from the current view, or to 800 before layout, and onSizeChanged
     * resizes it once the view is measured. Pan and zoom reset because the old offsets were in the
     * old image's pixels.
     */
    public void setSourceBitmap(Bitmap source) {
        this.sourceBitmap = source;
        updatePreviewBitmap();
        offsetX = 0f;
        offsetY = 0f;
        userScale = 1f;  // Reset zoom on new image
        dirty = true;
        invalidate();
    }

    /**
     * With pan and zoom reset, the new layout starts from the identity sampling described on
     * sampleMirroredPixel.
     */
    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
        offsetX = 0f;  // Reset pan on algorithm change
        offsetY = 0f;
        userScale = 1f; // Reset zoom on algorithm change
        dirty = true;
        invalidate();
    }

    /** Returns the max pixel dimension for the scaled-down preview bitmap. */
    private int getPreviewTargetSize() {
        // Uses the view's shorter side; 800 is the fallback while the view has no size yet.
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            return Math.min(w, h);
        }
        return 800;
    }

    /** Creates/updates the scaled-down previewBitmap from sourceBitmap. */
    public final void updatePreviewBitmap() {
        if (sourceBitmap == null) {
            previewBitmap = null;
            return;
        }
        // The scale fits both sides within targetSize. For example, a 4000×3000 source with target
        // 1080 gives min(0.27, 0.36) = 0.27 and a 1080×810 preview. Smaller images are not
        // enlarged: previewBitmap then becomes the same object as sourceBitmap, so recycling code
        // compares the two first.
        int targetSize = getPreviewTargetSize();
        int srcW = sourceBitmap.getWidth();
        int srcH = sourceBitmap.getHeight();
        float scale = Math.min((float) targetSize / srcW, (float) targetSize / srcH);
        if (scale < 1f) {
            int newW = (int)(srcW * scale);
            int newH = (int)(srcH * scale);
            previewBitmap = Bitmap.createScaledBitmap(sourceBitmap, newW, newH, true);
        } else {
            previewBitmap = sourceBitmap;
        }
    }

    /**
     * Samples the source pixel at (flatX, flatY) after zoom and pan, reflecting
     * coordinates at the edges (triangle-wave modulo sampling).
     * When offsetX/Y = 0 and userScale = 1.0, this is an identity transform (no shift).
     */
    public final int sampleMirroredPixel(int w, int h, int flatX, int flatY, int[] sourcePixels) {
        // w and h are the preview dimensions, and sourcePixels must hold w*h pixels in rows of w,
        // as onDraw reads them.
        float cx = w / 2.0f;
        float cy = h / 2.0f;

        // Apply zoom AND pan in same transformation (both use image coordinates)
        float drawX = ((flatX - cx) / userScale) + cx + offsetX;
        int sampleX;
        if (w <= 1) {
            sampleX = 0;
        } else {
            // Reflects into 0..w-1 with a triangle wave of period 2(w-1). For w 5 the period is 8:
            // drawX 6 gives 8-6 = 2, and drawX -1 gives -1+8 = 7, then 8-7 = 1. The cast truncates
            // toward zero, so values in (-1, 0) sample column 0. A width of 1 would give period 0,
            // hence the separate branch.
            int period = (w - 1) * 2;
            sampleX = ((int) drawX) % period;
            if (sampleX < 0) sampleX += period;
            if (sampleX >= w) sampleX = period - sampleX;
        }

        float drawY = ((flatY - cy) / userScale) + cy + offsetY;
        int sampleY;
        if (h <= 1) {
            sampleY = 0;
        } else {
            // Same reflection vertically, with period 2(h-1).
            int period = (h - 1) * 2;
            sampleY = ((int) drawY) % period;
            if (sampleY < 0) sampleY += period;
            if (sampleY >= h) sampleY = period - sampleY;
        }

        return sourcePixels[sampleY * w + sampleX];
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The preview size depends on the view size, so the preview is rebuilt on resize. The old
        // preview is recycled only when it is a separate scaled copy, never the caller's
        // sourceBitmap.
        super.onSizeChanged(w, h, oldw, oldh);
        if (sourceBitmap != null && w > 0 && h > 0) {
            if (previewBitmap != null && previewBitmap != sourceBitmap) {
                previewBitmap.recycle();
            }
            updatePreviewBitmap();
            dirty = true;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event. Returning true claims the gesture, so the view keeps
        // receiving moves after the down event.
        scaleGestureDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn, not even the background, until a source bitmap is set.
        if (previewBitmap == null) return;

        // The costly rebuild runs only when dirty: it takes four samples per preview pixel and
        // allocates full pixel buffers.
        if (dirty) {
            int w = previewBitmap.getWidth();
            int h = previewBitmap.getHeight();
            int[] sourcePixels = new int[w * h];
            previewBitmap.getPixels(sourcePixels, 0, w, 0, 0, w, h);

            // The default is a 2×2 grid (2w×2h) for algorithms not listed below. The branches pick
            // 2w×h for side-by-side layouts (1, 2, 9, 13, 14) and w×2h for stacked ones (3, 4, 12,
            // 15).
            int outW = w * 2;
            int outH = h * 2;

            if (algorithm == 1 || algorithm == 2) {
                outW = w * 2;
                outH = h;
            } else if (algorithm == 3 || algorithm == 4) {
                outW = w;
                outH = h * 2;
            } else if (algorithm == 9) {
                outH = h;
                outW = w * 2;
            } else if (algorithm == 12 || algorithm == 15) {
                outW = w;
                outH = h * 2;
            } else if (algorithm == 13 || algorithm == 14) {
                outW = w * 2;
                outH = h;
            }

            int[] mirroredPixels = new int[outW * outH];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // p00 is sampled at (x,y), p10 at the vertically mirrored position, p01 at the
                    // horizontally mirrored one and p11 at both. With no pan or zoom these are
                    // source pixels (x,y), (x,h-1-y), (w-1-x,y) and (w-1-x,h-1-y).
                    int p00 = sampleMirroredPixel(w, h, x, y, sourcePixels);
                    int px = x, py = h - y - 1;
                    int p10 = sampleMirroredPixel(w, h, px, py, sourcePixels);

                    px = w - x - 1;
                    py = y;
                    int p01 = sampleMirroredPixel(w, h, px, py, sourcePixels);

                    // px keeps the value w-x-1 after this block, and cases 11 and 13 use it as the
                    // column of a horizontally flipped copy.
                    px = w - x - 1;
                    py = h - y - 1;
                    int p11 = sampleMirroredPixel(w, h, px, py, sourcePixels);

                    // Column 2w-1-x and row 2h-1-y reflect x and y across the output's centre
                    // lines, so writing one sample at both positions forms a mirror seam.
                    switch (algorithm) {
                        case 1:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p00;
                            break;
                        case 2:
                            mirroredPixels[y * outW + x] = p01;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p01;
                            break;
                        case 3:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p00;
                            break;
                        case 4:
                            mirroredPixels[y * outW + x] = p10;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p10;
                            break;
                        case 5:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p00;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p00;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p00;
                            break;
                        case 6:
                            mirroredPixels[y * outW + x] = p01;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p01;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p01;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p01;
                            break;
                        case 7:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p00;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p11;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p11;
                            break;
                        case 8:
                            mirroredPixels[y * outW + x] = p01;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p01;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p10;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p10;
                            break;
                        
                        case 9: // Two copies side by side
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (x + w)] = p00;
                            break;
                        
                        case 10: // Four copies in a 2x2 grid
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (x + w)] = p00;
                            mirroredPixels[(y + h) * outW + x] = p00;
                            mirroredPixels[(y + h) * outW + (x + w)] = p00;
                            break;
                            
                        case 11: // Horizontally flipped copy in every quadrant
                            mirroredPixels[y * outW + px] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p00;
                            mirroredPixels[(y + h) * outW + px] = p00;
                            mirroredPixels[(y + h) * outW + (2 * w - 1 - x)] = p00;
                            break;
                            
                        case 12: // Two copies stacked vertically
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[(y + h) * outW + x] = p00;
                            break;
                            
                        case 13: // Two horizontally flipped copies side by side
                            mirroredPixels[y * outW + px] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p00;
                            break;
                            
                        // The right half takes the vertically mirrored sample at the reflected
                        // column, making it the left half rotated 180 degrees about the centre.
                        case 14:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p10;
                            break;
                            
                        // The bottom half takes the horizontally mirrored sample at the reflected
                        // row, making it the top half rotated 180 degrees.
                        case 15:
                            mirroredPixels[y * outW + x] = p00;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p01;
                            break;
                            
                        case 16:
                            mirroredPixels[y * outW + x] = p10;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p10;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p10;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p10;
                            break;
                            
                        case 17:
                            mirroredPixels[y * outW + x] = p11;
                            mirroredPixels[y * outW + (2 * w - 1 - x)] = p11;
                            mirroredPixels[(2 * h - 1 - y) * outW + x] = p11;
                            mirroredPixels[(2 * h - 1 - y) * outW + (2 * w - 1 - x)] = p11;
                            break;
                    }
                }
            }

            // The previous result is recycled before being replaced. The identity checks keep this
            // from freeing the preview or the caller's source.
            if (mirroredBitmap != null && mirroredBitmap != sourceBitmap && mirroredBitmap != previewBitmap) {
                mirroredBitmap.recycle();
            }

            // Force square crop by taking the center square
            int cropSize = Math.min(outW, outH);
            // The centred crop keeps the seam in the middle. For example, outW 2160 and outH 810
            // give cropSize 810 and xOffset 675, so output column 1080 lands at 405, the crop's
            // centre.
            int xOffset = (outW - cropSize) / 2;
            int yOffset = (outH - cropSize) / 2;
            int[] croppedPixels = new int[cropSize * cropSize];
            
            for (int row = 0; row < cropSize; row++) {
                System.arraycopy(mirroredPixels, (yOffset + row) * outW + xOffset, croppedPixels, row * cropSize, cropSize);
            }
            
            // ARGB_8888 matches the packed ARGB ints from getPixels. Buffer entries left at zero
            // stay fully transparent over the black fill.
            mirroredBitmap = Bitmap.createBitmap(cropSize, cropSize, Bitmap.Config.ARGB_8888);
            mirroredBitmap.setPixels(croppedPixels, 0, cropSize, 0, 0, cropSize, cropSize);

            dirty = false;
        }

        if (mirroredBitmap != null) {
            // Fill background with black
            canvas.drawColor(android.graphics.Color.BLACK);

            // Uniform scale: preserve aspect ratio, no distortion
            float scale = getDisplayScale();
            // Letterbox offsets centre the scaled bitmap. For example, 810 pixels at scale 1.33
            // fill 1080 pixels, leaving top = (1920-1080)/2 = 420 in a 1080×1920 view.
            float scaledW = mirroredBitmap.getWidth() * scale;
            float scaledH = mirroredBitmap.getHeight() * scale;
            float left = (getWidth() - scaledW) / 2f;
            float top  = (getHeight() - scaledH) / 2f;

            // Store mapping so onDown can convert touch coords correctly
            displayScale = scale;
            imageLeft    = left;
            imageTop     = top;

            // Scaling first and translating after keeps left and top in view pixels, unscaled.
            matrix.reset();
            matrix.postScale(scale, scale);
            matrix.postTranslate(left, top);
            canvas.drawBitmap(mirroredBitmap, matrix, bitmapPaint);

            // Mirror line overlay
            if (mirroredBitmap != null) {
                // Seam lines follow the layout chosen above: a vertical line for side-by-side
                // layouts, a horizontal one for stacked layouts, and a cross for all others, each
                // through the centre of the displayed square.
                int outW = mirroredBitmap.getWidth();
                int outH = mirroredBitmap.getHeight();
                if (algorithm == 1 || algorithm == 2) {
                    float centerX = left + (outW / 2f * scale);
                    canvas.drawLine(centerX, top, centerX, top + (outH * scale), linePaint);
                } else if (algorithm == 3 || algorithm == 4) {
                    float centerY = top + (outH / 2f * scale);
                    canvas.drawLine(left, centerY, left + (outW * scale), centerY, linePaint);
                } else if (algorithm == 9 || algorithm == 13 || algorithm == 14) {
                    float centerX = left + (outW / 2f * scale);
                    canvas.drawLine(centerX, top, centerX, top + (outH * scale), linePaint);
                } else if (algorithm == 12 || algorithm == 15) {
                    float centerY = top + (outH / 2f * scale);
                    canvas.drawLine(left, centerY, left + (outW * scale), centerY, linePaint);
                } else {
                    float centerX = left + (outW / 2f * scale);
                    float centerY = top + (outH / 2f * scale);
                    canvas.drawLine(centerX, top, centerX, top + (outH * scale), linePaint);
                    canvas.drawLine(left, centerY, left + (outW * scale), centerY, linePaint);
                }
            }
        }
    }
}
