/*
 * Tests MirrorEffectView's pixel output and touch handling under Robolectric by calling onDraw and
 * onTouchEvent directly. Small source bitmaps with known colours are drawn with a given algorithm
 * number, and the resulting mirroredBitmap is read back pixel by pixel. sampleMirroredPixel is
 * probed with offsetX and userScale set by hand. A laid-out view is fed synthetic drags and
 * two-finger pinches, and offsetX and the scale are read after each.
 */
package com.zentenia.views;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MirrorEffectViewTest {
    /**
     * Four distinct colours so assertRows can spell each pixel as a letter; any colour other than
     * A, B or C is also spelled D.
     */
    private static final int A = Color.RED, B = Color.GREEN, C = Color.BLUE, D = Color.YELLOW;

    @Test
    public void leftHalfIsMirroredIntoTheRightHalf() {
        Bitmap src = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        src.setPixels(new int[] {Color.RED, Color.BLUE, Color.RED, Color.BLUE}, 0, 2, 0, 0, 2, 2);
        MirrorEffectView view = new MirrorEffectView(RuntimeEnvironment.getApplication());
        view.setSourceBitmap(src);
        view.setAlgorithm(1);
        // onDraw builds mirroredBitmap from the source; the canvas only has to exist, and the view
        // is never laid out.
        view.onDraw(new Canvas(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)));
        // The result is cropped to a square as wide as the 2-pixel source is tall; a RED BLUE row
        // mirrored reads RED BLUE BLUE RED, and its middle two pixels are both BLUE.
        assertEquals(2, view.mirroredBitmap.getWidth());
        assertEquals(Color.BLUE, view.mirroredBitmap.getPixel(0, 0));
        assertEquals(Color.BLUE, view.mirroredBitmap.getPixel(1, 1));
    }

    /** Source rows "A B" and "C D"; each layout is cropped to its centre square. */
    @Test
    public void layoutsOfASmallBitmap() {
        assertRows(3, "C D", "C D");               // stacked halves, centre rows
        // Already square, so nothing is cropped: each quadrant mirrors its neighbours.
        assertRows(5, "A B B A", "C D D C", "C D D C", "A B B A");
        assertRows(16, "C D D C", "A B B A", "A B B A", "C D D C");
        assertRows(9, "B A", "D C");               // copies side by side, centre columns
        assertRows(14, "B D", "D B");              // second copy flipped vertically
    }

    @Test
    public void samplesReflectAtTheEdges() {
        MirrorEffectView view = new MirrorEffectView(RuntimeEnvironment.getApplication());
        int[] row = {10, 11, 12, 13};
        view.offsetX = 4; // past the right edge: 4 -> 2, 5 -> 1
        assertEquals(12, view.sampleMirroredPixel(4, 1, 0, 0, row));
        assertEquals(11, view.sampleMirroredPixel(4, 1, 1, 0, row));
        view.offsetX = -1; // before the left edge: -1 reflects to 1
        assertEquals(11, view.sampleMirroredPixel(4, 1, 0, 0, row));
        assertEquals(12, view.sampleMirroredPixel(4, 1, 3, 0, row));
        view.offsetX = 0;
        view.userScale = 2f; // zoom in about the centre: x 0 -> 1, x 3 -> 2
        assertEquals(11, view.sampleMirroredPixel(4, 1, 0, 0, row));
        assertEquals(12, view.sampleMirroredPixel(4, 1, 3, 0, row));
        // A one-pixel row returns its only pixel even with the 2x scale still set.
        assertEquals(7, view.sampleMirroredPixel(1, 1, 0, 0, new int[] {7}));
    }

    @Test
    public void dragPansWithTheFingerAndPinchZoomsWithinLimits() {
        MirrorEffectView view = laidOut(1);
        // 200x100 view showing a 100x100 crop at left 50: x 150 is on the right (flipped) half.
        drag(view, 150, 110);
        // The drag runs from x 150 to 110, 40 pixels left on the flipped half, and the offset
        // follows it to -40.
        assertEquals(-40f, view.offsetX, 0.01f);
        // Normalised by the 100-pixel source width: -40 / 100 = -0.4.
        assertEquals(-0.4f, view.getNormalizedOffsetX(), 0.001f);
        drag(view, 90, 50); // left half: not flipped
        // On the unflipped half the same 40-pixel leftward drag adds 40 and brings the offset back
        // to 0: the two halves move the offset in opposite directions.
        assertEquals(0f, view.offsetX, 0.01f);

        pinch(view, 200, 240, 360);
        // Only the second move scales: 360 / 240 = 1.5.
        assertEquals(1.5f, view.getUserScale(), 0.01f);
        pinch(view, 200, 240, 2000);
        // 1.5 * 2000 / 240 would be 12.5; the scale is clamped at 4.
        assertEquals(4f, view.getUserScale(), 0.001f);
        drag(view, 90, 50); // at 4x zoom the image under the finger is a quarter as far
        // 40 / 4 = 10, added in the same direction as on the unflipped half before.
        assertEquals(10f, view.offsetX, 0.01f);
    }

    private static void assertRows(int algorithm, String... rows) {
        Bitmap src = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        src.setPixels(new int[] {A, B, C, D}, 0, 2, 0, 0, 2, 2);
        MirrorEffectView view = new MirrorEffectView(RuntimeEnvironment.getApplication());
        view.setSourceBitmap(src);
        view.setAlgorithm(algorithm);
        view.onDraw(new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(rows.length, view.mirroredBitmap.getHeight());
        for (int y = 0; y < rows.length; y++) {
            StringBuilder got = new StringBuilder();
            for (int x = 0; x < view.mirroredBitmap.getWidth(); x++) {
                int p = view.mirroredBitmap.getPixel(x, y);
                got.append(x == 0 ? "" : " ").append(p == A ? 'A' : p == B ? 'B' : p == C ? 'C' : 'D');
            }
            assertEquals("algorithm " + algorithm + " row " + y, rows[y], got.toString());
        }
    }

    /**
     * A 200x100 view over a 100x100 source, drawn once so the crop exists before any touch
     * arrives.
     */
    private static MirrorEffectView laidOut(int algorithm) {
        MirrorEffectView view = new MirrorEffectView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 200, 100);
        view.setSourceBitmap(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        view.setAlgorithm(algorithm);
        view.onDraw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
        return view;
    }

    /**
     * One pointer at y 50: down at fromX, a single move to toX and up there, 10 ms apart.
     */
    private static void drag(MirrorEffectView view, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 50, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
    }

    /** Two fingers at 100 +- span / 2 move apart; the first move only starts the gesture. */
    private static void pinch(MirrorEffectView view, float spanBefore, float spanStart, float spanAfter) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        props[0].id = 0;
        props[1].id = 1;
        // The first finger goes down alone at the left end of the starting span; the second joins
        // as pointer index 1.
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100 - spanBefore / 2, 50, 0));
        view.onTouchEvent(event(t, t + 10, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), props, spanBefore));
        view.onTouchEvent(event(t, t + 20, MotionEvent.ACTION_MOVE, props, spanStart));
        view.onTouchEvent(event(t, t + 30, MotionEvent.ACTION_MOVE, props, spanAfter));
    }

    /**
     * Two pointers at y 50, placed symmetrically about x 100, so the focal point stays fixed while
     * only the span changes.
     */
    private static MotionEvent event(long down, long time, int action, MotionEvent.PointerProperties[] props, float span) {
        MotionEvent.PointerCoords left = new MotionEvent.PointerCoords(), right = new MotionEvent.PointerCoords();
        left.x = 100 - span / 2;
        right.x = 100 + span / 2;
        left.y = right.y = 50;
        return MotionEvent.obtain(down, time, action, 2, props, new MotionEvent.PointerCoords[] {left, right}, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
