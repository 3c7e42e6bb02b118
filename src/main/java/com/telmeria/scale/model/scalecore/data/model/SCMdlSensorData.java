/*
 * Holds one sensor reading: sensorID, a SensorValueTypeEnum, a numeric value with its text form, a
 * unit, litSegments, four Anc objects and a SysUsrErrCodeEnum, each with a getter and setter. The
 * no-argument constructor fills in non-null defaults, while the full and copy constructors store
 * whatever they are given, nulls included. Only the setters for type, unit and anc1 to anc4 pass
 * their value to ArgsValidation.checkforNull. equals and hashCode cover all eleven fields, whereas
 * compareTo orders by sensorID alone, so two readings for the same sensor with different values
 * compare as 0 yet are not equal.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.Anc1BF;
import com.telmeria.scale.model.scalecore.data.Anc2BF;
import com.telmeria.scale.model.scalecore.data.Anc3BF;
import com.telmeria.scale.model.scalecore.data.Anc4BF;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.SysUsrErrCodeEnum;
import com.telmeria.util.ArgsValidation;

public class SCMdlSensorData implements Comparable<SCMdlSensorData> {

    private int sensorID;
    private SensorValueTypeEnum type;
    private String dataString;
    private double data;
     private SensorUnitEnum unit;
    private int litSegments;
    private Anc1BF anc1;
    private Anc2BF anc2;
    private Anc3BF anc3;
    private Anc4BF anc4;
    /**
     * Not set by the no-argument constructor, so it stays null until the full constructor or
     * setSysErrorCode supplies a value; equals, hashCode and toString all cope with that null.
     */
    private SysUsrErrCodeEnum sysErrorCode;

    /**
     * Defaults are an empty dataString, GROSS, LB and each Anc object built from 0; sensorID, data
     * and litSegments keep Java's zero defaults and sysErrorCode stays null.
     */
    public SCMdlSensorData() {
        dataString = "";
        type = SensorValueTypeEnum.GROSS;
        unit = SensorUnitEnum.LB;
        anc1 = new Anc1BF(0);
        anc2 = new Anc2BF(0);
        anc3 = new Anc3BF(0);
        anc4 = new Anc4BF(0);
    }



    /**
     * Stores every argument as given with no null checks, so an instance built here can hold nulls
     * in fields whose setters pass the value to ArgsValidation.checkforNull.
     */
    public SCMdlSensorData(int sensorID, SensorValueTypeEnum type, String dataString, double data, SensorUnitEnum unit, int litSegments, Anc1BF anc1, Anc2BF anc2, Anc3BF anc3, Anc4BF anc4, SysUsrErrCodeEnum sysErrorCode) {
        this.sensorID = sensorID;
        this.type = type;
        this.dataString = dataString;
        this.data = data;
        this.unit = unit;
        this.litSegments = litSegments;
        this.anc1 = anc1;
        this.anc2 = anc2;
        this.anc3 = anc3;
        this.anc4 = anc4;
        this.sysErrorCode = sysErrorCode;
    }



    /**
     * Shallow copy: the anc1 to anc4 objects and the error code are the same references as in the
     * source; none of them can be changed in place.
     */
    public SCMdlSensorData(SCMdlSensorData that) {
        // A null source fails with NullPointerException as soon as its fields are read.
        this(that.sensorID,  that.type,  that.dataString,  that.data,  that.unit, that.litSegments,  that.anc1,  that.anc2,  that.anc3, that.anc4,  that.sysErrorCode);

    }

    public Anc1BF getAnc1() {
        return anc1;
    }

    public void setAnc1(Anc1BF anc1) {
        ArgsValidation.checkforNull(anc1);
        this.anc1 = anc1;
    }

    public Anc2BF getAnc2() {
        return anc2;
    }

    public void setAnc2(Anc2BF anc2) {
        ArgsValidation.checkforNull(anc2);
        this.anc2 = anc2;
    }

    public Anc3BF getAnc3() {
        return anc3;
    }

    public void setAnc3(Anc3BF anc3) {
        ArgsValidation.checkforNull(anc3);
        this.anc3 = anc3;
    }

    public Anc4BF getAnc4() {
        return anc4;
    }

    public void setAnc4(Anc4BF anc4) {
        ArgsValidation.checkforNull(anc4);
        this.anc4 = anc4;
    }

    public String getDataString() {
        return dataString;
    }

    /**
     * Accepts null, which equals and hashCode treat as a value distinct from the empty string.
     */
    public void setDataString(String dataString) {
        this.dataString = dataString;
    }

    public double getData() {
        return data;
    }

    public void setData(double data) {
        this.data = data;
    }



    public int getLitSegments() {
        return litSegments;
    }

    public void setLitSegments(int litSegments) {
        this.litSegments = litSegments;
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }





    public SysUsrErrCodeEnum getSysErrorCode() {
        return sysErrorCode;
    }

    /**
     * Accepts null, the same state the no-argument constructor leaves.
     */
    public void setSysErrorCode(SysUsrErrCodeEnum sysErrorCode) {
        this.sysErrorCode = sysErrorCode;
    }

    public SensorValueTypeEnum getType() {
        return type;
    }

    public void setType(SensorValueTypeEnum type) {
        ArgsValidation.checkforNull(type);
        this.type = type;
    }

    public SensorUnitEnum getUnit() {
        return unit;
    }

    public void setUnit(SensorUnitEnum unit) {
        ArgsValidation.checkforNull(unit);
        this.unit = unit;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlSensorData other = (SCMdlSensorData) obj;
        if (this.sensorID != other.sensorID) {
            return false;
        }
        // Enum constants are singletons, so identity comparison is enough and also treats two
        // nulls as equal.
        if (this.type != other.type) {
            return false;
        }
        if ((this.dataString == null) ? (other.dataString != null) : !this.dataString.equals(other.dataString)) {
            return false;
        }
        // Comparing raw bit patterns makes NaN equal to NaN and 0.0 unequal to -0.0, matching the
        // folding that hashCode applies to the same field.
        if (Double.doubleToLongBits(this.data) != Double.doubleToLongBits(other.data)) {
            return false;
        }
         if (this.unit != other.unit) {
            return false;
        }
        if (this.litSegments != other.litSegments) {
            return false;
        }
        // Identical references, including two nulls, pass at once; otherwise a null on this side
        // fails and a non-null one defers to its own equals.
        if (this.anc1 != other.anc1 && (this.anc1 == null || !this.anc1.equals(other.anc1))) {
            return false;
        }
        if (this.anc2 != other.anc2 && (this.anc2 == null || !this.anc2.equals(other.anc2))) {
            return false;
        }
        if (this.anc3 != other.anc3 && (this.anc3 == null || !this.anc3.equals(other.anc3))) {
            return false;
        }
        if (this.anc4 != other.anc4 && (this.anc4 == null || !this.anc4.equals(other.anc4))) {
            return false;
        }
        if (this.sysErrorCode != other.sysErrorCode) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same eleven fields as equals in the same order, multiplying by 17 before each
        // addition, so equal objects hash alike; with sensorID 4 the first step gives 17*5+4 = 89.
        int hash = 5;
        hash = 17 * hash + this.sensorID;
        hash = 17 * hash + (this.type != null ? this.type.hashCode() : 0);
        hash = 17 * hash + (this.dataString != null ? this.dataString.hashCode() : 0);
        // XORs the high and low 32 bits of the double's bit pattern and truncates to int; for 0.0
        // every bit is zero, so this term adds nothing.
        hash = 17 * hash + (int) (Double.doubleToLongBits(this.data) ^ (Double.doubleToLongBits(this.data) >>> 32));
        hash = 17 * hash + (this.unit != null ? this.unit.hashCode() : 0);
        hash = 17 * hash + this.litSegments;
        hash = 17 * hash + (this.anc1 != null ? this.anc1.hashCode() : 0);
        hash = 17 * hash + (this.anc2 != null ? this.anc2.hashCode() : 0);
        hash = 17 * hash + (this.anc3 != null ? this.anc3.hashCode() : 0);
        hash = 17 * hash + (this.anc4 != null ? this.anc4.hashCode() : 0);
        hash = 17 * hash + (this.sysErrorCode != null ? this.sysErrorCode.hashCode() : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "SCMdlSensorData{" + "sensorID=" + sensorID + ", type=" + type + ", dataString=" + dataString + ", data=" + data + ", unit=" + unit + ", litSegments=" + litSegments + ", anc1=" + anc1 + ", anc2=" + anc2 + ", anc3=" + anc3 + ", anc4=" + anc4 + ", sysErrorCode=" + sysErrorCode + '}';
    }



    @Override
    public int compareTo(SCMdlSensorData that) {
        // Orders by sensorID only: IDs 3 and 7 give a negative result, and equal IDs give 0
        // whatever the other fields hold. A null argument throws NullPointerException when
        // that.sensorID is read.
        Integer thisSensorID = new Integer(this.sensorID);
        Integer thatSensorID = new Integer(that.sensorID);
        return thisSensorID.compareTo(thatSensorID);
    }


}
