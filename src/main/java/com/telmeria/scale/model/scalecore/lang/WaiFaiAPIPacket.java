/*
 * Parses and holds one packet of the form set by WFAPIREGEX: an opening brace, six hex digits, one
 * attribute character, then printable parameters separated by semicolons, and a closing brace. The
 * constructor rejects text that is not one whole match, then decodes source, destination and
 * command ID from hex pairs and the attribute from the eighth character, and splits the
 * parameters. The raw bytes are what gets sent. The timeout and expectResponse tell WFAPISynchComm
 * how long to wait and whether a reply is needed, and acceptResponse decides whether received text
 * answers this packet's command.
 */
package com.telmeria.scale.model.scalecore.lang;

import com.telmeria.comm.lang.UByteString;
import com.telmeria.comm.synchronous.ExchangePacketIfc;
import com.telmeria.scale.model.scalecore.data.DeviceID;
import com.telmeria.util.ArgsValidation;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WaiFai API 7-bit ASCII packet
 */
public final class WaiFaiAPIPacket implements ExchangePacketIfc {
    public static final String PKT_START = "{";
    public static final String PKT_QUERY = "?";
    public static final String PKT_ASSIGN = "=";
    public static final String PKT_PARAM_DELIM = ";";
    public static final String PKT_END = "}";
    /**
     * The attribute may be one of r, i, ?, =, z or g. Parameter characters are printable ASCII
     * from 0x20 to 0x7E with braces removed through the && class intersection, so a match always
     * ends at the first closing brace.
     */
    public static final String WFAPIREGEX = "\\{[0-9a-fA-F]{6}[ri\\?=zg]{1}[\\x20-\\x7E&&[^\\{\\}]]*\\}";

    private final UByteString packet;
    private final DeviceID source;
    private final DeviceID destination;
    private final CmdID cmdID;
    private final CmdAttribute attribute;
    private final String[] params;
    private boolean expectResponse;
    private long cmdDelay;
    public static final long DEFAULT_TIMEOUT = 500L;
    /**
     * The base timeout is always 500 ms, so only cmdDelay varies what getTimeout returns.
     */
    private final long timeout = DEFAULT_TIMEOUT;

    public WaiFaiAPIPacket(UByteString packet) {
        ArgsValidation.checkforNull(packet);

        // The whole text must be a single match, so text with trailing bytes or a second packet
        // appended is rejected.
        if (!isPacket(packet)) {
            throw new IllegalArgumentException("Not a WaiFaiAPI packet: " + packet.toHexString());
        }
        this.packet = packet;
        // Any failure while decoding, including an unknown attribute, is rethrown as
        // IllegalArgumentException with the hex dump of the packet.
        try {
            source = new DeviceID(getSourceValue());
            destination = new DeviceID(getDestinationValue());
            cmdID = CmdID.translate(getCommandIDValue());
            attribute = parseAttribute();
        } catch (Exception e) {
            throw new IllegalArgumentException("Exception building WaiFaiAPI packet: " + packet.toHexString());
        }
        // Each new packet expects a reply and has no extra delay until the setters change that.
        expectResponse = true;
        cmdDelay = 0;

        // This takes the text between the attribute and the closing brace, so for {010203?} the
        // result is empty and there are no parameters.
        String parmStr = packet.subString(8, packet.length() - 1);
        if (parmStr.length() > 0) {
            // String.split drops trailing empty strings, so this branch adds one empty parameter
            // back. For example "1;2;" gives 1, 2 and "", but "1;;" gives only 1 and "", because
            // split drops both trailing empties and just one is added back.
            if (parmStr.endsWith(PKT_PARAM_DELIM)) {
                String[] tmp = parmStr.split(PKT_PARAM_DELIM);
                params = new String[tmp.length + 1];
                System.arraycopy(tmp, 0, params, 0, tmp.length);
                params[tmp.length] = "";
            } else {
                // For example "a;b" gives a and b, while a leading ";" produces an empty first
                // parameter.
                params = parmStr.split(PKT_PARAM_DELIM);
            }
        } else {
            params = new String[0];
        }
    }

    @Override
    public String getPattern() {
        return WFAPIREGEX;
    }

    @Override
    public UByteString getSend() {
        return packet;
    }

    /**
     * The hash covers the same fields that equals compares, so packets that are equal always hash
     * alike.
     */
    @Override
    public int hashCode() {
        int hash = 7;
        hash = 31 * hash + (this.packet != null ? this.packet.hashCode() : 0);
        hash = 31 * hash + (this.source != null ? this.source.hashCode() : 0);
        hash = 31 * hash + (this.destination != null ? this.destination.hashCode() : 0);
        hash = 31 * hash + (this.cmdID != null ? this.cmdID.hashCode() : 0);
        hash = 31 * hash + (this.attribute != null ? this.attribute.hashCode() : 0);
        hash = 31 * hash + Arrays.deepHashCode(this.params);
        hash = 31 * hash + (this.expectResponse ? 1 : 0);
        hash = 31 * hash + (int) (this.cmdDelay ^ (this.cmdDelay >>> 32));
        hash = 31 * hash + (int) (this.timeout ^ (this.timeout >>> 32));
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
        final WaiFaiAPIPacket other = (WaiFaiAPIPacket) obj;
        if (this.packet != other.packet && (this.packet == null || !this.packet.equals(other.packet))) {
            return false;
        }
        if (this.source != other.source && (this.source == null || !this.source.equals(other.source))) {
            return false;
        }
        if (this.destination != other.destination && (this.destination == null || !this.destination.equals(other.destination))) {
            return false;
        }
        if (this.cmdID != other.cmdID) {
            return false;
        }
        if (this.attribute != other.attribute) {
            return false;
        }
        if (!Arrays.deepEquals(this.params, other.params)) {
            return false;
        }
        if (this.expectResponse != other.expectResponse) {
            return false;
        }
        if (this.cmdDelay != other.cmdDelay) {
            return false;
        }
        if (this.timeout != other.timeout) {
            return false;
        }
        return true;
    }

