/*
 * Renders table cells that hold a Boolean as configurable true and false labels, and shows any
 * other non-null value with its own toString.
 */
package com.telmeria.gui.renderer;

import javax.swing.table.DefaultTableCellRenderer;

public class BooleanTableCellRenderer extends DefaultTableCellRenderer {
    private String strTrue = "True";

    public String getStrTrue() {
        return strTrue;
    }

    /**
     * Null labels are ignored, so both labels are never null and setValue can always pass one to
     * setText.
     */
    public void setStrTrue(String strTrue) {
        if (strTrue == null) {
            return;
        }
        this.strTrue = strTrue;
    }

    private String strFalse = "False";

    public String getStrFalse() {
        return strFalse;
    }

    public void setStrFalse(String strFalse) {
        if (strFalse == null) {
            return;
        }
        this.strFalse = strFalse;
    }

    @Override
    protected void setValue(Object value) {
        // An empty cell, a null value, shows as blank text rather than the word "null".
        if (value == null) {
            this.setText("");
            return;
        }

        // Boolean is final, so this test lets through only Boolean values; numbers or strings such
        // as "true" keep their own text.
        if (value.getClass() != Boolean.class) {
            this.setText(value.toString());
            return;
        }

        try {
            if ((Boolean) value) {
                this.setText(strTrue);
            } else {
                this.setText(strFalse);
            }
        } catch (Exception ex) {
            this.setText(value.toString());
        }
    }
}
