/*
 * Static helpers that convert between Java's signed bytes and their unsigned values 0 to 255, pack
 * and unpack big-endian 2 and 4 byte integers, and format bytes as hex or as printable characters.
 * The packing methods build on the two single-value convert overloads.
 */
package com.telmeria.comm.lang;

import java.nio.charset.StandardCharsets;

/*
* Wrapper class to deal with byte[] and ubytes
*/
public class UByteUtils {

    public static int convert(byte b) {
        // Masking removes the sign extension: byte -1 becomes 255, and -128 becomes 128.
        return b & 0xff;
    }

    public static int[] convert(byte[] ba) {
        int[] toReturn = new int[ba.length];
        for (int i = 0; i < ba.length; i++) {
            toReturn[i] = convert(ba[i]);
        }
        return toReturn;
    }

    public static byte convert(int i) {
        // Keeps only the low 8 bits: 255 becomes -1, and 256 becomes 0.
        return (new Integer(i)).byteValue();
    }

    public static byte[] convert(int[] ia) {
        byte[] toReturn = new byte[ia.length];
        for (int i = 0; i < ia.length; i++) {
            toReturn[i] = convert(ia[i]);
        }
        return toReturn;
    }

    public static int FourUByte2int(byte b3, byte b2, byte b1, byte b0) {
        // Big-endian, with b3 most significant. Only the low 7 bits of b3 count toward the
        // magnitude; its high bit instead negates the result. So 0x80 0x00 0x00 0x05 gives -5,
        // while 0x00 0x01 0x02 0x03 gives 66051.
        int toReturn = ((convert(b3) & 0x7F) * 0x1000000) + (convert(b2) * 0x10000) + (convert(b1) * 0x100) + convert(b0);
        if ((b3 < 0) || (b3 > 127)) {
            toReturn = toReturn * -1;
        }
        return toReturn;
    }

    public static byte[] int2UByteArray4(int nn) {
        if ((nn < 0) || (nn > Integer.MAX_VALUE)) {
            throw new IllegalArgumentException("Not in range (0," + Integer.MAX_VALUE + "): " + nn);
        }
        byte[] toReturn = new byte[4];
        // Splits nn most significant byte first, so 66051 becomes 0x00 0x01 0x02 0x03.
        toReturn[0] = convert((nn & Integer.MAX_VALUE) / 0x1000000);
        toReturn[1] = convert((nn & 0xFFFFFF) / 0x10000);
        toReturn[2] = convert((nn & 0xFFFF) / 0x100);
        toReturn[3] = convert((nn) & 0xFF);
        return toReturn;
    }

    public static int TwoUByte2int(byte b1, byte b0) {
        // 0x12 0x34 gives 4660; the result always lies in 0 to 65535.
        return (convert(b1) * 0x100) + convert(b0);
    }

    public static byte[] int2UByteArray2(int nn) {
        if ((nn < 0) || (nn > 65535)) {
            throw new IllegalArgumentException("Not in range (0," + 65535 + "): " + nn);
        }
        byte[] toReturn = new byte[2];
        // 4660 becomes 0x12 0x34; 65535 becomes two bytes of value -1.
        toReturn[0] = convert((nn) / 0x100);
        toReturn[1] = convert((nn) & 0xFF);
        return toReturn;
    }

    public static String byteArray2StringASCII(byte[] ba) {
        // Decodes one char per byte (ISO-8859-1), as UByteString does; not strictly ASCII.
        return new String(ba, StandardCharsets.ISO_8859_1);
    }

    public static String formatUByteArray(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (int i = 0; i < bytes.length; i++) {
            sb.append("0x");
            // Lowercase, with a 0x prefix and padded to two digits: bytes 10 and -1 give [0x0a
            // 0xff].
            int j = convert(bytes[i]);
            if (j < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(j));
            if (i + 1 < bytes.length) {
                sb.append(" ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    public static String formatHexArray(UByte[] ubArray) {
       // Returns the text null for a null array; otherwise elements are joined with single spaces,
       // each formatted by UByte itself.
       if (ubArray == null)
            return "null";
        else {
            StringBuilder sb = new StringBuilder();
            sb.append("[");
            for (int i = 0; i < ubArray.length; i++) {
               if (i == 0) {
                    sb.append(ubArray[i].toHexString2Digit());
                }
                else {
                    sb.append(" ").append(ubArray[i].toHexString2Digit());
                }
            }
            sb.append("]");
            return sb.toString();
        }
    }

    public static String formatUByte(byte b, boolean upper) {
        String s = Integer.toHexString(convert(b));
        if (upper) {
            s = s.toUpperCase();
        }
        // Pads single-digit values, so 5 gives 05, and -1 with upper set gives FF.
        if (s.length() == 1) {
            s = "0" + s;
        }
        return s;
    }

    public static String toChar(byte b, char nonPrintable) {
        // Only printable ASCII 32 to 126 is shown as itself; negative bytes, meaning unsigned
        // values 128 to 255, fall to nonPrintable.
        if ((b >= 32) && (b <= 126)) {
            return "" + (char) b;
        } else {
            return "" + nonPrintable;
        }
    }

}
