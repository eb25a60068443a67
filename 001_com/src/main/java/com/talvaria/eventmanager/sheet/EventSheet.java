package com.talvaria.eventmanager.sheet;

import EDU.oswego.cs.dl.util.concurrent.Semaphore;

import com.allevia.compatibility.client.EventSheetHolder;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.ui.ScriptArgument;
import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.manager.Saveable;
import com.allevia.plantops.utility.IFormCategorical;
import com.talvaria.eventmanager.xml.EventSheetExporter;
import com.talvaria.eventmanager.xml.EventSheetImporter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

import pnuts.lang.Context;

/**
 * Root of an event sheet tree: its children are the EventContainers, and each one's definitions
 * report back here through processEvent.
 */
public class EventSheet extends EventContainer implements Saveable, Serializable {
    
    public static final String SYSTEM_EVENT_CONTAINER = "EventSheetDefinitions";
    public static final String CALENDAR_EVENT_CONTAINER = "CalendarEvents";
    public static final String LIVE_DATA_EVENT_CONTAINER = "LiveDataEvents";
    public static final String MESSAGE_GROUP_EVENT_CONTAINER = "MessageGroupEvents";
    public static final String SERIAL_EVENT_CONTAINER = "SerialEvents";
    public static final String SOCKET_EVENT_CONTAINER = "SocketEvents";
    public static final String SOCKET2_EVENT_CONTAINER = "Socket2Events";
    public static final String TIMER_EVENT_CONTAINER = "TimerEvents";
    public static final String WEB_SERVICE_EVENT_CONTAINER = "WebServiceEvents";
    public static final String JMS_MESSAGE_EVENT_CONTAINER = "JMSMessageEvents";
    public static final String ACTIVITY_EVENT_CONTAINER = "ActivityEvents";
    public static final String ACTIVITY_SET_EVENT_CONTAINER = "ActivitySetEvents";
    public static final String USER_WEB_SERVICE_EVENT_CONTAINER = "UserWebServiceEvents";
    public static final String WORK_SCHEDULE_EVENT_CONTAINER = "WorkScheduleEvents";
    private IFormCategorical eventSheetCategorical = null;
    @Deprecated
    private boolean failover = false;
	@Deprecated
    private String initialHosts = null;
	@Deprecated
    private String startPort = null;
    private Context eventSheetContext = null;
    private pnuts.lang.Package eventSheetPackage = null;
    
