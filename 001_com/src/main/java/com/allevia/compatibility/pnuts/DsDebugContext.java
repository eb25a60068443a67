package com.allevia.compatibility.pnuts;

import java.util.ArrayList;

import pnuts.lang.Context;
import pnuts.tools.CommandListener;
import pnuts.tools.DebugContext;

/**
 * Debug context for scripts run under the script debugger. A child context can take over the
 * command listeners of a debugging parent, so breakpoints also stop inside subroutines, and a
 * listener is never registered twice.
 */
public class DsDebugContext extends DebugContext
{
  /** Listeners registered on this context. */
  private final ArrayList commandListeners = new ArrayList();

  /**
   * @param context Parent context
   * @param inheritListeners True to register the parent's command listeners here too, when the
   *        parent is a DsDebugContext
   */
  public DsDebugContext(Context context, boolean inheritListeners)
  {
    super(context);
    if (inheritListeners && context instanceof DsDebugContext)
    {
      DsDebugContext parent = (DsDebugContext)context;
      CommandListener[] inherited;
      // The parent's list is copied under the parent's lock and registered afterwards. This
      // constructor therefore never holds the parent's lock and this one's at once.
      synchronized (parent)
      {
        inherited = (CommandListener[])parent.commandListeners.toArray(
          new CommandListener[parent.commandListeners.size()]);
      }
      for (int i = 0; i < inherited.length; i++)
      {
        addCommandListener(inherited[i]);
      }
    }
  }

  /**
   * Registers a listener once; null and already registered listeners are ignored.
   */
  public synchronized void addCommandListener(CommandListener listener)
  {
    // The local list mirrors what was handed to the superclass, so contains() keeps duplicates
    // from reaching it.
    if (listener != null && !commandListeners.contains(listener))
    {
      commandListeners.add(listener);
      super.addCommandListener(listener);
    }
  }

  public synchronized void removeCommandListener(CommandListener listener)
  {
    // Only listeners registered through this class are passed on for removal.
    if (commandListeners.remove(listener))
    {
      super.removeCommandListener(listener);
    }
  }
}
