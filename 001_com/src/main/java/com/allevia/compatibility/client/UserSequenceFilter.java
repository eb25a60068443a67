package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IUserSequenceFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A filter for user sequences; each method below adds one search criterion and returns this
 * filter, so calls can be chained.
 */
public class UserSequenceFilter extends com.allevia.compatibility.client.Filter implements IUserSequenceFilterAttributes, Serializable {
    
    public UserSequenceFilter(Server objectServer) {
        
        super(IObjectTypes.USER_SEQUENCE,objectServer);              
    }
    
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }
    /**
     * Add a search by description starting with for UserSequences.
     * <p>
     * @param expression String expression to build search by
     * @return A reference to the UserSequenceFilter object
     */
    public UserSequenceFilter forDescriptionStartingWith(String expression) {
       // Description with the starts-with operator; the Containing variant uses a different
       // operator code on the same attribute.
       this.addSearchBy(DESCRIPTION,(short)8,expression);
       return this;
    }
    
    /**
     * Add a search by description containing for UserSequences.
     * <p>
     * @param expression String expression to build search by
     * @return A reference to the UserSequenceFilter object
     */
    public UserSequenceFilter forDescriptionContaining(String expression) {
       this.addSearchBy(DESCRIPTION,(short)10,expression);
       return this;
    }
    
    /**
     * Add a search by user sequence name starting with for UserSequences.
     * <p>
     * @param expression String expression to build search by
     * @return A reference to the UserSequenceFilter object
     */
    public UserSequenceFilter forUserSequenceNameStartingWith(String expression) {
       // Name attribute, with the same operator codes as the description searches.
       this.addSearchBy(NAME,(short)8,expression);
       return this;
    }
    
    /**
     * Add a search by user sequence name containing for UserSequences.
     * <p>
     * @param expression String expression to build search by
     * @return A reference to the UserSequenceFilter object
     */
    public UserSequenceFilter forUserSequenceNameContaining(String expression) {
       this.addSearchBy(NAME,(short)10,expression);
       return this;
    }
    
    /**
     * Add a search by user sequence key equal to for UserSequences.
     * <p>
     * @param keyValue <code>long</code> key value for the search.
     * @return A reference to the UserSequenceFilter object
     */    
    public UserSequenceFilter forUserSequenceKeyEqualTo(long keyValue) {
       // Key attribute, compared with the equality operator code.
       this.addSearchBy(KEY, (short)1, keyValue);
       return this;
    }
    
}
