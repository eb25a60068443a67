package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.client.event.AccessControlListener;
import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.client.event.KeyedStatusEvent;
import com.allevia.client.event.KeyedStatusListener;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.event.PostTransitionEvent;
import com.allevia.compatibility.event.PreTransitionEvent;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.manager.Cacheable;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IKeyedFilterAttributes;
import com.allevia.plantops.common.dataobjects.DCUDSupport;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DObjectState;
import com.allevia.plantops.common.dataobjects.DParameter;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DSTAInstance;
import com.allevia.plantops.common.dataobjects.DSpecification;
import com.allevia.plantops.common.dataobjects.DStateChangeRequest;
import com.allevia.plantops.common.dataobjects.DStateChangeResponse;
import com.allevia.plantops.common.dataobjects.DTransitionReturnData;
import com.allevia.plantops.common.dataobjects.IDConnectable;
import com.allevia.plantops.common.dataobjects.IStateful;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.utility.ParameterUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

import javax.swing.event.EventListenerList;

public abstract class Keyed extends AbstractClient implements Cacheable, Serializable {

	private boolean instanceLevelPrivilegeChanged = false;
	/**
	 * cache of RuntimeDCS objects, keyed by data collection set name
	 */
	private transient HashMap m_runtimeHash = null;

	private transient ParameterListSupport parameterListSupport = null;
	private transient ConnectionListSupport connectionListSupport = null;
	private transient PortListSupport portListSupport = null;
	private transient GraphInfoSupport graphInfoSupport = null;
	private transient HashMap<String, Object> m_transientProperty = null;
	private transient EventListenerList transition_listeners = new EventListenerList();
	private transient Vector cachedStates;
	private DKeyed dkeyed;
	private boolean isDynamicUpdateSupported = false;
	private StateChangeListener listener;

	protected Keyed(DKeyed dkeyed, Server server) {
		super(dkeyed, server);
		// A parameter array holding one null element is treated as having no parameters, so
		// initialize does not build a ParameterListSupport over an empty placeholder.
		if (dkeyed.getParameters() != null && dkeyed.getParameters().length == 1 && dkeyed.getParameters()[0] == null)
			dkeyed.setParameters(null);

		this.dkeyed = dkeyed;
		initialize(this.dkeyed);
	}

	private void readObject(ObjectInputStream s) throws java.lang.ClassNotFoundException, java.io.IOException {
		s.defaultReadObject();
		transition_listeners = new EventListenerList();
	}

	private void writeObject(ObjectOutputStream s) throws java.io.IOException {
		// Serializing goes through getInnerData first so the current parameter, connection, port
		// and graph-info lists are written into dkeyed before the default write; skipping it would
		// serialize stale or null child arrays, because the support objects are transient.
		getInnerData(); // Caution: hack to obtain composite data
		s.defaultWriteObject();
	}

	// / <summary>
	// / For state transition
	// / </summary>
	// / <param name="effectiveTime">This is effective time</param>
	// / <param name="relationshipName">This is relationship name</param>
	// / <param name="stateName">This is state name</param>
	// / <param name="userDefinedSTAs">This is a list of user-defined STAs</param>
	// / <param name="description">This is description</param>
	// / <param name="overrides">Overrides</param>
	// / <returns>Returns response</returns>
	protected Response changeState(Time effectiveTime, String relationshipName, String stateName,
			STAInstance userDefinedSTAs, String description, AccessPrivilege overrides) {
		Response r = new Response();
		try {
			r.setResult(getServerImpl().getFlexibleStateModelManager().changeState(effectiveTime, this,
					relationshipName, stateName, userDefinedSTAs, description, overrides));
		} catch (AlleviaException e) {
			r = e.getResponse();
		}
		return r;
	}

	// / <summary>
	// / For state transition to another versioning
	// / </summary>
	// / <param name="effectiveTime">This is effective time</param>
	// / <param name="relationshipName">This is relationship name</param>
	// / <param name="stateName">This is state name</param>
	// / <param name="overrides">Overrides</param>
	// / <returns>Returns response</returns>
	protected Response changeVersioningState(Time effectiveTime, String relationshipName, String stateName,
			AccessPrivilege overrides) {
		Response r = new Response();
		try {
			r.setResult(getServerImpl().getFlexibleStateModelManager().changeVersioningState(effectiveTime, this,
					relationshipName, stateName, overrides));
		} catch (AlleviaException e) {
			r = e.getResponse();
		}
		return r;
	}

	// / <summary>
	// / Apply Transition
	// / </summary>
	// / <param name="effectiveTime">This is effective time</param>
	// / <param name="relationshipName">This is relationship name</param>
	// / <param name="transactionName">This is transaction name</param>
	// / <param name="userDefinedSTAs">This is a list of user-define STAs</param>
	// / <param name="description">This is description</param>
	// / <param name="overrides">Overrides</param>
	// / <returns>Returns response</returns>
	protected Response applyTransition(Time effectiveTime, String relationshipName, String transactionName,
			STAInstance userDefinedSTAs, String description, AccessPrivilege overrides) {
		Response r = new Response();

		// raise pre-transaction event
		EventListener[] aListeners = transition_listeners.getListeners(ITransitionEventListener.class);

		// if any of the listeners returns an error response, stop processing it
		r = processPreTransitionEventListeners(aListeners, relationshipName, transactionName, userDefinedSTAs);
		// A pre-transition listener that returns an error response vetoes the transition before
		// the server is called.
		if (r != null && r.isError())
			return r;
		if (r == null)
			r = new Response();

		TransitionReturnData rc = null;
		try {
			// A server failure returns its error response at once, so post-transition listeners
			// run only after a successful transition.
			DTransitionReturnData dtrd = getServerImpl().getFlexibleStateModelManager().applyTransition(effectiveTime,
					this, relationshipName, transactionName, userDefinedSTAs, description, overrides);
			rc = new TransitionReturnData(dtrd, getServerImpl());
			r.setResult(rc);
		} catch (AlleviaException e) {
			r = e.getResponse();
			return r;
		}

		// raise post-transaction event
		PostTransitionEvent postEvent = new PostTransitionEvent(this, rc.getTransitionInfoItems(),
				relationshipName, transactionName);
		// Listeners are walked from last to first, matching the order
		// processPreTransitionEventListeners uses.
		for (int i = aListeners.length - 1; i >= 0; i--) {
			((ITransitionEventListener) aListeners[i]).onPostTransitionEvent(postEvent);
		}

		return r;
	}

