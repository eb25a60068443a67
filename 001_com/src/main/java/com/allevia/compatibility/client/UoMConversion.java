package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasure;
import com.allevia.plantops.common.measuredvalue.IUnitOfMeasureManager;
import com.allevia.plantops.common.measuredvalue.IUoMConversion;
import com.allevia.plantops.common.measuredvalue.IUoMConversionManager;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * A conversion between two units of measure: target = source * factor + offset (object type 92).
 * A unit's base conversion is stored with the unit and is named and cached by the source unit's
 * symbol. The units are held by symbol in the data and resolved through the unit of measure
 * manager when asked for.
 */
public class UoMConversion extends Keyed implements IUoMConversion, ILinkObject, Serializable {

	private DUoMConversion mInnerData;

	/** The source unit when known as an object, e.g. the unit the conversion belongs to. */
	private transient UnitOfMeasure sourceUnit;

	/** The object the conversion is a value of, such as an alternate part; it shares its lock. */
	private transient Keyed owner;

	protected UoMConversion(Server server) {
		// This builds an empty, unsaved conversion, which is marked new.
		this(new DUoMConversion(), server, false);
	}

	/**
	 * @param stored false for a conversion not yet saved, which is marked new
	 */
	public UoMConversion(DUoMConversion innerData, Server server, boolean stored) {
		super(innerData, server);
		mInnerData = innerData;
		// With stored true the data is wrapped without changing its state.
		if (!stored)
			markNew();
	}

	/**
	 * A new conversion from the given unit to the target unit.
	 */
	protected UoMConversion(UnitOfMeasure source, IUnitOfMeasure target, BigDecimal factor, BigDecimal offset,
			Server server) {
		// A null source or target gives null unit data for that side. getName and the unit getters
		// then return null for it.
		this(newData(source != null ? source.getSymbol() : null, target != null ? target.getSymbol() : null,
				factor, offset), server, false);
		setSourceUnitOfMeasure(source);
		if (target instanceof UnitOfMeasure)
			mInnerData.setTargetDUnitOfMeasure((DUnitOfMeasure) ((UnitOfMeasure) target).getInnerData());
	}

	/**
	 * A conversion value between the units with the given symbols, e.g. the conversion factor of
	 * an alternate part.
	 */
	protected UoMConversion(String sourceSymbol, String targetSymbol, BigDecimal factor, BigDecimal offset,
			Server server) {
		this(newData(sourceSymbol, targetSymbol, factor, offset), server, false);
	}

	private static DUoMConversion newData(String sourceSymbol, String targetSymbol, BigDecimal factor,
			BigDecimal offset) {
		DUoMConversion data = new DUoMConversion();
		data.setSourceDUnitOfMeasure(unitData(sourceSymbol));
		data.setTargetDUnitOfMeasure(unitData(targetSymbol));
		data.setFactor(factor);
		data.setOffset(offset);
		return data;
	}

	private static DUnitOfMeasure unitData(String symbol) {
		if (symbol == null)
			return null;
		DUnitOfMeasure unit = new DUnitOfMeasure();
		unit.setSymbol(symbol);
		// Only the symbol is at hand, so it also serves as the name.
		unit.setName(symbol);
		return unit;
	}

	private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
		in.defaultReadObject();
	}

	private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return "UoMConversion";
	}

	public Object getInnerData() {
		// The lock is the owner's root lock when an owner is set, so a conversion held by an owner
		// is read and written under the owner's lock.
		synchronized (getRootLockObject()) {
			super.getInnerData();
			return mInnerData;
		}
	}

	protected void setInnerData(DUoMConversion data) {
		synchronized (getRootLockObject()) {
			super.setInnerData(data);
			mInnerData = data;
			// The linked source unit is dropped because it may not match the new data. The next
			// get looks the unit up by symbol.
			sourceUnit = null;
			if (mInnerData != null)
				fireRefreshed();
		}
	}

	/**
	 * Conversions are named by the source unit's symbol.
	 */
	public String getName() {
		DUnitOfMeasure source = mInnerData.getSourceDUnitOfMeasure();
		return (source != null) ? source.getSymbol() : null;
	}

	/**
	 * Locks with the owning object when there is one.
	 */
	protected Keyed getRootLockObject() {
		// owner is transient. After deserialization it is null and the conversion locks on its
		// own.
		return (owner != null) ? owner.getRootLockObject() : super.getRootLockObject();
	}

	protected void setOwner(Keyed owner) {
		this.owner = owner;
	}

	protected void refresh_() throws AlleviaException {
		getServerImpl().getUoMConversionManager().refresh(this);
	}

	/*---- IUoMConversion ----*/

	public IUnitOfMeasure getSourceUnitOfMeasure() {
		synchronized (getRootLockObject()) {
			if (sourceUnit != null)
				return sourceUnit;
			// Without a linked unit, each call looks the unit up again through the manager.
			return lookUp(mInnerData.getSourceDUnitOfMeasure());
		}
	}

	/**
	 * Links the conversion to its source unit object and takes over the unit's data.
	 */
	public void setSourceUnitOfMeasure(UnitOfMeasure unit) {
		synchronized (getRootLockObject()) {
			// A null unit only clears the link. The source unit data already in the conversion is
			// kept.
			sourceUnit = unit;
			if (unit != null)
				mInnerData.setSourceDUnitOfMeasure((DUnitOfMeasure) unit.getInnerData());
		}
	}

	public IUnitOfMeasure getTargetUnitOfMeasure() {
		synchronized (getRootLockObject()) {
			return lookUp(mInnerData.getTargetDUnitOfMeasure());
		}
	}

	/**
	 * The unit with the symbol of the data; null if none is set or it cannot be read (logged).
	 */
	private IUnitOfMeasure lookUp(DUnitOfMeasure unit) {
		if (unit == null || unit.getSymbol() == null)
			return null;
		try {
			// Any exception, for an unknown symbol as well, is logged and gives null.
			return getUnitOfMeasureManager().getUnitOfMeasureBySymbol(unit.getSymbol());
		} catch (Exception e) {
			EventLog.logException(e, this, "getUnitOfMeasure(" + unit.getSymbol() + ")");
			return null;
		}
	}

	public BigDecimal getFactor() {
		return mInnerData.getFactor();
	}

	public BigDecimal getOffset() {
		return mInnerData.getOffset();
	}

	/**
	 * The number of decimal places of the factor.
	 */
	public int getScale() {
		BigDecimal factor = getFactor();
		// For example, a factor of 2.540 has scale 3. A missing factor gives 0.
		return (factor != null) ? factor.scale() : 0;
	}

	public IUnitOfMeasureManager getUnitOfMeasureManager() {
		return getServerImpl().getUnitOfMeasureManager();
	}

	public IUoMConversionManager getUoMConversionManager() {
		return getServerImpl().getUoMConversionManager();
	}

	/*---- ILinkObject ----*/

	/**
	 * The units the conversion refers to.
	 */
	public void getLinkedObject(List linkedObjects) {
		// The source unit is appended first, then the target.
		appendLinks(linkedObjects, getSourceUnitOfMeasure());
		appendLinks(linkedObjects, getTargetUnitOfMeasure());
	}
}
