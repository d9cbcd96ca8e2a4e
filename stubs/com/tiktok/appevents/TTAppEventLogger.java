// Stand-in for the TikTok SDK's app event logger: a(TTAppEventLogger, int) hands the int to the instance.
package com.tiktok.appevents;

public abstract class TTAppEventLogger {
    public static void a(TTAppEventLogger logger, int value) {
        logger.a(value);
    }

    protected abstract void a(int value);
}
