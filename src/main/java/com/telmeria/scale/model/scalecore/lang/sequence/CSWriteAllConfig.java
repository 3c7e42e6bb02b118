/*
 * Holds seven on/off switches, all true by default, that CSWriteAll's convert reads to decide
 * which groups of write sequences to include; turning one off drops that whole group from the
 * write list.
 */
package com.telmeria.scale.model.scalecore.lang.sequence;

public class CSWriteAllConfig {

    protected  boolean device = true;
    protected  boolean sensors = true;
    protected  boolean math = true;
    protected  boolean dac = true;
    protected  boolean setpoint = true;
    protected  boolean io = true;
    /**
     * The bargraph flag covers only the single bargraph write, while the sensors flag covers
     * standard mode, sensor configs and names, calibration tables and LC sensors together.
     */
    protected  boolean bargraph = true;

    public boolean isBargraph() {
        return bargraph;
    }

    public void setBargraph(boolean bargraph) {
        this.bargraph = bargraph;
    }

    public boolean isIo() {
        return io;
    }

    public void setIo(boolean io) {
        this.io = io;
    }

    public boolean isSetpoint() {
        return setpoint;
    }

    public void setSetpoint(boolean setpoint) {
        this.setpoint = setpoint;
    }

    public boolean isDac() {
        return dac;
    }

    public void setDac(boolean dac) {
        this.dac = dac;
    }

    public boolean isMath() {
        return math;
    }

    public void setMath(boolean math) {
        this.math = math;
    }

    public boolean isSensors() {
        return sensors;
    }

    public void setSensors(boolean sensors) {
        this.sensors = sensors;
    }

    public boolean isDevice() {
        return device;
    }

    public void setDevice(boolean device) {
        this.device = device;
    }
}
