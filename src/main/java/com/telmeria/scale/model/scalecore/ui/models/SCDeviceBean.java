/*
 * Mirrors a device's identity fields for UI binding. setSCMdlDevice compares each incoming field
 * with the stored one, stores any that differ, and queues a property-change notification for it on
 * the event dispatch thread. Each notification carries the old and new values. Fields update
 * immediately, while listeners hear about them later, in the order the fields are checked.
 */
package com.telmeria.scale.model.scalecore.ui.models;

import com.telmeria.appframework.AbstractPropertyChangeBean;
import com.telmeria.scale.model.scalecore.data.model.SCMdlDevice;

import java.io.Serializable;

import javax.swing.SwingUtilities;

public class SCDeviceBean extends AbstractPropertyChangeBean implements Serializable
{
    /**
     * The defaults are 0 and empty text, so a device whose fields match them produces no
     * notification on the first update.
     */
    private int deviceID = 0;
    public static final String PROP_DEVICEID = "deviceID";
    private int userModelCode = 0;
    /**
     * These PROP_ constants are the property names listeners subscribe to.
     */
    public static final String PROP_USERMODECODE = "userModelCode";
    private String userModelName = "";
    public static final String PROP_USERMODENAME = "userModelName";
    private Long serialNmbr = 0L;
    public static final String PROP_SERIALNUMBER = "serialNmbr";
    private String serialNmbrProd = "";
    public static final String PROP_SERIALNUMBERPROD = "serialNmbrProd";
    
    public SCDeviceBean()
    {
    }
        
    public int getDeviceID()
    {
        return deviceID;
    }

    public Long getSerialNmbr()
    {
        return serialNmbr;
    }

    public String getSerialNmbrProd()
    {
        return serialNmbrProd;
    }

    public int getUserModelCode()
    {
        return userModelCode;
    }

    public String getUserModelName()
    {
        return userModelName;
    }
    
    /**
     * newValue must be non-null. Integer fields use the int variant of the update event and text
     * fields the String variant.
     */
    public void setSCMdlDevice(SCMdlDevice newValue) 
    {
        // The device ID arrives wrapped and is unwrapped through getValue for comparison and
        // storage.
        if (deviceID != newValue.getDeviceID().getValue())
        {
            int oldDeviceID = deviceID;
            deviceID = newValue.getDeviceID().getValue();
            SwingUtilities.invokeLater(new EDTUpdateInt(PROP_DEVICEID, oldDeviceID, deviceID));
        }
        if (userModelCode != newValue.getUserModelCode())
        {
            int oldUserModelCode = userModelCode;
            userModelCode = newValue.getUserModelCode();
            SwingUtilities.invokeLater(new EDTUpdateInt(PROP_USERMODECODE, oldUserModelCode, userModelCode));
        }
        // Text is compared by content with equals, so an equal name held in a different String
        // object fires nothing.
        if (!userModelName.equals(newValue.getUserModelName()))
        {
            String oldUserModelName = userModelName;
            userModelName = newValue.getUserModelName();
            SwingUtilities.invokeLater(new EDTUpdateString(PROP_USERMODENAME, oldUserModelName, userModelName));
        }
        if (serialNmbr != newValue.getSerialNmbr())
        {
            Long oldSerialNmbr = serialNmbr;
            serialNmbr = newValue.getSerialNmbr();
            SwingUtilities.invokeLater(new EDTUpdate(PROP_SERIALNUMBER, oldSerialNmbr, serialNmbr));
        }
        if (!serialNmbrProd.equals(newValue.getSerialNmbrProd()))
        {
            String oldSerialNmbrProd = serialNmbrProd;
            serialNmbrProd = newValue.getSerialNmbrProd();
            SwingUtilities.invokeLater(new EDTUpdateString(PROP_SERIALNUMBERPROD, oldSerialNmbrProd, serialNmbrProd));
        }
   }
    
    
}
