package com.telmeria.swing.components;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * This listener extends table view selection support with the ability to respond to row changes in
 * a data model. The selected row is defined as the last one that got a valueChanged event.
 */
public class TableRowSelectionListener implements ListSelectionListener {

  public static final String PROP_SELECTEDROW = "selectedRow";
  protected PropertyChangeSupport propertySupport = new PropertyChangeSupport(this);
  private JTable table;
  /**
   * Holds -1 when nothing is selected; otherwise this is a model index, not a view index.
   */
  private int selectedRow = -1;

  /**
   * Creates a new instance of TableRowSelectionListener.
   */
  public TableRowSelectionListener() {
  }

  /**
   * Sets the table that this listener listens to and registers this listener on the
   * selection model of that table.
   */
  public void setTable(JTable table) {
    this.table = table;
    // Calling this twice with different tables leaves this listener on both selection models, and
    // events from either read only the latest table.
    this.table.getSelectionModel().addListSelectionListener(this);
  }

  public void valueChanged(ListSelectionEvent e) {
    // determine the model row of the event
    int i = table.getSelectedRow();
    // A negative view index means no selection; it passes through as -1 because converting it
    // would throw.
    if (i >= 0)
      i = table.convertRowIndexToModel(i);
    int oldI = selectedRow;
    // Fires for every selection event, including adjusting ones, but PropertyChangeSupport drops
    // the event when old and new rows are equal.
    selectedRow = i;
    // fire an event
    propertySupport.firePropertyChange(PROP_SELECTEDROW, oldI, selectedRow);
  }

  /**
   * Returns the last selected row of the table. Converted to the model.
   *
   * @return int the last selected row, or -1.
   */
  public int getSelectedRow() {
    return selectedRow;
  }

  /**
   * Add a PropertyChangeListener to the listener list. The listener is registered for all
   * properties.
   *
   * @param listener The PropertyChangeListener to be added
   */
  public void addPropertyChangeListener(PropertyChangeListener listener) {
    propertySupport.addPropertyChangeListener(listener);
  }

  /**
   * Removes a PropertyChangeListener from the listener list. This removes a PropertyChangeListener
   * that was registered for all properties.
   *
   * @param listener The PropertyChangeListener to be removed
   */
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    propertySupport.removePropertyChangeListener(listener);
  }
}
