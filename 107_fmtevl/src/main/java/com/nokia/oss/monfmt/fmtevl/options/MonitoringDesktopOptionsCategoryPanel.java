/*
 * Builds the single options page for the monitoring desktop, with five alarm-related option boxes
 * stacked in one section and one box each for the FM client and FM pipe status settings. Each
 * option box is produced by the wrapped MonitoringDesktopOptionsPanel from localized labels,
 * tooltips and the option's current value, and that panel keeps the list of boxes so that store
 * and revert reach all of them. The whole page is built once, in the constructor. The foldable
 * section panel goes to the top of the BorderLayout, an info label goes to the bottom, and empty
 * panels fill the other three regions.
 */
package com.nokia.oss.monfmt.fmtevl.options;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.ossjimpl.FMClientSettings;
import com.nokia.oss.monfmc.fmclie.ossjimpl.PreferenceInterfaceAgentImpl;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.setting.CommonOption;
import com.nokia.oss.monfmt.fmtevl.setting.EventHistoryOption;
import com.nokia.oss.monfmt.fmtevl.setting.EventListOption;
import com.nokia.oss.monfmt.fmtevl.setting.FMPipeStatusOption;
import com.nokia.oss.monfmt.fmtevl.setting.WSIncludeChildObjectsOption;
import com.nokia.oss.monfmt.fmtevl.setting.WarningOption;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

public class MonitoringDesktopOptionsCategoryPanel extends DFPanel {

    /*
     * We use these variables to define the size of panel that is shown in the
     * options dialog.
     */
    private static final int PANEL_GRID_WIDTH = 75;
    /**
     * Both grid spans are applied to every option box by getGridBagConstraints. Each box is 75
     * cells wide and 50 cells high, and with gridx fixed at 0 the boxes line up in a single
     * column.
     */
    private static final int PANEL_GRID_HEIGHT = 50;
    private static final int PANEL_HEIGHT = 55;
    /**
     * Together with PANEL_HEIGHT this gives the shared 600 x 55 preferred size that every option
     * box receives.
     */
    private static final int PANEL_WIDTH = 600;

	/**
	 * Holds the instance that getDefault hands out. It stays null until the first call to
	 * getDefault.
	 */
	private static MonitoringDesktopOptionsCategoryPanel optionsCategoryPanel = null;
  	/**
  	 * Owns the option boxes and the three section panels. Every add method below goes through it,
  	 * and store and revert are passed on to it.
  	 */
  	private MonitoringDesktopOptionsPanel myPanel = new MonitoringDesktopOptionsPanel();
    /**
     * A single Dimension object is handed to every box by getDimension, so all boxes share the
     * same preferred-size instance.
     */
    private Dimension dimension = new Dimension(PANEL_WIDTH,PANEL_HEIGHT);

	/**
	 * Creates new MonitoringDesktopOptionsCategoryPanel
	 *
	 * @throws AgentException
	 */
	public MonitoringDesktopOptionsCategoryPanel()
            throws AgentException
	{
		// The layout must be a BorderLayout because addDummyPanels and addPanels place children by
		// region name.
		super(new BorderLayout());
		initComponents();
	}

    /**
     * Creates the instance on the first call and returns the same one on later calls. An
     * AgentException raised while building it propagates to the caller, and the field then stays
     * null.
     */
    public static MonitoringDesktopOptionsCategoryPanel getDefault()
            throws AgentException {
        if(optionsCategoryPanel == null){
            optionsCategoryPanel = new MonitoringDesktopOptionsCategoryPanel();
        }
     return optionsCategoryPanel;
    }

	/**
	 * revert the changes to all created Options panels
	 */
	public void revert()
	{
	   // Reverts every option box registered through addPanels, not only the visible ones.
	   myPanel.revertChanges();
	}


	/**
	 * load: make the Options panel visible
	 */
	void load()
	{
	  myPanel.setVisible(true);
	 }

	/**
 	 * store: set the changed values at all Options created panels components
	 */
	void store()
	{
 	// Pushes each box's edited values through that box's own firePropertyChange, in the order the
 	// boxes were added.
 	myPanel.firePropertyChange();
	}

	/**
	* Panels are always considered valid.
	* @return valid
	*/
	boolean valid()
	{
	  // No input is checked here, so the controller's isValid is false only when creating this
	  // panel fails.
	  return true;
	}

	/**
	 * initComponents: Create all the needed panels.
	 * Initialise them and add them to the foldable panel.
	 *
	 * @throws AgentException
	 */
	private void initComponents()
			throws AgentException {

        // The order of these calls sets the vertical order of the boxes in the alarm section,
        // because each box is added with gridy RELATIVE. The result is common, child objects,
        // event history, event list and then warnings.
        addCommonOptions();
        addChildObjectToWS();
        addEventHistory();
        addEventListPanel();
        addWarningList();
		// Fills CENTER, EAST and WEST now. NORTH and SOUTH are filled later by addPanels.
		addDummyPanels();

		// One blank label is used as the middle column of all three foldable lines.
		DFLabel spaceLabel = new DFLabel("");
		spaceLabel.setFocusable(false);
		spaceLabel.setForTitle(false);
		String myPanelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"UI/Services/EventTool");
		// Adds the alarm section as one foldable line. Its content, the alarm panel, already holds
		// the five boxes added above.
		myPanel.getFoldablePanel().addLine(new DFLabel(myPanelName),spaceLabel,myPanel.getAlarmPanel());

