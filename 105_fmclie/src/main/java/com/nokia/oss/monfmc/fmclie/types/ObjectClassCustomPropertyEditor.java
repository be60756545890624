/*
 * Swing panel where the user builds a list of object-class and agent-class pairs. Each pair is
 * held as an "objectClass:agentClass" string in selectedOCACList and shown as one row of a
 * two-column table. The constructor copies the non-null saved values into the list; buildUI then
 * lays out the selection panel, a column of Add/Remove/Remove All buttons and the table, which is
 * filled from that list. Add pairs the selected agent class with each selected object class and
 * with any typed custom class, and refuses duplicates with a warning dialog. Remove and Remove All
 * delete table rows and the matching list strings together, so both keep the same content.
 */
package com.nokia.oss.monfmc.fmclie.types;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;

/**
 * Extends DFPanel so that ObjectClassPropertyEditor.getCustomEditor can hand it out as the custom
 * editor component and listen to it for property changes.
 */
public class
// CHECKSTYLE:OFF
ObjectClassCustomPropertyEditor extends DFPanel
{
    private static final Logger LOGGER = 
        Logger.getLogger(ObjectClassCustomPropertyEditor.class.getName());
    
    private static final long serialVersionUID = 1L;

    /**
     * The three buttons are created in createAddRemoveButtonsPanel during buildUI, so they stay
     * null until the constructor reaches buildUI; the traversal policy reads them through the
     * getters.
     */
    private DFButton myRemoveAllButton;
    private DFButton myRemoveButton;
    private DFButton myAddButton;
    // CHECKSTYLE:ON
    private JTable table;

    /**
     * Holds one entry per table row, as objectClass:agentClass. The duplicate check and both
     * remove actions compare whole strings against this list, so every row change must update it
     * in step.
     */
    private List<String> selectedOCACList = new ArrayList<String>();

    private  JScrollPane selectedOCACScrollPane;
    /**
     * Created by a field initializer, so it is built before the constructor body runs and receives
     * this while the buttons and table are still null. Field initializers run in textual order, so
     * selectedOCACList already exists at that point.
     */
    private ObjectClassSelectionPanel objectClassPanel 
        = createObjectClassPanel();
   
    /**
     * Separator between the object class and the agent class inside each stored string.
     */
    private static final String COLON = ":";


    /**
     * A property editor to show two list boxes. Available object classes and 
     * agent classes on the one side and selected object class, agent class pairs
     * on the other side.
     *
     * @param values value already entered if any.
     */
    public ObjectClassCustomPropertyEditor(String[] values)
    {
        // initialize selected object classes with class names and agent class names
        if (values != null)
        {
            for (String savedValue : values)
            {
                // Null entries are dropped here, so the table-filling loop and the string
                // comparisons never meet a null entry from the saved values.
                if (savedValue != null)
                {
                    selectedOCACList.add(savedValue);
                }
            }
        }

        // Must run after the list is filled, because createSelectedOCACPane builds the table rows
        // from selectedOCACList.
        buildUI();
               
        // The policy's constructor collects the buttons and table through the editor's getters, so
        // it can only be built after buildUI has created them.
        setFocusTraversalPolicyProvider(true); 
        setFocusTraversalPolicy(new ObjectClassEditorTraversalPolicy(this));   
    }
     
    protected final ObjectClassSelectionPanel createObjectClassPanel()
    {
        return new ObjectClassSelectionPanel(this);
    }
        
    /**
     * Builds the UI for the list selector.
     */
    private void buildUI()
    {
        // create main panel
        setBorder(BorderFactory.createEmptyBorder(12, 0, 0, 0));
        // Grid layout with columns 0, 2 and 3: the selection panel in column 0, the buttons in
        // column 2, and the table in column 3 (two columns wide). All three start at row 0 and
        // span 7 rows.
        setLayout(new GridBagLayout());

        // Available classes panel
        // CHECKSTYLE:OFF
        GridBagConstraints gbc =
            setGridBagConstraints(0, 0, 7, 1.0, 1.0f,
                                  GridBagConstraints.BOTH, GridBagConstraints.NORTHEAST,
                                  new Insets(0, 5, 15, 0), 1);
        add(objectClassPanel, gbc);

        // Add and Remove buttons
        gbc = setGridBagConstraints(2, 0, 7, 0.2, 1.0f,
                                    GridBagConstraints.NONE, GridBagConstraints.CENTER, 
                                    new Insets(0, 5, 0, 0), 1);
        add(createAddRemoveButtonsPanel(), gbc);

        // Selected classes panel
        gbc = setGridBagConstraints(3, 0, 7, 2.0, 1.0f,
                                    GridBagConstraints.BOTH, GridBagConstraints.CENTER, 
                                    new Insets(0, 5, 15, 0), 2);
        // CHECKSTYLE:ON
        
        add(createSelectedOCACPane(), gbc);

      
            // Add and Remove start disabled. Remove is turned on by the table's selection
            // listener, and Add is disabled again after each add. Remove All is never disabled
            // here.
            myAddButton.setEnabled(false);                
            myRemoveButton.setEnabled(false);                
      
        // This simple custom editor needs a slightly larger window
        setMinimumSize(new Dimension(650, 400));
        // Minimum, maximum, current and preferred size are all set to 650x400, which fixes the
        // size under any layout that honours these hints.
        setMaximumSize(new Dimension(650, 400));
        setSize(new Dimension(650, 400));
        setPreferredSize(new Dimension(650, 400));
    }

    /**
     * Returns new constraints on each call, so no placement shares state with another. Height
     * comes before weightx and width comes last: (3, 0, 7, 2.0, 1.0f, BOTH, CENTER, insets, 2)
     * places a cell at column 3, row 0, 7 rows tall and 2 columns wide.
     */
    private GridBagConstraints setGridBagConstraints(int gridx,
                                                     int gridy,
                                                     int height,
                                                     double weightx,
                                                     float weighty,
                                                     int fill,
                                                     int anchor,
                                                     Insets insets,
                                                     int width)
    {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = gridx;
        gbc.gridy = gridy;
        gbc.gridheight = height;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.insets = insets;
        gbc.gridwidth = width;
        
        return gbc;
    }

    // creates ui for the table displaying selected property assignments
    private DFPanel createSelectedOCACPane()
    {
        // Builds a label at row 0 with the scrolling table below it at row 1; the table gets all
        // the weight so it takes the spare space.
        DFPanel selectedOCACPanel = new DFPanel();
        selectedOCACPanel.setLayout(new GridBagLayout());
        GridBagConstraints gbc = setGridBagConstraints(0, 0, 1, 0.0, 0.0f,
                                                       GridBagConstraints.NONE, GridBagConstraints.NORTHWEST, 
                                                       new Insets(3, 10, 0, 5), 1);
        DFLabel objectClassListLabel = new DFLabel(getMessage("ObjectClassCustomPropertyEditor.SelectedObjectClasses")); //$NON-NLS-1$
        selectedOCACPanel.add(objectClassListLabel, gbc);
        
        gbc = setGridBagConstraints(0, 1, 5, 1.0, 1.0f,
                                    GridBagConstraints.BOTH, GridBagConstraints.NORTHWEST, 
                                    new Insets(11, 10, 15, 5), 1);
        final String[] columnNames = new String[]{getMessage("ObjectClassCustomPropertyEditor.ObjectClass"), getMessage("ObjectClassCustomPropertyEditor.AgentClass")}; //$NON-NLS-1$ //$NON-NLS-2$
        // A zero-row model gives an empty table with the two localized column headers; rows are
        // added afterwards from the saved list.
        final Object[][] data = new Object[0][];      
            
        DefaultTableModel defaultTableModel = new DefaultTableModel(data, columnNames);
        table = new JTable(defaultTableModel);
        final String[] tooltips = {getMessage("ObjectClassCustomPropertyEditor.ObjectClassToolTip"),getMessage("ObjectClassCustomPropertyEditor.AgentClassToolTip")}; //$NON-NLS-1$ //$NON-NLS-2$
        // The tooltips are in model-column order, matching columnNames; ToolTipHeader maps view
        // columns back to model columns before indexing into them.
        ToolTipHeader header = new ToolTipHeader(table.getColumnModel(), tooltips);
                
        table.setTableHeader(header);
        // Passing null makes the table inherit forward and backward traversal keys from its
        // ancestors instead of using its own set, so focus moves out of the table under the
        // editor's traversal policy.
        table.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,null);      
        table.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,null);

            
        if (selectedOCACList != null)
        {
            for (String str : selectedOCACList)
            {
                if (str != null)
                {
                    // With limit 2 the split happens only at the first colon: "Cell:Agent:X" gives
                    // ["Cell", "Agent:X"], so any further colons stay in the agent class column.
                    String[] val = str.split(COLON,2);    
                    DefaultTableModel model = (DefaultTableModel)table.getModel();   
                    model.addRow(new Object[] {val[0],val[1] }); 
                }
            }        
        }
        
        table.setRowSelectionAllowed(true);   
        table.setName("Selected Classes Table"); //$NON-NLS-1$
        table.getTableHeader().setName("Selected Classes TableHeader"); //$NON-NLS-1$

        // Keeps Remove enabled exactly while at least one table row is selected.
        table.getSelectionModel().addListSelectionListener(new ListSelectionListener(){
        
            public void valueChanged(ListSelectionEvent lse)
                {
                    ListSelectionModel lsm = (ListSelectionModel) lse.getSource();
                    myRemoveButton.setEnabled(!lsm.isSelectionEmpty());
                }
        
        });
        
        selectedOCACScrollPane = new JScrollPane(table);
        
        selectedOCACPanel.add(selectedOCACScrollPane, gbc);
        return selectedOCACPanel;

    }

    /**
     * Places a button in the given cell. An ipadx of 20 widens each button by 20 pixels beyond its
     * preferred width, and the equal weights share any spare space.
     */
    private void addToGrid(DFPanel p, JComponent c, int x, int y, int fillValue)
    {
        final GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.ipadx = 20;
        gridBagConstraints.fill = fillValue;
        gridBagConstraints.anchor = GridBagConstraints.SOUTHEAST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 2);
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        p.add(c, gridBagConstraints);
    }

    /**
     * Stacks Add, Remove and Remove All at rows 0, 1 and 2 of column 0. It also assigns the three
     * button fields, which the getters and the traversal policy depend on.
     */
    private DFPanel createAddRemoveButtonsPanel()
    {
        // add buttons panel
        DFPanel pnlButtons = new DFPanel();
        pnlButtons.setLayout(new GridBagLayout());
        // add button
        myAddButton = new DFButton(getMessage("ObjectClassCustomPropertyEditor.Add")); //$NON-NLS-1$
        myAddButton.setMargin(new Insets(0, 0, 0, 0));
        myAddButton.setToolTipText(getMessage("ObjectClassCustomPropertyEditor.AddButtonToolTip")); //$NON-NLS-1$
        
        myAddButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    performAddAction();
                }
            });
        addToGrid(pnlButtons, myAddButton, 0, 0, GridBagConstraints.BOTH);
        // remove button
        myRemoveButton = new DFButton(getMessage("ObjectClassCustomPropertyEditor.Remove")); //$NON-NLS-1$
        myRemoveButton.setMargin(new Insets(0, 0, 0, 0));
        myRemoveButton.setToolTipText(getMessage("ObjectClassCustomPropertyEditor.RemoveButtonToolTip")); //$NON-NLS-1$
        myRemoveButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    performRemoveAction();
                }
            });
        addToGrid(pnlButtons, myRemoveButton, 0, 1, GridBagConstraints.BOTH);
            
        myRemoveAllButton = new DFButton(getMessage("ObjectClassCustomPropertyEditor.RemoveAll")); //$NON-NLS-1$
        myRemoveAllButton.setMargin(new Insets(0, 0, 0, 0));
        myRemoveAllButton.setToolTipText(getMessage("ObjectClassCustomPropertyEditor.RemoveAllButtonToolTip")); //$NON-NLS-1$
       
        myRemoveAllButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    performRemoveAllAction();
                }
            });
        addToGrid(pnlButtons, myRemoveAllButton, 0, 2, GridBagConstraints.BOTH);
       
        return pnlButtons;
    }
    
    /**
     * Returns Localized message
     * 
     * @param tag
     *            The tag of the message defined in properties file
     * @return the value of the tag
     */
    private String getMessage(String tag)
    {
        // The message is resolved against this class and the given tag through PropertiesHandler.
        return PropertiesHandler.getMessage(ObjectClassCustomPropertyEditor.class, tag);
    }
    
    /**
     * Relies on an agent class being selected, since toString is called on the selected value.
     * Example: object classes A and B are selected, the custom text is C, the agent is X, and the
     * list already holds "B:X". Rows A/X and C/X are added, and a warning is shown for B.
     */
    private void performAddAction()
    {
        // The agent class is read once before the loop. A duplicate clears the agent list's
        // selection mid-loop, but the later pairs still use this saved value.
        String selectedAgentClass = getAvailableACList().getSelectedValue().toString();
        final String selectedOCFromCustomText = getCustomOCField().getText();
        final DefaultTableModel model = (DefaultTableModel)table.getModel();
        // getSelectedValues returns an array, so clearing the list's selection on a duplicate does
        // not stop the remaining items from being processed.
        for (final Object selectedOCFromOCList : getAvailableOCList().getSelectedValues()) 
        {
                if (!isSelectedValuesExistsInTable(selectedOCFromOCList.toString(), selectedAgentClass))
                {
                    addSelectedValuesToModel(selectedOCFromOCList.toString(), selectedAgentClass, model);
                }
                else
                {
                    clearSelectionAndShowErrorMessage(selectedOCFromOCList.toString(), selectedAgentClass);
                }
        }
        // Blank custom text is ignored. Text that is not blank is stored exactly as typed,
        // untrimmed.
        if (!selectedOCFromCustomText.trim().equals(""))
        {
            if (!isSelectedValuesExistsInTable(selectedOCFromCustomText, selectedAgentClass))
            {
                addSelectedValuesToModel(selectedOCFromCustomText, selectedAgentClass, model);
            }
            else
            {
                clearSelectionAndShowErrorMessage(selectedOCFromCustomText, selectedAgentClass);
            }
        }
        // Clears both selections and the custom text and disables Add, so the next add needs a new
        // selection.
        getAvailableOCList().clearSelection();
        getAvailableACList().clearSelection();
        myAddButton.setEnabled(false);      
        getCustomOCField().setText("");
    }


    /**
     * Besides clearing both selections, this disables the agent class list and then shows the
     * warning dialog.
     */
    private void clearSelectionAndShowErrorMessage(
            final String selectedOCFromOCList, String selectedAgentClass) {
        getAvailableOCList().clearSelection();
        getAvailableACList().clearSelection();
        getAvailableACList().setEnabled(false);
        showErrorMessage(selectedOCFromOCList, selectedAgentClass);
    }


    /**
     * Adds the row and the list entry together, which keeps the duplicate check and the removals
     * consistent with what is shown.
     */
    private void addSelectedValuesToModel(
            final String selectedOCFromOCList, String selectedAgentClass,
            final DefaultTableModel model) {
        model.addRow(new Object[]{selectedOCFromOCList, selectedAgentClass});
        selectedOCACList.add(selectedOCFromOCList.concat(COLON).concat(selectedAgentClass));
    }    
    
    /**
     * Shows a warning naming the duplicate pair through the dialog displayer returned by the
     * overridable getDefaultDialogDisplayer.
     */
    protected void showErrorMessage(String selectedObjectClass, String selectedAgentClass)
    {
        String localizedMessage = PropertiesHandler.getMessage(ObjectClassCustomPropertyEditor.class, "ObjectClassCustomPropertyEditor.SelectedClassExists", new Object[] {selectedObjectClass,selectedAgentClass});
        final NotifyDescriptor descriptor = new NotifyDescriptor.Message(localizedMessage, NotifyDescriptor.WARNING_MESSAGE);
        getDefaultDialogDisplayer().notify(descriptor);
    }
    
    protected DialogDisplayer getDefaultDialogDisplayer() 
    {
        return DialogDisplayer.getDefault();
    }
    
    /**
     * Linear scan that compares exact strings built as objectClass:agentClass, so matching is
     * case-sensitive and does no trimming.
     */
    private boolean isSelectedValuesExistsInTable(String selectedObjectClass, 
                                                  String selectedAgentClass)
    {
        boolean valueExistsInTable = false;
        for (String alreadySelectedOCAC : selectedOCACList)
        {
            if (alreadySelectedOCAC.equals(selectedObjectClass.concat(COLON).concat(selectedAgentClass)))
            {
                valueExistsInTable = true;
                break;
            }
        }
        return valueExistsInTable;
    }
    
    /**
     * Walks the selected rows from last to first so each removeRow leaves the remaining lower
     * indices valid. For selected rows [1, 3], row 3 goes first; removing row 1 first would move
     * the old row 3 to index 2.
     */
    private void performRemoveAction()
    {
     
        final DefaultTableModel model = (DefaultTableModel)table.getModel();
        int[] selectedRows = table.getSelectedRows();
        for (int index = selectedRows.length - 1; index >= 0; index--) 
        { 
            int selectedRow = selectedRows[index];
            // Rebuilds the stored key from the row's two cells. List.remove(Object) drops only the
            // first equal entry.
            String itemToRemove = model.getValueAt(selectedRow, 0).toString().concat(COLON).concat((String)model.getValueAt(selectedRow, 1));
            selectedOCACList.remove(itemToRemove);
            model.removeRow(selectedRow);
        }
        table.clearSelection();

    }
    
    /**
     * Removes rows from the bottom up and deletes each row's key from the list. The Remove button
     * is not disabled here, even though the table ends empty.
     */
    private void performRemoveAllAction()
    {
        String itemToRemove = null;
        final DefaultTableModel model = (DefaultTableModel)table.getModel();
        for (int row = (model.getRowCount() - 1); row >= 0; row--) 
        { 
            itemToRemove = model.getValueAt(row, 0).toString().concat(COLON).concat((String)model.getValueAt(row, 1));
            selectedOCACList.remove(itemToRemove);
            model.removeRow(row);
        }
    }
    
    /**
     * Sorts the list into natural order and refills the model. The list's model must be a
     * DefaultListModel, and its elements must be mutually Comparable Strings.
     */
    protected void sortListElements(JList listComponent)
    {
        final Object[] containedList = ((DefaultListModel) listComponent.getModel()).toArray();
        Arrays.sort(containedList);
        ((DefaultListModel) listComponent.getModel()).clear();
        for (Object listElement : containedList)
        {
            ((DefaultListModel) listComponent.getModel()).addElement((String)listElement);
        }
    }
           
    
    /**
     * Gets the values selected.
     *
     * @return the values.
     */
    public List<String> getValues()
    {
        // Returns the live list rather than a copy; ObjectClassPropertyEditor.propertyChange
        // copies it into an array.
        return selectedOCACList;
    }

   
    protected JList getAvailableOCList()
    {   
        return objectClassPanel.getAvailableOCList();
    }
    
    protected JList getAvailableACList()
    {     
        return objectClassPanel.getAvailableACList();
    }
    
    protected JTextField getCustomOCField()
    {     
        return objectClassPanel.getCustomOCField();
    }

    protected DFButton getAddButton()
    {   
        return myAddButton;
    }

    protected DFButton getRemoveButton()
    {
        return myRemoveButton;
    }
    
    protected DFButton getRemoveAllButton()
    {
        return myRemoveAllButton;
    }

    /**
     * When MetadataAccessException occurs, the error is reported through ErrorManager and logged,
     * and the method returns an empty list.
     */
    protected Collection<ClassDef> getAllClassDefs()
    {
        final MetaModel metaModel = getMetaModelInstance();
        Collection<ClassDef> licensedClassDefs = new ArrayList<ClassDef>();
        try
        {
            // The full set of class definitions is passed through getInclusiveClassDefs, and only
            // what that call returns is used.
            licensedClassDefs = metaModel.getInclusiveClassDefs(metaModel.getAllClassDefs());
        }
        catch (MetadataAccessException e)
        {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            LOGGER.log(Level.SEVERE,"Exception occured while getting the licensed object classes.",e);
        }
        return licensedClassDefs;
    }
    
    /**
     * Same pattern as getAllClassDefs, applied to agent class definitions; it returns an empty
     * list on MetadataAccessException.
     */
    protected Collection<ClassDef> getAllAgentClassDefs()
    {
        final MetaModel metaModel = getMetaModelInstance();
        Collection<ClassDef> licensedAgentClassDefs = new ArrayList<ClassDef>();
        try
        {
            licensedAgentClassDefs = metaModel.getInclusiveAgentClassDefs(metaModel.getAllAgentClassDefs());
        }
        catch (MetadataAccessException e)
        {
            ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
            LOGGER.log(Level.SEVERE,"Exception occured while getting the licensed agent object classes.",e);
        }
        return licensedAgentClassDefs;
    }
    
    /**
     * Package-private lookup of the MetaModel, which both class-definition queries go through.
     */
    MetaModel getMetaModelInstance() 
    {
        return MetaModel.getDefault();
    }

    protected ObjectClassSelectionPanel getObjectClassPanel() 
    {
        return objectClassPanel;
    }

    protected JTable getTable() 
    {
        return table;
    }
    
    /**
     * Table header that shows a separate tooltip for each column.
     */
    class ToolTipHeader extends JTableHeader
    {
        private static final long serialVersionUID = 1L;
        String[] tooltips;

        ToolTipHeader(TableColumnModel columnModel, String[] columnTooltips)
        {
            super(columnModel);
            tooltips = columnTooltips;
        }

        @Override
        public String getToolTipText(MouseEvent e)
        {
            final Point p = e.getPoint();
            final int index = columnModel.getColumnIndexAtX(p.x);
            // Converts the view column under the mouse to its model index, so the tooltip follows
            // a column that has been dragged. After the two columns are swapped, view column 0 is
            // model 1 and shows the agent class tooltip.
            final int realIndex = columnModel.getColumn(index).getModelIndex();
            return tooltips[realIndex];
        }
    }

    
}
