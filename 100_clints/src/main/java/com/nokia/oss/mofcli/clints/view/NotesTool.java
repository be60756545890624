/*
 * A NetBeans tool window that lists the notes of the currently selected node in a one-column
 * table. Below the table it has a text editor and an Add button in a vertical split pane, and
 * above it a toolbar toggle for the node's notes indicator. NotesController pushes changes through
 * NotesModelListenerImpl: contextChanged clears the view and sets the title, uploadData refills it
 * later on the event thread through getRunnable, and noteAdded/noteRemoved adjust single rows and
 * the indicator. The model listener, editor, table and button listeners are added in
 * componentOpened and removed in componentClosed or dispose. Tab and Ctrl+Tab bindings on the
 * window's tab displayer, the table and the editor are set up when the component is shown or
 * activated.
 */
package com.nokia.oss.mofcli.clints.view;

import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.dialog.DeleteDialog;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.mofcli.clints.action.NoteAction;
import com.nokia.oss.mofcli.clints.action.NoteCopyAction;
import com.nokia.oss.mofcli.clints.action.NoteDeleteAction;
import com.nokia.oss.mofcli.clints.model.Note;
import com.nokia.oss.mofcli.clints.model.NotesController;
import com.nokia.oss.mofcli.clints.model.NotesModelEvent;
import com.nokia.oss.mofcli.clints.model.NotesModelListener;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseListener;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Tool window component; getHelpCtx supplies the help tag taken from NoteAction.
 */
public class NotesTool extends AbstractTool implements HelpCtx.Provider {
   private static final long serialVersionUID = 1L;
   /**
    * Set by the String constructor and passed by the no-argument constructor, so a later
    * no-argument instance reuses the last id given; null until then.
    */
   private static String theTcId = null;
   private static final String SANS_SERIF = "SansSerif";
   private static final String NOTES_INDICATOR_MSG = "NotesTool.ShowNoteIndicator";
   private static final String EMPTY_EDITOR_MSG = "NotesTool.emptyEditorMessage";
   private static final String CLINTS_PACKAGE = "com.nokia.oss.mofcli.clints";
   /**
    * Help id passed to the delete confirmation dialog in deleteNotes.
    */
   private static final String HELP_TAG = "mofdesktop,Deleting A Note of Managed Object";
   // To hold the reference of the selected ServiceRegistryNode
   private ServiceRegistryNode myNodeRef = null;
   // The panel to hold the editor
   private DFPanel myEditablePanel;
   // The editor
   private DFTextArea myTxtEdit;
   // The panel to hold the notes
   private NotesEntityTable eTable;
   // The Add button
   private DFButton myAddButton;
   // listeners
   private DocumentListener myAddButtonStatusListener;
   private JToggleButton myFlagButton;
   private JToolBar myToolBar;
   private JScrollPane myScrollRead;
   private DFPanel mainPanel;
   private JScrollPane myScrollEdit;
   private TextListener myTextListener;
   private CommandListener myCommandListener;
   private FocusListener myFocusListener;
   private EtableFocusListener eTablefocusListener;
   private NotesController myController;
   private NotesModelListener myModelListener;
   private ListSelectionListener listSelectionListener;

   /**
    * Indices into myNotesIcon. Only OFF (0) and ON (1) are also valid for myNotesTooltips, which
    * has two entries; getintValue maps a boolean onto these two.
    */
   public static final int NOTES_OFF_CONSTANT_INDEX = 0;
   public static final int NOTES_ON_CONSTANT_INDEX = 1;
   public static final int NOTES_DISABLED_CONSTANT_INDEX = 2;
   public static final int NOTES_SELECTED_SHADOW_INDEX = 3;
   public static final int NOTES_DESELECTED_SHADOW_INDEX = 4;
   public static final int NOTES_PRESSED_SHADOW_INDEX = 5;

   /**
    * Found by setTabDisplayer among the grandparent's children when addNotify runs. It stays null
    * before that, or if no TabDisplayer is present, which is why several callers test
    * isTabDisplayerNotNull first.
    */
   private JComponent tabDisplayer;
   /**
    * Icons of the notes indicator button, indexed by the NOTES_*_INDEX
    * constants.
    */
   private ImageIcon[] myNotesIcon = { null, null, null, null, null, null };
   private ImageIcon addbuttonIcon = null;
   /**
    * Indexed by getintValue: entry 0 is the indicator-off tooltip and entry 1 the indicator-on
    * tooltip.
    */
   private String[] myNotesTooltips = {
         NbBundle
               .getMessage(NotesTool.class, "NotesTool.NotesOffToolTip"),
         NbBundle
               .getMessage(NotesTool.class, "NotesTool.NotesOnToolTip") };
   private EntityTableModel tableModel;
   /**
    * Resolved once when the class loads, from CommandListener's message bundle rather than this
    * class's.
    */
   private static String singleNoteDeleteMsg = NbBundle
         .getMessage(CommandListener.class,
               "CommandListener.deleteSingleNoteMessage");
   private static String singleNoteDeleteDialog = NbBundle.getMessage(
         CommandListener.class, "CommandListener.confirmSingleNoteDeletion");
   private static final String DELETE = "delete";
   private static final String COPY = "copy-to-clipboard";

   /**
    * Looks up the shortcut text that getToolTipTextWithAction appends to the flag button's
    * tooltips.
    */
   private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();
   private NotesAuthorizer notesAuthorizer = new NotesAuthorizer();

   /**
    * True between componentActivated and componentDeactivated. addNotify reads it to decide
    * whether a re-added window enables and focuses its tab displayer.
    */
   private boolean componentActivated = false;

   /**
    * Default constructor to create a tool
    */
   public NotesTool() {
      // Passes whatever id the last String constructor stored, which may still be null.
      super(theTcId);
      NotesFactory.clearTool();
      /*
       * Build the UI of the tool window
       */
      if (myNodeRef == null) {
         buildUI();
      }
   }

   /**
    * Create a tool with the specified tcId
    */
   public NotesTool(String tcId) {
      super(tcId);
      // Stored statically so later no-argument instances are created with the same id.
      theTcId = tcId;
      buildUI();
   }

