/*
 * Holds the function-key, power-off and LED settings as five enum fields, each starting at the
 * disabled or automatic value set by its field initializer. The no-arg constructor keeps those
 * defaults. The full constructor, the copy constructor and every setter overwrite the fields
 * without null checks, so any field can end up null. equals, hashCode and toString cover the same
 * five fields in the same order.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;

public class SCMdlFeaturesConfig {

    //----------------------------------------------------------------
    // Attributes
    //----------------------------------------------------------------
    private FKeyDefEnum fKeyDefEnum1 = FKeyDefEnum.FUNC_KEY_DISABLED;
    private FKeyDefEnum fKeyDefEnum2 = FKeyDefEnum.FUNC_KEY_DISABLED;
    private SysPowerOffModeEnum sysPowerOffModeEnum = SysPowerOffModeEnum.DISABLED;
    private LedSleepModeEnum ledSleepModeEnum = LedSleepModeEnum.DISABLED;
    private LedIntensityEnum ledIntensityEnum = LedIntensityEnum.AUTO;

    //----------------------------------------------------------------
    // Constructor(s)
    //----------------------------------------------------------------
    public SCMdlFeaturesConfig() {
    }

    //----------------------------------------------------------------
    public SCMdlFeaturesConfig(FKeyDefEnum fKeyDefEnum1, FKeyDefEnum fKeyDefEnum2, SysPowerOffModeEnum sysPowerOffModeEnum, LedSleepModeEnum ledSleepModeEnum, LedIntensityEnum ledIntensityEnum) {
        // Each argument replaces the initializer default outright, so passing null stores null
        // instead of falling back to the disabled or automatic value.
        this.fKeyDefEnum1 = fKeyDefEnum1;
        this.fKeyDefEnum2 = fKeyDefEnum2;
        this.sysPowerOffModeEnum = sysPowerOffModeEnum;
        this.ledSleepModeEnum = ledSleepModeEnum;
        this.ledIntensityEnum = ledIntensityEnum;
    }

    //----------------------------------------------------------------
    public SCMdlFeaturesConfig(SCMdlFeaturesConfig copy) {
        // Copying references is enough because each enum constant is a single shared instance; a
        // null copy argument throws NullPointerException.
        this.fKeyDefEnum1 = copy.fKeyDefEnum1;
        this.fKeyDefEnum2 = copy.fKeyDefEnum2;
        this.sysPowerOffModeEnum = copy.sysPowerOffModeEnum;
        this.ledSleepModeEnum = copy.ledSleepModeEnum;
        this.ledIntensityEnum = copy.ledIntensityEnum;
    }

    //----------------------------------------------------------------
    public FKeyDefEnum getfKeyDefEnum1() {
        return fKeyDefEnum1;
    }

    //----------------------------------------------------------------
    public void setfKeyDefEnum1(FKeyDefEnum fKeyDefEnum1) {
        this.fKeyDefEnum1 = fKeyDefEnum1;
    }

    //----------------------------------------------------------------
    public FKeyDefEnum getfKeyDefEnum2() {
        return fKeyDefEnum2;
    }

    //----------------------------------------------------------------
    public void setfKeyDefEnum2(FKeyDefEnum fKeyDefEnum2) {
        this.fKeyDefEnum2 = fKeyDefEnum2;
    }

    //----------------------------------------------------------------
    public SysPowerOffModeEnum getSysPowerOffModeEnum() {
        return sysPowerOffModeEnum;
    }

    //----------------------------------------------------------------
    public void setSysPowerOffModeEnum(SysPowerOffModeEnum sysPowerOffModeEnum) {
        this.sysPowerOffModeEnum = sysPowerOffModeEnum;
    }

    //----------------------------------------------------------------
    public LedSleepModeEnum getLedSleepModeEnum() {
        return ledSleepModeEnum;
    }

    //----------------------------------------------------------------
    public void setLedSleepModeEnum(LedSleepModeEnum ledSleepModeEnum) {
        this.ledSleepModeEnum = ledSleepModeEnum;
    }

    //----------------------------------------------------------------
    public LedIntensityEnum getLedIntensityEnum() {
        return ledIntensityEnum;
    }

    //----------------------------------------------------------------
    public void setLedIntensityEnum(LedIntensityEnum ledIntensityEnum) {
        this.ledIntensityEnum = ledIntensityEnum;
    }

    //----------------------------------------------------------------
    @Override
    public int hashCode() {
        int hash = 7;
        // Enum.hashCode is the identity hash of the constant, so this value is stable only within
        // one JVM run and should not be stored or sent elsewhere; null fields contribute 0.
        hash = 73 * hash + (this.fKeyDefEnum1 != null ? this.fKeyDefEnum1.hashCode() : 0);
        hash = 73 * hash + (this.fKeyDefEnum2 != null ? this.fKeyDefEnum2.hashCode() : 0);
        hash = 73 * hash + (this.sysPowerOffModeEnum != null ? this.sysPowerOffModeEnum.hashCode() : 0);
        hash = 73 * hash + (this.ledSleepModeEnum != null ? this.ledSleepModeEnum.hashCode() : 0);
        hash = 73 * hash + (this.ledIntensityEnum != null ? this.ledIntensityEnum.hashCode() : 0);
        return hash;
    }

    //----------------------------------------------------------------
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        final SCMdlFeaturesConfig other = (SCMdlFeaturesConfig) obj;
        // Enum fields are compared with != because each constant is a single instance. The same
        // test treats two null fields as equal and a null against a constant as different.
        if (this.fKeyDefEnum1 != other.fKeyDefEnum1) {
            return false;
        }
        if (this.fKeyDefEnum2 != other.fKeyDefEnum2) {
            return false;
        }
        if (this.sysPowerOffModeEnum != other.sysPowerOffModeEnum) {
            return false;
        }
        if (this.ledSleepModeEnum != other.ledSleepModeEnum) {
            return false;
        }
        if (this.ledIntensityEnum != other.ledIntensityEnum) {
            return false;
        }
        return true;
    }

    //----------------------------------------------------------------
    @Override
    public String toString() {
        // Each field is printed through its own toString, and a null field prints as "null".
        return "SCMdlFeaturesConfig{" + "fKeyDefEnum1=" + fKeyDefEnum1 + ", fKeyDefEnum2=" + fKeyDefEnum2 + ", sysPowerOffModeEnum=" + sysPowerOffModeEnum + ", ledSleepModeEnum=" + ledSleepModeEnum + ", ledIntensityEnum=" + ledIntensityEnum + '}';
    }
}
