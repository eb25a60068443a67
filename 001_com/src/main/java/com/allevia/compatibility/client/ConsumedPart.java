package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.filtering.ILotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ISublotFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
import com.allevia.plantops.common.dataobjects.DConsumedPart;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.List;

/**
 * Client-side wrapper over a DConsumedPart record; when the part belongs to a BomItem, every
 * access locks on that parent's root lock object, so one lock guards the whole BOM tree.
 */
public class ConsumedPart extends CategoricalAttribute implements IBoundObject
										{

	/**
	 * Written by the default serialization; transient state is rebuilt from it in readObject.
	 */
	private DConsumedPart dconsumedPart;
	private BomItem parent = null;

	protected ConsumedPart(BomItem parent)
		{
		// A null parent leaves the server null too, and then getRootLockObject returns this part
		// itself.
		this(parent != null ? parent.getServer(): null );
		// Assigned after delegation because the chained constructors don't take the parent.
		this.parent = parent;
	}


	protected ConsumedPart(DConsumedPart bi, BomItem parent)
		{
		this(bi, parent != null ? parent.getServer(): null );
		this.parent = parent;
	}
	/** Initializes a new instance of DConsumedPart and marks the new instance as 'new'. */
	private ConsumedPart(Server server)
		{
		// Only the path that builds a fresh data object marks the instance new; wrapping an
		// existing DConsumedPart does not.
		this(new DConsumedPart(), server);
		markNew();
	}
	private ConsumedPart(DConsumedPart bi, Server server)
		{
		super(bi, server);
		dconsumedPart = bi;
		initialize(bi);
	}
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
		{
		in.defaultReadObject();
		// Runs after defaultReadObject so that it sees the restored dconsumedPart.
		initialize(dconsumedPart);
	}
	private void writeObject(ObjectOutputStream out) throws IOException
		{
		// Called for its side effect of taking the root lock and running the superclass hook,
		// before the fields are written.
		getInnerData();
		out.defaultWriteObject();
	}




////
//// IBoundObject
////


/**
 * Return object class type.
 */
public String getClassType( )
	{
	return "ConsumedPart";
	}
/**
 * Return the object used to synchronize this instance.
 *
 */
protected Keyed getRootLockObject( )
	{
	// Walks up through the parent chain, so all parts of one BOM item share a single monitor with
	// it.
	if(getParent() == null)
		return this;
	else
		return getParent().getRootLockObject();
	}
/**
 * getInnerData - internal method to gain synchronized access to the underlying DC object.
 *
 */
protected Object getInnerData( )
	{
	synchronized (getRootLockObject()) {
		super.getInnerData();
		return dconsumedPart;
		}
	}
/**
 * setInnerData - internal method to gain synchronized access to set the underlying DC object.
 *
 */
protected synchronized void setInnerData(com.allevia.plantops.common.dataobjects.DConsumedPart value )
	{
	// The method is also synchronized on this, so a caller holds this part's monitor as well as
	// the root lock, in that order.
	synchronized (getRootLockObject()) {
		super.setInnerData(value);

		if (dconsumedPart != null)
			{
			}

		// The new value is stored before initialize and fireRefreshed, so listeners see the
		// replacement; a null value clears the data without firing.
		dconsumedPart = value;

		if (dconsumedPart != null)
			{
			initialize(dconsumedPart);
			fireRefreshed();
			}
		}
	}




////
//// Private Methods
////

private void initialize( DConsumedPart value )
	{
	}

protected void refresh_()
		throws AlleviaException
	{
		;
	}

public boolean equals(Object o)
	{
	synchronized (getRootLockObject())
		{
		boolean rc = false;
		if(o != null && o instanceof ConsumedPart)
			{
			// A key of -1 marks an unsaved object, and two unsaved parts are equal only when they
			// are the same instance. Equal keys otherwise mean equal, whatever the other side's
			// state.
			if(getKey() == -1L)
				//	both are new - they are only equal if same address
				rc = this == (ConsumedPart) o;
			else
				rc = getKey() == ((ConsumedPart) o).getKey();
			}
		return rc;
		}
	}
/**
 * getParent - for use of UI for multiple ConsumedPart's per Event
 *
 */
protected BomItem getParent() { return parent; }
/**
 * getAlternateBomItem - get the parent's alternate BOM item referenced by this part, if any.
 *
 * @return com.allevia.compatibility.client.AlternateBomItem
 */
public AlternateBomItem getAlternateBomItem( )
	{
	synchronized (getRootLockObject()) {
		AlternateBomItem rc = null;

		// A key of 0 or less means no alternate is set; without a parent there is nothing to
		// resolve it against, so the result is null.
		if (dconsumedPart.getAlternateBomItemKey() > 0L && getParent() != null)
			rc = getParent().getAlternateBomItem(dconsumedPart.getAlternateBomItemKey());

		return rc;
		}
	}
/**
 * getBillOfMaterials - get the runtime BOM of the consumed part, if any.
 *
 * @return com.allevia.compatibility.client.BillOfMaterials
 */
public BillOfMaterials getBillOfMaterials( )
	{
	synchronized (getRootLockObject()) {
		BillOfMaterials rc = null;

		// A key of 0 or less means no BOM. A lookup failure is logged and gives null rather than
		// throwing.
		if (dconsumedPart.getPartTBomKey() > 0L)
			try {
				rc = _getRuntimeBom(dconsumedPart.getPartTBomKey());
				}
			catch (Exception e) {
				EventLog.logException(e, this, "getBillOfMaterials("+this.toString()+")");
				}

		return rc;
		}
	}
/**
 * Returns the key of the underlying consumed part data.
 *
 * @return the consumed part key
 */
public long getConsumedPartKey( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getKey();
		}
	}