   /**
    * Returns the Tab Displayer
    */
   public JComponent getTabDisplayer() {
      return tabDisplayer;
   }

   @Override
   public void addNotify() {
      // Runs super first so the component is attached. setTabDisplayer walks
      // getParent().getParent(), so this needs a parent and a grandparent to exist.
      super.addNotify();
      setTabDisplayer();
      if (isTabDisplayerNotNull()) {
         setFocusTraversalPolicy(new NotesToolFocusTraversalPolicy(this));
         addTabSupportToTabDisplayer();
         // A window already activated when it is re-added gets its displayer enabled and focused.
         // Otherwise the displayer stays disabled until componentActivated enables it.
         if (componentActivated) {
            mainPanel.setEnabled(true);
            tabDisplayer.setEnabled(true);
            setFocusOnTabDisplayer();
         } else {
            tabDisplayer.setEnabled(false);
         }
      }
   }

   void setTabDisplayer() {
      // Scans only the grandparent's direct children. Each TabDisplayer found gets a
      // repaint-on-focus listener, and the last one found becomes tabDisplayer.
      Component[] components = this.getParent().getParent().getComponents();
      for (Component component : components) {
         if (component instanceof TabDisplayer) {
            JComponent fcomponent = ((JComponent) component);
            fcomponent.addFocusListener(new FocusListener() {
               @Override
               public void focusLost(FocusEvent e) {
                  // Repaints on both focus gain and loss so the displayer redraws its focus
                  // appearance.
                  e.getComponent().repaint();
               }

               @Override
               public void focusGained(FocusEvent e) {
                  e.getComponent().repaint();
               }
            });
            tabDisplayer = fcomponent;
         }
      }
   }

   @Override
   public void removeNotify() {
      super.removeNotify();
      // Disables the panel, and the displayer if one was found, once the component leaves the
      // hierarchy.
      mainPanel.setEnabled(false);
      if (isTabDisplayerNotNull()) {
         tabDisplayer.setEnabled(false);
      }
   }

   public boolean isTabDisplayerNotNull() {
      boolean isNotNull = false;
      if (tabDisplayer != null) {
         isNotNull = true;
      }
      return isNotNull;
   }

