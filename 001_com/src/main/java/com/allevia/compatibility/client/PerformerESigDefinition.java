/*
 * Wraps a DPerformerESigDefinition so the client can read and set its two-token flag, sharing that
 * same data object with the superclass. A copy is built from a fresh data object that the
 * superclass's initCopy fills, and is then created through ManagerSupport with the same server.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DPerformerESigDefinition;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PerformerESigDefinition extends ESignatureDefinition implements
		Serializable {

	/**
	 * This is the same instance the superclass receives, kept under its concrete type;
	 * setInnerData replaces both together.
	 */
	private DPerformerESigDefinition

	dPerformerESigDefinition;

	protected PerformerESigDefinition(

	DPerformerESigDefinition dPerformerESigDefinition, Server server) {

		super(dPerformerESigDefinition, server);

		this.dPerformerESigDefinition = dPerformerESigDefinition;

	}

	public PerformerESigDefinition(Server server) {

		this(new DPerformerESigDefinition(), server);

	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,

	java.io.IOException {

		ois.defaultReadObject();

	}

	private void writeObject(ObjectOutputStream oos) throws java.io.IOException {

		// Called for its effect on the superclass before the default write; the returned object is
		// discarded.
		getInnerData();

		oos.defaultWriteObject();

	}

	public synchronized boolean isTwoTocken() {

		return dPerformerESigDefinition.isTwoTocken();

	}

	public synchronized void setTwoTocken(boolean b) {

		dPerformerESigDefinition.setTwoTocken(b);

	}

	protected synchronized Object getInnerData() {

		super.getInnerData();

		return dPerformerESigDefinition;

	}

	protected synchronized void setInnerData(DPerformerESigDefinition d) {

		super.setInnerData(d);

		dPerformerESigDefinition = d;

	}

	public String toString() {

		// Returns the reason text, or an empty string when none is set, so the result is never
		// null.
		return (dPerformerESigDefinition.getReason() != null) ? (dPerformerESigDefinition.getReason())

		: (new String(""));

	}

	public PerformerESigDefinition copy() {

		DPerformerESigDefinition d = new DPerformerESigDefinition();

		super.initCopy(d);

		d.setTwoTocken(isTwoTocken());

		return ManagerSupport.createPerformerESignature(d, getServerImpl());

	}

	public boolean equals(Object obj) {

		boolean ret = false;

		if (obj instanceof PerformerESigDefinition) {

			PerformerESigDefinition rhs = (PerformerESigDefinition) obj;

			// Equal only when the superclass comparison holds and both two-token flags match; any
			// other type, including null, gives false.
			ret = super.equals(rhs) && (this.isTwoTocken() == rhs.isTwoTocken());

		}

		return ret;

	}

}
