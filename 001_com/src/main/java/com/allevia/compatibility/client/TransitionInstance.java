package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DPropagationDefinition;
import com.allevia.plantops.common.dataobjects.DSemanticPropertyOverride;
import com.allevia.plantops.common.dataobjects.DState;
import com.allevia.plantops.common.dataobjects.DTransition;
import com.allevia.plantops.common.dataobjects.DTransitionInstance;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

/**
 * Client wrapper for one edge of a flexible state model: a current state, the transition taken
 * from it and the next state, plus semantic property references, overrides and propagation
 * definitions.
 */
public class TransitionInstance extends Dependent implements
		SemanticPropertyOverrideOwner, IChildren, ILinkObject, Serializable
{
	private DTransitionInstance dTransitionInstance;

	private State currentState;

	private State nextState;

	private Transition currentTransition;

	/**
	 * The list supports are transient and rebuilt by initialize() after deserialization.
	 */
	private transient SemanticPropertyOverrideListSupport semPropOverrideListSupport;

	private transient SemanticPropertyListSupport semPropRefListSupport;
	
	private transient PropagationDefinitionListSupport propagationDefinitionListSupport;

	/**
	 * This constructor is for creating a new TransitionInstance
	 * @param flexibleStateModel The model to add to.
	 */
	protected TransitionInstance(Categorical flexibleStateModel)
	{
		this(new DTransitionInstance(), flexibleStateModel);
		markNew();
	}

	/**
	 * This constructor is for creating a new TransitionInstance without a
	 * parent model
	 * @param server the server this transitionInstance belongs to
	 */
	protected TransitionInstance(Server server)
	{
		this(new DTransitionInstance(), server);
		markNew();
	}

	protected TransitionInstance(DTransitionInstance inner,
			Categorical flexibleStateModel)
	{
		super(inner, flexibleStateModel);
		dTransitionInstance = inner;
		// initialize() needs the parent model to resolve state and transition keys, so it must run
		// after the superclass constructor.
		initialize();
	}

	protected TransitionInstance(DTransitionInstance inner, Server server)
	{
		super(inner, server);
		dTransitionInstance = inner;
		initialize();
	}

	private void readObject(ObjectInputStream in) throws ClassNotFoundException,
			IOException
	{
		in.defaultReadObject();
		// Rebuilds the transient list supports, which default serialization leaves null.
		initialize();
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		getInnerData();
		out.defaultWriteObject();
	}

	protected void setInnerData(DTransitionInstance inner)
	{
		synchronized (getRootLockObject())
		{
			super.setInnerData(inner);
			if (inner != null)
			{
				// The previous reference list is cleaned up before initialize() replaces it; a
				// null inner record leaves the existing list untouched.
				semPropRefListSupport.cleanup();
				semPropRefListSupport = null;
			}
			dTransitionInstance = inner;
			if (inner != null)
			{
				initialize();
				this.fireRefreshed();
			}
		}
	}

	protected Object getInnerData()
	{
		synchronized (getRootLockObject())
		{
			super.getInnerData();

			// Copies the resolved client references back into the inner record before it is
			// returned; throws NullPointerException if any of the three references is unset.
			dTransitionInstance.setCurrentState((DState) currentState.getInnerData());
			dTransitionInstance.setNextState((DState) nextState.getInnerData());
			dTransitionInstance
					.setCurrentTransition((DTransition) currentTransition.getInnerData());

			dTransitionInstance.setSemanticPropertyKeys(semPropRefListSupport
					.getInnerData());
			dTransitionInstance
					.setOverrideValues((DSemanticPropertyOverride[]) semPropOverrideListSupport
							.getInnerData());
			
			dTransitionInstance
					.setPropagationDefinitions((DPropagationDefinition[]) propagationDefinitionListSupport
							.getInnerData());

			return dTransitionInstance;
		}
	}

	private void initialize()
	{
		// Each reference is looked up by key in the parent model, so it must be a
		// FlexibleStateModel; a null reference in the inner record leaves the field's earlier
		// value in place.
		if (dTransitionInstance.getCurrentState() != null)
		{
			FlexibleStateModel flexModel = (FlexibleStateModel) getParent();
			currentState = flexModel.getStateByKey(dTransitionInstance
					.getCurrentState().getKey());
		}
		if (dTransitionInstance.getNextState() != null)
		{
			FlexibleStateModel flexModel = (FlexibleStateModel) getParent();
			nextState = flexModel.getStateByKey(dTransitionInstance
					.getNextState().getKey());
		}
		if (dTransitionInstance.getCurrentTransition() != null)
		{
			FlexibleStateModel flexModel = (FlexibleStateModel) getParent();
			currentTransition = flexModel.getTransitionByKey(dTransitionInstance
					.getCurrentTransition().getKey());
		}

		if (currentState != null && currentTransition != null)
		{
			// The name is built as "<state>-<transition>", for example "Open-Close".
			setName(currentState.getName() + "-" + currentTransition.getName());
		}

		long[] semPropKeys = dTransitionInstance.getSemanticPropertyKeys();
		// The reference list is always rebuilt, whereas the override and propagation supports are
		// created once and refreshed on later calls.
		semPropRefListSupport = new SemanticPropertyListSupport(this,
				semPropKeys);

		// initialize semanticPropertyOverrideListSupport
		if (semPropOverrideListSupport == null)
		{
			semPropOverrideListSupport = new SemanticPropertyOverrideListSupport(
					getParent(), dTransitionInstance.getOverrideValues());
		}
		else
		{
			semPropOverrideListSupport.refresh(dTransitionInstance
					.getOverrideValues());
		}
		
		if (propagationDefinitionListSupport == null)
		{
			propagationDefinitionListSupport = new PropagationDefinitionListSupport(
					getParent(), dTransitionInstance.getPropagationDefinitions());
		}
		else
		{
			propagationDefinitionListSupport.refresh(dTransitionInstance.getPropagationDefinitions());
		}

	}

	/**
	 * Replaces all three references without calling markChanged, unlike the single setters.
	 */
	public void setReferencedData(State currentState, State nextState,
			Transition currentTransition)
	{
		synchronized (getRootLockObject())
		{
			this.currentState = currentState;
			this.nextState = nextState;
			this.currentTransition = currentTransition;
		}
	}

	/**
	 * returns the client type
	 * 
	 * @return String the name of client class
	 */
	public String getClassType()
	{
		return "TransitionInstance";
	}

	public void getLinkedObject(java.util.List linkedObjects)
	{
		appendLinks(linkedObjects, getSemanticPropertyOverrides());
	}

	/**
	 * returns the start state name and transition name, seperated by a dash.
	 * 
	 * @return String startState-transition
	 */
	public String getName()
	{
		// Computed from the current references rather than the stored name; throws
		// NullPointerException if either reference is unset.
		return currentState.getName() + "-" + currentTransition.getName();
	}

	public Vector getSemanticProperties()
	{
		Vector semanticProperties;
		synchronized (getRootLockObject())
		{
			semanticProperties = (Vector) semPropRefListSupport.getAllObjects();
		}
		return semanticProperties;
	}

	public long[] getSemanticPropertyKeys()
	{
		synchronized (getRootLockObject())
		{
			return semPropRefListSupport.getInnerData();
		}
	}

	public SemanticProperty findSemanticPropertyByKey(long key)
	{
		synchronized (getRootLockObject())
		{
			Vector semProperties = this.getSemanticProperties();
			SemanticProperty foundProperty = null;

			for (int i = 0; i < semProperties.size(); i++)
			{
				SemanticProperty currentProperty = (SemanticProperty) semProperties
						.get(i);

				if (currentProperty.getKey() == key)
				{
					foundProperty = currentProperty;
					break;
				}
			}
			return foundProperty;
		}
	}

	public SemanticProperty getSemanticPropertyByName(String name)
	{
		synchronized (getRootLockObject())
		{
			Vector semProperties = this.getSemanticProperties();
			SemanticProperty foundProperty = null;

			for (int i = 0; i < semProperties.size(); i++)
			{
				SemanticProperty currentProperty = (SemanticProperty) semProperties
						.get(i);

				if (currentProperty.getName().equals(name))
				{
					foundProperty = currentProperty;
					break;
				}
			}
			return foundProperty;
		}
	}

	/**
	 * Add a Semantic Property Reference. A property can not be added to a
	 * scope/category if it is 'retired' from the set of properties.
	 * 
	 * @param property
	 *            the property reference to be added
	 * @return boolean that tells if successful
	 */
	public boolean addSemanticProperty(SemanticProperty property, Object val)
	{
		synchronized (getRootLockObject())
		{
			boolean success = false;

			// If the semantic property is not 'retired', and not already added
			// to the category then we can
			// add it.
			FlexibleStateModel model = (FlexibleStateModel) getParent();
			// A property is accepted only if the model's property sets contain it and it has not
			// already been added; otherwise false is returned and nothing changes.
			if (model.isSemanticPropertyInSets(property))
			{
				if (semPropRefListSupport.getObject(property.getKey()) == null)
				{
					semPropRefListSupport.addObject(property);
					semPropRefListSupport.setChanged(true);
					dTransitionInstance.setSemanticPropertyKeysChanged(true);
					// A null value adds only the reference, with no override.
					if (!(val == null))
					{
						setOverrideValue(property, val);
					}
					success = true;
				}
			}
			return success;
		}
	}

	/**
	 * Removes a Semantic Property Reference.
	 * 
	 * @param property
	 *            the property to remove in the TransitionInstance.
	 * @return A boolean that tells if successful.
	 */
	public boolean removeSemanticProperty(SemanticProperty property)
	{
		synchronized (getRootLockObject())
		{
			// Any override for the property is dropped along with the reference; the method always
			// returns true, even if the property was never present.
			SemanticPropertyOverride ov = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(property.getKey());

			if (ov != null)
			{
				semPropOverrideListSupport.removeObject(ov);
				semPropOverrideListSupport.setChanged(true);
			}

			semPropRefListSupport.removeObject(property);
			semPropRefListSupport.setChanged(true);
			dTransitionInstance.setSemanticPropertyKeysChanged(true);

			super.markChanged();

			return true;
		}
	}

	/**
	 * Updates the name after the start state has been renamed and marks this
	 * object changed.
	 * 
	 * @param oldName
	 *            the new name of the start state.
	 */
	public void startStateNameChanged(String oldName)
	{
		synchronized (getRootLockObject())
		{
			// Despite the parameter name, the value passed in is used as the new start-state part
			// of the name.
			this.setName(oldName + "-" + currentTransition.getName());
			markChanged();
		}
	}

	public void currentTransitionNameChanged(String oldName)
	{
		synchronized (getRootLockObject())
		{
			this.setName(currentState.getName() + "-" + oldName);
			markChanged();
		}
	}

	/**
	 * return transitionInstance name
	 * 
	 * @return String the name of the transitionInstance
	 */
	public String toString()
	{
		return this.getName();
	}

	/**
	 * @return Returns the currentState.
	 */
	public State getCurrentState()
	{
		synchronized (getRootLockObject())
		{
			return currentState;
		}
	}

	/**
	 * @param currentState
	 *            The currentState to set.
	 */
	public void setCurrentState(State currentState)
	{
		synchronized (getRootLockObject())
		{
			this.currentState = currentState;
			markChanged();
		}
	}

	/**
	 * @return Returns the nextState.
	 */
	public State getNextState()
	{
		synchronized (getRootLockObject())
		{
			return nextState;
		}
	}

	/**
	 * @param nextState
	 *            The nextState to set.
	 */
	public void setNextState(State nextState)
	{
		synchronized (getRootLockObject())
		{
			this.nextState = nextState;
			markChanged();
		}
	}

	/**
	 * @return Returns the currentTransition.
	 */
	public Transition getCurrentTransition()
	{
		synchronized (getRootLockObject())
		{
			return currentTransition;
		}
	}

	/**
	 * @param currentTransition
	 *            The currentTransition to set.
	 */
	public void setCurrentTransition(Transition currentTransition)
	{
		synchronized (getRootLockObject())
		{
			// Unlike the other setters, this one does not mark the object changed.
			this.currentTransition = currentTransition;
		}
	}

	public Vector getSemanticPropertyOverrides()
	{
		synchronized (getRootLockObject())
		{
			return (Vector) semPropOverrideListSupport.getAllObjects();
		}
	}

	public void setOverrideValue(SemanticProperty property, Object override)
	{
		synchronized (getRootLockObject())
		{
			SemanticPropertyOverride ov = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(property.getKey());
			if (ov == null)
			{
				// Create and add a new SemanticPropertyOverride
				ov = new SemanticPropertyOverride(getServer());
				// Links the new override to this instance by key, with the numeric type code 140.
				ov.setMetaData(this.getKey(), IObjectTypes.TRANSITION_INSTANCE,
						property.getKey());
				ov.setOverrideDataValue(override);
				semPropOverrideListSupport.addObject(ov);
			}
			else
			{
				// Change the override value of the SemanticPropertyOverride.
				ov.setOverrideDataValue(override);
			}
			super.markChanged();
			ov.markChanged();
			semPropOverrideListSupport.setChanged(true);
		}
	}

	public boolean removeOverrideProperty(SemanticProperty property)
	{
		synchronized (getRootLockObject())
		{
			boolean success = false;
			SemanticPropertyOverride ov = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(property.getKey());
			if (ov != null)
			{
				// The override is marked deleted even if removal from the list fails; the list's
				// changed flag follows the removal result.
				success = semPropOverrideListSupport.removeObject(ov);
				this.markChanged();

				ov.markDeleted();
				semPropOverrideListSupport.setChanged(success);
			}
			return success;
		}
	}

	/**
	 * Return the override value of a SemanticProperty if there is not an
	 * override defined it will just return the value for the SemanticProperty
	 * 
	 * @param property
	 *            the SemanticProperty queried.
	 * @return Value of the SemanticPropoerty or Override value if one exists.
	 */
	public Object getValue(SemanticProperty property)
	{
		synchronized (getRootLockObject())
		{
			if (property == null)
			{
				return null;
			}

			// The override value takes precedence over the property's own value when one exists.
			Object value = property.getValue();
			SemanticPropertyOverride ov = semPropOverrideListSupport
					.getObjectBySemanticPropertyKey(property.getKey());
			if (ov != null)
			{
				value = ov.getOverrideDataValue();
			}
			return value;
		}
	}

	/**
	 * Overriding markChanged so the parent knows that the model has been changed.
	 */
	public void markChanged()
	{
		// Also marks the parent model changed; throws if there is no parent model.
		super.markChanged();
		FlexibleStateModel model = (FlexibleStateModel) getParent();
		model.markChanged();
	}

	public java.util.List getChildren()
	{
		synchronized (getRootLockObject())
		{
			List lst = new Vector();
			// Each list is added as a single element, so the result holds two Vectors rather than
			// the flattened children.
			lst.add(semPropOverrideListSupport.getAllObjects());
			lst.add(propagationDefinitionListSupport.getAllObjects());
			return lst;
		}
	}

	// support for PropgationDefinitions for the TransitionInstance object
	public Vector getPropagationDefinitions()
	{
		synchronized (getRootLockObject())
		{
			return (Vector) propagationDefinitionListSupport.getAllObjects();
		}
	}
	
	public PropagationDefinition createPropagationDefinition(short syncType,
			boolean isUsingPrompt, String notifyTargetFamilyName,
			String notifyMessageFamilyName, String notifyMessagePackName)
	{
		synchronized (getRootLockObject())
		{
			PropagationDefinition prop = new PropagationDefinition(getServer());
			prop.setData(syncType, isUsingPrompt, notifyTargetFamilyName,
			 notifyMessageFamilyName, notifyMessagePackName);
			propagationDefinitionListSupport.addObject(prop);
			super.markChanged();
			propagationDefinitionListSupport.setChanged(true);
			return prop;
		}
		
	}
	
	public PropagationDefinition createPropagationDefinition()
	{
		synchronized (getRootLockObject())
		{
			PropagationDefinition prop = new PropagationDefinition(getServer());
			propagationDefinitionListSupport.addObject(prop);
			super.markChanged();
			propagationDefinitionListSupport.setChanged(true);
			return prop;
		}
	}

	public boolean removePropagationDefinition(PropagationDefinition prop)
	{
		synchronized (getRootLockObject())
		{
			boolean success = propagationDefinitionListSupport.removeObject(prop);
			// Removal does not mark this object or the model changed; only the list's changed flag
			// follows the result.
			propagationDefinitionListSupport.setChanged(success);
			return success;
		}
	}
	
	public void markPropagationDefinitionChanged()
	{
		synchronized (getRootLockObject())
		{
			// markChanged() already calls super.markChanged(), so the base marking runs twice
			// here.
			super.markChanged();
			propagationDefinitionListSupport.setChanged(true);
			markChanged();
		}
	}

}
