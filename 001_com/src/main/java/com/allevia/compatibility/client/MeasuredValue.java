package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.measuredvalue.ABMeasuredValue;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IUoMConversionManager;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>Instances of this class are used to express, with accuracy of scale, a measured or calculated quantity, together
 * with the <code>Unit Of Measure</code> in which the quantity was expressed.
 * </p>
 */
public class MeasuredValue extends ABMeasuredValue implements Serializable {
	/**
	 * Transient because the server does not serialize; readObject replaces it with the default
	 * server.
	 */
	private transient ServerImpl server;

	//////////////////////////////////////////////////////////////////////////
	// CONSTRUCTORS
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Creates a new Measured Value that directly contains the specified value, unit of measure and
	 * decimal scale
     *
     * @param value The value with unscaled value and scale unspecified.
     * @param unitOfMeasure The unit of measure
     * @param scale The number of digits after the decimal point
	 */
	protected MeasuredValue(BigDecimal value, IUnitOfMeasure unitOfMeasure, int scale, Server server) throws Exception {
		super();
		// Check that none of the mandatory parameters is null
		if (server == null) throw new IllegalArgumentException("Null Server is not allowed");
		// Value is checked before the cast, but server is checked first so a null server is always
		// reported first.
		if (value == null) throw new IllegalArgumentException("Null value is not allowed");
		this.server = (ServerImpl)server;
		// The value is stored already rounded to the requested scale; for example 1.2345 at scale
		// 2 becomes 1.23 or 1.24 depending on the rounding setScale uses.
		this.value = setScale(value, scale);
		this.scale = scale;
		this.uom = unitOfMeasure;
	}

	/**
	 * Creates a new Measured Value that directly contains the specified value, string symbol of unit of measure and
	 * decimal scale
     *
     * @param value The value with unscaled value and scale unspecified.
     * @param unitOfMeasure The symbol of unit of measure
     * @param scale The number of digits after the decimal point
	 */
	protected MeasuredValue(BigDecimal value, String unitOfMeasure, int scale, Server server) throws Exception {
		super();
		// Check that none of the mandatory parameters is null
		if (server == null) throw new IllegalArgumentException("Null Server is not allowed");
		if (value == null) throw new IllegalArgumentException("Null value is not allowed");
		this.server = (ServerImpl)server;
		this.value = setScale(value, scale);
		this.scale = scale;
		// A null symbol gives a value with no unit; the symbol lookup needs the server, so it
		// comes after server is set.
		this.uom = unitOfMeasure != null ? getUnitOfMeasureManager().getUnitOfMeasureBySymbol(unitOfMeasure) : null;
	}

	/**
	 * Creates a new Measured Value wrapping the allevia Object
	 */
	protected MeasuredValue(DMeasuredValue dMeasuredValue,
						    Server server) throws Exception {
		// A null data object passes a null value, so the delegated constructor throws
		// IllegalArgumentException.
		this((dMeasuredValue != null) ? dMeasuredValue.getValue() : null,
			 (dMeasuredValue != null) ? dMeasuredValue.getUnitOfMeasure() : null,
		     (dMeasuredValue != null) ? dMeasuredValue.getScale() : 0,
			 server);
	}

	//////////////////////////////////////////////////////////////////////////
	// PRIVATE METHODS
	//////////////////////////////////////////////////////////////////////////
	private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
		ois.defaultReadObject();
		// After deserialization the value is tied to the default server, not to the one it was
		// created with.
		server = ServerImpl.getDefaultServer();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	//////////////////////////////////////////////////////////////////////////
	// IMeasuredValue INTERFACE
	//////////////////////////////////////////////////////////////////////////
	public IMeasuredValue newInstance(IUnitOfMeasure unitOfMeasure,
									  BigDecimal newValue,
									  int decimalPlaces) throws Exception {
		// The new value keeps this value's server.
		return new MeasuredValue(newValue, unitOfMeasure, decimalPlaces, getServer());
	}

	//////////////////////////////////////////////////////////////////////////
	// ABSTRACT METHODS: ABMeasuredValue INTERFACE
	//////////////////////////////////////////////////////////////////////////
	protected final ServerImpl getServerImpl() {
		return server;
	}

	public final Server getServer() {
		return server;
	}

	public IUnitOfMeasureManager getUnitOfMeasureManager() {
		return getServerImpl().getUnitOfMeasureManager();
	}

	public IUoMConversionManager getUoMConversionManager() {
		return getServerImpl().getUoMConversionManager();
	}

	public Exception createException(String key, String[] args) {
		return ErrorHandling.createAlleviaException(key, args, server);
	}

	//////////////////////////////////////////////////////////////////////////
	// METHODS FROM JAVA.LANG.OBJECT
	//////////////////////////////////////////////////////////////////////////
	public String toString() {
		// Formatting uses the server's settings through MeasuredValueFormat, so it needs server to
		// be non-null.
		MeasuredValueFormat mvf = new MeasuredValueFormat(getServer());
		return mvf.format(this);
	}

	public String toString(java.util.Locale loc) {
		MeasuredValueFormat mvf = new MeasuredValueFormat(loc, getServer());
		return mvf.format(this);
	}
}
