/*
 * Writes the rows of the MO list table to a CSV file, one CSV column per visible table column, as
 * a background request that the user can cancel from a progress bar. exportMoListData reads the
 * column layout and then queues an ExportSwingRequest. When it runs, that request reads the layout
 * and entity list again, writes the header row and then one row per loaded entity through the
 * shared CsvWriter. Table state is read only on the Swing event thread, through
 * populateColExportInfo. The listener that the constructor registers on the writer ends the
 * progress bar on a finished or cancelled export, and dispose releases the writer through the same
 * request queue.
 */
package com.nokia.oss.tpftpt.tptmol;

import com.nokia.oss.desexp.explor.table.CommonAttributeType;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.DummyStringAttributeType;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequest;
import com.nokia.oss.interfaces.uimodule.utilities.swing.SwingRequestQueue;
import com.nokia.oss.tpftpt.tptmol.event.ExportEvent;
import com.nokia.oss.tpftpt.tptmol.event.ExportListener;
import com.nokia.oss.tpftpt.tptmol.utility.AttributeValuetoString;
import com.nokia.oss.tpftpt.tptmol.utility.CsvWriter;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import org.netbeans.api.progress.ProgressHandle;
import org.netbeans.api.progress.ProgressHandleFactory;
import org.netbeans.swing.etable.ETableColumnModel;
import org.openide.ErrorManager;
import org.openide.util.Cancellable;
import org.openide.util.NbBundle;

/**
 * Implements Cancellable so it can be handed to the progress handle, whose cancel action then
 * calls cancel below.
 */
public class MoListExport implements Cancellable
{
    
    private MoList myMoList;
    private File myResultFile;
    
    
    /**
     * Marker stored as the aspect name of display-name columns; it names no real aspect, so
     * getVisibleColumnAspects leaves it out of the aspects that are loaded.
     */
    private static final String DISPLAYNAME_ASPECT = "DISPLAYNAME_ASPECT";
    /**
     * Keys of the map built by getTableInfo: this one holds the ColumnExportInfo array and
     * ALL_ENTITY_LIST holds the model's EntityList.
     */
    private static final String VISIBLE_COLUMN_INFO = "VISIBLE_COLUMN_INFO";
    private static final String ALL_ENTITY_LIST = "ALL_ENTITY_LIST";

    private static final String PACKAGE_NAME = MoListExport.class.getPackage().getName();
    /**
     * Set by exportMoListData and interrupted by cancel; while it is null, cancel does nothing.
     */
    private SwingRequest myRequest;
    private SwingRequestQueue myRequestQueue;
    private ProgressHandle handle;
    private ExportListener myCsvWriteListener;
    private CsvWriter csvWriter;
    /**
     * MoList is in this same package, so the logger name equals PACKAGE_NAME.
     */
    private static final Logger logger = Logger.getLogger(MoList.class.
        getPackage().getName());
    
    public MoListExport(MoList view, File resultFile) throws IOException 
    {
        logger.logp(Level.FINE, PACKAGE_NAME, "MoListExport",
            "Inside MoListExport constructor");
        myMoList = view;
        this.myResultFile = resultFile;

        myRequestQueue = getSwingRequestQueueInstance();
        // myResultFile must already be set here, because getCsvWriterInstance opens the writer on
        // it; the listener is registered right after so that the writer's events end the progress
        // bar.
        csvWriter = getCsvWriterInstance();
        myCsvWriteListener = getExportListenerInstance();
        csvWriter.addCsvWriteListener(myCsvWriteListener);
    }
    
    
    /**
     * Adds the given CSV write listener.
     * 
     * @param csvWriterListener
     *            the listener to be added.
     */
    public void addCsvWriterListener(ExportListener csvWriterListener)
    {
        // Listeners are held by the writer, which dispose sets to null, so this method and
        // removeCsvWriteListener must only be called before dispose.
        csvWriter.addCsvWriteListener(csvWriterListener);
    }

    /**
     * Removes the given CSV writer listener.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public void removeCsvWriteListener(ExportListener listener)
    {
        csvWriter.removeCsvWriteListener(listener);
    }
    
    /**
     * The export can be cancelled
     */
    
