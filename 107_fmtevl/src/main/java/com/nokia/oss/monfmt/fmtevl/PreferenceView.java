/*
 * A NetBeans window that shows and edits, as a table, the user default column preferences of one
 * dialog type. Before it is shown, save records the calling controller and a clone of the current
 * default, and init binds the controller whose ClassPreference the table reads and writes. Table
 * edits go straight into that controller's AttributePreference objects, so OK keeps them, while
 * Cancel or a window-frame close puts the stored clone back. closeAndClean ends a session: it
 * marks the view as finished, returns focus to the calling desktop view and drops both stored
 * references. readProperties and writeProperties carry the dialog type and the user default
 * controller's settings through a Properties object.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFButton;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.util.WindowsManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.table.DefaultTableModel;

import org.netbeans.swing.etable.ETable;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;

/**
 * View for editing the user default preference of a dialog type.
 */
public class PreferenceView extends TopComponent
{
	private ActionListener myCancelButtonListener;
	private ActionListener mySaveAsDefaultButtonListener;
	private ActionListener myOkButtonListener;

	private JPanel myHeaderPane                      = null;
	private JLabel  myPreferenceHeaderLabel          = null;
	private JTabbedPane myTabbedPane;
	private JScrollPane	myTablePane;		//contains the table
	private ETable	myETable;		//the table within myTablePane
	private JPanel myButtonPane                      = null;
	private JButton myOkButton                       = null;
	private JButton myCancelButton                   = null;
	private JButton myHelpButton                     = null;
	private JButton myUseCurrentButton               = null;

	/**
	 * Set by closeAndClean and componentShowing. componentClosed reads it to tell a button close
	 * from a window-frame close, and init resets it each time the view is reused.
	 */
	private boolean myIsCancelOrOkPressed     = false;

	/**
	 * Guards init so the panes are built and added only on the first call. Later calls only
	 * refresh the table rows.
	 */
	private boolean myInitialised = false;

	/**
	 * the preference controller of the Preference view. Its ClassPreference is
	 * responsible for the whole preference management
	 */
	private PreferenceController myPreferenceController;

	/** table model for the default preference */
	private PreferenceViewTableModel myTableModel;
	/**
	 * Controller of the view that opened this editor, set by save. While it is null no edit
	 * session is open, so componentShowing closes the view at once.
	 */
	private PreferenceController	myCallingPrefController;
	/**
	 * Snapshot taken in save, which Cancel, the simulated cancel and a frame close hand to restore
	 * so that the edits are undone.
	 */
	private ClassPreference	myStoredDefaultClassPreference;
	private String myDialogType;



	/**
	 * Header order must match the *_IDX constants below and the types and canEdit arrays of the
	 * table model.
	 */
	private static final String[] TABLE_MODEL_COLUMN_NAMES =
		new String[] {"Name","Visible","ColumnIndex","PreferedSize","SortOrderIndex", "Asc"};
	private static final String PREF_DIALOG_NAME_SUFFIX = "PrefDialogName";
	private static final String DIALOG_TYPE_PROPERTY 	= "DialogType";

	/**
	 * Column positions 0 to 5 in header order, e.g. SORT_ORDER_IDX = 4 and ASC_IDX = 5.
	 */
	private static final int NAME_IDX = 0;
	private static final int VISIBLE_IDX = NAME_IDX + 1;
	private static final int COLUMN_IDX = VISIBLE_IDX + 1;
	private static final int PREF_SIZE_IDX = COLUMN_IDX + 1;
	private static final int SORT_ORDER_IDX = PREF_SIZE_IDX + 1;
	private static final int ASC_IDX = SORT_ORDER_IDX + 1;

	/**
	 * The bundle key is the dialog type with the suffix appended, e.g. type "Foo" looks up
	 * "FooPrefDialogName".
	 */
	public String getDialogName() { return getBundle(myDialogType + PREF_DIALOG_NAME_SUFFIX); }
	public String getSupportedDialogType() { return  myDialogType; }

