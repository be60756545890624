/*
 * Hosts the rule analyzer as a NetBeans window-system component with two tabs, each a scroll pane
 * around a view: RuleAnalyzerView for analysis and RuleSearchView for search. Opening the
 * component runs init, which builds the whole UI once, and closing it cancels background work in
 * both controllers. Activation, deactivation, addNotify and removeNotify switch the enabled state
 * of the tool panel and of the window system's tab displayer. The tab displayer is looked up among
 * the components of this component's grandparent and cached in tabDisplayer. It also receives
 * keyboard bindings that move focus between the tab strip and the views.
 */
package com.nokia.oss.fm.ac.ruleanalyzer.editor.view;

import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view.RuleSearchController;
import com.nokia.oss.fm.ac.ruleanalyzer.editor.search.view.RuleSearchView;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;

import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.actions.FindAction;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.SystemAction;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class RuleAnalyzerTool extends AbstractTool {
	private static final String RULE_ANALYZER_SCROLL_PANE = "RuleAnalyzerScrollPane";
	private static final String HELP_ID = "mondtools,Rule Analyzer Help";
	private static final String ICON_PATH = "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/rule_analyzer16.png";
	private static final String PROPERTY_TOOL_COMPONENT_NAME = "PropertiesToolTopComponent";
	private RuleAnalyzerView ruleAnalyzerView;
	private RuleSearchView ruleSearchView;
	private JTabbedPane tabs;
	private DFPanel ruleAnalyzerToolPanel;
	private JComponent tabDisplayer;
	/**
	 * Records whether the window system has activated this component, so that addNotify knows
	 * whether to enable the tab displayer and request focus or to leave the displayer disabled.
	 */
	private boolean componentActivated = false;
	private static final String DISPLAY_NAME = NbBundle.getMessage(RuleAnalyzerTool.class,
			"RuleAnalyzerTool.toolDisplayName");
	private static final String NO_PROPERTIES = NbBundle.getMessage(RuleAnalyzerTool.class,
			"RuleAnalyzerTool.PropertySheetToolName");

	@Override
	protected void componentOpened() {
		super.componentOpened();
		init();
	}

	@Override
	protected void componentClosed() {
		// The views are created only when the component is opened, so either view may still be
		// null here.
		if (ruleSearchView != null) {
			ruleSearchView.getRuleSearchController().cancelBackgroundTask();
		}
		if (ruleAnalyzerView != null) {
			ruleAnalyzerView.getController().cancelBackgroundTask();
		}
	}

	@Override
	public int getPersistenceType() {
		// The window system never saves this component, so its content is rebuilt by
		// componentOpened instead of being restored.
		return TopComponent.PERSISTENCE_NEVER;
	}

	private void init() {
		setName("RuleAnalyzer");
		ImageIcon icon = NbIcon.loadIcon(ICON_PATH, 16, "RuleAnalyzer tool icon");
		setIcon(icon.getImage());
		setDisplayName(DISPLAY_NAME);
		buildUI();
	}

	private void buildUI() {
		setLayout(new BorderLayout());
		// The views must exist before createTabs wraps them in scroll panes, and the tabs must
		// exist before addTabsToPanel places them.
		createViews();
		createTabs();
		addTabsToPanel();
		add(ruleAnalyzerToolPanel);
		// setTraversalPolicySettings climbs four ancestors from each view (viewport, scroll pane,
		// tabbed pane, tool panel), so it can run only after both views sit inside the tool panel.
		ruleAnalyzerView.setTraversalPolicySettings();
		ruleSearchView.setTraversalPolicySettings();
	}

	private void createViews() {
		ruleAnalyzerView = new RuleAnalyzerView(new RuleAnalyzerController(this));
		ruleSearchView = new RuleSearchView(new RuleSearchController(this));
	}

	/**
	 * method to add the tabs holding RuleAnalyzerView and RuleSearchView to the tool panel
	 */
	private void addTabsToPanel() {
		ruleAnalyzerToolPanel = new DFPanel();
		ruleAnalyzerToolPanel.setLayout(new BorderLayout());
		ruleAnalyzerToolPanel.setName("RuleAnalyzerToolPanel");
		ruleAnalyzerToolPanel.add(tabs, BorderLayout.CENTER);
		// Making the panel a focus cycle root with its own policy keeps traversal inside it. The
		// default component is whatever tabDisplayer holds at the time of the call, which is null
		// until the displayer has been found.
		ruleAnalyzerToolPanel.setFocusCycleRoot(true);
		ruleAnalyzerToolPanel.setFocusTraversalPolicyProvider(true);
		ruleAnalyzerToolPanel.setFocusTraversalPolicy(new LayoutFocusTraversalPolicy() {
			public Component getDefaultComponent(Container aContainer) {
				return getTabDisplayer();
			}
		});
	}

	private void createTabs() {
		tabs = new JTabbedPane();
		tabs.setName("RuleAnalyzerTabs");
		JScrollPane ruleAnalyzerScrollPane = makeScrollPane(ruleAnalyzerView);
		ruleAnalyzerScrollPane.setName(RULE_ANALYZER_SCROLL_PANE);
		tabs.add(NbBundle.getMessage(RuleAnalyzerTool.class, "RuleAnalyzerTool.Analyze"), ruleAnalyzerScrollPane);
		JScrollPane ruleSearchScrollPane = makeScrollPane(ruleSearchView);
		ruleSearchScrollPane.setName("RuleSearchScrollPane");
		tabs.add(NbBundle.getMessage(RuleAnalyzerTool.class, "RuleAnalyzerTool.Search"), ruleSearchScrollPane);
		// The Find binding goes into this component's own action map, so it applies to both tabs.
		addFindAction();

	}

	private void addFindAction() {
		FindAction globalFindAction = SystemAction.get(FindAction.class);
		// The global Find action's map key is bound to a local action, so invoking Find on this
		// component calls displaySearchField.
		Object key = globalFindAction.getActionMapKey();

		getActionMap().put(key, new AbstractAction() {

			public void actionPerformed(ActionEvent arg0) {

				displaySearchField();

			}
		});
	}

	private void displaySearchField() {
		// Find acts only when keyboard focus is on an ETable. In that case it opens that table's
		// own search field; otherwise it does nothing.
		Component focusOwner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
		if (focusOwner instanceof ETable) {
			ETable table = (ETable) focusOwner;
			table.displaySearchField();
		}
	}

	@Override
	protected void componentActivated() {
		super.componentActivated();
		componentActivated = true;
		getRuleAnalyzerToolPanel().setEnabled(true);
		tabDisplayer = getTabDisplayer();
		// tabDisplayer is assigned only by setTabDisplayer during addNotify. Until then activation
		// only enables the panel and refreshes the property sheet.
		if (isTabDisplayerNotNull()) {
			tabDisplayer.setEnabled(true);
			requestFocusToTool();
			addTabSupportToTabDisplayer();
		}
		// The property sheet refresh runs on every activation, whether or not the tab displayer is
		// known.
		disablePropertiesSheet();
	}

	@Override
	protected void componentDeactivated() {
		super.componentDeactivated();
		ruleAnalyzerToolPanel.setEnabled(false);
		if (isTabDisplayerNotNull()) {
			tabDisplayer.setEnabled(false);
		}
		// Clearing the flag means that a later addNotify leaves the tab displayer disabled and
		// does not request focus.
		componentActivated = false;
	}

	/**
	 * method to set the focus to the tool
	 */
	void requestFocusToTool() {
		// The request is deferred with invokeLater so that it runs after the events currently
		// being processed. setFocusable(true) comes first because a component that is not
		// focusable cannot take focus.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				tabDisplayer.setFocusable(true);
				tabDisplayer.requestFocusInWindow();
			}
		});
	}

	/**
	 * method to disable properties sheet by closing and reopening it.
	 */
	private void disablePropertiesSheet() {
		TopComponent propertySheetTopComponent = getPropertyToolTopComponent();
		// The sheet is closed and reopened only when it is open and its name differs from the
		// NO_PROPERTIES bundle text, so a sheet already showing that name is left alone.
		if (propertySheetTopComponent.isOpened() && !propertySheetTopComponent.getName().equals(NO_PROPERTIES)) {
			propertySheetTopComponent.close();
			propertySheetTopComponent.open();
		}
	}

	/**
	 * method to get the properties tool top component by its name
	 */
	protected TopComponent getPropertyToolTopComponent() {
		return WindowManager.getDefault().findTopComponent(PROPERTY_TOOL_COMPONENT_NAME);
	}

	private JScrollPane makeScrollPane(DFPanel panel) {
		JScrollPane pane = new JScrollPane(panel);
		// SIMPLE_SCROLL_MODE repaints the whole viewport on each scroll instead of copying the
		// pixels that are already drawn.
		pane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
		return pane;
	}

	public JComponent getTabDisplayer() {
		return tabDisplayer;
	}

	public void addNotify() {
		super.addNotify();
		// The lookup runs after super.addNotify, because it needs this component to have a parent
		// and a grandparent.
		setTabDisplayer();
		if (isTabDisplayerNotNull()) {
			if (componentActivated) {
				tabDisplayer.setEnabled(true);
				ruleAnalyzerToolPanel.setEnabled(true);
				requestFocusToTool();
			} else {
				tabDisplayer.setEnabled(false);
			}
			// The tab bindings are installed again on every addNotify in which a displayer is
			// known.
			addTabSupportToTabDisplayer();
		}
	}

	void setTabDisplayer() {
		// Scans the children of this component's grandparent for a TabDisplayer. If several match,
		// the last one wins. If none match, tabDisplayer keeps its previous value.
		Component[] components = getParent().getParent().getComponents();
		for (Component component : components) {
			if (component instanceof TabDisplayer) {
				JComponent fcomponent = (JComponent) component;
				fcomponent.addFocusListener(new FocusListener() {
					public void focusLost(FocusEvent e) {
						// Repainting on each focus change lets the tab strip redraw to match its
						// new focus state.
						e.getComponent().repaint();
					}

					public void focusGained(FocusEvent e) {
						e.getComponent().repaint();
					}
				});
				tabDisplayer = fcomponent;
			}
		}
	}

	/**
	 * method to provide tab traversal functionality to tab display component
	 */
	protected void addTabSupportToTabDisplayer() {
		// implement focus traversal - forward
		Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
		// Ctrl+Tab and Ctrl+Shift+Tab replace the displayer's default traversal keys, so plain Tab
		// and Shift+Tab are left for the window-wide bindings below. Callers check
		// isTabDisplayerNotNull first, because every line here dereferences tabDisplayer.
		forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, forwardKeys);

		// implement focus traversal - backward
		Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
		backwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, backwardKeys);
		// With WHEN_IN_FOCUSED_WINDOW, plain Tab fires while any component in the displayer's
		// window has focus, unless an earlier handler has consumed the key. The bound action moves
		// focus to the JTabbedPane.
		tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0), "Tab");
		tabDisplayer.getActionMap().put("Tab", new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				getTabs().setFocusable(true);
				getTabs().requestFocus(true);

			}

		});
		tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
				.put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK), "shiftTab");
		tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				// Shift+Tab requests focus on the clear button of the analyzer view and then on
				// the clear button of the search view, in that order.
				ruleAnalyzerView.getOutputPanel().getClearButton().requestFocus(true);
				ruleSearchView.getOutputPanel().getClearButton().requestFocus(true);

			}

		});
	}

	public void removeNotify() {
		// componentActivated is left unchanged here, so if the component is added again, addNotify
		// restores the state it had before removal.
		super.removeNotify();
		if (isTabDisplayerNotNull()) {
			tabDisplayer.setEnabled(false);
		}
		ruleAnalyzerToolPanel.setEnabled(false);
	}

	/**
	 * Method to check whether the tab displayer is null or not
	 */
	public boolean isTabDisplayerNotNull() {
		boolean isNotNull = false;
		if (tabDisplayer != null) {
			isNotNull = true;
		}
		return isNotNull;
	}
	
	/**
	 * Method to get Rule analyzer tool panel
	 */
	public DFPanel getRuleAnalyzerToolPanel() {
		return ruleAnalyzerToolPanel;
	}

	@Override
	public HelpCtx getHelpCtx() {
		// Links this tool to its entry in the platform help system through HELP_ID.
		return new HelpCtx(HELP_ID);
	}
	
	/**
	 * Method to Return RuleAnalyzerView part
	 */
	public RuleAnalyzerView getView() {
		return ruleAnalyzerView;
	}
	
	/**
	 * Method to Return RuleSearchView part
	 */
	public RuleSearchView getRuleSearchView() {
		return ruleSearchView;
	}
	
	/**
	 * Method to get Tabs Panel
	 */
	public JTabbedPane getTabs(){
		return tabs;
	}

}
