/*
 * Pairs a serializable value with its creation time in epoch milliseconds, taking the current
 * clock by default.
 */
package app.device;

import java.io.Serializable;

final class TimedValue<T extends Serializable> {
    private final long createdAt;
    private final T value;

    TimedValue(T value) {
        this(value, System.currentTimeMillis());
    }

    TimedValue(T value, long createdAt) {
        this.value = value;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TimedValue<?> that = (TimedValue<?>) o;

        // Equality and the hash ignore createdAt, so equal payloads stored at different times
        // compare equal. The value must be non-null, since both methods dereference it.
        return value.equals(that.value);
    }

    T getValue() {
        return value;
    }

    long getCreatedAt() {
        return createdAt;
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
