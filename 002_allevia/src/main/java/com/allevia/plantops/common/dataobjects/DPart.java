/*
 * Carries a part's definition as a plain data object that JAXB can map to and from XML in the
 * dataobjects.common.plantops.allevia.com namespace. It extends the categorical base with BOM,
 * accounting, effectivity, shelf-life, cost, storage, alternate-part, work-instruction and
 * access-control data. Each accessor reads or writes one field with no checks, so values such as a
 * negative quantity or an effectivity end before its start pass through unchanged. Part revision
 * is the one value shared by two property pairs: getPartRevision/setPartRevision route through
 * getRevision/setRevision to the same field. Array fields are kept and returned by reference.
 */
package com.allevia.plantops.common.dataobjects;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DPart",
         namespace="dataobjects.common.plantops.allevia.com")
         
public class DPart extends DCategorical 
                   implements IExtendable, IHasWorkInstructions,
                   			  IUDAccessControlled, IStateful, IVPVersion
                   			  
                    
{
    private long billAccountKey;
    private long buildAccountKey;
    /**
     * Held and returned as the same array the caller passes in, so later edits to its elements
     * show through getCurrentStates.
     */
    private DObjectState currentStates[];           
    
    private long shipAccountKey;
    
    /**
     * Stored by reference like the other array fields; its getter forbids writing this element as
     * nil in XML.
     */
    private long[] userAccountKeys;
     
    private long bomKey;
    private String bomName;
    private String bomRevision;
    /**
     * Defaults to 0, and setBomTrackedMode accepts any int without a range check.
     */
    private int bomTrackedMode = 0; 
    
    private int consumptionDuration;
    /**
     * Defaults to the string "Quantity", so a new part has a consumption type before any setter
     * runs.
     */
    private String consumptionType = "Quantity";
    private DTimestamp effectivityStart;
    private DTimestamp effectivityEnd;
    private boolean revived;

    private String partNumber;  
    /**
     * Reached only through getRevision and setRevision; because getPartRevision and
     * setPartRevision call those, both property names read and write this one value.
     */
    private String partRevision;  
    private int quantity;
    
    /**
     * Defaults to -1 rather than 0, so a shelf life that was never set reads differently from an
     * explicit 0.
     */
    private int shelfLife=-1;
    private BigDecimal standardCost;
    
    private String unitOfMeasure;
    private int warrantyPeriod;
    
    private DUDAInstance userDefinedAttributes;
    
    private long workInstructionListKey;
    
    private long[] workInstructionKeys;
        
    /**
     * setWorkInstructionKeys never touches this flag, so it stays false after new keys are
     * assigned unless setWorkInstructionKeysChanged is also called.
     */
    private boolean workInstructionKeysChanged  = false;
    

    
    private String replacementType;
    private DAlternatePart [] alternateParts;
    private DAlternatePartGroup[] alternatePartGroups;
    
    /**
     * Defaults to 0 and, like bomTrackedMode, takes any short without checks.
     */
    private short mixingType = 0;
    
    private long carrierClassKey;
    private long storageUnitClassKey;
    private boolean storageClassEnforced;
	private DMeasuredValue logicallyEmptyQuantity;
    
    private long deletePrivilegeKey;
    private long updatePrivilegeKey;
	private String extendedRevision;
	
	
    public DPart()
    {
        super();   


    }
    
    public long getBillAccountKey()
    {
        return billAccountKey;
    }
    
    public long getBomKey()
    {
        return bomKey;
    }
    
    public String getBomName()
    {
        return bomName;
    }
    
    public String getBomRevision()
    {
        return bomRevision;
    }
    
    public int getBomTrackedMode()
    {
        return bomTrackedMode;
    }
    
    public long getBuildAccountKey()
    {
        return buildAccountKey;
    }
    
    public int getConsumptionDuration()
    {
        return consumptionDuration;
    }
    
    public String getConsumptionType()
    {
        return consumptionType;
    }
    
    public DObjectState[] getCurrentStates()
    {
        return currentStates;
    }
    
    public DTimestamp getEffectivityEnd()
    {
        return effectivityEnd;
    }
    
    public DTimestamp getEffectivityStart()
    {
        return effectivityStart;
    }
    
    public String getPartNumber()
    {
        return partNumber;
    }   
    
    /**
     * Calls getRevision instead of reading the field, so a subclass that overrides getRevision
     * also changes what this returns.
     */
    public String getPartRevision()
    {
        return this.getRevision();
    }    
    
    public int getQuantity()
    {
        return quantity;
    }
    
    public boolean isRevived()
    {
        return revived;
    }
      
    
    public int getShelfLife()
    {
        return shelfLife;
    }    
    
    public long getShipAccountKey()
    {
        return shipAccountKey;
    }    
    
    /**
     * With both required and nillable set, a null cost is written as an explicit nil element
     * instead of being left out of the XML.
     */
    @XmlElement(required = true, nillable = true)
    public BigDecimal getStandardCost()
    {
        return standardCost;
    }    
    
    public String getUnitOfMeasure()
    {
        return unitOfMeasure;
    }    
    

    /**
     * nillable=false means a null array is not written as a nil element.
     */
    @XmlElement(nillable = false)    
    public long[] getUserAccountKeys()
    {
        return userAccountKeys;
    }

    public DUDAInstance getUserDefinedAttributes()
    {
        return userDefinedAttributes;
    }    
    
    public int getWarrantyPeriod()
    {
        return warrantyPeriod;
    }
    
    /*implements IHasWorkInstructions*/
    @XmlElement(nillable = false)
    public long[] getWorkInstructionKeys()
    {
        // Returns the stored array itself, so a caller that edits its elements changes this part's
        // keys without raising workInstructionKeysChanged.
        return workInstructionKeys;
    }    
    
    /*implements IHasWorkInstructions*/
    public boolean isWorkInstructionKeysChanged()
    {
        return workInstructionKeysChanged;
    }    
    
    /*implements IHasWorkInstructions*/
    public long getWorkInstructionListKey()
    {
        return workInstructionListKey;
    }
    
    
   
    public void setBillAccountKey(long _billAccountKey)
    {
        billAccountKey=_billAccountKey;
    }
    
    public void setBomKey(long _bomKey)
    {
        bomKey=_bomKey;
    }
    
    public void setBomName(String _bomName)
    {
        bomName=_bomName;
    }
    
    public void setBomRevision(String _bomRevision)
    {
        bomRevision=_bomRevision;
    }
    
    
    public void setBomTrackedMode(int _bomTrackedMode)
    {
        bomTrackedMode=_bomTrackedMode;
    }
    
    public void setBuildAccountKey(long _buildAccountKey)
    {
        buildAccountKey=_buildAccountKey;
    }
    
    public void setConsumptionDuration(int _consumptionDuration)
    {
        consumptionDuration=_consumptionDuration;
    }
    
    public void setConsumptionType(String _consumptionType)
    {
        consumptionType=_consumptionType;
    }
    
    public void setCurrentStates(DObjectState[] _currentStates)
    {
        // Keeps the caller's array rather than a copy, so later edits to it by the caller appear
        // in this object.
        currentStates=_currentStates;
    }
    
    public void setEffectivityEnd(DTimestamp _effectivityEnd)
    {
        effectivityEnd=_effectivityEnd;
    }
    
    public void setEffectivityStart(DTimestamp _effectivityStart)
    {
        effectivityStart=_effectivityStart;
    }
    
    public void setPartNumber(String _partNumber)
    {
        partNumber=_partNumber;
    }    
    
    public void setPartRevision(String _partRevision)
    {
        // Stores through setRevision, so the value lands in partRevision and is visible from both
        // getPartRevision and getRevision.
        this.setRevision(_partRevision);
    }    
    
    public void setQuantity(int _quantity)
    {
        quantity=_quantity;
    }
    
    public void setRevived(boolean _revived)
    {
        revived=_revived;
    }
    
     public void setShelfLife(int _shelfLife)
    {
        shelfLife=_shelfLife;
    }

    public void setShipAccountKey(long _shipAccountKey)
    {
        shipAccountKey=_shipAccountKey;
    }    

    public void setStandardCost(BigDecimal _standardCost)
    {
        standardCost=_standardCost;
    }
    
    public void setUnitOfMeasure(String _unitOfMeasure)
    {
        unitOfMeasure=_unitOfMeasure;
    }    
    
    public void setUserAccountKeys(long[] _userAccountKeys)
    {
        userAccountKeys=_userAccountKeys;
    }    
    
    public void setUserDefinedAttributes(DUDAInstance _userDefinedAttributes)
    {
        userDefinedAttributes=_userDefinedAttributes;
    }     
    
    public void setWarrantyPeriod(int _warrantyPeriod)
    {
        warrantyPeriod=_warrantyPeriod;
    }
    
    /*implements IHasWorkInstructions*/
    public void setWorkInstructionKeys(long[] _workInstructionKeys)
    {
        // Assigns the array only; the changed flag keeps whatever value it had.
        workInstructionKeys=_workInstructionKeys;
    }    
    
    /*implements IHasWorkInstructions*/
    public void setWorkInstructionKeysChanged(boolean _workInstructionKeysChanged)
    {
        workInstructionKeysChanged=_workInstructionKeysChanged;
    } 
    
    /*implements IHasWorkInstructions*/
    public void setWorkInstructionListKey(long _wiListKey)
    {
        workInstructionListKey=_wiListKey;
    }        
    


    public long getDeletePrivilegeKey()
    {
        return this.deletePrivilegeKey;
    }    
    
    
    public long getUpdatePrivilegeKey()
    {
        return this.updatePrivilegeKey;
    }
    
    public void setUpdatePrivilegeKey(long _privKey)
    {
        this.updatePrivilegeKey=_privKey;
    }

    public void setDeletePrivilegeKey(long _privKey)
    {
        this.deletePrivilegeKey=_privKey;
    }

    /*implements IVPVersion*/
    public String getRevision()
    {
        // Reads the field behind both the IVPVersion revision and the part revision.
        return partRevision;
    } 
    
    /*implements IVPVersion*/
    public void setRevision(String rev)
    {
        partRevision = rev;
    }

	public String getExtendedRevision() {
		// Kept apart from partRevision; setting either one never changes the other.
		return extendedRevision;
	}

	public void setExtendedRevision(String _extendedRevision) {
		this.extendedRevision = _extendedRevision;
	}

	public String getReplacementType() {
		return replacementType;
	}

	public void setReplacementType(String replacementType) {
		this.replacementType = replacementType;
	}

	public DAlternatePart [] getAlternateParts() {
		// Returns the stored array by reference, as do the alternate-group and other array
		// getters.
		return alternateParts;
	}

	public void setAlternateParts(DAlternatePart [] alternateParts) {
		this.alternateParts = alternateParts;
	}
	
	public DAlternatePartGroup[] getAlternatePartGroups() {
		return alternatePartGroups;
	}

	public void setAlternatePartGroups(DAlternatePartGroup[] alternatePartGroups) {
		this.alternatePartGroups = alternatePartGroups;
	}

	public short getMixingType() {
		return mixingType;
	}

	public void setMixingType(short mixingType) {
		this.mixingType = mixingType;
	}
	
	public long getCarrierClassKey()
	{
		return carrierClassKey;
	}

	public long getStorageUnitClassKey()
	{
		return storageUnitClassKey;
	}
	
	public void setCarrierClassKey(long _carrierClassKey)
	{
		carrierClassKey = _carrierClassKey;
	}
	
	public void setStorageUnitClassKey(long _storageUnitClassKey)
	{
		storageUnitClassKey = _storageUnitClassKey;
	}

	public boolean isStorageClassEnforced()
	{
		return storageClassEnforced;
	}
	
	public void setStorageClassEnforced(boolean _storageClassEnforced)
	{	
		storageClassEnforced = _storageClassEnforced;
	}

	public DMeasuredValue getLogicallyEmptyQuantity() {
		return logicallyEmptyQuantity;
	}

	public void setLogicallyEmptyQuantity(DMeasuredValue logicallyEmptyQuantity) {
		this.logicallyEmptyQuantity = logicallyEmptyQuantity;
	}
}
