package com.talvaria.activity;

import com.allevia.compatibility.client.AddOn;
import com.allevia.core.utility.Utility;

import java.io.Serializable;
import java.util.Vector;

/**
 * An AddOnCache contains a collection of AddOnCacheInfos.
 * 
 * @see AddOnCacheInfo
 */
public class AddOnCache implements Serializable {
    /**
     * The cache info for the entire cache.
     */
    private Vector info = new Vector();

    /**
     * The DBUrl of the database for the cache.
     */
    private String dbUrl;
    
    /**
     * Creates a new instance.
     *
     */
    public AddOnCache() {}

    /**
     * Get the database for the cache.
     * 
     * @return Database for the cache.
     */
    public String getDbUrl() {
        return dbUrl;
    }

    /**
     * Set the database for the cache.
     * 
     * @param value Database for the cache.
     */
    public void setDbUrl(String value) {
        dbUrl = value;
    }
    
    /**
     * Get all the cache information for the cache.
     * 
     * @return All cache information.
     */
    public AddOnCacheInfo[] getCacheInfo() {
        // Returns a new typed array built from the cache vector.
        return Utility.toArray(AddOnCacheInfo.class, this.info);
    }

    /**
     * Set all the cache information for the cache.
     * 
     * @param value The new cache information.
     */
    public void setCacheInfo(AddOnCacheInfo[] value) {
        this.info = Utility.toVector(value);
    }
    
    /**
     * Removes all AddOnCacheInfos from the cachinfo vector
     */
    public void reset() {
        this.info.clear();
    }
    
    /**
     * Adds the AddOnCacheInfo passed in to the vector.
     */
    public void addInfo(AddOnCacheInfo AciAddOnCacheInfo){
        this.info.add(AciAddOnCacheInfo);
    }
    
    /**
     * Updates an AddOnCacheInfo.
     */
    public void updateInfo(AddOnCacheInfo ACIAddOnCacheInfo)
    {
        // At most one entry is replaced: the first whose GUID matches, or failing that, whose
        // class name matches. The new info is always added at the end.
        int i;
        AddOnCacheInfo tmpACI = null;
        for(i = 0; i < this.info.size(); i++){
            tmpACI = (AddOnCacheInfo)this.info.get(i);
            if(tmpACI.getGuid().equals((ACIAddOnCacheInfo).getGuid())){
                this.info.remove(i);
                break;
            }
            else if ((tmpACI.getAddOnClassName()).equals(ACIAddOnCacheInfo.getAddOnClassName())){
                this.info.remove(i);
                break;
            }
        }
        this.info.add(ACIAddOnCacheInfo);
    }
    
    /**
     * Deletes the AddOnCacheInfo with the given GUID from the vector
     */
    public void deleteInfo(String GUID){
        AddOnCacheInfo tmpACI = null;
        int i;
        for(i=0; i<this.info.size(); i++){
            tmpACI = (AddOnCacheInfo)this.info.elementAt(i);
            // Only the first entry with this GUID is removed; a GUID not in the cache changes
            // nothing.
            if(tmpACI.getGuid().equals(GUID)){
                this.info.remove(i);
                break;
            }
        }
    }
    

    /**
     * Returns the addon that belongs to the specific GUID
     */
    public String getAddOnNamebyGUID(String GUID) {
         AddOnCacheInfo tmpACI = null;
         int j;
         for(j = 0; j < this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            if(tmpACI.getGuid().equals(GUID))
                return tmpACI.getAddOnName();
        }
         // An empty string means the GUID was not found.
         return "";
    }
    
    /**
     * Returns the addon classname that belongs to the specific GUID
     */
    public String getAddOnClassNamebyGUID(String GUID){
         AddOnCacheInfo tmpACI = null;
         int j;
         for(j = 0; j<this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            if(tmpACI.getGuid().equals(GUID))
                return tmpACI.getAddOnClassName();
        }
         return "";
    }

    /**
     * Returns the addon activity type that belongs to the specific GUID
     */
    public int getAddOnTypebyGUID(String GUID){
        AddOnCacheInfo tmpACI = null;
        int j;
        for(j = 0; j<this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            if(tmpACI.getGuid().equals(GUID))
                return tmpACI.getActivityType();
        }
        // 0 means the GUID was not found.
        return 0;
    }
    /**
    * Checks if an AddOn needs to be written to disk
    */
    public boolean shouldWrite(AddOn Aao) {
        AddOnCacheInfo tmpACI = null;
        int j;
        for(j = 0; j<this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            if(tmpACI.getGuid().equals(Aao.getGuid())){
                // The AddOn is written if it is not cached or is newer than the cached time; equal
                // times give false.
                if(Aao.getLastModifiedTime().toLong() > (tmpACI).getLongTime())
                        return true;
                else
                        return false;
            }
        }return true;
    }
    
    /**
     * Checks if an AddOn needs to be deleted off the server
     */
    public boolean shouldDelete(String AddOnName){
        AddOnCacheInfo tmpACI = null;
        int j;
        for(j = 0; j<this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            // Entries are compared to a file name made from the addon name plus ".jar". A file
            // with no matching cached addon is deleted.
            if((tmpACI.getAddOnName()+".jar").equals(AddOnName))
                return false;
        }
        return true;
    }
    /**
    get Add on Key in Database by Add on Class name
    */
    public long getAddOnKeyByClassName(String AddOnClassName){
        AddOnCacheInfo tmpACI = null;
        for(int j = 0; j<this.info.size(); j++){
            tmpACI = (AddOnCacheInfo)this.info.get(j);
            if((tmpACI.getAddOnClassName()).equals(AddOnClassName))
                return tmpACI.getAddOnKey();
        }
		// 0 means no cached addon has this class name.
		return 0;
	}	
}
