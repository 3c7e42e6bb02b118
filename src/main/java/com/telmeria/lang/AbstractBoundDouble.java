/*
 * Immutable base for double values limited to a range set by each subclass; the range is checked
 * once at construction and the value is then compared, hashed and printed as a plain double.
 */
package com.telmeria.lang;

import com.telmeria.util.ArgsValidation;

public abstract class AbstractBoundDouble implements Comparable<AbstractBoundDouble> {

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private final double value;

    public double getValue() {
        return value;
    }
    // </editor-fold>
    
    /**
     * 
     * @param boundedDouble the value to hold
     * @param lowerBound the lowest allowed value
     * @param upperBound the highest allowed value
     */
    public AbstractBoundDouble(double boundedDouble, double lowerBound, double upperBound) {
        // The bounds are passed to ArgsValidation before the field is set, so the check runs
        // first.
        ArgsValidation.checkforRange(boundedDouble, lowerBound, upperBound);
        this.value = boundedDouble;
    }
    
    public int compareTo(AbstractBoundDouble boundedDouble){
        // Double.compareTo gives a total order, treating NaN as equal to itself and ranking -0.0
        // below 0.0.
        return new Double(this.value).compareTo(boundedDouble.value);
    }

    public boolean equals(Object object) {
       // equality for obj
        if (object == null) {
            return false;
        }
        // Exact class match, so two different subclasses holding the same number are never equal.
        if (getClass() != object.getClass()) {
            return false;
        }
        final AbstractBoundDouble other = (AbstractBoundDouble) object;

        // equality for all primitives
        if((this.value == other.value) != true) { return false; }
        
        return true;
    }

    @Override
    public int hashCode() {

        int otherHashCodes = 5;
        int prime = 53;
        // The 64-bit pattern is folded into an int by XOR of its high and low halves: 1.0 has bits
        // 0x3FF0000000000000, folding gives 0x3FF00000 (1072693248), and adding 53*5 gives
        // 1072693513.
        otherHashCodes = prime * otherHashCodes + (int) (Double.doubleToLongBits(value)^(Double.doubleToLongBits(value)>>>32));
        
        return otherHashCodes;
    }

    @Override
    public String toString() {
        return Double.toString(value);
    }    
}
