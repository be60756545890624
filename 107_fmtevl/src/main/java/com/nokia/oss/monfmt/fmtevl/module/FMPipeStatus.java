package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFStatusIcon;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.monfmc.fmclie.ossjimpl.QueryAlarmPipeStatusClient;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.setting.FMPipeStatusOption;

import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.logging.Level;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.Utilities;

/**
 * This class checks if Fault Management (FM) functionality is operational or down.
 */

public class FMPipeStatus {

	/**
	 * Enumeration of pipe status.	 
	 */
	private enum PipeStatus {
		
		 //status where all alarm pipe processes are down
		 ALL_DOWN,		
		 
		 //status where all alarm pipe processes are up
		 ALL_UP,	
		//status where some alarm pipe processes are down
		 PARTIAL_UP, 
		 
		//status where connection with the server to fetch pipe status failed 		
		 CONN_FAILED, 
		 
		 //status where Alarm pipe processing threshold  is exceeded
		 EXCEED_THRESHOLD,
		 
		 //status is unknown 
		 UNKNOWN
		
	}
	

	/**
	 * The reder event object for the red icon
	 */
	
	public final static DFStatusIcon STATUS_DOWN_ICON = new DFStatusIcon(new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/alarm_collection_engine_alarm_16.png")),PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.FMPipeStatusDownToolTip"));
		
	
	/**
	 * The reder event object for the green icon
	 */
	
	public final static DFStatusIcon STATUS_UP_ICON = new DFStatusIcon(new ImageIcon(Utilities.loadImage("com/nokia/oss/interfaces/uimodule/imagelibrary/objects/alarm_collection_engine_OK_16.png")),PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.FMPipeStatusUpToolTip"));

	
	/**
	 * The icon name for the red status icon.
	 */
	public static final String DOWN_ICON_NAME = "statusDown";
	
	/**
	 * The icon name for the green status icon.
	 */
	public static final String UP_ICON_NAME = "statusUp";

	/**
	 * The value of system type is Connection
	 */
	
	public final static int SYS_TYPE_CONN = 2;
	
	
	/**
	 * New Line. 
	 */	
	public static final String NEW_LINE = "\n";
	
	/**
	 * The dispatched thread queue used for queriyng the pipe status.
	 */
	SwingRequestQueue queue = new SwingRequestQueue(FMPipeStatus.class.getName(), false);
	
	//Timer polling the alarm pipe status
	Timer pollingTimer;

	//current status of alarm pipe
	private PipeStatus currentStatus;	
	
	//Previous status of alarm pipe
	private PipeStatus previousStatus;
	
	//Previous down processIds ArrayList
	private ArrayList <Integer> previousDownPIDs; 
	
	
	/**
	 * Tooltip for the status icon, set on every poll. refreshGUI picks green only when this equals
	 * the plain all-up message.
	 */
	private String statusIconTooltip;
	
	/**
	 * Text of the dialog opened by double-clicking an icon. It is rebuilt on every poll and read
	 * on the click.
	 */
	private StringBuilder popupDialogMessage;
	
	/**
	 * Constructor
	 * Prepares the red or green alarm pipe status icons and starts polling
	 * the alarm pipe status. 
	 */
	public FMPipeStatus() {
		// initialize the status icons. Use action to specify the action performed when user clicks on these icons.
		STATUS_DOWN_ICON.setAction(alarmPipeStatusAction);
		// Both icons are static and shared, so each new instance rebinds them to its own action. A
		// click then shows the newest instance's message.
		STATUS_UP_ICON.setAction(alarmPipeStatusAction);
		
		// Schedule the first iteration immediately,
		// execute periodically (with period specified in options.
		pollingTimer = new Timer();
		
		// The first run has zero delay, and later runs repeat every polling-interval milliseconds
		// read from the options.
		pollingTimer.schedule(new FMPipeStatusTask(), 0, 
				(FMPipeStatusOption.getDefault().getFmPipeStatusPollingInterval()));
		
		popupDialogMessage = new StringBuilder("");
		
		// Compared with each PARTIAL_UP result to detect a change in which pipes are down.
		previousDownPIDs = new ArrayList<Integer>();
		
		//Initialize status 
		previousStatus = currentStatus = PipeStatus.UNKNOWN;
		
		// Empty until the first poll sets it.
		statusIconTooltip = "";

	}
	
		
	
	
/**
 * FMPipeStatusTask is the timer task responsible for polling the alarm pipe status.
 * 
 */
public class FMPipeStatusTask extends TimerTask{
	
		
	public FMPipeStatusTask(){
	
	}
	
	/**
	 * Run method of the pipe status polling task.
	 */
	public void run() {
		
		
		// A java.util.Timer thread is never the event dispatch thread, so each tick enqueues
		// exactly one request.
		if (!SwingUtilities.isEventDispatchThread()) 
		{		
			SwingRequest request = new SwingRequest () {
			
			// Every failure is caught below and mapped to CONN_FAILED. The result is always null;
			// finished() reads the fields instead.
			protected Object construct () throws AgentException {
				
				try
				{
					ToolLogger.getTraceLog().fine("Inside Construct.");
					
					//connect to server for getting Alarm pipe process 
					
					//TODO: cache the refernce object
					QueryAlarmPipeStatusClient alarmPipeStatusClient ;
					
					alarmPipeStatusClient = QueryAlarmPipeStatusClient.getDefault();
					
					// Saved before the query so refreshGUI can compare this cycle with the last
					// one.
					previousStatus = currentStatus;
					
					// Database time is used so it shares a clock with the last-update times. Its
					// failures arrive as AgentException "Connection Failed".
					long sysTime = getCurrentDateFromDB(alarmPipeStatusClient);
					
					
					//get status from remote server				
					ArrayList list = (ArrayList)alarmPipeStatusClient.queryAlarmPipeStatus();
					 		
					// The reply is indexed by position: 0 statuses, 1 latency texts, 2 process
					// ids, 3 last-update times. Entries 0–3 are parallel lists with one entry per
					// pipe. Entries 4, 5 and 7 hold tables for external systems.
					ArrayList <Integer> fmPipeStatusList = (ArrayList<Integer>)list.get(0);  //get pipe status list
					ArrayList <String> fmPipeTooltipList = (ArrayList<String>) list.get(1); //get pipe status tooltip
					ArrayList <Integer> processIdList = (ArrayList<Integer>)list.get(2); //Process Id of Alarm Pipe
					ArrayList <Long> lastUpdateTimeList = (ArrayList <Long>)list.get(3); //Last update time of Alarm Pipe
					boolean extSysPresent=false;
                    //get extsys info status list
                    extSysPresent = list.get(4) != null && ((Hashtable)list.get(4)).size()>0;
                    
			        ToolLogger.getTraceLog().fine("processIdList is: " + processIdList.toString());
			        ToolLogger.getTraceLog().fine("sysTime : " +sysTime);
			        ToolLogger.getTraceLog().fine("lastUpdateTimeList:" + lastUpdateTimeList.toString());
			        ToolLogger.getTraceLog().fine("fmPipeStatusList : " + fmPipeStatusList.toString());
			        ToolLogger.getTraceLog().fine("fmPipeTooltipList: " + fmPipeTooltipList.toString());
			        ToolLogger.getTraceLog().fine("PipStatus : " + currentStatus);
			        // Reset so text from the previous cycle does not carry over.
			        popupDialogMessage = new StringBuilder("");
			        statusIconTooltip="";
			        int index=-1;
			        String latencyStr="";
			        ToolLogger.getTraceLog().fine("Size of Update Time "+ lastUpdateTimeList.size());
			        ToolLogger.getTraceLog().fine("Size of  Process Id List " + processIdList.size());
			        ToolLogger.getTraceLog().fine("Size of  fm Pipe Status " +fmPipeStatusList.size());
			        ToolLogger.getTraceLog().fine("Size of  fm Pipe Tool Tip Status " +fmPipeTooltipList.size());
			        //Consolidating the process list with no updates
					 for(index = 0;index<lastUpdateTimeList.size();index++) {
						 long lastUpdateTime = lastUpdateTimeList.get(index);
						 // A pipe counts as updated if its last update is at most 120,000 ms
						 // before database time. For example, sysTime 1,000,000 and lastUpdate
						 // 880,000 gives 1,000,000 ≤ 1,000,000, so the pipe is updated.
						 if(sysTime <= lastUpdateTime + (2 *1000 * 60)) {
							 latencyStr = fmPipeTooltipList.get(index);
							 popupDialogMessage.append("Pipe-");
							 popupDialogMessage.append(processIdList.get(index));
							 popupDialogMessage.append(": ");
							 popupDialogMessage.append(latencyStr);
							 popupDialogMessage.append(NEW_LINE);
                             
							 // Updated pipes are marked -1 rather than removed, so indices stay
							 // aligned with the other lists during the loop.
							 processIdList.set(index,-1);
							
						 } 
					}// for(int index = 0;index<lastUpdateTimeList.size();index++) 

		        	// Any nonzero maximum means the threshold is exceeded. An empty list makes
		        	// Collections.max throw, which lands in the generic handler.
		        	int status = Collections.max(fmPipeStatusList);
		        	
			        if(status !=0){
			        	currentStatus = PipeStatus.EXCEED_THRESHOLD;
			        	statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.FMPipeStatusDownToolTip");
			        	// This replaces the per-pipe lines built above.
			        	popupDialogMessage = new StringBuilder(statusIconTooltip);
			        }
			        else {
			        		 
			        	//Removing all -1 markers of updated processes before counting down processIds
			
				        while(processIdList.contains(-1)){
				        	// Integer.valueOf removes the element -1. remove(-1) would be taken as
				        	// an index and throw.
				        	processIdList.remove(Integer.valueOf(-1));
				        }
				    	//all pipe status  fm status logic goes here
				        if(processIdList.size() == lastUpdateTimeList.size()){
				        	currentStatus = PipeStatus.ALL_DOWN;
				        	statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusProcessDown");
				        } 
				        else if (processIdList.size() == 0) {
				        	currentStatus = PipeStatus.ALL_UP;
                            if(extSysPresent){
                            statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMOnlyGEPPipeStatusUpToolTip");
                            } else{
                            statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusUpToolTip");
				        	} 
				        }
				        else {
				        	// PARTIAL_UP repeats across cycles, so a changed id list must reset
				        	// previousStatus or the tooltip would not be redrawn. List equality
				        	// depends on order.
				        	currentStatus = PipeStatus.PARTIAL_UP;
				        	//if previous down PIDs doesn't match with current 
				        	if(!previousDownPIDs.equals(processIdList)){
				        		//reset previous status so that the status icon is refreshed
				        		previousStatus = PipeStatus.UNKNOWN;
				        	}
	        		
				        	if(processIdList.size() > 1)
				        	statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusSomeProcessDown", new Object[] {processIdList.toString()});
				        	else statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusOneProcessDown", new Object[] {processIdList.toString()});
	        		}
				        popupDialogMessage.append(NEW_LINE + statusIconTooltip);
				        // Kept only for the next comparison. It is updated only when no threshold
				        // is exceeded.
				        previousDownPIDs = processIdList;
			        }
			        
			        ToolLogger.getTraceLog().fine("Down processIdList is: " + processIdList.toString());
			        ToolLogger.getTraceLog().fine("messageToDisplay : " + popupDialogMessage.toString());
			        
			        if (extSysPresent) {
			        	// Any external system forces PARTIAL_UP and a red icon, overriding the
			        	// status chosen above.
			        	currentStatus = PipeStatus.PARTIAL_UP;
			        	ToolLogger.getTraceLog().fine("Enhanced pipe status listSize = " + ((Hashtable)list.get(4)).size());
			        	Hashtable<String,String> extPipeDN = (Hashtable)list.get(4) ;			    			
						Hashtable<String, Integer> extPipeStatus = (Hashtable)list.get(5);
                        Hashtable<String, Integer> extPipeSysType = (Hashtable)list.get(7);
			    			
			    	Set<String> pipeIds = extPipeStatus.keySet();
			    	Iterator<String> it = pipeIds.iterator();
			    	popupDialogMessage.append(NEW_LINE);
                    boolean connDown=false;
                    StringBuilder connDownMsg = new StringBuilder("");
                    boolean extPipeDown=false;
			    	while(it.hasNext()){
			    	    String expPipeKey = it.next();
			    	    ToolLogger.getTraceLog().fine("expPipeKey = " + expPipeKey);
                        if (extPipeStatus.get(expPipeKey) != 0){
                            extPipeDown = true;
                            ToolLogger.getTraceLog().fine("expPipeKey = " + expPipeKey + " is down");
                            int sysType = extPipeSysType.get(expPipeKey);
                            // Connection failures are collected separately and appended after all
                            // other underlying-pipe lines.
                            if (sysType == SYS_TYPE_CONN){
                                ToolLogger.getTraceLog().fine("connection is down");
                                // Each down external pipe overwrites the tooltip. Hashtable order
                                // is unspecified, so which message remains is unspecified.
                                statusIconTooltip = com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler.getMessage(FMPipeStatusAction.class,
                                                        "FMPipeStatusAction.FMConnectionToUnderlyingSystemStatus",  new Object[] { extPipeDN.get(expPipeKey)});
                                connDown = true;
                                connDownMsg.append(NEW_LINE + statusIconTooltip  );
                            } else{
                                statusIconTooltip = com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler.getMessage(FMPipeStatusAction.class,
                                                    "FMPipeStatusAction.FMUnderlyingPipeStatus",  new Object[] { expPipeKey.split("_")[0], extPipeDN.get(expPipeKey)});
                                popupDialogMessage.append(NEW_LINE + statusIconTooltip  );
                            }
                        }
			    	}
                    if (extPipeDown)
                        popupDialogMessage.append(NEW_LINE);
                    if (connDown)
                        popupDialogMessage.append(connDownMsg.toString());
                }
				
	            } catch (ArrayIndexOutOfBoundsException ae) {
	            ToolLogger.getTraceLog().info("ArrayIndexOutOfBoundsException : " + ae.getMessage());
				currentStatus = PipeStatus.CONN_FAILED;
				statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusProcessDown");
				popupDialogMessage = new StringBuilder(statusIconTooltip);
			} catch(AgentException ae){
				ToolLogger.getTraceLog().info("AgentException : " + ae.getMessage());
				currentStatus = PipeStatus.CONN_FAILED;
				// Matches the message thrown by getCurrentDateFromDB, ignoring case.
				if ( (ae.getMessage()).equalsIgnoreCase("Connection Failed"))
				{
					statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.FMPipeStatusConnectionErrorMessage");
					popupDialogMessage = new StringBuilder(statusIconTooltip);
				}
				else {
					statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.Exception");
					popupDialogMessage = new StringBuilder(statusIconTooltip);
				}
			} catch (Exception ex) {
				ToolLogger.getTraceLog().log(Level.INFO, "Exception : " + ex, ex);
				currentStatus = PipeStatus.CONN_FAILED;
				statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class, "FMPipeStatusAction.Exception");
				popupDialogMessage = new StringBuilder(statusIconTooltip);		
			}
			return null;
			}
			/**
			 * Finished method used to set the corresponding alarm pipe status.
			 */
			protected void finished() {
				
				// An interrupted request leaves the icon unchanged.
				if ( !isInterrupted()  ) {
					
					FMPipeStatusAction.STATUS_PANEL.setVisible(true);
				

					if(currentStatus == PipeStatus.CONN_FAILED) {
						ToolLogger.getTraceLog().fine("Exception occured...");											
						refreshGUI("statusDown");					
					}
					else if(currentStatus == PipeStatus.EXCEED_THRESHOLD){
						ToolLogger.getTraceLog().fine("Alarm pipe processing Threshold Exceeded...");
						ToolLogger.getTraceLog().fine("Red Status...");
						refreshGUI("statusDown");
					}
					else if(currentStatus == PipeStatus.ALL_UP) {
						ToolLogger.getTraceLog().fine("Green Status");
						refreshGUI("statusUp");
					}
					else if(currentStatus == PipeStatus.PARTIAL_UP) {
						ToolLogger.getTraceLog().fine("Partial Green Status");
						refreshGUI("statusDown");
					}
					else if(currentStatus == PipeStatus.ALL_DOWN){
						ToolLogger.getTraceLog().fine("FMPipeStatusProcessDown...");
						refreshGUI("statusDown");							
					}
					else
					{
						// Reached for UNKNOWN, the only status without its own branch.
						ToolLogger.getTraceLog().info("Status cannot be retrieved....");
						statusIconTooltip = PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.StatusUnknown"); 
						popupDialogMessage = new StringBuilder(statusIconTooltip);
						refreshGUI("statusDown");
					}
					
				}
			}

			/**
			 * This method checks if there is any change in the global status.
			 * If there is any change then it update the same on GUI.
			 * @param iconName icon name to be added.
			 */
			private void refreshGUI(String iconName){

				
				// The iconName argument is overwritten whenever the status changed. Colour depends
				// only on the tooltip text.
				DFStatusIcon iconToAdd = null;
				String allup = PropertiesHandler.getMessage(FMPipeStatusAction.class,"FMPipeStatusAction.FMPipeStatusUpToolTip");
	            
				try {
					
					PipeStatus currentStatusofRequestObject  = currentStatus;
					String statusIconTooltipofRequestObject = statusIconTooltip;
					
					// Redraws only when the status changes, so tooltip changes within one status
					// are not shown unless previousStatus was reset.
					if (!currentStatusofRequestObject.equals(previousStatus))
					{
						if(statusIconTooltipofRequestObject.equals(allup)){
							iconName = "statusUp";
						} else {
							iconName = "statusDown";
						}
						
						if(iconName.equals(UP_ICON_NAME)){
		                	iconToAdd = STATUS_UP_ICON;
		                	// The opposite icon is removed so only one is ever shown.
		                	FMPipeStatusAction.STATUS_PANEL.removeStatusIcon("statusDown");
		                } else {
		                	if(iconName.equals(DOWN_ICON_NAME))
		                	{
		                		iconToAdd = STATUS_DOWN_ICON;
		                		FMPipeStatusAction.STATUS_PANEL.removeStatusIcon("statusUp");
		                	}
		                }
					
						if (iconToAdd != null) { // set the tooltip
							iconToAdd.setToolTipText(statusIconTooltipofRequestObject);
						}
		                
		                FMPipeStatusAction.STATUS_PANEL.addStatusIcon(iconName,iconToAdd);
		                FMPipeStatusAction.STATUS_PANEL.revalidate();
		    			FMPipeStatusAction.STATUS_PANEL.repaint();
					}
					
				}
				catch(Exception e){
					ToolLogger.getTraceLog().info("Exception on updating status icon : " + e.getMessage());
				}
					
			}

		};
		
			
	
		queue.enqueue (request);
		}
	}		
		
}

