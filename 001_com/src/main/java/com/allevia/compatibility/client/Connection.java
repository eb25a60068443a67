package com.allevia.compatibility.client;

import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DConnectionDirection;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.IDConnectable;
import com.allevia.plantops.common.utility.ConnectableUtility;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * A <code>Connection</code> represents a "physical" relation between a
 * source Port and one or more destination Ports. The relations are kept as
 * entries in a list of connection directions.
 * <p>
 * Serialized Data Members:<br>
 * <ul>
 * <li> DConnection dConnection </li>
 * </ul>
 */
public class Connection extends Categorical
    implements IBoundObject, INamedUDA, Serializable, IStatefulObject,
    	ILinkObject, ISupportStateProxy, ISublotContainer {

	private DConnection dConnection;
	private transient UDAInstance udaSupport;
    private transient IConnectable owner;

	private transient DirectionListSupport directionListSupport;

	private transient KeyedSupport sublotSupport;	

	/**
	 * Constructs a new Connection for a IConnectable.
	 * @param sourcePort Port
	 * @param destinationPort Port
	 * @param connectable IConnectable
	 * @throws AlleviaException
	 */
	protected Connection(Port sourcePort, Port destinationPort, IConnectable connectable) 
	throws AlleviaException {
		// Must come before setDirections, which validates against the owner and the inner data
		// built here.
		this(new DConnection(), connectable);
		this.setEnabled(true);
		this.markNew();
		// Validation checks against the owner when one is set, here the connectable.
		this.setDirections(sourcePort, destinationPort);		
	}
	/**
	 * Constructs a new Connection for a Server.
	 * @param sourcePort Port
	 * @param destinationPort Port
	 * @param server Server
	 * @throws AlleviaException
	 */
	protected Connection(Port sourcePort, Port destinationPort, Server server) 
	throws AlleviaException {
		// No owner is set on this path, so setDirections validates the ports without an owner.
		this(new DConnection(), server);
		this.setEnabled(true);
		this.markNew();
		this.setDirections(sourcePort, destinationPort);		
	}	
    


	protected Connection(DConnection inner_dconnection, IConnectable connectable) {
        // The server is taken from the owner, so a non-null connectable must also be a Keyed; a
        // null connectable yields a null server.
        this(inner_dconnection, connectable, ( connectable ==null ? null : ((Keyed)connectable).getServer()));
    }
    
    protected Connection(DConnection inner_dconnection, Server server) {
        this(inner_dconnection, null, server);
    }
    
    
    private Connection(DConnection inner_dconnection, IConnectable connectable, Server server) {
        super(inner_dconnection, server);
        this.owner = connectable;
        this.dConnection = inner_dconnection;
        // Runs after owner is set, because initialize stamps the owner key and type onto the data
        // object.
        initialize(dConnection);
    }
    
	/**
	 * @param s ObjectInputStream
	 * @throws ClassNotFoundException
	 * @throws IOException
	 */
	private void readObject(ObjectInputStream s)
		throws ClassNotFoundException, IOException {
		// Must run before initialize, which reads dConnection.
		s.defaultReadObject();
		// The supports are transient and come back null after default reading, so they must be
		// rebuilt from the restored dConnection before any getter runs.
		initialize(this.dConnection);
	}

	/**
	 * @param s ObjectOutputStream
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream s) throws IOException {
		// Pushes the UDA and direction supports back into dConnection first, so the default write
		// captures current edits rather than the values from the last load.
		this.getInnerData();
		s.defaultWriteObject();
	}
    
    
    /**
     * Returns the type of the object.
     * @return type of object
     */
    public String getClassType() {
        return ("Connection"); 
    }
    


    /**
     * Provides access to the inner Data Object.
     * @return the base Data Object for this object.
     */
    protected Object getInnerData() {
        super.getInnerData();
        dConnection.setUserDefinedAttributes(udaSupport.getInnerData());		
		dConnection.setDirections(
			(DConnectionDirection[])directionListSupport.getInnerData());
        
        return dConnection;
        
    }
    
    /**
     * Determines if this is Empty.
     * @return if this object is empty.
     */
    public boolean isEmpty() {
    	return SublotContainerInventoryFunctions.isEmpty(this.getSublotAccessType(),this);
    }
   	/**
	 * Beware, this is the dumb setter.  This setter assumes that the inner connection is
	 * completely updated before calling this method so that it can setup its supports
	 * correctly.
	 * @param inner_dconnection a new Data Object.
	 */
	protected void setInnerData(DConnection inner_dconnection) {
		super.setInnerData(inner_dconnection);

		//check to see if we have existing data
		if (dConnection != null) {
			udaSupport.cleanup();
			directionListSupport.cleanup();
			udaSupport=null;
			directionListSupport=null;
		}
		dConnection = inner_dconnection;
		// Passing null leaves the supports null, so later calls such as getInnerData or
		// getDirections will fail until new data is set.
		if (dConnection != null) {
			this.initialize(dConnection);
			// Listeners are told only after the supports reflect the new data.
			this.fireRefreshed();
		}
	}    
    
	/**
	 * Initialize the object properly.
	 * @param inner_dconection DConnection
	 */
	private void initialize(DConnection inner_dconection) {

		udaSupport = new UDAInstance(this, inner_dconection.getUserDefinedAttributes());
		
		if(owner != null) {
			// Ownership is recorded as key plus type code, so getOwner can later look the owner up
			// through the matching object manager.
			inner_dconection.setOwnerKey(((Keyed)owner).getKey());
			inner_dconection.setOwnerType(DataTypeMapper.getObjectTypeByClassName(((Keyed)owner).getClassType()));
		}		
		directionListSupport = new DirectionListSupport(
							this,
							inner_dconection.getDirections());

        // The sublot filter uses getKey, so for a new connection it is built with an unsaved key
        // and is rebuilt on every later lookup.
        initSublotSupport();
	}
    
    
    /**
     * Deletes a Connection from the server.
     * @param transaction_time Time of the transaction
     * @param comment String
     * @throws AlleviaException If the Connection cannot be deleted.
     */
    protected void delete_(Time transaction_time, String comment,
    	AccessPrivilege privilege) throws AlleviaException {
    	
        getServerImpl().getConnectionManager().delete(this, transaction_time, comment, privilege);
    }

    /**
     * Refresh the information in this object.
     * @throws AlleviaException If the refresh fails
     */
    protected void refresh_()
    throws AlleviaException {
    	getServerImpl().getConnectionManager().refresh(this);
    }
    
/**
     * Saves a Connection on the server without time, comment or privilege.
     * @return Response Any error information from the save method.
     */
    public Response save() {
    	return this.save(null, null, null);
    }

   /**
    * Saves a Connection on the server.
    * @param time Time of the save transaction
    * @param comment Comment for the save transaction
    * @throws AlleviaException If the save fails
    */
   protected void save_(Time time, String comment, AccessPrivilege privilege)
   	throws AlleviaException {
    	getServerImpl().getConnectionManager().save(this, time, comment, privilege);
    }
    
   /**
    * Compares two connections for equality. This only examines the key.
    * However, if this connection is new, it compares based on object reference.
    * @param obj Check for equality.
    * @return flag indicating whether the connection is equal to the passed connection.
    */
    public boolean equals(Object obj) {
    	boolean flag = false;
    	if(obj instanceof Connection) {

    		// A key of zero or below means the row was never saved, so identity is the only way to
    		// tell two new connections apart; two unsaved connections are never equal even with
    		// matching ports.
    		if (this.dConnection.getKey() <= 0) {
    			flag = (this == (Connection)obj);
    		} else
    		if (this.dConnection.getKey() == 
    			((Connection)obj).getKey()) {
				flag = true;
			} 
    	}
    	return flag;
    }

    /**
     * Gets a list of objects that a Connection links to, here the links of
     * its current states.
     *
     * @param object_vector A place to put the linked objects.
     */
    public void getLinkedObject( List object_vector )
    {
    	this.appendLinks(object_vector, this.getCurrentStates());
    }
    
	/**
	 * Gets a reference to the UDA manager.
	 * @return UDAInstance the UDA Manager object.
	 */
	protected UDAInstance getUDA() {
		return udaSupport;
	}
    /**
	 * Returns the value of the User Define Attribute.
	 * @param name the name of the user defined attribute.
	 * @return the value of the user defined attribute
	 */
	public Object getUDA(String name) throws AlleviaException {
		return udaSupport.getUDA(name);
	}

	/**
	 * Sets the User Define Attribute.
	 * @param val the new value of the user defined attribute.
	 * @param name the name of the user defined attribute.
	 */
	public void setUDA(Object val, String name) throws AlleviaException {
		udaSupport.setUDA(val, name);
	}
	/**
	 * Returns the name of this object.
	 * @return the name of this object
	 */
	public String getName() {
		return super.getName();
	}

	/**
	 * Retrieves the owner of the Connection or null
	 * @return owner IConnectable, or null.
	 */
	public IConnectable getOwner()
	{
        try {
            // The owner is always reloaded from the stored key and type; if the lookup fails the
            // last cached owner is returned, which may be null.
            owner = (IConnectable)this.getServerImpl().getObjectManager(
                         dConnection.getOwnerType()).getObject(
                            dConnection.getOwnerKey());
        } catch(AlleviaException e) {
            com.allevia.core.eventlog.EventLog.logException(e, this, "getOwner");
        }
        
		return owner;
	}

	/**
	 * Retrieves the list of destination Ports associated with the Connection.
	 * @return destination ports.
	 */
	public Vector<Port> getDestinationPorts()
	{
		Vector destinations = new Vector();
		Iterator iterator = getDirections().iterator();
		ConnectionDirection direction;
		while (iterator.hasNext())
		{
			direction = (ConnectionDirection)iterator.next();
			destinations.add(direction.getDestinationPort());
		}
		return destinations;
	}

	/**
	 * Retrieves the list of source Ports associated with the Connection.
	 * @return source ports.
	 */
	public Vector<Port> getSourcePorts()
	{
		Vector sources = new Vector();
		Iterator iterator = getDirections().iterator();
		ConnectionDirection direction;
		while (iterator.hasNext())
		{
			direction = (ConnectionDirection)iterator.next();
			sources.add(direction.getSourcePort());
		}
		return sources;
	}
	
	/**
	 * Gets the directions from the connection.
	 * @return directions
	 */
	protected Vector<ConnectionDirection> getDirections() {
		return (Vector) directionListSupport.getAllObjects();
	}

	/**
	 * Internal method for setting which ports are connected in this Connection
	 * @param source source Port
	 * @param destination destination Port
	 * @throws AlleviaException A validation error occurred.
	 */
	protected void setDirections(Port source, Port destination)
		throws AlleviaException {

		//validate the direction before creating it.
		IDConnectable baseObject = (owner == null ? null : (IDConnectable)((Keyed)owner).getInnerData());
		// Either port missing is rejected with an unchecked exception, not a AlleviaException.
		if (source != null && destination != null) {
			
			// getInnerData syncs the supports into dConnection, so the validation sees the
			// directions already added.
			Object[] errorInfo =
				ConnectableUtility.validateConnectionAndPorts(
					baseObject, 
					(DConnection)this.getInnerData(),
					(DPort)source.getInnerData(),
					(DPort)destination.getInnerData());
			
			// Only a two-element result counts as a failure: a message key followed by its
			// arguments.
			if (errorInfo != null && errorInfo.length == 2) {
				throw ErrorHandling.createAlleviaException(
									(String)errorInfo[0],
									(String[])errorInfo[1],
									this.getServer() );
            }
            // Create new direction object
            ConnectionDirection direction = new ConnectionDirection(source, destination, this);
            directionListSupport.addObject(direction);

            // if the source and destination ports are both bi directional, then add a
            // reverse connection direction
            if( ( source.isBidirectional() || source.isInternalBidirectional() ) &&
                ( destination.isBidirectional() || destination.isInternalBidirectional() ) )
            {
                ConnectionDirection reverse_connection_direction = new ConnectionDirection(destination, source, this);
                directionListSupport.addObject(reverse_connection_direction);
            }
		} else {
			throw new RuntimeException("Cannot create a Connection direction with null port.");
		}
	}

	/**
	 * Gets the enabled status of the Connection
	 * @return Connection enabled status
	 */
	public boolean isEnabled() {
		return dConnection.isEnabled();
	}

	/**
	 * Sets the Connection enabled status
	 * @param enabled Boolean enabled status
	 */
	public void setEnabled(boolean enabled) {
		// Old and new values are both read back from the data object, so listeners see what it
		// actually holds.
		boolean old_enabled = this.isEnabled();
		dConnection.setEnabled(enabled);
		firePropertyChange("enabled", old_enabled, this.isEnabled());
	}

	/***************************************************************************
	 * Sets the string name used to identify the Connection
	 * @param name Connection name
	 */
	public void setName(String name) {
		String old_name = this.getName();
		dConnection.setName(name);
		firePropertyChange("name", old_name, this.getName());
	}
      

	/**
	 * returns the text of the connection. Text is optional.
	 * @return the text of the Connection
	 */
	public String getText() {
		return dConnection.getText();
	}

	/**
	 * Internally used to set "my" owner as a reference.
	 * The owner is only set if it matches the stored owner key and type.
	 * @param owner equipment or subequipment
	 */
	protected void setOwner(IConnectable owner) {
		if (owner != null) {
			Keyed ownerK = (Keyed)owner;
			short owner_type = DataTypeMapper.getObjectTypeByClassName(ownerK.getClassType());
			// A candidate whose key or type differs from the stored owner is ignored without
			// error, keeping the cached owner consistent with the data object.
			if (ownerK.getKey() == dConnection.getOwnerKey() &&
					owner_type == dConnection.getOwnerType()) {
				this.owner = owner;
			}
		}
	}

	/**
	 * Sets the text of the connection.
	 * @param text String
	 */
	public void setText(String text) {
		String old_text = this.getText();
		dConnection.setText(text);
		firePropertyChange("text", old_text, this.getText());
	}
	/**
	 * Applies a transition to Object in its default state model
	 * @param transit_time transit time
	 * @param transition_name transition name
	 * @param comment comment
	 * @param privilege privilege
	 * @return response
	 */
	public Response applyTransition(Time transit_time,
									String transition_name,
									String new_state,
									String comment,
									AccessPrivilege privilege) {
	  return applyTransition(transit_time, transition_name, new_state, null, comment, privilege);
	}
	  /**
	   * Applies a transition to Object in its default state model
	   * @param transit_time transit time
	   * @param transition_name transition name
	   * @param comment comment
	   * @param privilege privilege
	   * @return response
	   */
	  public Response applyTransition(Time transit_time,
									String transition_name,
									String new_state,
									STAInstance state_instance,
									String comment,
									AccessPrivilege privilege) {
	    return super.applyTransition(transit_time, transition_name, new_state, state_instance, comment, privilege);
	  }

	/**
	 * Change the state of the object in the State Model of the Connection
	 * @param change_time change time
	 * @param state_model_name state model name
	 * @param change_reason change reason
	 * @param privilege privilege
	 * @return response 
	 */
	public Response changeState(Time change_time,
							String state_model_name,
							String new_state,
							String change_reason,
							AccessPrivilege privilege) {
		return changeState(change_time, state_model_name, new_state, null, change_reason, privilege);
	}

	/**
	 * Change the state of the object in the State Model of the Connection
	 * @param change_time change time
	 * @param state_model_name state model name
	 * @param change_reason change reason
	 * @param privilege privilege
	 * @return response 
	 */	
	public Response changeState(Time change_time,
							String state_model_name,
							String new_state,
							STAInstance state_instance,
							String change_reason,
							AccessPrivilege privilege) {
		return super.changeState(change_time, state_model_name, new_state, state_instance, change_reason, privilege);
	}
	/**
	 * Change the State Model of the Connection.
	 * @param change_time change time
	 * @param state_model_name state model name
	 * @param change_reason change reason
	 * @param privilege privilege
	 * @return response 
	 */	
	public Response changeFSM(Time change_time,
							String state_model_name,
							FlexibleStateModel new_STA_model,
							String change_reason,
							AccessPrivilege privilege) {
		return super.changeFSM(change_time, state_model_name, new_STA_model, change_reason, privilege);
	}
	/**
	 * Provides access to the set of Current States of the Connection
	 * @return the set of current states
	 */
	public Vector getCurrentStates() {
		return super.getCurrentStates();
	}
	/**
	 * Provides access to the current State of the Connection for the
	 * specified state model.
	 * @param state_model_name name of the state model
	 * @return object State
	 */
	public ObjectState getCurrentState(String state_model_name) {
		return super.getCurrentState(state_model_name);
	}
	/**
	 * Gets the current state.
	 * @param state_model_name
	 * @return string name of the current state
	 */
	public String getCurrentStateName(String state_model_name) {
		return super.getCurrentStateName(state_model_name);
	}

	/**
	 * Gets a name for the current state which is mapped to the client machine's Locale
	 * This should be used for display purpose only on the client side
	 * @param state_model_name
	 * @return localized string representation of the current state
	 */
	public String getCurrentLocalizedStateName(String state_model_name) {
		return super.getCurrentLocalizedStateName(state_model_name);
	}
	/**
	Registers an Object to listen to transitions for this Object.

	@param listener the listener ITransitionEventListener.
	*/
	public void addTransitionEventListener(ITransitionEventListener listener){
		super.addTransitionEventListener(listener);
	}

	/**
	Removes an Object from listening to transitions for this Object.

	@param listener the listener to remove.
	*/
	public void removeTransitionEventListener(ITransitionEventListener listener){
		super.removeTransitionEventListener(listener);
	}

	/**
	 * Tests to see if any of the ITransitionEventListener objects will allow this
	 * transition.
	 * @param transition name of the transition to test
	 * @param state name of the state to test
	 * @return response potential error
	 */
	public Response testPreTransitionEventListeners(String transition, String state) {
		return super.testPreTransitionEventListeners(transition, state, null);
	}

	/**
	 * Tests to see if any of the ITransitionEventListener objects will allow this
	 * transition.
	 * @param transition name of the transition to test
	 * @param state name of the state to test
	 * @return response potential error
	 */
	public Response testPreTransitionEventListeners(String transition, String state, STAInstance state_instance) {
		return super.testPreTransitionEventListeners(transition, state, state_instance);
	}
	/**
	 * Checks on whether the state model flags has a given semantic.
	 * @param state_model_name name of the state model
	 * @param semantic semantic to check
	 * @return value of the semantic.
	 */
	public boolean isSemanticPropertyDefinedForCurrentState(String state_model_name, SemanticProperty semantic) {
		return super.isSemanticPropertyDefinedForCurrentState(state_model_name, semantic);
	}
	/**
	 * Provides access to a flexible state model of the Connection
	 * @param model_name name of the requested state model
	 * @return the named state model (flexible version only)
	 */
	public FlexibleStateModel getFlexibleStateModel(String model_name) {
		return super.getFlexibleStateModel(model_name);
	}
	/**
	 * Gets the object that manages the state for this object.
	 * @return StateProxy
	 */
	public StateProxy getStateProxy() {
        try {
            return getServerImpl().getStateProxyManager().getOwnerOfStateProxyMember(this.getKey(),
               this.getObjectType());
        } catch (AlleviaException e) {
        	e.printStackTrace();
        	com.allevia.core.eventlog.EventLog.logException(e, this, "getStateProxy");
            return null;
        }

	}
	/**
	 * Returns the object key for this object.
	 * @return the objectkey
	 */
    public long getObjectKey() {
        return this.getKey();
    }

	/**
	 * Returns the object type. This is always the connection type.
	 * @return the object type
	 */
    public short getObjectType() {
        // Fixed type code for connections, used with the key to find the state proxy.
        return IObjectTypes.CONNECTION;
    }
	/**
	 * Connections have no container classes.
	 * @return an empty vector
	 */
	public Vector<ISublotContainerClass> getContainerClasses()
	throws AlleviaException {
		return new Vector();
	}
	
	/**
	 * Returns the Sublot(s) that are currently owned by this Connection.
	 * @return Vector of Sublots, may be empty if none is found.
	 */
	public Vector<Sublot> getContainedSublots() {
		try {
			initSublotSupport();

			// A count of zero skips the fetch and returns an empty vector.
			if ( sublotSupport.getFilter().getCount() > 0 ) {
				//need to reset so it will search again
				sublotSupport.reset();
				return sublotSupport.getAllObjects();
			}

			System.out.println("Sublots have been removed");
		} catch (Exception e) {
			com.allevia.core.eventlog.EventLog.logException(e, this, "getContainedSublots("+
							this.getKey()+")");
		}
		return new Vector();
	}


	private void initSublotSupport() {
		SublotFilter filter = new SublotFilter(this.getServer());
        filter.forContainerKeyEqualTo(this.getKey());
		// Restricts the search to sublots whose container type is equipment.
		filter.forContainerTypeEqualTo( IObjectTypes.EQUIPMENT );
		// The filter is rebuilt each time so it picks up the current key, which changes when a new
		// connection is first saved.
		if (sublotSupport == null) {
			sublotSupport = new KeyedSupport(
													Sublot.class, this, filter
													);
		} else {
			sublotSupport.setFilter(filter);
			sublotSupport.reset();
		}
	}

	/**
	 * Adds a Sublot to a Connection.
	 * @param time the transaction time
	 * @param sublot the Sublot to add.
	 * @param comment transaction comment
	 * @param privilege transaction privilege
	 * @return Response
	 */
	public Response addSublot(Time time, Sublot sublot, String comment,
																							AccessPrivilege privilege) {
		Response response = new Response();
		try {
			this.addSublots_(time, new Sublot[] {sublot}, comment, privilege);

		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}

	private void addSublots_(Time time, com.allevia.compatibility.client.Sublot[] sublots, java.lang.String comment,com.allevia.compatibility.client.AccessPrivilege privilege)
	throws com.allevia.compatibility.client.AlleviaException {

		User user = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getConnectionManager().addSublots(time, user, this, sublots, comment, privilege);		
                
		// The local cache is updated only after the server call succeeds; a thrown exception
		// leaves it untouched.
		sublotSupport.addObjects(sublots);
	}

	/**
	 * Adds a set of Sublots to a Connection.
	 * @param time time
	 * @param sublots list of Sublots
	 * @param comment comment
	 * @param privilege privilege
	 * @return Response
	 */
	public synchronized Response addSublots(Time time, 
			com.allevia.compatibility.client.Sublot[] sublots, 
			java.lang.String comment,
			com.allevia.compatibility.client.AccessPrivilege privilege) {

		Response response = new Response();
		try {
			this.addSublots_(time, sublots, comment, privilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}
	/**
	 * Removes a Sublot from a Connection.
	 * @param time the transaction time
	 * @param sublot the Sublot to remove.
	 * @param comment transaction comment
	 * @param privilege transaction privilege
	 * @return Response
	 */
	public Response removeSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege) {
		Response response =  new Response();
		try {
			this.removeSublots_(time, new Sublot[] {sublot}, comment, privilege);
		} catch (AlleviaException e) {
			response = e.getResponse();
		}

		return response;
	}
	
	private void removeSublots_(Time time, com.allevia.compatibility.client.Sublot[] sublots, java.lang.String comment,com.allevia.compatibility.client.AccessPrivilege privilege)
	throws com.allevia.compatibility.client.AlleviaException {
		User user = getServerImpl().getUserManager().getCurrentUser();
		getServerImpl().getConnectionManager().removeSublots(time, user, this, sublots, comment, privilege);
		sublotSupport.removeObjects(sublots);
        
	}

	/**
	 * Removes all sublots on this Connection.
	 * @param time
	 * @param comment comment
	 * @param privilege Security Privilege
	 * @return Response
	 */
	public Response removeAllSublots(Time time, String comment,
		AccessPrivilege privilege) {
		Response response = new Response();

		try {
			User user = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getConnectionManager().removeAllSublotsFromConnection(time, user, this, comment, privilege);
			// Reset rather than cleared, so the next read asks the server again.
			sublotSupport.reset();
		} catch (AlleviaException e) {
			response = e.getResponse();
		}
		return response;
	}
	
	/**
	 * Find the logically empty Sublots and remove them from Connection. Note: No comment or privilege given
	 * @param ref Vector of Sublots.
	 * @return Response.
	 */
	public Response removeLogicallyEmptySublot(Vector<Sublot> ref) {
		Response response = new Response();
		for (Sublot object : ref) {
			MeasuredValue le_quantity =	object.getLogicallyEmptyQuantity();
			try
            {
                // A sublot counts as empty when its quantity is at or below its logically empty
                // quantity; with no such quantity set it is kept.
                if (le_quantity != null && object.getQuantity().compareTo(le_quantity) <= 0)
                {                    
                    // Only the response of the last removal is returned; earlier failures are
                    // overwritten and exceptions are only logged.
                    response = this.removeSublot(null, object, null, null);        
                }
            } catch(Exception e) {
            	com.allevia.core.eventlog.EventLog.logException(e, this, "removeLogicallyEmptySublot");
            }
		}
		
		// An empty input vector returns a fresh empty response.
		return response;
	}
	
	/**
     * Creates the InventoryBatch for this container.
     * @param time
     * @param lot_number
     * @param part
     * @param quantity_type
     * @param complete
     * @param comment
     * @param privilege
     * @return InventoryBatch or null
     */
	public synchronized InventoryBatch createInventoryBatch(Time time, String lot_number,
		Part part, short quantity_type,
    	boolean complete,
    	String comment, AccessPrivilege privilege) {
		try {
		// Exceptions are logged and turned into null, so callers must check for null.
		return SublotContainerInventoryFunctions.getInstance(this).createInventoryBatch(
			time, lot_number, part, quantity_type, complete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "createInventoryBatch");
		}
		return null;
    }


	/**
	 *  Get Batch: finds the InventoryBatch that was created for this 
	 * container. If not created, return null.
	 * @return InventoryBatch or null
	 */
	public synchronized InventoryBatch getInventoryBatch() {
		try {
		return SublotContainerInventoryFunctions.getInstance(this).getInventoryBatch();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInventoryBatch");
		}
		return null;
	}
	
	
	public MeasuredValue getSublotCapacity() {
		return null;
	}
	
	public void setSublotCapacity(MeasuredValue quantity) {
	}
		
    public short getSublotAccessType() {
    	// Negative value is passed to the inventory helpers in isEmpty.
    	return -1;
    }
	
	public void setSublotAccessType(short type) {
		
	}
	public Response completeReceive(Time time, SublotRelation receive, MeasuredValue quantity, 
			boolean isComplete, String comment, AccessPrivilege privilege) { 
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).completeReceive(time, receive, quantity, isComplete,
					 comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "completeReceive");
			return de.getResponse();
		}

		
	}
	public Response completeShip(Time time, String reference, String supplier, MeasuredValue quantity, MeasuredValue transaction_weight, 
				boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();
		try {
			return SublotContainerInventoryFunctions.getInstance(this).completeShip(time, reference, supplier, quantity, transaction_weight, 
					isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "completeShip");
			error_response = de.getResponse();
		}
				
		return error_response;
	}
	public Response completeShip(Time time, Sublot sublot, MeasuredValue quantity, MeasuredValue weight, 
			boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();
		try {
			return SublotContainerInventoryFunctions.getInstance(this).completeShip(time, sublot, quantity, weight, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "completeShip");
			error_response = de.getResponse();
		}
				
		return error_response;
	}

	
	public Response completeTransfer(Time time, ISublotContainer destination, MeasuredValue quantity, MeasuredValue weight, 
		boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();
		
		try {
			return SublotContainerInventoryFunctions.getInstance(this).completeTransfer(time, destination, quantity, weight, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "completeTransfer");
			error_response = de.getResponse();
		}
		return error_response;
	}
	
	public Response completeTransform(Time time, ISublotContainer destination, MeasuredValue quantity, MeasuredValue weight, MeasuredValue container_yield,
		boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).completeTransform(time, destination, quantity, weight, container_yield,
				isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "completeTransform");
			error_response = de.getResponse();
		}

		return error_response;
	}
	
	public Vector<ISublotContainer> getInProgressIncomingTransfer() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransfer();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressIncomingTransfer");
		}
		return new Vector<ISublotContainer>();
	}
	
	public Vector<ISublotContainer> getInProgressIncomingTransform() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressIncomingTransform();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressIncomingTransform");
		}
		return new Vector<ISublotContainer>();	
	}
	
	
	/**
	 * Returns all in progress source containers whose transactions are currently in progress.
	 * @return vector of source containers for an in progress transfer, may be empty
	 */
	public Vector<ISublotContainer> getInProgressOutgoinTransfer() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransfer();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressOutgoinTransfer");
		}
		return new Vector<ISublotContainer>();
	}
	
	/**
	 * Returns all in progress source containers whose transactions are currently in progress.
	 * @return vector of source containers for an in progress transform, may be empty
	 */	
	public Vector<ISublotContainer> getInProgressOutgoinTransform() {
		try {		
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressOutgoingTransform();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressOutgoinTransform");
		}
		return new Vector<ISublotContainer>();
	}
	
	/**
	 * Returns the in progress sublots relations.
	 * @return vector of sublot relations for an in progress receive, may be empty
	 */	
	public Vector<SublotRelation> getInProgressReceive() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressReceive();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressReceive");
		}
		return new Vector<SublotRelation>();
	}
	
	/**
	 * Returns the in progress sublots
	 * @return vector of sublots for an in progress ship, may be empty
	 */	
	public Vector<Sublot> getInProgressShip() {
		try {
			return SublotContainerInventoryFunctions.getInstance(this).getInProgressShip();
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "getInProgressShip");
		}
		return new Vector<Sublot>();
	}
		

	public Response receive(Time time, Sublot sublot, MeasuredValue start_quantity,
			String comment, boolean isComplete, String supplier, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).receive(time, sublot, start_quantity,
						 comment, isComplete, supplier, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "receive");
			return de.getResponse();
		}
	}
	public Response receive(Time time, Part part, String lot_number, MeasuredValue start_quantity, 
			String supplier, boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).receive(time, part, lot_number, start_quantity,
					supplier, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "receive");
			return de.getResponse();
		}
	}	
	
	public Response ship(Time time, String reference, String supplier, MeasuredValue quantity, MeasuredValue transaction_weight, 
				boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).ship(time, reference, supplier, quantity, transaction_weight, 
					isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "ship");
			return de.getResponse();
		}
	}
	
	
	public Response startReceive(Time time, Sublot sublot, MeasuredValue quantity, 
			boolean isComplete, String comment, AccessPrivilege privilege) {
		
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).startReceive(time, sublot, quantity, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "startReceive");
			return de.getResponse();
		}

		
	}
	public Response startReceive(Time time, Part part, String lot_number, MeasuredValue quantity,  boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).startReceive(time, part, lot_number, quantity, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "startReceive");
			return de.getResponse();
		}
	}
		
	public Response startShip(Time time, String reference, String supplier, MeasuredValue quantity,  
				boolean isComplete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).startShip(time, reference, supplier, quantity, isComplete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "startShip");
			return de.getResponse();
		}

	}
		
	public Response startTransfer(Time time, ISublotContainer destination, MeasuredValue destination_quantity, 
			String reference, String supplier,
		boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege) {
		
		Response error_response = new Response();

		try {
			return 
				SublotContainerInventoryFunctions.getInstance(this).startTransfer(time, destination, destination_quantity, reference, supplier, isComplete, path, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "startTransfer");
			return de.getResponse();
		}
	}

	public Response transfer(Time time, ISublotContainer destination, MeasuredValue destination_quantity,
		MeasuredValue destination_yield, String reference, String supplier, String new_lotnumber,
		boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();

		try {
			return 
				SublotContainerInventoryFunctions.getInstance(this).transfer(time, destination, destination_quantity, destination_yield, reference, supplier, new_lotnumber, isComplete, path, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "transfer");
			return de.getResponse();
		}

	}
	

	/*
	 * Transform methods
	 */
	public Response startTransform(Time time,  ISublotContainer destination, MeasuredValue destination_quantity,
		MeasuredValue yield, String reference, String supplier, Part part, boolean complete,
		NamedPath path, String comment, AccessPrivilege privilege) {
		
		Response error_response = new Response();

		try {
			return SublotContainerInventoryFunctions.getInstance(this).startTransform(time, destination, destination_quantity, yield, reference, supplier, part, complete, path, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "startTransform");
			return de.getResponse();
		}
	}

	public Response transform(Time time, ISublotContainer destination, MeasuredValue destination_quantity,
		MeasuredValue destination_weight, MeasuredValue destination_yield, String reference, String supplier,
		String new_lotnumber, Part new_part, boolean isComplete, NamedPath path, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();
		try {			
			return 
				SublotContainerInventoryFunctions.getInstance(this).transform(time, destination, destination_quantity, destination_weight, destination_yield, reference, supplier, new_lotnumber, new_part, isComplete, path, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "transform");
			error_response = de.getResponse();
		}

		return error_response;
	}		

	public Response removeInventoryBatch(Time time, String lot_reference, String supplier, boolean complete, String comment, AccessPrivilege privilege) {
		Response error_response = new Response();
		try {			
			return 
				SublotContainerInventoryFunctions.getInstance(this).removeInventoryBatch(time, lot_reference, supplier, complete, comment, privilege);
		} catch(AlleviaException de) {
			EventLog.logException(de, this, "removeInventoryBatch");
			error_response = de.getResponse();
		}

		return error_response;
	}
	
	
	 public MeasuredValue getContainerQuantity() {
	    	return SublotContainerInventoryFunctions.getCurrentQuantity(this);
	}

	/**
	 * Maps each stored DConnectionDirection to a ConnectionDirection bound to this connection and
	 * back, keeping the two lists in step.
	 */
	class DirectionListSupport extends DependentListSupport
	{
        DirectionListSupport(AbstractClient owner, DConnectionDirection[] list) {
            super(owner, list);
        }

		protected Class getInnerType()
		{
			return DConnectionDirection.class;
		}

		protected Object toInnerData(Object object)
		{
			return ((ConnectionDirection)object).getInnerData();
		}

		protected Object fromInnerData(Object inner_data)
		{
			// Here owner is the support's owner, the connection passed at construction, not the
			// connectable.
			return new ConnectionDirection(
							(DConnectionDirection)inner_data,
							(Categorical)owner);
		}
	}	 	
}
