/*
 * Validates a packet with command ID CMD01. A reply must carry exactly five parameters: product ID
 * and product version ID as decimal integers, followed by software version, build date and build
 * time kept as raw strings. A query must carry none, and the other four attributes throw
 * IllegalArgumentException. Because nothing is decoded for a query, every getter then returns
 * null. Equality and hashing cover the packet and all five decoded fields, with null-safe
 * comparisons.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket01 {

    private WaiFaiAPIPacket packet;
    private Integer pid;
    private Integer pvid;
    private String swVersion;
    private String buildDate;
    private String buildTime;

    public WaiFaiAPIPacket01(WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);
        if (packet.getCommandIDEnum() != CmdID.CMD01) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {
            case REPLY:
                // A trailing ";" counts toward the five because the packet constructor keeps a
                // final empty parameter. For example, "12;3;a;b;" gives 12, 3, a, b and "".
                if (packet.getParameters().length != 5) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                try {
                    // Only the first two parameters are parsed, and a non-numeric value in either
                    // is rethrown as IllegalArgumentException.
                    this.pid = packet.getParameterAsInteger(0); //ProductID
                    this.pvid = packet.getParameterAsInteger(1); //ProductVersionID
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                // The three strings are stored without any format check, so each may be empty.
                swVersion = packet.getParameter(2);
                buildDate = packet.getParameter(3);
                buildTime = packet.getParameter(4);
                break;
            case QUERY:
                if (packet.getParameters().length != 0) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                break;
            case INDEXED:
            case ASSIGN:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
            default:
                break;
        }
        this.packet = packet;
    }

    public Integer getProductIDValue() {
        return pid;
    }

    public Integer getProductVersionValue() {
        return pvid;
    }

    public String getSoftwareVersion() {
        return swVersion;
    }

    public String getBuildDate() {
        return buildDate;
    }

    public String getBuildTime() {
        return buildTime;
    }

    /**
     * The hash uses every field that equals compares, so equal objects hash alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 89 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 89 * hash + (this.pid != null ? this.pid.hashCode() : 0);
        hash = 89 * hash + (this.pvid != null ? this.pvid.hashCode() : 0);
        hash = 89 * hash + (this.swVersion != null ? this.swVersion.hashCode() : 0);
        hash = 89 * hash + (this.buildDate != null ? this.buildDate.hashCode() : 0);
        hash = 89 * hash + (this.buildTime != null ? this.buildTime.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket01 other = (WaiFaiAPIPacket01) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.pid != other.pid && (this.pid == null || !this.pid.equals(other.pid))) {
            return false;
        }
        if (this.pvid != other.pvid && (this.pvid == null || !this.pvid.equals(other.pvid))) {
            return false;
        }
        // The strings are compared null-safely, so two query packets, whose strings are all null,
        // compare equal on these fields.
        if ((this.swVersion == null) ? (other.swVersion != null) : !this.swVersion.equals(other.swVersion)) {
            return false;
        }
        if ((this.buildDate == null) ? (other.buildDate != null) : !this.buildDate.equals(other.buildDate)) {
            return false;
        }
        if ((this.buildTime == null) ? (other.buildTime != null) : !this.buildTime.equals(other.buildTime)) {
            return false;
        }
        return true;
    }
}
