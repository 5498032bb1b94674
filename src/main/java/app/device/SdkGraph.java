package app.device;

import java.util.Map;

public interface SdkGraph {
    /**
     * Each parameter's ValueProvider by its probe's class; Object.class gives the default.
     */
    Map<Class<?>, ValueProvider> getValueProviders();
}
