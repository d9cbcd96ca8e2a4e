package sg.bigo.ads.vpaid;

import android.net.Uri;
import android.webkit.URLUtil;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.Locale;

import sg.bigo.ads.webview.BaseWebViewClient;

/**
 * 用于拦截VPAID的三个静态资源.
 * <ul>
 *     <li>vpaid_iframe.html: VPAID入口页面.</li>
 *     <li>vpaid.js: VPAID事件转发脚本.</li>
 *     <li>vpaid_creative.js: VPAID广告的JS, 从本地文件读取.</li>
 * </ul>
 */
public abstract class VpaidResourceInterceptor extends BaseWebViewClient {
    /**
     * Filesystem path of the creative script. It is opened again on each vpaid_creative.js
     * request, so the file only has to exist when the page asks for it, not when this object is
     * built.
     */
    public final String creativeFilePath;

    /**
     * Stores the path as given, without checking it. An absent or unreadable file only shows up
     * later, as a null response to the vpaid_creative.js request.
     */
    public VpaidResourceInterceptor(String creativeFilePath) {
        this.creativeFilePath = creativeFilePath;
    }

    /**
     * Final, so subclasses keep the three local routes and can only change what BaseWebViewClient
     * does for other URLs. Each match builds a new stream because the WebView reads a response
     * body once, and a stream shared between loads would already be at its end the second time.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // 只处理网络资源.
        if (URLUtil.isNetworkUrl(url)) {
            final Uri uri = Uri.parse(url.toLowerCase(Locale.US));
            switch (uri.getLastPathSegment() + "") {
                // The page runs vpaid_creative.js synchronously before the slot div is parsed, so
                // while the creative script first executes, the element with id slot is not yet in
                // the document. The body is sized to 100 percent, and the slot to 100vw by 100vh
                // with no margin, padding or border, so the slot fills the viewport.
                case "vpaid_iframe.html": {
                    // The page text is plain ASCII, so the bytes from getBytes equal the UTF-8
                    // encoding the response declares.
                    var stream = new ByteArrayInputStream(VPAID_IFRAME.getBytes());
                    // The declared text/html type and UTF-8 encoding agree with the meta charset
                    // inside the page.
                    return new WebResourceResponse("text/html", "UTF-8", stream);
                }
                case "vpaid.js": {
                    // In VPAID_JS, checkVPAIDInterface and the helpers are function declarations,
                    // so they are hoisted and can be called before the point where they are
                    // written. If the check fails, the wrapper returns before creative is set (the
                    // native call queue is set up before the check).
                    // Every later command then goes through isVPAIDCreativeReady and is reported
                    // to native as a VPAIDCreativeError instead of reaching the ad.
                    var stream = new ByteArrayInputStream(VPAID_JS.getBytes());
                    return new WebResourceResponse("text/javascript", "UTF-8", stream);
                }
                // The creative is streamed straight from disk on each request, so the page always
                // gets the file's contents as they are at request time.
                case "vpaid_creative.js": {
                    // FileInputStream reports a missing file, a directory, or a file that cannot
                    // be opened as FileNotFoundException, so each of these ends in the null return
                    // below.
                    try {
                        var stream = new FileInputStream(creativeFilePath);
                        // The open stream goes to the WebView inside the response, and the WebView
                        // reads the file from there. It is neither read nor closed in this method.
                        return new WebResourceResponse("text/javascript", "UTF-8", stream);
                    } catch (FileNotFoundException ignored) {
                        // Returning null from shouldInterceptRequest lets the WebView fetch this
                        // URL itself over the network. Unlike the final return, this path does not
                        // consult the superclass.
                        return null;
                    }
                }
            }
        }
        // Non-network URLs such as file: or data:, and network URLs whose last segment is none of
        // the three names, are left to BaseWebViewClient.
        return super.shouldInterceptRequest(view, url);
    }

    // 顾名思义, IFRAME页面, 加载vpaid_creative.js并提供广告的slot容器.
    private static final String VPAID_IFRAME = "<!DOCTYPE html>\n" +
            "<html lang=\"en\">\n" +
            "<head>\n" +
            "    <meta charset=\"UTF-8\">\n" +
            "    <title></title>\n" +
            "</head>\n" +
            "<body style=\"width: 100%; height: 100%;\">\n" +
            "<script src=\"vpaid_creative.js\" type=\"text/javascript\"></script>\n" +
            "<div id=\"slot\"\n" +
            "     style=\"width: 100vw; height: 100vh; margin: 0px; padding: 0px; border: none;\"></div>\n" +
            "</body>\n" +
            "</html>";

    // 作用: VPAID广告和原生通信的桥梁.
    // 其中有原生转发到JS的方法: xxx, 例如: initAd, handshakeVersion;
    // JS将VPAID广告事件转发给原生的方法 on + EVENT + (), 参数使用encodeURIComponent编码，所有的参数都作为url的query.
    private static final String VPAID_JS = "javascript:'use strict';\n" +
            "var VPAIDWrapper = function(VPAIDCreative, VPAIDContainer, slot, videoSlot) {\n" +
            "    this.nativeCallQueue = [];\n" +
            "    this.nativeCallInFlight = false;\n" +
            "    if (!checkVPAIDInterface(VPAIDCreative)) {\n" +
            "        console.log(\"invalid VPAIDCreative: \" + VPAIDCreative);\n" +
            "        return\n" +
            "    }\n" +
            "    this.creative = VPAIDCreative;\n" +
            "    this.VPAIDContainer = VPAIDContainer;\n" +
            "    this.slot = slot;\n" +
            "    this.videoSlot = videoSlot;\n" +
            "    this.setCallbacksForCreative();\n" +
            "\n" +
            "    function isFunction(str) {\n" +
            "        return typeof str === 'function';\n" +
            "    }\n" +
            "\n" +
            "    function canSubscribeToEvents(adCreative) {\n" +
            "        return isFunction(adCreative.subscribe) || isFunction(adCreative.addEventListener) || isFunction(adCreative.on);\n" +
            "    }\n" +
            "\n" +
            "    function canUnsubscribeFromEvents(adCreative) {\n" +
            "        return isFunction(adCreative.unsubscribe) || isFunction(adCreative.removeEventListener) || isFunction(adCreative.off);\n" +
            "    }\n" +
            "\n" +
            "    function checkVPAIDInterface(VPAIDCreative) {\n" +
            "        //NOTE: skipAd is not part of the method list because it only appears in VPAID 2.0 and we support VPAID 1.0\n" +
            "        var VPAIDInterfaceMethods = [\n" +
            "            'handshakeVersion', 'initAd', 'startAd', 'stopAd', 'resizeAd', 'pauseAd', 'expandAd', 'collapseAd'\n" +
            "        ];\n" +
            "\n" +
            "        for (var i = 0, len = VPAIDInterfaceMethods.length; i < len; i++) {\n" +
            "            if (!VPAIDCreative || !isFunction(VPAIDCreative[VPAIDInterfaceMethods[i]])) {\n" +
            "                return false;\n" +
            "            }\n" +
            "        }\n" +
            "        return canSubscribeToEvents(VPAIDCreative) && canUnsubscribeFromEvents(VPAIDCreative);\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.nativeCallComplete = function(command) {\n" +
            "    if (this.nativeCallQueue.length === 0) {\n" +
            "        this.nativeCallInFlight = false;\n" +
            "        return;\n" +
            "    }\n" +
            "\n" +
            "    var nextCall = this.nativeCallQueue.shift();\n" +
            "    window.location = nextCall;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.isVPAIDCreativeReady = function(args) {\n" +
            "    if (this.creative) {\n" +
            "        return true;\n" +
            "    }\n" +
            "    if (args) {\n" +
            "        var command = args.shift();\n" +
            "        var msg = 'rejecting ' + command + ' because vpaid is not ready.'\n" +
            "        console.log(msg);\n" +
            "        this.executeNativeCall(['VPAIDCreativeError',\n" +
            "            'command', command,\n" +
            "            'message', msg]);\n" +
            "    }\n" +
            "    return false;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.executeNativeCall = function(args) {\n" +
            "    var command = args.shift();\n" +
            "    var call = 'vpaid://' + command;\n" +
            "\n" +
            "    var key, value;\n" +
            "    var isFirstArgument = true;\n" +
            "\n" +
            "    for (var i = 0; i < args.length; i += 2) {\n" +
            "        key = args[i];\n" +
            "        value = args[i + 1];\n" +
            "\n" +
            "        if (value === null) continue;\n" +
            "\n" +
            "        if (isFirstArgument) {\n" +
            "            call += '?';\n" +
            "            isFirstArgument = false;\n" +
            "        } else {\n" +
            "            call += '&';\n" +
            "        }\n" +
            "\n" +
            "        call += encodeURIComponent(key) + '=' + encodeURIComponent(value);\n" +
            "    }\n" +
            "\n" +
            "    if (this.nativeCallInFlight) {\n" +
            "        this.nativeCallQueue.push(call);\n" +
            "    } else {\n" +
            "        this.nativeCallInFlight = true;\n" +
            "        window.location = call;\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.callbackVPAIDEvent = function(args) {\n" +
            "    if (this.isVPAIDCreativeReady(args)) {\n" +
            "        this.executeNativeCall(args);\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.updateVPIADContainer = function(width, height) {\n" +
            "    this.VPAIDContainer.style.width = width;\n" +
            "    this.VPAIDContainer.style.height = height;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.setCallbacksForCreative = function() {\n" +
            "    var callbacks = {\n" +
            "        AdStarted: this.onStartAd,\n" +
            "        AdStopped: this.onStopAd,\n" +
            "        AdSkipped: this.onSkipAd,\n" +
            "        AdLoaded: this.onAdLoaded,\n" +
            "        AdLinearChange: this.onAdLinearChange,\n" +
            "        AdSizeChange: this.onAdSizeChange,\n" +
            "        AdExpandedChange: this.onAdExpandedChange,\n" +
            "        AdSkippableStateChange: this.onAdSkippableStateChange,\n" +
            "        AdDurationChange: this.onAdDurationChange,\n" +
            "        AdRemainingTimeChange: this.onAdRemainingTimeChange,\n" +
            "        AdVolumeChange: this.onAdVolumeChange,\n" +
            "        AdImpression: this.onAdImpression,\n" +
            "        AdClickThru: this.onAdClickThru,\n" +
            "        AdInteraction: this.onAdInteraction,\n" +
            "        AdVideoStart: this.onAdVideoStart,\n" +
            "        AdVideoFirstQuartile: this.onAdVideoFirstQuartile,\n" +
            "        AdVideoMidpoint: this.onAdVideoMidpoint,\n" +
            "        AdVideoThirdQuartile: this.onAdVideoThirdQuartile,\n" +
            "        AdVideoComplete: this.onAdVideoComplete,\n" +
            "        AdUserAcceptInvitation: this.onAdUserAcceptInvitation,\n" +
            "        AdUserMinimize: this.onAdUserMinimize,\n" +
            "        AdUserClose: this.onAdUserClose,\n" +
            "        AdPaused: this.onAdPaused,\n" +
            "        AdPlaying: this.onAdPlaying,\n" +
            "        AdError: this.onAdError,\n" +
            "        AdLog: this.onAdLog\n" +
            "    };\n" +
            "    for (var eventName in callbacks) {\n" +
            "        if (typeof this.creative.subscribe === 'function') {\n" +
            "            this.creative.subscribe(callbacks[eventName], eventName, this);\n" +
            "        } else {\n" +
            "            (this.creative.addEventListener || this.creative.on).call(this.creative, eventName, callbacks[eventName].bind(this));\n" +
            "        }\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "/////////////////////////// receive events //////////////////////////////\n" +
            "// Pass through for initAd - when the video player wants to call the ad\n" +
            "VPAIDWrapper.prototype.initAd = function(width, height, viewMode, desiredBitrate, creativeData) {\n" +
            "    if (this.isVPAIDCreativeReady(['initAd'])) {\n" +
            "        this.updateVPIADContainer(width, height);\n" +
            "        this.videoSlot.videoSlotCanAutoPlay = true;\n" +
            "        this.creative.initAd(width, height, viewMode, desiredBitrate, creativeData, {\n" +
            "            slot:this.slot,\n" +
            "            videoSlot:this.videoSlot\n" +
            "        });\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.handshakeVersion = function (version) {\n" +
            "    if (this.isVPAIDCreativeReady(['handshakeVersion'])) {\n" +
            "        return this.creative.handshakeVersion(version)\n" +
            "    } else {\n" +
            "        return \"\";\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.resizeAd = function(width, height, viewMode) {\n" +
            "    if (this.isVPAIDCreativeReady(['resizeAd'])) {\n" +
            "        this.updateVPIADContainer(width, height);\n" +
            "        this.creative.resizeAd(width, height, viewMode);\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.startAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['startAd'])) {\n" +
            "        this.creative.startAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.pauseAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['pauseAd'])) {\n" +
            "        this.creative.pauseAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.resumeAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['resumeAd'])) {\n" +
            "        this.creative.resumeAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.stopAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['stopAd'])) {\n" +
            "        this.creative.stopAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.expandAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['expandAd'])) {\n" +
            "        this.creative.expandAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.collapseAd = function() {\n" +
            "    if (this.isVPAIDCreativeReady(['collapseAd'])) {\n" +
            "        this.creative.collapseAd();\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.setAdVolume = function(val) {\n" +
            "    if (this.isVPAIDCreativeReady(['setAdVolume'])) {\n" +
            "        this.creative.setAdVolume(val);\n" +
            "    }\n" +
            "};\n" +
            "\n" +
            "/////////////////////////// callbck events //////////////////////////////\n" +
            "VPAIDWrapper.prototype.onAdError = function(message) {\n" +
            "    this.callbackVPAIDEvent(['onAdError',\n" +
            "        'message', message\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdLog = function(message) {\n" +
            "    this.callbackVPAIDEvent(['onAdLog',\n" +
            "        'message', message\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdSizeChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdSizeChange',\n" +
            "        'w', this.creative.getAdWidth(),\n" +
            "        'h', this.creative.getAdHeight()\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdImpression = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdImpression']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVideoStart = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdVideoStart']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVideoFirstQuartile = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdVideoFirstQuartile']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVideoMidpoint = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdVideoMidpoint']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVideoThirdQuartile = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdVideoThirdQuartile']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVideoComplete = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdVideoComplete']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdSkippableStateChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdSkippableStateChange',\n" +
            "        'state', this.creative.getAdSkippableState()\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdLoaded = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdLoaded']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdPlaying = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdPlaying']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onStartAd = function() {\n" +
            "    this.callbackVPAIDEvent(['onStartAd']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onStopAd = function() {\n" +
            "    this.callbackVPAIDEvent(['onStopAd']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onSkipAd = function() {\n" +
            "    this.callbackVPAIDEvent(['onSkipAd']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdPaused = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdPaused']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdDurationChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdDurationChange',\n" +
            "        'duration', this.creative.getAdDuration()\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdRemainingTimeChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdRemainingTimeChange',\n" +
            "        'remaining', this.creative.getAdRemainingTime()\n" +
            "    ]);\n" +
            "}\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdUserAcceptInvitation = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdUserAcceptInvitation']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdUserMinimize = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdUserMinimize']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdUserClose = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdUserClose']);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdExpandedChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdExpandedChange',\n" +
            "        'expanded', this.creative.getAdExpanded()\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdClickThru = function(url, id, playerHandles) {\n" +
            "    this.callbackVPAIDEvent(['onAdClickThru',\n" +
            "        'url', url,\n" +
            "        'id', id,\n" +
            "        'playerHandles', playerHandles\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdInteraction = function(id) {\n" +
            "    this.callbackVPAIDEvent(['onAdInteraction',\n" +
            "        'id', id\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdLinearChange = function() {\n" +
            "    this.callbackVPAIDEvent(['onAdLinearChange',\n" +
            "        'adLinear', this.creative.getAdLinear()\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.onAdVolumeChange = function() {\n" +
            "    var volume = this.creative.getAdVolume();\n" +
            "    if (volume <= 0) {\n" +
            "        console.log(\"muted\");\n" +
            "        this.videoSlot.muted = true;\n" +
            "        this.videoSlot.volume = 0;\n" +
            "    } else {\n" +
            "        console.log(\"unmuted\");\n" +
            "        this.videoSlot.muted = false;\n" +
            "        this.videoSlot.volume = volume;\n" +
            "    }\n" +
            "    this.callbackVPAIDEvent(['onAdVolumeChange',\n" +
            "        'volume', volume\n" +
            "    ]);\n" +
            "};\n" +
            "\n" +
            "/////////////////////////// getter events //////////////////////////////\n" +
            "VPAIDWrapper.prototype.getAdVolume = function() {\n" +
            "    var volume = this.creative.getAdVolume();\n" +
            "    return volume;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdLinear = function() {\n" +
            "    var adLinear = this.creative.getAdLinear();\n" +
            "    return adLinear;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdExpanded = function() {\n" +
            "    var expanded = this.creative.getAdExpanded();\n" +
            "    return expanded;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdSkippableState = function() {\n" +
            "    var state = this.creative.getAdSkippableState();\n" +
            "    return state;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdRemainingTime = function() {\n" +
            "    var remaining = this.creative.getAdRemainingTime();\n" +
            "    return remaining;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdWidth = function() {\n" +
            "    var adWidth = this.creative.getAdWidth();\n" +
            "    return adWidth;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdHeight = function() {\n" +
            "    var adHeight = this.creative.getAdHeight();\n" +
            "    return adHeight;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdDuration = function() {\n" +
            "    var duration = this.creative.getAdDuration();\n" +
            "    return duration;\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdCompanions = function() {\n" +
            "    return this.creative.getAdCompanions();\n" +
            "};\n" +
            "\n" +
            "VPAIDWrapper.prototype.getAdIcons = function() {\n" +
            "    return this.creative.getAdIcons();\n" +
            "};";
}
