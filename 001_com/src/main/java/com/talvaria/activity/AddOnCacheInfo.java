package com.talvaria.activity;

import java.io.Serializable;

/**
 * This class carries basic information about a cached designer addon.
 * The class instances are kept in an AddOnCache object.
 * 
 * @see com.talvaria.activity.AddOnCache
 */
public class AddOnCacheInfo implements Serializable {
    /**
     * The addon's name.
     * 
     * @serial
     */
    private String addOnName;

    /**
     * The addon's guid.
     * 
     * @serial
     */
    private String guid;

    /**
     * The addon's version.
     * 
     * @serial
     */
    private int version;

    /**
     * The addon's long time.
     * 
     * @serial
     */
    private long longTime;
    
    /**
     * The addon's class.
     * 
     * @serial
     */
    private String addOnClassName;
    
    /**
     * The addon activity type.
     * 
     * @serial
     */
    private int activityType;
    
    /**
     * The addon's key.
     * 
     * @serial
     */
    private long addOnKey;
    
    /**
     * Creates a new instance.
     */
    public AddOnCacheInfo() {}
    
    /**
     * Creates a new instance.
     * 
     * @param _name            The addon's name.
     * @param _guid            The addon's guid.
     * @param _version         The addon's version.
     * @param _longTime        The addon's long time.
     * @param _addOnClassName  The addon's class name.
     * @param _activityType    The addon's activity type.
     * @param _addOnKey        The addon's key.
     */
    public AddOnCacheInfo(String _name, String _guid, int _version, long _longTime, String _addOnClassName, int _activityType, long _addOnKey) {
        // Values are stored as given, with no validation or null checks.
        this.addOnName = _name;
        this.guid = _guid;
        this.version = _version;
        this.longTime = _longTime;
        this.addOnClassName = _addOnClassName;
        this.activityType = _activityType;
        this.addOnKey = _addOnKey;
    }
    
    /**
     * Get the addon's name.
     * 
     * @return The addon's name.
     */
    public String getAddOnName() {
        return this.addOnName;
    }

    /**
     * Get the addon's guid.
     * 
     * @return The addon's guid.
     */
    public String getGuid() {
        return this.guid;
    }

    /**
     * Get the addon's long time.
     * 
     * @return The addon's long time.
     */
    public long getLongTime() {
        // Compared with the AddOn's last modified time in AddOnCache.shouldWrite.
        return this.longTime;
    }
    
    /**
     * Get the addon's version.
     * 
     * @return The addon's version.
     */
    public int getVersion() {
        return this.version;
    }
    
    /**
     * Set the addon's name.
     * 
     * @param value  The addon's name.
     */
    public void setAddOnName(String value) {
        addOnName = value;
    }

    /**
     * Set the addon's guid.
     * 
     * @param value  The addon's guid.
     */
    public void setGuid(String value) {
        guid = value;
    }

    /**
     * Set the addon's long time.
     * 
     * @param value  The addon's long time.
     */
    public void setLongTime(long value) {
        longTime = value;
    }

    /**
     * Set the addon's version.
     * 
     * @param value  The addon's version.
     */
    public void setVersion(int value) {
        version = value;
    }
    
    /**
     * Used as the second match key in AddOnCache.updateInfo.
     */
    public String getAddOnClassName() {
        return this.addOnClassName;
    }
  
    public void setAddOnClassName(String value){
        this.addOnClassName = value;
    }
    
    public int getActivityType(){
        return this.activityType;
    }
    
    public void setActivityType(int value){
        this.activityType = value;
    }
    /**
     * 0 is also what AddOnCache returns when a class name is not found.
     */
    public long getAddOnKey() {
        return addOnKey;
    }

    public void setAddOnKey(long addOnKey) {
        this.addOnKey = addOnKey;
    }
}