	/**
	 * Builds a single-element request for this object's key, sends it, and wraps the result; a
	 * server error is attached to the returned StateChangeResponse instead of being thrown.
	 */
	protected StateChangeResponse applyVersioningTransition(Time effectiveTime, String transactionName,
			STAInstance userDefinedSTAs, String description, String extendedRevision, AccessPrivilege overrides,
			short changeType) throws AlleviaException {
		DSTAInstance dsi = userDefinedSTAs == null ? null : (DSTAInstance) userDefinedSTAs.getInnerData();
		DStateChangeRequest stateChange[] = new DStateChangeRequest[1];
		stateChange[0] = new DStateChangeRequest();
		stateChange[0].setExtendedRevision(extendedRevision);
		stateChange[0].setTransactionName(transactionName);
		stateChange[0].setKey(getKey());
		stateChange[0].setType(changeType);
		stateChange[0].setSTAInstance(dsi);

		DStateChangeResponse dscr = new DStateChangeResponse();
		StateChangeResponse newApply = ManagerSupport.createStateChangeResponse(dscr, getServer());
		Response r = new Response();
		try {
			DStateChangeResponse dres = getServerImpl().getFlexibleStateModelManager().applyVersioningTransition(
					stateChange, effectiveTime, description, overrides);
			newApply.setInnerData(dres);
		} catch (AlleviaException e) {
			r = e.getResponse();
			newApply.setResponse(r);
		}

		return newApply;
	}

	// Change FSM for IVersioningObject
	protected Response changeFSM(Time effectiveTime, String transactionName, FlexibleStateModel fsm, String description,
			AccessPrivilege overrides) {
		Response r = new Response();
		try {
			getServerImpl().getFlexibleStateModelManager().changeFSM(effectiveTime, this, transactionName, fsm,
					description, overrides);
		} catch (AlleviaException e) {
			r = e.getResponse();
		}
		return r;
	}

	protected Response removeFromVersioningFSM(Time effectiveTime, FlexibleStateModel fsm, String description,
			AccessPrivilege overrides) {
		Response r = new Response();
		try {
			getServerImpl().getFlexibleStateModelManager().removeFromVersioningFSM(effectiveTime, this, fsm,
					description, overrides);
		} catch (AlleviaException e) {
			r = e.getResponse();
		}
		return r;
	}

	// support moving job from one site model to another.
	// directly move all the historical states
	protected Response addToVersioningFSM(String relationshipName, String stateName, Time effectiveTime,
			Time myTimeLine, Time otherTimeLine, FlexibleStateModel fsm, String description, AccessPrivilege overrides) {
		Response r = new Response();
		try {
			getServerImpl().getFlexibleStateModelManager().addToVersioningFSM(relationshipName, stateName,
					effectiveTime, myTimeLine, otherTimeLine, this, fsm, description, overrides);
		} catch (AlleviaException e) {
			r = e.getResponse();
		}
		return r;
	}

	/**
	 * States are loaded once from the data object and kept until setInnerData clears the cache; a
	 * null state array still leaves an empty, cached Vector.
	 */
	protected Vector getCurrentStates() {
		if (cachedStates == null) {
			cachedStates = new Vector();
			DObjectState[] s = ((IStateful) dkeyed).getCurrentStates();
			if (s == null)
				return cachedStates;
			for (int i = 0; i < s.length; i++) {
				cachedStates.add(new ObjectState(s[i], this.getServerImpl()));
			}
		}
		return cachedStates;
	}

	/**
	 * Returns the first cached state whose relationship name matches, or null when none does.
	 */
	protected ObjectState getCurrentState(String relationshipName) {
		Vector states = getCurrentStates();
		ObjectState state = null;
		for (int i=0; i<states.size(); i++) {
			state = (ObjectState)states.get(i);
			if (state.getRelationshipName().equals(relationshipName))
				return state;
		}
		return null;
	}
	
	/**
	 * Gets the current state for a given relationship name.
	 * 
	 * @param relationshipName
	 *            Name of relationship
	 * @return Name of state
	 */
	protected String getCurrentStateName(String relationshipName) {
		ObjectState objectState = getCurrentState(relationshipName);
		if (objectState != null) {
			State state = objectState.getState();
			if (state != null) {
				return state.getName();
			}
		}
		return null;
	}

	protected String getCurrentLocalizedStateName(String relationshipName) {
		ObjectState objectState = getCurrentState(relationshipName);
		if (objectState != null) {
			State state = objectState.getState();
			if (state != null) {
				return state.getLocalizedName();
			}
		}
		return null;
	}

	// / <summary>
	// / This adds the object of type ITransitionEventListener to be listened
	// to
	// / </summary>
	// / <param name="listener">The listener to be added</param>
	protected void addTransitionEventListener(ITransitionEventListener listener) {
		transition_listeners.add(ITransitionEventListener.class, listener);
	}

	// / <summary>
	// / This removes the object from the listener list
	// / </summary>
	// / <param name="listener">The listener to be removed</param>
	protected void removeTransitionEventListener(ITransitionEventListener listener) {
		transition_listeners.remove(ITransitionEventListener.class, listener);
	}

	// / <summary>
	// / Notifies the listeners of a pending transition
	// / </summary>
	// / <param name="aListeners">an aray of the listeners</param>
	// / <param name="effectiveTime">The effective time</param>
	// / <param name="transactionName">The name of the transaction</param>
	// / <param name="userDefinedSTAs">this is the list of STA objects</param>
	// / <returns>Returns the first error response of a listener, otherwise the
	// last listener's response</returns>
	private Response processPreTransitionEventListeners(EventListener[] aListeners, String effectiveTime,
			String transactionName, STAInstance userDefinedSTAs) {
		Response r = new Response();

		PreTransitionEvent preEvent = new PreTransitionEvent(this, effectiveTime, transactionName, userDefinedSTAs);
		for (int i = aListeners.length - 1; i >= 0; i--) {
			ITransitionEventListener lstr = (ITransitionEventListener) aListeners[i];
			r = lstr.onPreTransitionEvent(preEvent);
			if (r != null && r.isError())
				return r;
		}
		return r;
	}

	// / <summary>
	// / This method allows the developer to test the lsiteners
	// / </summary>
	// / <param name="effectiveTime">effective time of the test</param>
	// / <param name="transactionName">name of the tranasaction</param>
	// / <param name="userDefinedSTAs">array of STA objects</param>
	// / <returns>Returns an error response if any of the listeners stops the transition</returns>
	protected Response testPreTransitionEventListeners(String effectiveTime, String transactionName,
			STAInstance userDefinedSTAs) {
		EventListener[] aListeners = transition_listeners.getListeners(ITransitionEventListener.class);

		// if any of the listeners returns an error response, stop processing it
		return processPreTransitionEventListeners(aListeners, effectiveTime, transactionName, userDefinedSTAs);
	}
	
	// tells if the semantic property is defined for the current state
	protected boolean isSemanticPropertyDefinedForCurrentState(String relationshipName, SemanticProperty semanticProperty){
		try {
			// Checks one relationship on this object only; any server error is logged and reported
			// as false.
			FSMRelationshipSelection inst = ManagerSupport.createFSMRelationshipSelection(null,getServerImpl());
			inst.addRelationshipName(relationshipName);
			inst.setObject(this);
			Vector v = new Vector();
			v.add(inst);
			return getServerImpl().getFlexibleStateModelManager().testPropertyExistsInCurrentState(v, semanticProperty);
		} catch (AlleviaException e) {
			EventLog.logException(e, this, "testPropertyExistsInCurrentState");
			return false;
		}
	}

