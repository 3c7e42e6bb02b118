/*
 * Wraps a CMD34 math channel packet. QUERY carries only the math channel number. ASSIGN and
 * INDEXED carry the channel, a sensor ID, an integer passed to MathStatusBF, and an expression
 * kept as text. Numeric parse failures become IllegalArgumentException, but any failure reading
 * the expression leaves it as an empty string instead. REPLY, RESET and ACTION are refused, and
 * equals and hashCode include the packet and all four values.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.scale.model.scalecore.data.MathStatusBF;
import com.telmeria.util.ArgsValidation;

/**
 * Packet to control creation of math channels.
 *
 */
public class WaiFaiAPIPacket34 {

    private WaiFaiAPIPacket packet;
    /**
     * Set for every accepted attribute; sensorID, statusBF and expression stay null after a QUERY.
     */
    private Integer mathChannel;
    private Integer sensorID;
    private MathStatusBF statusBF;
    private String expression;

    public WaiFaiAPIPacket34(final WaiFaiAPIPacket packet) {
        ArgsValidation.checkforNull(packet);

        if (packet.getCommandIDEnum() != CmdID.CMD34) {
            throw new IllegalArgumentException("Invalid command ID.");
        }

        switch (packet.getCmdAttribute()) {

            case QUERY:

                if (packet.getParameters().length != 1) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {
                    this.mathChannel = packet.getParameterAsInteger(0);
                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }

                break;

            case ASSIGN:
            case INDEXED:

                // Four parameters: three numeric ones at indexes 0 to 2, then the expression text
                // at index 3.
                if (packet.getParameters().length != 4) {
                    throw new IllegalArgumentException("Invalid number of parameters: " + packet.toString());
                }

                try {
                    this.mathChannel = packet.getParameterAsInteger(0);
                    this.sensorID = packet.getParameterAsInteger(1);
                    // The third parameter is parsed as an integer and passed to MathStatusBF.
                    this.statusBF = new MathStatusBF(packet.getParameterAsInteger(2));

                } catch (NumberFormatException ex) {
                    throw new IllegalArgumentException(ex);
                }

                // A separate try: the expression is never parsed as a number, and any exception
                // while reading it sets an empty string instead of rejecting the packet.
                try {
                    this.expression = packet.getParameter(3);
                } catch (Exception ex) {
                    this.expression = "";
                }

                break;

            case REPLY:
            case RESET:
            case ACTION:
                throw new IllegalArgumentException("Unexpected attribute.");
        }

        // Assigned only after every check above passed.
        this.packet = packet;
    }

    public Integer getMathChannel() {
        return mathChannel;
    }

    public Integer getSensorID() {
        return sensorID;
    }

    public MathStatusBF getStatusBF() {
        return statusBF;
    }

    public String getExpression() {
        return expression;
    }

    @Override
    public int hashCode() {
        // Seed 5 and multiplier 53; null fields, as after a QUERY, add 0.
        int hash = 5;
        hash = 53 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 53 * hash + (this.mathChannel != null ? this.mathChannel.hashCode() : 0);
        hash = 53 * hash + (this.sensorID != null ? this.sensorID.hashCode() : 0);
        hash = 53 * hash + (this.statusBF != null ? this.statusBF.hashCode() : 0);
        hash = 53 * hash + (this.expression != null ? this.expression.hashCode() : 0);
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

        final WaiFaiAPIPacket34 other = (WaiFaiAPIPacket34) obj;

        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }

        if (this.mathChannel != other.mathChannel && (this.mathChannel == null || !this.mathChannel.equals(other.mathChannel))) {
            return false;
        }

        if (this.sensorID != other.sensorID && (this.sensorID == null || !this.sensorID.equals(other.sensorID))) {
            return false;
        }

        if (this.statusBF != other.statusBF && (this.statusBF == null || !this.statusBF.equals(other.statusBF))) {
            return false;
        }

        // Null-aware string test: both null match, one null does not, and otherwise String.equals
        // decides.
        if ((this.expression == null) ? (other.expression != null) : !this.expression.equals(other.expression)) {
            return false;
        }

        return true;
    }

}
