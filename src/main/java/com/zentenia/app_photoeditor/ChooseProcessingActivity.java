/*
 * Hosts the photo editor: onCreate loads the presets asset, decodes the photo from the intent's
 * data Uri and shows it in overlayView. It then builds the panels from the structure asset and
 * wires a MirrorEffectsService to the "mirror" panel, so that panel's state, item and OK/Cancel
 * events reach the service. startProcessing builds an ImageProcessing run from the services'
 * presets and hands it to a ProcessingTask, whose callback shows the result and passes each
 * outcome on to processingCallback. The fields are public so ImageProcessing, Presets and the
 * service read them directly.
 */
package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.zentenia.core.ImageProcessing;
import com.zentenia.core.Preset;
import com.zentenia.core.Presets;
import com.zentenia.core.ProcessingCallback;
import com.zentenia.core.ProcessingTask;
import com.zentenia.lib.ExceptionHandler;
import com.zentenia.panels.ButtonSliderPanel;
import com.zentenia.panels.PanelManager;
import com.zentenia.panels.Structure;
import com.zentenia.panels.okcancel.IOkCancelListener;
import com.zentenia.service.MirrorEffectsService;
import com.zentenia.sticker.ImageViewDrawableOverlay;
import com.zentenia.views.MirrorEffectView;

import java.io.File;
import java.io.InputStream;

/**
 * The editor: shows the photo of the intent's data Uri, the effect panels and the mirror editor,
 * and runs the processing of the finished effects.
 */
public class ChooseProcessingActivity extends Activity {

    /**
     * ImageProcessing starts every run from this bitmap, so each run applies the presets to the
     * photo as decoded.
     */
    public Bitmap sourceBitmap;
    /**
     * Loaded from presets.json in onCreate; Presets.getPresetIndex searches this array by id.
     */
    public Preset[] _presets;
    /** Hears the outcome of the next processing run; the listener may clear it. */
    public ProcessingCallback processingCallback;
    public ImageViewDrawableOverlay overlayView;
    public MirrorEffectView mirrorView;
    public PanelManager panelManager;
    public MirrorEffectsService mirrorService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_processing);
        overlayView = (ImageViewDrawableOverlay) findViewById(R.id.overlayView);
        mirrorView = (MirrorEffectView) findViewById(R.id.mirrorView);
        // One catch covers both loads, so a failure reading presets.json also skips decoding the
        // photo; either error is only logged.
        try {
            _presets = Presets.load(this, "presets.json");
            // The Uri is the one HomeScreenActivity set as intent data; try-with-resources closes
            // the stream once it is decoded.
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                sourceBitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            new ExceptionHandler(e);
        }
        clearPreview();

        // The panel tree must be built before getPanel("mirror") below can find the panel.
        panelManager = new PanelManager(this, Structure.load(this, "structure.json"));
        panelManager.build((ViewGroup) findViewById(R.id.panelContainer));

        // The service reaches the activity and both views through fields, so these are set before
        // its listeners are attached to the panel.
        mirrorService = new MirrorEffectsService();
        mirrorService.activity = this;
        mirrorService.overlayView = overlayView;
        mirrorService.mirrorView = mirrorView;
        ButtonSliderPanel mirrorPanel = (ButtonSliderPanel) panelManager.getPanel("mirror");
        mirrorPanel.setOnStateListener(mirrorService.getStateListener());
        mirrorPanel.itemListener = mirrorService.getItemListener();
        // OK commits the mirror edit and hides it; Cancel clears it, brings the overlay back and
        // returns the panel stack to its root. The slider callbacks do nothing for this panel.
        mirrorPanel.setListener(new IOkCancelListener() {
            @Override
            public void onOk() {
                mirrorService.commitAndHide();
            }

            @Override
            public void onCancel() {
                mirrorService.clear();
                mirrorService.showOverlay();
                panelManager.backToRoot();
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser, String panelName) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar, String panelName) {
            }
        });
    }

    /** Shows the photo without any effect. */
    public void clearPreview() {
        overlayView.setImageBitmap(sourceBitmap);
    }

    /**
     * Applies the finished services' presets to the photo off the UI thread, writes the result
     * and shows it; processingCallback hears how it went.
     */
    public void startProcessing() {
        // Every run writes to the same result.png in the app's files directory, replacing the last
        // one; the presets are collected here, in the ImageProcessing constructor.
        final ImageProcessing processing = new ImageProcessing(this, new File(getFilesDir(), "result.png").getPath());
        ProcessingTask task = new ProcessingTask();
        task.resultText = processing.outputPath;
        // This inner callback updates the view itself, then passes the outcome on to
        // processingCallback, which is checked for null at each call because the listener may
        // clear it.
        task.callback = new ProcessingCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String path) {
                // Shows the bitmap held in memory rather than reading the file at path back in.
                overlayView.setImageBitmap(processing.result);
                if (processingCallback != null) processingCallback.onSuccess(path);
            }

            @Override
            public void onCancel() {
                if (processingCallback != null) processingCallback.onCancel();
            }

            @Override
            public void onError(Throwable throwable) {
                if (processingCallback != null) processingCallback.onError(throwable);
            }
        };
        // onStart is sent here, before execute, because the task's own onStart does nothing.
        if (processingCallback != null) processingCallback.onStart();
        task.execute(processing);
    }
}