	/**
	 * Null or empty relationship names and lookup failures all give null, as does a name with no
	 * matching configuration item.
	 */
	protected FlexibleStateModel getFlexibleStateModel(String relationshipName) {
		FlexibleStateModel fsm = null;
		try {
			if (relationshipName == null || relationshipName.length() == 0)
				return fsm;
			Object obj = getServerImpl().getFSMConfigurationManager().getObject(this.getClassType());
			FSMConfiguration fsmConfig = (FSMConfiguration) obj;
			if (fsmConfig != null) {
				Vector vcItems = fsmConfig.getConfigurationItems();
				for (int i = 0; i < vcItems.size(); i++) {
					FSMConfigurationItem fsmConfigItem = (FSMConfigurationItem) vcItems.get(i);
					if (relationshipName.equals(fsmConfigItem.getFSMRelationshipName())) {
						return fsmConfigItem.getFlexibleStateModel();
					}
				}
			}
		}
		catch (AlleviaException e) {
			EventLog.logException(e, this, "getFlexibleStateModel");
		}
		return fsm;
	}

	protected boolean isInstanceLevelPrivilegeChanged() {
		return instanceLevelPrivilegeChanged;
	}

	protected void setInstanceLevelPrivilegeChanged(boolean instanceLevelPrivilegeChanged) {
		this.instanceLevelPrivilegeChanged = instanceLevelPrivilegeChanged;
	}

	protected void fireAccessPrivilegeChanged(String propertyName, long oldPrivilegeKey, long newPrivilegeKey) {
		// A change is recorded and announced only for IUpdateDeleteAccessControlled objects, and
		// only when the key actually differs.
		if (this instanceof IUpdateDeleteAccessControlled && oldPrivilegeKey != newPrivilegeKey) {
			setInstanceLevelPrivilegeChanged(true);
			firePropertyChange(propertyName, oldPrivilegeKey, newPrivilegeKey);
		}
	}

	/**
	 * Returns a DataTransferObject of the instance at the time this was
	 * accessed. The DataTransferObject received can be treated as a CopiedData.
	 */
	public DKeyed getDataTransferObject() {
		// The copy is taken under the root lock, after getInnerData has synced the child lists, so
		// it reflects a consistent state; any copy failure yields null.
		synchronized (getRootLockObject()) {
			DKeyed dtoDKeyed = null;

			if (dkeyed != null) {
				try {
					// deep copy the innerData
					dtoDKeyed = (DKeyed) DataObjectCopier.deepCopy(getInnerData());
				} catch (Exception exception) {
				}
			}

			return dtoDKeyed;
		}
	}

	/**
	 * Tracks an owner's Parameter objects and relays their property and add/remove events to the
	 * owner. Deleted parameters kept in removed are written ahead of the live ones so the server
	 * applies removals before additions.
	 */
	class ParameterListSupport implements ClientObjectListener, PropertyChangeListener {
		protected List objects; // Parameters
		protected List removed = null; // Parameters that have been removed

		protected Keyed owner;
		protected boolean changed = false;

		protected ParameterListSupport(Keyed owner, Object[] objects) {
			this.owner = owner;
			this.setInnerData(objects);

			if (this.objects != null) {
				for (ListIterator i = this.objects.listIterator(); i.hasNext();) {
					Parameter p = (Parameter) i.next();
					p.addPropertyChangeListener(this);
					p.addClientObjectListener(this);
				}
			}
		}

		private List getRemoved() {
			if (removed == null) {
				removed = new Vector();
			}

			return removed;
		}

		/**
		 * Called before the support object is discarded, so the parameters stop notifying an owner
		 * that no longer tracks them.
		 */
		protected void cleanup() {
			getRemoved().clear();

			if (objects != null) {
				for (ListIterator i = objects.listIterator(); i.hasNext();) {
					Parameter p = (Parameter) i.next();
					p.removeClientObjectListener(this);
					p.removePropertyChangeListener(this);
				}
			}
		}

		@Override
		public void dispatch(ClientObjectEvent e) {
			setChanged(true);

			// The property name is the parent and child short class names joined by a dot.
			String id = com.allevia.core.utility.Utility.stripClassName(e.getParent().getClass().getName()) + "."
					+ com.allevia.core.utility.Utility.stripClassName(e.getChild().getClass().getName());
			switch (e.getID()) {
			case ClientObjectEvent.CLIENTOBJECT_ADDED:
				// Assume adds and removes are equivalent to property
				// changes for
				// indexed properties...
				owner.firePropertyChange(id, null, e.getChild());
				break;
			case ClientObjectEvent.CLIENTOBJECT_REMOVED:
				// Assume adds and removes are equivalent to property
				// changes for
				// indexed properties...
				owner.firePropertyChange(id, e.getChild(), null);
				break;
			default:
				// Event has been modified.
				owner.firePropertyChange(id, null, e.toString());
				break;
			}
		}

		@Override
		public void propertyChange(PropertyChangeEvent e) {
			setChanged(true);
			String id = com.allevia.core.utility.Utility.stripClassName(e.getSource().getClass().getName()) + "." + e.getPropertyName();
			owner.firePropertyChange(id, e.getOldValue(), e.getNewValue());
		}

		protected boolean isChanged() {
			return changed;
		}

		protected void setChanged(boolean changed) {
			if (this.changed != changed) {
				this.changed = changed;
			}
		}

		protected boolean contains(Object obj) {
			return objects != null ? objects.contains(obj) : false;
		}

		protected List getAllObjects() {
			return objects != null ? objects : new Vector();
		}

		protected boolean addObject(Object obj) {
			if (obj instanceof Parameter) {
				if (objects == null) {
					objects = new Vector();
				}

				// Duplicates are ignored and give false; only a Parameter can be added.
				if (!contains(obj)) {
					objects.add(obj);
					owner.markChanged();
					owner.fireClientObjectEvent(11000, obj);
					setChanged(true);
					((Parameter) obj).addPropertyChangeListener(this);
					((Parameter) obj).addClientObjectListener(this);
					return true;
				}
			}

			return false;
		}

		protected boolean removeObject(Object obj) {
			if (contains(obj)) {
				objects.remove(obj);
				owner.markChanged();
				owner.fireClientObjectEvent(11001, obj);
				setChanged(true);
				((Parameter) obj).removeClientObjectListener(this);
				((Parameter) obj).removePropertyChangeListener(this);

				// A parameter that was never saved is simply dropped, while a saved one is marked
				// deleted and kept so the deletion reaches the server.
				if (!((Parameter) obj).isNew()) {
					((Parameter) obj).markDeleted();
					getRemoved().add(obj);
				}
				return true;
			}

			return false;
		}

		protected Object toInnerData(Object obj) {
			return ((Parameter) obj).getInnerData();
		}

