/*
 * Wraps a DSPParameter and delegates name, type, data type and value access to it. Setters narrow
 * int arguments to short. setSimpleValue turns any object into the string form the wrapped
 * parameter stores, and a result-set value is read back as a Vector of row values.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.ISPConstants;
import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSPParameter;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class SPParameter implements ISPConstants, Serializable {
	//****************************
	// Member Vars
	//****************************
	private DSPParameter dSPParameter;
	
	/**
	 * Starts from an empty DSPParameter to be filled in through the setters.
	 */
	public SPParameter() {
		this(new DSPParameter());
	}

	//****************************
	// Constructors
	//****************************
	protected SPParameter(DSPParameter dSPParameter) {
		this.dSPParameter = dSPParameter;
		initialize();
	}

	//****************************
	// Serialization
	//****************************
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	//****************************
	// Protected Member Functions
	//****************************
	protected Object getInnerData() {
		return dSPParameter;
	}

	protected void setInnerData(DSPParameter data) {
		dSPParameter = data;
		initialize();
	}

	//****************************
	// Private Member Functions
	//****************************
	private void initialize() {}

	/**
	 * A null data set or null rows give an empty Vector; otherwise there is one element per row
	 * holding that row's values.
	 */
	private Vector toArrayData(DDataSet ddataset) {
	      DRow[] rows = (ddataset != null ? ddataset.getDataRows() : null);
	      Vector arrayData = new Vector(rows != null ? rows.length : 0);
	      if (rows != null) {
	          for (int i = 0; i < rows.length; i++) {
	              arrayData.add(rows[i].getValues());
	          }
	      }
	      return arrayData;
	}

	//****************************
	// Public Member Functions
	//****************************
	public int getDataType() {
		return dSPParameter.getDataType();
	}

	public String getName() {
		return dSPParameter.getName();
	}

	public Vector getResultSetValue() {
		return toArrayData(dSPParameter.getResultSetValue());
	}

	public String getSimpleValue() {
		return dSPParameter.getSimpleValue();
	}

	public int getType() {
	return dSPParameter.getType();
	}

	public void setDataType(int type) {

		// Narrowing to short wraps values outside its range; for example, 65536 is stored as 0.
		dSPParameter.setDataType((short)type);
	}

	public void setName(String string) {
		dSPParameter.setName(string);
	}

	public void setSimpleValue(Object simpleValue) {

		// Strings are stored as they are, Time goes through DataConverter.fromCalendar on its
		// calendar, any other object through toString (Integer 42 becomes "42"), and null clears
		// the value.
		if (simpleValue instanceof String) {
			dSPParameter.setSimpleValue((String)simpleValue);
		}
		else
		if (simpleValue instanceof Time) {
			dSPParameter.setSimpleValue(
				DataConverter.fromCalendar(
					((Time)simpleValue).getCalendar()));
		}
		else
		if (simpleValue != null) {
		   	dSPParameter.setSimpleValue(simpleValue.toString());
		}
		else {
			dSPParameter.setSimpleValue(null);
		}
	}

	public void setType(int type) {
		// The same narrowing to short as setDataType applies here.
		dSPParameter.setType((short)type);
	}

}
