package com.telmeria.swing.components;

import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * A text field that forces all inserted text to be UPPER case.
 */
public class UpperCaseTextField extends JTextField {

   /**
    * Create a new UpperCaseTextField with the given number of columns.
    */
   public UpperCaseTextField(int numChars) {
      super(numChars);
   }

   @Override
   protected Document createDefaultModel() {
      // Replaces the plain document so every insertion, typed or pasted or set through setText,
      // goes through the upper-case conversion.
      return new UpperCaseDocument();
   }

   /**
    * the document model to provide the modification method.
    */
   static class UpperCaseDocument extends PlainDocument {

      /**
       * Creates a new instance of UpperCaseDocument
       */
      public UpperCaseDocument() {
         super();
      }

      /**
       * Override insertString to make the text upper case.
       *
       * @param  insertionOffset  the offset into the document to insert the
       * content. Must be a valid offset within the document.
       * @param  insertionString  the string to insert. If null or an empty
       * string, nothing is done.
       * @param  attributeSet Set of attributes to apply to the string.
       * @exception  BadLocationException if the given insert position
       * is not a valid position within the document.
       *
       */
      @Override
      public void insertString(int insertionOffset, String insertionString,
         AttributeSet attributeSet) throws BadLocationException
      {
         // A null insert is ignored here instead of being passed to the parent.
         if (insertionString == null) {
            return;
         }
         char[] charArray = insertionString.toCharArray();
         for (int n = 0; n < charArray.length; n++) {
            // Conversion is per char with no locale, so a character whose upper case form is
            // longer, such as German sharp s, stays as it is and the inserted length never
            // changes.
            charArray[n] = Character.toUpperCase(charArray[n]);
         }
         super.insertString(insertionOffset, new String(charArray),
            attributeSet);
      }
   }
}
