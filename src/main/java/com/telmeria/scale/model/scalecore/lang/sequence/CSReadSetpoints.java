/*
 * Reads a target device's setpoint configurations, asking for entry 0 in the constructor and for
 * each following index through increment. Each reply passed to addResult is read as a
 * WaiFaiAPIPacket2C. Its fields are copied into a new SCMdlSetpointConfig, which is appended to
 * the list that getSetpoints returns.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlSetpointConfig;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket2C;

import java.util.ArrayList;

/**
 * Class to query a target device for a list of SCMdlSetpointConfig's
 *
 *
 */
public class CSReadSetpoints extends CSReadList {

    /** index of the current in-progress Setpoint (this will change with each incrementing packet) **/
    private int index = 0;

    private final ArrayList<SCMdlSetpointConfig> setpoints;

    /**
     * Constructor
     *
     * @param source
     * @param destination
     */
    public CSReadSetpoints(DeviceID source, DeviceID destination) {
        super(PacketFactory.QuerySetpointConfiguration(source, destination, 0));
        this.setpoints = new ArrayList<SCMdlSetpointConfig>();
    }

    @Override
    protected void addResult(WaiFaiAPIPacket packet) {
        WaiFaiAPIPacket2C p2C = new WaiFaiAPIPacket2C(packet);
        SCMdlSetpointConfig setpoint = new SCMdlSetpointConfig();
        setpoint.setNumber(p2C.getsetpointnum());
        setpoint.setSensor(p2C.getsensorID());
        setpoint.setCmp(p2C.getcmplogicvalueMode());
        setpoint.setHyst(p2C.gethystCB());
        setpoint.setValue(p2C.getfcmpValue());
        this.setpoints.add(setpoint);
    }

    @Override
    protected WaiFaiAPIPacket increment() {
        // index starts at 0 and is bumped before use, so successive calls request entries 1, 2, 3
        // and so on, never repeating the constructor's entry 0.
        return PacketFactory.QuerySetpointConfiguration(source, destination, ++index);
    }

    public ArrayList<SCMdlSetpointConfig> getSetpoints() {
        return setpoints;
    }

}