/**
 * Returns an indication of the last status of the event.
 *
 * @return An indication of the last status of the event
 */
public String getConsumptionStatus( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getConsumptionStatus();
		}
	}
/**
 * getCreatorName - get the name of the creator
 *
 * @return java.lang.String
 */
public java.lang.String getCreatorName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getCreatorName();
		}
	}
/**
 * getLastComment - Event processing operations permit the user to overkey comments outlining why an event was updated.
 *
 */
public java.lang.String getLastComment( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getLastComment();
		}
	}
/**
 * getLastModifier - get the name of the last modifier
 *
 */
public java.lang.String getLastModifierName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getLastModifierName();
		}
	}
/**
 * getMeasuredValuePartQuantity - partQuantity, but as a parsed numeric value
 *
 * @return com.allevia.compatibility.client.MeasuredValue
 */
public MeasuredValue getMeasuredValuePartQuantity( )
	{

	synchronized (getRootLockObject()) {
		BigDecimal partQuantityDec = getPrecisePartQuantity();

		// getParent() must not be null here: scale and unit of measure come from the parent BOM
		// item.
		MeasuredValue rc = toMeasuredValue(partQuantityDec, getParent().getDecimalScale(),
															getParent().getUnitOfMeasure());
		return rc;
		}
}
/**
 * getOperationName - the name of the operation
 *
 */
public java.lang.String getOperationName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getOperationName();
		}
	}
/**
 * getPartInvoice
 * get the invoice number
 *
 */
public java.lang.String getPartInvoice( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartInvoice();
		}
	}
/**
 * getPartBatch - optional batch
 *
 */
public java.lang.String getPartBatch( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartBatch();
		}
	}
/**
 * getPartNumber
 * get the part number
 *
 */
public java.lang.String getPartNumber( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartNumber();
		}
	}
/**
 * getPartQuantity - get consPartQuantity
 *
 */
public double getPartQuantity( )
	{
	synchronized (getRootLockObject()) {
		// This can lose precision; getPrecisePartQuantity returns the exact BigDecimal.
		return dconsumedPart.getPartQuantity().doubleValue();
		}
	}
/**
 * getPrecisePartQuantity - get consPartQuantity
 *
 * @return BigDecimal
 */
public BigDecimal getPrecisePartQuantity( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartQuantity();
		}
	}
/**
 * getPartRevision
 * get the revision
 *
 */
public java.lang.String getPartRevision( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartRevision();
		}
	}
/**
 * getPartSerial
 * get the serial number
 *
 */
public java.lang.String getPartSerial( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartSerial();
		}
	}
/**
 * getPartSublot - get the optional sublot
 *
 */
public java.lang.String getPartSublot( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartSublot();
		}
	}
