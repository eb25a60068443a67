package com.allevia.compatibility.client;

import com.allevia.client.event.AccessControlEvent;
import com.allevia.compatibility.event.ITransitionEventListener;
import com.allevia.compatibility.manager.ObjectManager;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DReportDesign;
import com.allevia.plantops.common.dataobjects.IUDAccessControlled;
import com.allevia.plantops.common.utility.DataTypeMapper;
import com.talvaria.operationalreporting.I18NUtility;
import com.talvaria.operationalreporting.ReportInfo;
import com.talvaria.operationalreporting.ReportLayoutInfo;
import com.talvaria.operationalreporting.ReportToolManager;
import com.talvaria.operationalreporting.ReportVariablesDescription;

import java.awt.Window;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Represents a report design.
 */
public class ReportDesign extends Categorical implements INamedUDA, IBoundObject, ILinkObject, IAccessControl, IUpdateDeleteAccessControlled, IStatefulObject, Serializable
{
  private DReportDesign dReportDesign;
  private transient AccessControlSupport accessCtrlSupport;
  private transient UDAInstance udaSupport;
  private transient ReportDataDefinitionSupport reportDataDefinitionSupport;
  private java.util.Locale locale = null;

  protected ReportDesign(DReportDesign data, Server c)
  {
    super(data, c);
    dReportDesign = data;
    // Runs after super(), and the subclass field is assigned here rather than at its declaration,
    // so the transient helpers exist before any other method of this class runs.
    initialize(dReportDesign);
  }

  protected ReportDesign(Server c)
  {
    this(new DReportDesign(), c);
    // The object is marked new before the reset so the reset layout belongs to an unsaved design.
    // A failed reset is only printed, and construction still completes with the layout built by
    // initialize.
    markNew();
    try
    {
      execReset();
    }
    catch (Exception e)
    {
      System.err.println("Could not reset report design!");
    }
  }


  /**
   * De-serialize object
   *
   * @param in  ObjectInputStream to use
   * @throws IOException  if an I/O error occurs
   */
  private void readObject(ObjectInputStream in) 
      throws ClassNotFoundException, IOException
  {
    in.defaultReadObject();
    // The helpers are transient and come back null after default deserialization, so they must be
    // rebuilt from dReportDesign before the object is used or cached.
    initialize(dReportDesign);

    // The deserialized copy is registered with the default server's manager, not with the server
    // it was saved from.
    ServerImpl.getDefaultServer().getReportDesignManager().addObjectToCache(this);
  }
  
  
  /**
   * Serialize object
   *    
   * @param out  ObjectOutputStream to use  
   * @throws IOException  if an I/O error occurs
   */
  private void writeObject(ObjectOutputStream out) throws IOException
  {
    // Called only for its side effect: it copies the layout, access control, UDA and data
    // definition key from the transient helpers into dReportDesign, which is the only state that
    // gets written.
    getInnerData();
    out.defaultWriteObject();
  }  
  
  /**
   * Apply transition with indicated name with specified comment.
   *
   * @param timestamp  the timestamp for the action
   * @param name       the name of the state model
   * @param trans      the name of the transition to be applied
   * @param c          the comment supplied by user
   * @param capType    if not null overrides the privilege associated with the
   *                   Transition
   * @return  the response
   */
  public Response applyTransition(Time timestamp, String name, String trans, 
      String c, AccessPrivilege capType)
  {
    return applyTransition(timestamp, name, trans, null, c, capType);
  }

  public synchronized Response applyTransition(Time timestamp, String name, 
      String trans, STAInstance originApp, String c, AccessPrivilege capType)
  {
    return super.applyTransition(timestamp, name, trans, originApp, c, capType);
  }

  /**
   * Change to state for model with indicated name with specified comment.
   *
   * @param timestamp  the timestamp for the action
   * @param name       the name of the state model
   * @param state      the name of the state to be moved to
   * @param c          the comment supplied by user
   * @param capType    if not null overrides the privilege associated with the
   *                   Transition
   * @return  the response
   */
  public Response changeState(Time timestamp, String name, String state, 
      String c, AccessPrivilege capType)
  {
    return changeState(timestamp, name, state, null, c, capType);
  }

public synchronized Response changeState(Time timestamp, String name, String state, 
    STAInstance originApp, String c, AccessPrivilege capType)
{
  return super.changeState(timestamp, name, state, originApp, c, capType);
}

/**
 * Notify current and new FlexibleStateModels that state model instance that 
 * they are associated with has changed FlexibleStateModels.
 *
 * @param when   the timestamp for the action
 * @param name   the name of the state model
 * @param s      the new FlexibleStateModel
 * @param comment   the comment supplied by user
 * @param capType   the access privilege to use instead of the one
 * 			        declared for corresponding transition
 * @return  the response
 */
public synchronized Response changeFSM(Time when, String name, 
                                                     FlexibleStateModel s,
                                                     String comment,                                                    
                                                     AccessPrivilege capType)
{
  return super.changeFSM(when, name, s, comment, capType);
}

/**
 * Get all states associated with this object.
 *
 * @return the current states of this object
 */
public synchronized Vector getCurrentStates()
{
  return super.getCurrentStates();
}


/**
 * Get the current state for the specified model.
 *
 * @param name  the name of the state model
 * @return      the current object state
 */
public synchronized ObjectState getCurrentState(String name)
{
  return super.getCurrentState(name);
}


/**
 * Get the current state name for the specified model.
 *
 * @param name  the name of the state model
 * @return      the name of the current state
 */
public synchronized String getCurrentStateName(String name)
{
  return super.getCurrentStateName(name);
}


/**
 * Get the localized value name of current state.
 *
 * @param  name  the name of the state model
 * @return  the localized state name or <code>null</code> if there is not
 * current state name
 */
public synchronized String getCurrentLocalizedStateName(String name)
{
  return super.getCurrentLocalizedStateName(name);
}

/**
 * Add the specified listener.
 *
 * @param listener  the listener to be added
 */
public synchronized void addTransitionEventListener(ITransitionEventListener listener)
{
  super.addTransitionEventListener(listener);
}


/**
 * Remove the specified transition event listener from all listeners.
 *
 * @param listener  the listener to be removed from the list
 */
public synchronized void removeTransitionEventListener(
  ITransitionEventListener listener)
{
  super.removeTransitionEventListener(listener);
}

/**
 * Test <em>pre-transition</em> restrictions given proposed transition.
 *
 * @param name      the name of the state model involved
 * @param trans     the intended transition name
 * @return  the Response
 */
public Response testPreTransitionEventListeners
  (String name, String trans)
{
  return super.testPreTransitionEventListeners(name, trans, null);
}


/**
 * Test <em>pre-transition</em> restrictions given proposed transition.
 *
 * @param name      the name of the state model involved
 * @param trans     the intended transition name
 * @param originApp   the application that initiates the request
 * @return  the Response
 */
public Response testPreTransitionEventListeners
  (String name, String trans, STAInstance originApp)
{
  return super.testPreTransitionEventListeners(name, trans, originApp);
}


