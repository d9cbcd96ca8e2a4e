package com.zentenia.core;

import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.await;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.launch;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.mirrorPanel;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.openMirrorPanel;
import static com.zentenia.app_photoeditor.ChooseProcessingActivityTest.photo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.app_photoeditor.ChooseProcessingActivityTest.Outcome;
import com.zentenia.core.filters.MirrorFilter;
import com.zentenia.service.base.ServicesManager;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProcessingTaskTest {

    @Before
    public void noPendingServices() {
        ServicesManager.services.clear();
    }

    @Test
    public void okWritesTheMirroredPhotoWithTheEditorsPan() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        openMirrorPanel(a); // opens horizontal_inside: each row red, blue | blue, red
        a.mirrorView.offsetX = 1f; // half the photo's width
        Outcome outcome = new Outcome();
        a.processingCallback = outcome;
        mirrorPanel(a).okButton.performClick();
        assertSame(a.panelManager.getPanel("main"), a.panelManager.getCurrPanel());
        MirrorFilter filter = (MirrorFilter) a.mirrorService.getPresets().get(0).getFilter("mirror");
        assertEquals(0.5f, filter.offsetX, 0f);
        assertEquals(1f, filter.scale, 0f);

        await(() -> outcome.path != null);
        Bitmap written;
        try (FileInputStream in = new FileInputStream(outcome.path)) {
            written = BitmapFactory.decodeStream(in);
        }
        assertEquals(4, written.getWidth());
        assertEquals(4, written.getHeight());
        int[] row = new int[4];
        written.getPixels(row, 0, 4, 0, 3, 4, 1);
        assertEquals(Color.BLUE, row[0]);
        assertEquals(Color.RED, row[1]);
        assertEquals(Color.RED, row[2]);
        assertEquals(Color.BLUE, row[3]);
        assertTrue(ServicesManager.services.isEmpty());
    }

    @Test
    public void anErrorInTheProcessingReachesOnError() throws Exception {
        ChooseProcessingActivity a = launch(photo());
        Outcome outcome = new Outcome();
        ProcessingTask task = new ProcessingTask();
        task.callback = outcome;
        task.execute(new ImageProcessing(a, new File(a.getFilesDir(), "missing/result.png").getPath()));
        await(() -> outcome.error != null);
        assertTrue(outcome.error instanceof FileNotFoundException);
        assertNull(outcome.path);
    }
}
