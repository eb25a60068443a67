/*
 * Serializable wrapper around a DOutputLotInfo data object; each getter and setter reads or writes
 * the matching field on it directly, with no locking, validation or change events. The no-argument
 * constructor starts from an empty data object.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DOutputLotInfo;

import java.math.BigDecimal;

public class OutputLotInfo implements java.io.Serializable{

//Attributes   
	
   private DOutputLotInfo dOutputLotInfo;
    

//Constructor
    protected OutputLotInfo()
    {
        this(new DOutputLotInfo());
    }
    protected OutputLotInfo(DOutputLotInfo iData)                 
    {
	    dOutputLotInfo = iData;
        // initialize has an empty body, so construction only stores the data object.
        initialize(iData);
    }   
    
   private void readObject(java.io.ObjectInputStream iIn) throws
                                 ClassNotFoundException, java.io.IOException
   {
      iIn.defaultReadObject();
      // Mirrors the constructor path after deserialization; it has no effect while initialize is
      // empty.
      initialize( dOutputLotInfo );
   }

   private void writeObject(java.io.ObjectOutputStream iOut) throws java.io.IOException
   {
      // getInnerData only returns the field here, so this is plain default serialization of
      // dOutputLotInfo.
      getInnerData();
      iOut.defaultWriteObject();
   }    

//Accessors
    protected Object getInnerData()
    {
       return dOutputLotInfo;
    }
    
//Modifiers

    protected void setInnerData(DOutputLotInfo iData)
    {
       // Later accessor calls act on the new object; a null argument makes each of them throw
       // NullPointerException.
       dOutputLotInfo=iData;
    }    
    
    private void initialize(DOutputLotInfo iData)
    {
    }


	public long getBomItemKey() 
	{
		return dOutputLotInfo.getBomItemKey();
	}




	public String getCarrierName() 
	{
		return dOutputLotInfo.getCarrierName();
	}




	public String getLotName() 
	{
		return dOutputLotInfo.getLotName();
	}




	public String getPartNumber() 
	{
		return dOutputLotInfo.getPartNumber();
	}




	public String getPartRevision() 
	{
		return dOutputLotInfo.getPartRevision();
	}




	public BigDecimal getQuantity() 
	{
		// Returns the BigDecimal held by the data object, with no copying or rounding.
		return dOutputLotInfo.getQuantity();
	}




	public long getRouteStepKey() 
	{
		return dOutputLotInfo.getRouteStepKey();
	}




	public void setBomItemKey(long piBomItemKey) 
	{
		dOutputLotInfo.setBomItemKey(piBomItemKey);
	}




	public void setCarrierName(String piCarrierName) 
	{
		dOutputLotInfo.setCarrierName(piCarrierName);
	}




	public void setLotName(String piLotName) 
	{
		dOutputLotInfo.setLotName(piLotName);
	}




	public void setPartNumber(String piPartNumber) 
	{
		dOutputLotInfo.setPartNumber(piPartNumber);
	}




	public void setPartRevision(String piPartRevision) 
	{
		dOutputLotInfo.setPartRevision(piPartRevision);
	}


	public void setQuantity(java.math.BigDecimal piQty) 
	{
		dOutputLotInfo.setQuantity(piQty);
	}

	public void setRouteStepKey(long piRouteStepKey) 
	{
		dOutputLotInfo.setRouteStepKey(piRouteStepKey);
	}
}
