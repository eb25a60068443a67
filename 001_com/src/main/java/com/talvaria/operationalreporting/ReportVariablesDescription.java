package com.talvaria.operationalreporting;

import com.allevia.compatibility.manager.ServerImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.ListResourceBundle;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

/**
 * The ReportVariablesDescription enables the design-time definition of variables allowed for a report.
 * Variables can be defined as either global or dynamic.
 * The class simply keeps a list of all variables defined as global and dynamic,
 * together with a resource bundle of messages used in the report.
 *
 */
public class ReportVariablesDescription {
	private String name = "";
	
	/**
	 * Global and dynamic variables live in separate maps keyed by name, so the same name may exist
	 * in both, and getVariable then returns the global one.
	 */
	private HashMap globalVariableList = new HashMap();
	private HashMap dynamicVariableList = new HashMap();
	private ReportResourceBundle resourceBundle = new ReportResourceBundle();
	
	private ServerImpl serverImpl;

	/**
	 * Constructor.
	 *  
	 * @param name the variable description key or name
	 * @param serv the server comminication interface
     */
	public ReportVariablesDescription(String name, ServerImpl serv) {
		this.name = name;
		this.serverImpl = serv;
	}
	
	/**
	 * Retrieves the variable description name or key.
	 * 
	 * @return the name of the variable description
     */
	public String getName(){
		return(name);
	}

	/**
	 * Gets all names for all defined, global variable.
	 * 
	 * @return a <code>Set</code> containing all names of the global variable definitions
     */
	protected Set getGlobalVariableNames() {
		// Returns the live key set, so removing an element also removes that variable from the
		// description.
		return globalVariableList.keySet();
	}

	/**
	 * Gets all names for all defined, dynamic variable.
	 * 
	 * @return a <code>Set</code> containing all names of the dynamic variable definitions
     */
	protected Set getDynamicVariableNames() {
		return dynamicVariableList.keySet();
	}

	/**
	 * Gets all global variables with their default values.
	 * 
	 * @return a <code>HashMap</code> mapping each global variable name to its default value
     */
	public HashMap getGlobalVariableList() throws Exception {
		// A fresh map is built on every call, so callers may change it without affecting the
		// stored descriptors; the values go through getDefaultValue, so empty strings come back in
		// angle brackets.
		HashMap varList = new HashMap();
		
		Set set = globalVariableList.entrySet();
		for (Iterator it = set.iterator(); it.hasNext();) {
			Map.Entry me = (Map.Entry) it.next();

			ReportVariableDescriptor varDescriptor = (ReportVariableDescriptor)me.getValue();
			Object defaultValue = varDescriptor.getDefaultValue();

			varList.put(me.getKey(), defaultValue);
		}
		return(varList);
	}
	
    /**
     * Adds a new variable to the set of variable definitions.
     * 
     * @param isGlobal <code>true</code> if the variable is global, <code>false</code> if it is dynamic
     * @param variableName the name of the new variable
     * @param description the new variable's description text
     * @param dataType the new variable's date type
     * @param defaultValue the new variable's defaul value
     */
    public void addVariableOfClass(boolean isGlobal, String variableName, String description, String dataType, Object defaultValue) {
    	ReportVariableDescriptor varDesc = new ReportVariableDescriptor(variableName, description, dataType, defaultValue);
    	if (isGlobal){
    		// Adding a name that already exists replaces the earlier descriptor, including its
    		// default value.
    		globalVariableList.put(variableName, varDesc);
    	}
    	else{
    		dynamicVariableList.put(variableName, varDesc);
    	}
    }

    /**
     * Adds a new variable to the list of variables.
     * 
     * @param isGlobal <code>true</code> if the variable is global, <code>false</code> if it is dynamic
     * @param variableName the name of the new variable
     * @param description the new variable's description text
     * @param dataType the new variable's date type
     * @param format  the format of the given data
     * @param defaultValue the new variable's defaul value
     */
    public void addVariableOfType(boolean isGlobal, String variableName, String description, short dataType, short format, Object defaultValue) {
    	// The short type and format are turned into a Java class name string before being stored.
    	addVariableOfClass(isGlobal, variableName, description, JasperDataTypeMapper.convertToJavaClassString(dataType, format, serverImpl), defaultValue);
    }

    /**
     * Adds a new object variable to the list of variables.
     * 
     * @param isGlobal <code>true</code> if the variable is global, <code>false</code> if it is dynamic
     * @param variableName the name of the new variable
     * @param description the new variable's description text
     * @param dataType the new variable's date type, passed on as the format of an object type
     * @param defaultValue the new variable's defaul value (object,primitive or wrapper)
     */
    public void addVariableObject(boolean isGlobal, String variableName, String description, short dataType, Object defaultValue) {
    	// type 8 is the object type
    	addVariableOfType(isGlobal, variableName, description, (short) 8, dataType, defaultValue);
    }

