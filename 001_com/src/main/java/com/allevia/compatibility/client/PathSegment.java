package com.allevia.compatibility.client;

import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DPathSegment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class represents a connection and the source and destination ports of that Connection
 */
public class PathSegment extends AbstractClient implements Serializable, Comparable {

	/**
	 * Unlike Path, the parent field is not transient, so serializing a segment also writes its
	 * Path.
	 */
	private DPathSegment innerData = null;
	private Path parent = null;

	protected PathSegment(Path parent, DPathSegment innerData, Server inServer) {

		super(innerData, inServer);

		this.innerData = innerData;
		this.parent = parent;
	}

	/**
	 * Constructs this object.
	 * 
	 * @param parent    the Path that owns this PathSegment
	 * @param inServer    the Server Object associated with this Object
	 * 
	 */
	protected PathSegment(Path parent, Server inServer) {
		this(parent, new DPathSegment(), inServer);

		this.markNew();

	}
	
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException {
		// getInnerData has no side effects here; the call keeps the same write order as the other
		// client classes.
		getInnerData();
		
		out.defaultWriteObject();
	}

	/**
	 * Compares this PathSegment with the specified Object.
	 *
	 * @param obj The PathSegment to compare with this PathSegment
	 * @return    An integer indicating which PathSegmentis greater
	 */
	public int compareTo(Object obj) {

		// An argument that is not a PathSegment throws ClassCastException.
		return this.compareTo((PathSegment) obj);
	}

	/**
	 * Compares this PathSegment with the specified PathSegment.
	 *
	 * @param obj The PathSegment to compare with this PathSegment
	 * @return    An integer indicating which PathSegment is greater
	 */
	private int compareTo(PathSegment obj) {

		// Order depends only on the index, so two segments with the same index compare equal even
		// if their ports differ.
		if (this.getIndex() == obj.getIndex()) {
			return 0;
		} else if (this.getIndex() > obj.getIndex()) {
			return 1;
		} else {
			return -1;
		}

	}

	/**
	 * Returns the class type of this PathSegment object.
	 *
	 * @return java.lang.String    The Class type of this PathSegment
	 */
	public String getClassType() {

		return Converter.toClassName(PathSegment.class);
	}

	/**
	 * Returns the connection.
	 *
	 * @return the Connection associated with this PathSegment
	 */
	public Connection getConnection() {
		try {
			// Looks the connection up by key on each call; on a server error it logs and returns
			// null.
			return (Connection) this.getServerImpl().getConnectionManager().getObject(this.innerData.getConnectionKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getConnection");
		}
		
		return null;
	}

	/**
	 * Returns the destination port.
	 *
	 * @return the destination Port associated with this PathSegment
	 */
	public Port getDestinationPort() {
		try {
			return (Port) this.getServerImpl().getPortManager().getObject(this.innerData.getDestinationPortKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getDestinationPort");
		}
		
		return null;
	}

	/**
	 * Return the index of the PathSegment.
	 * 
	 * @return the index of the PathSegment within its Path
	 * @exclude
	 */
	protected int getIndex() {

		return this.innerData.getIndex();
	}

	/**
	 * @exclude
	 */
	protected Object getInnerData() {

		return this.innerData;
	}

	/**
	 * @exclude
	 */
	public String getName() {

		return null;
	}

	/**
	 * Returns the Path that owns this PathSegment.
	 *
	 * @return the Path that owns this PathSegment
	 */
	public Path getPath() {

		return this.parent;
	}

	/**
	 * Returns the source Port.
	 *
	 * @return the source Port associated with this PathSegment
	 */
	public Port getSourcePort() {
		try {
			return (Port) this.getServerImpl().getPortManager().getObject(this.innerData.getSourcePortKey());
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getSourcePort");
		}
		
		return null;
	}

	/**
	 * @exclude
	 */
	public boolean isAudit() {

		return false;
	}

	/**
	 * @exclude
	 */
	public boolean isHistorical() {

		return false;

	}

	/**
	 * Returns then next PathSegment after the current one.
	 * 
	 * @return the next PathSegment
	 */
	public PathSegment next() {

		// Next and previous are found by index plus or minus one, so a gap or the end of the path
		// gives null.
		return this.parent.getPathSegment(this.getIndex() + 1);
	}

	/**
	 * Retruns the previous PathSegment before the current one.
	 * 
	 * @return the previous PathSegment
	 */
	public PathSegment previous() {

		return this.parent.getPathSegment(this.getIndex() - 1);
	}

	/**
	 * @exclude
	 */
	protected void setInnerData(DPathSegment innerData) {
		this.innerData = innerData;
	}
}
