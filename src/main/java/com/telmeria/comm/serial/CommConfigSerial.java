/*
 * Describes a serial link as a named port plus the line settings inherited from SerialParameters,
 * and reports itself as RS232 through CommConfigInterface. Equality and hashing cover the port
 * name and the five inherited settings, so two configs with the same port and settings count as
 * equal.
 */
package com.telmeria.comm.serial;

import com.telmeria.comm.CommConfigInterface;
import com.telmeria.comm.CommType;

public class CommConfigSerial extends SerialParameters implements CommConfigInterface {
    private String portname = null;

    /**
     * Leaves portname null; the inherited settings stay as SerialParameters' no-argument
     * constructor sets them.
     */
    public CommConfigSerial() {
    }

    public CommConfigSerial(String name, int baudrate, int databits, int stopbit, int parity, int flow) {
        super(baudrate, databits, stopbit, parity, flow);
        this.portname = name;
    }

    /**
     * @return the name
     */
    public String getPortname() {
        return portname;
    }

    /**
     * @param name the name to set
     */
    public void setPortname(String name) {
        this.portname = name;
    }

    @Override
    public CommType getCommType() {
        return CommType.RS232;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a CommConfigSerial, even
        // with the same fields.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final CommConfigSerial other = (CommConfigSerial) obj;
        // A null port name matches only another null port name.
        if ((this.portname == null) ? (other.portname != null) : !this.portname.equals(other.portname)) {
            return false;
        }
        if (this.baud != other.baud) {
            return false;
        }
        if (this.data != other.data) {
            return false;
        }
        if (this.stop != other.stop) {
            return false;
        }
        if (this.prty != other.prty) {
            return false;
        }
        if (this.flow != other.flow) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        // Starts from 7 and folds each field in with multiplier 47; a null port name contributes
        // 0, so with no port name the running value is 47*7 = 329 before baud is added.
        hash = 47 * hash + (this.portname != null ? this.portname.hashCode() : 0);
        hash = 47 * hash + this.baud;
        hash = 47 * hash + this.data;
        hash = 47 * hash + this.stop;
        hash = 47 * hash + this.prty;
        hash = 47 * hash + this.flow;
        return hash;
    }

    @Override
    public String toString() {
        return "CommConfigSerial{"
                + "portname=" + this.portname
                + "baud=" + this.baud
                + "data=" + this.data
                + "stop=" + this.stop
                + "prty=" + this.prty
                + "flow=" + this.flow
                + '}';
    }
}