	/**
	 * to be used solely for persistence (with default constructor)
	 */
	public PreferenceView() {}

	public PreferenceView(String dialogType)
	{
		this();
		myDialogType = dialogType;
	}
	/**
	 * @see org.openide.windows.TopComponent#getPersistenceType()
	 */
	public int getPersistenceType()
	{
		// The window system does not keep this component between sessions.
		return TopComponent.PERSISTENCE_NEVER;
	}

	public void save(PreferenceController currentController,
			ClassPreference defaultClassPreference)
	{
		myCallingPrefController 		= currentController;
		// The clone is stored instead of the passed object, so the argument itself is not the
		// object that is later handed to restore.
		myStoredDefaultClassPreference 	= (ClassPreference)defaultClassPreference.clone();
	}

	/**
	 * @see org.openide.windows.TopComponent#componentShowing()
	 */
	protected void componentShowing()
	{
		// Without an open session there is nothing to edit. The flag is set first so that the
		// componentClosed run by close does not treat this as an abandoned edit and restore.
		if(myCallingPrefController == null){
			myIsCancelOrOkPressed = true;
			close();
		}
	}

	/**
	 * @see org.openide.windows.TopComponent#componentClosed()
	 */
	protected void componentClosed()
	{
		//if cancel has been done we have nothing to do, but if they have clicked
		//the 'x' then we have process as though they had clicked Cancel
		if(!myIsCancelOrOkPressed)
		{
			// The window was closed by its frame without OK or Cancel: warn the user, then undo
			// the edits as Cancel would.
			String message = getBundle("PreferenceView.PreferenceViewEditIncompleted");
			ToolLogger.notifyError(new EventListException(message),
					ErrorManager.WARNING);

			// restore the defaults to the user default value
			myPreferenceController.restore(myStoredDefaultClassPreference);
			closeAndClean();
		}
	}

	/**
	 * Method init.
	 * @param newPrefController the new preference controler
	 */
	protected void init(PreferenceController newPrefController)
	{
		// Must be set before the table is built, because the table model's constructor calls
		// update, which reads this controller.
		myPreferenceController = newPrefController;
		//Need to re-initialise cancel/ok
		myIsCancelOrOkPressed = false;
		// The first call builds the layout. getHeaderPane reads myCallingPrefController, so save
		// must have run before the first init.
		if (!myInitialised)
		{
			BorderLayout borderLayout = new BorderLayout();
			setLayout(borderLayout);

			add(getHeaderPane(), BorderLayout.NORTH);
			add(getTabbedPane(), BorderLayout.CENTER);
			add(getButtonPane(), BorderLayout.SOUTH);

			myInitialised = true;
		}
		else if (myTableModel != null)
        {
            // A reused view reloads its rows from the newly bound controller.
            myTableModel.update();
        }
		setVisible(true);
		//Do not process the Preference ClassPreference now - will get processed if and when user clicks Ok/cancel or 'x'
	}

	/**
	 * Method getBundle.
	 * @param key
	 * @return String
	 */
	private String getBundle(final String key)
	{
		// Messages are looked up relative to this class.
		return PropertiesHandler.getMessage(PreferenceView.class, key);
	}

