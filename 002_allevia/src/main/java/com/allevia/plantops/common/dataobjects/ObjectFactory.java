package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.allevia.plantops.common.dataobjects package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {


	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package
	 * com.allevia.plantops.common.dataobjects
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DAbstractAlternateBomItem }
	 * 
	 */
	public DAbstractAlternateBomItem createDAbstractAlternateBomItem() {
		// Each method returns a new instance on every call and the factory keeps no fields, so one
		// ObjectFactory can be shared freely and callers never receive an object another caller
		// holds. This class carries @XmlRegistry, so JAXB reads its create methods when a context
		// is built from this package. A class with no create method here is bound only if it is
		// reachable from one that has one. Renaming or removing a method can therefore change
		// which classes JAXB knows about.
		return new DAbstractAlternateBomItem();
	}

	/**
	 * Create an instance of {@link DAbstractClassItem }
	 * 
	 */
	public DAbstractClassItem createDAbstractClassItem() {
		// Names beginning with DAbstract are built with new, so these types must stay concrete and
		// keep an accessible no-argument constructor. Making one abstract breaks this method at
		// compile time.
		return new DAbstractClassItem();
	}

	/**
	 * Create an instance of {@link DAbstractConsumptionPlan }
	 * 
	 */
	public DAbstractConsumptionPlan createDAbstractConsumptionPlan() {
		return new DAbstractConsumptionPlan();
	}

	/**
	 * Create an instance of {@link DAbstractProductionPlan }
	 * 
	 */
	public DAbstractProductionPlan createDAbstractProductionPlan() {
		return new DAbstractProductionPlan();
	}

	/**
	 * Create an instance of {@link DAbstractTransactionParam }
	 * 
	 */
	public DAbstractTransactionParam createDAbstractTransactionParam() {
		return new DAbstractTransactionParam();
	}

	/**
	 * Create an instance of {@link DAccessControlInfo }
	 * 
	 */
	public DAccessControlInfo createDAccessControlInfo() {
		return new DAccessControlInfo();
	}

	/**
	 * Create an instance of {@link DAccessPrivilege }
	 * 
	 */
	public DAccessPrivilege createDAccessPrivilege() {
		return new DAccessPrivilege();
	}

	/**
	 * Create an instance of {@link DAccount }
	 * 
	 */
	public DAccount createDAccount() {
		return new DAccount();
	}

	/**
	 * Create an instance of {@link DActivitySet }
	 * 
	 */
	public DActivitySet createDActivitySet() {
		return new DActivitySet();
	}

	/**
	 * Create an instance of {@link DActivitySetLink }
	 * 
	 */
	public DActivitySetLink createDActivitySetLink() {
		return new DActivitySetLink();
	}

	/**
	 * Create an instance of {@link DActivitySetStep }
	 * 
	 */
	public DActivitySetStep createDActivitySetStep() {
		return new DActivitySetStep();
	}

	/**
	 * Create an instance of {@link DActivitySetStepBlobData }
	 * 
	 */
	public DActivitySetStepBlobData createDActivitySetStepBlobData() {
		return new DActivitySetStepBlobData();
	}

	/**
	 * Create an instance of {@link DActivitySetTask }
	 * 
	 */
	public DActivitySetTask createDActivitySetTask() {
		return new DActivitySetTask();
	}

	/**
	 * Create an instance of {@link DActivitySetTransition }
	 * 
	 */
	public DActivitySetTransition createDActivitySetTransition() {
		return new DActivitySetTransition();
	}

	/**
	 * Create an instance of {@link DActivitySetVariable }
	 * 
	 */
	public DActivitySetVariable createDActivitySetVariable() {
		return new DActivitySetVariable();
	}

	/**
	 * Create an instance of {@link DAddOn }
	 * 
	 */
	public DAddOn createDAddOn() {
		return new DAddOn();
	}

	/**
	 * Create an instance of {@link DAlternateBomItem }
	 * 
	 */
	public DAlternateBomItem createDAlternateBomItem() {
		return new DAlternateBomItem();
	}

	/**
	 * Create an instance of {@link DAlternatePart }
	 * 
	 */
	public DAlternatePart createDAlternatePart() {
		return new DAlternatePart();
	}

	/**
	 * Create an instance of {@link DAlternatePartGroup }
	 * 
	 */
	public DAlternatePartGroup createDAlternatePartGroup() {
		return new DAlternatePartGroup();
	}

	/**
	 * Create an instance of {@link DApplication }
	 * 
	 */
	public DApplication createDApplication() {
		return new DApplication();
	}

	/**
	 * Create an instance of {@link DApplicationItem }
	 * 
	 */
	public DApplicationItem createDApplicationItem() {
		return new DApplicationItem();
	}

	/**
	 * Create an instance of {@link DApplicationLogItem }
	 * 
	 */
	public DApplicationLogItem createDApplicationLogItem() {
		return new DApplicationLogItem();
	}

	/**
	 * Create an instance of {@link DArea }
	 * 
	 */
	public DArea createDArea() {
		return new DArea();
	}

	/**
	 * Create an instance of {@link DATCell }
	 * 
	 */
	public DATCell createDATCell() {
		return new DATCell();
	}

	/**
	 * Create an instance of {@link DATColumnDefinition }
	 * 
	 */
	public DATColumnDefinition createDATColumnDefinition() {
		return new DATColumnDefinition();
	}

	/**
	 * Create an instance of {@link DATDefinition }
	 * 
	 */
	public DATDefinition createDATDefinition() {
		return new DATDefinition();
	}

	/**
	 * Create an instance of {@link DATIndexColumnInfo }
	 * 
	 */
	public DATIndexColumnInfo createDATIndexColumnInfo() {
		return new DATIndexColumnInfo();
	}

	/**
	 * Create an instance of {@link DATIndexDefinition }
	 * 
	 */
	public DATIndexDefinition createDATIndexDefinition() {
		return new DATIndexDefinition();
	}

	/**
	 * Create an instance of {@link DATRow }
	 * 
	 */
	public DATRow createDATRow() {
		return new DATRow();
	}

	/**
	 * Create an instance of {@link DAttribute }
	 * 
	 */
	public DAttribute createDAttribute() {
		return new DAttribute();
	}

	/**
	 * Create an instance of {@link DAttributeInfo }
	 * 
	 */
	public DAttributeInfo createDAttributeInfo() {
		return new DAttributeInfo();
	}

	/**
	 * Create an instance of {@link DAuditInfo }
	 * 
	 */
	public DAuditInfo createDAuditInfo() {
		return new DAuditInfo();
	}

	/**
	 * Create an instance of {@link DAuditOverride }
	 * 
	 */
	public DAuditOverride createDAuditOverride() {
		return new DAuditOverride();
	}

	/**
	 * Create an instance of {@link DBatch }
	 * 
	 */
	public DBatch createDBatch() {
		return new DBatch();
	}

	/**
	 * Create an instance of {@link DBatchReturnData }
	 * 
	 */
	public DBatchReturnData createDBatchReturnData() {
		return new DBatchReturnData();
	}

	/**
	 * Create an instance of {@link DBlobData }
	 * 
	 */
	public DBlobData createDBlobData() {
		return new DBlobData();
	}

	/**
	 * Create an instance of {@link DBom }
	 * 
	 */
	public DBom createDBom() {
		return new DBom();
	}

	/**
	 * Create an instance of {@link DBomItem }
	 * 
	 */
	public DBomItem createDBomItem() {
		return new DBomItem();
	}

	/**
	 * Create an instance of {@link DBox }
	 * 
	 */
	public DBox createDBox() {
		return new DBox();
	}

	/**
	 * Create an instance of {@link DBoxContents }
	 * 
	 */
	public DBoxContents createDBoxContents() {
		return new DBoxContents();
	}

	/**
	 * Create an instance of {@link DBoxExtended }
	 * 
	 */
	public DBoxExtended createDBoxExtended() {
		return new DBoxExtended();
	}

	/**
	 * Create an instance of {@link DCarrier }
	 * 
	 */
	public DCarrier createDCarrier() {
		return new DCarrier();
	}

	/**
	 * Create an instance of {@link DCarrierClass }
	 * 
	 */
	public DCarrierClass createDCarrierClass() {
		return new DCarrierClass();
	}

	/**
	 * Create an instance of {@link DCarrierClassCarrier }
	 * 
	 */
	public DCarrierClassCarrier createDCarrierClassCarrier() {
		return new DCarrierClassCarrier();
	}

	/**
	 * Create an instance of {@link DChecklistDefinition }
	 * 
	 */
	public DChecklistDefinition createDChecklistDefinition() {
		return new DChecklistDefinition();
	}

	/**
	 * Create an instance of {@link DChecklistDefinitionItem }
	 * 
	 */
	public DChecklistDefinitionItem createDChecklistDefinitionItem() {
		return new DChecklistDefinitionItem();
	}

	/**
	 * Create an instance of {@link DChecklistInstance }
	 * 
	 */
	public DChecklistInstance createDChecklistInstance() {
		return new DChecklistInstance();
	}

	/**
	 * Create an instance of {@link DChecklistInstanceItem }
	 * 
	 */
	public DChecklistInstanceItem createDChecklistInstanceItem() {
		return new DChecklistInstanceItem();
	}

	/**
	 * Create an instance of {@link DCompatibilityLot }
	 * 
	 */
	public DCompatibilityLot createDCompatibilityLot() {
		return new DCompatibilityLot();
	}

	/**
	 * Create an instance of {@link DConfigurationProperty }
	 * 
	 */
	public DConfigurationProperty createDConfigurationProperty() {
		return new DConfigurationProperty();
	}

	/**
	 * Create an instance of {@link DConnectable }
	 * 
	 */
	public DConnectable createDConnectable() {
		return new DConnectable();
	}

	/**
	 * Create an instance of {@link DConnection }
	 * 
	 */
	public DConnection createDConnection() {
		return new DConnection();
	}

	/**
	 * Create an instance of {@link DConnectionDirection }
	 * 
	 */
	public DConnectionDirection createDConnectionDirection() {
		return new DConnectionDirection();
	}

	/**
	 * Create an instance of {@link DConsumedPart }
	 * 
	 */
	public DConsumedPart createDConsumedPart() {
		return new DConsumedPart();
	}

	/**
	 * Create an instance of {@link DConsumptionPlan }
	 * 
	 */
	public DConsumptionPlan createDConsumptionPlan() {
		return new DConsumptionPlan();
	}

	/**
	 * Create an instance of {@link DConsumptionSet }
	 * 
	 */
	public DConsumptionSet createDConsumptionSet() {
		return new DConsumptionSet();
	}

	/**
	 * Create an instance of {@link DConsumptionSetReturnData }
	 */
	public DConsumptionSetReturnData createDConsumptionSetReturnData() {
		return new DConsumptionSetReturnData();
	}

	/**
	 * Create an instance of {@link DContactAddress }
	 * 
	 */
	public DContactAddress createDContactAddress() {
		return new DContactAddress();
	}

	/**
	 * Create an instance of {@link DControlRecipe }
	 * 
	 */
	public DControlRecipe createDControlRecipe() {
		return new DControlRecipe();
	}

	/**
	 * Create an instance of {@link DCreationSublotInfo }
	 * 
	 */
	public DCreationSublotInfo createDCreationSublotInfo() {
		return new DCreationSublotInfo();
	}

	/**
	 * Create an instance of {@link DCrew }
	 * 
	 */
	public DCrew createDCrew() {
		return new DCrew();
	}

	/**
	 * Create an instance of {@link DCrewTicket }
	 * 
	 */
	public DCrewTicket createDCrewTicket() {
		return new DCrewTicket();
	}

	/**
	 * Create an instance of {@link DCrewUser }
	 * 
	 */
	public DCrewUser createDCrewUser() {
		return new DCrewUser();
	}

	/**
	 * Create an instance of {@link DCUDSupport }
	 * 
	 */
	public DCUDSupport createDCUDSupport() {
		return new DCUDSupport();
	}

	/**
	 * Create an instance of {@link DDataDictionary }
	 * 
	 */
	public DDataDictionary createDDataDictionary() {
		return new DDataDictionary();
	}

	/**
	 * Create an instance of {@link DDataDictionaryClass }
	 * 
	 */
	public DDataDictionaryClass createDDataDictionaryClass() {
		return new DDataDictionaryClass();
	}

	/**
	 * Create an instance of {@link DDataDictionaryConstants }
	 * 
	 */
	public DDataDictionaryConstants createDDataDictionaryConstants() {
		return new DDataDictionaryConstants();
	}

	/**
	 * Create an instance of {@link DDataDictionaryElement }
	 * 
	 */
	public DDataDictionaryElement createDDataDictionaryElement() {
		return new DDataDictionaryElement();
	}

	/**
	 * Create an instance of {@link DDataObject }
	 * 
	 */
	public DDataObject createDDataObject() {
		return new DDataObject();
	}

	/**
	 * Create an instance of {@link DDataSet }
	 * 
	 */
	public DDataSet createDDataSet() {
		return new DDataSet();
	}

	/**
	 * Create an instance of {@link DDBInfo }
	 * 
	 */
	public DDBInfo createDDBInfo() {
		return new DDBInfo();
	}

	/**
	 * Create an instance of {@link DDCSDefinition }
	 * 
	 */
	public DDCSDefinition createDDCSDefinition() {
		return new DDCSDefinition();
	}

	/**
	 * Create an instance of {@link DDCSDefinitionItem }
	 * 
	 */
	public DDCSDefinitionItem createDDCSDefinitionItem() {
		return new DDCSDefinitionItem();
	}

	/**
	 * Create an instance of {@link DDCSInstance }
	 * 
	 */
	public DDCSInstance createDDCSInstance() {
		return new DDCSInstance();
	}

	/**
	 * Create an instance of {@link DDCSInstanceItem }
	 * 
	 */
	public DDCSInstanceItem createDDCSInstanceItem() {
		return new DDCSInstanceItem();
	}

	/**
	 * Create an instance of {@link DDefectRepairEntry }
	 * 
	 */
	public DDefectRepairEntry createDDefectRepairEntry() {
		return new DDefectRepairEntry();
	}

	/**
	 * Create an instance of {@link DDisplayItem }
	 * 
	 */
	public DDisplayItem createDDisplayItem() {
		return new DDisplayItem();
	}

	/**
	 * Create an instance of {@link DECODelta }
	 * 
	 */
	public DECODelta createDECODelta() {
		return new DECODelta();
	}

	/**
	 * Create an instance of {@link DEditorTask }
	 * 
	 */
	public DEditorTask createDEditorTask() {
		return new DEditorTask();
	}

	/**
	 * Create an instance of {@link DEmailAttachment }
	 * 
	 */
	public DEmailAttachment createDEmailAttachment() {
		return new DEmailAttachment();
	}

	/**
	 * Create an instance of {@link DEmailMessage }
	 * 
	 */
	public DEmailMessage createDEmailMessage() {
		return new DEmailMessage();
	}

	/**
	 * Create an instance of {@link DEquipment }
	 * 
	 */
	public DEquipment createDEquipment() {
		return new DEquipment();
	}

	/**
	 * Create an instance of {@link DEquipmentClass }
	 * 
	 */
	public DEquipmentClass createDEquipmentClass() {
		return new DEquipmentClass();
	}

	/**
	 * Create an instance of {@link DEquipmentClassEquipment }
	 * 
	 */
	public DEquipmentClassEquipment createDEquipmentClassEquipment() {
		return new DEquipmentClassEquipment();
	}

	/**
	 * Create an instance of {@link DError }
	 * 
	 */
	public DError createDError() {
		return new DError();
	}

	/**
	 * Create an instance of {@link DESignatureDefinition }
	 * 
	 */
	public DESignatureDefinition createDESignatureDefinition() {
		return new DESignatureDefinition();
	}

	/**
	 * Create an instance of {@link DExceptionDay }
	 * 
	 */
	public DExceptionDay createDExceptionDay() {
		return new DExceptionDay();
	}

	/**
	 * Create an instance of {@link DExpectedDBSchemaInfo }
	 * 
	 */
	public DExpectedDBSchemaInfo createDExpectedDBSchemaInfo() {
		return new DExpectedDBSchemaInfo();
	}

	/**
	 * Create an instance of {@link DFilter }
	 * 
	 */
	public DFilter createDFilter() {
		return new DFilter();
	}

	/**
	 * Create an instance of {@link DFilterParameter }
	 * 
	 */
	public DFilterParameter createDFilterParameter() {
		return new DFilterParameter();
	}

	/**
	 * Create an instance of {@link DFilterSearchConstraint }
	 * 
	 */
	public DFilterSearchConstraint createDFilterSearchConstraint() {
		return new DFilterSearchConstraint();
	}

	/**
	 * Create an instance of {@link DFilterSortConstraint }
	 * 
	 */
	public DFilterSortConstraint createDFilterSortConstraint() {
		return new DFilterSortConstraint();
	}

	/**
	 * Create an instance of {@link DFlexibleStateModel }
	 */
	public DFlexibleStateModel createDFlexibleStateModel() {
		return new DFlexibleStateModel();
	}

	/**
	 * Create an instance of {@link DFlowLot }
	 * 
	 */
	public DFlowLot createDFlowLot() {
		return new DFlowLot();
	}

	/**
	 * Create an instance of {@link DFlowLotExtended }
	 * 
	 */
	public DFlowLotExtended createDFlowLotExtended() {
		return new DFlowLotExtended();
	}

	/**
	 * Create an instance of {@link DFlowLotReturnData }
	 * 
	 */
	public DFlowLotReturnData createDFlowLotReturnData() {
		return new DFlowLotReturnData();
	}

	/**
	 * Create an instance of {@link DForm }
	 * 
	 */
	public DForm createDForm() {
		return new DForm();
	}

	/**
	 * Create an instance of {@link DFormTask }
	 * 
	 */
	public DFormTask createDFormTask() {
		return new DFormTask();
	}

	/**
	 * Create an instance of {@link DFSMConfiguration }
	 * 
	 */
	public DFSMConfiguration createDFSMConfiguration() {
		return new DFSMConfiguration();
	}

	/**
	 * Create an instance of {@link DFSMConfigurationItem }
	 * 
	 */
	public DFSMConfigurationItem createDFSMConfigurationItem() {
		return new DFSMConfigurationItem();
	}

	/**
	 * Create an instance of {@link DFSMRelationshipSelection }
	 * 
	 */
	public DFSMRelationshipSelection createDFSMRelationshipSelection() {
		return new DFSMRelationshipSelection();
	}

	/**
	 * Create an instance of {@link DGeneric }
	 * 
	 */
	public DGeneric createDGeneric() {
		return new DGeneric();
	}

	/**
	 * Create an instance of {@link DGlobalPropertyConfig }
	 * 
	 */
	public DGlobalPropertyConfig createDGlobalPropertyConfig() {
		return new DGlobalPropertyConfig();
	}

	/**
	 * Create an instance of {@link DGraphInfo }
	 * 
	 */
	public DGraphInfo createDGraphInfo() {
		return new DGraphInfo();
	}

	/**
	 * Create an instance of {@link DGuidReference }
	 * 
	 */
	public DGuidReference createDGuidReference() {
		return new DGuidReference();
	}

	/**
	 * Create an instance of {@link DHierarchy }
	 * 
	 */
	public DHierarchy createDHierarchy() {
		return new DHierarchy();
	}

	/**
	 * Create an instance of {@link DHierarchyNode }
	 * 
	 */
	public DHierarchyNode createDHierarchyNode() {
		return new DHierarchyNode();
	}

	/**
	 * Create an instance of {@link DHoldReservation }
	 * 
	 */
	public DHoldReservation createDHoldReservation() {
		return new DHoldReservation();
	}

	/**
	 * Create an instance of {@link DInventoryBatch }
	 * 
	 */
	public DInventoryBatch createDInventoryBatch() {
		return new DInventoryBatch();
	}

	/**
	 * Create an instance of {@link DInventoryBatchItemInfo }
	 * 
	 */
	public DInventoryBatchItemInfo createDInventoryBatchItemInfo() {
		return new DInventoryBatchItemInfo();
	}

	/**
	 * Create an instance of {@link DInventoryBatchOperation }
	 * 
	 */
	public DInventoryBatchOperation createDInventoryBatchOperation() {
		return new DInventoryBatchOperation();
	}

	/**
	 * Create an instance of {@link DInventoryBatchRelation }
	 * 
	 */
	public DInventoryBatchRelation createDInventoryBatchRelation() {
		return new DInventoryBatchRelation();
	}

	/**
	 * Create an instance of {@link DInventoryBatchReturnData }
	 * 
	 */
	public DInventoryBatchReturnData createDInventoryBatchReturnData() {
		return new DInventoryBatchReturnData();
	}

	/**
	 * Create an instance of {@link DInventoryContainerHistory }
	 * 
	 */
	public DInventoryContainerHistory createDInventoryContainerHistory() {
		return new DInventoryContainerHistory();
	}

	/**
	 * Create an instance of {@link DISublotContainer }
	 * 
	 */
	public DISublotContainer createDISublotContainer() {
		return new DISublotContainer();
	}

	/**
	 * Create an instance of {@link DKeySet }
	 * 
	 */
	public DKeySet createDKeySet() {
		return new DKeySet();
	}

	/**
	 * Create an instance of {@link DKeySetItem }
	 * 
	 */
	public DKeySetItem createDKeySetItem() {
		return new DKeySetItem();
	}

	/**
	 * Create an instance of {@link DKeySetItemArray }
	 * 
	 */
	public DKeySetItemArray createDKeySetItemArray() {
		return new DKeySetItemArray();
	}

	/**
	 * Create an instance of {@link DLabel }
	 * 
	 */
	public DLabel createDLabel() {
		return new DLabel();
	}

	/**
	 * Create an instance of {@link DLabelDataDefinition }
	 * 
	 */
	public DLabelDataDefinition createDLabelDataDefinition() {
		return new DLabelDataDefinition();
	}

	/**
	 * Create an instance of {@link DLabelDesign }
	 * 
	 */
	public DLabelDesign createDLabelDesign() {
		return new DLabelDesign();
	}

	/**
	 * Create an instance of {@link DLabelHistory }
	 * 
	 */
	public DLabelHistory createDLabelHistory() {
		return new DLabelHistory();
	}

	/**
	 * Create an instance of {@link DLabelVariable }
	 * 
	 */
	public DLabelVariable createDLabelVariable() {
		return new DLabelVariable();
	}

	/**
	 * Create an instance of {@link DLDTag }
	 * 
	 */
	public DLDTag createDLDTag() {
		return new DLDTag();
	}

	/**
	 * Create an instance of {@link DLDTagDefinition }
	 * 
	 */
	public DLDTagDefinition createDLDTagDefinition() {
		return new DLDTagDefinition();
	}

	/**
	 * Create an instance of {@link DLDTagSet }
	 * 
	 */
	public DLDTagSet createDLDTagSet() {
		return new DLDTagSet();
	}

	/**
	 * Create an instance of {@link DLDTagSetDefinition }
	 * 
	 */
	public DLDTagSetDefinition createDLDTagSetDefinition() {
		return new DLDTagSetDefinition();
	}

	/**
	 * Create an instance of {@link DLDTemplate }
	 * 
	 */
	public DLDTemplate createDLDTemplate() {
		return new DLDTemplate();
	}

	/**
	 * Create an instance of {@link DLibrary }
	 * 
	 */
	public DLibrary createDLibrary() {
		return new DLibrary();
	}

	/**
	 * Create an instance of {@link DList }
	 * 
	 */
	public DList createDList() {
		return new DList();
	}

	/**
	 * Create an instance of {@link DListItem }
	 * 
	 */
	public DListItem createDListItem() {
		return new DListItem();
	}

	/**
	 * Create an instance of {@link DLiteLot }
	 * 
	 */
	public DLiteLot createDLiteLot() {
		return new DLiteLot();
	}

	/**
	 * Create an instance of {@link DLocale }
	 * 
	 */
	public DLocale createDLocale() {
		return new DLocale();
	}

	/**
	 * Create an instance of {@link DLocaleMessage }
	 * 
	 */
	public DLocaleMessage createDLocaleMessage() {
		return new DLocaleMessage();
	}

	/**
	 * Create an instance of {@link DLocalePack }
	 * 
	 */
	public DLocalePack createDLocalePack() {
		return new DLocalePack();
	}

	/**
	 * Create an instance of {@link DLocaleVariant }
	 * 
	 */
	public DLocaleVariant createDLocaleVariant() {
		return new DLocaleVariant();
	}

	/**
	 * Create an instance of {@link DLocation }
	 * 
	 */
	public DLocation createDLocation() {
		return new DLocation();
	}

	/**
	 * Create an instance of {@link DLoggingProperties }
	 */
	public DLoggingProperties createDLoggingProperties() {
		return new DLoggingProperties();
	}

	/**
	 * Create an instance of {@link DLogItem }
	 * 
	 */
	public DLogItem createDLogItem() {
		return new DLogItem();
	}

	/**
	 * Create an instance of {@link DLongArray }
	 * 
	 */
	public DLongArray createDLongArray() {
		// DLongArray and DKeySetItemArray are created as plain objects, like every other type
		// here. Their contents start in whatever state their own no-argument constructors leave
		// them.
		return new DLongArray();
	}

	/**
	 * Create an instance of {@link DLot }
	 * 
	 */
	public DLot createDLot() {
		return new DLot();
	}

	/**
	 * Create an instance of {@link DLotExtended }
	 * 
	 */
	public DLotExtended createDLotExtended() {
		return new DLotExtended();
	}

	/**
	 * Create an instance of {@link DLotReturnData }
	 * 
	 */
	public DLotReturnData createDLotReturnData() {
		return new DLotReturnData();
	}

	/**
	 * Create an instance of {@link DMasterRecipe }
	 * 
	 */
	public DMasterRecipe createDMasterRecipe() {
		return new DMasterRecipe();
	}

	/**
	 * Create an instance of {@link DMeasuredValue }
	 * 
	 */
	public DMeasuredValue createDMeasuredValue() {
		return new DMeasuredValue();
	}

	/**
	 * Create an instance of {@link DMessageID }
	 * 
	 */
	public DMessageID createDMessageID() {
		return new DMessageID();
	}

	/**
	 * Create an instance of {@link DMessagePack }
	 * 
	 */
	public DMessagePack createDMessagePack() {
		return new DMessagePack();
	}

	/**
	 * Create an instance of {@link DMFC }
	 * 
	 */
	public DMFC createDMFC() {
		return new DMFC();
	}

	/**
	 * Create an instance of {@link DNamedFilter }
	 * 
	 */
	public DNamedFilter createDNamedFilter() {
		return new DNamedFilter();
	}

	/**
	 * Create an instance of {@link DNamedPath }
	 * 
	 */
	public DNamedPath createDNamedPath() {
		return new DNamedPath();
	}

	/**
	 * Create an instance of {@link DNamedPathSegment }
	 * 
	 */
	public DNamedPathSegment createDNamedPathSegment() {
		return new DNamedPathSegment();
	}

	/**
	 * Create an instance of {@link DObjectState }
	 * 
	 */
	public DObjectState createDObjectState() {
		return new DObjectState();
	}

	/**
	 * Create an instance of {@link DObjectStateHistory }
	 * 
	 */
	public DObjectStateHistory createDObjectStateHistory() {
		return new DObjectStateHistory();
	}

	/**
	 * Create an instance of {@link DOrderStep }
	 * 
	 */
	public DOrderStep createDOrderStep() {
		return new DOrderStep();
	}

	/**
	 * Create an instance of {@link DOrderStepInput }
	 * 
	 */
	public DOrderStepInput createDOrderStepInput() {
		return new DOrderStepInput();
	}

	/**
	 * Create an instance of {@link DOrderStepOutput }
	 * 
	 */
	public DOrderStepOutput createDOrderStepOutput() {
		return new DOrderStepOutput();
	}

	/**
	 * Create an instance of {@link DOrderStepRelationship }
	 * 
	 */
	public DOrderStepRelationship createDOrderStepRelationship() {
		return new DOrderStepRelationship();
	}

	/**
	 * Create an instance of {@link DOrderStepReturnData }
	 * 
	 */
	public DOrderStepReturnData createDOrderStepReturnData() {
		return new DOrderStepReturnData();
	}

	/**
	 * Create an instance of {@link DOutputLotInfo }
	 */
	public DOutputLotInfo createDOutputLotInfo() {
		return new DOutputLotInfo();
	}

	/**
	 * Create an instance of {@link DPallet }
	 * 
	 */
	public DPallet createDPallet() {
		return new DPallet();
	}

	/**
	 * Create an instance of {@link DParameter }
	 * 
	 */
	public DParameter createDParameter() {
		return new DParameter();
	}

	/**
	 * Create an instance of {@link DPart }
	 * 
	 */
	public DPart createDPart() {
		return new DPart();
	}

	/**
	 * Create an instance of {@link DPartClass }
	 */
	public DPartClass createDPartClass() {
		return new DPartClass();
	}

	/**
	 * Create an instance of {@link DPartClassPart }
	 */
	public DPartClassPart createDPartClassPart() {
		return new DPartClassPart();
	}

	/**
	 * Create an instance of {@link DPartialLot }
	 * 
	 */
	public DPartialLot createDPartialLot() {
		return new DPartialLot();
	}

	/**
	 * Create an instance of {@link DPartQuantityOnHand }
	 * 
	 */
	public DPartQuantityOnHand createDPartQuantityOnHand() {
		return new DPartQuantityOnHand();
	}

	/**
	 * Create an instance of {@link DPath }
	 * 
	 */
	public DPath createDPath() {
		return new DPath();
	}

	/**
	 * Create an instance of {@link DPathSegment }
	 * 
	 */
	public DPathSegment createDPathSegment() {
		return new DPathSegment();
	}

	/**
	 * Create an instance of {@link DPerformerESigDefinition }
	 * 
	 */
	public DPerformerESigDefinition createDPerformerESigDefinition() {
		return new DPerformerESigDefinition();
	}

	/**
	 * Create an instance of {@link DPersistentObject }
	 * 
	 */
	public DPersistentObject createDPersistentObject() {
		return new DPersistentObject();
	}

	/**
	 * Create an instance of {@link DPort }
	 * 
	 */
	public DPort createDPort() {
		return new DPort();
	}

	/**
	 * Create an instance of {@link DProcessBom }
	 * 
	 */
	public DProcessBom createDProcessBom() {
		return new DProcessBom();
	}

	/**
	 * Create an instance of {@link DProcessBomItem }
	 * 
	 */
	public DProcessBomItem createDProcessBomItem() {
		return new DProcessBomItem();
	}

	/**
	 * Create an instance of {@link DProcessOrder }
	 * 
	 */
	public DProcessOrder createDProcessOrder() {
		return new DProcessOrder();
	}

	/**
	 * Create an instance of {@link DProcessOrderItem }
	 * 
	 */
	public DProcessOrderItem createDProcessOrderItem() {
		return new DProcessOrderItem();
	}

	/**
	 * Create an instance of {@link DProducedSublot }
	 * 
	 */
	public DProducedSublot createDProducedSublot() {
		return new DProducedSublot();
	}

	/**
	 * Create an instance of {@link DProducedSublotInfo }
	 * 
	 */
	public DProducedSublotInfo createDProducedSublotInfo() {
		return new DProducedSublotInfo();
	}

	/**
	 * Create an instance of {@link DProductionLine }
	 * 
	 */
	public DProductionLine createDProductionLine() {
		return new DProductionLine();
	}

	/**
	 * Create an instance of {@link DProductionPlan }
	 * 
	 */
	public DProductionPlan createDProductionPlan() {
		return new DProductionPlan();
	}

	/**
	 * Create an instance of {@link DProductionQueue }
	 * 
	 */
	public DProductionQueue createDProductionQueue() {
		return new DProductionQueue();
	}

	/**
	 * Create an instance of {@link DPropagationDefinition }
	 * 
	 */
	public DPropagationDefinition createDPropagationDefinition() {
		return new DPropagationDefinition();
	}

	/**
	 * Create an instance of {@link DReadInfo }
	 * 
	 */
	public DReadInfo createDReadInfo() {
		return new DReadInfo();
	}

	/**
	 * Create an instance of {@link DReport }
	 */
	public DReport createDReport() {
		return new DReport();
	}

	/**
	 * Create an instance of {@link DReportDataDefinition }
	 */
	public DReportDataDefinition createDReportDataDefinition() {
		return new DReportDataDefinition();
	}

	/**
	 * Create an instance of {@link DReportDataDefinitionVariable }
	 */
	public DReportDataDefinitionVariable createDReportDataDefinitionVariable() {
		return new DReportDataDefinitionVariable();
	}

	/**
	 * Create an instance of {@link DReportDesign }
	 */
	public DReportDesign createDReportDesign() {
		return new DReportDesign();
	}

	/**
	 * Create an instance of {@link DResourceArc }
	 * 
	 */
	public DResourceArc createDResourceArc() {
		return new DResourceArc();
	}

	/**
	 * Create an instance of {@link DResourceArcRule }
	 * 
	 */
	public DResourceArcRule createDResourceArcRule() {
		return new DResourceArcRule();
	}

	/**
	 * Create an instance of {@link DResourceCondition }
	 */
	public DResourceCondition createDResourceCondition() {
		return new DResourceCondition();
	}

	/**
	 * Create an instance of {@link DResourceObjectHistory }
	 * 
	 */
	public DResourceObjectHistory createDResourceObjectHistory() {
		return new DResourceObjectHistory();
	}

	/**
	 * Create an instance of {@link DResourceRoute }
	 * 
	 */
	public DResourceRoute createDResourceRoute() {
		return new DResourceRoute();
	}

	/**
	 * Create an instance of {@link DResourceStep }
	 * 
	 */
	public DResourceStep createDResourceStep() {
		return new DResourceStep();
	}

	/**
	 * Create an instance of {@link DRoute }
	 * 
	 */
	public DRoute createDRoute() {
		return new DRoute();
	}

	/**
	 * Create an instance of {@link DRouteArc }
	 * 
	 */
	public DRouteArc createDRouteArc() {
		return new DRouteArc();
	}

	/**
	 * Create an instance of {@link DRouteArcRule }
	 * 
	 */
	public DRouteArcRule createDRouteArcRule() {
		return new DRouteArcRule();
	}

	/**
	 * Create an instance of {@link DRouteOperation }
	 * 
	 */
	public DRouteOperation createDRouteOperation() {
		return new DRouteOperation();
	}

	/**
	 * Create an instance of {@link DRouteQueue }
	 * 
	 */
	public DRouteQueue createDRouteQueue() {
		return new DRouteQueue();
	}

	/**
	 * Create an instance of {@link DRouteStep }
	 * 
	 */
	public DRouteStep createDRouteStep() {
		return new DRouteStep();
	}

	/**
	 * Create an instance of {@link DRow }
	 * 
	 */
	public DRow createDRow() {
		return new DRow();
	}

	/**
	 * Create an instance of {@link DRuntimeActivitySet }
	 */
	public DRuntimeActivitySet createDRuntimeActivitySet() {
		return new DRuntimeActivitySet();
	}

	/**
	 * Create an instance of {@link DRuntimeActivitySetStep }
	 */
	public DRuntimeActivitySetStep createDRuntimeActivitySetStep() {
		return new DRuntimeActivitySetStep();
	}

	/**
	 * Create an instance of {@link DRuntimeAlternateBomItem }
	 */
	public DRuntimeAlternateBomItem createDRuntimeAlternateBomItem() {
		return new DRuntimeAlternateBomItem();
	}

	/**
	 * Create an instance of {@link DRuntimeBom }
	 */
	public DRuntimeBom createDRuntimeBom() {
		return new DRuntimeBom();
	}

	/**
	 * Create an instance of {@link DRuntimeBomItem }
	 */
	public DRuntimeBomItem createDRuntimeBomItem() {
		return new DRuntimeBomItem();
	}

	/**
	 * Create an instance of {@link DRuntimeConsumptionPlan }
	 */
	public DRuntimeConsumptionPlan createDRuntimeConsumptionPlan() {
		return new DRuntimeConsumptionPlan();
	}

	/**
	 * Create an instance of {@link DRuntimeMFC }
	 */
	public DRuntimeMFC createDRuntimeMFC() {
		return new DRuntimeMFC();
	}

	/**
	 * Create an instance of {@link DRuntimeProductionPlan }
	 */
	public DRuntimeProductionPlan createDRuntimeProductionPlan() {
		return new DRuntimeProductionPlan();
	}

	/**
	 * Create an instance of {@link DSemanticProperty }
	 */
	public DSemanticProperty createDSemanticProperty() {
		return new DSemanticProperty();
	}

	/**
	 * Create an instance of {@link DSemanticPropertyOverride }
	 */
	public DSemanticPropertyOverride createDSemanticPropertyOverride() {
		return new DSemanticPropertyOverride();
	}

	/**
	 * Create an instance of {@link DSemanticPropertySet }
	 */
	public DSemanticPropertySet createDSemanticPropertySet() {
		return new DSemanticPropertySet();
	}

	/**
	 * Create an instance of {@link DShift }
	 * 
	 */
	public DShift createDShift() {
		return new DShift();
	}

	/**
	 * Create an instance of {@link DSite }
	 * 
	 */
	public DSite createDSite() {
		return new DSite();
	}

	/**
	 * Create an instance of {@link DSiteInfo }
	 * 
	 */
	public DSiteInfo createDSiteInfo() {
		return new DSiteInfo();
	}

	/**
	 * Create an instance of {@link DSourceSublotInfo }
	 */
	public DSourceSublotInfo createDSourceSublotInfo() {
		return new DSourceSublotInfo();
	}

	/**
	 * Create an instance of {@link DSPDefinition }
	 * 
	 */
	public DSPDefinition createDSPDefinition() {
		return new DSPDefinition();
	}

	/**
	 * Create an instance of {@link DSpecification }
	 * 
	 */
	public DSpecification createDSpecification() {
		return new DSpecification();
	}

	/**
	 * Create an instance of {@link DSPOutput }
	 * 
	 */
	public DSPOutput createDSPOutput() {
		return new DSPOutput();
	}

	/**
	 * Create an instance of {@link DSPParameter }
	 * 
	 */
	public DSPParameter createDSPParameter() {
		return new DSPParameter();
	}

	/**
	 * Create an instance of {@link DSTADefinition }
	 * 
	 */
	public DSTADefinition createDSTADefinition() {
		return new DSTADefinition();
	}

	/**
	 * Create an instance of {@link DSTADefinitionIndex }
	 * 
	 */
	public DSTADefinitionIndex createDSTADefinitionIndex() {
		return new DSTADefinitionIndex();
	}

	/**
	 * Create an instance of {@link DSTADefinitionIndexColumn }
	 * 
	 */
	public DSTADefinitionIndexColumn createDSTADefinitionIndexColumn() {
		return new DSTADefinitionIndexColumn();
	}

	/**
	 * Create an instance of {@link DSTADefinitionItem }
	 * 
	 */
	public DSTADefinitionItem createDSTADefinitionItem() {
		return new DSTADefinitionItem();
	}

	/**
	 * Create an instance of {@link DSTAInstance }
	 * 
	 */
	public DSTAInstance createDSTAInstance() {
		return new DSTAInstance();
	}

	/**
	 * Create an instance of {@link DSTAInstanceItem }
	 * 
	 */
	public DSTAInstanceItem createDSTAInstanceItem() {
		return new DSTAInstanceItem();
	}

	/**
	 * Create an instance of {@link DState }
	 * 
	 */
	public DState createDState() {
		return new DState();
	}

	/**
	 * Create an instance of {@link DStateChangeRequest }
	 * 
	 */
	public DStateChangeRequest createDStateChangeRequest() {
		return new DStateChangeRequest();
	}

	/**
	 * Create an instance of {@link DStateChangeResponse }
	 * 
	 */
	public DStateChangeResponse createDStateChangeResponse() {
		return new DStateChangeResponse();
	}

	/**
	 * Create an instance of {@link DStateExitExpression }
	 * 
	 */
	public DStateExitExpression createDStateExitExpression() {
		return new DStateExitExpression();
	}

	/**
	 * Create an instance of {@link DStateProxy }
	 * 
	 */
	public DStateProxy createDStateProxy() {
		return new DStateProxy();
	}

	/**
	 * Create an instance of {@link DStateProxyAssociationHistory }
	 * 
	 */
	public DStateProxyAssociationHistory createDStateProxyAssociationHistory() {
		return new DStateProxyAssociationHistory();
	}

	/**
	 * Create an instance of {@link DStateProxyMember }
	 * 
	 */
	public DStateProxyMember createDStateProxyMember() {
		return new DStateProxyMember();
	}

	/**
	 * Create an instance of {@link DStateReturnData }
	 */
	public DStateReturnData createDStateReturnData() {
		return new DStateReturnData();
	}

	/**
	 * Create an instance of {@link DStation }
	 * 
	 */
	public DStation createDStation() {
		return new DStation();
	}

	/**
	 * Create an instance of {@link DStepCapacity }
	 * 
	 */
	public DStepCapacity createDStepCapacity() {
		return new DStepCapacity();
	}

	/**
	 * Create an instance of {@link DStorageUnit }
	 * 
	 */
	public DStorageUnit createDStorageUnit() {
		return new DStorageUnit();
	}

	/**
	 * Create an instance of {@link DStorageUnitClass }
	 * 
	 */
	public DStorageUnitClass createDStorageUnitClass() {
		return new DStorageUnitClass();
	}

	/**
	 * Create an instance of {@link DStorageUnitClassStorageUnit }
	 * 
	 */
	public DStorageUnitClassStorageUnit createDStorageUnitClassStorageUnit() {
		return new DStorageUnitClassStorageUnit();
	}

	/**
	 * Create an instance of {@link DStorageZone }
	 * 
	 */
	public DStorageZone createDStorageZone() {
		return new DStorageZone();
	}

	/**
	 * Create an instance of {@link DSubFilter }
	 * 
	 */
	public DSubFilter createDSubFilter() {
		return new DSubFilter();
	}

	/**
	 * Create an instance of {@link DSublot }
	 * 
	 */
	public DSublot createDSublot() {
		return new DSublot();
	}

	/**
	 * Create an instance of {@link DSublotQuantityHistory }
	 * 
	 */
	public DSublotQuantityHistory createDSublotQuantityHistory() {
		return new DSublotQuantityHistory();
	}

	/**
	 * Create an instance of {@link DSublotRelation }
	 * 
	 */
	public DSublotRelation createDSublotRelation() {
		return new DSublotRelation();
	}

	/**
	 * Create an instance of {@link DSublotStorageHistory }
	 * 
	 */
	public DSublotStorageHistory createDSublotStorageHistory() {
		return new DSublotStorageHistory();
	}

	/**
	 * Create an instance of {@link DTask }
	 * 
	 */
	public DTask createDTask() {
		return new DTask();
	}

	/**
	 * Create an instance of {@link DTaskGroup }
	 */
	public DTaskGroup createDTaskGroup() {
		return new DTaskGroup();
	}

	/**
	 * Create an instance of {@link DTaskGroupTaskRelationship }
	 */
	public DTaskGroupTaskRelationship createDTaskGroupTaskRelationship() {
		return new DTaskGroupTaskRelationship();
	}

	/**
	 * Create an instance of {@link DTaskItem }
	 * 
	 */
	public DTaskItem createDTaskItem() {
		return new DTaskItem();
	}

	/**
	 * Create an instance of {@link DTemplateAlternateBomItem }
	 */
	public DTemplateAlternateBomItem createDTemplateAlternateBomItem() {
		return new DTemplateAlternateBomItem();
	}

	/**
	 * Create an instance of {@link DTemplateBom }
	 */
	public DTemplateBom createDTemplateBom() {
		return new DTemplateBom();
	}

	/**
	 * Create an instance of {@link DTemplateBomItem }
	 */
	public DTemplateBomItem createDTemplateBomItem() {
		return new DTemplateBomItem();
	}

	/**
	 * Create an instance of {@link DTemplateConsumptionPlan }
	 */
	public DTemplateConsumptionPlan createDTemplateConsumptionPlan() {
		return new DTemplateConsumptionPlan();
	}

	/**
	 * Create an instance of {@link DTemplateMFC }
	 */
	public DTemplateMFC createDTemplateMFC() {
		return new DTemplateMFC();
	}

	/**
	 * Create an instance of {@link DTemplateProductionPlan }
	 */
	public DTemplateProductionPlan createDTemplateProductionPlan() {
		return new DTemplateProductionPlan();
	}

	/**
	 * Create an instance of {@link DTemplateRecipe }
	 */
	public DTemplateRecipe createDTemplateRecipe() {
		return new DTemplateRecipe();
	}

	/**
	 * Create an instance of {@link DTestDefinition }
	 */
	public DTestDefinition createDTestDefinition() {
		return new DTestDefinition();
	}

	/**
	 * Create an instance of {@link DTestInstance }
	 */
	public DTestInstance createDTestInstance() {
		return new DTestInstance();
	}

	/**
	 * Create an instance of {@link DTestResult }
	 */
	public DTestResult createDTestResult() {
		return new DTestResult();
	}

	/**
	 * Create an instance of {@link DTimestamp }
	 */
	public DTimestamp createDTimestamp() {
		return new DTimestamp();
	}

	/**
	 * Create an instance of {@link DTrackedObjectQueueHistory }
	 */
	public DTrackedObjectQueueHistory createDTrackedObjectQueueHistory() {
		return new DTrackedObjectQueueHistory();
	}

	/**
	 * Create an instance of {@link DTrackedObjectStepHistory }
	 */
	public DTrackedObjectStepHistory createDTrackedObjectStepHistory() {
		return new DTrackedObjectStepHistory();
	}

	/**
	 * Create an instance of {@link DTransactionProduceParam }
	 */
	public DTransactionProduceParam createDTransactionProduceParam() {
		return new DTransactionProduceParam();
	}

	/**
	 * Create an instance of {@link DTransferSublotInfo }
	 */
	public DTransferSublotInfo createDTransferSublotInfo() {
		return new DTransferSublotInfo();
	}

	/**
	 * Create an instance of {@link DTransition }
	 */
	public DTransition createDTransition() {
		return new DTransition();
	}

	/**
	 * Create an instance of {@link DTransitionInfo }
	 */
	public DTransitionInfo createDTransitionInfo() {
		return new DTransitionInfo();
	}

	/**
	 * Create an instance of {@link DTransitionInstance }
	 */
	public DTransitionInstance createDTransitionInstance() {
		return new DTransitionInstance();
	}

	/**
	 * Create an instance of {@link DTransitionReturnData }
	 */
	public DTransitionReturnData createDTransitionReturnData() {
		return new DTransitionReturnData();
	}

	/**
	 * Create an instance of {@link DTrxInfo }
	 * 
	 */
	public DTrxInfo createDTrxInfo() {
		return new DTrxInfo();
	}

	/**
	 * Create an instance of {@link DUDADefinition }
	 * 
	 */
	public DUDADefinition createDUDADefinition() {
		return new DUDADefinition();
	}

	/**
	 * Create an instance of {@link DUDADefinitionItem }
	 * 
	 */
	public DUDADefinitionItem createDUDADefinitionItem() {
		return new DUDADefinitionItem();
	}

	/**
	 * Create an instance of {@link DUDAInstance }
	 * 
	 */
	public DUDAInstance createDUDAInstance() {
		return new DUDAInstance();
	}

	/**
	 * Create an instance of {@link DUDAInstanceItem }
	 * 
	 */
	public DUDAInstanceItem createDUDAInstanceItem() {
		return new DUDAInstanceItem();
	}

	/**
	 * Create an instance of {@link DUnit }
	 * 
	 */
	public DUnit createDUnit() {
		return new DUnit();
	}

	/**
	 * Create an instance of {@link DUnitExtended }
	 * 
	 */
	public DUnitExtended createDUnitExtended() {
		return new DUnitExtended();
	}

	/**
	 * Create an instance of {@link DUnitOfMeasure }
	 * 
	 */
	public DUnitOfMeasure createDUnitOfMeasure() {
		return new DUnitOfMeasure();
	}

	/**
	 * Create an instance of {@link DUoMConversion }
	 * 
	 */
	public DUoMConversion createDUoMConversion() {
		return new DUoMConversion();
	}

	/**
	 * Create an instance of {@link DUser }
	 * 
	 */
	public DUser createDUser() {
		return new DUser();
	}

	/**
	 * Create an instance of {@link DUserGroup }
	 * 
	 */
	public DUserGroup createDUserGroup() {
		return new DUserGroup();
	}

	/**
	 * Create an instance of {@link DUserGroupUser }
	 * 
	 */
	public DUserGroupUser createDUserGroupUser() {
		return new DUserGroupUser();
	}

	/**
	 * Create an instance of {@link DUserSequence }
	 * 
	 */
	public DUserSequence createDUserSequence() {
		return new DUserSequence();
	}

	/**
	 * Create an instance of {@link DUserSequenceValue }
	 * 
	 */
	public DUserSequenceValue createDUserSequenceValue() {
		return new DUserSequenceValue();
	}

	/**
	 * Create an instance of {@link DUserSessionSnapshot }
	 * 
	 */
	public DUserSessionSnapshot createDUserSessionSnapshot() {
		return new DUserSessionSnapshot();
	}

	/**
	 * Create an instance of {@link DUserTicket }
	 * 
	 */
	public DUserTicket createDUserTicket() {
		return new DUserTicket();
	}

	/**
	 * Create an instance of {@link DVerifierESigDefinition }
	 * 
	 */
	public DVerifierESigDefinition createDVerifierESigDefinition() {
		return new DVerifierESigDefinition();
	}

	/**
	 * Create an instance of {@link DVersionBackInfo }
	 * 
	 */
	public DVersionBackInfo createDVersionBackInfo() {
		return new DVersionBackInfo();
	}

	/**
	 * Create an instance of {@link DVersionedObject }
	 * 
	 */
	public DVersionedObject createDVersionedObject() {
		return new DVersionedObject();
	}

	/**
	 * Create an instance of {@link DVersionedRelationShipNode }
	 * 
	 */
	public DVersionedRelationShipNode createDVersionedRelationShipNode() {
		return new DVersionedRelationShipNode();
	}

	/**
	 * Create an instance of {@link DVersioningViolation }
	 * 
	 */
	public DVersioningViolation createDVersioningViolation() {
		return new DVersioningViolation();
	}

	/**
	 * Create an instance of {@link DViolationDetail }
	 * 
	 */
	public DViolationDetail createDViolationDetail() {
		return new DViolationDetail();
	}

	/**
	 * Create an instance of {@link DVPVersionConfigItem }
	 * 
	 */
	public DVPVersionConfigItem createDVPVersionConfigItem() {
		return new DVPVersionConfigItem();
	}

	/**
	 * Create an instance of {@link DVPVersionConfiguration }
	 * 
	 */
	public DVPVersionConfiguration createDVPVersionConfiguration() {
		return new DVPVersionConfiguration();
	}

	/**
	 * Create an instance of {@link DWorkCenter }
	 * 
	 */
	public DWorkCenter createDWorkCenter() {
		return new DWorkCenter();
	}

	/**
	 * Create an instance of {@link DWorkCenterClass }
	 * 
	 */
	public DWorkCenterClass createDWorkCenterClass() {
		return new DWorkCenterClass();
	}

	/**
	 * Create an instance of {@link DWorkCenterClassWorkCenter }
	 * 
	 */
	public DWorkCenterClassWorkCenter createDWorkCenterClassWorkCenter() {
		return new DWorkCenterClassWorkCenter();
	}

	/**
	 * Create an instance of {@link DWorkDay }
	 * 
	 */
	public DWorkDay createDWorkDay() {
		return new DWorkDay();
	}

	/**
	 * Create an instance of {@link DWorkEvent }
	 * 
	 */
	public DWorkEvent createDWorkEvent() {
		return new DWorkEvent();
	}

	/**
	 * Create an instance of {@link DWorkFlow }
	 * 
	 */
	public DWorkFlow createDWorkFlow() {
		return new DWorkFlow();
	}

	/**
	 * Create an instance of {@link DWorkFlowObject }
	 * 
	 */
	public DWorkFlowObject createDWorkFlowObject() {
		return new DWorkFlowObject();
	}

	/**
	 * Create an instance of {@link DWorkInstruction }
	 * 
	 */
	public DWorkInstruction createDWorkInstruction() {
		return new DWorkInstruction();
	}

	/**
	 * Create an instance of {@link DWorkOrder }
	 * 
	 */
	public DWorkOrder createDWorkOrder() {
		return new DWorkOrder();
	}

	/**
	 * Create an instance of {@link DWorkOrderItem }
	 * 
	 */
	public DWorkOrderItem createDWorkOrderItem() {
		return new DWorkOrderItem();
	}

	/**
	 * Create an instance of {@link DWorkSchedule }
	 * 
	 */
	public DWorkSchedule createDWorkSchedule() {
		return new DWorkSchedule();
	}

	/**
	 * Create an instance of {@link DXRefResult }
	 * 
	 */
	public DXRefResult createDXRefResult() {
		return new DXRefResult();
	}

	/**
	 * Create an instance of {@link DXRefResults }
	 * 
	 */
	public DXRefResults createDXRefResults() {
		// New schema types added to this package should get a matching create method here, in the
		// same form, to stay visible to package-based JAXB contexts.
		return new DXRefResults();
	}

}
