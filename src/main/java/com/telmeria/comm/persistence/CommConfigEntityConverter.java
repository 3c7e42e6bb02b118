/*
 * Copies connection settings between the stored entity objects and the runtime parameter objects,
 * in both directions, for a TCP client and for a serial port. Each method builds a new target with
 * its no-argument constructor and moves the fields over by getter and setter, and the overload is
 * chosen by the argument's static type. Only connection fields cross over: the base entity's name,
 * enabled flag and id stay as the no-argument constructor leaves them.
 */
package com.telmeria.comm.persistence;

import com.telmeria.comm.serial.CommConfigSerial;
import com.telmeria.comm.tcpsocket.TCPParameters;

public final class CommConfigEntityConverter {
    
    /**
     * A null argument throws NullPointerException at the first getter call.
     */
    public static TCPParameters convertEntity(CommConfigTCPClientEntity entity) {
        final TCPParameters config = new TCPParameters();
        config.setHost(entity.getHost());
        config.setPort(entity.getPort());
        return config;
    }
    
    public static CommConfigTCPClientEntity convertConfig(TCPParameters config) {
        final CommConfigTCPClientEntity entity = new CommConfigTCPClientEntity();
        entity.setHost(config.getHost());
        entity.setPort(config.getPort());
        return entity;
    }
    
    public static CommConfigSerial convertEntity(CommConfigSerialEntity entity) {
        final CommConfigSerial config = new CommConfigSerial();
        config.setPortname(entity.getPortname());
        config.setBaudRate(entity.getBaudRate());
        config.setParity(entity.getParity());
        config.setDataBits(entity.getDataBits());
        config.setStopBits(entity.getStopBits());
        config.setFlowControl(entity.getFlowControl());
        return config;
    }
    
    public static CommConfigSerialEntity convertConfig(CommConfigSerial config) {
        final CommConfigSerialEntity entity = new CommConfigSerialEntity();
        entity.setPortname(config.getPortname());
        entity.setBaudRate(config.getBaudRate());
        entity.setParity(config.getParity());
        entity.setDataBits(config.getDataBits());
        entity.setStopBits(config.getStopBits());
        entity.setFlowControl(config.getFlowControl());
        return entity;
    }
}
