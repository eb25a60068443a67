/*
 * Client-side wrapper for one global property setting whose data lives in a DGlobalPropertyConfig,
 * held both here and in the Keyed superclass. The value is stored as a string. getValue turns it
 * into a Boolean when the data type is 9, and setValue stores the string form and picks the data
 * type from the Java type. Deserializing an instance adds it to the global property config manager
 * cache of the default server. Serializing first calls getInnerData so the superclass can sync its
 * state.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.dataobjects.DGlobalPropertyConfig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GlobalPropertyConfig extends Keyed implements Serializable {

    private DGlobalPropertyConfig dGlobalPropertyConfig;

    protected GlobalPropertyConfig(Server server) {
        // markNew runs after the full constructor has set both the superclass data and this field,
        // so a fresh empty record is flagged as new.
        this(new DGlobalPropertyConfig(), server);
        markNew();
    }

    protected GlobalPropertyConfig(DGlobalPropertyConfig config, Server server) {
        super(config, server);
        this.dGlobalPropertyConfig = config;
    }

    private void readObject(ObjectInputStream ois) throws java.lang.ClassNotFoundException, IOException {
        ois.defaultReadObject();
        // The cache used is the default server's manager, not one taken from this instance, since
        // the server is not a field restored here.
        ServerImpl.getDefaultServer().getGlobalPropertyConfigManager().addObjectToCache(this);
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The result is ignored; the call only lets the superclass getInnerData bring its data up
        // to date before the fields are written.
        this.getInnerData();
        oos.defaultWriteObject();
    }

    public String getClassType() { return "GlobalPropertyConfig"; }

    protected Object getInnerData() {
        super.getInnerData();
        return dGlobalPropertyConfig;
    }

    protected void setInnerData(DGlobalPropertyConfig config) {
        super.setInnerData(config);

        if(this.dGlobalPropertyConfig != null) {
        }
        this.dGlobalPropertyConfig = config;
        // A null config clears the data without firing a refresh; only a non-null one notifies
        // listeners.
        if(this.dGlobalPropertyConfig != null) {
            fireRefreshed();
        }
    }

    public synchronized Object getValue() {
        String value = dGlobalPropertyConfig.getValue();
        Object result = value;
        switch(getDataType()) {
            // Boolean data type
            case 9:
                // For type 9 the stored string must not be null. Only "true" in any letter case
                // gives TRUE: "TRUE" gives TRUE and "yes" gives FALSE.
                result = value.equalsIgnoreCase("true")?Boolean.TRUE:Boolean.FALSE;
                break;
            default:
                break;
        }
        return result;
    }

    public synchronized void setValue(Object value) {
        // A null value changes nothing. Other types, such as Integer 5, store "5" but keep the
        // previous data type.
        if(value != null) {
            dGlobalPropertyConfig.setValue(value.toString());
            if(value instanceof Boolean) {
                setDataType((short) 9);
            }
            else if(value instanceof String) {
                setDataType((short) 4);
            }
        }
    }

    public synchronized short getDataType() {
        return dGlobalPropertyConfig.getDataType();
    }

    public synchronized void setDataType(short type) {
        dGlobalPropertyConfig.setDataType(type);
    }

    public String getName() {
        return dGlobalPropertyConfig.getName();
    }
}
