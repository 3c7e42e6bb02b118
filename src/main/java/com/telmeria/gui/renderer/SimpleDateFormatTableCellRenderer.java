/*
 * Renders Date cells through a SimpleDateFormat pattern, by default year-month-day with 24-hour
 * time, and falls back to toString for other values or a pattern that cannot be used.
 */
package com.telmeria.gui.renderer;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A renderer to allow for the formatting of a Date to a dformat.
 */
public class SimpleDateFormatTableCellRenderer extends DefaultTableCellRenderer {

    private String dformat = "yyyy-MM-dd HH:mm:ss";

    public String getDformat() {
        return dformat;
    }

    public void setDformat(String dformat) {
        String oldDformat = this.dformat;
        this.dformat = dformat;

        // Listeners receive the change under the name "dformat", and each later cell builds its
        // formatter from the current pattern.
        firePropertyChange("dformat", oldDformat, dformat);
    }

    @Override
    protected void setValue(Object value) {

        if (value == null) {
            this.setText("");
            return;
        }
        
        // The check is on the exact class, so subclasses of Date such as java.sql.Timestamp are
        // shown with their own toString, as is everything when the pattern is null.
        if (value.getClass() != Date.class || dformat == null) {
            this.setText(value.toString());
            return;
        }

        try {
            // An invalid pattern makes the SimpleDateFormat constructor throw
            // IllegalArgumentException; the catch then shows the value's toString instead.
            this.setText(new SimpleDateFormat(dformat).format((Date) value));
        } catch (Exception ex) {
            this.setText(value.toString());
        }
    }
}