   protected void addTabSupportToTabDisplayer() {
      // add the forward traversal support
      Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
      forwardKeys.add(KeyStroke
            .getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
      tabDisplayer.setFocusTraversalKeys(
            KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

      // add the backward traversal support
      Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
      backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB,
            KeyEvent.CTRL_MASK + KeyEvent.SHIFT_MASK));
      tabDisplayer.setFocusTraversalKeys(
            KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);

      // WHEN_IN_FOCUSED_WINDOW binds plain Tab for the whole window. The table's own WHEN_FOCUSED
      // Tab binding, added in addKeyboardActionsToEtable, takes precedence while the table has
      // focus.
      tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");

      tabDisplayer.getActionMap().put("Tab", new AbstractAction() {

         public void actionPerformed(ActionEvent e) {
            // The flag button is disabled when there are no notes or the indicator is unsupported.
            // In that case Tab goes straight to the table instead of the button.
            if (!myFlagButton.isEnabled()) {
               getTable().setFocusable(true);
               getTable().requestFocus(true);
            } else {
               myFlagButton.setFocusable(true);
               myFlagButton.requestFocus(true);
            }
         }
      });

      tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK),
                  "shiftTab");

      tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {

         public void actionPerformed(ActionEvent e) {
            // Shift+Tab from the displayer jumps directly to the editor.
            myTxtEdit.setFocusable(true);
            myTxtEdit.requestFocus(true);
         }
      });
   }

   /**
    * Registered on the editor by addListener. It swaps the placeholder text for an empty, normally
    * coloured editor when the user enters it.
    */
   protected final class FocusListenerImpl implements FocusListener {
      public void focusGained(FocusEvent e) {
         DFTextArea textEdit = (DFTextArea) e.getSource();
         if (textEdit.getText() != null
               && textEdit.getText().equals(
                     NbBundle.getMessage(NotesTool.class, EMPTY_EDITOR_MSG))) {
            // A fresh DFTextArea is used only to read the default foreground, because
            // enterNoteMessage had switched the editor to the disabled text colour.
            DFTextArea txtArea = new DFTextArea();
            textEdit.setForeground(txtArea.getForeground());
            textEdit.setText("");
            txtArea = null;
         }
         // Clears the table selection so that only the editor appears active.
         eTable.clearSelection();
      }

      /**
       * Restores the placeholder when the editor is left empty with a node selected. Temporary
       * focus losses are skipped so the placeholder does not appear while the user is still
       * working in the window. The editor stays enabled for MOFCLI_MofObject nodes or when the
       * authorizer allows it.
       */
      public void focusLost(FocusEvent e) {
         if (myNodeRef != null) {
            DFTextArea textEdit = (DFTextArea) e.getSource();
            String text = textEdit.getText();
            if (text != null && text.isEmpty()) {
               if (!e.isTemporary()) {
                  enterNoteMessage(isObjectNode()
                        || notesAuthorizer.isAuthorized(myNodeRef));
               }
            }
         }
      }
   }

   /**
    * On entry with nothing selected, selects row 0 so keyboard users land on a row. A permanent
    * focus loss clears the selection.
    */
   protected final class EtableFocusListener implements FocusListener {
      public void focusGained(FocusEvent e) {
         NotesEntityTable myTable = (NotesEntityTable) e.getSource();
         if (myTable.getSelectedRow() == -1) {
            myTable.changeSelection(0, 0, false, false);
         }
      }

      public void focusLost(FocusEvent e) {
         if (!e.isTemporary()) {
            NotesEntityTable myTable = (NotesEntityTable) e.getSource();
            myTable.clearSelection();
         }
      }
   }

   /**
    * Add is enabled only when the trimmed text is non-empty and is not the placeholder. For
    * example, "   " trims to length 0, so the button stays disabled. Inserts and removals reuse
    * the same check.
    */
   protected final class DocumentListenerImpl implements DocumentListener {
      public void changedUpdate(DocumentEvent e) {
         myAddButton.setEnabled(myTxtEdit.getText().trim().length() > 0
               && !myTxtEdit.getText().equals(
                     NbBundle.getMessage(NotesTool.class, EMPTY_EDITOR_MSG)));
      }

      public void insertUpdate(DocumentEvent e) {
         changedUpdate(e);
      }

      public void removeUpdate(DocumentEvent e) {
         changedUpdate(e);
      }
   }

   /**
    * Receives model events once addListener has registered it with the controller's model.
    */
   protected final class NotesModelListenerImpl implements NotesModelListener {
      /**
       * Occurs when a note is added to the model.
       * 
       * @param event
       *           the event carrying the note that is added
       */
      public void noteAdded(NotesModelEvent event) {
         Note note = event.getNote();
         // Adds the row, selects it and focuses the table, then scrolls the table back to the top.
         insertString(note);
         eTable.setSelectedEntities(new EntityList(note.getEntity()));
         eTable.requestFocusInWindow();
         myScrollRead.getVerticalScrollBar().setValue(0);
      }

      /**
       * Occurs when a note is removed from the model.
       * 
       * @param event
       *           the event associated with the removed note
       */
      public void noteRemoved(NotesModelEvent event) {
         // Does not touch the table. It only checks the model's note map and, when that is empty,
         // turns the indicator off and disables the flag. Table rows are removed by deleteNotes.
         if (isNotesPanelEmpty()) {
            setNotesIndicator(false);
            myFlagButton.setEnabled(false);
            myFlagButton.setToolTipText(NbBundle.getMessage(NotesTool.class,
                  NOTES_INDICATOR_MSG));
         }
      }

      /**
       * Occurs when the context is changed. All notes that were presented in
       * the view are removed and the title is updated for the new node.
       */
      public void contextChanged() {
         String message = null;
         // Takes the new node from the model, then reset clears rows, flag, editor and Add button.
         // A null node or a working-set node (WSET/WSETC) gets the NoNotes title and an editor
         // left in its reset state. Any other node gets a title with its name and the placeholder
         // text.
         myNodeRef = myController.getModel().getNodeRef();

         reset();
         if (myNodeRef != null
               && !isWorkingSetType(myNodeRef.getClassDefId())) {
            final String args = myNodeRef.getName();
            message = NbBundle.getMessage(NotesTool.class, "NotesTool.Title",
                  args);
            enterNoteMessage(isObjectNode()
                  || notesAuthorizer.isAuthorized(myNodeRef));

         } else {
            message = NbBundle.getMessage(NotesTool.class,
                  "NotesTool.NoNotes");
         }
         setName(message);
         setDisplayName(null);
         setToolTipText(message);
      } // contextChanged()

      public void uploadData() {
         // Only schedules the refill. The rows appear after the event thread runs getRunnable.
         populateValues();
      }

      /**
       * Invoked when the selected object's notes indicator is changed.
       */
      public void updateIndicator() {
         setNotesIndicator(myController.getModel().getNotesIndicator());
      }

      public void clearAllNotes() {
         // Clears the rows and the indicator button but leaves the editor's text and state as they
         // are.
         tableModel.clear();
         resetNotesIndicatorButton();
      }
   }

   protected final class EtableContextMenuAction extends AbstractAction {
      private static final long serialVersionUID = -8624336027484899739L;

      public void actionPerformed(ActionEvent e) {
         // Shared by the context-menu key and Shift+F10 bindings on the table.
         createPopupMenu(e);
      }
   }

   /**
    * Method to get the text from the editor
    * 
    * @return the text of the editor
    */
   public String getEditText() {
      return myTxtEdit.getText();
   }

   /**
    * Method to set the text to the editor
    * 
    * @param text
    *           The text to be set to the editor
    */
   public void setEditText(String text) {
      myTxtEdit.setText(text);
   }

   public void grabReadFocus() {
      // getTabDisplayer is not null-checked here, so this needs addNotify to have found a
      // displayer.
      getTabDisplayer().grabFocus();
   }

   public void setNotesIndicator(boolean value) {
      // true maps to index 1 (on icon and tooltip) and false to index 0. The tooltip also gets the
      // shortcut suffix.
      int noteImageIndex = getintValue(value);
      myFlagButton.setSelected(value);
      myFlagButton.setIcon(myNotesIcon[noteImageIndex]);
      myFlagButton.setToolTipText(getToolTipTextWithAction(myNotesTooltips[noteImageIndex]));
   }

   public void doAddClick() {
      myAddButton.doClick();
   }

   public NotesController getController() {
      return myController;
   }

   public HelpCtx getHelpCtx() {
      return new HelpCtx(NoteAction.getHelpTag());
   }

   public NotesEntityTable geteTable() {
      return eTable;
   }

   /**
    * Each node must be a ServiceRegistryNode, since it is cast without a check. The selected row
    * is captured before any deletion and reused after each removal to keep a nearby row selected.
    */
   public void deleteNotes(final Node[] nodes) {
      DeleteDialog notesDeleteDialog = getDeleteConfirmationDialog();
      boolean deleteConfirmation = false;
      deleteConfirmation = notesDeleteDialog.showDialog(
            singleNoteDeleteDialog, singleNoteDeleteMsg,
            HELP_TAG);
      if (deleteConfirmation) {
         int firstSelectedRowIndex = eTable.getSelectedRow();
         DomainModel domainModel = DomainModel.getDefault();
         for (Node node : nodes) {
            ServiceRegistryNode srNode = (ServiceRegistryNode) node;
            try {
               // Deletes from the domain model first and removes the table row only if that
               // succeeds. An AgentException is reported, and the loop continues with the
               // remaining nodes.
               domainModel.deleteEntity(srNode.getDomainEntity());
               tableModel.removeEntity(srNode.getDomainEntity());
               setRowSelection(firstSelectedRowIndex);
            } catch (AgentException e1) {
               String desc = NbBundle.getMessage(NotesTool.class, "NotesTool.NoteDeletionFailed");
               NotesUtil.notifyManager(e1, desc);
            }
         }
         // When the last row is gone, a set indicator is turned off in the model and on the
         // button, and the flag is disabled. If the model toggle fails, the failure is reported
         // but the button still shows off.
         if (notesTableIsEmpty()) {
            if (myController.getModel().getNotesIndicator()) {
               try {
                  myController.getModel().toggleNotesIndicator();
               } catch (Exception e1) {
                  String desc = NbBundle.getMessage(NotesTool.class, "NotesTool.IndicatorSetFailed");
                  NotesUtil.notifyManager(e1, desc);
               }
               this.setNotesIndicator(false);
            }
            myFlagButton.setEnabled(false);
            myFlagButton.setToolTipText(NbBundle.getMessage(NotesTool.class, NOTES_INDICATOR_MSG));
         }
      }
   }

   private boolean notesTableIsEmpty() {
      return tableModel.getRowCount() == 0;
   }

   /**
    * Method to build the UI of the tool window
    */
   void buildUI() {
      try {
         disableFindOption();
         mainPanel = new DFPanel(new BorderLayout());

         // Initializing the controller and Model events
         myController = NotesController.getController();
         myController.setView(this);
         setLayout(new BorderLayout());
         setNotesIcon();
         buildNotesEtable();
         buildEditablePane();
         buildSplitPane();
         // To handle forward focus
         setFocusable(true);
         setFocusTraversalPolicyProvider(true);
         // During construction tabDisplayer is still null, so the policy is normally installed
         // later by addNotify.
         if (getTabDisplayer() != null) {
            setFocusTraversalPolicy(new NotesToolFocusTraversalPolicy(this));
         }
         associateLookup(myController.getLookup(true));

         // Registers the delete and copy actions under the DELETE and COPY keys and publishes the
         // map in the controller's lookup content. enableActions reads the actions back by these
         // keys.
         ActionMap map = this.getActionMap();
         map.put(DELETE, NoteDeleteAction.instance());
         map.put(COPY, NoteCopyAction.instance());
         myController.getLookupContent().add(map);

      } catch (Exception e) {
         IllegalStateException ise = new IllegalStateException(e.getMessage());
         ise.initCause(e);
         NotesUtil.notifyManager(ise, null);
      }
   } // buildUI()

   private void setNotesIcon() {
      // The URLs are filled in icon-index order. A malformed URL stops the method at that point,
      // leaving that icon and all later ones null.
      URL[] myNotesIconUrl = { null, null, null, null, null, null };
      try {
         myNotesIconUrl[NOTES_OFF_CONSTANT_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_normal_16.png");
         myNotesIconUrl[NOTES_ON_CONSTANT_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_normal_16.png");
         myNotesIconUrl[NOTES_DISABLED_CONSTANT_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_disabled_16.png");
         myNotesIconUrl[NOTES_SELECTED_SHADOW_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_shadow_16.png");
         myNotesIconUrl[NOTES_DESELECTED_SHADOW_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/dont_show_notes_shadow_16.png");
         myNotesIconUrl[NOTES_PRESSED_SHADOW_INDEX] = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/show_notes_pressed_16.png");

         // Each icon is loaded at size 16, named by the URL's file part.
         myNotesIcon[NOTES_OFF_CONSTANT_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_OFF_CONSTANT_INDEX], 16, myNotesIconUrl[NOTES_OFF_CONSTANT_INDEX].getFile());
         myNotesIcon[NOTES_ON_CONSTANT_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_ON_CONSTANT_INDEX], 16, myNotesIconUrl[NOTES_ON_CONSTANT_INDEX].getFile());
         myNotesIcon[NOTES_DISABLED_CONSTANT_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_DISABLED_CONSTANT_INDEX], 16, myNotesIconUrl[NOTES_DISABLED_CONSTANT_INDEX].getFile());
         myNotesIcon[NOTES_SELECTED_SHADOW_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_SELECTED_SHADOW_INDEX], 16, myNotesIconUrl[NOTES_SELECTED_SHADOW_INDEX].getFile());
         myNotesIcon[NOTES_DESELECTED_SHADOW_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_DESELECTED_SHADOW_INDEX], 16, myNotesIconUrl[NOTES_DESELECTED_SHADOW_INDEX].getFile());
         myNotesIcon[NOTES_PRESSED_SHADOW_INDEX] = NbIcon.loadIcon(myNotesIconUrl[NOTES_PRESSED_SHADOW_INDEX], 16, myNotesIconUrl[NOTES_PRESSED_SHADOW_INDEX].getFile());
         
         URL urlEnter = new URL(
               "nbres:/com/nokia/oss/interfaces/uimodule/imagelibrary/tools/enter_notes_normal_16.png");
         // The Add button icon is loaded at size 20.
         addbuttonIcon = NbIcon.loadIcon(urlEnter, 20, urlEnter.getFile());
      } catch (MalformedURLException e) {
         ErrorManager.getDefault().notify(ErrorManager.ERROR, e);
      }
   }

   @SuppressWarnings("serial")
   private void buildNotesEtable() {
      // The model is named "Notes_Entity", the same name createPopupMenu gives NotesPopupSupport.
      // Only the customNoteDescription column is shown, and its text is built by insertString.
      tableModel = new EntityTableModel("Notes_Entity");
      eTable = new NotesEntityTable(tableModel);
      eTable.setColumnHidingAllowed(false);
      eTable.setColumnSorted(0, false, 1);
      eTable.setVisibleColumns(new String[] { "customNoteDescription" });
      eTable.setName("txtRead");
      eTable.setBorder(new EmptyBorder(0, 0, 0, 0));
      eTable.setQuickLaunchEnabled(false);
      eTable.setAutoResizeMode(ETable.AUTO_RESIZE_ALL_COLUMNS);
      eTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      // Strips every mouse listener from the header, so header clicks have no effect on the table.
      removeHeaderListeners();
      addKeyboardActionsToEtable();
      setETableCellRenderer();
      // The table scrolls vertically only, so rows must fit the viewport width.
      myScrollRead = new JScrollPane(eTable,
            ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
            ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      myScrollRead.setWheelScrollingEnabled(true);
      myScrollRead.setBorder(null);
   }

   /**
    * Method to create the editable panel at the bottom part of the window. This
    * panel has the editor and Add button
    */
   private void buildEditablePane() {
      // Panel with the editor & button
      myEditablePanel = new DFPanel(new BorderLayout());
      // This Panel has the editor on the left hand side
      buildMyScrollEdit();
      // Build the Add button
      buildMyAddButton();

      myAddButton.setBorder(new LineBorder(Color.gray, 1));

      // The maximum size uses the preferred width and the screen height, so the button can stretch
      // in height but not in width.
      int width = myAddButton.getPreferredSize().width;
      myAddButton.setMaximumSize(new Dimension(width, Toolkit.getDefaultToolkit()
            .getScreenSize().height));

      // Add the button to the panel on the right hand side
      myEditablePanel.add(BorderLayout.EAST, myAddButton);

      // The strut keeps the editor panel at least five text lines tall. For example, a 16-pixel
      // line height gives an 80-pixel strut.
      int height = myEditablePanel.getFontMetrics(myEditablePanel.getFont()).getHeight() * 5;
      myEditablePanel.add(BorderLayout.WEST, Box.createVerticalStrut(height));
      String indicatorButton = NbBundle.getMessage(NotesTool.class,
            "NotesTool.indicatorButton");
      myFlagButton.setEnabled(false);
      myFlagButton.setActionCommand(indicatorButton);
      myFlagButton.setToolTipText(NbBundle.getMessage(NotesTool.class,
            NOTES_INDICATOR_MSG));
      // The flag starts with the off icon. The selected, disabled, rollover and pressed states
      // each get their own icon below.
      myFlagButton.setIcon(myNotesIcon[getintValue(false)]);
      myFlagButton.setSelectedIcon(myNotesIcon[NOTES_ON_CONSTANT_INDEX]);
      myFlagButton.setDisabledIcon(myNotesIcon[NOTES_DISABLED_CONSTANT_INDEX]);
      myFlagButton.setRolloverEnabled(true);
      myFlagButton.setRolloverSelectedIcon(myNotesIcon[NOTES_SELECTED_SHADOW_INDEX]);
      myFlagButton.setRolloverIcon(myNotesIcon[NOTES_DESELECTED_SHADOW_INDEX]);
      myFlagButton.setPressedIcon(myNotesIcon[NOTES_PRESSED_SHADOW_INDEX]);
      myEditablePanel.add(myScrollEdit);
      myEditablePanel
            .setMaximumSize(myEditablePanel.getMinimumSize());
      // To avoid the focus movement out of textArea using tab key.
      myTxtEdit.setFocusTraversalKeys(
            KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null);
      myTxtEdit.setFocusTraversalKeys(
            KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
   } // buildEditablePane()

   private void buildSplitPane() {
      mainPanel.add(BorderLayout.NORTH, myToolBar);

      // Create the SpliPane
      JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
      splitPane.setOneTouchExpandable(false);
      splitPane.setDividerSize(6);
      splitPane.setContinuousLayout(false);
      // A resize weight of 1.0 gives all extra height to the notes table, so the editor keeps its
      // height when the window is resized.
      splitPane.setResizeWeight(1.0);
      mainPanel.add(BorderLayout.CENTER, splitPane);

      // Set the contents of the SplitPane
      splitPane.setTopComponent(myScrollRead);
      splitPane.setBottomComponent(myEditablePanel);
      // Add main UI components to the tool window
      add(BorderLayout.CENTER, mainPanel);
      String message = NbBundle.getMessage(NotesTool.class,
            "NotesTool.NoNotes");
      // Initial title until contextChanged or getRunnable sets a node-specific one.
      setDisplayName(message);
   }

   private void setETableCellRenderer() {
      // Column 0 is the single visible column, customNoteDescription. It gets a bundle header text
      // and the TableCellTextRenderer.
      TableColumn customNoteDescriptionColumn = eTable.getColumnModel()
            .getColumn(0);
      customNoteDescriptionColumn.setHeaderValue(NbBundle.getMessage(
            NotesTool.class, "NotesTool.HeaderValue"));
      TableCellTextRenderer cellRenderer = new TableCellTextRenderer();
      customNoteDescriptionColumn.setCellRenderer(cellRenderer);
   }

   /**
    * Installs key bindings on the table's focused input map: the context-menu key and Shift+F10
    * open the popup, Tab leaves the table, and Ctrl+C copies. Backward traversal keys are set to
    * null so that they are inherited.
    */
   private void addKeyboardActionsToEtable() {
      ActionMap actionMap = eTable.getActionMap();
      InputMap inputMap = eTable.getInputMap();
      AbstractAction contextMenuAction = new EtableContextMenuAction();
      inputMap.put(
            KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0),
            "rightClickOnTable");
      actionMap.put("rightClickOnTable", contextMenuAction);
      inputMap.put(
            KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.SHIFT_MASK),
            "ShiftF10");
      actionMap.put("ShiftF10", contextMenuAction);

      inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
            "tabKeyPressedOnEtable");
      actionMap.put("tabKeyPressedOnEtable", new AbstractAction() {

         public void actionPerformed(ActionEvent e) {
            // When the editor is disabled, Tab goes to the tab displayer and clears the selection,
            // so no row stays highlighted.
            if (myTxtEdit.isEnabled()) {
               myTxtEdit.requestFocus();
            } else {
               getTabDisplayer().requestFocus();
               eTable.clearSelection();
            }
         }
      });
      inputMap.put(
            KeyStroke.getKeyStroke(KeyEvent.VK_C, KeyEvent.CTRL_MASK),
            "NotesCopyAction");
      actionMap.put("NotesCopyAction", NoteCopyAction.instance());
      eTable.setFocusTraversalKeys(
            KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);

   }

   private void removeHeaderListeners() {
      JTableHeader tableHeader = eTable.getTableHeader();
      for (MouseListener listener : tableHeader.getMouseListeners()) {
         tableHeader.removeMouseListener(listener);
      }
   }

   /**
    * Method to build the Add button
    */
   private void buildMyAddButton() {
      // The action command text comes from CommandListener's bundle. CommandListener is the
      // ActionListener that addListener attaches to both buttons.
      String addButton = NbBundle.getMessage(CommandListener.class,
            "CommandListener.addButton");
      // Button to add the note to the table
      myAddButton = new DFButton();
      myAddButton.setName("cmdAdd");
      myAddButton.setActionCommand(addButton);
      myAddButton.setFont(new Font("SansSerif", Font.PLAIN, 10));
      myAddButton.setToolTipText(NbBundle.getMessage(NotesTool.class,
            "NotesTool.NoteAdd"));
      // The flag button is created here, before buildEditablePane configures its icons, and is
      // placed in the toolbar rather than the editor panel.
      myFlagButton = new JToggleButton();
      myFlagButton.setName("tglIndicator");
      myFlagButton.setFont(new Font("SansSerif", Font.PLAIN, 10));
      myFlagButton.setToolTipText(NbBundle.getMessage(NotesTool.class,
            NOTES_INDICATOR_MSG));
      myFlagButton.setFocusable(true);
      myToolBar = new JToolBar();
      myToolBar.setFloatable(false);
      myToolBar.setRollover(true);
      myToolBar.add(myFlagButton);
      myToolBar.setFocusable(true);
      myToolBar.setFocusTraversalPolicyProvider(true);
      myAddButton.setIcon(addbuttonIcon);
      // Add starts disabled until DocumentListenerImpl sees real text.
      myAddButton.setEnabled(false);
   }

   /**
    * Method to build the editor
    */
   private void buildMyScrollEdit() {
      myTxtEdit = new DFTextArea();
      myTxtEdit.setName("txtEdit");
      myTxtEdit.setBorder(new EmptyBorder(0, 0, 0, 0));
      myTxtEdit.setWrapStyleWord(true);
      myTxtEdit.setFont(getFontForNotesTool());
      myTxtEdit.setFocusable(true);
      // Applied later on the event thread. populateNotes switches the editor to editable once a
      // node's notes are loaded.
      setEditableForTxtEdit(false);
      myScrollEdit = new JScrollPane(myTxtEdit);
      myScrollEdit.setFont(getFontForNotesTool());
      // Neither scrollbar is ever shown for the editor.
      myScrollEdit.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
      myScrollEdit.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      myScrollEdit.setBorder(null);
   }// buildMyScrollEdit()

   /**
    * Shows the popup only for an EntityTable source with a selected row. It is placed 10 pixels
    * right of and 15 pixels below the top-left corner of the selected cell.
    */
   private void createPopupMenu(ActionEvent e) {
      NotesPopupSupport factory = new NotesPopupSupport(
            "Notes_Entity");
      JPopupMenu popupMenu = null;
      try {
         Component targetComponent = (Component) e.getSource();
         if (targetComponent instanceof EntityTable) {
            ETable notesTable = (EntityTable) targetComponent;
            Rectangle r = notesTable.getCellRect(
                  notesTable.getSelectedRow(),
                  notesTable.getSelectedColumn(), true);
            // The selection is read from eTable while the geometry comes from the event source;
            // both are the same table when invoked through its key bindings.
            ListSelectionModel selectionModel = eTable.getSelectionModel();
            if (selectionModel != null) {
               if (selectionModel.getMinSelectionIndex() == -1) {// When no row is selected
                  return;
               }
               popupMenu = factory.createPopup(eTable);
               if (popupMenu != null) {
                  popupMenu.show(notesTable, (int) r.getX() + 10,
                        (int) r.getY() + 15);
               }
            }
         }
      } finally {
         popupMenu = null;
      }
   }

   /**
    * Requires the node to be a ServiceRegistryNode whose entity has a non-null userName attribute.
    */
   String getCurrentUserName(Node node) {
      ServiceRegistryNode srn = (ServiceRegistryNode) node;
      DomainEntity entity = srn.getDomainEntity();
      return entity.getAttributeValue("userName").toString();
   }

   DeleteDialog getDeleteConfirmationDialog() {
      // A new dialog per call; deleteNotes obtains its dialog only through this method.
      return new DeleteDialog();
   }

   /**
    * Method to perform operations on the opening of the window
    */
   protected void componentOpened() {
      // Listeners are registered on open. componentClosed undoes this and also clears the model's
      // node reference and the NotesFactory map.
      addListener();
      NotesFactory.updateNotesMap(this);
   }

   /**
    * Method to perform operations on the closing of the window
    */
   protected void componentClosed() {
      removeListener();
      getController().getModel().setMyNodeRef(null);
      NotesFactory.setTheNotesMap(null);
   }

   /**
    * Handle switching between NetBeans windows.
    */
   protected void componentActivated() {
      // Re-installing the Tab bindings on each activation replaces the same input and action map
      // keys rather than adding new ones.
      super.componentActivated();
      componentActivated = true;
      mainPanel.setEnabled(true);
      if (isTabDisplayerNotNull()) {
         tabDisplayer.setEnabled(true);
         setFocusOnTabDisplayer();
         addTabSupportToTabDisplayer();
      }
   }

   void setFocusOnTabDisplayer() {
      // invokeLater defers the focus request until the current event has been processed.
      SwingUtilities.invokeLater(new Runnable() {

         public void run() {
            tabDisplayer.setFocusable(true);
            tabDisplayer.requestFocusInWindow();
         }
      });
   }

   protected void componentDeactivated() {
      super.componentDeactivated();
      // Mirrors componentActivated: disables the panel and the displayer, then clears the
      // activation flag.
      getMainPanel().setEnabled(false);
      if (isTabDisplayerNotNull()) {
         getTabDisplayer().setEnabled(false);
      }
      componentActivated = false;
   }

   private void reset() {
      // Clears rows and the indicator, blanks the editor, and disables the Add button. The
      // editor's read-only state is applied later through invokeLater.
      tableModel.clear();
      resetNotesIndicatorButton();
      myTxtEdit.setText("");
      setEditableForTxtEdit(false);
      myAddButton.setEnabled(false);
   }

   private void resetNotesIndicatorButton() {
      myFlagButton.setEnabled(false);
      myFlagButton.setSelected(false);
      myFlagButton.setIcon(myNotesIcon[getintValue(false)]);
      myFlagButton.setToolTipText(NbBundle.getMessage(
            NotesTool.class, NOTES_INDICATOR_MSG));
   }

   /**
    * The catch only covers scheduling. Exceptions thrown inside getRunnable occur later on the
    * event thread.
    */
   private void populateValues() {
      try {
         SwingUtilities.invokeLater(new Runnable() {
            public void run() {
               getRunnable();
            }
         });
      } catch (Exception e) {
         ErrorManager.getDefault().getInstance(CLINTS_PACKAGE).notify(
               ErrorManager.INFORMATIONAL, e);
      }
   }

   /**
    * Method to add the listeners to the components
    */
   private void addListener() {
      // Each call creates new listener instances held in fields, and removeListener removes only
      // those held instances. Calls must therefore be paired, or earlier listeners stay attached.
      myModelListener = new NotesModelListenerImpl();
      myController.getModel().addNotesModelListener(myModelListener);
      addSelectionListener();
      myTextListener = new TextListener(this);
      myTxtEdit.addKeyListener(myTextListener);
      eTable.addKeyListener(myTextListener);
      eTablefocusListener = new EtableFocusListener();
      eTable.addFocusListener(eTablefocusListener);
      myAddButtonStatusListener = new DocumentListenerImpl();
      myTxtEdit.getDocument().addDocumentListener(myAddButtonStatusListener);
      myCommandListener = new CommandListener(myController, this);
      myAddButton.addActionListener(myCommandListener);
      myFlagButton.addActionListener(myCommandListener);
      myFocusListener = new FocusListenerImpl();
      myTxtEdit.addFocusListener(myFocusListener);
   }

   private void addSelectionListener() {
      listSelectionListener = getListSelectionListener();
      // Every selection change in the table is forwarded to the controller.
      eTable.getSelectionModel().addListSelectionListener(listSelectionListener);

   }

   ListSelectionListener getListSelectionListener() {
      return new ListSelectionListener() {
         public void valueChanged(ListSelectionEvent event) {
            myController.selectionChanged(event);
         }
      };
   }

   /**
    * Method to remove the listeners for the components
    */
   private void removeListener() {
      // Removes exactly the listeners that addListener stored. Both componentClosed and dispose
      // call it.
      myController.getModel().removeNotesModelListener(myModelListener);
      myTxtEdit.removeKeyListener(myTextListener);
      myTxtEdit.getDocument().removeDocumentListener(myAddButtonStatusListener);
      myAddButton.removeActionListener(myCommandListener);
      myFlagButton.removeActionListener(myCommandListener);
      eTable.removeKeyListener(myTextListener);
      myTxtEdit.removeFocusListener(myFocusListener);
      eTable.getSelectionModel().removeListSelectionListener(listSelectionListener);
      eTable.removeFocusListener(eTablefocusListener);
   }

   /**
    * Method to populate the table with the notes available for the selected
    * node
    * 
    * @param objMap
    *           Map that holds the notes for the selected node
    */
   protected void populateNotes(Map objMap) {
      // Marks the editor editable and inserts each map value in the map's key order, then
      // sortAndFilter reapplies the table's sort. A null or empty map adds no rows, but the editor
      // still becomes editable.
      setEditableForTxtEdit(true);
      if (objMap != null && objMap.size() > 0) {
         for (Iterator keys = objMap.keySet().iterator(); keys.hasNext();) {
            insertString((Note) objMap.get(keys.next()));
         }
      }
      eTable.sortAndFilter();
      // Puts the editor back into the editor scroll pane's viewport.
      myScrollEdit.getViewport().add(myTxtEdit);
   }// populateNotes()

   /**
    * Method to add notes to the table
    * 
    * @param note
    *           Note entity to be added to the table
    */
   protected void insertString(Note note) {

      // Builds the row text as user#time#description, with the time formatted as dd-MMM-yyyy
      // HH:mm:ss in the default locale. For example, user "admin" with description "Check link"
      // gives "admin#" + formatted time + "#Check link". It needs non-null userName and
      // noteDescription and a Date lastModifiedTime, and it writes the result onto the entity
      // itself.
      DomainEntity entity = note.getEntity();

      String user = null;
      String description = null;

      user = entity.getAttributeValue("userName").toString();
      description = entity.getAttributeValue("noteDescription").toString();
      Date date = (Date) entity.getAttributeValue("lastModifiedTime");

      SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss");
      String dateStr = sdf.format(date);
      String text = user + "#" + dateStr + "#" + description;

      entity.setAttributeValue("customNoteDescription", text);

      tableModel.addEntity(entity);
      // The first inserted note enables the flag, but only if the model supports the indicator.
      if (myController.getModel().isNotesIndicatorSupported()
            && !myFlagButton.isEnabled()) {
         myFlagButton.setEnabled(true);
      }
   }// insertString()

   /**
    * This method checks whether the notes panel is empty and returns the
    * appropriate result.
    * 
    * @return true if table is empty else returns false.
    */
   protected boolean isNotesPanelEmpty() {
      // Checks the model's note map, not the table rows; notesTableIsEmpty checks the rows.
      return myController.getModel().getNotes().isEmpty();
   }// isNotesPanelEmpty()

   /**
    * Returns the reference of the selected node.
    */
   public ServiceRegistryNode getNodeRef() {
      return myNodeRef;
   }

   /**
    * Updates the flag button's selection, icon and tooltip from the notes
    * indicator.
    * 
    * @param notesIndicator
    *           the current notes indicator state
    */
   protected void populateIndicator(boolean notesIndicator) {
      // Use notesIndicator to update the flag button
      myFlagButton.setSelected(notesIndicator);
      myFlagButton.setIcon(myNotesIcon[getintValue(notesIndicator)]);
      myFlagButton.setToolTipText(getToolTipTextWithAction(myNotesTooltips[getintValue(notesIndicator)]));
   }// populateIndicator()

   int getintValue(boolean value) {
      return value ? NOTES_ON_CONSTANT_INDEX : NOTES_OFF_CONSTANT_INDEX;
   }

   /**
    * Method to free up the resources for the window
    */
   void dispose() {
      // Releases the controller first, then detaches the listeners.
      myController.dispose();
      removeListener();
   }

   public void enterNoteMessage(boolean enableNote) {
      // Shows the placeholder in the disabled text colour. FocusListenerImpl and
      // DocumentListenerImpl recognise it by comparing against this same bundle string.
      Color col = myTxtEdit.getDisabledTextColor();
      myTxtEdit.setFont(getFontForNotesTool());
      myTxtEdit.setForeground(col);
      myTxtEdit.setText(NbBundle.getMessage(NotesTool.class,
            EMPTY_EDITOR_MSG));
      // With enableNote false the whole editor is disabled, and the table's Tab binding then skips
      // it.
      myTxtEdit.setEnabled(enableNote);
   }

   protected Font getFontForNotesTool() {
      return new Font(SANS_SERIF, Font.PLAIN, 12);
   }

   protected Clipboard getLookupFromClipBoard() {
      // Lookup returns null when no Clipboard is registered.
      return Lookup.getDefault().lookup(Clipboard.class);
   }

   /**
    * Does not clear rows itself; reset in contextChanged or clearAllNotes does. It fills the
    * table, title and indicator only for a non-null, non-working-set node, then sets the flag's
    * enabled state and tooltip from the model's note map.
    */
   protected void getRunnable() {
      Map notes = myController.getModel().getNotes();
      boolean indicator = myController.getModel().getNotesIndicator();
      // populate the Notes Panel only for nodes that are not working sets
      if (myNodeRef != null && !isWorkingSetType(myNodeRef.getClassDefId())) {
         final String args = myNodeRef.getName();
         String message = NbBundle.getMessage(NotesTool.class, "NotesTool.Title", args);
         setDisplayName(message);
         populateNotes(notes);
         populateIndicator(indicator);
      }
      if (isNotesPanelEmpty()) {
         myFlagButton.setEnabled(false);
         myFlagButton.setToolTipText(NbBundle.getMessage(
               NotesTool.class, NOTES_INDICATOR_MSG));
      } else {
         if (myController.getModel().isNotesIndicatorSupported()) {
            myFlagButton.setEnabled(true);
         }
         myFlagButton.setToolTipText(getToolTipTextWithAction(myNotesTooltips[getintValue(indicator)]));
      }
      // Focuses the tab displayer only when this tool is the active window.
      if (isNotesToolActivated()) {
         getTabDisplayer().requestFocus();
      }
   }

   private boolean isWorkingSetType(String classDefId) {
      // classDefId must be non-null.
      return classDefId.equals("WSET") || classDefId.equals("WSETC");
   }

   void setEditableForTxtEdit(Boolean editable) {
      // The change is deferred with invokeLater, so isEditable read right after this call still
      // returns the old value.
      final Boolean value = editable;
      SwingUtilities.invokeLater(getNewRunnable(value));
   }

   Runnable getNewRunnable(final Boolean value) {
      return new Runnable() {
         public void run() {
            myTxtEdit.setEditable(value);
         }
      };
   }

   ActionMap getActionsMap() {
      return getActionMap();
   }

   String getToolTipTextWithAction(String toolTip) {
      // The suffix is the shortcut of ToggleNotesIndicatorAction. If the fetcher returns "Ctrl+N",
      // a tooltip "Show notes" becomes "Show notes (Ctrl+N)"; an empty shortcut text leaves the
      // tooltip unchanged.
      return getToolTipWithShortCutKey(shortcutKeyFetcher, toolTip, ToggleNotesIndicatorAction.class.getName());
   }

   private String getToolTipWithShortCutKey(ShortcutKeyFetcher shortcutKeyFetcher, String toolTipText,
         String actionClassName) {
      String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);

      return shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")");
   }

   protected boolean isNotesToolActivated() {
      // True only when the window registry's activated component is a NotesTool.
      return WindowManager.getDefault().getRegistry().getActivated() instanceof NotesTool;
   }

   protected DFTextArea getMyTxtEdit() {
      return myTxtEdit;
   }

   protected JToggleButton getMyflagbutton() {
      return myFlagButton;
   }

   protected DFButton getAddButton() {
      return myAddButton;
   }

   protected DFPanel getMainPanel() {
      return mainPanel;
   }

   protected void disableFindOption() {
      // Maps the Find action key to null in this component's action map.
      getActionMap().put("org.openide.actions.FindAction", null);
   }

   /**
    * To get the entity table
    */
   public EntityTable getTable() {
      return eTable;
   }

   /*
    * Method to enable the actions for the context menu
    */
   public void enableActions() {
      // Reads both actions back by the keys buildUI registered them under.
      Action deleteAction = (NoteDeleteAction) getActionsMap().get(DELETE);
      deleteAction.setEnabled(deleteAction.isEnabled());
      Action copyAction = (NoteCopyAction) getActionsMap().get(COPY);
      copyAction.setEnabled(copyAction.isEnabled());
   }

   /**
    * Reselects the same row index after a delete; when that index equals the new row count, the
    * new last row is selected. For example, with 5 rows and row 4 deleted, the count becomes 4, so
    * row 3 is selected. With row 2 of 5 deleted, index 2 now holds the following note. Nothing is
    * selected when the table is empty.
    */
   private void setRowSelection(int firstSelectedRowIndex) {
      int rowCount = getRowCount();
      if (rowCount > 0) {
         EntityTableModel entityModel = (EntityTableModel) eTable.getModel();
         if (rowCount == firstSelectedRowIndex) {
            firstSelectedRowIndex = rowCount - 1;
         }
         DomainEntity entities = entityModel.getEntity(firstSelectedRowIndex);
         EntityCollection list = getEntityList(entities);
         eTable.setSelectedEntities(list);
      }
   }

   private int getRowCount() {
      return eTable.getRowCount();
   }

   /**
    * Wraps the given entity in an entity list
    */
   EntityList getEntityList(DomainEntity entities) {
      return new EntityList(entities);
   }

   /**
    * To return the actual Jscrollpane present in the view
    */
   public JScrollPane getTableScrollPane() {
      return myScrollRead;
   }

   private boolean isObjectNode() {
      // Requires myNodeRef to be non-null; both callers check it first.
      return "MOFCLI_MofObject".equals(myNodeRef.getDomainEntity()
            .getTypeId());
   }

}// NotesTool.java
