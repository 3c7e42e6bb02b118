/*
 * Stores a TCP client's target host and port for persistence, tagged with the TCPIP communication
 * type. It is built either empty, for the setters to fill, or from TCPParameters together with a
 * name, an enabled flag and an optional id passed to the base entity.
 */
package com.telmeria.comm.persistence;

import com.telmeria.comm.CommType;
import com.telmeria.comm.tcpsocket.TCPParameters;

public class CommConfigTCPClientEntity extends CommConfigEntity {

    /**
     * These defaults apply only to the no-argument constructor; the other constructors replace
     * both with whatever the given parameters hold.
     */
    private String host = "127.0.0.1";
    private Integer port = 2101;

    public CommConfigTCPClientEntity() {
        commType = CommType.TCPIP;
    }

    public CommConfigTCPClientEntity(TCPParameters config,
            String name, boolean enabled) {

        super(name, enabled, CommType.TCPIP);
        this.host = config.getHost();
        this.port = config.getPort();
    }

    public CommConfigTCPClientEntity(TCPParameters config,
            int id,
            String name, boolean enabled) {

        super(id, name, enabled, CommType.TCPIP);
        this.host = config.getHost();
        this.port = config.getPort();
    }

    public void setPort(int port) {
        this.port = port;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return this.port;
    }

    public String getHost() {
        return this.host;
    }

    @Override
    public String toString() {
        return "CommConfigTCPClientEntity{"
                + "host=" + host
                + ", port=" + port
                + super.toString()
                + '}';
    }
}
