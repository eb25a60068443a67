package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.manager.LotManager;
import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Converter;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.constants.ILotTypes;
import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.constants.ITestCollectionLevels;
import com.allevia.plantops.common.constants.filtering.IUnitFilterAttributes;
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
import com.allevia.plantops.common.dataobjects.DBom;
import com.allevia.compatibility.utility.ErrorHandling;
import java.util.Enumeration;
import com.allevia.plantops.common.utility.TrackedObjectUtility;
import java.util.List;
import com.allevia.plantops.common.utility.DataObjectCopier;
import com.allevia.plantops.common.dataobjects.DChecklistInstance;
import com.allevia.plantops.common.dataobjects.DChecklistInstanceItem;
import java.util.ListIterator;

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
        (((DLot)dtrackableLot).getModificationFlag()==IModificationFlags.NEW)){
      DLot dlot=(DLot)this.dtrackableLot;
      DLotExtended de=dlot.getExtendedAttributes();
      de.setInventoryStatus((short) 0);
      dlot.setType(LOT_TYPE_NORMAL);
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
         ( ((DLot)dtrackableLot).getModificationFlag()==IModificationFlags.NEW )||
         ( ((DLot)dtrackableLot).getModificationFlag()==IModificationFlags.NEW )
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
    String k=UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
    return udaSupport.getUDAString(k);
}
  public synchronized void setUDA(String uda,int index){
    String k=UDADefinition.getUDAKeyFromIndex(TOTAL_UDA_COLUMN,index);
    udaSupport.setUDAString(k,uda);
  }
  public synchronized Time getUDT(int index){
    // Indexed time attributes use a separate key space of TOTAL_UDT_COLUMN (3) columns.
    String k=UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,index);
    return udaSupport.getUDATime(k);
  }
  public synchronized  void setUDT(Time value,int index){
    String k=UDADefinition.getUDTKeyFromIndex(TOTAL_UDT_COLUMN,index);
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

			return getServerImpl().getLotManager().addToQueue(changeTime, this, quantity, jobName, userName,null);
		}
	}
  protected Response addToQueue_(Time changeTime, BigDecimal quantity,
      Queue queue, String userName, AccessPrivilege acl) throws AlleviaException {
    String jobName = queue.getName();
    
    synchronized( getRootLockObject() ){
      disallowTransactionIfHistorical();

      return getServerImpl().getLotManager().addToQueue(changeTime, this, quantity, jobName, userName,acl);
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
		dBomItem.setModificationFlag(IModificationFlags.NEW); 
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
  dBomItem.setModificationFlag(IModificationFlags.NEW); 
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

    /**
     * Callers must already hold the lot lock or accept it being taken here. The server call runs
     * while the lock is held, so other transactions on this same Lot instance wait until it
     * returns.
     */
    protected synchronized Response applyECOFromPart_(Time timestamp, String eco, String
                                         partNumber, String partRev, int line, AccessPrivilege privilege)
    {
        Response result = null;

        // Historical lots are refused before any server call, so a historical lot never reaches
        // the lot manager through this path.
        if (!isHistorical()) {
            // The cast to short keeps only the low 16 bits, so line must lie in -32768..32767. For
            // example, 40000 would arrive as -25536.
            result = getServerImpl().getLotManager().applyECOFromPart(timestamp, this, eco, partNumber, partRev, (short)line, privilege);
        } else {
            // "0152": operation not allowed on a historical LOT
            Error error = new Error("0152",
                                    null, getServer());
            // The refusal comes back as a Response rather than an exception, so callers must
            // inspect the result instead of catching.
            result = new Response(error);
        }

        return result;
    }
    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the current time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param bom The bom that will be the new runtime bom.
     *
     * @see BillOfMaterials
     * @see #changeBom(String, String)
     */
    public Response applyRuntimeBom(BillOfMaterials bom)
    {
        // "NOTSET" is passed for both the operation and the resource because this overload has
        // neither. The BOM is always exploded, and the timestamp is null, which means the current
        // time.
        return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, true, null);
    }
    public Response applyRuntimeBom(BillOfMaterials bom, AccessPrivilege access)
    {
        // Same defaults as the overload above, but the access privilege is forwarded to the
        // privileged variant.
        return applyRuntimeBom(null, "NOTSET", "NOTSET", bom, true, null, access);
    }
    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param timestamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    public Response applyRuntimeBom(Time timestamp, BillOfMaterials bom, String comment)
    {
        // Operation and resource default to "NOTSET" and explode is always true. Only the time and
        // comment come from the caller.
        return applyRuntimeBom_(timestamp, "NOTSET", "NOTSET", bom, true, comment);
    }
    public Response applyRuntimeBom(Time timestamp, BillOfMaterials bom, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(timestamp, "NOTSET", "NOTSET", bom, true, comment, privilege);
    }
    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, String comment)
    {
        // Explode is fixed to true here. Use the overload with the boolean to apply the BOM
        // without exploding it.
        return applyRuntimeBom_(stamp, op, res, bom, true, comment);
    }
    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(stamp, op, res, bom, true, comment, privilege);
    }
    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, boolean explode, String comment)
    {
        return applyRuntimeBom_(stamp, op, res, bom, explode, comment);
    }
    public Response applyRuntimeBom(Time stamp, String op, String res,
                                    BillOfMaterials bom, boolean explode, String comment,
                                    AccessPrivilege privilege)
    {
        return applyRuntimeBom_(stamp, op, res, bom, explode, comment, privilege);
    }
    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param stamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param explode Indicates if this bom should be 'exploded' into final parts.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    protected Response applyRuntimeBom_(Time stamp, String op, String res,
                                        BillOfMaterials bom, boolean explode, String comment)
    {
        Response result = null;

        // The historical check and the server call share one lock. Without it, another thread's
        // transaction could run between the check and the apply.
        synchronized (this) {
        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            // This variant hands the client BillOfMaterials straight to the manager and passes a
            // null privilege.
            result = lotManager.applyRuntimeBom(stamp, this, op, res, bom, explode, comment, null);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }
        }

        return result;
    }
    /**
     * This causes the runtime BOM to be re-applied to this LOT.
     * This method creates a transaction with the specified time.
     * <b>Warning:</b> Any existing runtime items will be destroyed.
     * @param stamp The timestamp to use or null for the curent time.
     * @param bom The bom that will be the new runtime bom.
     * @param explode Indicates if this bom should be 'exploded' into final parts.
     * @param comment An optional comment.
     *
     * @see #changeBom(String, String)
     */
    protected Response applyRuntimeBom_(Time stamp, String op, String res,
                                        BillOfMaterials bom, boolean explode,
                                        String comment, AccessPrivilege privilege)
    {
        Response result = null;

        // The client BOM is unwrapped to its DBom data before the lock is taken, so the lookup
        // does not hold up other transactions on this lot. The manager receives the data object,
        // not the wrapper.
        DBom dBOM = (DBom) ManagerSupport.getData(bom);

        // The check and the apply run under the same lock so the historical state cannot change
        // between them.
        synchronized (this) {
        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.applyRuntimeBom(stamp, this, op, res, dBOM, explode, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }
        }

        return result;
    }
    /**
     * This will replace occurances of <code>oldPartNumber</code> with
     * <code>newPartNumber</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the current time.
     * @param oldPartNumber A part that exists in the run time bill of material.
     * @param newPartNumber The part to replace it with.
     * @return A Response that will be successful only if:<br>
     * <ol>
     * <li>The oldPartNumber was found in the runtime bill of material.
     * <li>The new part number was found in the Part table of the database.
     * </ol>
     * @see BillOfMaterials
     * @see #applyRuntimeBom(BillOfMaterials)
     */
    public Response changeBom(String oldPartNumber, String newPartNumber)
    {
        // A null privilege is passed, as with every overload that takes no AccessPrivilege.
        return changeBom(oldPartNumber, newPartNumber, null);
    }
    public Response changeBom(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        // Null time means the current time, and the comment is null.
        return changeBom_(null, oldPartNo, newPartNo, null, privilege);
    }
    /**
     * This will replace occurances of <code>oldPartNumber</code> with
     * <code>newPartNumber</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the specified time.
     * @param theTime The timestamp to use or null for the curent time.
     * @param oldPartNumber A part that exists in the run time bill of material.
     * @param newPartNumber The part to replace it with.
     * @param comment An optional comment.
     * @return A Response that will be successful only if:<br>
     * <ol>
     * <li>The oldPartNumber was found in the runtime bill of material.
     * <li>The new part number was found in the Part table of the database.
     * </ol>
     *
     * @see #changeBom(String, String)
     */
    public Response changeBom(Time theTime, String oldPartNumber, String newPartNumber, String comment)
    {
        return changeBom(theTime, oldPartNumber, newPartNumber, comment, null);
    }
    /**
     * This will replace occurances of <code>oldPart</code> with
     * <code>newPart</code> in the runtime BOM for this LOT.
     * This method creates a transaction with the specified time.
     * @param theTime The timestamp to use or null for the curent time.
     * @param oldPart A part that exists in the run time bill of material.
     * @param newPart The part to replace it with.
     * @param comment An optional comment.
     * @return A Response indicating success or failure.
     *
     * @see #changeBom(String, String)
     */
    public Response changeBom(Time theTime, String oldPart, String newPart, String comment, AccessPrivilege privilege)
    {
        return changeBom_(theTime, oldPart, newPart, comment, privilege);
    }
    /**
     * @see #changeBom(Time, String, String, String)
     */
    protected Response changeBom_(Time theTime, String oldPart, String newPart, String comment)
    {
        return changeBom_(theTime, oldPart, newPart, comment, null);
    }
    /**
     * Like the other state changes, this one is serialized per Lot instance. A historical lot
     * yields an error Response, not an exception.
     */
    protected synchronized Response changeBom_(Time theTime, String oldPart, String newPart, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeBom(theTime, this, oldPart, newPart, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }
    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, BigDecimal childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, BigDecimal childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        return changeBulkLotQuantity_(when, myQty, childQty, lots, reason, privilege);
    }
    /**
     * Adjust quantity of many LOTS.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, double childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, double childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // new BigDecimal(double) keeps the exact binary value of the double. For example, 0.1
        // becomes 0.1000000000000000055511151231257827021181583404541015625, so pass BigDecimal
        // when exact decimal quantities matter.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), new BigDecimal(childQty), lots, reason, privilege);
    }
    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, BigDecimal childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, BigDecimal childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // Only the parent quantity goes through the double-to-BigDecimal conversion. The child
        // quantity is forwarded unchanged.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), childQty, lots, reason, privilege);
    }
    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childQty The quantity of the newly created, made from, LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, double childQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param childQty The child LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, double childQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // Only the child quantity is converted from double here, and it carries the same
        // exact-binary-value caveat.
        return changeBulkLotQuantity_(when, myQty, new BigDecimal(childQty), lots, reason, privilege);
    }
    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, double myQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, double myQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // No child quantity exists in this form, so null is sent for it. The lot manager receives
        // a null childQty, not zero.
        return changeBulkLotQuantity_(when, new BigDecimal(myQty), null, lots, reason, privilege);
    }
    /**
     * Adjust quantity of many LOTs.
     * @param timestamp The time when the change takes place.
     * @param myQty The <b>remaining</b> quantity of this LOT.
     * @param childLots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     */
    public Response changeBulkLotQuantity(Time timestamp, BigDecimal myQty, Vector childLots, String reason)
    {
        return changeBulkLotQuantity(timestamp, myQty, childLots, reason, null);
    }
    /** <code>changeBulkLotQuantity()</code> - sets the new quantities.
     * @param when The time when the change takes place.
     * @param myQty The parent LOT new quantity.
     * @param lots A vector of LOT objects that have their quantities adjusted.
     * @param reason A string indicating why the quantities were changed.
     * @return A Response indicating success or failure.
     ***/

    public Response changeBulkLotQuantity(Time when, BigDecimal myQty, Vector lots, String reason, AccessPrivilege privilege)
    {
        // A null childQty is forwarded, as in the double form above.
        return changeBulkLotQuantity_(when, myQty, null, lots, reason, privilege);
    }
    /**
     * @see #changeBulkLotQuantity(Time, BigDecimal, BigDecimal, Vector, String)
     */
    protected Response changeBulkLotQuantity_(Time when, BigDecimal myQty, BigDecimal childQty,
                                              Vector lots, String reason)
    {
        return changeBulkLotQuantity_(when, myQty, childQty, lots, reason, null);
    }
    /**
     * @see #changeBulkLotQuantity(Time, BigDecimal, BigDecimal, Vector, String)
     */
    protected synchronized Response changeBulkLotQuantity_(Time when, BigDecimal myQty, BigDecimal childQty,
                                              Vector lots, String reason, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // This throws instead of returning an error. The catch below turns that into the
            // returned Response, so callers still only see a Response.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeBulkLotQuantity(when, this, myQty, childQty, lots, reason, privilege);
        } catch (AlleviaException de) {
            // Any AlleviaException, whether from the historical check or the manager call, is
            // reported through its own Response.
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the expiration time for this LOT.
     * @param theTime The transaction timestamp.
     * @param theNewTime The new LOT expiration time.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeExpirationTime(Time theTime, Time theNewTime, String comment)
    {
        return changeExpirationTime(theTime, theNewTime, comment, null);
    }
    public Response changeExpirationTime(Time theTime, Time theNewTime, String comment, AccessPrivilege privilege)
    {
        // This empty Response is always replaced, either by the call's result or by the
        // exception's Response.
        Response result = new Response();

        try {
            // The underscore form declares AlleviaException. This public wrapper is the layer
            // that converts it into a Response.
            result = changeExpirationTime_(theTime, theNewTime, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * @see #changeExpirationTime(Time, Time, String)
     */
    protected Response changeExpirationTime_(Time theTime, Time theNewTime, String comment) throws AlleviaException
    {
        return changeExpirationTime_(theTime, theNewTime, comment, null);
    }
    /**
     * Unlike the catch-wrapped transactions, this method lets AlleviaException escape, including
     * the one for a historical lot. Subclass callers must handle it.
     */
    protected synchronized Response changeExpirationTime_
        (Time theTime, Time theNewTime, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        // The historical check must run before the manager call so that historical lots never get
        // a new transaction.
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeExpirationTime(theTime, this, theNewTime, comment, privilege);
    }
    /**
     * Changes the location for this LOT as appropriate.
     * @param dest The new LOT destination.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeLocation(Location dest)
    {
        return changeLocation(dest, null);
    }
    public Response changeLocation(Location dest, AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeLocation(null, dest, null, privilege);
    }
    /**
     * Changes the location for this LOT as appropriate.
     * @param theTime The transaction timestamp.
     * @param dest The new LOT destination.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeLocation(Time theTime, Location dest, String comment)
    {
        return changeLocation(theTime, dest, comment, null);
    }
    public Response changeLocation(Time theTime, Location dest, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeLocation_(theTime, dest, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * @see #changeLocation(Time, Location, String)
     */
    protected Response changeLocation_(Time theTime, Location dest, String comment) throws AlleviaException
    {
        return changeLocation_(theTime, dest, comment, null);
    }
    /**
     * Throws AlleviaException to the caller. The public changeLocation overloads are the ones
     * that convert it to a Response.
     */
    protected synchronized Response changeLocation_(Time theTime, Location dest, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeLocation(theTime, this, dest, comment, privilege);
    }
    /**
     * Changes the LOT to have a BAD on-hand status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToBad()
    {
        return changeOnHandStatusToBad(null);
    }
    public Response changeOnHandStatusToBad(AccessPrivilege privilege)
    {
        // Null time means the current time, and the comment is left null.
        return changeOnHandStatusToBad(null, null, privilege);
    }
    /**
     * Changes the LOT to have a BAD on-hand status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToBad(Time theTime, String comment)
    {
        return changeOnHandStatusToBad(theTime, comment, null);
    }
    public Response changeOnHandStatusToBad(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeOnHandStatusToBad_(theTime, comment, privilege);
    }
    /**
     * @see #changeOnHandStatusToBad(Time, String)
     */
    protected Response changeOnHandStatusToBad_(Time theTime, String comment)
    {
        return changeOnHandStatusToBad_(theTime, comment, null);
    }
    protected synchronized Response changeOnHandStatusToBad_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // 1 = bad on-hand status
            result = lotManager.changeOnHandStatus(theTime, this, 1, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the LOT to have a GOOD on-hand status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToGood()
    {
        return changeOnHandStatusToGood(null);
    }
    public Response changeOnHandStatusToGood(AccessPrivilege privilege)
    {
        return changeOnHandStatusToGood(null, null, privilege);
    }
    /**
     * Changes the LOT to have a GOOD on-hand status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeOnHandStatusToGood(Time theTime, String comment)
    {
        return changeOnHandStatusToGood(theTime, comment, null);
    }
    public Response changeOnHandStatusToGood(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeOnHandStatusToGood_(theTime, comment, privilege);
    }
    /**
     * @see #changeOnHandStatusToGood(Time, String)
     */
    protected Response changeOnHandStatusToGood_(Time theTime, String comment)
    {
        return changeOnHandStatusToGood_(theTime, comment, null);
    }
    protected synchronized Response changeOnHandStatusToGood_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // 0 = good on-hand status
            result = lotManager.changeOnHandStatus(theTime, this, 0, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Move this LOT to the target order item as appropriate.
     * @param oi The new OrderItem.
     *
     * @return A Response that lists any errors encountered.
     */
    public Response changeOrderItem(OrderItem oi)
    {
        return changeOrderItem(oi, null);
    }
    public Response changeOrderItem(OrderItem oi, AccessPrivilege privilege)
    {
        return changeOrderItem(null, oi, null, privilege);
    }
    /**
     * Move this LOT to the target order item as appropriate.
     * @param theTime When to add this transaction or null for current.
     * @param oi The new OrderItem.
     * @param comment A comment.
     *
     * @return A Response that lists any errors encountered.
     */
    public Response changeOrderItem(Time theTime, OrderItem oi, String comment)
    {
        return changeOrderItem(theTime, oi, comment, null);
    }
    public Response changeOrderItem(Time theTime, OrderItem oi, String comment, AccessPrivilege privilege)
    {
        return changeOrderItem_(theTime, oi, comment, privilege);
    }
    /**
     * @see #changeOrderItem(Time, OrderItem, String)
     */
    protected Response changeOrderItem_(Time theTime, OrderItem oi, String comment)
    {
        return changeOrderItem_(theTime, oi, comment, null);
    }
    /**
     * Only the historical check and the manager call are synchronized. The work before the block
     * runs without the lot lock.
     */
    protected Response changeOrderItem_(Time theTime, OrderItem oi, String comment, AccessPrivilege privilege)
    {
        Response result = null;
        long newOk = -1;

        // A null order item leaves newOk at -1. The manager is still called with the null item.
        if (oi != null)
            newOk = oi.getKey();

        synchronized (this) {
        try {
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            // The OrderItem object itself is passed, not its key.
            result = lotManager.changeOrderItem(theTime, this, oi, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }
        }

        return result;
    }
    /**
     * Replaces one part with another in a LOT.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @return A response indicating success or failure.
     */
    public Response changePart(String oldPartNo, String newPartNo)
    {
        return changePart(oldPartNo, newPartNo, null);
    }
    public Response changePart(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        return changePart(null, oldPartNo, newPartNo, null, privilege);
    }
    /**
     * Replaces one part with another in a LOT.
     * @param theTime  When.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @param comment A comment.
     * @return A response indicating success or failure.
     */
    public Response changePart(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePart(theTime, oldPartNo, newPartNo, comment, null);
    }
    public Response changePart(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        return changePart_(theTime, oldPartNo, newPartNo, comment, privilege);
    }
    /**
     * @see #changePart(Time, String, String, String)
     */
    protected Response changePart_(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePart_(theTime, oldPartNo, newPartNo, comment, null);
    }
    /**
     * A historical lot is refused with an error Response, matching changeBom_ and
     * applyECOFromPart_.
     */
    protected synchronized Response changePart_(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changePart(theTime, this, oldPartNo, newPartNo, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }
    /**
     * Replaces one part with another in a LOT, but BOM and route revisions do not change.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @return A response indicating success or failure.
     */
    public Response changePartOnly(String oldPartNo, String newPartNo)
    {
        return changePartOnly(oldPartNo, newPartNo, null);
    }
    public Response changePartOnly(String oldPartNo, String newPartNo, AccessPrivilege privilege)
    {
        return changePartOnly(null, oldPartNo, newPartNo, null, privilege);
    }
    /**
     * Replaces one part with another in a LOT, but BOM and route revisions do not change.
     * @param theTime  When.
     * @param oldPartNo Old part number.
     * @param newPartNo New part number.
     * @param comment A comment.
     * @return A response indicating success or failure.
     */
    public Response changePartOnly(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePartOnly(theTime, oldPartNo, newPartNo, comment, null);
    }
    public Response changePartOnly(Time theTime, String oldPartNo, String newPartNo, String comment, AccessPrivilege privilege)
    {
        return changePartOnly_(theTime, oldPartNo, newPartNo, comment, privilege);
    }
    /**
     * @see #changePartOnly(Time, String, String, String)
     */
    protected Response changePartOnly_(Time theTime, String oldPartNo, String newPartNo, String comment)
    {
        return changePartOnly_(theTime, oldPartNo, newPartNo, comment, null);
    }
    /**
     * Serialized per Lot instance, with the same historical refusal as changePart_. The difference
     * lies only in which manager method is called.
     */
    protected synchronized Response changePartOnly_(Time theTime, String oldPartNo,
                                                    String newPartNo, String comment,
                                                    AccessPrivilege privilege)
    {
        Response result = null;

        if (!isHistorical()) {
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changePartOnly(theTime, this, oldPartNo, newPartNo, comment, privilege);
        } else {
            Error error = new Error("0152",
                                    null, getServer());
            result = new Response(error);
        }

        return result;
    }
    /**
     * Changes the priority for this LOT.
     * @param priority The new LOT priority.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changePriority(int priority)
    {
        return changePriority(priority, null);
    }
    public Response changePriority(int priority, AccessPrivilege privilege)
    {
        return changePriority(null, priority, null, privilege);
    }
    /**
     * Changes the priority for this LOT.
     * @param theTime The transaction timestamp.
     * @param priority The new LOT priority.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changePriority(Time theTime, int priority, String comment)
    {
        return changePriority(theTime, priority, comment, null);
    }
    public Response changePriority(Time theTime, int priority, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changePriority_(theTime, priority, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * @see #changePriority(Time, int, String)
     */
    protected Response changePriority_(Time theTime, int priority, String comment) throws AlleviaException
    {
        return changePriority_(theTime, priority, comment, null);
    }
    /**
     * Lets AlleviaException escape. The public changePriority overloads catch it and return its
     * Response.
     */
    protected synchronized Response changePriority_
        (Time theTime, int priority, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changePriority(theTime, this, priority, comment, privilege);
    }
    /**
     * Changes the production line for this LOT.
     * @param line The new LOT production line.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeProductionLine(String line)
    {
        return changeProductionLine(line, null);
    }
    public Response changeProductionLine(String line, AccessPrivilege privilege)
    {
        return changeProductionLine(null, line, null, privilege);
    }
    /**
     * Changes the production line for this LOT.
     * @param theTime The transaction timestamp.
     * @param line The new LOT production line.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeProductionLine(Time theTime, String line, String comment)
    {
        return changeProductionLine(theTime, line, comment, null);
    }
    public Response changeProductionLine(Time theTime, String line, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeProductionLine_(theTime, line, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * @see #changeProductionLine(Time, String, String)
     */
    protected Response changeProductionLine_(Time theTime, String line, String comment) throws AlleviaException
    {
        return changeProductionLine_(theTime, line, comment, null);
    }
    /**
     * Lets AlleviaException escape to the caller, including the historical-lot refusal.
     */
    protected synchronized Response changeProductionLine_
        (Time theTime, String line, String comment, AccessPrivilege privilege)
        throws AlleviaException
    {

        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeProductionLine(theTime, this, line, comment, privilege);
    }
    /**
     * Changes the quantity of this LOT.
     * If you wish to make this a splitting operation, use <code>createLot</code>
     * and <code>changeBulkLotQuantity</code> instead.
     * @param newQty The new LOT quantity.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeQuantity(BigDecimal newQty)
    {
        return changeQuantity(newQty, null);
    }
    public Response changeQuantity(BigDecimal newQty, AccessPrivilege privilege)
    {
        return changeQuantity(null, newQty, null, privilege);
    }
    public Response changeQuantity(int newQty)
    {
        return changeQuantity(newQty, null);
    }
    public Response changeQuantity(int newQty, AccessPrivilege privilege)
    {
        // An int converts to BigDecimal exactly, so no rounding is introduced here.
        return changeQuantity(null, new BigDecimal(newQty), null, privilege);
    }
    public Response changeQuantity(double newQty)
    {
        return changeQuantity(newQty, null);
    }
    public Response changeQuantity(double newQty, AccessPrivilege privilege)
    {
        // Converting a double keeps its exact binary value. For example, 2.3 does not become
        // exactly 2.3.
        return changeQuantity(null, new BigDecimal(newQty), null, privilege);
    }
    /**
     * Changes the quantity of this LOT.
     * If you wish to make this a splitting operation, use <code>createLot</code>
     * and <code>changeBulkLotQuantity</code> instead.
     * @param theTime The transaction timestamp.
     * @param newQty The new LOT quantity.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeQuantity(Time theTime, BigDecimal newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }
    public Response changeQuantity(Time theTime, BigDecimal newQty, String comment, AccessPrivilege privilege)
    {
        return changeQuantity_(theTime, newQty, comment, privilege);
    }
    public Response changeQuantity(Time theTime, int newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }
    public Response changeQuantity(Time theTime, int newQty, String comment, AccessPrivilege privilege)
    {
        // Converting the int first routes this through the BigDecimal overload, so the privilege
        // is preserved.
        return changeQuantity(theTime, new BigDecimal(newQty), comment, privilege);
    }
    public Response changeQuantity(Time theTime, double newQty, String comment)
    {
        return changeQuantity(theTime, newQty, comment, null);
    }
    /**
     * Adjust quantity of LOTs.
     */
    public Response changeQuantity(Time theTime, double newQty, String comment, AccessPrivilege privilege)
    {
        // This goes straight to the underscore method with the double converted exactly from its
        // binary value.
        return changeQuantity_(theTime, new BigDecimal(newQty), comment, privilege);
    }
    /**
     * @see #changeQuantity(Time, BigDecimal, String)
     */
    protected Response changeQuantity_(Time theTime, BigDecimal newQty, String comment)
    {
        return changeQuantity_(theTime, newQty, comment, null);
    }
    protected synchronized Response changeQuantity_(Time theTime, BigDecimal newQty, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // A historical lot throws here. The exception's Response is returned, and the manager
            // is never called.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeQuantity(theTime, this, newQty, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the route for this LOT.
     * @param newRoute Revision or name.
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(String newRoute)
    {
        return changeRoute(newRoute, null);
    }
    public Response changeRoute(String newRoute, AccessPrivilege privilege)
    {
        return changeRoute(null, newRoute, null, privilege);
    }
    public Response changeRoute(String newRoute, boolean ignoreCurrentPos)
    {
        return changeRoute(newRoute, ignoreCurrentPos, null);
    }
    public Response changeRoute(String newRoute, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        // Null time and a null comment are passed, with the caller's choice of ignoreCurrentPos.
        return changeRoute(null, newRoute, null, ignoreCurrentPos, privilege);
    }
    /**
     * Changes the route for this LOT.
     * @param theTime The transaction timestamp.
     * @param newRoute Revision or name.
     * @param comment An optional comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(Time theTime, String newRoute, String comment)
    {
        return changeRoute(theTime, newRoute, comment, null);
    }
    public Response changeRoute(Time theTime, String newRoute, String comment, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            // Overloads without the flag always pass false for ignoreCurrentPos.
            result = changeRoute_(theTime, newRoute, comment, false, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the route for this LOT.
     * @param theTime The transaction timestamp.
     * @param newRoute Revision or name.
     * @param comment An optional comment.
     * @param ignoreCurrentPos Reset the lot position to the new route start?
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeRoute(Time theTime, String newRoute, String comment, boolean ignoreCurrentPos)
    {
        return changeRoute(theTime, newRoute, comment, ignoreCurrentPos, null);
    }
    public Response changeRoute(Time theTime, String newRoute, String comment, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            result = changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    public Response changeRoute(Time theTime, Route newRoute, String comment, boolean ignoreCurrentPos, AccessPrivilege privilege)
    {
        Response result = new Response();

        try {
            // This routes to the Route-typed underscore method, not the String one, so the manager
            // gets the Route object.
            result = changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * @see #changeRoute(Time, String, String, boolean)
     */
    protected Response changeRoute_(Time theTime, String newRoute, String comment,
                                    boolean ignoreCurrentPos) throws AlleviaException
    {
        return changeRoute_(theTime, newRoute, comment, ignoreCurrentPos, null);
    }
    /**
     * The String form of the route is passed to the manager as given. Throws AlleviaException,
     * which the public overloads convert to a Response.
     */
    protected synchronized Response changeRoute_(Time theTime, String newRoute, String comment,
                                                 boolean ignoreCurrentPos,
                                                 AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeRoute(theTime, this, newRoute, comment, ignoreCurrentPos, privilege);
    }
    /**
     * This is the same sequence as the String form, with the historical check first, but it takes
     * a Route object.
     */
    protected synchronized Response changeRoute_(Time theTime, Route newRoute, String comment,
                                                 boolean ignoreCurrentPos, AccessPrivilege privilege)
        throws AlleviaException
    {
        disallowTransactionIfHistorical();

        LotManager lotManager = getServerImpl().getLotManager();
        return lotManager.changeRoute(theTime, this, newRoute, comment, ignoreCurrentPos, privilege);
    }
    /**
     * Changes the LOT to have a RIP status as appropriate.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToRIP()
    {
        return changeToRIP(null);
    }
    public Response changeToRIP(AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeToRIP(null, null, privilege);
    }
    /**
     * Changes the LOT to have a RIP status as appropriate.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToRIP(Time theTime, String comment)
    {
        return changeToRIP(theTime, comment, null);
    }
    public Response changeToRIP(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeToRIP_(theTime, comment, privilege);
    }
    /**
     * @see #changeToRIP(Time, String)
     */
    protected Response changeToRIP_(Time theTime, String comment)
    {
        return changeToRIP_(theTime, comment, null);
    }
    protected synchronized Response changeToRIP_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // Historical lots throw here, and the catch below returns that Response without
            // calling the manager.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeToRIP(theTime, this, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
    /**
     * Changes the LOT status to <b>WIP</b>.  Use with Caution.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToWIP()
    {
        return changeToWIP(null);
    }
    public Response changeToWIP(AccessPrivilege privilege)
    {
        // Null time (current time) and a null comment are passed.
        return changeToWIP(null, null, privilege);
    }
    /**
     * Changes the LOT status to <b>WIP</b>.  Use with Caution.
     *
     * @param theTime When to add this transaction or null for current.
     * @param comment A comment.
     *
     * @return A Response that lists success or any errors encountered.
     */
    public Response changeToWIP(Time theTime, String comment)
    {
        return changeToWIP(theTime, comment, null);
    }
    public Response changeToWIP(Time theTime, String comment, AccessPrivilege privilege)
    {
        return changeToWIP_(theTime, comment, privilege);
    }
    /**
     * @see #changeToWIP(Time, String)
     */
    protected Response changeToWIP_(Time theTime, String comment)
    {
        return changeToWIP_(theTime, comment, null);
    }
    protected synchronized Response changeToWIP_(Time theTime, String comment, AccessPrivilege privilege)
    {
        Response result = null;

        try {
            // The historical check precedes the manager call, and its exception becomes the
            // returned Response.
            disallowTransactionIfHistorical();
            LotManager lotManager = getServerImpl().getLotManager();
            result = lotManager.changeToWIP(theTime, this, comment, privilege);
        } catch (AlleviaException de) {
            result = de.getResponse();
        }

        return result;
    }
	public Response changeYieldInitialQuantity(Time yieldDate, BigDecimal newQuantity, String comment)
	{   
	    // A null privilege means the call is made with no explicit access privilege. Every short
	    // overload in this class forwards null in the same way.
	    return changeYieldInitialQuantity( yieldDate, newQuantity, comment, null );
	}
	public synchronized Response changeYieldInitialQuantity(Time yieldDate, BigDecimal newQuantity, String comment, AccessPrivilege privilege)
	{
	    // Historical lots are read-only snapshots. Changing the yield on one returns error 0152 at
	    // once and never reaches the server.
	    if (isHistorical())
		{
	        Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().changeYieldInitialQuantity(yieldDate, this, newQuantity, comment, privilege);
	}
	public Response changeYieldFinishedQuantity(Time yieldDate, BigDecimal newQuantity, String comment)
	{
	    return changeYieldFinishedQuantity(yieldDate, newQuantity, comment, null );
	}
	public synchronized Response changeYieldFinishedQuantity(Time yieldDate, BigDecimal newQuantity, String comment, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
	    return getServerImpl().getLotManager().changeYieldFinishedQuantity(yieldDate, this, newQuantity, comment, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response checkECOFromBom(String comment, String archiveLotName)
	{   
	    return checkECOFromBom( comment, archiveLotName, null );
	}
	/**
	 * @stereotype business
	 */
	public synchronized Response checkECOFromBom(String comment, String archiveLotName, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().checkECOFromBom(this, comment, archiveLotName, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response checkECOFromPart(String comment, String archiveLotName)
	{
	    return checkECOFromPart( comment, archiveLotName, null );
	}
	/**
	 * @stereotype business
	 */
	public synchronized Response checkECOFromPart(String comment, String archiveLotName, AccessPrivilege privilege)
	{
	    if (isHistorical())
		{
			Error error = new com.allevia.compatibility.client.Error("0152", null, getServer());
			Response  response = new Response(error);
			return response;
		}
		return getServerImpl().getLotManager().checkECOFromPart(this, comment, archiveLotName, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response clearLocation(Time changeTime, String comment, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			// The historical check throws rather than returning a response. The catch below turns
			// that exception into the returned Response, so this method never throws
			// AlleviaException to its callers.
			disallowTransactionIfHistorical();

			response = getServerImpl().getLotManager().clearLocation(changeTime, this, comment, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * Clears the cached lot history.
	 */
	public synchronized void clearLotHistory()
    {
	    m_lotHistoryVector = null;
    }
	/**
	 * Use to clear all items that are on ToBeConsumedItems
	 */
	public void clearToBeConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	// Each staged BomItem first drops its own staged parts, and only then is the list emptied.
	   	// Clearing only the list would leave parts still staged on items that the lot no longer
	   	// tracks.
	   	for(Enumeration enumeration = m_toBeConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeConsumedParts();
		}
	   	// The clear methods are not synchronized, unlike the transaction methods, so they must not
	   	// run while a consumePart call is reading the same vector.
	   	m_toBeConsumedItems.clear();
	}
	/**
	 * Use to clear all items that are on ToBeCorrectedConsumedItems
	 */
	public void clearToBeCorrectedConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	for(Enumeration enumeration = m_toBeCorrectedConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeCorrectedConsumedParts();
		}
	   	m_toBeCorrectedConsumedItems.clear();
	}
	/**
	 * Use to clear all items that are on ToBeRemovedConsumedItems
	 */
	public void clearToBeRemovedConsumedItems()
	{
	   	BomItem bomItem;
	   	
	   	for(Enumeration enumeration = m_toBeRemovedConsumedItems.elements(); enumeration.hasMoreElements();)
		{
	   		bomItem = (BomItem)enumeration.nextElement();
	   		bomItem.clearToBeRemovedConsumedParts();
		}
	   	m_toBeRemovedConsumedItems.clear();
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment)
	{
	    return close( comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment, AccessPrivilege privilege)
	{
		// A route step number of -1 and a null route name and time leave the step and route choice
		// to the lot manager. The storage location is released by default.
		return close(null, (-1), comment, null, true, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment, boolean releaseStorageLocation)
	{
	    return close(comment, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		return close(null, comment, null, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName)
	{
	    return close( changeTime, comment, routeName, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, AccessPrivilege privilege)
	{
		return close( changeTime, (-1), comment, routeName, true, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close( changeTime, comment, routeName, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		return close(changeTime, -1, comment, routeName, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, int routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, int routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		// An int step number is widened to a BigDecimal here, so every close overload ends in the
		// BigDecimal form.
		return close(changeTime, new BigDecimal(routeStepNumber), comment, routeName, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	{
	    return close(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null);
	}
	/**
	 * @stereotype business
	 */
	public Response close(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege )
	{
		// Callers get their errors as a Response and never as an exception. The AlleviaException
		// from the protected variant is turned into its Response here.
		Response response = new Response();

		try
		{
			response = close_(changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, privilege);	
		}		
		catch (AlleviaException e1)
			{
		 	response = e1.getResponse();
		 	}
		return response;
	}
	/**
	 * @stereotype business
	 */
	protected Response close_(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation)
	throws AlleviaException
	{				
	    return close_( changeTime, routeStepNumber, comment, routeName, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	protected synchronized Response close_(Time changeTime, BigDecimal routeStepNumber, String comment, String routeName, boolean releaseStorageLocation, AccessPrivilege privilege )
	throws AlleviaException
	{
		// A historical lot is rejected inside the lock, before the server is asked to close it.
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().close(changeTime, this, routeStepNumber, comment, routeName, releaseStorageLocation, privilege);
	}
    /**
	 * @stereotype business
	 */
	
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason)
    {
        return completeAtStepOnEquipment( transactionNumber, equipmentName, reason, null );
    }
    /**
	 * @stereotype business
	 */
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, AccessPrivilege privilege)
    {
        // The short form passes a null time and a null comment, and it releases the storage
        // location by default through the overload it calls.
        return completeAtStepOnEquipment(null, transactionNumber, equipmentName, reason, null, privilege);
    }
    /**
	 * @stereotype business
	 */
    public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, boolean releaseStorageLocation)
    {
        return completeAtStepOnEquipment(transactionNumber, equipmentName, reason, releaseStorageLocation, null);
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(String transactionNumber, String equipmentName, String reason, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // Here the caller's reason is passed on as the completion code that the underlying call
        // uses.
        return completeAtStepOnEquipment(null, transactionNumber, equipmentName, reason, null, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, AccessPrivilege privilege)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, true, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, boolean releaseStorageLocation)
    {
        return completeAtStepOnEquipment( changeTime,  transactionNumber,  equipmentName,  reason, comment, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtStepOnEquipment(Time changeTime, String transactionNumber, String equipmentName, String reason, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtStepOnEquipment_(changeTime, transactionNumber, equipmentName, reason, comment, releaseStorageLocation, privilege );
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */
	    protected Response completeAtStepOnEquipment_(Time logTime, java.lang.String transactionNumber, java.lang.String equipmentName, String completionCode, String comment, boolean releaseStorageLocation )
        throws AlleviaException
	    {
	    	return this.completeAtStepOnEquipment_( logTime, transactionNumber, equipmentName, completionCode, comment, releaseStorageLocation, null );
	    }
	    protected Response completeAtStepOnEquipment_(Time logTime, java.lang.String transactionNumber, java.lang.String equipmentName, String completionCode, String comment, boolean releaseStorageLocation, AccessPrivilege privilege )
	        throws AlleviaException
		{
	        try
	        {
	        	
		    	// A historical lot is rejected before any lookup is done, so a snapshot can never
		    	// be completed.
		    	disallowTransactionIfHistorical();
				Equipment equipment = (Equipment) getServerImpl().getEquipmentManager().getObject(equipmentName);
				// When the equipment name does not resolve, an empty Response comes back, with no
				// error on it and with no completion done. Callers cannot tell this apart from a
				// success just by checking for an error.
				if (equipment == null) {
					return new Response();
				}
				WorkCenter workCenter = equipment.getWorkCenter();
				// Equipment that has no work center is treated the same way as unknown equipment:
				// an empty Response is returned and nothing is completed.
				if (workCenter == null) {
					return new Response();
				}
				Vector equipments = new Vector();
				equipments.add(equipment);
				String workCenterName = workCenter.getName();
				
				
                // Only the server call is guarded by the lot's monitor. The equipment and
                // work-center lookups above it run without the lock, unlike the other completion
                // paths, which synchronize the whole method.
                synchronized(this)
                {
                    // The route step number of -1 leaves the step choice to the lot manager. The
                    // single equipment found above is passed as the equipment list, and its work
                    // center is passed by name. The completion code goes into the reason slot.
                    return getServerImpl().getLotManager().completeAtStepAtWorkCenter
						(logTime, this, DataConverter.toDecimal(-1.0), transactionNumber, workCenterName, equipments, null, completionCode, comment, releaseStorageLocation, privilege);
                }
	        }
	        catch (Exception e)
	        {
	            // Every failure here, including a runtime failure from the lookups, is turned into
	            // a AlleviaException. The public wrapper then turns that exception into an error
	            // Response.
	            throw ErrorHandling.createAlleviaException(this, e);
	        }
		}
	  /**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment)
    {
        return completeAtOperation( oper, comment, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, AccessPrivilege privilege)
    {
        // A null change time and a null route name are forwarded. The boolean that the public
        // overloads call routeCompleted ends up in the releaseStorageLocation parameter of the
        // protected method.
        return completeAtOperation( null, oper, comment, null, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, boolean routeCompleted)
    {
        return completeAtOperation( oper, comment, routeCompleted, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(String oper, String comment, boolean routeCompleted, AccessPrivilege privilege)
    {
        return completeAtOperation( null, oper, comment, null, routeCompleted, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, AccessPrivilege privilege)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, true, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, boolean routeCompleted)
    {
        return completeAtOperation( changeTime, oper, comment, routeName, routeCompleted, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtOperation(Time changeTime, String oper, String comment, String routeName, boolean routeCompleted, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtOperation_(changeTime, oper, comment, routeName, routeCompleted, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */

	protected Response completeAtOperation_(Time changeTime, java.lang.String operationName, java.lang.String comment, java.lang.String yield, boolean releaseStorageLocation )
        throws AlleviaException
	{
		return completeAtOperation_( changeTime, operationName, comment, yield, releaseStorageLocation, null );
	}
	protected synchronized Response completeAtOperation_(Time changeTime, java.lang.String operationName, java.lang.String comment, java.lang.String yield, boolean releaseStorageLocation, AccessPrivilege privilege )
        throws AlleviaException
	{
		disallowTransactionIfHistorical();
		// The value that the public overloads pass as routeName arrives here in the parameter
		// named yield, and it is forwarded to the lot manager in that position.
		return getServerImpl().getLotManager().completeAtOperation(changeTime, this, operationName, comment, yield, releaseStorageLocation, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment)
    {
		return completeAtRouteStep( routeStepNumber, comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, AccessPrivilege privilege)
    {
		// The String step argument is passed on as the route name, and -1 is passed as the numeric
		// step number. The numeric step is therefore left to the lot manager, and the text names
		// the route.
		return completeAtRouteStep( null, (-1), routeStepNumber, comment, null, true, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, boolean releaseStorageLocation)
    {
		return completeAtRouteStep( routeStepNumber, comment, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(String routeStepNumber, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(null, (-1), routeStepNumber, comment, null, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(BigDecimal routeStepNumber, String routeName, String routeStepName, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( routeStepNumber, routeName, routeStepName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(BigDecimal routeStepNumber, String routeName, String routeStepName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtRouteStep(null, routeStepNumber, routeName, routeStepName, null, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment)
    {
		return completeAtRouteStep( changeTime, routeName, routeStepNumber, comment, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, AccessPrivilege privilege)
    {
		// A step number of -1 means no numeric step was given. The string arguments are passed on
		// in routeName, routeStepName order.
		return completeAtRouteStep(changeTime, (-1), routeName, routeStepNumber, comment, true, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, boolean releaseStorageLocation)
    {
		return completeAtRouteStep( changeTime, routeName, routeStepNumber, comment, releaseStorageLocation, null );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, String routeName, String routeStepNumber, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(changeTime, (-1), routeName, routeStepNumber, comment, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, int routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, int routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
		return completeAtRouteStep(changeTime, new BigDecimal (routeStepNumber), routeName, routeStepName, comment, releaseStorageLocation, privilege );
	}
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation)
    {
        return completeAtRouteStep( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeAtRouteStep(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege)
	{
		Response response = new Response();

		try
		{
			response = this.completeAtRouteStep_(changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, privilege);
		}
		catch (AlleviaException e1)
		{
			response = e1.getResponse();
		}

		return response;
	}
	/**
	 * @stereotype business
	 */
	protected Response completeAtRouteStep_(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation )
        throws AlleviaException
	{
		return completeAtRouteStep_( changeTime, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, null );
	}
	protected synchronized Response completeAtRouteStep_(Time changeTime, BigDecimal routeStepNumber, String routeName, String routeStepName, String comment, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().completeAtRouteStep(changeTime, this, routeStepNumber, routeName, routeStepName, comment, releaseStorageLocation, privilege);
	}
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc)
    {
        return completeAtStepAtWorkCenter(oper, comment, wc, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, AccessPrivilege privilege)
    {
        // Arguments are forwarded in positional order: time, step, oper, comment, equipments,
        // reason, work center, shift, release, privilege. In this overload a null reason and a
        // null shift are sent.
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, null, null, wc, null, true, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(oper, comment, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, null, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, java.util.Vector equipments, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(oper, comment, equipments, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (String oper, String comment, java.util.Vector equipments, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, (-1), oper, comment, equipments, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, String wc, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( routeStepNumber, oper, comment, wc, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, String wc, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(null, routeStepNumber, oper, comment, null, null, wc, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( routeStepNumber, oper, comment, equipments, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // In this overload the wc and shiftName arguments land in the reason and work-center
        // positions of the full overload, and null lands in the shift position.
        return completeAtStepAtWorkCenter(null, routeStepNumber, oper, comment, equipments, wc, shiftName, null, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, wc, shiftName, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, null, null, wc, shiftName, true, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, null, null, wc, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter( changeTime, oper, comment, equipments, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, String oper, String comment, Vector equipments, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeAtStepAtWorkCenter(changeTime, (-1), oper, comment, equipments, null, wc, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, int routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, int routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        // An int step number is converted to a BigDecimal, and -1 keeps its meaning of no explicit
        // step.
        return completeAtStepAtWorkCenter(changeTime, new BigDecimal(routeStepNumber), oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation)
    {
        return completeAtStepAtWorkCenter(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
    public Response completeAtStepAtWorkCenter (Time changeTime, BigDecimal routeStepNumber, String oper, String comment, Vector equipments, String reason, String wc, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        Response response = new Response();

        try
        {
            response = this.completeAtStepAtWorkCenter_(changeTime, routeStepNumber, oper, comment, equipments, reason, wc, shiftName, releaseStorageLocation, privilege );
        }
        catch (AlleviaException e1)
        {
            response = e1.getResponse();
        }

        return response;
    }
	/**
	 * @stereotype business
	 */
    protected Response completeAtStepAtWorkCenter_(Time changeTime, java.math.BigDecimal routeStepNumber, java.lang.String oper, String comment, Vector equipments, String reason, String workCenter, String shiftName, boolean releaseStorageLocation )
    throws AlleviaException
    {
        return completeAtStepAtWorkCenter_( changeTime, routeStepNumber, oper, comment, equipments, reason, workCenter, shiftName,  releaseStorageLocation, null );
    }
    protected synchronized Response completeAtStepAtWorkCenter_(Time changeTime, java.math.BigDecimal routeStepNumber, java.lang.String oper, String comment, Vector equipments, String reason, String workCenter, String shiftName, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
    {
        disallowTransactionIfHistorical();
        // The equipments vector is handed to the lot manager as it is given, and a null vector is
        // forwarded unchanged.
        return getServerImpl().getLotManager().completeAtStepAtWorkCenter(changeTime, this, routeStepNumber, oper ,comment, equipments, reason, workCenter, shiftName, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(String comment)
    {
        return completeRoute( comment, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(String comment, AccessPrivilege privilege)
    {
        // Completing the route with no time, with step -1 and with no operation leaves all of
        // those choices to the lot manager. The storage location is released by default.
        return completeRoute(null, (-1), comment, null, true, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute( changeTime, comment, oper, releaseStorageLocation, null );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeRoute(changeTime, (-1), comment, oper, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, int routeStepNumber, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, int routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        return completeRoute(changeTime, new BigDecimal(routeStepNumber), comment, oper, releaseStorageLocation, privilege );
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation)
    {
        return completeRoute(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null);
    }
	/**
	 * @stereotype business
	 */
	public Response completeRoute(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege)
    {
        Response response = new Response();

        try
        {
            response = this.completeRoute_(changeTime, routeStepNumber, comment, oper, releaseStorageLocation, privilege);
        }
        catch (AlleviaException e1)
        {
            response = e1.getResponse();
        }

        return response;
    }
	/**
	 * @stereotype business
	 */
	protected Response completeRoute_(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation )
    throws AlleviaException
	{
		return completeRoute_( changeTime, routeStepNumber, comment, oper, releaseStorageLocation, null );
	}
    protected synchronized Response completeRoute_(Time changeTime, BigDecimal routeStepNumber, String comment, String oper, boolean releaseStorageLocation, AccessPrivilege privilege )
    throws AlleviaException
    {
        disallowTransactionIfHistorical();
        return getServerImpl().getLotManager().completeRoute(changeTime, this, routeStepNumber, comment, oper, releaseStorageLocation, privilege);
    }
	/**
	 * @stereotype decision
	 */
	public synchronized BigDecimal computeScalingFactorForNewQuantity(BigDecimal newQuantity)
	{
		// The lot is refreshed first, so the factor is computed from the current stored quantity
		// and not from a stale copy. The method is synchronized so that no other transaction on
		// this lot can change the quantity between the refresh and the division.
		refresh();
		BigDecimal newScalingFactor;
		BigDecimal currentPreciseQuantity;
		BigDecimal zeroQuantity  = DataConverter.toDecimal("0.0");
		BigDecimal unitQuantity  = DataConverter.toDecimal("1.0");
		currentPreciseQuantity = getPreciseQuantity();
		// a zero quantity on either side counts as one
		if (currentPreciseQuantity.compareTo(zeroQuantity) == 0)
			currentPreciseQuantity = unitQuantity;
		// A new quantity of zero becomes one, so scaling a lot of 4 to zero gives 0.25 and not 0.
		// A current quantity of zero is handled the same way, so scaling from 0 to 5 gives 5.
		if (newQuantity.compareTo(zeroQuantity) == 0)
			newQuantity = unitQuantity;
		// Rounding mode 4 is BigDecimal.ROUND_HALF_UP, and the result is kept to 10 decimal
		// places. For example, a current quantity of 3 and a new quantity of 2 give 0.6666666667.
		// Because both zero operands were turned into one above, this division never divides by
		// zero.
		newScalingFactor = newQuantity.divide(currentPreciseQuantity, 10, 4);
		
		return newScalingFactor;
	}
	/**
	 * @stereotype decision
	 */
	public BigDecimal computeScalingFactorForNewQuantity(double newQuantity)
	{	
		// The double passes through DataConverter before use, so the value that gets divided is
		// whatever decimal form that conversion yields.
		return( computeScalingFactorForNewQuantity( DataConverter.toDecimal( newQuantity ) ) );
	}
	/**
	 * @stereotype decision
	 */
	public Response consumePart()
	{
	    return this.consumePart( null );
	}
    /**
     * @stereotype decision
     */
    public Response consumePart(AccessPrivilege privilege)
    {
        // With no arguments the call consumes the items that are staged on this lot. The three
        // false flags select plain consumption, with no correction and no removal.
        return consumePart_(null,getToBeConsumedItems(),null, false, false, false, privilege);
    }
	/**
	 * @stereotype decision
	 */
	public Response consumePart(Time changeTime, Vector itemList, String comment)
	{
	    return this.consumePart(changeTime, itemList, comment, null );
	}
	/**
	 * @stereotype decision
	 */
	public Response consumePart(Time changeTime, Vector itemList, String comment, AccessPrivilege privilege)
	{
	    // The caller's item list is consumed in place of the staged items, and the staged lists
	    // are left untouched.
	    return consumePart_(changeTime, itemList, comment, false, false, false, privilege);
	}
	/**
	 <br>Consume all items currently in the to-be-consumed list.</br>
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithConsumptionPlans(com.allevia.compatibility.client.Step)
	 */
	public Response consumePart(boolean findProductionLots) {
		return consumePart(findProductionLots, null);
	}
	public Response consumePart(boolean findProductionLots, AccessPrivilege accessPrivilege) {
		// Overloads that take no item list read m_toBeConsumedItems, the list that is emptied
		// after each attempt.
		return consumePart_(null, this.m_toBeConsumedItems, null, findProductionLots,
		                    false, false, accessPrivilege);
	}
	public Response consumePart(Time source, String reason) {
		return consumePart(source, reason, null);
	}
	public Response consumePart(Time source, String reason, AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, false, false, false, accessPrivilege);
	}
	public Response consumePart(Time source, boolean allowMultipleConsumption, String reason) {
		return consumePart(source, allowMultipleConsumption, reason, null);
	}
	public Response consumePart(Time source, boolean allowMultipleConsumption, String reason,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, allowMultipleConsumption,
		                    false, false, accessPrivilege);
	}
	public Response consumePart(Time source, boolean allowMultipleConsumption,
	                            boolean findProductionLots, boolean finishAfterConsumption, String reason) {
		return consumePart(source, allowMultipleConsumption, findProductionLots, finishAfterConsumption, reason, null);
	}
	public Response consumePart(Time source, boolean allowMultipleConsumption,
	                            boolean findProductionLots, boolean finishAfterConsumption, String reason,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source, this.m_toBeConsumedItems, reason, allowMultipleConsumption,
		                    findProductionLots, finishAfterConsumption, accessPrivilege);
	}
	/**
	 <br>Consume all items currently in the to-be-consumed list.</br>
	 @see Lot#getBomItemsWithConsumptionPlans(Step)
	 @see Lot#getAllBomItems()
	 @see Lot#consumePart(Time, Vector, String, boolean)
	 */
	public Response consumePart(boolean allowMultipleConsumption,
	                            boolean scrapExcessConsumptionLots, boolean findProductionLots) {
		return consumePart(allowMultipleConsumption, scrapExcessConsumptionLots, findProductionLots, null);
	}
	public Response consumePart(boolean allowMultipleConsumption,
	                            boolean scrapExcessConsumptionLots, boolean findProductionLots, AccessPrivilege accessPrivilege) {
		return consumePart_(null, this.m_toBeConsumedItems, null, allowMultipleConsumption,
		                    scrapExcessConsumptionLots, findProductionLots, accessPrivilege);
	}
	/**
	 <br>Consume the items passed in the parameter inputs.</br>
	 */
	public Response consumePart(Time source, Vector inputs,
	                            String quantityConsumed, boolean allowMultipleConsumption) {
		return consumePart(source, inputs, quantityConsumed, allowMultipleConsumption, null);
	}
	public Response consumePart(Time source, Vector inputs,
	                            String quantityConsumed, boolean allowMultipleConsumption,
	                            AccessPrivilege accessPrivilege) {
		return consumePart_(source,
		                    inputs, quantityConsumed, allowMultipleConsumption,
		                    false, false, accessPrivilege);
	}
	/**
	 * @see Lot#getBomItemsWithConsumptionPlans(Step)
	 */
	protected Response consumePart_(Time source, Vector m_toBeConsumedItems,
	                                String AlternateId, boolean allowMultipleConsumption,
	                                boolean findProductionLots,
	                                boolean finishAfterConsumption) {
		return consumePart_(source, m_toBeConsumedItems,
		                    AlternateId, allowMultipleConsumption, findProductionLots,
		                    finishAfterConsumption, null);
	}
	protected Response consumePart_(Time source, Vector m_toBeConsumedItems,
	                                String AlternateId, boolean allowMultipleConsumption,
	                                boolean findProductionLots,
	                                boolean finishAfterConsumption, AccessPrivilege accessPrivilege) {
		Response response = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// get the current user
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().consumePart(this, source,
			                                             currentUser,
			                                             m_toBeConsumedItems,
			                                             AlternateId,
			                                             allowMultipleConsumption,
			                                             findProductionLots,
			                                             finishAfterConsumption,
			                                             accessPrivilege);
		} catch (AlleviaException dse) {
			// return the response of the failure
			return dse.getResponse();
		} finally {
			// The finally block empties the pending lists on every outcome, so a failed
			// consumption or correction must be rebuilt before it is retried; it also runs when
			// the caller passed its own inputs instead of the list.
			clearToBeConsumedItems();
		}
		// return the response object
		return response;
	}
	/**
	 @see com.allevia.compatibility.client.Lot#getConsumedBomItems()
	 */
	public Response correctConsumedPart() {
		return correctConsumedPart(null);
	}
	public Response correctConsumedPart(AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(null,
		                            getToBeCorrectedConsumedItems(), null, false, accessPrivilege);
	}
	/**
	 <br>Correct all items currently in the to-be-corrected list.</br>
	 @see com.allevia.compatibility.client.Lot#getConsumedBomItems()
	 */
	public Response correctConsumedPart(boolean findProductionLotsForCorrection) {
		return correctConsumedPart(findProductionLotsForCorrection, null);
	}
	public Response correctConsumedPart(boolean findProductionLotsForCorrection, AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(null,
		                            getToBeCorrectedConsumedItems(), null, findProductionLotsForCorrection, accessPrivilege);
	}
	/**
	 <br>Correct the consumption of the items passed in the parameter inputs.</br>
	 <br>The method getConsumedBomItems() provides a convenient means to obtain them.</br>
	 @param inputs the <code>Vector</code> of items to correct
	 */
	public Response correctConsumedPart(Time source, Vector inputs, String source_lotName) {
		return correctConsumedPart(source, inputs, source_lotName, null);
	}
	public Response correctConsumedPart(Time source, Vector inputs, String source_lotName, AccessPrivilege accessPrivilege) {
		return correctConsumedPart_(source,
		                            inputs, source_lotName, false, accessPrivilege);
	}
	/**
	 * @see com.allevia.compatibility.client.Lot#getToBeCorrectedConsumedItems
	 */
	protected Response correctConsumedPart_(Time source, Vector inputs,
	                                        String source_lotName, boolean findProductionLotsForCorrection) {
		return correctConsumedPart_(source, inputs, source_lotName, findProductionLotsForCorrection, null);
	}
	protected Response correctConsumedPart_(Time source, Vector inputs,
	                                        String source_lotName, boolean findProductionLotsForCorrection, AccessPrivilege accessPrivilege) {
		Response response = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// get the current user
			User currentUser = getServerImpl().getUserManager().getCurrentUser();
			getServerImpl().getTBomManager().correctConsumedPart(this, source,
			                                                     currentUser,
			                                                     inputs,
			                                                     source_lotName,
			                                                     findProductionLotsForCorrection, accessPrivilege);
		} catch (AlleviaException dse) {
			// return the response of the failure
			return dse.getResponse();
		} finally {
			// Correction clears the to-be-corrected list even when the server call throws, just as
			// consumption clears its list.
			clearToBeCorrectedConsumedItems();
		}

		// return the response object
		return response;
	}
	/**
	 <br>Used to create multiple lots.</br>
	 <br>These lots are said to have been 'outputted' from</br>
	 <br>another lot.</br>
	 @param source    when were these lots created
	 @param lotInfo   a set of creation attributes for each lot to be created
	 @param inputQuantityConsumed the qty of input parts used
	 @param reason    why they are being created
	 @return the server response indicating the success or failure of lot creation
	 @see Lot#createConsumptionSet
	 @see Lot#createOutputLotInfo
	 */
	public Response createOutputLots(Time source,
	                                 OutputLotInfo[] lotInfo, BigDecimal inputQuantityConsumed, String reason) {
		return createOutputLots(source, lotInfo, inputQuantityConsumed, reason, null);
	}
	public synchronized Response createOutputLots(Time source,
	                                              OutputLotInfo[] lotInfo, BigDecimal inputQuantityConsumed, String reason,
	                                              AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			// historical test
			disallowTransactionIfHistorical();
			// make the call
			return getServerImpl().getLotManager().createOutputLots(source,
			                                                        this,
			                                                        lotInfo,
			                                                        inputQuantityConsumed,
			                                                        reason, accessPrivilege);
		} catch (AlleviaException dse) {
			returnResponse = dse.getResponse();
		}
		return returnResponse;
	}
	/**
	 <br>Create a ConsumptionSet for this lot.</br>
	 @see com.allevia.compatibility.client.ConsumptionSet
	 @see Lot#createOutputLots(Time, OutputLotInfo[], BigDecimal, String)
	 */
	public ConsumptionSet createConsumptionSet() throws Exception {
		return new ConsumptionSet(this);
	}
	/**
	 <br>Create a new OutputLotInfo.</br>
	 <br>An OutputLotInfo can be used when you create output lots</br>
	 <br>by using the method createOutputLots(Time, OutputLotInfo[], BigDecimal, String)</br>
	 @see com.allevia.compatibility.client.OutputLotInfo
	 @see Lot#createOutputLots(Time, OutputLotInfo[], BigDecimal, String)
	 */
	public OutputLotInfo createOutputLotInfo() {
		return new OutputLotInfo();
	}
	/**
	 <br>For creating test instances.  a lot is only allowed to have a test instance collection</br>
	 <br>based on a test definition with the lot level</br>
	 @param testDefinitionName a valid TestDefinition name with the lot level
	 @return a new Test instance for adding values to, or null if the definition was not found
	 @throws IllegalArgumentException if the definition has a different level
	 */
	public synchronized TestInstance createTestInstance(String testDefinitionName) throws IllegalArgumentException {
		TestDefinition definition = null;
		try {
			definition = (TestDefinition)
			                     getServerImpl().getTestDefinitionManager().getObject(testDefinitionName);
		} catch (Exception e) {
			// A failed lookup is logged and treated like an unknown name, so the caller gets null
			// instead of an exception.
			EventLog.logException(e, this, "createTestInstance(" + testDefinitionName + ")");
		}

		if (definition == null)
			return null;

		// Only definitions of level 2 may own instances on a lot; any other level raises
		// IllegalArgumentException, while a missing or failed lookup returns null instead.
		if (definition.getLevel() != ITestCollectionLevels.COLLECTION_LEVEL_LOT) {
			throw new IllegalArgumentException("Owner type doesn't match collection level");
		}
		TestInstance newInstance = new TestInstance(definition, this);
		return newInstance;
	}
	/** Use this for quantity decrements.
	 */
	public Response decrementQuantityConsumed(double quantity) {
		return decrementQuantityConsumed(quantity, null);
	}
	public Response decrementQuantityConsumed(double quantity, AccessPrivilege accessPrivilege) {
		return decrementQuantityConsumed(null, quantity, null, accessPrivilege);
	}
	public Response decrementQuantityConsumed(Time time, double quantity, String reason) {
		return decrementQuantityConsumed(time, quantity, reason, null);
	}
	public Response decrementQuantityConsumed(Time time, double quantity, String reason, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = decrementQuantityConsumed_(time, quantity, reason, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}
	/**
	 * @see Lot#decrementQuantityConsumed(Time, double, String)
	 */
	protected Response decrementQuantityConsumed_(Time time, double qtyToDecrement, String reason) throws AlleviaException {
		return decrementQuantityConsumed_(time, qtyToDecrement, reason, null);
	}
	/**
	 * @see Lot#decrementQuantityConsumed(Time, double, String)
	 */
	protected synchronized Response decrementQuantityConsumed_(Time time, double qtyToDecrement, String reason, AccessPrivilege accessPrivilege) throws AlleviaException {
		// disallow historical operation
		disallowTransactionIfHistorical();

		// The double is turned into a BigDecimal by its exact binary value, so 0.1 arrives as
		// 0.1000000000000000055511151231257827...
		return getServerImpl().getLotManager().decrementQuantityConsumed(
				time, this, new BigDecimal(qtyToDecrement), reason, accessPrivilege);
	}
	/**
	 * Override default equality to check for database equality instead of pointer equality.
	 * Since this object keeps various pieces of information cached, it will be unsufficient to
	 * compare two pointers. Instead we check the database key.
	 */
	public synchronized boolean equals(Object object) {
		boolean toReturn = false;
		if (object instanceof Lot) {
			// A key of zero or less marks a lot not yet stored, which is only equal to itself;
			// once stored, two Lot objects with the same key are equal even if their cached order,
			// route or bill differ.
			if (dtrackableLot.getKey() <= 0) // not posted, but reference the same exact pointer
				toReturn = (this == (Lot) object);
			else if (dtrackableLot.getKey() == ((Lot) object).getKey()) // posted
				toReturn = true;
		}
		return toReturn;
	}
	/**
	 <br>Destructively sample this lot.</br>
	 @param source            when this event occurred
	 @see LotFilter
	 @see Response
	 */
	public Response destructiveSample(Time source, String reason, String comment) {
		return destructiveSample(source, reason, comment, null);
	}
	public Response destructiveSample(Time source, String reason,
	                                  String comment, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = destructiveSample_(source, reason, comment, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}
	/**
	 * @see Lot#destructiveSample(Time, String, String)
	 */
	protected Response destructiveSample_(Time source, String reason, String comment) throws AlleviaException {
		return destructiveSample_(source, reason, comment, null);
	}
	/**
	 * @see Lot#destructiveSample(Time, String, String)
	 */
	protected synchronized Response destructiveSample_(Time source, String reason, String comment,
	                                                   AccessPrivilege accessPrivilege) throws AlleviaException {
		// disallow historical operation
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().destructiveSample(
				source, this, reason, comment, accessPrivilege);
	}
	/**
	 Load the BillOfMaterials of this lot from the server. A lot of type 0 has none.
	 */
	protected synchronized void fetchBillOfMaterials() throws com.allevia.compatibility.client.AlleviaException {
		// A lot of type 0 has no bill of materials, so the cache is set to null and no server call
		// is made; getBillOfMaterials will then try again on every call.
		if (getLotType() == LOT_TYPE_NORMAL) {
			m_billOfMaterials = null;
			return;
		} else if (isHistorical()) {
			// Historical lots read their bill from the historical store and need the site number
			// along with the bill key.
			m_billOfMaterials = getServerImpl().getTBomManager().getHdbBillOfMaterials(getTBomKey(), getSiteNumber());
		} else {
			m_billOfMaterials = getServerImpl().getTBomManager().getBillOfMaterials(getTBomKey());
		}
	}
	/**
	 Download m_lotHistoryVector from the Server.
	 */
	private void fetchLotHistory() {
		LotHistoryFilter filter = new LotHistoryFilter(getServer());
		filter.forLotKeyEqualTo(getKey());
		try {
			if (isHistorical()) {
				filter.setHistorical(true);
				filter.forSiteNumberEqualTo(getSiteNumber());
			}
			m_lotHistoryVector = getServerImpl().getLotManager().retrieveFilteredStepHistory(filter);
		} catch (Exception e) {
			EventLog.logException(e, this, "fetchLotHistory()");
			m_lotHistoryVector = null;
		}

		// Failures and null results both leave an empty Vector, so callers never see a null
		// history after a fetch.
		if (m_lotHistoryVector == null)
			m_lotHistoryVector = new Vector();
	}
	/**
	 Load the order of this lot by its order number, if not already cached
	 */
	protected synchronized void fetchOrder() {
		// The order is cached once it is found; a lot without an order number never queries, and a
		// failed lookup leaves null so the next call tries again.
		if (m_order == null && getOrderNumber() != null) {
			try {
				if (!isHistorical()) {
					m_order = (Order) getServerImpl().
					                  getOrderManager().getObject(getOrderNumber());
				} else {
					OrderFilter siteOrderFilter = new OrderFilter(getServer());
					siteOrderFilter.setHistorical(true);
					siteOrderFilter.forOrderNumberEqualTo(getOrderNumber());
					siteOrderFilter.forSiteNumberEqualTo(getSiteNumber());
					// A historical order is matched by number and site, and only the first row is
					// kept.
					siteOrderFilter.setMaxRows(1);
					List list = getServerImpl().getOrderManager().getObjects(siteOrderFilter);
					if (list != null && list.size() > 0) {
						m_order = (Order) list.get(0);
					}
				}
			} catch (Exception e) {
				EventLog.logException(e, this, "fetchOrder()");
			}
		}
	}
	/**
	 Load the route of this lot, by key or else by name, and store its name and key
	 in the dtrackableLot.
	 */
	protected void fetchRoute() {
		try {
			// The key is tried first; the name is used only when the key lookup gives nothing, and
			// for historical lots not at all, so a historical lot without a usable key keeps
			// m_route null.
			if (fetchRouteKey() > 0) {
				m_route = (Route) getServerImpl().getRouteManager().getObject(fetchRouteKey());
			}
			if (m_route == null && getRouteName() != null) {
				if (!isHistorical())
					m_route = (Route) getServerImpl().getRouteManager().getObject(getRouteName());
			}

			// if we were already able to fetch a non null route make sure everything
			// is updated
			if (m_route != null) {
				// then the dlot should get updated
				if (isPartial()){
					((DFlowLot)dtrackableLot).getPartialLots()[0].setRouteName(m_route.getName());
					((DFlowLot)dtrackableLot).getPartialLots()[0].setRouteKey(m_route.getKey());
				}else{
					dtrackableLot.setRouteName(m_route.getName());
					dtrackableLot.setRouteKey(m_route.getKey());
				}
			}
		} catch (AlleviaException dse) {
			EventLog.logException(dse, this, "fetchRoute(" + getRouteName() + ")");
		}
	}
	/**
	 <br>This method moves the lot to the status of finished at the time of</br>
	 <br>the call.</br>
	 @param reason String describing why the lot is being finished
	 */
	public Response finish(String reason, boolean source) {
		return finish(reason, source, null);
	}
	public Response finish(String reason, boolean source, AccessPrivilege accessPrivilege) {
		// These overloads pass no time and -1 as the quantity; the first two also pass no comment,
		// and the String-only form passes true as source.
		return finish(null, -1, reason, null, source, accessPrivilege);
	}
	/**
	 <br>This method moves the lot to the status of finished at the time of</br>
	 <br>the call.</br>
	 @param reason String describing why the lot is being finished
	 */
	public Response finish(String reason) {
		return finish(reason, null);
	}
	public Response finish(String reason, AccessPrivilege accessPrivilege) {
		return finish(null, -1, reason, null, true, accessPrivilege);
	}
	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */
	public Response finish(Time time, String reason, String comment) {
		return finish(time, reason, comment, null);
	}
	public Response finish(Time time, String reason, String comment, AccessPrivilege accessPrivilege) {
		return finish(time, -1, reason, comment, true, accessPrivilege);
	}
	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */
	public Response finish(Time time, String reason, String comment, boolean source) {
		return finish(time, reason, comment, source, null);
	}
	public Response finish(Time time, String reason, String comment, boolean source, AccessPrivilege accessPrivilege) {
		return finish(time, -1, reason, comment, source, accessPrivilege);
	}
	/**
	 <br>This method moves the lot to the status of finished.</br>
	 @param time when the lot is finished
	 @param quantityFinished the quantity of the lot being finished
	 @param reason the reason for finishing the lot
	 @param comment any additional information
	 */

	public Response finish(Time time, int quantityFinished, String reason,
	                       String comment, boolean source) {
		return finish(time, quantityFinished, reason, comment, source, null);
	}
	public Response finish(Time time, int quantityFinished, String reason,
	                       String comment, boolean source, AccessPrivilege accessPrivilege) {
		// An int quantity becomes an exact BigDecimal; the overloads without one pass -1.
		return finish(time, new BigDecimal(quantityFinished), reason, comment, source, accessPrivilege);
	}
	/**
	 @see Lot#finish(Time, int, String, String, boolean)
	 */
	public Response finish(Time time, BigDecimal quantityFinished, String reason,
	                       String comment, boolean source) {
		return finish(time, quantityFinished, reason, comment, source, null);
	}
	public Response finish(Time time, BigDecimal quantityFinished, String reason,
	                       String comment, boolean source, AccessPrivilege accessPrivilege) {
		Response returnResponse = new Response();
		try {
			returnResponse = finish_(time, quantityFinished, reason, comment, source, accessPrivilege);
		} catch (AlleviaException pbe) {
			returnResponse = pbe.getResponse();
		}
		return returnResponse;
	}
	/**
	 @see com.allevia.compatibility.client.Lot#finish(Time, BigDecimal, String, String, boolean)
	 */
	protected Response finish_(Time time, BigDecimal quantityFinished, String reason,
	                           String comment, boolean source) throws AlleviaException {
		return finish_(time, quantityFinished, reason, comment, source, null);
	}
	/**
	 @see com.allevia.compatibility.client.Lot#finish(Time, BigDecimal, String, String, boolean)
	 */

	protected synchronized Response finish_(Time time, BigDecimal quantityFinished, String reason,
	                                        String comment, boolean source, AccessPrivilege accessPrivilege) throws AlleviaException {
		// we have to make sure that we are allowed to do this type of transaction
		disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().finish(time,
		                                              this,
		                                              quantityFinished,
		                                              reason,
		                                              comment,
		                                              source, accessPrivilege);
	}
	/**
	 <br>Return all bom items of this Lot.</br>
	 @return Vector of bom items, empty if they could not be retrieved
	 @see com.allevia.compatibility.client.TBomItem
	 */
	public synchronized Vector getAllBomItems() {
		try {
			// Any failure is logged and gives an empty Vector, so an empty result can also mean
			// the call failed.
			return getServerImpl().getTBomManager().getBomItems(dtrackableLot.getKey(), null);
		} catch (Exception e) {
			EventLog.logException(e, this, "getAllBomItems(" + dtrackableLot.getKey() + ")");
			return new Vector();
		}
	}
	/**
	 * Returns the valid test instances that failed.
	 * @see #getAllPassedTestInstances(String)
	 */
	public synchronized Vector getAllFailedTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);
		instanceFilter.forTestPassedEqualTo(false);

		return getFilteredInstances(instanceFilter);
	}
	/**
	 * Returns the valid test instances that passed.
	 * @see #getAllFailedTestInstances(String)
	 */
	public synchronized Vector getAllPassedTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);
		instanceFilter.forTestPassedEqualTo(true);

		return getFilteredInstances(instanceFilter);
	}
	/**
	 <br>This method returns all of the test instances (valid and invalid)</br>
	 <br>collected for this test for this lot.</br>
	 @param testDefinitionName the name of the test definition you want to get instances for.
	 @see com.allevia.compatibility.client.TestInstance
	 @return a vector of tests instances
	 */
	public synchronized Vector getAllTestInstances(String testDefinitionName) {
		return getFilteredInstances(new TestInstanceFilter(testDefinitionName, getServer()));
	}
	/**
	 * Returns the valid test instances.
	 * @see #getAllPassedTestInstances(String)
	 */
	public synchronized Vector getAllValidTestInstances(String testDefinitionName) {
		TestInstanceFilter instanceFilter = new TestInstanceFilter(testDefinitionName, getServer());
		instanceFilter.forTestValidEqualTo(true);

		return getFilteredInstances(instanceFilter);
	}
	/**
	 <br>This method is used by all test instance getters to retrieve the set of</br>
	 <br>test instances of this lot.  The level is taken from the test definition</br>
	 <br>of the given name.</br>
	 @return the results of this call returned as a <code>TestInstance</code> <code>Vector</code>
	 */
	protected synchronized Vector getFilteredInstances(TestInstanceFilter instanceFilter) {
		Vector resultsVector = new Vector();
		try {

			// set up the filter to get the historical data are needed
			instanceFilter.setHistorical(this.isHistorical());

			// just want the instances for this site
			instanceFilter.forSiteIdEqualTo(getSiteId());

			// Instances are matched by lot key and site, and historical lots search the historical
			// store.
			instanceFilter.forObjectKeyEqualTo(this.getLotKey());

			// find the test definition
			TestDefinition testDef = _getTestDefinition(instanceFilter.getTestDefinitionName());

			// figure out a level
			int level = (testDef != null) ? testDef.getLevel() : 2;

			// get the instances
			resultsVector = getServerImpl().getTestDefinitionManager().getTestInstances
					(instanceFilter.getTestDefinitionName(), instanceFilter, level);
		} catch (Exception e) {
			EventLog.logException(e, this, "getFilteredInstances()");
		}
		return resultsVector;
	}
	/**
	 Return the bill account of the lot.
	 */
	public synchronized Account getBillAccount() {
		// Slot 0 of the account support holds the bill account and slot 1 the build account; the
		// key getters index the same slots.
		return accountSupport.getAccount(BILL_ACCOUNT);
	}
	public synchronized long getBillAccountKey() {
		return accountSupport.getAccountKeys()[0];
	}
	/**
	 Returns the bill of materials of this lot, loading it on first use.
	 */
	public synchronized BillOfMaterials getBillOfMaterials() {
		if (m_billOfMaterials == null) {
			try {
				fetchBillOfMaterials();
			} catch (Exception e) {
				EventLog.logException(e, this, "getBillOfMaterials()");
				m_billOfMaterials = null;
			}
		}
		return (m_billOfMaterials);
	}
	/**
	 <br>Return the Bill of Material Items with consumption plans of this lot on a step.</br>
	 @param s the step you wish to query the consumption plans of
	 @return an array of <code>com.allevia.compatibility.client.BomItem</code>,
	 *           or null if the lot is not active or the call fails
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.Step
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithProductionPlans(Step)
	 */
	public BomItem[] getBomItemsWithConsumptionPlans(Step s) {
		try {
			// Inactive lots return null rather than an empty array, the same result a failed call
			// gives, so callers must check for null.
			if (!isActive())
				return null;

			BomItem[] result =
					getServerImpl().getTBomManager().getBomItemsWithConsumptionPlans(getKey(), s);
			return result;
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithConsumptionPlans(Step)");
			return null;
		}
	}
	/**
	 <br>Return the Bill of Material Items with production plans of this lot on a step.</br>
	 @param s  the step you wish to query the production plans of
	 @return an array of <code>com.allevia.compatibility.client.BomItem</code>,
	 *           or null if the lot is not active or the call fails
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.Step
	 @see com.allevia.compatibility.client.Lot#getBomItemsWithConsumptionPlans(Step)
	 */
	public BomItem[] getBomItemsWithProductionPlans(Step s) {
		try {
			if (!isActive())
				return null;

			BomItem[] result =
					getServerImpl().getTBomManager().getBomItemsWithProductionPlans(getKey(), s);
			return result;
		} catch (Exception e) {
			EventLog.logException(e, this, "getBomItemsWithProductionPlans(Step)");
			return null;
		}
	}
	/**
	 <br>Return the build account of this lot</br>
	 @return the build account
	 @see com.allevia.compatibility.client.Account
	 */
	public synchronized Account getBuildAccount() {
		return accountSupport.getAccount(BUILD_ACCOUNT);
	}
	public synchronized long getBuildAccountKey() {
		return accountSupport.getAccountKeys()[1];
	}
	/**
	 <br>Returns the name of the Carrier on which this object resides</br>
	 @return the Carrier
	 @see com.allevia.compatibility.client.Carrier
	 */
	public synchronized String getCarrier() {
		// Carrier values are returned only while the container type reads "Carrier"; otherwise the
		// name is null and the key is -1.
		if ("Carrier".equals(getContainerType()))
			return getContainerName();
		else
			return null;
	}
	public synchronized long getCarrierKey() {
		if ("Carrier".equals(getContainerType()))
			return getContainerKey();
		else
			return (-1);
	}
	/** Returns a vector of closed partial lots of this lot
	 */
	public synchronized Vector getClosedPartialLots() {
		Vector result = new Vector();
		Vector parts = getPartialLots();
		for (int i = 0; i < parts.size(); i++) {
			Lot part = (Lot) parts.elementAt(i);
			// Compares against the plain status text from getCurrentStatus, so a change to that
			// text changes which parts are counted as closed.
			if (part.getCurrentStatus().equals("Closed"))
				result.addElement(part);
		}
		return result;
	}
	public synchronized String getComment() {
		// The stored record is either a DLot or a DFlowLot; any record that is not a DLot is cast
		// as a DFlowLot.
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getExtendedAttributes().getComment());
		else
			return (((DFlowLot) dtrackableLot).getExtendedAttributes().getComment());
	}
	/**
	 <br>Return the Bill of Material Items consumed in this lot.</br>
	 @return A <code>Vector</code> of <code>com.allevia.compatibility.client.BomItem</code>.
	 @see com.allevia.compatibility.client.BomItem
	 @see com.allevia.compatibility.client.BillOfMaterials
	 */
	public Vector getConsumedBomItems() {
		Vector consumedBomItems = new Vector();

		try {
			if (isHistorical())
				consumedBomItems = getServerImpl().getTBomManager().getHdbConsumedBomItems(this.getKey(), getSiteNumber());
			else
				consumedBomItems = getServerImpl().getTBomManager().getConsumedBomItems(this.getKey());
		} catch (Exception e) {
			// On failure the empty Vector made above is returned, so an error looks like a lot
			// with no consumed items.
			EventLog.logException(e, this, "getConsumedBomItems(" + this.getKey() + ")");
		}
		return consumedBomItems;
	}
	/**
	 * Get a list of the boxes which this object is currently
	 * in. If this object is in no boxes, the list will be
	 * empty.
	 *
	 * @return a Vector of ContainerBox objects. These are not historical objects.
	 */
	public Vector getContainerBoxes() {
		// Historical lots always get an empty list, since box lookups are made only for live lots.
		if (!isHistorical())
			try {
				return (getServerImpl().getBoxManager().getContainerBoxes(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getContainerBoxes(" + getKey() + ")");
			}

		return new Vector();
	}
	/**
	 * Get a list of the box history for this object.
	 *
	 * @return a Vector of ContainerBox objects. These are not historical objects.
	 */
	public Vector getContainerBoxHistory() {
		if (!isHistorical())
			try {
				return (getServerImpl().getBoxManager().getContainerBoxHistory(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getContainerBoxHistory(" + getKey() + ")");
			}

		return new Vector();
	}
	/**
	 * Get a list of the running total information for this object.
	 * Empty for historical objects or when the call fails.
	 **/
	public synchronized Vector getTotalHistory() {
		Vector res = new Vector();
		if (!isHistorical())
			try {
				// For live lots the manager's result is returned directly; historical lots and
				// failed calls get the empty Vector made above.
				return (getServerImpl().getUtilityManager().getTotalHistory(getKey(), "Lot"));
			} catch (Exception e) {
				EventLog.logException(e, this, "getTotalHistory(" + getKey() + ")");
			}

		return res;
	}
	public synchronized long getContainerKey() {
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getExtendedAttributes().getContainerKey());
		else
			return (((DFlowLot) dtrackableLot).getExtendedAttributes().getContainerKey());
	}
	public synchronized String getContainerName() {
		if (dtrackableLot instanceof DLot)
			return (((DLot) dtrackableLot).getContainerName());
		else
			return (((DFlowLot) dtrackableLot).getContainerName());
	}
	public synchronized String getContainerType() {
		if (dtrackableLot instanceof DLot)
			return TrackedObjectUtility.getContainerTypeString(((DLot) dtrackableLot).getContainerType());
		else
			return TrackedObjectUtility.getContainerTypeString(((DFlowLot) dtrackableLot).getContainerType());
	}
	/**
	 <br>Return all the Checklists a lot has created</br>
	 @return The <code>Vector</code> of <code>com.allevia.compatibility.client.ChecklistInstance</code>
	 @see com.allevia.compatibility.client.ChecklistInstance
	 @see com.allevia.compatibility.client.Lot
	 */
	public Vector getCreatedChecklists() {
		Vector result;
		try {
			result = getCreatedChecklists_();
		} catch (Exception e) {
			EventLog.logException(e, this, "getCreatedChecklists()");
			result = new Vector();
		}
		return result;
	}
	/**
	 * @see com.allevia.compatibility.client.Lot#getCreatedChecklists()
	 */
	protected synchronized Vector getCreatedChecklists_() throws AlleviaException {
		Vector result = new Vector();
		ChecklistInstanceFilter filter = new ChecklistInstanceFilter(getServer());
		filter.forObjectKeyEqualTo(getKey());
		filter.forObjectTypeEqualTo("Lot");
		if (isHistorical()) {
			filter.setHistorical(true);
			filter.forSiteNumberEqualTo(this.getSiteNumber());
		}
		// Go get them
		List instances = getServerImpl().getChecklistInstanceManager().getObjects(filter);
		// A null result from the manager leaves the empty Vector, so callers never get null.
		if (instances != null) {
			result = new Vector(instances);
		}
		return result;
	}
	/**
	 <br>Returns the name of the current operation name.  this method provides strictly</br>
	 <br>type safe access to the operation that the lot is currently in.</br>
	 @return the operation name that the lot is currently in
	 @see com.allevia.compatibility.client.Operation
	 */
	public synchronized String getCurrentOperationName() {
		if (isPartial())
			return ((DFlowLot) dtrackableLot).getPartialLots()[0].getOperationName();
		else
			return dtrackableLot.getOperationName();
	}
	/**
	 <br>Returns the name of the current status of the lot</br>
	 @return The current status of the lot
	 */
	public synchronized String getCurrentStatus() {
		short status = dtrackableLot.getStatus();
		// A partial lot reports the status of its first partial record instead of its own.
		if (isPartial())
			status = ((DFlowLot) dtrackableLot).getPartialLots()[0].getStatus();

		return TrackedObjectUtility.getStatusString(status);
	}
	/**
	 <br>Returns the localized description of the current status<br/>
	 <br>of the lot<br/>
	 @return the localized status, or the plain status if it could not be localized
	 */
	public synchronized String getLocalizedCurrentStatus() {
		short status = dtrackableLot.getStatus();
		String localizedString = null;
		if (isPartial())
			status = ((DFlowLot) dtrackableLot).getPartialLots()[0].getStatus();

		localizedString = TrackedObjectUtility.getLocalizedStatusString(status);
		String localizedValue = null;
		try {
			localizedValue = getServerImpl().getMessagesManager().getLocalizedTrxMessage(localizedString);
		} catch (Exception e) {
			// When the status cannot be localized, the plain status string is returned, so the
			// method always yields some text.
			localizedValue = getCurrentStatus();
		}
		return localizedValue;
	}
	/**
	 <br>Return the equipment of the work center of this lot, or an empty</br>
	 <br>list if the work center could not be found.</br>
	 @return The <code>Vector</code> of <code>com.allevia.compatibility.client.Equipment</code> items
	 @see com.allevia.compatibility.client.Equipment
	 */
	public Vector getEquipment() {
		Vector result;
		WorkCenter workCenter = null;

		try {
			// get the workcenter
			workCenter = this._getWorkCenter(getWorkCenterKey());
		} catch (Exception e) {
			EventLog.logException(e, this, "getEquipment(" + getWorkCenterKey() + ")");
		}

		// A missing or failed work center gives an empty list instead of null.
		if (workCenter != null) {
			// get the equipment of the workcenter
			result = workCenter.getEquipment();
		} else
			result = new Vector();
		return result;
	}
    public long getEquipmentKey() {
        Vector v = getEquipment();
        long equipmentKey = -1;
        // A key is returned only when exactly one piece of equipment is attached; none or several
        // both yield -1.
        if (v.size() == 1) {
            Equipment equipment = (Equipment) v.elementAt(0);
            equipmentKey = equipment.getEquipmentKey();
        }
        return equipmentKey;
    }
    public String getEquipmentName() {
        Vector v = getEquipment();
        String equipmentName = null;
        // As with the key, the name is null unless exactly one piece of equipment is attached.
        if (v.size() == 1) {
            Equipment le = (Equipment) v.elementAt(0);
            equipmentName = le.getName();
        }
        return equipmentName;
    }
    public int getEstRemainingConsumeDuration() {
      return 0;
    }
    public synchronized Time getExpirationTime() {
        // Any tracked object that is not a DLot is cast to DFlowLot; another DTrackable subtype
        // would throw ClassCastException here and in the other accessors of this form.
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getExpirationTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getExpirationTime());
	}
    public Vector getFilteredBomItems (BomItemFilter filter) {
        Vector    results = new Vector ();

        try {
            // Historical lots are read from the history store and need the site number as well as
            // the lot key.
            if (isHistorical())
                results = getServerImpl().getTBomManager().getHdbBomItems(filter, dtrackableLot.getKey(), getSiteNumber());
            else
                results = getServerImpl().getTBomManager().getBomItems(dtrackableLot.getKey(), filter);

        } catch (Exception e) {
          EventLog.logException(e,this,"getFilteredBomItems()");
        }

        return results;
    }
    public synchronized Vector getFinishedPartialLots() {
        Vector finishedPartialLots = new Vector();
        Vector partialLots = getPartialLots();
        // A partial lot counts as finished once its finished time is set.
        for(int i=0; i<partialLots.size(); i++ ) {
            Lot pl = (Lot)partialLots.elementAt(i);
            if ( pl.getFinishedTime() != null ) {
                finishedPartialLots.addElement(pl);
            }
        }
        return finishedPartialLots;
    }
    public synchronized Time getFinishedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getFinishedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getFinishedTime());
	}
    public Vector getIncompleteChecklists () {
        Vector incompleteChecklists = new Vector ();
        Vector checklists = getCreatedChecklists();

        Enumeration e = checklists.elements();
        while (e.hasMoreElements()) {
            boolean checklistCompleted = true;

            Checklist c = (Checklist) e.nextElement();
            Vector items = c.getChecklistItems();
            Enumeration i = items.elements();
            while (i.hasMoreElements()) {
                ChecklistItem item = (ChecklistItem) i.nextElement();
                // A check state of 0 marks an unchecked item; one such item is enough to treat the
                // whole checklist as incomplete.
                if (item.getCheckState() == 0) {
                    checklistCompleted = false;
                    break;
                }
            }

            // If checklistCompleted is true by this point then all checklist items have been
            // checked.
            if (!checklistCompleted)
                incompleteChecklists.addElement(c);
        }

        return incompleteChecklists;
    }
    public synchronized Time getLastModifiedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getLastModifiedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getLastModifiedTime());
	}
    public Vector getLoadedUnits() {
        Vector v;
	  // Historical lots never report loaded units.
	  if(isHistorical())
		  v = new Vector();
	  else
		  v = getServerImpl().getUnitManager().getLoadedUnitsForLot(dtrackableLot.getKey());
        return v;
    }
    public String getLocation() {
        String location = null;
        try {
            location = dtrackableLot.getLocationName();
            // When the lot has no location of its own, it is taken from, in order, its carrier or
            // box container, then its production queue, work center and production line; only the
            // first applicable holder is consulted.
            if (location == null) {
                if ("Carrier".equals(getContainerType())) {
                    Carrier carrier = (Carrier)getServerImpl().getCarrierManager().getObject(getContainerName());
                    location = (carrier != null) ? carrier.getLocation() : null;
                } else if ("Box".equals(getContainerType())) {
                    Box box = (Box)getServerImpl().getBoxManager().getObject(getContainerName());
                    location = (box != null) ? box.getLocation() : null;
                } else if (getProductionQueueName() != null) {
                    ProductionQueue productionQueue = (ProductionQueue)getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
                    Location loc = (productionQueue != null) ? productionQueue.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 } else if (getWorkCenterName() != null) {
                    WorkCenter workCenter = (WorkCenter)getServerImpl().getWorkCenterManager().getObject(getWorkCenterName());
                    Location loc = (workCenter != null) ? workCenter.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 } else if (getProductionLineName() != null) {
                    ProductionLine productionLine = (ProductionLine)getServerImpl().getProductionLineManager().getObject(getProductionLineName());
                    Location loc = (productionLine != null) ? productionLine.getLocation() : null;
                    location = (loc != null) ? loc.toString() : null;
                 }
            }
        }
        catch (Exception e) { EventLog.logException(e,this,"getLocation()"); }
        return location;
    }
	public synchronized Vector getLotHistory() {
		// The history is fetched once and cached, so later changes are not seen until the cached
		// vector is cleared.
		if(m_lotHistoryVector == null) fetchLotHistory();
		return m_lotHistoryVector;
	}
    public synchronized Vector getLotQueueHistory() {
        try {
            LotQueueHistoryFilter filter = new LotQueueHistoryFilter(getServer());
            filter.forLotKeyEqualTo(getKey());
            // Historical lots need the history flag and site number on the filter, or the search
            // runs against live data.
            if (isHistorical()) {
                filter.setHistorical(true);
                filter.forSiteNumberEqualTo(getSiteNumber());
            }
            return getServerImpl().getLotManager().retrieveFilteredQueueHistory(filter);
        } catch (Exception e) {
            EventLog.logException(e,this,"getLotQueueHistory()");
            return new Vector();
        }
	}
    public long getLotKey() {
        return dtrackableLot.getKey();
    }
    public synchronized int getLotType() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getType();
        else {
            // A flow lot with no partial lots, or more than one, is reported as type 4 (flow);
            // with exactly one partial lot it is type 5 when the partial lot's status key differs
            // from the flow lot's, otherwise type 1.
            DPartialLot[] partialLots = ((DFlowLot)dtrackableLot).getPartialLots();
            if (partialLots == null || partialLots.length == 0 || partialLots.length > 1)
                return 4;
            else {
                // Only one partial lot found
                return (((DFlowLot)dtrackableLot).getTrackedObjectStatusKey() != partialLots[0].getTrackedObjectStatusKey()) ? 5 : 1;
            }
        }
    }
    public synchronized String getLocalizedLotTypeString() {
        String lotTypeString = null;
        String lotTypeTrxKey = null;
        // An unknown type leaves the message key null, and that null key is passed to the lookup.
        switch( getLotType() ) {
        case LOT_TYPE_NORMAL:
            lotTypeTrxKey = "LOT_TYPE_NORMAL";
            break;
        case LOT_TYPE_UNSERIALIZED:
            lotTypeTrxKey = "LOT_TYPE_UNSERIALIZED";
            break;
        case LOT_TYPE_SERIALIZED:
            lotTypeTrxKey = "LOT_TYPE_SERIALIZED";
            break;
        case LOT_TYPE_BULK:
            lotTypeTrxKey = "LOT_TYPE_BULK";
            break;
        case LOT_TYPE_FLOW:
            lotTypeTrxKey = "LOT_TYPE_FLOW";
            break;
        case LOT_TYPE_PARTIAL:
            lotTypeTrxKey = "LOT_TYPE_PARTIAL";
            break;
        default:
            break;
        }
        try {
            lotTypeString = getServerImpl().getMessagesManager().getLocalizedTrxMessage(lotTypeTrxKey);
        } catch (Exception e) {
            // If the localized lookup throws, the fixed English type name is used instead.
            lotTypeString = getLotTypeString();
        }
        return lotTypeString;
    }
    public synchronized String getLotTypeString() {
        String lotTypeString = null;
        switch( getLotType() ) {
        case LOT_TYPE_NORMAL:
            lotTypeString = "Normal";
            break;
        case LOT_TYPE_UNSERIALIZED:
            lotTypeString = "Unserialized";
            break;
        case LOT_TYPE_SERIALIZED:
            lotTypeString = "Serialized";
            break;
        case LOT_TYPE_BULK:
            lotTypeString = "Bulk";
            break;
        case LOT_TYPE_FLOW:
            lotTypeString = "Flow";
            break;
        case LOT_TYPE_PARTIAL:
            lotTypeString = "Partial";
            break;
        default:
            break;
        }
        return lotTypeString;
    }
    public synchronized long getMotherLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getMotherLotKey();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getMotherLotKey();
	}
    public String getName() {
        return dtrackableLot.getName();
    }
    public synchronized String getNote() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getNote();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getNote();
	}
    public synchronized Order getOrder() {
        if (m_order == null) fetchOrder();
        return (m_order);
    }
    public long getOrderKey() {
        // getOrder may return null, so this call throws NullPointerException for a lot with no
        // order; getOrderItemKey guards against that and returns -1.
        return getOrder().getKey();
    }
    public synchronized String getOrderItem() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOrderItem();
        else
            return ((DFlowLot)dtrackableLot).getOrderItem();
	}
    public long getOrderItemKey() {
        Order lo = getOrder();
        OrderItem loi = (lo != null) ? lo.getOrderItem(getOrderItem()) : null;
        return (loi != null) ? loi.getKey() : -1;
    }
    public synchronized String getOrderNumber() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOrderNumber();
        else
            return ((DFlowLot)dtrackableLot).getOrderNumber();
	}
    public synchronized long getOutputLotParentLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotParentLotKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotParentLotKey();
	}
    public synchronized long getOutputLotSourceLotKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotSourceLotKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotSourceLotKey();
	}
    public synchronized long getOutputLotTBomItemKey() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getOutputLotTBomItemKey();
        else
            return ((DFlowLot)dtrackableLot).getOutputLotTBomItemKey();
	}
    public synchronized Account getOwnerAccount() {
        // Index 2 of the account support holds the owner account; the key getter reads the same
        // index.
        return accountSupport.getAccount(OWNER_ACCOUNT);
    }
    public synchronized long getOwnerAccountKey() {
        return accountSupport.getAccountKeys()[2];
    }
    public synchronized Part getPart() {
        Part part = null;
        try {
            String partNumber = getPartNumber();
            String partRevision = getPartRevision();
            // With a revision the exact part is looked up; with only a number the current revision
            // is used; without a number the result is null.
            if (partNumber != null && partRevision != null) {
                part = getServerImpl().getPartManager().getPart(partNumber, partRevision);
            } else if (partNumber != null) {
                part = getServerImpl().getPartManager().getCurrentPart(partNumber);
            }
        } catch (Exception e) {
            EventLog.logException(e,this,"getPart()");
        }
        return part;
    }
    public synchronized String getPartNumber() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getPartNumber();
        else
            return ((DFlowLot)dtrackableLot).getPartNumber();
	}
    public synchronized String getPartRevision() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getPartRevision();
        else
            return ((DFlowLot)dtrackableLot).getPartRevision();
	}
    public synchronized Vector getPartialLots() {
        try {
            // An empty cached vector is rebuilt on every call, so a flow lot with no partial lots
            // rescans its data object each time.
            if (partialLots == null || partialLots.isEmpty()) {
                // Only a lot whose type is 4 is split here; any other lot returns the cached
                // vector, which stays null if it was never built.
                if (getLotType() == LOT_TYPE_FLOW) {
                    partialLots = new Vector();
                    DPartialLot[] dpartialLots = ((DFlowLot)dtrackableLot).getPartialLots();
                    for (int i = 0; i < dpartialLots.length; i++) {
                        // Each partial lot becomes its own Lot wrapping a copy of the flow lot
                        // that carries just that one partial lot, so isPartial-style accessors can
                        // read element 0 of its partial lot array.
                        DFlowLot dFlowlot = new DFlowLot();
                        // Copying into a fresh DFlowLot keeps the per-partial change from altering
                        // this lot's own data object, which still holds every partial lot.
                        DataObjectCopier.copy((DFlowLot)dtrackableLot, dFlowlot);
                        dFlowlot.setPartialLots(new DPartialLot[] {dpartialLots[i]} );
                        Lot partialLot = ManagerSupport.createLot(dFlowlot, getServer());
                        partialLots.addElement(partialLot);
                    }
                }
            }
        } catch (Exception e) {
            EventLog.logException(e,this,"getPartialLots()");
        }
        
        return partialLots;
    }
    public synchronized BigDecimal getQuantityYieldInitial() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getQuantityYieldInitial();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getQuantityYieldInitial();
	}
    public synchronized BigDecimal getQuantityYieldFinished() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getQuantityYieldFinished();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getQuantityYieldFinished();
	}
    public synchronized String getPresentOperationName() {
        // While the lot sits in a queue it has no present step, so the present-step getters return
        // null and the previous-step getters report the current step instead.
        if (getQueueName() != null) {
            return null;
        }
        return getCurrentOperationName();
    }
    public Step getPresentRouteStep() {
        if (getQueueName() != null) {
            return null;
        }
        Step step = null;
        String routeStepName = getRouteStepName();
        Route route = getRoute();
        if (routeStepName != null && route != null) {
            step = route.getStep(routeStepName);
        }
        return step;
    }
    public synchronized String getPresentRouteStepAndOperationName() {
        if (getQueueName() != null) {
            return null;
        }
        String routeStepName = getRouteStepName();
        String opName = getCurrentOperationName();
        // The combined name is empty, not null, when either the step or operation name is missing;
        // the result looks like "Step10 (Drill)".
        String string = "";
        if (routeStepName != null && opName != null) {
            string = routeStepName + " (" + opName + ")";
        }
        return string;
    }
    public synchronized String getPresentRouteStepName() {
        if (getQueueName() != null) {
            return null;
        }
        return getRouteStepName();
    }
    public synchronized String getPreviousOperationName() {
        // Outside a queue there is no previous step, so null is returned; inside a queue the
        // current step is the one just left.
        if (getQueueName() == null) {
            return null;
        }
        return getCurrentOperationName();
    }
    public Step getPreviousRouteStep() {
        if (getQueueName() == null) {
            return null;
        }
        Step step = null;
        String routeStepName = getRouteStepName();
        Route route = getRoute();
        if (routeStepName != null && route != null) {
            step = route.getStep(routeStepName);
        }
        return step;
    }
    public synchronized String getPreviousRouteStepAndOperationName() {
        if (getQueueName() == null) {
            return null;
        }
        String routeStepName = getRouteStepName();
        String opName = getCurrentOperationName();
        // As for the present form, an empty string is returned if either name is missing.
        String string = "";
        if (routeStepName != null && opName != null) {
            string = routeStepName + " (" + opName + ")";
        }
        return string;
    }
    public synchronized String getPreviousRouteStepName() {
        if (getQueueName() == null) {
            return null;
        }
        return getRouteStepName();
    }
    public synchronized int getPriority() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getPriority();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getPriority();
	}
    public long getProductionLineKey() {
        long productionLineKey = -1;
        // -1 means no production line is named, the name is not found, or the lookup failed.
        if (getProductionLineName() != null) {
            try {
                Keyed productionLine = getServerImpl().getProductionLineManager().getObject(getProductionLineName());
                if (productionLine != null) {
                    productionLineKey = productionLine.getKey();
                }
            }
            catch (Exception e) {
                EventLog.logException(e,this,"getProductionLineKey("+getProductionLineName()+")");
            }        
        }
        return productionLineKey;
        
    }
    public synchronized String getProductionLineName() {     
        // For a partial lot the value comes from its single partial lot entry at index 0, not from
        // the flow lot header.
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getProductionLineName() : dtrackableLot.getProductionLineName();
    }
    public synchronized long getProductionQueueKey() {
        long productionQueueKey = -1;
        // -1 means no production queue is named, the name is not found, or the lookup failed.
        if (getProductionQueueName() != null) {
            try {
                Keyed productionQueue = getServerImpl().getProductionQueueManager().getObject(getProductionQueueName());
                if (productionQueue != null) {
                    productionQueueKey = productionQueue.getKey();
                }
            }
            catch (Exception e) {
                EventLog.logException(e,this,"getProductionQueueKey("+getProductionQueueName()+")");
            }        
        }
        return productionQueueKey;
    }
    public synchronized String getProductionQueueName() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getProductionQueueName() : dtrackableLot.getProductionQueueName();
    }
    public synchronized Time getPromisedTime() {
        if (dtrackableLot instanceof DLot)
            return toTime(((DLot)dtrackableLot).getExtendedAttributes().getPromisedTime());
        else
            return toTime(((DFlowLot)dtrackableLot).getExtendedAttributes().getPromisedTime());
	}
    public synchronized int getQuantity() {
        // intValue truncates toward zero, so a precise quantity of 2.7 is returned as 2; use the
        // precise getter when fractions matter.
        return getPreciseQuantity().intValue();
    }
    public synchronized BigDecimal getPreciseQuantity() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantity();
        else if (isPartial())
            return ((DFlowLot)dtrackableLot).getPartialLots()[0].getQuantity();
        else
            return ((DFlowLot)dtrackableLot).getQuantity();
	}
    public synchronized int getQuantityClosed()  {
        return getPreciseQuantityClosed().intValue();
    }
    public synchronized BigDecimal getPreciseQuantityClosed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityClosed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityClosed();
	}
    public synchronized double getQuantityConsumed()
    {
        // Unlike the other quantity getters this one keeps the fraction by returning a double.
        return getPreciseQuantityConsumed().doubleValue();
    }
    public synchronized BigDecimal getPreciseQuantityConsumed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityConsumed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityConsumed();
	}
    public synchronized int getQuantityFinished() {
        return getPreciseQuantityFinished().intValue();
    }
    public synchronized BigDecimal getPreciseQuantityFinished() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityFinished();
        else
            return ((DFlowLot)dtrackableLot).getQuantityFinished();
    }
    public synchronized int getQuantitySampled() {
        return getPreciseQuantitySampled().intValue();
    }
    public synchronized BigDecimal getPreciseQuantitySampled() {
        if (dtrackableLot instanceof DLot) {
            return ((DLot)dtrackableLot).getQuantityDestructiveSampled();
        } else
            return DataConverter.toDecimal("0.0");
    }
    public synchronized int getQuantityScrapped() {
        return getPreciseQuantityScrapped().intValue();
    }
    public synchronized BigDecimal getPreciseQuantityScrapped() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityScrapped();
        else
            return ((DFlowLot)dtrackableLot).getQuantityScrapped();
    }
    public BigDecimal getQuantitySerialized() {
        return getPreciseQuantitySerialized();
    }
    public synchronized BigDecimal getPreciseQuantitySerialized() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantitySerialized();
        else
            return ((DFlowLot)dtrackableLot).getQuantitySerialized();
	}
    public synchronized int getQuantityShipped() {
        return getPreciseQuantityShipped().intValue();
    }
    public synchronized BigDecimal getPreciseQuantityShipped() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityShipped();
        else
            return ((DFlowLot)dtrackableLot).getQuantityShipped();
	}
    public int getQuantityScrappedConsumed() {
        return getPreciseQuantityScrappedConsumed().intValue();
    }
    public synchronized BigDecimal getPreciseQuantityScrappedConsumed() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getQuantityScrappedConsumed();
        else
            return ((DFlowLot)dtrackableLot).getQuantityScrappedConsumed();
	}
    public Queue getQueue() {
        Route lr = getRoute();
        // -1 and null results follow when the lot has no route or the route has no queue of that
        // name.
        return (lr != null) ? lr.getQueue(getQueueName()) : null;
    }
    public long getQueueKey() {
        Queue queue = getQueue();
        return (queue != null) ? queue.getKey() : -1;
    }
    public String getQueueName() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getQueueName() : dtrackableLot.getQueueName();
    }
    public synchronized String getReason() {
        return isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getReason() : dtrackableLot.getReason() ;
	}
    public synchronized Vector getRecordedBomItems () {
        Vector rbi = null;
        try {
            // Historical lots read recorded items from the history store using the site number.
            if (isHistorical())
                rbi = getServerImpl().getTBomManager().getHdbRecordedBomItems(dtrackableLot.getKey(), getSiteNumber());
            else
                rbi = getServerImpl().getTBomManager().getRecordedBomItems(dtrackableLot.getKey());
        } catch (Exception e) {
            Vector vector = new Vector ();
            EventLog.logException(e,this,"getRecordedBomItems("+dtrackableLot.getKey()+")");
            return vector;
        }
        return rbi;
    }
    public synchronized int getReworkCount() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().getReworkCount();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().getReworkCount();
	}
    public boolean getReworkFlag() {
        return isReworkFlag();
    }
    public synchronized boolean isReworkFlag() {
        if (dtrackableLot instanceof DLot)
            return ((DLot)dtrackableLot).getExtendedAttributes().isReworkFlag();
        else
            return ((DFlowLot)dtrackableLot).getExtendedAttributes().isReworkFlag();
	}
    public synchronized Route getRoute() {
        // The route is fetched on first use and cached; a null fetch result causes another fetch
        // on the next call.
        if (m_route == null) fetchRoute();
        return (m_route);
    }
	/**
	 * Gets the key of the route currently assigned to this lot.
	 * @return A long of the route's key.
	 */
	public synchronized long getRouteKey() 
	{
		Route route = getRoute();
		if (route != null) 
		{
			return route.getKey();
		}
		else 
		{
			// -1 is returned when the lot has no route, matching getRouteStepKey's convention.
			return -1;
		}
	}
	/**
	 * Gets the name of the route currently assigned to this lot.
	 * @return String representing the name of the route currently assigned to this lot.
	 */
	public synchronized String getRouteName() 
	{
		if (isPartial()) 
		{
			// A partial lot reads its routing from the first entry of the flow lot's partial lots;
			// this assumes that array is non-empty and that a partial lot's data object is always
			// a DFlowLot, otherwise the index or the cast throws.
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteName();
		}
		
		return dtrackableLot.getRouteName();
	}
	private long fetchRouteKey() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteKey();
		}
		
		return dtrackableLot.getRouteKey();
	}
	/**
	 * Returns a Step object for this lot, based on the name of the step retrieved with getRouteStepName(), 
	 * and the route of this lot as retrieved with getRoute().
	 * 
	 * @return a Step object representing this lot's step, or null if the step or route could not
	 * be retrieved. 
	 */
	public Step getRouteStep() 
	{
		String stepName = getRouteStepName();
		Step step = null;
		
		Route route = getRoute();
		if (stepName != null && route != null) 
		{
			step = route.getStep(stepName);
		}
			
		return step;
	}
	/**
	 * Returns a string representation of the current step combined with the name of the operation
	 * found at that step; for example, "Ladle fill (Ladle fill)".
	 * <p></p>
	 * Returns a blank string ("") if there is no operation currently associated with the lot.
	 * 
	 * @return a string representation of the current step combined with the name of the operation.
	 */
	public synchronized String getRouteStepAndOperationName() 
	{
	   	String stepName = getRouteStepName();
	   	String operationName = getCurrentOperationName();
	   	String desc = "";
	   	
	   	if (stepName != null && operationName != null)
	   	{
	   		desc = stepName + " (" + operationName + ")";
	   	}
		
	   	return desc;
	}
	/**
	 * Gets the checklist associated with this lot for the specified step/opertion.
	 * @param stepName step name for the specified step/operation
	 * @return checklist related with this step/operation or null
	 */	
	public Checklist getRouteStepChecklist(String stepName) 
	{
		long lotKey = getKey();

		Checklist checklist = null;
		
		// Search in the real time OR historical database based on this object's
		// historical status.

		ChecklistInstanceFilter ciFilter = new ChecklistInstanceFilter(getServer());
		
		ciFilter.forRouteStepNameEqualTo(stepName);
		ciFilter.forObjectKeyEqualTo(lotKey);
		ciFilter.forObjectTypeEqualTo("Lot");
		
		// Historical lookups also filter by site number, since the historical store is searched
		// per site.
		if (isHistorical() == true)
		{
		  ciFilter.setHistorical(true);
		  ciFilter.forSiteNumberEqualTo(getSiteNumber());
		}
		
		try
		{
			// Only the first matching instance is used when several exist.
			List checklistList = getServerImpl().getChecklistInstanceManager().getObjects(ciFilter);
           
			if (checklistList != null && checklistList.size() > 0) 
			{
				checklist = (Checklist)checklistList.get(0);
			}
		   
            //if no checklist yet, create one from the step's checklist, or else the operation's
			if (isHistorical() == false && checklist == null)
			{ 
				Route route = getRoute();
				// route and routeStep are not null-checked here, so an unknown step name or a lot
				// without a route throws NullPointerException, which the AlleviaException
				// handler below does not catch.
				Step routeStep = route.getStep(stepName);
		        long routeStepChecklistKey = routeStep.getChecklistKey();
 		        if (routeStepChecklistKey <= 0)
		        {
		        	Operation operation = routeStep.getOperation();
		        	routeStepChecklistKey = operation.getChecklistKey();
		        }
		        // A key of zero or less from both step and operation means no checklist exists,
		        // and the method returns null.
		        if (routeStepChecklistKey > 0)
		        {
  				  checklist = getServerImpl().getChecklistInstanceManager().createChecklistInstance(routeStepChecklistKey, "checklist for " + getName());
			   
				  // The instance and every item are stamped with this lot's key, the "Lot" object
				  // type and the step and route, matching the filter fields used above, so the
				  // next call finds this instance instead of creating another.
				  DChecklistInstance instance = (DChecklistInstance)ManagerSupport.getData(checklist);
				  instance.setObjectKey(lotKey);
				  instance.setObjectType("Lot");
				  instance.setRouteStepName(stepName);
				  instance.setRouteKey(route.getKey());
		          
 				  DChecklistInstanceItem[] items = instance.getChecklistItems();
				  
				  if (items != null) 
				  {
				    for (int i = 0; i < items.length; i++) 
				    {
				       items[i].setObjectKey(lotKey);
				       items[i].setObjectType("Lot");
				    }
				  }

				  // The edited data object is written back to the checklist; without this the
				  // stamped keys would not reach the returned object.
				  ManagerSupport.setData(checklist, instance);
		        }
			}
		   
		}
		catch (AlleviaException ex)
		{
			EventLog.logException(ex, this, "getRouteStepChecklist(" + stepName + ")");
		}

		return checklist;
	}
	/**
	 * Gets the key of the step currently assigned to this lot.
	 * @return A long of the step's key.
	 */
	public long getRouteStepKey() 
	{
		Step step = getRouteStep();
		if (step != null) 
		{
			return step.getKey();
		}
		
		return -1;
	}
	/**
	 * Gets the name of the step currently assigned to this lot.
	 * @return String representing the name of the step currently assigned to this lot.
	 */
	public synchronized String getRouteStepName() 
	{
	  if (isPartial()) 
	  {
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getRouteStepName();
	  }
		
	  return dtrackableLot.getRouteStepName();
	}
	/**
	 * gets the date/time the lot was placed in a step.
	 * @return A Time object representing the time the lot was placed at its current routestep.
	 */
	public synchronized Time getRouteStepStartTime() 
	{
		Time ti = null;
		
		// A lot sitting in a queue has no step start time; its entry time is the
		// time it was placed in the queue.
		if (getQueueName() == null) 
		{
		   // The same entry time answers both this method and getRouteStepCompletedTime; only
		   // whether the lot has a queue name decides which one returns it, so exactly one of the
		   // two is non-null for a given state.
		   ti = toTime(isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getEntryTime() : dtrackableLot.getEntryTime());	
		}
		return ti;
	}
	/**
	 * gets the date/time the lot completed its step and was placed in a queue.
	 * @return A Time object representing the time the lot was placed in its queue, or null if it is not in a queue.
	 */
	public synchronized Time getRouteStepCompletedTime() 
	{
		Time ti = null;
		// Mirror of getRouteStepStartTime: a queued lot's entry time is read as the time it
		// finished its step.
		if (getQueueName() != null) 
		{
		   ti = toTime(isPartial() ? ((DFlowLot)dtrackableLot).getPartialLots()[0].getEntryTime() : dtrackableLot.getEntryTime());	
		}
		return ti;
	}
	/**
	 * Gets the ship account currently assigned to this lot.
	 * @return An Account object that this lot is currently assigned to.
	 */
	public synchronized Account getShipAccount() 
	{
	  // Account slot 3 holds the ship-to account and slot 4 the supplier; the same indexes must be
	  // used for the object and key getters.
	  return accountSupport.getAccount(SHIP_ACCOUNT);
	}
	/**
	 * Gets the key of the ship-to account currently assigned to this lot.
	 * @return a long of the account's key.
	 */
	public synchronized long getShipAccountKey() 
	{
	  return accountSupport.getAccountKeys() [3];
	}
	/**
	 * Gets a Vector of all the partial lots belonging to this lot that have shippedTime populated with a non-null value.
	 * @return Vector of the shipped partial lots belonging to this lot.
	 */
	public synchronized Vector getShippedPartialLots() 
	{
		Vector v = new Vector();

		Vector pls = getPartialLots();
		for (int i = 0; i < pls.size(); i++) 
		{
			Lot pl = (Lot)pls.elementAt(i);

			Time  PLshippedTime = pl.getShippedTime();

			if (PLshippedTime != null) 
			{
				v.addElement(pl);
			}

		}

		return v;
	}
	/**
	 * Gets the date/time this lot was shipped.
	 * @return a Time object representing the date/time this lot was shipped.
	 */
	public synchronized Time getShippedTime() 
	{
		return toTime(dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getShippedTime() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getShippedTime());
	}
	/**
	 * Gets the parent lot's key value if this lot was created via a split.
	 * @return The key of the lot that this lot was created via a split from.
	 */
	public synchronized long getSplitParentLotKey() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getSplitParentLotKey() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getSplitParentLotKey();
	}
	/**
	 * Gets a boolean indicating whether or not this lot is stand alone (i.e., not associated with an order item).
	 * @return boolean
	 */
	public synchronized boolean getStandAlone() 
	{
		// A null or empty order item both count as stand-alone; getOrderItem is called twice, so
		// the result assumes it does not change between calls.
		return getOrderItem() == null || getOrderItem().length() <= 0;
	}
	/**
	 * Gets the supplier account currently assigned to this lot.
	 * @return An Account object that this lot is currently assigned to.
	 */
	public synchronized Account getSupplierAccount() 
	{
	  return accountSupport.getAccount(SUPPLIER_ACCOUNT);
	}
	/**
	 * Gets the key of the supplier account currently assigned to this lot.
	 * @return a long of the account's key.
	 */
	public synchronized long getSupplierAccountKey() 
	{
	  return accountSupport.getAccountKeys() [4];
	}
	/**
	 * Gets the tbom key currently assigned to this lot.
	 * @return A long of the tracked bom that this lot is currently using.
	 */
	public synchronized long getTBomKey() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getTBomKey() : ((DFlowLot)dtrackableLot).getTBomKey();
	}
	protected synchronized Vector getToBeConsumedItems() 
	{
		// The null checks rebuild the pending lists lazily, for instance after deserialization
		// leaves them null.
		if (m_toBeConsumedItems == null) 
		{
			m_toBeConsumedItems = new Vector();
		}
		
		return m_toBeConsumedItems;
	}
	protected synchronized Vector getToBeCorrectedConsumedItems() 
	{
		if (m_toBeCorrectedConsumedItems == null) 
		{
			m_toBeCorrectedConsumedItems = new Vector();
		}
		
		return m_toBeCorrectedConsumedItems;
	}
	protected synchronized Vector getToBeRemovedConsumedItems() 
	{
		if (m_toBeRemovedConsumedItems == null) 
		{
			m_toBeRemovedConsumedItems = new Vector();
		}
		
		return m_toBeRemovedConsumedItems;
	}
	/**
	 * Returns the trackable object status key for the lot's trackable object status.
	 * @return the trackable object status key for the lot's trackable object status
	 */
	public synchronized long getTObjStatusKey() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getTrackedObjectStatusKey();
		}
		else 
		{
			return dtrackableLot.getTrackedObjectStatusKey();
		}
	}
	/**
	 * Gets the raw transaction type of the current transaction mode, such as Active, Paused, Closed, etc.
	 * @return String representing the name of the current transaction mode.
	 */
	public synchronized String getTrxState() 
	{
		// The state is read from the lot first and then replaced by the first partial lot's state
		// for partial lots, same rule as the route getters.
		short state = dtrackableLot.getState();
	  if (isPartial()) 
	  {
	    state = ((DFlowLot)dtrackableLot).getPartialLots()[0].getState();
	  }
		 
		return TrackedObjectUtility.getStateString(state);
	}
	public synchronized String getLocalizedTrxState() 
	{
	  short state = dtrackableLot.getState();
	  String trxState = null;
	  
	  if (isPartial()) 
	  {
	    state = ((DFlowLot)dtrackableLot).getPartialLots()[0].getState();
	  }
		 
	  trxState = TrackedObjectUtility.getLocalizedStateString(state);
	  try
	  {
        // The localized state string is used as a message key; any failure, not only a missing
        // message, falls back to the raw, non-localized state.
        trxState=getServerImpl().getMessagesManager().getLocalizedTrxMessage(trxState);
      }
	  catch (Exception ex)
	  {
	      // If the localized message cannot be read, fall back to the raw state.
	    trxState=getTrxState();    
	  }
	  return trxState; 
	}
	/**
	 * Gets a user defined user account for this lot for the account slot specified.
	 * @param userAcctIndex int slot number of the account to retrieve.
	 * @return A User Account object that this lot is currently a member of.
	 */
	public synchronized Account getUserAccount(int userAcctIndex) 
	{
		return accountSupport.getUserAccount(userAcctIndex);
	}
	/**
	 * Gets the key of a user defined user defined account currently assigned to this lot.
	 * @param accountIndex int representing the index of the accounts collection that the key should be retrieved from.
	 * @return long of the account's key.
	 */
	public synchronized long getUserAccountKey(int accountIndex) 
	{
		// The index argument is ignored; the first user account key is always returned.
		return accountSupport.getUserAccountKeys()[0];
	}
	/**
	 * Returns a vector of unconsumed bom items
	 * @return Vector of unconsumed bom items
	 */
	public synchronized Vector getUnconsumedBomItems() 
	{
		Vector ubi = new Vector();

		try 
		{
			if (isHistorical()) 
			{
				ubi = getServerImpl().getTBomManager().getHdbUnconsumedBomItems(dtrackableLot.getKey(), getSiteNumber());
			}
			else 
			{
				ubi = getServerImpl().getTBomManager().getUnconsumedBomItems(dtrackableLot.getKey());
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getUnconsumedBomItems(" + dtrackableLot.getKey() + ")");
		}

		return ubi;
	}
	/**
	 * Returns a vector of unconsumed bom items for this lot that have
	 *  already been recorded against and the corresponding unit has been updated.
	 */
	public synchronized Vector getUnconsumedRecordedBomItems() 
	{
		Vector ubi = new Vector();

		try 
		{
			if (isHistorical()) 
			{
				ubi = getServerImpl().getTBomManager().getHdbUnconsumedRecordedBomItems(dtrackableLot.getKey(), getSiteNumber());
			}
			else 
			{
				ubi = getServerImpl().getTBomManager().getUnconsumedRecordedBomItems(dtrackableLot.getKey());
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getUnconsumedRecordedBomItems(" + dtrackableLot.getKey() + ")");
		}

		return ubi;
	}
	/**
	 * Gets a Vector of Unit object members of this lot.
	 * @return Vector of units belonging to this lot.
	 */
	public synchronized Vector getUnits() 
	{
	  // Marking units as loaded before fetching lets getUnitsIfLoaded return the cache afterwards;
	  // reset forces a fresh fetch instead of returning stale cached units.
	  m_unitsLoaded = true;
	  unitSupport.reset();
	  return unitSupport.getAllObjects();
	}
	/**
	 * Gets the Cached Vector of Unit object members of this lot.
	 */
	public synchronized Vector getUnitsIfLoaded()
	{
		// Until getUnits has been called, an empty Vector is returned rather than triggering a
		// load.
		if (m_unitsLoaded)
		{
	  		return unitSupport.getCachedObjects();
		}
		
		return new Vector();			
	}
	/**
	 * Gets the key of the work center currently assigned to this lot.
	 * @return A long of the work center's key.
	 */
	public long getWorkCenterKey() 
	{
		try 
		{
			Keyed wc = getServerImpl().getWorkCenterManager().getObject( getWorkCenterName());
			if (wc == null) 
			{
				// -1 stands for no work center, both when the name does not resolve and when the
				// lookup throws.
				return -1;
			}
			else 
			{
				return wc.getKey();
			}
		}
		catch (Exception ex) 
		{
			EventLog.logException(ex, this, "getWorkCenterKey()");
			return -1;
		}
	}
	/**
	 * Gets the name of the work center currently being used for this lot.
	 * @return String representing the name of the work center currently being used for this lot.
	 */
	public synchronized String getWorkCenterName() 
	{
		if (isPartial()) 
		{
			return ((DFlowLot)dtrackableLot).getPartialLots()[0].getWorkCenterName();
		}
		
		return  dtrackableLot.getWorkCenterName();
	}
	/**
	 * Gets a Vector of work instructions belonging to this lot.
	 * @return Vector of WorkInstructions belonging to this lot
	 */
	public synchronized Vector getWorkInstructions() 
	{
		List workInstructions = wiSupport.getAllObjects();
		return new Vector(workInstructions);
	}
	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(String reason) 
	{
		return hold(reason, null);
	}
	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(String reason, AccessPrivilege accessPrivilege) 
	{
		return hold(null, reason, null, accessPrivilege);
	}
	/**
	 * Places this lot on hold.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(Time date, String reason, String note) 
	{
		return hold(date, reason, note, null);
	}
	/**
	 * Places this lot on hold.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for placing the lot on hold.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response hold(Time date, String reason, String note, AccessPrivilege accessPrivilege) 
	{
		// The public transaction methods never throw AlleviaException; its Response is returned
		// instead, and the four-argument form with a null privilege skips extra credential checks.
		Response response = new Response();

		try 
		{
			response = hold_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response hold_(Time date, String reason, String note) throws AlleviaException
	{
		return hold_(date, reason, note, null);
	}
	protected synchronized Response hold_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		// Every state-changing transaction rejects historical lots first, before the manager is
		// called; keep this check ahead of the server call in each underscore method.
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().hold(date, this, reason, note, accessPrivilege);
	}
	/**
	 * Increments the quantity consumed of the corresponding bom item for the lot (removes units).
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(double quantity) 
	{
		return incrementQuantityConsumed(quantity, null);
	}
	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(double quantity, AccessPrivilege accessPrivilege) 
	{
			return incrementQuantityConsumed(null, quantity, null, accessPrivilege);
		  }
	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param date the date to perform the transaction on.
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param note Primary reason (if any) to specify for the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(Time date, double quantity, String note) 
	{
		return incrementQuantityConsumed(date, quantity, note, null);
	}
	/**
	 * Increments the quantity consumed of the current resource's bom item for the lot (removes units).
	 * @param date the date to perform the transaction on.
	 * @param quantity number of units to remove.  Current resource must already be set to the bom item.
	 * @param note Primary reason (if any) to specify for the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response incrementQuantityConsumed(Time date, double quantity,  String note, AccessPrivilege accessPrivilege) 
	{
		Response response = new Response();

		try 
		{
			response = incrementQuantityConsumed_(date, quantity, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response incrementQuantityConsumed_(Time date, double quantity, String note) throws AlleviaException 
	{
		return incrementQuantityConsumed_(date, quantity, note, null);
	}
	protected synchronized Response incrementQuantityConsumed_(Time date, double quantity,  String note, AccessPrivilege accessPrivilege) throws AlleviaException 
	{
		disallowTransactionIfHistorical();
		// convert double to big decimal
		BigDecimal bigVal = new BigDecimal(quantity);
		return getServerImpl().getLotManager().incrementQuantityConsumed(date, this, bigVal,  note, accessPrivilege);
	}
	/**
	 * Queries the instance of this lot for containerBox history
	 * @return true if history exists
	 */
	public synchronized boolean isContainerBoxHistoryPresent() 
	{
		boolean results = false;
		try 
		{
			results = getServerImpl().getBoxManager().isContainerBoxHistoryPresent( getKey());
		}
		catch (AlleviaException ex) 
		{
			// Any server error is reported as "no container box history" rather than propagated.
			return false;
		}

		return results;
	}
	/**
	 * Gets a boolean indicating whether or not this lot is a bulk lot.
	 * @return boolean indicating if this lot is a bulk lot.
	 */
	public synchronized boolean isBulk() 
	{
		// Lot types are told apart by code: 0 normal, 1 unserialized, 2 serialized, 3 bulk, 4
		// flow, 5 partial.
		return ( getLotType() == LOT_TYPE_BULK);
	}
	/**
	 * Gets a boolean indicating whether or not this lot is a flow lot.
	 * @return boolean indicating if this lot is a flow lot.
	 */
	public synchronized boolean isFlow() 
	{
		return ( getLotType() == LOT_TYPE_FLOW);
	}
	/**
	 * Gets a boolean indicating whether or not this lot inventory status is RIP.
	 * @return boolean indicating if this lot inventory status is RIP.
	 */
	public synchronized boolean isInventoryStatusRIP() 
	{
		// Inventory status 1 is treated as RIP and 0 as WIP; the extended attributes are read from
		// whichever of DLot or DFlowLot backs the lot.
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 1 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 1;
	}
	/**
	 * Gets a boolean indicating whether or not this lot inventory status is WIP.
	 * @return boolean indicating if this lot inventory status is WIP.
	 */
	public synchronized boolean isInventoryStatusWIP() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 0 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getInventoryStatus() == 0;
	}
	/**
	 * Gets a boolean indicating whether or not this lot is a normal lot.
	 * @return boolean indicating if this lot a normal lot.
	 */
	public synchronized boolean isNormal() 
	{
		return ( getLotType() == LOT_TYPE_NORMAL);
	}
	/**
	 * Gets a boolean indicating whether or not this lot on hand status is Bad.
	 * @return boolean indicating if this lot on hand status is Bad.
	 */
	public synchronized boolean isOnHandStatusBad() 
	{
		// On-hand status 1 is treated as Bad and 0 as Good.
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 1 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 1;
	}
	/**
	 * Gets a boolean indicating whether or not this lot on hand status is Good.
	 * @return boolean indicating if this lot on hand status is Good.
	 */
	public synchronized boolean isOnHandStatusGood() 
	{
		return dtrackableLot instanceof DLot ? ((DLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 0 : ((DFlowLot)dtrackableLot).getExtendedAttributes().getOnHandStatus() == 0;
	}
	/**
	 * Gets a boolean indicating whether or not this lot is a partial lot.
	 * @return boolean indicating if this lot is a partial lot.
	 */
	public synchronized boolean isPartial() 
	{
		return ( getLotType() == LOT_TYPE_PARTIAL);
	}
	/**
	 * Gets a boolean indicating whether or not this lot is serialized.
	 * @return boolean indicating if this lot is serialized.
	 */
	public synchronized boolean isSerialized() 
	{
		return ( getLotType() == LOT_TYPE_SERIALIZED);
	}
	/**
	 * Gets a boolean indicating whether or not this lot is unserialized.
	 * @return boolean indicating if this lot is unserialized.
	 */
	public boolean isUnserialized() 
	{
		return ( getLotType() == LOT_TYPE_UNSERIALIZED);
	}
	/**
	 * Merges this lot with another lot.
	 * @param lot The lot to merge with this lot.
	 * @return Response indicating if the function succeeded or failed.
	 * 
	 */
	public Response mergeLot(Lot lot)
	{
	  return mergeLot(lot, null);
	}
	/**
	 * Merges this lot with another lot.
	 * @param lot The lot to merge with this lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 * 
	 */
	public Response mergeLot(Lot lot, AccessPrivilege accessPrivilege)
	{
	  return mergeLot(null, lot, null, accessPrivilege);
	}
	/**
	 * Merges this lot with another lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param lot The lot to merge with this lot.
	 * @param note String value of any note to add to the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeLot(Time date, Lot lot, String note)
	{
	  return mergeLot(date, lot, note, null);
	}
	/**
	 * Merges this lot with another lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param lot The lot to merge with this lot.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeLot(Time date, Lot lot, String  note, AccessPrivilege accessPrivilege)
	{
		  Response response = new Response();
		  
		  try
		  {		   
		    response = mergeLot_(date, lot, note, accessPrivilege);
		  }
		  catch(AlleviaException ex)
		  {
		    response = ex.getResponse();
		  }
		  
		  return response;
		  
	}
	protected Response mergeLot_(Time date, Lot lot, String  note) throws AlleviaException
	{
	  return mergeLot_(date, lot, note, null);
	}
	protected synchronized Response mergeLot_(Time date, Lot lot, String  note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
    disallowTransactionIfHistorical();
    return getServerImpl().getLotManager().mergeLot(date, this,lot, note, accessPrivilege);
	}
	/**
	 * Merge the specified unit into this lot 
	 * @param unit unit to merge into this lot.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Unit unit)
	{
	  return mergeUnit(unit, null);
	}
	/**
	 * Merge the specified unit into this lot 
	 * @param unit unit to merge into this lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Unit unit, AccessPrivilege accessPrivilege)
	{
	  return mergeUnit(null, unit, null, accessPrivilege);
	}
	/**
	 * Merge the specified unit into this lot 
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param unit unit to merge into this lot.
	 * @param note String value of any note to add to the transaction.
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Time date, Unit unit, String note)
	{
	  return mergeUnit(date, unit, note, null);
	}
	/**
	 * Merge the specified unit into this lot 
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param unit unit to merge into this lot.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return Response indicating if the function succeeded or failed.
	 */
	public Response mergeUnit(Time date, Unit unit, String note, AccessPrivilege accessPrivilege)
	{
	  Response response = new Response();
	  
	  try
	  {		   
	    response = mergeUnit_(date, unit, note, accessPrivilege);
	  }
	  catch(AlleviaException ex)
	  {
	    response = ex.getResponse();
	  }
	  
	  return response;
	}
	protected Response mergeUnit_(Time date, Unit unit, String note) throws AlleviaException
	{
	  return mergeUnit_(date, unit, note, null);
	}
	protected synchronized Response mergeUnit_(Time date, Unit unit, String note,  AccessPrivilege accessPrivilege) throws AlleviaException
	{
	  disallowTransactionIfHistorical();
	  return getServerImpl().getLotManager().mergeUnit(date, this, unit, note, accessPrivilege);
	}
	/**
	 * Open a lot, transitioning it to an active state.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(String reason) 
	{
		return open(reason, null);
	}
	/**
	 * Open a lot, transitioning it to an active state.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(String reason, AccessPrivilege accessPrivilege) 
	{
		return open(null, reason, null, accessPrivilege);
	}
	/**
	 * Open a lot, transitioning it to an active state.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(Time date, String reason, String note)
	{
		return open(date, reason, note, null);
	}
	/**
	 * Open a lot, transitioning it to an active state.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response open(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = open_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response open_(Time date, String reason, String note) throws AlleviaException
	{
		return open_(date, reason, note, null);
	}
	protected synchronized Response open_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().open(date, this, reason, note, accessPrivilege);
	}
	/**
	 * Place a lot on pause.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(String reason) 
	{
		return pause(reason, null);
	}
	/**
	 * Place a lot on pause.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(String reason, AccessPrivilege accessPrivilege) 
	{
		return pause(null, reason, null, accessPrivilege);
	}
	/**
	 * Place a lot on pause.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(Time date, String reason, String note)
	{
		return pause(date, reason, note, null);
	}
	/**
	 * Place a lot on pause.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response pause(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = pause_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response pause_(Time date, String reason, String note) throws AlleviaException
	{
		return pause_(date, reason, note, null);
	}
	protected synchronized Response pause_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().pause(date, this, reason, note, accessPrivilege);
	}
	/**
	 * Place a lot in quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(String reason) 
	{
		return quarantine(reason, null);
	}
	/**
	 * Place a lot in quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(String reason, AccessPrivilege accessPrivilege) 
	{
		return quarantine(null, reason, null, accessPrivilege);
	}
	/**
	 * Place a lot in quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(Time date, String reason, String note)
	{
		return quarantine(date, reason, note, null);
	}
	/**
	 * Place a lot in quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response quarantine(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = quarantine_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response quarantine_(Time date, String reason, String note) throws AlleviaException
	{
		return quarantine_(date, reason, note, null);
	}
	protected synchronized Response quarantine_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().quarantine(date, this, reason, note, accessPrivilege);
	}
	/**
	 * Refreshes the contents of this lot.
	 */
	public void refresh() 
	{
		if (isHistorical() == false) 
		{
			try 
			{
				getServerImpl().getLotManager().refresh(this);
				// Reads the cached units after the lot refresh; it does not reload them, and
				// returns an empty Vector if units were never loaded.
				getUnitsIfLoaded();
			}
			catch (Exception ex) 
			{
				EventLog.logException(ex, this, "refresh()");
			}
		}
	}
	/**
	 * refresh already loaded units with latest database values
	 */
	public synchronized void refreshLoadedUnits() throws AlleviaException
	{
		if (isHistorical() == false) 
		{
		    // Only units already cached are refetched, by key, so the unit manager updates them;
		    // the query result itself is discarded. Nothing is done when no units are cached or
		    // the lot is historical.
		    Vector cachedUnits = getUnitsIfLoaded();			    
			  if (cachedUnits != null && cachedUnits.size() > 0)
			  {
			    long[] cachedUnitsKeys = Converter.keyedVectorToLongArray(cachedUnits);
			    Vector cachedUnitsVector = Converter.longArrayToLongVector(cachedUnitsKeys);
           
			    UnitFilter unitFilter = new UnitFilter(getServer());
			    unitFilter.addSearchBy(IUnitFilterAttributes.KEY, (short) 2, cachedUnitsVector);
			    getServerImpl().getUnitManager().getObjects(unitFilter);			        
			  }
		}
	}
	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(String reason) 
	{
		return release(reason, null);
	}
	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param reason String representing the reason for making the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(String reason, AccessPrivilege accessPrivilege) 
	{
		return release(null, reason, null, accessPrivilege);
	}
	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(Time date, String reason, String note)
	{
		return release(date, reason, note, null);
	}
	/**
	 * Releases a lot that is currently on hold or quarantine.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param reason String representing the reason for making the transaction.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response release(Time date, String reason, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			response = release_(date, reason, note, accessPrivilege);
		}
		catch (AlleviaException ex) 
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected Response release_(Time date, String reason, String note) throws AlleviaException
	{
		return release_(date, reason, note, null);
	}
	protected synchronized Response release_(Time date, String reason, String note, AccessPrivilege accessPrivilege) throws AlleviaException
	{
		disallowTransactionIfHistorical();
		return getServerImpl().getLotManager().release(date, this, reason, note, accessPrivilege);
	}
	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart() 
	{
		return removeConsumedPart(null);
	}
	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(AccessPrivilege accessPrivilege) 
	{
		// The no-date overloads remove whatever is pending in the to-be-removed consumed items
		// list.
		return removeConsumedPart(null, getToBeRemovedConsumedItems(), null, accessPrivilege);
	}
	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(Time date, Vector tboms, String note)
	{
		return removeConsumedPart(date, tboms, note, null);
	}
	/**
	 * Remove a consumed part from a lot.  Use this method to remove additional components from the lot.
	 * @param date Time representing the date/time the transaction should be marked as occurred.
	 * @param note String value of any note to add to the transaction.
	 * @param accessPrivilege access privilege that provides additional credentials to perform the transaction. A null value bypasses checks for additional credentials
	 * @return A Response object representing whether or not the function completed successfully.
	 */
	public Response removeConsumedPart(Time date, Vector tboms, String note, AccessPrivilege accessPrivilege)
	{
		Response response = new Response();

		try 
		{
			// The result of removeConsumedPart_ is not captured, so on success the returned
			// Response is the freshly constructed default one.
			removeConsumedPart_(date, tboms, note, accessPrivilege);
		}
		catch (AlleviaException ex)
		{
			response = ex.getResponse();
		}

		return response;
	}
	protected void removeConsumedPart_(Time date, Vector tbom, String note) throws AlleviaException
	{
		removeConsumedPart_(date, tbom, note, null);
	}
    /**
     * Remove consumed bom items from this lot.
     *
     * @param time          the effective time of the transaction
     * @param bomItemKeys   the bom items to be removed
     * @param reasonComment the reason comment for the transaction
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected void removeConsumedPart_(Time time, java.util.Vector bomItemKeys, String reasonComment, AccessPrivilege transactionPrincipal) throws AlleviaException {
        try {
            // This check runs inside the try, so the removal queue is cleared even when the lot is
            // historical and the transaction is refused.
            disallowTransactionIfHistorical();

            // The user is read before the manager call, so the transaction is recorded against
            // whoever is logged in when the removal starts.
            User currentUser = getServerImpl().getUserManager().getCurrentUser();
            // The finally block clears the queued consumed items whether this call succeeds or
            // throws, so a failed removal does not leave stale keys for the next call.
            this.getServerImpl().getTBomManager().removeConsumedPart(this, time, currentUser, bomItemKeys, reasonComment, transactionPrincipal);
        } finally {
            // clear the consumed items queued for removal
            clearToBeRemovedConsumedItems();
        }

    }
    /**
     * Remove the given work instruction from this lot.
     * @param wi the WorkInstruction object to be removed.
     */
    public synchronized void removeWorkInstruction(WorkInstruction wi) {
        // The instruction is removed only from the local support list; nothing is sent to the
        // server here.
        wiSupport.removeObject(wi);
    }
    public Response restart() {
        // The cast picks the AccessPrivilege overload over restart(Time, String).
        return restart((AccessPrivilege)null);
    }
    public Response restart(AccessPrivilege transactionPrincipal) {
        return restart(null, null, transactionPrincipal);
    }
    public Response restart(Time eventTime, String reason) {
        return restart(eventTime, reason, null);
    }
    public Response restart(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // On failure this Response is replaced by the one carried by the exception.
        Response r = new Response();
        try {
            r = restart_(eventTime, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Restart the lot.
     * @param   eventTime            the effective time of the event (may be null)
     * @param   reason               the reason comment for the transaction.
     */
    protected Response restart_(Time eventTime, String reason) throws AlleviaException {
        return restart_(eventTime, reason, null);
    }
    /**
     * Restart the lot.
     * @param   eventTime            the effective time of the event (may be null)
     * @param   reason               the reason comment for the transaction.
     * @param   transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response restart_(Time eventTime, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be restarted; the check runs before any server call.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().restart(eventTime, this, reason, transactionPrincipal);
    }
    public Response save() {
        // The cast picks the AccessPrivilege overload over save(Checklist).
        return save((AccessPrivilege) null);
    }
    public Response save(AccessPrivilege transactionPrincipal) {
        return save(null, null, transactionPrincipal);
    }
    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     */
    public Response save(Time eventTime, String reason) {
        return save(eventTime, reason, null);
    }
    /**
     * Unlike save_, this entry point catches AlleviaException and returns its Response, so
     * callers get failures as data rather than as exceptions.
     */
    public synchronized Response save(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // If save_ returns normally, this Response carries the Vector from the server as its
        // result.
        Response r = new Response();
        try {
            // The lot is marked unchanged and listeners hear of the save only after save_ returns;
            // if it throws, the change flag stays set and no saved event fires.
            r.setResult(this.save_(eventTime, reason, transactionPrincipal));
            // Clearing the change flag must come before fireSaved, so listeners that query the lot
            // see it as unchanged.
            markUnchanged();
            fireSaved();
        } catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     */
    protected java.util.Vector save_(Time eventTime, String reason) throws AlleviaException {
        return save_(eventTime, reason, null);
    }
    /**
     * Save the lot to the server.
     * @param eventTime the effective time of the transaction
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected java.util.Vector save_(Time eventTime, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be saved; the check runs before the lot manager is reached.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().saveLot(eventTime, this, reason, transactionPrincipal);
    }
    public Response save(Checklist checklistInstance) {
        return save(checklistInstance, null);
    }
    public Response save(Checklist checklistInstance, AccessPrivilege transactionPrincipal) {
        return this.save(null, checklistInstance, null, transactionPrincipal);
    }
    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     */
    public Response save(Time eventTime, Checklist checklistInstance,
        String reason) {
        return save(eventTime, checklistInstance, reason, null);
    }
    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response save(Time eventTime, Checklist checklistInstance, String reason, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // Any AlleviaException from the checklist save comes back as a Response instead of
            // being thrown.
            r = save_(eventTime, checklistInstance, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Given this lot and a populated checklist instance, commit the checklist results.
     * @param eventTime the effective time of the transaction
     * @param checklistInstance the checklist results to save
     * @param reason the reason comment to use for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected Response save_(Time eventTime, Checklist checklistInstance,
        String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have checklist results committed against them.
        this.disallowTransactionIfHistorical();
        // The checklist saves itself; this lot only checks that it is not historical first. A null
        // checklistInstance fails here, after the historical check has passed.
        return checklistInstance.save(eventTime, reason, transactionPrincipal);
    }
    public Response scrap(String reason) {
        return scrap(reason, null);
    }
    public Response scrap(String reason, AccessPrivilege transactionPrincipal) {
        // With no event time, the reason given here is sent as the reason code and the comment is
        // null.
        return scrap(null, reason, null, transactionPrincipal);
    }
    /**
     * Write off this lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     */
    public Response scrap(Time eventTime, String reasonCode, String reasonComment) {
        return scrap(eventTime, reasonCode, reasonComment, null);
    }
    /**
     * Write off this lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response scrap(Time eventTime, String reasonCode, String reasonComment, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // reasonCode and reasonComment keep their order on the way to scrap_, where they
            // arrive as reason and reason2.
            r = scrap_(eventTime, reasonCode, reasonComment, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Write off the entire lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for scrapping the lot
     * @param reasonComment the reason comment for the transaction.
     */
    protected Response scrap_(Time eventTime, String reasonCode, String reasonComment) throws AlleviaException {
        return scrap_(eventTime, reasonCode, reasonComment, null);
    }
    /**
     * Write off the entire lot, giving the reason.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the code (or description) of the reason for scrapping the lot
     * @param reason2 the reason comment for the transaction.
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response scrap_(Time eventTime, String reason, String reason2, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // reason is passed as the reason code and reason2 as the reason comment, matching the
        // order in the public scrap overloads.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().scrap(eventTime, this, reason, reason2, transactionPrincipal);
    }
    public Response serialize() {
        // The cast selects the AccessPrivilege overload.
        return serialize((AccessPrivilege) null);
    }
    public Response serialize(AccessPrivilege transactionPrincipal) {
        // The short overloads default isBuild to false.
        return serialize(null, null, false, transactionPrincipal);
    }
    public Response serialize(Time eventTime, String reason) {
        return serialize(eventTime, reason, null);
    }
    public Response serialize(Time eventTime, String reason, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false when it is not given.
        return serialize(eventTime, reason, false, transactionPrincipal);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(Time eventTime, String reason, boolean isBuild) {
        return serialize(eventTime, reason, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    public Response serialize(Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.serialize_(eventTime, reason, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serialize_(Time eventTime, String reason, boolean isBuild) throws AlleviaException {
        return serialize_(eventTime, reason, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     * @param transactionPrincipal the access privilege to determine the user to be recorded against the transaction
     */
    protected synchronized Response serialize_(Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be serialized.
        this.disallowTransactionIfHistorical();
        // This overload lets the lot manager pick the units; the overload that takes a Vector
        // names them.
        return this.getServerImpl().getLotManager().serialize(eventTime, this, reason, isBuild, transactionPrincipal);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, boolean isBuild) {
        return serialize(units, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, boolean isBuild, AccessPrivilege transactionPrincipal) {
        // backFromScrap defaults to false, and the event time and reason are null.
        return serialize(units, null, null, false, isBuild, transactionPrincipal);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean isBuild) {
        return serialize(units, eventTime, reason, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        // backFromScrap defaults to false in this overload.
        return serialize(units, eventTime, reason, false, isBuild, transactionPrincipal);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild) {
        return serialize(units, eventTime, reason, backFromScrap, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serialize(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = serialize_(units, eventTime, reason, backFromScrap, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serialize_(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild) throws AlleviaException {
        return serialize_(units, eventTime, reason, backFromScrap, isBuild, null);
    }
    /**
     * Convert this bulk lot into a non-bulk lot that contains serialized units.
     * Assign specific identifiers to the individual units.
     * @param units the units to be created, as a Vector of Unit.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reason the reason comment for the transaction.
     * @param backFromScrap if true, then try to cannibalize the units out of the scrap pile
     * in order to get the specified quantities.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected synchronized Response serialize_(java.util.Vector units, Time eventTime, String reason, boolean backFromScrap, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be serialized.
        this.disallowTransactionIfHistorical();
        // The argument order differs from the public overload: the event time and this lot come
        // first, and the units follow backFromScrap.
        return this.getServerImpl().getLotManager().serialize(eventTime, this, reason, backFromScrap, units, isBuild, transactionPrincipal);
    }
    public Response serializeOneUnit(String whichUnit) {
        return serializeOneUnit(whichUnit, null);
    }
    public Response serializeOneUnit(String whichUnit, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false, and the event time and reason are null.
        return serializeOneUnit(null, whichUnit, null, false, transactionPrincipal);
    }
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason) {
        return serializeOneUnit(eventTime, whichUnit, reason, null);
    }
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, AccessPrivilege transactionPrincipal) {
        // isBuild defaults to false.
        return serializeOneUnit(eventTime, whichUnit, reason, false, transactionPrincipal);
    }
    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, boolean isBuild) {
        return serializeOneUnit(eventTime, whichUnit, reason, isBuild, null);
    }
    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    public Response serializeOneUnit(Time eventTime, String whichUnit, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.serializeOneUnit_(eventTime, whichUnit, reason, isBuild, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected Response serializeOneUnit_(Time eventTime, String whichUnit, String reason, boolean isBuild) throws AlleviaException {
        return serializeOneUnit_(eventTime, whichUnit, reason, isBuild, null);
    }
    /**
     * Same as serialize, but only convert first unit to be non-bulk.
     * @param eventTime the effective time of the transaction (may be null)
     * @param whichUnit the unit that should be non-bulk
     * @param reason the reason comment for the transaction.
     * @param isBuild should the created units be counted in build totals, or cannibalized from scrap totals?
     */
    protected synchronized Response serializeOneUnit_(Time eventTime, String whichUnit, String reason, boolean isBuild, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have a unit serialized.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().serializeOneUnit(eventTime, this, whichUnit, reason, isBuild, transactionPrincipal);
    }
    /**
     * Set the account to which this Lot's work is billed.
     */
    public synchronized void setBillAccount(Account account) {
        // Slot 0 is the slot this class uses for the bill account; the other account setters use
        // slots 1 to 4.
        accountSupport.setAccount(BILL_ACCOUNT, account);
    }
    /**
     * Set the account to which this Lot's work is built.
     */
    public synchronized void setBuildAccount(Account account) {
        // Slot 1 is the slot this class uses for the build account.
        accountSupport.setAccount(BUILD_ACCOUNT, account);
    }
    public void setBulk() {
        // The type only changes on a new lot, because setLotType ignores the call otherwise.
        setLotType(3);
    }
    /**
     * Set the time at which this Lot expires.
     */
    public synchronized void setExpirationTime(Time d) {
        // The old value is read before the write so the change event carries both values; the new
        // value is read back after the write.
        Time oldValue = getExpirationTime();
        // The data object is either a DLot or a DFlowLot; both keep this attribute in their
        // extended attributes. Anything that is not a DLot is cast to DFlowLot.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setExpirationTime(toTimestamp(d));
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setExpirationTime(toTimestamp(d));
        }
        // The event reports the value as stored, which may differ from the argument after
        // conversion by toTimestamp.
        firePropertyChange("expirationTime", oldValue, getExpirationTime());
    }
    /**
     * Set a comment to be used to document the Lot.
     */
    public synchronized void setComment(String value) {
        String oldValue = getComment();
        // Both lot kinds keep the comment in their extended attributes; anything that is not a
        // DLot is treated as a DFlowLot.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setComment(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setComment(value);
        }
        // The lot is marked changed before listeners are told, so a listener that saves sees the
        // pending change.
        markChanged();
        firePropertyChange("comment", oldValue, getComment());
    }
    /**
     * Change the lot type of a new lot.
     * @param lotType The new lot type
     */
    protected synchronized void setLotType(int lotType) {
        // A lot that is no longer new keeps its type and is not marked changed. The data object is
        // cast to DLot here without the instanceof check the other setters use.
        if (isNew()) {
            ((DLot) dtrackableLot).setType((short) lotType);
            markChanged();
        }
    }
    /**
     * Set the name of the Lot.
     */
    @Override
    public void setName(String value) {
        // setName is not synchronized, unlike the other setters in this class.
        String oldValue = getName();
        // The name lives on the common trackable type, so no branch on the lot kind is needed.
        dtrackableLot.setName(value);
        markChanged();
        firePropertyChange("name", oldValue, getName());
    }
    /**
     * Set the note of the Lot.
     */
    public synchronized void setNote(String value) {
        String oldValue = getNote();
        // Both lot kinds keep the note in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setNote(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setNote(value);
        }
        markChanged();
        firePropertyChange("note", oldValue, getNote());
    }
    /**
     * Set the OrderItem of the Lot.
     */
    public synchronized void setOrderItem(String value) {
        // The order item can only be set while the lot is new; otherwise the call does nothing and
        // fires no event.
        if (isNew()) {
            String oldValue = getOrderItem();
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setOrderItem(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setOrderItem(value);
            }
            markChanged();
            firePropertyChange("orderItem", oldValue, getOrderItem());
        }
    }
    /**
     * Set the Order number of the Lot.
     */
    protected synchronized void setOrderNumber(String value) {
        String oldValue = getOrderNumber();
        // The old value is read outside the isNew check, but the event fires only when the lot is
        // new.
        if (isNew()) {
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setOrderNumber(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setOrderNumber(value);
            }
            firePropertyChange("orderNumber", oldValue, getOrderNumber());
        }
    }
    /**
     * Set the account to which this Lot's work is charged.
     */
    public synchronized void setOwnerAccount(Account account) {
        // Slot 2 is the slot this class uses for the owner account.
        accountSupport.setAccount(OWNER_ACCOUNT, account);
    }
    /**
     * Set the part number of a new lot.
     */
    public synchronized void setPartNumber(String value) {
        // The part number can only be set on a new lot. The data object is cast to DLot with no
        // DFlowLot branch.
        if (isNew()) {
            String oldValue = getPartNumber();
            ((DLot) dtrackableLot).setPartNumber(value);
            markChanged();
            firePropertyChange("partNumber", oldValue, getPartNumber());
        }
    }
    /**
     * Set the Lot's priority.
     */
    public synchronized void setPriority(int value) {
        int oldValue = getPriority();
        // Both lot kinds keep the priority in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setPriority(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setPriority(value);
        }
        markChanged();
        firePropertyChange("priority", oldValue, getPriority());
    }
    /**
     * Set the customer's promised completion time for the Lot.
     */
    public synchronized void setPromisedTime(Time value) {
        // The old value is read before the write so the change event can report both values.
        Time oldValue = getPromisedTime();
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setPromisedTime(toTimestamp(value));
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setPromisedTime(toTimestamp(value));
        }
        firePropertyChange("promisedTime", oldValue, getPromisedTime());
    }
    /**
     * Set the number of units that are in the Lot.
     */
    public synchronized void setQuantity(BigDecimal value) {
        // The quantity can only be set on a new lot; the call is ignored otherwise, and no
        // property change event is fired.
        if (isNew()) {
            if (dtrackableLot instanceof DLot) {
                ((DLot) dtrackableLot).setQuantity(value);
            }
            else {
                ((DFlowLot) dtrackableLot).setQuantity(value);
            }
            markChanged();
        }
    }
    /**
     * Set the number of units that are in the Lot.
     */
    public void setQuantity(double value) {
        // The double is passed through DataConverter.fromDouble before it becomes a BigDecimal,
        // and the BigDecimal overload applies the same rule that only new lots change.
        this.setQuantity(new BigDecimal(DataConverter.fromDouble(value)));
    }
    /**
     * Set the number of times that this Lot has been sent into rework.
     */
    public synchronized void setReworkCount(int value) {
        int oldValue = getReworkCount();
        // Both lot kinds keep the rework count in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setReworkCount(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setReworkCount(value);
        }
        markChanged();
        firePropertyChange("reworkCount", oldValue, getReworkCount());
    }
    public synchronized void setReworkFlag(boolean value) {
        boolean oldValue = getReworkFlag();
        // Both lot kinds keep the rework flag in their extended attributes.
        if (dtrackableLot instanceof DLot) {
            ((DLot) dtrackableLot).getExtendedAttributes().setReworkFlag(value);
        }
        else {
            ((DFlowLot) dtrackableLot).getExtendedAttributes().setReworkFlag(value);
        }
        markChanged();
        firePropertyChange("reworkFlag", oldValue, getReworkFlag());
    }
    /**
     * Set the (initial) route for the Lot.
     * This can only be done on new objects
     */
    public synchronized void setRouteName(String value) {
        // The route can only be set on a new lot.
        if (isNew()) {
            String oldValue = getRouteName();
            dtrackableLot.setRouteName(value);
            // A route set by name alone gets the key -1, so a key left over from an earlier
            // setRoute call is not kept with a different name.
            dtrackableLot.setRouteKey(-1);
            markChanged();
            firePropertyChange("routeName", oldValue, getRouteName());
        }
    }
    /**
     * Set the (initial) route for the Lot.
     * This can only be done on new objects
     */
    public synchronized void setRoute(Route r) {
        // The route name and key are taken together from the Route, so they match. A null route
        // throws only on a new lot. No property change event is fired here.
        if (isNew()) {
            dtrackableLot.setRouteName(r.getName());
            dtrackableLot.setRouteKey(r.getKey());
            m_route = null;
            markChanged();
        }
    }
    /**
     * Set the account to which this Lot's work is shipped.
     */
    public synchronized void setShipAccount(Account account) {
        // Slot 3 is the slot this class uses for the ship account.
        accountSupport.setAccount(SHIP_ACCOUNT, account);
    }
    /**
     * Set the account to which this Lot's work is supplied.
     */
    public synchronized void setSupplierAccount(Account account) {
        // Slot 4 is the slot this class uses for the supplier account.
        accountSupport.setAccount(SUPPLIER_ACCOUNT, account);
    }
    /**
     * Adds this lot's route, step, operation and location to the data collection instance.
     */
    @Override
    protected void setupDCInstance(DCInstance dc) {
        // The superclass fills its own fields first; the lot's route, step, operation and location
        // are then added on top.
        super.setupDCInstance(dc);
        dc.setRouteName(getRouteName());
        dc.setRouteKey(getRouteKey());
        dc.setRouteStepName(getRouteStepName());
        dc.setOperationName(getCurrentOperationName());
        dc.setLocation(getLocation());
    }
    public void setUnserialized() {
        // Like setBulk, this has no effect unless the lot is new.
        setLotType(1);
    }
    /**
     * Set an application-specific account for this Lot.
     */
    public synchronized void setUserAccount(int whichUserAccount, Account account) {
        // The numbered user account slots are kept apart from the fixed slots 0 to 4 through a
        // separate setter.
        accountSupport.setUserAccount(whichUserAccount, account);
    }
    public Response ship(String reason) {
        return ship(reason, null);
    }
    public Response ship(String reason, AccessPrivilege transactionPrincipal) {
        // A quantity of -1 means ship the whole lot. countAsSale defaults to true.
        return ship(null, -1/*all*/, reason, null, true, transactionPrincipal);
    }
    public Response ship(String reason, boolean countAsSale) {
        return ship(reason, countAsSale, null);
    }
    public Response ship(String reason, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        // A quantity of -1 means ship the whole lot.
        return ship(null, -1/*all*/, reason, null, countAsSale, transactionPrincipal);
    }
    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     */
    public Response ship(Time eventTime, String reasonCode, String reasonComment) {
        return ship(eventTime, reasonCode, reasonComment, null);
    }
    public Response ship(Time eventTime, String reasonCode, String reasonComment, AccessPrivilege transactionPrincipal) {
        // countAsSale defaults to true for the whole-lot ship.
        return ship(eventTime, -1/*all*/, reasonCode, reasonComment, true, transactionPrincipal);
    }
    public Response ship(Time eventTime, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, reasonCode, reasonComment, countAsSale, (AccessPrivilege) null);
    }
    public Response ship(Time eventTime, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        return ship(eventTime, -1/*all*/, reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }
    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     */
    public Response ship(Time eventTime, int quantity, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, quantity, reasonCode, reasonComment, countAsSale, null);
    }
    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    public Response ship(Time eventTime, int quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        // The int quantity, including the -1 that means the whole lot, is widened exactly to a
        // BigDecimal.
        return ship(eventTime, new BigDecimal(quantity), reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }
    public Response ship(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale) {
        return ship(eventTime, quantity, reasonCode, reasonComment, countAsSale, (AccessPrivilege) null);
    }
    /**
     * Record the shipping of part of this Lot to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    public Response ship(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.ship_(eventTime, quantity, reasonCode, reasonComment, countAsSale, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     */
    protected Response ship_(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale) throws AlleviaException {
        return ship_(eventTime, quantity, reasonCode, reasonComment, countAsSale, null);
    }
    /**
     * Mark this Lot as having been shipped to a customer.
     * @param eventTime the effective time of the transaction (may be null)
     * @param quantity the number of units to ship
     * @param reasonCode the code (or description) of the reason for the Ship transaction
     * @param reasonComment a comment describing the transaction
     * @param countAsSale   whether or not the ship should be considered a revenue-generating sale
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected synchronized Response ship_(Time eventTime, BigDecimal quantity, String reasonCode, String reasonComment, boolean countAsSale, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not be shipped.
        this.disallowTransactionIfHistorical();
        return this.getServerImpl().getLotManager().ship(eventTime, this, quantity, reasonCode, reasonComment, countAsSale, transactionPrincipal);
    }
    public Response splitLot(String reason, BigDecimal quantity) {
        return splitLot(reason, quantity, null);
    }
    public Response splitLot(String reason, BigDecimal quantity, AccessPrivilege transactionPrincipal) {
        return splitLot((Time) null, reason, quantity, null, transactionPrincipal);
    }
    public Response splitLot(String reason, double quantity) {
        return splitLot(reason, quantity, (AccessPrivilege) null);
    }
    public Response splitLot(String reason, double quantity, AccessPrivilege transactionPrincipal) {
        // new BigDecimal(double) takes the exact binary value of the double, so 0.1 becomes a long
        // decimal rather than 0.1. The BigDecimal overloads avoid this.
        return splitLot((Time) null, reason, new BigDecimal(quantity), null, transactionPrincipal);
    }
    public Response splitLot(BigDecimal quantity) {
        return splitLot(quantity, null);
    }
    public Response splitLot(BigDecimal quantity, AccessPrivilege transactionPrincipal) {
        return splitLot((Time) null, (String) null, quantity, null, transactionPrincipal);
    }
    public Response splitLot(double quantity) {
        return splitLot(quantity, null);
    }
    public Response splitLot(double quantity, AccessPrivilege transactionPrincipal) {
        // The double is converted with new BigDecimal(double), not through DataConverter as
        // setQuantity does.
        return splitLot((Time) null, (String) null, new BigDecimal(quantity), null, transactionPrincipal);
    }
    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    public Response splitLot(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment) {
        return splitLot(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }
    public Response splitLot(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // This goes straight to splitLot_, which already turns exceptions into a Response.
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, transactionPrincipal);
    }
    public Response splitLot(Time eventTime, String reasonCode, double quantity, String reasonComment) {
        return splitLot(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }
    public Response splitLot(Time eventTime, String reasonCode, double quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // The double is converted with new BigDecimal(double) before the split.
        return splitLot_(eventTime, reasonCode, new BigDecimal(quantity), reasonComment, transactionPrincipal);
    }
    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    protected Response splitLot_(Time eventTime, String reasonCode, double quantity, String reasonComment) {
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }
    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected Response splitLot_(Time eventTime, String reasonCode, double quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        return splitLot_(eventTime, reasonCode, new BigDecimal(quantity), reasonComment, transactionPrincipal);
    }
    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     */
    protected Response splitLot_(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment) {
        return splitLot_(eventTime, reasonCode, quantity, reasonComment, (AccessPrivilege) null);
    }
    /**
     * Divide the current Lot into two Lots, according to the quantities specified.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param reasonCode the code (or description) of the reason for the split transaction
     * @param quantity the quantity of material to split out.
     * @param reasonComment (string) a comment describing the transaction
     * @param transactionPrincipal the access privilege for determining the user performing the
     * transaction.
     */
    protected synchronized Response splitLot_(Time eventTime, String reasonCode, BigDecimal quantity, String reasonComment, AccessPrivilege transactionPrincipal) {
        // splitLot_ catches AlleviaException itself, so it declares none, unlike the other
        // underscore methods.
        Response r = null;
        try {
            r = null;
            // A historical lot yields the exception's Response instead of a split.
            this.disallowTransactionIfHistorical();
            // The lot manager performs the split; this lot is passed as the source lot.
            r = this.getServerImpl().getLotManager().splitLot(eventTime, this, reasonCode, quantity, reasonComment, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    public Response splitUnit(Unit partWhichIsDaughter) {
        return splitUnit(partWhichIsDaughter, null);
    }
    public Response splitUnit(Unit partWhichIsDaughter, AccessPrivilege transactionPrincipal) {
        return splitUnit((Time) null, partWhichIsDaughter, null, transactionPrincipal);
    }
    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     */
    public Response splitUnit(Time eventTime, Unit partWhichIsDaughter, String reason) {
        return splitUnit(eventTime, partWhichIsDaughter, reason, null);
    }
    public Response splitUnit(Time eventTime, Unit partWhichIsDaughter, String reason, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            r = this.splitUnit_(eventTime, partWhichIsDaughter, reason, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param partWhichIsDaughter Unit that is a daughter of this lot
     */
    protected Response splitUnit_(Time eventTime, Unit partWhichIsDaughter, String reason) throws AlleviaException {
        return splitUnit_(eventTime, partWhichIsDaughter, reason, null);
    }
    /**
     * Split the specified unit out of this lot.
     *
     * @param eventTime the effective time of the transaction (may be null)
     * @param partWhichIsDaughter Unit that is a daughter of this lot
     */
    protected synchronized Response splitUnit_(Time eventTime, Unit partWhichIsDaughter, String reason, AccessPrivilege transactionPrincipal) throws AlleviaException {
        // Historical lots may not have units split out.
        this.disallowTransactionIfHistorical();
        // The unit is passed as given; whether it belongs to this lot is left to the lot manager.
        return this.getServerImpl().getLotManager().splitUnit(eventTime, this, partWhichIsDaughter, reason, transactionPrincipal);
    }
    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     */
    public Response startAtStepOnEquipment(String equipmentName, String routeName) {
        return startAtStepOnEquipment(equipmentName, routeName, null);
    }
    public Response startAtStepOnEquipment(String equipmentName, String routeName, AccessPrivilege transactionPrincipal) {
        // createCA defaults to true through the four-argument overload, and the event time and
        // operation name are null.
        return startAtStepOnEquipment(null, equipmentName, routeName, null, transactionPrincipal);
    }
    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     * @param createCA passed on to the start transaction
     */
    public Response startAtStepOnEquipment(String equipmentName, String routeName, boolean createCA) {
        return startAtStepOnEquipment(equipmentName, routeName, createCA, null);
    }
    public Response startAtStepOnEquipment(String equipmentName, String routeName, boolean createCA, AccessPrivilege transactionPrincipal) {
        // The event time and operation name are null in this overload.
        return startAtStepOnEquipment(null, equipmentName, routeName, null, createCA, transactionPrincipal);
    }
    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param equipmentName the name of the equipment that the lot is on
     * @param routeName the name of the route to start the lot on
     * @param operationName the name of the operation to start the lot
     * @param eventTime the effective time of the transaction (may be null)
     */
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName) {
        return startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, (AccessPrivilege) null);
    }
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, AccessPrivilege transactionPrincipal) {
        // createCA defaults to true when it is not given.
        return startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, true, transactionPrincipal);
    }
    /**
    * Placed a lot directly on a starting operation of a specified route
    * for an equipment.
    *
    * @param   equipmentName The name of the equipment that the lot is on
    * @param   routeName     The name of the route to start the lot on
    * @param   operationName The name of the operation to start the lot
    * @param   eventTime     The effective time of the transaction (may be null)
    * @param   createCA      passed on to the start transaction
    */
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA) {
        return this.startAtStepOnEquipment(eventTime, equipmentName, routeName, operationName, createCA, null);
    }
    public Response startAtStepOnEquipment(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA, AccessPrivilege transactionPrincipal) {
        Response r = new Response();
        try {
            // Any AlleviaException from the start comes back as a Response.
            r = this.startAtStepOnEquipment_(eventTime, equipmentName, routeName, operationName, createCA, transactionPrincipal);
        }
        catch (AlleviaException dse) {
            r = dse.getResponse();
        }
        return r;
    }
    /**
     * Placed a lot directly on a starting operation of a specified route
     * for an equipment.
     *
     * @param   equipmentName The name of the equipment that the lot is on
     * @param   routeName     The name of the route to start the lot on
     * @param   operationName The name of the operation to start the lot
     * @param   eventTime     The effective time of the transaction (may be null)
     * @param   createCA      passed on to the start transaction
     */
    protected Response startAtStepOnEquipment_(Time eventTime, String equipmentName, String routeName, String operationName, boolean createCA) throws AlleviaException {
        // A null transactionPrincipal is passed on to the full overload.
        return startAtStepOnEquipment_(eventTime, equipmentName, routeName, operationName, createCA, null);
    }
    /**
     * Starts the lot at a step on the given equipment, without a step number.
     * @param time The time of the event
     * @param step is the step at which to start
     * @param workCenterName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @param propagateFlag
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtStepOnEquipment_(Time time, String step,
        String workCenterName, String equipmentName, boolean propagateFlag, AccessPrivilege priv)
        throws AlleviaException {
        // The historical check has to run before the lot manager call so that a historical lot
        // never starts a server transaction.
        disallowTransactionIfHistorical();

        // The step is forwarded as -1, converted through DataConverter. This is the form used when
        // no step number is supplied. Unlike the public overloads, this method throws
        // AlleviaException instead of returning it as a Response.
        return getServerImpl().getLotManager().startAtStepAtWorkCenter(time, this,
            DataConverter.toDecimal(-1.0), step, workCenterName, equipmentName, propagateFlag, priv);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the name of the step operation at which to start
     * @return Response
     */
    public Response startAtOperation(String operation) {
        // Delegates with a null privilege. The chain ends in the overload that also defaults time
        // and work center to null and propagate to true.
        return startAtOperation(operation, (AccessPrivilege)null);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the name of the step operation at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(String operation, AccessPrivilege priv) {
        // Time and work center default to null. Propagate is supplied as true by the four-argument
        // overload reached here.
        return startAtOperation(
            (Time) null, operation, (String) null, priv);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtOperation(String operation, boolean propagate) {
        // Keeps the caller's propagate value and adds only a null privilege.
        return startAtOperation(
            operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @see #startAtOperation(String,  AccessPrivilege)
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(String operation,
                                     boolean propagate,
                                     AccessPrivilege priv) {
        // Only time and work center are defaulted to null. The caller's propagate and privilege
        // are kept.
        return startAtOperation(
            (Time) null, operation, (String) null, propagate, priv);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with propagate true.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc) {
        // Reaches the overload that fixes propagate to true.
        return startAtOperation(time, operation, wc,
                                (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with propagate true.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     AccessPrivilege priv) {
        // This is where the propagate default of true is set for the overloads that take no
        // propagate argument.
        return startAtOperation(time, operation, wc,
                                true,
                                priv);
    }
    /**
     * Equivalent to startAtOperation(Time, Operation, WorkCenter) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtOperation(
            time, operation, wc, propagate, (AccessPrivilege) null);
    }
    /**
     * Causes the server to initialize the WIP of the current lot, and subsequent split lots.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set the lot.
     * When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtOperation(Time time,
                                     String operation,
                                     String wc,
                                     boolean propagate,
                                     AccessPrivilege priv) {
        // This initial Response is always replaced: by the server result on success, or by the
        // exception's own response on failure. This public method never throws AlleviaException;
        // callers must inspect the returned Response.
        Response r = new Response();
        try {
            // Every startAtOperation overload ends here. The protected method does the historical
            // check and the server call.
            r = startAtOperation_(time, operation, wc, propagate, priv);
        } catch (AlleviaException d) {
            // A server failure is reported through the Response carried by the exception, so
            // failure details reach the caller without a checked exception.
            r = d.getResponse();
        }

        return r;
    }
    /**
     * Equivalent to startAtOperation_(Time, Operation, WorkCenter) with null parameters.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    protected Response startAtOperation_(Time time, String operation, String wc, boolean propagate)
        throws AlleviaException {
		// A null privilege is passed, the same default the public overloads use when no privilege
		// is given.
		return startAtOperation_( time, operation, wc, propagate, null);
    }
    /**
     * Causes the server to initialize the WIP of the current lot, and subsequent split lots.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtOperation_(Time time,
                                            String operation,
											String wc,
											boolean propagate,
											AccessPrivilege priv)
        throws AlleviaException {
        // Rejects historical lots before the lot manager is asked to start the operation. The
        // method is synchronized on this lot so the check and the call cannot be split by another
        // transaction on the same lot.
        disallowTransactionIfHistorical();

        // This lot itself is passed to the lot manager. A null time, work center or privilege is
        // forwarded as given.
        return getServerImpl().getLotManager().startAtOperation(time, this, operation, wc, propagate, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @return Response
     */
    public Response startAtRouteStep(String operation) {
        // Ends up with null time, step -1, null work center and propagate true.
        return startAtRouteStep(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(String operation, AccessPrivilege priv) {
        // -1 is the step forwarded when the caller gives no step number. Propagate defaults to
        // true here.
        return startAtRouteStep((Time) null, -1, operation, (String) null, true, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(String operation, boolean propagate) {
        // Keeps the caller's propagate and adds a null privilege.
        return startAtRouteStep(operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(String operation, boolean propagate, AccessPrivilege priv) {
        // Same defaults as the overload without propagate, except that the caller's flag is kept.
        return startAtRouteStep((Time) null, -1, operation, (String) null, propagate, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the process operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(BigDecimal step, String operation, boolean propagate) {
        // A BigDecimal step is passed on unchanged. Only the privilege is defaulted.
        return startAtRouteStep(step, operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the number (BigDecimal) of the route step at which to start
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(BigDecimal step, String operation, boolean propagate, AccessPrivilege priv) {
        // The step is kept as given. A null step is forwarded as is, not replaced by -1.
        return startAtRouteStep((Time) null, step, operation, (String) null, propagate, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the process operation (int) at which to start
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(int step, String operation, boolean propagate) {
        // The int step is widened through the BigDecimal overload below.
        return startAtRouteStep(step, operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param step is the number (int) operation at which to start
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set the
     * lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(int step, String operation, boolean propagate, AccessPrivilege priv) {
        // The int step is converted with DataConverter here, while the time-taking int overload
        // uses new BigDecimal(step).
        return startAtRouteStep((Time) null, DataConverter.toDecimal(step), operation, (String) null, propagate, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc) {
        // Defaults only the privilege. Step -1 and propagate true are added by the next overload.
        return startAtRouteStep(time, operation, wc, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, AccessPrivilege priv) {
        // No step number is supplied, so -1 is forwarded, and propagate defaults to true.
        return startAtRouteStep(time, -1, operation, wc, true, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtRouteStep(time, operation, wc, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // Forwards -1 as the step and keeps the caller's propagate and privilege.
        return startAtRouteStep(time, -1, operation, wc, propagate, priv);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, int step, String operation, String wc, boolean propagate) {
        // Adds a null privilege. The step stays an int until the next overload.
        return startAtRouteStep(time, step, operation, wc, propagate, (AccessPrivilege) null);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, int step, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // new BigDecimal(int) gives an exact value with scale 0; for example 10 becomes 10, and -1
        // becomes -1.
        return startAtRouteStep(time, new BigDecimal(step), operation, wc, propagate, priv);
    }
    /**
     * Equivalent to startAtRouteStep(Time, BigDecimal, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtRouteStep(Time time, BigDecimal step, String operation, String wc, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startAtRouteStep(time, step, operation, wc, propagate, (AccessPrivilege) null);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot, and subsequent split lots. When false, the lot attribute values remain the same as those
     * set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtRouteStep(Time time, BigDecimal step, String operation, String wc, boolean propagate, AccessPrivilege priv) {
        // Always replaced by the server result or the exception's response, so this method never
        // throws AlleviaException.
        Response r = new Response();
        try {
            r = startAtRouteStep_(time, step, operation, wc, propagate, priv);
        } catch (AlleviaException d) {
            // Failures are returned as the Response carried inside AlleviaException.
            r = d.getResponse();
        }

        return r;
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you
     * set the lot. When false, the lot attribute values remain the same as those set by
     * the operation.
     * @return Response
     */
    protected Response startAtRouteStep_(Time time,
                             BigDecimal step,
                             String operation,
                             String wc,
                             boolean propagate)
        throws AlleviaException {
		// Defaults the privilege to null for callers of the protected form.
		return startAtRouteStep_(time, step, operation, wc, propagate, null);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you
     * set the lot. When false, the lot attribute values remain the same as those set by
     * the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtRouteStep_(Time time,
                             BigDecimal step,
                             String operation,
                             String wc,
                             boolean propagate,
                             AccessPrivilege priv)
        throws AlleviaException {
        // Must come before the server call so historical lots are refused without a round trip.
        // The lock on this lot covers both steps.
        disallowTransactionIfHistorical();

		// Step, operation and work center are sent as given. A -1 step reaches the server
		// unchanged.
		return getServerImpl().getLotManager().startAtRouteStep(time, this,
				step, operation, wc, propagate, priv);
    }
     /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName) {
        // Ends with null time, step -1, null equipment and propagate true.
        return startAtStepAtWorkCenter(step, wcName, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, AccessPrivilege priv) {
        // -1 is forwarded as the step and equipment is null. Propagate defaults to true.
        return startAtStepAtWorkCenter((Time) null, -1, step, wcName, (String) null, true, priv);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, boolean propagate) {
        // Keeps the caller's propagate and defaults the privilege to null.
        return startAtStepAtWorkCenter(step, wcName, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, String, String, String) with null time.
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(String step, String wcName, boolean propagate, AccessPrivilege priv) {
        // Same defaults as above except that propagate comes from the caller.
        return startAtStepAtWorkCenter((Time) null, -1, step, wcName, (String) null, propagate, priv);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, BigDecimal, String, String, String, boolean) with null time.
     * @param step is the process operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(BigDecimal step, String operation, String wcName, boolean propagate) {
        // The BigDecimal step is kept and only the privilege is defaulted.
        return startAtStepAtWorkCenter(step, operation, wcName, propagate, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, BigDecimal, String, String, String, boolean) with null time.
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(BigDecimal step, String operation, String wcName, boolean propagate, AccessPrivilege priv) {
        // Time and equipment default to null. The step, including null, is passed as given.
        return startAtStepAtWorkCenter((Time) null, step, operation, wcName, (String) null, propagate, priv);
    }
     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wcName, String equipmentName) {
        // Defaults the privilege. The remaining defaults are set in the next overload.
        return startAtStepAtWorkCenter(time, step, wcName, equipmentName, (AccessPrivilege) null);
    }
    /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, AccessPrivilege priv) {
        // No step number, so -1 is forwarded. Propagate defaults to true.
        return startAtStepAtWorkCenter(time, -1, step, wc, equipment, true, priv);
    }
     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, boolean propagate) {
        // Keeps the caller's propagate and adds a null privilege.
        return startAtStepAtWorkCenter(time, step, wc, equipment, propagate, (AccessPrivilege) null);
    }
     /**
     * Equivalent to startAtStepAtWorkCenter(Time, int, String, String, String, boolean) without a step number.
     * @param time The time of the event
     * @param step is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, String step, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        // Forwards -1 as the step with the caller's propagate and privilege.
        return startAtStepAtWorkCenter(time, -1, step, wc, equipment, propagate, priv);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, int step, String operation, String wc, String equipment, boolean propagate) {
        // Defaults the privilege to null and keeps the int step.
        return startAtStepAtWorkCenter(time, step, operation, wc, equipment, propagate, (AccessPrivilege) null);
    }
    /**
     * Sets the attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, int step, String operation, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal; for example 20 becomes 20.
        return startAtStepAtWorkCenter(time, new BigDecimal(step), operation, wc, equipment, propagate, priv);
    }
     /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, BigDecimal step, String operation, String wc, String equipment, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startAtStepAtWorkCenter(time, step, operation, wc, equipment, propagate, (AccessPrivilege) null);
    }
    /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wc is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startAtStepAtWorkCenter(Time time, BigDecimal step, String operation, String wc, String equipment, boolean propagate, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every startAtStepAtWorkCenter overload ends here.
            r = startAtStepAtWorkCenter_(time, step, operation, wc, equipment, propagate, priv);
        } catch (AlleviaException d) {
            // A server failure comes back as the exception's Response instead of a thrown
            // exception.
            r = d.getResponse();
        }
        return r;
    }
   /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipment is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    protected Response startAtStepAtWorkCenter_(Time time,
                             BigDecimal step,
                             String operation,
                             String wcName,
                             String equipment,
                             boolean propagate)
        throws AlleviaException {
		// A null privilege is the default for this protected form.
		return startAtStepAtWorkCenter_(time, step, operation, wcName,
				equipment, propagate, null);
    }
   /**
     * The attributes of a lot at the same point of its route as a specified operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param operation is the operation at which to start
     * @param wcName is the work center at which to start
     * @param equipmentName is the equipment at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response startAtStepAtWorkCenter_(Time time,
                             BigDecimal step,
                             String operation,
                             String wcName,
                             String equipmentName,
                             boolean propagate,
                             AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before contacting the lot manager. This must stay first in the
        // synchronized body.
        disallowTransactionIfHistorical();
        // Equipment is forwarded by name and may be null when the caller gave none.
        return getServerImpl().getLotManager().startAtStepAtWorkCenter(
                time, this, step, operation, wcName, equipmentName, propagate, priv);
    }
   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) with null parameters.
     * @param r The route to start associated with this object.
     * @return Response
     */
    public Response startRoute(Route r) {
        // Ends with null time, step -1, null operation and propagate true.
        return startRoute(r, (AccessPrivilege) null);
    }
   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) with null parameters.
     * @param r The route to start associated with this object.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Route r, AccessPrivilege priv) {
        // -1 is the step forwarded when none is given. Propagate defaults to true.
        return startRoute((Time) null, -1, r, (String) null, true, priv);
    }
   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) without a step number.
     * @param time The time of the event
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startRoute(Time time, Route route, String operation, boolean propagate) {
        // Keeps the caller's operation and propagate and adds a null privilege.
        return startRoute(time, route, operation, propagate, (AccessPrivilege) null);
    }
   /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean) without a step number.
     * @param time The time of the event
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        // No step number is supplied, so -1 is forwarded.
        return startRoute(time, -1, route, operation, propagate, priv);
    }
    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    public Response startRoute(Time time, int step, Route route, String operation, boolean propagate) {
        // Defaults the privilege and keeps the int step.
        return startRoute(time, step, route, operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (int) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, int step, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal; for example -1 becomes -1.
        return startRoute(time, new BigDecimal(step), route, operation, propagate, priv);
    }
    /**
     * Equivalent to startRoute(Time, BigDecimal, Route, String, boolean, AccessPrivilege) with null privilege.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate
     * @return Response
     */
    public Response startRoute(Time time, BigDecimal step, Route route, String operation, boolean propagate) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return startRoute(time, step, route, operation, propagate, (AccessPrivilege) null);
    }
    /**
     * Starts a lot along the specified route.
     * @param time The time of the event
     * @param step is the operation (BigDecimal) at which to start
     * @param route The route to start associated with this object.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */
    public Response startRoute(Time time, BigDecimal step, Route route, String operation, boolean propagate, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every startRoute overload ends here.
            r = startRoute_(time, step, route, operation, propagate, priv);
        } catch (AlleviaException d) {
            // Returns the exception's Response, so callers never see AlleviaException.
            r = d.getResponse();
        }

        return r;
    }
    /**
     * Starts a lot along the specified route.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param idx is the operation (BigDecimal) at which to start
     * @param r The route to start.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @return Response
     */
    protected Response startRoute_(Time time,
                             BigDecimal idx,
                             Route r,
                             String operation,
                             boolean propagate)
        throws AlleviaException {
		// A null privilege is the default for this protected form.
		return startRoute_(time, idx, r, operation, propagate, null);
    }
     /**
     * Starts a lot along the specified route.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param idx is the operation (BigDecimal) at which to start
     * @param r The route to start.
     * @param operation is the operation at which to start
     * @param propagate When true, the attributes of the current lot reflect the state at which you set
     * the lot. When false, the lot attribute values remain the same as those set by the operation.
     * @param priv access privilege type
     * @return Response
     */

   protected Response startRoute_(Time time,
                             BigDecimal idx,
                             Route r,
							 String operation,
							 boolean propagate,
							 AccessPrivilege priv)
        throws AlleviaException {
			// The route name is read before the lock is taken. A null route fails here with
			// NullPointerException before the historical check runs, and only the name, not the
			// Route object, is sent to the server.
			String routeName = r.getName();
			// Locks on this lot only around the check and the server call, matching the
			// synchronized methods used by the other transactions. Start, undo and unload calls on
			// the same lot therefore do not interleave.
			synchronized (this) {
				// Historical lots are rejected before anything is sent to the server. The check
				// must stay ahead of the server call and inside the same lock.
				disallowTransactionIfHistorical();
				// The propagate flag and a possibly null privilege are passed through unchanged.
				// Defaults are chosen by the public overloads, not here.
				return getServerImpl().getLotManager().startRoute(time, this, idx, routeName, operation, propagate, priv);
			}
    }
   /**
    * Gets a string representation of the current object.
    * @return String
    */
    public synchronized String toString() {
        // Returns the lot name. Code that displays a lot through toString therefore shows its
        // name.
        return getName();
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @return Response
     */
    public Response undoClose(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoClose(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoClose((Time) null, -1, operation, (String) null, priv);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoClose(time, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step with the caller's time and work center.
        return undoClose(time, -1, operation, wc_name, priv);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoClose(time, step, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal before reaching the server.
        return undoClose(time, new BigDecimal(step), operation, wc_name, priv);
    }
    /**
     * Equivalent to undoClose(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoClose(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege to null.
        return undoClose(time, step, operation, wc_name, (AccessPrivilege) null);
    }
   /**
     * Undoes the close operation.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoClose(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoClose overload ends here.
            r = undoClose_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
   /**
     * Undoes the close operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoClose_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoClose_(time, step, operation, wc_name, null);
    }
   /**
     * Undoes the close operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo close
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoClose_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Historical lots are refused before the undo is sent. This check must stay ahead of the
        // server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoClose(time, this, step,
				operation, wc_name, priv);
    }
    /**
     * Equivalent to undoDestructiveSample(Time, String, String, AccessPrivilege) with null privilege.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @return Response
     */
    public Response undoDestructiveSample(Time time, String operation, String wc_name) {
        // Defaults the privilege to null. Undoing a destructive sample takes no step argument.
        return undoDestructiveSample(time, operation, wc_name, (AccessPrivilege) null);
    }
   /**
     * Undoes the destructive sample operation.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @param priv access privilege type
     * @return Response
     */
    public Response undoDestructiveSample(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Both undoDestructiveSample overloads end here.
            r = undoDestructiveSample_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
   /**
    * Undoes the destructive sample operation.
    * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @return Response
     */
    protected Response undoDestructiveSample_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoDestructiveSample_(time, operation, wc_name, null);
    }
   /**
    * Undoes the destructive sample operation.
    * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is the operation
     * @param wc_name is the work center
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoDestructiveSample_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the lot manager is called.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoDestructiveSample(time, this,
				operation, wc_name, priv);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoFinish(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoFinish(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoFinish((Time) null, -1, operation, (String) null, priv);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is the new operation at which to roll back
     * @param wc_name is the new work center at which to roll back
     * @param time The time of the event
     * @return Response
     */
    public Response undoFinish(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoFinish(time, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String) with null parameters.
     * @param operation is the new operation at which to roll back
     * @param wc_name is the new work center at which to roll back
     * @param time The time of the event
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step.
        return undoFinish(time, -1, operation, wc_name, priv);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoFinish(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoFinish(time, step, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal.
        return undoFinish(time, new BigDecimal(step), operation, wc_name, priv);
    }
    /**
     * Equivalent to undoFinish(Time, String,, String)
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoFinish(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege.
        return undoFinish(time, step, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Undoes the finish operation and sets the current step to step.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoFinish(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoFinish overload ends here.
            r = undoFinish_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
   /**
     * Undoes the finish operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoFinish_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoFinish_(time, step, operation, wc_name, null);
    }
   /**
     * Undoes the finish operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to roll back to
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoFinish_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the undo reaches the server.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoFinish(time, this, step,
				operation, wc_name, priv);
    }
    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoScrap(String operation) {
        // Ends with null time, null work center and a null privilege. undoScrap takes no step.
        return undoScrap(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoScrap(String operation, AccessPrivilege priv) {
        // Time and work center default to null.
        return undoScrap((Time) null, operation, (String) null, priv);
    }
    /**
     * Equivalent to undoScrap(Time, String, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoScrap(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoScrap(time, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Undoes the scrap operation.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoScrap(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoScrap overload ends here.
            r = undoScrap_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
   /**
     * Undoes the scrap operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoScrap_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoScrap_(time, operation, wc_name, null);
    }
   /**
     * Undoes the scrap operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoScrap_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoScrap(time, this, operation,
				wc_name, priv);
    }
    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param operation is currently open
     * @return Response
     */
    public Response undoSerialize(String operation) {
        // Ends with null time, null work center and a null privilege.
        return undoSerialize(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param operation is currently open
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(String operation, AccessPrivilege priv) {
        // Time and work center default to null.
        return undoSerialize((Time) null, operation, (String) null, priv);
    }
    /**
     * Equivalent to undoSerialize(Time, String, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoSerialize(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoSerialize(time, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Undoes the serialize operation.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Time time, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // This undoes serialize for the whole lot. The Unit overloads below use a separate
            // server call.
            r = undoSerialize_(time, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
    /**
     * Equivalent to undoSerialize_(Time, String, String, AccessPrivilege) with null privilege.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoSerialize_(Time time, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoSerialize_(time, operation, wc_name, null);
    }
    /**
     * Undoes the serialize operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoSerialize_(Time time, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the server call.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoSerialize(time, this,
				operation, wc_name, priv);
    }
    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param unit untie from its lot
     * @return Response
     */
    public Response undoSerialize(Unit unit) {
        // Ends with null time, operation, work center and privilege for the given unit.
        return undoSerialize(unit, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param unit untie from its lot
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Unit unit, AccessPrivilege priv) {
        // Time, operation and work center all default to null.
        return undoSerialize((Time) null, unit, (String) null, (String) null, priv);
    }
    /**
     * Equivalent to undoSerialize(Unit) with null parameters.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoSerialize(Time time, Unit unit, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoSerialize(time, unit, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Undoes the serialize operation for a single unit.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoSerialize(Time time, Unit unit, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Routed to the single-unit call, not to the whole-lot undoSerialize_.
            r = undoSerializeOneUnit_(time, unit, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
    /**
     * Mutates the WIP of a unit that is part of the current lot.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoSerializeOneUnit_(Time time, Unit unit, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoSerializeOneUnit_(time, unit, operation, wc_name, null);
    }
    /**
     * Mutates the WIP of a unit that is part of the current lot.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param unit untie from its lot
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoSerializeOneUnit_(Time time, Unit unit, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // The lot, not the unit, is checked for historical state, and this lot is locked for the
        // call.
        disallowTransactionIfHistorical();

		// Both this lot and the unit are sent to the lot manager.
		return getServerImpl().getLotManager().undoSerializeOneUnit(time, this,
				unit, operation, wc_name, priv);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @return Response
     */
    public Response undoShip(String operation) {
        // Ends with null time, step -1, null work center and a null privilege.
        return undoShip(operation, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param operation is the new operation
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(String operation, AccessPrivilege priv) {
        // -1 is forwarded as the step when none is given.
        return undoShip((Time) null, -1, operation, (String) null, priv);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, String operation, String wc_name) {
        // Defaults the privilege to null.
        return undoShip(time, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, String operation, String wc_name, AccessPrivilege priv) {
        // Forwards -1 as the step.
        return undoShip(time, -1, operation, wc_name, priv);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, int step, String operation, String wc_name) {
        // Adds a null privilege and keeps the int step.
        return undoShip(time, step, operation, wc_name, (AccessPrivilege) null);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, int step, String operation, String wc_name, AccessPrivilege priv) {
        // The int step becomes a scale-0 BigDecimal.
        return undoShip(time, new BigDecimal(step), operation, wc_name, priv);
    }
    /**
     * Equivalent to undoShip(Time, String,, String) with null parameters.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    public Response undoShip(Time time, BigDecimal step, String operation, String wc_name) {
        // Keeps the BigDecimal step and defaults the privilege.
        return undoShip(time, step, operation, wc_name, (AccessPrivilege) null);
    }
   /**
     * Undoes the ship operation.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    public Response undoShip(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv) {
        Response r = new Response();
        try {
            // Every undoShip overload ends here.
            r = undoShip_(time, step, operation, wc_name, priv);
        } catch (AlleviaException d) {
            // A server failure is returned as the exception's Response.
            r = d.getResponse();
        }
        return r;
    }
   /**
     * Undoes the ship operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @return Response
     */
    protected Response undoShip_(Time time, BigDecimal step, String operation, String wc_name)
        throws AlleviaException {
		// A null privilege is the default here.
		return undoShip_(time, step, operation, wc_name, null);
    }
   /**
     * Undoes the ship operation.
     * @throws AlleviaException when a problem occurs at the server.
     * @param time The time of the event
     * @param step is the operation to undo ship
     * @param operation is currently open
     * @param wc_name is the current open work center(c)
     * @param priv access privilege type
     * @return Response
     */
    protected synchronized Response undoShip_(Time time, BigDecimal step, String operation, String wc_name, AccessPrivilege priv)
        throws AlleviaException {
        // Refuses historical lots before the undo is sent to the server.
        disallowTransactionIfHistorical();

		return getServerImpl().getLotManager().undoShip(time, this, step,
				operation, wc_name, priv);
    }
    /**
     * Unloads a lot from memory.
     * @param unloadChildren if true, also unload the units in this lot.
     * @return boolean result
     */
    public boolean unload(boolean unloadChildren) {

        // don't attempt an unload on a historical object
        if( isHistorical() ) {
            // A historical lot reports success without touching its units or the lot manager.
            // Callers therefore cannot tell a skipped unload from a real one.
            return true;
        }

        // Starts true so that a lot with no loaded units, or a call with unloadChildren false,
        // depends only on the lot manager's own unload result.
        boolean res = true;
        if(unloadChildren) {
            // Only units already loaded into memory are visited. Units never fetched are not
            // loaded just to unload them.
            ListIterator it = getLoadedUnits().listIterator();

            while(it.hasNext()) {
                // &= rather than && lets every loaded unit get an unload attempt, even after an
                // earlier one returned false. A single failure still makes the overall result
                // false.
                res &= ((Unit)it.next()).unload();
            }

            // The unit cache is reset only after each loaded unit has had its unload attempt. When
            // unloadChildren is false the cache is left as it is, and only the lot itself is
            // unloaded.
            unitSupport.reset();
        }

        // The lot manager unload is always called, even when a unit failed to unload, because the
        // non-short-circuit & evaluates both sides. The result is true only if every unit and the
        // lot itself reported success.
        return res & getServerImpl().getLotManager().unloadObject(this);
    }
    /**
     * IBoundObject.getCreationTime
     * @return Time
     */
    public final synchronized Time getCreationTime() {
        // Anything that is not a DLot is cast to DFlowLot. So dtrackableLot must be one of these
        // two types, or this throws ClassCastException. Both types keep the creation time in their
        // extended attributes, and toTime converts it.
        return toTime( (dtrackableLot instanceof DLot) ? ((DLot)dtrackableLot).getExtendedAttributes().getCreationTime() : ((DFlowLot)dtrackableLot).getExtendedAttributes().getCreationTime());
    }
    /**
     * INamedUDA.getDescription
     * @return String
     */
    public final synchronized String getDescription() {
        // The type test here runs the other way from getCreationTime: DFlowLot is checked first
        // and everything else is treated as a DLot. Either way, only these two types are
        // supported.
        return (dtrackableLot instanceof DFlowLot) ? ((DFlowLot)dtrackableLot).getExtendedAttributes().getDescription() :
        	((DLot)dtrackableLot).getExtendedAttributes().getDescription();
    }
    /**
     * INamedUDA.setDescription
     * @param s sets description of the lot.
     */
    public final synchronized void setDescription(String s) {
        // The old value is captured before the write so the property change event can carry both
        // values.
        String ov = getDescription();
	    // The description lives in the extended attributes of whichever data object backs this
	    // lot, so the write must go to the matching type.
	    if(dtrackableLot instanceof DFlowLot) {
			((DFlowLot)dtrackableLot).getExtendedAttributes().setDescription(s);
		} else {
			((DLot)dtrackableLot).getExtendedAttributes().setDescription(s);
		}
        // The new value is read back from the data object rather than passed as s. Listeners
        // therefore see what was actually stored. Listeners run while this lot's monitor is still
        // held.
        firePropertyChange( "description", ov, getDescription() );
    }
}
