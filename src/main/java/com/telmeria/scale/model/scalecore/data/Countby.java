/*
 * Holds an immutable pair made of an integer value and a decimal-point count, and turns it into a
 * double and into text through SCUtils. Ordering uses that double, while equals and hashCode use
 * the two raw ints.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Immutable Countby stuff.
 *
 */
public final class Countby implements Comparable<Countby> {

    private final int ivalue;
    private final int dp; // decimal point

    public Countby() {
        // The default is ivalue 1 with dp 0.
        this.ivalue = 1;
        this.dp = 0;
    }

    public Countby(int iv, int dp) {
        // Both ints are stored as given, with no range check.
        this.ivalue = iv;
        this.dp = dp;
    }

    public int getDecimalPoint() {
        return dp;
    }

    public int getIValue() {
        return ivalue;
    }

    public double toDouble() {
        return SCUtils.buildCountby(ivalue, dp);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final Countby countby = (Countby) o;
        if (this.ivalue != countby.ivalue)
            return false;
        if (this.dp != countby.dp)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For the default instance this gives (5 * 59 + 1) * 59 + 0 = 17464.
        int hash = 5;
        hash = 59 * hash + this.ivalue;
        hash = 59 * hash + this.dp;
        return hash;
    }

    @Override
    public String toString() {
        return SCUtils.formatCountby(ivalue, dp);
    }

    /**
     * Two instances that equals treats as different still compare as 0 if SCUtils.buildCountby
     * yields the same double for both; a null argument throws NullPointerException.
     */
    @Override
    public int compareTo(Countby o) {
        // Convert countby into double, and compare them.
        return Double.compare(this.toDouble(), o.toDouble());
    }

}
