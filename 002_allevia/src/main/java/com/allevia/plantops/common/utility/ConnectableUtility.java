/*
 * Helpers for connectable plant objects (sites, areas, production lines, work centers, equipment,
 * carriers, storage zones and storage units) and for the typed ports that connections join. They
 * wrap a keyed object in a DConnectable and unwrap it again, build filter argument arrays, and map
 * numeric port types 1 to 5 to names and predicates. These pieces feed validateConnectionAndPorts,
 * which uses hasDependent to see whether each port's owner is a direct child of the downstream
 * owner. It then picks the dependent-to-dependent, parent-to-dependent or parent-to-parent pairing
 * rule. All members are static and keep no state.
 */
package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DArea;
import com.allevia.plantops.common.dataobjects.DCarrier;
import com.allevia.plantops.common.dataobjects.DCategorical;
import com.allevia.plantops.common.dataobjects.DConnectable;
import com.allevia.plantops.common.dataobjects.DConnection;
import com.allevia.plantops.common.dataobjects.DEquipment;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DPort;
import com.allevia.plantops.common.dataobjects.DProductionLine;
import com.allevia.plantops.common.dataobjects.DSite;
import com.allevia.plantops.common.dataobjects.DStorageUnit;
import com.allevia.plantops.common.dataobjects.DStorageZone;
import com.allevia.plantops.common.dataobjects.DWorkCenter;
import com.allevia.plantops.common.dataobjects.IDConnectable;

public class ConnectableUtility
{

	public ConnectableUtility()
	{
	}

	// Constant all the DConnectable can reference to.
	
    public static final short CONNECTABLE_TYPES[] =
    {
        IObjectTypes.SITE, IObjectTypes.AREA, IObjectTypes.PRODUCTION_LINE, IObjectTypes.WORK_CENTER, IObjectTypes.EQUIPMENT, IObjectTypes.CARRIER, IObjectTypes.STORAGE_ZONE, IObjectTypes.STORAGE_UNIT
    };

	// Create a basic DConnectable object wrapping the given keyed object.
    
	public static DConnectable createDConnectable(DKeyed oObject)
	{
		// Only the first matching instanceof branch sets a field, so the result wraps exactly one
		// object; a null or unlisted type yields an empty DConnectable.
		DConnectable oConnectable = new DConnectable();

		if(oObject instanceof DCarrier)
			oConnectable.setCarrier((DCarrier)oObject);
		else
		if(oObject instanceof DSite)
			oConnectable.setSite((DSite)oObject);
		else
		if(oObject instanceof DArea)
			oConnectable.setArea((DArea)oObject);
		else
		if(oObject instanceof DProductionLine)
			oConnectable.setProductionLine((DProductionLine)oObject);
		else
		if(oObject instanceof DWorkCenter)
			oConnectable.setWorkCenter((DWorkCenter)oObject);
		else
		if(oObject instanceof DEquipment)
			oConnectable.setEquipment((DEquipment)oObject);
		else
		if(oObject instanceof DStorageZone)
			oConnectable.setStorageZone((DStorageZone)oObject);
		else
		if(oObject instanceof DStorageUnit)
			oConnectable.setStorageUnit((DStorageUnit)oObject);
	
		return oConnectable;
	}

    public static String[] createIsDownstreamFromFilterValues(long lKey, short sType, short sPortType)
    {
        // Packs key, object type and port type as decimal strings in that fixed order; for
        // example, key 42 and port type 2 give "42" at index 0 and "2" at index 2.
        String args[] = new String[3];
        args[0] = String.valueOf(lKey);
        args[1] = String.valueOf(sType);
        args[2] = String.valueOf(sPortType);
        return args;
    }

    public static String[] createIsUpstreamFromFilterValues(long lKey, short sType, short sPortType)
    {
        // Uses the same three-element layout as the downstream variant: key, object type, port
        // type.
        String args[] = new String[3];
        args[0] = String.valueOf(lKey);
        args[1] = String.valueOf(sType);
        args[2] = String.valueOf(sPortType);
        return args;
    }

	// General method to get the owner of DConnectable
	
