/*
 * Holds a snapshot of one network interface's details as plain properties, filled either through
 * setters or in one pass by grab from a java.net.NetworkInterface. Addresses are kept in a list
 * that grab appends to. The IPv4 helpers scan that list for the first entry whose text form is a
 * valid dotted IPv4 address. The MAC address is stored as bracketed, colon-separated hex text
 * rather than as bytes.
 */
package com.telmeria.comm.ui.action;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.validator.routines.InetAddressValidator;

public class NetIfcParams {

    protected String displayName;
    protected String name;
    protected boolean subIfc = false;
    /**
     * The list starts empty rather than null, so add and the IPv4 helpers work on a fresh
     * instance. setAddresses replaces the list object itself, and getAddresses returns that same
     * list for callers to modify.
     */
    protected List<InetAddress> addresses = new ArrayList<>();
    // operation details
    protected boolean up;
    protected boolean loopback;
    protected boolean pointtopoint;
    protected boolean supportsmulticast;
    protected boolean virtual;
    protected String hardwareAddress;
    protected int mtu;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSubIfc() {
        return subIfc;
    }

    public void setSubIfc(boolean subIfc) {
        this.subIfc = subIfc;
    }

    public List<InetAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<InetAddress> addresses) {
        this.addresses = addresses;
    }

    public boolean add(InetAddress e) {
        return addresses.add(e);
    }

    public String getHardwareAddress() {
        return hardwareAddress;
    }

    public void setHardwareAddress(String hardwareAddress) {
        this.hardwareAddress = hardwareAddress;
    }

    public boolean isLoopback() {
        return loopback;
    }

    public void setLoopback(boolean loopback) {
        this.loopback = loopback;
    }

    public int getMtu() {
        return mtu;
    }

    public void setMtu(int mtu) {
        this.mtu = mtu;
    }

    public boolean isPointtopoint() {
        return pointtopoint;
    }

    public void setPointtopoint(boolean pointtopoint) {
        this.pointtopoint = pointtopoint;
    }

    public boolean isSupportsmulticast() {
        return supportsmulticast;
    }

    public void setSupportsmulticast(boolean supportsmulticast) {
        this.supportsmulticast = supportsmulticast;
    }

    public boolean isUp() {
        return up;
    }

    public void setUp(boolean up) {
        this.up = up;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    /**
     * Copies each property from ni in turn. A SocketException from one of the interface queries
     * propagates and can leave the fields read before it already set.
     */
    public void grab(NetworkInterface ni, boolean subIfc) throws SocketException {
        displayName = ni.getDisplayName();
        name = ni.getName();
        this.subIfc = subIfc;
        for (InetAddress ia : Collections.list(ni.getInetAddresses())) {
            // Appends to the existing list, so calling grab twice on one instance also keeps the
            // first call's addresses.
            addresses.add(ia);
        }
        up = ni.isUp();
        loopback = ni.isLoopback();
        pointtopoint = ni.isPointToPoint();
        supportsmulticast = ni.supportsMulticast();
        virtual = ni.isVirtual();
        hardwareAddress = convertMACAddress(ni.getHardwareAddress());
        mtu = ni.getMTU();
    }

    /**
     * Returns an empty string for a null or empty array. Each byte is masked to 0-255 and written
     * in hex without zero padding, then the trailing colon is removed; for example, bytes 0x00,
     * 0x1A and 0xFF give [0:1a:ff].
     */
    private String convertMACAddress(byte bytes[]) {
        StringBuilder sb = new StringBuilder();
        if ((bytes != null) && (bytes.length > 0)) {
            sb.append("[");
            for (byte b : bytes) {
                sb.append(Integer.toHexString(0xFF & b)).append(":");
            }
            sb.deleteCharAt(sb.length() - 1);
            sb.append("]");
        }
        return sb.toString();
    }

    public boolean hasIPv4Address() {
        for (InetAddress ia : addresses) {
            // An IPv6 address's host text does not pass the IPv4 check, so only IPv4 entries
            // count.
            if (new InetAddressValidator().isValidInet4Address(ia.getHostAddress())) {
                return true;
            }
        }
        return false;
    }

    public String getIPv4Address() {
        for (InetAddress ia : addresses) {
            if (new InetAddressValidator().isValidInet4Address(ia.getHostAddress())) {
                return ia.getHostAddress();
            }
        }
        // Returns the first IPv4 address in list order, or null when there is none.
        return null;
    }

    @Override
    public String toString() {
        return "NetIfcParams{" + "displayName=" + displayName + ", name=" + name //NOI18N
                + ", subIfc=" + subIfc + ", addresses=" + addresses //NOI18N
                + ", up=" + up + ", loopback=" + loopback + ", pointtopoint=" + pointtopoint //NOI18N
                + ", supportsmulticast=" + supportsmulticast + ", virtual=" + virtual //NOI18N
                + ", hardwareAddress=" + hardwareAddress + ", mtu=" + mtu + '}'; //NOI18N
    }
}