/**
 * 1000 × 60 × 2 = 120,000 ms, the same window as the staleness check in the polling task.
 */
private final long INCR_VALUE = 1000*60*2L; //To calculate 2 minutes to identify pids which are not updating.

/**
 * Returns database time in epoch milliseconds. Any AgentException is rethrown with the fixed
 * message "Connection Failed". A null timestamp is not caught here.
 */
private long getCurrentDateFromDB(QueryAlarmPipeStatusClient alarmPipeStatusClient ) throws AgentException {
	Timestamp sqlCurrentDate = null;
	
    try {
    	sqlCurrentDate = alarmPipeStatusClient.getCurrentTimestampFromDB();
    	return sqlCurrentDate.getTime();
    	
    } catch (AgentException ex) {
        ToolLogger.getTraceLog().log(Level.SEVERE, "RemoteException  occured while FM pipe status polling : " +
                ex.getMessage(), ex);
        throw new AgentException("Connection Failed");
    }
}

/**
 * Action performed when the status icon is double clicked.
 */
class DoubleClickStatusIconAction extends AbstractAction {

    private static final long serialVersionUID = 1L;

	public void actionPerformed ( ActionEvent arg0 ) {

        int dialogType=0;
        // In NotifyDescriptor, 1 is INFORMATION_MESSAGE for the green icon and 0 is ERROR_MESSAGE
        // for everything else.
        if ( arg0.getSource().equals(STATUS_UP_ICON) ) {
            dialogType =1;
        }else
        	dialogType = 0;
        
        NotifyDescriptor nd = new HelpMappingForDialog(popupDialogMessage.toString(),dialogType);

        DialogDisplayer.getDefault().notify(nd);
       
	}
	
	
}

/**
 * A single instance is shared by both static icons.
 */
private DoubleClickStatusIconAction alarmPipeStatusAction = new DoubleClickStatusIconAction() ;

/**
 * Mapping help ID for this help option
 */
class HelpMappingForDialog extends NotifyDescriptor.Message{
    
    /**
     * Same help ID as FMPipeStatusAction.getHelpCtx.
     */
    private String HELP_ID = "mondtools,Displaying status alarm pipe";
	
    /**
     * Creates a new instance of HelpMappingForDialog with the given
     * message object and message type for the dialog.
     *
     * @param message   the message.
     * @param messageType The message type.
     */
	public HelpMappingForDialog(Object message, int  messageType)  {
		super(message, messageType);
	}
	
    /** 
     * @return The help context of this dialog.
     */

	public HelpCtx getHelpCtx( ) {
		return new HelpCtx(HELP_ID);
	}
	
}
}
