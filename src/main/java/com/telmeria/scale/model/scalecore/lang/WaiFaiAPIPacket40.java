/*
 * Validates a CMD40 packet and parses a print-control setup for one listener. A QUERY carries only
 * the listener number. INDEXED and ASSIGN carry four parameters: listener number, print-control
 * mode, interval and composite. REPLY, RESET and ACTION are rejected. A NumberFormatException
 * while parsing is rethrown as IllegalArgumentException. The getters return the parsed fields, and
 * equals and hashCode compare the packet and all four fields in the same order.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.PrintControlModeEnum;
import com.telmeria.util.ArgsValidation;

public class WaiFaiAPIPacket40 {
	
	private WaiFaiAPIPacket packet;
	/**
	 * This field is set by both accepted forms.
	 */
	private Integer listenerNmbr;
    /**
     * These three fields are set only by the four-parameter form and stay null after a QUERY.
     */
    private PrintControlModeEnum printControlMode;
    private Integer interval;
    private Integer composite;
	
	public WaiFaiAPIPacket40(WaiFaiAPIPacket packet){
		
		ArgsValidation.checkforNull(packet);
		if(packet.getCommandIDEnum() != CmdID.CMD40){
			throw new IllegalArgumentException("Invalid command ID.");
		}
		
		switch(packet.getCmdAttribute()){
		
		case QUERY:
            // A query names just the listener, at index 0.
            if(packet.getParameters().length != 1){
            	throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
            }
            
            try{
            	listenerNmbr = packet.getParameterAsInteger(0);
            }
            catch (NumberFormatException e){
               throw new IllegalArgumentException(e);
           	}
            
            break;
            
		case INDEXED:
        case ASSIGN:
        	// Parameter layout: 0 is the listener number, 1 the PrintControlModeEnum code, 2 the
        	// interval and 3 the composite value.
        	if(packet.getParameters().length != 4){
                throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
            }
        	
        	try{
        		listenerNmbr = packet.getParameterAsInteger(0);
        		// The mode code is read as an integer first, then mapped by parseValue.
        		printControlMode = PrintControlModeEnum.parseValue(packet.getParameterAsInteger(1));
        		// The interval and composite are stored as parsed, with no range check, so zero or
        		// a negative value is accepted.
        		interval = packet.getParameterAsInteger(2);
        		composite = packet.getParameterAsInteger(3);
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
	
	/**
	 * Returns null for a QUERY packet, as do getInterval and getPrintControlMode.
	 */
	public Integer getComposite(){
		return this.composite;
	}
	
	public Integer getInterval(){
		return this.interval;
	}
	
	public Integer getListenerNmbr(){
		return this.listenerNmbr;
	}
	
	public PrintControlModeEnum getPrintControlMode(){
		return this.printControlMode;
	}

    @Override
    public int hashCode() {
        // Five fields are folded with multiplier 73 from a seed of 7. For example, with a null
        // packet and listener 1, the first two steps give 7 * 73 = 511 and then 511 * 73 + 1 =
        // 37304.
        int hash = 7;
        hash = 73 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 73 * hash + (this.listenerNmbr != null ? this.listenerNmbr.hashCode() : 0);
        hash = 73 * hash + (this.printControlMode != null ? this.printControlMode.hashCode() : 0);
        hash = 73 * hash + (this.interval != null ? this.interval.hashCode() : 0);
        hash = 73 * hash + (this.composite != null ? this.composite.hashCode() : 0);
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
        final WaiFaiAPIPacket40 packet = (WaiFaiAPIPacket40) o;
        if (this.packet != packet.packet && (this.packet == null || !this.packet.equals(packet.packet))) {
            return false;
        }
        if (this.listenerNmbr != packet.listenerNmbr && (this.listenerNmbr == null || !this.listenerNmbr.equals(packet.listenerNmbr))) {
            return false;
        }
        // The enum is compared by identity, which also covers two nulls.
        if (this.printControlMode != packet.printControlMode) {
            return false;
        }
        if (this.interval != packet.interval && (this.interval == null || !this.interval.equals(packet.interval))) {
            return false;
        }
        if (this.composite != packet.composite && (this.composite == null || !this.composite.equals(packet.composite))) {
            return false;
        }
        return true;
    }
}
