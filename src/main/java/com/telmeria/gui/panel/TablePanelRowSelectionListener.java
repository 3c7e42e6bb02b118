package com.telmeria.gui.panel;

/**
 * This is an important listener to use when you want to retrieve something
 * from a table.  The behaviour for selecting a single row is customized
 * for these panels and it can be really handy to know if the user would like
 * to do something.
 */
public interface TablePanelRowSelectionListener {
    /**
     * This is called when a row is selected.
     *
     * @param selectedRow the selected row in model coordinates, or -1 if none
     */
    public void rowSelected(Integer selectedRow);

}
