/*
 * Builds panel structures from JSON text under Robolectric and checks how they react to clicks,
 * seek bar changes and reset calls. Each test assembles the structure with the item and panel
 * helpers, and build parses it into a PanelManager that builds every panel into a fresh
 * FrameLayout. Tests then click LauncherItemView children and assert on selection, locking, the
 * current panel and visibility. The shared Recorder implements every listener and logs each
 * callback as one line, so an assertion on its list pins both the events and their order.
 */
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

    /**
     * Fill colours look() should read for items shown normal, selected and locked, coming from the
     * item_normal, item_selected and item_locked drawables that item() names.
     */
    static final int NORMAL = 0xFF9E9E9E, SELECTED = 0xFF1E88E5, LOCKED = 0xFFC62828;

    Activity activity;
    /**
     * Set by build() or by the test itself; Recorder.onLaunchPanel asks it for the current panel
     * at the moment a launch is reported.
     */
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
        /**
         * Value onItemClick returns; setting it false makes the panel refuse the click and leave
         * the item unselected.
         */
        boolean accept = true;

        public boolean onItemClick(LauncherItemView view, String tag) { events.add("click " + tag); return accept; }
        public void onItemDismissed(String tag) { events.add("dismissed " + tag); }
        public void onLockedItemClick(String tag) { events.add("locked " + tag); }
        public void onSelectedItemClick(String tag) { events.add("selected " + tag); }
        /**
         * The panel name is read when the callback runs, so "launch x from main" shows the launch
         * is reported before the manager switches to the target panel.
         */
        public void onLaunchPanel(LauncherItemView view, String tag, List<String> productIds) {
            events.add("launch " + tag + " from " + manager.getCurrPanel().getPanelName());
        }
        public void onShow(List<LauncherItemView> items) { events.add("show " + items.size()); }
        public void onHide() { events.add("hide"); }
        public void onOk() { events.add("ok"); }
        public void onCancel() { events.add("cancel"); }
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser) { events.add("progress " + progress); }
        /**
         * Named overload, used while a slider panel has its info; after setPanelInfo(null) the
         * plain overload above is called instead.
         */
        public void onProgressChanged(SeekBar s, int progress, boolean fromUser, String name) { events.add("progress " + progress + " " + name); }
        public void onStopTrackingTouch(SeekBar s) { events.add("stop"); }
        public void onStopTrackingTouch(SeekBar s, String name) { events.add("stop " + name); }
    }

    /**
     * Builds one item object; extra is pasted just before the closing brace, so it must start with
     * a comma or be empty. Names go in unescaped and must not contain quotes.
     */
    static String item(String name, String extra) {
        return "{\"name\": \"" + name + "\", \"drawableName\": \"item_normal\", \"pressedDrawableName\": \"item_selected\","
                + " \"lockedDrawableName\": \"item_locked\"" + extra + "}";
    }

    /**
     * info picks the panel class, ButtonFiltersPanelInfo or ButtonSliderPanelInfo here; extra
     * lands after the name and must start with a comma or be empty; no items gives an empty items
     * array.
     */
    static String panel(String info, String name, String extra, String... items) {
        return "{\"info\": \"" + info + "\", \"name\": \"" + name + "\"" + extra + ", \"items\": [" + String.join(",", items) + "]}";
    }

    /**
     * Wraps the panels in a top-level panels array, parses it and keeps the manager in the field,
     * where Recorder reads it.
     */
    PanelManager build(String... panels) throws Exception {
        manager = new PanelManager(activity, Structure.parse("{\"panels\": [" + String.join(",", panels) + "]}"));
        manager.build(new FrameLayout(activity));
        return manager;
    }

    /**
     * Linear search by tag; the cast requires a ButtonPanel, and a missing tag fails the test with
     * the tag as the message.
     */
    static LauncherItemView find(IPanel panel, String tag) {
        for (LauncherItemView v : ((ButtonPanel) panel).items) {
            if (v.getTag().equals(tag)) return v;
        }
        throw new AssertionError(tag);
    }

    /**
     * Casts the image drawable to GradientDrawable and returns its fill colour, so it works only
     * while the image holds such a drawable.
     */
    static int look(LauncherItemView v) {
        return ((GradientDrawable) v.imageView.getDrawable()).getColor().getDefaultColor();
    }

    static boolean shown(IPanel panel) {
        return ((View) panel).getVisibility() == View.VISIBLE;
    }

    @Test
    public void shippedStructureBuildsMainAndLaunchesMirror() {
        // Reads the structure.json the app ships, so this test follows any change to its main and
        // mirror panels.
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
        // Collects the button tags in child order: four named layouts, then mirror_5 to mirror_17,
        // 17 in all.
        for (int i = 0; i < mirror.buttonContainer.getChildCount(); i++) {
            tags.add((String) mirror.buttonContainer.getChildAt(i).getTag());
        }
        assertEquals(Arrays.asList("horizontal_inside", "horizontal_outside", "vertical_inside", "vertical_outside",
                "mirror_5", "mirror_6", "mirror_7", "mirror_8", "mirror_9", "mirror_10", "mirror_11", "mirror_12",
                "mirror_13", "mirror_14", "mirror_15", "mirror_16", "mirror_17"), tags);

        main.setOnStateListener(recorder);
        mirror.setOnStateListener(recorder);
        // Clicking main's mirror launcher hides main before showing mirror, and mirror reports its
        // 17 items.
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

    @Test
    public void filtersSelectionHonoursVetoAndLockedItems() throws Exception {
        ButtonFiltersPanel main = (ButtonFiltersPanel) build(panel("ButtonFiltersPanelInfo", "main", "",
                item("a", ""), item("b", ""), item("c", ", \"locked\": true"))).getPanel("main");
        LauncherItemView a = find(main, "a"), b = find(main, "b"), c = find(main, "c");
        assertEquals(LOCKED, look(c));
        b.performClick();
        assertTrue(b.selected);
        assertEquals(SELECTED, look(b));

        main.onItemListener = recorder;
        recorder.accept = false;
        a.performClick();
        assertFalse(a.selected);
        assertTrue(b.selected);
        recorder.accept = true;
        // Accepted this time: selection is single, so b loses it and goes back to NORMAL.
        a.performClick();
        assertTrue(a.selected);
        assertFalse(b.selected);
        assertEquals(NORMAL, look(b));
        // A locked item still takes the selection, but the listener hears onLockedItemClick
        // instead of onItemClick, so no "click c" line appears.
        c.performClick();
        assertTrue(c.selected);
        assertFalse(a.selected);
        assertEquals(Arrays.asList("click a", "click a", "locked c"), recorder.events);
    }

    @Test
    public void filtersLauncherOpensItsPanelOrTheLockedOne() throws Exception {
        build(panel("ButtonFiltersPanelInfo", "main", ", \"viewType\": \"\"",
                        item("x", ", \"launcherPanel\": \"one\""),
                        item("y", ", \"launcherPanel\": \"one\", \"lockedLauncherPanel\": \"two\""),
                        item("z", ", \"launcherPanel\": \"one\", \"locked\": true")),
                panel("ButtonFiltersPanelInfo", "one", ""), panel("ButtonFiltersPanelInfo", "two", ""));
        ButtonFiltersPanel main = (ButtonFiltersPanel) manager.getPanel("main");
        main.onItemListener = recorder;
        main.setOnLaunchListener(recorder);
        // Locked z with no lockedLauncherPanel only reports "locked z"; nothing is launched and
        // main stays current.
        find(main, "z").performClick();
        assertSame(main, manager.getCurrPanel());
        // x opens one, which records main as its root, and main is hidden; launchers report
        // onLaunchPanel, not onItemClick, so no click lines are logged.
        find(main, "x").performClick();
        assertSame(manager.getPanel("one"), manager.getCurrPanel());
        assertSame(main, manager.getPanel("one").getRootPanel());
        assertFalse(shown(main));

        manager.backToRoot();
        // useLockedPanel makes y open its lockedLauncherPanel, two, instead of one.
        find(main, "y").useLockedPanel = true;
        find(main, "y").performClick();
        assertSame(manager.getPanel("two"), manager.getCurrPanel());
        assertEquals(Arrays.asList("locked z", "launch x from main", "launch y from main"), recorder.events);
    }

    @Test
    public void gridPagerRule() throws Exception {
        build(panel("ButtonFiltersPanelInfo", "main", "",
                        item("a", ", \"launcherPanel\": \"one\""), item("b", ", \"launcherPanel\": \"two\"")),
                panel("ButtonFiltersPanelInfo", "one", ", \"viewType\": \"GridPager\"", item("o", "")),
                panel("ButtonFiltersPanelInfo", "two", ", \"viewType\": \"GridPager\"",
                        item("t1", ", \"launcherPanel\": \"main\""), item("t2", "")));
        IPanel main = manager.getPanel("main"), one = manager.getPanel("one"), two = manager.getPanel("two");
        one.setOnStateListener(recorder);
        // A GridPager target with one item is not launched: its state listener gets the items.
        find(main, "a").performClick();
        assertSame(main, manager.getCurrPanel());
        assertFalse(shown(one));
        assertEquals(Arrays.asList("show 1"), recorder.events);
        // two has two items, so this launch goes through and two becomes current.
        find(main, "b").performClick();
        assertSame(two, manager.getCurrPanel());
        // A GridPager panel launches nothing itself.
        find(two, "t1").performClick();
        assertSame(two, manager.getCurrPanel());
    }

    @Test
    public void unlockByProductId() throws Exception {
        // p1 lists two product ids including full, p2 only y, so unlocking full must unlock p1
        // alone.
        String p1 = item("p1", ", \"locked\": true, \"productIds\": [\"x\", \"full\"]");
        String p2 = item("p2", ", \"locked\": true, \"productIds\": [\"y\"]");
        build(panel("ButtonFiltersPanelInfo", "f", "", p1, p2), panel("ButtonSliderPanelInfo", "s", "", p1, p2));
        ((ButtonFiltersPanel) manager.getPanel("f")).unlockProduct("full");
        ((ButtonSliderPanel) manager.getPanel("s")).unlockByProductId("full");
        for (String name : new String[] {"f", "s"}) {
            IPanel panel = manager.getPanel(name);
            assertFalse(find(panel, "p1").locked);
            assertEquals(NORMAL, look(find(panel, "p1")));
            assertTrue(find(panel, "p2").locked);
        }
    }

    @Test
    public void sliderEventsCarryThePanelName() throws Exception {
        // The title shown is the panel name, and maxValue sets the seek bar maximum.
        ButtonSliderPanel s = (ButtonSliderPanel) build(panel("ButtonSliderPanelInfo", "mirror2",
                ", \"title\": \"\", \"maxValue\": 40, \"defaultValue\": 10")).getPanel("mirror2");
        assertEquals("mirror2", s.titleText.getText().toString());
        assertEquals(40, s.seekBar.getMax());
        s.setListener(recorder);
        // Progress set from code is reported too, carrying the panel name; ok and cancel then come
        // from the buttons.
        s.seekBar.setProgress(30);
        s.okButton.performClick();
        s.cancelButton.performClick();
        // With the info gone there is no name, so the nameless overload logs "progress 20".
        s.setPanelInfo(null);
        s.seekBar.setProgress(20);
        assertEquals(Arrays.asList("progress 30 mirror2", "ok", "cancel", "progress 20"), recorder.events);
    }

    @Test
    public void sliderSelectionAndLaunchRules() throws Exception {
        build(panel("ButtonSliderPanelInfo", "s", ", \"viewType\": \"\"", item("a", ""), item("b", ""),
                        item("l", ", \"launcherPanel\": \"t\", \"lockedLauncherPanel\": \"u\", \"locked\": true")),
                panel("ButtonSliderPanelInfo", "t", ""), panel("ButtonSliderPanelInfo", "u", ""));
        ButtonSliderPanel s = (ButtonSliderPanel) manager.getPanel("s");
        s.itemListener = recorder;
        s.setOnLaunchListener(recorder);
        LauncherItemView a = find(s, "a"), b = find(s, "b"), l = find(s, "l");
        recorder.accept = false;
        a.performClick();
        assertFalse(a.selected);
        recorder.accept = true;
        // The first accepted click selects a; the second, on an item already selected, reports
        // onSelectedItemClick without asking onItemClick again, giving "click a", "click a",
        // "selected a".
        a.performClick();
        a.performClick();
        assertTrue(a.selected);
        b.performClick();
        assertFalse(a.selected);
        assertTrue(b.selected);

        l.setState(true);
        l.performClick();
        assertSame(s, manager.getCurrPanel());
        // setState(true) made the click above report onSelectedItemClick and launch nothing; after
        // setState(false) the click launches, and since l is locked it opens lockedLauncherPanel u
        // rather than t.
        l.setState(false);
        l.performClick();
        assertSame(manager.getPanel("u"), manager.getCurrPanel());
        assertEquals(Arrays.asList("click a", "click a", "selected a", "click b", "selected l", "launch l from s"),
                recorder.events);
    }

    @Test
    public void resetAndRestore() throws Exception {
        build(panel("ButtonSliderPanelInfo", "s", ", \"defaultValue\": 25", item("a", ""), item("b", "")),
                panel("ButtonFiltersPanelInfo", "f", "", item("c", ""), item("d", "")));
        ButtonSliderPanel s = (ButtonSliderPanel) manager.getPanel("s");
        LauncherItemView a = find(s, "a"), b = find(s, "b");
        a.performClick();
        a.setEnabled(false);
        s.seekBar.setProgress(80);
        // resetState clears the selection and returns the seek bar from 80 to defaultValue 25, but
        // leaves a disabled; enableAll is the separate step that re-enables items.
        s.resetState();
        assertFalse(a.selected);
        assertFalse(a.isEnabled());
        assertEquals(25, s.seekBar.getProgress());
        s.enableAll();
        assertTrue(a.isEnabled());

        b.performClick();
        // Overwrites b's image with the normal drawable while b stays selected; restoreSelection
        // repaints the selected look from the panel's own selection.
        b.imageView.setImageResource(R.drawable.item_normal);
        s.restoreSelection();
        assertEquals(SELECTED, look(b));

        ButtonFiltersPanel f = (ButtonFiltersPanel) manager.getPanel("f");
        LauncherItemView c = find(f, "c"), d = find(f, "d");
        c.performClick();
        d.setEnabled(false);
        // disableItems on a filters panel clears the selection without changing any item's enabled
        // flag; enableItems then enables all of them, including d, which was disabled by hand.
        f.disableItems();
        assertFalse(c.selected);
        assertTrue(c.isEnabled());
        assertFalse(d.isEnabled());
        f.enableItems();
        assertTrue(d.isEnabled());
    }

    /** Keeps the last text drawn. */
    static class TextCanvas extends Canvas {
        /**
         * Last string passed to the four-argument drawText, null until one is drawn; the other
         * drawText overloads are not overridden.
         */
        String text;

        TextCanvas() {
            super(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.text = text;
        }
    }

    /**
     * Measures and lays the bar out at exactly 300x100 so it has bounds, draws it onto a
     * TextCanvas, and returns the last text drawn, or null if none was.
     */
    static String label(SeekBar bar) {
        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 100);
        TextCanvas canvas = new TextCanvas();
        bar.draw(canvas);
        return canvas.text;
    }

    @Test
    public void labelSlidersShowPercentAndValueShown() throws Exception {
        LabelSeekBar bar = (LabelSeekBar) ((ButtonSliderPanel) build(panel("ButtonSliderPanelInfo", "s", ""))
                .getPanel("s")).seekBar;
        assertEquals(0xFF1565C0, bar.textColor);
        assertEquals(List.of(0xFF1565C0, 0xFF1565C0), List.of(new LabelSeekBar(activity).textColor, new LabelSeekBar2(activity).textColor));
        bar.setMax(200);
        bar.setProgress(25);
        // Max 200 and progress 25 is 12.5 percent; the label shows it with a sign and without the
        // fraction, "+12".
        assertEquals("+12", label(bar));

        LabelSeekBar2 bar2 = new LabelSeekBar2(activity, null);
        // LabelSeekBar2 draws the value given to setValueShown with an explicit sign: -3 as "-3",
        // 0 as "+0".
        bar2.setValueShown(-3);
        assertEquals("-3", label(bar2));
        bar2.setValueShown(0);
        assertEquals("+0", label(bar2));
    }
}
