package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.comm.lang.UByteString;
import com.telmeria.scale.model.scalecore.data.CalStatusEnum;
import com.telmeria.scale.model.scalecore.data.DACCalTypeEnum;
import com.telmeria.scale.model.scalecore.data.DACStatusBF;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.FKeyDefEnum;
import com.telmeria.scale.model.scalecore.data.LCOpModeBF;
import com.telmeria.scale.model.scalecore.data.LCServiceStatusBF;
import com.telmeria.scale.model.scalecore.data.LedIntensityEnum;
import com.telmeria.scale.model.scalecore.data.LedSleepModeEnum;
import com.telmeria.scale.model.scalecore.data.ListenerModeEnum;
import com.telmeria.scale.model.scalecore.data.MathStatusBF;
import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;
import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;
import com.telmeria.scale.model.scalecore.data.RCalStatusEnum;
import com.telmeria.scale.model.scalecore.data.RerouteModeEnum;
import com.telmeria.scale.model.scalecore.data.SCPrintFormatter;
import com.telmeria.scale.model.scalecore.data.SensorFeaturesBF;
import com.telmeria.scale.model.scalecore.data.SensorTypeEnum;
import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.scale.model.scalecore.data.SetpointCmpVModeBF;
import com.telmeria.scale.model.scalecore.data.StreamTypeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeEnum;
import com.telmeria.scale.model.scalecore.data.SummingModeFocusEnum;
import com.telmeria.scale.model.scalecore.data.SysPowerOffModeEnum;
import com.telmeria.scale.model.scalecore.data.SystemRunModeEnum;
import com.telmeria.scale.model.scalecore.data.TotalModeEnum;

/**
 * Static factory for command packets. Every packet is framed as "{" + sender ID + target ID +
 * command code + operator + fields + "}". A "?" operator builds a query and "=" builds a set or
 * action. Fields after the operator are separated by ";", and an empty field between two
 * separators sends no value for that position.
 */
public class PacketFactory {

    /**
     * Delay in milliseconds attached to the master reset packet through setCmdDelay.
     */
    public static final long SOFTWARE_RESET_DELAY                               = 5000;

    /**
     * Delay in milliseconds attached to the SetSystemMode packet through setCmdDelay.
     */
    public static final long SOFTWARE_CHANGE_SYSTEM_MODE_DELAY                  = 1000;

    /**
     * Delay in milliseconds attached to the memory test packet through setCmdDelay.
     */
    public static final long SOFTWARE_NVMEMORY_TEST_DELAY                       = 3000;

    /********************************************************/
    /** private constructor to prevent instantiation       **/
    /********************************************************/
    private PacketFactory() {
    }
    
    /********************************************************
     * static 'get' methods for all API packets
     ********************************************************/

