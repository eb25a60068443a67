package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IVPVersionConfigFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A filter for version configurations; the object type criteria below compare the type attribute
 * with the given codes.
 */
public class VPVersionConfigFilter extends com.allevia.compatibility.client.Filter implements IVPVersionConfigFilterAttributes, Serializable {
    
    public VPVersionConfigFilter(Server objectServer) {
        
        super(IObjectTypes.VP_VERSION_CONFIGURATION,objectServer);              
    }
    
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }
    
    /**
    * Add a search by relationship name equal to criterion to this filter.
    * @param relName a value of String type.
    * <P> 
    * @return This Filter object.
    */
    public VPVersionConfigFilter forRelationShipNameEqualTo(String relName) {
        // The relationship name attribute is matched for equality.
        addSearchBy(NAME, (short)1, relName); 
        return this;
    }

    /**
     * Add a search by attribute of object type
     * @return reference to this Filter object.
     */
    public VPVersionConfigFilter forMasterRecipeConfig() {
       addSearchBy(OBJECT_TYPE, (short)1, 107);    
       return this;
    }    
    
    /**
     * Add a search by attribute of object type
     * @return reference to this Filter object.
     */
    public VPVersionConfigFilter forPartConfig() {
       addSearchBy(OBJECT_TYPE, (short)1, 21);    
       return this;
    }    

    /**
     * Add a search by attribute of object type
     * @return reference to this Filter object.
     */
    public VPVersionConfigFilter forRouteConfig() {
       addSearchBy(OBJECT_TYPE, (short)1, 30);    
       return this;
    }    
    /**
     * Add a search by attribute of object type
     * @return reference to this Filter object.
     */
    public VPVersionConfigFilter forProcessBOMConfig() {
       addSearchBy(OBJECT_TYPE, (short)1, 109);    
       return this;
    }
    /**
     * Add a search by attribute of object type
     * @return reference to this Filter object.
     */
    public VPVersionConfigFilter forActivitySetConfig() {
       addSearchBy(OBJECT_TYPE, (short)1, 123);    
       return this;
    }        
    
}
