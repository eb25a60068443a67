/*
 * Work-day variant tied to one calendar date held in a DExceptionDay record, kept alongside the
 * superclass's reference to the same record. dateMatches compares year, month and day only, so
 * time of day is ignored.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DExceptionDay;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ExceptionDay extends WorkDay implements Serializable {
	private DExceptionDay dExceptionDay;

	protected ExceptionDay(Categorical server){
		this (new DExceptionDay(), server);
		markNew();
	}

	protected ExceptionDay(DExceptionDay dExceptionDay, Categorical server) {
		super(dExceptionDay, server);
		this.dExceptionDay = dExceptionDay;
		// Calls an initialize that does nothing, both here and after deserialization.
		initialize(dExceptionDay);
	}

	private void readObject(ObjectInputStream aStream) throws ClassNotFoundException, IOException {
		aStream.defaultReadObject();
		initialize(dExceptionDay);
	}

	private void writeObject(ObjectOutputStream aStream) throws IOException {
		getInnerData();
		aStream.defaultWriteObject();
	}

	public boolean dateMatches(Time asOfDate) {
		
		boolean result = false;
		
		Time exceptionDate = getExceptionDate();
		
		// Either date being null gives false; otherwise any two times on the same calendar day
		// match, e.g. morning and evening of one day.
		if (asOfDate != null && exceptionDate != null) {
        	int asOfYear = asOfDate.getYear();
			int asOfMonth = asOfDate.getMonth();
			int asOfDay = asOfDate.getDay();
			result = (asOfYear == exceptionDate.getYear() &&
				asOfMonth == exceptionDate.getMonth() &&
				asOfDay == exceptionDate.getDay()) ;
    	}		
   		
		return result;
	}	

	public String getClassType() {
		return "ExceptionDay";
	}
	public Time getExceptionDate(){
		// Converts the stored timestamp with the inherited toTime.
		return toTime(dExceptionDay.getExceptionDate());
	}
	/**
 	 * @see com.allevia.compatibility.client.WorkDay#getInnerData()
 	 */
 	protected Object getInnerData() {
 		super.getInnerData();
 		return dExceptionDay;
 	}

 	private void initialize(DExceptionDay exceptionDay) {
 	}
	public void setExceptionDate(Time aValue){
		Time oldValue = getExceptionDate();
		dExceptionDay.setExceptionDate(toTimestamp(aValue));
		// Read back after storing so the event carries the converted value.
		firePropertyChange("exceptionDate", oldValue, getExceptionDate());
	}

	protected void setInnerData(DExceptionDay dayData) {
		super.setInnerData(dayData);
		// Set after the superclass call so both hold the same record.
		dExceptionDay = dayData;
	}
}