    /**
     * Adds a new variable to the list of variables.
     * 
     * @param isGlobal <code>true</code> if the variable is global, <code>false</code> if it is dynamic
     * @param variableName the name of the new variable
     * @param description the new variable's description text
     * @param dataType the new variable's date type
     * @param defaultValue the new variable's defaul value
     */
    public void addVariableSimple(boolean isGlobal, String variableName, String description, short dataType, Object defaultValue) {
    	// Format 0 is passed for simple types.
    	addVariableOfType(isGlobal, variableName, description, dataType, (short) 0, defaultValue);
    }

    /**
     * Adds a new variable to the list of variables, converting the default value from its String form.
     * 
     * @param isGlobal  <code>true</code> if the variable is global, <code>false</code> if it is dynamic
     * @param variableName the name of the new variable
     * @param description the new variable's description text
     * @param dataType the new variable's date type
     * @param defaultValue the new variable's defaul value as a String
     */
    public void addVariableSimple(boolean isGlobal, String variableName, String description, short dataType, String defaultValue) {
    	// The string is converted using the type before it is stored, so the descriptor holds a
    	// typed default value.
    	Object value = JasperDataTypeMapper.convertStringToObject(defaultValue, dataType, serverImpl);
    	addVariableSimple(isGlobal, variableName, description, dataType, value);
    }

    /**
     * Retrieves a global variable's descriptor, if existing.
     * 
     * @param variableName the name of the variable
     * @return a <code>ReportVariableDescriptor</code> if one is found, <code>null</code> otherwise
     */
    public ReportVariableDescriptor getGlobalVariable(String variableName){
        ReportVariableDescriptor v = (ReportVariableDescriptor)globalVariableList.get(variableName);
        return v;
    }
    
    /**
     * Retrieves a dynamic variable's descriptor, if existing.
     * 
     * @param variableName the name of the variable
     * @return a <code>ReportVariableDescriptor</code> if one is found, <code>null</code> otherwise
     */
    public ReportVariableDescriptor getDynamicVariable(String variableName){
        return (ReportVariableDescriptor)dynamicVariableList.get(variableName);
     }

    /**
     * Retrieves a variable's descriptor, if existing.
     * 
     * @param variableName the name of the variable
     * @return a <code>ReportVariableDescriptor</code> if one is found, <code>null</code> otherwise
     */
    public ReportVariableDescriptor getVariable(String variableName){
        ReportVariableDescriptor v = getGlobalVariable(variableName);
        // Global variables are searched first, so a global definition hides a dynamic one with the
        // same name.
        if (null == v)
        	v = getDynamicVariable(variableName);        	
        return v;
    }

    /**
     * Sets a new default value for a global variabe, if defined.
     *
     * @param variableName the name of the global variable
     * @param defaultValue the new default value
     */
    public void setGlobalVariable(String variableName, Object defaultValue){
        ReportVariableDescriptor v = getGlobalVariable(variableName);
        // An unknown name, or a dynamic-only variable, is silently ignored.
        if (null != v){
            v.setDefaultValue(defaultValue);
        }
    }

    /**
     * Retrieves the resource bundle for all messages that are used in the report.
     *
     * @return a <code>ReportResourceBundle</code> containing all messages
     */
    public ReportResourceBundle getResourceBundle(){
		return resourceBundle;
	}
	
    /**
     * Adds a new message to the resource bundle.
     * 
     * @param key the message key
     * @param variableName the message text
     */
	public void addMessage(String key, String variableName) {
		resourceBundle.addMessage(key, variableName);
	}

	/**
     * A resource bundle holding the messages added to the report.
     *
     */
    class ReportResourceBundle extends ListResourceBundle {

        /**
         * Entries are kept in the order they were added, and duplicate keys are allowed.
         */
        private Vector contents = new Vector();

        /**
         * Standard Constructor
         */
        public ReportResourceBundle() {
            super();
        }

        /**
         * Adds a new message to the resource bundle
         * @param key message key
         * @param text message text
         */
        public void addMessage(String key, String text) {
            String[] record = new String[2];
            record[0] = key;
            record[1] = text;
            // ListResourceBundle may cache its lookup on first use, so messages added after the
            // bundle has been read may not be visible.
            contents.add(record);
        }

        /**
         * Overrides the ListResourceBundle method. Returns the contents of the resource bundle.
         * @return Object[][] contents of the resource bundle
         */
        public Object[][] getContents() {
            int numOfContentsPlusKey = contents.size();
            // Created as a String[][] so that every row can hold the String[] records; the size
            // always equals the number of added messages.
            Object[][] cont = new String[numOfContentsPlusKey][2];
            for (int i = 0; i < numOfContentsPlusKey; i++) {
                cont[i] = (String[]) contents.get(i);
            }
            return cont;
        }
    }

}