		protected Object fromInnerData(Object obj) {
			return new Parameter((DParameter) obj, owner);
		}

		protected Object[] getInnerData(List objects) {
			// The array is typed DParameter so the caller can cast it to DParameter[]; a null list
			// gives an empty array.
			Object[] data = (Object[]) Array.newInstance(DParameter.class, objects != null ? objects.size() : 0);

			for (int i = 0; i < data.length; i++) {
				data[i] = toInnerData(objects.get(i));
			}

			return data;
		}

		protected Object[] getInnerData() {
			// Add removed objects first in order to handle removal, then
			// addition
			// in the correct order.
			return com.allevia.core.utility.Utility.add(getInnerData(getRemoved()), getInnerData(objects));
		}

		private void setInnerData(final Object[] objects) {
			if (objects == null) {
				return;
			}

			this.objects = new Vector(objects.length);

			// Null entries are skipped, and entries already flagged deleted go to removed rather
			// than the live list.
			for (int i = 0; i < objects.length; i++) {
				if (objects[i] != null) {
					Parameter parameter = (Parameter) fromInnerData(objects[i]);
					if (!parameter.isDeleted()) {
						this.objects.add(parameter);
					} else {
						getRemoved().add(parameter);
					}
				}
			}
		}
	}

	@Override
	protected Object getInnerData() {
		synchronized (getRootLockObject()) {
			// Set the inner parameters before returning the inner data object;
			// its job is to sync changes
			if (parameterListSupport != null) {
				// Rebuilding the parameter array from the support object means pending removals go
				// out first, then the live parameters, as ParameterListSupport.getInnerData orders
				// them.
				dkeyed.setParameters((DParameter[]) getParametersSupport().getInnerData());
			} else {
				// Always null paramters if you have not gotten the paramters
				// Otherwise if you set a new object with a parameters, and
				// those
				// parameters are never written to the client, then they will be
				// written to the client
				dkeyed.setParameters(null);
			}

			// Connections, ports and graph infos exist only for IConnectable objects; for each
			// one, a support object that was never loaded leaves the matching array null rather
			// than resending what dkeyed held.
			if (this instanceof IConnectable) {
				IDConnectable idc = (IDConnectable) dkeyed;
				if (connectionListSupport != null) {
					((IDConnectable) dkeyed)
							.setConnections((DConnection[]) getConnectionListSupport().getInnerData());
				} else {
					idc.setConnections(null);
				}

				if (portListSupport != null) {
					idc.setPorts((DPort[]) getPortListSupport().getInnerData());
				} else {
					idc.setPorts(null);
				}

				if (graphInfoSupport != null) {
					idc.setGraphInfos(graphInfoSupport.getInnerData());
					((IDConnectable) dkeyed).setGraphInfosChanged(graphInfoSupport.isChanged());
				} else {
					((IDConnectable) dkeyed).setGraphInfos(null);
					((IDConnectable) dkeyed).setGraphInfosChanged(false);
				}
			}

			return dkeyed;
		}
	}

	protected void setInnerData(DKeyed dtoDKeyed) {
		synchronized (getRootLockObject()) {
			// Every existing support object is cleaned up before dkeyed is replaced, which unhooks
			// its listeners from the old children so they stop firing property changes on this
			// owner.
			super.setInnerData(dtoDKeyed);

			if (dkeyed != null) {
				if (parameterListSupport != null) {
					parameterListSupport.cleanup();
					parameterListSupport = null;
				}

				if (this instanceof IConnectable) {
					if (connectionListSupport != null) {
						connectionListSupport.cleanup();
						connectionListSupport = null;
					}
					if (portListSupport != null) {
						portListSupport.cleanup();
						portListSupport = null;
					}
					if (graphInfoSupport != null) {
						graphInfoSupport.cleanup();
						graphInfoSupport = null;
					}

				}

				// Cached states belong to the old data object and are dropped so getCurrentStates
				// rebuilds them from the new one.
				cachedStates = null;
			}

			dkeyed = dtoDKeyed;

			if (dkeyed != null) {
				// Support objects are rebuilt only for child arrays the new data object actually
				// carries; the rest stay null and load lazily on first access.
				initialize(dkeyed);
			}
		}
	}

	/**
	 * A support object is created only for a non-null array; a null array leaves the field null so
	 * the lazy getters fetch from the server later.
	 */
	private void initialize(DKeyed dtoDKeyed) {
		if (dtoDKeyed.getParameters() != null)
			parameterListSupport = new ParameterListSupport(this, dtoDKeyed.getParameters());

		if (dtoDKeyed instanceof IDConnectable) {
			IDConnectable dIds = (IDConnectable) dtoDKeyed;
			if (dIds.getConnections() != null)
				connectionListSupport = new ConnectionListSupport(this, dIds.getConnections());

			if (dIds.getPorts() != null)
				portListSupport = new PortListSupport(this, dIds.getPorts());

			if (dIds.getGraphInfos() != null) {
				graphInfoSupport = new GraphInfoSupport((IConnectable) this, dIds.getGraphInfos());
			}
		}
	}

	public final void addKeyedStatusListener(KeyedStatusListener l) {
		addEventListener(KeyedStatusListener.class, l);
	}

	public final void removeKeyedStatusListener(KeyedStatusListener l) {
		removeEventListener(KeyedStatusListener.class, l);
	}

	public final void addAccessControlListener(AccessControlListener l) {
		addEventListener(AccessControlListener.class, l);
	}

	public final void removeAccessControlListener(AccessControlListener l) {
		synchronized (getRootLockObject()) {
			removeEventListener(AccessControlListener.class, l);
		}
	}
	
	/**
	 * Under the root lock, refreshes parameters, connections and ports from the server and drops
	 * graph-info support before notifying KeyedStatusListeners with event type 1.
	 */
	protected void fireSaved() {
		synchronized (getRootLockObject()) {
			// Update state
			refreshParameters();

			if (this instanceof IConnectable) {
				refreshConnections();
				refreshPorts();
				graphInfoSupport = null; // simple reset
			}

			// Fire event
			EventListener[] eaListeners = getListeners(KeyedStatusListener.class);
			if (eaListeners == null || eaListeners.length == 0) {
				return;
			}

			KeyedStatusEvent event = new KeyedStatusEvent(this, KeyedStatusEvent.SAVED);
			for (int i = 0; i < eaListeners.length; i++) {
				((KeyedStatusListener) eaListeners[i]).objectSaved(event);
			}
		}
	}

	/**
	 * Walks lists, arrays and nested Keyed children recursively so each child refreshes its own
	 * parameters.
	 */
	private void refreshParameters(Object object) {
		if (object instanceof List) {
			for (ListIterator i = ((List) object).listIterator(); i.hasNext();) {
				refreshParameters(i.next());
			}
		} else if (object instanceof Object[]) {
			for (int i = 0, l = ((Object[]) object).length; i < l; i++) {
				refreshParameters(((Object[]) object)[i]);
			}
		} else if (object instanceof Keyed) {
			((Keyed) object).refreshParameters();
		}
	}