    /**
     * Get a new QueryCommandStatus packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryCommandStatus(DeviceID deviceId, DeviceID targetId) {
        // The sender ID goes first and the target ID second, so swapping the two arguments swaps
        // the addressing. Both are appended with toString(), so a null ID throws
        // NullPointerException before any packet is built.
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD00.toPacketString());
        // A bare "?" with no field queries the whole command. The result for these IDs is, for
        // example, "{" + ids + code + "?}".
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryProductInfo packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryProductInfo(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD01.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QuerySystemStatus packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QuerySystemStatus(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD02.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryDeviceConfig packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryDeviceConfig(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD03.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetDeviceID packet
     * @param deviceId
     * @param targetId
     * @param newDeviceId
     * @return
     */
    public static WaiFaiAPIPacket SetDeviceID(DeviceID deviceId, DeviceID targetId, DeviceID newDeviceId) {
        // SetDeviceID, SetDeviceConfig and SetDeviceSerialNumber all write to CMD03, which
        // QueryDeviceConfig reads. They differ only in which positional fields are filled and
        // which are left empty.
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD03.toPacketString());
        cmd.append("=");
        // The new ID is written with getValue(), while the two header IDs use toString(). The
        // header form and the field form of an ID can therefore differ.
        cmd.append(newDeviceId.getValue()).append(";"); 
        // The fields after the new ID are sent empty. Each ";" keeps the next position aligned.
        cmd.append(";");
        cmd.append(";");
        cmd.append(";");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetDeviceConfig packet
     * @param deviceId
     * @param targetId
     * @param newDeviceId
     * @param scanOffset
     * @param auxString
     * @param serialNum1
     * @return
     */
    public static WaiFaiAPIPacket SetDeviceConfig(DeviceID deviceId, DeviceID targetId,
             DeviceID newDeviceId, int scanOffset, String auxString, String serialNum1) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD03.toPacketString());
        cmd.append("=");
        // Field order on the wire is new ID; scan offset; aux string; an empty slot; serial
        // number. Inserting or removing a ";" shifts every later field.
        cmd.append(newDeviceId.getValue()).append(";"); 
        cmd.append(scanOffset).append(";");
        // auxString is appended verbatim. A null becomes the text "null", and any ";" or "}"
        // inside it changes the field split or the framing.
        cmd.append(auxString).append(";");
        // This empty slot sits between the aux string and serial number 1.
        cmd.append(";");
        // A null serialNum1 is appended as the text "null".
        cmd.append(serialNum1);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetDeviceSerialNumber packet
     * @param deviceId
     * @param targetId
     * @param serialNum2
     * @return
     */
    public static WaiFaiAPIPacket SetDeviceSerialNumber(DeviceID deviceId, DeviceID targetId,
             int serialNum2) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD03.toPacketString());
        cmd.append("=");
        // The leading fields are left empty so that only the serial number slot is sent. The
        // result is "=;;;" + serialNum2 + ";".
        cmd.append(";"); // newDeviceId
        cmd.append(";"); // scanOffset
        cmd.append(";"); // auxstring
        cmd.append(serialNum2).append(";");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryPasswordStatus packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryPasswordStatus(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD04.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryValueOutputPacket packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryValueOutputPacket(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD05.toPacketString());
        // A single query argument follows "?" with no separator. For example, sensor 2 gives "?2".
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new ActionValueOutputPacket packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param sensorValueType
     * @return
     */
    public static WaiFaiAPIPacket ActionValueOutputPacket(DeviceID deviceId, DeviceID targetId,
                               int sensorNumber, SensorValueTypeEnum sensorValueType) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD05.toPacketString());
        // The sensor number comes first and the value type's getValue() second, as in "=1;" +
        // type.
        cmd.append("=").append(sensorNumber); 
        cmd.append(";").append(sensorValueType.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryFunctionkeysDisplay packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryFunctionkeysDisplay(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD06.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetFunctionkeysDisplay packet
     * @param deviceId
     * @param targetId
     * @param fkeyDefF1
     * @param fkeyDefF2
     * @param powerOffMode
     * @param sleepMode
     * @param ledLight
     * @return
     */
    public static WaiFaiAPIPacket SetFunctionkeysDisplay(DeviceID deviceId, DeviceID targetId,
            FKeyDefEnum fkeyDefF1, FKeyDefEnum fkeyDefF2, SysPowerOffModeEnum powerOffMode,
            LedSleepModeEnum sleepMode, LedIntensityEnum ledLight) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD06.toPacketString());
        // Five fields go in fixed order: F1 key, F2 key, power off mode, LED sleep mode, LED
        // intensity. There is no trailing ";".
        cmd.append("=").append(fkeyDefF1.getValue()).append(";");
        cmd.append(fkeyDefF2.getValue()).append(";");
        cmd.append(powerOffMode.getValue()).append(";");
        cmd.append(sleepMode.getValue()).append(";");
        cmd.append(ledLight.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QuerySystemMode packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QuerySystemMode(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD07.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetSystemMode packet
     * @param deviceId
     * @param targetId
     * @param value
     * @return
     */
    public static WaiFaiAPIPacket SetSystemMode(DeviceID deviceId, DeviceID targetId, SystemRunModeEnum value) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD07.toPacketString());
        cmd.append("=");
        cmd.append(value.getValue());
        cmd.append("}");
        WaiFaiAPIPacket packet = new WaiFaiAPIPacket(new UByteString(cmd.toString()));
        // The caller is expected to wait this long after sending a system mode change. The delay
        // is held on the packet, not applied here.
        packet.setCmdDelay(PacketFactory.SOFTWARE_CHANGE_SYSTEM_MODE_DELAY);
        return packet;
    }
    
    /**
     * Get a new Query08 packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket Query08(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD08.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new Set08 packet
     * @param deviceId
     * @param targetId
     * @param sensor
     * @return
     */
    public static WaiFaiAPIPacket Set08(DeviceID deviceId, DeviceID targetId, int sensor) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD08.toPacketString());
        // The second field is always the literal "9", whatever the caller passes. Only the sensor
        // number varies.
        cmd.append("=").append(Integer.toString(sensor)).append(";").append("9");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new CmdGotoBootloader packet
     * @param deviceId
     * @param targetId
     * @param value
     * @return
     */
    public static WaiFaiAPIPacket CmdGotoBootloader(DeviceID deviceId, DeviceID targetId, String value) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD09.toPacketString());
        // value is appended verbatim after "=". Its content is entirely up to the caller.
        cmd.append("=").append(value);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryCalPointValue packet
     * @param deviceId
     * @param targetId
     * @param scanOffset
     * @param pointNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCalPointValue(DeviceID deviceId, DeviceID targetId, 
                                                     int scanOffset, int pointNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0A.toPacketString());
        cmd.append("?");
        // Query fields are also ";"-separated after "?". For example, offset 0 and point 3 give
        // "?0;3".
        cmd.append(scanOffset).append(";");
        cmd.append(pointNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryCalStatusPacket packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCalStatusPacket(DeviceID deviceId, DeviceID targetId,
            int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0B.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryCalSettingsPacket packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCalSettingsPacket(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0C.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCalSettings packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param sensorUnit
     * @param capacity
     * @param divCount
     * @return
     */
    public static WaiFaiAPIPacket SetCalSettings(DeviceID deviceId, DeviceID targetId, 
            int sensorNumber, SensorUnitEnum sensorUnit, double capacity, int divCount) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0C.toPacketString());
        cmd.append("=");
        cmd.append(sensorNumber).append(";"); 
        cmd.append(sensorUnit.getValue()).append(";");
        // A double is appended with Java's Double.toString form. For example, 50.0 becomes "50.0",
        // and very small or large values use exponent notation such as "1.0E-4".
        cmd.append(capacity).append(";");
        cmd.append(divCount);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryCountby packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param value
     * @return
     */
    public static WaiFaiAPIPacket QueryCountby(DeviceID deviceId, DeviceID targetId, int sensorNumber, int value) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0D.toPacketString());
        // The query carries two fields, sensor number then value, under the same command that
        // SetCountby writes.
        cmd.append("?").append(sensorNumber).append(";"); 
        cmd.append(value); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCountby packet.
     * 
     * Note, application should use SetCountbyCustom to set a customer count by value
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param countBy
     * @return
     */
    public static WaiFaiAPIPacket SetCountby(DeviceID deviceId, DeviceID targetId, int sensorNumber, int countBy) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0D.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(countBy); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCountbyCustom packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param countBy
     * @param customValue
     * @return
     */
    public static WaiFaiAPIPacket SetCountbyCustom(DeviceID deviceId, DeviceID targetId,
            int sensorNumber, int countBy, int customValue) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0D.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        // The second field is left empty. The custom form is "=sensor;;countBy;custom", so the
        // count-by value lands in the third position rather than the second.
        cmd.append(";"); 
        cmd.append(countBy).append(";"); 
        cmd.append(customValue);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCalZero packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket SetCalZero(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0E.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCalSpanpoint packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param calSpanValue
     * @return
     */
    public static WaiFaiAPIPacket SetCalSpanpoint(DeviceID deviceId, DeviceID targetId,
            int sensorNumber, double calSpanValue) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD0F.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        // A double is appended in Double.toString form, so 10 is sent as "10.0".
        cmd.append(calSpanValue);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdCalSave packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdCalSave(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD10.toPacketString());
        cmd.append("=").append(sensorNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new CmdCalAbort packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdCalAbort(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD11.toPacketString());
        cmd.append("=").append(sensorNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryScaleStandardMode packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryScaleStandardMode(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD12.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetScaleStandardMode packet
     * @param deviceId
     * @param targetId
     * @param value
     * @return
     */
    public static WaiFaiAPIPacket SetScaleStandardMode(DeviceID deviceId, DeviceID targetId, int value) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD12.toPacketString());
        cmd.append("=").append(value); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryRCalStatus packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryRCalStatus(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD13.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetRCalStatus packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param rcalStatus
     * @return
     */
    public static WaiFaiAPIPacket SetRCalStatus(DeviceID deviceId, DeviceID targetId,
            int sensorNumber, RCalStatusEnum rcalStatus) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD13.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(rcalStatus.getValue()); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryADCValue packet
     * @param deviceId
     * @param targetId
     * @param scanOffset
     * @return
     */
    public static WaiFaiAPIPacket QueryADCValue(DeviceID deviceId, DeviceID targetId, int scanOffset) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD14.toPacketString());
        cmd.append("?").append(scanOffset); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryCalTableOverhead packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCalTableOverhead(DeviceID deviceId, DeviceID targetId,
            int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD15.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetCalTableOverhead packet
     * @param deviceId
     * @param targetId
     * @param calTableNmbr
     * @param sensorID
     * @param calStatus
     * @param capacity
     * @param countbyi
     * @param countbydp
     * @param units
     * @param tempzone
     * @return
     */
    public static WaiFaiAPIPacket SetCalTableOverhead(DeviceID deviceId, DeviceID targetId,
                                         int calTableNmbr, int sensorID, CalStatusEnum calStatus, 
                                         double capacity, int countbyi, int countbydp, 
                                         SensorUnitEnum units, double tempzone) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD15.toPacketString());
        // Eight fields go in fixed order: cal table, sensor, status, capacity, countby, decimal
        // point, units, temperature zone. Doubles are sent in Double.toString form.
        cmd.append("=").append(calTableNmbr).append(";");  
        cmd.append(sensorID).append(";");  
        cmd.append(calStatus.getValue()).append(";");  
        cmd.append(capacity).append(";");  
        cmd.append(countbyi).append(";");  
        cmd.append(countbydp).append(";");  
        cmd.append(units.getValue()).append(";");  
        cmd.append(tempzone); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryCalTable packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param pointNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCalTable(DeviceID deviceId, DeviceID targetId, 
                                                   int sensorNumber, int pointNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD16.toPacketString());
        // The cal table is addressed by sensor and point, separated by ";".
        cmd.append("?").append(sensorNumber).append(";");  
        cmd.append(pointNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCalTable packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param pointNumber
     * @param calIndex
     * @param calAd
     * @return
     */
    public static WaiFaiAPIPacket SetCalTable(DeviceID deviceId, DeviceID targetId,
                           int sensorNumber, int pointNumber, int calIndex, double calAd) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD16.toPacketString());
        cmd.append("=").append(sensorNumber).append(";");
        cmd.append(pointNumber).append(";");  
        cmd.append(calIndex).append(";");  
        // calAd is a double here, so it is sent with a decimal point, for example "1234.0".
        cmd.append(calAd); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryCountBy packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCountBy(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD17.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetCountBy packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param countby
     * @param divval
     * @param unitByte
     * @return
     */
    public static WaiFaiAPIPacket SetCountBy(DeviceID deviceId, DeviceID targetId, int sensorNumber,
                                             int countby, int divval, SensorUnitEnum unitByte) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD17.toPacketString());
        cmd.append("=").append(sensorNumber).append(";");
        cmd.append(countby).append(";");  
        cmd.append(divval).append(";");  
        cmd.append(unitByte.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryUnits packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryUnits(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD18.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetUnits packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param sensorUnit
     * @return
     */
    public static WaiFaiAPIPacket SetUnits(DeviceID deviceId, DeviceID targetId,
            int sensorNumber, SensorUnitEnum sensorUnit) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD18.toPacketString());
        cmd.append("=").append(sensorNumber).append(";");
        cmd.append(sensorUnit.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryCapacity packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryCapacity(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD19.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetCapacity packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param capacity
     * @param divCount
     * @return
     */
    public static WaiFaiAPIPacket SetCapacity(DeviceID deviceId, DeviceID targetId,
                                                 int sensorNumber, double capacity, int divCount) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD19.toPacketString());
        cmd.append("=").append(sensorNumber).append(";");
        cmd.append(capacity).append(";");
        cmd.append(divCount);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryIOStream packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket QueryIOStream(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1A.toPacketString());
        cmd.append("?").append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetIOStream packet
     * @param deviceId
     * @param targetId
     * @param listenerNmbr
     * @param destID
     * @param streamType
     * @param sensorID
     * @param outputMode
     * @param interval
     * @return
     */
    public static WaiFaiAPIPacket SetIOStream(DeviceID deviceId, DeviceID targetId, 
                    int listenerNmbr, DeviceID destID, StreamTypeEnum streamType, 
                    int sensorID, ListenerModeEnum outputMode, int interval) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1A.toPacketString());
        cmd.append("=").append(listenerNmbr).append(";");
        cmd.append(destID.getValue()).append(";");  
        cmd.append(streamType.getValue()).append(";");  
        cmd.append(sensorID).append(";");  
        cmd.append(outputMode.getValue()).append(";");  
        cmd.append(interval);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new Query1B packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket Query1B(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1B.toPacketString());
        cmd.append("?").append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetXBee packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @param logRate
     * @return
     */
    public static WaiFaiAPIPacket SetXBee(DeviceID deviceId, DeviceID targetId, int portNum,
                       int logRate) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1C.toPacketString());
        cmd.append("=");
        // The first field is always the literal "224". Only the port number and the log rate vary.
        // The last two fields are always "0".
        cmd.append("224").append(";");
        cmd.append(portNum).append(";");
        cmd.append(logRate).append(";");
        cmd.append("0").append(";");
        cmd.append("0");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetXBee packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket SetXBee(DeviceID deviceId, DeviceID targetId) {
        // This overload sends only the literal "96" under CMD1C, with no other fields.
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1C.toPacketString());
        cmd.append("=");
        // The same command code as the five-field overload, but with a single fixed field.
        cmd.append("96"); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QuerySensorConfiguration packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QuerySensorConfiguration(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1E.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetSensorConfiguration packet
     * @param deviceId
     * @param targetId
     * @param scanOffset
     * @param sensorFeature
     * @param sensorScanCount
     * @param sensorTypeEnum
     * @return
     */
    public static WaiFaiAPIPacket SetSensorConfiguration(DeviceID deviceId, DeviceID targetId,
            int scanOffset, SensorFeaturesBF sensorFeature, int sensorScanCount, SensorTypeEnum sensorTypeEnum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1E.toPacketString());
        cmd.append("=").append(scanOffset).append(";"); 
        cmd.append(sensorFeature.getValue()).append(";");
        cmd.append(sensorScanCount).append(";");
        cmd.append(sensorTypeEnum.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryMotionConfig packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryMotionConfig(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1F.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetMotionConfig packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param motionRate
     * @param motionRange
     * @param motionError
     * @return
     */
    public static WaiFaiAPIPacket SetMotionConfig(DeviceID deviceId, DeviceID targetId, 
                                             int sensorNumber, int motionRate, int motionRange, int motionError) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD1F.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(motionRate).append(";");
        cmd.append(motionRange).append(";");
        cmd.append(motionError);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryZeroConfigSTD packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryZeroConfigSTD(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD20.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetZeroConfigSTD packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param stdRange
     * @param stdRangeUnit
     * @param stdNumRange
     * @param stdMaintZeroRange
     * @param stdMaintZeroUnit
     * @param stdImmZeroRange
     * @return
     */
    public static WaiFaiAPIPacket SetZeroConfigSTD(DeviceID deviceId, DeviceID targetId, 
                           int sensorNumber, int stdRange, int stdRangeUnit, int stdNumRange, 
                           int stdMaintZeroRange, int stdMaintZeroUnit, int stdImmZeroRange) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD20.toPacketString());
        // Seven fields go in fixed order. SetZeroConfigNTEP and SetZeroConfigOIML build the same
        // layout under CMD21 and CMD22.
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(stdRange).append(";");
        cmd.append(stdRangeUnit).append(";");
        cmd.append(stdNumRange).append(";");
        cmd.append(stdMaintZeroRange).append(";");
        cmd.append(stdMaintZeroUnit).append(";");
        cmd.append(stdImmZeroRange);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryZeroConfigNTEP packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryZeroConfigNTEP(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD21.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetZeroConfigNTEP packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param stdRange
     * @param stdRangeUnit
     * @param stdNumRange
     * @param stdMaintZeroRange
     * @param stdMaintZeroUnit
     * @param stdImmZeroRange
     * @return
     */
    public static WaiFaiAPIPacket SetZeroConfigNTEP(DeviceID deviceId, DeviceID targetId, 
                           int sensorNumber, int stdRange, int stdRangeUnit, int stdNumRange, 
                           int stdMaintZeroRange, int stdMaintZeroUnit, int stdImmZeroRange) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD21.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(stdRange).append(";");
        cmd.append(stdRangeUnit).append(";");
        cmd.append(stdNumRange).append(";");
        cmd.append(stdMaintZeroRange).append(";");
        cmd.append(stdMaintZeroUnit).append(";");
        cmd.append(stdImmZeroRange);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryZeroConfigOIML packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryZeroConfigOIML(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD22.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetZeroConfigOIML packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param stdRange
     * @param stdRangeUnit
     * @param stdNumRange
     * @param stdMaintZeroRange
     * @param stdMaintZeroUnit
     * @param stdImmZeroRange
     * @return
     */
    public static WaiFaiAPIPacket SetZeroConfigOIML(DeviceID deviceId, DeviceID targetId, 
                           int sensorNumber, int stdRange, int stdRangeUnit, int stdNumRange, 
                           int stdMaintZeroRange, int stdMaintZeroUnit, int stdImmZeroRange) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD22.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        cmd.append(stdRange).append(";");
        cmd.append(stdRangeUnit).append(";");
        cmd.append(stdNumRange).append(";");
        cmd.append(stdMaintZeroRange).append(";");
        cmd.append(stdMaintZeroUnit).append(";");
        cmd.append(stdImmZeroRange);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
   
    /**
     * Get a new QueryTotalConfiguration packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket QueryTotalConfiguration(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD23.toPacketString());
        // "?" and the port number are appended separately. The result is the same as "?" +
        // portNum.
        cmd.append("?");
        cmd.append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetTotalConfiguration packet
     * @param deviceId
     * @param targetId
     * @param sensorID
     * @param lcOpMode
     * @param totalMode
     * @param ttlDropThreshold
     * @param ttlRiseThreshold
     * @param minStableTime
     * @return
     */
    public static WaiFaiAPIPacket SetTotalConfiguration(DeviceID deviceId, DeviceID targetId, 
                                 int sensorID, LCOpModeBF lcOpMode,
                                 TotalModeEnum totalMode, int ttlDropThreshold, int ttlRiseThreshold, int minStableTime) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD23.toPacketString());
        cmd.append("=").append(sensorID).append(";"); 
        cmd.append(lcOpMode.getValue()).append(";");
        cmd.append(totalMode.getValue()).append(";");
        cmd.append(ttlDropThreshold).append(";");
        cmd.append(ttlRiseThreshold).append(";");
        cmd.append(minStableTime);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryTargetWeighConfiguration packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket QueryTargetWeighConfiguration(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD24.toPacketString());
        cmd.append("?").append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetTargetWeighConfiguration packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @param scanValue
     * @param targetWeight
     * @return
     */
    public static WaiFaiAPIPacket SetTargetWeighConfiguration(DeviceID deviceId, DeviceID targetId,
                            int portNum, double scanValue, double targetWeight) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD24.toPacketString());
        cmd.append("=");
        // The fields are written as port; targetWeight; scanValue. This is the reverse of the
        // parameter order, so callers must match the wire order rather than the signature.
        cmd.append(portNum).append(";");
        cmd.append(targetWeight).append(";");
        cmd.append(scanValue);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryTotals packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket QueryTotals(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD25.toPacketString());
        cmd.append("?").append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
   
    /**
     * Get a new QueryStatistics packet
     * @param deviceId
     * @param targetId
     * @param portNum
     * @return
     */
    public static WaiFaiAPIPacket QueryStatistics(DeviceID deviceId, DeviceID targetId, int portNum) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD26.toPacketString());
        cmd.append("?").append(portNum); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdNetGross packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdNetGross(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD27.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new CmdZero packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdZero(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD28.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new CmdTare packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdTare(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD29.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new CmdTareClear packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdTareClear(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2A.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QuerySensorName packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QuerySensorName(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2B.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetSensorName packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param desc
     * @return
     */
    public static WaiFaiAPIPacket SetSensorName(DeviceID deviceId, DeviceID targetId,
            int sensorNumber, String desc) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2B.toPacketString());
        cmd.append("=");
        cmd.append(sensorNumber).append(";");
        // desc is appended verbatim. A null becomes "null", and an embedded ";" or "}" alters the
        // field split or framing.
        cmd.append(desc);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QuerySetpointConfiguration packet
     * @param deviceId
     * @param targetId
     * @param setPoint
     * @return
     */
    public static WaiFaiAPIPacket QuerySetpointConfiguration(DeviceID deviceId, DeviceID targetId, int setPoint) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2C.toPacketString());
        cmd.append("?").append(setPoint); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetSetpointConfiguration packet
     * @param deviceId
     * @param targetId
     * @param setPoint
     * @param sensorNum
     * @param setPtMode
     * @param hysteresis
     * @param setPtVal
     * @return
     */
    public static WaiFaiAPIPacket SetSetpointConfiguration(DeviceID deviceId, DeviceID targetId,
                            int setPoint, int sensorNum, SetpointCmpVModeBF setPtMode, int hysteresis, double setPtVal) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2C.toPacketString());
        cmd.append("=").append(setPoint).append(";");
        cmd.append(sensorNum).append(";");
        cmd.append(setPtMode.getValue()).append(";");
        cmd.append(hysteresis).append(";");
        // The setpoint value is sent in Double.toString form, for example "12.5".
        cmd.append(setPtVal);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryServiceCounter packet
     * @param deviceId
     * @param targetId
     * @param counterId
     * @return
     */
    public static WaiFaiAPIPacket QueryServiceCounter(DeviceID deviceId, DeviceID targetId, int counterId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2D.toPacketString());
        cmd.append("?").append(counterId); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryLiftCounter packet
     * @param deviceId
     * @param targetId
     * @param counterId
     * @return
     */
    public static WaiFaiAPIPacket QueryLiftCounter(DeviceID deviceId, DeviceID targetId, int counterId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2E.toPacketString());
        cmd.append("?").append(counterId); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetLiftCounter packet
     * @param deviceId
     * @param targetId
     * @param counterId
     * @param count
     * @param trigger
     * @param scaleModeFlags
     * @return
     */
    public static WaiFaiAPIPacket SetLiftCounter(DeviceID deviceId, DeviceID targetId,
                          int counterId, int count, int trigger, LCServiceStatusBF scaleModeFlags) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2E.toPacketString());
        cmd.append("=").append(counterId).append(";");
        cmd.append(count).append(";");
        cmd.append(trigger).append(";");
        cmd.append(scaleModeFlags.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new Query2F packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket Query2F(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2F.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new Set2F packet
     * @param deviceId
     * @param targetId
     * @param value1
     * @param value2
     * @return
     */
    public static WaiFaiAPIPacket Set2F(DeviceID deviceId, DeviceID targetId, int value1, int value2) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD2F.toPacketString());
        // Integer.toString gives the same text as appending the int directly.
        cmd.append("=").append(Integer.toString(value1)); 
        cmd.append(";").append(Integer.toString(value2));
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryDACConfiguration packet
     * @param deviceId
     * @param targetId
     * @param dacId
     * @return
     */
    public static WaiFaiAPIPacket QueryDACConfiguration(DeviceID deviceId, DeviceID targetId, int dacId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD30.toPacketString());
        cmd.append("?").append(dacId); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetDACConfiguration packet
     * @param deviceId
     * @param targetId
     * @param dacNumber
     * @param dacFlags
     * @param dacSensor
     * @param sensorUnit
     * @param sVProp
     * @param scaleRange
     * @param scaleSpan
     * @return
     */
    public static WaiFaiAPIPacket SetDACConfiguration(DeviceID deviceId, DeviceID targetId, 
                        int dacNumber, DACStatusBF dacFlags, int dacSensor, 
                        SensorUnitEnum sensorUnit, SensorValueTypeEnum sVProp, double scaleRange, double scaleSpan) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD30.toPacketString());
        cmd.append("=");
        cmd.append(dacNumber).append(";");
        cmd.append(dacFlags.getValue()).append(";");
        cmd.append(dacSensor).append(";");
        cmd.append(sensorUnit.getValue()).append(";");
        cmd.append(sVProp.getValue()).append(";");
        // Double.toString is used explicitly. The output matches appending the double.
        cmd.append(Double.toString(scaleRange)).append(";");
        cmd.append(Double.toString(scaleSpan));
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdDACCalibration packet
     * @param deviceId
     * @param targetId
     * @param dacUpdateRate
     * @param dacCalPreSet
     * @param dacCalMask
     * @return
     */
    public static WaiFaiAPIPacket CmdDACCalibration(DeviceID deviceId, DeviceID targetId,
                        int dacUpdateRate, DACCalTypeEnum dacCalPreSet, int dacCalMask) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD31.toPacketString());
        cmd.append("=");
        cmd.append(dacUpdateRate).append(";");
        cmd.append(dacCalPreSet.getValue()).append(";");
        cmd.append(dacCalMask);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryDACCalibration packet
     * @param deviceId
     * @param targetId
     * @param dacCalibration
     * @return
     */
    public static WaiFaiAPIPacket QueryDACCalibration(DeviceID deviceId, DeviceID targetId, int dacCalibration) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD32.toPacketString());
        cmd.append("?").append(dacCalibration); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetDACCalibration packet
     * @param deviceId
     * @param targetId
     * @param calIndex
     * @param calCode
     * @param calCount
     * @param calPointM
     * @param calPointB
     * @return
     */
    public static WaiFaiAPIPacket SetDACCalibration(DeviceID deviceId, DeviceID targetId, 
            int calIndex, int calCode, int calCount, int calPointM, int calPointB) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD32.toPacketString());
        cmd.append("=");
        cmd.append(calIndex).append(";");
        cmd.append(calCode).append(";");
        cmd.append(calCount).append(";");
        cmd.append(calPointM).append(";");
        cmd.append(calPointB);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdManualDAC packet
     * @param deviceId
     * @param targetId
     * @param dacNumber
     * @param dacCode
     * @return
     */
    public static WaiFaiAPIPacket CmdManualDAC(DeviceID deviceId, DeviceID targetId, 
                       int dacNumber, int dacCode) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD33.toPacketString());
        cmd.append("=");
        cmd.append(dacNumber).append(";");
        cmd.append(dacCode);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryMath packet
     * @param deviceId
     * @param targetId
     * @param mathNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryMath(DeviceID deviceId, DeviceID targetId, int mathNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD34.toPacketString());
        cmd.append("?").append(mathNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetMath packet
     * @param deviceId
     * @param targetId
     * @param mathChannel
     * @param sensorID
     * @param statusBF
     * @param expression
     * @return
     */
    public static WaiFaiAPIPacket SetMath(DeviceID deviceId, DeviceID targetId, int mathChannel, 
                         int sensorID, MathStatusBF statusBF, String expression) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD34.toPacketString());
        cmd.append("=").append(mathChannel).append(";"); 
        // The sensor ID goes in the second field, and the status bit field in the third.
        cmd.append(sensorID).append(";"); 
        cmd.append(statusBF.getValue()).append(";"); 
        // The expression is appended verbatim, so a null becomes "null".
        cmd.append(expression); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryRcalValue packet
     * @param deviceId
     * @param targetId
     * @param rcalPoint
     * @return
     */
    public static WaiFaiAPIPacket QueryRcalValue(DeviceID deviceId, DeviceID targetId, int rcalPoint) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD35.toPacketString());
        cmd.append("?").append(rcalPoint);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdManualTotal packet
     * @param deviceId
     * @param targetId
     * @param mathNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdManualTotal(DeviceID deviceId, DeviceID targetId, int mathNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD36.toPacketString());
        cmd.append("=").append(mathNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdClearTotal packet
     * @param deviceId
     * @param targetId
     * @param mathNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdClearTotal(DeviceID deviceId, DeviceID targetId, int mathNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD37.toPacketString());
        cmd.append("=").append(mathNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryLCStatus packet
     * @param deviceId
     * @param targetId
     * @param scanNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryLCStatus(DeviceID deviceId, DeviceID targetId, int scanNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD38.toPacketString());
        cmd.append("?").append(scanNumber);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryBargraphConfig packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryBargraphConfig(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD39.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetBargraphConfig packet
     * @param deviceId
     * @param targetId
     * @param scanNumber
     * @param sensorValueProperty
     * @param sensorUnit
     * @param segmentCount
     * @param scaleRange
     * @param scaleSpan
     * @return
     */
    public static WaiFaiAPIPacket SetBargraphConfig(DeviceID deviceId, DeviceID targetId, int scanNumber, 
                       SensorValueTypeEnum sensorValueProperty, SensorUnitEnum sensorUnit, int segmentCount, 
                       double scaleRange, double scaleSpan) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD39.toPacketString());
        cmd.append("=").append(scanNumber).append(";"); 
        cmd.append(sensorValueProperty.getValue()).append(";");
        cmd.append(sensorUnit.getValue()).append(";");  
        cmd.append(segmentCount).append(";");  
        cmd.append(scaleRange).append(";");  
        cmd.append(scaleSpan);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryBargraphSegment packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryBargraphSegment(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3A.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdMasterReset packet
     * @param deviceId
     * @param targetId
     * @param payload
     * @return
     */
    public static WaiFaiAPIPacket CmdMasterReset(DeviceID deviceId, DeviceID targetId, String payload) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3B.toPacketString());
        cmd.append("=").append(payload);
        cmd.append("}");
        WaiFaiAPIPacket packet = new WaiFaiAPIPacket(new UByteString(cmd.toString()));
        // The reset packet carries a 5000 ms delay and expects no response. Callers should not
        // wait for a reply to this command.
        packet.setCmdDelay(PacketFactory.SOFTWARE_RESET_DELAY);
        packet.setExpectResponse(false);
        return packet;
    }

    /**
     * Get a new CmdMemoryTest packet
     * @param deviceId
     * @param targetId
     * @param payload
     * @return
     */
    public static WaiFaiAPIPacket CmdMemoryTest(DeviceID deviceId, DeviceID targetId, String payload) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3C.toPacketString());
        cmd.append("=").append(payload);
        cmd.append("}");
        WaiFaiAPIPacket packet = new WaiFaiAPIPacket(new UByteString(cmd.toString()));
        // The memory test carries a 3000 ms delay but, unlike the reset, still expects a response.
        packet.setCmdDelay(PacketFactory.SOFTWARE_NVMEMORY_TEST_DELAY);
        return packet;
    }

    /**
     * Get a new CmdClearZero packet
     * @param deviceId
     * @param targetId
     * @param payload
     * @return
     */
    public static WaiFaiAPIPacket CmdClearZero(DeviceID deviceId, DeviceID targetId, int payload) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3D.toPacketString());
        cmd.append("=").append(payload);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdClearServiceCounters packet
     * @param deviceId
     * @param targetId
     * @param payload
     * @return
     */
    public static WaiFaiAPIPacket CmdClearServiceCounters(DeviceID deviceId, DeviceID targetId, String payload) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3E.toPacketString());
        cmd.append("=").append(payload);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryPeakConfig packet
     * @param deviceId
     * @param targetId
     * @param payload
     * @return
     */
    public static WaiFaiAPIPacket QueryPeakConfig(DeviceID deviceId, DeviceID targetId, int payload) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3F.toPacketString());
        cmd.append("?").append(payload);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new SetPeakConfigSampleSpeed packet
     * @param deviceId
     * @param targetId
     * @param payload1
     * @param payload2
     * @return
     */
    public static WaiFaiAPIPacket SetPeakConfigSampleSpeed(DeviceID deviceId, DeviceID targetId, int payload1, int payload2) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD3F.toPacketString());
        cmd.append("=").append(payload1).append(";");
        // The second field is left empty, so the form is "=payload1;;payload2".
        cmd.append(";");
        cmd.append(payload2);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdPeakHoldMode packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param peakHoldMode
     * @return
     */
    public static WaiFaiAPIPacket CmdPeakHoldMode(DeviceID deviceId, DeviceID targetId, int sensorNumber, PeakHoldOpModeEnum peakHoldMode) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        // Shares CMD3F with QueryPeakConfig and SetPeakConfigSampleSpeed. The payload ends with
        // ";" before the closing brace, as in "=1;" + mode + ";}".
        cmd.append(CmdID.CMD3F.toPacketString());
        cmd.append("=").append(sensorNumber).append(";");
        cmd.append(peakHoldMode.getValue()).append(";");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryPrintStringMode packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryPrintStringMode(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD40.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetPrintStringMode packet
     * @param deviceId
     * @param targetId
     * @param listenerNmbr
     * @param printControlMode
     * @param interval
     * @param composite
     * @return
     */
    public static WaiFaiAPIPacket SetPrintStringMode(DeviceID deviceId, DeviceID targetId, 
                          int listenerNmbr, PrintControlModeEnum printControlMode, int interval, int composite) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD40.toPacketString());
        cmd.append("=").append(listenerNmbr).append(";"); 
        cmd.append(printControlMode.getValue()).append(";");
        cmd.append(interval).append(";");
        cmd.append(composite);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new QueryPrintStringFormatter packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket QueryPrintStringFormatter(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD41.toPacketString());
        cmd.append("?").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetPrintStringFormatter packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @param printFormatter
     * @return
     */
    public static WaiFaiAPIPacket SetPrintStringFormatter(DeviceID deviceId, DeviceID targetId, 
                                    int sensorNumber, SCPrintFormatter printFormatter) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD41.toPacketString());
        cmd.append("=").append(sensorNumber).append(";"); 
        // The formatter text is appended as returned by getFormatter(). Any ";" or "}" it contains
        // is sent unescaped.
        cmd.append(printFormatter.getFormatter());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdOutputPrintStringtoListener packet
     * @param deviceId
     * @param targetId
     * @param sensorNumber
     * @return
     */
    public static WaiFaiAPIPacket CmdOutputPrintStringtoListener(DeviceID deviceId, DeviceID targetId, int sensorNumber) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD42.toPacketString());
        cmd.append("=").append(sensorNumber); 
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }

    /**
     * Get a new CmdTextMessage packet
     * @param deviceId
     * @param targetId
     * @param displayID
     * @param displayMessage
     * @return
     */
    public static WaiFaiAPIPacket CmdTextMessage(DeviceID deviceId, DeviceID targetId,
            int displayID, String displayMessage) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD48.toPacketString());
        cmd.append("=").append(displayID).append(";");
        // displayMessage is appended verbatim. A null becomes "null", and a "}" inside it ends the
        // frame early for any reader that stops at the first "}".
        cmd.append(displayMessage);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QueryMeterFeatures packet
     * @param deviceId
     * @param targetId
     * @return
     */
    public static WaiFaiAPIPacket QueryMeterFeatures(DeviceID deviceId, DeviceID targetId) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD49.toPacketString());
        cmd.append("?");
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetMeterFeatures packet
     * @param deviceId
     * @param targetId
     * @param cmdFeaturesMode
     * @param cmdFeatComMode
     * @param summingFocus
     * @param summingMode
     * @param dataReroute
     * @return
     */
    public static WaiFaiAPIPacket SetMeterFeatures(DeviceID deviceId, DeviceID targetId, 
                  Integer cmdFeaturesMode, 
                  Integer cmdFeatComMode, 
                  SummingModeFocusEnum summingFocus, 
                  SummingModeEnum summingMode, RerouteModeEnum dataReroute) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD49.toPacketString());
        // Integer objects are appended. A null cmdFeaturesMode or cmdFeatComMode is sent as the
        // text "null" rather than throwing.
        cmd.append("=").append(cmdFeaturesMode).append(";");
        cmd.append(cmdFeatComMode).append(";");
        cmd.append(summingFocus.getValue()).append(";");
        cmd.append(summingMode.getValue()).append(";");
        cmd.append(dataReroute.getValue());
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new QuerySensorScanList packet
     * @param deviceId
     * @param targetId
     * @param userID
     * @return
     */
    public static WaiFaiAPIPacket QuerySensorScanList(DeviceID deviceId, DeviceID targetId, Integer userID) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD4A.toPacketString());
        cmd.append("?");
        // A null userID is appended as "null", giving "?null".
        cmd.append(userID);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
    
    /**
     * Get a new SetSensorScanlist packet
     * @param deviceId
     * @param targetId
     * @param userOffset
     * @param userID
     * @param userOffset2
     * @return
     */
    public static WaiFaiAPIPacket SetSensorScanlist(DeviceID deviceId, DeviceID targetId, 
                  Integer userOffset, DeviceID userID, Integer userOffset2) {
        StringBuilder cmd = new StringBuilder("{");
        cmd.append(deviceId.toString());
        cmd.append(targetId.toString());
        cmd.append(CmdID.CMD4A.toPacketString());
        cmd.append("=").append(userOffset).append(";");
        // userID is a DeviceID written with toString(), the same form as the header IDs, not
        // getValue().
        cmd.append(userID.toString()).append(";");
        cmd.append(userOffset2);
        cmd.append("}");
        return new WaiFaiAPIPacket(new UByteString(cmd.toString()));
    }
}
