/*
 * Keyboard focus traversal policy for ObjectClassCustomPropertyEditor with a fixed order of nine
 * components: the OC radio button, the OC list, the custom radio button, the custom field, the
 * agent list, Add, Remove, Remove All and the table. A FocusableComponent built over that order
 * picks the next or previous component. The policy then requests focus on that component itself,
 * and if it is a list or table with no selection, selects the first entry and scrolls the
 * selection into view. The editor creates the policy after its UI is built.
 */
package com.nokia.oss.monfmc.fmclie.types;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.JTable;

/**
 * Editor traversal policy should be in cycle if tab key is pressed 
 * and in reverse direction if shift+tab is pressed. 
 * 
 */
public class ObjectClassEditorTraversalPolicy extends FocusTraversalPolicy 
{
    private ObjectClassCustomPropertyEditor editor;        
    /**
     * The insertion order in setEditorComponent defines the Tab order.
     */
    private List <Component> componentList = new ArrayList<Component>();
          
    ObjectClassEditorTraversalPolicy(ObjectClassCustomPropertyEditor editor) 
    {   
        this.editor = editor;
        // The components are collected only once, here, so they must already exist when the policy
        // is built.
        setEditorComponent();
    }
    
    private void setEditorComponent()
    {
        componentList.add(editor.getObjectClassPanel().getOcRadioButton());
        componentList.add(editor.getAvailableOCList());
        componentList.add(editor.getObjectClassPanel().getCustomOcRadioButton());
        componentList.add(editor.getCustomOCField());
        componentList.add(editor.getAvailableACList());
        componentList.add(editor.getAddButton());
        componentList.add(editor.getRemoveButton());
        componentList.add(editor.getRemoveAllButton());
        componentList.add(editor.getTable());
    }
    
    @Override
    public Component getComponentAfter(Container aContainer, Component aComponent)
    {
        Component nextComp = null;
        final FocusableComponent focusComp = getFocusableComponent(aComponent);
        
        // The result may be null, in which case no focus is requested and null is returned.
        nextComp = focusComp.getFocusableComponentAfter();
        if ( nextComp != null)
        {                   
            // Focus is requested here directly in addition to returning the component, and the
            // selection handling runs after the request.
            nextComp.requestFocus();
            operationOnSpecialComponents(nextComp);
        }                
        return nextComp;
    }

    
    @Override
    public Component getComponentBefore(Container container, Component component)
    {
        Component beforeComp = null;
        final FocusableComponent focusComp = getFocusableComponent (component);
        beforeComp = focusComp.getFocusableComponentBefore ();      
        if(beforeComp != null)
        {
            beforeComp.requestFocus();
            operationOnSpecialComponents(beforeComp);
        }
        return beforeComp;
    }
    
    /**
     * A list or table that gains focus with nothing selected gets its first entry selected, and
     * the selection is then scrolled into view.
     */
    private void operationOnSpecialComponents(Component comp)
    {
        if (comp instanceof JList)
        {
            final JList jList = (JList)comp;
            if (isListSelectionEmpty(jList))
            {
                setOCACListSelection(jList);
            }
            makeVisibleRectForList(jList);
        }
        else if(comp instanceof JTable)
        {
            final JTable jTable =(JTable)comp;
            if (isTableSelectionEmpty(jTable))
            {
                setTableSelection(jTable);
            }
            makeVisibleRectForTable(jTable);                    
        }
    }
    
    private void setOCACListSelection(JList list)
    {
        // Index 0 on an empty list selects nothing, so the list stays with no selection.
        list.setSelectedIndex(0); 
    }
    
    private void makeVisibleRectForList(JList list)
    {
        // For an empty list the selected index is -1 and getCellBounds returns null, so scrolling
        // is skipped.
        final Rectangle rect = list.getCellBounds(list.getSelectedIndex(), list.getSelectedIndex());                
        if (rect != null)
        {
            list.scrollRectToVisible(rect);
        }
    }
    
    private void makeVisibleRectForTable(JTable list)
    {
        final Rectangle rect = list.getCellRect(list.getSelectedRow(), 0, true);
        list.scrollRectToVisible(rect);  
    }
    
    private boolean isListSelectionEmpty(JList list)
    {
        return (list.getSelectedIndex() == -1 );
    }
    
    @Override
    public Component getDefaultComponent(Container container) 
    {
        return getFirstComponent(container);
    } 
       
    /**
     * Traversal starts at the object class radio button, which getDefaultComponent also returns.
     */
    @Override
    public Component getFirstComponent(Container container)
    {
        return editor.getObjectClassPanel().getOcRadioButton();
    }

    @Override
    public Component getLastComponent(Container container)
    {
        // Besides returning the table, this requests focus on it and selects its first row when
        // none is selected.
        final JTable lastComp = editor.getTable();
        lastComp.requestFocus();
        if (isTableSelectionEmpty(lastComp))
        {
            setTableSelection(lastComp);
        }
        makeVisibleRectForTable(lastComp);
        return lastComp;
    }
    
    protected FocusableComponent getFocusableComponent(Component component)
    {
        return new FocusableComponent(componentList, component);
    }
    
    private void setTableSelection(JTable table)
    {
        // An empty table keeps no selection.
        if (table.getRowCount() == 0)
        {
            return;
        }
        table.changeSelection(0, 0, true, true); 
        // Whatever changeSelection did to the selection, this leaves row 0 as the only selected
        // row.
        table.setRowSelectionInterval(0, 0); 
    }
    
    private boolean isTableSelectionEmpty(JTable table)
    {
        return (table.getSelectedRow() == -1);
    }
}
