/*
 * Launches the home screen activity under Robolectric with native graphics, draws its window into
 * a bitmap, saves it as a PNG and prints the captured size.
 */
package com.zentenia.app_photoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start command: launches HomeScreenActivity and saves what it shows to target/start-screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreenshotTest {
    @Test
    public void start() throws Exception {
        // setup() runs the activity's start-up callbacks and visible() attaches its window, so the
        // decor view has a real size before it is drawn; Bitmap.createBitmap would throw on a zero
        // width or height.
        HomeScreenActivity home = Robolectric.buildActivity(HomeScreenActivity.class).setup().visible().get();
        View v = home.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        // FileOutputStream does not create the target directory, so the run fails if it is
        // missing.
        try (FileOutputStream o = new FileOutputStream("target/start-screen.png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("Start screen " + v.getWidth() + "x" + v.getHeight() + " saved to target/start-screen.png");
    }
}
