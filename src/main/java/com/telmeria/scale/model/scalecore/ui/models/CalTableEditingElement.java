/*
 * Holds one calibration point during in-place editing. It stores the table number and point
 * number, the ADC count and value as they were, and editable copies of those two values. The
 * source constructor fills the originals and the copies from the same SCMdlCalPoint, so an
 * untouched element gives matching old and new points from toCalPointOld and toCalPointNew. equals
 * and hashCode cover all six fields, while compareTo orders by point number alone.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.scale.model.scalecore.data.model.SCMdlCalPoint;

/**
 * Used for editing cal table in place for the purpose of updating the adc count and value.
 * Additional calTableNmbr and calPoint fields
 * are shown for clarity but can not be changed in the editor.
 * 
 */
public class CalTableEditingElement
    implements Comparable<CalTableEditingElement>
{

    // Readonly
    private Integer calTableNmbr;
    private Integer calPoint;

    // Present Values - readonly
    private Integer adcCount;
    private Double value;

    // Changable
    private Integer adcCountEdit;
    /**
     * Together with adcCountEdit, this starts equal to the original when built from a source
     * point. Only these two fields are meant to change while editing, and toCalPointNew reads
     * them.
     */
    private Double valueEdit;

    /**
     * Leaves every field null, so callers must set at least calPoint through its setter before
     * sorting.
     */
    public CalTableEditingElement()
    {
    }
    
    public CalTableEditingElement( SCMdlCalPoint source )
    {
        this.calTableNmbr = source.getCalTableNmbr();
        this.calPoint = source.getCalPoint();
        this.adcCount = source.getAdcCount();
        this.value = source.getValue();
        this.adcCountEdit = source.getAdcCount();
        this.valueEdit = source.getValue();
    }

    /**
     * Rebuilds the point as it was when loaded. Paired with toCalPointNew, it gives the before and
     * after versions of the same point.
     */
    public SCMdlCalPoint toCalPointOld()
    {
        return new SCMdlCalPoint(
                calTableNmbr,
                calPoint,
                adcCount,
                value );
    }

    public SCMdlCalPoint toCalPointNew()
    {
        return new SCMdlCalPoint(
                calTableNmbr,
                calPoint,
                adcCountEdit,
                valueEdit );
    }


    public Integer getCalTableNmbr()
    {
        return calTableNmbr;
    }

    public void setCalTableNmbr( Integer calTableNmbr )
    {
        this.calTableNmbr = calTableNmbr;
    }

    public Integer getCalPoint()
    {
        return calPoint;
    }

    public void setCalPoint( Integer calPoint )
    {
        this.calPoint = calPoint;
    }

    public Integer getAdcCount()
    {
        return adcCount;
    }

    public void setAdcCount( Integer adcCount )
    {
        this.adcCount = adcCount;
    }

    public Double getValue()
    {
        return value;
    }

    public void setValue( Double value )
    {
        this.value = value;
    }

    
    public Integer getAdcCountEdit()
    {
        return adcCountEdit;
    }

    public void setAdcCountEdit( Integer adcCountEdit )
    {
        this.adcCountEdit = adcCountEdit;
    }

    public Double getValueEdit()
    {
        return valueEdit;
    }

    public void setValueEdit( Double valueEdit )
    {
        this.valueEdit = valueEdit;
    }

    @Override
    public int hashCode()
    {
        // Folds in each field with multiplier 19, using 0 for null, so two elements that equals
        // treats as equal get the same hash. For example, an element with every field null hashes
        // to 5 times 19 to the sixth power, which is 235229405.
        int hash = 5;
        hash = 19 * hash + ( this.calTableNmbr != null ?
                             this.calTableNmbr.hashCode() :
                             0 );
        hash = 19 * hash + ( this.calPoint != null ?
                             this.calPoint.hashCode() :
                             0 );
        hash = 19 * hash + ( this.adcCount != null ?
                             this.adcCount.hashCode() :
                             0 );
        hash = 19 * hash + ( this.value != null ?
                             this.value.hashCode() :
                             0 );
        hash = 19 * hash + ( this.adcCountEdit != null ?
                             this.adcCountEdit.hashCode() :
                             0 );
        hash = 19 * hash + ( this.valueEdit != null ?
                             this.valueEdit.hashCode() :
                             0 );
        return hash;
    }

    @Override
    public boolean equals( Object obj )
    {
        if( obj == null )
            return false;
        
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // element.
        if( getClass() != obj.getClass() )
            return false;
        
        final CalTableEditingElement ele = (CalTableEditingElement) obj;
        
        // Each field passes when both references are the same (including both null), or when
        // equals holds on a non-null value. Double.equals treats two NaN values as equal and
        // treats 0.0 and -0.0 as different.
        if( ( this.calTableNmbr != ele.calTableNmbr ) &&
            ( this.calTableNmbr == null || !this.calTableNmbr.equals( ele.calTableNmbr ) ) )
            return false;

        if( ( this.calPoint != ele.calPoint ) &&
            ( this.calPoint == null || !this.calPoint.equals( ele.calPoint ) ) )
            return false;

        if( ( this.adcCount != ele.adcCount ) &&
            ( this.adcCount == null || !this.adcCount.equals( ele.adcCount ) ) )
            return false;

        if( ( this.value != ele.value ) &&
            ( this.value == null || !this.value.equals( ele.value ) ) )
            return false;

        if( ( this.adcCountEdit != ele.adcCountEdit ) &&
            ( this.adcCountEdit == null || !this.adcCountEdit.equals( ele.adcCountEdit ) ) )
            return false;

        if( ( this.valueEdit != ele.valueEdit ) &&
            ( this.valueEdit == null || !this.valueEdit.equals( ele.valueEdit ) ) )
            return false;
        
        return true;
    }

    @Override
    public String toString()
    {
        return "CalTableEditingElement{" +
               "calTableNmbr=" + calTableNmbr +
               ", calPoint=" + calPoint +
               ", adcCount=" + adcCount +
               ", value=" + value +
               ", adcCountEdit=" + adcCountEdit +
               ", valueEdit=" + valueEdit +
               '}';
    }

    @Override
    public int compareTo( CalTableEditingElement other )
    {
        // Orders by point number only, so two elements for the same point compare as 0 even if
        // their values differ. calPoint must be non-null on both sides, or this throws
        // NullPointerException.
        return calPoint.compareTo( other.calPoint );
    }



}