  /**
   * Get the behavior associated with a state model for a specified name.
   *
   * @return  the FlexibleStateModel for specified state model
   */
  public synchronized FlexibleStateModel getFlexibleStateModel(String name)
  {
    return super.getFlexibleStateModel(name);
  }


  /**
   * Check if the semantic property is defined at current state or
   * any parent states
   *
   * @param name    the name of the state model involved
   * @param ssp     the semantic property to check
   * @return  true if property is PERMITTED or REQUIRED at current state or
   * any parent states, false otherwise
   */
  public synchronized boolean isSemanticPropertyDefinedForCurrentState
     (String name, SemanticProperty ssp)
  {
    return super.isSemanticPropertyDefinedForCurrentState(name, ssp);
  }

  /**
   * Get this objects class type.
   *
   * @return  the type for this object
   */
  public String getClassType()
  {
    return "ReportDesign";
  }

  /**
   * Get data for persistent creation (generally not used).
   *
   * @return  the data representation for this proxy object
   */
  protected synchronized Object getInnerData()
  {
    super.getInnerData();

    dReportDesign.setLayoutInfo(reportLayout.getSaveable());
    dReportDesign.setAccessControlInfo(accessCtrlSupport.getInnerData());
    dReportDesign.setUserDefinedAttributes(udaSupport.getInnerData());
    dReportDesign.setReportDataDefKey(reportDataDefinitionSupport.getInnerData());

    return dReportDesign;
  }


  /**
   * Set data (as from query).
   *
   * @param data  the data retrieved from database
   */
  protected synchronized void setInnerData(DReportDesign data)
  {
    super.setInnerData(data);

    //
    // Clean-up
    //
    if ( dReportDesign != null )
    {
      udaSupport.cleanup();
      udaSupport = null;
      accessCtrlSupport = null;
      reportDataDefinitionSupport = null;
    }

    dReportDesign = data;

    //
    // Set data
    //
    if ( dReportDesign != null )
    {
      // Initialize responders
      initialize(dReportDesign);

      // Fire notification
      fireRefreshed();
    }
  }


  /**
   * Initialize the responders.
   *
   * @param data  the DReportDesign
   */
  private void initialize(DReportDesign data)
  {
    // Initialize access control support
    accessCtrlSupport = new AccessControlSupport(this, data.getAccessControlInfo());
    // Initialize UDAInstance
    udaSupport = new UDAInstance(this, data.getUserDefinedAttributes());
    // Initialize responders
    reportDataDefinitionSupport = 
        new ReportDataDefinitionSupport(this, dReportDesign
          .getReportDataDefKey());

    // The layout is labelled with toString(), so name and revision must already be present in data
    // when this runs.
    reportLayout = new ReportLayoutInfo(this.toString(), dReportDesign
        .getLayoutInfo());
  }


  /**
   * Delete this object.
   *
   * @param when  the time of logging
   * @param comment     the comment of delete
   * @return the Response for the requested action
   */
  public Response delete(Time when, String comment, AccessPrivilege op)
  {
    Response response = new Response();

    try
    {
      Delete(when, comment, op);
    }
    catch (AlleviaException e)
    {
      response = e.getResponse();
    }

    return response;
  }

  /**
   * Check if this object is insert new.
   *
   * @return true if this represents a new object; false otherwise
   */
  public synchronized boolean insertMode()
  {
    return super.isNew();
  }

  /**
   * Simply false.
   *
   * @return false always
   */
  public boolean isFalse()
  {
    return false;
  }

  /**
   * Delete this object.
   *
   * @param when  the time of logging
   * @param comment     the comment of delete
   * @throws AlleviaException  if unable to Delete for whatever reason
   */
  public synchronized void Delete(Time when, String comment, AccessPrivilege op) throws
    AlleviaException
  {
    delete_(when, comment, op);

    // Notify user
    fireDeleted();
  }


  /**
   * Delete this object.
   *
   * @param when  the time of logging
   * @param comment     the comment of delete
   * @throws AlleviaException  if unable to delete for whatever reason
   */
  protected synchronized void delete_(Time when, String comment, AccessPrivilege op) throws
    AlleviaException
  {
    getServerImpl().getReportDesignManager().delete(this, when, comment, op);
  }

  /**
   * Refresh this object from datastore.
   *
   * @throws AlleviaException  if unable to refresh for whatever reason
   */
  protected synchronized void refresh_() throws AlleviaException
  {
    getServerImpl().getReportDesignManager().refresh(this);
  }


  /**
   * Save object to datastore.
   *
   * @param when  the time of logging
   * @param comment     the comment of save
   * @throws AlleviaException  if unable to Save for whatever reason
   */
  protected synchronized void save_(Time when, String comment, AccessPrivilege op) throws
    AlleviaException
  {
    // A pending design file is imported before the database save, so the saved layout includes the
    // file's contents. It is cleared only after the import succeeds, so a failed import leaves it
    // set for the next save.
    if ( hasMonitoredDesignFile() )
    {
      // Re-import design file if one is known
      try
      {
        execImport(getMonitoredDesignFile());
        setMonitoredFile(null);     // reset it for next import
      }
      catch (Exception e)
      {
        // The import failure becomes a AlleviaException, so the database save is skipped.
        throw new AlleviaException(toResponse(e, false));
      }
    }

    // Save to database
    getServerImpl().getReportDesignManager().save(this, when, comment, op);
  }


