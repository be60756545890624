package com.nokia.oss.interfaces.uimodule.uicomponents.propertyeditors;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.FeatureDescriptor;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyEditor;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * This class is responsible for building an Array of Enumeration Values
 * as a custom property editor.
 *
 */
public abstract class EnumerationArrayPropertyEditor
   implements PropertyEditor, ComponentListener, ExPropertyEditor {

   static final Color RED      = new java.awt.Color(255, 0, 0);
   static final Color YELLOW   = new java.awt.Color(245, 240, 171);

   /**
    * Shared delegate PropertyChangeSupport object
    */
   protected PropertyChangeSupport myPropertyChangeSupport = null;
   private EnumerationPropertyEditor myEnumerationEditor = null;
   private EnumerationArrayCustomEditor myCustomEditor = null;

   // Array of Enumeration values that are currently selected.
   private Object[] myValues = null;
   private Comparator myComparator = null;
   private boolean myEditable = true;

   /**
    * Creates a new instance of EnumerationArrayPropertyEditor.
    *
    * @param enumerationPropertyEditor The Editor that used to support the value type.
    */
   public EnumerationArrayPropertyEditor(EnumerationPropertyEditor enumerationPropertyEditor) {
      myPropertyChangeSupport = new java.beans.PropertyChangeSupport(this);
      myEnumerationEditor = enumerationPropertyEditor;
   }

   /**
    * Provided for specialized cases where alternate List sorting
    * is required.
    *
    * @param comp Comparator to be used to sort the Lists.
    */
   public void setListComparator(Comparator comp) {
      myComparator = comp;
   }

   /**
    * Sets the property value of the Enumeration Array being edited.
    *
    * @param newValue Property value as an Object.
    */
   public void setValue(Object newValue) {

      if (newValue instanceof Object[]) {
         Object[] oldValue = myValues;
         myValues = (Object[]) newValue;
         myPropertyChangeSupport.firePropertyChange((String) null, oldValue, myValues);
      }
   }

   /**
    * Gets the property value of the Enumeration Array being edited.
    *
    * @return Property value as an Object.
    */
   public Object getValue() {
      return myValues;
   }

   /**
    * Returns true if the Property type being edited implements the paintValue()
    * method.
    *
    * @return false, as this type of property values cannot be painted gracefully.
    */
   public boolean isPaintable() {
      return false;
   }

   /**
    * Paints a representative value for the Enumeration value being edited.
    *
    * @param gfx Graphics to be painted on
    * @param box The Rectangle space within which this method should paint.
    */
   public void paintValue(Graphics gfx, Rectangle box) {
      // nothing
   }

   /**
    * A property editor that could create the current value of the property
    * through Java code implements this method. This is needed to generate
    * Java code that initializes the property to its current value.
    *
    * @return null, indicating that the Value cannot be initialized via Java code.
    */
   public String getJavaInitializationString() {
      return null;
   }

   /**
    * Gets the property value as a String where each value is separated by a comma.
    *
    * @return The property value as a String.
    */
   public String getAsText() {
      String text = "";

      if (myValues != null) {
         StringBuffer buffer = new StringBuffer();
         Object[] allValues = myEnumerationEditor.getValues();
         Object[] allTags = myEnumerationEditor.getTags();

         for (int i = 0; i < myValues.length; i++) {
            for (int c = 0; c < allValues.length; c++) {

               if (allValues[c].equals(myValues[i])) {

                  if (i > 0) {
                     buffer.append(",");
                  }

                  buffer.append(allTags[c]);
                  break;
               }
            }
         }

         text = buffer.toString();
      }

      return text;
   }

   /**
    * Sets the property value by parsing a given String.
    *
    * @param text A String to be used to set the property value.
    */
   public void setAsText(String text) {
      StringTokenizer tok   = new StringTokenizer(text, ",");
      List            list  = new LinkedList();
      Object[]        allValues = myEnumerationEditor.getValues();
      Object[]        allTags   = myEnumerationEditor.getTags();

      while (tok.hasMoreTokens()) {
         String s = tok.nextToken();

         for (int c = 0; c < allTags.length; c++) {

            if (allTags[c].equals(s)) {
               list.add(allValues[c]);
               break;
            }
         }
      }

      setValue(list.toArray(newArray(list.size())));
   }

   /**
    * If the property value must be one of a set of known tagged values,
    * then this method should return an array of the tags.  This can
    * be used to represent (and optionally edit) the property value.
    *
    * @return Array of tags, or null if the property value is not a tagged enumeration.
    */
   public String[] getTags() {
      return null;
   }

   /**
    * A property editor may chose to make available a full custom Component
    * that edits its property value.  It is the responsibility of the property
    * editor to hook itself up to its editor Component itself and to report
    * property value changes by firing a PropertyChange event.
    * <P>
    * The higher-level code that calls getCustomEditor may either embed the
    * Component in some larger property sheet, or it may put it in its own
    * individual dialog, or ...
    *
    * @return A java.awt.Component that will allow a human to directly
    *         edit the current property value.  May be null if this is
    *         not supported.
    */
   public Component getCustomEditor() {

      if (myCustomEditor == null) {
         myCustomEditor = new EnumerationArrayCustomEditor();
      }

      myCustomEditor.restore();
      myCustomEditor.setSelectedValues(myValues);
      myCustomEditor.addComponentListener(this);
      return myCustomEditor;
   }

   /**
    * Determines whether this property editor is supports a custom editor.
    *
    * @return true, as this editor supports a custom editor.
    */
   public boolean supportsCustomEditor() {
      return true;
   }

   /**
    * Register a listener for the PropertyChange event.  The class will
    * fire a PropertyChange value whenever the value is update.
    *
    * @param listener An object to be invoked when a PropertyChange event
    *                 is fired.
    */
   public void addPropertyChangeListener(PropertyChangeListener listener) {
      myPropertyChangeSupport.addPropertyChangeListener(listener);
   }

   /**
    * Remove a listener for the PropertyChange event.  The class will
    * fire a PropertyChange value whenever the value is update.
    *
    * @param listener The PropertyChange listener to be removed.
    */
   public void removePropertyChangeListener(PropertyChangeListener listener) {
      myPropertyChangeSupport.removePropertyChangeListener(listener);
   }

   /**
    * Invoked when the component representing the property editor became
    * invisible.
    *
    * @param event Not used for this method
    */
   public void componentHidden(ComponentEvent event) {
      myCustomEditor.removeComponentListener(this);
      myCustomEditor.remove();
   }

   /**
    * Invoked when the component's size changes.
    *
    * @param event Not used for this method.
    */
   public void componentResized(ComponentEvent event) {
      // nothing
   }

   /**
    * Invoked when the component's position changes.
    *
    * @param event Not used for this method.
    */
   public void componentMoved(ComponentEvent event) {
      // nothing
   }

   /**
    * Invoked when the component became visible.
    *
    * @param event Not used for this method.
    */
   public void componentShown(ComponentEvent event) {
      // nothing
   }

   /**
    * Attach this property editor to the given environment.
    *
    * @param env Current environment.
    */
   public void attachEnv(PropertyEnv env) {
      FeatureDescriptor d = env.getFeatureDescriptor();

      if (d instanceof Node.Property) {
         myEditable = ((Node.Property) d).canWrite();
      } else {
         myEditable = true;
      }
   }

   protected abstract Object[] newArray(int size);

   protected EnumerationPropertyEditor getEnumerationEditor() {
      return myEnumerationEditor;
   }

   private void updateValues() {
      myValues = newArray(myCustomEditor.mySelectedListModel.size());
      myCustomEditor.mySelectedListModel.copyInto(myValues);
      myCustomEditor.mySearchField.setText(null);
   }

   private class EnumerationArrayCustomEditor extends DFPanel {
      private ListSelectionListener mySelectedListAdapter;
      private ActionListener mySearchAdapter;
      private ListSelectionListener myAvailableListAdapter;
      private KeyAdapter myKeyAdapter;

      private EnumerationListRenderer  myEnumerationListRenderer;

      private DefaultListModel mySelectedListModel;
      private DefaultListModel myAvailableListModel;

      private JTextField mySearchField;
      private JList mySelectedList;
      private DFButton myRemoveAllButton;
      private DFButton myRemoveButton;
      private DFButton myAddButton;
      private DFButton myAddAllButton;
      private JList myAvailableList;

      public EnumerationArrayCustomEditor() {
         buildUI();
      }

      public void setSelectedValues(Object[] enumerationValues) {
         mySearchField.setText(null);
         myAvailableListModel.clear();
         mySelectedListModel.clear();

         Set enumerationSet = new TreeSet(Arrays.asList(myEnumerationEditor.getValues()));

         if (enumerationValues != null) {

            for (int i = 0; i < enumerationValues.length; i++) {
               mySelectedListModel.addElement(enumerationValues[i]);
               enumerationSet.remove(enumerationValues[i]);
            }
         }

         Iterator iter = enumerationSet.iterator();

         while (iter.hasNext()) {
            Object value = iter.next();
            myAvailableListModel.addElement(value);
         }

         sortList(myAvailableListModel);
         sortList(mySelectedListModel);

      }

      public void addSelectionValues() {
         Object[] selectedValues = myAvailableList.getSelectedValues();

         for (int i = 0; i < selectedValues.length; i++) {
            myAvailableListModel.removeElement(selectedValues[i]);
            mySelectedListModel.addElement(selectedValues[i]);
         }

         sortList(mySelectedListModel);
         updateValues();
         myPropertyChangeSupport.firePropertyChange("addSelectedValues", null, null);

      }

      public void removeSelectionValues() {
         Object[] selectedValues = mySelectedList.getSelectedValues();

         for (int i = 0; i < selectedValues.length; i++) {
            myAvailableListModel.addElement(selectedValues[i]);
            mySelectedListModel.removeElement(selectedValues[i]);
         }

         updateValues();
         sortList(myAvailableListModel);
         myPropertyChangeSupport.firePropertyChange("removeSelectedValues", null, null);
      }

      public void addAllValues() {

         for (int i = 0; i < myAvailableListModel.getSize(); i++) {
            mySelectedListModel.addElement(myAvailableListModel.getElementAt(i));
         }

         myAvailableListModel.clear();
         updateValues();
         sortList(mySelectedListModel);
         myPropertyChangeSupport.firePropertyChange("addAllValues", null, null);

      }

      public void removeAllValues() {

         for (int i = 0; i < mySelectedListModel.getSize(); i++) {
            myAvailableListModel.addElement(mySelectedListModel.getElementAt(i));
         }

         mySelectedListModel.clear();
         updateValues();
         sortList(myAvailableListModel);
         myPropertyChangeSupport.firePropertyChange("removeAllValues", null, null);

      }

      public void remove() {
         mySearchField.removeKeyListener(myKeyAdapter);
         myAvailableList.getSelectionModel().removeListSelectionListener(myAvailableListAdapter);
         mySelectedList.getSelectionModel().removeListSelectionListener(mySelectedListAdapter);
         mySearchField.removeActionListener(mySearchAdapter);
      }

      private void restore() {
         remove();
         mySearchField.addKeyListener(myKeyAdapter);
         myAvailableList.getSelectionModel().addListSelectionListener(myAvailableListAdapter);
         mySelectedList.getSelectionModel().addListSelectionListener(mySelectedListAdapter);
         mySearchField.addActionListener(mySearchAdapter);
      }


      private void buildUI() {
         // initialize the layout to GridBagLayout

         this.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
         this.setLayout(new GridBagLayout());

         GridBagConstraints gbc = new GridBagConstraints();
         gbc.gridx   = 0;
         gbc.gridy   = 0;
         gbc.weightx = 5;
         gbc.insets  = new Insets(0, 0, 0, 0);
         gbc.anchor  = GridBagConstraints.NORTHWEST;

         DFLabel availableListLabel =
            new DFLabel(NbBundle.getMessage(this.getClass(),
                                              "EnumerationArrayPropertyEditor.availableText"));
         this.add(availableListLabel, gbc);
         gbc         = new GridBagConstraints();
         gbc.gridx   = 0;
         gbc.gridy   = 2;
         gbc.gridheight = 5;
         gbc.weighty = 1.0;
         gbc.weightx = 5.0;
         gbc.fill    = GridBagConstraints.BOTH;
         gbc.insets  = new Insets(5, 0, 0, 0);

         myEnumerationListRenderer  = new EnumerationListRenderer();

         myAvailableListModel = new DefaultListModel();
         myAvailableList      = new JList(myAvailableListModel);
         myAvailableList.setCellRenderer(myEnumerationListRenderer);

         ListSelectionModel model = myAvailableList.getSelectionModel();

         myAvailableListAdapter = new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

               ListSelectionModel lsm = (ListSelectionModel) e.getSource();

               myAddButton.setEnabled(!lsm.isSelectionEmpty());
            }
         };

         model.addListSelectionListener(myAvailableListAdapter);
         myAvailableList.setSelectionModel(model);

         myAvailableList.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
               setSelection(myAvailableList);
            }
         });

         JScrollPane scrollPane = new JScrollPane(myAvailableList);
         this.add(scrollPane, gbc);

         gbc         = new GridBagConstraints();
         gbc.gridx   = 5;
         gbc.gridy   = 5;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.insets  = new Insets(12, 12, 0, 0);
         gbc.weighty = 1.0;
         gbc.anchor  = GridBagConstraints.SOUTH;

         myAddAllButton = new DFButton(">>");
         myAddAllButton.setToolTipText(NbBundle.getMessage(EnumerationArrayPropertyEditor.class,
               "addAllButtonText"));
         myAddAllButton.setMargin(new Insets(0, 0, 0, 0));

         myAddAllButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               addAllValues();
            }
         });

         this.add(myAddAllButton, gbc);

         gbc         = new GridBagConstraints();
         gbc.gridx   = 5;
         gbc.gridy   = 2;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.insets  = new Insets(5, 12, 0, 0);

         myAddButton = new DFButton(">");
         myAddButton.setMargin(new Insets(0, 0, 0, 0));
         myAddButton.setToolTipText(NbBundle.getMessage(EnumerationArrayPropertyEditor.class,
               "addButtonText"));

         myAddButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               addSelectionValues();
            }
         });

         this.add(myAddButton, gbc);


         gbc         = new GridBagConstraints();
         gbc.gridx   = 5;
         gbc.gridy   = 3;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.insets  = new Insets(5, 12, 0, 0);

         myRemoveButton = new DFButton("<");
         myRemoveButton.setMargin(new Insets(0, 0, 0, 0));
         myRemoveButton.setToolTipText(NbBundle.getMessage(EnumerationArrayPropertyEditor.class,
               "removeButtonText"));

         myRemoveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               removeSelectionValues();
            }
         });

         this.add(myRemoveButton, gbc);

         gbc         = new GridBagConstraints();
         gbc.gridx   = 5;
         gbc.gridy   = 6;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.insets  = new Insets(5, 12, 0, 0);
         gbc.weighty = 1.0;
         gbc.anchor  = GridBagConstraints.NORTH;

         myRemoveAllButton = new DFButton("<<");
         myRemoveAllButton.setMargin(new Insets(0, 0, 0, 0));
         myRemoveAllButton.setToolTipText(NbBundle.getMessage(EnumerationArrayPropertyEditor.class,
               "removeAllButtonText"));

         myRemoveAllButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
               removeAllValues();
            }
         });

         this.add(myRemoveAllButton, gbc);

         gbc         = new GridBagConstraints();
         gbc.gridx   = 6;
         gbc.gridy   = 0;
         gbc.weightx = 5;
         gbc.insets  = new Insets(0, 12, 0, 0);
         gbc.anchor  = GridBagConstraints.NORTHWEST;

         DFLabel selectedListLabel =
            new DFLabel(NbBundle.getMessage(this.getClass(),
                                              "EnumerationArrayPropertyEditor.selectedText"));

         this.add(selectedListLabel, gbc);
         gbc         = new GridBagConstraints();
         gbc.gridx   = 6;
         gbc.gridy   = 2;
         gbc.gridheight = 5;
         gbc.weighty = 1.0;
         gbc.weightx = 5.0;
         gbc.fill    = GridBagConstraints.BOTH;
         gbc.insets  = new Insets(5, 12, 0, 0);

         mySelectedListModel = new DefaultListModel();
         mySelectedList      = new JList(mySelectedListModel);
         mySelectedList.setCellRenderer(myEnumerationListRenderer);

         model = mySelectedList.getSelectionModel();

         mySelectedListAdapter = new ListSelectionListener() {

            public void valueChanged(ListSelectionEvent e) {

               ListSelectionModel lsm = (ListSelectionModel) e.getSource();
               myRemoveButton.setEnabled(!lsm.isSelectionEmpty());
            }
         };

         model.addListSelectionListener(mySelectedListAdapter);
         mySelectedList.setSelectionModel(model);

         mySelectedList.addFocusListener(new FocusAdapter() {

            public void focusGained(FocusEvent e) {
               setSelection(mySelectedList);
            }
         });

         scrollPane = new JScrollPane(mySelectedList);
         this.add(scrollPane, gbc);

         mySearchField = new JTextField();
         myKeyAdapter = new KeyAdapter() {

            public void keyReleased(KeyEvent e) {
               EnumerationArrayCustomEditor.this.updateField();
            }
         };
         mySearchField.addKeyListener(myKeyAdapter);

         mySearchField.addActionListener(mySearchAdapter = new ActionListener() {

            public void actionPerformed(ActionEvent ae) {
               if (myAddButton.isEnabled()) {
                  addSelectionValues();
                  mySelectedList.repaint();
               }
            }

         });

         DFLabel findLabel = new DFLabel(NbBundle.getMessage(this.getClass(),
                                                               "EnumerationArrayPropertyEditor.findText"));
         DFPanel panel = new DFPanel();
         panel.setLayout(new GridBagLayout());

         gbc = new GridBagConstraints();
         gbc.gridx   = 0;
         gbc.anchor  = GridBagConstraints.NORTHWEST;
         gbc.insets  = new Insets(0, 0, 0, 0);
         panel.add(findLabel, gbc);

         gbc = new GridBagConstraints();
         gbc.gridx   = 1;
         gbc.weightx = 1.0;
         gbc.anchor  = GridBagConstraints.NORTHWEST;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.insets  = new Insets(0, 12, 0, 0);
         panel.add(mySearchField, gbc);

         gbc = new GridBagConstraints();
         gbc.gridx   = 0;
         gbc.gridy   = 10;
         gbc.weightx = 5.0;
         gbc.anchor  = GridBagConstraints.NORTHWEST;
         gbc.fill    = GridBagConstraints.HORIZONTAL;
         gbc.gridwidth = 6;
         gbc.insets  = new Insets(12, 0, 0, 0);
         this.add(panel, gbc);

         myAddButton.setEnabled(false);
         myRemoveButton.setEnabled(false);

         setMinimumSize(new Dimension(400, 400));
         setMaximumSize(new Dimension(400, 400));
         setSize(new Dimension(400, 400));
         setPreferredSize(new Dimension(400, 400));

      }

      private void sortList(DefaultListModel model) {
         Map valueToTagMap = new HashMap();
         Map sortedMap     = new TreeMap( myComparator );

         int numItems      = model.getSize();
         String[] tags     = myEnumerationEditor.getTags();
         Object[] values   = myEnumerationEditor.getValues();


         for (int i = 0; i < tags.length; i++) {
            valueToTagMap.put(values[i], tags[i]);
         }

         for (int i = 0; i < numItems; i++) {
            Object value = model.getElementAt(i);
            sortedMap.put(valueToTagMap.get(value), value);
         }

         model.clear();

         Iterator iter = sortedMap.entrySet().iterator();

         while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry)iter.next();
            model.addElement(entry.getValue());
         }
      }

      private void updateField() {
         String text = mySearchField.getText().trim().toUpperCase();
         mySearchField.setBackground(Color.WHITE);
         String[] tags = myEnumerationEditor.getTags();
         Object[] values = myEnumerationEditor.getValues();

         if (text != null && !"".equals(text)) {

            for (int i = 0; i < tags.length; i++) {
               String tag = tags[i].toUpperCase();

               if (tag.startsWith(text)) {
                  myAvailableList.setSelectedValue(values[i], true);

                  if (!tag.equals(text)) {
                     mySearchField.setBackground(YELLOW);
                  }

                  return;
               }
            }

            mySearchField.setBackground(RED);
         }

         myAvailableList.getSelectionModel().clearSelection();
         mySelectedList.getSelectionModel().clearSelection();
         myAddButton.setEnabled(false);
      }
   }

   private void setSelection(JList myList) {
      if(myList.getSelectedIndex() == -1) {
         myList.setSelectedIndex(0);
      }
   }


   private class EnumerationListRenderer extends DefaultListCellRenderer {

      public Component getListCellRendererComponent(JList list, Object value, int index,
                                                    boolean isSelected, boolean cellHasFocus) {
         JLabel comp = (JLabel)
                          super.getListCellRendererComponent(
                             list, value, index, isSelected, cellHasFocus);

         myEnumerationEditor.setValue(value);
         comp.setText(myEnumerationEditor.getAsText());

         return comp;
      }
   }
}