    @Override
    public boolean cancel() 
    {
        // The request is only touched on the event thread; from any other thread the call is
        // re-posted there and returns at once, so the interrupt happens later. The result is
        // always true, so the progress bar always takes the cancel as accepted.
        if (SwingUtilities.isEventDispatchThread())
        {
            if (myRequest != null)
            {
                myRequest.interrupt();
            }
        }
        else
        {
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    cancel();
                }
            });
        }
        return true;
    }
    
    
    
    public void exportMoListData() 
    {
        logger.logp(Level.FINE, PACKAGE_NAME, "exportMoListData", "Inside exportMoListData");
        // The map returned here is discarded; the request rebuilds it when it runs.
        populateColExportInfo();
        myRequest = new ExportSwingRequest();
        myRequestQueue.enqueue(myRequest,false);
    }
		
    private void addRow(ColumnExportInfo[] myVisibleColInfo, EntityIterator exportIterator) throws AgentException
    {
        try{
			// Advances the iterator by one entity, so each call writes at most one row; the entity
			// stays pinned only while its values are read.
			DomainEntity exportEntity = exportIterator.next();
			Pin pin = exportEntity.pin(false);
			String[] exportArray = getVisibleColumnValuesFromDomainEntity(exportEntity,
			myVisibleColInfo);
			exportEntity.unpin(pin);
			csvWriter.addRow(exportArray);
		}catch (EntityDeletedException ed) {
        Logger.getLogger(PACKAGE_NAME).warning(ed.getMessage());
        }
    }
    
    private void startProgressBar()
    {
        // The tool name fills the first placeholder of the bundle message; passing this makes the
        // progress bar's cancel action call cancel.
        Object[] args = {myMoList.getToolName()};
        handle = ProgressHandleFactory.createHandle(NbBundle.getMessage(MoListExport.class, "MoListExport.ProgressMessage", args), this);

        handle.start();
        // Indeterminate because the number of rows is not counted beforehand.
        handle.switchToIndeterminate();
        logger.logp(Level.INFO, PACKAGE_NAME, "startProgressBar",
            " Started progress bar args[0]  " + args[0]);
    }

    private void finishProgressBar()
    {
        // Guarded and reset so that the listener, dispose and repeated events can all call it
        // while the handle is finished only once.
        if (handle != null)
        {
            handle.finish();
            handle = null;
            logger.logp(Level.FINE, PACKAGE_NAME, "finishProgressBar",
                "Finished progress bar");
        }
    }
    
    
     //Method for getting the values of the visible columns from the entity 
    String[] getVisibleColumnValuesFromDomainEntity(DomainEntity exportEntity,
        ColumnExportInfo[] visibleColInfo) throws EntityDeletedException,
        AgentException
    {
        logger.logp(Level.FINE, PACKAGE_NAME,
            "getVisibleColumnValuesFromDomainEntity",
            "Getting attribute values");
        // Slots line up with visibleColInfo and with the header row. A column whose attribute set
        // is empty, as with display-name columns, or whose attributes have no aspects, keeps a
        // null slot.
        String[] exportArray = new String[visibleColInfo.length];
        DomainEntityType domainEntityType = DomainModel.getDefault()
            .lookupDomainType("MOFCLI_MofObject");
        for (int visiblecolumnIterator = 0; 
        visiblecolumnIterator < visibleColInfo.length; 
        visiblecolumnIterator++)
        {
            // an attribute with no supported aspect falls through to the next attribute
            attributeLoop:
            for (String attribute : visibleColInfo[visiblecolumnIterator]
                .getAttributes())
            {

                // Aspects are looked up on the fixed MOFCLI_MofObject domain type, not on the
                // entity's own type. Attributes come from a HashSet, so when a column has several,
                // the first supported one in that set's order wins.
                String[] aspects = domainEntityType.getAspectsHavingAttribute(attribute);
                for (String aspect : aspects)
                {                        
                    String value = "";
                    if (exportEntity.isAspectSupported(aspect))
                    {                                
                        Object attributeValue = exportEntity.getAttributeValue(attribute);
                        value = AttributeValuetoString.convertAttributeValue(attributeValue,
                            visibleColInfo[visiblecolumnIterator].attributeType);
                        exportArray[visiblecolumnIterator] = value;
                        // process of reading one column done. break.
                        break attributeLoop;
                    }
                    else
                    {
                        // The placeholder is written, but the search goes on, so a later supported
                        // aspect or attribute overwrites it. Example: attributes a and b, with a's
                        // aspect unsupported and b's supported: the slot gets the placeholder and
                        // then b's value.
                        value = NbBundle.getMessage(
                            MoListExport.class, "MoListExport.UnSupportedAttributeCSValue");

                        exportArray[visiblecolumnIterator] = value;
                    }
                }
            }
        }
        return exportArray;
                  
        }
    
    
    
    protected Map<String,Object> populateColExportInfo() {
        // The one-element array carries the result out of the anonymous Runnable; the synchronized
        // blocks make the write done on the event thread visible to the waiting thread.
        final Map[] contents = new HashMap[1];
        if (!SwingUtilities.isEventDispatchThread()) {
            logger.logp(Level.FINE, PACKAGE_NAME, "populateColExportInfo",
                        "Entering populateColExportInfo");
            try {
                // Off the event thread, the method runs itself again on the event thread and
                // blocks until it is done; that nested call takes the else branch. If the wait is
                // interrupted or the call fails, the error is reported and the method returns
                // null.
                SwingUtilities.invokeAndWait(new Runnable() {
                    public void run() {
                        synchronized (contents) {
                            contents[0] = populateColExportInfo();
                        }
                    }
                });
            } catch (InterruptedException e) {
                                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.INFORMATIONAL, e);
            } catch (InvocationTargetException e) {
                                ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").
                                        notify(ErrorManager.EXCEPTION, e.getCause());
                            }
        } else {
            contents[0] = getTableInfo();
        }

        Map retVal;
        synchronized (contents) {
            retVal = contents[0];
        }

        return retVal;
    }
        
       //Method for MO List Columns 
       //Returns the export info of the visible columns of the Table and its entity list
    private Map getTableInfo()
                {
     		logger.logp(Level.FINE, PACKAGE_NAME, "getTableInfo",
            "Entering getTableInfo");
        	EntityTableModel myEntityTableModel = myMoList.getTableModel();
			//Fetching the Collaterkey List from the Model
        	final EntityList myCollaterKeyListofModel = myEntityTableModel.getEntities();
			//Fetching column model
        	final ETableColumnModel eTableCModel = myMoList.getColumnModel();  
        	//Entities used to store the column contents of the visible columns
        	final ColumnExportInfo[] myVisibleColInfo = new ColumnExportInfo[eTableCModel.getColumnCount()];
			int colIndex;
        	// Walks the column model in view order, so the CSV columns follow the on-screen order,
        	// and getModelIndex maps each one back to the table model. Example: a first view
        	// column with model index 3 takes its header and type from model column 3.
        	for (colIndex = 0;colIndex < eTableCModel.getColumnCount(); colIndex++)
        	{
            	//get column from eTableCModel 
            	TableColumn column = eTableCModel.getColumn(colIndex);
                int index = column.getModelIndex();
                String aspectName = "";
                String colHeaderName = null;
                AttributeType type = null;
                                
                colHeaderName = myEntityTableModel.getColumnName(index);
                    
                type = myEntityTableModel.getColumnType(index);
                                        
                Set<String> attributes = new HashSet<String>();
                                        
                // Display-name columns get the marker and an empty attribute set, so no aspect is
                // loaded for them and getVisibleColumnValuesFromDomainEntity gives their cells no
                // value.
                if (type instanceof DummyStringAttributeType)
                {
                                                
                    aspectName = DISPLAYNAME_ASPECT;
                }
                else
                {
                                                
                    AttributeType columnType = myEntityTableModel.getColumnType(index);
                    if (columnType instanceof CommonAttributeType)
                    {
                                                            
                        // A common column combines several attributes, and each one is tried in
                        // turn when values are read.
                        attributes.addAll(((CommonAttributeType)columnType).getAttributes());
                    }
                    else
                    {
                                                                
                        attributes.add(type.getName());

                    }
                                                
                    // The aspect to load for the column comes from the column type, whichever
                    // attribute later supplies the value.
                    aspectName = columnType.getAspectType().getName();
                }
                ColumnExportInfo colInfo = new ColumnExportInfo(colHeaderName,
                       aspectName, attributes, type);
                myVisibleColInfo[colIndex] = colInfo;
            
             }  
            final Map exportTableInfoMap = new HashMap();
			exportTableInfoMap.put(VISIBLE_COLUMN_INFO, myVisibleColInfo);
            exportTableInfoMap.put(ALL_ENTITY_LIST, myCollaterKeyListofModel);
            return exportTableInfoMap;
        }
	
	private String[] getVisibleColumnAspects(ColumnExportInfo[] myVisibleColInfo)
    {
		logger.logp(Level.FINE, PACKAGE_NAME, "getVisibleColumnAspects", "Entering getVisibleColumnAspects");
		// Kept as a list, so two columns on the same aspect add it twice. Example: columns with
		// aspects A, the marker and A give {A, A}.
		List<String> visibleColumnsAspects = new ArrayList<String>();
       
		int i;
		for(i = 0;i<myVisibleColInfo.length;i++)
		{
			String aspectName = myVisibleColInfo[i].aspectName;
			if(!aspectName.equals(DISPLAYNAME_ASPECT))
			{
                visibleColumnsAspects.add(aspectName);
			}
		
		}
	return  visibleColumnsAspects.toArray(new String[visibleColumnsAspects.size()]);
    }
	
	private String[] getVisibleColumnHeaderNames(ColumnExportInfo[] myVisibleColInfo)
	{
        logger.logp(Level.FINE, PACKAGE_NAME, "getVisibleColumnHeaderNames", "Entering getVisibleColumnHeaderNames");

        // Same length and order as the columns, so header i sits above value i in each row.
        String[] headers = new String[myVisibleColInfo.length];
        for (int i = 0; i < myVisibleColInfo.length; i++) {
            headers[i] = myVisibleColInfo[i].headerName;
            
        }
        return headers;
	}
    
    
    
    public void dispose(){
        logger.logp(Level.FINE, PACKAGE_NAME, "dispose", "Entering dispose");
        // Interrupts a running export and ends the progress bar before the writer is released.
        cancel();
        finishProgressBar();
        // Writer teardown is queued on the same queue as the export request rather than run here.
        SwingRequest disposeRequest = new SwingRequest() {
									@Override
									protected Object construct() {
										doDispose();
										return this;
									}
								};
            myRequestQueue.enqueue(disposeRequest, true);
        
    }
    
    
    private void doDispose(){
        // After this, csvWriter is null, so the listener methods and any further export on this
        // object must not be used.
        csvWriter.removeCsvWriteListener(myCsvWriteListener);
        csvWriter.dispose();
        myCsvWriteListener = null;
        myResultFile = null;
        csvWriter = null;
    }
    
    
    /**
     * Snapshot of one visible column, taken on the event thread: header text, aspect name or the
     * display-name marker, the attribute names to try and the column type, which is used to format
     * values. The outer class reads the private fields directly.
     */
    final class ColumnExportInfo
    {
        
        
        private String headerName;
        private String aspectName;
        private Set<String> attributes;
        private AttributeType attributeType;
        
        
        protected ColumnExportInfo(String headername, String aspectname, Set<String> attributes, AttributeType type)
        {
            headerName = headername;
            aspectName = aspectname;
            attributeType = type;
            this.attributes = attributes;

        }
        
        
        public Set<String> getAttributes()
        {
            return attributes;

        }
    }
    
    
    private class ExportSwingRequest extends SwingRequest
    {
        protected ExportSwingRequest() {
            super();
        }
        
        
        
        /**
         * Rebuilds the column info when the request runs, so the export reflects the table at that
         * moment rather than when it was queued.
         */
        protected Object construct() throws Exception
        {
            
            logger.logp(Level.FINE, PACKAGE_NAME, "exportMoListData", "Inside construct");

            startProgressBar();//Started the progress bar
			Map exportTableInfoMap = populateColExportInfo();
            ColumnExportInfo[] myVisibleColInfo = (ColumnExportInfo[])exportTableInfoMap.get(VISIBLE_COLUMN_INFO);

            EntityList myCollaterKeyListofModel = (EntityList)exportTableInfoMap.get(ALL_ENTITY_LIST);

			
            try
            {
                // An interrupt before this point skips all writing; the finally block still
                // cancels and closes the writer.
                if(!isInterrupted()){
                    String[] visibleColumnsAspects = getVisibleColumnAspects(myVisibleColInfo);
                    String[] visibleColumnHeaderNames = getVisibleColumnHeaderNames(myVisibleColInfo);
                
                    // Only the aspects of the visible columns are loaded for the entities of the
                    // model's list.
                    EntityIterator exportIterator = DomainModel.getDefault().
                        loadEntities(myCollaterKeyListofModel,
                        visibleColumnsAspects);
                    csvWriter.addRow(visibleColumnHeaderNames);//Add header to csv Writers
                    logger.logp(Level.FINE, PACKAGE_NAME, "exportMoListData",
                        "Added header names to CsvWriter");

                    // The interrupt is checked before each row, so cancel stops the export between
                    // rows, never inside one.
                    while (exportIterator.hasNext() && !isInterrupted())
                    {
                        addRow(myVisibleColInfo, exportIterator);
                    }
                }
                
                }
            catch (Exception e) {
                        Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
                        // The writer is cancelled before the exception is rethrown, so that
                        // finished can see the failure through get.
                        csvWriter.cancel();
                        throw e;
                        }
            finally
            {
                
                // Interrupted runs cancel the writer before it is closed; close runs in every
                // case.
                if(isInterrupted()){
					csvWriter.cancel();
                }
				csvWriter.close();
            }
                    
            return this;
        }
        
        
        
        
        
        protected void finished() {
                    // Interrupted requests skip this. Otherwise, get rethrows a failure from
                    // construct wrapped in InvocationTargetException, which is reported and
                    // cancels the writer, and close then runs again after construct's own close.
                    if (!isInterrupted()) {
                            int level;
                            try {
                                
                                get();
                            } catch (InterruptedException e) {
                                Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
                                
                            } catch (InvocationTargetException e) {
                                level = ErrorManager.EXCEPTION;
                                ErrorManager.getDefault().getInstance(PACKAGE_NAME).
                                        notify(level, e.getCause());
                                Logger.getLogger(PACKAGE_NAME).warning(e.getMessage());
                                csvWriter.cancel();
                            } finally {
                                csvWriter.close();
                            }
                        }
                }
    }
    
    
    
   /*  This creates the export listener, which finishes the progress bar
   * when it receives an export event with ID 1 or 2
   */
    protected ExportListener getExportListenerInstance(){
        
       
        return  new ExportListener() {
                @Override
                public void exportStateChanged(ExportEvent e) {

                    // Only finished and cancelled events end the progress bar; other event IDs are
                    // ignored.
                    if (e.getID() == ExportEvent.EXPORT_FINISHED || e.getID() == ExportEvent.EXPORT_CANCELLED)     {
                            logger.logp(Level.FINE, PACKAGE_NAME, "exportStateChanged",
                            "Received ExportEvent: " + e.getID());
                            finishProgressBar();
                    }
                
                }
            };
                
            }

    
    
    /**
     * Factory called from the constructor; it reads myResultFile, which the constructor sets
     * first, and an IOException here makes construction fail.
     */
    protected CsvWriter getCsvWriterInstance()throws IOException{
        
        return new CsvWriter(myResultFile);
    }
    
    
    protected SwingRequestQueue getSwingRequestQueueInstance(){
        
        // Called from the constructor, so each exporter gets its own queue for its export and
        // dispose requests.
        return new SwingRequestQueue("mo-list-export-queue", true);
    }
}
