package com.zentenia.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MirrorEffectViewTest {
    @Test
    public void leftHalfIsMirroredIntoTheRightHalf() {
        Bitmap src = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        src.setPixels(new int[] {Color.RED, Color.BLUE, Color.RED, Color.BLUE}, 0, 2, 0, 0, 2, 2);
        MirrorEffectView view = new MirrorEffectView(RuntimeEnvironment.getApplication());
        view.setSourceBitmap(src);
        view.setAlgorithm(1);
        view.onDraw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        assertEquals(2, view.mirroredBitmap.getWidth());
        assertEquals(Color.BLUE, view.mirroredBitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, view.mirroredBitmap.getPixel(1, 1));
    }
}
