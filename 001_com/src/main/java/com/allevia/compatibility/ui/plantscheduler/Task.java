package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The Task class represents a single task in the project's schedule
 *<BR><BR>
 * There are two types of tasks, fixed duration and fixed work.  The type
 * of task is set in the constructor.  Fixed duration tasks finish after
 * their duration has been added to the start time.
 * The duration is set with a call to setDuration or when the task is created.
 * <BR><BR>
 * Fixed work tasks compute their finish time from the resources assigned
 * to them.  To figure the finish time the task queries the resources
 * instead of caching the value in the task.
 * <BR><BR>
 * Tasks can have predecessors and successors which can cause them to be
 * delayed from the requested start time.
 * <BR><BR>
 * The task also keeps a time for when it would start in a totally
 * unconstrained universe.
 * <BR><BR>
 */

public class Task implements Serializable
{
	/** Task type - Fixed Duration */
	public final static int	FIXED_DURATION = 0;
	/** Task type - Fixed Work */
	public final static int	FIXED_WORK = 1;

    /** name of this task */
    private String			m_name;
    
    /** tasks duration */
    private Duration		m_duration = new Duration();
    
    /** type of task */
    private int			m_type;
    
    /** bfts dependency vector used in computing the list of predecessors */
    private Vector		m_predecessorTasks;
    
    /** bfts depency vector used in computing the list of successors */
    private Vector		m_successorTasks;
    
    /** job that this task is in */
    private Job			m_job;
    
    /** resources associated with this task */
    private Vector		m_resources;
    
    /** indicates this task causes some resource to be overloaded */
    private boolean		m_causesOverload;

    /** Cached value of scheduled start time */
    private long		m_longScheduledStart;
    
    /* Cached value of the base start time */
    private long		m_longBaseStart;

    /** Cached value of scheduled end time */
    private long		m_longScheduledEnd;
    
    /** Indicates that the start time for this task is dirty */
    private boolean		m_dirtyStartTime;
    
    /** User defined properties for this object */
    private Hashtable		m_properties;

    /** Cached value of the actual start time */
    private long		m_longActualStart;
    
    /** Cached value of the actual finish time */
    private long		m_longActualFinish;

    /** time scheduled for this task to start */
    private transient Time	m_timeScheduledStart;
    
    /** time scheduled for this task to end */
    private transient Time	m_timeScheduledEnd;

    /** time this task would start if unconstrained */
    private transient Time	m_timeBaseStart;
    
    /** The date that this task started - given by user */
    private transient Time	m_timeActualStart;
    
    /** The date the task finished - given by user */
    private transient Time	m_timeActualFinish;
    
    /** Task type as a string */
    final static private String[] m_typeStrings = 
	{ "Fixed Duration", "Fixed Work" };

	/**
	 * Construct a fixed work task without job, name or duration
	 * <BR><BR>
	 */
	public Task ()
	{
		// The no-argument form leaves job, name and duration null, so the duration falls back to
		// "0.0h" and getCalendar returns null until a job is set.
		this (null, null, null, FIXED_WORK);
	}

	/**
	 * Construct a task with the given duration
	 * <BR><BR>
	 * @param job job this task is part of
	 * @param name name of the task
	 * @param duration initial time that the task will take.  This is the total
	 * amount of time that the task will take, not per unit of resource.
	 * @param type Can be FIXED_DURATION or FIXED_WORK
	 */
	public Task (Job job, String name, String duration, int type)
	{
		// set initial values
		m_job = job;
		m_name = name;
		m_type = type;
		
		m_predecessorTasks = new Vector();
		m_successorTasks = new Vector();
		m_resources = new Vector();

	    // new tasks do not cause overloads
	    m_causesOverload = false;

	    // setScheduledStart runs before m_duration is set from the argument, so it works with the
	    // default Duration and its job checks use the job passed in.
	    setScheduledStart (new Time());
	    // Base and scheduled start share one Time object here; later code replaces the references
	    // rather than changing that object.
	    m_timeBaseStart = m_timeScheduledStart;
		m_longScheduledStart = m_timeScheduledStart.toLong();
		m_longBaseStart = m_longScheduledStart;

	    // setDuration only notifies and recalculates when the string differs from the current
	    // duration, so passing null on a fresh task may change nothing.
	    setDuration (duration);
	    // -1 marks the finish as not yet computed; getScheduledFinishTime recomputes whenever it
	    // sees this value.
	    m_longScheduledEnd = -1;
	    m_timeScheduledEnd = null;
	    
	    // mark the start time as dirty so it will be recalculated
	    m_dirtyStartTime = true;

	    // actual start or finish is zero
	    m_longActualStart = 0;
	    // Zero means no actual time was given; the getters return null for any value that is not
	    // above zero.
	    m_longActualFinish = 0;
	    
	    m_properties = new Hashtable();
	}

	/**
	 * Add a linked task
	 * <BR><BR>
	 * @param link predecessor task link
	 * @param successorTask to add as a successor to this task vector
	 * @exception CircularConstraintException thrown if circular depenancy exists
	 */
	protected void addSuccessor (PredecessorTask link, Task successorTask)
	  throws CircularConstraintException
	{
		// A successor already listed is ignored, so adding the same task twice does not add a
		// second link or change the dirty state.
		if (m_successorTasks.contains (successorTask) == false)
		{
			// The link is added to the successor first because the cycle check walks the graph
			// through these vectors; on failure both sides are rolled back before rethrowing.
			successorTask.addPredecessor (link);
			m_successorTasks.addElement (successorTask);
	
			// check for circular dependencies
			try
			{
				findCircularSuccessor (m_successorTasks, successorTask);
			}
			catch (CircularConstraintException ex)
			{
				// remove the task and throw the exception
				removeSuccessorTask (successorTask);
				// removeSuccessorTask has already removed the link from the successor's
				// predecessor list, so this call finds nothing and leaves it unchanged.
				successorTask.removePredecessorTask (link);
				
				throw ex;
			}
			
			// mark the successorTask as dirty so it will be recalculated
			successorTask.setDirtyStartTime();
		}
	}
	
