package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.dataobjects.DFlowLot;
import com.allevia.plantops.common.dataobjects.DFlowLotExtended;
import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DLotExtended;
import com.allevia.plantops.common.dataobjects.DPartialLot;
import com.allevia.plantops.common.dataobjects.DRuntimeBomItem;
import com.allevia.plantops.common.dataobjects.DTrackable;
import com.allevia.plantops.common.utility.DataConverter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Vector;

public class Lot extends Keyed implements IBoundObject,
		INamedUDA, ILotTypes,
        Serializable {
  
  public static final int TOTAL_UDA_COLUMN=10;

  public static final int TOTAL_UDT_COLUMN=3;
  
  // account stuff
  private static final int BILL_ACCOUNT=0;
  private static final int BUILD_ACCOUNT=1;
  private static final int OWNER_ACCOUNT=2;
  private static final int SHIP_ACCOUNT=3;
  private static final int SUPPLIER_ACCOUNT=4;
  private static final int ACCOUNT_SIZE=5;
  //----user----
  private static final int USER_ACCOUNT=0;
  private static final int USER_ACCOUNT_SIZE=1;
  //--------

  public static final short LOT_TYPE_FLOW=4;
  public static final short LOT_TYPE_PARTIAL=5;

  public static final String LOT_TYPE_STR_FLOW ="Flow";
  public static final String LOT_TYPE_STR_PARTIAL="Partial";



  private transient Order m_order = null;
  private transient Route m_route = null;

  private transient BillOfMaterials m_billOfMaterials = null;
  private transient Vector m_lotHistoryVector = null;

  private boolean m_unitsLoaded = false;
  private transient KeyedSupport unitSupport;

  private DTrackable dtrackableLot;
  private Vector partialLots = null;
  // mixed with both DLot and DFlowLot
  private transient AccountSupport accountSupport;

  // mixed with both DLot and DFlowLot
  private transient UDAInstance udaSupport;

  private transient WorkInstructionListSupport wiSupport;

  public static final int NORMAL = 0;
  public static final int UNSERIALIZED = 1;
  public static final int SERIALIZED = 2;
  public static final int BULK = 3;
  public static final int FLOW = 4;
  public static final int PARTIAL = 5;

  public static final String[] LOT_TYPES = {"Normal", "Unserialized",
                                          "Serialized", "Bulk", 
                                          "Flow", "Partial"};
  
	private Vector m_toBeConsumedItems = new Vector();

	private Vector m_toBeCorrectedConsumedItems = new Vector();

	private Vector m_toBeRemovedConsumedItems = new Vector();
  //--------------------------- constructors ---------------------------

	protected Lot(Server server) {
		this (new DLot(), server);
		markNew();
	}

  protected Lot(DTrackable dtrackableLot, Server server)
  {
    super(dtrackableLot,server);

    setInternalDLot(dtrackableLot);

    initialize();
    // a new DLot starts with default type, inventory status and on-hand status
    if( (dtrackableLot instanceof DLot) &&
        (((DLot)dtrackableLot).getModificationFlag()==0)){
      DLot dlot=(DLot)this.dtrackableLot;
      DLotExtended de=dlot.getExtendedAttributes();
      de.setInventoryStatus((short) 0);
      dlot.setType((short) 0);
      de.setOnHandStatus((short) 0);
    }
  }
  //--------------------------- serialization ---------------------------
  private void readObject(ObjectInputStream inputStream)
    throws ClassNotFoundException,IOException {
    inputStream.defaultReadObject();
    // The helper objects are transient and come back null after deserialization, so they are
    // rebuilt before the lot is handed to the cache.
    initialize();
    
    //put this object into cache
    ServerImpl.getDefaultServer().getLotManager().addObjectToCache(this);
  }

  private void writeObject(ObjectOutputStream outputStream)
    throws IOException{
    // bring the inner data up to date first
    getInnerData();
    outputStream.defaultWriteObject();
  }
  //--------------------------- inner data ---------------------------
  private void setInternalDLot(DTrackable dtrackableLot){
    this.dtrackableLot=dtrackableLot;
    // The cached partial lots belong to the previous data object and are cleared whenever it is
    // replaced.
    partialLots=null;
    //if it is a new one , make sure the DLotExtended is there
    if( (dtrackableLot instanceof DLot) &&
    		((DLot)dtrackableLot).getExtendedAttributes()==null &&
        (
         ( ((DLot)dtrackableLot).getModificationFlag()==0 )||
         ( ((DLot)dtrackableLot).getModificationFlag()==0 )
        )){
    	((DLot)dtrackableLot).setExtendedAttributes(new DLotExtended());
    }

  }

  public String getClassType()
  {
    return "Lot";
  }

  /*
   * @see com.allevia.compatibility.client.Keyed#getInnerData()
   */
  protected synchronized Object getInnerData() {
    // The base class state is synced first. The inherited part is then overwritten with this lot's
    // UDA, account and work instruction values.
    super.getInnerData();
    if( dtrackableLot instanceof DFlowLot){
      ((DFlowLot)dtrackableLot).setUserDefinedAttributes(
          udaSupport.getInnerData());
      
      DFlowLotExtended dlote=((DFlowLot)dtrackableLot).getExtendedAttributes();
      // A flow lot with no extended attributes keeps only its UDAs. accountSupport and wiSupport
      // may never have been built for it, so they are not touched.
      if( dlote != null ){
        // The key array is indexed by the *_ACCOUNT constants. It is expected to hold ACCOUNT_SIZE
        // (5) slots, in the same order that initialize filled them.
        long[] sas = accountSupport.getAccountKeys();
        dlote.setBillAccountKey(sas[BILL_ACCOUNT]);
        dlote.setBuildAccountKey(sas[BUILD_ACCOUNT]);
        dlote.setOwnerAccountKey(sas[OWNER_ACCOUNT]);
        dlote.setShipAccountKey(sas[SHIP_ACCOUNT]);
        dlote.setSupplierAccountKey(sas[SUPPLIER_ACCOUNT]);
        long[] usas = accountSupport.getUserAccountKeys();
       dlote.setUserAccountKey(usas[USER_ACCOUNT]); 


       dlote.setWorkInstructionKeys(wiSupport.getInnerData());
       dlote.setWorkInstructionKeysChanged(wiSupport.isChanged());
      } 
    }else{
      ((DLot)dtrackableLot).setUserDefinedAttributes(
          udaSupport.getInnerData());
      DLotExtended dlote=((DLot)dtrackableLot).getExtendedAttributes();
      if( dlote != null ){
        long[] sas = accountSupport.getAccountKeys();
        dlote.setBillAccountKey(sas[BILL_ACCOUNT]);
        dlote.setBuildAccountKey(sas[BUILD_ACCOUNT]);
        dlote.setOwnerAccountKey(sas[OWNER_ACCOUNT]);
        dlote.setShipAccountKey(sas[SHIP_ACCOUNT]);
        dlote.setSupplierAccountKey(sas[SUPPLIER_ACCOUNT]);
        long[] usas = accountSupport.getUserAccountKeys();
       dlote.setUserAccountKey(usas[USER_ACCOUNT]); 


       dlote.setWorkInstructionKeys(wiSupport.getInnerData());
       dlote.setWorkInstructionKeysChanged(wiSupport.isChanged()); 
      } 
    }
    return dtrackableLot;
  }
  protected synchronized void setInnerData(DTrackable dtrackableLot){
    try{

      // if the DPartialLots are still valid, convert to a DLot to enforce the partial lot
      if( (dtrackableLot instanceof DFlowLot) ){
        DPartialLot pls[]=((DFlowLot)dtrackableLot).getPartialLots();
        // Only the first partial lot's status is compared with the flow lot's status; when they
        // match, the lot is held as a DLot instead. A non-null array with no elements throws here,
        // and the catch below only logs it, leaving the old data in place.
        if (pls != null && pls[0].getTrackedObjectStatusKey() == ((DFlowLot)dtrackableLot).getTrackedObjectStatusKey() ) {
          dtrackableLot = Converter.fromDFLowLotToDLot((DFlowLot)dtrackableLot);
        }
      }

      // The base class must take the new data before setInternalDLot and initialize run. Those
      // steps read the key, name and historical flag through inherited getters.
      super.setInnerData(dtrackableLot);
      setInternalDLot(dtrackableLot);

      // This rebuilds the UDA, account and work instruction helpers from the new data. Without it,
      // the next getInnerData would write the old values back over the refreshed object.
      initialize();
      fireRefreshed();
    }catch(Exception e){
      EventLog.logException(e,this,"setInnerData()");
    }
  }

  /**
   * This drops the cached order, route, bill of materials and history so they reload for the
   * current data. It then wraps the raw UDA, account and work instruction values in helper
   * objects.
   */
  private void initialize()
  {
	  m_order = null;
	  m_route = null;
	  m_billOfMaterials = null;
	  m_lotHistoryVector = null;

    if( dtrackableLot instanceof DFlowLot ){
      DFlowLotExtended e=((DFlowLot)dtrackableLot).getExtendedAttributes();
      udaSupport=new UDAInstance(this,
          ((DFlowLot)dtrackableLot).getUserDefinedAttributes());
      // When there are no extended attributes, accountSupport and wiSupport keep their previous
      // values, which are null on a fresh object. The account and work instruction calls then
      // depend on those attributes existing.
      if( e != null ){
        long[] accountKeys=new long[ACCOUNT_SIZE];
        accountKeys[BILL_ACCOUNT]=e.getBillAccountKey();
        accountKeys[BUILD_ACCOUNT]=e.getBuildAccountKey();
        accountKeys[OWNER_ACCOUNT]=e.getOwnerAccountKey();
        accountKeys[SHIP_ACCOUNT]=e.getShipAccountKey();
        accountKeys[SUPPLIER_ACCOUNT]=e.getSupplierAccountKey();
        long[] userAccountKeys=new long[USER_ACCOUNT_SIZE];
        userAccountKeys[USER_ACCOUNT ]= e.getUserAccountKey();

        // ACCOUNT_SIZE regular account slots and 1 user account slot are passed, matching
        // USER_ACCOUNT_SIZE.
        accountSupport=new AccountSupport(this,
            ACCOUNT_SIZE, 1, accountKeys, userAccountKeys); 
        wiSupport=new WorkInstructionListSupport(this,
            e.getWorkInstructionKeys()); 
      }
    }else{
      DLotExtended e=((DLot)dtrackableLot).getExtendedAttributes();
      udaSupport=new UDAInstance(this,
          ((DLot)dtrackableLot).getUserDefinedAttributes());
      if( e != null ){
        long[] accountKeys=new long[ACCOUNT_SIZE];
        accountKeys[BILL_ACCOUNT]=e.getBillAccountKey();
        accountKeys[BUILD_ACCOUNT]=e.getBuildAccountKey();
        accountKeys[OWNER_ACCOUNT]=e.getOwnerAccountKey();
        accountKeys[SHIP_ACCOUNT]=e.getShipAccountKey();
        accountKeys[SUPPLIER_ACCOUNT]=e.getSupplierAccountKey();
        long[] userAccountKeys=new long[USER_ACCOUNT_SIZE];
        userAccountKeys[USER_ACCOUNT ]= e.getUserAccountKey();

        accountSupport=new AccountSupport(this,
            ACCOUNT_SIZE, 1, accountKeys, userAccountKeys); 
        wiSupport=new WorkInstructionListSupport(this,
            e.getWorkInstructionKeys()); 
      }
    }
    initUnitSupport();
  }

  /**
   * The unit list is filtered by this lot's key. Historical lots also filter by site number and
   * read historical rows.
   */
  private void initUnitSupport(){
    
    UnitFilter f = new UnitFilter(getServer());

    // A lot with no name gets an unrestricted filter.
    if(getName()!=null){
      f.forLotKeyEqualTo(getKey());
      f.setHistorical(isHistorical());
      if(isHistorical()){
        f.forSiteNumberEqualTo( getSiteNumber() );
      }
    }    
    // An existing KeyedSupport is kept and only its filter is swapped, so holders of unitSupport
    // keep a valid reference.
    if (unitSupport == null)
      unitSupport = new KeyedSupport(Unit.class, this, f);
    else
      unitSupport.setFilter(f);
  }

  //-------------------------- INamedUDA implementation------------------------
  synchronized UDAInstance getUDA(){
    return udaSupport;
  }
  public  synchronized Object getUDA(String name)throws AlleviaException{
    return udaSupport.getUDA(name);
  }
  public synchronized void setUDA(Object  value,String name)throws AlleviaException{
    udaSupport.setUDA(value,name);
  }
//----------------------  indexed UDA / UDT access -----------------------
  public synchronized String getUDA(int index){
    // The index is mapped to a UDA key out of TOTAL_UDA_COLUMN (10) indexed columns.
    Key k=UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
    return udaSupport.getUDAString(k);
}
  public synchronized void setUDA(String uda,int index){
    Key k=UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
    udaSupport.setUDAString(k,uda);
  }
  public synchronized Time getUDT(int index){
    // Indexed time attributes use a separate key space of TOTAL_UDT_COLUMN (3) columns.
    Key k=UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,index);
    return udaSupport.getUDATime(k);
  }
  public synchronized  void setUDT(Time value,int index){
    Key k=UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,index);
    udaSupport.setUDATime(k,value);
  }
  public int getUDACount(){
    return TOTAL_UDA_COLUMN;
  }
  public int getUDTCount(){
    return TOTAL_UDT_COLUMN;
  }
  //--------------------------------------------------------------------------
	
	/**
	 * Registers a bom item to be consumed, unless it is already registered.
	 * @param item
	 */	
	public synchronized void addConsumedItem( BomItem item){
		// Items are matched with Vector.contains, which relies on BomItem.equals, so adding the
		// same item twice registers it only once.
		if( !m_toBeConsumedItems.contains(item)){
			m_toBeConsumedItems.add(item);
		}
	}

	public synchronized void addCorrectConsumedItem(BomItem item){
		if( !m_toBeCorrectedConsumedItems.contains(item)){
			m_toBeCorrectedConsumedItems.add(item);
		}	
	}
		
	public synchronized void addRemoveConsumedItem( BomItem item){
		if( !m_toBeRemovedConsumedItems.contains(item)){
			m_toBeRemovedConsumedItems.add(item);
		}			
	}
		
	/**
	 * Adds one serialized unit to this lot.
	 * @param serialNum
	 * @return
	 */
	public Response addOneUnit(String serialNum){
		// A null change time and a null user name are passed through to the lot manager unchanged.
		return this.addOneUnit(null,serialNum,null);
	}
  public Response addOneUnit(String serialNum,AccessPrivilege acl){
    return this.addOneUnit(null,serialNum,null,acl);
  }

	public Response addOneUnit(Time changeTime, String serialNum, String userName){
    Response ret=new Response();
	  try{
		  // The wrapper never throws: a AlleviaException becomes the Response it carries.
		  ret= addOneUnit_(changeTime,serialNum,userName);
	  }catch(AlleviaException e){
		  ret=e.getResponse();
	  }    
	  return ret;
	}
  public Response addOneUnit(Time changeTime, String serialNum,
      String userName,AccessPrivilege acl){
    Response ret=new Response();
    try{
     ret= addOneUnit_(changeTime,serialNum,userName,acl);
    }catch(AlleviaException e){
     ret=e.getResponse();
    }    
    return ret;
  }
	
	protected synchronized Response addOneUnit_(Time changeTime, String serialNum, String userName) throws AlleviaException {
	  // This is checked before the server call, so a historical lot never reaches the lot manager.
	  disallowTransactionIfHistorical();
		
		return getServerImpl().getLotManager().addOneUnit(changeTime, this, serialNum, userName,null );
	}
	protected synchronized Response addOneUnit_(Time changeTime, String serialNum,
      String userName,AccessPrivilege acl) throws AlleviaException {
    disallowTransactionIfHistorical();
    
    return getServerImpl().getLotManager().addOneUnit(changeTime, this, serialNum, userName,acl );
  }
	
	public Response addToQueue(Queue queue)
	{
	  // A quantity of -1 is passed here. The lot manager is left to interpret it.
	  return addToQueue(null, -1, queue, null);
	}
	public Response addToQueue(Queue queue,AccessPrivilege acl)
	{
		return addToQueue(null, -1, queue, null,acl);
	}

	public Response addToQueue(Time changeTime, Queue queue, String userName){
		return addToQueue(changeTime, -1, queue, userName);
	}
	public Response addToQueue(final Time changeTime, final Queue queue,
      final String userName,final AccessPrivilege acl)
    {
      return addToQueue(changeTime, -1, queue, userName,acl);
    }
	public Response addToQueue(Time changeTime, int quantity, Queue queue, String userName){
        // The int quantity is converted to BigDecimal, so -1 from the shorter overloads arrives as
        // a decimal -1.
        return addToQueue(changeTime, DataConverter.toDecimal(quantity), queue, userName);
	}
  public Response addToQueue(Time changeTime, int quantity, Queue queue,
      String userName,AccessPrivilege acl){
       return addToQueue(changeTime, DataConverter.toDecimal(quantity), queue,
           userName,acl);
  }
	public Response addToQueue(Time changeTime, BigDecimal quantity, Queue queue, String userName){
    Response ret=new Response();
    try{
     ret= addToQueue_(changeTime, quantity, queue, userName);
    }catch(AlleviaException e){
     ret=e.getResponse();
    }    
    return ret;		
	}
	public Response addToQueue(Time changeTime, BigDecimal parm_quantity,
      Queue queue, String userName, AccessPrivilege acl) {
    Response ret=new Response();
    try{
     ret= addToQueue_(changeTime, parm_quantity, queue, userName,acl);
    }catch(AlleviaException e){
     ret=e.getResponse();
    }    
    return ret;   
  }
	protected Response addToQueue_(Time changeTime, BigDecimal quantity, Queue queue, String userName) throws AlleviaException {
		// queue is dereferenced before the lock is taken, so a null queue throws
		// NullPointerException. The caller's wrapper does not catch it because it catches only
		// AlleviaException.
		String jobName = queue.getName();
		
		// This locks the root lock object instead of this lot, unlike the other transaction
		// methods, which synchronize on the lot itself.
		synchronized( getRootLockObject() ){
			disallowTransactionIfHistorical();

			Response resp = getServerImpl().getLotManager().addToQueue(changeTime, this, quantity, jobName, userName,null);
			return resp;
		}
	}
  protected Response addToQueue_(Time changeTime, BigDecimal quantity,
      Queue queue, String userName, AccessPrivilege acl) throws AlleviaException {
    String jobName = queue.getName();
    
    synchronized( getRootLockObject() ){
      disallowTransactionIfHistorical();

      Response resp = getServerImpl().getLotManager().addToQueue(changeTime, this, quantity, jobName, userName,acl);
      return resp;
    }
  }

  
	/**
	 * Adds the given number of units to this lot.
	 * The Response holds the created Unit objects.
	 * @param unitQty
	 * @return
	 */
	public Response addUnits (int unitQty){
		return this.addUnits(null,unitQty,null);
	}
  public Response addUnits (int unitQty,AccessPrivilege acl){
    return this.addUnits(null,unitQty,null,acl);
  }
	public Response addUnits(Time changeTime, int unitQty, String userName){
	    Response ret=new Response();
		  try{
			  ret= addUnits_(changeTime,unitQty,userName);
		  }catch(AlleviaException e){
			  ret=e.getResponse();
		  }    
		  return ret;	
	}
  public Response addUnits(Time changeTime, int unitQty,
      String userName,AccessPrivilege acl){
    Response ret=new Response();
    try{
     ret= addUnits_(changeTime,unitQty,userName,acl);
    }catch(AlleviaException e){
     ret=e.getResponse();
    }    
    return ret;  
}
	
	protected synchronized Response addUnits_(Time changeTime,int unitQty, String userName) throws AlleviaException {
	  disallowTransactionIfHistorical();
	  
		Response  rtn= getServerImpl().getLotManager().addUnit(changeTime, this, unitQty, userName,null );
		if( rtn.isOk()){
			Vector v = (Vector)rtn.getResult();
			// New units are added to the local unit list only if it was already loaded. Otherwise
			// the next load fetches them from the server.
			for(int i=0; m_unitsLoaded && i < v.size(); i++){
				unitSupport.addObject((Unit)v.get(i));
			}
		}
		return rtn;
	}
  protected synchronized Response addUnits_(Time changeTime,int unitQty,
      String userName,AccessPrivilege acl) throws AlleviaException {
    disallowTransactionIfHistorical();
    
    Response  rtn= getServerImpl().getLotManager().addUnit(changeTime, this, unitQty, userName,acl );
    if( rtn.isOk()){
      Vector v = (Vector)rtn.getResult();
      for(int i=0; m_unitsLoaded && i < v.size(); i++){
        unitSupport.addObject((Unit)v.get(i));
      }
    }
    return rtn;
  }

	public BomItem addUnplannedConsumedPart(long bomKey, ConsumedPart part){
		DRuntimeBomItem dBomItem = new DRuntimeBomItem();
		// Flag 0 is the same value this class treats as a new, unsaved record in its constructors.
		dBomItem.setModificationFlag((short) 0); 
		dBomItem.setTrackedObjectKey( this.getKey() );
		dBomItem.setTrackedObjectType ("Lot");
		BomItem bomItem= new BomItem(dBomItem,getServer() );
		// we also need to set the key we are using for the consumed_part
		bomItem.setBomKey( bomKey);
		bomItem.setPartNumber( part.getPartNumber() );
		bomItem.setPartRevision( part.getPartRevision() );

		bomItem.addConsumedPart( part );
		// The item is only registered in the to-be-consumed list; nothing is sent to the server
		// here.
		this.addConsumedItem(bomItem);
		return bomItem;
	}

  /**
 * Creates a bom item with one consumed part built from the given values
 * and registers it to be consumed.
 * 
 * @param bomKey
 * @param partNumber
 * @param partRevision
 * @param partQuantity
 * @param partSerial
 * @param partBatch
 * @param partInvoice
 * @param placement
 * @throws Exception
 */
