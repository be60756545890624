/*
 * Shows the alarms correlated with one chosen alarm in an event table, with a row of per-severity
 * counters that the panel hands out through getEventCountView. setAlarm pushes the chosen alarm
 * into a correlation filter and refreshes the event list built in buildUI. The list reports counts
 * back through MyAlarmCountListener, which writes them into the EventCountView labels. The panel
 * sizes itself to the table's full height, so it never scrolls vertically, and it collapses to
 * zero size while no alarm is set. Double click and Enter drill down through the enclosing
 * EntityDetailsView, and Tab keys cycle through that view's component list.
 */
package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.util.EntitySet;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.types.AlarmSeverity;
import com.nokia.oss.monfmt.fmtevl.CopyAction;
import com.nokia.oss.monfmt.fmtevl.DesktopView;
import com.nokia.oss.monfmt.fmtevl.EventFilterUtil;
import com.nokia.oss.monfmt.fmtevl.EventListException;
import com.nokia.oss.monfmt.fmtevl.TableView;
import com.nokia.oss.monfmt.fmtevl.model.AlarmCounterListener;
import com.nokia.oss.monfmt.fmtevl.model.CorrelationEventFilter;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;
import com.nokia.oss.monfmt.fmthlp.tool.EventHelpTool;
import com.nokia.oss.monfmt.fmthlp.util.PropertiesHandler;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.dnd.DropTarget;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.MessageFormat;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.Box;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.netbeans.api.enode.ExtensibleIcons;
import org.netbeans.swing.etable.ETable;
import org.openide.nodes.Node;
import org.openide.util.Utilities;

public class CorrelationDetailsPanel extends JPanel
{    
	private static final Logger LOGGER = Logger.getLogger(ShowSelectVisibleColumnsDialogForTable.class.getName());
    /**
     * Marks a count that is not known. With a filter set, setAlarmCount's choice pattern shows
     * this value, like any negative count, as a question mark.
     */
    private static final int UNKNOWN_COUNT = Integer.MIN_VALUE;
    
    private MyComponentListener myComponentListener;
    private MyMouseListener myMouseListener;
    private MyAlarmCountListener myAlarmCountListener;
    
    /**
     * Event list that holds the filtered correlated alarms. buildUI creates it and dispose sets it
     * to null, so the methods that use it must not run after dispose.
     */
    private DesktopView myEventList;
    private EventCountView myEventCounter;
    /**
     * Correlating alarm now shown. While it is null, getPreferredSize returns zero and the panel
     * takes no space.
     */
    private DomainEntity myAlarm;
    /**
     * Filter behind the event list. setAlarm fills it with the alarms correlated to the current
     * alarm.
     */
    private CorrelationEventFilter myFilter;
    private List<Component> alarmDetailCompList;
    /**
     * Enclosing view that supplies the ordered component list used by the Tab and Shift+Tab
     * actions.
     */
    private EntityDetailsView entityDetailsView;
     
    
    public CorrelationDetailsPanel(EntityDetailsView entityDetailsView)
    {
    	this.entityDetailsView = entityDetailsView;
        initialize();
    }    
    
    /**
     * The listeners must exist before buildUI, because buildUI registers the mouse and alarm-count
     * listeners on the table. The counter view is created last, and setMyEventCounter can replace
     * it.
     */
    protected void initialize()
    {
        myComponentListener = new MyComponentListener();
        myMouseListener = new MyMouseListener();
        myAlarmCountListener = new MyAlarmCountListener();
        buildUI();
        myEventCounter = new EventCountView();
    }
    
    protected void setMyEventCounter(EventCountView myEventCounter) {
		this.myEventCounter = myEventCounter;
	}

	public void addNotify()
    {
        super.addNotify();
    }
    
    /**
     * Settings reach the list only when DesktopView accepts them as valid tool settings. Any
     * exception goes to EntityDetailsController.notify instead of reaching the caller.
     */
    public void readSettings(Properties settings)
    {
        try
        {
            if (DesktopView.isValidToolSettings(settings))
            {
                myEventList.readSettings(settings);
            }
        }
        
        catch (Exception e)
        {
            EntityDetailsController.notify(1, e);
        }
    }
    
