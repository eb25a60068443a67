/*
 * Provides read-only access to inventory container history records, wrapping
 * DInventoryContainerHistory data as InventoryContainerHistory objects. Its only working read path
 * is the filter query through the second object retrieval proxy. The lookup by key builds a filter
 * on the history key and reuses that query. The manager passes null to the base class instead of a
 * cache.
 */
package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FilterSupport;
import com.allevia.compatibility.client.InventoryContainerHistory;
import com.allevia.compatibility.client.InventoryContainerHistoryFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DInventoryContainerHistory;

import java.util.Calendar;
import java.util.List;
import java.util.Vector;

public class InventoryContainerHistoryManager extends ObjectManager {

  public InventoryContainerHistoryManager(ServerImpl server) {
    // The null argument means the base class receives no cache for these history objects.
    super(server, null);
  }

  protected Keyed createObject(Object data) {
    // Wraps DInventoryContainerHistory data and maps null to null. Any other type throws
    // IllegalArgumentException with its class name.
    if (data instanceof DInventoryContainerHistory) {
      return ManagerSupport.createInventoryContainerHistory((DInventoryContainerHistory)data,getServer());

    } else if (data == null) {
      return null;

    } else {
      throw new IllegalArgumentException(data.getClass().getName());
    }
  }

  protected void updateObject(Keyed object, Keyed updates) {
    // Copies data from updates into the existing object, and only when both arguments are
    // InventoryContainerHistory.
    if (object instanceof InventoryContainerHistory && updates instanceof InventoryContainerHistory) {
      DInventoryContainerHistory data = ManagerSupport.getData((InventoryContainerHistory)updates);
      ManagerSupport.setData((InventoryContainerHistory)object,data);
    }
  }

  protected Keyed retrieveObjectFromDB(long objectKey) throws AlleviaException {
	  // The key lookup is done as a filter query on the history key, so it follows the same type
	  // check and error handling as retrieveObjectsFromDB(Filter).
	  InventoryContainerHistoryFilter filter = new InventoryContainerHistoryFilter(getServer());
	  filter.forInventoryContainerHistoryKeyEqualTo(objectKey);
	  Vector icH= retrieveObjectsFromDB(filter);
	  // No match returns null. When several records match, only the first in query order is
	  // returned.
	  return (InventoryContainerHistory)(icH.isEmpty() ? null : icH.get(0));
  }

  protected Keyed retrieveObjectFromDB(String objectName) throws AlleviaException {
    throw new RuntimeException( "This method was not implemented.  Call getObjectStateHistoryByKey or getSTAInstanceByKey instead." );
  }

  protected Vector retrieveObjectsFromDB(List objectKeys) throws AlleviaException {
    throw new RuntimeException( "This method was not implemented." );
  }

  protected long saveToDB(Keyed object, Calendar effectiveTime, String reason, AccessPrivilege parms)
    throws AlleviaException {
    throw new RuntimeException( "This method was not implemented." );
  }

  protected void deleteFromDB(Keyed object, Calendar effectiveTime, String reason, AccessPrivilege parms)  throws AlleviaException {
    throw new RuntimeException( "This method was not implemented." );

  }

  protected Vector retrieveObjectsFromDB(Filter filter) throws AlleviaException {
    try {
      // A null filter is allowed through. A filter for any other object type throws inside the try
      // and is logged and converted to AlleviaException.
      if (filter != null && filter.getObjectType() != IObjectTypes.INVENTORY_CONTAINER_HISTORY) {
        throw new IllegalArgumentException("Invalid type: " + filter.getObjectType());
      }

      // Results come from the second object retrieval proxy, and each element is wrapped through
      // createObject.
      return createObjects(getServer().getProxyFactory().getObjectRetrieval2Proxy().getInventoryContainerHistories(FilterSupport.getData(filter), null));
    } catch (Exception e) {
      EventLog.logException(e, this, "retrieveObjectsFromDB(...)");
      throw toAlleviaException(e, filter);
    }
  }

}
