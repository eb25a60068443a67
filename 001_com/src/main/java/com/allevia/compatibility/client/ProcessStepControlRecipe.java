package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DControlRecipe;
import com.allevia.plantops.common.dataobjects.DRuntimeMFC;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * The control recipe of process step execution (object type 191). Unlike a ControlRecipe it may be
 * made from a template recipe instead of a master recipe, names its process BOM directly, and
 * executes as a sequence of ProcessSteps, which it caches once read.
 */
public class ProcessStepControlRecipe extends Categorical implements IBoundObject, INamedUDA, Serializable {

	private DControlRecipe mInnerData;

	private transient UDAInstance udaSupport;
	/**
	 * Transient, like udaSupport. Both are rebuilt by initialize after deserialization.
	 */
	private transient ControlRecipe.RuntimeMFCListSupport runtimeMFCSupport;

	/** The process steps of the recipe in sequence order, read on first use. */
	private transient Vector processSteps;

	protected ProcessStepControlRecipe(Server server) {
		this(new DControlRecipe(), server);
		// The shared DControlRecipe data is tagged with this recipe's object type. ControlRecipe
		// uses the same data class.
		mInnerData.setObjectType(IObjectTypes.PROCESS_STEP_CONTROL_RECIPE);
		markNew();
	}

	protected ProcessStepControlRecipe(DControlRecipe innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		initialize();
		// A deserialized recipe is registered with the default server's cache, whichever server it
		// was written from.
		ServerImpl.getDefaultServer().getProcessStepControlRecipeManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
		runtimeMFCSupport = new ControlRecipe.RuntimeMFCListSupport(this, mInnerData.getRuntimeMFC());
	}

	public String getClassType() {
		return "ProcessStepControlRecipe";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		// The runtime MFC support returns its data untyped. The cast makes it the array the data
		// object stores.
		mInnerData.setRuntimeMFC((DRuntimeMFC[]) runtimeMFCSupport.getInnerData());
		return mInnerData;
	}

	protected synchronized void setInnerData(DControlRecipe data) {
		super.setInnerData(data);
		if (mInnerData != null) {
			udaSupport.cleanup();
			// Cleans up the supports built for the old data. initialize replaces them only when
			// the new data is not null.
			runtimeMFCSupport.cleanup();
		}
		mInnerData = data;
		// The step cache is dropped on any new data, even null. The next getProcessSteps then
		// reads the steps again.
		processSteps = null;
		if (mInnerData != null) {
			initialize();
			fireRefreshed();
		}
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getProcessStepControlRecipeManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getProcessStepControlRecipeManager().save(this, time, comment, privilege);
	}

	/*---- References ----*/

	/**
	 * The master recipe this recipe was made from; null when it was made from a template recipe.
	 */
	public MasterRecipe getMasterRecipe() {
		return ControlRecipe.getMasterRecipe(this, mInnerData.getMasterRecipeKey());
	}

	/**
	 * The template recipe this recipe was made from; null when none or on a read error (logged).
	 */
	public TemplateRecipe getTemplateRecipe() {
		long key = mInnerData.getTemplateRecipeKey();
		if (key <= 0)
			return null;
		try {
			return (TemplateRecipe) getServerImpl().getTemplateRecipeManager().getObject(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getTemplateRecipe()");
			return null;
		}
	}

	/**
	 * The route of the master recipe, or else of the template recipe.
	 */
	public Route getRoute() {
		// The master recipe wins. The template recipe's route is used only when there is no master
		// recipe.
		MasterRecipe masterRecipe = getMasterRecipe();
		if (masterRecipe != null)
			return masterRecipe.getRoute();
		TemplateRecipe templateRecipe = getTemplateRecipe();
		return (templateRecipe != null) ? templateRecipe.getRoute() : null;
	}

	/**
	 * The process BOM executed; null when none or on a read error (logged).
	 */
	public ProcessBillOfMaterials getProcessBom() {
		long key = mInnerData.getProcessBomKey();
		if (key <= 0)
			return null;
		try {
			return (ProcessBillOfMaterials) getServerImpl().getProcessBomManager().getObject(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getProcessBom()");
			return null;
		}
	}

	public ProcessOrderItem getProcessOrderItem() {
		return ControlRecipe.getProcessOrderItem(this, mInnerData.getProcessOrderItemKey());
	}

	/*---- Process steps ----*/

	/**
	 * The process steps of this recipe ordered by sequence number; read once and cached until
	 * clearProcessStepCache or new data.
	 */
	public synchronized Vector getProcessSteps() throws AlleviaException {
		if (processSteps == null) {
			ProcessStepFilter filter = new ProcessStepFilter(getServer());
			// Selects the steps whose control recipe key equals this recipe's key, using operator
			// 1 (equality).
			filter.addSearchBy(ControlRecipe.CONTROL_RECIPE_KEY, (short) 1, getKey());
			filter.orderBySequenceNumber(true);
			// Held in a Vector of its own, separate from the collection the manager returns.
			processSteps = new Vector(getServerImpl().getProcessStepManager().getObjects(filter));
		}
		// Callers get a copy, so adding to it or removing from it leaves the cache untouched.
		return new Vector(processSteps);
	}

	/**
	 * Drops the cached process steps, e.g. after the server renumbered the sequence.
	 */
	public synchronized void clearProcessStepCache() {
		processSteps = null;
	}

	/*---- Runtime MFCs ----*/

	public synchronized RuntimeMFC getRuntimeMFC(long key) {
		// Searches every runtime MFC of the recipe for the one with this key.
		return ControlRecipe.findRuntimeMFC(runtimeMFCSupport.getAllObjects(), key);
	}

	/**
	 * The runtime MFC with the given successor key; null at the end of the chain.
	 */
	public synchronized RuntimeMFC getRuntimeSuccessor(long successorKey) {
		// A successor key of 0 or below ends the chain, and no search is made.
		return (successorKey > 0) ? getRuntimeMFC(successorKey) : null;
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
}
