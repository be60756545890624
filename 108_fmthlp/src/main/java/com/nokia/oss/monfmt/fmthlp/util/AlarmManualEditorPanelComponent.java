package com.nokia.oss.monfmt.fmthlp.util;

import com.nokia.oss.monfmt.fmthlp.view.HtmlUtilities;

import java.awt.Component;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JTextPane;
import javax.swing.text.BadLocationException;
import javax.swing.text.html.HTML;

/**
 * class is a specific to JTExtPane
 *
 */
public class AlarmManualEditorPanelComponent implements ComponentType {
    private Logger LOG = Logger.getLogger(AlarmManualEditorPanelComponent.class.getName());
    private Component component;
    public AlarmManualEditorPanelComponent(Component component){
        this.component = component;
    }

    @Override
    public boolean isInnerComponent() {      
        return true;
    }

    /**
     * Method checks whether the JTextPane is editable or not. 
     * If it is editable it will consider as a focusable component.
     * If not it will check whether the text contains any hyerlink text. 
     * If so, this can also considered as focusable component
     */
    @Override
    public boolean isFocusable() {
        boolean isFocusable = false;
        // The factory creates this type only for JTextPane instances, so the cast holds for
        // components it produced.
        JTextPane jTextPane = (JTextPane)component;
        if(jTextPane.isEditable()){
            isFocusable = true;
        }else{
            // A read-only pane counts as focusable only if it holds a link, and this call also
            // selects the first link it finds.
            isFocusable = hasFirstHyperLinkForwardBias(jTextPane);

        }
        return isFocusable;
    }
    
    /**
     * Method checks whether the JTextPane is editable or not. 
     * If it is editable it will consider as a focusable component.
     * If not it will check, searching from the end of the text, whether the text contains any hyerlink text. 
     * If so, this can also considered as focusable component
     */
    public boolean hasFirstHyperLinkBackwardBias(Component component) {
        boolean hasPreviousHyperLink = false;
        JTextPane jTextPane = (JTextPane)component;
        if(jTextPane.isEditable()){
            hasPreviousHyperLink = true;
        }else{
            hasPreviousHyperLink = containsPreviousHyperLink(jTextPane);

        }
        return hasPreviousHyperLink;
    }
    
    /**
     * public accessor for verifying hyperlink for shift+tab handling. 
     * This supplements the method isFocusable() in an alarm type, 
     * textpane editor which is traversed in forwardbias, but shift+tab traversal for the same happens in reverse
     * @param jTextPane
     * @return 
     */
    public boolean hasNextHyperLinkForwardBias(JTextPane jTextPane) {
        boolean hasNextHyperLink = false;
        if(jTextPane.isEditable()){
            hasNextHyperLink = false;
        }else{
            int offset = 0;
            String attribute = null;
            String selectedText = jTextPane.getSelectedText();
            String jTextPaneContent = getJTextPaneContent(jTextPane);
            if (selectedText != null) {
                // The search resumes just past the current selection, so the link already selected
                // is skipped and the next one is found.
                offset = jTextPane.getSelectionStart() + selectedText.length();
            }
            // Because offset is incremented before each lookup, the scan checks offsets 1 (or
            // selection end + 1) through length + 1 and stops at the first one carrying an href.
            while (attribute == null && offset <= jTextPaneContent.length()) {
                offset++;
                attribute = getHyperLinkText(jTextPane, offset);
            }
            int endOfOffSet = getEndOffsetForwardBias(jTextPane, attribute, offset);
            // The argument order is end, then start. For example, if offsets 5..9 carry the link,
            // the scan stops at 5, the end search returns 9, and 5 < 9 selects 5..10.
            hasNextHyperLink = hasHyperLink(jTextPane, endOfOffSet, offset);
        }
        return hasNextHyperLink;

    }
    
    /**
     * public accessor for verifying hyperlink for shift+tab handling. 
     * This supplements the method isFocusable() in an alarm type, 
     * textpane editor which is traversed in forwardbias, but shift+tab traversal for the same happens in reverse
     * @param jTextPane
     * @return 
     */
    public boolean hasNextHyperLinkBackwardBias(JTextPane jTextPane){
        int offset = 0;
        String selectedText = jTextPane.getSelectedText();
        String attribute = null;
        if (selectedText != null) {
            offset = jTextPane.getSelectionStart();
        }
        // Offset is decremented first, so the character just before the selection start is checked
        // first; the loop can end at -1.
        while (attribute == null && offset >= 0) {
            offset--;
            attribute = getHyperLinkText(jTextPane, offset);
        }
        int endOfOffSet = getEndOffsetBackwardBias(jTextPane, attribute, offset);
        // Here offset is the last linked position and endOfOffSet is the first, which is the
        // reverse of the forward calls.
        return hasHyperLink(jTextPane, offset, endOfOffSet);

    }
    
