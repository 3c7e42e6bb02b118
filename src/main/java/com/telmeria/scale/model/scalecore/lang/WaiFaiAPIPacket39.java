/*
 * Validates a CMD39 packet and, for the INDEXED or ASSIGN attribute, parses six parameters into
 * sensor settings. These are an ID, a value type, a unit, a maximum segment count, and first and
 * last segment values. A QUERY must carry no parameters and leaves every parsed field null. REPLY,
 * RESET and ACTION are rejected. A NumberFormatException during parsing is rethrown as
 * IllegalArgumentException. The getters hand back the parsed fields, and equals and hashCode
 * compare the packet and all six fields in the same order.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.SensorUnitEnum;
import com.telmeria.scale.model.scalecore.data.SensorValueTypeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket39 {

	private WaiFaiAPIPacket packet;
	private Integer sensorID;
	private SensorValueTypeEnum valueType;
	private SensorUnitEnum units;
    /**
     * These three fields are filled only by the six-parameter form and are null after a QUERY.
     */
    private Integer maxSegments;
    private Double firstSegment;
    private Double lastSegment;
	
	public WaiFaiAPIPacket39(WaiFaiAPIPacket packet){
	
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD39){
			throw new IllegalArgumentException("Invalid command ID.");
		}
		
        // INDEXED and ASSIGN share one branch because they use the same six-parameter layout.
        switch (packet.getCmdAttribute()){
            
            case QUERY:
                if(packet.getParameters().length != 0){
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }
                break;
                
            case INDEXED:
        	case ASSIGN:
        		// Parameter layout: 0 is the sensor ID, 1 the value type code, 2 the unit code, 3
        		// the maximum segment count, 4 the first segment and 5 the last segment, the last
        		// two parsed as decimals.
        		if(packet.getParameters().length != 6){
        			throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
        		}
                
                try{
            		sensorID = packet.getParameterAsInteger(0);
            		// Each enum code is read as an integer before parseValue maps it to a
            		// constant.
            		valueType = SensorValueTypeEnum.parseValue(packet.getParameterAsInteger(1));
            		units = SensorUnitEnum.parseValue(packet.getParameterAsInteger(2));
                        // No range check is made, so zero or a negative count is accepted as
                        // given.
                        maxSegments = packet.getParameterAsInteger(3);
                    // Indices 4 and 5 are read with getParameterAsDouble, so fractional values
                    // such as "0.5" are allowed here, unlike the integer fields.
                    firstSegment = packet.getParameterAsDouble(4);
                    lastSegment = packet.getParameterAsDouble(5);
                }
                catch (NumberFormatException e){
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
	
	public Integer getSensorID(){
		return this.sensorID;
	}
	
	public SensorValueTypeEnum getValueType(){
		return this.valueType;
	}
	
	public SensorUnitEnum getUnits(){
		return this.units;
	}

    /**
     * Returns null when the packet was a QUERY, as do the two segment getters below.
     */
    public Integer getMaxNumSeg() {
        return maxSegments;
    }

    public Double getFirstSeg() {
        return firstSegment;
    }

    public Double getLastSeg() {
        return lastSegment;
    }

    @Override
    public int hashCode() {
        // All seven fields are folded in with multiplier 19, starting from 3; a null field
        // contributes 0.
        int hash = 3;
        hash = 19 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 19 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 19 * hash + (this.valueType != null ? this.valueType.hashCode() : 0);
        hash = 19 * hash + (this.units != null ? this.units.hashCode() : 0);
        hash = 19 * hash + (this.maxSegments != null ? this.maxSegments.hashCode() : 0);
        hash = 19 * hash + (this.firstSegment != null ? this.firstSegment.hashCode() : 0);
        hash = 19 * hash + (this.lastSegment != null ? this.lastSegment.hashCode() : 0);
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
        final WaiFaiAPIPacket39 packet = (WaiFaiAPIPacket39) o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.sensorID != packet.sensorID && (this.sensorID == null || !this.sensorID.equals(packet.sensorID))) {
            return false;
        }
        // The two enum fields are compared by reference, which is correct for enum constants and
        // for null.
        if (this.valueType != packet.valueType) {
            return false;
        }
        if (this.units != packet.units) {
            return false;
        }
        if (this.maxSegments != packet.maxSegments && (this.maxSegments == null || !this.maxSegments.equals(packet.maxSegments))) {
            return false;
        }
        // Double.equals compares bit patterns, so 0.0 and -0.0 are unequal here while two NaN
        // values are equal.
        if (this.firstSegment != packet.firstSegment && (this.firstSegment == null || !this.firstSegment.equals(packet.firstSegment))) {
            return false;
        }
        if (this.lastSegment != packet.lastSegment && (this.lastSegment == null || !this.lastSegment.equals(packet.lastSegment))) {
            return false;
        }
        return true;
    }
	
	
}
