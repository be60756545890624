package com.nokia.oss.monfmt.fmtevl.util;

import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;

import java.awt.Component;
import java.awt.Cursor;
import java.util.Iterator;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.netbeans.spi.enode.NbIcon;
import org.openide.windows.Mode;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Helpers for NetBeans window-system modes and top components, and for recursive changes to Swing
 * component state.
 */
public class WindowsManager {
    
    private static final String HTML_END_TAG = "</html>";
    private static final String HTML_TAG="<html>";
    private static final String BODY_TAG="<body>";

    private static final String BODY_END_TAG="</body>";
    private static final String DIV_END_TAG="</div>";
    private static final String[] THE_DEFAULT_PREFERRED_MODES = {"EventListMode", "editor", "properties"};
    
    private static final int MAX_LINE_LENGTH = 150;
    private static final int MAX_MULTILINE_LENGTH = 300;
    
    /**
     * Returns the first name in the array that the window manager knows as a mode. Array order
     * decides the choice. An empty array or no match gives null.
     */
    public static Mode getPreferredMode(String[] preferredModes) {
        Mode aMode = null;
        WindowManager wm = WindowManager.getDefault();
        Iterator iter = wm.getModes().iterator();
        while (iter.hasNext()) {
            aMode = (Mode) iter.next();
            ToolLogger.getTraceLog().fine(
                    "List Mode:" + aMode.getName());
        }
        
        // Resets the variable so the last mode from the logging loop is never returned.
        aMode = null;
        for (int i = 0; i < preferredModes.length; i++) {
            //find out the mode ID.
            String aPrefModeName = preferredModes[i];
            //get the mode in which the top component should be docked.
            aMode = wm.findMode(aPrefModeName);
            ToolLogger.getTraceLog().fine(
                    "Check Mode:" + aPrefModeName);
            if (aMode != null) {
                ToolLogger.getTraceLog().fine(
                        "Matched Mode:" + aMode.getName());
                break;
            } else {
                aMode = null;
            }
        }
        
        return aMode;
    }
    
    /**
     * Matches by exact, case-sensitive equality with getName(), and the first match wins. Returns
     * null if no name matches. A null dialogName throws NullPointerException.
     */
    public static TopComponent getTopComponent(Mode mode, String dialogName) {
        
        TopComponent[] components = mode.getTopComponents();
        TopComponent returnComponent = null;
        for (int i = 0; i < components.length; i++) {
            TopComponent matchedComponent = components[i];
            ToolLogger.getTraceLog().finest(
                    "Found component:" + matchedComponent.getName());
            if (dialogName.equals(matchedComponent.getName())) {
                returnComponent = matchedComponent;
                break;
            }
        }
        
        
        return returnComponent;
    }
    
    public static void addActiveComponent(
            TopComponent eventListTopComp, String[] preferredModes) {
        //get the mode in which the top component should be docked.
        Mode myMode = getPreferredMode(preferredModes);
        
        // If no preferred mode exists, nothing is docked, and the component opens wherever open()
        // places it.
        if (myMode != null) {
            //docked the Top component into this mode.
            myMode.dockInto(eventListTopComp);
        }
        
        //open the above docked Top Component.
        eventListTopComp.open();
        // Focus is requested after open(), once the component is showing.
        eventListTopComp.requestActive();
    }
    
    public static String[] getDefaultPreferredModeIDs() {
        // Returns the shared array itself, so changing an element changes the defaults for every
        // later caller.
        return THE_DEFAULT_PREFERRED_MODES;
    }
    
    public static ImageIcon loadToolIcon(Class sourceClass, String dialogType) {
        return loadToolIcon(sourceClass, dialogType, null);
    }
    
    public static ImageIcon loadToolIcon(Class sourceClass, String dialogType, String state) {
        // Example: dialogType "Filter" with state "Busy" gives the key "FilterToolIconBusy". A
        // null state adds nothing to the key.
        String iconName = dialogType + "ToolIcon";
        if (state != null) {
            iconName += state;
        }

        
        String path = PropertiesHandler.getMessage(sourceClass, iconName);
        
        return NbIcon.loadIcon(path, 16, iconName);
    }
    
    /**
     * Enable / Disable all the components in the given JComponents.
     * @param val true = enable, false = disable
     * @param comp The swing component to enable/disable.
     */
    public static void setEnableAll( boolean val, JComponent comp )
    {
        // Children are handled before their parent. Non-JComponent children are set directly, but
        // their own children are not visited.
        for( int i = 0; i < comp.getComponentCount(); i++ )
        {
            if( comp.getComponent( i ) instanceof JComponent )
            {
                setEnableAll( val, (JComponent) comp.getComponent( i ) );
            }
            else
            {
                comp.getComponent( i ).setEnabled( val );
            }
        }
        comp.setEnabled( val );
    }
    
