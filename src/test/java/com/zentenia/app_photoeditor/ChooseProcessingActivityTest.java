package com.zentenia.app_photoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import com.zentenia.core.ProcessingCallback;
import com.zentenia.panels.ButtonFiltersPanel;
import com.zentenia.panels.ButtonSliderPanel;
import com.zentenia.panels.LauncherItemView;
import com.zentenia.service.base.ServicesManager;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChooseProcessingActivityTest {

    @Before
    public void noPendingServices() {
        ServicesManager.services.clear();
    }

    @Test
    public void showsThePhotoAndCancelReturnsToTheRootPanel() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        assertSame(a.sourceBitmap, ((BitmapDrawable) a.overlayView.getDrawable()).getBitmap());
        assertEquals(Color.RED, a.sourceBitmap.getPixel(0, 3));
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());

        openMirrorPanel(a);
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        mirrorPanel(a).cancelButton.performClick();
        assertEquals("", a.mirrorService.selectedPresetId);
        assertEquals(View.GONE, a.mirrorView.getVisibility());
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());
    }

    /** Two columns, red and blue, four rows high. */
    public static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(2, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            b.setPixel(0, y, Color.RED);
            b.setPixel(1, y, Color.BLUE);
        }
        return b;
    }

    public static ChooseProcessingActivity launch(Bitmap photo) throws Exception {
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseProcessingActivity.class)
                .setData(Uri.fromFile(file));
        return Robolectric.buildActivity(ChooseProcessingActivity.class, intent).setup().get();
    }

    /** Clicks the root panel's item that opens the mirror panel, and runs the posted click. */
    public static void openMirrorPanel(ChooseProcessingActivity a) {
        ((ButtonFiltersPanel) a.panelManager.getPanel("main")).items.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ButtonSliderPanel mirrorPanel(ChooseProcessingActivity a) {
        return (ButtonSliderPanel) a.panelManager.getPanel("mirror");
    }

    public static LauncherItemView item(ChooseProcessingActivity a, String name) {
        for (LauncherItemView v : mirrorPanel(a).items) {
            if (v.getTag().equals(name)) return v;
        }
        throw new AssertionError(name);
    }

    /** Runs the main looper until the background processing has reported. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("processing did not report");
    }

    public static class Outcome implements ProcessingCallback {
        public String path;
        public Throwable error;

        @Override public void onStart() {}
        @Override public void onSuccess(String path) { this.path = path; }
        @Override public void onCancel() {}
        @Override public void onError(Throwable throwable) { error = throwable; }
    }
}