	/**
	 * Skipped while checked out, so unsaved edits in memory are not overwritten. When the server
	 * returns nothing, each connection is only marked unchanged.
	 */
	private void refreshConnections() {
		// If object is checked out for edit, do not update memory
		if (this instanceof IAccessControl && ((IAccessControl) this).isCheckedOut()) {
			return;
		}

		if (!(this instanceof IConnectable))
			return;

		if (connectionListSupport == null || connectionListSupport.isEmpty()) {
			return;
		}

		IConnectable owner = (IConnectable) this;
		DConnection[] dConnections = null;
		try {
			dConnections = getServerImpl().getConnectionManager().getDConnectionsForOwner(owner);
		} catch (Exception exception) {
			EventLog.logException(exception, this, "refreshConnections()");
		}

		for (ListIterator i = connectionListSupport.objects.listIterator(); i.hasNext();) {
			Connection connection = ((Connection) i.next());

			if (dConnections != null && dConnections.length > 0) {
				for (int n = 0; n < dConnections.length; n++) {
					// Connections are matched to server data by name; a connection with no match
					// keeps its current data.
					if (connection.getName().equals(dConnections[n].getName())) {
						ManagerSupport.setData(connection, dConnections[n]);
						break;
					}
				}
			} else {
				connection.markUnchanged();
			}
		}
	}

	private void refreshPorts() {
		// If object is checked out for edit, do not update memory
		if (this instanceof IAccessControl && ((IAccessControl) this).isCheckedOut()) {
			return;
		}

		if (!(this instanceof IConnectable))
			return;

		if (portListSupport == null || portListSupport.isEmpty()) {
			return;
		}

		IConnectable owner = (IConnectable) this;
		DPort[] dPorts = null;
		try {
			dPorts = getServerImpl().getPortManager().getDPortsForOwner(owner);
		} catch (Exception exception) {
			EventLog.logException(exception, this, "refreshPorts()");
		}

		for (ListIterator i = portListSupport.objects.listIterator(); i.hasNext();) {
			Port port = ((Port) i.next());

			if (dPorts != null && dPorts.length > 0) {
				for (int n = 0; n < dPorts.length; n++) {
					if (port.getName().equals(dPorts[n].getName())) {
						ManagerSupport.setData(port, dPorts[n]);
						break;
					}
				}
			} else {
				port.markUnchanged();
			}
		}
	}

	/**
	 * Refreshes children first, then this object's parameters. Server data is fetched only when
	 * some parameter or its specification has modification flag 0; otherwise every parameter is
	 * just marked unchanged.
	 */
	private void refreshParameters() {
		// If object is checked out for edit, do not update memory
		if (this instanceof IAccessControl && ((IAccessControl) this).isCheckedOut()) {
			return;
		}

		if (this instanceof IChildren) {
			refreshParameters(((IChildren) this).getChildren());
		}

		if (!isParameterSupported() || parameterListSupport == null) {
			return;
		}

		boolean refresh = false;

		for (ListIterator i = parameterListSupport.objects.listIterator(); i.hasNext();) {
			Parameter parameter = (Parameter) i.next();
			Specification specification = parameter.getSpecification();
			if (((DParameter) parameter.getInnerData()).getModificationFlag() == IModificationFlags.NEW
					|| (specification != null && ((DSpecification) specification.getInnerData())
							.getModificationFlag() == IModificationFlags.NEW)) {
				refresh = true;
				break;
			}
		}

		// If there is at least one parameter that not modified before, get all
		// parameters from db
		DParameter[] dParameters = null;
		if (refresh) {
			try {
				dParameters = getServerImpl().getParameterManager().getParametersForParent(this);
			} catch (Exception exception) {
				EventLog.logException(exception, this, "fireSaved()");
			}
		}

		for (ListIterator i = parameterListSupport.objects.listIterator(); i.hasNext();) {
			Parameter parameter = ((Parameter) i.next());
			// Listeners are attached again on every refresh.
			parameter.addClientObjectListener(parameterListSupport);
			parameter.addPropertyChangeListener(parameterListSupport);

			if (refresh && dParameters != null && dParameters.length > 0) {
				for (int n = 0; n < dParameters.length; n++) {
					long[] routeStepKeys1 = ((DParameter) parameter.getInnerData()).getRouteStepKeys();
					long[] routeStepKeys2 = dParameters[n].getRouteStepKeys();
					boolean match;

					// Two empty or null route-step key lists count as matching, so parameters with
					// no route steps are matched by name alone.
					if ((routeStepKeys1 == null || routeStepKeys1.length == 0)
							&& (routeStepKeys2 == null || routeStepKeys2.length == 0)) {
						match = true;
					} else {
						match = compare(routeStepKeys1, routeStepKeys2);
					}

					if (parameter.getName().equals(dParameters[n].getName()) && match) {
						ManagerSupport.setData(parameter, dParameters[n]);
						break;
					}
				}
			} else {
				parameter.markUnchanged();

				Specification specification = parameter.getSpecification();
				if (specification != null)
					specification.markUnchanged();
			}

		}
	}

	/**
	 * Order-insensitive, set-style comparison: for example, {1,2,2} and {2,1,1} have equal length
	 * and each contains all of the other's keys, so they match. Either list being null gives
	 * false.
	 */
	private boolean compare(long[] oldRouteStepKeys, long[] newRouteStepKeys) {
		if (oldRouteStepKeys == null || newRouteStepKeys == null || oldRouteStepKeys.length != newRouteStepKeys.length)
			return false;
		if (oldRouteStepKeys == newRouteStepKeys || oldRouteStepKeys.length == 0) {
			return true;
		}

		// compare the keys regardless of their order
		List rs1 = new ArrayList();
		List rs2 = new ArrayList();
		for (long l : oldRouteStepKeys) {
			rs1.add(Long.valueOf(l));
		}
		for (long l : newRouteStepKeys) {
			rs2.add(Long.valueOf(l));
		}

		return rs2.containsAll(rs1) && rs1.containsAll(rs2);
	}

	protected void fireRefreshed() {
		// Fire event
		EventListener[] eaListeners = getListeners(KeyedStatusListener.class);
		if (eaListeners == null || eaListeners.length == 0) {
			return;
		}

		KeyedStatusEvent event = new KeyedStatusEvent(this, KeyedStatusEvent.REFRESHED);
		for (int i = 0; i < eaListeners.length; i++) {
			((KeyedStatusListener) eaListeners[i]).objectRefreshed(event);
		}
	}

	protected void fireDeleted() {
		// Fire event
		EventListener[] eaListeners = getListeners(KeyedStatusListener.class);
		if (eaListeners == null || eaListeners.length == 0) {
			return;
		}

		KeyedStatusEvent event = new KeyedStatusEvent(this, KeyedStatusEvent.DELETED);
		for (int i = 0; i < eaListeners.length; i++) {
			((KeyedStatusListener) eaListeners[i]).objectDeleted(event);
		}
	}

