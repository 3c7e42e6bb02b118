/*
 * Renders Double cells through a DecimalFormat pattern and falls back to toString for nulls, other
 * types or a pattern that cannot be used.
 */
package com.telmeria.gui.renderer;

import java.text.DecimalFormat;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * A renderer to allow for the formatting of a double to a pattern.
 */
public class DoubleFormatTableCellRenderer extends DefaultTableCellRenderer {

    private String pattern = "#0.00";

    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        String oldPattern = this.pattern;
        this.pattern = pattern;

        // Notifies property listeners under the name "pattern"; later cells pick up the new
        // pattern because setValue builds a fresh DecimalFormat each time.
        firePropertyChange("pattern", oldPattern, pattern);
    }

    @Override
    protected void setValue(Object value) {

        if (value == null) {
            this.setText("");
            return;
        }
        
        // Only Double values are formatted; a Float or Integer is shown as-is, and so is any value
        // while the pattern is null.
        if (value.getClass() != Double.class || pattern == null) {
            this.setText(value.toString());
            return;
        }

        // With the default "#0.00", 3.14159 shows as "3.14" and 0.5 as "0.50"; a malformed pattern
        // makes the DecimalFormat constructor throw, which drops to toString.
        try {
            this.setText(new DecimalFormat(pattern).format((Double) value));
        } catch (Exception ex) {
            this.setText(value.toString());
        }
    }
}