/**
 * getPartTBomKey - get the key for the component's TBom
 *
 * @return long
 */
public long getPartTBomKey( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartTBomKey();
		}
	}
/**
 * getPartTrackedObjectKey - get the key of the component being consumed
 *
 * @return long
 */
public long getPartTrackedObjectKey( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartTrackedObjectKey();
		}
	}
/**
 * getPartTrackedObjectSiteNumber - get the site number of the component being consumed
 *
 * @return long
 */
public long getPartTrackedObjectSiteNumber( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartTrackedObjectSiteNumber();
		}
	}
/**
 * getPartTrackedObjectType - get the component's tracked type
 *
 * @return java.lang.String
 */
public java.lang.String getPartTrackedObjectType( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPartTrackedObjectType();
		}
	}
/**
 * getPlacement
 * get the placement of the part
 *
 */
public java.lang.String getPlacement( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getPlacement();
		}
	}
/**
 * getProductionLine - a snapshot of the event's production line
 *
 */
public java.lang.String getProductionLineName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getProductionLineName();
		}
	}
/**
 * getRoute - a snapshot of the event's route
 *
 */
public java.lang.String getRouteName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getRouteName();
		}
	}
/**
 * getRouteStep - a snapshot of the event's route step
 *
 */
public java.lang.String getRouteStepName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getRouteStepName();
		}
	}
/**
 * getScaledQuantity
 *
 * @return java.math.BigDecimal
 */
public BigDecimal getScaledQuantity( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getScaledQuantity();
		}
	}
/**
 * getTrackedObjectKey - the key of the tracked object against which part was consumed
 *
 */
public long getTrackedObjectKey( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getTrackedObjectKey();
		}
	}
/**
 * getTrackedObjectType - the type of the tracked object against which part was consumed
 *
 */
public java.lang.String getTrackedObjectType( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getTrackedObjectType();
		}
	}

public Unit getUnit() {
	synchronized (getRootLockObject()) {
		UnitFilter f = new UnitFilter(getServer());
		Unit rc = null;
		// The key lookup only means something when the tracked type is "Unit"; for other types the
		// result is null with no query made.
		if(!"Unit".equals(dconsumedPart.getPartTrackedObjectType()))
			return rc;
		
		// search by key, and by site number for historical data
		f.addSearchBy(IUnitFilterAttributes.KEY, (short) 1, dconsumedPart.getPartTrackedObjectKey());
		// Historical keys are unique only together with the site, so the site number is added to
		// the search.
		if (isHistorical()) {
			f.setHistorical(true);
			f.addSearchBy(IUnitFilterAttributes.SITE_NUMBER, (short) 1, dconsumedPart.getPartTrackedObjectSiteNumber());
		}
		try {		
			List lo = getServerImpl().getUnitManager().getObjects(f);
			
			// Only the first match is used; no match or a lookup failure yields null.
			if (lo != null && lo.size()>0) 
				 rc = (Unit) lo.get(0);
		} catch (Exception e) {
			EventLog.logException(e, this, "getUnit("+this.toString()+")");
		}

		return rc;
	}
}

/**
 * getWorkCenterName - the name of the work center
 *
 */
public java.lang.String getWorkCenterName( )
	{
	synchronized (getRootLockObject()) {
		return dconsumedPart.getWorkCenterName();
		}
	}
/**
 * setKey
 *
 */
public void setKey( long value )
	{
	// Unlike the other setters this takes no lock and fires no property change.
	dconsumedPart.setKey( value );
	}
/**
 * setAlternateBomItem -
 * Save as a default alternate bom item
 *
 */
public void setAlternateBomItem( AlternateBomItem value )
	{
	synchronized (getRootLockObject()) {
		// Passing null leaves the existing alternate key unchanged, so this can't clear it.
		if(value != null)
			dconsumedPart.setAlternateBomItemKey( value.getKey() );
		}
	}
/**
 * setConsumptionType -
 * set the type of consumption
 *
 */
public void setConsumptionType( short value )
	{
	synchronized (getRootLockObject()) {
		dconsumedPart.setConsumptionType(value);
		}
	}
/**
 * set the FSMRelationshipName.
 *
 */