    /** Checks whether the first occurrence of text of the JTextPane is  hyper link or not.
     * If it contains hyperlink at first occurrence method set the selection start and 
     * selection end for hyper link text and returns true
     */
    private boolean hasFirstHyperLinkForwardBias(JTextPane jTextPane) {

        int offset = 0;
        String attribute = null;
        while (attribute == null && offset <= getJTextPaneContent(jTextPane).length()) {
            offset++;
            attribute = getHyperLinkText(jTextPane, offset);
        }
        
        int endOfOffSet = getEndOffsetForwardBias(jTextPane,attribute,offset);
        return hasHyperLink(jTextPane, endOfOffSet, offset);
    }
    
    /** Method gets JTextPane text. If there is any instance of exception method return an empty String
     */
    private String getJTextPaneContent(JTextPane jTextPane) {
        String text = "";
        try {
            // On failure the text is empty, so forward scans only reach offset 1.
            text = jTextPane.getDocument().getText(0, jTextPane.getDocument().getLength());
        } catch (BadLocationException e) {
            LOG.log(Level.SEVERE, " Exception occured while fetching the text from Editor"+e);
        }
        return text;
    }
    private int getEndOffsetForwardBias(JTextPane component,String attribute,int offset) {
        int endOfOffSet = offset;
        while (attribute != null && endOfOffSet <= getJTextPaneContent(component).length()) {
            endOfOffSet++;
            attribute = getHyperLinkText(component, endOfOffSet);
        }
        // The loop overshoots to the first offset without the href, so one is stepped back to get
        // the last linked offset.
        endOfOffSet--; 
        return endOfOffSet;

    }
    private int getEndOffsetBackwardBias(JTextPane component,String attribute,int offset) {
        int endOfOffSet = offset;
        while (attribute != null && endOfOffSet >= 0) {
            endOfOffSet--;
            attribute = getHyperLinkText(component, endOfOffSet);
        }
        // The loop overshoots one position before the link, so one is stepped forward to get its
        // first offset.
        endOfOffSet++; 
        return endOfOffSet;

    }
    
    /**Method checks whether JTextPane contains any hyper link in text
     */
    private boolean containsPreviousHyperLink(JTextPane jTextPane){
        int offset; 
        String attribute  = null;
        // This starts at length + 1 so that the first lookup after the decrement is at offset
        // length.
        offset = jTextPane.getDocument().getLength() + 1;

        while (attribute == null && offset >= 0) {
            offset--;
            attribute = getHyperLinkText(jTextPane, offset);
        }
     
        int endOfOffSet = getEndOffsetBackwardBias(jTextPane, attribute, offset);
        return hasHyperLink(jTextPane, offset,endOfOffSet );

    }
     
    /** Method set the selection start and selection end for hyper link text and returns true, if any hyper link present
     * in the text
     */
    private boolean hasHyperLink(JTextPane jTextPane, int offset, int endOfOffSet) {
        boolean isFocusable = false;
        // When no link is found, the end offset lands one before (forward) or one after (backward)
        // the scan position, so this test fails and nothing is selected.
        if (endOfOffSet < offset) {
            setSelectedText(jTextPane, endOfOffSet, offset);       
            isFocusable = true;
        }
        return isFocusable;
    }
    /** Method set the selection start and selection end for hyper link text 
     */
    private void setSelectedText(JTextPane jTextPane, int offset, int endOfOffSet) {
        jTextPane.setSelectionStart(offset);
        // The end offset is the last linked position, inclusive, while the selection end is
        // exclusive, hence the + 1.
        jTextPane.setSelectionEnd(endOfOffSet+1);  
      
          LOG.log(Level.FINEST, "Selected hyper link text : {0}", jTextPane.getSelectedText());
        
    }
    
    /** Accessor method for retrieving HyperLink Text
     */
    String getHyperLinkText(JTextPane jTextPane, int offset){
       // The scans treat a null result as "no link at this offset".
       return HtmlUtilities.getAttribute(jTextPane, HTML.Tag.A, HTML.Attribute.HREF, offset);

    }
}
