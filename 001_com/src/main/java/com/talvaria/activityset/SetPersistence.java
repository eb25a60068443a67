/*
 * Persists the runtime set as a whole: starting a set saves it, and saveRuntimeSet saves it and
 * returns the manager's result. Failures are logged, not thrown, and the remaining operations are
 * inherited from NullPersistence.
 */
package com.talvaria.activityset;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.RuntimeActivitySet;
import com.allevia.compatibility.client.RuntimeActivitySetStep;
import com.allevia.core.eventlog.EventLog;

public class SetPersistence extends NullPersistence {

  public void startActivitySet(RuntimeActivitySet runtimeSet, RuntimeActivitySetStep to, AccessPrivilege priv) {
    try {
      // Any exception is logged and swallowed, so the caller sees no failure.
      runtimeSet.getServerImpl().getRuntimeActivitySetManager().save(runtimeSet, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, StepPersistence.class, "startActivitySet()");
    }
  }

  public long saveRuntimeSet(RuntimeActivitySet runtimeSet, AccessPrivilege priv) {
    try {
      return runtimeSet.getServerImpl().getRuntimeActivitySetManager()
                       .saveRuntimeActivitySet(runtimeSet, null, "", priv);
    }
    catch (Exception e) {
      EventLog.logException(e, StepPersistence.class, "saveRuntimeSet()");
    }
    // Reached only when saving threw, so callers get 0 on failure.
    return 0;
  }

  public int getPersistenceType() {
    return 2;
  }
} // end SetPersistence
