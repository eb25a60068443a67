/*
 * Wraps an Activity loaded by class name as a non-visual form component. setActivityClass creates
 * the activity and pushes any configuration stored earlier, and most IActivity queries delegate to
 * it, returning null or a default when no activity is loaded. Lifecycle actions go through an
 * ActivityThread that activityStart or start_ creates lazily and stop_ discards, and each action
 * returns false without calling the thread when the proxy is disabled or has no thread. Event
 * scripts are stored by event name in the inherited script store. stateChanged notifies listeners
 * first and then runs the script for the new state. start_ needs an environment, taken from
 * setEnvironment or from the component's script listener.
 */
package com.allevia.compatibility.ui;

import com.allevia.compatibility.client.ActivitySetStep;
import com.allevia.compatibility.client.Response;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.FunctionsImpl;
import com.allevia.core.eventlog.EventLog;
import com.talvaria.activity.Activity;
import com.talvaria.activity.ActivityStateChangeEvent;
import com.talvaria.activity.ActivityStateChangeEventListener;
import com.talvaria.activity.ActivityThread;
import com.talvaria.activity.ConfigurationItem;
import com.talvaria.activity.IActivity;
import com.talvaria.activity.ItemDescriptor;
import com.talvaria.activity.ScriptItem;
import com.talvaria.transactiongrouping.UserTransaction;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;

