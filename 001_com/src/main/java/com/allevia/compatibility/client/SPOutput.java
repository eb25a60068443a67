/*
 * Wraps a DSPOutput and exposes its parameters, return value and result sets as client types.
 * Parameters and the return value are wrapped in new SPParameter objects on each call. Each result
 * set becomes a Vector holding one element per row with that row's values, and the outer Vector
 * holds one such Vector per data set.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DDataSet;
import com.allevia.plantops.common.dataobjects.DRow;
import com.allevia.plantops.common.dataobjects.DSPOutput;
import com.allevia.plantops.common.dataobjects.DSPParameter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class SPOutput implements Serializable {
	//****************************
	// Member Vars
	//****************************
	private DSPOutput dSPOutput;

	//****************************
	// Constructors
	//****************************
	protected SPOutput(DSPOutput dSPOutput) {
		this.dSPOutput = dSPOutput;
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
		return dSPOutput;
	}

	protected void setInnerData(DSPOutput data) {
		dSPOutput = data;
		initialize();
	}

	//****************************
	// Private Member Functions
	//****************************
	private void initialize() {}

	/**
	 * A null data set or null rows give an empty Vector; for example, 3 rows give a Vector of 3
	 * value entries.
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

	/**
	 * A null array gives an empty Vector, and a null element becomes an empty inner Vector, so the
	 * outer size equals the array length.
	 */
	private Vector toArrayData(DDataSet[] ddatasets) {
	      Vector arrayData = new Vector(ddatasets != null ? ddatasets.length : 0);
	      if (ddatasets != null) {
	          for (int i = 0; i < ddatasets.length; i++) {
	              arrayData.add(toArrayData(ddatasets[i]));
	          }
	      }
	      return arrayData;
	}

	//****************************
	// Public Member Functions
	//****************************
	public SPParameter[] getParameters() {
		// A null parameter array gives an empty array, not null.
		DSPParameter[] dspParams = dSPOutput.getParameters();
		SPParameter[] spParams = new SPParameter[dspParams != null ? dspParams.length : 0];
		for (int i = 0; i < spParams.length; i++) {
			spParams[i] = new SPParameter(dspParams[i]);
		}
		return spParams;
	}

	public Vector getResultSets() {
		return toArrayData(dSPOutput.getResultSets());
	}

	public SPParameter getReturnValue() {
		// Null when there is no return value; otherwise a new wrapper on each call.
		return (dSPOutput.getReturnValue() != null ? new SPParameter(dSPOutput.getReturnValue()) : null);
	}
}
