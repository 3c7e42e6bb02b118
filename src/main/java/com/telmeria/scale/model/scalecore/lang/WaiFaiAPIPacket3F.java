/*
 * Validates a CMD3F packet and parses a peak-hold configuration: a sensor ID, an operating mode
 * and a sample speed. A QUERY must have no parameters and leaves every parsed field null. INDEXED
 * and ASSIGN require exactly three parameters. REPLY, RESET and ACTION are rejected. Parse
 * failures surface as IllegalArgumentException with the NumberFormatException as cause. equals,
 * hashCode and toString all cover the packet and the three parsed fields.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.PeakHoldOpModeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket3F {
	
	private WaiFaiAPIPacket packet;
	private Integer sensorID;
	private PeakHoldOpModeEnum opMode;
	/**
	 * These three fields are null after a QUERY and are set together by the three-parameter form.
	 */
	private Integer sampleSpeed;
	
	public WaiFaiAPIPacket3F(WaiFaiAPIPacket packet){
		
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD3F){
			throw new IllegalArgumentException("Invalid command ID.");
		}
		
		switch(packet.getCmdAttribute()){
		
		case QUERY:
			// A query carries no parameters, so nothing is parsed.
			if(packet.getParameters().length != 0){
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			break;
			
		case INDEXED:
		case ASSIGN:
			// Parameter layout: 0 is the sensor ID, 1 the integer code for PeakHoldOpModeEnum, and
			// 2 the sample speed.
			if(packet.getParameters().length != 3){
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			try {
				// validate parameters
				sensorID = packet.getParameterAsInteger(0);
				// The mode code is read as an integer before parseValue maps it to a constant.
				opMode = PeakHoldOpModeEnum.parseValue(packet.getParameterAsInteger(1));
				// The sample speed is kept as a plain integer with no range check.
				sampleSpeed = packet.getParameterAsInteger(2);
			} catch (NumberFormatException e){
				throw new IllegalArgumentException(e);
			}
			break;
            		
		case REPLY:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		this.packet = packet;
	}
	
	/**
	 * Returns null when the packet was a QUERY; the other two getters behave the same way.
	 */
	public PeakHoldOpModeEnum getOpMode(){
		return this.opMode;
	}
	
	public Integer getSampleSpeed(){
		return this.sampleSpeed;
	}
	
	public Integer getSensorID(){
		return this.sensorID;
	}

    @Override
    public int hashCode() {
        int hash = 5;
        // Example with packet hash p, sensor ID 2, a null mode and speed 10: 5 * 29 + p = 145 + p,
        // then times 29 plus 2 gives 4207 + 29p, then times 29 gives 122003 + 841p, then times 29
        // plus 10 gives 3538097 + 24389p. Int overflow wraps silently.
        hash = 29 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 29 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 29 * hash + (this.opMode != null ? this.opMode.hashCode() : 0);
        hash = 29 * hash + (this.sampleSpeed != null ? this.sampleSpeed.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        final WaiFaiAPIPacket3F other = (WaiFaiAPIPacket3F) o;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // The enum is compared by identity, which also treats two nulls as equal.
        if (this.opMode != other.opMode) {
            return false;
        }
        if (this.sampleSpeed != other.sampleSpeed && (this.sampleSpeed == null || !this.sampleSpeed.equals(other.sampleSpeed))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // String concatenation prints null fields as the text "null", so a QUERY instance shows
        // sensorID=null, opMode=null and sampleSpeed=null.
        return "WaiFaiAPIPacket3F{" + "packet=" + packet + ", sensorID=" + sensorID + ", opMode=" + opMode + ", sampleSpeed=" + sampleSpeed + '}';
    }
}
