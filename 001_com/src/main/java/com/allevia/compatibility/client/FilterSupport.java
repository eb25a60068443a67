/*
 * Chooses and builds the Filter subclass for a kind of object. A static table maps domain classes
 * and short object type codes to filter classes, and filters are made reflectively through a
 * public constructor taking a Server. For filter data that already exists, createFilter(DFilter,
 * Server) looks at the object type and, for a few types, at a search constraint value to pick the
 * subclass, then hands the data to it. Keys missing from the table are resolved by a naming
 * convention and a successful result is added to the table, so later calls for the same key hit
 * directly.
 */
package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IGenericFilterAttributes;
import com.allevia.plantops.common.constants.filtering.IResourceObjectHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITaskFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectQueueHistoryFilterAttributes;
import com.allevia.plantops.common.constants.filtering.ITrackedObjectStepHistoryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.Hashtable;
import java.util.Vector;

public class FilterSupport implements Serializable {

  /**
   * Shared by all callers and keyed by both Class objects and Short codes; Hashtable synchronizes
   * each get and put, and Short keys match by value, so a new Short built at lookup finds an entry
   * stored under another instance.
   */
  static Hashtable map = new Hashtable();

  static {
    map.put(BillOfMaterials.class, BomFilter.class);
    map.put(Checklist.class, ChecklistInstanceFilter.class);
    map.put(ChecklistDefinition.class, ChecklistFilter.class);
    map.put(DeAnzaForm.class, FormFilter.class);
    map.put(DsImage.class, ImageFilter.class);
    map.put(DsList.class, ListFilter.class);
    map.put(DsMessages.class, MessagesFilter.class);
    map.put(ProcessBillOfMaterials.class, ProcessBomFilter.class);
    map.put(Queue.class, RouteQueueFilter.class);
    map.put(RTBom.class, RuntimeBomFilter.class);
    map.put(Step.class, RouteStepFilter.class);
    map.put(VPVersionConfiguration.class, VPVersionConfigFilter.class);

    // Numeric codes sit beside classes as keys; getFilterType(short) looks here before trying any
    // class conversion.
    map.put(ParentATRow.class, ATRowFilter.class);
    map.put(new Short((short) 84), CarrierClassCarrierFilter.class);
    map.put(new Short((short) 85),
        EquipmentClassEquipmentFilter.class);
    map.put(new Short(IObjectTypes.VP_VERSION_CONFIGURATION), VPVersionConfigFilter.class);
    map.put(new Short((short) 81),
        ParameterRouteStepFilter.class);
    map.put(new Short((short) 86), PartClassPartFilter.class);
    map.put(new Short(IObjectTypes.T_BOM_ITEM), RuntimeBomItemFilter.class);
    map.put(new Short(IObjectTypes.WORK_FLOW_OBJECT), WorkFlowObjectFilter.class);
    map.put(new Short(IObjectTypes.WORK_CENTER_CLASS_WORK_CENTER),
        WorkCenterClassWorkCenterFilter.class);
    map.put(new Short((short) 177), SiteAreaFilter.class);
    map.put(new Short((short) 178), AreaProductionLineFilter.class);
    map.put(new Short((short) 180), ProductionLineProductionQueueFilter.class);
    map.put(new Short((short) 179), ProductionLineWorkCenterFilter.class);
    map.put(new Short((short) 181), WorkCenterEquipmentFilter.class);
    map.put(new Short((short) 182), EquipmentEquipmentFilter.class);
    map.put(new Short((short) 223), ProductionLineCarrierFilter.class);
    map.put(new Short((short) 224), WorkCenterCarrierFilter.class);
    map.put(new Short((short) 225), StorageZoneCarrierFilter.class);
  }

  public FilterSupport() {
    super();
  }

  // Serialization Methods

