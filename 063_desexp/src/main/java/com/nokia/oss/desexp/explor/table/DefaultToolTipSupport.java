package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desexp.expuil.HtmlEncoder;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.util.AspectLoader;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JToolTip;

import org.openide.ErrorManager;

/**
 * Default implementation of the <code>ToolTipSupport</code> interface.
 * The tool tip text is produced from a pattern of entity attributes.
 * 
 */
public class DefaultToolTipSupport implements ToolTipSupport {

    /**
     * Limits counted in characters per line and lines per tooltip.
     */
    public static final int MAX_TOOL_TIP_LENGTH = 50;
    public static final int MAX_LINES_IN_TOOL_TIP = 3;    
    
    //Holds the names of the aspects needed by the pattern
    private String[] myAspects;
    
    private String myPattern;
    private int myToolTipCount;

    private DomainEntityType myType;
    
    public DefaultToolTipSupport(String pattern) {
    	myPattern = pattern;
    }
    
	/**
	 * get the tool-tip string from entity table model.
	 * @see com.nokia.oss.desexp.explor.table.ToolTipSupport#getToolTip(com.nokia.oss.desexp.explor.table.EntityTable, int)
	 * @param table
	 * @param row
	 */
	public String getToolTip(final EntityTable table, final int row) {
	
        EntityTableModel model = (EntityTableModel)table.getModel();      

        //Initialize variables
        final DomainEntity entity = model.getEntity(row);
        verifyType(model);
        // Records the row of the latest request. A listener updates the tip only if no other row
        // was requested since. Example: hovering row 3 and then row 7 makes the listener of row 3
        // see 7 != 3 and do nothing.
        myToolTipCount = row;
        String text = null;

        //Create tooltip attribute listener
        if (isCached(entity)) {
            text = getToolTipText(entity);
        } else {
            // The loading placeholder is shown until every aspect is cached; the listener then
            // replaces the text of the active tip.
            text = getLoadingText();
            try {
                AspectLoader.Listener listener = new AspectLoader.Listener() {
                    private int myModCount = row;
                    public void notifyAspectsLoaded(DomainEntity loaded, String[] aspectNames, Throwable arg2) {
                        if (myModCount == myToolTipCount) {
                            // The listener is called once per loaded aspect; the text is set only
                            // after all aspects are cached.
                            if (isCached(entity)) {
                            	// set tooltip text if non-null
                            	JToolTip tip = table.getActiveToolTip();
                            	if (tip != null) {                            		
                            		tip.setTipText(getToolTipText(entity));
                            		tip.revalidate();
                            		tip.repaint();
                            	}
                            }
                        }
                    }            	
                };
                
                // fire loading
                String[] aspects = getAspects(myPattern, entity);
                for (int i = 0; i < aspects.length; i++) {
                    AspectLoader.getDefault().loadAspect(entity, aspects[i], listener);
                }                
            }
            catch (Exception e) {
                // The exception message becomes the tooltip text.
                text = e.getMessage();
            }
        }
        
        return text;      
	}
    
    /**
     * Check if attributes are cached into the given entity
     * 
     * @param entity The DomainEntity where aspects are extracted.
     * @return true if all aspects are initialized
     */
    private boolean isCached(DomainEntity entity) {
        // A pattern that needs no aspects leaves the loop unrun, so the result is false.
        boolean valid = false;

        String[] aspects = getAspects(myPattern, entity);
        for(int i = 0; i < aspects.length; i++) {
            valid = entity.isAspectCached(aspects[i]);
            if (!valid) {
                break;
            }
        }
        
        return valid;
    }
    
    /**
     * Verifies whether the DomainEntity type has changed and resets
     * the aspect list if so.
     * @param model
     */
    private void verifyType(EntityTableModel model) {
        //Let's verify that Type is not changed. Reset aspect list if so.
        DomainEntityType type = model.getType();
        // The aspect list is cached per entity type; a new type clears it so it is rebuilt on the
        // next call.
        if ( myType == null) {
            myType = type;
        } else if ( !myType.equals( type)) {
            myType = type;
            myAspects = null;
        }
    }
    
