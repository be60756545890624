/*
 * Builds the options panel for three settings: alarm display mode, whether alarm states are shown,
 * and terminal window key casing. Each control is seeded from its settings store while the panel
 * is built, and the seeded value is kept in a matching previous field. updateValue writes back
 * only the controls whose value differs from that remembered value, then advances it; retainValue
 * resets the controls. The combo box index is the display mode minus one, so index 0 is
 * BALLOON_MODE and index 1 is BLINKING_MODE.
 */
package com.nokia.oss.mofcli.client.settings;

import com.nokia.oss.desexp.expuil.FoldablePanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.openide.util.NbBundle;

final class ManagedObjectsOptionsCategoryPanel extends DFPanel {

  private static final long serialVersionUID = 1L;

  private final ManagedObjectsOptionsCategoryPanelController controller;


  /**
   * Created once in getDisplayModePanel; its indexes 0 and 1 stand for display modes 1 and 2.
   */
  private JComboBox displayModes;
  private JCheckBox showAlarmStates;

  private JCheckBox showTerminalWindowKeyCaseOption;

  /**
   * Values last read from or written to the settings; updateValue compares against them to skip
   * unchanged settings, and retainValue restores the checkboxes from them.
   */
  private int previousDisplayModeVal;
  private boolean previousAlarmStateVal;
  private boolean previousTerminalWindowKeyCaseOption;


  ManagedObjectsOptionsCategoryPanel(ManagedObjectsOptionsCategoryPanelController controller) {
    this.controller = controller;
    initComponents();
  }

  /**
   * Subtracts one to turn the stored mode into a list index, so BLINKING_MODE 2 selects index 1. A
   * stored 0 would give index -1, which leaves no selection. The index is saved as the baseline so
   * an untouched combo box is not written back.
   */
  private void initComboBox() {
    displayModes.setSelectedIndex(AlarmDisplaySettings.singleton().getDisplayMode() - 1);

    previousDisplayModeVal = displayModes.getSelectedIndex();

  }

  /**
   * The get helpers create the controls and record their baselines; the three rows then go into
   * one FoldablePanel inside a two-row grid, which sits at the BorderLayout's north and so keeps
   * its preferred height.
   */
  private void initComponents() {
    setLayout(new BorderLayout());
    DFPanel dfPanel = new DFPanel(new GridLayout(2, 1, 10, 10));

    // Panels
    DFPanel displayModePanel = getDisplayModePanel();
    DFPanel alarmStatesPanel = getAlarmStatesPanel();

    // Labels
    DFLabel displayModeLabel = getDisplayModeLabel();
    DFLabel alarmStatesLabel = getAlarmStateLabel();

    // Labels and panels for Terminal Window Key Case Option
    DFPanel terminalWindowKeyCaseOptionPanel = getTerminalWindowPanel();
    DFLabel terminalWindowKeyCaseOptionPanelLabel = getTerminalWindowKeyCaseOptionPanelLabel();

    FoldablePanel fPanel = new FoldablePanel();

    // This one empty, non-focusable label is passed as the middle cell of all three rows.
    DFLabel space = new DFLabel("");
    space.setFocusable(false);
    space.setForTitle(false);

    fPanel.addLine(displayModeLabel, space, displayModePanel);
    fPanel.addLine(alarmStatesLabel, space, alarmStatesPanel);
    fPanel.addLine(terminalWindowKeyCaseOptionPanelLabel, space, terminalWindowKeyCaseOptionPanel);
    addFPanel(dfPanel, fPanel);
    addPanelBorderLayout(dfPanel);
    this.setVisible(true);

  }

  protected void addPanelBorderLayout(DFPanel dfPanel) {
    add(dfPanel, BorderLayout.NORTH);
  }

  protected void addFPanel(DFPanel dfPanel, FoldablePanel fPanel) {
    dfPanel.add(fPanel);
  }

  private DFLabel getAlarmStateLabel() {
    DFLabel alarmStatesLabel = new DFLabel(NbBundle.getMessage(AlarmDisplaySettings.class,
        "ObjectExplorerAlarmStateOption.Name"));
    alarmStatesLabel.setFont(new Font(null, Font.BOLD, 12));
    alarmStatesLabel.setForTitle(true);
    alarmStatesLabel.setName("AlarmStateLabel");
    return alarmStatesLabel;
  }

  private DFLabel getDisplayModeLabel() {
    DFLabel displayModeLabel = new DFLabel(NbBundle.getMessage(AlarmDisplaySettings.class,
        "AlarmDisplaySettings.Name"));
    displayModeLabel.setFont(new Font(null, Font.BOLD, 12));
    displayModeLabel.setForTitle(true);
    displayModeLabel.setName("DisplayModeLabel");
    return displayModeLabel;
  }

  private DFLabel getTerminalWindowKeyCaseOptionPanelLabel() {
    DFLabel terminalWindowKeyCaseOptionLabel =
        new DFLabel(NbBundle.getMessage(ManagedObjectsOptionsCategoryPanel.class,
            "TerminalWindowKeyCaseCommandSettings.Name"));
    terminalWindowKeyCaseOptionLabel.setFont(new Font(null, Font.BOLD, 12));
    terminalWindowKeyCaseOptionLabel.setForTitle(true);
    terminalWindowKeyCaseOptionLabel.setName("TerminalWindowKeyCaseOptionLabel");

    return terminalWindowKeyCaseOptionLabel;
  }


