/*
 * Holds seven independent on/off flags, one per scale unit, and reports each change to registered
 * listeners through java.beans property change events. Every setter stores the new value and then
 * fires an event named by the matching PROP_ constant. The bulk operations setMaskScaleUnitsBean
 * and And go through those setters, so listeners hear about them, while the constructors write the
 * fields directly and notify no one. equals and hashCode look only at the seven flags, never at
 * the listener list.
 */
package com.telmeria.scale.model.scalecore.bean;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * JavaBean's style class - easy access to is mask flags of scale units.
 *
 */
public class MaskScaleUnitsBean {

    /**
     * Each instance builds its own support object, bound to itself as the event source, so
     * listeners belong to one bean and the copy constructor does not carry them over.
     */
    private final PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

    // POUND
    private boolean unitPound;

    /**
     * These names are passed to firePropertyChange, so a listener can compare
     * PropertyChangeEvent.getPropertyName() against these constants to tell which unit changed.
     */
    public static final String PROP_UNITPOUND = "unitPound";

    // KILOGRAM
    private boolean unitKilogram;

    public static final String PROP_UNITKILOGRAM = "unitKilogram";

    // TON
    private boolean unitTon;

    public static final String PROP_UNITTON = "unitTon";

    // METRIC TON
    private boolean unitMetricTon;

    public static final String PROP_UNITMETRICTON = "unitMetricTon";

    // OUNCE
    private boolean unitOunce;

    public static final String PROP_UNITOUNCE = "unitOunce";

    // GRAM
    private boolean unitGram;

    public static final String PROP_UNITGRAM = "unitGram";

    // KNWT
    private boolean unitKnwt;

    public static final String PROP_UNITKNWT = "unitKnwt";


    /**
     * Leaves every flag at the Java default of false.
     */
    public MaskScaleUnitsBean() {
    }

    /**
     * Sets all seven flags to the same value; for example, new MaskScaleUnitsBean(true) enables
     * every unit.
     */
    public MaskScaleUnitsBean(boolean state) {
        this.unitPound      = state;
        this.unitKilogram   = state;
        this.unitTon        = state;
        this.unitMetricTon  = state;
        this.unitOunce      = state;
        this.unitGram       = state;
        this.unitKnwt       = state;
    }

    /**
     * Parameters follow the order pound, kilogram, ton, metric ton, ounce, gram, knwt, and
     * swapping two of these same-typed booleans still compiles.
     */
    public MaskScaleUnitsBean(boolean unitPound, boolean unitKilogram, boolean unitTon, boolean unitMetricTon, boolean unitOunce, boolean unitGram, boolean unitKnwt) {
        this.unitPound      = unitPound;
        this.unitKilogram   = unitKilogram;
        this.unitTon        = unitTon;
        this.unitMetricTon  = unitMetricTon;
        this.unitOunce      = unitOunce;
        this.unitGram       = unitGram;
        this.unitKnwt       = unitKnwt;
    }

    /**
     * Copies the seven flags by direct field access, so a null argument throws
     * NullPointerException, no event fires and the source's listeners are not copied.
     */
    public MaskScaleUnitsBean(MaskScaleUnitsBean bean) {
        this.unitPound      = bean.unitPound;
        this.unitKilogram   = bean.unitKilogram;
        this.unitTon        = bean.unitTon;
        this.unitMetricTon  = bean.unitMetricTon;
        this.unitOunce      = bean.unitOunce;
        this.unitGram       = bean.unitGram;
        this.unitKnwt       = bean.unitKnwt;
    }

    /**
     * Goes through the setters in the fixed order pound to knwt, so listeners get one event per
     * flag whose value actually changes; PropertyChangeSupport drops events whose old and new
     * values are equal. A listener may see the bean partway through the copy.
     */
    public void setMaskScaleUnitsBean(MaskScaleUnitsBean bean) {
        setUnitPound(bean.unitPound);
        setUnitKilogram(bean.unitKilogram);
        setUnitTon(bean.unitTon);
        setUnitMetricTon(bean.unitMetricTon);
        setUnitOunce(bean.unitOunce);
        setUnitGram(bean.unitGram);
        setUnitKnwt(bean.unitKnwt);
    }

    /**
     * Replaces each flag with its AND against the argument, changing this bean in place and
     * returning it so calls can be chained. Only flags going from true to false fire events.
     * Example: this has pound and gram true and the argument has only gram true, so gram stays,
     * pound clears and one pound event fires.
     */
    public MaskScaleUnitsBean And(MaskScaleUnitsBean bean) {
        setUnitPound(this.unitPound && bean.unitPound);
        setUnitKilogram(unitKilogram && bean.unitKilogram);
        setUnitTon(unitTon && bean.unitTon);
        setUnitMetricTon(unitMetricTon && bean.unitMetricTon);
        setUnitOunce(unitOunce && bean.unitOunce);
        setUnitGram(unitGram && bean.unitGram);
        setUnitKnwt(unitKnwt && bean.unitKnwt);
        return this;
    }

