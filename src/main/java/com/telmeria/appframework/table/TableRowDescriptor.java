package com.telmeria.appframework.table;

/**
 * This interface is responsible for creating the metadata for a table.
 */
public interface TableRowDescriptor<T>
{
	/**
	 * Implementations must accept every column index from zero up to getColumnCount() minus one in
	 * the methods below.
	 */
	public int getColumnCount();

	public String getColumnName(int index);

	public Object getColumnObject(int index, T object);

	public Class<?> getColumnClass(int columnIndex);

}
