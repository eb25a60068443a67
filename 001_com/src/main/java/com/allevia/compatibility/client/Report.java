package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Form;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.ErrorHandling;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DReport;
import com.allevia.plantops.common.utility.GUID;
import com.talvaria.operationalreporting.I18NUtility;
import com.talvaria.operationalreporting.IReprintRenderer;
import com.talvaria.operationalreporting.ReportDataSet;
import com.talvaria.operationalreporting.ReportInfo;
import com.talvaria.operationalreporting.ReportLayoutInfo;
import com.talvaria.operationalreporting.ReportToolManager;
import com.talvaria.operationalreporting.ReportVariablesDescription;

import java.awt.Window;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class implements the runtime Report object.
 * <P>
 * A Report is associated with a report design:
 * 
 * See {@link ReportDesign}.<P>
 * 
 * Note that the <code>setReportDesign(...)</code> method should be called only
 * once for a Report object. <P>
 * 
 * After that you should check the validity of the report data set. Therefore call the method
 * <code>validate()</code>, and check the answered response.
 * 
 * See {@link Response}. <P>
 * 
 * After a successful call of the method <code>validate()</code> the flag <code>validated</code> in
 * this object is set to true; otherwise an error response is returned. Every variable of the report
 * data set must be defined in the report data definition of the report design with the matching
 * kind (global or dynamic). If any variable is not defined or of the wrong kind an appropriate
 * error message is generated. <P>
 * 
 * <B><I>Note</I> that in the opposite to the standard usage of a AlleVia object the Report object
 * has a special
 * <code>save()</code> method to allow the API user to
 * add the new Report object to the AlleVia database. The main benefit of the technique is that
 * you can create a full report object including its associated picture first and save it then.</B><P>
 * 
 * A generic optional title may be given to all data sets by using the method
 * <code>setDescription(...)</code>. See {@link AlleviaObject#setDescription(String)}<P>
 * 
 * If the validation was successful use the method <code>generate()</code> to create the associated
 * picture. If the method <code>generate()</code> has run sucessfully the Report object is now
 * printable by the method <code>print( PrinterName, Copies)</code>. <P>
 * 
 * Since a report may be reprinted on another locale you may set a locale specific for this
 * by using the method <code>setLocale(Locale)</code>. If no locale is set, the locale of the
 * report design or the runtime locale is used. <P>
 * 
 * <B>Note that after generating the report a master entry will be saved to the database if the
 * report design logs reprints, printouts, previews or exports.</B>
 * <P>
 * 
 * The following example shows the typical usage of this class and the other helper classes.
 * 
 * <PRE>
 * rpt1.setReportDataSet(dataSet);
 * rpt1.setLocale( locale );
 * if (!rpt1.validate().isError())
 * {
 * 	if (!rpt1.generate().isError())
 * 		rpt1.print( &quot;PrinterName&quot;, 2 );
 * }
 * </PRE>
 * 
 * @see ReportDesign
 * @see ReportDataSet
 * @see Response
 */
public class Report extends Categorical implements IBoundObject, INamedUDA, IChildren, Serializable
{
	private DReport		 					dReport;

	private transient UDAInstance			udaSupport;

	private transient ReportDesignSupport	reportDesignSupport	= null;
	private ReportInfo						reportInfo			= null;
	private ReportDataSet					reportDataSet		= null;
	private boolean							persistent			= false;
	private boolean							validated			= false;
	private String							originalGuid		= "";
	private Station							runtimeStation		= null;
	private java.util.Locale				runtimeLocale		= null;
	private Form							activeForm			= null;
	private java.util.Locale                locale              = null;

	private Report(DReport dReport, Server server, boolean persistent, String guid)
	{
		super(dReport, server);
		this.dReport = dReport;
		this.persistent = persistent;
		// A report loaded from the database keeps its stored GUID as the original GUID and then
		// receives a new GUID of its own. getOriginalGuid therefore returns the GUID of the loaded
		// master entry.
		if (persistent)
		{
			if( dReport.checkMaster() )
			{
				setOriginalGuid( dReport.getGuid() );
				createGuid();
			}
		}
		else
		{
			// A null guid marks a brand new master report. It starts as kind 0, gets a fresh GUID
			// and an empty data set. A history entry instead reuses its parent's GUID.
			if( null == guid )
			{
				setReportKind(0);
				createGuid();
				createReportDataSet();
			}
			else
			{
				setGuid( guid );
			}
		}
		// Initialization must come after the GUID handling, because it rebuilds the transient
		// helpers from the data object in every constructor path.
		initialize(dReport);
	}

	/**
	 * protected constructor
	 */
	protected Report(DReport dReport, Server server)
	{
		this(dReport, server, true, null);
	}

	/**
	 * protected constructor
	 */
	protected Report(Server server)
	{
		this(new DReport(), server, false, null);
	}

	/**
	 * protected constructor
	 */
	protected Report(ReportDesign reportDesign, Server server)
	{
		this(server);
		setReportDesign(reportDesign);
	}

	/**
	 * Creates a history entry of the given report.
	 */
	private Report(Report parent)
	{
		// History entries are created as non-persistent so they can be saved, and they share the
		// parent's GUID. The super key links the entry back to its master.
		this(new DReport(), parent.getServer(), false, parent.getGuid());
		setReportSuperKey(parent.getKey());
	}

	/**
	 * The UDA and design helpers are transient and are not serialized, so they are rebuilt from
	 * the deserialized data object.
	 */
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
	{
		in.defaultReadObject();
		initialize(dReport);
	}

	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// This pushes the helper state into the data object before default serialization, so the
		// serialized data object is current.
		getInnerData();
		out.defaultWriteObject();
	}

	private void initialize(DReport dReport)
	{
		reportDesignSupport = new ReportDesignSupport(this, dReport.getReportDesignKey());
		udaSupport = new UDAInstance(this, dReport.getUserDefinedAttributes());

		// The report info is rebuilt from stored image bytes only for loaded reports that have
		// none yet. New reports get theirs from generate.
		if (isPersistent() && null == reportInfo)
		{
			byte[] imageData = dReport.getPrintedReport();
			if (null != imageData)
			{
				// init report info
				setReportInfo(new ReportInfo(getDescription(), imageData));
			}
		}
	}

	public String getClassType()
	{
		return "Report";
	}

	/**
	 * Get the innerData for saving.
	 * 
	 * @return inner data.
	 */
	protected synchronized Object getInnerData()
	{
		super.getInnerData();
		dReport.setReportDesignKey(reportDesignSupport.getInnerData());
		dReport.setUserDefinedAttributes(udaSupport.getInnerData());

		return dReport;
	}

	/**
	 * Set the inner data.
	 * 
	 * @param dReport
	 *            object to set.
	 */
	protected synchronized void setInnerData(DReport dReport)
	{
		super.setInnerData(dReport);

		// The old helpers belong to the previous data object and are dropped before the new one is
		// initialized. If a null data object is passed, the helpers stay null.
		if (this.dReport != null)
		{
			udaSupport.cleanup();
			udaSupport = null;
			reportDesignSupport = null;
		}

		this.dReport = dReport;
		if (this.dReport != null)
		{
			initialize(this.dReport);
			fireRefreshed();
		}
	}

	/**
	 * Sets the value of a user defined attribute.
	 */
	public synchronized void setUDA(Object value, String name) throws AlleviaException
	{
		udaSupport.setUDA(value, name);
	}

	/**
	 * Returns the value of a user defined attribute.
	 */
	public synchronized Object getUDA(String name) throws AlleviaException
	{
		return udaSupport.getUDA(name);
	}

	protected synchronized UDAInstance getUDA()
	{
		return udaSupport;
	}

	/**
	 * Returns the report data set object that is associated to this Report instance.<P>
	 * 
	 * @see ReportDataSet
	 */
	public synchronized ReportDataSet getReportDataSet()
	{
		return reportDataSet;
	}

	/**
	 * Creates and associates an empty report data set object to this Report instance.<P>
	 * 
	 * @see ReportDataSet
	 */
	public synchronized void createReportDataSet()
	{
		// A new empty data set always invalidates any earlier validation.
		setReportDataSet(new ReportDataSet());
		setValidated(false);
	}

	/**
	 * Associates a report data set object to this Report instance. The interface for
	 * data set variables is defined in {@link ReportDataSet}.
	 */
	public synchronized void setReportDataSet(ReportDataSet reportDataSet)
	{
		this.reportDataSet = reportDataSet;
		setValidated(false);
	}

    /**
     * Returns the report information for this Report instance. If the report is persistent and
     * its report design marks reprints, a reprint history entry is created and the reprint is
     * generated.
     * 
     * @return a ROI object or null
     */
    public synchronized ReportInfo getReportInfo()
    {
        // No report info means nothing has been generated or loaded yet; callers such as
        // isPrintable rely on this null to refuse printing.
        if (null == reportInfo) return null;

        try
        {
            ReportToolManager rptManager = getReportToolManager();
            rptManager.updateReportInfo(reportInfo);
            
            // check the mark as Reprint setting
            boolean markAsReprint = isPersistent() && getReportDesign().getMarkAsReprint();
            
            if (markAsReprint)
            {
                // add a history entry
                createHistoryEntry(1);
                
                // generate the reprint
                HashMap map = new HashMap();
                map.put("CURRENTSTATION", getRuntimeStation());
                map.put("TIMESTAMP", new Date());
                map.put("CURRENTUSER", getCurrentUser());
                map.put("CURRENTLOCALE", getLocale());
                map.put("GUID", getGuid());
                
                rptManager.generateReprint(reportInfo, map);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return reportInfo;
    }

	/**
	 * Returns <code>true</code> if this Report instance is prepared for printing, otherwise
	 * <code>false</code>.<P>
	 */
	protected synchronized boolean isPrintable()
	{
		return (null != reportInfo);
	}

	/**
	 * Associates a station object to this Report instance in order to make
	 * this information avaliable to report variables that use the local
	 * station assigned to the printer as default value.
	 * Note that the station information is used only if it has not already 
	 * been set.<P>
	 * 
	 * @see Station
	 * @see #getRuntimeStation()
	 */
	public synchronized void setRuntimeStation(Station station)
	{
		// The runtime station is write-once; later calls are ignored while one is set.
		if (null == runtimeStation)
		{
			runtimeStation = station;
		}
	}

	/**
	 * Returns the station object or <code>null</code> if this station is not assigned to this
	 * Report instance.<P>
	 * 
	 * @see Station
	 * @see #setRuntimeStation(Station)
	 */
	public synchronized Station getRuntimeStation()
	{
		return runtimeStation;
	}

	/**
	 * Associates a local object to this Report instance in order to make
	 * this information avaliable to report variables that use the local
	 * locale assigned to the process as default value.
	 * Note that the locale information is used only if it has not already 
	 * been set.<P>
	 */
	public synchronized void setRuntimeLocale(java.util.Locale locale)
	{
		// The runtime locale is write-once, and it is the last fallback in getLocale.
		if (null == runtimeLocale)
		{
			runtimeLocale = locale;
		}
	}

	/**
	 * Sets the locale used for this Report instance.<P>
	 * 
	 */
	public synchronized void setLocale(java.util.Locale value)
	{
	    this.locale = value;
	}
	
    /**
     * @return the locale or null if not set in the runtime object nor in the design object
     */
	public synchronized java.util.Locale getLocale()
    {
	    // Locale precedence is the explicit locale, then the design locale, then the runtime
	    // locale. A design lookup failure falls through to the runtime locale.
	    if (null != this.locale)
	        return this.locale;
        try
        {
            java.util.Locale runtime = getReportDesign().getLocale();
            if (null != runtime)
                return runtime;
        }
        catch (Exception ex) {}
	  return this.runtimeLocale;
    }

	/**
	 * Returns <code>true</code> if this Report instance is able to reprint this report, otherwise
	 * <code>false</code>.<P>
	 */
	public synchronized boolean getReprintPossible()
	{
		try
		{
			// An unresolvable design counts as no reprint, so preventInconsistentData then drops
			// the stored picture.
			return getReportDesign().getReprintPossible();
			
		}
		catch (Exception e)
		{
			return false;
		}
		
	}

	/**
	 * Expects the active form and assigns this to the report object.
	 * @param form
	 *            active form
	 */
	public synchronized void setActiveForm(Form form)
	{
		activeForm = form;
	}

	/**
	 * Returns the currently assigned form of this object.<P>
	 * 
	 * @return the from or null if no form was assigned.
	 */
	public synchronized Form getActiveForm()
	{
		return activeForm;
	}

	/**
	 * Returns the parent window of a form.
	 * 
	 * @param form to inspect the parent. 
	 * @return the form's parent window
	 */
	static public Window getParentOfForm(Form form)
	{
		Window wnd = null;
		if (null != form)
		{
			// The form's native component is assumed to be a JPanel. The nearest dialog ancestor
			// wins over a frame, so modal dialogs own the preview.
			JPanel sheet = (JPanel) form.getNativeComponent();
			wnd = (JDialog) SwingUtilities.getAncestorOfClass(JDialog.class, sheet);
			if (null == wnd)
			{
				wnd = (JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, sheet);
			}
		}
		return wnd;
	}

	/**
	 * Returns the current application window, which is the top level frame (main window) or a modal
	 * dialog window containing the given form, or the active form if no form is given.
	 * 
	 * @return The window that is the parent of the form.
	 */
	public synchronized Window getParentWindow(Form form)
	{
		Window wnd = null;

		// A null form falls back to the active form. If that is also null, the result is a null
		// window.
		if (null == form)
		{
			form = getActiveForm();
		}

		wnd = getParentOfForm(form);
		return wnd;
	}

	/**
	 * Method to return the current User.
	 * 
	 * @return The current USer.
	 */
	public synchronized User getCurrentUser()
	{
		return getServerImpl().getUserManager().getCurrentUser();
	}

	/**
	 * Returns <code>true</code> if this Report instance is a persistent object. <P>
	 * 
	 * @return <code>true</code> if the object was loaded from the database, otherwise
	 *         <code>false</code>
	 */
	public synchronized boolean isPersistent()
	{
		return persistent;
	}

	protected synchronized void setValidated(boolean value)
	{
		validated = value;
	}

	/**
	 * Returns <code>true</code> if this Report instance is validated. <P>
	 * 
	 * @return <code>true</code> if the report data set was validated, otherwise
	 *         <code>false</code>
	 */
	public synchronized boolean isValidated()
	{
		return validated;
	}

	/**
     * Removes this Report instance from the AlleVia database which also
     * will fire a DeletedEvent to all listeners.
     * 
     * @param time
     *            time object
     * @param comment
     *            comment string
     * @param check
     *            access privilege object
     * @return a Response object
     */
    public Response delete(Time time, String comment, AccessPrivilege check)
    {
        Response response = new Response();
        try
        {
            Delete(time, comment, check);
        }
        catch (AlleviaException ex)
        {
            response = ex.getResponse();
        }
        return response;
    }

    /**
     * Removes this Report instance from the AlleVia database which also
     * will fire a DeletedEvent to all listeners.
     * 
     * @param time
     *            time object
     * @param comment
     *            comment string
     * @param check
     *            access privilege object
     * @throws AlleviaException on any error
     */
    public synchronized void Delete(Time time, String comment, AccessPrivilege check)
    throws AlleviaException
    {
        delete_(time, comment, check);
        // Listeners are notified only after the manager delete succeeded; an exception skips the
        // event.
        fireDeleted();
    }

	protected synchronized void delete_(Time time, String comment, AccessPrivilege check)
			throws AlleviaException
	{
		getServerImpl().getReportManager().delete(this, time, comment, check);
	}

	protected synchronized void refresh_() throws AlleviaException
	{
		getServerImpl().getReportManager().refresh(this);
	}

    /**
     * Master entries (kind 0) must carry a generated picture and no super key. The picture is kept
     * only if the design allows reprints. History entries carry neither a design key nor a
     * picture, only the link to their master.
     */
    protected synchronized void preventInconsistentData() throws AlleviaException
    {
        if (getReportKind() == 0)
        {
            // This calls getReportInfo, so on a persistent report that marks reprints, this check
            // itself creates a reprint history entry.
            if (null == getReportInfo())
                throw ErrorHandling.createAlleviaException(this, "8072", null);
            dReport.setReportSuperKey(0L);
            if (! getReprintPossible())
                dReport.setPrintedReport(null);
        }
        else
        {
            dReport.setReportDesignKey(0L);
            dReport.setPrintedReport(null);
        }
    }
    
    /**
     * A missing runtime station is stored as the literal text "<Unknown>", so the
     * printed-on-station column is never null. A current user must exist, because its name is read
     * without a null check.
     */
    protected synchronized void fillWithDefaultData()
    {
        setPrintedByUser(getCurrentUser().getName());
        
        String stationName;
        if (null == getRuntimeStation())
            stationName = "<Unknown>";
        else
            stationName = getRuntimeStation().getName();
        setPrintedOnStation( stationName );
        
    }

	protected synchronized void save_(Time time, String comment, AccessPrivilege check)
			throws AlleviaException
	{
		// Reports can only be inserted, never updated. Saving an object that is not new fails with
		// error 8073.
		if (!isNew())
			throw ErrorHandling.createAlleviaException(this, "8073", null);
		preventInconsistentData();
		fillWithDefaultData();
		getServerImpl().getReportManager().save(this, time, comment, check);
	}

	/**
	 * Saves this Report instance to the AlleVia database. <P>
	 * 
	 * This is synonym to <code>save(null, null)</code>.<P>
	 * 
	 * @return a Response object which indicates whether the save was successful.
	 */
	public Response save()
	{
		return save(null, null);
	}


	/**
	 * Determines if this Report instance is equal to another one. This is true if both are Report
	 * objects with the same key, or, for an unsaved Report, the same instance.
	 * 
	 * @param o
	 *            Object to compare with
	 */
	public synchronized boolean equals(Object o)
	{
		// Unsaved reports have a key of zero or less and are equal only to themselves. Saved
		// reports compare by key alone.
		boolean equals = false;
		if (o instanceof Report)
		{
			// let's check the attributes
			if (getKey() <= 0)
			{
				equals = (this == (Report) o);
			}
			else
			{
				equals = (getKey() == ((Report) o).getKey());
			}
		}
		return equals;
	}

	/**
	 * Directly fires a property changed event to all listeners. <P>
	 * 
	 * @see #firePropertyChange(String, String, String)
	 */
	protected synchronized void firePropertyChanged()
	{
		// we need dummy values here
		firePropertyChange("property", "old", "new");
	}

	/**
	 * Returns the name of this object initially returned as <code>string</code> representation
	 * of his <code>Key</code> value.<P>
	 * 
	 * @return name of the object
	 */
	public String getName()
	{
		return Long.toString(getKey());
	}

	public synchronized long getReportSuperKey()
	{
		return dReport.getReportSuperKey();
	}

	public synchronized String getGuid()
	{
		return dReport.getGuid();
	}
	
	public synchronized String getOriginalGuid()
	{
		// An empty original GUID means this object was never loaded as a master entry, so its own
		// GUID is returned instead.
		return (originalGuid.equals("") ? getGuid() : originalGuid); 	
	}
	
	public synchronized int getNrPrintouts()
	{
		return dReport.getNrOfPrintouts();
	}

	public synchronized int getReportKind()
	{
		return dReport.getReportKind();
	}

	public synchronized String getPrintedByUser()
	{
		return dReport.getPrintedByUser();
	}

	public synchronized String getPrintedOnStation()
	{
		return dReport.getPrintedOnStation();
	}

	public synchronized long getReprintCounter()
	{
		return dReport.getReprintCounter();
	}

	/**
	 * Asserts the name of this object.<P>
	 * 
	 * Do never use this method. If you do a runtime exception will be thrown.<P>
	 * 
	 * @param name
	 *            of the object
	 */
	public void setName(String name)
	{
		// Reports are identified by key and description only, and getName is derived from the key,
		// so a name can never be assigned.
		throw new RuntimeException(
				"Programming error: the runtime object 'Report' has no name, use 'description' instead!");
	}

	/**
	 * Assigns a new GUID; falls back to the key if no GUID can be created.
	 */
	protected synchronized void createGuid()
	{
		// If no GUID can be created, the key is used as the GUID. For a new report this is
		// typically zero or less, so it is not unique.
		try
		{
			setGuid(new GUID().toString());
		}
		catch (Exception ex)
		{
			setGuid(Long.toString(dReport.getKey()));
		}
	}

	protected synchronized void setGuid(String guid)
	{
		String oldGuid = getGuid();
		dReport.setGuid(guid);
		firePropertyChange("guid", oldGuid, getGuid());
	}

	protected synchronized void setOriginalGuid(String guid)
	{
		// The original GUID is write-once; later calls are ignored while it is non-empty.
		if (originalGuid.equals(""))
			originalGuid = guid;
	}


	protected synchronized void setReportSuperKey(long key)
	{
		long value = getReportSuperKey();
		dReport.setReportSuperKey(key);
		firePropertyChange("reportSuperKey", value, getReportSuperKey());
	}

	protected synchronized void incrNrPrintouts()
	{
		int value = getNrPrintouts();
		dReport.setNrOfPrintouts(value + 1);
		firePropertyChange("nrPrintouts", value, getNrPrintouts());
	}
	
	protected synchronized void setReportKind(int reportKind)
	{
		// The old kind is widened to long here, so the fired event carries long values.
		long value = getReportKind();
		dReport.setReportKind(reportKind);
		firePropertyChange("reportKind", value, getReportKind());
	}

	protected synchronized void setPrintedByUser(String user)
	{
		String value = getPrintedByUser();
		dReport.setPrintedByUser(user);
		firePropertyChange("printedByUser", value, getPrintedByUser());
	}

	protected synchronized void setPrintedOnStation(String station)
	{
		String value = getPrintedOnStation();
		dReport.setPrintedOnStation(station);
		firePropertyChange("printedOnStation", value, getPrintedOnStation());
	}

	/**
	 * Sets the report information object, which is the preconditional object for printing.<P>
	 * 
	 * @param reportinfo a ROI object or null
	 */
	protected synchronized void setReportInfo(ReportInfo reportinfo)
	{
        // The old value is captured from the field before it is replaced, so the property change
        // event carries the previous XML; an absent report is reported as an empty string rather
        // than null.
        String oldValue = null == reportInfo ? "" : reportInfo.getReportAsXml();
		reportInfo = reportinfo;
		// The saveable form of the new report info is pushed into the data object so that a later
		// save stores the rendered picture; passing null clears the stored picture.
		byte[] layoutInfoSaveable = null == reportInfo ? null : reportInfo.getSaveable();
		dReport.setPrintedReport(layoutInfoSaveable);
        firePropertyChange("reportInfo", oldValue, null == reportInfo ? "" : reportInfo.getReportAsXml());
	}

	public synchronized ReportDesign getReportDesign() throws Exception
	{
		// This throws error 8071 instead of returning null when no design is referenced, so
		// callers need no null check.
		Object result = reportDesignSupport.getObject();
		if (null == result)
			throw ErrorHandling.createAlleviaException(this, "8071", null);
		return (ReportDesign) result;
	}

	protected synchronized void setReportDesign(ReportDesign design)
	{
		reportDesignSupport.setObject(design);
		// A description is derived from the design only when none was given. If the design cannot
		// be resolved, the description becomes empty.
		boolean maqn_standard = (null == getDescription() || getDescription().equals("")) ? true : false;
		if (maqn_standard)
		{
			try
			{
				setDescription(getReportDesign().toString());
			}
			catch (Exception e)
			{
				setDescription("");
			}
		}
	}


	class ReportDesignSupport extends ReferenceObjectSupport
	{
		ReportDesignSupport(AbstractClient owner, long key)
		{
			super(ReportDesign.class, owner, key);
		}
	}

	public synchronized Vector getReportHistories()
	{
		try
		{

			ReportFilter filter = new ReportFilter(getServer());
			filter.forReportSuperKeyEqualTo(getKey());
			return (Vector) getServerImpl().getReportManager().getObjects(filter);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			EventLog.logException(e, this, "getReportHistories()");

		}

		return null;
	}

	public synchronized List getChildren()
	{
		List result = new Vector();
		// The whole history vector is added as a single child element. If the lookup failed, that
		// element is null.
		result.add(getReportHistories());
		return result;
	}

	protected synchronized Response createMasterEntry() throws Exception
	{
		Response response = new Response();
		ReportDesign design = getReportDesign();

		// A master entry is saved only if the design logs at least one of reprint, export,
		// printout or preview. Otherwise the report stays unsaved and a successful empty response
		// is returned.
		boolean entry2Database = design.getReprintPossible() || design.getLogExport()
				|| design.getLogPrintout() || design.getLogPreview();

		if (entry2Database) response = save();

		return response;
	}

	public synchronized Response createHistoryEntry(int reportKind, String description)
			throws Exception
	{
		Response response = new Response();
		ReportDesign design = getReportDesign();
		// Any reportKind other than 1 to 4 writes nothing and returns a successful empty response.
		boolean entry2Database = false;
		// 1: reprint, 2: printout, 3: preview, 4: export
		if (reportKind == 1)
			entry2Database = design.getReprintPossible();
		else if (reportKind == 2)
			entry2Database = design.getLogPrintout();
		else if (reportKind == 3)
			entry2Database = design.getLogPreview();
		else if (reportKind == 4) entry2Database = design.getLogExport();
		if (entry2Database)
		{
			// The child is a new object with its own data object, so saving it does not change
			// this report.
			Report child = new Report(this);
			child.setDescription(description);
			child.setReportKind(reportKind);
			response = child.save();
		}
		return response;
	}

	public synchronized Response createHistoryEntry(int reportKind) throws Exception
	{
		return createHistoryEntry(reportKind, I18NUtility.getUILabel(getServerImpl(),
				"REPORT_HISTORY_COMMENT"));
	}

	private String checkOneVariable(String varName, String key1, String key2, String key3)
			throws Exception
	{
		ReportDataDefinition reportDataDefinition = getReportDesign().getReportDataDefinition();
		ReportDataDefinitionVariable variable = null;
		// If the design has no data definition, every variable counts as undefined. The message
		// line below would then fail on the null definition.
		if (reportDataDefinition != null)
			variable = reportDataDefinition.getReportDataDefinitionVariable(varName);
		String key = null;
		// A null key passed for a kind means that kind is acceptable. For example, global
		// variables pass null for defined-global, so only undefined (8074) or dynamic (8075)
		// produce a message.
		if (null == variable)
			key = key1;
		else if (variable.getGlobalValue())
			key = key2;
		else if (!variable.getGlobalValue()) key = key3;

		String message = "";
		if (null != key)
		{
			String[] messageParam = {varName, reportDataDefinition.toString()};
			// Each problem adds one newline-prefixed localized line, so several bad variables
			// yield a multi-line message.
			message = "\n" + I18NUtility.getErrMsg(getServerImpl(), key, messageParam);
		}
		return message;
	}

	private String checkVariables(Object[] variables, String key1, String key2, String key3)
			throws Exception
	{
		String message = "";
		for (int idx = 0; idx < variables.length; ++idx)
		{
			String variable = (String) variables[idx];
			message += checkOneVariable(variable, key1, key2, key3);
		}
		return message;
	}

	private void doValidate() throws Exception
	{
		// check if we've to do something
		if (isValidated()) return;

		// check if the object is a history entry
		if (isPersistent()) throw ErrorHandling.createAlleviaException(this, "8073", null);

		// check the "Data Set"
		ReportDataSet dataSet = getReportDataSet();
		String result = "";

		// checks all global variables of the data set
		result += checkVariables(dataSet.getGlobalVariableNames(), "8074", null, "8075");

		// checks all dynamic variables of the data set
		result += checkVariables(dataSet.getDynamicVariableNames(), "8076", "8077", null);

		// if there was any "complain" we do throw a RuntimeException
		if (!result.equals(""))
		{
			// Any collected message aborts validation; validate and generate turn the exception
			// into an error Response.
			throw new RuntimeException(result);
		}

		// we are validated
		setValidated(true);
	}

	private Response toResponse(Exception e, boolean writeStackTrace)
	{
		if (writeStackTrace) e.printStackTrace();
		// Error here is the project's Error type built from this report and the exception, not
		// java.lang.Error.
		Error error = new Error( this, e );
		return new Response( error );
	}

	private Response toResponse(Exception e)
	{
		return toResponse(e, true);
	}

	public synchronized Response validate()
	{
		try
		{
			doValidate();
		}
		catch (Exception ex)
		{
			return toResponse(ex, false);
		}
		return new Response();
	}
	

	protected synchronized Response doGenerate() throws Exception
	{
		// check the history flag
		if (isPersistent()) throw ErrorHandling.createAlleviaException(this, "8073", null);

		// get ReportDesign and locale
		ReportDesign reportDesign = getReportDesign();
		java.util.Locale locale = getLocale();
        
		// create and fill in data set object of type ReportVariablesDescription
	    ReportVariablesDescription reportVariablesDescription = 
	        reportDesign.buildReportVariablesDesc( locale );
	    
	    // standard values
        reportVariablesDescription.setGlobalVariable( "GUID", getGuid() );
        reportVariablesDescription.setGlobalVariable( "STATION", getRuntimeStation() );
		
		// create and fill in data object of type ReportInfo
		setReportInfo( getReportToolManager().generateReport(
		        reportDesign.getReportLayout(), getReportDataSet(), reportVariablesDescription, locale ) );

		// The master entry is written only after report info is set, because saving requires it
		// (error 8072 otherwise).
		return createMasterEntry();
	}

	public synchronized Response generate()
	{
		try
		{
			// Validation runs first; when the report is already validated it returns immediately.
			doValidate();
			return doGenerate();
		}
		catch (Exception ex)
		{
			return toResponse(ex, false);
		}
	}

	/**
	 * Generates the report, 
	 * which is first validates the data set and, if valid, 
	 * creates the corresponding report information.
	 * 
	 * If the Report is persistent this will fail. 
	 * If the report design logs reprints, printouts, previews or exports, this Report
	 * will be stored as master entry. 
	 * 
	 * @return a Response object which indicates whether the generation was successful.
	 */
	public Response validateAndGenerate()
	{
		return generate();
	}

	/**
     * Prints this printable Report instance to the station assigned printer or the specified one
     * with the specified copies. If no printer is found an error is added to the response. The
     * given runtime station will be used to find the station or global printer. <br>
     * Only printout entries will be added to the database.<P>
     * 
     * @param printerName
     *            if this is a null string, the default printer will be used
     * @param copies
     *            number of copies
     * @return a Response object which indicates whether the print was successful.
     */
	public Response print(String printerName, int copies)
	{
		return print(printerName, copies, false);
	}

    /**
     * Prints this printable Report instance to the station assigned printer or the specified one.
     * The underlying report tool shows the print dialog if requested. The given runtime station
     * will be used to find the station or global printer.<br>
     * Only printout entries will be added to the database. <P>
     * 
     * @param printerName
     *            if this is a null string, the default printer will be used
     * @param showPrintDialog
     *            shows standard print dialog, if true (modal dialog)
     * @return a Response object which indicates whether the print was successful.
     */
	public Response print(String printerName, boolean showPrintDialog)
	{
		return print(printerName, 1, showPrintDialog);
	}

    /**
     * Prints this printable Report instance to the station assigned printer or the specified one.
     * The underlying report tool shows the print dialog if requested. The given runtime station
     * will be used to find the station or global printer.<br>
     * Only printout entries will be added to the database. <P>
     * 
     * @param printerName
     *            if this is a null string, the default printer will be used
     * @param copies
     *            number of copies
     * @param showPrintDialog
     *            shows standard print dialog, if true (modal dialog)
     * @return a Response object which indicates whether the print was successful.
     */
    public synchronized Response print(String printerName, int copies, boolean showPrintDialog)
    {
        try
        {
            // A report without generated or loaded report info cannot be printed (error 8072).
            if (!isPrintable())
                throw ErrorHandling.createAlleviaException(this, "8072", null);

            Response response = new Response();

            // get the report data
            ReportInfo reportInfo = getReportInfo();

            // get the reportToolManager
            ReportToolManager reportToolManager = getReportToolManager();

            // get the printer name
            String printer = reportToolManager.getPrinter(getRuntimeStation(),
                    printerName);

            // A missing printer is reported as an error in the response instead of an exception,
            // and then no printout history entry is written.
            if (printer == null)
            {
                // printer not found
                String[] params = new String[] { "Default Printer" };
                // The parameter is the fixed text "Default Printer" even when a specific printer
                // name was requested.
                response.addError(new Error("8106",
                        params, getServer()));
            }
            else
            {
                // call print method of Reporting Kit
                reportToolManager.printReport(reportInfo, printer, showPrintDialog,
                        copies, false);

                // add an entry in history
                createHistoryEntry(2);
            }
            
            return response;
        }
        catch (Exception ex)
        {
            return toResponse(ex, true);
        }
    }

    /**
     * Opens the report preview and waits for the user to close the dialog. A log entry will also
     * be added to the AlleVia database.<P>
     * 
     * @param sender
     *            Form
     * @return a Response object which indicates whether the preview was successful.
     */
	public synchronized Response preview(Form sender)
	{
		try
		{
			if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);
			ReportInfo reportInfo = getReportInfo();
			Window wnd = getParentWindow(sender);
			getReportToolManager().previewReport(reportInfo, wnd);
			createHistoryEntry(3);
		}
		catch (Exception ex)
		{
			return toResponse(ex, true);
		}
		return new Response();
	}

	/**
	 * Opens the report preview and waits for the user to close the dialog. A log entry will also be
	 * added to the AlleVia database.<P>
	 * 
	 * @return a Response object which indicates whether the preview was successful.
	 */
	public Response preview()
	{
		return preview(null);
	}

    /**
     * Shows first the report preview if the ReportDesign is flagged and waits for the user to close
     * the preview dialog. If this was done or no preview was required, the Report will be printed
     * to the station assigned printer or the specified one. The underlying report tool shows the
     * print dialog if requested. The given runtime station will be used to find the station or
     * global printer.<br>
     * Only printout entries will be added to the database. <P>
     * 
     * @param printerName
     *            if this is a null string, the default printer will be used
     * @param showPrintDialog
     *            shows standard print dialog, if true (modal dialog)
     * @param sender
     *            a Form or null
     * @return a Response object which indicates whether the print was successful.
     */
    public synchronized Response printWithPreview(String printerName, 
            boolean showPrintDialog, Form sender)
    {
        try
        {
            Response response = new Response();
            ReportDesign reportDesign = getReportDesign();
            if (reportDesign.getShowPreview())
            {
                // A preview failure stops the print; the preview response is returned instead.
                response = preview(sender);
            }
            // When no preview is configured, the empty response counts as success, so printing
            // always proceeds.
            if (!response.isError()) response = print(printerName, showPrintDialog);
            return response;
        }
        catch (Exception ex)
        {
            return toResponse(ex, true);
        }
    }

    /**
     * Shows first the report preview if the ReportDesign is flagged and waits for the user to close
     * the preview dialog. If this was done or no preview was required, the Report will be printed
     * to the station assigned printer or the specified one. The underlying report tool shows the
     * print dialog if requested. The given runtime station will be used to find the station or
     * global printer.<br>
     * Only printout entries will be added to the database. <P>
     * 
     * @param printerName
     *            if this is a null string, the default printer will be used
     * @param showPrintDialog
     *            shows standard print dialog, if true (modal dialog)
     * @return a Response object which indicates whether the print was successful.
     */
	public Response printWithPreview(String printerName, boolean showPrintDialog)
	{
		return printWithPreview(printerName, showPrintDialog, null);
	}

	public synchronized Response appendReport(Report other)
	{
		try
		{
			// Appending modifies this report's content, so it is allowed only on a non-persistent,
			// already generated report.
			if (isPersistent()) throw ErrorHandling.createAlleviaException(this, "8073", null);
			if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);

			ReportInfo firstReport = getReportInfo();
			ReportInfo secondReport = other.getReportInfo();

			ReportToolManager reportToolManager = getReportToolManager();

			reportToolManager.appendReport(firstReport, secondReport);

			// The report info is reassigned after appending so the new saveable content is written
			// to the data object and a change event fires.
			setReportInfo(firstReport);
			return new Response();
		}
		catch (Exception ex)
		{
			return toResponse(ex);
		}
	}

	public synchronized long getNoOfPages()
	{
		long res = 0;
		// A report with no report info reports zero pages, and so does any failure while updating
		// the page count.
		if (isPrintable())
		{
			try
			{
				ReportInfo reportInfo = this.reportInfo;
				getReportToolManager().updateReportInfo(reportInfo);
				res = reportInfo.getNoOfPages();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return res;
	}

    /**
     * Export this printable Report instance to the specified Output Stream as a pdf. A log entry
     * will also be added to the AlleVia database.<P>
     * 
     * @param outstream
     *            the output stream to write
     * @return a Response object which indicates whether the export was successful
     */
	public synchronized Response exportToPDF(OutputStream outstream)
	{
		try
		{
			// check for printability
			if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);

			// get report data
			ReportInfo reportInfo = getReportInfo();

			// export to pdf
			getReportToolManager().exportReportToPDF(reportInfo, outstream);

			// add history
			return createHistoryEntry(4);

		}
		catch (Exception ex)
		{
			return toResponse(ex);
		}
	}

    /**
     * Export this printable Report instance to the specified Output Stream as csv file. A log entry
     * will also be added to the AlleVia database.<P>
     * 
     * @param outstream
     *            the output stream to write
     * @return a Response object which indicates whether the export was successful
     */
    public synchronized Response exportReportToCSV(OutputStream outstream)
    {
        try
        {
            // check for printability
            if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);
            
            // get report data
            ReportInfo reportInfo = getReportInfo();
            
            // export to csv
            getReportToolManager().exportReportToCSV(reportInfo, outstream);
            
            // add history
            return createHistoryEntry(4);
            
        }
        catch (Exception ex)
        {
            return toResponse(ex);
        }
    }
	
    /**
     * Export this printable Report instance to the specified Output Stream as json file. A log entry
     * will also be added to the AlleVia database.<P>
     * 
     * @param outstream
     *            the output stream to write
     * @return a Response object which indicates whether the export was successful
     */
    public synchronized Response exportReportToJson(OutputStream outstream)
    {
        try
        {
            // check for printability
            if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);
            
            // get report data
            ReportInfo reportInfo = getReportInfo();
            
            // export to json
            getReportToolManager().exportReportToJson(reportInfo, outstream);
            
            // add history
            return createHistoryEntry(4);
            
        }
        catch (Exception ex)
        {
            return toResponse(ex);
        }
    }   

    /**
     * Export this printable Report instance to the specified Output Stream as a pdf. A log entry
     * will also be added to the AlleVia database.
     * <p>
     * The parameters allow the user to take permissions and user rights.
     * <p>
     * 
     * See {@link #exportToPDF(OutputStream)}
     * 
     * @param outstream
     *            the output stream to write
     * @param printing
     *            <code>true</code> if the user wants to allow printing, otherwise
     *            <code>false</code>
     * @param modifying
     *            <code>true</code> if the user wants to allow modifying document content,
     *            otherwise <code>false</code>
     * @param userPassword
     *            the password that is required to open the document; <code>null</code> if no
     *            password is required.
     * @param ownerPassword
     *            the password to get all permissions to the document; <code>null</code> if no
     *            password is set.
     * @param keyLength
     *            the key length in bits.
     * @return a Response object which indicates whether the export was successful
     * 
     */
	public synchronized Response exportToPDF(OutputStream outstream, boolean printing,
			boolean modifying, String userPassword, String ownerPassword, int keyLength)
	{
		try
		{
			// check for printability
			if (!isPrintable()) throw ErrorHandling.createAlleviaException(this, "8072", null);

			// get report data
			ReportInfo reportInfo = getReportInfo();

			// export to pdf
			getReportToolManager().exportReportToPDF(reportInfo, outstream, printing, modifying,
					userPassword, ownerPassword, keyLength);

			// add history
			return createHistoryEntry(4);
		}
		catch (Exception ex)
		{
			return toResponse(ex);
		}
	}

	public synchronized IReprintRenderer getReprintRenderer()
	{
		return getReportToolManager().getReprintRenderer();
	}

	public synchronized void setReprintRenderer(IReprintRenderer renderer)
	{
		getReportToolManager().setReprintRenderer(renderer);
	}

	public synchronized ReportToolManager getReportToolManager()
	{
		// The manager is looked up per server on every call. Reprint renderer settings are
		// therefore shared through that manager, not stored on this report.
		return ReportToolManager.getReportToolManager(getServerImpl());
	}

	public synchronized Response printWithJasperPrintManager(boolean showPrintDialog)
	{
		try
		{
			if (!isPrintable())
				throw ErrorHandling.createAlleviaException(this, "8072", null);
			ReportInfo reportInfo = getReportInfo();

			ReportToolManager reportToolManager = getReportToolManager();
			// A null printer is passed here, with exactly one copy, and the final flag set to
			// true, unlike print.
			reportToolManager.printReport(reportInfo, null, showPrintDialog, 1, true);

			createHistoryEntry(2);
		}
		catch (Exception ex)
		{
			return toResponse(ex, true);
		}
		return new Response();
	}

	public synchronized Response printAndPreviewWithJasperPrintManager(boolean showPrintDialog,
			Form sender)
	{
		try
		{
			Response response = new Response();
			ReportDesign reportDesign = getReportDesign();
			if (reportDesign.getShowPreview())
			{
				response = preview(sender);
			}
			if (!response.isError()) response = printWithJasperPrintManager(showPrintDialog);
			return response;
		}
		catch (Exception ex)
		{
			return toResponse(ex, true);
		}
	}

	public Response printAndPreviewWithJasperPrintManager(boolean b)
	{
		return printAndPreviewWithJasperPrintManager(b, null);
	}

	/**
	 * Allows setting information about the underlying compiled designs, building the report data
	 * set, its variables, their descriptions and localizations of the subreports involved.
	 * 
	 * @param subReports
	 *            An array containing the involved sub reports
	 * @param reportDataVariables
	 *            An array containing the report data variable to be set for the subreports
	 * @param reportVariableLabels
	 *            An array containing the report variable name labels for the report data variables
	 * @return a Response object which indicates whether the operation was successful.
	 */
	public synchronized Response fillSubReport(Report[] subReports, String[] reportDataVariables,
			String[] reportVariableLabels)
	{
		try
		{
			if (isPersistent())
				throw ErrorHandling.createAlleviaException(this, "8073", null);

			ReportLayoutInfo[] subdesigns = null;
			ReportVariablesDescription[] reportDataDescriptions = null;
			// A null or empty subReports array leaves subdesigns and descriptions null when they
			// are passed to the report tool.
			if (subReports != null && subReports.length > 0)
			{
				subdesigns = new ReportLayoutInfo[subReports.length];
				reportDataDescriptions = new ReportVariablesDescription[subReports.length];
				for (int idx = 0; idx < subReports.length; ++idx)
				{
					Report report = subReports[idx];
					// Each sub report must have a resolvable design, or the whole operation fails
					// with error 8071.
					ReportDesign reportDesign = report.getReportDesign();
					subdesigns[idx] = reportDesign.getReportLayout();
					reportDataDescriptions[idx] = reportDesign
							.buildReportVariablesDesc( report.getLocale());
				}
			}
			
			ReportDesign reportDesign = getReportDesign();
	        java.util.Locale locale = getLocale();
	        
			// create and fill in data set object of type ReportVariablesDescription
		    ReportVariablesDescription reportVariablesDescription = 
		        reportDesign.buildReportVariablesDesc( locale );
		    
		    // standard values
	        reportVariablesDescription.setGlobalVariable( "GUID", getGuid() );
	        reportVariablesDescription.setGlobalVariable( "STATION", getRuntimeStation() );

		    // getReportDesign never returns null, so this check always passes.
		    if(reportDesign!=null)
                setReportInfo(getReportToolManager().fillSubReport( this,
						reportDesign.getReportLayout(),
						reportVariablesDescription, reportDataVariables, 
						subReports, subdesigns, reportDataDescriptions,
						reportVariableLabels));

		}
		catch (Exception ex)
		{
			return toResponse(ex);
		}
		return new Response();
	}

}
