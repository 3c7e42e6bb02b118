package com.telmeria.util;

/**
 * Argument checks shared by the model and packet classes. Each check throws
 * IllegalArgumentException when the argument fails it; bounds are inclusive.
 */
public final class ArgsValidation {

    private ArgsValidation() {
    }

    /**
     * Every argument must be non-null; an array argument is checked element by element.
     */
    public static void checkforNull(Object... args) {
        // A null array, as from checkforNull((Object[]) null), is rejected here. A single null
        // object arrives as a one-element array instead.
        if (args == null) {
            throw new IllegalArgumentException("Argument is null");
        }
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                // i is the argument's position counted from 0, so "Argument 1 is null" means the
                // second argument.
                throw new IllegalArgumentException("Argument " + i + " is null");
            }
        }
    }

    public static void checkforRange(int value, int low, int high) {
        // Both bounds are inclusive: checkforRange(5, 1, 5) passes and 6 throws.
        if (value < low || value > high) {
            throw new IllegalArgumentException("Value " + value + " out of range [" + low + ", " + high + "]");
        }
    }

    public static void checkforRange(double value, double low, double high) {
        if (value < low || value > high) {
            throw new IllegalArgumentException("Value " + value + " out of range [" + low + ", " + high + "]");
        }
    }

    /**
     * Zero passes.
     */
    public static void checkforNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value " + value + " is negative");
        }
    }

    public static void checkforEmptyString(String value) {
        // A null string gets the null message. " " is not empty and passes.
        checkforNull(value);
        if (value.isEmpty()) {
            throw new IllegalArgumentException("String is empty");
        }
    }
}