    public boolean isUnitKnwt() {
        return unitKnwt;
    }

    /**
     * Every setter below follows the same order: keep the old value, store the new one, then fire.
     * Because the store comes before the fire, a listener that reads the getter sees the new
     * value.
     */
    public void setUnitKnwt(boolean unitKnwt) {
        boolean oldUnitKnwt = this.unitKnwt;
        this.unitKnwt = unitKnwt;
        propertyChangeSupport.firePropertyChange(PROP_UNITKNWT, oldUnitKnwt, unitKnwt);
    }

    public boolean isUnitGram() {
        return unitGram;
    }

    public void setUnitGram(boolean unitGram) {
        boolean oldUnitGram = this.unitGram;
        this.unitGram = unitGram;
        propertyChangeSupport.firePropertyChange(PROP_UNITGRAM, oldUnitGram, unitGram);
    }

    public boolean isUnitOunce() {
        return unitOunce;
    }

    public void setUnitOunce(boolean unitOunce) {
        boolean oldUnitOunce = this.unitOunce;
        this.unitOunce = unitOunce;
        propertyChangeSupport.firePropertyChange(PROP_UNITOUNCE, oldUnitOunce, unitOunce);
    }

    public boolean isUnitMetricTon() {
        return unitMetricTon;
    }

    public void setUnitMetricTon(boolean unitMetricTon) {
        boolean oldUnitMetricTon = this.unitMetricTon;
        this.unitMetricTon = unitMetricTon;
        propertyChangeSupport.firePropertyChange(PROP_UNITMETRICTON, oldUnitMetricTon, unitMetricTon);
    }

    public boolean isUnitTon() {
        return unitTon;
    }

    public void setUnitTon(boolean unitTon) {
        boolean oldUnitTon = this.unitTon;
        this.unitTon = unitTon;
        propertyChangeSupport.firePropertyChange(PROP_UNITTON, oldUnitTon, unitTon);
    }

    public boolean isUnitKilogram() {
        return unitKilogram;
    }

    public void setUnitKilogram(boolean unitKilogram) {
        boolean oldUnitKilogram = this.unitKilogram;
        this.unitKilogram = unitKilogram;
        propertyChangeSupport.firePropertyChange(PROP_UNITKILOGRAM, oldUnitKilogram, unitKilogram);
    }

    public boolean isUnitPound() {
        return unitPound;
    }

    public void setUnitPound(boolean unitPound) {
        boolean oldUnitPound = this.unitPound;
        this.unitPound = unitPound;
        propertyChangeSupport.firePropertyChange(PROP_UNITPOUND, oldUnitPound, unitPound);
    }

    /**
     * Registered listeners receive events from every setter, including the calls made inside
     * setMaskScaleUnitsBean and And.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null)
            return false;
        // Compares exact classes, so a subclass instance is never equal to a MaskScaleUnitsBean
        // even when all flags match.
        if (this.getClass() != o.getClass()) {
            return false;
        }
        final MaskScaleUnitsBean bean = (MaskScaleUnitsBean) o;
        if (this.unitPound != bean.unitPound)
            return false;
        if (this.unitKilogram != bean.unitKilogram)
            return false;
        if (this.unitTon != bean.unitTon)
            return false;
        if (this.unitMetricTon != bean.unitMetricTon)
            return false;
        if (this.unitOunce != bean.unitOunce)
            return false;
        if (this.unitGram != bean.unitGram)
            return false;
        if (this.unitKnwt != bean.unitKnwt)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags in field order as hash = 41 * hash + bit; starting from 7 with pound
        // true gives 41 * 7 + 1 = 288 before kilogram is mixed in. Later steps overflow int, which
        // only wraps and keeps the result deterministic.
        int hash = 7;
        hash = 41 * hash + (this.unitPound ? 1 : 0);
        hash = 41 * hash + (this.unitKilogram ? 1 : 0);
        hash = 41 * hash + (this.unitTon ? 1 : 0);
        hash = 41 * hash + (this.unitMetricTon ? 1 : 0);
        hash = 41 * hash + (this.unitOunce ? 1 : 0);
        hash = 41 * hash + (this.unitGram ? 1 : 0);
        hash = 41 * hash + (this.unitKnwt ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "MaskScaleUnitsBean{" + "unitPound=" + unitPound + "unitKilogram=" + unitKilogram + "unitTon="
                + unitTon + "unitMetricTon=" + unitMetricTon + "unitOunce=" + unitOunce + "unitGram=" + unitGram + "unitKnwt=" + unitKnwt + '}';
    }
}
