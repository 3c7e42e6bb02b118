/*
 * Immutable base for strings whose trimmed length must fall in a range; the stored text is
 * validated once in the constructor, then used for ordering, equality, hashing and toString.
 */
package com.telmeria.lang;

import com.telmeria.util.ArgsValidation;

public abstract class AbstractBoundString implements Comparable<AbstractBoundString> {

    // <editor-fold defaultstate="collapsed" desc="Reference Property">
    private final String value;
    // </editor-fold>
    
    /**
     * 
     * @param boundedString the string to hold, trimmed
     * @param lowerBound the shortest allowed length
     * @param upperBound the longest allowed length
     */
    public AbstractBoundString(String boundedString, int lowerBound, int upperBound) {

        ArgsValidation.checkforNull(boundedString);
        ArgsValidation.checkforNegative(lowerBound);
        // The range must be strictly increasing, so equal bounds such as (3,3) are rejected even
        // though a fixed length would seem valid.
        if(lowerBound >= upperBound) { throw new IllegalArgumentException("Invalid range (" + lowerBound + "," + upperBound + ")"); }
        
        // Trimming happens before the length check, so the bounds apply to the trimmed text: "  ab
        // " with bounds 1..5 passes as "ab" (length 2), while "   " with a lower bound of 1
        // becomes "" and throws; both bounds are inclusive.
        this.value = boundedString.trim();
        
        if ((value.length() < lowerBound) || (value.length() > upperBound)) {
            throw new IllegalArgumentException("Invalid string length:" + boundedString);
        }
    }
    
    public int compareTo(AbstractBoundString boundedString){
        // Orders lexicographically by UTF-16 code unit; wrapping the value in a new String does
        // not change the result.
        return new String(this.value).compareTo(boundedString.value);
    }
       
    public boolean equals(Object object) {
       // equality for obj
       if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        final AbstractBoundString other = (AbstractBoundString) object;

        // equality for all reference
        if(this.value == null ? other.value != null : this.value.equals(other.value) != true) { return false; }
        
        return true;
    }

    @Override
    public int hashCode() {

        int otherHashCodes = 3;
        int prime = 13;
        // Folds the string hash into 13*3: for "a", hash 97 gives 39 + 97 = 136.
        otherHashCodes = prime * otherHashCodes + (this.value != null ? this.value.hashCode() : 0);
        
        return otherHashCodes;
    }

    @Override
    public String toString() {
        // Returns the trimmed text; with the field private and no getter, this is how callers read
        // the value.
        return value;
    }    
}