  /**
   * Save object.
   *
   * @return the Response to save action
   */
  public Response save() {
	  return save(null, null);
  }


  /**
   * Xref object.  This grabs all object that use this object.
   *
   * @return  the response
   */
  public Response xref()
  {
    Response response = new Response();

    try
    {
      response.setResult(xref_());
    }
    catch (AlleviaException e)
    {
      response = e.getResponse();
    }

    return response;
  }

  /**
   * XRef this object.
   *
   * @return cross-reference
   * @throws AlleviaException  if unable to xref for whatever reason
   */
  protected synchronized XRefResults xref_() throws
    AlleviaException
  {
    return getServerImpl().getReportDesignManager().xref(this);
  }


  /**
   * Get HyperLinks.
   *
   * @param links  the list the linked objects are appended to
   */
  public void getLinkedObject(List links)
  {
    appendLinks(links, getReportDataDefinition());
    appendLinks(links, getCurrentStates());

    // The locale link is added only when a locale resolves. A lookup failure is logged and the
    // other links are kept.
    java.util.Locale locale2 = getLocale();

    if (locale2 != null)
    {
      try
      {
        appendLinks(links, _getLocale(locale2));
      }
      catch (AlleviaException e)
      {
        EventLog.logException(e, this, "getLinkedObject()");
      }
    }
  }


  /**
   * Determine if two objects are the same, i.e. have the same key.
   *
   * @param obj  object to compare with
   * @return true if instances are the same; false otherwise
   */
  public synchronized boolean equals(Object obj)
  {
    boolean areEquals = false;

    if (obj instanceof ReportDesign)
    {
      // Keys of zero or less mean not yet persisted. Such objects equal only themselves, which
      // keeps two unsaved designs from comparing equal. hashCode is not overridden here.
      if ( getKey() <= 0 )
      {
        // unassigned keys only match reference
        areEquals = this == (ReportDesign)obj;
      }
      else
      {
        areEquals = this.getKey() == ((ReportDesign)obj).getKey();
      }
    }

    return areEquals;
  }



  // ////////////////////////////
  //
  // Access support
  ///////////////////////////////

  /**
   * Get UDA instance.
   *
   * @return the UDA instance
   */
  protected synchronized UDAInstance getUDA()
  {
    return udaSupport;
  }


  /**
   * Get UDA for the BoundObject.
   *
   * @param udaName  the name identifying the UDA
   * @return the UDA value or null
   * @exception AlleviaException  if an error occurs
   */
  public synchronized Object getUDA(String udaName)
    throws AlleviaException
  {
    return udaSupport.getUDA(udaName);
  }

  /**
   * Set the specified UDA value.
   *
   * @param obj   the object passed in
   * @param udaName  the name identifying the UDA
   * @exception AlleviaException  if an error occurs
   */
  public synchronized void setUDA(Object obj, String udaName)
    throws AlleviaException
  {
    udaSupport.setUDA(obj, udaName);
  }


  /**
   * Set the access level for this object.
   *
   * @param accessLevel  the new access level flags
   * @param op           the operation access privilege
   * @see com.allevia.plantops.common.dataobjects.AccessControlled
   */
  public synchronized void setAccessLevel(short accessLevel, AccessPrivilege op)
    throws Exception
  {
    getServerImpl().getReportDesignManager().
          changeAccessLevel(this, accessLevel, op);

    accessCtrlSupport.setAccessLevel(accessLevel);
    fireAccessChanged(accessLevel);
  }


  /**
   * Set the access level for this object.
   *
   * @param accessLevel  the new access level flags
   * @see com.allevia.plantops.common.dataobjects.AccessControlled
   */
  public void setAccessLevel(short accessLevel) throws Exception
  {
    setAccessLevel(accessLevel, null);
  }

  /**
   * Get the access level for this instance.
   *
   * @return the access level
   * @see com.allevia.plantops.common.dataobjects.AccessControlled
   */
  public synchronized short getAccessLevel()
  {
    return accessCtrlSupport.getAccessLevel();
  }


  /**
   * Check-in this object.  This will clear the checkedOutByUserKey field and
   * fire the relevant change event.
   *
   * @param recurse if true then recursively check in all linked object
   * @param op      the operation access privilege
   * @throws Exception  if unable to check in for whatever reason
   */
  public synchronized void checkIn(boolean recurse, AccessPrivilege op) throws Exception
  {
    // The manager call runs first. If it throws, the local checked-out key and the event are left
    // unchanged.
    getServerImpl().getReportDesignManager().checkIn(this, recurse, op);
    accessCtrlSupport.setCheckedOutUserKey(0);
    // The integers passed to fireAccessChanged (2 check-in, 4 check-out, 8 undo) identify the kind
    // of change to listeners. Keep them distinct.
    fireAccessChanged(AccessControlEvent.CHECKIN, recurse);
  }


  /**
   * Check-in this object.  This will clear the checkedOutByUserKey field and
   * fire the relevant change event.
   *
   * @param recurse if true then recursively check in all linked object
   * @throws Exception  if unable to check in for whatever reason
   */
  public void checkIn(boolean recurse) throws Exception
  {
    checkIn(recurse, null);
  }


  /**
   * Check-out this object.  This will set the checkedOutByUserKey field and
   * fire the relevant change event.
   *
   * @param recurse if true then recursively check out all linked object
   * @param op      the operation access privilege
   * @throws Exception  if unable to check out for whatever reason
   */
  public synchronized void checkOut(boolean recurse, AccessPrivilege op) throws
    Exception
  {
    getServerImpl().getReportDesignManager().checkOut(this, recurse, op);
    // The checked-out key is recorded as the logged-in user of this server.
    accessCtrlSupport.setCheckedOutUserKey(getServerImpl().getLoggedUser().getKey());

    fireAccessChanged(AccessControlEvent.CHECKOUT, recurse);
  }


