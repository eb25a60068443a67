package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DFlexibleStateModel;
import com.allevia.plantops.common.dataobjects.DSTADefinition;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DTransition;
import com.allevia.plantops.common.dataobjects.DTransitionInstance;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Calendar;
import java.util.List;
import java.util.Vector;

/**
 *An object that describes a flexible state model (FSM). A FSM is instantiated on
 *an objects such as a vehicle and then linked to objects
 *such as its wheels and suspension for unified state data management.
 * <p>
 *A FSM is made up of a set of state, a set of possible transitions between two stats, and
 *a set of transition instances, each of which represents a pair of state / next state
 *and. Transitions are associated with transition instances.
 */
public class FlexibleStateModel extends Categorical
       implements IChildren, ILinkObject, INamedUDA, IUpdateDeleteAccessControlled, Serializable {
	/**
	 * Internal data of this class.
	 */
    private DFlexibleStateModel dFlexibleStateModel;
	/**
	 * Serialiable listeners for the sub-entities of this class.
	 */
    private transient SemanticPropertySetListSupport semPropSetListSupport;
    private transient StateDependentListSupport stateListSupport;
    private transient TransitionDependentListSupport transitionListSupport;
    private transient TransitionInstanceDependentListSupport tranInstListSupport;
	/**
	 * The serializable listener for the UDA data of this class.
	 */
    private transient UDAInstance udaSupport;
    private transient State defaultState;
    private transient STADefinition staDefinition;

    public static final int TOTAL_UDA_COLUMN = 0;



    protected FlexibleStateModel(Server server) {
        this(new DFlexibleStateModel(), server);
        markNew();
    }

    protected FlexibleStateModel(DFlexibleStateModel dflex, Server server) {
        super(dflex, server);
        dFlexibleStateModel = dflex;

        initialize();

        markUnchanged();
    }

	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();

		// The transient list supports, UDA support, default state and STA definition are null
		// after default deserialization and must be rebuilt from the inner data before the object
		// is used or cached.
		initialize();

		// add this object to the cache
		ServerImpl.getDefaultServer().getFlexibleStateModelManager().addObjectToCache(this);

	}

	private void writeObject(ObjectOutputStream out) throws IOException {
        /*
		 * NOTE: Must call the getInnerData to sync. up the client and inner
		 * data.
		 */
		getInnerData();
        // getInnerData must run before defaultWriteObject because the transient list supports,
        // default state and STA definition are not serialized; only dFlexibleStateModel carries
        // their data across.
        out.defaultWriteObject();

	}

    private void initialize() {
		/*
		 * Create the serializable listeners from the references.
		 */
        this.udaSupport = new UDAInstance(this,
                                    dFlexibleStateModel.getUserDefinedAttributes());

        long[] psKeys = dFlexibleStateModel.getSemanticPropertySetKeys();
        semPropSetListSupport = new SemanticPropertySetListSupport(this, psKeys);

        // On first call the supports are created; when initialize runs again, the existing list
        // supports are refreshed in place so that the same support objects are kept.
        if (stateListSupport == null)
            stateListSupport = new StateDependentListSupport(this, dFlexibleStateModel.getStates());
        else
            stateListSupport.refresh(dFlexibleStateModel.getStates());

        if (transitionListSupport == null)
            transitionListSupport = new TransitionDependentListSupport(this, dFlexibleStateModel.getTransitions());
        else
            transitionListSupport.refresh(dFlexibleStateModel.getTransitions());

        if (tranInstListSupport == null)
            tranInstListSupport = new TransitionInstanceDependentListSupport(this,
                                                    dFlexibleStateModel.getTransitionInstances());
        else
            tranInstListSupport.refresh(dFlexibleStateModel.getTransitionInstances());

        // The default state is resolved by key against the freshly loaded state list, so it is the
        // same State object that getStates returns. If the inner data has no default state, the
        // previous defaultState value is left as is.
        if (dFlexibleStateModel.getDefaultState() != null)
            defaultState = (State) stateListSupport.getObject(dFlexibleStateModel.getDefaultState().getKey());

        if (dFlexibleStateModel.getSTADefinition() == null) {
            staDefinition = null;
        } else {
            staDefinition = new STADefinition(this, dFlexibleStateModel.getSTADefinition());
        }

        /*
		 * Default the failOnNullTransitionInstance flag when the modification flag is 0
		 */
        if (dFlexibleStateModel.getModificationFlag() == IModificationFlags.NEW)
            dFlexibleStateModel.setFailOnNullTransitionInstance(true);
	}

    /**
     * Pushes all client-side child objects back into dFlexibleStateModel so the inner data
     * reflects current edits. Callers such as writeObject and the privilege accessors depend on
     * this sync.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();

        /*
         * Sync this object with child objects
         */
        dFlexibleStateModel.setUserDefinedAttributes(udaSupport.getInnerData());
        dFlexibleStateModel.setSemanticPropertySetKeys(semPropSetListSupport.getInnerData());
        dFlexibleStateModel.setStates((DState[]) stateListSupport.getInnerData());
        dFlexibleStateModel.setTransitions((DTransition[]) transitionListSupport.getInnerData());
        dFlexibleStateModel.setTransitionInstances((DTransitionInstance[]) tranInstListSupport.getInnerData());

        if (defaultState != null)
            dFlexibleStateModel.setDefaultState((DState) defaultState.getInnerData());
        else
            dFlexibleStateModel.setDefaultState(null);

        // When staDefinition is null the inner STA definition is left untouched, unlike the
        // default state, which is cleared.
        if (staDefinition != null)
            dFlexibleStateModel.setSTADefinition((DSTADefinition) staDefinition.getInnerData());

        return dFlexibleStateModel;
    }

    private void debug_() {
        DState[] innerStates = (DState[]) stateListSupport.getInnerData();
        for(int i=0; i<innerStates.length; i++) {
            DState st = innerStates[i];
            DSemanticPropertyOverride[] override_values = st.getOverrideValues();
            if ( override_values != null) {
                for(int j=0 ; j<override_values.length; j++) {
                    System.out.println(
                            this.getClass().getName()  + ".getInnerData "
                            + override_values[j].getParentKey()
                            + " values "
                            + override_values[j].getOverrideDataValue()

                            + " flag "
                            + override_values[j].getModificationFlag()

                            + " state flag "
                            + st.getModificationFlag()

                            + " fsm flag " + dFlexibleStateModel.getModificationFlag()
                        );
                }
            }
        }
    }

    protected synchronized void setInnerData(DFlexibleStateModel dflex)
	{
        super.setInnerData(dflex);

        // Old UDA and semantic-property-set supports are cleaned up and dropped before initialize
        // builds new ones from the new inner data. The state, transition and instance supports are
        // kept and refreshed instead.
        if (dFlexibleStateModel != null) {
            udaSupport.cleanup();
            udaSupport = null;

            semPropSetListSupport.cleanup();
            semPropSetListSupport = null;

            defaultState = null;

            removeKeyedStatusListener(staDefinition);
            staDefinition = null;
        }

        dFlexibleStateModel = dflex;

        // A null inner object leaves the model without supports and fires no refresh event.
        if (dFlexibleStateModel != null) {
            initialize();
            fireRefreshed();
        }
	}

	public String getClassType() {
        return "FlexibleStateModel";
    }

	/**
	 * Returns this FlexibleStateModel message pack
	 */
	public synchronized DsMessages getMessagePack() {

        DsMessages messageSet = null;
		try {
            // A key of 0 or below means no message pack is assigned; setMessagePackName stores 0
            // for a blank name.
            if( getMessagePackKey() <= 0)
				return null;

            messageSet = (DsMessages) getServerImpl().getMessagesManager().getObject(getMessagePackKey());
		} catch( Exception ex ) {
			EventLog.dispatchException(ex, this, "getMessagePack()");        // $JL-EXC$
		}

		return messageSet;
	}

	/**
	 * Returns the key to this flexible state model's message pack
	 */
	public synchronized long getMessagePackKey() {


		return dFlexibleStateModel.getMessagePackKey();
	}

	public synchronized void setMessagePackKey(long messagePackKey) {
		long oldKey = dFlexibleStateModel.getMessagePackKey();
		dFlexibleStateModel.setMessagePackKey(messagePackKey);
		firePropertyChange( "messagePackKey", oldKey, messagePackKey  );
	}

	public synchronized String getMessagePackName() {
        String messageSetName = null;
		try {
            if(getMessagePackKey() > 0) {
                DsMessages pack = (DsMessages) getServerImpl().getMessagesManager().getObject(getMessagePackKey());
                messageSetName = pack.getName();
            }
		} catch( Exception ex ) {
			EventLog.dispatchException(ex, this, "getMessagePackName()");        // $JL-EXC$
		}
        return (messageSetName);
	}

	public synchronized void setMessagePackName(String messageSetName) {
		try {
            // A null, empty or whitespace-only name clears the message pack by setting key 0. A
            // name that finds no pack ends in the exception handler, so the key is left unchanged.
            if (((messageSetName != null) && (messageSetName.trim().length() > 0))) {
                DsMessages pack = (DsMessages) getServerImpl().getMessagesManager().getObject(messageSetName);

                setMessagePackKey(pack.getKey());

            } else {

                setMessagePackKey(0L);
			}

		} catch( Exception ex ) {
			EventLog.dispatchException(ex, this, "setMessagePackName()");        // $JL-EXC$
		}

	}

	public synchronized void setDefaultState(State state) {
        State oldState = defaultState;
        defaultState = state;
        markChanged();
        firePropertyChange("defaultState", oldState, defaultState);
	}

	/**
	 * @return The default state of this flexible state model, or null if none is set.
	 */
	public synchronized State getDefaultState() {
        return (defaultState);
	}

	/**
	 * @return Boolean given that this state can or can't change the default.
	 */
    public boolean  canChangeDefaultState() {
        // states can not change the default for this flex state model !!
        return(false);
    }

	/**
	 * Deletion, refresh and save are delegated to the server's flexible state model manager.
	 */
	protected synchronized void delete_(Time t, String s, AccessPrivilege ap) throws AlleviaException {
        getServerImpl().getFlexibleStateModelManager().delete(this, t, s, ap);
    }

    protected synchronized void refresh_() throws AlleviaException {
        getServerImpl().getFlexibleStateModelManager().refresh(this);
    }

	protected synchronized void save_(Time t, String s, AccessPrivilege ap) throws AlleviaException {
        getServerImpl().getFlexibleStateModelManager().save(this, t, s, ap);
		fireSaved();
	}

	/**
	 * Intentionally does nothing; deletion goes through delete_ and the manager.
	 */
	protected void deleteFromDB(Keyed delta, Calendar changeTime, String changeReason, AccessPrivilege accessPrivilege)
		throws AlleviaException {
	}

	public synchronized void Delete(Time t, String s, AccessPrivilege ap) throws AlleviaException {
		delete_(t, s, ap);
		fireDeleted();
	}

	public synchronized long getDefaultStateKey() {

        // Returns -1 when no default state is set.
        long defaultStateKey = -1L;

        if (defaultState != null)
            defaultStateKey = defaultState.getKey();

        return defaultStateKey;
	}

	/**
	 * @return A vector of SemanticPropertySet objects associated with
	 * this flexible state model.
	 */
    public synchronized Vector getSemanticPropertySets() {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
        return (Vector) semPropSetListSupport.getAllObjects();
	}

	/**
	 * Adds a SemanticPropertySet to this flexible state model. Note that
	 * this is using the singular version so it is okay to add an object that
	 * is currently known only by name and key. Then this is a convenient method
	 * to use.
	 */
    public synchronized void addSemanticPropertySet(SemanticPropertySet s) throws AlleviaException {
        if (s == null)
            throw ErrorHandling.createAlleviaException(
					this, "0127", new String[] { "SemanticPropertySet"});
        // Only sets that already exist are accepted; a new, unsaved set is rejected with error
        // 0415, and a null set with error 0127.
        if (s.isNew())
            throw ErrorHandling.createAlleviaException(this, "0415",
                    new String[] { s.toString() });

        semPropSetListSupport.addObject(s);
        semPropSetListSupport.setChanged(true);
        // Both the support's flag and the inner flag are set so the changed key list is picked up
        // on save.
        dFlexibleStateModel.setSemanticPropertySetKeysChanged(true);
	}

	/**
	 * Removes a SemanticPropertySet from this flexible state model.
	 * @return The number of remaining semantic property sets
	 */
    public synchronized int removeSemanticPropertySet(SemanticPropertySet s) {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
        semPropSetListSupport.removeObject(s);
        semPropSetListSupport.setChanged(true);
        dFlexibleStateModel.setSemanticPropertySetKeysChanged(true);
        return ( (Vector) semPropSetListSupport.getAllObjects()).size();
	}

	/**
	 * @return A Vector of State objects associated with
	 * this flexible state model.
	 */
    public synchronized Vector getStates() {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
        return (Vector) stateListSupport.getAllObjects();
	}

	/**
	 * @return A Vector of Transition objects associated with
	 * this flexible state model.
	 */
    public synchronized Vector getTransitions() {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
        return (Vector) transitionListSupport.getAllObjects();
	}

	/**
	 * @return A Vector of TransitionInstance objects associated with
	 * this flexible state model.
	 */
    public synchronized Vector getTransitionInstances() {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
        return (Vector) tranInstListSupport.getAllObjects();
	}

	/**
	 * Returns a Vector of State objects that a parameter is
	 * associated with.
	 * @param sp The SemanticProperty parameter for which to find
	 * associated states.
	 * @return A Vector of State objects associated with
	 * this semantic property, or an empty Vector if not used.
	 */
	public synchronized Vector getStates(SemanticProperty sp) {
		Vector states = new Vector();

		if (sp != null) {
			Vector stts = getStates();
			for (int i=0; i<stts.size(); i++) {
				State st = (State) stts.get(i);
				SemanticProperty osp = st.findSemanticPropertyByKey(sp.getKey());
				if (osp != null)
                    states.add(st);
			}
		}

		return states;
	}

    public State getStateByKey(long stateKey) {
        Vector v = getStates();
        State st = null;
        for(int i=0; i<v.size(); i++) {
            State state = (State) v.get(i);
            if (state.getKey() == stateKey) {
                st = state;
                break;
            }
        }
       return (st);
    }

	/**
	 * Returns a State object refered to by a passed in name
	 * @param stateName The name of the State to pull out
	 * @return The State object (null if no such State object was found)
	 */
    public synchronized State getStateByName(String stateName) {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
		Vector s = getStates();
        State state = null;

		for (int i=0; i<s.size(); i++)
		{
            State stt = (State) s.get(i);

            if (stt.getName().equals(stateName))
			{
                state = stt;
				break;
			}
		}

        return state;
	}

	/**
	 * Returns a Transition object refered to by a passed in key
	 * @param key The key of the Transition to pull out
	 * @return The Transition object (null if no such Transition object was found)
	 */
    public synchronized Transition getTransitionByKey(long key) {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
		Vector t = getTransitions();
        Transition tran = null;

		for (int i=0; i<t.size(); i++)
		{
            Transition trans = (Transition) t.get(i);
            if (trans.getKey() == key)
			{
                tran = trans;
				break;
			}
		}

        return tran;
	}

	/**
     * Returns the Transition associated with the two passed in references;
	 * returns null if no Transition can be found.
	 * @param currentState The current state
	 */
    public synchronized Transition getTransition(State currentState, State nextState) {

        Transition transition = null;

        // Either state being null yields null; states from different models (by FSM key) never
        // match.
        if ( currentState == null || nextState == null )
            return(transition);

        //
        // Make sure that both states belongs to the same model
        //
        if ( ((DState) currentState.getInnerData()).getFSMKey() !=
             ((DState) nextState.getInnerData()).getFSMKey() )
            return(transition);

        Vector transInstances = getTransitionInstances();

        // The first matching transition instance wins; the loop stops once transition is non-null.
        for ( int i=0; (transition == null) && (i<transInstances.size()); i++ ) {
            TransitionInstance ti = (TransitionInstance) transInstances.get(i);

            if (currentState.equals(ti.getCurrentState()) &&
                nextState.equals(ti.getNextState())) {

                transition = ti.getCurrentTransition();
            }
        }

        return(transition);
    }

	/**
	 * Returns a Transition object refered to by a passed in name
	 * @param transitionName The name of the Transition to pull out
	 * @return The Transition object (null if no such Transition object was found)
	 */
    public synchronized Transition getTransitionByName(String transitionName) {
        /*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
		Vector t = getTransitions();
        Transition trans = null;

		for (int i=0; i<t.size(); i++)
		{
            Transition tran = (Transition) t.get(i);

            if (tran.getName().equals(transitionName))
			{
                trans = tran;
				break;
			}
		}

        return trans;
	}

    /**
     * Creates and adds a new state to this FlexibleStateModel.
	 */
    public synchronized State addNewState() {
		/*
		 * Create the State (transient) client data object.
		 */
        State s = ManagerSupport.createState(null, this);

		/*
		 * Default the name of the new state.
		 */
		for (int i = 1; i <= getStates().size(); i++)
		{
            String stateName = "State_" + i;
            if (stateListSupport.getObject(stateName) == null)
			{
                s.setName(stateName);
				break;
			}
		}

        if (s.getName() == null)
            s.setName("State_" + (1 + getStates().size()));

		/*
		 * Add the state to this object.
		 */
        stateListSupport.addObject(s);

		/*
		 * Set the default state, if one doesn't already exist.
		 */
        if ( defaultState== null )
            setDefaultState(s);

        return(s);
	}

    /**
     * Returns the state with the given name, creating and adding it if it doesn't exist.
     */
    public synchronized State createState(String stateName) {

        // Unlike addNewState, this never sets the default state.
        State s = getStateByName(stateName);

        if (s == null) {

            s = ManagerSupport.createState(null, this);
            s.setName(stateName);
            stateListSupport.addObject(s);
        }

        return (s);
    }


	/**
	 * Removes a State from this FlexibleStateModel.
	 * @param s The State to remove
	 * @return True if removed, false if not found
	 */
    public synchronized boolean removeState(State s) {

		boolean result = false;

        // A state referenced as current or next state by any transition instance is not removed,
        // and false is returned.
        if (canStateBeRemoved(s)) {

            result = stateListSupport.removeObject(s);

            // Removing the default state clears it without firing a property change or marking the
            // model changed.
            if (result && defaultState != null && s.getKey() == defaultState.getKey())
                defaultState = null;
        }

        return result;
	}

	/**
	 * Removes a State from this FlexibleStateModel.
	 * @param stateName Name of the state
	 * @return The state removed or null is not found
	 */
    public synchronized State removeState(String stateName) {
        State s = getStateByName(stateName);

        // A null or unknown name is passed to canStateBeRemoved. The found state is returned even
        // when it was blocked from removal.
        if (canStateBeRemoved(s)) {

            stateListSupport.removeObject(s);
            if (s != null && defaultState != null && s.getKey() == defaultState.getKey())
                defaultState = null;
        }

        return s;
	}

	/**
	 * Creates and adds a new Transition to this FlexibleStateModel.
	 */
    public synchronized Transition addNewTransition() {
		/*
		 * Create the Transition (transient) client data object.
		 */
        Transition t = ManagerSupport.createTransition(null, this);

		/*
		 * Default the name of the new transition.
		 */
		for (int i = 1; i <= getTransitions().size(); i++)
		{
            String transitionName = "Transition_" + i;
            if (transitionListSupport.getObject(transitionName) == null)
			{
				t.setName(transitionName);
				break;
			}
		}

        if (t.getName() == null)
            t.setName("Transition_" + (1 + getTransitions().size()));

		/*
		 * Add the transition to this object.
		 */
        transitionListSupport.addObject(t);

        return(t);
	}

    /**
     * Returns the transition with the given name, creating and adding it if it doesn't exist.
     */
    public synchronized Transition createTransition(String transitionName) {

        Transition t = getTransitionByName(transitionName);

        if (t == null) {

            t = ManagerSupport.createTransition(null, this);
            t.setName(transitionName);
            transitionListSupport.addObject(t);
        }

        return (t);
    }

	/**
	 * Removes a Transition from this FlexibleStateModel.
	 * @param t The Transition to remove
	 * @return True if removed, false if not found
	 */
    public synchronized boolean removeTransition(Transition t) {

		boolean result = false;

        // A transition used by any transition instance is not removed.
        if (t != null && canTransitionBeRemoved(t))
            result = transitionListSupport.removeObject(t);

        return result;

	}

	/**
	 * Removes a Transition from this FlexibleStateModel.
	 * @param transitionName The name of the transition
	 * @return The transition removed or null if not found
	 */
    public synchronized Transition removeTransition(String transitionName) {

        Transition t = getTransitionByName(transitionName);

        // Returns null both when the name is not found and when removal is blocked by a transition
        // instance.
        if (t != null && canTransitionBeRemoved(t)) {
            transitionListSupport.removeObject(t);
            return t;

        } else
            return null;
	}

	/**
     * Retrieve the TransitionInstance whose current state and transition have the
	 * names of the given state and transition.  Returns null if it doesn't exist.
	 * @param currentState The current state
	 */
    public synchronized TransitionInstance getTransitionInstanceAt(State currentState, Transition transition) {
		/*
		 * The getAllObjects() always return a valid Vector, so there is no need
		 * to use the "is null" or "length" tests.
		 */
		Vector t = getTransitionInstances();
        TransitionInstance ti = null;

		// Matching is by state and transition names, not by object identity or key. The next state
		// is not compared.
		for (int i=0; i<t.size(); i++)
		{
            TransitionInstance inst = (TransitionInstance) t.get(i);
            State temp1 = inst.getCurrentState();
            Transition temp2 = inst.getCurrentTransition();

            if (temp1.getName().equals(currentState.getName()) &&
                temp2.getName().equals(transition.getName()))
			{
                ti = inst;
				break;
			}
		}

        return ti;
	}

	/**
	 * Adds a TransitionInstance to this FlexibleStateModel.
	 * @param name The name of the transition instance
	 * @param s1 The current state
	 * @param s2 The next state
	 * @param t The transition to use
	 * @return The newly created TransitionInstance
	 */
    public synchronized TransitionInstance addTransitionInstance(String name,
                                              State s1,
                                              State s2,
                                              Transition t) {
		/*
		 * Create the Transition (transient) client data object.
		 */
        TransitionInstance ti = ManagerSupport.createTransitionInstance(null, this);
        ti.setName(name);

		/*
		 * Set up the references only (these two State object reference won't
		 * be converted into keys, they'll be converted into references ... which
		 * means that the State and Transition objects being passed in should exist
		 * prior to the creation of the TransitionInstance!
		 */
        ti.setReferencedData(s1, s2, t);

		/*
		 * Add the transition instance to this object.
		 */
        tranInstListSupport.addObject(ti);

        return(ti);

	}

    /**
     * Returns the transition instance for the given state and transition, adding a new one if it doesn't exist.
     */
    public synchronized TransitionInstance createTransitionInstance(State currentState,
                                                                    State nextState,
                                                                    Transition transition) {

        // An existing instance for this current state and transition is returned as is, even if
        // its next state differs from nextState. A new one is named
        // "currentStateName-transitionName".
        TransitionInstance ti = getTransitionInstanceAt(currentState, transition);

        if (ti == null) {

            ti = addTransitionInstance(currentState.getName() + "-" + transition.getName(),
                                       currentState, nextState, transition);
        }

        return (ti);
    }

	/**
	 * Removes a TransitionInstance from this FlexibleStateModel.
	 * @param ti The TransitionInstance to remove.
	 * @return The number of remaining transitionInstances
	 */
    public synchronized int removeTransitionInstance(TransitionInstance ti) {

        tranInstListSupport.removeObject(ti);
        return ( (Vector) tranInstListSupport.getAllObjects()).size();

	}

    /* Checks whether this state is associated with the given semantic property.
     */
    public boolean isPropertyAssociatedToState(State state, SemanticProperty sprop) {
        boolean result = false;
        long prop_key = sprop.getKey();

		long[] tmp_keys =state.getSemanticPropertyKeys();
        if (tmp_keys != null) {
            for (int i = 0; i < tmp_keys.length; i++) {
                if (prop_key == tmp_keys[i])
                    return true;
            }
        }
        return result;
    }

    /**
     * A state is removable only when no transition instance uses it as its current or next state.
     */
    private boolean canStateBeRemoved(State state) {

        boolean result = true;

        Vector vTran = getTransitionInstances();

        for (int i = 0; i < vTran.size(); i++) {

            TransitionInstance transin = (TransitionInstance) vTran.get(i);

            if (transin.getCurrentState().equals(state) ||
                transin.getNextState().equals(state)) {
                result = false;
                break;
            }
        }

        return result;
    }

    private boolean canTransitionBeRemoved(Transition transition) {

        boolean result = true;

        Vector vTran = getTransitionInstances();

        for (int i = 0; i < vTran.size(); i++) {

            TransitionInstance transin = (TransitionInstance) vTran.get(i);

            if (transin.getCurrentTransition().equals(transition)) {
                result = false;
                break;
            }
        }

        return result;
    }

    synchronized protected void markChanged() {
        super.markChanged();
    }

	//
	//
	//	Below this line we implement the interface IChildren
	//
	//
    public synchronized List getChildren() {
        List list = new Vector();
        // Each entry of the returned list is itself a whole collection: states, then transitions,
        // then transition instances, not individual children.
        list.add(stateListSupport.getAllObjects());

        list.add(transitionListSupport.getAllObjects());

        list.add(tranInstListSupport.getAllObjects());
        return list;
    }

	//  Implementation of com.allevia.compatibility.client.INamedUDA
    synchronized UDAInstance getUDA() {
        return udaSupport;
	}

    public synchronized Object getUDA(String name) throws AlleviaException {

        Object result = udaSupport.getUDA(name);
        return result;
    }

    public synchronized void setUDA(Object value, String name) throws
            AlleviaException {

        udaSupport.setUDA(value, name);
    }

    /**
     * Saves with no time, reason or access privilege.
     */
    public Response save() {
        return save(null, null, null);
    }

	/**
	 * Use the Delete() method if you need a datsweep exception and not a Response
	 * @param Time t
	 * @param String s
	 */
    public Response delete(Time t, String s) {
        // Wraps Delete: any AlleviaException is turned into its Response. On success an empty
        // Response is returned.
        Response response = new Response();
        try {
           Delete(t, s, null);
        } catch (AlleviaException de) {
            response = de.getResponse();
        }
        return response;
    }

    /**
	 * @return The SemanticPropertySet with the given name associated with
	 * this flexible state model, or null if none is found.
	 */
    public synchronized SemanticPropertySet findSemanticPropertySetByName(String psName) {

        return semPropSetListSupport.getObjectByName(psName);
	}

    /**
     * Given a semantic property this method returns true if it is in one of
     * the SemanticPropertySets assoicated with this FlexibleStateModel.
     */
    public boolean isSemanticPropertyInSets(SemanticProperty sp) {

        boolean result = false;
        Vector sets = getSemanticPropertySets();

        for (int i = 0; i < sets.size(); i++) {

            if (((SemanticPropertySet) sets.get(i)).getSemanticProperties().
                contains(sp)) {

                return true;
            }
        }

        return result;
    }

    public synchronized boolean isFailOnNullTransitionInstance() {

        return dFlexibleStateModel.isFailOnNullTransitionInstance();
	}

    public synchronized void setFailOnNullTransitionInstance(boolean value) {
        boolean oldValue = dFlexibleStateModel.isFailOnNullTransitionInstance();
        dFlexibleStateModel.setFailOnNullTransitionInstance(value);
        firePropertyChange("failOnNullTransitionInstance", oldValue, value);
	}

	// ILinkObject interface
    public void getLinkedObject(List linkedObjects) {

        appendLinks(linkedObjects, getMessagePack());
		appendLinks(linkedObjects, getSemanticPropertySets());
        appendLinks(linkedObjects, getStates());
        appendLinks(linkedObjects, getTransitions());
        appendLinks(linkedObjects, getTransitionInstances());
    }

    public synchronized boolean equals( Object object )
    {
        boolean res = false;

        if(object instanceof FlexibleStateModel)
        {
            // An unsaved model (key 0 or below) equals only itself; saved models compare by key.
            // The class does not override hashCode.
            if(getKey() <= 0)
                res = (this == ((FlexibleStateModel) object));
            else
                res = (getKey() == ((FlexibleStateModel) object).getKey());
        }

        return res;
    }

    // com.allevia.compatibility.client.IUpdateDeleteAccessControlled interface
    synchronized public void setUpdatePrivilege( AccessPrivilege ap )

    {
        // A null privilege is stored as key -1, not 0; getUpdatePrivilege later looks up whatever
        // key is stored here.
        long oldVal = ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey();
        long v = 0;
        if(ap==null)
            v = -1;
        else
            v = ap.getKey();

        ((IUDAccessControlled) getInnerData()).setUpdatePrivilegeKey( v );

        fireAccessPrivilegeChanged("updatePrivilegeKey", oldVal, v  );
    }


    synchronized public void setDeletePrivilege( AccessPrivilege ap )

    {
        long oldVal = ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey();
        // A null privilege is stored as key -1, mirroring setUpdatePrivilege.
        long v = 0;
        if(ap==null)
            v = -1;
        else
            v = ap.getKey();

        ((IUDAccessControlled) getInnerData()).setDeletePrivilegeKey(v );

        fireAccessPrivilegeChanged("deletePrivilegeKey", oldVal, v );
    }

    synchronized public AccessPrivilege getUpdatePrivilege(){
        AccessPrivilege ap=null;
        try {


            ap = (AccessPrivilege) getServerImpl().
                        getAccessPrivilegeManager().
                        getObject( ((IUDAccessControlled) getInnerData()).getUpdatePrivilegeKey());
        }
        catch(AlleviaException ex) {
            EventLog.logException(ex, this, "getUpdatePrivilege()");  // $JL-EXC$
        }
        return ap;
    }

    synchronized public AccessPrivilege getDeletePrivilege(){
        AccessPrivilege ap=null;
        try {


            ap = (AccessPrivilege) getServerImpl().
                        getAccessPrivilegeManager().
                        getObject( ((IUDAccessControlled) getInnerData()).getDeletePrivilegeKey());
        }
        catch(AlleviaException ex) {
            EventLog.logException(ex, this, "getDeletePrivilege()");  // $JL-EXC$
        }
        return ap;
    }

    synchronized public boolean getLoggingEnabled()
    {
        return dFlexibleStateModel.isLoggingEnabled();
    }

    synchronized public void setLoggingEnabled(boolean loggingEnabled)
    {
        boolean oldVal = dFlexibleStateModel.isLoggingEnabled();
        dFlexibleStateModel.setLoggingEnabled(loggingEnabled);
        firePropertyChange("loggingEnabled", oldVal, loggingEnabled);
    }

    class SemanticPropertySetListSupport extends ReferenceListSupport {
        SemanticPropertySetListSupport(AbstractClient parent, long[] keys) {
            super(SemanticPropertySet.class, parent, keys);
        }

        /**
         * Returns the first set whose name equals the given name, or null.
         */
        SemanticPropertySet getObjectByName(String semPropSetName) {

            SemanticPropertySet result = null;
            /* The getAllObjects() always return a valid Vector, so there is no need
            * to use the "is null" or "length" tests.
            */
            Vector ps = (Vector) getAllObjects();

            for (int i=0; i<ps.size(); i++) {
                SemanticPropertySet p = (SemanticPropertySet) ps.get(i);
                if (p.getName().equals(semPropSetName)) {
                    result = p;
                    break;
                }
            }
            return result;
        }
    }

    /**
     * Maps between client State objects and DState inner data. Each State is built with this model
     * as its owner.
     */
    class StateDependentListSupport extends DependentListSupport {
            StateDependentListSupport(AbstractClient parent, DState[] states) {
                super(parent, states);
            }

        protected Class getInnerType() {
            return DState.class;
        }

            protected Object toInnerData(Object client) {
                return ((State) client).getInnerData();
            }

            protected Object fromInnerData(Object inner) {
                return new State((DState) inner, (Categorical) owner);
            }
    }

    class TransitionDependentListSupport extends DependentListSupport {
        TransitionDependentListSupport(AbstractClient parent, DTransition[] transitions) {
            super(parent, transitions);
        }

        protected Class getInnerType() {
            return DTransition.class;
        }

        protected Object toInnerData(Object client) {
            return ((Transition) client).getInnerData();
        }

        protected Object fromInnerData(Object inner) {
            return new Transition((DTransition) inner, (Categorical) owner);
        }
    }

    class TransitionInstanceDependentListSupport extends DependentListSupport {
        TransitionInstanceDependentListSupport(AbstractClient parent, DTransitionInstance[] trans) {
            super(parent, trans);
        }

        protected Class getInnerType() {
            return DTransitionInstance.class;
        }

        protected Object toInnerData(Object client) {
            return ((TransitionInstance) client).getInnerData();
        }

        protected Object fromInnerData(Object inner) {
            return new TransitionInstance((DTransitionInstance) inner, (Categorical) owner);
        }
    }

    /**
     * Add an STADefinition to the FlexibleStateModel
     */
    public synchronized Response createSTADefinition() {

        Response response = new Response();

        try {
            createSTADefinition_();
            response.setResult(staDefinition);

        } catch (AlleviaException e) {
            response = e.getResponse();
		}

        return response;
	}

    public synchronized STADefinition createSTADefinition_() throws AlleviaException {
        // Only one STA definition is allowed per model; a second creation fails with error 9000.
        if (staDefinition != null) {
            throw ErrorHandling.createAlleviaException(this, "9000", new String[]{getName()});
        }
        staDefinition = new STADefinition(this);
        markChanged();
        firePropertyChange("staDefinition", null, staDefinition);
        return staDefinition;
    }

    /**
     * Getter for the associated STADefinition object
     * @return The Definition object associated with this FSM
     */
    public synchronized STADefinition getSTADefinition() {
        return staDefinition;
    }

    /**
     * Creates an STAInstance through this model's STADefinition.
     * Returns an error response if no STADefinition exists.
     */

    public synchronized Response createSTAInstance() {
        // Without an STA definition an error response 9002 is returned instead of throwing.
        if (staDefinition == null)
            return ErrorHandling.createAlleviaException(this, "9002", new String[]{getName()}).getResponse();

        return staDefinition.createSTAInstance();
    }

    public synchronized STAInstance createSTAInstance_() throws AlleviaException {
        if (staDefinition == null)
            throw ErrorHandling.createAlleviaException(this, "9002", new String[]{getName()});

        return staDefinition.createSTAInstance_();
    }

    /**
     * Creates an STAInstanceFilter through this model's STADefinition.
     * Returns an error response if no STADefinition exists.
     */
    public synchronized Response createSTAInstanceFilter() {
        if (staDefinition == null)
            return ErrorHandling.createAlleviaException(this, "9002", new String[]{getName()}).getResponse();

        return staDefinition.createSTAInstanceFilter();
    }

    public synchronized STAInstanceFilter createSTAInstanceFilter_() throws AlleviaException {
        if (staDefinition == null)
            throw ErrorHandling.createAlleviaException(this, "9002", new String[]{getName()});

        return staDefinition.createSTAInstanceFilter_();
    }

    public synchronized Vector<STAInstance> getSTAInstancesByFilter(STAInstanceFilter filter) {
        // Unlike the other STA methods, there is no check that staDefinition is set here.
        return staDefinition.getSTAInstancesByFilter(filter);
    }
}
