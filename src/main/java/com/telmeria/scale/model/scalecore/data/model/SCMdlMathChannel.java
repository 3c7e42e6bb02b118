/*
 * Describes one math channel: its channel number, the sensorID it works on, a MathStatusBF status
 * and an expression string. Every way of setting the status (full constructor, copy constructor
 * and setter) stores a new MathStatusBF built from the given object's getValue(), so the caller's
 * status object is never the one held. equals and hashCode cover all four fields, and instances
 * sort by mathChannel.
 */
package com.telmeria.scale.model.scalecore.data.model;

import com.telmeria.scale.model.scalecore.data.MathStatusBF;
import com.telmeria.util.ArgsValidation;

public class SCMdlMathChannel
        implements Comparable<SCMdlMathChannel> {

    private int mathChannel;
    private int sensorID;
    private MathStatusBF statusBF;
    private String expression;

    /**
     * The expression starts as an empty string and the status as a fresh default, so neither is
     * null.
     */
    public SCMdlMathChannel() {
        this.statusBF = new MathStatusBF();
        this.expression = "";
    }

    /**
     * Rebuilding the status from its value means later changes to the caller's MathStatusBF do not
     * reach this channel.
     */
    public SCMdlMathChannel(int mathChannel, int sensorID,
            MathStatusBF statusBF, String expression) {
        ArgsValidation.checkforNull(statusBF);
        ArgsValidation.checkforNull(expression);
        this.mathChannel = mathChannel;
        this.sensorID = sensorID;
        this.statusBF = new MathStatusBF(statusBF.getValue());
        this.expression = expression;
    }

    /**
     * The expression String is shared with src, while the status gets a new object; a null src
     * throws NullPointerException.
     */
    public SCMdlMathChannel(SCMdlMathChannel src) {
        this.mathChannel = src.mathChannel;
        this.sensorID = src.sensorID;
        this.statusBF = new MathStatusBF(src.getStatusBF().getValue());
        this.expression = src.expression;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        ArgsValidation.checkforNull(expression);
        this.expression = expression;
    }

    public int getMathChannel() {
        return mathChannel;
    }

    public void setMathChannel(int mathChannel) {
        this.mathChannel = mathChannel;
    }

    /**
     * Returns the held status itself, so changes made through it alter this channel's equals and
     * hashCode.
     */
    public MathStatusBF getStatusBF() {
        return statusBF;
    }

    public void setStatusBF(MathStatusBF statusBF) {
        ArgsValidation.checkforNull(statusBF);
        this.statusBF = new MathStatusBF(statusBF.getValue());
    }

    public int getSensorID() {
        return sensorID;
    }

    public void setSensorID(int sensorID) {
        this.sensorID = sensorID;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SCMdlMathChannel other = (SCMdlMathChannel) obj;
        if (this.mathChannel != other.mathChannel) {
            return false;
        }
        if (this.sensorID != other.sensorID) {
            return false;
        }
        if (this.statusBF != other.statusBF && (this.statusBF == null || !this.statusBF.equals(other.statusBF))) {
            return false;
        }
        // Null-tolerant comparison of expression: two nulls match, and one null does not match a
        // string.
        if ((this.expression == null) ? (other.expression != null) : !this.expression.equals(other.expression)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 29 * hash + this.mathChannel;
        hash = 29 * hash + this.sensorID;
        hash = 29 * hash + (this.statusBF != null ? this.statusBF.hashCode() : 0);
        hash = 29 * hash + (this.expression != null ? this.expression.hashCode() : 0);
        return hash;
    }

    /**
     * Leaves the status out, so two channels that differ only in statusBF print the same text.
     */
    @Override
    public String toString() {
        return "MathChannel(" + mathChannel + "): " + sensorID + "," + expression;
    }

    /**
     * Sorts ascending by mathChannel only; equal channel numbers compare as 0 even when the
     * expressions differ.
     */
    @Override
    public int compareTo(SCMdlMathChannel src) {
        return new Integer(this.mathChannel).compareTo(new Integer(src.mathChannel));
    }

}
