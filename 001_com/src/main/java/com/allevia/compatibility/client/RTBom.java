package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DRuntimeBom;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * The runtime (as-built) bill of materials of a tracked object such as a lot or unit (object
 * type 35). It is a BillOfMaterials over DRuntimeBom data, kept by the T-BOM manager instead of
 * the BOM manager.
 */
public class RTBom extends BillOfMaterials {

	protected RTBom(Server server) {
		this(new DRuntimeBom(), server);
		// Marked new only after the chained constructor has set up the DRuntimeBom data.
		markNew();
	}

	protected RTBom(DRuntimeBom innerData, Server server) {
		super(innerData, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// A deserialized runtime BOM is registered in the default server's T-BOM manager, not in
		// the BOM manager's cache.
		ServerImpl.getDefaultServer().getTBomManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getTBomManager().refresh(this);
	}

	protected synchronized void delete_(Time startTime, String comment, AccessPrivilege deletePrivil)
			throws AlleviaException {
		// Deletes through the T-BOM manager, the same manager that refreshes and caches runtime
		// BOMs.
		getServerImpl().getTBomManager().delete(this, startTime, comment, deletePrivil);
	}

	public synchronized boolean unload() {
		// A historical BOM is reported as unloaded without asking the manager.
		if (isHistorical())
			return true;
		return getServerImpl().getTBomManager().unloadObject(this);
	}
}
