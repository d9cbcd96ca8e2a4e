/*
 * Shows a full-screen loading screen with a progress animation while an interstitial ad loads,
 * then returns a result code to the caller. onCreate picks the ad unit id, then either starts
 * loading through YandexMobileAdsHelper and posts timeoutRunnable for 10 seconds later, or, when
 * ads are disabled, posts NoAdsFinishRunnable for 1 second later. When timeoutRunnable fires it
 * reads interstitialAd and adLoaded. If an ad is ready it shows it; otherwise it finishes with a
 * result code. The handler runs on the main looper, so the runnable and the lifecycle methods
 * never run at the same time.
 */
package com.zentenia.app_photoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenia.yandex.YandexMobileAdsHelper;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

/**
 * Окно, которое показывается во время загрузки и показывает анимацию, в это же время выполняется загрузка рекламы
 */
public class LoadingAdsActivity extends AppCompatActivity {

    /**
     * Equals Activity.RESULT_CANCELED (0), so it is distinct from the codes 100 and 101 set by
     * timeoutRunnable.
     */
    public static final int NO_RESULT = Activity.RESULT_CANCELED;

    public InterstitialAd interstitialAd;
    public boolean adLoaded = false;
    public Handler handler;
    public String adUnitId;
    public InterstitialAdLoader interstitialAdLoader;

    /**
     * Has three outcomes: ads disabled gives result 100, a loaded ad is shown, and no ad after the
     * timeout gives result 101. It reads the fields as they are at the moment it runs, 10 seconds
     * after onCreate.
     */
    public final Runnable timeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // Ads are disabled, just close the activity
            if (getPackageName().contains("full") || getResources().getBoolean(R.bool.full_version)) {
                // Checks the same ads-disabled condition again, because the runnable can be posted
                // or run again apart from the branch taken in onCreate.
                setResult(100);
                finish();
                return;
            }

            //Если успели закгрузить рекламу. проверяем её валидность и сначала показываем рекламу, а потом сворачиваем хост-активити
            if (!(interstitialAd == null || !adLoaded)) {
                //remove timer
                if (handler != null) handler.removeCallbacks(timeoutRunnable);

                //ad listener
                interstitialAd.setAdEventListener(new InterstitialEventListener(LoadingAdsActivity.this));

                // show ad
                interstitialAd.show(LoadingAdsActivity.this);

                // The activity is not finished on this path; it stays open while the ad is on
                // screen.
                return;
            }

            //Если рекламы нет, закрываем окно
          if (handler != null) handler.removeCallbacks(timeoutRunnable);
            // Only the 101 path logs, so a timeout can be told apart from the ads-disabled exit in
            // the log.
            Log.w("YandexMobileAds", "loading interstitial not ready after timeout: " + adUnitId);
            setResult(101);
            finish();
        }
    };

    /**
     * Is static and null-checks each view, so it also works on layouts that lack some of these
     * ids. clearAnimation comes before hiding so the progress animation stops rather than running
     * on an invisible view.
     */
    public static void hideAdViews(LoadingAdsActivity activity) {
        View adView = activity.findViewById(R.id.loading_ads_ad_view);
        if (adView != null) adView.setVisibility(View.INVISIBLE);

        View adLabel = activity.findViewById(R.id.loading_ads_advertisement);
        if (adLabel != null) adLabel.setVisibility(View.INVISIBLE);

        View progressBar = activity.findViewById(R.id.loading_ads_progress_bar);
        if (progressBar != null) {
            progressBar.clearAnimation();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView; Android throws if content
        // is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.loading_ads_progress_view);

        //анимация бегунка загрузки
        int animResId = getResources().getIdentifier("progress_anim", "anim", getPackageName());
        // getIdentifier returns 0 when no anim resource has that name, so the animation is
        // skipped. Otherwise its duration is forced to 1000 ms whatever the resource says.
        if (animResId != 0) {
            Animation animation = AnimationUtils.loadAnimation(this, animResId);
            animation.setDuration(1000);
            View progressBar = findViewById(R.id.loading_ads_progress_bar);
            if (progressBar != null) progressBar.startAnimation(animation);
        }

        //адрес рекламы
        String passedId = getIntent().getStringExtra("interstitialId");
        // A non-empty intent extra wins; a null or empty extra falls back to the string resource,
        // so adUnitId is never left empty by this step.
        if (passedId != null && !passedId.isEmpty()) {
            adUnitId = passedId;
        }
        if (adUnitId == null || adUnitId.isEmpty()) {
            adUnitId = getString(R.string.advert_interface_id);
        }

        TextView adLabel = (TextView) findViewById(R.id.loading_ads_advertisement);

        handler = new Handler(Looper.getMainLooper());

        // Same test as in timeoutRunnable: a package name containing "full", or the full_version
        // flag, turns ads off.
        boolean adsDisabled = getPackageName().contains("full") || getResources().getBoolean(R.bool.full_version);

        if (!adsDisabled) {
            // Loading starts before the timer is posted. The timer is not tied to load completion,
            // so after 10 seconds it acts on whatever state loading has reached.
            YandexMobileAdsHelper.initialize(this, new InterstitialLoadRunnable(this));

            //запуск таймера для загрузки рекламы
            handler.postDelayed(timeoutRunnable, 10000L);

        } else {
            // Blanks the advertisement label, since no ad will be shown.
            if (adLabel != null) adLabel.setText("");

            //без рекламы, запускаем таймер на короткое время (даём время на показ окна загрузки)
            handler.postDelayed(new NoAdsFinishRunnable(this), 1000L);

        }

    }

    @Override
    public final void onDestroy() {
        // Removing the pending timeout stops it from showing an ad or calling finish on an
        // activity that is already destroyed.
        if (handler != null) handler.removeCallbacks(timeoutRunnable);

        if (interstitialAdLoader != null) {
            interstitialAdLoader = null;
        }

        if (interstitialAd != null) {
            // Detaches the event listener before dropping the reference, so ad events no longer
            // reach this activity.
            interstitialAd.setAdEventListener(null);
            interstitialAd = null;
        }

        super.onDestroy();
    }
}
