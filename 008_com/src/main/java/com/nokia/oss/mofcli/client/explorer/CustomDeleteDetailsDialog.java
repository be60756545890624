/*
 * Builds and shows a modal NetBeans dialog that lists a given list of domain entities in a
 * read-only style table, with a single Close button beneath it. showCustomDeleteDetailsDialog is
 * the entry point: it calls buildUI, which fills an EntityTableModel, wraps the table in titled,
 * nested GridBag panels and creates the dialog, then shows it. The Dialog is held in a field
 * shared with the Close listener, which hides, disposes and clears it. A flag guards
 * showCustomDeleteDetailsDialog against building a second dialog while one is being built or
 * shown.
 */
package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.ComponentOrientation;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * The CustomDeleteDetailsDialog class provides the user interface
 * for displaying the list of objects which are not in the scope of CLI
 */
public class CustomDeleteDetailsDialog
{
   /**
    * Attribute names passed to EntityTable.setVisibleColumns, so the table displays these three
    * columns of each entity.
    */
   private static final String[] COLUMNS = 
   new String[]{
     "distinguishedName",
     "globalId",
     "instance"
   };

   private static final String HELP_ID = "mofdesktop,Object Deletion Help";

   /**
    * The three UI strings are looked up with NbBundle once, when the class loads, using keys in
    * the bundle that belongs to this class.
    */
   private static final String DIALOG_TITLE =
      NbBundle.getMessage(CustomDeleteDetailsDialog.class,
                          "CustomDeleteDetailsDialog.dialogTitle");

   private static final String CLOSE_BUTTON_TEXT =
      NbBundle.getMessage(CustomDeleteDetailsDialog.class,
                          "CustomDeleteDetailsDialog.closeButtonText");

   private static final String NOT_INSCOPE_OBJECTS_TABLE_BORDER_TITLE =
      NbBundle.getMessage(CustomDeleteDetailsDialog.class,
                          "CustomDeleteDetailsDialog.notInScopeObjectsTableBorderTitle");

   /**
    * The layout sizes below derive from these three values: the list area gets the dialog height
    * minus the button panel height, 400 - 45 = 355.
    */
   private int dialogWidth = 590;
   private int dialogHeight = 400;
   private int buttonPanelHeight = 45;

   private Dialog myCustomDeleteDetailsDialog = null;
   /**
    * False only while a dialog is being built or shown; it is reset in a finally block so an
    * exception during build or show does not leave it stuck.
    */
   private boolean isDialogNotBuilt = true;

   /**
    * Runs on Close: after dispose the field is null until the next buildUI, so nothing may touch
    * myCustomDeleteDetailsDialog after closing without rebuilding.
    */
   private ActionListener myCloseButtonActionListener = 
   new ActionListener() {
      public void actionPerformed(ActionEvent e) {
         myCustomDeleteDetailsDialog.setVisible(false);
         myCustomDeleteDetailsDialog.dispose();
         myCustomDeleteDetailsDialog = null;
      }
   };

   public CustomDeleteDetailsDialog()
   {
   }

   /**
    * Makes constraints for a one-column stack in row yAxis, stretching both ways. The insets grow
    * with the row: row 0 gets none, while row 1 gets 5 above and 10 below.
    */
   private GridBagConstraints createGridBagConstraints(int yAxis,
                                                       float yWeight)
   {
      GridBagConstraints gbc = new GridBagConstraints();
      gbc.gridx = 0;
      gbc.gridy = yAxis;

      gbc.weightx = 1.0;
      gbc.weighty = yWeight;

      gbc.anchor = GridBagConstraints.NORTHWEST;
      gbc.fill = GridBagConstraints.BOTH;
      gbc.insets = new java.awt.Insets(yAxis*5, 0, yAxis*10, 0);

      return gbc;
   }