    /**
     * A failure is reported the same way as in readSettings, so a failed save does not interrupt
     * the caller.
     */
    public void writeSettings(Properties settings)
    {
        try
        {
            myEventList.writeSettings(settings);
        }
        
        catch (Exception e)
        {
            EntityDetailsController.notify(1, e);
        }
    }
    
    public EventCountView getEventCountView()
    {        
        return myEventCounter;
    }

    /**
     * Height is the table's preferred height plus the header and horizontal scrollbar (each
     * counted only when visible), the scroll pane insets and twice the vertical cell spacing.
     * Width is capped by getMaxWidth. Example: table 400x80, visible header 20, hidden scrollbar,
     * pane insets 1 on each side and spacing 1x1 give height 80+20+0+2+2=104 and width min(402,
     * available width).
     */
    public Dimension getPreferredSize()
    {
        JTable table = myEventList.getTable();
        JScrollPane pane = myEventList.getTableView();
        JScrollBar scroller = pane.getHorizontalScrollBar();
        Dimension pref = null;
        
        if (this.myAlarm == null)
        {
            pref = new Dimension(0, 0);
        }
        
        else
        {
            pref = table.getPreferredSize();
            pref.height += getHeight(table.getTableHeader());
            pref.height += getHeight(scroller);
            
            Insets border = pane.getInsets();
            int wgap = table.getIntercellSpacing().width * 2;
            int hgap = table.getIntercellSpacing().height * 2;
                        
            pref.height += border.top + border.bottom + hgap;
            pref.width = Math.min(pref.width + wgap, getMaxWidth());
        }
        
        return pref;
    }
    
    /**
     * Minimum, maximum and preferred sizes are all the same, so layouts give the panel exactly the
     * computed table size.
     */
    public Dimension getMinimumSize()
    {
        return getPreferredSize();
    }
    
    public Dimension getMaximumSize()
    {
        return getPreferredSize();
    }
    
    /**
     * Acts only while the event list exists, so a second call does nothing. The Enter binding is
     * removed under the same key string that buildUI used, and then every reference is cleared.
     */
    public void dispose()
    {
        if (myEventList != null)
        {
            JTable table = myEventList.getTable();
            
            table.removeMouseListener(myMouseListener);
            
            String key = Utilities.keyToString(KeyStroke.getKeyStroke('\n'));
            table.getActionMap().remove(key);
            table.getInputMap().remove(KeyStroke.getKeyStroke('\n'));
            
            myEventList.removeAlarmCounterListener(myAlarmCountListener);
            myEventList.remove();
            
            myAlarm = null;
            myMouseListener = null;
            myEventList = null;
            myFilter = null;
            myAlarmCountListener = null;
            myComponentListener = null;
            myEventCounter = null;
        }
    }
    
    /**
     * Collects the alarm entities behind the list's activated nodes. Nodes that are not
     * ServiceRegistryNode, or whose entity type id is not MONFMC_Alarm, are skipped, and the set
     * is empty when nothing matches.
     */
    public EntitySet getSelectedAlarms()
    {
        EntitySet alarms = new EntitySet("MONFMC_Alarm");
        Node[] nodes = myEventList.getActivatedNodes();
        
        for (int i = 0; i < nodes.length; i++)
        {
            Node n = nodes[i];
			if (n instanceof ServiceRegistryNode)
            {
                ServiceRegistryNode node = (ServiceRegistryNode) n;
                DomainEntity alarm = node.getDomainEntity();
                
                if ("MONFMC_Alarm".equals(alarm.getTypeId()))
                {
                    alarms.add(alarm);
                }
            }
        }
        
        return alarms;
    }
    
    public void setAlarm(DomainEntity alarm)
    {
        // The block runs when no alarm was shown or when the new one differs by equals. Passing
        // the same alarm again does nothing, while passing null when none is set still resets and
        // hides the counters.
        if (this.myAlarm == null || !this.myAlarm.equals(alarm))
        {          
            this.myAlarm = alarm;
            
            if (myEventCounter != null)
            {
                myEventCounter.resetAlarmCount();
                myEventCounter.setVisible(alarm != null);
            }
            
            setEnabled(alarm != null);
            
            // A null alarm leaves the filter and the list untouched, so the panel only collapses
            // and becomes disabled.
            if (alarm != null)
            {
                myFilter.setCorrelatedAlarmsForCorrelatingAlarm(this.myAlarm);
                myEventList.refresh();
            }
        }
    }
    
