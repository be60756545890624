/*
 * Holds the option boxes of the options page and the three GridBag section panels that display
 * them. addPanels creates each box with a titled etched border and records it in a list.
 * firePropertyChange and revertChanges then walk that list in insertion order, and getInfoLabel
 * takes its message from the first event-list box found there.
 */
package com.nokia.oss.monfmt.fmtevl.options;

import com.nokia.oss.desexp.expuil.FoldablePanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.monfmc.fmclie.util.AbstractOption;
import com.nokia.oss.monfmc.fmclie.util.OptionsPanel;
import com.nokia.oss.monfmt.fmtevl.setting.EventListOption;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.border.EtchedBorder;

public class MonitoringDesktopOptionsPanel extends OptionsPanel {

    private static final long serialVersionUID = 7197580351120973424L;
    /**
     * Lists every box returned by addPanels. Store, revert and the info label are all driven from
     * this list.
     */
    private List<MyPanel> optionsList = new ArrayList<>();
    private FoldablePanel foldablePanel = new FoldablePanel();

    /**
     * Each section panel is a new DFPanel with a GridBagLayout. The category panel relies on this
     * when it casts the layout in getGridBagConstraints.
     */
    private DFPanel alarmPanel = getPanel();
    private DFPanel fmClientPanel = getPanel();
    private DFPanel fmPipeStatusPanel = getPanel();
    private DFPanel includeChildObjectPanel = getPanel();

    private static final int TWELVE = 12;

    public MonitoringDesktopOptionsPanel(){
        add(alarmPanel, BorderLayout.BEFORE_LINE_BEGINS);
        add(fmClientPanel, BorderLayout.BEFORE_LINE_BEGINS);
        add(fmPipeStatusPanel, BorderLayout.BEFORE_LINE_BEGINS);
        add(includeChildObjectPanel, BorderLayout.BEFORE_LINE_BEGINS);
    }

    public DFPanel getAlarmPanel(){
        return alarmPanel;
    }

    public DFPanel getFMClientPanel(){
        return fmClientPanel;
    }

    public DFPanel getFMPipeStatusPanel() {
        return fmPipeStatusPanel;
    }

    public void setAlternatePanel(DFPanel alternatePanel){
        // Only replaces the reference returned by getAlarmPanel. The panel already added in the
        // constructor stays in place.
        this.alarmPanel = alternatePanel;
    }

    public FoldablePanel getFoldablePanel(){
        return foldablePanel;
    }

    protected List<MyPanel> getOptionsList(){
        return optionsList;
    }

    public DFPanel getIncludeChildObjectPanel(){
        return includeChildObjectPanel;
    }

    /**
     * The three arrays are passed to MyPanel unchanged, and their entries are matched by index.
     * The box is recorded before it is returned, so the caller only has to place it.
     */
    public MyPanel addPanels(String panelName, AbstractOption option,
        String[] label,
        String[] value,
        String[] toolTip){

        DFLabel myPanelName = new DFLabel(panelName);
        myPanelName.setFont(new Font(null, Font.BOLD, TWELVE));
        myPanelName.setForTitle(true);
        myPanelName.setName("MyPanel");

        MyPanel myPanel = new MyPanel(panelName, option, label, value, toolTip);

        DFLabel test = new DFLabel("");
        test.setFocusable(false);
        test.setForTitle(false);
        test.setName("TestPanel");
        // The box's border title is panelName, the same text as its section heading.
        myPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),panelName));
        optionsList.add(myPanel);
        return myPanel;
    }

    public void firePropertyChange(){
        for(MyPanel myPanel : optionsList){
            myPanel.firePropertyChange();
        }
    }

    public void revertChanges(){
        for(MyPanel myPanel : optionsList){
            myPanel.revertChanges();
        }
    }

    public Component getInfoLabel(){
        String message = null;
        for(MyPanel panel : optionsList){
            // Only the first event-list box supplies the message. If there is none, the label is
            // built with a null message.
            if(panel.getOption() instanceof EventListOption){
                // if more than one EventListOption is found,
                // only the first one is used
                message = panel.getOption().getInfoMessage();
                break;
            }
        }
        return new DFLabel(message);
    }

    private DFPanel getPanel(){
        return new DFPanel(new GridBagLayout());
    }
}
