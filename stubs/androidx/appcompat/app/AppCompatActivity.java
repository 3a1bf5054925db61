/*
 * Stand-in for androidx.appcompat's AppCompatActivity, which no registry reachable here serves
 * as a jar: a plain android.app.Activity that adds nothing.
 */
package androidx.appcompat.app;

import android.app.Activity;

/**
 * The real AppCompatActivity extends FragmentActivity and adds the support action bar.
 */
public class AppCompatActivity extends Activity {
}
