/*
 * A task that ends LoadingAdsActivity without any ad, setting result 100 so that
 * HomeScreenActivity opens the editor when it returns.
 */
package com.zentenia.app_photoeditor;

class NoAdsFinishRunnable implements Runnable {

   public final LoadingAdsActivity activity;

   public NoAdsFinishRunnable(LoadingAdsActivity loadingAdsActivity) {
       this.activity = loadingAdsActivity;
   }

   /**
    * Used only when ads are off. Closes the loading window after the short delay with result 100.
    */
   @Override
   public final void run() {
       activity.setResult(100);
       activity.finish();
   }
}
