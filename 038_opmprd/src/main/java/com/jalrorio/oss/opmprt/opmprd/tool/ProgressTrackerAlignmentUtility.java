package com.jalrorio.oss.opmprt.opmprd.tool;

import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

import org.openide.util.NbBundle;

/**
* This class utility will give the methods to set the alignment of headers and bodies of a table.
*  
* 
*/
public class ProgressTrackerAlignmentUtility {


    private static final String RIGHT_ALIGN = "RIGHT";
    private static final String LEFT_ALIGN = "LEFT";
    private static final String CENTER_ALIGN = "CENTER";
    
    
    /**
     * Display names are resolved from the bundle once, at class load. Lookups must pass these same
     * localized strings.
     */
    private static final String OPERATION_ID = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.operationId");
    private static final String OPERATION_NAME = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.operationName");
    private static final String OPERATION_START_TIME = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.operationStartTime");
    private static final String OPERATION_END_TIME = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.operationEndTime");
    private static final String OPERATION_STATUS = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.operationStatus");
    private static final String DETAILS = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.details");
    private static final String OBJECT_DN = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.objectDN");
    private static final String USER_NAME = NbBundle.getMessage(OperationDetailsTool.class,"OperationHistory.userName");
  
    /**
     * null doubles as the "not yet initialized" flag that getBundleString checks.
     */
    public static Map<String,String> COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP=null;
    
	/**
	 * Empty until initializeColumnNames runs. Class loading does not fill it.
	 */
	public static Map<String,String> COLUMN_NAME_TO_ALIGNMENT= new HashMap<String,String>();
    
  
 

	/**
	 * Re-running rebuilds the display-name map and puts the same alignment entries again. If two
	 * display names are equal, the later put wins.
	 */
	public static void initializeColumnNames(){
		
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP=new HashMap<String, String>();
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OPERATION_ID, "OperationHistory.operationId");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OBJECT_DN, "OperationHistory.objectDN");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OPERATION_NAME, "OperationHistory.operationName");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OPERATION_START_TIME, "OperationHistory.operationStartTime");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OPERATION_END_TIME, "OperationHistory.operationEndTime");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(OPERATION_STATUS, "OperationHistory.operationStatus");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(USER_NAME, "OperationHistory.userName");
		COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.put(DETAILS, "OperationHistory.details");

		
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.operationId.alignmentMethod", RIGHT_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.objectDN.alignmentMethod", CENTER_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.operationName.alignmentMethod", LEFT_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.operationStartTime.alignmentMethod", RIGHT_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.operationEndTime.alignmentMethod", RIGHT_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.operationStatus.alignmentMethod", LEFT_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.userName.alignmentMethod", CENTER_ALIGN);
		COLUMN_NAME_TO_ALIGNMENT.put("OperationHistory.details.alignmentMethod", LEFT_ALIGN);

		
	}
    /**
    * This method gives the alignment of the header of the table. The input to this method is the Column name.
    * If the alignmentType obtained is Right align Then the method returns Right alignment and so on.
    * If the provided column name is not proper, then the method returns center alignment for the same column.
    * @param header-> column name, for which the alignment needs to be determined.
    * @return returns the alignment of that particular header.
    */
    public static int getHeaderAlignment(String header) {
            //Aligning the Header of the table from this method.
            int alignment = SwingConstants.CENTER;
            String alignmentType=null;

            alignmentType = getBundleString(header);

            // A missing or unrecognized alignment value keeps the CENTER default.
            if(alignmentType != null) {
	            if(alignmentType.equals(LEFT_ALIGN)) {
	            		alignment = SwingConstants.LEFT;
	            }
	            else if(alignmentType.equals(RIGHT_ALIGN)) {
	            		alignment = SwingConstants.RIGHT;
	            }
	            else if(alignmentType.equals(CENTER_ALIGN)) {
	            		alignment = SwingConstants.CENTER;
	            }
            }
            return alignment;

    }


    /**
    * This method provides the alignment type configured for a column.
    * The display name of the column is mapped to its column name, which is used to look up the alignment.
    * @param header->Name of the column of the table
    * @return Returns the alignment type of the column, or null if none is configured.
    */
    public static String getBundleString(String header) {
    	
    	//now header is just a label. we need to map this label into its name
    	
    	if (COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP==null){
    		initializeColumnNames();
    	}
    	
    	// An unknown header maps to null, giving the key "null.alignmentMethod". That key has no
    	// entry, so this returns null and the header is centered.
    	return COLUMN_NAME_TO_ALIGNMENT.get(COLUMN_DISPLAY_NAME_TO_COLUMN_NAME_MAP.get(header)+".alignmentMethod");
            

    }

}
