/*
 * Holds a mutable print format string that can be set after construction, copied from another
 * instance or produced by parse. Equality and hashing compare the string by content and treat null
 * as a value of its own, with hash 0 for it.
 */
package com.telmeria.scale.model.scalecore.data;

/**
 * Print Format.
 * 
 */
public class SCPrintFormatter {

    private String formatter;

    /**
     * Leaves the format null, so getFormatter and toString return null until setFormatter is
     * called.
     */
    public SCPrintFormatter() {
        super();
    }

    public SCPrintFormatter(String format) {
        super();
        this.formatter = format;
    }

    public SCPrintFormatter(SCPrintFormatter format) {
        super();
        // Reading format.formatter throws NullPointerException when the argument is null.
        this.formatter = format.formatter;
    }

    public String getFormatter() {
        return this.formatter;
    }

    public void setFormatter(String format) {
        this.formatter = format;
    }

    @Override
    public String toString() {
        return this.formatter;
    }

    public static SCPrintFormatter parse(String formatString) throws IllegalArgumentException {
        // Only parse rejects null; the constructors and setFormatter accept it.
        if (formatString == null) {
            throw new IllegalArgumentException();
        }

        SCPrintFormatter format = new SCPrintFormatter();
        format.setFormatter(formatString);

        return format;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCPrintFormatter other = (SCPrintFormatter) obj;
        if ((this.formatter == null) ? (other.formatter != null) : !this.formatter.equals(other.formatter)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Because setFormatter changes this hash, an instance changed while held in a hash-based
        // collection is no longer found under its new hash.
        hash = 47 * hash + (this.formatter != null ? this.formatter.hashCode() : 0);
        return hash;
    }
}