	protected synchronized void fireAccessChanged(int accessPrivilege, boolean checkedOutByMe) {
		// Fire event
		EventListener[] eaListeners = getListeners(AccessControlListener.class);
		if (eaListeners == null || eaListeners.length == 0) {
			return;
		}

		AccessControlEvent event = new AccessControlEvent(this, accessPrivilege, checkedOutByMe);
		for (int i = 0; i < eaListeners.length; i++) {
			((AccessControlListener) eaListeners[i]).accessChanged(event);
		}
	}

	protected void fireAccessChanged(int accessPrivilege) {
		fireAccessChanged(accessPrivilege, false);
	}

	/**
	 * clean up the runtimeDCS cache, this is needed when a transaction is done.
	 */
	public synchronized void clearRuntimeDCSCache() {
		m_runtimeHash = null;
	}

	/**
	 * Return a RuntimeDCS with a given name.
	 * 
	 * @param DCSName
	 *            name of the data collection set
	 * @return RuntimeDCS, or null if the data collection set is not found
	 */
	public synchronized RuntimeDCS getDCS(String DCSName) {
		RuntimeDCS dcsobj = null;

		if (m_runtimeHash != null) {
			dcsobj = (RuntimeDCS) m_runtimeHash.get(DCSName);
		} else {
			m_runtimeHash = new HashMap();
		}

		// A missing set is looked up again on every call, because only sets that were found get
		// cached.
		if (dcsobj == null) {
			DataCollectionSet dcs = null;
			try {
				// Historical objects search historical sets on their own site and take the first
				// match; other objects look up by name directly.
				if (isHistorical()) { // ODS
					DataCollectionSetFilter filter = new DataCollectionSetFilter(this.getServer());
					filter.setHistorical(true);
					filter.forSiteNumberEqualTo(this.getSiteNumber());
					filter.forDataCollectionSetNameEqualTo(DCSName);
					List dcsList = getServerImpl().getDcsManager().getObjects(filter);
					if (dcsList != null && !dcsList.isEmpty())
						dcs = (DataCollectionSet) dcsList.get(0);
				} else {
					dcs = (DataCollectionSet) getServerImpl().getDcsManager().getObject(DCSName);
				}
			} catch (AlleviaException e) {
				EventLog.logException(e, this, "getDCS(" + DCSName + ")");
				dcs = null;
			}

			if (dcs != null) {
				dcsobj = new RuntimeDCS(dcs, this);
				m_runtimeHash.put(DCSName, dcsobj);
			}
		}

		return dcsobj;
	}

	public final long getKey() {
		return dkeyed.getKey();
	}

	/**
	 * Gets the name of the object.
	 * 
	 * @return Object name
	 */
	public String getName() {
		return dkeyed.getName();
	}

	protected ConnectionListSupport getConnectionListSupport() {
		// The connection list is loaded from the server on first use. On failure the exception is
		// dispatched and null is returned, and the next call tries again.
		if (this instanceof IConnectable && connectionListSupport == null) {
			try {
				IDConnectable dIds = (IDConnectable) dkeyed;
				dIds.setConnections(getServerImpl().getConnectionManager().getDConnectionsForOwner(
						(IConnectable) this));
				connectionListSupport = new ConnectionListSupport(this, dIds.getConnections());
			} catch (Exception e) {
				EventLog.dispatchException(e, this, "getConnectionListSupport()");
			}
		}

		return connectionListSupport;
	}

	protected List<Connection> getConnections(IConnectable connectedOwner) {
		List<Connection> connections = new Vector<Connection>();
		if (this instanceof IConnectable && connectedOwner != null) {
			for (Connection connection : ((IConnectable) this).getConnections()) {
				// Only the first source and destination port of each connection is checked.
				Port src = connection.getSourcePorts().get(0);
				Port dst = connection.getDestinationPorts().get(0);

				// get the connections of this object whose source or
				// destination port belongs to connectedOwner
				if (connectedOwner.equals(src.getOwner()) || connectedOwner.equals(dst.getOwner())) {
					connections.add(connection);
				}
			}
		}
		return connections;
	}

	protected GraphInfoSupport getGraphInfoSupport() {
		if (this instanceof IConnectable && graphInfoSupport == null) {
			try {
				IDConnectable dIds = (IDConnectable) dkeyed;
				dIds.setGraphInfos(getServerImpl().getConnectableManager().getDGraphInfoForOwner((IConnectable) this));
				graphInfoSupport = new GraphInfoSupport((IConnectable) this, dIds.getGraphInfos());
			} catch (Exception exception) {
				EventLog.dispatchException(exception, this, "getGraphInfoSupport()");
			}
		}

		return graphInfoSupport;
	}

	protected PortListSupport getPortListSupport() {
		if (this instanceof IConnectable && portListSupport == null) {
			try {
				IDConnectable dIds = (IDConnectable) dkeyed;
				dIds.setPorts(getServerImpl().getPortManager().getDPortsForOwner((IConnectable) this));
				portListSupport = new PortListSupport(this, dIds.getPorts());
			} catch (Exception e) {
				EventLog.dispatchException(e, this, "getPortListSupport()");
			}
		}

		return portListSupport;
	}

	private void clearParametersSupport(Object object) {
		if (object instanceof List) {
			for (ListIterator i = ((List) object).listIterator(); i.hasNext();) {
				clearParametersSupport(i.next());
			}
		} else if (object instanceof Object[]) {
			for (int i = 0, l = ((Object[]) object).length; i < l; i++) {
				clearParametersSupport(((Object[]) object)[i]);
			}
		} else if (object instanceof Keyed) {
			((Keyed) object).clearParametersSupport();
		}
	}

	protected synchronized void clearParametersSupport() {
		// If object is checked out for edit, do not update memory
		if (this instanceof IAccessControl && ((IAccessControl) this).isCheckedOut()) {
			return;
		}

		if (this instanceof IChildren) {
			clearParametersSupport(((IChildren) this).getChildren());
		}

		if (parameterListSupport != null) {
			parameterListSupport.cleanup();
			parameterListSupport = null;
		}
	}

	/**
	 * Parameters are fetched from the server on first use and stored into dkeyed, so the next
	 * getInnerData sends them. On failure null is returned, and callers dereferencing it will
	 * throw.
	 */
	protected synchronized ParameterListSupport getParametersSupport() {
		if (parameterListSupport == null) {
			try {
				DParameter[] parameters = getServerImpl().getParameterManager().getParametersForParent(this);
				dkeyed.setParameters(parameters);

				// Parameter changes fire through this owner's markChanged and property-change
				// events.
				parameterListSupport = new ParameterListSupport(this, dkeyed.getParameters());
			} catch (Exception e) {
				EventLog.dispatchException(e, this, "getParametersSupport()");
			}
		}

		return parameterListSupport;
	}

