/*
 * Copies an array into a new HashSet, so duplicates merge and order is lost.
 */
package app.device;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

final class SetUtils {
    private SetUtils() {
    }

    static <T> Set<T> asSet(T[] items) {
        return new HashSet<>(Arrays.asList(items));
    }
}
