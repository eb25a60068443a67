/*
 * Builds database activity objects by reflection. create joins a package namespace and a simple
 * class name, boxes the usage type, and hands both arguments to createInstance. createInstance
 * loads the named class and calls its public (Integer, DBURL) constructor, so each call returns a
 * new instance.
 */
package com.allevia.admin.common.dbschema;

import com.allevia.admin.common.dbscripting.DatabaseActivity;
import com.allevia.common.db.agent.DBURL;

import java.lang.reflect.Constructor;

public class DBActivityFactory
{
  public static final String INIT_ACTIVITY_CLASS_NAME = "InitializeDatabase";
  public static final String MIGRATE_ACTIVITY_CLASS_NAME = "MigrateDatabase";
  public static final String UPDATE_ACTIVITY_CLASS_NAME = "UpdateDatabase";
  public static final String REORGANIZE_ACTIVITY_CLASS_NAME = "ReorganizeDatabase";
  public static final String UPDATE_SYSTEM_MESSAGES_ACTIVITY_CLASS_NAME = "UpdateSystemMessages";
  public static final String PO_NAMESPACE = "com.allevia.plantops.dbscripting";

  /**
   * Every activity class must declare this public constructor signature, because getConstructor
   * matches exact parameter types and a constructor taking a primitive int would not be found.
   */
  private static final Class[] INTERNAL_CONSTRUCTOR_TYPES =
  {
    Integer.class, DBURL.class
  };


  public static DatabaseActivity create(String namespace,
                                        String activityClassName,
                                        int dbUsageType,
                                        DBURL dbURL) throws Exception
  {
    // For example, PO_NAMESPACE with MIGRATE_ACTIVITY_CLASS_NAME gives
    // "com.allevia.plantops.dbscripting.MigrateDatabase".
    String className = namespace + "." + activityClassName;
    // The usage type is boxed so that the argument matches the Integer parameter of the
    // constructor that is looked up.
    Object[] initArgs = new Object[]
    {
      new Integer(dbUsageType), dbURL
    };

    DatabaseActivity dbActivity = createInstance(className, INTERNAL_CONSTRUCTOR_TYPES, initArgs);

    return dbActivity;
  }

  private static DatabaseActivity createInstance(String className,
                                                 Class[] paramTypes,
                                                 Object[] argObjects)
    throws Exception
  {
    DatabaseActivity dbActivity = null;

    try
    {
      Class activityClass = Class.forName(className);

      // Throws NoSuchMethodException when the class has no public (Integer, DBURL) constructor.
      Constructor aConstructor = activityClass.getConstructor(paramTypes);

      // A constructor failure arrives as InvocationTargetException, and a class that is not a
      // DatabaseActivity fails the cast with ClassCastException.
      dbActivity = (DatabaseActivity) aConstructor.newInstance(argObjects);
    }
    catch (Exception e)
    {
      // Rethrown unchanged, so callers see the reflection exception itself, e.g.
      // ClassNotFoundException for an unknown namespace or class name.
      throw e;
    }

    return dbActivity;
  }
}
