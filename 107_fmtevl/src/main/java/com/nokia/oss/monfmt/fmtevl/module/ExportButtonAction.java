/*
 * Toolbar action that exports alarms from the active event list to a CSV file. A click asks for a
 * target in a save dialog, confirms any overwrite, creates an ".inprogress" marker next to the
 * target and posts a background request. That request exports the selected alarms, or every alarm
 * in the data source when none is selected. It loads aspects and adds rows in batches of 500,
 * writes the file, deletes the marker, and has the progress handle finished. Failures are logged
 * and shown in an error dialog. Most steps go through protected factory methods that can be
 * overridden.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.ExportFilterAction;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desuic.uiclib.swing.ExportAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.CsvWriter;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.DesktopViewUtility;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.actions.CallableSystemAction;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

@SuppressWarnings("serial")
public class ExportButtonAction extends CallableSystemAction {
	private static final Logger LOGGER = Logger.getLogger(ExportButtonAction.class.getName());	
	
	/**
	 * Supplies the shortcut key shown in the toolbar button's tooltip.
	 */
	private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();
	
	//Aspects loaded for the exported alarms
	private String[] aspectNames = {"MONFMC_AlarmBaseAspect", "MONFMC_SenderAspect", "MONFMC_MonitoringAspect",
			"MONFMC_BasicObjectAspect", "NotesIndicatorAspect", "MONFMC_SenderExt_Aspect", "MONFMC_Controlling_Aspect",
			"MONFMC_Site_Aspect", "MONFMC_MR_Aspect"};
	

	/**
	 * Batch bounds: each batch is the sub-list from MIN_COUNT up to MAX_COUNT alarms or the list
	 * size, whichever is smaller.
	 */
	private static final int MIN_COUNT = 0;
	private static final int MAX_COUNT = 500;

	/**
	 * file and tempFile are set by the save dialog and captured when the export is posted, so
	 * starting a second export does not change the first export's targets.
	 */
	private File file = null;
    private File tempFile = null;
	/**
	 * Characters that make a chosen file name invalid.
	 */
	private static final String[] NOT_ALLOWED_CHARS = {"\\", "/", ":", "*", "?", "\"", "<", ">", "|", "'"};
	/**
	 * Created on the first getToolbarPresenter call and reused after that.
	 */
	private DFToolButton exportButtorn;
    		
	/**
	 * Returns the array itself, so a caller that changes it changes the aspects loaded by later
	 * exports.
	 */
	public String[] getAspectNames(){
		return aspectNames;
	}

	/**
	 * Does nothing when there is no active controller. An IOException from creating the marker
	 * shows the failure dialog, while a NotSelectedException is only logged at finest level.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			if(getDesktopController() == null){
				return;
			}else{
				fileChooser();					
			}
		} catch (IOException exception) {
			handleException();
			ToolLogger.getTraceLog().log(Level.SEVERE, "Error in creating a inprogress file.", exception);	
		} catch (NotSelectedException exc) {
			LOGGER.finest(exc.getMessage());
		}
	}

	protected DesktopController getDesktopController() throws NotSelectedException {
		return DesktopController.getActiveController();
	}

	/**
	 * Starts from the default file name. Cancel stops without exporting; any result other than
	 * cancel or approve is only logged.
	 */
	private void fileChooser() throws IOException {
		file = createFile();

		JFileChooser fileChooser = createFileChooser();
		// With null, JFileChooser opens in the user's default directory.
		fileChooser.setCurrentDirectory(null);
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setSelectedFile(file);
		
		int result = fileChooser.showSaveDialog(getTopComponent());

		if(result == JFileChooser.CANCEL_OPTION){
			return;
		}else if(result == JFileChooser.APPROVE_OPTION){
			file = fileChooser.getSelectedFile();
			
			// The marker path is the chosen path plus ".inprogress", e.g. "alarms.csv" becomes
			// "alarms.csv.inprogress".
			tempFile = createTempFile();
			
			String newFileName = file.getName();
			// An invalid name has already been reported by the dialog, so the export is simply
			// dropped.
			if(checkFolderNameForInvalidChars(newFileName)){
				// A leftover marker on its own also triggers the overwrite question, even if the
				// target file does not exist.
				if((file.exists()) || (tempFile.exists())){
					String dialogHeader = PropertiesHandler.getMessage(getClass(), "CsvWriter.OverWriteDialog");
					String dialogMsg = PropertiesHandler.getMessage(getClass(), "CsvWriter.OverWriteMessage", fileChooser.getSelectedFile().getAbsolutePath());
					int response = JOptionPane.showConfirmDialog(null, dialogMsg, dialogHeader, JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
					// Any answer other than Yes, including closing the dialog, cancels the export.
					if(response != JOptionPane.YES_OPTION){
						return;
					}
					//Remove a leftover in-progress file before overwriting.
					if(tempFile.exists()){
						tempFile.delete();
					}	
				}

				// The marker exists for the whole export and is removed in writeEntriesToCSV's
				// finally block. An IOException here reaches actionPerformed's error dialog.
				tempFile.createNewFile();
				// Runs only after the marker has been created; the export itself is posted as a
				// request, so this call returns without waiting for it.
				exportAlarms();					
			}
		}else{
			ToolLogger.getTraceLog().warning("No file chooser available for option " +result);
		}
	}
	
	/**
	 * Shows the dialog and returns false at the first forbidden character found, e.g. "a:b.csv"
	 * fails on ":". Returns true if none is present.
	 */
	protected boolean checkFolderNameForInvalidChars(String newFileName){

		for (String notAllowedChar : NOT_ALLOWED_CHARS) {
			if (newFileName.contains(notAllowedChar)) {
				showInvalidNameDialogToUser("InvalidCharacters");
				return false;
			}
		}		
		return true;
	}

	/**
	 * Message and heading come from ExportFilterAction's bundle, with errorType as the message
	 * key.
	 */
	protected void showInvalidNameDialogToUser(String errorType){
		String dialogHeader = Messages.getString(ExportFilterAction.class, "InvalidNameDialog");
		String dialogMsg = Messages.getString(ExportFilterAction.class, errorType);
		JPanel finalPanel = new JPanel();
		
		finalPanel.setLayout(new BorderLayout());

		JLabel text = new JLabel(dialogMsg);
		
		finalPanel.add(text, BorderLayout.NORTH);
	
		showDialog(dialogHeader, finalPanel);
	}

	protected void showDialog(String dialogHeader, JPanel finalPanel){
		JOptionPane.showMessageDialog(WindowManager.getDefault().getMainWindow(), finalPanel,
							dialogHeader,
							JOptionPane.WARNING_MESSAGE);	
	}

	/**
	 * Needs file to be set already, since the marker path is derived from it.
	 */
	protected File createTempFile(){
		return new File(file.getAbsolutePath()+".inprogress");
	}

	protected JFileChooser createFileChooser(){
		return new JFileChooser();
	}
	
	protected File createFile(){
		return new File(CsvWriter.DEFAULT_FILENAME);
	}
	
	/**
	 * construct does the export and returns its progress handle; finished reads that result with
	 * get() and finishes the handle. If the request is interrupted, construct skips the export and
	 * returns null.
	 */
	protected void exportAlarms(){
		final File exportFile = file;
		final File exportTempFile = tempFile;
		SwingRequest request = new SwingRequest()
		{
			protected Object construct()
			{
				ProgressHandle exportHandle = null;
				if(!isInterrupted()){
				    exportHandle = writeEntriesToCSV(exportFile, exportTempFile);
				}
				// Returns the progress handle created in writeEntriesToCSV, so finished() can
				// close it.
				return exportHandle;
			}
	  
			protected void finished()
			{
				// A failure in get shows the failure dialog; the handle is finished in the finally
				// block whenever one was obtained.
				if(!isInterrupted()){
					ProgressHandle progressHandle = null;
				  try
				  {
					  progressHandle = (ProgressHandle)get();
				  }
				  catch (InterruptedException e) 
				  {  
					  handleException();
					  ToolLogger.getTraceLog().log(Level.SEVERE, "InterruptedException occured.", e);
				  }
				  catch (InvocationTargetException e) 
				  {	  
					  handleException();
					  ToolLogger.getTraceLog().log(Level.SEVERE, "InvocationTargetException occured.", e);
				  }finally
				  {
					  if(progressHandle!=null)
					  {
					      progressHandle.finish();
					  }
				  }
				}
			}
	  	};
		request.post();
	}
	
	/**
	 * The activated top component becomes the parent of the save dialog.
	 */
	protected Component getTopComponent(){
		  WindowManager manager = WindowManager.getDefault();
		  TopComponent.Registry registry = manager.getRegistry();
		  return registry.getActivated();
	}
	
	/**
	 * Starts a progress handle and returns it without finishing it; the caller does that. The
	 * finally block deletes the marker on success and on every caught failure.
	 */
	private ProgressHandle writeEntriesToCSV(File targetFile, File markerFile){
		ProgressHandle progressHandle = null;
		try{
			String progressMessage = PropertiesHandler.getMessage(getClass(), "ExportButtonAction.progressBar");
			progressHandle = ProgressHandleFactory.createHandle(progressMessage);
			progressHandle.start();
			
			ObjectListSelectionModel objectSelectionModel = getDesktopController().getSelectionModel();
			List<AlarmModelObject> selectedObjects = null;
			// A maximum selection index below zero means nothing is selected, so the whole data
			// source is exported.
			if(objectSelectionModel.getMaxSelectionIndex() < 0){
				selectedObjects = (List) getDesktopController().getDatasource().getObjects();
			}else{
				selectedObjects = objectSelectionModel.getSelectedObjects();
			}

			// Works on a copy because each batch is cleared from the list, which must not change
			// the selection model's or data source's own list.
			List <AlarmModelObject> selectedObjectsList = copySelectedObjectsToNewList(selectedObjects);
            
			if(!selectedObjectsList.isEmpty()){
	            CsvWriter csvWriter = createCSVWriter();
	            
	    		// Writes the header row before any alarm rows.
	    		csvWriter.addRow(AlarmModelObject.stringifyAspectNames());

	    		//Load aspects and write rows in batches of MAX_COUNT alarms.
	    		while(!selectedObjectsList.isEmpty()){
	    			
		            // Clearing the sub-list removes those alarms from the copy, so the loop ends
		            // once the copy is empty. Example: 1200 alarms are handled in batches of 500,
		            // 500 and 200.
		            List<AlarmModelObject> tempList = selectedObjectsList.subList(MIN_COUNT, Math.min(MAX_COUNT, selectedObjectsList.size()));
		            loadEntities(tempList, csvWriter);
		            if(tempList != null){
		            	tempList.clear();
		            }
	    		}
	            // The file is written once, after every row has been collected; an empty selection
	            // writes no file at all.
	            csvWriter.writeToCSV(targetFile);
			}else{
				ToolLogger.getTraceLog().warning("No Alarms to export");
			}
		}catch(NotSelectedException e){
			handleException();
			ToolLogger.getTraceLog().log(Level.SEVERE, "No tool instance is selected.", e);
		}catch(AgentException e){
			handleException();
			ToolLogger.getTraceLog().log(Level.SEVERE, "Agent Exception.", e);
		}catch(EntityDeletedException e){
			handleException();
			ToolLogger.getTraceLog().log(Level.SEVERE, "Entity might be deleted.", e);
		}finally{
			deleteTempFile(markerFile);
		}
		return progressHandle;
	}
	
	protected void deleteTempFile(File markerFile){
		if(markerFile != null){
			markerFile.delete();
		}		
	}
	
	protected CsvWriter createCSVWriter(){
		return new CsvWriter();
	}
	
	protected List <AlarmModelObject> copySelectedObjectsToNewList(List<AlarmModelObject> selectedObjects){
		return new ArrayList<AlarmModelObject>(selectedObjects);
	}
	
	/**
	 * Loads the aspects for a whole batch in one call before stringifying it, so each row is built
	 * from the loaded aspect data.
	 */
	private void loadEntities(List<AlarmModelObject> selectedObjects, CsvWriter csvWriter) throws AgentException, EntityDeletedException{
		EntitySet entitySet = createEntitySet();
        for(AlarmModelObject alarmModelObject : selectedObjects){
			entitySet.add(alarmModelObject.getDomainEntity());
        }
        DomainModel.getDefault().loadAspects(entitySet, aspectNames);
        int size = selectedObjects!= null ? selectedObjects.size() : 0;
		
		if(size != 0){
			Iterator<AlarmModelObject> iter = selectedObjects.iterator();
			while(iter.hasNext()){
				AlarmModelObject alarm = iter.next();
				csvWriter.addRow(alarm.stringify());
			}
		}		
	}
	
	protected EntitySet createEntitySet(){
		return new EntitySet("MONFMC_Alarm");
	}
	
	/**
	 * Shows a generic error dialog whose text is taken from the resource bundle.
	 */
	protected void handleException(){
		String message = getPropertyValue("ExportButtonAction.FailureMessage");
		NotifyDescriptor d = createNotifyDescriptor(message);
		DialogDisplayer.getDefault().notify(d);
	}
	
	protected NotifyDescriptor.Message createNotifyDescriptor(String message){
		return new NotifyDescriptor.Message(message, NotifyDescriptor.ERROR_MESSAGE);
	}
	
	/**
	 * Left empty; the work is done in actionPerformed, which the toolbar button calls as its
	 * action listener.
	 */
	public void performAction() {}
	
	public HelpCtx getHelpCtx() {
		return null;
	}
	
	public String getName() {
		return PropertiesHandler.getMessage(getClass(),"ExportButtonAction.name");
	}

	/**
	 * Builds the button once and returns the same button on later calls. Its tooltip adds the
	 * shortcut key registered for ExportAction.
	 */
	public Component getToolbarPresenter() {
		if (exportButtorn == null) {
			DesktopViewUtility instance = DesktopViewUtility.getInstance();
			exportButtorn = (DFToolButton)instance.createExportButton(
					 getPropertyValue("ExportButtonAction.ExportIconFileName"),
					 DFToolButton.class.getName());    
			String toolTipText = PropertiesHandler.getMessage(getClass(), "ExportButtonAction.ExportToolTipText");							
			exportButtorn.setToolTipText(DesktopViewUtility.getInstance().getToolTipWithShortCutKey(shortcutKeyFetcher, toolTipText,ExportAction.class.getName()));
			exportButtorn.addActionListener(this);
			exportButtorn.setEnabled(true);	
			exportButtorn.setName("exportButton");
		}
		return exportButtorn;
	}

	/**
	 * Looks the key up in this class's resource bundle.
	 */
	String getPropertyValue(String propertyKey)	{
		return PropertiesHandler.getMessage(getClass(), propertyKey);
	}
}
