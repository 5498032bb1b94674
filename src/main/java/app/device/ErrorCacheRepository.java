/*
 * An empty repository that Dagger can inject, one instance per component.
 */
package app.device;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
class ErrorCacheRepository {
    @Inject
    ErrorCacheRepository() {
    }
}