	public static DKeyed getDKeyed(DConnectable oConnectable)
	{
		// Checks the wrapped fields in a fixed order and returns the first non-null one, or null
		// when none is set; this order differs from createDConnectable, which matters only when
		// more than one field is set.
		DCategorical oCategorical = null;
		
		if(oConnectable.getCarrier() != null)
			oCategorical = oConnectable.getCarrier();
		else
		if(oConnectable.getSite() != null)
			oCategorical = oConnectable.getSite();
		else
		if(oConnectable.getArea() != null)
			oCategorical = oConnectable.getArea();
		else
		if(oConnectable.getEquipment() != null)
			oCategorical = oConnectable.getEquipment();
		else
		if(oConnectable.getWorkCenter() != null)
			oCategorical = oConnectable.getWorkCenter();
		else
		if(oConnectable.getProductionLine() != null)
			oCategorical = oConnectable.getProductionLine();
		else
		if(oConnectable.getStorageZone() != null)
			oCategorical = oConnectable.getStorageZone();
		else
		if(oConnectable.getStorageUnit() != null)
			oCategorical = oConnectable.getStorageUnit();
		
		return oCategorical;
	}

    public static String getPortTypeString(short sType)
    {
        // Codes outside 1 to 5 keep the UNKNOWN default; these names are the ones placed into the
        // 9200 message arguments.
        String s = "UNKNOWN";
        switch(sType)
        {
        case 1: // '\001'
            s = "INPUT";
            break;

        case 2: // '\002'
            s = "OUTPUT";
            break;

        case 3: // '\003'
            s = "BIDIRECTIONAL";
            break;

        case 4: // '\004'
            s = "INTERNAL";
            break;

        case 5: // '\005'
            s = "INTERNAL_BIDIRECTIONAL";
            break;
        }
        return s;
    }

