/*
 * Read-only view of one tracked object's stay in a route queue, backed by a
 * DTrackedObjectQueueHistory record of begin and end times, users, comments, pause duration, and
 * production line and queue names. The key getters resolve the stored names through lookups and
 * return -1 when nothing is found or the lookup throws. getQueueKey also writes the resolved route
 * key and name back into the record, which getRouteKey and setupDCInstance then see.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DTrackedObjectQueueHistory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class QueueHistory extends Keyed implements IBoundObject, Serializable {

	private DTrackedObjectQueueHistory mInnerData;

	protected QueueHistory(
		DTrackedObjectQueueHistory data,
		Server server) {
		super(data, server);
		mInnerData = data;
		initialize();
	}

	// unfreeze
	private void readObject(ObjectInputStream in)
		throws ClassNotFoundException, IOException {
		// initialize has no body, so nothing beyond the default fields is restored.
		in.defaultReadObject();

		initialize();
	}

	// freeze
	private void writeObject(ObjectOutputStream out)
		throws IOException {
		// Here getInnerData only returns the record, so this call adds nothing before the default
		// write.
		getInnerData();
		out.defaultWriteObject();
	}

	public String getClassType() {
		return null;
	}

	public synchronized Object getInnerData() {
		return mInnerData;
	}

	/**
	 * Replaces the record, then fires a refresh so listeners re-read every value.
	 */
	public synchronized void setInnerData(DTrackedObjectQueueHistory data) {
		super.setInnerData(data);

		mInnerData = data;

		initialize();

		fireRefreshed();
	}

	private void initialize() {
	}

	public String getName() {
		return mInnerData.getName();
	}

	public synchronized String getBeginComment() {
		return mInnerData.getBeginComment();
	}

	public synchronized Time getBeginTime() {
		return toTime(mInnerData.getBeginTime());
	}

	public synchronized String getBeginUserName() {
		return mInnerData.getBeginUserName();
	}

	public synchronized int getBoxRevision() {
		return mInnerData.getBoxRevision();
	}

	public synchronized String getEndComment() {
		return mInnerData.getEndComment();
	}

	public synchronized Time getEndTime() {
		return toTime(mInnerData.getEndTime());
	}

	public synchronized String getEndUserName() {
		return mInnerData.getEndUserName();
	}

	public synchronized int getPauseDuration() {
		return mInnerData.getPauseDuration();
	}

	public synchronized long getProductionLineKey() {
		try {
			// Gives -1 when no line has the recorded name or when the lookup throws.
			Keyed prodLine = _getProductionLine(getProductionLineName());
			return prodLine == null ? -1 : prodLine.getKey();
		} catch (Exception ex) {
			return -1;
		}
	}

	public synchronized String getProductionLineName() {
		return mInnerData.getProductionLineName();
	}

	public synchronized long getProductionQueueKey() {
		try {
			Keyed prodQueue = _getProductionQueue(getProductionQueueName());
			return prodQueue == null ? -1 : prodQueue.getKey();
		} catch (Exception ex) {
			return -1;
		}
	}

	public synchronized String getProductionQueueName() {
		return mInnerData.getProductionQueueName();
	}

	/**
	 * Uses the stored route key when it is positive, otherwise looks the route up by name. For
	 * example, a stored key of 0 with name "R1" resolves R1 and caches its key and name in the
	 * record.
	 */
	public long getQueueKey() {
		try {
			Keyed route;
			if (mInnerData.getRouteKey() > 0) {
				route = getServerImpl().getRouteManager().getObject(mInnerData.getRouteKey());
			} else {
				route = _getRoute(getRouteName());
			}
			if (route == null)
				return -1;
			mInnerData.setRouteKey(((Route) route).getKey());
			mInnerData.setRouteName(((Route) route).getName());
			Keyed queue = ((Route) route).getQueue(getQueueName());
			return (queue == null) ? -1 : queue.getKey();
		} catch (Exception ex) {
			return -1;
		}
	}

	public String getQueueName() {
		return mInnerData.getQueueName();
	}

	/**
	 * Returns a positive stored key directly; otherwise it resolves by name without caching the
	 * result, unlike getQueueKey.
	 */
	public long getRouteKey() {
		try {
			if (mInnerData.getRouteKey() > 0) {
				return mInnerData.getRouteKey();
			}
			Keyed route = _getRoute(getRouteName());
			return (route == null) ? -1 : route.getKey();
		} catch (Exception ex) {
			return -1;
		}
	}

	public String getRouteName() {
		return mInnerData.getRouteName();
	}

	public synchronized long getTrackedQueueHistoryKey() {
		return mInnerData.getKey();
	}

	public synchronized long getTrackedObjectKey() {
		return mInnerData.getTrackedObjectKey();
	}

	public synchronized String getTrackedObjectType() {
		return mInnerData.getTrackedObjectType();
	}

	protected void setupDCInstance(DCInstance inst) {
		super.setupDCInstance(inst);
		inst.setRouteName(getRouteName());
		// Uses the raw stored key, which stays unresolved until getQueueKey has cached one.
		inst.setRouteKey(mInnerData.getRouteKey());
	}

}