	/**
	 * Add a predecessor
	 * <BR><BR>
	 * @param link predecessor task link to add to the vector
	 * @exception CircularConstraintException thrown if circular depenancy exists
	 */
	protected void addPredecessor (PredecessorTask link)
	  throws CircularConstraintException
	{
		// Containment uses PredecessorTask equality, so a second link object to the same task is
		// still added unless PredecessorTask treats the two as equal.
		if (m_predecessorTasks.contains (link) == false)
		{
	        m_predecessorTasks.addElement (link);
	        
	    	// check for circular dependencies
	    	try
	    	{
		        // The new link is in the vector during the check; if the check throws, it is taken
		        // out again so the vector stays as it was.
		        findCircularPredecessor (m_predecessorTasks, link);
	    	}
	    	catch (CircularConstraintException ex)
	    	{
	    		// remove the task and throw the exception
	    		m_predecessorTasks.removeElement (link);
	    		
	    		throw ex;
	    	}

	    	// predecessor task was added so mark this as dirty
	        setDirtyStartTime();
		}
	}

	/**
	 * Assign a resource to this task
	 * <BR><BR>
	 * @param resource resource to assign to this task
	 */
	public void assignResource (Resource resource)
	{
		// check if resource already assigned to this task
		if (m_resources.contains (resource) == false)
		{
			// add the resource to the task's resource vector
			m_resources.addElement (resource);
			
			// tell the resource about this task
			resource.addTask (this);
			
			// since we have a resource the end time must be updated
		    m_longScheduledEnd = -1;
		    // Clearing both cached finish values forces getScheduledFinishTime to ask the
		    // resources again after the resource set changes.
		    m_timeScheduledEnd = null;
		}
	}
	
	/**
	 * Returns true if this task causes a resource overload
	 * <BR><BR>
	 * @return boolean true if this task causes an overload
	 */
	protected boolean causesOverload()
	{
		return m_causesOverload;
	}

	/**
	 * Copy all properties from the given task
	 * <BR><BR>
	 * @param fromTask task to copy from
	 */
	protected void copyFrom (Task fromTask)
	{
		// m_job and fromTask.m_job must both be set, because the schedules of both jobs are read
		// below.
		m_causesOverload = fromTask.m_causesOverload;

	    m_longScheduledStart = fromTask.m_longScheduledStart;
	    m_longBaseStart = fromTask.m_longBaseStart;
	    m_longScheduledEnd = fromTask.m_longScheduledEnd;
	    m_dirtyStartTime = fromTask.m_dirtyStartTime;

	    m_longActualStart = fromTask.m_longActualStart;
	    m_longActualFinish = fromTask.m_longActualFinish;

		// get the schedules of the job
		Schedule destinationSchedule = m_job.getSchedule();
		Schedule srcSchedule = fromTask.m_job.getSchedule();

		// copy the resource that are associated with this task
		for (int i=0; i<fromTask.m_resources.size(); i++)
		{
			Resource fromResource = (Resource)fromTask.m_resources.elementAt(i);
			
			// see if the destination calendar has this resource
			Resource toResource = destinationSchedule.getResource(fromResource.getName());			
			// Resources are matched by name in the destination schedule; a missing one is created
			// with its own copy of the source calendar so the two schedules do not share it.
			if (toResource == null)
			{
				// doesn't exist so go get a clone that we can use
				Calendar calendar = null;
				if (fromResource.getCalendar() != null)
					calendar = fromResource.getCalendar().duplicate();
				
				toResource = destinationSchedule.createResource(fromResource.getName(), fromResource.getCategory(), calendar);
			}
			
			// assignResource skips resources already assigned, so copying twice does not list a
			// resource twice.
			assignResource (toResource);
		}
		

		// copy the predecessor tasks
		for (int i=0; i<fromTask.m_predecessorTasks.size(); i++)
		{
			PredecessorTask fromLink = (PredecessorTask)fromTask.m_predecessorTasks.elementAt(i);
			// Predecessors are matched by name in this task's job; links to tasks not present
			// there are dropped.
			Task toTask = m_job.getTask(fromLink.getTask().getName());
			if (toTask != null)
			{
				try
				{
					int type = fromLink.getConstraint();
					String constraint = fromLink.getBaseConstraintDuration();
					String adjustConstraint = fromLink.getAdjustConstraintDuration();
					boolean allowNegativeAdjust = fromLink.getAllowNegativeAdjust();
					
					PredecessorTask toLink = new PredecessorTask (toTask, type, constraint);
					toLink.setAdjustConstraintDuration (adjustConstraint);
					toLink.setAllowNegativeAdjust (allowNegativeAdjust);
					// The link is added only to this task's list; the predecessor's successor
					// vector is not updated here, and no cycle check is made.
					m_predecessorTasks.addElement (toLink);
				}
				catch (Exception ex)
				{
					// links that cannot be recreated are skipped
				}
			}
		}

		// copy the successor tasks
		for (int i=0; i<fromTask.m_successorTasks.size(); i++)
		{
			// Successors are also matched by name, and only this task's successor vector is
			// changed.
			Task fromSuccessorTask = (Task)fromTask.m_successorTasks.elementAt(i);
			Task toSuccessorTask = m_job.getTask(fromSuccessorTask.getName());
			if (toSuccessorTask != null)
				m_successorTasks.addElement (toSuccessorTask);
		}
		
		// copy properties to this object
		Enumeration keys = fromTask.m_properties.keys();
		while (keys.hasMoreElements())
		{
			Object key = keys.nextElement();
			Object value = fromTask.m_properties.get(key);
			// Property values are shared with the source task, not copied.
			m_properties.put (key, value);
		}
	}

