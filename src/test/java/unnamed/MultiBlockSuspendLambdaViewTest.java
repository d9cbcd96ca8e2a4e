/*
 * Checks the states of the same state-switched lambda whose bodies work on Android views, run
 * under Robolectric on the application context and on a set-up Activity. Most states copy a
 * captured value into a web view, a host view or a toolbar. State 11 builds the ad-choices and
 * media layout into a view registry. States 14 and 24 detach views from a window or from a parent.
 * Each state is picked by the constructor's final integer, and `invoke` runs its body at once.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads_mobile_sdk.cy0;
import ads_mobile_sdk.ew1;
import ads_mobile_sdk.gp3;
import ads_mobile_sdk.h33;
import ads_mobile_sdk.hr1;
import ads_mobile_sdk.it1;
import ads_mobile_sdk.iw1;
import ads_mobile_sdk.k01;
import ads_mobile_sdk.nj3;
import ads_mobile_sdk.ov;
import ads_mobile_sdk.rd1;
import ads_mobile_sdk.ry0;
import ads_mobile_sdk.v82;
import ads_mobile_sdk.we1;
import ads_mobile_sdk.wr3;
import ads_mobile_sdk.xv;
import ads_mobile_sdk.zf1;
import ads_mobile_sdk.zt1;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** States 4, 5, 7-9, 11, 12, 14, 16, 24 and 25: bodies over views and the web view. */
@RunWith(RobolectricTestRunner.class)
public class MultiBlockSuspendLambdaViewTest {
    static final ContinuationRef C = () -> ContextDefaults.BASE;
    final Context app = RuntimeEnvironment.getApplication();
    /**
     * The Activity is built through `setup()`, so its context is a real Activity; state 4 tells
     * that case apart, and state 24 builds its frame on it.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test public void hostViewBoundWithItsActivityOnly() {
        BindRequest request = new BindRequest();
        HostView inActivity = new HostView(activity);
        // State 4 gives the host view the request and also records the Activity when the view's
        // context is one.
        new MultiBlockSuspendLambda(inActivity, request, null, 4).invoke(null, C);
        assertSame(request, inActivity.request);
        assertSame(activity, inActivity.activity);
        HostView inApp = new HostView(app);
        new MultiBlockSuspendLambda(inApp, request, null, 4).invoke(null, C);
        assertSame(request, inApp.request);
        // A view built on the application context still gets the request but no Activity.
        assertNull(inApp.activity);
    }

    @Test public void webViewStatesStoreTheirValues() {
        cy0 web = new cy0(app);
        hr1 handler = new hr1();
        wr3 listener = new wr3();
        gp3 state = new gp3();
        ViewStateListener stateListener = new ViewStateListener() {};
        // Each call stores its captured value into a different part of the same web view; the
        // assertions below read those parts back.
        new MultiBlockSuspendLambda(handler, null, 5).invoke(web, C);
        new MultiBlockSuspendLambda(new xv(true), null, 7).invoke(web, C);
        new MultiBlockSuspendLambda(state, null, 12).invoke(web, C);
        new MultiBlockSuspendLambda(listener, null, 16).invoke(web, C);
        new MultiBlockSuspendLambda(stateListener, null, 25).invoke(web, C);
        assertSame(handler, web.b().q);
        assertEquals(true, web.b().o.value);
        assertSame(state, web.q);
        assertSame(listener, web.b().r);
        assertSame(stateListener, web.p);
    }

    @Test public void loaderMarksShownAndShowsWebView() {
        cy0 web = new cy0(app);
        web.setVisibility(View.GONE);
        h33 loader = new h33(new ry0());
        // State 8 sets the loader's shown flag and makes the hidden web view visible again.
        new MultiBlockSuspendLambda(loader, web, null, 8).invoke(null, C);
        assertTrue(loader.c.h.get());
        assertEquals(View.VISIBLE, web.getVisibility());
    }

    @Test public void subtitleFromUrlOrNull() {
        Toolbar toolbar = new Toolbar(activity);
        cy0 web = new cy0(app);
        // With no URL loaded, state 9 returns null and leaves the subtitle unset. Once a URL is
        // loaded it returns `UnitResult.INSTANCE` and shows the URL as the subtitle.
        assertNull(new MultiBlockSuspendLambda(web, toolbar, null, 9).invoke(null, C));
        assertNull(toolbar.getSubtitle());
        web.loadUrl("https://example.com/ad");
        assertEquals(UnitResult.INSTANCE, new MultiBlockSuspendLambda(web, toolbar, null, 9).invoke(null, C));
        assertEquals("https://example.com/ad", toolbar.getSubtitle().toString());
    }

    @Test public void adChoicesPlacedByPlacementAndMediaImageShown() {
        FrameLayout root = new FrameLayout(app);
        ew1 views = new ew1(root);
        FrameLayout media = new FrameLayout(app);
        media.addView(new View(app));
        // The media frame is registered under a key and starts with one placeholder child, which
        // state 11 swaps for the image.
        views.a(media, "3010");
        it1 assets = new it1();
        assets.t = new View(app);
        // The placement decides which RelativeLayout rules the ad-choices view gets inside its
        // wrapper.
        assets.u = AdChoicesPlacement.BOTTOM_RIGHT;
        ColorDrawable image = new ColorDrawable(0xff00ff00);
        assets.f = new zf1(image);
        render(assets, null, views);
        // State 11 wraps the ad-choices view in an `AdChoicesFrame` and adds it as the root's
        // first child.
        AdChoicesFrame wrapper = (AdChoicesFrame) root.getChildAt(0);
        assertSame(assets.t, wrapper.getChildAt(0));
        int[] rules = ((RelativeLayout.LayoutParams) assets.t.getLayoutParams()).getRules();
        // BOTTOM_RIGHT sets the bottom and right alignment rules and leaves top unset.
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_BOTTOM] != 0 && rules[RelativeLayout.ALIGN_PARENT_RIGHT] != 0);
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_TOP]);
        assertSame(assets.t, views.b("3012"));
        assertEquals(1, media.getChildCount());
        // The media frame still holds exactly one child, now an ImageView that shows the asset's
        // drawable with the renderer's scale type.
        assertSame(image, ((ImageView) media.getChildAt(0)).getDrawable());
        assertEquals(iw1.i, ((ImageView) media.getChildAt(0)).getScaleType());

        it1 iconOnly = new it1();
        // With no ad-choices view in the assets, state 11 builds an icon from the placement data
        // instead, labelled "Ad Choices Icon" and aligned top-left.
        iconOnly.h = new rd1(AdChoicesPlacement.TOP_LEFT);
        ew1 other = new ew1(new FrameLayout(app));
        render(iconOnly, null, other);
        View icon = other.b("3012");
        rules = ((RelativeLayout.LayoutParams) icon.getLayoutParams()).getRules();
        assertTrue(rules[RelativeLayout.ALIGN_PARENT_TOP] != 0 && rules[RelativeLayout.ALIGN_PARENT_LEFT] != 0);
        assertEquals("Ad Choices Icon", icon.getContentDescription());
    }

    @Test public void adChoicesInsidePublisherFrameOnlyWhenAllowed() throws Exception {
        for (boolean allowed : new boolean[] {true, false}) {
            FrameLayout root = new FrameLayout(app);
            ew1 views = new ew1(root);
            AdChoicesFrame frame = new AdChoicesFrame(app);
            frame.addView(new View(app));
            views.a(frame, "3011");
            it1 assets = new it1();
            assets.t = new View(app);
            assets.u = AdChoicesPlacement.TOP_RIGHT;
            // The `allow_pub_rendering` flag under `attribution` decides where the ad-choices view
            // goes.
            render(assets, new JsonNode(new JSONObject("{\"attribution\":{\"allow_pub_rendering\":" + allowed + "}}")), views);
            // When the flag is allowed, the view goes into the publisher's frame; otherwise it
            // goes into the wrapper that was added at root index 0.
            assertEquals(allowed ? frame : root.getChildAt(0), assets.t.getParent());
            // The count stays at one in both cases: the publisher frame's first child is replaced
            // when allowed, and the frame is left alone when not.
            assertEquals(1, frame.getChildCount());
        }
    }

    private static void render(it1 assets, JsonNode settings, ew1 views) {
        iw1 renderer = new iw1(Scopes.create(ContextDefaults.BASE), assets, new ov(), new we1(assets));
        // The settings go into the renderer field that state 11 reads; null in the first test
        // means no attribution settings.
        renderer.h = settings;
        new MultiBlockSuspendLambda(renderer, views, null, 11).invoke(null, C);
    }

    @Test public void validatorRemovedFromWindow() {
        cy0 validator = new cy0(app);
        WindowManager windows = app.getSystemService(WindowManager.class);
        windows.addView(validator, new WindowManager.LayoutParams());
        // Idling the main looper finishes the window attach, so the test starts from a view that
        // has a window token.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(validator.getWindowToken());
        // State 14 hides the view and removes it from the window manager; the second idle lets
        // that removal finish.
        new MultiBlockSuspendLambda(validator, new k01(app, zt1::new), null, 14).invoke(null, C);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, validator.getVisibility());
        assertFalse(validator.isAttachedToWindow());
    }

    @Test public void adViewMovedOutOfItsParent() {
        View adView = new View(app);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(adView);
        nj3 current = new nj3();
        current.a(activity);
        // State 24 takes the ad view out of its parent and returns a new FrameLayout that holds
        // it. The frame is built on the Activity recorded in `nj3`.
        FrameLayout moved = (FrameLayout) new MultiBlockSuspendLambda(parent, new v82(app, current, adView), null, 24).invoke(null, C);
        assertEquals(0, parent.getChildCount());
        assertSame(moved, adView.getParent());
        assertSame(activity, moved.getContext());
        // The view is detached first, so the second run starts from a view that has no parent.
        moved.removeView(adView);
        // With no Activity recorded, the new frame falls back to the application context.
        FrameLayout fallback = (FrameLayout) new MultiBlockSuspendLambda(moved, new v82(app, new nj3(), adView), null, 24).invoke(null, C);
        assertSame(app, fallback.getContext());
    }
}
