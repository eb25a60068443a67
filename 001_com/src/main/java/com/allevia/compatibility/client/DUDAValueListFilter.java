package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.filtering.IDUDAValueListFilterAttributes;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Filter over User Defined Attribute value list elements.
 */
public class DUDAValueListFilter extends Filter implements IDUDAValueListFilterAttributes, Serializable
{
	public DUDAValueListFilter(Server server) {
		super((short) 157, server);
	}

	private void readObject(ObjectInputStream in)
	    throws ClassNotFoundException, IOException
	{
	    in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out)
	    throws IOException
	{
	    getInnerData();
	    out.defaultWriteObject();
	}

	/**
	 * Only include objects where the string value portion of the User Defined Attribute
	 * with the key matching the key equals the specified value.
	 */
	public DUDAValueListFilter forUDAObjectListElementsEquals(Keyed uda, String value) {
		// Each overload adds two constraints, the string value and one way of naming the
		// attribute, so both must match.
		addSearchBy(STRING_VALUE, (short) 1, value);
		addSearchBy(UDA_OBJECT_KEY, (short) 1, uda.getKey());
		return this;
	}

	/**
	 * Only include objects where the string value portion of the User Defined Attribute
	 * with the name matching the name equals the specified value.
	 */
	public DUDAValueListFilter forUDAObjectListElementsEquals(String udaName, String value) {
		addSearchBy(STRING_VALUE, (short) 1, value);
		addSearchBy(UDA_NAME, (short) 1, udaName);
		return this;
	}

	/**
	 * Only include objects where the string value portion of the User Defined Attribute
	 * with the key equal to the key equals the specified value.
	 */
	public DUDAValueListFilter forUDAObjectListElementsEquals(int key, String value) {
		addSearchBy(STRING_VALUE, (short) 1, value);
		addSearchBy(UDA_KEY, (short) 1, key);
		return this;
	}

	/**
	 * Only include objects where the string value portion of the User Defined Attribute
	 * equals the specified value and the measured value portion equals the specified measured value.
	 */
	public DUDAValueListFilter forUDAObjectListElementsEquals(MeasuredValue measuredValue, String value) {
		addSearchBy(STRING_VALUE, (short) 1, value);
		// The measured value is converted into a single comparable form from its value, scale and
		// symbol before matching.
		addSearchBy(MEASURED_VALUE, (short) 1, DataConverter.fromMeasuredValue(measuredValue.getValue(), measuredValue.getScale(), measuredValue.getSymbol()));
		return this;

	}
}