	/**
	 * Compute the time when the resources have completed their respective work.
	 * <BR><BR>
	 * @return Completion time based on each resource's schedule and this task's duration
	 */
	private Time computeResourceTime()
	{
		// With no resources the finish is start plus duration, measured in working time when a
		// calendar exists.
		Time resourceEnd = null;
		
	    // check if this task has any resources
	    if (m_resources.size() == 0)
	    {
	    	// no resources, so just add the duration to the start time
            if (getCalendar() != null)
            {
            	Time scheduledStart = getScheduledStartTime();
            	Time schedEndOfDuration = getCalendar().computeWorkEnd(scheduledStart, m_duration);
            	resourceEnd = schedEndOfDuration;
            }
			else
			{
	            // Without a calendar the duration is added as plain elapsed time.
	            resourceEnd = m_duration.addDurationAndTime(getScheduledStartTime());
			}
	    }
        else
        {
        	// the work is shared evenly, each resource computes its finish from its share,
        	// the latest finish of all resources is used
			Duration perResourceDuration = m_duration.scaleDuration(1.0 / m_resources.size());
			
			// set initial values
			resourceEnd = ((Resource)m_resources.elementAt(0)).computeFinish(getScheduledStartTime(), perResourceDuration);

			// loop through all the resources
            for (int i=1; i<m_resources.size(); i++)
            {
            	Resource curResource = (Resource)m_resources.elementAt(i);

               	Time curResourceEnd = null;

                // get the finish time from the resource
    			curResourceEnd = curResource.computeFinish(getScheduledStartTime(), perResourceDuration);
    			
    			// The task ends at the latest resource finish.
    			// Example: finishes at 10:00 and 12:00 give 12:00.
    			if (curResourceEnd.toLong() > resourceEnd.toLong())
    				resourceEnd = curResourceEnd;
            }
        } 
	    
	    return resourceEnd;
	}
	