  /**
   * Check-out this object.  This will set the checkedOutByUserKey field and
   * fire the relevant change event.
   *
   * @param recurse if true then recursively check out all linked object
   * @throws Exception  if unable to check out for whatever reason
   */
  public void checkOut(boolean recurse) throws Exception
  {
    checkOut(recurse, null);
  }


  /**
   * Undo check-out this object.  This will clear the checkedOutByUserKey
   * field and fire the relevant change event.
   *
   * @param op      the operation access privilege
   * @throws Exception  if unable to undo check out for whatever reason
   */
  public synchronized void undoCheckOut(AccessPrivilege op) throws
    Exception
  {
    getServerImpl().getReportDesignManager().undoCheckOut(this, op);
    accessCtrlSupport.setCheckedOutUserKey(0);
    fireAccessChanged(AccessControlEvent.UNDOCHECKOUT);
  }


  /**
   * Undo check-out this object.  This will clear the checkedOutByUserKey
   * field and fire the relevant change event.
   *
   * @throws Exception  if unable to undo check out for whatever reason
   */
  public void undoCheckOut() throws Exception
  {
    undoCheckOut(null);
  }


  /**
   * Determine whether this object is checked out.
   *
   * @return true if object is checked out; false otherwise
   */
  public synchronized boolean isCheckedOut()
  {
    return accessCtrlSupport.isCheckedOut();
  }


  /**
   * Get the user responsible for checking out this object.
   *
   * @return the corresponding user or null
   */
  public synchronized User getCheckedOutBy()
  {
    return accessCtrlSupport.getCheckedOutUser();
  }


  /**
   * Set the version number for this object.
   *
   * @param version  the version number
   */
  public synchronized void setVersion(int version)
  {
    accessCtrlSupport.setVersion(version);
  }


  /**
   * Get the version number for this instance.
   *
   * @return the version number
   */
  public synchronized int getVersion()
  {
    return accessCtrlSupport.getVersion();
  }


