/*
 * Queries a target device's print string composite entries one index at a time and collects each
 * reply as a model object. The constructor hands the base list reader a query for index 0, and
 * increment builds the query for each following index. addResult turns a reply into a
 * SCMdlPrintStringComposite and appends it to the same list that getListeners returns.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.scale.model.scalecore.data.model.SCMdlPrintStringComposite;
import com.telmeria.scale.model.scalecore.lang.PacketFactory;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket;
import com.telmeria.scale.model.scalecore.lang.WaiFaiAPIPacket40;

import java.util.ArrayList;

/**
 * Class to query a target device for a list of SCMdlPrintStringComposite's
 *
 *
 */
public class CSReadPrintStringComposite extends CSReadList {

    /** index of the current in-progress array element (this will change with each incrementing packet) **/
    private int index = 0;

    private ArrayList<SCMdlPrintStringComposite> listeners;

    /**
     * Constructor
     *
     * @param source
     * @param destination
     */
    public CSReadPrintStringComposite(DeviceID source, DeviceID destination) {
        super(PacketFactory.QueryPrintStringMode(source, destination, 0));
        this.listeners = new ArrayList<SCMdlPrintStringComposite>();
    }

    @Override
    protected void addResult(WaiFaiAPIPacket packet) {
        WaiFaiAPIPacket40 p40 = new WaiFaiAPIPacket40(packet);
        SCMdlPrintStringComposite result = new SCMdlPrintStringComposite();
        result.setListenerNmbr(p40.getListenerNmbr());
        result.setPrintControlMode(p40.getPrintControlMode());
        result.setInterval(p40.getInterval());
        result.setComposite(p40.getComposite());
        this.listeners.add(result);
    }

    @Override
    protected WaiFaiAPIPacket increment() {
        // index is bumped before use, so the first call asks for index 1, because the
        // constructor's packet already asked for index 0; a second call asks for index 2.
        return PacketFactory.QueryPrintStringMode(source, destination, ++index);
    }

    public ArrayList<SCMdlPrintStringComposite> getListeners() {
        return listeners;
    }

}
