/*
 * Robolectric tests that drive ChooseProcessingActivity from a launch with a file URI through its
 * mirror panel: opening it, choosing presets, cancelling, and pressing OK so that background
 * processing writes a mirrored PNG. Helpers write a 2x4 photo with a red column and a blue column
 * to a temp file, click the root panel's first item and idle the main looper. They also poll until
 * processing reports through a recording ProcessingCallback. ServicesManager.services is static,
 * so it is cleared before each test.
 */
package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.zentenia.core.Filter;
import com.zentenia.core.ImageProcessing;
import com.zentenia.core.Preset;
import com.zentenia.core.ProcessingCallback;
import com.zentenia.core.ProcessingTask;
import com.zentenia.core.filters.MirrorFilter;
import com.zentenia.panels.ButtonFiltersPanel;
import com.zentenia.panels.ButtonSliderPanel;
import com.zentenia.panels.LauncherItemView;
import com.zentenia.service.MirrorEffectsService;
import com.zentenia.service.base.ServicesManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode gives real pixels, so getPixel, PNG compression and decoding return the
 * colours that were set.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseProcessingActivityTest {

    @Before
    public void noPendingServices() {
        // Otherwise a service left by an earlier test would still count as pending processing.
        ServicesManager.services.clear();
    }

    @Test
    public void showsThePhotoAndCancelReturnsToTheRootPanel() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        assertSame(a.sourceBitmap, ((BitmapDrawable) a.overlayView.getDrawable()).getBitmap());
        // Column 0 of the photo is red, which shows that the decoded source keeps the original
        // pixels.
        assertEquals(Color.RED, a.sourceBitmap.getPixel(0, 3));
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());

        openMirrorPanel(a);
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        // Cancel clears the selection to an empty id and hides the editor, and it leaves the root
        // panel current.
        mirrorPanel(a).cancelButton.performClick();
        assertEquals("", a.mirrorService.selectedPresetId);
        assertEquals(View.GONE, a.mirrorView.getVisibility());
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());
    }

    @Test
    public void pickingAPresetOpensTheEditorWithItsAlgorithm() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        // The first item on screen is the last tagged one, clicked when the panel shows; its
        // preset here names no algorithm.
        a._presets[0] = new Preset("horizontal_inside", new ArrayList<Filter>());
        // Opening clicks the last tagged item, which now maps to preset 0 without an algorithm, so
        // the editor stays hidden and the overlay stays up.
        openMirrorPanel(a);
        assertEquals("horizontal_inside", a.mirrorService.selectedPresetId);
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        assertEquals(View.GONE, a.mirrorView.getVisibility());

        // A preset with an algorithm swaps the overlay for the editor. vertical_outside gives
        // algorithm 4, and the check mark moves to the clicked item.
        item(a, "vertical_outside").performClick();
        assertEquals(View.GONE, a.overlayView.getVisibility());
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        assertEquals(4, a.mirrorView.algorithm);
        assertEquals(View.VISIBLE, item(a, "vertical_outside").checkView.getVisibility());
        assertEquals(View.GONE, item(a, "horizontal_inside").checkView.getVisibility());

        // A repeat click keeps the pan and the editor as they are.
        a.mirrorView.offsetX = 1f;
        // Calling the item listener directly acts as a second click on the item that is already
        // selected.
        a.mirrorService.getItemListener().onItemClick(item(a, "vertical_outside"), "vertical_outside");
        assertEquals(1f, a.mirrorView.offsetX, 0f);
        assertEquals(4, a.mirrorView.algorithm);
    }

    @Test
    public void showingThePanelWaitsForPendingProcessingThenClicksTheLastTaggedItem() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        // The latch blocks the filter on the processing thread, which keeps processing pending
        // until the test releases it.
        CountDownLatch release = new CountDownLatch(1);
        Filter waiting = new Filter("wait", Map.of()) {
            @Override
            public Bitmap apply(Context context, Bitmap source) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                return source;
            }
        };
        // A finished service whose processing runs until released.
        ServicesManager.services.add(new MirrorEffectsService() {
            @Override
            public ArrayList<Preset> getPresets() {
                return new ArrayList<Preset>(List.of(new Preset("wait", List.of(waiting))));
            }
        });
        // While processing is pending, the panel only stores a callback and selects nothing yet.
        openMirrorPanel(a);
        assertNotNull(a.processingCallback);
        assertEquals(View.GONE, a.mirrorView.getVisibility());

        release.countDown();
        // Processing clears the callback from another thread, and the extra idle then runs the
        // click that was posted after processing finished.
        await(() -> a.processingCallback == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("horizontal_inside", a.mirrorService.selectedPresetId);
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        // The unmodified preset 0 selects horizontal_inside with algorithm 1.
        assertEquals(1, a.mirrorView.algorithm);
    }

    @Test
    public void okWritesTheMirroredPhotoWithTheEditorsPan() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        openMirrorPanel(a); // opens horizontal_inside: each row red, blue | blue, red
        // The photo is 2 pixels wide, so a pan of 1 becomes the fraction 0.5 that is checked on
        // the filter below.
        a.mirrorView.offsetX = 1f; // half the photo's width
        Outcome outcome = new Outcome();
        // Replacing the callback lets the test capture the path that processing reports.
        a.processingCallback = outcome;
        mirrorPanel(a).okButton.performClick();
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());
        // OK copies the editor's pan into preset 0's mirror filter as a fraction of the width,
        // with scale 1.
        MirrorFilter filter = (MirrorFilter) a.mirrorService.getPresets().get(0).getFilter("mirror");
        assertEquals(0.5f, filter.offsetX, 0f);
        assertEquals(1f, filter.scale, 0f);

        // The PNG is written on a background thread, so the test waits for onSuccess before
        // decoding it.
        await(() -> outcome.path != null);
        Bitmap written;
        try (FileInputStream in = new FileInputStream(outcome.path)) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(4, written.getWidth());
        assertEquals(4, written.getHeight());
        assertEquals(4, ((BitmapDrawable) a.overlayView.getDrawable()).getBitmap().getWidth());
        int[] row = new int[4];
        // Reads the bottom row. The half-width pan turns the unpanned red, blue, blue, red into
        // blue, red, red, blue.
        written.getPixels(row, 0, 4, 0, 3, 4, 1);
        assertEquals(Color.BLUE, row[0]);
        assertEquals(Color.RED, row[1]);
        assertEquals(Color.RED, row[2]);
        assertEquals(Color.BLUE, row[3]);
        // Finished processing removes its service from the shared list.
        assertTrue(ServicesManager.services.isEmpty());

        // Reopening the panel resets the mirror filter's offset to 0.
        openMirrorPanel(a); // the selection starts again untransformed
        assertEquals(0f, ((MirrorFilter) a.mirrorService.getPresets().get(0).getFilter("mirror")).offsetX, 0f);
    }

    @Test
    public void anErrorInTheProcessingReachesOnError() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        Outcome outcome = new Outcome();
        ProcessingTask task = new ProcessingTask();
        task.callback = outcome;
        // The output path lies in a directory that does not exist, so writing fails.
        task.execute(new ImageProcessing(a, new File(a.getFilesDir(), "missing/result.png").getPath()));
        await(() -> outcome.error != null);
        // The FileNotFoundException reaches onError, and onSuccess never sets a path.
        assertTrue(outcome.error instanceof FileNotFoundException);
        assertNull(outcome.path);
    }

    /** Two columns, red and blue, four rows high. */
    private static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            b.setPixel(0, y, Color.RED);
            b.setPixel(1, y, Color.BLUE);
        }
        return b;
    }

    private static ChooseProcessingActivity launch(Bitmap photo) throws Exception {
        // The photo goes through a PNG file so that the activity loads it from a file URI, as it
        // would a picked image.
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseProcessingActivity.class)
                .setData(Uri.fromFile(file));
        // setup runs create, start and resume and makes the activity visible before returning it.
        return Robolectric.buildActivity(ChooseProcessingActivity.class, intent).setup().get();
    }

    /** Clicks the root panel's item that opens the mirror panel, and runs the posted click. */
    private static void openMirrorPanel(ChooseProcessingActivity a) {
        ((ButtonFiltersPanel) a.panelManager.getPanel("main")).items.get(0).performClick();
        // The panel posts its click, so idling the main looper runs it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ButtonSliderPanel mirrorPanel(ChooseProcessingActivity a) {
        return (ButtonSliderPanel) a.panelManager.getPanel("mirror");
    }

    private static LauncherItemView item(ChooseProcessingActivity a, String name) {
        for (LauncherItemView v : mirrorPanel(a).items) {
            // Items are found by their String tag, and a missing name fails with an AssertionError
            // that names it.
            if (v.getTag().equals(name)) return v;
        }
        throw new AssertionError(name);
    }

    /** Runs the main looper until the background processing has reported. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 1000 rounds of idle plus a 10 ms sleep, about 10 seconds, because results are
        // posted from a background thread to the main looper.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("processing did not report");
    }

    /**
     * Records the last reported path or error, and ignores onStart and onCancel.
     */
    private static class Outcome implements ProcessingCallback {
        String path;
        Throwable error;

        @Override public void onStart() {}
        @Override public void onSuccess(String path) { this.path = path; }
        @Override public void onCancel() {}
        @Override public void onError(Throwable throwable) { error = throwable; }
    }
}
