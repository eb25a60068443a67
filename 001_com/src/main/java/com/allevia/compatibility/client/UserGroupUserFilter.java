/*
 * Defines the search filter for user-group links; it adds no search methods of its own, only
 * fixing the object type and server at construction and calling getInnerData before default
 * serialization.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUserGroupUserFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class UserGroupUserFilter extends com.allevia.compatibility.client.Filter implements IUserGroupUserFilterAttributes, Serializable {
    
    public UserGroupUserFilter(Server objectServer) {
        
        // The USER_GROUP_USER constant is passed to the inherited Filter along with the server.
        super(IObjectTypes.USER_GROUP_USER,objectServer);              
    }
    
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Called only for its effect before the default write; the returned object is discarded.
        this.getInnerData();
        out.defaultWriteObject();
    }
}