	/**
	 * Returns null unless the importer yields exactly one sheet; an import exception is printed
	 * and also gives null.
	 */
	public static EventSheet fromByteArray(byte[] byteArray) {
		EventSheet es = null;
		
		try {
			EventSheet[] result = new EventSheetImporter().fromByteArray(byteArray);
			
			if (result != null) {
				if (result.length == 1) {
					es = result[0];
					
					// Runs before the sort so that containers added for sheets saved without them
					// are ordered along with the rest.
					es.addContainersIfNonExist();
					
					// Sorts containers by name, ignoring case; the system container maps to the
					// empty string so it always sorts first.
					Collections.sort(es.children, new Comparator() {
						private String toString(Object o) {
							if (o instanceof EventContainer) {
								String ecName = ((EventContainer) o).getName();
								if (EventSheet.SYSTEM_EVENT_CONTAINER.equals(ecName)) {
									return "";
								}
								else {
									return ecName;
								}
							}
							else {
								return String.valueOf(o);
							}
						}
						
						public int compare(Object o1, Object o2) {
							return String.CASE_INSENSITIVE_ORDER.compare(toString(o1), toString(o2));
						}
					});
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return es;
	}
	
	/**
	 * Same rules as fromByteArray, reading from a stream: null unless exactly one sheet is
	 * imported, with the system container sorted first.
	 */
	public static EventSheet open(InputStream ins) {
		EventSheet es = null;
		
		try {
			EventSheet[] result = new EventSheetImporter().open(ins);
			
			if (result != null) {
				if (result.length == 1) {
					es = result[0];
					
					es.addContainersIfNonExist();
					
					Collections.sort(es.children, new Comparator() {
						private String toString(Object o) {
							if (o instanceof EventContainer) {
								String ecName = ((EventContainer) o).getName();
								if (EventSheet.SYSTEM_EVENT_CONTAINER.equals(ecName)) {
									return "";
								}
								else {
									return ecName;
								}
							}
							else {
								return String.valueOf(o);
							}
						}
						
						public int compare(Object o1, Object o2) {
							return String.CASE_INSENSITIVE_ORDER.compare(toString(o1), toString(o2));
						}
					});
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		return es;
	}
	
    protected EventSheetListener scriptListener = null;
   
    public EventSheet() {}
    
    /**
     * Only this constructor builds the default tree; the no-argument constructor leaves the
     * children for the importer to fill.
     */
    public EventSheet(String aName) {
        setName(aName);
        setChildClassString(EventContainer.class.getName());
        
        EventContainer system = new EventContainer(SystemEventDefinition.class, SYSTEM_EVENT_CONTAINER);
        addChild(system);
        
        // The system container gets one SystemEventDefinition per entry of
        // SystemEventDefinition.systemEvents.
        for (int i = 0; i < SystemEventDefinition.systemEvents.length; i++) {
            system.addChild(new SystemEventDefinition(SystemEventDefinition.systemEvents[i]));
        }
        
        addChild(new EventContainer(ActivityEventContainer.class, ACTIVITY_EVENT_CONTAINER));
        addChild(new EventContainer(ActivitySetEventContainer.class, ACTIVITY_SET_EVENT_CONTAINER));
        addChild(new EventContainer(CalendarEventContainer.class, CALENDAR_EVENT_CONTAINER));
        addChild(new EventContainer(JMSMessageEventContainer.class, JMS_MESSAGE_EVENT_CONTAINER));
        addChild(new EventContainer(LiveDataEventContainer.class, LIVE_DATA_EVENT_CONTAINER));
        addChild(new EventContainer(MessageGroupEventContainer.class, MESSAGE_GROUP_EVENT_CONTAINER));
        addChild(new EventContainer(SerialEventContainer.class, SERIAL_EVENT_CONTAINER));
        addChild(new EventContainer(SocketEventContainer.class, SOCKET_EVENT_CONTAINER));
        addChild(new EventContainer(SocketEventContainer2.class, SOCKET2_EVENT_CONTAINER));
        addChild(new EventContainer(TimerEventContainer.class, TIMER_EVENT_CONTAINER));
        addChild(new EventContainer(UserWebServiceEventContainer.class, USER_WEB_SERVICE_EVENT_CONTAINER));
        addChild(new EventContainer(WebServiceEventContainer.class, WEB_SERVICE_EVENT_CONTAINER));
        addChild(new EventContainer(WorkScheduleEventContainer.class, WORK_SCHEDULE_EVENT_CONTAINER));
    }
           
    /**
     * Add an <code>EventContainerListener</code> to the listener list.
     *
     * @param eventContainerListener The <code>EventContainerListener</code> to be added
     */
    public void addEventContainerListener(EventContainerListener eventContainerListener) {
        if (eventContainerListener != null) {
            addEventListener(EventContainerListener.class, eventContainerListener);
        }
    }
    
    /**
     * Returns an <code>EventDefinition</code> from the specified array, beginning 
     * with the child of this <code>EventSheet</code>
     *
     * @param path - The path to get the <code>EventDefinition</code> from
     * @return The <code>EventDefinition</code> or <code>null</code>
     */
    public EventDefinition getEventDefinition(String[] path) {    
        if (path != null) {
            EventComponent parent = this;
            
            // A step that reaches a non-container stops the descent; the later names are skipped,
            // and the result is null unless it ends on an EventDefinition.
            for (int i = 0; i < path.length; i++) {
                if (parent instanceof EventContainer) {
                    parent = ((EventContainer) parent).getChild(path[i]);
                }
            }
            
            if (parent instanceof EventDefinition) {
                return (EventDefinition) parent;
            }
        }
        
        return null;
    }

    /**
     * Clears the script listener.
     */
    public void clearScriptListener() {
        scriptListener = null;
    }
    
    /**
     * This method returns the <code>category</code> property value.
     * 
     * @return The <code>category</code> property value or <code>null</code>
     */
    public String getCategory() {
        return (eventSheetCategorical != null) ? eventSheetCategorical.getCategory() : null;
    }
    
    /**
     * Returns the <code>Context</code> for this <code>EventSheet</code> or <code>null.</code>
     *
     * @return a <code>Context</code> or <code>null</code>
     */
    public Context getContext() {
        return eventSheetContext;
    }
    
    /**
     * This method returns the <code>description</code> property value.
     * 
     * @return The <code>description</code> property value or <code>null</code>
     */
    public String getDescription() {
        return (eventSheetCategorical != null) ? eventSheetCategorical.getDescription() : null;
    }
    
    /**
     * Returns this <code>EventSheet</code>.  Overrides <code>EventComponent.getEventSheet</code>
     * @return this <code>EventSheet</code>
     */
    public EventSheet getEventSheet() {
		return this;
	}
    
    /**
     * This method returns the <code>Environment</code> property value
     * 
     * @return The <code>Environment</code> property value or <code>null</code>
     */
    public Environment getEnvironment() {
        Object result = null;
        
        if (eventSheetPackage != null) {
			// Reads the script variable "environment"; any value that is not an Environment gives
			// null.
			result = eventSheetPackage.get("environment".intern(), getContext());
        }
        
        return (result instanceof Environment) ? (Environment) result : null;
    }

    /**
     * @return The <code>Package</code> for this <code>EventSheet</code> or <code>null</code>.
     */
    public pnuts.lang.Package getPackage() {
        return eventSheetPackage;
    }
    
    /**
     * This method returns the <code>failover</code> property value.
     * 
     * @return The <code>failover</code> property value
     */
    @Deprecated
    public boolean getFailover() {
		return failover;
	}
       
    /**
     * This method returns the <code>initialHosts</code> property value.
     * 
     * @return The <code>initialHosts</code> property value
     */
    @Deprecated
    public String getInitialHosts() {
		return initialHosts;
	}
    
    /**
     * This method returns the <code>startPort</code> property value.
     *
     * @return The <code>startPort</code> property value
     */
    @Deprecated
    public String getStartPort() {
        return startPort;
    }

    @Deprecated
    public String[] getFailoverHosts() {
    	// For example " a, ,b " gives {"a", "b"}; null, empty or all-blank input gives null, not
    	// an empty array.
    	return split(getInitialHosts(), ",");
    }
    
    private String[] split(String value, String delim) {
    	Vector tokens = new Vector();
    	
    	// The delimiter goes to String.split, so it is read as a regular expression.
    	String[] myTokens = (value != null) ? value.trim().split(delim) : null;
    	
    	if (myTokens != null) {
	    	for (int i = 0; i < myTokens.length; i++) {
	    		if (myTokens[i] != null && myTokens[i].trim().length() > 0) {
	        		tokens.add(myTokens[i].trim());
	    		}
	    	}
    	}
    	
    	return tokens.isEmpty() ? null : Utility.toArray(String.class, tokens);
    }
        
    /**
     * This method returns the <code>Server</code> property value
     * 
     * @return The <code>Server</code> property value
     */
    public ServerImpl getServer() {
        return ServerImpl.getDefaultServer();
    }
           
    /**
     * Called by <code>EventDefinitions</code> for this <code>EventSheet</code> to 
     * process event messages.
     *
     * @param eventDefinition - The <code>EventDefinition</code> that fired an event
     * @param arguments - The arguments for this event
     */
    protected final void processEvent(EventDefinition eventDefinition, ScriptArgument[] arguments) { 
        // Events are dropped unless a script listener is set and the definition's container is
        // enabled; the system container has no enable switch.
        if (scriptListener != null) {
            // Get the EventContainer to see if it is enabled...
            EventContainer container = eventDefinition.getParent();

            if (!(container instanceof EventDefinitionContainer) || ((EventDefinitionContainer) container).isEnabled()) {
                logMessage(format(eventDefinition, arguments), this, "processEvent");
                                
                // Let the listener know about the event...
                EMEvent emEvent = new EMEvent(eventDefinition, arguments);
                scriptListener.processEvent(emEvent);
            }
        }
    }
    
    /**
     * Builds a log line like "Container.event(arg1, arg2)"; the parentheses are left out when
     * there are no arguments.
     */
    private String format(EventDefinition eventDefinition, ScriptArgument[] arguments) {
        StringBuffer buf = new StringBuffer();
        
        if (eventDefinition.getParent() instanceof EventDefinitionContainer) {
            buf.append(eventDefinition.getParent().getName() + ".");
        }
        else {
            buf.append(getName() + ".");
        }
        
        buf.append(eventDefinition.getName());
        
        if (arguments != null && arguments.length > 0) {
            StringBuffer argumentBuf = new StringBuffer();

            for (int i = 0; i < arguments.length; i++) {
                argumentBuf.append(", " + arguments[i].getName());
            }
                  
            // substring(2) drops the leading ", " added before the first name.
            buf.append("(" + argumentBuf.substring(2) + ")");
        }
        
        return buf.toString();
    }

    /**
     * Removes an <code>EventContainerListener</code> from the listener list.
     *
     * @param eventContainerListener The <code>EventContainerListener</code> to be removed
     */
    public void removeEventContainerListener(EventContainerListener eventContainerListener) {
        if (eventContainerListener != null) {
            removeEventListener(EventContainerListener.class, eventContainerListener);
        }
    }
    
    /**
     * This method sets the <code>category</code> property value of this 
     * form.  If an event listener has been set up to listen to changes to the 
     * category field, and if the category is successfully changed,
     * the form will throw a PropertyChangeEvent with the old and new category values.
     * 
     * @param aCategory - the new category
     */
    public void setCategory(String aCategory) {
        // Without a categorical the change is ignored and no PropertyChangeEvent fires.
        if (eventSheetCategorical != null) {
            String oldCategory = getCategory();
            eventSheetCategorical.setCategory(aCategory);
            changes.firePropertyChange("category", oldCategory, aCategory);
        }
    }
    
    /**
     * This method sets the <code>description</code> property value of this 
     * form.  If an event listener has been set up to listen to changes to the 
     * description field, and if the description is successfully changed,
     * the form will throw a PropertyChangeEvent with the old and new description values.
     * 
     * @param aDescription - the new description
     */
    public void setDescription(String aDescription) {
        if (eventSheetCategorical != null) {
            String oldDescription = getDescription();
            eventSheetCategorical.setDescription(aDescription);
            changes.firePropertyChange("description", oldDescription, aDescription);
        }
    }
            
    /**
     * @param aCategorical - A <code>IFormCategorical</code> for this form.
     */
    public void setEventSheetCategorical(IFormCategorical aCategorical) {
        eventSheetCategorical = aCategorical;
    }
            
    /**
     * This method sets the name property value of this form.  Nothing changes if the
     * new name equals the current one, ignoring case.
     * 
     * @param newName - the new name of the form
     * @exception java.lang.IllegalArgumentException if the name already exists or is illegal
     */
    public void setName(String newName) {
        String oldName = getName();

        // A change in case only, such as "abc" to "ABC", returns here and leaves the name as it
        // is.
        if (oldName != null && oldName.equalsIgnoreCase(newName)) {
            return;
        }

        // The duplicate check runs only for a sheet that already has a non-blank name.
        if (oldName != null && oldName.trim().length() > 0) {
            ServerImpl server = getServer();
            
            for (Object o : server.getSiteCache().getEventSheetCache().values()) {
				if (o instanceof EventSheetHolder) {
					EventSheetHolder holder = (EventSheetHolder) o;

					String name = holder.getName();
				
					if (name.equalsIgnoreCase(newName)) {
						// check if it is the same object
						if (name != newName) {
							throw new IllegalArgumentException("An object named " + newName + " already exists.");
						}
					}
				}
            }
        }
            
        try {
            super.setName(newName);
        }
        catch (IllegalArgumentException e) {
            // The superclass message is replaced with a generic one.
            throw new IllegalArgumentException("Illegal Name");
        }
        
        if (eventSheetCategorical != null) {
            eventSheetCategorical.setName(newName);
        }
    }
    
    /**
     * This method sets the <code>failover</code> property value.
     *
     * @param aFailover The new <code>failover</code> property value.
     */
    @Deprecated
    public void setFailover(boolean aFailover) {
        boolean oldFailover = getFailover();
		failover = aFailover;
        changes.firePropertyChange("failover", oldFailover, aFailover);
    }
    
    /**
     * This method sets the <code>initialHosts</code> property value.
     *
     * @param aInitialHosts The new <code>initialHosts</code> property value.
     */
    @Deprecated
    public void setInitialHosts(String aInitialHosts) {
        String oldInitialHost = getInitialHosts();
		initialHosts = aInitialHosts;
		changes.firePropertyChange("initialHosts", oldInitialHost, aInitialHosts);
    }
    
    /**
     * This method sets the <code>startPort</code> property value.
     *
     * @param aStartPort The new <code>startPort</code> property value.
     */
    @Deprecated
    public void setStartPort(String aStartPort) {
        // Null or blank is accepted; any other value must parse as an int once trimmed, or
        // IllegalArgumentException is thrown.
        if (aStartPort != null && aStartPort.trim().length() > 0) {
            try {
				Integer.parseInt(aStartPort.trim());
			}
            catch (Throwable ignore) {
				throw new IllegalArgumentException("setStartPort(" + aStartPort + ")");
			}
        }
        
		String oldStartPort = getStartPort();
        startPort = aStartPort;
        changes.firePropertyChange("startPort", oldStartPort, aStartPort);
    }
    
    /**
     * Sets the <code>scriptListener</code> for this <code>EventSheet</code>.
     * 
     * @param aScriptListener The <code>EventSheetListener</code> for this <code>EventSheet</code>.
     */
    public void setScriptListener(EventSheetListener aScriptListener) {
        // Setting the same listener again does nothing; clearScriptListener must be called before
        // setting a different one.
        if (scriptListener == null) {
            scriptListener = aScriptListener;
        }
        else if (!scriptListener.equals(aScriptListener)) {
            // listener can't be replaced after it has been set
            throw new RuntimeException("Only one script listener allowed at a time.");
        }
    }               
    
    /**
     * Sets the <code>Context</code> and <code>Package</code> for this <code>EventSheet</code>.
     * 
     * @param eventSheetContext The <code>Context</code> for this <code>EventSheet</code>.
     * @param eventSheetPackage The <code>Package</code> for this <code>EventSheet</code>.
     */
    public void setScriptState(Context eventSheetContext, pnuts.lang.Package eventSheetPackage) {
        this.eventSheetContext = eventSheetContext;
        this.eventSheetPackage = eventSheetPackage;
    }   
    
    /**
     * This method is called to start all children. The system events functions and beforeStart
     * run before, afterStart after them.
     */
    public void start() {
        processSystemEvent(SystemEventDefinition.FUNCTIONS);
        processSystemEvent(SystemEventDefinition.BEFORE_START);
        for (int i = 0; i < children.size(); i++) {
            getChild(i).start_();
        }
        processSystemEvent(SystemEventDefinition.AFTER_START);
    }
    
    /**
     * Hands the system event of that name, if the sheet has it, to processEvent.
     */
    private void processSystemEvent(String name) {
        EventDefinition definition = getEventDefinition(new String[] {SYSTEM_EVENT_CONTAINER, name});
        if (definition != null) {
            processEvent(definition, null);
        }
    }
    
    /**
     * This method is called to stop all children, between the system events beforeStop and
     * afterStop.
     */
    public void stop() {
        processSystemEvent(SystemEventDefinition.BEFORE_STOP);
        // stop monitor first
        if (monitor != null) {
			monitor.interrupt();
		}
        
        // then stop children
        for (int i = 0; i < children.size(); i++) {
            getChild(i).stop_();
        }
        
    	// then shutdown the Timer Pool
    	TimerEventContainer.clearTimer();
    	processSystemEvent(SystemEventDefinition.AFTER_STOP);
    }
        
    /**
     * Returns null if export fails; the exception is only printed.
     */
    public byte[] toByteArray() {
		byte[] b = null;
		
    	try {
			b = new EventSheetExporter(this).toByteArray();
		}
    	catch (Exception e) {
			e.printStackTrace();
		}
    	
		return b;
    }         
    
    /**
	 * adds any new event containers if they are missing from the event sheet.
	 */
	public void addContainersIfNonExist() {
		addContainerIfNonExist(ACTIVITY_SET_EVENT_CONTAINER, ActivitySetEventContainer.class);
		addContainerIfNonExist(ACTIVITY_EVENT_CONTAINER, ActivityEventContainer.class);
		addContainerIfNonExist(USER_WEB_SERVICE_EVENT_CONTAINER, UserWebServiceEventContainer.class);
		addContainerIfNonExist(JMS_MESSAGE_EVENT_CONTAINER, JMSMessageEventContainer.class);
		addContainerIfNonExist(WORK_SCHEDULE_EVENT_CONTAINER, WorkScheduleEventContainer.class);
	}
	
	/**
	 * adds a new container to the event sheet if the container name is missing from the event sheet.
	 * 
	 * @param name the name of the new container.
	 * @param eventContainerClass the class of the new container.
	 */
	private void addContainerIfNonExist(String name, Class eventContainerClass) {
		boolean exists = false;
		
		for (int i = 0; i < children.size(); i++) {
			// Matching is exact and case-sensitive, unlike the case-insensitive sort.
			if (name.equals(((EventComponent) children.get(i)).getName())) {
				exists = true;
				break;
			}
		}
		
		if (!exists) {
			EventContainer ec = new EventContainer(eventContainerClass, name);
			// Added straight to children instead of through addChild, so parent, listener and
			// the added event are set here by hand.
			ec.setParent(this);
			ec.addPropertyChangeListener(this);
			
			// Tell the listeners that a container has been added...
			if (getEventSheet() != null) {
				getEventSheet().fireEventSheetEvent(this, EventContainerEvent.EVENT_DEFINITION_ADDED, ec);
			}
			
			// Add the container to the children...
			children.add(ec);
		}
	}
            
    transient FailoverThread monitor;
    
    /**
     * Blocks the calling thread until the monitor reports status 3 or the monitor thread ends.
     */
    public void waitFailover(FailoverConfig config) {
		try {
			monitor = new FailoverThread(config);
	        monitor.start();
	        monitor.acquire();
		}
		catch (Throwable t) {
            EventLog.logException(t, this, "waitFailover(" + config.getGroupName() + ")");
        }
	}

    public boolean isWaitFailover() {
    	// true while a caller may still be blocked; release() sets semaphore to null.
    	return monitor != null && monitor.semaphore != null;
    }
    
    // blocks the caller until the failover monitor reports the RUNNING status
    class FailoverThread extends Thread implements PropertyChangeListener {
		
    	FailoverMonitor monitor;
    	/**
    	 * Starts with zero permits, so acquire blocks until the first release.
    	 */
    	Semaphore semaphore = new Semaphore(0);
    	
    	FailoverThread(FailoverConfig config) throws Throwable {
			monitor = new FailoverMonitor(config);
	        monitor.addEventListener(this);
		}
    	
    	public void propertyChange(PropertyChangeEvent evt) {
			if ("status".equals(evt.getPropertyName())) {				
				int status = ((Number) evt.getNewValue()).intValue();
				
				switch (status) {
				
				// Status 3 is RUNNING and wakes the waiting caller; statuses 1 and 2 are only
				// logged.
				case FailoverMonitor.STATUS_RUNNING:
					logMessage("status RUNNING", this, "propertyChange");
					release();
					break;
					
				case FailoverMonitor.STATUS_HIBERNATE:
					logMessage("status HIBERNATE", this, "propertyChange");
					break;
					
				case FailoverMonitor.STATUS_STANDBY:
					logMessage("status STANDBY", this, "propertyChange");
					break;
					
				default: break; 
				}
			}
		}
    	
    	public void acquire() throws Exception {
			if (semaphore != null) semaphore.acquire();
		}
    	
    	/**
    	 * Releases at most once, because semaphore is then set to null; later acquire calls return
    	 * at once.
    	 */
    	public void release() {
			if (semaphore != null) {
	        	semaphore.release();
	        	semaphore = null;
	        }
		}
    	
    	public void run() {			
			try {
				monitor.start();
				
				// Keeps the thread alive until interrupted, so that finally closes the monitor.
				while (true) {
					Thread.sleep(1000);
				}
			}
			catch (InterruptedException ignore) {}
			catch (Throwable error) {
				error.printStackTrace();
			}
			finally {
				monitor.close();
				// Releasing on any exit means a failed or interrupted monitor never leaves
				// waitFailover blocked.
				release();
			}
		}
	}
}
