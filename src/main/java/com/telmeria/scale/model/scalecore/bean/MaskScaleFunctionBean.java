/*
 * Holds seven boolean flags for scale functions (zero, zero return, tare, tare clear, net/gross,
 * total, total clear) as bound properties. Every setter reports through one shared
 * PropertyChangeSupport, so listeners hear each flag that actually changes. The constructors
 * assign the fields directly and fire nothing. setMaskScaleFunctionBean copies another bean's
 * flags, and And intersects them; both work through the setters. Equality and hashing cover only
 * the seven flags.
 */
package com.telmeria.scale.model.scalecore.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class MaskScaleFunctionBean {

    /**
     * Created with this bean as the event source; every setter, setMaskScaleFunctionBean and And
     * fire through it, and it keeps the listener list for add/removePropertyChangeListener.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnZero;

    /**
     * These PROP_ constants are the property names passed to firePropertyChange, so listeners can
     * match an event's getPropertyName against them.
     */
    public static final String PROP_FNCTNZERO = "fnctnZero";

    public boolean isFnctnZero() {
        return fnctnZero;
    }

    public void setFnctnZero(boolean fnctnZero) {

        // The old value is read before the assignment so the event carries both values;
        // PropertyChangeSupport fires nothing when old and new are equal, so setting the same
        // value notifies no one. The other six setters follow the same pattern.
        boolean oldFnctnZero = this.fnctnZero;
        this.fnctnZero = fnctnZero;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNZERO, oldFnctnZero, fnctnZero);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnZeroReturn;

    public static final String PROP_FNCTNZERORETURN = "fnctnZeroReturn";

    public boolean isFnctnZeroReturn() {
        return fnctnZeroReturn;
    }

    public void setFnctnZeroReturn(boolean fnctnZeroReturn) {

        boolean oldFnctnZeroReturn = this.fnctnZeroReturn;
        this.fnctnZeroReturn = fnctnZeroReturn;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNZERORETURN, oldFnctnZeroReturn, fnctnZeroReturn);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnTare;

    public static final String PROP_FNCTNTARE = "fnctnTare";

    public boolean isFnctnTare() {
        return fnctnTare;
    }

    public void setFnctnTare(boolean fnctnTare) {

        boolean oldFnctnTare = this.fnctnTare;
        this.fnctnTare = fnctnTare;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNTARE, oldFnctnTare, fnctnTare);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnTareClear;

    public static final String PROP_FNCTNTARECLEAR = "fnctnTareClear";

    public boolean isFnctnTareClear() {
        return fnctnTareClear;
    }

    public void setFnctnTareClear(boolean fnctnTareClear) {

        boolean oldFnctnTareClear = this.fnctnTareClear;
        this.fnctnTareClear = fnctnTareClear;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNTARECLEAR, oldFnctnTareClear, fnctnTareClear);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnNetGross;

    public static final String PROP_FNCTNNETGROSS = "fnctnNetGross";

    public boolean isFnctnNetGross() {
        return fnctnNetGross;
    }

    public void setFnctnNetGross(boolean fnctnNetGross) {

        boolean oldFnctnNetGross = this.fnctnNetGross;
        this.fnctnNetGross = fnctnNetGross;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNNETGROSS, oldFnctnNetGross, fnctnNetGross);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnTotal;

    public static final String PROP_FNCTNTOTAL = "fnctnTotal";

    public boolean isFnctnTotal() {
        return fnctnTotal;
    }

    public void setFnctnTotal(boolean fnctnTotal) {

        boolean oldFnctnTotal = this.fnctnTotal;
        this.fnctnTotal = fnctnTotal;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNTOTAL, oldFnctnTotal, fnctnTotal);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Primitive Property">
    private boolean fnctnTotalClear;

    public static final String PROP_FNCTNTOTALCLEAR = "fnctnTotalClear";

    public boolean isFnctnTotalClear() {
        return fnctnTotalClear;
    }

    public void setFnctnTotalClear(boolean fnctnTotalClear) {

        boolean oldFnctnTotalClear = this.fnctnTotalClear;
        this.fnctnTotalClear = fnctnTotalClear;
        propertyChangeSupport.firePropertyChange(PROP_FNCTNTOTALCLEAR, oldFnctnTotalClear, fnctnTotalClear);
    }
    // </editor-fold>

    public MaskScaleFunctionBean() {
    }

    /**
     * Sets every function flag to the same value.
     *
     * @param allValue the value for all flags
     */
    public MaskScaleFunctionBean(boolean allValue) {
        
        // Fields are set directly rather than through setters, so no events fire; no listener
        // could be registered before the constructor returns anyway.
        this.fnctnZero = allValue;
        this.fnctnZeroReturn = allValue;
        this.fnctnTare = allValue;
        this.fnctnTareClear = allValue;
        this.fnctnNetGross = allValue;
        this.fnctnTotal = allValue;
        this.fnctnTotalClear = allValue;
    }

    /**
     * 
     * @param fnctnZero
     * @param fnctnZeroReturn
     * @param fnctnTare
     * @param fnctnTareClear
     * @param fnctnNetGross
     * @param fnctnTotal
     * @param fnctnTotalClear
     */
    public MaskScaleFunctionBean(boolean fnctnZero, boolean fnctnZeroReturn, boolean fnctnTare, boolean fnctnTareClear, boolean fnctnNetGross, boolean fnctnTotal, boolean fnctnTotalClear) {
        
        // Arguments follow the same flag order used by the setters, equals, hashCode and toString.
        this.fnctnZero = fnctnZero;
        this.fnctnZeroReturn = fnctnZeroReturn;
        this.fnctnTare = fnctnTare;
        this.fnctnTareClear = fnctnTareClear;
        this.fnctnNetGross = fnctnNetGross;
        this.fnctnTotal = fnctnTotal;
        this.fnctnTotalClear = fnctnTotalClear;
    }

    public MaskScaleFunctionBean(MaskScaleFunctionBean aScaleFunctionBean) {

        // Copies only the flags: the new bean gets its own PropertyChangeSupport with no
        // listeners, and a null argument throws NullPointerException on the first field read.
        this.fnctnZero = aScaleFunctionBean.fnctnZero;
        this.fnctnZeroReturn = aScaleFunctionBean.fnctnZeroReturn;
        this.fnctnTare = aScaleFunctionBean.fnctnTare;
        this.fnctnTareClear = aScaleFunctionBean.fnctnTareClear;
        this.fnctnNetGross = aScaleFunctionBean.fnctnNetGross;
        this.fnctnTotal = aScaleFunctionBean.fnctnTotal;
        this.fnctnTotalClear = aScaleFunctionBean.fnctnTotalClear;
    }

    public void setMaskScaleFunctionBean(MaskScaleFunctionBean aScaleFunctionBean) {
        
        // The setters are used so listeners on this bean hear one event for each flag that
        // differs, in field order; if only fnctnTare differs, exactly one event fires. The source
        // bean is only read.
        this.setFnctnZero(aScaleFunctionBean.fnctnZero);
        this.setFnctnZeroReturn(aScaleFunctionBean.fnctnZeroReturn);
        this.setFnctnTare(aScaleFunctionBean.fnctnTare);
        this.setFnctnTareClear(aScaleFunctionBean.fnctnTareClear);
        this.setFnctnNetGross(aScaleFunctionBean.fnctnNetGross);
        this.setFnctnTotal(aScaleFunctionBean.fnctnTotal);
        this.setFnctnTotalClear(aScaleFunctionBean.fnctnTotalClear);
    }

    public MaskScaleFunctionBean And(MaskScaleFunctionBean aScaleFunctionBean) {

        // Changes this bean in place rather than making a new one, and returns this for chaining.
        // A flag stays true only when true in both beans. For example, with this zero=true,
        // tare=true and the argument zero=true, tare=false, zero stays true and fires nothing,
        // while tare becomes false and fires one event. Since AND can only turn flags off, events
        // here always go from true to false.
        this.setFnctnZero(this.fnctnZero && aScaleFunctionBean.fnctnZero);
        this.setFnctnZeroReturn(this.fnctnZeroReturn && aScaleFunctionBean.fnctnZeroReturn);
        this.setFnctnTare(this.fnctnTare && aScaleFunctionBean.fnctnTare);
        this.setFnctnTareClear(this.fnctnTareClear && aScaleFunctionBean.fnctnTareClear);
        this.setFnctnNetGross(this.fnctnNetGross && aScaleFunctionBean.fnctnNetGross);
        this.setFnctnTotal(this.fnctnTotal && aScaleFunctionBean.fnctnTotal);
        this.setFnctnTotalClear(this.fnctnTotalClear && aScaleFunctionBean.fnctnTotalClear);

        return this;
    }

    /**
     * Adds a property change listener.
     * @param listener
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Listeners added here receive events for all seven properties; use the PROP_ names to
        // tell them apart.
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public boolean equals(Object object) {
        // equality for obj
        if (object == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals a plain bean;
        // listeners play no part in equality.
        if (getClass() != object.getClass()) {
            return false;
        }
        final MaskScaleFunctionBean other = (MaskScaleFunctionBean) object;

        // equality for all primitives
        if (this.fnctnZero != other.fnctnZero) {
            return false;
        }
        if (this.fnctnZeroReturn != other.fnctnZeroReturn) {
            return false;
        }
        if (this.fnctnTare != other.fnctnTare) {
            return false;
        }
        if (this.fnctnTareClear != other.fnctnTareClear) {
            return false;
        }
        if (this.fnctnNetGross != other.fnctnNetGross) {
            return false;
        }
        if (this.fnctnTotal != other.fnctnTotal) {
            return false;
        }
        if (this.fnctnTotalClear != other.fnctnTotalClear) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int otherHashCodes = 3;

        // Starts at 3 and for each flag multiplies by 47 and adds 1 or 0. With fnctnZero true the
        // first step gives 3*47+1 = 142; later steps overflow int and wrap, which still gives
        // equal beans equal hashes because both depend only on the same seven flags.
        otherHashCodes = 47 * otherHashCodes + (this.fnctnZero ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnZeroReturn ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnTare ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnTareClear ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnNetGross ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnTotal ? 1 : 0);
        otherHashCodes = 47 * otherHashCodes + (this.fnctnTotalClear ? 1 : 0);

        return otherHashCodes;
    }

    @Override
    public String toString() {
        // Fields are joined with no separator between them, giving text such as
        // "MaskScaleFunctionBean{fnctnZero=truefnctnZeroReturn=false...}".
        return "MaskScaleFunctionBean{"
                + "fnctnZero=" + fnctnZero
                + "fnctnZeroReturn=" + fnctnZeroReturn
                + "fnctnTare=" + fnctnTare
                + "fnctnTareClear=" + fnctnTareClear
                + "fnctnNetGross=" + fnctnNetGross
                + "fnctnTotal=" + fnctnTotal
                + "fnctnTotalClear=" + fnctnTotalClear
                + '}';
    }
}
