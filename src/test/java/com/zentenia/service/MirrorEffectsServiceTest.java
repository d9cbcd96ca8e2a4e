package com.zentenia.service;

import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.await;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.item;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.launch;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.openMirrorPanel;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.core.Filter;
import com.zentenia.core.Preset;
import com.zentenia.panels.ButtonPanel;
import com.zentenia.service.base.BaseService;
import com.zentenia.service.base.ServicesManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MirrorEffectsServiceTest {

    @Before
    public void noPendingServices() {
        ServicesManager.services.clear();
    }

    @Test
    public void pickingAPresetOpensTheEditorWithItsAlgorithm() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        // The first item on screen is the last tagged one, clicked when the panel shows; its
        // preset here names no algorithm.
        a._presets[0] = new Preset("horizontal_inside", new ArrayList<Filter>());
        openMirrorPanel(a);
        assertEquals("horizontal_inside", a.mirrorService.selectedPresetId);
        assertEquals(View.VISIBLE, a.overlayView.getVisibility());
        assertEquals(View.GONE, a.mirrorView.getVisibility());

        item(a, "vertical_outside").performClick();
        assertEquals(View.GONE, a.overlayView.getVisibility());
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        assertEquals(4, a.mirrorView.algorithm);
        assertEquals(View.VISIBLE, item(a, "vertical_outside").checkView.getVisibility());
        assertEquals(View.GONE, item(a, "horizontal_inside").checkView.getVisibility());

        // A repeat click keeps the pan and the editor as they are.
        a.mirrorView.offsetX = 1f;
        a.mirrorService.getItemListener().onItemClick(item(a, "vertical_outside"), "vertical_outside");
        assertEquals(1f, a.mirrorView.offsetX, 0f);
        assertEquals(4, a.mirrorView.algorithm);
    }

    @Test
    public void showingThePanelWaitsForPendingProcessingThenClicksTheLastTaggedItem() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        CountDownLatch release = new CountDownLatch(1);
        ServicesManager.services.add(new PendingService(release));
        openMirrorPanel(a);
        assertNotNull(a.processingCallback);
        assertEquals(View.GONE, a.mirrorView.getVisibility());

        release.countDown();
        await(() -> a.processingCallback == null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("horizontal_inside", a.mirrorService.selectedPresetId);
        assertEquals(View.VISIBLE, a.mirrorView.getVisibility());
        assertEquals(1, a.mirrorView.algorithm);
    }

    /** A finished service whose processing runs until released. */
    static class PendingService extends BaseService {
        final CountDownLatch release;

        PendingService(CountDownLatch release) {
            this.release = release;
        }

        @Override
        public ArrayList<Preset> getPresets() {
            Filter waiting = new Filter("wait", Collections.<String, String>emptyMap()) {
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
            return new ArrayList<Preset>(Collections.singletonList(new Preset("wait", Collections.singletonList(waiting))));
        }

        @Override public ButtonPanel.OnLaunchPanelListener getLaunchPanelListener() { return null; }
        @Override public void clear() {}
        @Override public ButtonPanel.OnStateListener getStateListener() { return null; }
        @Override public ButtonPanel.OnItemListener getItemListener() { return null; }
    }
}
