/*
 * Manages user-defined attribute definitions, and uses a definition's key as the object type code
 * it is read by. A single read narrows the key to a short type code and needs exactly one
 * definition back. Filter reads and getCount always cover every type in ALL_TYPES. Lookup by name
 * and delete throw RuntimeException. getUserDefinedAttributes builds an empty attribute instance
 * for one type from that type's definition items.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.client.UDADefinition;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DUDADefinition;
import com.allevia.plantops.common.dataobjects.DUDADefinitionItem;
import com.allevia.plantops.common.dataobjects.DUDAInstance;
import com.allevia.plantops.common.dataobjects.DUDAInstanceItem;
import com.allevia.plantops.common.utility.DataObjectUtility;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class UDAManager extends ObjectManager implements IAuditManager {
	/**
	 * Fixed when the class loads and used for filter reads and for the count.
	 */
	private static final short[] ALL_TYPES = DataObjectUtility.getValidNamedUDADefinitionTypes();

	// Constructors
	
	public UDAManager(ServerImpl server) {
		super(server, server.getSiteCache().getUDADefinitionCache());
	}

	// Methods

	protected Keyed createObject(Object object) {
		if (object instanceof DUDADefinition) {
			return ManagerSupport.createUDADefinition(((DUDADefinition) object), getServer());
		} else if (object != null) {
			throw new IllegalArgumentException(object.getClass().getName());
		} else {
			return null;
		}
	}

	protected void updateObject(Keyed object, Keyed newValues) {
		if (object instanceof UDADefinition && newValues instanceof UDADefinition) {
			DUDADefinition d = ManagerSupport.getData((UDADefinition) newValues);
			ManagerSupport.setData(((UDADefinition)object), d);
		}
	}

	protected Keyed retrieveObjectFromDB(long objectKey) throws AlleviaException {
		try {
			// The key is cast to short and used as the type code. Anything but exactly one result
			// gives null.
			DUDADefinition[] result = getServer().getProxyFactory().getObjectRetrievalProxy().getUDADefinitions(new short[] { (short) objectKey }, null);
			return (result != null && result.length == 1) ? createObject(result[0]) : null;
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectFromDB(" + objectKey + ")");
			throw toAlleviaException(e);
		}
	}
	
	protected Keyed retrieveObjectFromDB(String objectName) throws AlleviaException {
		// Lookup by name is not supported, and every call throws.
		throw new RuntimeException("NotImplemented");
	}
		
	protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
		try {
			if (objectKeys != null && !objectKeys.isEmpty()) {
				return retrieveObjectsFromDB((Filter) null);
			} else {
				return new Vector();
			}
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e);
		}
	}

	protected long saveToDB(Keyed object, Calendar versionTimestamp, String versionComment, AccessPrivilege accessPrivilege) throws AlleviaException {
		try {
			DUDADefinition data = ManagerSupport.getData((UDADefinition) object);
			getServer().getProxyFactory().getObjectStorageProxy().saveUDADefinition(data, toTimestamp(versionTimestamp), versionComment, getCurrentTrxInfo(accessPrivilege));
			// saving definition 107 also refreshes the cached definition 221
			if (object.getKey() == 107L){
				UDADefinition definition =(UDADefinition)getObject(221L);
				// The refresh is skipped when definition 221 is not found, and the save still
				// counts as successful.
				if (definition != null)
					definition.refresh();
			}
			
			// The existing key is returned, because this save path gets no key back from the
			// server.
			return object.getKey();
		} catch (Exception e) {
			EventLog.logException(e, this, "saveToDB(" + object.getName() + ")");
			throw toAlleviaException(e, object);
		}		
	}

	protected void deleteFromDB(Keyed object, Calendar versionTimestamp, String versionComment, AccessPrivilege accessPrivilege) throws AlleviaException {
		throw new RuntimeException("NotImplemented");
	}

	protected void validateObjectNameLength(Keyed object) throws AlleviaException {
		String objectName = getObjectName(object);
		// A null or all-whitespace name fails with the first error code before the length is
		// checked.
		if (objectName == null || (objectName != null && objectName.trim().length() == 0)) {
			throw ErrorHandling.createAlleviaException(object, "9104", null);
		}
		// Length is measured on the untrimmed name. A 29-character name fails, with the name and
		// "28" as the message parameters.
		if (objectName != null && objectName.length() > 28) {
			// object name is too long
			
			throw ErrorHandling.createAlleviaException(
				object,
				"0432",
				new String[] {
					objectName,
					28 + ""});
		}
	}

	protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
		try {
			// The filter is ignored, and the definitions for all of ALL_TYPES are fetched.
			return createObjects(getServer().getProxyFactory().getObjectRetrievalProxy().getUDADefinitions(ALL_TYPES, null));
		} catch (Exception e) {
			EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
			throw toAlleviaException(e);
		}
	}

	public long getCount(Filter filter) throws AlleviaException {
		// Answered without a server call, as the number of types in ALL_TYPES.
		return ALL_TYPES.length;
	}
	
	public DUDAInstance getUserDefinedAttributes(short objectType) {
		DUDAInstance returnVal = null;
		try {
			// Only one type is requested, and the first returned definition supplies the items.
			DUDADefinition[] definitions = getServer().getProxyFactory().getObjectRetrievalProxy().getUDADefinitions(new short[]{objectType}, null);
			DUDADefinitionItem[] items = definitions[0].getItems();
			DUDAInstanceItem[] instItems = new DUDAInstanceItem[items.length];
			for (int i = 0; i < items.length; i++) {
				instItems[i] = new DUDAInstanceItem();
				instItems[i].setName(items[i].getName());
				instItems[i].setType(items[i].getType());
				// Only items of item type 8 copy their object type, and the others leave it unset.
				if (items[i].getType() == 8) {
					instItems[i].setObjectType(items[i].getObjectType());
				}
			}
			returnVal = new DUDAInstance();	
			returnVal.setDataItems(instItems);
		} catch (Exception e) {
			// Any failure is only logged, so the method returns null and never throws.
			EventLog.logException(e, this, "getUserDefinedAttributes(" + objectType + ")");
		}
		return returnVal;
	}
	
	// IAuditManager methods
	
	public long getAuditRevisionCount(long key) throws AlleviaException {	
		return getObjectRevisionCount(key, IObjectTypes.NAMED_UDA_DEFINITION);
	}
	
	public java.util.List getAuditRevisions(long key, int maxRevisions) throws AlleviaException {
		try {
			List revisions = createObjects(getServer().getProxyFactory().getObjectRevisionRetrievalProxy().getUDADefinitionRevisions(key, (short) 1, maxRevisions, null));
			
			for (int i = 0; i < revisions.size(); i++) {
				Keyed revision = (Keyed)revisions.get(i); 	
				// The first active revision is swapped for the current cached definition, the same
				// way the template recipe manager does it.
				if (revision.isActive()) {
					revisions.set(i, getObject(key));
					break;
				}
			}			
			return revisions;
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}
	
	public boolean hasData(Keyed object) throws AlleviaException {
		try {
			// The key is narrowed to a short type code, and only the first flag is read. A null
			// reply counts as no data.
			boolean[] hasData = getServer().getProxyFactory().getObjectRetrievalProxy().hasUDAData(new short[] {(short) object.getKey()}, null);
			return (hasData != null) ? hasData[0] : false;
		} catch (Exception e) {
			throw toAlleviaException(e);
		}
	}
}
