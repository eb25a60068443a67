package com.allevia.compatibility.pnuts;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.eventmanager.sheet.EMEvent;
import com.talvaria.eventmanager.sheet.EventComponent;
import com.talvaria.eventmanager.sheet.EventDefinition;
import com.talvaria.eventmanager.sheet.EventSheet;
import com.talvaria.eventmanager.sheet.EventSheetListener;
import com.talvaria.eventmanager.sheet.SystemEventDefinition;
import com.talvaria.eventmanager.sheet.UserWebServiceEventDefinition;
import com.talvaria.eventmanager.sheet.WebServiceEMEvent;
import com.talvaria.eventmanager.sheet.WebServiceEventDefinition;

import java.awt.Component;

import pnuts.lang.Context;
import pnuts.lang.Pnuts;
import pnuts.tools.CommandListener;

/**
 * Scripting Environment for event sheets. The sheet gets a context below the function context
 * whose package holds "environment" and "eventSheet"; each event the sheet passes on runs the
 * script of its event definition there. Web service events run off the calling thread. Scripts
 * of a sheet can show forms like any form script.
 */
public class EventSheetEnvironment extends FormEnvironment implements EventSheetListener
{
  /**
   * Creates an event sheet environment and its root context.
   * @param server Reference to the associated manager object
   * @param commandListener Debugger command listener, null when not debugging
   * @param testMode Indicates whether the script is in test mode or not
   * @param debugSupport Current debug support interface
   * @param outputStream Output stream used for script debugging
   * @param errorStream Error stream used for script debugging
   * @param host Component to show forms in; null makes the environment open its own frame
   */
  public EventSheetEnvironment(com.allevia.compatibility.client.Server server,
    CommandListener commandListener, boolean testMode, IDebugSupport debugSupport,
    Object outputStream, Object errorStream, Component host)
  {
    super(server, commandListener, testMode, debugSupport, outputStream, errorStream, host);
  }

  /**
   * Prepares the sheet: gives it its context, registers it for the dscp protocol of this session
   * and makes this environment its script listener.
   */
  public void initializeEventSheet(EventSheet sheet)
  {
    // The sheet package is a child of the root package, named after the sheet.
    pnuts.lang.Package sheetPackage = new pnuts.lang.Package(sheet.getName(), rootPackage);
    Context context = createChildContext(functionContext, sheetPackage);
    sheetPackage.set("environment".intern(), this, context);
    sheetPackage.set("eventSheet".intern(), sheet, context);
    sheet.setScriptState(context, sheetPackage);
    // The map is keyed by sheet name, so a later sheet with the same name replaces this entry.
    getEventSheetProtocolMap(sessionIdStr).put(sheet.getName(), sheet);
    // The listener is set last, after setScriptState, so every event the sheet passes on finds the
    // sheet context.
    sheet.setScriptListener(this);
  }

  /**
   * Runs the script of the event; web service events on a worker thread.
   */
  public void processEvent(EMEvent emEvent)
  {
    EventDefinition definition = emEvent.getEventDefinition();
    Context context = definition.getEventSheet().getContext();
    if (definition instanceof WebServiceEventDefinition
      || definition instanceof UserWebServiceEventDefinition)
    {
      // The script runs on the thread started here. processEvent returns before the script ends
      // and never sees its result.
      new WebServiceEMEvent(emEvent, context, this).start();
    }
    else
    {
      evaluateEventScript(emEvent, context);
    }
  }

  /**
   * Runs the script of a web service event.
   * @return The script's result, null on error
   */
  public Object evaluateWebServiceScript(EMEvent emEvent, Context context)
  {
    return evaluateEventScript(emEvent, context);
  }

  /**
   * Runs the script of the event's definition in a child of the sheet context, binding the event
   * arguments by name (the sheet's functions script in the sheet context), and records the
   * processing times on the event.
   */
  protected Object evaluateEventScript(EMEvent emEvent, Context context)
  {
    EventDefinition definition = emEvent.getEventDefinition();
    String script = definition.getScript();
    // Disabled definitions and blank scripts return null before the evaluate event fires and
    // before any times are set on the event.
    if (!definition.isEnabled() || script == null || script.trim().length() == 0)
    {
      return null;
    }
    EventSheet sheet = definition.getEventSheet();
    if (context == null)
    {
      // With no context given, the sheet's context is used, or the function context when the sheet
      // has none.
      context = (sheet.getContext() != null) ? sheet.getContext() : functionContext;
    }
    // The sheet is registered again on each run, so the path built below finds it under its name
    // in this session's map.
    getEventSheetProtocolMap(sessionIdStr).put(sheet.getName(), sheet);
    String path = getScriptPath(definition);
    fireEvaluateScriptEvent(definition, definition.getName());

    // The sheet's functions script runs in the sheet context itself, so its functions stay defined.
    Context scriptContext = (definition instanceof SystemEventDefinition
      && SystemEventDefinition.FUNCTIONS.equals(definition.getName()))
      ? context : createScriptContext(context, emEvent.getArgs());

    // Queue time is the start minus the event time. An event stamped at 1000 ms and started at
    // 1250 ms waited 250 ms.
    long startTime = System.currentTimeMillis();
    emEvent.setQueueTime(startTime - emEvent.getEventTime());
    try
    {
      return Pnuts.load(path, scriptContext);
    }
    catch (Exception e)
    {
      EventLog.logException(e, this, "evaluateEventScript(): " + path);
      if (errorStream instanceof java.io.PrintStream)
      {
        ((java.io.PrintStream)errorStream).println(path + ": " + e.getMessage());
      }
      return null;
    }
    finally
    {
      // The finally block records the times even when the script fails. Processing time covers
      // only Pnuts.load.
      long endTime = System.currentTimeMillis();
      emEvent.setProcessingTime(endTime - startTime);
      emEvent.setProcessedTime(endTime);
      if (collectTiming)
      {
        logScriptTime(path, endTime - startTime);
      }
    }
  }

  /**
   * The dscp path of the definition's script:
   * eventsheet/sheetName/container.../definitionName/sessionId.
   */
  protected String getScriptPath(EventDefinition definition)
  {
    StringBuffer names = new StringBuffer();
    EventComponent component = definition;
    // The walk goes up from the definition, prepending each name, and stops at the sheet or at a
    // null parent. Definition "onStart" in container "Group1" of sheet "Line" in session "7" gives
    // "eventsheet/Line/Group1/onStart/7".
    while (component != null && !(component instanceof EventSheet))
    {
      names.insert(0, "/" + component.getName());
      component = component.getParent();
    }
    return "eventsheet/" + definition.getEventSheet().getName() + names + "/" + sessionIdStr;
  }
}
