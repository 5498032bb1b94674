/*
 * Dagger singleton component built from CoreModule and DefaultValueModule; its builder takes the
 * SdkConfig through bindConfig before build.
 */
package app.device;

import dagger.BindsInstance;
import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                CoreModule.class,
                DefaultValueModule.class
        }
)
public interface SdkComponent extends SdkGraph {
    @Component.Builder
    interface Builder {
        SdkComponent build();

        @BindsInstance
        Builder bindConfig(SdkConfig config);
    }
}