protected void setFSMRelationshipName( String value )
	{
	synchronized (getRootLockObject()) {
		String old = dconsumedPart.getFSMRelationshipName();
		dconsumedPart.setFSMRelationshipName(value);
		firePropertyChange("fsmRelationshipName", old, value);
		}
	}
/**
 * set the FSMTransitionName.
 *
 */
protected void setFSMTransitionName( String value )
	{
	synchronized (getRootLockObject()) {
		String old = dconsumedPart.getFSMTransitionName();
		dconsumedPart.setFSMTransitionName(value);
		firePropertyChange("fsmTransitionName", old, value);
		}
	}
/**
 * setMeasuredValuePartQuantity
 * save the quantity converted by the parent BOM item
 *
 * @param value com.allevia.compatibility.client.MeasuredValue
 */
public void setMeasuredValuePartQuantity(MeasuredValue value) throws Exception {
	synchronized (getRootLockObject()) {
		if(value != null) {
			BigDecimal old = getPrecisePartQuantity();
			// The parent converts the value into its own unit and scale before it is stored, so
			// the stored quantity may differ from the value passed in.
			MeasuredValue m5val = getParent().convertMeasuredValue(this, "partQuantity", value);
			dconsumedPart.setPartQuantity(m5val.getValue());
			firePropertyChange("partQuantity", old, getPrecisePartQuantity());
		}
	}
}
/**
 * setPartInvoice
 * modify the invoice number
 *
 */
public void setPartInvoice( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartInvoice();
		dconsumedPart.setPartInvoice( value );
		firePropertyChange("partInvoice", old, getPartInvoice());
		}
	}
/**
 * modify the optional batch
 *
 */
public void setPartBatch( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartBatch();
		dconsumedPart.setPartBatch( value );
		firePropertyChange("partBatch", old, getPartBatch());
		}
	}
/**
 * setPartNumber
 * modify the part number
 *
 */
public void setPartNumber( String value )
	{
	// Unlike the other setters this runs without the root lock.
	String old = getPartNumber();
	dconsumedPart.setPartNumber( value );
	firePropertyChange("partNumber", old, getPartNumber());
	}
/**
 * setPartQuantity - set consPartQuantity
 *
 */
public void setPartQuantity( BigDecimal value ) throws Exception {
	synchronized (getRootLockObject()) {
		// Rejects values that would need rescaling beyond the parent's decimal scale; this needs a
		// non-null parent and fires no property change.
		AbstractClient.Utility.validateDecimalRescaling(this, "setPartQuantity", value, parent.getDecimalScale());
		dconsumedPart.setPartQuantity(value);
		}
}
/**
 * setPartQuantity - set consPartQuantity
 *
 */
public void setPartQuantity( double value ) throws Exception {
	synchronized (getRootLockObject()) {
		// Goes through DataConverter so the double takes the same validation path as the
		// BigDecimal overload.
		BigDecimal d = DataConverter.toDecimal(value);
		setPartQuantity(d);
		}
	}
/**
 * setPartRevision
 * modify the revision number
 *
 */
public void setPartRevision( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartRevision();
		dconsumedPart.setPartRevision( value );
		firePropertyChange("partRevision", old, getPartRevision());
		}
	}
/**
 * setPartSerial
 * modify the serial number
 *
 */
public void setPartSerial( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartSerial();
		dconsumedPart.setPartSerial( value );
		firePropertyChange("partSerial", old, getPartSerial());
		}
	}
/**
 * override - the optional sublot
 *
 */
public void setPartSublot( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartSublot();
		dconsumedPart.setPartSublot( value );
		firePropertyChange("partSublot", old, getPartSublot());
		}
	}
/**
 * setPartSublot
 *
 */
public void setPartSublot( Sublot s )
	{
	if(s != null)
		{
		setPartSublot(s.getName());
		// Assumes the sublot always has a batch; the sublot name and the batch name fire two
		// separate property changes.
		setPartBatch(s.getBatch().getName());
		}
	}
/**
 * setPartTrackedObjectKey - the key of the component being consumed
 *
 */
public void setPartTrackedObjectKey( long value )
	{
	synchronized (getRootLockObject()) {
		long old = getPartTrackedObjectKey();
		dconsumedPart.setPartTrackedObjectKey( value );
		firePropertyChange("partTrackedObjectKey", old, getPartTrackedObjectKey());
		}
	}
