package com.allevia.compatibility.manager;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.Filter;

import java.util.List;

//=============================================================================
//IAuditManager
//=============================================================================
  /**
   * Define a set of functionality to support auditing on a managed object.
   */
  public interface IAuditManager {
    
    /* 
     * Get the total number of object revisions of a particular object.
     */
    long getVersionCount(Filter revisionFilter) throws AlleviaException;
    
    /**
     * Get summary information about all revisions of an object.
     */
    List getVersionSummaries(Filter revisionFilter) throws AlleviaException;
    
    /**
     * Get the total number of object revisions of a particular object.
     * @param key the key of the object
     */
    long getAuditRevisionCount(long key) throws AlleviaException;

    /**
     * Get the revisions of an object.
     * @param key the key of the object
     * @param maxRevisions the number of revisions to retrieve
     */
    List getAuditRevisions(long key,int maxRevisions) throws AlleviaException;
    
  }
