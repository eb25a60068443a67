package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DCrewTicket;
import com.allevia.plantops.common.dataobjects.DShift;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.common.dataobjects.DUserTicket;

/**
 * Holds one DTrxInfo that the setters write into directly. getCurrentTrxInfo returns that same
 * instance, so later setter calls are visible to anyone holding it.
 */
public class TrxInfo
{
	private DTrxInfo currentInfo = new DTrxInfo();
	
	/**
	 * Clears crew, approving user and signature on the current info.
	 */
	public void clear()
	{
		// The shift key is not reset here.
		this.setCrew(null);
		this.setApprovingUser(null, null);
		this.setSignature(null);
	}

	/**
	 * Returns the current info.
	 * 
	 * @return the current info.
	 */
	public DTrxInfo getCurrentTrxInfo()
	{
		return currentInfo;
	}
	
	/**
     * Sets the crew that will be associated
     * with the next command.
     * 
     * @param crew
     */
    public void setCrew(DCrewTicket crew)
    {
    	currentInfo.setCrewTicket(crew);
    }
    
    /**
     * Sets the user and the role that will be associated
     * with the next command.
     * 
     * @param user
     * @param role the approving user's role
     */
    public void setApprovingUser(DUserTicket user, String role)
    {
    	currentInfo.setApprovingUserTicket(user);
    	currentInfo.setApprovingUserRole(role);
    }
    
    /**
     * Sets the shift that will be associated
     * with the next command.
     * 
     * @param shift
     */
    public void setShift(DShift shift)
    {
    	// A key of -1 marks that no shift is set; a null shift stores -1.
    	long shiftId = -1;
    	
    	if (shift != null)
    	{
    		shiftId = shift.getKey();
    	}
    	
    	currentInfo.setShiftKey(shiftId);
    }
    
    /**
     * Sets the signature user that will be associated
     * with the next command.
     * 
     * @param user
     */
    public void setSignature(DUserTicket user)
    {
    	currentInfo.setSignatureUserTicket(user);
    }
}
