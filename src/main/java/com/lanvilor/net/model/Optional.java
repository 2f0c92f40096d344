/*
 * Wraps a possibly null value so callers can test it with isNull, read it raw with
 * getNullableValue, or demand it with get, which throws NoSuchElementException when empty.
 */
package com.lanvilor.net.model;

import androidx.annotation.Nullable;

import java.util.NoSuchElementException;

public class Optional<T> {
    private final T optional;

    public Optional(@Nullable T optional) {
        this.optional = optional;
    }

    public T get() {
        if (optional == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return optional;
        }
    }

    public T getNullableValue() {
        return optional;
    }

    public boolean isNull() {
        return optional == null;
    }
}
