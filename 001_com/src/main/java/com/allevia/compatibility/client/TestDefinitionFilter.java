/*
 * Search filter for test definitions: the superclass gets the test-definition object type, and
 * forNameEqualTo adds a name condition and returns this so calls chain.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ITestDefinitionFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class TestDefinitionFilter extends Filter implements ITestDefinitionFilterAttributes,
        Serializable {

    public TestDefinitionFilter(Server server) {
        super(IObjectTypes.TEST_DEFINITION, server);
    }

    private void readObject(ObjectInputStream input) throws ClassNotFoundException, IOException {
        input.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Brings the inner data up to date before default serialization writes the fields.
        getInnerData();
        out.defaultWriteObject();
    }

    public TestDefinitionFilter forNameEqualTo(String name) {
        addSearchBy(NAME, (short) 1, name);
        return this;
    }
}
