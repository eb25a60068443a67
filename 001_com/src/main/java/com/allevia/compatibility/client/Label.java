package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.filtering.ILabelHistoryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DLabel;
import com.allevia.plantops.common.utility.GUID;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * Represents an instance of a label in the client. Used to manipulate
 * relevant data. Not used to directly print labels.
 * The Labels form a history to track how and when Labels were printed.
 * The content of the Labels in the history is the LabelTransaction
 */
public class Label extends com.allevia.compatibility.client.Keyed
	implements Serializable, IBoundObject, INamedUDA {
	public static final int TOTAL_UDA_COLUMN = 5;
	public static final int TOTAL_UDT_COLUMN = 3;

	/**
	 * udaSupport is transient. readObject must call initialize() so udaSupport exists again
	 * before getInnerData() touches it.
	 */
	transient private com.allevia.compatibility.client.UDAInstance udaSupport = null;
	private com.allevia.plantops.common.dataobjects.DLabel dLabel = null;

	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// Initialize runs before the cache registration so the cached instance already has its UDA
		// support built.
		initialize();
		ServerImpl.getDefaultServer().getLabelManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	protected Label(DKeyed data, Server server) {
		super(data, server);
		// The cast fails with ClassCastException unless the data is a DLabel. initialize() then
		// wraps its user-defined attributes.
		dLabel = (DLabel) data;
		initialize();
	}

	protected Label(Server server) {
		super(new DLabel(), server);
		initialize();
		markNew();
	}

	public String getClassType() {
		return "Label";
	}

	public synchronized Object getUDA(String udaName)
		throws AlleviaException {
		return udaSupport.getUDA(udaName);
	}

	public synchronized void setUDA(Object udtInstance, String udtName)
		throws AlleviaException {
		udaSupport.setUDA(udtInstance, udtName);
	}

	protected synchronized com.allevia.compatibility.client.UDAInstance getUDA() {
		return udaSupport;
	}

	/**
	 * Despite its name, this method replaces the UDA support instance.
	 */
	protected synchronized void getUDA(
		com.allevia.compatibility.client.UDAInstance udaInstance) {
		udaSupport = udaInstance;
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		// Copies the current UDA values back into dLabel, so every save or serialization sends the
		// latest attribute edits.
		dLabel.setUserDefinedAttributes(udaSupport.getInnerData());

		return dLabel;
	}

	protected synchronized void setInnerData(DLabel data) {
		super.setInnerData(data);
		dLabel = data;

		// On null data the old UDA support stays attached to no data. Only non-null data rebuilds
		// it.
		if (dLabel != null) {
			initialize();
		}
	}

	private void initialize() {
		// Guarantees dLabel is non-null before it is wrapped, for example after deserialization of
		// a label without data.
		if (dLabel == null) {
			dLabel = new DLabel();
		}

		udaSupport = new com.allevia.compatibility.client.UDAInstance(this,
			dLabel.getUserDefinedAttributes());
	}

	/**
	 * Call to save this instance of <code>Label</code> in the Plant Ops Server
	 * database.
	 *
	 * @param lockToTime the time to use for locking the object.
	 * @param comment a comment for the save.
	 * @param priv an optional (can be <code>null</code>) privilege to use
	 *        for setting the privlege on the object.
	 */
	public synchronized Response save(Time lockToTime, String comment,
		AccessPrivilege priv) {
		Response response = new Response();

		try {
			// markUnchanged and fireSaved run only if save_ returns normally; a AlleviaException
			// becomes the returned Response.
			save_(lockToTime, comment, priv);
			markUnchanged();
			fireSaved();
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	/*
	 * do not save the history
	 */
	private void save_(Time lockToTime, String comment, AccessPrivilege priv)
		throws AlleviaException {
		try {
			disallowTransactionIfHistorical();
			// The lock time is dropped and null is passed instead, so no time-based lock is
			// requested for a label save.
			getServerImpl().getLabelManager()
										   .saveToDB(this, null, comment,
				priv);
		} catch (AlleviaException e) {
			throw e;
		} catch (Exception e) {
			EventLog.logException(e, this, "save_(...)");
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}
	
	/*
	 * save the history and more details, without an ObjectId
	 */
	protected synchronized Response doLabelHistory(Time lockToTime,
		String eventAction, String position,
		String objectName, String objectDescription,
		String printerName, String printerSpooler, byte[] labelData,
		AccessPrivilege priv) {
		Response response = new Response();

		try {
			doLabelHistory_(lockToTime, eventAction, position, objectName,
				objectDescription, printerName, printerSpooler, labelData, null, //not in used
				priv);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}
	
	/*
	 * save the history and more details (and also attach to an arbitrary objectId)
	 */
	protected synchronized Response doLabelHistory2(Time lockToTime,
		String eventAction, String position,
		String objectName, String objectDescription,
		String printerName, String printerSpooler, byte[] labelData, String ObjectId,
		AccessPrivilege priv) {
		Response response = new Response();

		try {
			doLabelHistory_(lockToTime, eventAction, position, objectName,
				objectDescription, printerName, printerSpooler, labelData, ObjectId,
				priv);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	private void doLabelHistory_(Time lockToTime, String eventAction,
		String position, String objectName, String objectDescription,
		String printerName, String printerSpooler, byte[] labelData, String ObjectId,
		AccessPrivilege priv) throws AlleviaException {
		try {
			disallowTransactionIfHistorical();

			// A null ObjectId selects the plain history call; any non-null id, even an empty
			// string, uses doLabelHistory2.
			if (ObjectId == null) {
				getServerImpl().getLabelHistoryManager()
											.doLabelHistory(this, null,
					eventAction, position, objectName, objectDescription,
					printerName, printerSpooler, labelData, priv);
			}else{
				getServerImpl().getLabelHistoryManager()
				.doLabelHistory2(this, null,
				eventAction, position, objectName, objectDescription,
				printerName, printerSpooler, labelData, ObjectId, priv);
			}
		} catch (AlleviaException e) {
			throw e;
		} catch (Exception e) {
			EventLog.logException(e, this, "doLabelHistory_(...)");
			throw ErrorHandling.createAlleviaException(this, e);
		}
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.INamedUDA#getName()
	 */
	public String getName() {
		return dLabel.getName();
	}

	/* (non-Javadoc)
	 * @see com.allevia.compatibility.client.INamedUDA#setName(java.lang.String)
	 */
	public void setName(String newName) {
		/* Label names cannot be set, so there is nothing to do here. */
	}

	/**
	 * Retrieves description of the label.
	 * @return the description.
	 */
	public synchronized String getDescription() {
		return dLabel.getDescription();
	}

	/**
	 * Sets a description.
	 * @param newDescription the new description.
	 */
	public synchronized void setDescription(String newDescription) {
		String oldDescription = getDescription();
		dLabel.setDescription(newDescription);
		firePropertyChange("description", oldDescription, getDescription());
	}
	
	/**
	 * Returns the label data.
	 */
	public synchronized byte[] getLabelData() {
		return dLabel.getLabelData();
	}
	
	/**
	 * Sets the label data.
	 * @param newLabelData the new label data.
	 */
	protected synchronized void setLabelData(byte[] newLabelData) {
		byte[] oldLabelData = dLabel.getLabelData();
		dLabel.setLabelData(newLabelData);
		firePropertyChange("labelData", oldLabelData, getLabelData());
	}
	
	/**
	 * Returns the label design name.
	 */
	public synchronized String getLabelDesignName() {
		return dLabel.getLabelDesignName();
	}
	
	/**
	 * Sets the label design name.
	 * @param newLabelDesignName
	 */
	public synchronized void setLabelDesignName(String newLabelDesignName) {
		String oldLabelDesignName = getLabelDesignName();
		dLabel.setLabelDesignName(newLabelDesignName);
		firePropertyChange("labelDesignName", oldLabelDesignName, getLabelDesignName());
	}
	
	/**
	 * Returns the label design revision.
	 */
	public synchronized String getLabelDesignRevision() {
		return dLabel.getLabelDesignRevision();
	}
	
	/**
	 * Sets the label design revision.
	 * @param newLabelDesignRevision
	 */
	public synchronized void setLabelDesignRevision(String newLabelDesignRevision) {
		String oldLabelDesignRevision = getLabelDesignRevision();
		dLabel.setLabelDesignRevision(newLabelDesignRevision);
		firePropertyChange("labelDesignRevision", oldLabelDesignRevision, getLabelDesignRevision());
	}
	
	/**
	 * Returns the reprint counter.
	 */
	public synchronized Integer getReprintCounter() {
		return dLabel.getReprintCounter();
	}
	
	/**
	 * Returns the flag if the object is scrapped.
	 */
	public synchronized Boolean getScrapped() {
		return dLabel.getScrapped();
	}
	
	/**
	 * Returns the GUID, generating one if none is set yet.
	 */
	public synchronized String getGuid() {
		// Lazily assigns a GUID the first time it is read. If generation fails, the failure is
		// logged and null is returned.
		if (dLabel.getGuid() == null) {
			try {
				dLabel.setGuid(new GUID().toString());
			} catch (Exception e) {
				EventLog.logException(e, this, "getGuid(...) generate GUID for new Label");
			}
		}
		return dLabel.getGuid();
	}	

	/**
	 * Always throws, because the GUID is generated by the system.
	 */
	public void setGuid(String newGuid) throws Exception {
		throw new Exception("The GUID is generated by the system and could not be overwritten.");
	}

	/**
	 * Calling this method will throw an exception because a label could only be scrapped
	 * using the dedicated client method <code>Label.scrapped(AccessPrivilege priv)</code>;
	 * @see Label#scrapped(AccessPrivilege)
	 */
	public void setScrapped(boolean newScrapped) throws Exception {
		throw new Exception("A Label could only be scrapped by the server. Use the scrapped Method instead.");
	}
	
	/**
	 * Returns the key of the object to which this Label object is bound.
	 */
	public long getObjectKey() {
		return dLabel.getObjectKey();
	}
	
	/**
	 * Returns the type of the object to which this Label object is bound.
	 */
	public synchronized String getObjectType() {
		return dLabel.getObjectType();
	}
	
	/**
	 * Sets the binding to the object.
	 * @param newObjectType
	 * @param newObjectKey
	 */
	public synchronized void setObject(String newObjectType, long newObjectKey) {
		// The key is set and announced before the type, so a listener on "objectKey" still sees
		// the old object type.
		long oldObjectKey = getObjectKey();
		dLabel.setObjectKey(newObjectKey);
		firePropertyChange("objectKey", oldObjectKey, getObjectKey());
		String oldObjectType = getObjectType();
		dLabel.setObjectType(newObjectType);
		firePropertyChange("objectType", oldObjectType, getObjectType());
	}

	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to created.</code>
	 * @param priv
	 */
	public Response created(AccessPrivilege priv) {
		return doLabelHistory(null, "created", null, null, null, null, null, null, priv);
	}
	
	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to previewed.</code>
	 * @param position
	 * @param printerName
	 * @param printerSpooler
	 * @param priv
	 */
	public Response previewed(String position, String printerName, String printerSpooler, AccessPrivilege priv) {
		// Arguments are passed by position to doLabelHistory. Here printerName lands in objectName
		// and printerSpooler in objectDescription, and the printer slots stay null.
		return doLabelHistory(null, "previewed", position, printerName, printerSpooler, null, null, null, priv);
	}
	
	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to printed.</code>
	 * @param position
	 * @param printerName
	 * @param printerSpooler
	 * @param priv
	 */
	public Response printed(String position, String printerName, String printerSpooler, AccessPrivilege priv) {
		return doLabelHistory(null, "printed", position, printerName, printerSpooler, null, null, null, priv);
	}
	
	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to printed and with an ObjectId specificed.</code>
	 * @param position
	 * @param printerName
	 * @param printerSpooler
	 * @param ObjectId
	 * @param priv
	 */
	public Response printed2(String position, String printerName, String printerSpooler, String ObjectId,  AccessPrivilege priv) {
		return doLabelHistory2(null, "printed", position, printerName, printerSpooler, null, null, null, ObjectId, priv);
	}
	
	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to reprinted.</code>
	 * @param position
	 * @param printerName
	 * @param printerSpooler
	 * @param newLabelData
	 * @param ObjectId
	 * @param priv
	 */
	public synchronized Response reprinted(String position, String printerName, String printerSpooler, byte[] newLabelData, String ObjectId, AccessPrivilege priv) {
		Integer oldReprintCounter = getReprintCounter();
		// ObjectId is passed in the objectDescription slot, so it goes to the plain history call
		// and not to doLabelHistory2.
		Response response = doLabelHistory(null, "reprinted", position, printerName, printerSpooler, ObjectId, null, newLabelData, priv);
		// The counter is read again after the server call, so the event shows any change the
		// history call made to dLabel.
		firePropertyChange("reprintCounter", oldReprintCounter, getReprintCounter());
		return response;
	}
	
	/**
	 * Creates a new <code>LabelHistory and sets the eventAction to scrapped.</code>
	 * @param priv
	 */
	public synchronized Response scrapped(AccessPrivilege priv) {
		// The scrapped flag can only change through this server history call; setScrapped always
		// throws.
		Boolean oldScrappedFlag = getScrapped();
		Response response = doLabelHistory(null, "scrapped", null, null, null, null, null, null, priv);
		firePropertyChange("scrapped", oldScrappedFlag, getScrapped());
		return response;
	}

	/**
	 * Retrieves the Label History for this model
	 * @throws AlleviaException
	 */
	public synchronized Vector getLabelHistory() throws AlleviaException {
		/* create a query */
		Filter qry = new LabelHistoryFilter(getServer());
		// Queries history rows whose attribute code 5 compares, using operator 2, against this
		// label's key.
		qry.addSearchBy(ILabelHistoryFilterAttributes.LABEL_KEY, (short) 2, getKey());
		/* excecute the query */
		return getServerImpl().getLabelHistoryManager().retrieveObjectsFromDB(qry);
	}
}
