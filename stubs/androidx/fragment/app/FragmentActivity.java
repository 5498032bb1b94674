// Stand-in for androidx.fragment's FragmentActivity: the AAR's classes need library R classes
// that a Maven build does not make. A plain Activity with no fragment support.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
