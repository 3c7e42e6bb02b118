/*
 * Wraps a command 0x2B packet that reads or sets a sensor's name, filling fields according to the
 * packet's attribute. A QUERY holds only the sensor ID. INDEXED and ASSIGN share one path that
 * needs exactly two parameters: the integer ID followed by the name text. Fields an attribute does
 * not carry stay null, and equality and hashing cover the source packet, the ID and the name.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.util.ArgsValidation;

/**
 * Implementation name command. Command ID is 0x2B.
 *
  */
public class WaiFaiAPIPacket2B
{
    private WaiFaiAPIPacket packet;
    private Integer sensorID;
    private String name;

    /**
     *Constructor for command 2B object that takes the generic
     *WaiFaiAPIPacket as its argument and builds itself from information
     *therein.
     * @param packet WaiFaiAPIPacket to use.
     * @throws IllegalArgumentException for errors.
     */
    public WaiFaiAPIPacket2B(WaiFaiAPIPacket packet)
    {
        ArgsValidation.checkforNull(packet);

        if(packet.getCommandIDEnum()!=CmdID.CMD2B)
        {
            throw new IllegalArgumentException("Invalid command ID.");
        }
        switch(packet.getCmdAttribute())
        {
            case QUERY:
                if(packet.getParameters().length!=1)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
                break;
            // INDEXED and ASSIGN fall into the same code, so both need the ID and the name;
            // ["4","Hopper"] gives ID 4 and name "Hopper".
            case INDEXED:
            case ASSIGN:
                if(packet.getParameters().length!=2)
                {
                    throw new IllegalArgumentException("Invalid number of "
                            +"parameters: "+packet.toString());
                }
                try {
                    this.sensorID = packet.getParameterAsInteger(0);
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException(e);
                }
				// The name is taken as raw text with no parsing, so it sits outside the try block
				// and cannot raise NumberFormatException.
				this.name = packet.getParameter(1);
                break;
            // ASSIGN is handled above in this class, so only REPLY, RESET and ACTION are refused
            // here.
            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException ("Unexpected attribute.");
            default:
                break;
        }
        this.packet=packet;
    }

    /**
     * get the sensor ID
     *
     * @return sensor ID
     *
     */
    public Integer getSensorID() {
        return sensorID;
    }

    /**
     * get the sensor name
     *
     * @return sensor name
     *
     */
    public String getSensorName() {
        // Null after a QUERY, since that path never reads a second parameter.
        return name;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 29 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 29 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 29 * hash + (this.name != null ? this.name.hashCode() : 0);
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
        final WaiFaiAPIPacket2B other = (WaiFaiAPIPacket2B) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }
        // The name uses a null-safe String comparison, so two null names are equal and a null name
        // never equals a non-null one.
        if ((this.name == null) ? (other.name != null) : !this.name.equals(other.name)) {
            return false;
        }
        return true;
    }

}
