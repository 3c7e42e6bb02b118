/*
 * Records a device's identity: a DeviceID, a user model code and name, a numeric serial number and
 * a production serial string. The full constructor and the setters for deviceID, userModelName and
 * serialNmbrProd pass their argument to ArgsValidation.checkforNull, but serialNmbr has no check
 * and may be set to null. equals and hashCode span all five fields and tolerate nulls, and
 * toString lists the fields comma-separated in the same order.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.util.ArgsValidation;

public class SCMdlDevice {

    //---------------------------------------------------------------
    // Attributes
    //---------------------------------------------------------------
    private DeviceID deviceID;
    private int userModelCode;
    private String userModelName;
    private Long serialNmbr;
    private String serialNmbrProd;

    //---------------------------------------------------------------
    // Constructor(s)
    //---------------------------------------------------------------
    public SCMdlDevice() {
        // Defaults are a DeviceID built from 0, model code 0, empty strings and serial 0L, so
        // every reference field starts non-null.
        deviceID = new DeviceID(0);
        userModelCode = 0;
        userModelName = "";
        serialNmbr = 0L;
        serialNmbrProd = "";
    }

    //---------------------------------------------------------------
    public SCMdlDevice(DeviceID deviceID, int userModelCode,
            String userModelName, Long serialNmbr, String serialNmbrProd) {
        // serialNmbr is the one reference argument left unchecked, so a null Long is stored as
        // passed.
        ArgsValidation.checkforNull(deviceID);
        ArgsValidation.checkforNull(userModelName);
        ArgsValidation.checkforNull(serialNmbrProd);

        this.deviceID = deviceID;
        this.userModelCode = userModelCode;
        this.userModelName = userModelName;
        this.serialNmbr = serialNmbr;
        this.serialNmbrProd = serialNmbrProd;
    }

    //---------------------------------------------------------------
    public SCMdlDevice(SCMdlDevice copy) {
        // Fields are copied directly without the null checks, so the copy shares the source's
        // DeviceID, strings and Long; a null copy argument throws NullPointerException.
        this.deviceID = copy.deviceID;
        this.userModelCode = copy.userModelCode;
        this.userModelName = copy.userModelName;
        this.serialNmbr = copy.serialNmbr;
        this.serialNmbrProd = copy.serialNmbrProd;
    }

    //---------------------------------------------------------------
    public DeviceID getDeviceID() {
        return deviceID;
    }

    //---------------------------------------------------------------
    public void setDeviceID(DeviceID deviceID) {
        ArgsValidation.checkforNull(deviceID);

        this.deviceID = deviceID;
    }

    //---------------------------------------------------------------
    public Long getSerialNmbr() {
        return serialNmbr;
    }

    //---------------------------------------------------------------
    public void setSerialNmbr(Long serialNmbr) {
        this.serialNmbr = serialNmbr;
    }

    //---------------------------------------------------------------
    public String getSerialNmbrProd() {
        return serialNmbrProd;
    }

    //---------------------------------------------------------------
    public void setSerialNmbrProd(String serialNmbrProd) {
        ArgsValidation.checkforNull(serialNmbrProd);
        
        this.serialNmbrProd = serialNmbrProd;
    }

    //---------------------------------------------------------------
    public int getUserModelCode() {
        return userModelCode;
    }
    //---------------------------------------------------------------
    public void setUserModelCode(int userModelCode) {
        this.userModelCode = userModelCode;
    }

    //---------------------------------------------------------------
    public String getUserModelName() {
        return userModelName;
    }
   //---------------------------------------------------------------
    public void setUserModelName(String userModelName) {
        ArgsValidation.checkforNull(userModelName);
        
        this.userModelName = userModelName;
    }

    //---------------------------------------------------------------
    @Override
    public int hashCode() {
        int hash = 3;
        // A null field adds 0, which matches equals treating two null fields as equal; overflow
        // wraps.
        hash = 89 * hash + (this.deviceID != null ? this.deviceID.hashCode() : 0);
        hash = 89 * hash + this.userModelCode;
        hash = 89 * hash + (this.userModelName != null ? this.userModelName.hashCode() : 0);
        hash = 89 * hash + (this.serialNmbr != null ? this.serialNmbr.hashCode() : 0);
        hash = 89 * hash + (this.serialNmbrProd != null ? this.serialNmbrProd.hashCode() : 0);
        return hash;
    }

    //---------------------------------------------------------------
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlDevice other = (SCMdlDevice) obj;
        // The reference test short-circuits for the same instance or two nulls, and only otherwise
        // is DeviceID.equals consulted.
        if (this.deviceID != other.deviceID && (this.deviceID == null || !this.deviceID.equals(other.deviceID))) {
            return false;
        }
        if (this.userModelCode != other.userModelCode) {
            return false;
        }
        if ((this.userModelName == null) ? (other.userModelName != null) : !this.userModelName.equals(other.userModelName)) {
            return false;
        }
        // serialNmbr is a boxed Long, so != compares references; two distinct Long objects holding
        // the same value fall through to equals and still match.
        if (this.serialNmbr != other.serialNmbr && (this.serialNmbr == null || !this.serialNmbr.equals(other.serialNmbr))) {
            return false;
        }
        if ((this.serialNmbrProd == null) ? (other.serialNmbrProd != null) : !this.serialNmbrProd.equals(other.serialNmbrProd)) {
            return false;
        }
        return true;
    }

    //---------------------------------------------------------------
    @Override
    public String toString() {
        // With default values this yields "SC Device: <deviceID>,0,,0,", where each empty string
        // shows as nothing between commas.
        return "SC Device: " + deviceID + "," + userModelCode + "," + userModelName + "," + serialNmbr + "," + serialNmbrProd;
    }
}
