package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DOrderStep;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.Vector;

/**
 * A step of a process step control recipe (object type 188). It is stored like an order step, but
 * by the process step manager, and its recipe is a ProcessStepControlRecipe. Its inputs are the
 * sublots it consumed (ProcessStepConsumedSublotInfo) and its planned consumptions.
 */
public class ProcessStep extends OrderStep implements Serializable {

	protected ProcessStep(Server server) {
		// New data is created with the process step type. The step is marked new only once the
		// chained constructor is done.
		this(newData(IObjectTypes.PROCESS_STEP), server);
		markNew();
	}

	protected ProcessStep(DOrderStep innerData, Server server) {
		super(innerData, server);
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// getInnerData runs before the default write, so what it gathers is serialized too.
		getInnerData();
		out.defaultWriteObject();
	}

	protected ObjectManager getManager(ServerImpl server) {
		// Sends the manager-based operations inherited from OrderStep to the process step manager
		// instead of the order step one.
		return server.getProcessStepManager();
	}

	public String getClassType() {
		return "ProcessStep";
	}

	/**
	 * The process step control recipe this step belongs to; null when it cannot be read (logged).
	 */
	public ProcessStepControlRecipe getProcessStepControlRecipe() {
		long key = ((DOrderStep) getInnerData()).getControlRecipeKey();
		// A key of 0 or below means the step has no recipe, and no lookup is made.
		if (key <= 0)
			return null;
		try {
			return (ProcessStepControlRecipe) getServerImpl().getProcessStepControlRecipeManager().getObject(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getProcessStepControlRecipe()");
			return null;
		}
	}

	/**
	 * The position of the step in its recipe's step sequence.
	 */
	public int getSequenceNumber() {
		// Read from the data gathered by getInnerData, the same as the recipe key.
		return ((DOrderStep) getInnerData()).getSequenceNumber();
	}

	/**
	 * Declared here as well: the UDA link lookup finds getUDA by getDeclaredMethod on the class.
	 */
	synchronized UDAInstance getUDA() {
		return super.getUDA();
	}

	/**
	 * The sublots consumed by this step, as ProcessStepConsumedSublotInfo objects.
	 */
	public synchronized Vector getConsumption() {
		// A new Vector on every call. Input objects of other kinds, such as planned consumptions,
		// are left out.
		Vector result = new Vector();
		for (Iterator it = getInputObjects().iterator(); it.hasNext();) {
			Object input = it.next();
			if (input instanceof ProcessStepConsumedSublotInfo)
				result.add(input);
		}
		return result;
	}
}
