/*
 * Contributes a singleton ValueProvider to a Dagger class-keyed map under Object.class; its
 * getValue returns an empty string on every call.
 */
package app.device;

import android.content.Context;

import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

@dagger.Module
public interface DefaultValueModule {
    @Provides
    @ClassKey(Object.class)
    @IntoMap
    @Singleton
    static ValueProvider provideDefault(Context context, ErrorCacheRepository errorCacheRepository) {
        return new ValueProvider<String>() {
            @Override
            public String getValue() {
                return "";
            }
        };
    }
}
