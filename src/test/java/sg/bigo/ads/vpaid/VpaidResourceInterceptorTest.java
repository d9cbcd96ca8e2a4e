package sg.bigo.ads.vpaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mozilla.javascript.Context;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VpaidResourceInterceptorTest {
    private File creative;
    private VpaidResourceInterceptor interceptor;
    private WebView view;

    @Before
    public void setUp() throws Exception {
        // The file is only named here; tests create or rewrite it, so the first request in a test
        // may find it missing.
        creative = new File(Files.createTempDirectory("vpaid").toFile(), "creative.js");
        interceptor = new VpaidResourceInterceptor(creative.getPath()) {};
        view = new WebView(RuntimeEnvironment.getApplication());
    }

    private static String body(WebResourceResponse response) throws Exception {
        try (InputStream in = response.getData()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void servesThePageAndTheScript() throws Exception {
        // Only the file name counts: host and directory differ between the two requests, and the
        // query on vpaid.js?v=1 is ignored.
        WebResourceResponse page = interceptor.shouldInterceptRequest(view, "https://ad.test/x/VPAID_IFRAME.html");
        assertEquals("text/html", page.getMimeType());
        // The page loads the creative as vpaid_creative.js, the name the next test sees served
        // from the temporary file.
        assertTrue(body(page).contains("<script src=\"vpaid_creative.js\""));

        WebResourceResponse script = interceptor.shouldInterceptRequest(view, "http://ad.test/vpaid.js?v=1");
        assertEquals("text/javascript", script.getMimeType());
        assertEquals("UTF-8", script.getEncoding());
        assertTrue(body(script).contains("var VPAIDWrapper = function"));
    }

    @Test
    public void servesTheCreativeFileAsItIsAtRequestTime() throws Exception {
        String url = "https://ad.test/vpaid_creative.js";
        // There is no file yet, so the request falls through with null.
        assertNull(interceptor.shouldInterceptRequest(view, url));

        Files.writeString(creative.toPath(), "first");
        assertEquals("first", body(interceptor.shouldInterceptRequest(view, url)));
        Files.writeString(creative.toPath(), "second");
        // The file is read on each request, not once, so the rewritten content is served.
        WebResourceResponse response = interceptor.shouldInterceptRequest(view, url);
        assertEquals("text/javascript", response.getMimeType());
        assertEquals("second", body(response));
    }

    @Test
    public void otherAndNonNetworkUrlsGoToTheBaseClient() throws Exception {
        Files.writeString(creative.toPath(), "creative");
        assertNull(interceptor.shouldInterceptRequest(view, "https://ad.test/other.js"));
        // file: URLs fall through even when their file name matches.
        assertNull(interceptor.shouldInterceptRequest(view, "file:///android_asset/vpaid.js"));
        assertNull(interceptor.shouldInterceptRequest(view, "file:///sdcard/vpaid_creative.js"));
    }

    /** Runs the served vpaid.js, then {@code js}; returns the native calls, comma-separated. */
    private String nativeCalls(String js) throws Exception {
        String script = body(interceptor.shouldInterceptRequest(view, "https://ad.test/vpaid.js"));
        // enter binds a Rhino context to this thread, and exit in finally releases it even if
        // evaluation throws.
        Context cx = Context.enter();
        try {
            // Assigning window.location pushes the URL onto sent and console.log is silenced; the
            // script's last value, the joined list, comes back as a Java string.
            return Context.toString(cx.evaluateString(cx.initStandardObjects(),
                    "var sent = [], window = {}, console = {log: function () {}};"
                    + "Object.defineProperty(window, 'location', {set: function (v) { sent.push(v); }});"
                    + script + ";" + js + ";sent.join()", "vpaid.js", 1, null));
        } finally {
            Context.exit();
        }
    }

    @Test
    public void queuedNativeCallsLeaveInTheOrderRaised() throws Exception {
        // A creative with every required method counts as ready; three events raised before any
        // nativeCallComplete all still leave, in the order they were raised.
        String calls = nativeCalls("var creative = {subscribe: function () {}, unsubscribe: function () {}};"
                + "['handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd',"
                + " 'collapseAd'].forEach(function (m) { creative[m] = function () {}; });"
                + "var w = new VPAIDWrapper(creative, {style: {}}, {}, {});"
                + "w.onAdLoaded(); w.onStartAd(); w.onAdImpression();"
                + "w.nativeCallComplete(); w.nativeCallComplete(); w.nativeCallComplete()");
        assertEquals("vpaid://onAdLoaded,vpaid://onStartAd,vpaid://onAdImpression", calls);
    }

    @Test
    public void anInvalidCreativeReportsEveryCommandAsAnError() throws Exception {
        // An empty object is not a usable creative, so each command is answered with a
        // VPAIDCreativeError URL naming the command, with the message URL-encoded.
        String calls = nativeCalls("var w = new VPAIDWrapper({}, {style: {}}, {}, {});"
                + "w.startAd(); w.pauseAd(); w.nativeCallComplete(); w.nativeCallComplete()");
        assertEquals("vpaid://VPAIDCreativeError?command=startAd&message=rejecting%20startAd%20because%20vpaid%20is%20not%20ready.,"
                + "vpaid://VPAIDCreativeError?command=pauseAd&message=rejecting%20pauseAd%20because%20vpaid%20is%20not%20ready.",
                calls);
    }
}