    /**
     * Helper method to find out which aspects have the attributes 
     * in the Substitutions List. Once found, they're put into an array
     * to display
     * 
     * @param pattern The pattern the attributes that need to be found
     * @param entity The DomainEntity where aspects are extracted.
     * @return an array of aspects for DomainEntityType
     */
    protected String[] getAspects(String pattern, DomainEntity entity) {           
        // Computed once per type. The entity argument is read only on the call that builds the
        // list.
        if (myAspects == null) {
            //Find what aspects are defined in Domain Entity Type
            List params = new ArrayList(10);
            List funcs = new ArrayList(10);
            try {    
                // A parse failure is logged, and the attributes found so far are still used.
                AttributeParserFactory.getDefault().getSubstitutions(pattern, params, funcs);
            } catch( AttributeParserException e) {
                notifyError( e);
            }
            // The set drops aspects that several pattern attributes map to.
            Set aspects = new HashSet(params.size());
            for(int i = 0; i < params.size(); i++) {
                String attribute = (String)params.get(i);  
                String[] aspectNames = entity.getType().getAspectsHavingAttribute(attribute);
                                
                for(int j = 0; j < aspectNames.length; j++) {
                    aspects.add(aspectNames[j]);
                }
            }
            myAspects = (String[])aspects.toArray(new String[aspects.size()]);
        }
        
        return myAspects;
    }
        
    	/**
         * Returns loading value that is assigned to the ToolTip text
         * while loading Aspect values
         *  
	 * @return the loading text
	 */
	protected String getLoadingText() {
         return (String)ServiceRegistryNode.LOADING_VALUE.getValue();
    }
    
	/**
	 * Helper method to parse pattern string
	 * 
         * @param entity The DomainEntity where aspects are extracted.
	 * @return text value of tooltip
	 */
	protected String getToolTipText(DomainEntity entity) {
        String text = myPattern;
        try {
            text = AttributeParserFactory.getDefault().parse(myPattern, entity);
        }
        catch (AttributeParserException e) {
        	notifyError( e);
            text = e.getMessage();
        }            
        // Blank parse results become null.
        if (text.trim().length() == 0) {
            text = null;
        }
        return text;
    }
    
    /** 
     * Split tooltip text into lines, number of chars and lines in tooltip
     * can be defined. Lines are separated by newlines '\n'.
     * @param str tooltip attribute value
     * @param maxCharInLine characters in one line
     * @param maxRow rows to show
     * @return converted tooltip text
     */
    public static String formatToolTip(String str, int maxCharInLine, int maxRow) {

        String tooltip = str;
        StringBuffer result = new StringBuffer();
        int firstIndex = 0;
        // Example: "aaa bbb ccc" with 5 characters and 3 rows gives "aaa \nbbb \nccc". Each line
        // ends after its last space, and the space is kept.
        int lastIndex = maxCharInLine;
        
        // split string
        for (int lineCnt = 0; lineCnt < maxRow && str != null; lineCnt++) {            
            
            if (tooltip.length() <= lastIndex) {
                result.append(tooltip.substring(firstIndex));
                break;
            }
          
            String temp = tooltip.substring(firstIndex, lastIndex);
            
            // find last whitespace character                
            int blank = temp.lastIndexOf(" ");
            // A space at position 0 of the window, or no space at all, gives a hard cut at
            // maxCharInLine characters.
            lastIndex = (blank == -1 || blank == 0 ? lastIndex : (blank + firstIndex) + 1);
                    
            // add ... if max line count reached
            if (lineCnt == maxRow - 1) {
                // On the last allowed row, three characters of the window are replaced by "...".
                String extraLine = "..."; 
                result.append(tooltip.substring(firstIndex, Math.max(firstIndex, lastIndex - extraLine.length())));                        
                result.append(extraLine);
            }
            else {
                result.append(tooltip.substring(firstIndex, lastIndex));                        
                result.append("\n");
            }
                
            firstIndex = lastIndex;                    
            lastIndex = lastIndex + maxCharInLine;                        
        }
        
        return result.toString();
    }
    
    /**
     * Returns null for null or blank text. Formatting happens before encoding, so line widths
     * count the raw characters.
     */
    public static String getHtmlToolTip(String text, int maxTTCharInLine, int maxLinesInTT, boolean allowMultiSelection) {
        String html = null;
	if ( text != null && !text.trim().equals( "")) {
	    String ttTmp = formatToolTip(text, maxTTCharInLine, maxLinesInTT);
	    
	    html = "<HTML>" + HtmlEncoder.getInstance().encode( ttTmp, allowMultiSelection) + "</HTML>";
	}
        return html;
    }
    
    private void notifyError( Exception error) {
        // Logged under the package name as informational.
        ErrorManager.getDefault().getInstance( DefaultToolTipSupport.class.getPackage().getName()).notify( ErrorManager.INFORMATIONAL, error);
    }
}