    /**
     * Returns 0 for a null or hidden component. Otherwise it returns the component's height plus
     * its top and bottom insets.
     */
    private static int getHeight(JComponent component)
    {
        int height = 0;
        
        if (component != null && component.isVisible())
        {
            Insets border = component.getInsets();
            height = component.getHeight();
            height += border.top + border.bottom;
        }
        
        return height;
    }
    
    /**
     * Builds the correlation filter and event list, then strips the list's default popup and drop
     * support, binds drill-down, Tab and column-selection actions on the table, and places the
     * scroll pane in the centre.
     */
    private void buildUI()
    {
        try
        {
            myFilter = (CorrelationEventFilter) EventFilterUtil.makeEventFilter(CorrelationEventFilter.class);
            // Automatic upload is switched off on the filter. setAlarm calls refresh itself after
            // each filter change.
            myFilter.setAutomaticUpload(false);
            
            myEventList = DesktopView.instance(myFilter);
            // Selectively enable Copy action
            enableCopyForCorrelatedAlarmsModel();
            
            // Disable the drop target of the event list
            DropTarget target = myEventList.getDropTarget();
            
            // Switching the drop target off stops anything from being dropped onto this list.
            if (target != null) target.setActive(false);
        }
        
        catch (EventListException e)
        {
            // A list that cannot be created becomes an unchecked exception that keeps the original
            // as its cause, so the constructor fails.
            IllegalArgumentException iae = new IllegalArgumentException(e.getMessage());
            iae.initCause(e);
            throw iae;
        }
        
        setLayout(new BorderLayout());
        
        TableView tableView = myEventList.getTableView();
        // Vertical scrolling is never offered, because getPreferredSize makes the panel as tall as
        // the whole table.
        tableView.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        tableView.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        
        JTable table = myEventList.getTable();
        table.setAutoscrolls(true);
        
        updateMouseListeners(table);
        
        // For Drill down
        
        String key = Utilities.keyToString(KeyStroke.getKeyStroke('\n'));
        // Enter triggers the same drill-down as a double click. dispose removes this binding with
        // the same key.
        table.getActionMap().put(key, new MyKeyAction());
        table.getInputMap().put(KeyStroke.getKeyStroke('\n'), key);
        
        myEventList.addAlarmCounterListener(myAlarmCountListener);
        // tab key navigation
        final ActionMap actionMap = table.getActionMap();
        final InputMap inputMap = table.getInputMap();

        final String tabKey = "tabKey";
        // Tab replaces the table's own key handling and moves focus to the next component in the
        // view's traversal list.
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), tabKey);

        actionMap.put(tabKey, new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
                final List<Component> compList = entityDetailsView
                        .getAlarmDetailsTraversalComps();

                // If the table is at index 2 of a three-item list, the next index is 3, which
                // equals the size and wraps to 0. A table that is not in the list gives -1+1=0, so
                // focus goes to the first component.
                int indexOfNextComp = (compList.indexOf((JTable) e
                        .getSource())) + 1;

               
                if(indexOfNextComp == compList.size()) {
                    indexOfNextComp = 0;
                }
                // The target gets focus and is then marked focusable for later traversal.
                compList.get(indexOfNextComp).requestFocus();
				compList.get(indexOfNextComp).setFocusable(true);
            }
        });

        final String shiftTab = "shiftTab";
        inputMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK), shiftTab);

        actionMap.put(shiftTab, new AbstractAction() {
            public void actionPerformed(final ActionEvent e) {
                final List<Component> compList = entityDetailsView
                        .getAlarmDetailsTraversalComps();
                // Shift+Tab from index 0 gives -1 and wraps to the last index, for example 2 in a
                // three-item list. A table that is not in the list gives -2, which also wraps to
                // the last component.
                int indexOfPreviousComp = compList.indexOf((JTable) e.getSource()) - 1;

                // wrap around to the last component
                if(indexOfPreviousComp < 0) {
                    indexOfPreviousComp = compList.size() - 1;
                }
                compList.get(indexOfPreviousComp).requestFocus();
				compList.get(indexOfPreviousComp).setFocusable(true);
            }
        });
        
        // Column selection is registered under a name in the table's action map, with no key bound
        // to it here.
        actionMap.put("SelectVisibleColumnsAction",new ShowSelectVisibleColumnsDialogForTable()); 
        
        add(tableView, BorderLayout.CENTER);
    }
    
    /**
     * Works on a snapshot of the table's listeners. When there are exactly six, it removes the
     * last one. It then removes the first TableView.PopupAdapter, so that popup no longer opens,
     * and finally adds this panel's drill-down listener.
     */
    protected void updateMouseListeners(JTable table)
    {
        MouseListener mouseListeners [] = table.getMouseListeners();
        // drop the extra sixth listener and the default popup adapter
        if(mouseListeners.length == 6)
        {
            table.removeMouseListener(mouseListeners[5]);
        }
        
        for(MouseListener mouseListener : mouseListeners)
        {
            if(mouseListener instanceof TableView.PopupAdapter)
            {
                table.removeMouseListener(mouseListener);
                
                break;
            }
        }
        table.addMouseListener(myMouseListener);
       
    }
    
    /**
     * The table's selection model is cast to ObjectListSelectionModel, so the list must use that
     * model type. The new CopyAction replaces the list's own, and then checkAndEnableCopyAction is
     * called.
     */
    protected void enableCopyForCorrelatedAlarmsModel()
    {
        ObjectListSelectionModel model = (ObjectListSelectionModel)myEventList.getTableView().getTable().getSelectionModel();
        myEventList.setCopyAction(createNewCopyAction(model));
        myEventList.checkAndEnableCopyAction();
    }        
    
    /**
     * Factory kept separate so that subclasses can supply another CopyAction for the same model.
     */
    protected CopyAction createNewCopyAction(ObjectListSelectionModel model) {
        return new CopyAction(model);
    }
    
    /**
     * Delegates to the event list controller for the selected alarms in text form.
     */
    protected String getCorrelatedAlarmsList()
    {
        return myEventList.getController().getSelectedAlarmList();
    }
    
    // Customized Event Listeners
    
    private class MyMouseListener extends MouseAdapter 
    {
        /**
         * Only left clicks counted as double or more drill down. The event is consumed only when
         * an enclosing EntityDetailsView handled it.
         */
        public void mouseClicked(MouseEvent event) 
        {
            // For Drill down
            if (SwingUtilities.isLeftMouseButton(event) && event.getClickCount() > 1) 
            {
                EntityDetailsView view = getMainView();
                
                if (view != null) 
                {
                    view.getController().drillDown();
                    event.consume();
                }
            }
        }
    }
    
    private class MyKeyAction extends AbstractAction 
    {
        /**
         * Does nothing when the panel is not inside an EntityDetailsView.
         */
        public void actionPerformed(ActionEvent event)
        {
            EntityDetailsView view = getMainView();
            
            if (view != null) view.getController().drillDown();
        }
    }
    
    /**
     * Forwards each severity's count with the code that setAlarmCount's switch expects: 5
     * critical, 4 major, 3 minor, 2 warning. total_count is not used.
     */
    protected class MyAlarmCountListener implements AlarmCounterListener 
    {
        public void minorAlarmCounterChanged(long count, long total_count, boolean isFilterSet) 
        {
            myEventCounter.setAlarmCount(3, count, isFilterSet);
        }
        
        public void majorAlarmCounterChanged(long count, long total_count, boolean isFilterSet)
        {
            myEventCounter.setAlarmCount(4, count, isFilterSet);
        }
        
        public void criticalAlarmCounterChanged(long count, long total_count, boolean isFilterSet) 
        {
            myEventCounter.setAlarmCount(5, count, isFilterSet);
        }
        
        public void warningAlarmCounterChanged(long count, boolean isFilterSet) 
        {
            myEventCounter.setAlarmCount(2, count, isFilterSet);
        }
    }
    
    private class MyComponentListener extends ComponentAdapter
    {   
        /**
         * Sets minimum, maximum and preferred size to the table's preferred size plus header
         * height and the scroll pane's minimum height. Width is limited to the named ancestor's
         * width minus the table's x offset inside it. For example, an 800 wide ancestor with the
         * table at x 120 limits the width to 680.
         */
        public void componentResized(ComponentEvent e)
        {
            JTable table = myEventList.getTable();
            Container ancestor = getEventHelpAncestor();
            int maxWidth = ancestor.getWidth();
            int x = SwingUtilities.convertPoint(table, 0, 0, ancestor).x;
            
            maxWidth -= x;
            
            Dimension d = table.getPreferredSize();
            d.height += table.getTableHeader().getHeight();
            d.height += myEventList.getTableView().getMinimumSize().height;
            d.width = Math.min(d.width, maxWidth);
            
            setMinimumSize(d);
            setMaximumSize(d);
            setPreferredSize(d);
        }
    }
    
    /*
     * Returns a container fit to show other components in the view
     */
    
    private Container getEventHelpAncestor()
    {
        // Returns null when the panel is not inside a container with exactly this name.
        return SwingUtilities.getAncestorNamed("com_nokia_oss_monfmt_fmthlp_event_help", this);
    }

    /*
     * Auxiliary method to find the width of the containing holder
     * of this panel
     */
    
    private int getMaxWidth()
    {
        // Stays 0 when no named ancestor exists, which limits the preferred width to 0. Otherwise
        // it is the ancestor width minus the table view's x position in the ancestor. For example,
        // 800 - 120 = 680.
        int width = 0;
        Container ancestor = getEventHelpAncestor();
        
        if (ancestor != null)
        {
            width = ancestor.getWidth();
            Component view = this.myEventList.getTableView();
            int x = SwingUtilities.convertPoint(view, 0, 0, ancestor).x;
            width -= x;
        }
        
        return width;
    }
    
    /*
     * Returns the main panel this instance is contained in
     */
    
    private EntityDetailsView getMainView()
    {
        // Nearest EntityDetailsView ancestor, or null when the panel is not inside one.
        return (EntityDetailsView) SwingUtilities.getAncestorOfClass(EntityDetailsView.class, this);
    }
    
    private class ShowSelectVisibleColumnsDialogForTable extends AbstractAction{
    	
		private static final long serialVersionUID = 7663286813294963869L;

		/**
		 * Finds the correlation table from either kind of source. For an EventHelpTool, it takes
		 * the table of the first TableView that is a direct child of that tool's correlation
		 * panel. For an ETable source, it uses that table directly. For any other source, it only
		 * logs at FINE.
		 */
		public void actionPerformed(ActionEvent e) {
    		ETable _correlationTable = null;
    		
    		if(e.getSource() instanceof EventHelpTool){
    			EventHelpTool helpTool = (EventHelpTool)e.getSource();
    			CorrelationDetailsPanel correlationDetailsPanel = helpTool.getMyView().getCorrelationPanel();
    			final Component[] comps = correlationDetailsPanel.getComponents();
    			for(final Component comp : comps){
    				if(comp instanceof TableView){
    					TableView correlationTableView = (TableView)comp;
    					_correlationTable = correlationTableView.getTable();
    					break;
    				}
    			}
    		}
    		else if(e.getSource() instanceof ETable){
    			_correlationTable = (ETable)e.getSource();
    		}
    		
    		if(_correlationTable != null){
    			
    			_correlationTable.showColumnSelectionDialog();
    		}else{
    			LOGGER.log(Level.FINE,"Correlation table is not available...");
    		}
    	}
    }
    
    /**
     * Row of four icon labels (critical, major, minor and warning) whose text setAlarmCount
     * updates. Only the outer class can create it.
     */
    public final class EventCountView extends JComponent
    {
        private JLabel myCriticalCount;
        private JLabel myMajorCount;
		private JLabel myMinorCount;
        private JLabel myWarningCount;
		
         
        /**
		 * @return the myMinorCount
		 */
		protected JLabel getMyMinorCount() {
			return myMinorCount;
		}
         
        
        private EventCountView()
        {
            setLayout(new FlowLayout(FlowLayout.LEFT));
            Icon critical = getIcon(AlarmSeverity.instance(5));
            Icon major = getIcon(AlarmSeverity.instance(4));
            Icon minor = getIcon(AlarmSeverity.instance(3));
            Icon warning = getIcon(AlarmSeverity.instance(2));
            
            myCriticalCount = new JLabel(critical);
            myMajorCount = new JLabel(major);
            myMinorCount = new JLabel(minor);
            myWarningCount = new JLabel(warning);
            
            myMinorCount.setToolTipText(PropertiesHandler.getMessage(
                    CorrelationDetailsPanel.class,"CorrelationDetailsPanel.MinorCount"));
            myMajorCount.setToolTipText(PropertiesHandler.getMessage(
                    CorrelationDetailsPanel.class,"CorrelationDetailsPanel.MajorCount"));
            myCriticalCount.setToolTipText(PropertiesHandler.getMessage(
                    CorrelationDetailsPanel.class,"CorrelationDetailsPanel.CriticalCount"));
            myWarningCount.setToolTipText(PropertiesHandler.getMessage(
                    CorrelationDetailsPanel.class,"CorrelationDetailsPanel.WarningCount"));
            resetAlarmCount();
            // The spacing between labels is the widest of the severity icons, but at least 16
            // pixels. Missing icons count as width 0.
            int gap = 16;
            
            gap = Math.max(gap, critical == null ? 0 : critical.getIconWidth());
            gap = Math.max(gap, major == null ? 0 : major.getIconWidth());
            gap = Math.max(gap, minor == null ? 0 : minor.getIconWidth());
            gap = Math.max(gap, warning == null ? 0 : warning.getIconWidth());

			add(myCriticalCount);
            add(Box.createHorizontalStrut(gap));
            add(myMajorCount);
            add(Box.createHorizontalStrut(gap));
            add(myMinorCount);
            add(Box.createHorizontalStrut(gap));
            add(myWarningCount);
            
        }
        
        private void resetAlarmCount()
        {
            // Each label is passed UNKNOWN_COUNT without a filter, which setAlarmCount turns into
            // 0, so after a reset every counter shows 0.
            setAlarmCount(5, UNKNOWN_COUNT, false);
            setAlarmCount(4, UNKNOWN_COUNT, false);
            setAlarmCount(3, UNKNOWN_COUNT, false);
            setAlarmCount(2, UNKNOWN_COUNT, false);
        }
        
        /**
         * set the alarm count in view
         * @param severity
         * @param count
         * @param isFilterSet
         */
        protected void setAlarmCount(int severity, long count, boolean isFilterSet)
        {
            long myCount = count;
            
            // Without a filter, a negative count is shown as 0. With a filter, it stays negative
            // and the choice pattern shows a question mark. For example, -5 shows "0" when
            // unfiltered and "?" when filtered, while 7 shows "7".
            if (myCount < 0 && !isFilterSet) myCount = 0;
            
            // display a '?' if count is unknown
            String text = MessageFormat.format("{0,choice," + UNKNOWN_COUNT + "#? | -1<{0,number,integer}}",
                    Long.valueOf(myCount));
            
            // Severity codes other than 2 to 5 update no label.
            switch (severity)
            {
                case 5:
                    myCriticalCount.setText(text);
                    break;
                case 4:
                    myMajorCount.setText(text);
                    break;
                case 3:
                    myMinorCount.setText(text);
                    break;
                case 2:
                    myWarningCount.setText(text);
                    break;
            }
        }
        
        /**
    	 * Get alarm severity icon from path MONFMC_Alarm/<severity>
    	 * 
    	 * @param severity
    	 *            of alarm
    	 * @return the 16 pixel severity icon.
    	 */
        
        private Icon getIcon(AlarmSeverity severity)
        {
            // Icons are looked up under MONFMC_Alarm/ plus the severity name, and the 16 pixel
            // default icon is used.
            String path = "MONFMC_Alarm" + "/" + severity.getName();
            ExtensibleIcons icons = ExtensibleIcons.getInstance(path, true);
            return icons.getDefaultIcon(16);
            
        }
    }
    
} /* Class END */