public synchronized BomItem addUnplannedConsumedPart( long bomKey,
    String partNumber, String partRevision,
    double partQuantity, 
    String partSerial, String partBatch, String partInvoice,
    String placement)
  throws Exception
{
  DRuntimeBomItem dBomItem = new DRuntimeBomItem();
  dBomItem.setModificationFlag((short) 0); 
  dBomItem.setTrackedObjectKey( this.getKey() );
  dBomItem.setTrackedObjectType ("Lot");
  BomItem bomItem= new BomItem(dBomItem,getServer() );
  // we also need to set the key we are using for the consumed_part
  bomItem.setBomKey( bomKey);
  bomItem.setPartNumber( partNumber );
  bomItem.setPartRevision( partRevision );

  // so we can assign this to the consumed_part
  ConsumedPart part = new ConsumedPart( bomItem );

  part.setPartQuantity(partQuantity);
  part.setPartSerial(partSerial);
  part.setPartBatch(partBatch);
  part.setPartInvoice(partInvoice);

  part.setPartNumber(partNumber);
  part.setPartRevision(partRevision);	  
  part.setPlacement(placement);
  bomItem.addConsumedPart( part );
  this.addConsumedItem(bomItem);

  return bomItem;
}

	public synchronized void addWorkInstruction(WorkInstruction inst){
	  // Historical lots ignore new work instructions silently instead of reporting an error.
	  if(!isHistorical()){
	    wiSupport.addObject(inst);
	  }
	}

