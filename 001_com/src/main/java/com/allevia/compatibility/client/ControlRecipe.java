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
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * The recipe a process order item is executed by (object type 113): a copy of a master recipe
 * whose MFCs became runtime MFCs, held in the recipe's data, and whose order steps are separate
 * objects that refer to the recipe by key.
 */
public class ControlRecipe extends Categorical implements IBoundObject, INamedUDA, Serializable {

	private DControlRecipe mInnerData;

	private transient UDAInstance udaSupport;
	private transient RuntimeMFCListSupport runtimeMFCSupport;

	protected ControlRecipe(Server server) {
		this(new DControlRecipe(), server);
		// Set before markNew, so a new recipe always carries type CONTROL_RECIPE.
		mInnerData.setObjectType(IObjectTypes.CONTROL_RECIPE);
		markNew();
	}

	protected ControlRecipe(DControlRecipe innerData, Server server) {
		super(innerData, server);
		mInnerData = innerData;
		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// The supports are transient, so they are rebuilt from the restored data. writeObject
		// copied their state into that data first.
		initialize();
		// The restored recipe is registered with the control recipe manager of the default server.
		ServerImpl.getDefaultServer().getControlRecipeManager().addObjectToCache(this);
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		// Copies the UDA and runtime MFC state into mInnerData, the only field that carries it
		// through serialization.
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize() {
		udaSupport = new UDAInstance(this, mInnerData.getUserDefinedAttributes());
		runtimeMFCSupport = new RuntimeMFCListSupport(this, mInnerData.getRuntimeMFC());
	}

	public String getClassType() {
		return "ControlRecipe";
	}

	protected synchronized Object getInnerData() {
		super.getInnerData();
		// The supports hold the current values. mInnerData is brought up to date only here.
		mInnerData.setUserDefinedAttributes(udaSupport.getInnerData());
		mInnerData.setRuntimeMFC((DRuntimeMFC[]) runtimeMFCSupport.getInnerData());
		return mInnerData;
	}

	protected synchronized void setInnerData(DControlRecipe data) {
		super.setInnerData(data);
		// Old supports are cleaned up before initialize replaces them. With null data they are
		// cleaned up, not rebuilt, and no refresh event fires.
		if (mInnerData != null) {
			udaSupport.cleanup();
			runtimeMFCSupport.cleanup();
		}
		mInnerData = data;
		if (mInnerData != null) {
			initialize();
			fireRefreshed();
		}
	}

	protected synchronized void refresh_() throws AlleviaException {
		getServerImpl().getControlRecipeManager().refresh(this);
	}

	protected synchronized void save_(Time time, String comment, AccessPrivilege privilege) throws AlleviaException {
		getServerImpl().getControlRecipeManager().save(this, time, comment, privilege);
	}

	/*---- References ----*/

	/**
	 * The master recipe this recipe was created from; null when none or on a read error (logged).
	 */
	public MasterRecipe getMasterRecipe() {
		// A key of 0 or less gives null without a server call.
		return getMasterRecipe(this, mInnerData.getMasterRecipeKey());
	}

	/**
	 * The route of the master recipe, which the runtime MFCs' steps belong to.
	 */
	public Route getRoute() {
		MasterRecipe masterRecipe = getMasterRecipe();
		return (masterRecipe != null) ? masterRecipe.getRoute() : null;
	}

	/**
	 * The process order item executed by this recipe; null when none or on a read error (logged).
	 */
	public ProcessOrderItem getProcessOrderItem() {
		return getProcessOrderItem(this, mInnerData.getProcessOrderItemKey());
	}

	/**
	 * The order steps of this recipe, read through the order step manager.
	 */
	public Vector getOrderSteps() {
		OrderStepFilter filter = new OrderStepFilter(getServer());
		// Order steps refer to their recipe by key: attribute 5, operator 1.
		filter.addSearchBy(CONTROL_RECIPE_KEY, (short) 1, getKey());
		try {
			return new Vector(getServerImpl().getOrderStepManager().getObjects(filter));
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "getOrderSteps()");
			// Errors are logged and give an empty Vector, never null.
			return new Vector();
		}
	}

	/*---- Runtime MFCs ----*/

	public synchronized RuntimeMFC getRuntimeMFC(long key) {
		return findRuntimeMFC(runtimeMFCSupport.getAllObjects(), key);
	}

	/**
	 * The runtime MFC that follows another: the one with the successor key that MFC holds; null
	 * at the end of the chain.
	 */
	public synchronized RuntimeMFC getRuntimeSuccessor(long successorKey) {
		// A successor key of 0 or less ends the chain.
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

	/*---- Shared with ProcessStepControlRecipe ----*/

	/** The order step attribute holding the key of the step's recipe. */
	static final short CONTROL_RECIPE_KEY = 5;

	static MasterRecipe getMasterRecipe(AbstractClient recipe, long key) {
		if (key <= 0)
			return null;
		try {
			return (MasterRecipe) recipe.getServerImpl().getMasterRecipeManager().getObject(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, recipe, "getMasterRecipe()");
			return null;
		}
	}

	static ProcessOrderItem getProcessOrderItem(AbstractClient recipe, long key) {
		if (key <= 0)
			return null;
		try {
			return recipe.getServerImpl().getProcessOrderManager().getOrderItem(key);
		} catch (AlleviaException e) {
			EventLog.logException(e, recipe, "getProcessOrderItem()");
			return null;
		}
	}

	static RuntimeMFC findRuntimeMFC(List runtimeMFCs, long key) {
		// Linear scan that returns the first MFC with the key, or null.
		for (Iterator it = runtimeMFCs.iterator(); it.hasNext();) {
			RuntimeMFC mfc = (RuntimeMFC) it.next();
			if (mfc.getKey() == key)
				return mfc;
		}
		return null;
	}

	/**
	 * The runtime MFCs of a recipe, kept as dependents of it.
	 */
	static class RuntimeMFCListSupport extends DependentListSupport {
		RuntimeMFCListSupport(AbstractClient owner, DRuntimeMFC[] data) {
			super(owner, data);
		}

		protected Class getInnerType() {
			return DRuntimeMFC.class;
		}

		protected Object toInnerData(Object value) {
			return ((RuntimeMFC) value).getInnerData();
		}

		protected Object fromInnerData(Object value) {
			// The owner must be a Categorical. Each MFC is bound to that recipe.
			return new RuntimeMFC((DRuntimeMFC) value, (Categorical) owner);
		}
	}
}