	/**
	 * This method initializes myTabbedPane
	 */
	private JTabbedPane getTabbedPane() {
		if (myTabbedPane == null) {
			myTabbedPane = new JTabbedPane();
			myTabbedPane.add(getBundle("PreferenceView.DefaultPreference"),
								getTablePane());
		}
		return myTabbedPane;
	}
	/**
	 * This method reads the properties and also loads the user default preference
	 * @param props
	 */
	public void readProperties (Properties props)
	{
		ToolLogger.getTraceLog().fine("Reading User Default Properties" + props);
		// The dialog type is restored first because the window name, the icon and the controller
		// lookup below all depend on it.
		myDialogType = props.getProperty(DIALOG_TYPE_PROPERTY);
		setName(getDialogName());
		setIcon(WindowsManager.loadToolIcon(PreferenceView.class, myDialogType).getImage());


		PreferenceController defaultController =
			PreferenceController.getUserDefaultController(getSupportedDialogType());

		// The remaining properties load the settings of that type's user default controller.
		defaultController.readSettings(props);
		ToolLogger.getTraceLog().fine("done");
	}
	/**
	 * This method writes the properties to store the user default preference
	 * @param props
	 */
	public void writeProperties(Properties props)
	{
		// Written first so that readProperties can find the dialog type again before it reads the
		// controller settings.
		props.setProperty(DIALOG_TYPE_PROPERTY, myDialogType);
		PreferenceController.getUserDefaultController(getSupportedDialogType()).writeSettings(props);

		ToolLogger.getTraceLog().fine("Written:" +  props);
	}


	/**
	 * This method initializes headerPane
	 */
	private JPanel getHeaderPane() {
		if (myHeaderPane == null) {
			myHeaderPane = new DFPanel();
			myHeaderPane.add(getPreferenceHeaderLabel(), null);
		}
		return myHeaderPane;
	}

	/**
	 * This method initializes myButtonPane
	 */
	private JPanel getButtonPane() {
		if (myButtonPane == null) {
			myButtonPane = new DFPanel();
			myButtonPane.add(getOkButton(), null);
			myButtonPane.add(getCancelButton(), null);
			myButtonPane.add(getUseCurrentButton(), null);
			myButtonPane.add(getHelpButton(), null);
		}
		return myButtonPane;
	}

