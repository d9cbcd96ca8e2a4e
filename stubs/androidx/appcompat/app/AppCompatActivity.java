// Stand-in for AndroidX AppCompat's AppCompatActivity (an AAR no Maven class path takes here):
// a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
