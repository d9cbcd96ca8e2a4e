/*
 * Runnable that, when run, passes its stored int to the target object using the call that kind
 * selects. Kinds 0 to 4 pass the int unchanged.
 */
package unnamed;

import ads_mobile_sdk.wl3;

import com.tiktok.appevents.TTAppEventLogger;

import io.appmetrica.analytics.impl.Ha;

import yads.nf4;

public final class DispatchRunnable implements Runnable {
   public final int argument;
   public final int kind;
   public final Object target;

   public DispatchRunnable(int argument, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0 -> Ha.a((Ha) target, argument);
         case 1 -> ((StatusCallback) target).onStatus(argument);
         case 2 -> TTAppEventLogger.a((TTAppEventLogger) target, argument);
         case 3 -> ((nf4) target).a(argument);
         case 4 -> ((yads.wl) target).a(argument);
         // Any kind other than 0 to 4 lands here and adds one first, so an argument of 4 reaches c
         // as 5.
         default -> ((wl3) target).c(argument + 1);
      }
   }
}
