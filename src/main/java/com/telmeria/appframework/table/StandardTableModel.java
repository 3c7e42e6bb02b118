package com.telmeria.appframework.table;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

public class StandardTableModel<T> extends AbstractTableModel
{
	private final TableRowDescriptor<T> descriptor;
	private List<T> rows = new ArrayList<T>();
	
	public StandardTableModel(TableRowDescriptor<T> descriptor)
	{
		this.descriptor = descriptor;
	}
	
	public T getRowObject(int rowIndex)
	{
		return rows.get(rowIndex);
	}
	
	@Override
	public int getRowCount()
	{
		return rows.size();
	}

	@Override
	public int getColumnCount()
	{
		return descriptor.getColumnCount();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		return descriptor.getColumnObject(columnIndex, rows.get(rowIndex));
	}
	
	@Override
	public Class<?> getColumnClass(int columnIndex)
	{
		return descriptor.getColumnClass(columnIndex);
	}
	
	@Override
	public String getColumnName(int columnIndex)
	{
		return descriptor.getColumnName(columnIndex);
	}
	
	/**
	 * Replaces the table's underlying data on the event dispatch thread.
	 * @param rows
	 */
	protected void setTableData(List<T> rows)
	{
		// Rows are only touched on the event dispatch thread, so JTable never reads the list while
		// it is being replaced.
		if(SwingUtilities.isEventDispatchThread())
		{
			this.rows.clear();
			this.rows.addAll(rows);
			fireTableDataChanged();
		}
		else
		{
			// The caller's list is not copied, so changes to it before the queued update runs will
			// show up in the table.
			SwingUtilities.invokeLater(new EDTUpdate(rows));
		}
	}
	
	private class EDTUpdate implements Runnable
	{
		/**
		 * Holds the caller's list until run(), which copies its elements into rows on the event
		 * dispatch thread.
		 */
		List<T> data;
		
		public EDTUpdate(List<T> data)
		{
			this.data = data;
		}
		
		@Override
		public void run()
		{
			rows.clear();
			rows.addAll(data);
			fireTableDataChanged();
		}
	}
		
	/**
	 * Carries out an "advanced" change to this object's list of objects.
	 * 1. If this object's list is empty and the list being changed is not empty, then simply add all the new elements.
	 * 2. If this object's list is not empty and the list being changed is empty, then simply delete all the elements.
	 * 3. If this object's list is empty and both lists are empty, then don't do anything.
	 * 4. Now if both list are not empty, then look at the size of both lists and do the appropriate thing accordingly.
	 * @param rows
	 */
	private synchronized void advancedChange(List<T> rows)
	{
		// Both lists must be non-null; the branches below fire only the row events that match the
		// size change.
		if(this.rows.isEmpty() && rows.isEmpty())
		{
			//do nothing.
		}
		else if(this.rows.isEmpty() && !rows.isEmpty())
		{
			this.rows.addAll(rows);
			this.fireTableRowsInserted(0, rows.size()-1);
		}
		else if(!this.rows.isEmpty() && rows.isEmpty())
		{
			int delete = this.rows.size();
			this.rows.clear();
			this.fireTableRowsDeleted(0, delete - 1);			
		}
		else
		{
			if(this.rows.size() < rows.size())
			{
				updatelistelements(this.rows, rows, this.rows.size());
				int iStart = this.rows.size();
				// The rows beyond the old size are appended; with 3 old rows and 5 new ones, rows
				// 3 to 4 are inserted.
				this.rows.addAll(rows.subList(iStart, rows.size()));
				this.fireTableRowsInserted(iStart, rows.size() - 1);
			}
			else if(this.rows.size() > rows.size())
			{
				int start = rows.size();
				int end = this.rows.size() - 1;
				
				int deletionCount = this.rows.size() - rows.size();
				// Removing at the same index repeatedly drops the tail; with 5 old rows and 2 new
				// ones, indices 2 to 4 go.
				for(int i=0; i < deletionCount; i++)
				{
					this.rows.remove(start);
				}
				
				this.fireTableRowsDeleted(start, end);
				updatelistelements(this.rows, rows, rows.size());
			}
			else if(this.rows.size() == rows.size())
			{
				updatelistelements(this.rows, rows, this.rows.size());
			}
		}

	}
	
	/**
	 * Compares the first checksize elements pairwise by equals(); elements must be non-null. An
	 * update event fires for a run of differing rows only when an equal row ends it.
	 */
	private void updatelistelements(List<T> oldlist, List<T> newlist, int checksize)
	{
		boolean updateSegment = false;
		int rangeStart = 0;
		int rangeStop = 0;
		
		for(int i=0; i < checksize; i++)
		{
			if(oldlist.get(i).equals(newlist.get(i)))
			{
				if(updateSegment)
				{
					// Only the index of the last differing element is kept as rangeStart, so a run
					// of 2 to 4 fires update 4 to 4.
					rangeStop = i-1;
					this.fireTableRowsUpdated(rangeStart, rangeStop);
				}
				updateSegment = false;
			}
			else
			{
				rangeStart = i;
				updateSegment = true;
			}
		}
	}
}
