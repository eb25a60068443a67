package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ATManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DATDefinition;
import com.allevia.plantops.common.dataobjects.DATRow;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class ATRow extends ATRowBase implements ISupportStateProxy {

	HashMap<Long, ATRowFilter> detailsFilterMap = null;
	private boolean instanceRefreshed=true;
	public void setInstanceRefreshed(boolean instanceRefreshed) {
		this.instanceRefreshed = instanceRefreshed;
	}

	public boolean isInstanceRefreshed() {
		return instanceRefreshed;
	}
	/**
	 * Create an ATRow for an empty ATDefinition instance.
	 * 
	 * @param dATDefinition
	 *            the DATDefinition instance
	 */
	protected ATRow(DATDefinition dATDefinition, Server server) {
		super(dATDefinition,server);
	}

	protected ATRow(ATDefinition aTDefinition, Server server) {
		super(aTDefinition,server);
	}

	/**
	 * Create an ATRow for a data-bearing DATRow instance.
	 * 
	 * @param datRow
	 *            the DATRow instance
	 */
	protected ATRow(DATRow datRow, Server server) {
		super(datRow,server);
	}

	private void readObject(ObjectInputStream s) throws ClassNotFoundException,
			IOException {
		// After default deserialization the row is registered with the default server's ATManager
		// cache, so a deserialized row becomes the cached instance for its key even if it came
		// from another server.
		s.defaultReadObject();
		// Store this new object in the ATRow cache:
		ServerImpl.getDefaultServer().getATManager(getATDefinition())
				.addObjectToCache(this);

	}

	/**
	 * Forces the row's inner data to be loaded before default serialization, so the written stream
	 * carries it rather than an unloaded reference.
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		getInnerData();
		s.defaultWriteObject();
	}

	/**
	 * Creates a new detail row whose foreign key column refers to this row.
	 * A new (unsaved) row gets a null result.
	 * 
	 * @param pATCol
	 *            the foreign key column in the details table
	 */

	public synchronized Response createDetailRow(ATColumnDefinition pATCol)
			throws IllegalArgumentException {
		Response response = new Response();
		// Only columns whose referenced key equals this table's key are accepted; any other column
		// is rejected before any state changes.
		if (pATCol.getReferencedKey() != atDefinition.getKey())
			throw new IllegalArgumentException(
					"The foreign key column in the details table "
							+ pATCol
							+ " does not refer to this table as the Master Table.");
		ATDefinition detATDef = null;
		ATRow row = null;

		// An unsaved row has no key for the detail to refer to, so the response carries a null
		// result and no detail row is created.
		if (isNew()) {
			response.setResult(row);
			return response;
		}
		detATDef = (ATDefinition) pATCol.getParent();
		row = getServerImpl().getATManager(detATDef).createATRow(null);
		// The new detail row's foreign key column is set to this row's key, and the row is added
		// to this master's detail set for that details table.
		Object value = new Long(getKey());
		row.setValue(pATCol, value);
		getDetailRowSupport(detATDef.getKey()).addObject(row);
		response.setResult(row);
		return response;
	}

	public synchronized void delete() {
		markAsDeleted();
	}

	/**
	 * Deletes this AT row.
	 * 
	 * @param time
	 *            time for which the record is being deleted.
	 * @param comment
	 *            for the delete event.
	 * @param access
	 *            type.
	 */
	public synchronized Response delete(Time time, String comment,
			AccessPrivilege access) {
		Response response = new Response();
		try {
			delete_(time, comment, access);
		} catch (AlleviaException de) {
			response = de.getResponse();
		}
		return response;
	}

	/**
	 * Saves this AT row with a refresh.
	 * 
	 * @param time
	 *            time for which the record is being saved.
	 * @param comment
	 *            for the save event.
	 * @param access
	 *            type.
	 */
	public synchronized Response saveWithRefresh(Time time, String comment,
			AccessPrivilege access) {
		Response response = new Response();
		List nonVitalAtList = new ArrayList();
		nonVitalAtList.add(this);
		try {
			getServerImpl().getATManager(getATDefinition()).saveATRowsWithRefresh(
					time == null ? null : time.getCalendar(),
					nonVitalAtList, null, comment, access);
		} catch (AlleviaException de) {
			response = de.getResponse();
		}
		return response;
	}

	protected synchronized void delete_(Time time, String comment,
			AccessPrivilege access) throws AlleviaException {
		ATManager atMgr = getServerImpl().getATManager(getATDefinition());
		atMgr.delete(this, time, comment, access);

	}

	/**
	 * Gets all Details Table rows under this AT instance.
	 */
	public synchronized Response getDetailRows() {
		Response response = new Response();
		List v = new Vector();
		// If the instance has been refreshed and Detail rows have been loaded
		// , just return that data with out refreshing from the database.
		try {
			// Refresh only when the instance is marked stale; otherwise the detail rows already
			// held in memory are returned without a database round trip.
			if (!isInstanceRefreshed()) {
				refresh();
			}
		} catch (AlleviaException de) {
			return de.getResponse();
		}
		// With no detail map, the result is an empty list rather than null.
		if (detailRowMap != null) {
			for (Iterator iter = detailRowMap.values().iterator(); iter
					.hasNext();) {
				DetailRowSupport drs = (DetailRowSupport) iter.next();
				v.addAll(drs.getAllObjects());
			}
		}
		response.setResult(v);
		// If there is no detail table rows present . Do nothing.
		return response;
	}

	/**
	 * Returns the loaded detail rows of the given details table. If none are
	 * loaded and details are fetched lazily, the next page is fetched.
	 * 
	 * @param detATDef
	 *            AT definition.
	 * @return Response object containing vector of AT rows.
	 */

	public synchronized Response getDetailRows(ATDefinition detATDef) {

		Response response = new Response();
		try {
			if (!isInstanceRefreshed()) {
				refresh();
			}
		} catch (AlleviaException de) {
			return de.getResponse();
		}
		List v = getDetailRowSupport(detATDef.getKey()).getAllObjects();
		// An empty in-memory set triggers a paged fetch only for lazily fetched details; otherwise
		// the empty list is returned as is.
		if (v.isEmpty() && getATDefinition().isLazyFetchDetails()) {
			response = getPagedDetailRows(detATDef);
		} else {
			response.setResult(v);
		}

		return response;
	}

	/**
	 * This method returns a filter to fetch the details. The master rows will
	 * return the appropriate filter or create one / create one and return.
	 * 
	 * @param detATDef
	 *            AT definition.
	 * @return Response object containing the filter.
	 */

	public synchronized Response getDetailRowsFilter(ATDefinition detATDef) {
		Response response = new Response();
		ATColumnDefinition atColDef = null;
		try {
			// A null definition yields an error response with a null result; the second null check
			// below is then always true.
			if (detATDef == null) {
				throw ErrorHandling.createAlleviaException(this, "0127",
						new String[] { "ATDefinition" });
			}
			// Outside lazy fetch mode no filter is built and the response result stays unset.
			if (detATDef != null && getATDefinition().isLazyFetchDetails()) {
				ATRowFilter filter = getDetailsFilterMap().get(
						detATDef.getKey());
				// One filter per details table is cached by its key, so its paging position
				// persists across calls; a new filter starts at row 1 with the definition's page
				// size.
				if (filter == null) {
					filter = new ATRowFilter(getServer(), detATDef.getName());
					filter.setPagingFilterRowCount(getATDefinition()
							.getDetailsPageSize());
					filter.setPagingFilterStartRow(1);

					atColDef = getDetailColumnDefinition(detATDef);
					// A details table with no column referring to this table cannot be filtered
					// and reports an error.
					if (atColDef == null) {
						throw ErrorHandling.createAlleviaException(this,
								"10401", new String[] { detATDef.getName(),
										getATDefinition().getName() });
					}
					filter.forColumnNameEqualTo(atColDef.getName(), getKey());
					getDetailsFilterMap().put(detATDef.getKey(), filter);
				}
				response.setResult(filter);
			}
		} catch (AlleviaException de) {
			response = ErrorHandling.createResponse(de, getServer());
			response.setResult(null);
			EventLog.logException(de, this, "getDetailRowsFilter");
		}
		return response;
	}

	/**
	 * Fetches the next page of detail rows of the given details table and
	 * adds them to this row.
	 * 
	 * @param detATDef
	 *            AT definition.
	 * @return Response object containing vector of AT rows.
	 */

	public synchronized Response getPagedDetailRows(ATDefinition detATDef) {

		Response response = new Response();

		try {
			if (detATDef == null) {
				throw ErrorHandling.createAlleviaException(this, "0127",
						new String[] { "ATDefinition" });
			}

			response = getDetailRowsFilter(detATDef);
			// A failed or empty filter response gives an empty Vector result, never null.
			if (response.isOk() && response.getResult() != null) {
				ATRowFilter filter = (ATRowFilter) response.getResult();
				// Paging needs a stable order, so a default ordering is added when the filter has
				// none.
				ensureOrderByForDetailsFilter(filter);
				ATManager atMgr = getServerImpl().getATManager(detATDef);
				List atRows = atMgr.getATRows(filter, atMgr.isGetDetails());
				DetailRowSupport drs = getDetailRowSupport(detATDef.getKey());
				for (int i = 0; i < atRows.size(); i++) {
					// Add the detail rows to the master row.
					drs.addObject((ATRow) atRows.get(i));
				}
				response.setResult(atRows);
				// The filter advances only when a page returned rows, so an empty page leaves the
				// position unchanged and the next call retries the same page.
				if (!atRows.isEmpty())
					filter.pagingFilterAdvance();
				// Marks the instance refreshed, so later getDetailRows calls use the fetched rows
				// without refreshing.
				instanceRefreshed=true;
			} else {
				response.setResult(new Vector());
			}
		} catch (AlleviaException de) {
			response = ErrorHandling.createResponse(de, getServer());
			response.setResult(new Vector());
			EventLog.logException(de, this, "getPagedDetailRows");
		}
		return response;
	}

	private synchronized void ensureOrderByForDetailsFilter(ATRowFilter filter) {
		// Default ordering when the filter has none.
		if (filter.getOrderBy().isEmpty())
			filter.addOrderBy((short) 6, (short) 2);
	}

	private ATColumnDefinition getDetailColumnDefinition(ATDefinition atDef) {
		ATColumnDefinition atColDef = null;
		if (atDef != null) {
			java.util.List cDefs = atDef.getATColumnDefinitions();
			for (int idx = 0; idx < cDefs.size(); idx++) {
				ATColumnDefinition column = (ATColumnDefinition) cDefs.get(idx);
				// Picks the first column of the details table that refers to this table's key;
				// null if none does.
				if (column.getReferencedKey() == getATDefinition().getKey()) {
					atColDef = column;
					break;
				}
			}
		}
		return atColDef;
	}

	private synchronized HashMap<Long, ATRowFilter> getDetailsFilterMap() {
		if (detailsFilterMap == null) {
			detailsFilterMap = new HashMap<Long, ATRowFilter>();
		}
		return detailsFilterMap;
	}

	public synchronized boolean isDetailRowsFetched() {
		return (datRow.getDetailRows() != null);
	}

	/**
	 * Returns whether this row is marked for purge.
	 */

	public synchronized boolean isPurgeStatus() {
		return datRow.isPurgeStatus();
	}

	public synchronized void refresh() throws AlleviaException {
		// If the instance is new or is historical, a refresh is not required.
		if (isNew() || isHistorical())
			return;

		ATManager atMgr = getServerImpl().getATManager(getATDefinition());
		atMgr.refresh(this);
		setInstanceRefreshed(true);
	}

	public synchronized Response save(Time time, String comment,
			AccessPrivilege access) {
		Response response = new Response();
		try {
			save_(time, comment, access);
		} catch (AlleviaException de) {
			response = de.getResponse();
		}
		return response;
	}

	protected synchronized void save_(Time time, String comment,
			AccessPrivilege accPrivilege) throws AlleviaException {
		ATManager atMgr = getServerImpl().getATManager(getATDefinition());
		atMgr.save(this, time, comment, accPrivilege);

	}

	/**
	 * Sets the purge status on this row and on its detail rows.
	 */
	public synchronized void setPurgeStatus(boolean purgeStatus) {
		// Reading detail rows may refresh or page-fetch first; on error the result may not be a
		// Vector and the cast can fail.
		Vector detailRows = (Vector) getDetailRows().getResult();
		boolean old = datRow.isPurgeStatus();
		datRow.setPurgeStatus(purgeStatus);
		firePropertyChange("PurgeStatus", old, datRow
				.isPurgeStatus());
		// If it has details fetched.
		if (detailRows != null && !detailRows.isEmpty()) {
			for (int i = 0; i < detailRows.size(); i++) {
				ATRow row = (ATRow) detailRows.get(i);
				row.setPurgeStatus(purgeStatus);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.ISupportStateProxy#getStateProxy()
	 */
	@Override
	public synchronized StateProxy getStateProxy() {
		try {
			return getServerImpl()
					.getStateProxyManager()
					.getOwnerOfStateProxyMember(getKey(), getObjectType());
		} catch (AlleviaException e) {
			// Errors are logged and reported as a null state proxy rather than thrown.
			e.printStackTrace();
			EventLog.logException(e, this, "getStateProxy");
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.ISupportStateProxy#getObjectKey()
	 */
	@Override
	public long getObjectKey() {
		return getKey();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.allevia.compatibility.client.ISupportStateProxy#getObjectType()
	 */
	@Override
	public short getObjectType() {
		// Fixed object type code used with the row key to find the owning state proxy.
		return IObjectTypes.AT_ROW;
	}
}