    /**
     * Sets the cursor for the given component and all its sub components.
     * @param cursor The Cursor object.
     * @param comp The swing component.
     */
    public static void setCursorAll( Cursor cursor, JComponent comp ){
        
        // Same traversal as setEnableAll: children first, and non-JComponent children are not
        // descended into.
        for( int i = 0; i < comp.getComponentCount(); i++ )
        {
            
            if( comp.getComponent( i ) instanceof JComponent )
            {
                setCursorAll( cursor, (JComponent) comp.getComponent( i ) );
            }
            else
            {
                comp.getComponent( i ).setCursor(cursor );
            }
        }
        comp.setCursor(cursor);
        
    }
    
    /**
     * This method sets components visible or invisible, but leaves particular components unchanged.</br>
     * The method checks all sub components of the given component and it's sub components.</br>
     * <b>Note the given component itself will also be set visible/invisible !</b>
     * @param val true = visible, false = invisible
     * @param comp The top level component.
     * @param excludedComps Array of components whose visibility is left unchanged.
     */
    public static void setVisibleAll( boolean val, JComponent comp, JComponent[] excludedComps )
    {
        for( int i = 0; i < comp.getComponentCount(); i++ )
        {
            
            if( comp.getComponent( i ) instanceof JComponent )
            {
                setVisibleAll( val, (JComponent) comp.getComponent( i ), excludedComps );
            }
            else
            {
                setVisibleComponent( val, comp.getComponent( i ), excludedComps );
            }
        }
        
        setVisibleComponent( val, comp, excludedComps );
    }
    
    /**
     * Sets the given component visible or invisible, unless it is one of the excluded components.
     * @param val true=visible, false=invisible
     * @param comp The component.
     * @param excludedComps Components whose visibility is left unchanged.
     */
    public static void setVisibleComponent( boolean val, Component comp, Component[] excludedComps )
    {
        if( excludedComps != null )
        {
            //Check if component has to be excluded from setting visible / invisible
            for( int c = 0; c < excludedComps.length; c++ )
            {
                //Found a component that is left unchanged
                if( comp == excludedComps[ c ] )
                    return;
            }
        }
        comp.setVisible(val);
    }

    /**
     * This method removes the component from the panel and destroys it.
     * @param component
     * the UI component that needs to removed / destroyed.
     * @param panel
     * the UI component from which it needs to be removed.     
     */
    public static void removeAndDestroyComponent(Component component, JPanel panel) {
        // The component is removed from the panel before it is destroyed.
        panel.remove(component);
        SwingMemoryUtilities.destroyComponent(component);
    }


    /** 
     * This method is responsible for appending the body tags to the 
     * multi one line and single line content put to the Tool tip.
     * @param longToolTipText
     * Contains the text which want to be shown as the tool tip.
     * @return
     * returns the multi line or single line tool tip text 
     * enclosed with <html><body></body></html> tags.
     */
    public static String formatMultiLineToolTipText(String longToolTipText) {
        // Null or empty text is returned unchanged, without HTML tags.
        if(longToolTipText != null && !longToolTipText.isEmpty()){
            StringBuilder strBuf = new StringBuilder(HTML_TAG);
            strBuf.append(BODY_TAG);
            appendBodyContent(longToolTipText, strBuf);
            strBuf.append(BODY_END_TAG);
            strBuf.append(HTML_END_TAG);
            return strBuf.toString();
        }else{
            return longToolTipText;
        }
    }

    private static void appendBodyContent(String longToolTipText, StringBuilder strBuf) {
        // Text of up to 150 characters is added as it is. Text of 151 or more is wrapped in a
        // 300px-wide div so the tooltip breaks into lines. The text is inserted as HTML without
        // escaping.
        if(longToolTipText.length() <= MAX_LINE_LENGTH){
            strBuf.append(longToolTipText);
        }
        else{
            strBuf.append("<div style=\"width: "+MAX_MULTILINE_LENGTH+"px; text-justification:justify;\">");
            strBuf.append(longToolTipText);
            strBuf.append(DIV_END_TAG);
        }
    }

    /**
     * This method replaces all the less than symbol(<) in the given string 
     * with HTML complaint symbol (&lt;).
     * @param text
     * This string need to replace the less than symbol(<).        
     * @return 
     * returns a string replaced less than symbols with HTML complaint symbol.
     * <p> For example if <code> TL1 <ALRAM>"</code> is passed as parameter this method
     * returns <code> TL1 &lt;ALRAM></code>.
     */
    public static String replaceLessThanSymbolWithHtmlComplaint(String text) {
        String inputValue = text;
        // Only '<' is replaced, so "a<b>" becomes "a&lt;b>". A null text throws
        // NullPointerException.
        return inputValue.replace("<", "&lt;");
    }
   
}