		//FMClientSettings
        addFMClientOptions();
        myPanel.getFoldablePanel().addLine(
                new DFLabel(PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"FMClientSettings.displayName")), 
                spaceLabel,
                myPanel.getFMClientPanel());

        //FMPipeStatus             
        addFMPipeStatusOptions();
        myPanel.getFoldablePanel().addLine(
                new DFLabel(PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"UI/Services/FMPipeOption")), 
                spaceLabel,
                myPanel.getFMPipeStatusPanel());   

        // Must run last. getInfoLabel searches the boxes already registered for an
        // EventListOption, so running it earlier would give a label with a null message.
        addPanels();
	}

    /**
     * Adding panels
     */
    private void addPanels() {
        // The foldable sections take the top region and the info label takes the bottom region, so
        // the dummy panels end up in the remaining regions.
        add(myPanel.getFoldablePanel(),BorderLayout.NORTH);
        add(myPanel.getInfoLabel(), BorderLayout.SOUTH);
        MonitoringDesktopOptionsCategoryPanel.this.setVisible(true);
    }

    /**
     * Fills the remaining border regions with empty panels.
     */
    public void addDummyPanels() {
        // A new empty panel is made for each region, because one component can occupy only a
        // single place in the container.
        DFPanel dummyPanel = new DFPanel();
        add(dummyPanel,BorderLayout.CENTER);
        dummyPanel = new DFPanel();
        add(dummyPanel,BorderLayout.EAST);
        dummyPanel  = new DFPanel();
        add(dummyPanel,BorderLayout.WEST);
    }

    private void addEventListPanel() {
        EventListOption option = EventListOption.getDefault();
        String myPanelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventListOption.displayName");
        String alarmslabel  = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventListOption.maxAlarmsInEventList.displayName");
        String alarmToolTip = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventListOption.maxAlarmsInEventList.description");
        // The current stored limit is turned into the text shown in the field. For example, a
        // limit of 5000 appears as "5000".
        String alarmsValue = Long.toString(option.getMaxAlarmsInEventList());

        // We can add one or many labels
        String[] labels = {alarmslabel};
        String[] tooltips = {alarmToolTip};
        String[] values = {alarmsValue};

        // Each of the three arrays holds one entry, so this box has exactly one labeled field.
        MyPanel panel = myPanel.addPanels(myPanelName, option, labels, values, tooltips);
        panel.setPreferredSize(getDimension());
        myPanel.getAlarmPanel().add(panel,getGridBagConstraints());
    }
    
    private void addWarningList() {
        WarningOption myWarningOption = WarningOption.getDefault();
        String maxAlarm = Long.toString(myWarningOption.getMaxWarningAlarmsInWarningTool());
        String toolTipText = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WarningOption.maxWarningAlarmsInWarningTool.description");
        
        String label = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WarningOption.maxWarningAlarmsInWarningTool.displayName");
        
        String displayName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WarningOption.displayName");

            // Uses the same single-field pattern as the event list box, seeded with the stored
            // warning-tool limit.
            MyPanel panel = myPanel.addPanels(displayName, myWarningOption,
                                              new String[]{label},
                                              new String[]{maxAlarm},
                                              new String[]{toolTipText});

            panel.setPreferredSize(getDimension());       
            
            myPanel.getAlarmPanel().add(panel, getGridBagConstraints());
               
    }

    private void addEventHistory() {
        EventHistoryOption myEventHistoryOption = EventHistoryOption.getDefault();
        String maxAlarm = Long.toString(myEventHistoryOption.getMaxAlarmsInEventHistory());
        String historyMaxAlarms = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventHistoryOption.maxAlarmsInEventHistory.displayName");
        String historyPanelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventHistoryOption.displayName");

        String toolTipText = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"EventHistoryOption.maxAlarmsInEventHistory.description");

        // The single field starts with the stored event-history limit, and the box is stacked
        // below the box added before it.
        MyPanel panel =  myPanel.addPanels(historyPanelName, myEventHistoryOption,new String[]{historyMaxAlarms} , new String[]{maxAlarm}, new String[]{toolTipText});
        panel.setPreferredSize(getDimension());
        myPanel.getAlarmPanel().add(panel,getGridBagConstraints());
    }

    private void addChildObjectToWS() {
            WSIncludeChildObjectsOption includeObjects = WSIncludeChildObjectsOption.getDefault();

          String wsPanelName =  PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WsIncludeChildObject.displayName");
          String wsLabelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WsIncludeChildObject.includeObjects.displayName");
          String toolTipText = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"WsIncludeChildObject.includeObjects.description");

          // Unlike the other boxes, this one passes null instead of an array of initial values,
          // and only a label and a tooltip are given.
          MyPanel panel = myPanel.addPanels(wsPanelName, includeObjects, new String[]{wsLabelName},
              null, new String[]{toolTipText});
            panel.setPreferredSize(getDimension());
          myPanel.getAlarmPanel().add(panel,getGridBagConstraints());
    }

    private void addCommonOptions() {
        String labelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"CommonOption.severityBlinkingPeriode.displayName");
        String toolTipText = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"CommonOption.severityBlinkingPeriode.description");
        String panelName =  PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"CommonOption.displayName");
        CommonOption myCommonOption = CommonOption.getDefault();
        // The field starts with the fixed value 1500 rather than a value read from myCommonOption,
        // so it shows "1500" whatever is stored.
        long blinkingPeriode = 1500l;
        String defaultBlinkingPrd = Long.toString(blinkingPeriode);

        MyPanel panel = myPanel.addPanels(panelName, myCommonOption, new String[]{labelName},
            new String[]{defaultBlinkingPrd}, new String[]{toolTipText});

        panel.setPreferredSize(getDimension());
        myPanel.getAlarmPanel().add(panel,getGridBagConstraints());
    }


    /**
     * Adding FMClient based options under FMClient panel.
     *
     */
    public void addFMClientOptions()
        throws AgentException
    {

        //basic info based on properties file
        String label = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"FMClientSettings.pollingInterval.displayName");
        // The tooltip message is looked up under FMClientSettings and receives the min/max polling
        // interval queried from PreferenceInterfaceAgentImpl as an extra argument.
        String toolTipText = PropertiesHandler.getMessage(
                FMClientSettings.class,"FMClientSettings.pollingInterval.description",
                PreferenceInterfaceAgentImpl.getDefault().queryMinMaxPollingIntervalFMClient());
        String panelName = PropertiesHandler.getMessage(MonitoringOptionsCategory.class,"FMClientSettings.displayName");

        //option, create object
        FMClientSettings fmClientSettings = FMClientSettings.singleton();
        // The field is seeded from the stored FM client polling interval. The box goes into the FM
        // client section, not the alarm section.
        MyPanel panel = myPanel.addPanels(panelName, fmClientSettings,
                new String[]{label},
                new String[]{Long.toString(fmClientSettings.getPollingInterval())},
                new String[]{toolTipText});
        
        panel.setPreferredSize(getDimension());
        myPanel.getFMClientPanel().add(panel,getGridBagConstraints());
    
    
    }

    public void addFMPipeStatusOptions()
        throws AgentException
    {
        FMPipeStatusOption myOption = FMPipeStatusOption.getDefault();
        String panelName = PropertiesHandler.getMessage(
                MonitoringOptionsCategory.class,"FMPipeStatusOption.displayName");
        String labelName = PropertiesHandler.getMessage(
             MonitoringOptionsCategory.class,"FMPipeStatusOption.fmPipeStatusPollingInterval.displayName");
        // The field is seeded from the stored pipe-status polling interval, and the tooltip gets
        // the min/max range as an extra argument.
        String initialValue = Long.toString(myOption.getFmPipeStatusPollingInterval());
        String toolTipText = PropertiesHandler.getMessage(
            MonitoringOptionsCategory.class,"FMPipeStatusOption.fmPipeStatusPollingInterval.description",
                PreferenceInterfaceAgentImpl.getDefault().queryMinMaxPollingInterval());

        MyPanel panel = myPanel.addPanels(panelName, myOption,
               new String[]{labelName},
               new String[]{initialValue},
               new String[]{toolTipText});
       
       panel.setPreferredSize(getDimension());
       // Places this box in the FM pipe status section, which initComponents then wraps in its own
       // foldable line.
       myPanel.getFMPipeStatusPanel().add(panel,getGridBagConstraints());
    }

    private Dimension getDimension() {
        return dimension;
    }

    private GridBagConstraints getGridBagConstraints() {
        GridBagLayout layout = (GridBagLayout) myPanel.getAlarmPanel().getLayout();
        // myPanel is never added to the alarm panel, so getConstraints returns a fresh copy of the
        // default constraints. Each call therefore yields its own object, and changing it does not
        // affect the layout.
        GridBagConstraints constraints = layout.getConstraints(myPanel);
        constraints.gridx = 0;
        // With gridx 0 and gridy RELATIVE, each box goes in the row below the last component added
        // to the same panel.
        constraints.gridy = GridBagConstraints.RELATIVE;
        constraints.gridheight = PANEL_GRID_HEIGHT;
        constraints.gridwidth = PANEL_GRID_WIDTH;
        return constraints;
    }
}
