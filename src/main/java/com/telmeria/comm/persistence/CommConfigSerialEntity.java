/*
 * Stores one serial port's connection settings for persistence, tagged with the RS232
 * communication type so the base entity records which kind of link it holds. The two config-taking
 * constructors copy the six settings from a CommConfigSerial and pass the name, the enabled flag
 * and, for an existing record, an id to the base class. The no-argument constructor leaves every
 * setting null for the setters to fill, which is how the converter uses it.
 */
package com.telmeria.comm.persistence;

import com.telmeria.comm.CommType;
import com.telmeria.comm.serial.CommConfigSerial;

public class CommConfigSerialEntity extends CommConfigEntity {

    private String portname;
    /**
     * These are boxed, so an unset value stays null; the int getters unbox them, so each getter
     * throws NullPointerException until its field has been set.
     */
    private Integer baud, data, stop, prty, flow;

    public CommConfigSerialEntity() {
        // Only the type tag is set here; the superclass state stays as its own no-argument
        // constructor leaves it.
        commType = CommType.RS232;
    }

    public CommConfigSerialEntity(CommConfigSerial config,
            String name, boolean enabled) {
        super(name, enabled, CommType.RS232);
        this.portname = config.getPortname();
        this.baud = config.getBaudRate();
        this.data = config.getDataBits();
        this.stop = config.getStopBits();
        this.prty = config.getParity();
        this.flow = config.getFlowControl();
    }

    /**
     * Same copy as above with an id added, for an entity that already has one.
     */
    public CommConfigSerialEntity(CommConfigSerial config,
            int id,
            String name, boolean enabled) {

        super(id, name, enabled, CommType.RS232);
        this.portname = config.getPortname();
        this.baud = config.getBaudRate();
        this.data = config.getDataBits();
        this.stop = config.getStopBits();
        this.prty = config.getParity();
        this.flow = config.getFlowControl();
    }

    /**
     * Return the value of the portname
     *
     * @return the portname value
     */
    public String getPortname() {
        return portname;
    }

    /**
     * Set the value of the portname
     *
     * @param portname the new value of portname
     */
    public void setPortname(String portname) {
        this.portname = portname;
    }

    public void setStopBits(int stopBits) {
        this.stop = stopBits;
    }

    public void setParity(int parity) {
        this.prty = parity;
    }

    public void setFlowControl(int flowControl) {
        this.flow = flowControl;
    }

    public void setDataBits(int dataBits) {
        this.data = dataBits;
    }

    public void setBaudRate(int baudRate) {
        this.baud = baudRate;
    }

    public int getStopBits() {
        return this.stop;
    }

    public int getParity() {
        return this.prty;
    }

    public int getFlowControl() {
        return this.flow;
    }

    public int getDataBits() {
        return this.data;
    }

    public int getBaudRate() {
        return this.baud;
    }

    @Override
    public String toString() {
        return "CommConfigSerialEntity{"
                + "portname=" + portname
                + ", baud=" + baud
                + ", data=" + data
                + ", stop=" + stop
                + ", prty=" + prty
                + ", flow=" + flow
                + super.toString()
                + '}';
    }
}