	/**
	 * This method initializes myOkButton
	 */
	private JButton getOkButton() {
		if (myOkButton == null) {
			myOkButton = new DFButton("OK");
			myOkButtonListener = new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						// OK only closes the view: setValueAt has already written each edit into
						// the controller's preference as it was made.
						closeAndClean();
					}
			};
			myOkButton.addActionListener(myOkButtonListener);
		}
		return myOkButton;
	}

	/**
	 * This button saves the current preference as the default preference
	 */
	private JButton getUseCurrentButton() {
		if (myUseCurrentButton == null) {
			myUseCurrentButton = new DFButton(getBundle("PreferenceView.UseCurrent"));
			mySaveAsDefaultButtonListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Passes the calling controller to applyCurrent on the edited controller, then
					// rebuilds the rows so the table shows what the edited preference now holds.
					PreferenceView.this.myPreferenceController.applyCurrent(
							PreferenceView.this.myCallingPrefController);
					PreferenceView.this.myTableModel.update();
				}
			};
			myUseCurrentButton.addActionListener(mySaveAsDefaultButtonListener);
		}
		return myUseCurrentButton;
	}

	/**
	 * This method initializes myCancelButton
	 */
	private JButton getCancelButton() {
		if (myCancelButton == null) {
			myCancelButton = new DFButton(getBundle("PreferenceView.Cancel"));
			myCancelButtonListener = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					// Restore must come before closeAndClean, which sets the stored snapshot to
					// null.
					PreferenceView.this.myPreferenceController.restore(PreferenceView.this.myStoredDefaultClassPreference);
					closeAndClean();
				}
            };
			myCancelButton.addActionListener(myCancelButtonListener);
		}
		return myCancelButton;
	}

	/**
	 * This method initializes myHelpButton
	 */
	private JButton getHelpButton() {
		if (myHelpButton == null) {
			myHelpButton = new DFButton(getBundle("PreferenceView.Help"));
		}
		return myHelpButton;
	}


	/**
	 * Method closeAndClean.
	 */
	protected void closeAndClean()
	{
		// Set before close so that componentClosed, reached through close, sees a deliberate close
		// and does not warn or restore a second time.
		myIsCancelOrOkPressed = true;
		close();
		if(myCallingPrefController != null){
			// Only when a session is open: the calling controller resumes listening to its table
			// column model, and its desktop view is activated again.
			myCallingPrefController.startListeningTableColumnModel();

			DesktopController desktopController = myCallingPrefController.getDesktopController();
			DesktopView desktopView = desktopController.getDesktopView();
			desktopView.requestActive();
		}
		// Both references are cleared so that a later componentShowing closes the view until save
		// starts a new session.
		myCallingPrefController = null;
		myStoredDefaultClassPreference = null;
	}

	/**
	 * This method initializes myPreferenceHeaderLabel
	 */
	private JLabel getPreferenceHeaderLabel() {
		if (myPreferenceHeaderLabel == null) {
			myPreferenceHeaderLabel = new JLabel();
			// The header text is the calling desktop controller's dialog type, a CR-LF pair, then
			// the bundle text.
			String preferenceHeaderText =
				myCallingPrefController.getDesktopController().getDialogType() + "\r\n " +
				PropertiesHandler.getMessage(PreferenceView.class, "PreferenceView.PreferenceViewHeaderText");
			myPreferenceHeaderLabel.setText(preferenceHeaderText);
		}
		return myPreferenceHeaderLabel;
	}

	/**
	 * This method initializes myTablePane
	 */
	private JScrollPane getTablePane() {
		if (myTablePane == null) {
			myTablePane = new JScrollPane();
			// The model is kept in a field so that init and the UseCurrent button can call update
			// on it.
			myETable = new ETable(myTableModel = new PreferenceViewTableModel());
			myTablePane.setViewportView(myETable);
		}
		return myTablePane;
	}
	/**
	 * PreferenceViewTableModel.
	 */
	private class PreferenceViewTableModel extends DefaultTableModel
	{
		public PreferenceViewTableModel()
		{
			// Starts with the six named columns and no rows, then fills one row per attribute.
			super(TABLE_MODEL_COLUMN_NAMES, 0);
			update();
		}

		public void update()
		{
            //clear any existing entries
            int rowMaxIdx = dataVector.size()-1;
            // rowMaxIdx is taken before clearing so the delete event covers the old rows; with
            // four rows it reports rows 0 to 3.
            dataVector.removeAllElements();
            fireTableRowsDeleted(0, rowMaxIdx);
			ClassPreference classPref = myPreferenceController.getClassPreference();
			AttributePreference[] attributes = classPref.getAttributePreferences();
            // Rows follow the order of the controller's attributes. The last two cells are null
            // when an attribute has no sorting criteria.
            for(int i = 0; i < attributes.length; i++)
            {
                AttributePreference.SortingCriteria sorting = attributes[i].getSortingCriteria();
                addRow(
                        new Object[] {
                                AlarmModelObject.getDisplayName(attributes[i].getAttributeName()),
                                Boolean.valueOf(attributes[i].isVisible()),
                                Integer.valueOf(attributes[i].getColumnViewIndex()),
                                Integer.valueOf(attributes[i].getPreferredSize()),
                                (sorting != null) ? Integer.valueOf(sorting.myOrderIdx) : null,
                                (sorting != null) ? Boolean.valueOf(sorting.myIsAscending) : null
                        }
                );
            }
		}
		//JTable uses this method to determine the default renderer/
	    //editor for each cell.  If we didn't implement this method,
	    //then the last column would contain text ("true"/"false"),
	    //rather than a check box.
		public final Class[] types =
		{	String.class, Boolean.class, Integer.class,	Integer.class, Integer.class, Boolean.class };

		/**
		 * Only the Name column is read-only, because setValueAt uses it to find the attribute.
		 */
		public final boolean[] canEdit = { false, true, true, true, true, true };

		 public void setValueAt(Object aValue, int rowIndex, int columnIndex)
		{
			try{
				// The attribute is found by comparing the row's Name cell with each attribute's
				// display name. Every attribute with a matching name gets the new value.
				String name = (String)getValueAt(rowIndex, NAME_IDX);
				ClassPreference classPref = myPreferenceController.getClassPreference();
				AttributePreference[] attributes = classPref.getAttributePreferences();
                for(int i = 0; i < attributes.length; i++)
                {
                    if(name.equals(AlarmModelObject.getDisplayName(attributes[i].getAttributeName())))
                    {
                        switch(columnIndex)
                        {
                            case VISIBLE_IDX:
                                attributes[i].setVisible(((Boolean)aValue).booleanValue(), false);
                                break;
                            case COLUMN_IDX:
                                attributes[i].setColumnViewIndex(((Integer)aValue).intValue());
                                break;
                            case PREF_SIZE_IDX:
                                attributes[i].setPreferredSize(((Integer)aValue).intValue());
                                break;
                            // Setting a sort order index also sets the direction back to
                            // ascending.
                            case SORT_ORDER_IDX:
                                AttributePreference.SortingCriteria sortCrit = attributes[i].getSortingCriteria();
                                if(sortCrit == null)
                                {
                                    sortCrit = attributes[i].new SortingCriteria();
                                }
                                sortCrit.myIsAscending = true;
                                sortCrit.myOrderIdx = ((Integer)aValue).intValue();
                                break;
                            // The direction can only change once a sort order exists. Otherwise a
                            // user-level error is raised, and because super.setValueAt is skipped
                            // the cell keeps its old value.
                            case ASC_IDX:
                                sortCrit = attributes[i].getSortingCriteria();
                                if(sortCrit == null)
                                {
                                    String error = PropertiesHandler.getMessage(PreferenceView.class,
                                        "PreferenceView.OrderIdxUnsetError");
                                    throw new EventListException(error);
                                }
                                sortCrit.myIsAscending = ((Boolean)aValue).booleanValue();
                                break;
                            default:
                                break;
                        }
                    }
                }
                // The cell only shows the new value after the preference update succeeded. Any
                // exception leaves the displayed value unchanged.
                super.setValueAt(aValue, rowIndex, columnIndex);
            }
            catch(EventListException e)
            {
                // EventListException carries a bundle message meant for the user, so it is
                // reported at USER level. Any other failure is reported with the default level.
                ToolLogger.notifyError(e, ErrorManager.USER);
            }
            catch(Exception e)
			{
				ToolLogger.notifyError(e);
			}
		}

		/**
		 * Gives ETable the column type it uses to pick a renderer and editor, so Boolean columns
		 * show check boxes.
		 */
		public Class getColumnClass(int columnIndex)
		{
			return types[columnIndex];
		}

		public boolean isCellEditable(int rowIndex, int columnIndex)
		{
			return canEdit[columnIndex];
		}
	}

	/**
	 * Method firePropertyChange.
	 * @param propertyName
	 * @param oldValue
	 * @param newValue
	 * @see org.openide.windows.TopComponent#firePropertyChange(String, String, String)
	 */
	public void firePropertyChange(
		String propertyName,
		String oldValue,
		String newValue)
	{
		// Re-declared public so code outside the component can fire a property change. It only
		// delegates to the superclass.
		super.firePropertyChange(propertyName, oldValue, newValue);
	}

	public boolean equals(Object obj)
	{
		// Two views are equal when they edit the same dialog type, which agrees with hashCode
		// below.
		boolean equals = this == obj;
		if(!equals && obj instanceof PreferenceView)
		{
			PreferenceView preferenceView = (PreferenceView) obj;
			equals= myDialogType.equals(preferenceView.myDialogType);
		}
		return equals;
	}

	public int hashCode()
	{
		return myDialogType.hashCode();
	}

	/**
	 * Method simulateClickCancelButton.
	 */
	public void simulateClickCancelButton()
	{
		// Same steps as the Cancel button: restore the snapshot, then end the session.
		myPreferenceController.restore(myStoredDefaultClassPreference);
		closeAndClean();
	}
}