public class ActivityProxy extends CComponent implements INonVisualComponent, IActivity
{
    /**
     * Fixed event names returned by getEvents; the activity's own event names are appended after
     * these when it declares any.
     */
    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged",
            "onIdle", "onRunning", "onComplete", "onHolding",
            "onHeld", "onRestarting", "onStopping", "onStopped",
            "onAborting", "onAborted", "onError" };

    /**
     * Null when no class was set or the class was not found, and every delegating method checks
     * for that before forwarding.
     */
    private Activity                  activity = null;

    private String                    activityClass = null;
    /**
     * Set by createActivityThread and reset to null in stop_, so hold, stop, restart, reset and
     * abort return false before the first start and after a stop.
     */
    private ActivityThread            activityThread = null;
    /**
     * Last configuration given to setConfiguration, kept so setActivityClass can apply it to a
     * newly created activity instance.
     */
    private ConfigurationItem[]       ciArray = null;
    /**
     * Cached once resolved by getEnvironment or passed to setEnvironment; start_ reuses it instead
     * of asking the script listener again.
     */
    private Environment               environment = null;

    // when disabled, the activity actions (start, stop, hold, ...) do nothing
    private boolean                   enabled = true;

    public ActivityProxy() {}

    public ActivityProxy(String className)
    {
        // Loads the activity at once; an unknown class leaves activity null and is only logged,
        // not thrown.
        setActivityClass(className);
    }

    // activity events

    public String getOnAbortedScript()    { return this.retrieve("onAborted"); }
    public String getOnAbortingScript()   { return this.retrieve("onAborting"); }
    public String getOnCompleteScript()   { return this.retrieve("onComplete"); }
    public String getOnErrorScript()      { return this.retrieve("onError"); }
    public String getOnHeldScript()       { return this.retrieve("onHeld"); }
    public String getOnHoldingScript()    { return this.retrieve("onHolding"); }
    public String getOnIdleScript()       { return this.retrieve("onIdle"); }
    public String getOnRestartingScript() { return this.retrieve("onRestarting"); }
    public String getOnRunningScript()    { return this.retrieve("onRunning"); }
    public String getOnStoppedScript()    { return this.retrieve("onStopped"); }
    public String getOnStoppingScript()   { return this.retrieve("onStopping"); }

    /**
     * Builds one item per event the activity declares, pairing the name with its stored script
     * text; returns null rather than an empty array when no activity is loaded.
     */
    public ScriptItem[] getScriptItems()
    {
        ScriptItem[] items = null;
        if(activity != null)
        {
            String[] activityEvents = activity.getActivityEvents();
            items = new ScriptItem[activityEvents.length];
            for(int index = 0; index < items.length; index++)
            {
                items[index] = new ScriptItem();
                items[index].setName(activityEvents[index]);
                items[index].setText(this.retrieve(activityEvents[index]));
            }
        }
        return items;
    }

    //return the server
    private ServerImpl getServer ()
    {
        // Design time always uses the default server; at run time the top form's server is used,
        // falling back to the default when there is no form or the form has no server.
        ServerImpl server = null;
        if (this.isInDesignTime())
            server = ServerImpl.getDefaultServer();
        else
        {
            Form form = getTopParent();
            if (form!=null)
                server = form.getServer();
            if (server == null)
                server = ServerImpl.getDefaultServer();
        }
            return server;
    }


   //get form in design mode or run mode
    protected boolean isInDesignTime()
    {
        // Without a top-level form the component counts as being at run time.
        boolean retCode = false;
        Form form = getTopParent();
        if (form!=null)
            retCode = form.getDesignHosted();

        return retCode;
    }



    // activity events

    public void setOnAbortedScript(String script) { this.put("onAborted", script); }
    public void setOnAbortingScript(String script) { this.put("onAborting", script); }
    public void setOnCompleteScript(String script) { this.put("onComplete", script); }
    public void setOnErrorScript(String script) { this.put("onError", script); }
    public void setOnHeldScript(String script) { this.put("onHeld", script); }
    public void setOnHoldingScript(String script) { this.put("onHolding", script); }
    public void setOnIdleScript(String script) { this.put("onIdle", script); }
    public void setOnRestartingScript(String script) { this.put("onRestarting", script); }
    public void setOnRunningScript(String script) { this.put("onRunning", script); }
    public void setOnStoppedScript(String script) { this.put("onStopped", script); }
    public void setOnStoppingScript(String script) { this.put("onStopping", script); }


    public void setScriptItems(ScriptItem[] items)
    {
        // Stored scripts are cleared first, so the items replace the old set rather than merge
        // with it, and a null array leaves no scripts at all.
        scripts.clear();
        if(items == null) return;
        for(int index = 0; index < items.length; index++)
        {
            this.put(items[index].getName(), items[index].getText());
        }
    }

    // IActivity methods

    public boolean activityAbort()
    {
        // Unlike the other actions, exceptions thrown by the thread are caught and printed here,
        // and false is returned.
        boolean retval = false;
        try {
            if (activityThread == null)
                return retval;
            if(!getEnabled()) return false;

            retval = activityThread.abort();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return retval;


    }

    public Response activityExecute()
    {
            Response response;

            // Runs on the calling thread through the activity, not through the activity thread.
            // When the proxy is disabled (checked first) or no activity is loaded, the caller gets
            // a Response holding one error built with this proxy's server instead of null.
            if(activity != null && getEnabled())
           response = activity.activityExecute();
          else
            {
             if(!getEnabled())        //return response with exception: Activity is not enabled
             {
                 Exception e = new Exception ("Not Enabled");
                 com.allevia.compatibility.client.Error err = new com.allevia.compatibility.client.Error(e,this.getServer());
                 response = new Response();
                 response.addError (err);
             }
                else
                {
                    Exception e = new Exception ("activity cannot be null");
                    com.allevia.compatibility.client.Error err = new com.allevia.compatibility.client.Error(e,this.getServer());
                    response = new Response();
                    response.addError(err);
                }
          }
        return response;

    }

    public boolean activityHold()
    {
        if (activityThread == null) return false;
         if(!getEnabled()) return false;
        return activityThread.hold();
    }


    public boolean activityReset()
    {
        if (activityThread==null) return false;
           if(!getEnabled()) return false;
        boolean b = activityThread.reset() ;
          // The activity's own state is reset only when the thread accepted the reset.
          if(b) activity.reset();
          return b;
    }

    public boolean activityRestart()
    {
        if (activityThread==null) return false;
           if(!getEnabled()) return false;

        return activityThread.restart();
    }

    public boolean activityStart()
    {
        //activityThread is created in activityStart() and removed in stop()
        if (activityThread==null)
            createActivityThread();

        // The thread is created before the enabled check, so a start on a disabled proxy still
        // leaves a thread that stays until stop_.
        if (activityThread==null) return false;
          if(!getEnabled()) return false;
        return activityThread.start();
    }

    public boolean activityStart(UserTransaction userTransaction) {
        //activityThread is created in activityStart() and removed in stop()
        if (activityThread==null)
            createActivityThread();

        if (activityThread==null) return false;
        if(!getEnabled()) return false;
        // A null transaction skips setUserTransaction, and the start then proceeds as in
        // activityStart().
        if (userTransaction != null)
            activityThread.setUserTransaction(userTransaction);

        return activityThread.start();
    }

    public boolean activityStop()
    {
        if (activityThread==null) return false;
            if(!getEnabled()) return false;
        return activityThread.stop();
    }

    // IActivity

    public ItemDescriptor[] configurationDescriptors()
    {
        if(activity != null) return activity.configurationDescriptors();

        return null;
    }

    public String getActivityClass() { return activityClass; }
    public Activity getActivity() { return activity; }

    public String getBaseName()
    {
        if(activity != null) return activity.getBaseName();

        // This default also makes createActivityThread name the thread activityProxyThread.
        return "activityProxy";
    }

    public ConfigurationItem[] getConfiguration()
    {
        if(activity != null) return activity.getConfiguration();

        // An empty array rather than null, unlike the other delegating getters.
        return new ConfigurationItem[0];
    }

    public Object getConfigurationItem(String name)
    {
        if(activity != null) return activity.getConfigurationItem(name);

        return null;
    }
    public String[] getEvents() {
        // Example: with the 13 fixed names and an activity declaring 2 events, a new 15-element
        // array is returned with the activity's names last. When the activity declares none, or
        // none is loaded, the static array itself is returned.
        if (activity!=null) {
            String [] scripts = activity.getActivityEvents();
            String [] allEvents = events;

        if (scripts != null && scripts.length > 0){
            String[] tmp = new String[events.length + scripts.length];
            System.arraycopy(events,0,tmp,0,events.length);
            System.arraycopy(scripts,0,tmp,events.length,scripts.length);
            allEvents = tmp;
        }

        return allEvents;
        }


       return events;
    }

    public Object getInputItem(String name)
    {
        if(activity != null) return activity.getInputItem(name);

        return null;
    }

    public Response getLastError()
    {
        if(activity != null) return activity.getLastError();

        return null;
    }

    public Object getNativeComponent() { return null; }
    public Object getOutputItem(String name)
    {
        if(activity != null) return activity.getOutputItem(name);

        return null;
    }

    public ItemDescriptor[] inputDescriptors()
    {
        if(activity != null) return activity.inputDescriptors();

        return null;
    }

    public ItemDescriptor[] outputDescriptors()
    {
        if(activity != null) return activity.outputDescriptors();

        return null;
    }

    public void setActivityClass(String className)
    {
        activityClass = className;

        try
        {
            // Configuration set before the class was chosen is applied to the new instance here.
            activity = Activity.makeInstance(className);
            if(ciArray != null) setConfiguration(ciArray);
        }
        catch(ClassNotFoundException exception)
        {
            // On failure any previously loaded activity is dropped, while activityClass still
            // keeps the new name.
            activity = null;
            EventLog.logException(exception, ActivityProxy.class, "load(" + className + ")");
        }
    }

    public void setConfiguration(ConfigurationItem[] ci)
    {
        ciArray = ci;
        if(activity != null) activity.setConfiguration(ci);
    }

    public void setConfigurationItem(String name, Object value)
    {
        // The old value is read before the change so the property change event carries both
        // values; no event fires when no activity is loaded.
        Object oldValue = getConfigurationItem(name);
        if(activity != null)
        {
            activity.setConfigurationItem(name, value);
            firePropertyChange(name, oldValue, value);
        }
    }

    public void setInputItem(String name, Object value)
    {
        // Ignored silently when no activity is loaded.
        if(activity != null) activity.setInputItem(name, value);
    }

    // CComponent

    protected void start_(boolean web) throws Exception
    {
        // Does nothing when no activity is loaded, so no thread, functions or environment are set
        // up.
        if(activity != null)
        {
            setWeb(web);
            // Reuses a thread that activityStart may have created already.
            if (activityThread==null) createActivityThread();
            Form topParent = getTopParent();
            if(topParent != null)
            {
                // The script functions are bound to the top form's context; with no top form the
                // activity keeps whatever functions it had.
                Context context = topParent.getContext();
                activity.setFunctions(new FunctionsImpl(context));
            }

            // Either resolves the environment from the script listener or re-applies the cached
            // one, so the activity has its environment, server and parent before startup.
            // getEnvironment throws IllegalStateException when none can be found, which ends
            // start_ before activity.startup().
            if (environment==null)
                getEnvironment();
            else
                setEnvironment(environment);

            activity.startup();
        }
    }

    //notify listeners of the new state and evaluate the matching event script
    public void stateChanged(int newState, Response response)
    {
        // Listeners are notified on the calling thread before any script runs, in both modes.
        fireActivityStateChangeEvent(newState, response);

        if (isWeb())
        {
           // In web mode the script runs on the calling thread. Only STATE_ERROR passes an
           // argument, the Response under the name Response, and states not listed run no script.
           switch(newState)
                {
            case STATE_ABORTED  : fireEvaluateScript("onAborted",null);break;
            case STATE_ABORTING  : fireEvaluateScript("onAborting",null);break;
            case STATE_COMPLETE  : fireEvaluateScript("onComplete",null);break;
            case STATE_ERROR : ScriptArgument[] arguments = new ScriptArgument[1];
                                    arguments[0] = new ScriptArgument("Response", response);
                                    fireEvaluateScript("onError",arguments);break;
            case STATE_HELD  : fireEvaluateScript("onHeld",null);break;
            case STATE_HOLDING  : fireEvaluateScript("onHolding",null);break;
            case STATE_IDLE  : fireEvaluateScript("onIdle",null);break;
            case STATE_RESTARTING  : fireEvaluateScript("onRestarting",null);break;
            case STATE_RUNNING  : fireEvaluateScript("onRunning",null);break;
            case STATE_STOPPED  : fireEvaluateScript("onStopped",null);break;
            case STATE_STOPPING  : fireEvaluateScript("onStopping",null);break;
            default:
                 break;
                }
        }else{



        // Final copies let the anonymous Runnable capture the values; the script then runs later
        // on the Swing event dispatch thread, after this method has returned.
        final int finalNewState =  newState;

        final Response finalResponse = response;
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                     switch(finalNewState)
                {
            case STATE_ABORTED  : fireEvaluateScript("onAborted",null);break;
            case STATE_ABORTING  : fireEvaluateScript("onAborting",null);break;
            case STATE_COMPLETE  : fireEvaluateScript("onComplete",null);break;
            case STATE_ERROR : ScriptArgument[] arguments = new ScriptArgument[1];
                                    arguments[0] = new ScriptArgument("Response", finalResponse);
                                    fireEvaluateScript("onError",arguments);break;
            case STATE_HELD  : fireEvaluateScript("onHeld",null);break;
            case STATE_HOLDING  : fireEvaluateScript("onHolding",null);break;
            case STATE_IDLE  : fireEvaluateScript("onIdle",null);break;
            case STATE_RESTARTING  : fireEvaluateScript("onRestarting",null);break;
            case STATE_RUNNING  : fireEvaluateScript("onRunning",null);break;
            case STATE_STOPPED  : fireEvaluateScript("onStopped",null);break;
            case STATE_STOPPING  : fireEvaluateScript("onStopping",null);break;
            default:
                 break;
                }

                }

            }
            );


        }
    }




    //CComponent
    protected void stop_()
    {
        // The activity is shut down before its thread, and the thread is dropped so the next start
        // builds a new one.
        if(activity != null) activity.shutdown();
        if (activityThread != null) {
            activityThread.shutdown();
            activityThread = null;
        }
    }

    public int getState() {
        // Returns 0 while no thread exists, before the first start or after stop_.
        if (activityThread != null)
            return activityThread.getState();
        else
            return 0;
        }

    public String getActivityDescription() {

         if(activity != null) return  activity.getActivityDescription();

         return null;

        }

    public Object fireActivityEvaluateScript(String name, ScriptArgument[] args)
    {
      // Returns whatever fireEvaluateScript returns for the named script and arguments.
      return fireEvaluateScript(name,args) ;
    }

    public void addActivityStateChangeEventListener(ActivityStateChangeEventListener listener) {
        addEventListener(ActivityStateChangeEventListener.class,listener);
    }

    public void removeActivityStateChangeEventListener(ActivityStateChangeEventListener listener) {

        removeEventListener(ActivityStateChangeEventListener.class,listener);
    }


    protected void fireActivityStateChangeEvent(int newState, Response response) {

        // Listeners are called in the order getListeners returns them, and an unchecked exception
        // from one skips the remaining listeners.
        ActivityStateChangeEvent ese = new ActivityStateChangeEvent(this,newState,response);
        ActivityStateChangeEventListener listener[] = (ActivityStateChangeEventListener[]) getListeners(ActivityStateChangeEventListener.class);
        for(int i=0;i<listener.length;i++)
            listener[i].stateChanged(ese);


        }

      public Environment getEnvironment() {
       // Resolves lazily, only when the script listener is a FormEnvironment, and wires it into
       // the activity; once cached, the listener is not consulted again. No environment is
       // signalled by an IllegalStateException, so null is never returned.
       if ( environment==null && scriptListener != null && scriptListener instanceof FormEnvironment) {
            environment = (Environment)scriptListener;
            if (activity != null && environment != null) {
               activity.setEnvironment(environment);
               activity.setServer(environment.getServer());
               activity.setParent(this);
        }}

      if (environment==null)
           throw new IllegalStateException("Form environment not set."); // __NON-NLS-1__
       return environment;
       }

    public void setEnvironment(Environment env) {
        // A null env clears the cache so the next getEnvironment looks at the script listener
        // again, but the activity keeps the environment it was given earlier.
        environment = env;
         if (activity != null && env != null) {
               activity.setEnvironment(environment);
               activity.setServer(environment.getServer());
               activity.setParent(this);
        }

    }

    private void createActivityThread()
    {
        if (activityThread==null)
        {
            // Example: base name Pump gives the thread name PumpThread, while a null or blank base
            // name gives ActivityThread.
            String baseName = getBaseName();
            if (baseName==null||baseName.trim().length()==0)
                baseName = "ActivityThread";
            else
                baseName += "Thread";
                activityThread = new ActivityThread(this,baseName);
        }
    }


    public ActivitySetStep getActivitySetStep() {
        // Always null, and the matching setter ignores its argument.
        return null;
    }

    public void setActivitySetStep(ActivitySetStep step) {

    }

    // IActivity

    public int getActivityType()
    {
        // Fixed type code 2, the type that the ActivitySetHolder helpers filter on when all is
        // false.
        return 2;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean val) {
        // Only the flag changes: a running thread is not stopped, and later actions are refused.
        // Listeners receive the old and new values.
        boolean oldValue = enabled;
        enabled = val;
        firePropertyChange("enabled", oldValue, val);
    }

    public Environment getEnvironmentGeneral() {


    // Delegates to getEnvironment, so it throws the same IllegalStateException when no environment
    // can be resolved.
    return getEnvironment();
    }

}
