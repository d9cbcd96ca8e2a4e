// Stand-in for the Yandex Mobile Ads SDK's InitializationListener (an ad service, not rebuilt).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
