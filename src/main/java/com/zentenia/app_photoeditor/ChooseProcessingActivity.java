package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.zentenia.core.Preset;
import com.zentenia.core.Presets;
import com.zentenia.core.ProcessingCallback;
import com.zentenia.lib.ExceptionHandler;
import com.zentenia.sticker.ImageViewDrawableOverlay;
import com.zentenia.views.MirrorEffectView;

import java.io.InputStream;

/**
 * The editor: shows the photo of the intent's data Uri, the effect panels and the mirror editor,
 * and runs the processing of the finished effects.
 */
public class ChooseProcessingActivity extends Activity {

    public Bitmap sourceBitmap;
    public Preset[] _presets;
    /** Hears the outcome of the next processing run; the listener may clear it. */
    public ProcessingCallback processingCallback;
    public ImageViewDrawableOverlay overlayView;
    public MirrorEffectView mirrorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_processing);
        overlayView = (ImageViewDrawableOverlay) findViewById(R.id.overlayView);
        mirrorView = (MirrorEffectView) findViewById(R.id.mirrorView);
        try {
            _presets = Presets.load(this, "presets.json");
            try (InputStream in = getContentResolver().openInputStream(getIntent().getData())) {
                sourceBitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            new ExceptionHandler(e);
        }
        clearPreview();
    }

    /** Shows the photo without any effect. */
    public void clearPreview() {
        overlayView.setImageBitmap(sourceBitmap);
    }
}
