// Stand-in for androidx.appcompat's AppCompatActivity: the AAR's classes need library R classes
// that a Maven build does not make. A plain FragmentActivity with no action bar or theming.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
