package com.allevia.admin.common.dbscripting;

/**
 * This interface lets applications configure tablespace settings per DB object.
 */
public interface ITablespaceMappingManager {

  /**
   * Valid objectIndex values run from 0 to getObjectCount() - 1.
   */
  int getObjectCount();

  String getTSMapName( int objectIndex );
  String getTSScriptName( int objectIndex );
  String getTSScriptNameDescription( int objectIndex );

  /**
   * Declared to throw so implementations can reject a tablespace name.
   */
  void setTSMapName( int objectIndex, String newTSName ) throws Exception;

  /**
   * Default tablespace for objects without a specific mapping.
   */
  String getDefaultDBTablespaceName();
}
