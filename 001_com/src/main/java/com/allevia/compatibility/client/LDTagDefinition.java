package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DLDTagDefinition;

/**
 * Client wrapper around a DLDTagDefinition data object; the wrapped object is kept in its own
 * field so typed getters and setters can reach it directly.
 */
public class LDTagDefinition extends Dependent implements java.io.Serializable {

    private DLDTagDefinition dLDTagDefinition;

    protected LDTagDefinition(Server server) {
        this(new DLDTagDefinition(), server);
        markNew();
    }

    protected LDTagDefinition(DLDTagDefinition ldTagDefinition, Server server) {
        super(ldTagDefinition, server);
        dLDTagDefinition = ldTagDefinition;
        initialize();
    }

    protected LDTagDefinition(Categorical owner) {
        this(new DLDTagDefinition(), owner);
        markNew();
    }

    protected LDTagDefinition(DLDTagDefinition ldTagDefinition, Categorical owner) {
        super(ldTagDefinition, owner);
        dLDTagDefinition = ldTagDefinition;
        initialize();
    }

    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
        initialize();
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        // Calls getInnerData first so the wrapped data object is brought up to date before the
        // default field write.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Called after construction and deserialization; nothing needs to be set
     * up for a tag definition.
     */
    private void initialize() {

    }

    public String getClassType() {
        return "LDTagDefinition";
    }

    /**
     * Return the inner object as an object. Updates this object's non-inner
     * data object state before handing back.
     */
    protected Object getInnerData() {
        super.getInnerData();
        return dLDTagDefinition;
    }

    /**
     * Set the inner object of this class and fire refresh event.
     */
    protected void setInnerData(DLDTagDefinition ldTagDefinitionObj) {
        super.setInnerData(ldTagDefinitionObj);

        if (dLDTagDefinition != null) {
        }

        dLDTagDefinition = ldTagDefinitionObj;

        if (dLDTagDefinition != null) {
            fireRefreshed();
        }
    }

    /**
     * @return short data type of this ldTagDefinition
     */
    public short getDataType() {
        synchronized (getRootLockObject()) {
            return dLDTagDefinition.getDataType();
        }
    }

    /**
     * Return the String representation of this ldTagDefinition's Java Type
     * 
     *@return S_BOOLEAN | S_DOUBLE | S_FLOAT | S_INTEGER | S_STRING
     */
    public String getDataTypeString() {
        // Throws IllegalArgumentException when the stored code is not one of 1, 3, 4, 9 or 12.
        return typeShortToString(getDataType());
    }

    /**
     * Set data type (short version) and update the matching tags in the parent
     * tag set definition.
     * 
     *@param fvType short data type; zero or negative values fall back to 9
     */
    public void setDataType(short fvType) {
        short oldDataType = getDataType();

        // Zero and negative codes are replaced with 9, the same code typeStringToShort returns for
        // S_BOOLEAN, so a stored type always maps back to a string for positive known codes.
        if (fvType == 0 || fvType < 0) {
            // invalid type, fall back to type 9 (Boolean)
            dLDTagDefinition.setDataType((short) 9);
        } else {
            dLDTagDefinition.setDataType(fvType);
        }

        // Assumes the parent is an LDTagSetDefinition; a definition with no parent or another
        // parent type fails here with a null pointer or class cast exception after the type has
        // already been stored.
        LDTagSetDefinition tagSetDefinition = (LDTagSetDefinition) this.getParent();
        // Pushes the changed definition to every tag of the same name in each tag set of the
        // parent, so tags keep the new type.
        tagSetDefinition.resetLDTagDefinitionForTag(dLDTagDefinition);

        // The event carries the stored value, so a caller passing 0 sees 9 as the new value, not
        // 0.
        firePropertyChange("dataType", oldDataType, getDataType());
    }

    /**
     *@return String description
     */
    public String getDescription() {
        synchronized (getRootLockObject()) {
            return dLDTagDefinition.getDescription();
        }
    }

    /**
     * Set description
     * 
     *@param description java.lang.String
     */
    public void setDescription(String description) {
        synchronized (getRootLockObject()) {
            String oldDescription = getDescription();
            dLDTagDefinition.setDescription(description);
            firePropertyChange("description", oldDescription, getDescription());

        }
    }

    // Type lists for use in Java Client UI classes.
    public static final String S_BOOLEAN = Boolean.class.getName();

    public static final String S_DOUBLE = Double.class.getName();

    public static final String S_FLOAT = Float.class.getName();

    public static final String S_INTEGER = Integer.class.getName();

    public static final String S_STRING = String.class.getName();

    /**
     * Types displayed as possible data types in the UI. The order of the types
     * corresponds to the order in which they are shown.
     * 
     */
    static public final String[] DISPLAYED_TYPES = { S_BOOLEAN, S_DOUBLE, S_INTEGER, S_FLOAT, S_STRING };

    /**
     * Converts a string to a FT LD Tag Def short
     * 
     * @param type
     *            data type string
     * @return short data type
     * @throws IllegalArgumentException
     *             if the type string is invalid or null
     */
    public static short typeStringToShort(String type) {
        // Matching is case-insensitive, so "JAVA.LANG.INTEGER" also returns 1.
        if (type == null) {
            throw new IllegalArgumentException("Type must not be null.");
        } else if (type.equalsIgnoreCase(S_INTEGER)) { // java.lang.Integer
            return 1;
        } else if (type.equalsIgnoreCase(S_BOOLEAN)) { // java.lang.Boolean
            return 9;
        } else if (type.equalsIgnoreCase(S_STRING)) { // java.lang.String
            return 4;
        } else if (type.equalsIgnoreCase(S_DOUBLE)) { // java.lang.Double
            return 12;
        } else if (type.equalsIgnoreCase(S_FLOAT)) { // java.lang.Float
            return 3;

        } else {
            throw new IllegalArgumentException("Invalid type : " + type);
        }
    }

    /**
     * Gets a typeString corresponding to a FT single tag type.
     * 
     * @param type
     *            data type
     * @return java type string
     * @throws IllegalArgumentException
     *             if the type is unknown
     */
    public static String typeShortToString(short type) {

        // Inverse of typeStringToShort for the five codes; a round trip such as S_DOUBLE to 12 and
        // back gives S_DOUBLE.
        if (type == 1)
            return S_INTEGER;
        else if (type == 9)
            return S_BOOLEAN;
        else if (type == 4)
            return S_STRING;
        else if (type == 3)
            return S_FLOAT;
        else if (type == 12)
            return S_DOUBLE;
        else
            throw new IllegalArgumentException("Invalid type in short: " + type);
    }

    /**
     * Uses a separate numbering from typeShortToString: here 2 and 3 both map to S_INTEGER and 4
     * maps to S_FLOAT, while typeShortToString maps 3 to S_FLOAT and 4 to S_STRING. Codes not
     * listed give null instead of an exception.
     */
    public static String ftldTypeToJavaType(int ftldType) {
        switch (ftldType) {
        case 2:
            return S_INTEGER;
        case 3:
            return S_INTEGER;
        case 4:
            return S_FLOAT;
        case 5:
            return S_DOUBLE;
        case 8:
            return S_STRING;
        case 11:
            return S_BOOLEAN;
        default:
            return null;
        }
    }

    public void setName(String lname) {
        super.setName(lname);
    }
}