  /**
   * Set the access privilege required for any object update
   * involving the base object.
   *
   * @param updatePriv   AccessPrivilege required for object update
   */
  public synchronized void setUpdatePrivilege(AccessPrivilege updatePriv)
  {
    // getInnerData is called for the cast and again below, and each call rewrites all helper data
    // into dReportDesign.
    long oldValue = ((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey();
    // -1 is stored when no privilege is given, so the getters then look up key -1.
    long newValue = updatePriv == null ? -1 : updatePriv.getKey();

    ((IUDAccessControlled)getInnerData()).setUpdatePrivilegeKey(newValue);

    fireAccessPrivilegeChanged("updatePrivilegeKey", oldValue, newValue);
  }


  /**
   * Set the access privilege required for any object delete
   * involving the base object.
   *
   * @param deletePriv   AccessPrivilege required for object delete
   */
  public synchronized void setDeletePrivilege(AccessPrivilege deletePriv)
  {
    long oldValue = ((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey();
    long newValue = deletePriv == null ? -1 : deletePriv.getKey();

    ((IUDAccessControlled)getInnerData()).setDeletePrivilegeKey(newValue);

    fireAccessPrivilegeChanged("deletePrivilegeKey", oldValue, newValue);
  }


  /**
   * Get the access privilege required for any object update involving
   * the base object.
   *
   * @return the access privilege or null
   */
  public synchronized AccessPrivilege getUpdatePrivilege()
  {
    AccessPrivilege ap = null;
    try
    {
      ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().
          getObject(((IUDAccessControlled)getInnerData()).getUpdatePrivilegeKey());
    }
    catch(AlleviaException e)
    {
      EventLog.logException(e, this, "getUpdatePrivilege()");
    }

    return ap;
  }


  /**
   * Get the access privilege required for any object delete involving
   * the base object.
   *
   * @return the access privilege or null
   */
  public synchronized AccessPrivilege getDeletePrivilege()
  {
    AccessPrivilege ap = null;
    try
    {
      ap = (AccessPrivilege)getServerImpl().getAccessPrivilegeManager().
          getObject(((IUDAccessControlled)getInnerData()).getDeletePrivilegeKey());
    }
    catch(AlleviaException e)
    {
      EventLog.logException(e, this, "getDeletePrivilege()");
    }

    return ap;
  }


  // /////////////////////////////
  //
  // Report design code
  //
  // Default report parameters

  static final String DEFAULT_PAR_DESIGN = "DESIGN";
  static final String DEFAULT_PAR_GUID = "GUID";
  static final String DEFAULT_PAR_USER = "USER";
  static final String DEFAULT_PAR_DATE = "DATE";
  static final String DEFAULT_PAR_DATABASE = "DATABASE";
  static final String DEFAULT_PAR_STATION = "STATION";

  private static final String DEFAULT_PAR_DESIGN_DESC = "Used report design";
  private static final String DEFAULT_PAR_GUID_DESC = "Unique report identifier";
  private static final String DEFAULT_PAR_USER_DESC = "User, who prints report";
  private static final String DEFAULT_PAR_DATE_DESC = "Timestamp of printout";
  private static final String DEFAULT_PAR_DATABASE_DESC = "Info about used database";
  private static final String DEFAULT_PAR_STATION_DESC = "Info about current station";

  private  transient ReportLayoutInfo reportLayout;

  /**
   * Fire report design's custom property changed
   */
  protected synchronized void firePropertyChanged()
  {
    firePropertyChange("property", "old", "new");
  }

  /**
   * Note: Result to be used read only
   *
   * @param setChanged  if true the changed flag of the layout is reset
   * @return ReportLayout
   */
  protected synchronized ReportLayoutInfo getReportLayout(boolean setChanged)
  {
    // Passing true clears the layout's changed flag, so hasChanged() afterwards reports only
    // changes made by the following tool call.
    if ( setChanged )
    {
      reportLayout.setChanged(false);
    }

    return reportLayout;
  }
  
  /**
   * Note: Result to be used read only
   *
   * @return ReportLayout
   */
  protected synchronized ReportLayoutInfo getReportLayout()
  {
    return getReportLayout(false);
  }  

  /**
   * Get short object name  (report design name and revision)
   * 
   * @return object name
   */  
  public String getName()
  {
    return Utility.concat(getReportDesignName(), getReportDesignRevision());
  }

  /**
   * Get object name (report design name and revision)
   * 
   * @return object name
   */  
  public synchronized String toString()
  {
    return Utility.format(getReportDesignName(), getReportDesignRevision());
  }
  
  /**
   * Setup DCInstance.
   *
   * @param dci  The DCInstance to set up
   */
  protected void setupDCInstance(DCInstance dci)
  {
    super.setupDCInstance(dci);

    // Set the object name to use
    dci.setObjectName(toString());
  }

  //
  // getters
  //

  public String getReportDesignName() {
		return dReportDesign.getReportDesignName();
	}

	public String getReportDesignRevision() {
		return dReportDesign.getReportDesignRevision();
	}

	public boolean getShowPreview() {
		return dReportDesign.isShowPreview();
	}

	public boolean getLogPreview() {
	  return dReportDesign.isLogPreview();
	}

	public boolean getLogPrintout() {
		return dReportDesign.isLogPrintout();
	}

	public boolean getLogExport() {
		return dReportDesign.isLogExport();
	}

	public boolean getReprintPossible() {
		return dReportDesign.isReprintPossible();
	}

	public boolean getMarkAsReprint() {
		return dReportDesign.isMarkAsReprint();
	}

	public synchronized int getPageWidth() {
	  return dReportDesign.getPageWidth();
	}

	public int getPageHeight() {
    return dReportDesign.getPageHeight();
	}

	public synchronized String getPageFormat() {  	
	  return dReportDesign.getPageFormat();
	}
	
	public synchronized String getPageOrientation() {
		String portrait = I18NUtility.getUILabel(getServerImpl(),
				"PORTRAIT");
		String landscape = I18NUtility.getUILabel(getServerImpl(),
				"LANDSCAPE");

		// A square page, where height equals width, is reported as landscape.
		return getPageHeight() > getPageWidth() ? portrait : landscape;
	}
	
	public void setName(String name){
	  // Names containing "/" are rejected before the base class stores them. A null name throws a
	  // NullPointerException here.
	  if( name.indexOf( "/" ) >= 0 ){
	  	throw new IllegalArgumentException(
                I18NUtility.getErrMsg(this, "8080",
                    null));  
	  }
	  super.setName(name);
	}  	

	//
	// setters
	//

	public synchronized void setReportDesignName(String name) {
		String oldValue = getReportDesignName();
		
		dReportDesign.setReportDesignName(name);
		
		firePropertyChange("reportDesignName", oldValue, name);
		
		// The layout description is refreshed only when the name changes. Changing the revision
		// alone leaves it out of date.
		getReportLayout().setReportDescription(toString());
	}

	public synchronized void setReportDesignRevision(String revision) {
		String oldValue = getReportDesignRevision();
		
		dReportDesign.setReportDesignRevision(revision);

		firePropertyChange("reportDesignRevision", oldValue, revision);
	}

  /**
   * Note: ReportLayout object should be gotten with parameter true
   * 
   * @param layout  the new report layout
   */
  protected synchronized void setReportLayout(ReportLayoutInfo layout)
  {
    String oldValue = "";
    // The layout's XML is computed here but discarded, so listeners always receive an empty string
    // as the old value and must not rely on it to detect what changed.
    reportLayout.getReportAsXml();
    
    // The new layout replaces the old one before the page properties are copied from it, so width,
    // height and format in the data object always follow the layout last set here.
    reportLayout = layout;
    firePropertyChange("reportLayout", oldValue, reportLayout.getReportAsXml());
    
    // Synchronize properties 	    
    setPageWidth(reportLayout.getPageWidth());    
    setPageHeight(reportLayout.getPageHeight());
    setPageFormat(reportLayout.getPageFormat()); 
  }  
    
	
	public synchronized void setLogPreview(boolean enable) {
		boolean oldValue = getLogPreview();
    
    dReportDesign.setLogPreview(enable);

		firePropertyChange("logPreview", oldValue, getLogPreview());
	}

	public synchronized void setLogPrintout(boolean enable) {
		boolean oldValue = getLogPrintout();
		
    dReportDesign.setLogPrintout(enable);

    firePropertyChange("logPrintout", oldValue, getLogPrintout());
	}

	public synchronized void setLogExport(boolean enable) {
		boolean oldValue = getLogExport();
		
    dReportDesign.setLogExport(enable);
    
		firePropertyChange("logExport", oldValue, getLogExport());
	}

	public synchronized void setReprintPossible(boolean enable) {
		boolean oldValue = getReprintPossible();
		
		dReportDesign.setReprintPossible(enable);
		
		firePropertyChange("reprintPossible", oldValue, getReprintPossible());
	}

	public synchronized void setShowPreview(boolean enable) {
		boolean oldValue = getShowPreview();
		
    dReportDesign.setShowPreview(enable);
    
    firePropertyChange("showPreview", oldValue, getShowPreview());
	}

	public synchronized void setMarkAsReprint(boolean enable) {
		boolean oldValue = getMarkAsReprint();
		
		dReportDesign.setMarkAsReprint(enable);
		
		firePropertyChange("markAsReprint", oldValue, getMarkAsReprint());
	}

	public synchronized void setPageWidth(int width) {
		int oldValue = getPageWidth();
    
		dReportDesign.setPageWidth(width);
		
		firePropertyChange("pageWidth", oldValue, getPageWidth());
	}

	public synchronized void setPageHeight(int height) {
		int oldValue = getPageHeight();
		
    dReportDesign.setPageHeight(height);
    
    firePropertyChange("pageHeight", oldValue, getPageHeight());
	}

	public synchronized void setPageFormat(String format) {
	  String oldValue = getPageFormat();
	  
    dReportDesign.setPageFormat(format);
    
    firePropertyChange("pageFormat", oldValue, getPageFormat());
	}
  
  /**
   * Intentionally empty. Orientation is derived in getPageOrientation from width and height, so
   * there is nothing to store.
   */
  public void setPageOrientation(String orientation) {
    // Orientation follows from page width and height
  }
  

  class ReportDataDefinitionSupport extends ReferenceObjectSupport
  {
    ReportDataDefinitionSupport(AbstractClient owner, long objectKey)
    {
      super(ReportDataDefinition.class,
        owner, objectKey);
    }
  }	
  
	public ReportDataDefinition getReportDataDefinition()
	{
    return (ReportDataDefinition)reportDataDefinitionSupport.getObject();
  }
  
  /**
   * @return the key of the referenced report data definition
   */
  public synchronized long getReportDataDefinitionKey()
  {
    return reportDataDefinitionSupport.getInnerData();
  }


  /**
   * @param definition  the report data definition to reference
   */
  public synchronized void setReportDataDefinition(ReportDataDefinition definition)
  {
    reportDataDefinitionSupport.setObject(definition);
  }


	public synchronized User getCurrentUser()
	{
	  return getServerImpl().getUserManager().getCurrentUser();
	}

  /**
   * @return the database info of the server
   */
  public synchronized DBInfo getDatabase()
  {
    return getServer().getDBInfo();
  }

  /**
   * Get object by object name and object type
   * 
   * @param objectName
   * @param objectType
   * @return the object or null if not found
   */
  protected synchronized Object getObject(String objectName, short objectType)
  {
    Object obj = null;
    try
    {        
      // An empty or missing name yields null rather than a lookup. Any lookup failure is also
      // swallowed as null.
      if (null == objectName || objectName.equals(""))
       {           
         return null;
       }
      
      ObjectManager om = getServerImpl().getObjectManager(objectType);
      
      if( null != om )
      {
        obj = om.getObject(objectName); 
      }        	
    }
	catch(Exception ex)
	{
	  obj = null;	 
	}
    return obj;
  }
  
  
  /**
   * Adds report variable to report variables description
   * 
   * @param rvd
   * @param rddv
   */
  protected void addReportVariable(ReportVariablesDescription rvd, 
      ReportDataDefinitionVariable rddv)
  {
    boolean isGlobal = rddv.getGlobalValue();    
    // Tabs are stripped from variable names before they reach the report engine, so "a\tb" becomes
    // "ab".
    String name = rddv.getName().replaceAll("\t", "");
    String description = rddv.getDescription();
    short type = rddv.getType();
    short objectType = rddv.getObjectType();    
    String defVal = rddv.getDefaultValue();
    
    // Simple types pass their default value as text. Object types resolve the default value as the
    // name of an object of objectType, and null is passed when no such object exists.
    if ( DataTypeMapper.isSimpleType(type, objectType) )
    {
      // Simple type
      rvd.addVariableSimple(isGlobal, name, description, type, defVal);
    }
    else
    {
      //Object type      
      Object obj = getObject(defVal, objectType);
      rvd.addVariableObject(isGlobal, name, description, objectType, obj);        
    } 
  }


  /**
   * Adds default parameters to report variables description
   * 
   * @param rvd
   */
	protected void addDefaultParameters(ReportVariablesDescription rvd)
	{
		// These six globals are added after the custom variables, so a custom variable with the
		// same name precedes them in the description. The short codes are type identifiers passed
		// through unchanged.
		rvd.addVariableSimple(true, DEFAULT_PAR_GUID, DEFAULT_PAR_GUID_DESC, 
		    (short)4,
		    null); 
    // The DATE default is the moment the description is built, not the moment of printing.
    rvd.addVariableSimple(true, DEFAULT_PAR_DATE, DEFAULT_PAR_DATE_DESC, 
        (short)6, new Date());
		rvd.addVariableObject(true, DEFAULT_PAR_DESIGN, DEFAULT_PAR_DESIGN_DESC, 
		    IObjectTypes.REPORT_DESIGN, this);
		rvd.addVariableObject(true, DEFAULT_PAR_USER, DEFAULT_PAR_USER_DESC, 
		    IObjectTypes.USER, getCurrentUser()); 
		rvd.addVariableOfClass(true, DEFAULT_PAR_DATABASE, DEFAULT_PAR_DATABASE_DESC, 
		    DBInfo.class.getName(), getDatabase());		
		rvd.addVariableObject(true, DEFAULT_PAR_STATION, DEFAULT_PAR_STATION_DESC, 
		    IObjectTypes.STATION, null);
	}	  

  /**
   * Adds the messages of the message pack to the report variables description
   * @param messagePack  the message pack, may be null
   * @param rvd  the report variables description
   * @param testLocale  the locale of the messages, or null for the default
   */
  protected void buildResourceBundle(DsMessages messagePack, ReportVariablesDescription rvd,
      java.util.Locale testLocale)
  {
    if (null == messagePack)
    {
      return;
    }

    ListIterator it = messagePack.getMessageIDs().listIterator();    
    while ( it.hasNext() )
    {
        String key = (String)it.next();
        String value = null;    	
      // A null locale reads each message in its default form. Otherwise the locale-specific value
      // is used.
      if( null == testLocale )
      {
    	  value = messagePack.getValue(key);
      }
      else
      {
    	  value = messagePack.getValue(key, testLocale);
      }
      rvd.addMessage(key, value);
    }    
  }
  
  /**
   * Builds report parameters for external engine
   * @param testLocale 
   * 
   * @return report variables description
   */
	protected ReportVariablesDescription buildReportVariablesDesc(
			java.util.Locale testLocale) {
		ReportDataDefinition reportDataDef = getReportDataDefinition();

		// Without a data definition no description is built, and callers pass null on to the
		// report tool.
		if (null == reportDataDef) {
			// Report can not proceed without DDS
			return null;
		}

		ReportVariablesDescription rvd = new ReportVariablesDescription(
				reportDataDef.toString(), getServerImpl());

		// Custom user parameters
        ListIterator it = reportDataDef.getReportDataDefinitionVariables()
				.listIterator();
		while ( it.hasNext() )
		{
		      // Variables are added in the definition's list order.
		      addReportVariable(rvd, (ReportDataDefinitionVariable)it.next());
		}

		// Default parameters 
		addDefaultParameters(rvd);

		// Resource bundle
		buildResourceBundle(reportDataDef.getMessagePack(), rvd, testLocale);
		return rvd;
	}

	/**
	 * Builds report parameters
	 * 
	 * @return report variables description
	 */
	private ReportVariablesDescription buildReportVariablesDesc() {
		return buildReportVariablesDesc(getTestLocale());
	}

	/**
	 * Lists the dangling variables of the report
	 * 
	 * @return error message listing the dangling variables, or empty string
	 */
	public synchronized String existDanglingVariables() {
		Vector danglingVars = getReportLayout().getDanglingVariables();

		if (null != danglingVars && danglingVars.size() != 0) {
			String retMsg = I18NUtility.getErrMsg(getServerImpl(), "8081", null);
			Iterator it = danglingVars.iterator();
			String[] dvValues;
			int counter = 0;
			while (it.hasNext()) {
				// Entries are numbered from 1. Each entry is expected to hold at least three
				// strings, otherwise an ArrayIndexOutOfBoundsException is thrown.
				counter++;
				dvValues = (String[]) it.next();
				String[] args = new String[] { Integer.toString(counter),
						dvValues[0], dvValues[1], dvValues[2] };
				retMsg += "\n"
						+ I18NUtility.getErrMsg(this, "8082", args);
			}
			return retMsg;
		}

		return "";
	}

	/**
	 * Converts exception into response
	 * 
	 * @param e
	 * @param aLogStack
	 * 
	 * @return response
	 */
	private Response toResponse(Exception e, boolean aLogStack) {
		if (aLogStack) {
			e.printStackTrace();
		}

		Exception ex = e;

		// The exception is wrapped as an Error attributed to this design.
		Error error = new Error(this, ex);

		return new Response(error);
	}

	/**
	 * Converts exception into response
	 * 
	 * @param e
	 * 
	 * @return response
	 */
	private Response toResponse(Exception e) {
		return toResponse(e, true);
	}

	/**
	 * Exports report design into file
	 * 
	 * @param filePath
	 * 
	 * @exception Exception
	 */
	protected synchronized void execExport(String filePath) throws Exception {
		ReportLayoutInfo layout = getReportLayout(true);
		ReportVariablesDescription rvd = buildReportVariablesDesc();
		ReportToolManager rtm = getReportToolManager();

		rtm.exportReportDesign(layout, rvd, filePath);

		// The layout is written back only if the export tool modified it, which avoids redundant
		// change events.
		if (layout.hasChanged())
		{
		  setReportLayout(layout);
		}
	}

	/**
	 * Exports report design into file
	 * 
	 * @param filePath
	 * 
	 * @return response
	 */
	public Response doExport(String filePath) {
		try {
			execExport(filePath);
			return new Response();
		}
		catch (Exception ex) {
			return toResponse(ex);
		}
	}

  /**
   * Imports report design from file
   * 
   * @param filePath
   * 
   * @exception Exception
   */	
  protected synchronized void execImport(String filePath) throws Exception {
    ReportLayoutInfo layout = getReportLayout(true);
    ReportVariablesDescription rvd = buildReportVariablesDesc();
    ReportToolManager rtm = getReportToolManager();
    
    rtm.importReportDesign(filePath, layout, rvd);
    
    // setReportLayout also copies the page size and format from the imported layout.
    if ( layout.hasChanged() )
    {
      setReportLayout(layout);
    }
  }

  /**
   * Imports report design from file
   * 
   * @param filePath
   * 
   * @return response
   */
  public Response doImport(String filePath) {  
    try
    {
      execImport(filePath);
      return new Response();
    }
    catch (Exception ex)
    {
      return toResponse(ex);
    }
  }    	
	
  /**
   * Resets report design
   * 
   * @throws Exception
   */	
  protected synchronized void execReset() throws Exception
  {
    ReportLayoutInfo layout = getReportLayout(true);
    ReportVariablesDescription rvd = buildReportVariablesDesc();
    ReportToolManager rtm = getReportToolManager();

    rtm.resetReportDesign(layout, rvd);
    
    if ( layout.hasChanged() )
    {
      setReportLayout(layout);
    }
  }	    
	
	
  /**
   * Resets report design
   * 
   * @return response
   */
  public Response doReset() {   
    try
    {
      execReset();
      return new Response();
    }
    catch (Exception ex)
    {
      return toResponse(ex, false);
    }
  }	
  
  /**
   * Generates the report and previews or prints it.
   * 
   * @param preview true to preview, false to print
   * @param printerName printer name
   * @param checkStation passed on to the print call
   * @param station current station
   * @param testLocale locale to generate the report with
   * @param frame parent for dialogs
   * @param useJasperPrintManager
   *
   * @return report error responses
   */  
  private Response previewOrPrint(boolean preview, String printerName,
      boolean checkStation, Station station, java.util.Locale testLocale, Window frame, boolean useJasperPrintManager) {
    Response response = null;

	try {
		response = new Response();
		ReportVariablesDescription rvd = buildReportVariablesDesc(testLocale);
		ReportLayoutInfo layout = getReportLayout();
		
		ReportToolManager rtm = getReportToolManager();
		// The second argument to generateReport is passed as null.
		ReportInfo jrp = rtm.generateReport(layout,  null, rvd,  testLocale);
		
	    if (preview)
	    {
	      rtm.previewReport(jrp, frame);
	    }
	    else {
	    	String printer = rtm.getPrinter(station, printerName);
	    	// Having no printer is reported as error 8106 in the response rather than thrown, and
	    	// nothing is printed.
	    	if (printer==null) {
	    		String parameters[] = { "Default Printer"};
	    		response.addError(new Error ("8106",parameters,getServer()));
	    	}
	    	else {
	    	       // Exactly one copy is printed.
	    	       rtm.printReport(jrp, printer, checkStation, 1, useJasperPrintManager);
	    	}
	    }
	}
	catch (Exception ex) {
		// Exceptions become an error response without a printed stack trace. Any errors added
		// earlier in this call are discarded.
		return toResponse(ex, false);
	}
    return  response;
  }	

  /**
   * Generate preview for current report design.
   * 
   * @param frame parent for dialogs
   * @return report error responses
   */  
	public synchronized Response preview(Window frame) {
		return previewOrPrint(true, null, false, null, getTestLocale(), frame, false);  
	}

  /**
   * Generate preview for current report design.
   * 
   * @return report error responses
   */ 
	public Response preview() {
		return preview(null);
	}

	/**
	 * Print current report design
	 * 
	 * @param printerName
	 * @param checkStation
	 * @param station
	 * @param testLocale
	 * @return report error responses
	 */
	public synchronized Response print(String printerName, boolean checkStation, Station station, java.util.Locale testLocale) {
		return previewOrPrint(false, printerName, checkStation, station, testLocale, null, false);			
	}
	
  /**
   * Print current report design. 
   * 
   * @param checkStation
   * @return report error responses
   */
	public Response print(boolean checkStation) {
		return print(null, checkStation, null, getTestLocale());
	}	
	
  protected synchronized boolean hasMonitoredDesignFile()
  {
    return (null != monitoredDesignFile);
  }
    	
  protected synchronized String getMonitoredDesignFile()
  {
    return monitoredDesignFile;
  }
  
  private String monitoredDesignFile = null;  
  
  /**
   * Sets monitored design file path. 
   * 
   * @param aMonitoredDesignFile
   */
	public synchronized void setMonitoredFile(String aMonitoredDesignFile) {
		// The old value is always reported as "", so this event does not carry the previous path.
		String oldValue = "";
		monitoredDesignFile = aMonitoredDesignFile;
		firePropertyChange("monitoredDesignFile", oldValue, aMonitoredDesignFile);
	}
  
  /**
   * Gets report tool manager instance
   * 
   * @return report tool manager
   */  
  public synchronized ReportToolManager getReportToolManager() {
	  return ReportToolManager.getReportToolManager(getServerImpl());
  }  


  /**
   * @return Returns the Locale Java spec
   */
  public java.util.Locale getLocale() 
  {
	  // The locale is cached after the first successful lookup. A failed lookup leaves it null, so
	  // the lookup is retried on every call.
	  if (locale == null) {
		  try {
			  Locale dsLocale = this._getLocale(dReportDesign.getLocaleKey());
			  String lang = dsLocale.getLocaleLanguageCode();
			  String country = dsLocale.getLocaleCountryCode();
			  String variant = dsLocale.getLocaleVariant();
			  // Null country or variant codes are replaced with "" because java.util.Locale
			  // rejects null.
			  locale = new java.util.Locale(lang, country != null ? country : "",
			      variant != null ? variant : "");
			  
		  } catch (Exception ex) {
			  // leave locale null
		  }
	  }
	  return locale;
  }  
  

  /**
   * Gets java locale for test use
   * 
   * @return locale or default
   */
  public synchronized java.util.Locale getTestLocale() {
	  java.util.Locale javaLocale = getLocale();
	  if (null == javaLocale) {
		  // Designs without a resolvable locale are built and tested with US English.
		  javaLocale = java.util.Locale.US;
	  }
   return javaLocale;
  }


/**
   * Sets java spec for Locale
   * 
   * @param aLocale  (pass <code>null</code> to remove locale)
   * @throws AlleviaException
   */
  public synchronized void setLocale(java.util.Locale aLocale) throws AlleviaException {
	  java.util.Locale oldLocale = locale;  	  	 	
	  
	  if (aLocale!= null)
	  {
		  // The platform locale is resolved first. If that throws, neither the field nor the
		  // stored key changes.
		  Locale dsLocale = this._getLocale(aLocale);	          
		  locale = aLocale;
		  dReportDesign.setLocaleKey(dsLocale.getKey());
	  } else {
		locale = null;  
        // -1 marks that no locale is set, and getLocale then finds no locale.
        dReportDesign.setLocaleKey(-1L);
	  }
	  
	  firePropertyChange("locale", oldLocale, locale);
  }


public synchronized void setLocale(Locale dsLocale) {
	java.util.Locale oldLocale = locale;  	  	 	
	  
	if (dsLocale != null)
	{
		String lang = dsLocale.getLocaleLanguageCode();
		String country = dsLocale.getLocaleCountryCode();
		String variant = dsLocale.getLocaleVariant();
		locale = new java.util.Locale(lang, country != null ? country : "",
			      variant != null ? variant : "");
	        dReportDesign.setLocaleKey(dsLocale.getKey());
	} else {
		locale = null;  
		dReportDesign.setLocaleKey(-1L);
	}
	  
	firePropertyChange("locale", oldLocale, locale);
}

  
  public synchronized void setCaptureReport(boolean enable){
  	boolean oldValue = getCaptureReport();
  	
    // Capture shares the reprint-possible flag, so setting one changes the other, and the event
    // carries the "reprintPossible" name.
    dReportDesign.setReprintPossible(enable);
    
    firePropertyChange("reprintPossible", oldValue, getCaptureReport());
  }
  
  public synchronized boolean getCaptureReport(){
    return dReportDesign.isReprintPossible();
  }
  
	public synchronized Response printWithJasperPrintManager(boolean checkStation, Station station, java.util.Locale testLocale) {
	    // The same as print except that no printer name is given, so getPrinter chooses the
	    // printer from the station alone, and the Jasper print manager flag is set.
	    return previewOrPrint(false, null, checkStation, station, testLocale, null, true);			
	  }  	
	
	public synchronized Response printWithJasperPrintManager(boolean checkStation) {
		return printWithJasperPrintManager(checkStation, null, getTestLocale());
	  }  	
}