  private DFPanel getAlarmStatesPanel() {
    String alarmStates = NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ObjectExplorerAlarmStateOption.AlarmStates");
    String toolTipText = NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ObjectExplorerAlarmStateOption.description");

    UIDefaults defaults = UIManager.getDefaults();
    // Label foreground comes from the look and feel and is cast to ColorUIResource; copying its
    // RGB into a plain Color means later look-and-feel updates treat it as an explicitly set
    // color.
    ColorUIResource colorRes = (ColorUIResource) defaults.get("Label.foreground");

    showAlarmStates = new JCheckBox(alarmStates);
    showAlarmStates.setToolTipText(toolTipText);
    showAlarmStates
        .setSelected(ObjectExplorerSettings.getDefault()
            .getObjectExplorerAlarmStates());
    showAlarmStates.setForeground(new Color(colorRes.getRGB()));

    // Baseline taken after seeding, so it matches the stored setting.
    previousAlarmStateVal = showAlarmStates.isSelected();
    DFPanel alarmStatesPanel = new DFPanel();
    alarmStatesPanel.setLayout(getGridLayout());
    alarmStatesPanel.add(showAlarmStates);

    return alarmStatesPanel;
  }

  private DFPanel getDisplayModePanel() {


    String displayMode = NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ManagedObjectsOptionsCategory.DisplayMode");

    String toolTipText = NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "ManagedObjectsOptionsCategory.description");

    // Order matches the mode constants minus one: Balloons for 1, Blinking for 2.
    Object[] modes = new Object[] {"Balloons", "Blinking"};

    // Created only if absent, so repeated calls keep one instance, while initComboBox reseeds its
    // selection and baseline on each call.
    if (displayModes == null) {
      displayModes = new JComboBox(modes);
    }
    displayModes.setToolTipText(toolTipText);
    initComboBox();


    DFPanel displayModePanel = new DFPanel(new GridLayout(1, 2));
    DFLabel label = new DFLabel(displayMode);
    label.setToolTipText(toolTipText);
    label.setName("ModeLabel");

    displayModePanel.add(label);
    displayModePanel.add(displayModes);
    return displayModePanel;
  }

  private DFPanel getTerminalWindowPanel() {

    String terminalWindowKeyCaseOption = NbBundle.getMessage(
        ManagedObjectsOptionsCategory.class,
        "TerminalWindowKeyCaseCommandSettings.terminalWindowKeyCasingMode");

    String toolTipText = NbBundle.getMessage(ManagedObjectsOptionsCategory.class,
        "TerminalWindowKeyCaseCommandSettings.description");

    UIDefaults defaults = UIManager.getDefaults();
    ColorUIResource colorRes = (ColorUIResource) defaults.get("Label.foreground");

    showTerminalWindowKeyCaseOption = new JCheckBox(terminalWindowKeyCaseOption);
    showTerminalWindowKeyCaseOption.setToolTipText(toolTipText);
    showTerminalWindowKeyCaseOption
        .setSelected(ObjectExplorerSettings.getDefault()
            .getTerminalWindowKeyCasingMode());
    showTerminalWindowKeyCaseOption.setForeground(new Color(colorRes.getRGB()));

    // Baseline taken after seeding, as for the alarm-state checkbox.
    previousTerminalWindowKeyCaseOption = showTerminalWindowKeyCaseOption.isSelected();
    DFPanel terminalWindowKeyCaseOptionPanel = new DFPanel();
    terminalWindowKeyCaseOptionPanel.setLayout(getGridLayout());
    terminalWindowKeyCaseOptionPanel.add(showTerminalWindowKeyCaseOption);

    return terminalWindowKeyCaseOptionPanel;
  }

  private GridLayout getGridLayout() {
    return new GridLayout(1, 2);
  }

  void load() {
  }

  void store() {
  }

  /**
   * Reports the panel valid for any state of its controls.
   */
  boolean valid() {
    return true;
  }

  /**
   * Adds one to turn the index back into a mode, so index 0 stores BALLOON_MODE 1. Each setting is
   * written only if its control changed; setDisplayMode reaches putInt, which persists the value
   * and fires a change. Baselines are then advanced, so a second call with no edits writes
   * nothing.
   */
  public void updateValue() {

    if (previousDisplayModeVal != displayModes.getSelectedIndex()) {

      AlarmDisplaySettings.singleton().setDisplayMode(displayModes.getSelectedIndex() + 1);
      previousDisplayModeVal = displayModes.getSelectedIndex();

    }
    if (previousAlarmStateVal != showAlarmStates.isSelected()) {
      ObjectExplorerSettings.getDefault()
          .setObjectExplorerAlarmStates(showAlarmStates.isSelected());
      previousAlarmStateVal = showAlarmStates.isSelected();
    }
    if (previousTerminalWindowKeyCaseOption != showTerminalWindowKeyCaseOption.isSelected()) {
      ObjectExplorerSettings.getDefault()
          .setTerminalWindowKeyCasingMode(showTerminalWindowKeyCaseOption.isSelected());

      previousTerminalWindowKeyCaseOption = showTerminalWindowKeyCaseOption.isSelected();
    }
  }

  /**
   * The display mode is re-read from the stored setting rather than the remembered index; the two
   * checkboxes go back to their remembered values. Baselines are left as they are.
   */
  public void retainValue() {
    displayModes.setSelectedIndex(AlarmDisplaySettings.singleton().getDisplayMode() - 1);
    showAlarmStates.setSelected(previousAlarmStateVal);
    showTerminalWindowKeyCaseOption.setSelected(previousTerminalWindowKeyCaseOption);
  }

}
