package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmt.fmtevl.setting.CommonOption;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import org.netbeans.swing.etable.ETable;

/**
 * The class <code>SeverityBlinkerManager</code> provides the functionality to let the severity attribute of all
 * alarms with an active object state to blink.
 * To blink all alarms at the same time, there is only one timer to blink all alarms.
 */

public final class SeverityBlinkerManager {
	
	// minimal period in ms to support blinking
	private static final int          MIN_PERIOD              = 0;
		
	// singleton instance of this class 
	private static SeverityBlinkerManager theSeverityBlinkerManager;

	// in case of multiple controllers
	// this list is used to store controllers that have activated severity blinking.
	private List   myControllerList = new ArrayList();
				
	/**
	 * One timer drives all controllers, so every table blinks in the same phase.
	 */
	private Timer  myTimer = null;

	// on-off type of timer for internal use
	private boolean myIsColored = true;
	
	/**
	 * The constructor.
	 */
	private SeverityBlinkerManager(){
	}
	
	/**
	 * Get the instance of the class.
	 */
	public static final SeverityBlinkerManager getDefault(){
		if(theSeverityBlinkerManager == null)
			theSeverityBlinkerManager = new SeverityBlinkerManager();
			
		return theSeverityBlinkerManager;
	}
		
	/**
	 * Add a controller to the list.
	 */
	public synchronized void addController(DesktopController controller){
		boolean empty = (myControllerList.size() == 0);
		
		myControllerList.add(controller);
		
		// Only the first controller starts the timer; later ones join the running timer.
		if(empty)
			restart();
	}
	
	/**
	 * Remove a controller from the list.
	 */
	public synchronized boolean removeController(DesktopController controller){
		boolean result = myControllerList.remove(controller);
		
		// The stopped timer stays referenced; the next first controller creates a new one.
		if(myControllerList.size() == 0){
			// stop blinking
			if(myTimer != null)
				myTimer.stop();
		}
		
		return result;
	}
	
	/**
	 * Restart timer
	 */
	public synchronized void restart(){
		// start() re-reads the blinking period, even when no controller is registered.
		if(myTimer != null){
			myTimer.stop();
			myTimer = null;
		}
		start();
	}
	
	
	/**
	 * Get whether or not to paint with color 
	 */
	public synchronized boolean isColored(){
		return myIsColored;
	}
	
	/*
	 * Start the timer. 
	 */
	private void start(){
		int period = (int)CommonOption.getDefault().getSeverityBlinkingPeriode();

		// A period of 0 or less turns blinking off: colour is switched off and one repaint pass
		// redraws the cells without blinking.
		if(period > MIN_PERIOD){
			
			myTimer = new Timer(period, new BlinkAction());
			
			myTimer.start();
			
			ToolLogger.getTraceLog().fine("Alarm blinking period:" + period);
		}else{
			// blinking is requested to be stopped
			myIsColored = false;
			
			// we need make a copy of it in case the list is modified during the blinking.
			ArrayList controllers = new ArrayList(myControllerList);
			
			blink (controllers);
		}
	}
	

	/**
	 * That function is called each time of timer's tick. All of controllers
	 * (which has a DesktopView with active table view) in the list are to blink 
	 * for one time.
	 */
	private void blink (List controllers) {

		int size = controllers.size();

		// Removed controllers are skipped and each controller has its own try, so one failure does
		// not stop the others.
		for (int i = 0; i < size; i++) {
			try {
				DesktopController controller = (DesktopController)controllers.get(i);
				if (controller.isRemoved()) {
					continue;
				}
				
				TableView tableView;
				
				DesktopView view = controller.getDesktopView();
				
				ETable table = (ETable)view.getTable();
				if (table.isVisible() && ((tableView = controller.getDesktopView().getTableView()) != null)) {
					// repaint blink events cells one by one.
					tableView.repaintBlinkingCells();
				}
				
			} catch (Exception e) {
				ToolLogger.notifyError (e);
			}
		}
	}

	/*
	 * Class blink action inner class
	 */
	private class BlinkAction implements ActionListener{
		private List myTaskControllerList = new ArrayList();

		public void actionPerformed(ActionEvent command) {
			// The list is copied under the manager's lock and repainted outside it. Adding or
			// removing controllers during a repaint therefore does not affect this tick.
			synchronized(theSeverityBlinkerManager) {
				myTaskControllerList.addAll(myControllerList);
			}
			
			myIsColored = !myIsColored;

			blink (myTaskControllerList);
			
			myTaskControllerList.clear();
		}
	}
	
}
