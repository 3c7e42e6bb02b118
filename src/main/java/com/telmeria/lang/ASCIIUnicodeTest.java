package com.telmeria.lang;

/**
 * ASCII is a 7 bit scheme unicode is a 16 bit scheme which contains the same
 * first 128 characters in the same order.  So we need to determine which
 * of these 128 positions are printable.
 */
public class ASCIIUnicodeTest {

    /**
     * Prints one row per code point 0-255 with its ISO control flag, letter-or-digit flag and
     * Character.getType category, to see which positions print.
     */
    public static void main(String[] args) {

        System.out.println("int\tchar\tisISO\tisLOrD\tType");

        for (int i = 0; i < 256; i++) {
            char theChar = (char) i;

            Character c = new Character(theChar);
            
            boolean isISO = Character.isISOControl(theChar);
            boolean isLOrD = Character.isLetterOrDigit(theChar);
            int type = Character.getType(theChar);

            // Control characters are printed raw, so some rows may look broken on the console.
            System.out.println(i + "\t" + theChar + "\t"
                    + isISO + "\t"
                    + isLOrD + "\t"
                    + type);
        }
    }
}
