package com.nokia.oss.fm.ac.rulexml;

import com.nokia.flexi.logging.Level;

import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * This class is used to generate XML information for Email Forwarding Action
 * 
 * <p>This is the child class of SimpleAction and contains all the methods that are required for 
 * generating the XML code for 'EmailFwdDef' type of Action.
 * 
 * @see SimpleAction
 *
 */

public class EmailFwdDef extends SimpleAction {

    private String emailId = "";
    private String alarmpage = null;
    private String usercomments = null;
    private String ackalarm = null;
    private String cancelalarm = null;
	
    private String componentName = "com.nokia.oss.rulejb";
	private Logger traceLogger=null;
    /**
     * Label of the "Send alarm manual pages" option
     * supported in Forward Email Action
    */
    private String checkAlarmManualPage = "Send alarm manual pages";
    /**
     * Label of the "Send user comments of alarm manual pages" option
     * supported in Forward Email Action
    */
    private String checkUserComments = "Send user comments of alarm manual pages";
    /**
     * Label of the "Send ACK events" option
     * supported in Forward Email Action
    */
    private String checkAckAlarm = "Send ACK events";    
    /**
     * Label of the "Send CANCEL events" option
     * supported in Forward Email Action
    */
    private String checkCancelAlarm = "Send CANCEL events";   


	/**
	 * Each option turns its flag on only when it equals the matching label exactly. Any other
	 * value, or null, produces "No".
	 */
	public EmailFwdDef(String emailAddress, String alarmManualPage,
	 	 String userComments, String ackAlarm, String cancelAlarm) {
		super("emailfwd", "emailfwdedAlarm");
		traceLogger= Logger.getLogger(componentName);	
		emailId = emailAddress;
		alarmpage = alarmManualPage;
		usercomments = userComments;
		ackalarm = ackAlarm;
		cancelalarm = cancelAlarm;
		// The values are joined with no separators in the debug message.
		traceLogger.log(Level.DEBUG,"attributes...."+ emailId +alarmpage+usercomments+ackalarm+cancelalarm);
		
	}	 	
    /**
     * Shares id 4 with CreateNewAlarmDef, so both go into one bucket and keep their insertion
     * order.
     */
    int getId() {
		return 4;
	}

	/**
	 * Appends emailid, alarmManualPage, UserComments, ackAlarm and cancelAlarm after the base
	 * content. Each flag is always written, as Yes or No.
	 */
	public Element getElement(Document document) {
		Element result = super.getElement(document);
		Element delaySeconds = document.createElement("emailid");
		delaySeconds.appendChild(document.createTextNode(emailId));
		result.appendChild(delaySeconds);
		traceLogger.log(Level.DEBUG,"value of emailid"+ emailId);

		Element alarmManualpage = document.createElement("alarmManualPage");
		
		if ((alarmpage!=null) && (alarmpage.equals(checkAlarmManualPage)))
		{
			traceLogger.log(Level.DEBUG,"value of amp.."+alarmpage);
			alarmManualpage.appendChild(document.createTextNode("Yes"));
		}
		else
		{
			alarmManualpage.appendChild(document.createTextNode("No"));
		}
		result.appendChild(alarmManualpage);
		
		Element userComments = document.createElement("UserComments");
		
		if ((usercomments!=null) && (usercomments.equals(checkUserComments)))
		{
			userComments.appendChild(document.createTextNode("Yes"));
		}
		else
		{
			traceLogger.log(Level.DEBUG,"inside NO block of usercomemnts");
			userComments.appendChild(document.createTextNode("No"));
		}
		result.appendChild(userComments);
		
		Element ackAlarm = document.createElement("ackAlarm");
		
		// The match is case-sensitive, so "send ack events" yields No.
		if ((ackalarm!=null) && (ackalarm.equals(checkAckAlarm)))
		{
			traceLogger.log(Level.DEBUG,"inside Yes block of ackalarm"); 
			ackAlarm.appendChild(document.createTextNode("Yes"));
		}
		else
		{
			traceLogger.log(Level.DEBUG,"inside NO block of ackalarm");
			ackAlarm.appendChild(document.createTextNode("No"));
		}
		result.appendChild(ackAlarm);
		
		Element cancelAlarm = document.createElement("cancelAlarm");
		
		if ((cancelalarm!=null) && (cancelalarm.equals(checkCancelAlarm)))
		{
			traceLogger.log(Level.DEBUG,"inside Yes block of cancelalarm");
			cancelAlarm.appendChild(document.createTextNode("Yes"));
		}
		else
		{
			traceLogger.log(Level.DEBUG,"inside NO block of cancelalarm");
			cancelAlarm.appendChild(document.createTextNode("No"));
		}
		result.appendChild(cancelAlarm);
		
		traceLogger.log(Level.DEBUG,"value of result.."+ result.getAttributes());

		return result;
	}

}