/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromBom(String ecoNumber, String ecoRevision)
{
  // A null change time and a null user name are used, with status NORMAL (0).
  return applyECOFromBom(null, ecoNumber, ecoRevision, null, NORMAL);
}
public Response applyECOFromBom(String ecoNumber, String ecoRevision,
    AccessPrivilege acl)
{
  return applyECOFromBom(null, ecoNumber, ecoRevision, null, NORMAL,acl);
}
/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromBom(String ecoNumber, String ecoRevision, int changeStatus)
{
  return applyECOFromBom(null, ecoNumber, ecoRevision, null, changeStatus);
}
public Response applyECOFromBom(String ecoNumber, String ecoRevision,
    int changeStatus,AccessPrivilege acl)
{
  return applyECOFromBom(null, ecoNumber, ecoRevision, null, changeStatus,acl);
}

/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromBom(Time changeTime, String ecoNumber, String ecoRevision, String userName)
{
  return applyECOFromBom_(changeTime, ecoNumber, ecoRevision, userName, NORMAL);
}
public Response applyECOFromBom(Time changeTime, String ecoNumber,
    String ecoRevision, String userName,AccessPrivilege acl)
{
  return applyECOFromBom_(changeTime, ecoNumber, ecoRevision, userName, NORMAL,acl);
}
/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromBom(Time changeTime, String ecoNumber, String ecoRevision, String userName, int changeStatus)
{
  return applyECOFromBom_(changeTime, ecoNumber, ecoRevision, userName, changeStatus);
}
public Response applyECOFromBom(Time changeTime, String ecoNumber,
    String ecoRevision, String userName, int changeStatus,AccessPrivilege acl)
{
  return applyECOFromBom_(changeTime, ecoNumber, ecoRevision, userName,
      changeStatus,acl);
}