    public static boolean hasDependent(IDConnectable oConnectable, long lKey, short sType)
    {
		// Returns true only when sType is a child type this container class holds and lKey is in
		// the container's key list for that type. A site checks only areas, equipment checks only
		// its own equipment keys, and any other owner class or type combination returns false.
		if(oConnectable instanceof DSite)
		{
			if(	(sType == IObjectTypes.AREA && DataObjectUtility.contains(((DSite)oConnectable).getAreaKeys(), lKey) != false))
				return true; 
				
		}
		else
		if(oConnectable instanceof DArea)
		{
			if(	sType == IObjectTypes.AREA && DataObjectUtility.contains(((DArea)oConnectable).getAreaKeys(),lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.PRODUCTION_LINE && DataObjectUtility.contains(((DArea)oConnectable).getProductionLineKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.STORAGE_ZONE && 
				DataObjectUtility.contains(((DArea)oConnectable).getStorageZoneKeys(), lKey) != false)
				return true;
		}
		else
		if(oConnectable instanceof DStorageZone)
		{
			if(	sType == IObjectTypes.STORAGE_UNIT && DataObjectUtility.contains(((DStorageZone)oConnectable).getStorageUnitKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.CARRIER && DataObjectUtility.contains(((DStorageZone)oConnectable).getCarrierKeys(), lKey) != false)
				return true;
		}
		else
		if(oConnectable instanceof DProductionLine)
		{
			if(	sType == IObjectTypes.WORK_CENTER && DataObjectUtility.contains(((DProductionLine)oConnectable).getWorkCenterKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.STORAGE_UNIT && DataObjectUtility.contains(((DProductionLine)oConnectable).getStorageUnitKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.CARRIER && DataObjectUtility.contains(((DProductionLine)oConnectable).getCarrierKeys(), lKey) != false)
				return true;
		}
		else
		if(oConnectable instanceof DWorkCenter)
		{
			if(	sType == IObjectTypes.EQUIPMENT && DataObjectUtility.contains(((DWorkCenter)oConnectable).getEquipmentKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.STORAGE_UNIT && DataObjectUtility.contains(((DWorkCenter)oConnectable).getStorageUnitKeys(), lKey) != false)
				return true;
			else
			if(	sType == IObjectTypes.CARRIER && DataObjectUtility.contains(((DWorkCenter)oConnectable).getCarrierKeys(), lKey) != false)
				return true;
		}
		else
		if(oConnectable instanceof DEquipment)
		{
			if(	sType == IObjectTypes.EQUIPMENT && DataObjectUtility.contains(((DEquipment)oConnectable).getEquipmentKeys(), lKey) != false)
				return true;
		}

	    return false;

    }

    public static boolean isBidirectionalPort(DPort oPort)
    {
        return oPort.getType() == 3;
    }

    public static boolean isConnectableObjectType(short sType)
    {
        // Accepts exactly the eight types listed in CONNECTABLE_TYPES.
        switch(sType)
        {
        case IObjectTypes.CARRIER:
        case IObjectTypes.EQUIPMENT:
        case IObjectTypes.PRODUCTION_LINE:
        case IObjectTypes.WORK_CENTER:
        case IObjectTypes.SITE:
        case IObjectTypes.AREA:
        case IObjectTypes.STORAGE_UNIT:
        case IObjectTypes.STORAGE_ZONE:
            return true;
        }
        return false;
    }

    public static boolean isInputPort(DPort oPort)
    {
        return oPort.getType() == 1;
    }

    public static boolean isInternalPort(DPort oPort)
    {
        return oPort.getType() == 4;
    }

    public static boolean isInternalBidirectionalPort(DPort oPort)
    {
        return oPort.getType() == 5;
    }

    public static boolean isOutputPort(DPort oPort)
    {
        return oPort.getType() == 2;
    }

    public static boolean isValidPairOfDependentPorts(DPort oPort, DPort oPort1)
    {
        // Two sibling ports pair only as output with input, in either order, or as two
        // bidirectional ports; internal types never qualify here.
        if(isOutputPort(oPort) && isInputPort(oPort1))
            return true;
        if(isInputPort(oPort) && isOutputPort(oPort1))
            return true;
        return isBidirectionalPort(oPort) && isBidirectionalPort(oPort1);
    }

    public static boolean isValidPairOfParentPorts(DPort oParentPort1, DPort oParentPort2)
    {
		// Both ports belong to the same parent. Input to internal, internal to output, internal to
		// internal and input to output pass only in the order written. Bidirectional and internal
		// bidirectional ports pair in any combination and either order.
		if(isInputPort(oParentPort1) && isInternalPort(oParentPort2))
			return true;
		if(isInternalPort(oParentPort1) && isOutputPort(oParentPort2))
			return true;
		if(isInternalPort(oParentPort1) && isInternalPort(oParentPort2))
			return true;
		if(isInputPort(oParentPort1) && isOutputPort(oParentPort2))
			return true;
		if(isBidirectionalPort(oParentPort1) && isBidirectionalPort(oParentPort2))
			return true;
		if(isBidirectionalPort(oParentPort1) && isInternalBidirectionalPort(oParentPort2))
			return true;
		if(isInternalBidirectionalPort(oParentPort1) && isBidirectionalPort(oParentPort2))
			return true;
		return isInternalBidirectionalPort(oParentPort1) && isInternalBidirectionalPort(oParentPort2);
    }

    private static boolean hasSameOwner(DPort oPort1, DPort oPort2)
    {
        // Owner identity needs both key and type to match, so equal keys with different owner
        // types count as different owners.
        return oPort1.getOwnerKey() == oPort2.getOwnerKey() && oPort1.getOwnerType() == oPort2.getOwnerType();
    }

    public static boolean isValidPairOfParentAndDependentPorts(DPort oDependentPort1, DPort oDependentPort2, DPort oParentPort)
    {
		// The parent port must be the first argument when it is an input, internal or internal
		// bidirectional port feeding a child, and the second when it receives from a child as
		// output, internal or internal bidirectional. The hasSameOwner check against oParentPort
		// enforces that position, and two bidirectional ports pass with no owner check.
		if(isInputPort(oDependentPort1) && isInputPort(oDependentPort2) && hasSameOwner(oDependentPort1, oParentPort))
			return true;
		if(isOutputPort(oDependentPort1) && isOutputPort(oDependentPort2) && hasSameOwner(oDependentPort2, oParentPort))
			return true;
		if(isBidirectionalPort(oDependentPort1) && isBidirectionalPort(oDependentPort2))
			return true;
		if(isOutputPort(oDependentPort1) && isInternalPort(oDependentPort2) && hasSameOwner(oDependentPort2, oParentPort))
			return true;
		if(isInternalPort(oDependentPort1) && isInputPort(oDependentPort2) && hasSameOwner(oDependentPort1, oParentPort))
			return true;
		if(isInternalBidirectionalPort(oDependentPort1) && isBidirectionalPort(oDependentPort2) && hasSameOwner(oDependentPort1, oParentPort))
			return true;
		return isBidirectionalPort(oDependentPort1) && isInternalBidirectionalPort(oDependentPort2) && hasSameOwner(oDependentPort2, oParentPort);
    }

    public static boolean isValidPortType(short sType)
    {
		// The valid port types are the five codes named by getPortTypeString.
		switch(sType)
		{
		default:
			return false;

		case 1: // '\001'
		case 2: // '\002'
		case 3: // '\003'
		case 4: // '\004'
		case 5: // '\005'
			return true;
		}
    }

    public static Object[] validateConnectionAndPorts(IDConnectable oDownStreamOwner, DConnection oConnection, DPort oPort, DPort oOtherPort)
    {
		// Returns null when the connection is acceptable, otherwise an Object array of a message
		// code and its String arguments; a missing port gives code 0127 with the single argument
		// Port.
		if(oPort == null || oOtherPort == null)
		return (new Object[] {
			"0127", (new String[] {
				"Port"
			})
		});
		
		long lConnectionOwnerKey = oConnection.getOwnerKey();
		short sConnectionOwnerType = oConnection.getOwnerType();
		long lPortOwnerKey = oPort.getOwnerKey();
		short sPortOwnerType = oPort.getOwnerType();
		long lOtherPortOwnerKey = oOtherPort.getOwnerKey();
		short sOtherPortOwnerType = oOtherPort.getOwnerType();
		// The first rule needs both owners to be direct children of oDownStreamOwner and the ports
		// to form a dependent pair. For example, two work centers listed in a production line's
		// work center keys, joined output (2) to input (1), return null.
		if(hasDependent(oDownStreamOwner, lPortOwnerKey, sPortOwnerType) && hasDependent(oDownStreamOwner, lOtherPortOwnerKey, sOtherPortOwnerType) && isValidPairOfDependentPorts(oPort, oOtherPort))
			return null;
		
		// Here oPort belongs to the connection owner and oOtherPort to a child, so oPort is passed
		// as the parent; for example, a parent input (1) to a child input (1) passes because
		// hasSameOwner(oPort, oPort) holds. Only the first matching owner case runs its pair
		// check, and a failed check falls through to the error.
		if(lPortOwnerKey == lConnectionOwnerKey && sPortOwnerType == sConnectionOwnerType && hasDependent(oDownStreamOwner, lOtherPortOwnerKey, sOtherPortOwnerType))
		{
			if(isValidPairOfParentAndDependentPorts(oPort, oOtherPort, oPort))
				return null;
		}
		else
		if(lOtherPortOwnerKey == lConnectionOwnerKey && sOtherPortOwnerType == sConnectionOwnerType && hasDependent(oDownStreamOwner, lPortOwnerKey, sPortOwnerType))
		{
			if(isValidPairOfParentAndDependentPorts(oPort, oOtherPort, oOtherPort))
				return null;
		}
		else
		if(lPortOwnerKey == lOtherPortOwnerKey && sPortOwnerType == sOtherPortOwnerType && lPortOwnerKey == lConnectionOwnerKey && sPortOwnerType == sConnectionOwnerType)
		{
			if(isValidPairOfParentPorts(oPort, oOtherPort))
				return null;
		}
		
		// The 9200 arguments list the name, type name and owner key of oPort, then the same three
		// for oOtherPort.
		return (new Object[] {
			"9200",new String[] {
	             oPort.getName(), getPortTypeString(oPort.getType()), String.valueOf(lPortOwnerKey), oOtherPort.getName(), getPortTypeString(oOtherPort.getType()), String.valueOf(lOtherPortOwnerKey)
	            }
		});
	}

}
