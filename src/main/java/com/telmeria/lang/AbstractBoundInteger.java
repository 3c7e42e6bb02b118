package com.telmeria.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Immutable int whose range is checked once in the constructor; subclasses set the bounds.
 */
public abstract class AbstractBoundInteger implements Comparable<AbstractBoundInteger> {

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private final int value;

    public int getValue() {
        return value;
    }
    // </editor-fold>
    
    /**
     * 
     * @param boundedInteger the value to hold
     * @param lowerBound the lowest allowed value
     * @param upperBound the highest allowed value
     */
    public AbstractBoundInteger(int boundedInteger, int lowerBound, int upperBound) {
        // Throws before the field is set if the value is out of range.
        ArgsValidation.checkforRange(boundedInteger, lowerBound, upperBound);
        this.value = boundedInteger;
    }
    
    public int compareTo(AbstractBoundInteger boundedInteger){
        return new Integer(this.value).compareTo(boundedInteger.value);
    }
    
    public boolean equals(Object object) {
       // equality for obj
       if (object == null) {
            return false;
        }
        // Exact class match, so equal values in different subclasses are not equal.
        if (getClass() != object.getClass()) {
            return false;
        }
        final AbstractBoundInteger other = (AbstractBoundInteger) object;

        // equality for all primitives
        if((this.value == other.value) != true) { return false; }
        
        return true;
    }

    @Override
    public int hashCode() {

        int otherHashCodes = 3;
        int prime = 97;
        // For example value 10 gives 97*3+10 = 301.
        otherHashCodes = prime * otherHashCodes + value;
        
        return otherHashCodes;
    }

    @Override
    public String toString() {
        return Integer.toString(value);
    }    
}
