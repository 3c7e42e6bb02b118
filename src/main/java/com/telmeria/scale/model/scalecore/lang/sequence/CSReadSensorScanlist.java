package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSensorScanlist;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket4A;

import java.util.ArrayList;

/**
 * Class to query a target device for a list of scanlist entries
 *
 *
 */
public class CSReadSensorScanlist extends CSReadList {

    /** Index of the current scanlist entry to read **/
    private int index = 0;

    /** Storage for the results **/
    private final ArrayList<SCMdlSensorScanlist> scanlist;

    /**
     * Constructor
     *
     * @param src
     * @param dst
     */
    public CSReadSensorScanlist(DeviceID src, DeviceID dst) {
        // Scanlist reading starts at entry 0; increment() asks for the entries after it.
        super(PacketFactory.QuerySensorScanList(src, dst, 0));
        this.scanlist = new ArrayList<SCMdlSensorScanlist>();
    }

    @Override
    protected void addResult(WaiFaiAPIPacket packet) {
        // Each handled response is unpacked into one SCMdlSensorScanlist and appended in arrival
        // order.
        WaiFaiAPIPacket4A p4A = new WaiFaiAPIPacket4A(packet);
        SCMdlSensorScanlist s = new SCMdlSensorScanlist();
        s.setScanlistID(p4A.getScanlistID());
        s.setRemoteDeviceID(p4A.getRemoteDeviceID());
        s.setRemoteSensorID(p4A.getRemoteSensorID());
        this.scanlist.add(s);
    }

    @Override
    protected WaiFaiAPIPacket increment() {
        // Pre-increment is used because the constructor already requested index 0, so the first
        // call asks for 1.
        return PacketFactory.QuerySensorScanList(source, destination, ++index);
    }

    /** Return the results **/
    public ArrayList<SCMdlSensorScanlist> getScanlist() {
        // This is the live list, filled while the sequence runs.
        return scanlist;
    }

}