	/**
    * Create a predecessor constraint. 
    * <BR> 
    * Create a constraint that makes a new task have to complete before this
    * task can start.  If the new predecessor task has the current task as a 
    * predecessor, then a circular dependancy exception is thrown.
    * <BR><BR>
    * @param predTask predecessor task, the task that must complete before this task
    * @param constraintType constraint type, see PredecessorTask.SS, FS, SF, or FF
    * @param baseDelay base time of the predecessor task in/out delay
    * @exception Exception throws circular dependancy exception if dependancy
    * constraint was bad.
    * @see PredecessorTask
    */
	public void createPredecessor (Task predTask, int constraintType, String baseDelay) throws Exception
	{
		try
		{
			// create a new predecessor constraint between these two tasks
			PredecessorTask link = new PredecessorTask (predTask, constraintType, baseDelay);
			// The link points to predTask and is stored on this task; addSuccessor does the cycle
			// check and rolls back on failure.
			predTask.addSuccessor (link, this);
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

	/**
    * Create a predecessor constraint. 
    * <BR> 
    * Create a constraint that makes a new task have to complete before this
    * task can start.  If the new predecessor task has the current task as a 
    * predecessor, then a circular dependancy exception is thrown.
    * <BR><BR>
    * @param predTask predecessor task, the task that must complete before this task
    * @param constraintType constraint type, see PredecessorTask.SS, FS, SF, or FF
    * @param baseDelay base time of the predecessor task in/out delay
    * @see PredecessorTask
    */
	public void createPredecessor (Task predTask, int constraintType,
		String baseDelay, String overrideDelay, boolean isRelative) throws Exception
	{
		try
		{
			// create a new predecessor constraint between these two tasks
			PredecessorTask link = new PredecessorTask (predTask, constraintType, baseDelay);
			// The adjust duration and the negative-adjust flag are set before linking so the first
			// recalculation already uses them.
			link.setAdjustConstraintDuration (overrideDelay);
			link.setAllowNegativeAdjust (isRelative);
			predTask.addSuccessor (link, this);
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

    /**
    * Create a successor constraint. 
    * <BR> 
    * Create a constraint that makes a new task have to start after this
    * task can complete.  If the new successor task has the current task as a 
    * successor, then a circular dependancy exception is thrown.
    * <BR><BR>
    * @param succTask successor task, the task this task must complete before the successor can start
    * @param type constraint type, see PredecessorTask.SS, FS, SF, or FF
    * @param baseDelay base time of the successor task in/out delay
    * @see PredecessorTask
    */
	public void createSuccessor (Task succTask, int type, String baseDelay)
	  throws Exception
	{
		try
		{
			// create a new successor constraint between these two tasks
			PredecessorTask link = new PredecessorTask (this, type, baseDelay);
			// The link names this task as predecessor and is stored on succTask.
			this.addSuccessor (link, succTask);
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

    /**
    * Create a successor constraint. 
    * <BR> 
    * Create a constraint that makes a new task have to start after this
    * task can complete.  If the new successor task has the current task as a 
    * successor, then a circular dependancy exception is thrown.
    * <BR><BR>
    * @param succTask successor task, the task this task must complete before the successor can start
    * @param type constraint type, see PredecessorTask.SS, FS, SF, or FF
    * @param baseDelay base time of the successor task in/out delay
    * @see PredecessorTask
    */
	public void createSuccessor (Task succTask, int type, String baseDelay,
		String overrideDelay, boolean isRelative) throws Exception
	{
		try
		{
			// create a new successor constraint between these two tasks
			PredecessorTask link = new PredecessorTask (this, type, baseDelay);
			link.setAllowNegativeAdjust (isRelative);
			link.setAdjustConstraintDuration (overrideDelay);
			this.addSuccessor (link, succTask);
		}
		catch (Exception ex)
		{
			throw ex;
		}
	}

    /**
     * Delete a property with the given name
     * <BR><BR>
     * @param key name of the property to delete
     */
    public void deleteProperty (String key)
    {
    	m_properties.remove (key);
    }

    /**
     * find a circular predecessor in a list of predecessor tasks
     * <BR>
     * call up the list, this will cause the deepest link to be tested first
     * <BR><BR>
     * @param predVect vector of PredecessorTask objects to test for a circular constraint
     * @param pLink predecessor object to check against the vector that is passed in
     * @exception CircularConstraintException thrown if the predecessor would result in a circular task depenancy
     */
    protected void findCircularPredecessor (Vector predVect, PredecessorTask pLink)
        throws CircularConstraintException
    {
        // Null input ends the search with no error.
        if (predVect == null || pLink == null)
            return;
        
        // get the task being tested
        Task testTask = pLink.getTask();

        for (int i=0; i<predVect.size(); i++)
        {
            PredecessorTask curPTask = (PredecessorTask)predVect.elementAt(i);
            Task curTask = curPTask.getTask();
        	Vector v = curTask.getPredecessorTasks();

        	// check for circular dependancy's
            for (int t=0; t<v.size(); t++)
            {
                // A cycle exists when some task reached through the predecessor chain itself has
                // the tested task as a predecessor.
                if (((PredecessorTask)v.elementAt(t)).getTask() == testTask)
                {
                    // Recursion has no visited set, so a chain shared by several paths is walked
                    // again on each path.
                    throw new CircularConstraintException ("Circular constraint");
                }
            }

            // recurse up the predecessor graph looking for the tested task
            findCircularPredecessor (v, pLink);
        }
    }

    /**
     * find a circular successor in a list of successor tasks
     * <BR><BR>
     * @param succVect vector of successor tasks to test for a circular constraint
     * @param succTask successor task to check against the vector that is passed in
     * @exception CircularConstraintException thrown if the successor would result in a circular task depenancy
     */
    protected void findCircularSuccessor (Vector succVect, Task succTask)
      throws CircularConstraintException
    {
        if (succVect == null || succTask == null)
            return;

        for (int i=0; i<succVect.size(); i++)
        {
            Task curTask = (Task)succVect.elementAt(i);
        	// Successor vectors hold Task objects, not links, so the search compares tasks
        	// directly.
        	Vector v = curTask.getSuccessorConstraints();

        	// check for circular dependancy's
            for (int t=0; t<v.size(); t++)
            {
                // This tests whether curTask lists itself as a successor; it does not depend on t.
                if (v.contains(curTask))
                    throw new CircularConstraintException ("Circular constraint");
            }

            // recurse up the successor graph looking for the successor task
            findCircularSuccessor (v, curTask);
        }
    }

    /**
     * Gets the finish time that the task actually occurred
     * <BR><BR>
     * @return Time, null means finish time was not set
     */
    public Time getActualFinish()
    {
    	if (m_timeActualFinish == null)
    	{
    		// The Time object is built on first use from the long value, which survives
    		// serialization while the transient Time does not.
    		if (m_longActualFinish > 0)
    			m_timeActualFinish = new Time (m_longActualFinish);
    	}

    	return m_timeActualFinish;
    }

    /**
     * Gets the date that the task actually occurred
     * <BR><BR>
     * @return Time, null means start time was not set
     */
    public Time getActualStart()
    {
    	if (m_timeActualStart == null)
    	{
    		// Built on first use from the long value, as for the finish time.
    		if (m_longActualStart > 0)
    			m_timeActualStart = new Time (m_longActualStart);
    	}

    	return m_timeActualStart;
    }

    /**
     * Gets the earliest time this task could be started if the task were 
     * unconstrained by propagation down the task graph based on the time
     * this task can start in the unconstrained world.  The constrained world
     * may delay the start time from the earliest unconstrained time
     * <BR><BR>
     * @return Time that the task would start in the unconstrained schedule
     */
    protected Time getBaseStartTime()
    {
        // Reading the scheduled start first brings m_timeBaseStart up to date.
        if (m_dirtyStartTime == true)
            getScheduledStartTime();

        // A task with no predecessors takes the job's planned start as its base when the job has
        // one.
        if ((isUnconstrained() == true) && (m_job.getPlannedStart() != null))
        	return m_job.getPlannedStart();
        else
        	return m_timeBaseStart;
	}
	
	/**
	 * Returns the calendar for this task.  If no job is associated or there
	 * is no schedule in the job then null is returned, otherwise, the calendar
	 * for the schedule is returned.
	 * <BR><BR>
	 * @return Calendar associated with this task
	 */
	public Calendar getCalendar()
	{
		// Null when there is no job or no schedule; callers then fall back to plain elapsed time.
		if ((m_job == null) || (m_job.getSchedule() == null))
			return null;
		else
			return m_job.getSchedule().getStandardCalendar();
	}

    /**
     * Gets a user property from this object
     * <BR><BR>
     * @param key name of property to return
     * @return Object that was set or null if not found
     */
    public Object getProperty (String key)
    {
    	return m_properties.get (key);
    }

	/**
	 * Returns the predecessor tasks as a vector of PredecessorTask objects
	 * <BR><BR>
	 * @return vector of PredecessorTask objects
	 */
	public Vector getPredecessorTasks()
	{
		// The live vector is returned; changes made by callers bypass the cycle check and dirty
		// marking.
		return m_predecessorTasks;
	}
	
	/**
	 * Returns the successor tasks as a vector of Task objects
	 * <BR><BR>
	 * @return a vector of Task objects
	 */
	protected Vector getSuccessorConstraints()
	{
		// The live successor vector, holding Task objects rather than links.
		return m_successorTasks;
	}

	/**
	 * Retrieve the name of this task
	 */
	public String getName()
	{
		return m_name;
	}

	/**
	 * Get the Duration of this task
	 * <BR><BR>
	 * @return Duration of the task
	 */
	public Duration getDuration()
	{
		return m_duration;
	}
	
	/**
	 * Get the duration as a string
	 * <BR><BR>
	 * @return task duration as a string
	 */
	public String getDurationString()
	{
		return m_duration.toString();
	}

	/**
	 * Get the currently scheduled finish time for this task. If the task has
	 * a fixed duration, then the finish time is the start time plus the
	 * duration.  If the task has a fixed work setting then the scheduled
	 * finish time is computed based on the task's resources.
	 * <BR><BR>
	 * @return Scheduled finish time for this task
	 */
	public Time getScheduledFinishTime()
	{
	    // -1 means not computed; any other value, including 0, is treated as cached.
	    if (m_longScheduledEnd == -1)
	    {
			Time resourceEnd = null;

			// clear the internal reference
		    m_timeScheduledEnd = null;

		    if (m_type == FIXED_DURATION)
		    {
		    	// add the duration to the start time
	            m_timeScheduledEnd = m_duration.addDurationAndTime(getScheduledStartTime());
		    }
		    else
		    {
		    	// get the last finish time for the resources that were
		    	// assigned to this task
	            resourceEnd = computeResourceTime();
	            m_timeScheduledEnd = resourceEnd;
		    }


	    	// Throws if the computed finish is null, for example when the scheduled start is null.
	    	m_longScheduledEnd = m_timeScheduledEnd.toLong();
	    }

	    // convert the long to a Time
	    if ((m_longScheduledEnd > 0) && (m_timeScheduledEnd == null))
	    	m_timeScheduledEnd = new Time (m_longScheduledEnd);

	    return m_timeScheduledEnd;
	}
	
	/**
	 * Get the Job that this task is associated to
	 */
	public Job getJob()
	{
		return m_job;
	}

	/**
	 * Returns the long representation of the finish time
	 * <BR><BR>
	 * @return long value for the finish time
	 */
	protected long getActualLongFinish()
	{
		return m_longActualFinish;
	}
	
	/**
	 * Returns the long respresentation of the start time
	 * <BR><BR>
	 * @return long value for the start time
	 */
	protected long getActualLongStart()
	{
		return m_longActualStart;
	}

	/**
	 * Get the scheduled finish time in long format
	 * <BR><BR>
	 * @return long value for the finish time
	 */
	protected long getScheduledLongFinish()
	{
		// Unlike the start, the finish is computed on demand before conversion.
		return getScheduledFinishTime().toLong();
	}
	
	/**
	 * Get the scheduled start time in long format
	 * <BR><BR>
	 * @return long value for the start time
	 */
	protected long getScheduledLongStart()
	{
		// Returns the cached long without clearing the dirty flag, so it can be stale until
		// getScheduledStartTime runs.
		return m_longScheduledStart;
	}

	/**
	 * Get the vector of resources that are associated with this task.
	 * <BR><BR>
	 * @return vector of resources or an empty vector if no resources are assigned
	 */
	public Vector getResources()
	{
		return m_resources;
	}

	/**
	 * Get the currently scheduled start time for this task.  If the
	 * time is available it is returned, otherwise the task tries to
	 * determine the best time for the scheduled start time.  This
	 * may fail and have the start time be as soon as possible based on
	 * the predecessor tasks.  
	 * <BR><BR>
	 * @return Scheduled Time for this task based on predecessors and assigned resources
	 */
	public Time getScheduledStartTime()
	{
	    // update the scheduled start time
	    if (m_dirtyStartTime == true)
	    {
			// check if there is one predecessor
	        if (m_predecessorTasks.size() == 1)
	        {
	            // A single predecessor fixes the start, moved to the next working time when a
	            // calendar exists.
	            PredecessorTask link = (PredecessorTask)m_predecessorTasks.elementAt(0);

	            // update the time based on the predecessor
	            m_timeScheduledStart = link.getConstraintStartTime();

	            // compute the next available time based on the calendar
	            if (getCalendar() != null)
	            {
	        		// The base start below is not moved by the calendar, only the scheduled start.
	        		m_timeScheduledStart = getCalendar().computeWorkStart(m_timeScheduledStart);
	            }
	            
	            // set the long value
	            m_longScheduledStart = m_timeScheduledStart.toLong();
	            
	            // base time is the unconstrained scheduled time
	            m_timeBaseStart = link.getBaseConstraintStartTime();
	            m_longBaseStart = m_timeBaseStart.toLong();
	        }
			// check for multiple predecessor's
	        else if (m_predecessorTasks.size() > 1)
	        {
	            PredecessorTask link = (PredecessorTask)m_predecessorTasks.elementAt(0);
	            Time startTime = link.getConstraintStartTime();
	            Time baseStartTime = link.getBaseConstraintStartTime();

	            // set defaults based on the first predecessor time
	            m_timeScheduledStart = null;
	            m_timeBaseStart = null;
	            // Both maximums start at the first link's values; the loop then keeps the latest.
	            // Example: constraint starts of 9:00, 11:00 and 10:00 give 11:00.
	            m_longScheduledStart = startTime.toLong();
	            m_longBaseStart = baseStartTime.toLong();

				// loop through the vector
	            for (int i=0; i<m_predecessorTasks.size(); i++)
	            {
	                link = (PredecessorTask)m_predecessorTasks.elementAt(i);

	                startTime = link.getConstraintStartTime();
	                baseStartTime = link.getBaseConstraintStartTime();

	                // get the latest start times from all the predecessors
	                long lStartTime = startTime.toLong();
	                long lBaseStartTime = baseStartTime.toLong();
	                
	                if (lStartTime > m_longScheduledStart)
	                    m_longScheduledStart = lStartTime;
	                if (lBaseStartTime > m_longBaseStart)
	                	m_longBaseStart = lBaseStartTime;
	            }
	        }

	        // start time is no longer dirty
	        m_dirtyStartTime = false;
	    }
	    
	    // convert the long values to Time
	    if ((m_timeScheduledStart == null) && (m_longScheduledStart > 0))
	    	m_timeScheduledStart = new Time(m_longScheduledStart);
	    // With no predecessors nothing is recomputed and the values from setScheduledStart remain.
	    if ((m_timeBaseStart == null) && (m_longBaseStart > 0))
	    	m_timeBaseStart = new Time(m_longBaseStart);

	    return m_timeScheduledStart;
	}

	/**
	 * Get the Task's type
	 * <BR><BR>
	 * @return type of this task
	 */
	public int getType()
	{
		return m_type;
	}

	/**
	 * Gets the string version of the tasks type
	 * <BR><BR>
	 * @return String of the type of this task
	 */
	public String getTypeString()
	{
		// Only FIXED_DURATION (0) and FIXED_WORK (1) index the array; any other type throws.
		return m_typeStrings[m_type];
	}

	/**
	 * Returns true if the task needs to be recalculated
	 * <BR><BR>
	 * @return boolean if the task is dirty and the start time needs to be recalculated
	 */
	protected boolean isDirty()
	{
	    return m_dirtyStartTime;
	}

	/**
	 * Returns true if the task is not predecessor dependant
	 * <BR><BR>
	 * @return boolean telling if a task is unconstrained
	 */
	protected boolean isUnconstrained()
	{
	    // Only the predecessor count decides this; the actual start and the job start are not
	    // considered.
	    return m_predecessorTasks.size() == 0;
	}

	/**
	 * Notify all successor tasks and associated resources
	 * <BR>
	 * Mark them as dirty
	 */
	protected void notifyTasksAndResources()
	{
	    // propagate the dirty flag to all the successors
	    for (int i=0; i<m_successorTasks.size(); i++)
	        ((Task)m_successorTasks.elementAt(i)).setDirtyStartTime();

	    // notify all resources so they update their overloads
	    for (int i=0; i<m_resources.size(); i++)
	    {
	    	Resource res = (Resource)m_resources.elementAt(i);
	    	// Overloads are updated before clearLoadInfo runs.
	    	res.updateTaskOverloads();

	    	// mark the resources as dirty so they get re-updated when needed
	    	res.clearLoadInfo();
	    }
	}

	/**
	 * Remove all predecessor tasks
	 */
	protected void removeAllPredecessorTasks()
	{
		// Loops until the list is empty, so removePredecessorTask must shrink the list on every
		// call or this never ends.
		while (m_predecessorTasks.size() > 0)
			removePredecessorTask ((PredecessorTask)m_predecessorTasks.elementAt(0));
	}

	/**
	 * Remove all successor tasks
	 */
	protected void removeAllSuccessorTasks()
	{
		// removeSuccessor always removes the first element, so the loop ends.
		while (m_successorTasks.size() > 0)
			removeSuccessor ((Task)m_successorTasks.elementAt(0));
	}

	/**
	 * Remove all resources
	 */
	protected void removeAllResources()
	{
		while (m_resources.size() > 0)
			removeResource ((Resource)m_resources.elementAt(0));
	}

	/**
	 * Remove a predecessor task if found
	 * <BR><BR>
	 * @param link pointer to a PredecessorTask object to remove
	 */
	public void removePredecessorTask(PredecessorTask link)
	{
		// Removal goes through the predecessor's removeSuccessorTask, which also takes the link
		// out of this list.
		if (m_predecessorTasks.indexOf (link) >= 0)
		{
			// tell the task to remove this one as a successor
			link.getTask().removeSuccessorTask (this);
			
			// mark this as dirty since a predecessor was removed
			setDirtyStartTime();
		}
	}
	
	/**
	 * Remove a successor task
	 * <BR>
	 * also removes itself as the predecessor from the passed task
	 * <BR><BR>
	 * @param succTask successor task to remove
	 */
	private void removeSuccessor (Task succTask)
	{
		// locate the successor task
		int index = m_successorTasks.indexOf (succTask);
		if (index >= 0)
		{
			// get all the predecessors for the successor and remove the
			// predecessor from the list
			Vector predTasks = succTask.getPredecessorTasks();
			for (int i=0; i<predTasks.size(); i++)
			{
				PredecessorTask link = (PredecessorTask)predTasks.elementAt(i);
				// Only the first link from this task is removed; there is at most one because
				// addSuccessor skips existing successors.
				if (link.getTask() == this)
				{
					// remove this task as a predecessor to the successor
					predTasks.removeElementAt(i);
					break;
				}
			}
			
			// remove the successor from this task's successor vector
			m_successorTasks.removeElementAt(index);

			// mark the successor task as dirty
			succTask.setDirtyStartTime();
		}
	}
	
	/**
	 * Remove a successor task
	 * <BR>
	 * also removes itself as the predecessor from the passed task
	 * <BR><BR>
	 * @param succTask successor task to remove
	 */
	public void removeSuccessorTask (Task succTask)
	{
		removeSuccessor (succTask);
	}
	
	/**
	 * Remove a resource by index
	 * <BR><BR>
	 * @param index of the resource vector to remove
	 */
	protected void removeResource(int index)
	{
		// Negative indexes are not checked and make elementAt throw.
		if (index < m_resources.size())
		{
			// remove the association from the resource
			((Resource)m_resources.elementAt(index)).removeTask(this);

			// remove the resource from the resource vector
			m_resources.removeElementAt(index);
		}
	}

	/**
	 * Remove a reource by the given resource object
	 * <BR><BR>
	 * @param delResource Resource object to remove from this task
	 */
	public void removeResource(Resource delResource)
	{
		// locate the resource in the vector
		int index = m_resources.indexOf(delResource);
		if (index >= 0)
		{
			// remove the association from the resource
			delResource.removeTask(this);

			// remove the resource from the resource vector
			m_resources.removeElementAt(index);

			// since the resources changed the end time must be updated
			m_longScheduledEnd = -1;
			m_timeScheduledEnd = null;
		}
	}

    /**
     * Sets the finish time time that the task actually occurred
     * <BR><BR>
     * @param finishTime Time that the task occurred
     */
    public void setActualFinish (Time finishTime)
    {
    	// accept null, or a finish time not before an existing actual start time
    	if ((finishTime == null) || ((m_longActualStart != 0) && (finishTime.toLong() >= m_longActualStart)))
    	{
		   	// Without an existing actual start, a non-null finish is ignored with no error; a
		   	// finish before the start is ignored as well.
		   	m_timeActualFinish = finishTime;
		   	if (finishTime == null)
		    	m_longActualFinish = 0;
		   	else
		    	m_longActualFinish = finishTime.toLong();

		   	// update the gantt view
		   	m_job.getSchedule().updateGantt();
		   	
		    // re-calculate the successors and resource overloads and min/max times
		    notifyTasksAndResources();
    	}
    }

    /**
     * Sets the start time that the task actually occurred
     * <BR><BR>
     * @param startTime Time that the task occurred
     */
    public void setActualStart (Time startTime)
    {
    	// The start is not checked against an existing actual finish, and successors are not
    	// notified.
    	m_timeActualStart = startTime;

    	if (startTime == null)
    		m_longActualStart = 0;
    	else
    		m_longActualStart = startTime.toLong();
    	
	   	// update the gantt view
	   	m_job.getSchedule().updateGantt();
    }
    
	/**
	 * Set the task causes an overload in one of its resources
	 * <BR><BR>
	 * @param value true or false
	 */
	protected void setCausesOverload(boolean value)
	{
		m_causesOverload = value;
	}

	/**
	 * Tells the task that its start time needs to be recalculated.  All
	 * successor tasks will have their start times marked dirty as well
	 */
	protected void setDirtyStartTime()
	{
	    // mark the scheduled values are dirty
	    m_dirtyStartTime = true;
	    // Marking the start dirty also drops the cached finish, since the finish depends on the
	    // start.
	    m_longScheduledEnd = -1;
	    m_timeScheduledEnd = null;
	    
	    // Notification marks successors dirty in turn; a cycle in the graph would recurse without
	    // end, which is why links are checked for cycles when added.
	    notifyTasksAndResources();
	}

	/**
	 * Set the Duration of this task based on another object
	 * <BR><BR>
	 * @param dur object to set this object to
	 */
	public void setDuration (Duration dur)
	{
		String durStr = null;
		
		if (dur != null)
			durStr = dur.toString();
		
		setDuration (durStr);
	}

	/**
	 * Set the Duration of this task based on a string.
	 * <BR><BR>
	 * @param durStr string to make a duration from. null sets to zero
	 */
	public void setDuration (String durStr)
	{
		// check for null
		if (durStr == null)
			durStr = "0.0h";

		// if the old string and parameter string differ, its a change
		// otherwise do nothing
		if (m_duration.toString().equals(durStr) == false)
		{
			// create a duration object and propagate changes
			m_duration = new Duration(durStr);
			// Changes are passed on only when a scheduled start exists; otherwise only the
			// duration is replaced.
			if (getScheduledStartTime() != null)
			{
				// mark the finish time dirty so it updates
				m_longScheduledEnd = -1;

				// notify all the tasks and resources of this change
			    notifyTasksAndResources();
			    
			    // now update task map, peak loads, and free loads
			    if (m_job != null)
			    	m_job.updateTimes();
			}
		}
	}

	/**
	 * Set the name of this task
	 * <BR><BR>
	 * @param name of this task to set
	 */
	public void setName(String name)
	{
	    // only set the name if there is no other task with the same name
		if ((m_job != null) && (m_job.getTask(name) == null))
			m_name = name;
	}

    /**
     * Sets a property with a value into this object
     * <BR><BR>
     * @param key name of the property to set
     * @param value value of the property to set
     */
    public void setProperty (String key, Object value)
    {
    	m_properties.put (key, value);
    }

	/**
	 * Sets the possible start time for a task based on a proposed Time.  This
	 * works based on the offset of the time given.  The time is offset from
	 * the current time, and that offset is applied to all of this task's
	 * predecessor tasks.
	 * <BR><BR>
	 * @param newTime new time offset the constraint by this value
	 */
	public void setScheduledStartTime (Time newTime)
	{
		// don't allow the adjustment if the task's actual start time is set
		// or greater than zero (epoch adjust in case it was
		// ever defaulted to 1/1/70)
		if (m_longActualStart > 0)
			return;
		
		// Without predecessors the time is set directly; otherwise the change goes into each
		// predecessor link's adjust duration.
		if (isUnconstrained() == true)
		{
			setScheduledStart (newTime);
		}
		else
		{
			// get the difference between the proposed and current start times
			long dTime = newTime.toLong() - m_longScheduledStart;
			
			// loop through all the predecessors and set the duration that the task
			// needs to be started based on the offset given.
			Vector preds = getPredecessorTasks();
	        for (int i=0; i<preds.size(); i++)
	        {
	            PredecessorTask link = (PredecessorTask)preds.elementAt(i);
	            // The offset is in milliseconds but is stored with units "h", unlike
	            // updateStartTime, which keeps each link's own units.
	            link.setLongAdjustConstraintDuration (link.getLongAdjustConstraintDuration() + dTime, "h");
	        }
			
	        // reset this tasks scheduled time
			setScheduledStart (getScheduledStartTime());
		}
	}

	/**
	 * Set the scheduled start time.  The time is moved to the planned start
	 * of the job if it is earlier and adjusted to the working time of the
	 * calendar.
	 * <BR><BR>
	 * @param newTime start time to set
	 */
	protected void setScheduledStart(Time newTime)
	{
		// don't allow the adjustment if the task's actual start time is set
		// or greater than zero (epoch adjust in case it was
		// ever defaulted to 1/1/70)
		if (m_longActualStart > 0)
			return;

		// if there is a job, make sure we are not starting before the planned start of the job
		if (m_job != null)
		{
			// adjust the time if it starts before the job start time
			if (newTime.toLong() < m_job.getPlannedLongStart())
				newTime = m_job.getPlannedStart();

			// see if there is a calendar that we need to compute the start time from
			if (getCalendar() != null)
			{
				// Clamp to the job's planned start first, then move to working time, so the result
				// is never before the job start.
				newTime = getCalendar().computeWorkStart(newTime);
			}
		}

		// don't set the same time again
		if ((getScheduledStartTime() == null) || (newTime == null) || (m_longScheduledStart != newTime.toLong()))
		{
			// set the new start time
		    m_timeScheduledStart = newTime;
			// A null time gives a long value of 0, which the getters treat as unset.
			if (m_timeScheduledStart != null)
	    		m_longScheduledStart = m_timeScheduledStart.toLong();
			else
				m_longScheduledStart = 0;
	    	
	    	// A change in start makes the cached finish invalid.
	    	m_longScheduledEnd = -1;
	    	m_timeScheduledEnd = null;
	    	
	    	// notify all the tasks and resources of this change
	        notifyTasksAndResources();

	        // now update task map, peak loads, and free loads
	        if (m_job != null)
	        	m_job.updateTimes();
		}
	}

	/**
	 * Set the task type to be a fixed duration of fixed work task
	 * <BR>
	 * Fixed duration tasks finish after the duration has been added to the
	 * start time.
	 * <BR>
	 * Fixed work tasks compute their finish time from their resources.
	 * <BR><BR>
	 * @param type of the task either FIXED_DURATION or FIXED_WORK
	 */
	protected void setType (int type)
	{
		m_type = type;
	}
	

	/**
	 * toString method, returns the name of this task
	 * <BR><BR>
	 * @return String name of this task
	 */
	public String toString()
	{
		// May return null for a task created without a name.
		return m_name;
	}
	
	/**
	 * Update the scheduled start time to the given time.  If a constraint
	 * is delaying the start time for a task, like a predecessor task, the
	 * given time to set this task to may cause the predecessor to be delayed.
	 * <BR><BR>
	 * @param newTime to try to set this task's start time to
	 */
	public void updateStartTime (Time newTime)
	{
		// get the current schedule time
		Time curTime = getScheduledStartTime();

		// get the difference between the proposed and current start times
		long dTime = newTime.toLong() - curTime.toLong();

		// An unconstrained task moves by the difference directly; a constrained one moves by
		// shifting every predecessor link.
		if (isUnconstrained() == true)
		{
			// no predecessor task constraints so just set the start time
			setScheduledStart (curTime.add(dTime));
		}
		else
		{
			// loop through all the predecessors the offset times may cause a
			// change throughout the schedule
			Vector preds = getPredecessorTasks();
	        for (int i=0; i<preds.size(); i++)
	        {
	             PredecessorTask link = (PredecessorTask)preds.elementAt(i);

	             // Each link keeps its own adjust units when the offset is added.
	             link.setLongAdjustConstraintDuration (link.getLongAdjustConstraintDuration() + dTime, link.getAdjustDuration().getDurationUnits());
	        }
			
	        // set the scheduled start time that may have been corrected due
	        // to calendar constraints.
			setScheduledStart (getScheduledStartTime());
		}
	}
}
