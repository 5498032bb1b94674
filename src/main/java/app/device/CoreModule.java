/*
 * Dagger reads these static providers: the three probes that need a Context get the one taken from
 * SdkConfig, and IntoMap with ClassKey merges all five into one Map<Class<?>, ValueProvider>,
 * whose values Fingerprint.initialize walks to start listening.
 */
package app.device;

import android.content.Context;

import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

/**
 * The context from the SdkConfig, and each probe in the ValueProvider map by its class.
 */
@dagger.Module
public interface CoreModule {
    @Provides
    static Context provideContext(SdkConfig config) {
        return config.getContext();
    }

    /**
     * Singleton scope keeps one instance per component, so the probe that Fingerprint.initialize
     * starts is the same one read later from the map.
     */
    @Provides
    @ClassKey(BootCountProbe.class)
    @IntoMap
    @Singleton
    static ValueProvider provideBootCount(Context context) {
        return new BootCountProbe(context);
    }

    @Provides
    @ClassKey(CallDirectionProbe.class)
    @IntoMap
    @Singleton
    static ValueProvider provideCallDirection(Context context) {
        return new CallDirectionProbe(context);
    }

    @Provides
    @ClassKey(CallStateProbe.class)
    @IntoMap
    @Singleton
    static ValueProvider provideCallState(Context context) {
        return new CallStateProbe(context);
    }

    @Provides
    @ClassKey(LocationHashProbe.class)
    @IntoMap
    @Singleton
    static ValueProvider provideLocationHash() {
        return new LocationHashProbe();
    }

    @Provides
    @ClassKey(SdkVersionProbe.class)
    @IntoMap
    @Singleton
    static ValueProvider provideSdkVersion() {
        return new SdkVersionProbe();
    }
}
