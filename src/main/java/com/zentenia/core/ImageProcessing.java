/*
 * Holds one processing run. The constructor collects the presets of every service in
 * ServicesManager; process, run by the ProcessingTask it is handed to, passes the activity's
 * source bitmap through each preset's filters in order. It then writes the final bitmap as a PNG
 * to outputPath and keeps it in result for the success callback.
 */
package com.zentenia.core;

import android.graphics.Bitmap;

import com.zentenia.app_photoeditor.ChooseProcessingActivity;
import com.zentenia.service.base.BaseService;
import com.zentenia.service.base.ServicesManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Applies the finished services' presets to the activity's photo and writes the result as PNG.
 */
public class ImageProcessing {

    public final ChooseProcessingActivity activity;
    public final String outputPath;
    /** Taken when the run is made, on the UI thread, before the editor can change its settings. */
    public final ArrayList<Preset> presets = new ArrayList<Preset>();
    /**
     * Null until process has written the file; ChooseProcessingActivity shows it in onSuccess.
     */
    public Bitmap result;

    public ImageProcessing(ChooseProcessingActivity activity, String outputPath) {
        this.activity = activity;
        this.outputPath = outputPath;
        for (BaseService service : ServicesManager.services) {
            presets.addAll(service.getPresets());
        }
    }

    public void process() throws IOException {
        Bitmap bitmap = activity.sourceBitmap;
        for (Preset preset : presets) {
            for (Filter filter : preset.filters) {
                // Each filter receives the previous filter's output, so both preset order and
                // filter order shape the result.
                bitmap = filter.apply(activity, bitmap);
            }
        }
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            // PNG is lossless and ignores the quality value, so 100 only fills the parameter.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        result = bitmap;
        // Reached only after the file is written; from then on a new ImageProcessing collects no
        // presets until services are registered again.
        ServicesManager.services.clear();
    }
}
