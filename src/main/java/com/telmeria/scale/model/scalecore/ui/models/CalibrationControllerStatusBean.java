package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.CalErrorEnum;
import com.telmeria.scale.model.scalecore.data.CalStatusEnum;

import java.io.Serializable;

/**
 * Bindable calibration status of the sensor being calibrated: the live ADC count and value, the
 * device's calibration status and error, and the calibration number. The status and error are
 * kept as text, because beansbinding has no converter from an enum to the text of a field.
 */
public class CalibrationControllerStatusBean extends AbstractPropertyChangeBean implements Serializable {

    // PROPERTIES
    public static final String PROP_ADCVALUE = "adcValue";
    public static final String PROP_VALUE = "value";
    public static final String PROP_CALSTATUS = "calstatus";
    public static final String PROP_CALERROR = "calerror";
    public static final String PROP_CALNUMBER = "calnumber";

    // FIELDS
    private int adcValue;
    private double value;
    /**
     * Null until the first setCalstatus. Binding targets then see null as the old value.
     */
    private String calstatus;
    private String calerror;
    private String calnumber;

    public int getAdcValue() {
        return adcValue;
    }

    public void setAdcValue(int adcValue) {
        int oldAdcValue = this.adcValue;
        this.adcValue = adcValue;
        EDTPropertyChange(PROP_ADCVALUE, oldAdcValue, this.adcValue);
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        double oldValue = this.value;
        this.value = value;
        // Boxed explicitly because the change event carries objects.
        EDTPropertyChange(PROP_VALUE, Double.valueOf(oldValue), Double.valueOf(this.value));
    }

    /**
     * @return the name of the last calibration status code
     */
    public String getCalstatus() {
        return calstatus;
    }

    public void setCalstatus(CalStatusEnum calstatus) {
        String oldCalstatus = this.calstatus;
        // A null status throws NullPointerException before any field changes. Stored is the
        // constant's toString() text.
        this.calstatus = calstatus.toString();
        EDTPropertyChange(PROP_CALSTATUS, oldCalstatus, this.calstatus);
    }

    /**
     * @return the name of the last calibration error code
     */
    public String getCalerror() {
        return calerror;
    }

    public void setCalerror(CalErrorEnum calerror) {
        String oldCalerror = this.calerror;
        // Same as setCalstatus: a null error throws before the field changes.
        this.calerror = calerror.toString();
        EDTPropertyChange(PROP_CALERROR, oldCalerror, this.calerror);
    }

    public String getCalnumber() {
        return calnumber;
    }

    /**
     * Stored as given, so null is accepted here, unlike the status and error setters.
     */
    public void setCalnumber(String calnumber) {
        String oldCalnumber = this.calnumber;
        this.calnumber = calnumber;
        EDTPropertyChange(PROP_CALNUMBER, oldCalnumber, this.calnumber);
    }
}
