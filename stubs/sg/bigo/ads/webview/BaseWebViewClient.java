// Stand-in for the ad SDK's base WebView client: a plain WebViewClient.
package sg.bigo.ads.webview;

import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
}
