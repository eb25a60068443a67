/*
 * Wraps one of three data-object kinds, buildtime, runtime or template, whose concrete class
 * decides how the part, part key and association type are found. Most accessors lock the root lock
 * object, which is the parent BomItem's root lock when a parent can be reached, so an alternate
 * shares one monitor with its parent tree. The parent and part are fetched lazily and cached;
 * changing a buildtime part number or revision drops the cached part. User-defined attributes live
 * in a transient UDAInstance that initialize rebuilds and getInnerData copies back before
 * serialization. markChanged passes changes up to a cached parent.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IBomItemPartAssociationTypes;
import com.allevia.plantops.common.constants.filtering.IPartFilterAttributes;
import com.allevia.plantops.common.dataobjects.DAbstractAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DRuntimeAlternateBomItem;
import com.allevia.plantops.common.dataobjects.DTemplateAlternateBomItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * An alternate part for a BOM item.
 */
public class AlternateBomItem
	extends Keyed
	implements ILinkObject, INamedUDA {

	/**
	 * The concrete class of this object (buildtime, runtime or template) selects the branch taken
	 * by fetchPart, getPartKey and getPartAssociationType.
	 */
	private DAbstractAlternateBomItem dAbstractAlternateBomItem;

	/** parent - Currently supplied by BomItem. */
	private BomItem parent = null;
	
	/** part - Cache object. */
	private Part part = null;
	
	/**
	 * Transient, so readObject rebuilds it from the serialized data object's attributes.
	 */
	private transient UDAInstance udaSupport;

	/** Construct an AlternateBomItem. */
	protected AlternateBomItem(BomItem parent) {
		// The server is taken from the parent, so a null parent gives a null server. The parent is
		// assigned after the chained constructor finishes.
		this((parent != null ? parent.getServer() : null));
		this.parent = parent;
	}
	
	/** Construct an AlternateBomItem. */
	protected AlternateBomItem(DAbstractAlternateBomItem inner, BomItem parent) {
		// Wraps existing data for a parent. Unlike the server-only path, it does not mark the
		// object new.
		this(inner,(parent != null ? parent.getServer() : null));
		this.parent = parent;
	}
	
	/** Construct an AlternateBomItem */
	protected AlternateBomItem(Server server) {
		// Starts from fresh buildtime data and flags it as new.
		this(new DAlternateBomItem(), server);
		markNew();
	}

////////////////////////////////////////////////////////////////////////////////////
// Serializing
////////////////////////////////////////////////////////////////////////////////////

    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException {

        in.defaultReadObject();

		// Only the UDA helper needs rebuilding; parent and part are ordinary fields and come back
		// from the stream.
		initialize(dAbstractAlternateBomItem);
    }

    private void writeObject(ObjectOutputStream out)
        throws IOException {

		// Called for its side effect of copying the UDA helper's values into the data object
		// before it is written.
		getInnerData();
        out.defaultWriteObject();
    }
	
	protected AlternateBomItem(DAbstractAlternateBomItem inner, Server server) {
		super(inner,server);
		// The field must be set before initialize reads the attributes from it.
		dAbstractAlternateBomItem = inner;
		initialize(inner);
	}

	/** Get the consumed parts associated with this BOM item. */
	public ConsumedPart[] getConsumedParts() {
		// Only runtime items have consumed parts. The parent's list is filtered to entries whose
		// alternate BOM item has this key. For example, a parent with three consumed parts, one
		// pointing at alternate key 17, yields a one-element array for alternate 17. Other kinds
		// return null.
		if (isRuntime()) {
			Vector cpv = getParent().getConsumedParts();
			ArrayList filtered = new ArrayList();

			for (int i = 0; i < cpv.size(); i++) {
				ConsumedPart cp = (ConsumedPart)cpv.get(i);
				AlternateBomItem cpbi = cp.getAlternateBomItem();

				if ((cpbi != null) && (cpbi.getKey() == getKey()))
					filtered.add(cp);
			}

			return (ConsumedPart[])AbstractClient.Utility.toArray(ConsumedPart.class, filtered);
		}

		return null;
	}

	public String getClassType() {
		return "AlternateBomItem";
	}

	protected Object getInnerData()
	{
		// Syncs base-class data first, then stores the UDA helper's current attributes.
		super.getInnerData();
		dAbstractAlternateBomItem.setUserDefinedAttributes(udaSupport.getInnerData());
		return dAbstractAlternateBomItem;
	}

	protected void setInnerData(DAlternateBomItem inner) {
		// Each concrete overload routes to the abstract version so all kinds share one replacement
		// path.
		setInnerData((DAbstractAlternateBomItem)inner);
	}

	protected void setInnerData(DRuntimeAlternateBomItem inner) {
		setInnerData((DAbstractAlternateBomItem)inner);
	}

	protected void setInnerData(DTemplateAlternateBomItem inner) {
		setInnerData((DAbstractAlternateBomItem)inner);
	}

	protected void setInnerData(DAbstractAlternateBomItem inner) {
		// The base class is updated outside the lock. Under the root lock the old UDA helper is
		// cleaned up, and a non-null new object gets a new helper and a refresh event.
		super.setInnerData(inner);

		synchronized(getRootLockObject()) {
			if (dAbstractAlternateBomItem != null) {
				udaSupport.cleanup();
				udaSupport = null;
			}

			dAbstractAlternateBomItem = inner;

			if (dAbstractAlternateBomItem != null) {
				initialize(dAbstractAlternateBomItem);
				fireRefreshed();
			}
        }
	}

	private void initialize(DAbstractAlternateBomItem inner) {
		udaSupport = new UDAInstance(this, inner.getUserDefinedAttributes());
	}

	////////////////////////////////////////////////////////////////////////////////////
	//
	/**
	 * @see com.allevia.compatibility.client.Keyed#equals(java.lang.Object)
	 */
	////////////////////////////////////////////////////////////////////////////////////
	public boolean equals(Object obj) {
		// Unsaved items (key <= 0) are equal only to themselves, and saved ones compare by key.
		// The check runs under the root lock.
		boolean equal = false;

		synchronized(getRootLockObject()) {
			if (obj instanceof AlternateBomItem) {
				if (dAbstractAlternateBomItem.getKey() <= 0)
					equal = this == (AlternateBomItem)obj;
				else
					equal = dAbstractAlternateBomItem.getKey() ==
											((AlternateBomItem)obj).getKey();
			}
		}

		return equal;
	}

	/**
	 * Target links are:
	 * <ol>
	 * <li>Part
	 * </ol>
	 */
	public void getLinkedObject(List result) {
		// getPart may fetch and cache the part before it is added as the only link target.
		appendLinks(result, getPart());
	}

	/** @return the user defined attributes for the object. */
	protected UDAInstance getUDA() {
		synchronized(getRootLockObject()) {
			// Returns the live helper, so changes made through it affect this item directly.
			return udaSupport;
		}
	}

	/** @return the value for a user define attribute by name. */
	public Object getUDA(String udaName) throws AlleviaException {
		synchronized(getRootLockObject()) {
			return udaSupport.getUDA(udaName);
		}
	}

	/** @see com.allevia.compatibility.client.INamedUDA#setUDA(java.lang.Object,java.lang.String) */
	public void setUDA(Object value, String udaName) throws AlleviaException {
		synchronized(getRootLockObject()) {
			udaSupport.setUDA(value, udaName);
		}
	}

	/** @return whether or not this is a buildtime BOM item. */
	protected boolean isBuildtime() {
		synchronized(getRootLockObject()) {
			// Mode is decided by instanceof. With null data all three tests return false.
			return (dAbstractAlternateBomItem instanceof DAlternateBomItem);
		}
	}

	/** @return whether or not this is a runtime BOM item. */
	protected boolean isRuntime() {
		synchronized(getRootLockObject()) {
			return (dAbstractAlternateBomItem instanceof DRuntimeAlternateBomItem);
		}
	}

	/** @return whether or not this is a template BOM item. */
	protected boolean isTemplate() {
		synchronized(getRootLockObject()) {
			return (dAbstractAlternateBomItem instanceof DTemplateAlternateBomItem);
		}
	}

	/** @return the part associated to this BOM item. */
	protected Part fetchPart() {
		// Buildtime: a non-empty revision asks for that exact number and revision, otherwise a
		// non-empty number asks for the current part, and both empty give null. The buildtime
		// branch is checked before the historical one. When isHistorical reports true, a
		// historical filter on part key and site number is used. All other cases look up by key.
		// AlleviaException is logged and gives null.
		Part ret = null;

		try {
			if (isBuildtime()) {
				String revision = getPartRevision();
				String number = getPartNumber();

				if ((revision != null) && (revision.length() > 0))
					ret = getServerImpl().getPartManager().getPart(number, revision);
				else if ((number != null) && (number.length() > 0))
					ret = getServerImpl().getPartManager().getCurrentPart(number);
			} else if (isHistorical()) {
				PartFilter pf = new PartFilter(getServer());
				pf.setHistorical(true);
				pf.addSearchBy(IPartFilterAttributes.KEY, (short) 1, getPartKey());
				pf.addSearchBy(IPartFilterAttributes.SITE_NUMBER, (short) 1,
					dAbstractAlternateBomItem.getSiteNumber());
				List list = getServerImpl().getPartManager().getObjects(pf);
				// Only the first match is taken; an empty list returns no part.
				if (list != null && !list.isEmpty())
					ret = (Part)list.get(0);
			} else {
				ret = (Part)getServerImpl().getPartManager().getObject(getPartKey());
			}
		} catch (AlleviaException de) {
			EventLog.logException(de, this, "fetchPart(" + toString() + ")");
		}

		return ret;
	}
	
	/** Get the parent BOM item. */
	public BomItem getParent() {
		// The parent is fetched once by BOM item key and cached. A failure is logged, null is
		// returned, and the next call tries again.
		if (parent == null) {
			try {
				parent = getServerImpl().getBomManager().getBomItem(
						dAbstractAlternateBomItem.getBomItemKey());
			} catch (Exception e) {
				EventLog.logException(e, this, "getParent(" +
					dAbstractAlternateBomItem.getBomItemKey() + ")");
			}
		}
		return parent;
	}

	/** @see com.allevia.compatibility.client.Keyed#getRootLockObject() */
	protected Keyed getRootLockObject() {
		// Walks up the parent chain to the topmost object, or uses this item when no parent is
		// found. Resolving the parent may hit the database.
		return (getParent() == null ? (Keyed)this : getParent().getRootLockObject());
	}

	/** @see com.allevia.compatibility.client.Keyed#markChanged() */
	protected void markChanged() {
		// Propagates only to a parent already held in the field; it never fetches one.
		super.markChanged();
		if (parent != null)
			parent.markChanged();
	}

	/** @see com.allevia.compatibility.client.Keyed#markUnchanged() */
	protected void markUnchanged() {
		// Also resets change tracking for UDAs. The null check covers a helper dropped by
		// setInnerData(null).
		super.markUnchanged();
		if (udaSupport != null)
			udaSupport.markUnchanged();
	}

	/**
	 * @return the maximum percent by which this part can be used as a substitute.
	 */
	public BigDecimal getMaxReplacementPercent() {
		synchronized(getRootLockObject()) {
			return dAbstractAlternateBomItem.getMaxReplacementPercent();
		}
	}
	
	/** @return the Part object. */
	public Part getPart() {
		synchronized(getRootLockObject()) {
			// A null result is not cached, so a part that was not found is looked up again on each
			// call.
			if (part == null)
				part = fetchPart();
			return part;
		}
	}

	/** Get the part association type. */
	public short getPartAssociationType() {
		synchronized(getRootLockObject()) {
			// Runtime and template items store the type. Buildtime items derive it: a revision
			// such as "B" gives HARD, while a null or empty revision gives SOFT.
			if (dAbstractAlternateBomItem instanceof DRuntimeAlternateBomItem)
				return ((DRuntimeAlternateBomItem)dAbstractAlternateBomItem).getPartAssociationType();
			else if (dAbstractAlternateBomItem instanceof DTemplateAlternateBomItem)
				return ((DTemplateAlternateBomItem)dAbstractAlternateBomItem).getPartAssociationType();
			else
				return ((getPartRevision() != null && getPartRevision().length() != 0) ?
					IBomItemPartAssociationTypes.HARD :
					IBomItemPartAssociationTypes.SOFT);
		}
	}
	
	/** Get the {@link Part} key for this BOM item. */
	public long getPartKey() {
		synchronized(getRootLockObject()) {
			// Buildtime keys come from the resolved part, or -1 when none is found. getPart fills
			// the part field read on the same line. Runtime and template keys are stored directly.
			if (isBuildtime())
				return (getPart() != null ? part.getPartKey() : -1);
			else if (isRuntime())
				return ((DRuntimeAlternateBomItem)dAbstractAlternateBomItem).getPartKey();
			else
				return ((DTemplateAlternateBomItem)dAbstractAlternateBomItem).getPartKey();
		}
	}

	/** Get the part number that is substitutable. */
	public String getPartNumber() {
		synchronized(getRootLockObject()) {
			return dAbstractAlternateBomItem.getPartNumber();
		}
	}
	
	/** Get the part revision. */
	public String getPartRevision() {
		synchronized(getRootLockObject()) {
			return dAbstractAlternateBomItem.getPartRevision();
		}
	}

	/**
	 * @return the ratio of alternate components to this component for each
	 * parent that is consumed.
	 */
	public BigDecimal getRatio() {
		synchronized(getRootLockObject()) {
			return dAbstractAlternateBomItem.getRatio();
		}
	}

	/** 
	 * Set the max percent of the part that can be used in a substition.
	 */
	public void setMaxReplacementPercent(BigDecimal value) throws Exception {
		synchronized(getRootLockObject()) {
			// The value's scale is checked against the parent's decimal scale before it is stored.
			// If the check throws, the stored value is unchanged.
			AbstractClient.Utility.validateDecimalRescaling(this,
				"setMaxReplacementPercent", value, getParent().getDecimalScale());

			BigDecimal oldValue = getMaxReplacementPercent();
			dAbstractAlternateBomItem.setMaxReplacementPercent(value);
			firePropertyChange("maxReplacementPercent", oldValue, getMaxReplacementPercent());
		}
	}

	/** Set the part number. */
	public void setPartNumber(String value) {
		synchronized(getRootLockObject()) {
			// A buildtime part is resolved from number and revision, so the cached part is
			// cleared. Runtime and template items find the part by key and keep the cache.
			if (isBuildtime())
				part = null;

			String oldValue = getPartNumber();
			dAbstractAlternateBomItem.setPartNumber(value);
			firePropertyChange("partNumber", oldValue, getPartNumber());
		}
	}
	
	/** Set the part revision. */
	public void setPartRevision(String value) {
		synchronized(getRootLockObject()) {
			// Clears the cached buildtime part for the same reason as setPartNumber.
			if (isBuildtime())
				part = null;

			String oldValue = getPartRevision();
			dAbstractAlternateBomItem.setPartRevision(value);
			firePropertyChange("partRevision", oldValue, getPartRevision());
		}
	}
	
	/** Set the ratio of sub to primary. */
	public void setRatio(BigDecimal value) throws Exception {
		synchronized(getRootLockObject()) {
			// Same scale check as setMaxReplacementPercent, against the parent's decimal scale,
			// before the ratio is stored.
			AbstractClient.Utility.validateDecimalRescaling(this, "setRatio",
				value, getParent().getDecimalScale());

			BigDecimal oldValue = getRatio();
			dAbstractAlternateBomItem.setRatio(value);
			firePropertyChange("ratio", oldValue, getRatio());
		}
	}
}
