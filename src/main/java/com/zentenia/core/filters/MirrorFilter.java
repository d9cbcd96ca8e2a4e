/*
 * Applies the mirror effect off screen by driving a MirrorEffectView that is never shown. apply
 * sizes the view to the photo and gives it the source, the algorithm from params, and the stored
 * offsets and scale. It then runs one draw and returns the view's mirrored bitmap. Offsets and
 * scale come from the setters, not from params.
 */
package com.zentenia.core.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;

import com.zentenia.core.Filter;
import com.zentenia.views.MirrorEffectView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The mirror effect at the photo's full size, drawn by MirrorEffectView's own pixel code. Offsets
 * are fractions of the image's width and height, as the editor hands them.
 */
public class MirrorFilter extends Filter {

    /**
     * An entry's position plus one gives the view's algorithm number; for example, vertical_inside
     * at index 2 maps to 3.
     */
    private static final List<String> NAMES = Arrays.asList("horizontal_inside", "horizontal_outside",
            "vertical_inside", "vertical_outside");

    public float offsetX;
    public float offsetY;
    public float scale = 1f;

    public MirrorFilter(Map<String, String> params) {
        super("mirror", params);
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    /** The view's number for the "algorithm" param, as the mirror panel maps the names. */
    public int getAlgorithm() {
        String name = params.get("algorithm");
        // A missing param is null, which is not in the list and matches no mirror_n name, so it
        // falls through to the default.
        if (NAMES.contains(name)) return NAMES.indexOf(name) + 1;
        // Names mirror_5 to mirror_17 map to their own number, so mirror_9 gives 9; any other name
        // gets the default.
        for (int n = 5; n <= 17; n++) {
            if (("mirror_" + n).equals(name)) return n;
        }
        return MirrorEffectView.DEFAULT_ALGORITHM;
    }

    @Override
    public Bitmap apply(Context context, Bitmap source) {
        // The view's gesture detectors need a looper on the thread that creates it.
        if (Looper.myLooper() == null) Looper.prepare();
        MirrorEffectView view = new MirrorEffectView(context);
        // A square of the longer side makes the view's preview the source itself.
        int size = Math.max(source.getWidth(), source.getHeight());
        view.layout(0, 0, size, size);
        view.setSourceBitmap(source);
        view.setAlgorithm(getAlgorithm());
        // The fractions are scaled by the preview size after setSourceBitmap; for example, 0.25 on
        // a preview 2000 pixels wide gives 500.
        view.offsetX = offsetX * view.previewBitmap.getWidth();
        view.offsetY = offsetY * view.previewBitmap.getHeight();
        view.userScale = scale;
        // A Canvas with no bitmap is enough to run the view's drawing code, which produces
        // mirroredBitmap as it draws.
        view.onDraw(new Canvas());
        return view.mirroredBitmap;
    }
}