  private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
  }

  private void writeObject(ObjectOutputStream stream) throws IOException {
    stream.defaultWriteObject();
  }

  /**
   * Creates the filter matching the object type of the given data, falling back to a plain Filter.
   */
  public static Filter createFilter(DFilter innerData, Server server) {
    // A type-specific branch that finds no match leaves this null, which leads to the plain Filter
    // fallback after the switch.
    Filter filter = null;
    try {
      switch (innerData.getObjectType()) {
        case IObjectTypes.GENERIC: {
          // Reads the first value of the TYPE constraint under operator 1 and compares it with
          // stripped class names; this is the same constraint GenericFilter and
          // createFilter(Class, Server) write.
          String type = FilterSupport.getSearchConstraintValue(innerData, IGenericFilterAttributes.TYPE);
          if (Utility.stripClassName(DsImage.class.getName()).equals(type)) {
            filter = new ImageFilter(server);
          } else if (Utility.stripClassName(NamedFilter.class.getName()).equals(type)) {
            filter = new NamedFilterFilter(server);
          }
          break;
        }
        case IObjectTypes.ORDER_STEP: {
          // If the constraint is absent, parseShort receives null and throws; the catch below logs
          // it and the plain Filter fallback is used.
          short step = Short.parseShort(getSearchConstraintValue(innerData, (short) 13));
          if (step == IObjectTypes.ORDER_STEP) {
            filter = new OrderStepFilter(server);
          }
          if (step == IObjectTypes.PROCESS_STEP) {
            filter = new ProcessStepFilter(server);
          }
          break;
        }
        case IObjectTypes.RESOURCE_OBJECT_HISTORY: {
          String type = getSearchConstraintValue(innerData, IResourceObjectHistoryFilterAttributes.RESOURCE_TYPE);
          if (Utility.stripClassName(Equipment.class.getName()).equals(type)) {
            filter = new EquipmentHistoryFilter(server);
          } else if (Utility.stripClassName(ProductionLine.class.getName()).equals(type)) {
            filter = new ProductionLineHistoryFilter(server);
          } else if (Utility.stripClassName(WorkCenter.class.getName()).equals(type)) {
            filter = new WorkCenterHistoryFilter(server);
          } else if (Utility.stripClassName(WorkFlow.class.getName()).equals(type)) {
            filter = new WorkFlowHistoryFilter(server);
          }
          break;
        }
        case IObjectTypes.M_TRACKED_OBJECT_QUEUE_HISTORY : {
          String type = getSearchConstraintValue(innerData, ITrackedObjectQueueHistoryFilterAttributes.TRACKED_OBJECT_TYPE);
          if (Utility.stripClassName(Box.class.getName()).equals(type)) {
            filter = new BoxQueueHistoryFilter(server);
          } else if (Utility.stripClassName(Lot.class.getName()).equals(type)) {
            filter = new LotQueueHistoryFilter(server);
          } else if (Utility.stripClassName(Unit.class.getName()).equals(type)) {
            filter = new UnitQueueHistoryFilter(server);
          }
          break;
        }
        case IObjectTypes.TRACKED_OBJECT_STEP_HISTORY : {
          String type = getSearchConstraintValue(innerData, ITrackedObjectStepHistoryFilterAttributes.TRACKED_OBJECT_TYPE);
          if (Utility.stripClassName(Box.class.getName()).equals(type)) {
            filter = new BoxHistoryFilter(server);
          } else if (Utility.stripClassName(Lot.class.getName()).equals(type)) {
            filter = new LotHistoryFilter(server);
          } else if (Utility.stripClassName(Unit.class.getName()).equals(type)) {
            filter = new UnitHistoryFilter(server);
          }
          break;
        }
        case IObjectTypes.TASK : {
          // Reads TASK_TYPE, the constraint FormTaskFilter pins with operator 1; e.g. a value
          // equal to FORM_TASK yields a FormTaskFilter, whose setInnerData then strips that
          // constraint again.
          short type = Short.parseShort(getSearchConstraintValue(innerData, ITaskFilterAttributes.TASK_TYPE));
          if (type == IObjectTypes.ACTIVITY_SET_TASK) {
            filter = new ActivitySetTaskFilter(server);
          }
          if (type == IObjectTypes.EDITOR_TASK) {
            filter = new EditorTaskFilter(server);
          }
          if (type == IObjectTypes.FORM_TASK) {
            filter = new FormTaskFilter(server);
          }
          break;
        }
        // Other types go through the table; that overload falls back to a plain Filter for the
        // type on any failure, so here it does not return null and setInnerData below is applied
        // to its result.
        default: filter = createFilter(innerData.getObjectType(), server);

      }
    } catch (Exception e) {
      // Any failure, such as a non-numeric constraint value, is logged and swallowed; filter stays
      // null unless it was assigned before the failure.
      EventLog.logException(e, FilterSupport.class, "createFilter(" + innerData.getObjectType() + ")");
    }
    // A found subclass receives the data through its own setInnerData, which for the
    // pinned-constraint filters removes the pinned constraint; otherwise a plain Filter wraps the
    // data.
    if (filter != null) {
      filter.setInnerData(innerData);
    } else {
      filter = new Filter(innerData, server);
    }
    return filter;
  }

  public static Filter createFilter(short objectType, Server server) {
    Filter filter = null;
    try {
      // If no filter class is found, or it has no public Server constructor, the exception is
      // caught, logged, and a plain Filter for the type is returned instead.
      Class clazz = getFilterType(objectType);
      Constructor construct = clazz.getConstructor(new Class[]{Server.class});

      filter = (Filter)construct.newInstance(new Object[]{server});
    } catch (Exception e) {
      EventLog.logException(e, FilterSupport.class, "createFilter(" + Utility.getEnum(IObjectTypes.class, objectType) + ")");
      filter = new Filter(objectType, server);
    }
    return filter;
  }

  public static Filter createFilter(Class clazz, Server server) {
    Filter filter = null;
    try {
      // Unlike the short overload, this one returns null when no filter class exists or
      // construction fails.
      Class c = getFilterType(clazz);
      if (c != null) {
        Constructor construct = c.getConstructor(new Class[]{Server.class});

        filter = (Filter)construct.newInstance(new Object[]{server});

        // Filters for these two classes are told apart by a TYPE constraint holding the stripped
        // class name, which the GENERIC branch of createFilter(DFilter, Server) reads back to
        // choose ImageFilter or NamedFilterFilter.
        if (clazz == DsImage.class || clazz == NamedFilter.class) {
          filter.addSearchBy(IGenericFilterAttributes.TYPE, (short) 1, Utility.stripClassName(clazz.getName()));
        }
      }
    } catch (Exception e) {
      EventLog.logException(e, FilterSupport.class, "createFilter(" + Utility.stripClassName(clazz.getName()) + ")");
    }
    return filter;
  }

  public static DFilter getData(Filter filter) {
    // Null-safe; the cast relies on getInnerData returning a DFilter, as the overriding subclasses
    // shown do.
    return (filter != null) ? (DFilter)filter.getInnerData() : null;
  }

  private static Class getFilterType(short objectType) {
    // Codes missing from the table are turned into a domain class and resolved by class name; only
    // a successful result is cached, so an unresolved code is looked up again on every call.
    Class type = (Class)map.get(new Short(objectType));
    if (type == null) {
      Class clazz = ClassUtility.toClass(objectType);
      if (clazz != null) {
        type = getFilterType(clazz);
        if (type != null) {
          map.put(new Short(objectType), type);
        }
      }
    }
    return type;
  }

  /**
   * Looks up the filter class for the given class, trying "<class name>Filter" when not yet mapped.
   */
  public static Class getFilterType(Class clazz) {
    Class type = (Class)map.get(clazz);
    if (type == null) {
      try {
        // Naming convention: e.g. an unmapped com.allevia.compatibility.client.Lot is tried as
        // com.allevia.compatibility.client.LotFilter. A missing class is swallowed, null is
        // returned and nothing is cached.
        type = Class.forName(clazz.getName() + "Filter");
        if (type != null) {
          map.put(clazz, type);
        }
      } catch (ClassNotFoundException e) {
      }

    }

    return type;
  }

  private static String[] getSearchConstraintValues(DFilter innerData, short attribute, short operator) {
    DFilterSearchConstraint[] constraints = innerData.getSearchConstraints();
    if (constraints != null) {
      for (int i = 0; i < constraints.length; i++) {
        // Returns the values of the first constraint matching both attribute and operator; later
        // matches are ignored, and null comes back when there are no constraints or no match.
        if (constraints[i].getAttribute() == attribute && constraints[i].getComparisonOperator() == operator) {
          return constraints[i].getValues();
        }
      }
    }
    return null;
  }

  private static String getSearchConstraintValue(DFilter innerData, short attribute) {
    String values[] = getSearchConstraintValues(innerData, attribute, (short) 1);
    // Fixes the operator at 1 and takes the first value; null if the constraint is absent or its
    // value array is empty.
    return (values != null && values.length > 0) ? values[0] : null;
  }

  protected static DFilterSearchConstraint[] getSearchConstraints(DFilter innerData, short attribute) {
    Vector vector = new Vector();
    DFilterSearchConstraint[] constraints = innerData.getSearchConstraints();
    if (constraints != null) {
      for (int i = 0; i < constraints.length; i++) {
        // Unlike the lookups above, this keeps every constraint for the attribute whatever its
        // operator, in their original order.
        if (constraints[i].getAttribute() == attribute) {
          vector.add(constraints[i]);
        }
      }
    }
    return Utility.toArray(DFilterSearchConstraint.class, vector);
  }

}