    /**
     * The pattern is compiled on every call. For {010203?}x the match ends before the x and does
     * not reach the full length, so the result is false.
     */
    static public boolean isPacket(UByteString p) {
        Matcher matcher = Pattern.compile(WFAPIREGEX).matcher(p.toString());
        if (matcher.find()) {
            if (matcher.start() == 0 && matcher.end() == p.length()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public String getSource() {
        return packet.subString(1, 3);
    }

    public int getSourceValue() {
        // The source is parsed as base 16, so "1F" gives 31. The destination and command ID are
        // read the same way from the next two hex pairs.
        return Integer.parseInt(packet.subString(1, 3), 16);
    }

    public DeviceID getSourceID() {
        return source;
    }

    public String getDestination() {
        return packet.subString(3, 5);
    }

    public int getDestinationValue() {
        return Integer.parseInt(packet.subString(3, 5), 16);
    }

    public DeviceID getDestinationID() {
        return destination;
    }

    public String getCommandID() {
        return packet.subString(5, 7);
    }

    public int getCommandIDValue() {
        return Integer.parseInt(packet.subString(5, 7), 16);
    }

    public CmdID getCommandIDEnum() {
        return cmdID;
    }

    public String getAttribute() {
        return packet.subString(7, 8);
    }

    public CmdAttribute getCmdAttribute() {
        return attribute;
    }

    /**
     * The attribute character is compared with each of the six CmdAttribute values in turn. An
     * unmatched character throws, and the constructor turns that into IllegalArgumentException.
     */
    private CmdAttribute parseAttribute() throws Exception {
        String value = getAttribute();
        if (value.equals(CmdAttribute.REPLY.getValue())) {
            return CmdAttribute.REPLY;
        } else if (value.equals(CmdAttribute.INDEXED.getValue())) {
            return CmdAttribute.INDEXED;
        } else if (value.equals(CmdAttribute.QUERY.getValue())) {
            return CmdAttribute.QUERY;
        } else if (value.equals(CmdAttribute.ASSIGN.getValue())) {
            return CmdAttribute.ASSIGN;
        } else if (value.equals(CmdAttribute.RESET.getValue())) {
            return CmdAttribute.RESET;
        } else if (value.equals(CmdAttribute.ACTION.getValue())) {
            return CmdAttribute.ACTION;
        }
        throw new Exception("Unknow attribute: " + value);
    }

    /**
     * Returns the params of this packet. If the packet contains no parameters,
     * then this returns a zero length array.
     *
     * @see String#split(String regex)
     * @return String[]
     */
    public String[] getParameters() {
        return params;
    }

    /**
     * An index out of range returns "" instead of throwing, so the numeric getters below then
     * throw NumberFormatException for that index.
     */
    String getParameter(int index) {
        if (index < 0 || params.length <= index) {
            return "";
        }
        return params[index];
    }

    Integer getParameterAsInteger(final int index) throws NumberFormatException {
        return Integer.parseInt(getParameter(index));
    }

    Long getParameterAsLong(final int index) throws NumberFormatException {
        return Long.parseLong(getParameter(index));
    }

    Double getParameterAsDouble(int index) throws NumberFormatException {
        String s = getParameter(index);
        // Only the exact lowercase "nan" maps to 0.0. Other text goes to Double.parseDouble, which
        // returns NaN for "NaN".
        if (s.equals("nan")) {
            return 0.0;
        }
        return Double.parseDouble(s);
    }

    @Override
    public long getTimeout() {
        // For example, setCmdDelay(1500) makes the timeout 2000 ms.
        return timeout + cmdDelay;
    }

    public long getCmdDelay() {
        return cmdDelay;
    }

    public void setCmdDelay(long cmdDelay) {
        this.cmdDelay = cmdDelay;
    }

    @Override
    public Boolean getExpectResponse() {
        return expectResponse;
    }

    public void setExpectResponse(boolean expectResponse) {
        this.expectResponse = expectResponse;
    }

    @Override
    public String toString() {
        return packet.toString();
    }

    @Override
    public boolean acceptResponse(String response) {
        // The response text is built into a packet, and malformed text yields false instead of an
        // exception. Utils.isResponse then decides whether the built packet answers this packet's
        // command ID.
        try {
            WaiFaiAPIPacket packet = new WaiFaiAPIPacket(new UByteString(response));
            return Utils.isResponse(packet, this.getCommandIDEnum());
        } catch (Exception e) {
            return false;
        }
    }

}