/**
 * the type of the component being consumed
 *
 */
public void setPartTrackedObjectType( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPartTrackedObjectType();
		dconsumedPart.setPartTrackedObjectType( value );
		firePropertyChange("partTrackedObjectType", old, getPartTrackedObjectType());
		}
	}
/**
 * setPartTrackedObjectStatusKey - the status key of the component being consumed
 *
 */
public void setPartTrackedObjectStatusKey( long value )
	{
	synchronized (getRootLockObject()) {
		dconsumedPart.setPartTrackedObjectStatusKey( value );
		}
	}
/**
 * setPlacement
 * set the placement of the part
 *
 */
public void setPlacement( String value )
	{
	synchronized (getRootLockObject()) {
		String old = getPlacement();
		dconsumedPart.setPlacement( value );
		firePropertyChange("placement", old, getPlacement());
		}
	}
public void setExpirationTime(Time t) {
	synchronized (getRootLockObject()) {
		Time old = getExpirationTime();
		
		dconsumedPart.setExpirationTime(toTimestamp(t));
		
		firePropertyChange("expirationTime", old, getExpirationTime());
		}
	}
public Time getExpirationTime() 
	{	
	synchronized (getRootLockObject()) {
		return toTime(dconsumedPart.getExpirationTime());
		}
}

protected void setupDCInstance(DCInstance inst)
	{
	super.setupDCInstance(inst);
	// The object name is built as "partNumber.partRevision", for example "P100.A"; a null field
	// appears as "null".
	inst.setObjectName(getPartNumber()+"."+getPartRevision());
	}

	public Lot getLot()
		{
		synchronized (getRootLockObject())
			{
			LotFilter f = new LotFilter(getServer());
			Lot rc = null;
			// Lot is resolved by the same key and site rules as getUnit.
			if (!"Lot".equals(dconsumedPart.getPartTrackedObjectType()))
				return rc;

			f.addSearchBy(ILotFilterAttributes.KEY, (short) 1, dconsumedPart.getPartTrackedObjectKey());
			if (isHistorical())
				{
				f.setHistorical(true);
				f.addSearchBy(ILotFilterAttributes.SITE_NUMBER, (short) 1, dconsumedPart.getPartTrackedObjectSiteNumber());
				}
			try
				{
				List lo = getServerImpl().getLotManager().getObjects(f);

				if (lo != null && lo.size() > 0)
					rc = (Lot)lo.get(0);
				}
			catch (Exception e)
				{
				EventLog.logException(e, this, "getLot(" + this.toString() + ")");
				}

			return rc;
			}
		}
	public Sublot getSublot()
		{
		synchronized (getRootLockObject())
			{
			SublotFilter f = new SublotFilter(getServer());
			Sublot rc = null;
			// Sublot is resolved by the same key and site rules as getUnit.
			if (!"Sublot".equals(dconsumedPart.getPartTrackedObjectType()))
				return rc;

			f.addSearchBy(ISublotFilterAttributes.KEY, (short) 1, dconsumedPart.getPartTrackedObjectKey());
			if (isHistorical())
				{
				f.setHistorical(true);
				f.addSearchBy(ISublotFilterAttributes.SITE_NUMBER, (short) 1, dconsumedPart.getPartTrackedObjectSiteNumber());
				}

			try
				{
				List lo = getServerImpl().getSublotManager().getObjects(f);

				if (lo != null && lo.size() > 0)
					rc = (Sublot)lo.get(0);
				}
			catch (Exception e)
				{
				EventLog.logException(e, this, "getSublot(" + this.toString() + ")");
				}

			return rc;
			}
		}
	/**
	 * Runs without the root lock itself; each branch takes it inside the lookup. Types other than
	 * Lot, Unit or Sublot give null.
	 */
	public Keyed getPartTrackedObject()
		{
		Keyed rc = null;
		String type = getPartTrackedObjectType();
		if("Lot".equals(type))
			rc = getLot();
		else
		if("Unit".equals(type))
			rc = getUnit();
		else
		if("Sublot".equals(type))
			rc = getSublot();
		return rc;
		}




}
