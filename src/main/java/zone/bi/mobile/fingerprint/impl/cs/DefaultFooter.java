/*
 * A Footer that keeps the Context it was constructed with and nothing more.
 */
package zone.bi.mobile.fingerprint.impl.cs;

import android.content.Context;

public class DefaultFooter implements Footer {
    private final Context context;

    public DefaultFooter(Context context) {
        this.context = context;
    }
}
