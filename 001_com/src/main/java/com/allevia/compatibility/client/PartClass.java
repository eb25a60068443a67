package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DPartClass;
import com.allevia.plantops.common.dataobjects.DPartClassPart;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A class of parts (object type 69): a named group of parts, e.g. those a template MFC may
 * produce. Its members are part class parts in the class's data, saved with it.
 */
public class PartClass extends Categorical implements IBoundObject, INamedUDA, Serializable {

	private DPartClass mInnerData;

	private transient UDAInstance udaSupport;
	private transient PartItemSupport partSupport;

	protected PartClass(Server server) {
		this(new DPartClass(), server);
		markNew();
	}

	protected PartClass(DPartClass innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();
		// A deserialized class goes into the default server's cache, whichever server it was read
		// from.
		ServerImpl.getDefaultServer().getPartClassManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
		// The members live in partSupport, and mInnerData's member array stays stale until
		// getInnerData copies them back along with the changed flag.
		partSupport = new PartItemSupport(this, mInnerData.getPartClassParts());
	}

	public String getClassType() {
		return "PartClass";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		mInnerData.setPartClassParts((DPartClassPart[]) partSupport.getInnerData());
		// tells the server whether the member list has to be written
		mInnerData.setPartClassPartsChanged(partSupport.isChanged());
		return mInnerData;
	}

	protected synchronized void setInnerData(DPartClass data) {
		super.setInnerData(data);
		if (mInnerData != null) {
			udaSupport.cleanup();
			// The old supports are cleaned up only when there was data before; with null data they
			// are not rebuilt and no refresh event is fired.
			partSupport.cleanup();
		}
		mInnerData = data;
		if (mInnerData != null) {
			initialize();
			fireRefreshed();
		}
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getPartClassManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getPartClassManager().save(this, time, comment, privilege);
	}

	/*---- Delete ----*/

	public Response delete(Time time, String comment) {
		// Delegates with a null access privilege.
		return delete(time, comment, null);
	}

	/**
	 * Deletes the part class; errors come back in the Response.
	 */
	public synchronized Response delete(Time time, String comment, AccessPrivilege privilege) {
		// This new Response is returned on success; on failure the exception's own response
		// replaces it.
		Response response = new Response();
		try {
			getServerImpl().getPartClassManager().delete(this, time, comment, privilege);
			// fireDeleted runs only when the manager's delete did not throw, so listeners are not
			// told of a failed delete.
			fireDeleted();
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}

	/*---- Parts ----*/

	/**
	 * The keys of the member parts.
	 */
	public synchronized long[] getPartKeys() {
		// The keys are read from the support, not the data, so unsaved member changes are
		// included.
		return listToLongArray(partSupport.extractObjectKeys());
	}

	/*---- UDA ----*/

	synchronized UDAInstance getUDA() {
		return udaSupport;
	}

	public synchronized Object getUDA(String name) throws AlleviaException {
		return udaSupport.getUDA(name);
	}

	public synchronized void setUDA(Object value, String name) throws AlleviaException {
		udaSupport.setUDA(value, name);
	}

	/**
	 * The member parts; ClassItemSupport resolves the items of any owner but carrier, equipment
	 * and work center classes to parts.
	 */
	class PartItemSupport extends ClassItemSupport {
		PartItemSupport(AbstractClient owner, DPartClassPart[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return DPartClassPart.class;
		}
	}
}
