/*
 * Table model behind a two-column check list: column 0 holds each row's checked flag as a Boolean,
 * column 1 its value. The constructors build the rows once, wrapping each label as a
 * JCheckBoxList.CheckItem. Edits are allowed only in column 0 and only on non-caption rows; they
 * write the flag back and fire a single-row update.
 */
package com.allevia.plantops.swing;

import java.util.Vector;

import javax.swing.table.AbstractTableModel;

class CheckBoxListModel extends AbstractTableModel{
	Vector items;
	
	CheckBoxListModel( Object[] labels ) {
		items = new Vector( labels.length );
		for( int i=0; i<labels.length; ++i ) {
			items.addElement( createEntry(labels[i]) );
		}
	}
	
	CheckBoxListModel( Vector labels ) {
		items = new Vector( labels.size() );
		for( int i=0; i<labels.size(); ++i )
			items.addElement( createEntry( labels.elementAt( i ) ) );
	}
	
	/**
	 * An existing CheckItem is kept as the same object, so later edits change the caller's item;
	 * any other label becomes a new unchecked item wrapping it.
	 */
	private JCheckBoxList.CheckItem createEntry( Object o ) {
		if ( o instanceof JCheckBoxList.CheckItem )
			return (JCheckBoxList.CheckItem)o;
		else
			return new JCheckBoxList.CheckItem( false, o );
	}
			
	public Class getColumnClass( int columnIndex ) {
		switch( columnIndex ) {
			case 0:
				return Boolean.class;
				
			case 1:
				return String.class;
				
			default:
				throw new InternalError();
		}
	}
	
	public int getColumnCount() {
		return 2;
	}
	
	public String getColumnName( int columnIndex ) {
		return null;
	}
	
	public int getRowCount() {
		return items.size();
	}
	
	public Object getValueAt( int rowIndex, int columnIndex ) {
		JCheckBoxList.CheckItem entry = (JCheckBoxList.CheckItem)items.elementAt( rowIndex );
		switch( columnIndex ) {
			case 0:
				return new Boolean( entry.checked );
				
			case 1:
				return entry.value;
				
			default:
				throw new InternalError();
		}
	}
	
	public boolean isCellEditable( int rowIndex, int columnIndex ) {
		JCheckBoxList.CheckItem entry = (JCheckBoxList.CheckItem)items.elementAt( rowIndex );
		return columnIndex == 0 && !entry.caption;
	}
	
	public void setValueAt( Object aValue, int rowIndex, int columnIndex ) {
		if ( columnIndex == 0 ) {
			JCheckBoxList.CheckItem entry = (JCheckBoxList.CheckItem)items.elementAt( rowIndex );
			if ( !entry.caption ) {
				// Any value other than Boolean.TRUE clears the flag; a null value throws
				// NullPointerException.
				entry.checked = aValue.equals( Boolean.TRUE );				
				fireTableRowsUpdated( rowIndex, rowIndex );
			}
		}
	}
}