   /**
    * Any element that is not a DomainEntity throws ClassCastException during the cast. An empty
    * list yields an empty table.
    */
   private EntityTable createAndPopulateEntityTable(ArrayList entities)
   {
      EntityTableModel tableModel =
         new EntityTableModel("MOFCLI_MofObject");

      for(int i = 0; i < entities.size(); i++) {
         tableModel.addEntity((DomainEntity)entities.get(i));
      }

      EntityTable entityTable = new EntityTable(tableModel);
      entityTable.setVisibleColumns(COLUMNS);
      entityTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);

      return entityTable;
   }

   private DFPanel buildTableDisplayArea(EntityTable entityTable, String title)
   {
      // For the defaults, width is 590 - 34 = 556 and height is (400 - 45) / 2 - 8 = 177 - 8 = 169
      // with integer division.
      int width = dialogWidth-34;
      int height = ((dialogHeight - buttonPanelHeight)/2)-8;

      DFLabel tableTitleLabel = new DFLabel(title);
      tableTitleLabel.setName("tableTitleLabel");
      tableTitleLabel.setForTitle(true);
      // Keeps the label's current font family but forces bold, 12 point.
      Font font = new Font(tableTitleLabel.getFont().getName(), java.awt.Font.BOLD, 12);
      tableTitleLabel.setFont(font);

      Border border = BorderFactory.createEtchedBorder(EtchedBorder.LOWERED);
      Dimension dimension = new Dimension(width, height);
      JScrollPane scrollPane = new JScrollPane(entityTable);
      scrollPane.setName("scrollPane");
      scrollPane.setBorder(border);
      scrollPane.setPreferredSize(dimension);

      GridBagLayout gbLayout = new GridBagLayout();

      DFPanel scrollPanePanel = new DFPanel();
      scrollPanePanel.setName("scrollPanePanel");
      scrollPanePanel.setLayout(gbLayout);
      // The title goes in row 0 with weight 0 and the scroll pane in row 1 with weight 1. This
      // gives any extra height to the table, spaced 5 above and 10 below by the row-based insets.
      scrollPanePanel.add(tableTitleLabel, createGridBagConstraints(0, (float) 0.0));
      scrollPanePanel.add(scrollPane, createGridBagConstraints(1, (float) 1.0));
      scrollPanePanel.setPreferredSize(dimension);

      return scrollPanePanel;
   }

   /**
    * Must run before the dialog field is used: it assigns myCustomDeleteDetailsDialog, which
    * showCustomDeleteDetailsDialog then shows.
    */
   private void buildUI(ArrayList notInScopeArrayList)
   {
      EntityTable notInScopeObjectsEntityTable = createAndPopulateEntityTable(notInScopeArrayList);
      notInScopeObjectsEntityTable.setName("notInScopeObjectsEntityTable");
      notInScopeObjectsEntityTable.setQuickLaunchEnabled(false);

      DFPanel notInScopeObjectsPanel =
         buildTableDisplayArea(notInScopeObjectsEntityTable, NOT_INSCOPE_OBJECTS_TABLE_BORDER_TITLE);
      notInScopeObjectsPanel.setName("notInScopeObjectsPanel");

      EmptyBorder emptyBorder = new EmptyBorder(new Insets(12, 12, 0, 12));

      Dimension outerPanelDimension = new Dimension(dialogWidth, dialogHeight - buttonPanelHeight);

      GridBagLayout gbLayout = new GridBagLayout();

      DFPanel moListPanel = new DFPanel();
      moListPanel.setName("moListPanel");
      moListPanel.setBorder(emptyBorder);

      moListPanel.setPreferredSize(outerPanelDimension);
      moListPanel.setLayout(gbLayout);
      java.awt.Insets insetsZero = new java.awt.Insets(0, 0, 0, 0);

      // Row 0 with weight 1 lets the table panel fill all of moListPanel's height.
      GridBagConstraints gbConstraints = createGridBagConstraints(0, (float) 1.0);
      moListPanel.add(notInScopeObjectsPanel, gbConstraints);

      Dimension buttonDimension = new java.awt.Dimension(70, 22);
      DFButton closeButton = new DFButton(CLOSE_BUTTON_TEXT);
      closeButton.setName("closeButton");
      closeButton.setPreferredSize(buttonDimension);
      closeButton.addActionListener(myCloseButtonActionListener);   
      
      FlowLayout flowLayout = new FlowLayout();
      flowLayout.setAlignment(FlowLayout.RIGHT);
      emptyBorder = new EmptyBorder(new Insets(0, 12, 0, 18));
      DFPanel buttonPanel = new DFPanel();
      buttonPanel.setName("buttonPanel");
      buttonPanel.setBorder(emptyBorder);
      buttonPanel.setPreferredSize(new Dimension(dialogWidth, buttonPanelHeight));
      buttonPanel.setLayout(flowLayout);
      // Right-to-left orientation together with right alignment keeps the Close button at the
      // right edge.
      buttonPanel.setComponentOrientation(java.awt.ComponentOrientation.RIGHT_TO_LEFT);
      buttonPanel.add(closeButton);

      Dimension mainPanelDimension = new Dimension(dialogWidth, dialogHeight);
      DFPanel mainPanel = new DFPanel();
      mainPanel.setName("mainPanel");
      mainPanel.setLayout(gbLayout);
      mainPanel.setPreferredSize(mainPanelDimension);
      // The insets from createGridBagConstraints are replaced with zero so the two outer rows sit
      // flush, without the 5/10 row-1 spacing.
      gbConstraints = createGridBagConstraints(0, (float) 1.0);
      gbConstraints.insets = insetsZero;
      mainPanel.add(moListPanel, gbConstraints);
      gbConstraints = createGridBagConstraints(1, (float) 0.0);
      gbConstraints.insets = insetsZero;
      mainPanel.add(buttonPanel, gbConstraints);

      Frame f = WindowManager.getDefault().getMainWindow();

      // The descriptor is modal, gets an empty options array and a null action listener, and
      // carries closeButton as its initial value. Closing is therefore handled by closeButton's
      // own listener.
      DialogDescriptor dialogDescriptor = new DialogDescriptor(mainPanel, DIALOG_TITLE,
                                                               true, new Object [0], closeButton,
                                                               DialogDescriptor.DEFAULT_ALIGN,
                                                               getHelpCtx(), null, true);
      myCustomDeleteDetailsDialog =
         DialogDisplayer.getDefault().createDialog(dialogDescriptor);
      // pack resizes the dialog to its contents' preferred sizes, so the final size comes from
      // mainPanel's 590 by 400 preferred size.
      myCustomDeleteDetailsDialog.setSize(dialogWidth, dialogHeight);
      myCustomDeleteDetailsDialog.pack();
      // Centers the dialog over the NetBeans main window.
      myCustomDeleteDetailsDialog.setLocationRelativeTo(f);
      myCustomDeleteDetailsDialog.setName("myCustomDeleteDetailsDialog");

      closeButton.requestFocus();
      //remove popup menu from table
      notInScopeObjectsEntityTable.setPopupSupport(null);
      HelpCtx.setHelpIDString(mainPanel, HELP_ID);
   }

   /**
    * While a dialog is built or shown, isDialogNotBuilt is false, so a repeated call during that
    * time does nothing. Because the dialog is modal, show blocks until it is hidden, which keeps
    * the flag false for the whole time it is open.
    */
   public void showCustomDeleteDetailsDialog(ArrayList notInScopeArrayList)
   {
      // This is to make sure that only one instance of dialog is created
      // at any give time
      if(isDialogNotBuilt)
      {
         try
         {
            isDialogNotBuilt = false;
            buildUI(notInScopeArrayList);
            myCustomDeleteDetailsDialog.show();
         }
         finally
         {
            isDialogNotBuilt = true;
         }
      }
   }

   /**
    * Returns a new HelpCtx for HELP_ID on each call; buildUI passes it to the dialog descriptor.
    */
   public HelpCtx getHelpCtx()
   {
      return new HelpCtx(HELP_ID);
   }
}
