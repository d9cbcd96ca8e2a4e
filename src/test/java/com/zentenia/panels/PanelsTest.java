package com.zentenia.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import com.zentenia.panels.okcancel.IOkCancelListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelsTest {

    static final int NORMAL = 0xFF9E9E9E, SELECTED = 0xFF1E88E5, LOCKED = 0xFFC62828;

    Activity activity;
    PanelManager manager;
    final Recorder recorder = new Recorder();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Hears every panel event as one line. */
    class Recorder implements ButtonPanel.OnItemListener, ButtonPanel.OnLaunchPanelListener, ButtonPanel.OnStateListener,
            IOkCancelListener {
        final List<String> events = new ArrayList<String>();
        boolean accept = true;

        public boolean onItemClick(LauncherItemView view, String tag) { events.add("click " + tag); return accept; }
        public void onItemDismissed(String tag) { events.add("dismissed " + tag); }
        public void onLockedItemClick(String tag) { events.add("locked " + tag); }
        public void onSelectedItemClick(String tag) { events.add("selected " + tag); }
        public void onLaunchPanel(LauncherItemView view, String tag, List<String> productIds) {
            events.add("launch " + tag + " from " + manager.getCurrPanel().getPanelName());
        }
        public void onShow(List<LauncherItemView> items) { events.add("show " + items.size()); }
        public void onHide() { events.add("hide"); }
        public void onOk() { events.add("ok"); }
        public void onCancel() { events.add("cancel"); }
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { events.add("progress " + progress); }
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser, String name) { events.add("progress " + progress + " " + name); }
        public void onStopTrackingTouch(SeekBar s) { events.add("stop"); }
        public void onStopTrackingTouch(SeekBar s, String name) { events.add("stop " + name); }
    }

    static String item(String name, String extra) {
        return "{\"name\": \"" + name + "\", \"drawableName\": \"item_normal\", \"pressedDrawableName\": \"item_selected\","
                + " \"lockedDrawableName\": \"item_locked\"" + extra + "}";
    }

    static String panel(String info, String name, String extra, String... items) {
        return "{\"info\": \"" + info + "\", \"name\": \"" + name + "\"" + extra + ", \"items\": [" + String.join(",", items) + "]}";
    }

    PanelManager build(String... panels) throws Exception {
        manager = new PanelManager(activity, Structure.parse("{\"panels\": [" + String.join(",", panels) + "]}"));
        manager.build(new FrameLayout(activity));
        return manager;
    }

    static LauncherItemView find(IPanel panel, String tag) {
        for (LauncherItemView v : ((ButtonPanel) panel).items) {
            if (v.getTag().equals(tag)) return v;
        }
        throw new AssertionError(tag);
    }

    static int look(LauncherItemView v) {
        return ((GradientDrawable) v.imageView.getDrawable()).getColor().getDefaultColor();
    }

    static boolean shown(IPanel panel) {
        return ((View) panel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void shippedStructureBuildsMainAndLaunchesMirror() {
        manager = new PanelManager(activity, Structure.load(activity, "structure.json"));
        manager.build(new FrameLayout(activity));
        IPanel main = manager.getPanel("main");
        ButtonSliderPanel mirror = (ButtonSliderPanel) manager.getPanel("mirror");
        assertTrue(shown(main));
        assertFalse(shown(mirror));
        assertEquals("Mirror", mirror.titleText.getText().toString());
        assertEquals(100, mirror.seekBar.getMax());
        assertEquals(50, mirror.seekBar.getProgress());
        List<String> tags = new ArrayList<String>();
        for (int i = 0; i < mirror.buttonContainer.getChildCount(); i++) {
            tags.add((String) mirror.buttonContainer.getChildAt(i).getTag());
        }
        assertEquals(Arrays.asList("horizontal_inside", "horizontal_outside", "vertical_inside", "vertical_outside",
                "mirror_5", "mirror_6", "mirror_7", "mirror_8", "mirror_9", "mirror_10", "mirror_11", "mirror_12",
                "mirror_13", "mirror_14", "mirror_15", "mirror_16", "mirror_17"), tags);

        main.setOnStateListener(recorder);
        mirror.setOnStateListener(recorder);
        find(main, "mirror").performClick();
        assertSame(mirror, manager.getCurrPanel());
        assertSame(main, mirror.getRootPanel());
        assertTrue(shown(mirror));
        assertFalse(shown(main));
        assertEquals(Arrays.asList("hide", "show 17"), recorder.events);

        manager.backToRoot();
        assertSame(main, manager.getCurrPanel());
        assertTrue(shown(main));
        assertFalse(shown(mirror));
    }
}
