package com.telmeria.touchscreen;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

   /**
    * This class builds <code>Number</code> based upon the current mode of the 
    * <code>NumberBuilder</code>.
    * 
    * <ul>
    *   <li><code>INTEGER</code> produces in integer number.</li>
    *   <li><code>DOUBLE</code> produces a double or floating point number.</li>
    *   <li><code>POSITIVEINTEGER</code> produces a positive integer number.</li>
    *   <li><code>POSITIVEDOUBLE</code> produces a positive double or 
    *   floating point number.</li>
    *   <li><code>HEXINTEGER</code> produces a hexadecimal or base 16 integer 
    *   number.</li>
    * </ul>
    * 
    * A <code>NumberBuilder</code> is particularly useful when you are building 
    * numbers via touch screen.  Since the number will not be unremarkable until
    * you actually try to instantiate the final result, the number of errors is 
    * reduced.  Also it is very convenient to have a method to add single digits
    * for numerical input.  When using a touch screen, particularly when the user
    * will not want to have to type in a numerical string.
    */
   public class NumberBuilder implements Serializable {

      /**
       * Used only to report a mode that getNewNumber does not handle.
       */
      private static final Logger logger = LoggerFactory.getLogger(NumberBuilder.class.getName());

      /**
       * The property controlled by this builder.  When changed the edit 
       * <code>String</code> has been changed so equations such as:
       * <code><pre>
       * if (EDITSTRING_PROPERTY.equals(evt.getPropertyName()) {
       *    ...
       * }
       * </pre></code>
       * can be put into your code.
       */
      public final static String EDITSTRING_PROPERTY = "editString";

      /**
       * The mode is fixed at construction; a NumberBuilder is never switched between modes.
       */
      private final NumberBuilderMode mode;
      private String editString;
      private PropertyChangeSupport propertySupport;

      /**
       * Constructs a <code>NumberBuilder</code> with initial string of "0";
       * defaults to <code>INTEGER</code> mode.
       */
      public NumberBuilder() {
         mode = NumberBuilderMode.INTEGER;
         // Invariant: the edit string is never empty. "0" is the neutral state that each append
         // replaces, not extends.
         editString = "0";
         propertySupport = new PropertyChangeSupport(this);
      }

      /**
       * Constructs a number builder with initial string of "0", set to the
       * passed initial mode.
       * @param newNumberBuilderMode the initial number builder mode of the 
       * builder.
       */
      public NumberBuilder(final NumberBuilderMode newNumberBuilderMode) {
         mode = newNumberBuilderMode;
         editString = "0";
         propertySupport = new PropertyChangeSupport(this);
      }

      /**
       * Returns the mode that this <code>NumberBuilder</code> uses to return 
       * <code>Number<code> objects.
       * @return This is the NumberBuilderMode, which is <code>public enum</code>
       * of <code>INTEGER</code>, <code>POSITIVEINTEGER</code>, 
       * <code>DOUBLE</code>, <code>POSITIVEDOUBLE</code> and 
       * <code>HEXINTEGER</code>.
       */
      public NumberBuilderMode getMode() {
         return mode;
      }

      /**
       * A debugging method that shows the state of the <code>NumberBuilder</code>
       * 
       * @return a simple representation of the 
       * <code>NumberBuilder<code> object.
       */
      @Override
      public String toString() {
         StringBuilder str = new StringBuilder("NumberBuilder(" + mode + ",");
         str.append(editString).append(")");
         return str.toString();
      }

      /**
       * This method returns a <code>Number</code> based upon the current mode.
       * 
       * @return a new <code>Number</code> instance
       */
      public Number getNewNumber() {
         switch (mode) {
            case INTEGER:
            case POSITIVEINTEGER:
               // Throws NumberFormatException when the value leaves int range; the append methods
               // rely on this to reject the new digit. Integer.valueOf accepts a leading "-".
               return Integer.valueOf(editString);
            case HEXINTEGER:
               // Hex parsing is signed: "7FFFFFFF" is the largest accepted value, so any further
               // digit overflows and is rejected.
               return Integer.valueOf(editString, 16);
            case DOUBLE:
            case POSITIVEDOUBLE:
               // Double.valueOf accepts a trailing "." such as "12.", so the decimal point can be
               // shown before the fraction digits are entered.
               return Double.valueOf(editString);
            default:
               logger.warn("Returned default mode({})", mode);
               // Reached only if a mode is added to NumberBuilderMode but not handled here.
               return new Integer(0);
         }
      }

      /**
       * Get's the current <code>String</code> the <code>NumberBuilder</code>
       * is using to build the current <code>Number</code> output.
       * 
       * @return current <code>String</code> used to build the final 
       * <code>Number</code>.
       */
      public String getEditString() {
         return editString;
      }

      /**
       * Append a 0 to the output.
       */
      public void append0() {
         String tempEditString = editString;
         // Unlike the other digits, 0 on top of "0" leaves the string alone, so no leading zeros
         // build up.
         if (!editString.equals("0")) {
            editString = editString + "0";
         }
         try {
            // The result is discarded; this call only tests the new string, and on failure the old
            // string is put back.
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         // The event fires even when nothing changed, but PropertyChangeSupport suppresses it when
         // old and new strings are equal.
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 1 to the output.
       */
      public void append1() {
         String tempEditString = editString;
         // Replacing "0" drops the placeholder, so a first press of 1 gives "1", not "01".
         if (editString.equals("0")) {
            editString = "1";
         } else {
            editString = editString + "1";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 2 to the output.
       */
      public void append2() {
         String tempEditString = editString;
         if (editString.equals("0")) {
            editString = "2";
         } else {
            editString = editString + "2";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 3 to the output.
       */
      public void append3() {
         String tempEditString = editString;
         if (editString.equals("0")) {
            editString = "3";
         } else {
            editString = editString + "3";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 4 to the output.
       */
      public void append4() {
         String tempEditString = editString;
         if (editString.equals("0")) {
            editString = "4";
         } else {
            editString = editString + "4";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 5 to the output.
       */
      public void append5() {
         String tempEditString = editString;
         if (editString.equals("0")) {
            editString = "5";
         } else {
            editString = editString + "5";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 6 to the output.
       */
      public void append6() {
         String tempEditString = editString;
         if (editString.equals("0")) {
            editString = "6";
         } else {
            editString = editString + "6";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempEditString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempEditString, editString);
      }

      /**
       * Append a 7 to the output.
       */
      public void append7() {
         String tempString = editString;
         if (editString.equals("0")) {
            editString = "7";
         } else {
            editString = editString + "7";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a 8 to the output.
       */
      public void append8() {
         String tempString = editString;
         if (editString.equals("0")) {
            editString = "8";
         } else {
            editString = editString + "8";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a 9 to the output.
       */
      public void append9() {
         String tempString = editString;
         if (editString.equals("0")) {
            editString = "9";
         } else {
            editString = editString + "9";
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a A to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendA() {
         String tempString = editString;
         // In any mode but HEXINTEGER the switch does nothing, and the string stays the same.
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "A";
               } else {
                  editString += "A";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a B to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendB() {
         String tempString = editString;
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "B";
               } else {
                  editString += "B";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a C to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendC() {
         String tempString = editString;
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "C";
               } else {
                  editString += "C";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a D to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendD() {
         String tempString = editString;
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "D";
               } else {
                  editString += "D";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a E to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendE() {
         String tempString = editString;
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "E";
               } else {
                  editString += "E";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a F to the output.  Only relevant in <code>HEXINTEGER</code> mode.
       */
      public void appendF() {
         String tempString = editString;
         switch (mode) {
            case HEXINTEGER:
               if (editString.equals("0")) {
                  editString = "F";
               } else {
                  editString += "F";
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Append a "." to the output.  Only relevant in <code>DOUBLE</code> and 
       * <code>POSITIVEDOUBLE</code> mode.
       */
      public void appendDecimal() {
         String tempString = editString;
         switch (mode) {
            case DOUBLE:
            case POSITIVEDOUBLE:
               // A second decimal point is ignored; in integer modes the switch falls through to
               // no change.
               if (!editString.contains(".")) {
                  editString += ".";
               }
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Removes the last character in the current edit string.  If it only has one
       * character (or a sign and one digit) then it will be set to "0".
       */
      public void backspace() {
         String tempString = editString;
         if (editString.length() == 1) {
            editString = "0";
         } else if (editString.length() == 2 && editString.contains("-")) {
            editString = "0";
         } else {
            // If the remaining text fails to parse, such as "-" left from "-0." minus its point,
            // the original string is restored.
            editString = editString.substring(0, editString.length() - 1);
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Clear the current edit string.  Changes it to "0".
       */
      public void clear() {
         String tempString = editString;
         // No parse check is needed because "0" is valid in every mode.
         editString = "0";
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Reset edit string to "0".  Same as clear.
       */
      public void reset() {
         clear();
      }

      /**
       * Toggles the sign from negative to positive and positive to negative.  
       * Relevant in <code>INTEGER</code> and <code>DOUBLE</code> modes.
       */
      public void toggleSign() {
         String tempString = editString;
         // Zero carries no sign, so "-0" is never produced.
         if (editString.equals("0")) {
            return;
         }
         switch (mode) {
            case INTEGER:
            case DOUBLE:
               // Only INTEGER and DOUBLE accept a sign; positive and hex modes keep their value. A
               // sign is always the first character, so substring(1) strips it.
               if (editString.contains("-")) {
                  editString = editString.substring(1);
               } else {
                  editString = "-" + editString;
               }
               break;
         }
         try {
            this.getNewNumber();
         } catch (NumberFormatException e) {
            editString = tempString;
         }
         propertySupport.firePropertyChange(EDITSTRING_PROPERTY, tempString, editString);
      }

      /**
       * Add a PropertyChangeListener to the listener list. The listener is 
       * registered for all properties.
       * 
       * @param listener The PropertyChangeListener to be added
       */
      public void addPropertyChangeListener(PropertyChangeListener listener) {
         propertySupport.addPropertyChangeListener(listener);
      }

      /**
       * Removes a PropertyChangeListener from the listener list. This removes 
       * a PropertyChangeListener that was registered for all properties.
       * 
       * @param listener The PropertyChangeListener to be removed
       */
      public void removePropertyChangeListener(PropertyChangeListener listener) {
         propertySupport.removePropertyChangeListener(listener);
      }
   }
