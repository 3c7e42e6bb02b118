/*
 * Validates a CMD3A packet in two forms. A QUERY must carry no parameters. A REPLY carries one
 * integer, the count of lit segments. Every other listed attribute is rejected. A parse failure is
 * reported as IllegalArgumentException with the NumberFormatException as its cause. Equality and
 * hashing cover the wrapped packet and the parsed count.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket3A {

	private WaiFaiAPIPacket packet;
	/**
	 * This field is set only for a REPLY and is null after a QUERY.
	 */
	private Integer litSegments;
	
	public WaiFaiAPIPacket3A(WaiFaiAPIPacket packet){
		
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD3A){
			throw new IllegalArgumentException("Invalid command ID.");
		}
		
		switch (packet.getCmdAttribute()){

		case QUERY:
			if(packet.getParameters().length != 0){
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			break;
		
		case REPLY:
			// A reply must carry exactly one parameter: index 0 holds the segment count.
			if(packet.getParameters().length != 1){
				throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
			}
			
			try{
				// The count is kept as parsed, with no range check, so a negative value is
				// accepted.
				litSegments = packet.getParameterAsInteger(0);
			}
			catch (NumberFormatException e){
			    throw new IllegalArgumentException(e);
			}
			
			break;
		
		case ASSIGN:
		case INDEXED:
		case RESET:
		case ACTION:
			throw new IllegalArgumentException("Unexpected attribute.");
		}
		this.packet = packet;
	}
	
	public Integer getLitSegments(){
		return this.litSegments;
	}

    @Override
    public int hashCode() {
        // Example with packet hash p and four lit segments: (7 * 41 + p) * 41 + 4 = 11771 + 41p.
        int hash = 7;
        hash = 41 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 41 * hash + (this.litSegments != null ? this.litSegments.hashCode() : 0);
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
        final WaiFaiAPIPacket3A other = (WaiFaiAPIPacket3A) o;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        // The equals path on the Integer compares values, so two separately parsed counts of 4
        // match.
        if (this.litSegments != other.litSegments && (this.litSegments == null || !this.litSegments.equals(other.litSegments))) {
            return false;
        }
        return true;
    }
}
