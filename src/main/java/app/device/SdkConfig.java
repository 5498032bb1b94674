package app.device;

import android.content.Context;

/**
 * What the SdkComponent is built from: the embedding app's context.
 */
public final class SdkConfig {
    private final Context context;

    public SdkConfig(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }
}