/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
protected synchronized Response applyECOFromBom_(Time changeTime, String ecoNumber, String ecoRevision, String userName, int changeStatus)
{

  // Historical lots get an error Response with code "0152" instead of an exception. The same check
  // is repeated in every ECO method.
  if (isHistorical()) {
    Error error = new Error("0152", null, getServer());
    return new Response(error);
  }
  // changeStatus is narrowed to short, so values outside the short range wrap around.
  return getServerImpl().getLotManager().applyECOFromBom(changeTime, this, ecoNumber, ecoRevision, userName, (short) changeStatus,
    null);
}
/**
 * Performs the ECO from BOM Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
protected synchronized Response applyECOFromBom_(Time changeTime,
    String ecoNumber, String ecoRevision, String userName,
    int changeStatus, AccessPrivilege acl)
{

  if (isHistorical()) {
    Error error = new Error("0152", null, getServer());
    return new Response(error);
  }
  return getServerImpl().getLotManager().applyECOFromBom(changeTime, this, ecoNumber, ecoRevision, userName, (short) changeStatus,
      acl);
}

/**
 * Performs the ECO from an ECO delta to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public synchronized Response applyECOFromECODelta(Time changeTime, Vector items, String ecoNumber,
    String ecoRevision, int changeStatus, boolean is_historical, String userName)
{
  if (isHistorical()) {
    Error error = new Error("0152", null, getServer());
    return new Response(error);
  }
  // is_historical is passed through separately from the lot's own historical flag, and only the
  // lot's flag is checked here.
  return getServerImpl().getLotManager().applyECOFromECODelta(changeTime, this, items, ecoNumber, ecoRevision,
      (short) changeStatus, is_historical, userName,null);
}
public synchronized Response applyECOFromECODelta(Time changeTime,
    Vector items, String ecoNumber, String ecoRevision, int changeStatus,
    boolean is_historical, String userName, AccessPrivilege acl)
{
  if (isHistorical()) {
    Error error = new Error("0152", null, getServer());
    return new Response(error);
  }
  return getServerImpl().getLotManager().applyECOFromECODelta(changeTime, this, items, ecoNumber, ecoRevision,
      (short) changeStatus, is_historical, userName,acl);
}

/**
 * Performs the ECO from part Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromPart(String ecoNumber, String ecoRevision)
{
   return applyECOFromPart(null, ecoNumber, ecoRevision, null, NORMAL);
}
public Response applyECOFromPart(String ecoNumber, String ecoRevision,
    AccessPrivilege acl)
{
   return applyECOFromPart(null, ecoNumber, ecoRevision, null, NORMAL,acl);
}
/**
 * Performs the ECO from part Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
public Response applyECOFromPart(String ecoNumber, String ecoRevision, int changeStatus)
{
   return applyECOFromPart(null, ecoNumber, ecoRevision, null, changeStatus);
}
public Response applyECOFromPart(String ecoNumber, String ecoRevision,
    int changeStatus, AccessPrivilege acl)
{
   return applyECOFromPart(null, ecoNumber, ecoRevision, null, changeStatus,acl);
}

/**
* Performs the ECO from part Proxy to the server.
*
* @param          ecoNumber  The ECO number
*/
 public Response applyECOFromPart(Time changeTime, String ecoNumber, String ecoRevision, String userName)
{
   return applyECOFromPart_(changeTime, ecoNumber, ecoRevision, userName, NORMAL);
}
 public Response applyECOFromPart(Time changeTime, String ecoNumber,
     String ecoRevision, String userName, AccessPrivilege acl)
{
   return applyECOFromPart_(changeTime, ecoNumber, ecoRevision, userName, NORMAL,acl);
}

/**
* Performs the ECO from part Proxy to the server.
*
* @param          ecoNumber  The ECO number
*/
public Response applyECOFromPart(Time changeTime, String ecoNumber, String ecoRevision, String userName, int changeStatus)
{
   return applyECOFromPart_(changeTime, ecoNumber, ecoRevision, userName, changeStatus);
}
public Response applyECOFromPart(Time changeTime, String ecoNumber,
    String ecoRevision, String userName, int changeStatus,AccessPrivilege acl)
{
   return applyECOFromPart_(changeTime, ecoNumber, ecoRevision, userName, 
       changeStatus,acl);
}

/**
 * Performs the ECO from part Proxy to the server.
 *
 * @param          ecoNumber  The ECO number
 */
protected synchronized Response applyECOFromPart_(Time changeTime, String ecoNumber, String ecoRevision, String userName, int changeStatus)
{
  if (isHistorical()) {
    Error error = new Error("0152", null, getServer());
    return new Response(error);
  }
  return getServerImpl().getLotManager().applyECOFromPart(changeTime, this, ecoNumber, ecoRevision, userName, (short) changeStatus,
    null);
}

}