	/**
	 * Gets all parameter objects of this object. Parameters are used to return
	 * custom data for this object.
	 * 
	 * @return Array of Parameter objects
	 * @exception NotSupportedException
	 */
	public synchronized Parameter[] getParameters() throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "getParameters()");
		}
		return (Parameter[]) Utility.toArray(Parameter.class, getParametersSupport().getAllObjects());
	}

	/**
	 * Gets the first parameter with a specific name.
	 * 
	 * @param name
	 *            Name of parameter
	 * @return Parameter object
	 * @exception NotSupportedException
	 */
	public synchronized Parameter getParameter(String name) throws Exception {
		Parameter[] parameters = getParameters(name);
		return parameters != null && parameters.length > 0 ? parameters[0] : null;
	}

	/**
	 * Builds an array of Parameter objects with a specific name.
	 * 
	 * @param name
	 *            Name of Parameter
	 * @return Array of Parameter objects
	 * @exception NotSupportedException
	 */
	public synchronized Parameter[] getParameters(String name) throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "getParameters(String)");
		}

		List retval = new Vector();
		if (name != null) {
			for (ListIterator i = getParametersSupport().getAllObjects().listIterator(); i.hasNext();) {
				Parameter tempParameter = (Parameter) i.next();
				if (name.equals(tempParameter.getName())) {
					// More parameters can have the same name and differ
					// in route step
					retval.add(tempParameter);
				}
			}
		}

		return (Parameter[]) Utility.toArray(Parameter.class, retval);
	}

	/**
	 * Gets the parameters that contain the given step.
	 */
	public synchronized Parameter[] getParameters(Step step) throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "getParameters(Step)");
		}

		List retval = new Vector();
		if (step != null) {
			for (ListIterator i = getParametersSupport().getAllObjects().listIterator(); i.hasNext();) {
				Parameter tempParameter = (Parameter) i.next();
				if (tempParameter.contains(step)) {
					retval.add(tempParameter);
				}
			}
		}

		return (Parameter[]) Utility.toArray(Parameter.class, retval);
	}

	/**
	 * Gets the parameters that contain the given step and have the specific
	 * name.
	 */
	public synchronized Parameter[] getParameters(String name, Step step) throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "getParameters(String, Step)");
		}

		List retval = new Vector();
		if (name != null && step != null) {
			for (ListIterator i = getParametersSupport().getAllObjects().listIterator(); i.hasNext();) {
				Parameter tempParameter = (Parameter) i.next();
				if (name.equals(tempParameter.getName()) && tempParameter.contains(step)) {
					// More parameters can have the same name and differ
					// in route step
					retval.add(tempParameter);
				}
			}
		}

		return (Parameter[]) Utility.toArray(Parameter.class, retval);
	}

	/**
	 * Adds a parameter with a specific name.
	 * 
	 * @param name
	 *            Name of parameter
	 * @return Parameter object
	 * @exception NotSupportedException
	 */
	public synchronized Parameter addParameter(String name) throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "addParameter(String)");
		}

		Parameter parameter = new Parameter(this);
		parameter.setName(name);
		getParametersSupport().addObject(parameter);
		return parameter;
	}

	/**
	 * Adds a parameter with a specific name and Step
	 * 
	 * @param name
	 *            Name of parameter
	 * @param stepToAdd
	 *            Step associated with the parameter
	 * @return Parameter object
	 * @exception NotSupportedException
	 */
	public synchronized Parameter addParameter(String name, Step stepToAdd) throws Exception {
		Parameter parameter = this.addParameter(name);
		parameter.addRouteStep(stepToAdd);
		return parameter;
	}

	/**
	 * Removes a parameter from this object.
	 * 
	 * @param parameter
	 *            Parameter to be removed
	 * @exception NotSupportedException
	 */
	public synchronized void removeParameter(Parameter parameter) throws Exception {
		if (!isParameterSupported()) {
			throw new NotSupportedException(this, "removeParameter(Parameter)");
		}

		getParametersSupport().removeObject(parameter);
	}

	/**
	 * Removes a parameter (or parameters) with a specific name.
	 * 
	 * @param name
	 *            Name of parameter to be removed
	 * @exception NotSupportedException
	 */
	public synchronized void removeParameters(String name) throws Exception {
		Parameter[] parameters = getParameters(name);
		if (parameters != null) {
			for (int i = 0; i < parameters.length; i++) {
				removeParameter(parameters[i]);
			}
		}
	}

	/**
	 * Sets name of the object.
	 * 
	 * @param newName
	 *            Name of object
	 */
	public void setName(String newName) {
		String oldName = getName();

		dkeyed.setName(newName);
		firePropertyChange("name", oldName, getName());
	}

	/**
	 * Returns a value of whether or not the object is from the Active database.
	 * 
	 * @return true if the object is from the Active database
	 */
	public synchronized final boolean isActive() {
		// Source code 1 means active, 2 or 4 mean audit, and 3 means historical, as the accessor
		// comments state.
		return dkeyed.getObjectSource() == 1;
	}

	/**
	 * Returns a value of whether or not the object is from the Audit database.
	 * 
	 * @return true if the object is from the Audit database
	 */
	public synchronized final boolean isAudit() {
		return dkeyed.getObjectSource() == 2 || dkeyed.getObjectSource() == 4;
	}

	/**
	 * Returns a value of whether or not the object is from the History
	 * Operational Data Store.
	 * 
	 * @return true if the object is from the History Operational Data Store
	 */
	public synchronized final boolean isHistorical() {
		return dkeyed.getObjectSource() == 3;
	}

	/**
	 * Returns true if this object type supports parameters.
	 * 
	 * @return true if parameter are supported for this object type
	 */
	public synchronized final boolean isParameterSupported() {
		try {
			return ParameterUtils.isValidParameterOwnerObjectType(ClassUtility.toObjectType(this.getClass()));
		} catch (Exception e) {
			EventLog.logException(e, this, "isParameterSupported("
					+ com.allevia.core.utility.Utility.stripClassName(this.getClass().getName()) + ")");
		}

		return false;
	}

	// //////////////////////////
	// ActionServer Support
	// //////////////////////////

	/**
	 * <pre>
	 * Throw AlleviaException if this object is an ODS object
	 * </pre>
	 */
	protected final void disallowTransactionIfHistorical() throws AlleviaException {
		if (isHistorical())
			throw ErrorHandling.createAlleviaException(this, "0320", new String[] { "ODS" });
	}

	/**
	 * <pre>
	 * Throw AlleviaException if this object is not an ODS object
	 * </pre>
	 */
	protected final void disallowTransactionIfNotHistorical() throws AlleviaException {
		if (!isHistorical())
			throw ErrorHandling.createAlleviaException(this, "0320", new String[] { "Active" });
	}

	protected void setupDCInstance(DCInstance datapoint) {
		datapoint.setObjectKey(getKey());
		datapoint.setObjectName(getName());
		datapoint.setObjectType(com.allevia.core.utility.Utility.stripClassName(getClass().getName()));
	}

	public String toString() {
		return getName();
	}

	public AccessPrivilege getDeletePrivilegeWithCUDSupport() throws AlleviaException {
		if (!(this instanceof IUpdateDeleteAccessControlled))
			return null;

		IUpdateDeleteAccessControlled iu = getUpdateDeleteAccessControlled();
		if ((iu != null) && (iu.getDeletePrivilege() != null)) {
			return iu.getDeletePrivilege();
		}

		DCUDSupport dcuds = getDCUDSupport();
		if (dcuds == null)
			return null;

		return (getServerImpl().getAccessPrivilegeManager().getAccessPrivilegeFromDB(dcuds.getDeletePrivilegeKey()));
	}

	public synchronized AccessPrivilege getUpdatePrivilegeWithCUDSupport() throws AlleviaException {
		if (!(this instanceof IUpdateDeleteAccessControlled))
			return null;

		IUpdateDeleteAccessControlled iu = getUpdateDeleteAccessControlled();
		if ((iu != null) && (iu.getUpdatePrivilege() != null)) {
			return iu.getUpdatePrivilege();
		}

		if (getDCUDSupport() == null)
			return null;

		return (getServerImpl().getAccessPrivilegeManager().getAccessPrivilegeFromDB(getDCUDSupport()
				.getUpdatePrivilegeKey()));
	}

	public synchronized AccessPrivilege getCreateOrUpdatePrivilegeWithCUDSupport() throws AlleviaException {
		if ((this instanceof IUpdateDeleteAccessControlled) == false)
			return null;

		DCUDSupport dcuds = getDCUDSupport();

		// New objects need the create privilege; changed objects need an instance-level update
		// privilege or, failing that, the type-level one; unchanged objects need none.
		if (this.isNew()) {
			if (dcuds == null)
				return null;
			return (getServerImpl().getAccessPrivilegeManager().getAccessPrivilegeFromDB(dcuds
					.getCreatePrivilegeKey()));
		} else if (this.isChanged()) {
			IUpdateDeleteAccessControlled iu = getUpdateDeleteAccessControlled();
			if ((iu != null) && (iu.getUpdatePrivilege() != null)) {
				return iu.getUpdatePrivilege();
			}

			if (dcuds == null)
				return null;
			return (getServerImpl().getAccessPrivilegeManager().getAccessPrivilegeFromDB(dcuds.getUpdatePrivilegeKey()));
		} else
			return null;
	}

	private DCUDSupport getDCUDSupport() throws AlleviaException {
		short objectType = ClassUtility.toObjectType(this);
		// DsImage uses a fixed object type for the CUD-support lookup instead of its own class
		// type.
		if (this instanceof DsImage)
			objectType = IObjectTypes.DS_IMAGE;
		return getServerImpl().getCUDSupportManager().getCUDSupportByType(objectType);
	}

	private IUpdateDeleteAccessControlled getUpdateDeleteAccessControlled() throws AlleviaException {
		if ((this instanceof IUpdateDeleteAccessControlled) == false)
			return null;

		IUpdateDeleteAccessControlled iu = null;
		short objectType = ClassUtility.toObjectType(this);
		// DsImage and NamedFilter look up their instance privileges under a fixed object type.
		if (this instanceof DsImage || this instanceof NamedFilter)
			objectType = IObjectTypes.GENERIC;

		Filter filter = new Filter(getServerImpl());
		filter.setObjectType(objectType);
		filter.addSearchBy(IKeyedFilterAttributes.KEY, (short) 1, this.getKey());
		List filteredlist = getServerImpl().getObjectManager(this.getClass()).getObjectsFromDB(filter);

		if (filteredlist != null && filteredlist.size() > 0) {
			iu = (IUpdateDeleteAccessControlled) filteredlist.get(0);
		}

		return iu;
	}

	public String getUniqueName() {
		return getName();
	}

	/**
	 * Dependent objects lock on the topmost parent, so a whole object tree shares a single
	 * monitor; an object with no parent locks itself.
	 */
	protected Keyed getRootLockObject() {
		if (this instanceof Dependent) {
			Dependent dependent = ((Dependent) this);

			if (dependent.getParent() == null) {
				return this;
			} else {
				return dependent.getParent().getRootLockObject();
			}
		}

		return this;
	}

	public synchronized void setTransientProperty(String name, Object o) {
		if (m_transientProperty == null)
			m_transientProperty = new HashMap<String, Object>();

		// Storing null removes the entry, so a null value can never be read back as stored.
		if (o == null)
			m_transientProperty.remove(name);
		else
			m_transientProperty.put(name, o);
	}

	public synchronized Object getTransientProperty(String name) {
		if (m_transientProperty != null)
			return m_transientProperty.get(name);

		return null;
	}

	public void putDynamicUpdate(boolean isDynamicUpdate) {
		// Objects without a positive key, which are not yet saved, are never registered.
		if (getKey() <= 0)
			return;

		if (isDynamicUpdate && listener == null && this instanceof IStatefulObject) {
			listener = new StateChangeListener(this);
			StateChangeEventListener[] listeners = getServerImpl().getFlexibleStateModelManager()
					.getStateChangeEventListeners();
			if (listeners != null) {
				for (int i = 0; i < listeners.length; i++) {
					// Any listener already registered for the same key and class type is removed
					// first, so one object never has two listeners refreshing it. Only the first
					// such match is removed.
					if (listeners[i] instanceof StateChangeListener) {
						if (((StateChangeListener) listeners[i]).owner.getKey() == listener.owner.getKey()
								&& ((StateChangeListener) listeners[i]).owner.getClassType().equals(
										listener.owner.getClassType())) {
							getServerImpl().getFlexibleStateModelManager().removeStateChangeEventListener(
									(StateChangeListener) listeners[i]);
							break;
						}
					}
				}
			}
			getServerImpl().getFlexibleStateModelManager().addStateChangeEventListener(listener);
		}
		if (!isDynamicUpdate && listener != null) {
			getServerImpl().getFlexibleStateModelManager().removeStateChangeEventListener(listener);
			listener = null;
		}

		isDynamicUpdateSupported = isDynamicUpdate;
	}

	public boolean retrieveDynamicUpdate() {
		return isDynamicUpdateSupported;
	}

	public class StateChangeListener implements StateChangeEventListener {
		Keyed owner;

		StateChangeListener(Keyed param) {
			owner = param;
		}

		public void onStateChange(StateChangeEvent event) {
			if (owner.getKey() <= 0)
				return;

			Keyed k = event.getObject();
			// An incoming state change is copied into the owner only when both key and object type
			// match, after which a refreshed event is fired.
			if (k.getKey() == owner.getKey() && ClassUtility.toObjectType(k) == ClassUtility.toObjectType(owner)) {
				ManagerSupport.setInnerData(owner, k, ClassUtility.toObjectType(owner));
				owner.fireRefreshed();
			}
		}

	}
}
