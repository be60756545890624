/*
 * Hosts an explorer window that shows domain entities as a tree or tree-table under a root node
 * built from settings properties. Opening the window builds the model first: the filter, the root
 * children, the icon, the tooltip and the title. It then builds the view panel, whose class name
 * also comes from those properties. Closing the window disposes the toolbar, the model and the
 * view. One lazily created ExplorerManager is shared by the view, the selection veto listener, the
 * clipboard actions and the lookup, and changing the relation or filter rebuilds only the model
 * while the window is open. When the component joins a window, it finds the neighbouring tab strip
 * and rewires Tab and Ctrl+Tab so focus moves between the tab strip, the toolbar and the view.
 */
package com.nokia.oss.desexp.explor;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTable;
import com.nokia.oss.desexp.utility.SoftwareVersionPreferenceService;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.actions.CustomDeleteAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.jalsalor.widgets.FlyInMessage;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.beans.BeanInfo;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.Set;
import java.util.Timer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.oss.AttributeAccess;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.netbeans.api.enode.ExtensibleActions;
import org.netbeans.api.enode.ExtensibleNode;
import org.netbeans.modules.tool.AbstractTool;
import org.netbeans.spi.enode.NbIcon;
import org.netbeans.swing.outline.Outline;
import org.netbeans.swing.tabcontrol.TabDisplayer;
import org.openide.ErrorManager;
import org.openide.actions.FindAction;
import org.openide.explorer.ExplorerManager;
import org.openide.explorer.ExplorerUtils;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.nodes.AbstractNode;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.WindowManager;

/**
 * Provides the ExplorerManager, the Lookup and the help context. The lookup built in the
 * constructor exposes the manager's selection together with the action map.
 */
public class DomainEntityExplorer extends AbstractTool implements ExplorerManager.Provider, Lookup.Provider, HelpCtx.Provider {
    public static final String DOMAIN_ENTITY_TYPE = "domainEntityType";
    /**
     * objectType and viewType are compared with the current entity type on close to pick which
     * progress bar to finish. addNotify also uses objectType to decide whether to re-show the
     * filter message.
     */
    public static String objectType = "MOFCLI_MofObject";
    public static final String RELATION = "relation";
    public static final String ROOT_NODE_NAME = "rootNodeName";
    public static final String ROOT_NODE_PATH = "rootNodePath";
    public static String viewType = "TPFVWC_View";
    /**
     * Attached to the explorer manager at most once, because it is only created while this field
     * is still null.
     */
    private PropertyChangeListener selChangeListener;
    private static final Logger LOGGER = Logger.getLogger(DomainEntityExplorer.class.getName());
    /**
     * Focus traversal policy installed in componentOpened. Its list is rebuilt whenever the view
     * or the tab strip changes.
     */
    private DomainEntityExplorerTraversal domainEntityExplorerTraversal = new DomainEntityExplorerTraversal();
    /**
     * Tab strip of the enclosing window, found among the grandparent's children by
     * setTabDisplayer. While it is null, all tab-key wiring and enabling is skipped.
     */
    private JComponent tabDisplayer ;
    /**
     * Toggle button reported by the traversal. In the object explorer it receives focus when plain
     * Tab is pressed, and it is fetched once on first need.
     */
    private Component jToggle;
    /**
     * Lets addNotify enable the tab strip and the main panel only when this window is currently
     * the active one.
     */
    private boolean componentActivated = false;
    /**
     * Accepts every path, keeps no listeners and has an empty display name, so getFilterName adds
     * no suffix to the title while it is in use.
     */
    private static final AttributeAccessFilter DEFAULT_ATTRIBUTE_ACCESS_FILTER = new AttributeAccessFilter() {
        public boolean accept(final AttributeAccess[] entityPath) {
            assert entityPath != null;
            return true;
        }
        
        public void addPropertyChangeListener(final PropertyChangeListener listener) {
            assert listener != null;
        }
        
        public String getDisplayName() {
            return "";
        }
        
        public PropertyChangeListener[] getPropertyChangeListeners() {
            return new PropertyChangeListener[0];
        }
        
        public void removePropertyChangeListener(final PropertyChangeListener listener) {
            assert listener != null;
        }
    };
    private static final String DELETE_ACTION = "delete";
    private static final String FILTER_ENTITY = "filterEntity";
    private static final String HELP_CTX = "helpCtx";
    private static final String NO_FILTER = "no filter";
    private static final long serialVersionUID = 1L;
    private static final String SUPPORTED_RELATIONS = "supportedRelations";
    private static final String SUPPORTED_VIEWS = "supportedViews";
    /**
     * These keys name attributes copied from the component's layer .settings file by
     * readFromLayerXml.
     */
    static final String ATTRIBUTE_ACCESS_FILTER = "attributeAccessFilter";
    static final String FS_PATH = "SystemFileSystem.path";
    static final String ICON_URL = "SystemFileSystem.icon";
    static final String LOCALIZING_BUNDLE = "SystemFileSystem.localizingBundle";
    static final String VIEW_CLASS = "viewClass";
    static final String VIEW_INITIALIZED = "tableViewInitialized";
    static final String TOOL_TIP_TEXT = "ToolTipText";
    static final String TOPCOMPONENT_ID = "topComponentId";
    /**
     * Top component id of the object explorer; isObjectExplorer compares against it ignoring case.
     */
    private final static String OBJECTS = "com_nokia_oss_mofcli_client_mof_explorer";
    /**
     * Starts false, so the constructor's setDefaultActionAllowed(true) passes the change check and
     * actually sets it.
     */
    private boolean myDefaultActionAllowed;
    private DFPanel mainTool;
    List<Component> compList;
    private ExplorerManager myExplorerManager;
    private AttributeAccessFilter myFilter;
    /**
     * A change to the filter's included class hierarchies rebuilds the model through applyFilter.
     */
    private PropertyChangeListener myFilterListener = new PropertyChangeListener() {
        public void propertyChange(final PropertyChangeEvent event) {
            assert event != null;
            if ("includedClassHierarchies".equals(event.getPropertyName())) {
                DomainEntityExplorer.this.applyFilter();
            }
        }
    };
    /**
     * Shows or hides the fly-in filter message on a "filterStatus" event. The new value is parsed
     * from its string form, so a Boolean and a "true" string behave the same, and events that
     * arrive before the label exists are ignored.
     */
    private PropertyChangeListener myFilterStatusListener = new PropertyChangeListener() {
        public void propertyChange(final PropertyChangeEvent evt) {
            if(null != myFilterStatusLabel) {
                if("filterStatus".equals(evt.getPropertyName())) {
                    final boolean currentFilterStatus = Boolean.parseBoolean(evt.getNewValue().toString());
                    if(currentFilterStatus) {
                        myFilterStatusLabel.showMessage();
                    } else {
                        myFilterStatusLabel.hideMessage();
                    }
                }
            }
        }
    };
    /**
     * Created in readSettings. Most getters below dereference it, so readSettings must run before
     * they are used.
     */
    private DomainEntityExplorerProperties myProperties;
    /**
     * A fresh listener is made for each model in initModel, and disposeModel removes it from the
     * matching root children.
     */
    private PropertyChangeListener myRootContextListener;
    /**
     * Vetoes selections above the configured maximum. It is attached once, when the manager is
     * first created.
     */
    private VetoableChangeListener mySelectionListener;
    /**
     * Always an EntityTreeViewIF as well, because setView takes that type and also requires a
     * JComponent.
     */
    private JComponent myView;
    private SelectionWarningLabel myWarningLabel;
    private DomainEntityExplorerToolBar toolBar;
    private String tcId;
    /**
     * Holds the label panel at NORTH and the view at CENTER. It is null whenever no view UI has
     * been built.
     */
    private DFPanel southBasePanel = null;
    private FlyInMessage myFilterStatusLabel;
    private Timer timer;
    
    public DomainEntityExplorer() {
        this(null,null);
    } 
    
    /**
     * Fills the action map with the clipboard, delete, select-all and column-chooser actions, then
     * builds the lookup from the manager and that map. The default filter stays in place until
     * initFilter replaces it.
     */
    public DomainEntityExplorer(final String tcId, final Properties settings) {
        super(tcId, settings);
        this.tcId = tcId;
        myFilter = DEFAULT_ATTRIBUTE_ACCESS_FILTER;
        // myView is still null here, so this call only sets the flag.
        setDefaultActionAllowed(true);
        setDisplayName("Explorer");
        final ExplorerManager manager = getExplorerManager();
        final ActionMap map = getActionMap();
        map.put("copy-to-clipboard", ExplorerUtils.actionCopy(manager));
        map.put("cut-to-clipboard", ExplorerUtils.actionCut(manager));
        map.put("paste-from-clipboard", ExplorerUtils.actionPaste(manager));
        map.put(DELETE_ACTION, CustomDeleteAction.instance());
        map.put("select-all", new SelectAllAction());
        // Does something only in the object explorer with a tree-table view; see
        // clickSelectVisibleColumnButton.
        map.put("SelectVisibleColumnsAction", new AbstractAction() {
            public void actionPerformed(ActionEvent arg0) {
                clickSelectVisibleColumnButton();
            }
        });
        associateLookup(ExplorerUtils.createLookup(manager, map));

        attachComponentListener();
    }
    
    /**
     * Delegates to static state in the children base class, so the answer is shared by all
     * explorer instances.
     */
    public boolean isLoading() {
        return DomainEntityChildrenBase.isLoading();
    }
    
    /**
     * Rebuilds the root model only while the window is open. While it is closed, the change takes
     * effect at the next componentOpened through initModel.
     */
    public void applyFilter() {
        if (isOpened()) {
            disposeModel();
            initModel();
        }
    }
    
    public String getCurrentRelation() {
        return myProperties.getProperty(RELATION);
    }
    
    public String getCurrentType() {
        return myProperties.getProperty(DOMAIN_ENTITY_TYPE);
    }
    
    public String getCurrentViewClass() {
        return myProperties.getProperty(VIEW_CLASS);
    }
    
    public ExplorerManager getExplorerManager() {
        if (myExplorerManager == null) {
            myExplorerManager = new ExplorerManager();
            mySelectionListener = new MySelectionListener(myExplorerManager);
            myExplorerManager.addVetoableChangeListener(mySelectionListener);
        }
        return myExplorerManager;
    }
    
    public AttributeAccessFilter getFilter() {
        return myFilter;
    }
    
    public HelpCtx getHelpCtx() {
        return new HelpCtx(myProperties.getProperty(HELP_CTX));
    }
    
    /**
     * Splits on commas without trimming: "a,b" gives two entries, and "a, b" gives "a" and " b".
     * The property must be present.
     */
    public String[] getSupportedRelations() {
        return myProperties.getProperty(SUPPORTED_RELATIONS).split(",");
    }
    
    public String[] getSupportedViews() {
        return myProperties.getProperty(SUPPORTED_VIEWS).split(",");
    }
    
    public boolean isDefaultActionEnabled() {
        return myDefaultActionAllowed;
    }
    
    /**
     * True only when at least two relations are listed, so a single entry such as "contains" gives
     * false.
     */
    public boolean isHierarchySwitchAllowed() {
        boolean allowed = false;
        if (myProperties.getProperty(SUPPORTED_RELATIONS) != null) {
            allowed = getSupportedRelations().length > 1;
        }
        return allowed;
    }
    
    /**
     * Any value at all allows switching, even one that lists a single view.
     */
    public boolean isViewSwitchAllowed() {
    	return myProperties.getProperty(SUPPORTED_VIEWS) != null;
    }
    
    /**
     * The stored flag is pushed to the current view if there is one, and setView passes it on to
     * every later view.
     */
    public void setDefaultActionAllowed(final boolean value) {
        if (value != myDefaultActionAllowed) {
            myDefaultActionAllowed = value;
            final EntityTreeViewIF view = (EntityTreeViewIF) myView;
            if (view != null) {
                view.setDefaultActionAllowed(value);
            }
        }
    }
    
    /**
     * Stores the entity in its string form, or the marker "no filter" for null, and then rebuilds
     * the model if the window is open.
     */
    public void setFilter(final DomainEntity filter) {
        if (filter != null) {
            myProperties.setProperty(FILTER_ENTITY, filter.stringify());
        } else {
            myProperties.setProperty(FILTER_ENTITY, NO_FILTER);
        }
        applyFilter();
    }
    
    /**
     * Same rebuild as applyFilter. The new relation also becomes the last segment of the root node
     * path in initModel.
     */
    public void setRelation(final String relation) {
        myProperties.setProperty(RELATION, relation);
        if (isOpened()) {
            disposeModel();
            initModel();
        }
    }
    
    /**
     * Replaces the view while keeping its state. The old view's expanded paths are captured and
     * its settings are merged into myProperties before it is destroyed. The new view then reads
     * the merged properties, and the captured paths are expanded again. Must run on the event
     * dispatch thread.
     */
    public void setView(final EntityTreeViewIF view, final boolean readSettings) {
        assert SwingUtilities.isEventDispatchThread() : "setView must be executed on AWT Event thread";
        // A view that is not a Swing component is rejected with a localized message that names its
        // class.
        if (!(view instanceof JComponent)) {
            final String message = NbBundle.getMessage(DomainEntityExplorer.class,
                    "DomainEntityExplorer.badView", view.getClass().getName());
            throw new IllegalArgumentException(message);
        }
        // Empty enumeration, so the re-expand loop below does nothing for the first view.
        Enumeration expandedPaths=new Vector().elements();
        if (myView != null) {
            expandedPaths = ((EntityTreeViewIF)myView).getExpandedPaths();
            if (myView instanceof Settings) {
                final Properties p = new Properties();
                final Settings viewSettingsInterface = (Settings)myView;
                viewSettingsInterface.writeSettings(p);
                // Merged before disposeView, so the old view's settings are available for the new
                // view to read below.
                myProperties.add(p);
            }
            disposeView();
        }
        view.setDefaultActionAllowed(myDefaultActionAllowed);
        myView = (JComponent) view;
        ((EntityTreeViewIF)myView).setTreeName(getDisplayName());
        // Recorded so that initView recreates the same view class next time.
        myProperties.setProperty(VIEW_CLASS, view.getClass().getName());
        if (readSettings && view instanceof Settings) {
            final Properties p = myProperties.getProperties();
            ((Settings) myView).readSettings(p);
            myProperties.setProperty(VIEW_INITIALIZED, "yes");
        }
        myView.setName("DomainEntityExplorerView");
        // With no base panel, the view is kept in the field but not placed in any container.
        if (southBasePanel != null) {
            southBasePanel.add(myView, BorderLayout.CENTER);
        }
        // Paths are expanded only after the new view has been added and configured.
        while (expandedPaths.hasMoreElements()){
            view.expandPath((TreePath)expandedPaths.nextElement());
        }
        enableQuickSearch();
        setRenderer();
        revalidate();
        repaint();
        // The traversal list is rebuilt because the focusable view component has changed.
        if (tabDisplayer != null) {
        	domainEntityExplorerTraversal.createTraversalList(this);
        } 
    }

	/**
	 * The renderer class name comes from a property keyed by the view's simple class name plus
	 * "_Renderer", for example "EntityTreeTableView_Renderer". In the object explorer, the user's
	 * alarm-state setting chooses between that renderer and the default one; other explorers
	 * always use the configured renderer. Without the property, the view's renderer is left
	 * unchanged.
	 */
	public void setRenderer() {
		final String rendererClass = myProperties.getProperty(myView.getClass().getSimpleName() + "_Renderer");
		if (rendererClass != null) {
			final String currentId = WindowManager.getDefault().findTopComponentID(this);
			if (isObjectExplorer(currentId)) {
				if (myProperties.getAlarmStateUserSettings()) {
					setRenderer(rendererClass);
				} else {
					setDefaultRenderer();
				}
			} else {
				setRenderer(rendererClass);
			}
		}

	}

    /**
     * Attaches the class named by the "selectListener" property as a property listener on the
     * manager. It uses the field directly, which the constructor has already filled through
     * getExplorerManager, and a null lookup result adds nothing.
     */
    private void addSelectionChangeListener() {
        if(selChangeListener == null && isSoftwareVersionDisplayRequired()) {
            String selectorClassName = myProperties.getProperty("selectListener");
            if(null != selectorClassName && !selectorClassName.isEmpty()) { 
                Object obj = getObjectExplorerNodeSelectionListenerInstance(selectorClassName);
                if (null != obj) {
                    selChangeListener = (PropertyChangeListener) obj;
                    myExplorerManager.addPropertyChangeListener(
                            selChangeListener);
                }
            } 
        }
    }
    
    /**
     * Resolves the class name through the shared lookup helper, and can be overridden within the
     * package.
     */
    Object getObjectExplorerNodeSelectionListenerInstance(String selectorClassName){
      return  NokiaLookup.lookup(selectorClassName);          
    }

    /**
     * Creates a new preference service on each call.
     */
    boolean isSoftwareVersionDisplayRequired(){
       return new SoftwareVersionPreferenceService().isDisplayRequired();        
    }
    
	/**
	 * A failed lookup is logged at FINEST and a null result is ignored; in both cases the view
	 * keeps its current renderer.
	 */
	private void setRenderer(final String rendererClass) {
		try {
			final Object renderer = NokiaLookup.lookup(rendererClass);
			if (renderer != null) {
				((EntityTreeViewIF) myView).setRenderer(renderer);
			}
		} catch (LookupException ignored) {
			LOGGER.log(Level.FINEST, "Ac/Inac Rule Rendering Error: Lookup failed " + ignored.getLocalizedMessage());
		}
	}
    
    private void setDefaultRenderer() {
    	((EntityTreeViewIF) myView).setDefaultRenderer();
    }

    /**
     * Restores the given selection on a new background thread. A veto from MySelectionListener,
     * such as one for too many nodes, is only logged.
     */
    public void propertyToolCancelledChange(final Node[] nodes) {
        Runnable selectionThread = new Runnable() {
            public void run() {
                try {
                    myExplorerManager.setSelectedNodes(nodes);
                } catch (PropertyVetoException e) {
                    LOGGER.log(Level.FINEST, "Selection failed: " + e.getLocalizedMessage());
                }
            }
        };
        final Thread t = new Thread(selectionThread);
        t.start();
    }
    
    /**
     * With quick search on, a tree view gets quick search and a tree-table's outline becomes fully
     * non-editable. With it off, the find action is replaced by a disabled one. Tab handling is
     * added for tree-tables in both cases.
     */
    private void enableQuickSearch() {
        if (isQuickSearchEnabled()) {
            if (myView instanceof EntityTreeView) {
                ((EntityTreeView) myView).setQuickSearchEnabled(true);
            } else if (myView instanceof EntityTreeTableView) {
                ((EntityTreeTableView) myView).getOutline().setFullyNonEditable(true);
            }
        } else {
            final ActionMap map = getActionMap();
            map.put(FindAction.class.getName(), new DisabledFindAction());
        }
        if(myView instanceof EntityTreeTableView){
        	addTabKeySupport();
        }
        
    }
    
    /**
     * Passing null makes the outline inherit its backward traversal keys from its parent. Plain
     * Tab inside the table then jumps to the tab strip instead of moving between cells, which
     * relies on tabDisplayer having been found.
     */
    protected void addTabKeySupport(){
    	((EntityTreeTableView) myView).getOutline().setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null);
		ActionMap actionMap = ((EntityTreeTableView) myView).getOutline().getActionMap();
		InputMap inputMap = ((EntityTreeTableView) myView).getOutline().getInputMap();
		String tabKey = "tabKey";
		inputMap.put(
				KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
				tabKey);
		actionMap.put(tabKey, new AbstractAction() {

			 public void actionPerformed(ActionEvent e) {
				 tabDisplayer.requestFocus();
			 }
		});
    }
    
    /**
     * Object explorer variant. Ctrl+Tab and Ctrl+Shift+Tab become the tab strip's traversal keys,
     * which leaves plain Tab free: Tab moves focus to the toolbar toggle button and Shift+Tab goes
     * to setFocus. The bindings use WHEN_IN_FOCUSED_WINDOW, so they apply anywhere in the window
     * unless the focused component consumes the key first.
     */
    protected void addTabSupportToTabDisplayerInObjectExplorer() {
		Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
		forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				forwardKeys);

		Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
		backwardKeys
				.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				backwardKeys);
    	tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
                "Tab");
    	tabDisplayer.getActionMap().put("Tab",
    			new AbstractAction() {

					
					public void actionPerformed(ActionEvent e) {
						// Fetched on first use if addNotify has not already set it.
						if(jToggle==null){
							jToggle = domainEntityExplorerTraversal.getJtoggleButton();
						}
						jToggle.setFocusable(true);
						jToggle.requestFocus();
					}
				});
    	tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK),
                "shiftTab");
    	tabDisplayer.getActionMap().put("shiftTab",
    			new AbstractAction() {

					
					public void actionPerformed(ActionEvent e) {
						setFocus();
					}
				});
    }

	/**
	 * For other explorers, Tab and Shift+Tab both alternate focus between the tab strip and the
	 * view through setFocus, and Ctrl+Tab takes over traversal.
	 */
	protected void addTabSupportToTabDisplayer() {
		Set<KeyStroke> forwardKeys = new HashSet<KeyStroke>(1);
		forwardKeys.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				forwardKeys);

		Set<KeyStroke> backwardKeys = new HashSet<KeyStroke>(1);
		backwardKeys
				.add(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.CTRL_MASK | KeyEvent.SHIFT_MASK));
		tabDisplayer.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				backwardKeys);
		tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
				"Tab");

		tabDisplayer.getActionMap().put("Tab", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				setFocus();
			}
		});
		tabDisplayer.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(KeyStroke.getKeyStroke(KeyEvent.VK_TAB, KeyEvent.SHIFT_DOWN_MASK),
         "shiftTab");
		tabDisplayer.getActionMap().put("shiftTab", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				setFocus();
			}
		});
	}

	/**
	 * When focus leaves the tab displayer and nothing is selected in a tree view, the first row is
	 * selected so that the focused view shows a selection.
	 */
	protected void setFocus() {
		if (getTabDisplayer().hasFocus()) {
			if(getMyView() instanceof EntityTreeView && ((EntityTreeViewIF)getMyView()).getSelectedRows()==0){
				((EntityTreeView)getMyView()).getTree().setSelectionRow(0);
			}
			getMyView().setFocusable(true);
			getMyView().requestFocus();
		} else {
				// Focus goes back to the tab strip, so repeated presses alternate between the two.
				getTabDisplayer().requestFocus();
		}
	}
    
    /**
     * Only the exact string "true" enables quick search; an absent value or "TRUE" leaves it off.
     */
    private boolean isQuickSearchEnabled() {
        return "true".equals(myProperties.getProperty("isQuickSearchEnabled"));
    }
    
    /**
     * Copies every key of the merged properties into p, overwriting any same-named keys already
     * there.
     */
    private void addMyPropertiesTo(final Properties p) {
        final Properties myProps = myProperties.getProperties();
        final Enumeration keys = myProps.keys();
        while (keys.hasMoreElements()) {
            final String key = (String) keys.nextElement();
            p.put(key, myProps.getProperty(key));
        }
    }
    
    /**
     * Detaches the root-change listener and disposes the children only when they are this
     * explorer's root children type. The root is then replaced by an empty leaf node, so the view
     * shows nothing until initModel sets a new root.
     */
    private void disposeModel() {
        final Children children = getExplorerManager().getRootContext().getChildren();
        if (children instanceof DomainEntityRootChildren) {
            final DomainEntityRootChildren roots = (DomainEntityRootChildren) children;
            roots.removePropertyChangeListener(myRootContextListener);
            roots.dispose();
        }
        getExplorerManager().setRootContext(new AbstractNode(Children.LEAF));
    }
    
    /**
     * Strips focus and property-change listeners from the whole view tree before removing and
     * destroying it. It needs southBasePanel to be non-null whenever a view exists.
     */
    private void disposeView() {
        if (myView != null) {
            removeListenersFromView(myView);
	        southBasePanel.remove(myView);      
	        SwingMemoryUtilities.destroyComponent(myView);
            myView = null;
        }
    }
    
	/**
	 * First folds the view's current settings into myProperties; the Properties passed to
	 * writeSettings is discarded. It then removes the labels, the view and the panels. compList
	 * and southBasePanel are cleared even when no panel existed.
	 */
	private void disposeBaseView() {
		if (southBasePanel != null) {
			writeSettings(new Properties());
			if (myWarningLabel != null) {
				southBasePanel.remove(myWarningLabel);
				myWarningLabel.dispose();
				myWarningLabel = null;
			}
			if (myFilterStatusLabel != null) {
				southBasePanel.remove(myFilterStatusLabel);
				myFilterStatusLabel = null;
			}
			disposeView();
			mainTool.remove(southBasePanel);
			remove(mainTool);
		}
        compList=null;
		southBasePanel = null;
	}
    
    /**
     * Empties the toolbar and takes it out of mainTool. The null check makes repeated calls
     * harmless.
     */
    private void disposeToolbar(){
    	if(toolBar != null){
    		toolBar.removeAll();
    	    mainTool.remove(toolBar);
	        toolBar = null;
    	}
    }
    
    /**
     * Re-applies the select-all action's enabled state, as computed by its isEnabled, on the event
     * thread. Calls from any other thread re-post themselves with invokeLater.
     */
    private void enableActions() {
        if(SwingUtilities.isEventDispatchThread()) {
            final ActionMap map = getActionMap();
            SelectAllAction action = (SelectAllAction) map.get("select-all");
            action.setEnabled(action.isEnabled());
        } else {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    enableActions();
                }
            });
        }
    }
    
    /**
     * The title comes from the localizing bundle keyed by the layer path. If the current locale
     * lacks the key, the English bundle is tried; with no bundle configured, the root node's
     * display name is used. The filter suffix is appended, so "Objects" with a filter named
     * "Active" becomes "Objects (Active)".
     */
    private String getDisplayName(final DomainEntityExplorerProperties properties) {
        String name = null;
        final String path = properties.getProperty(FS_PATH);
        final String bundle = properties.getProperty(LOCALIZING_BUNDLE);
        if (bundle == null) {
            name = getExplorerManager().getRootContext().getDisplayName();
            LOGGER.log(Level.INFO, "OEIEXP001: The display name in {0} should be defined via " +
                    "SystemFileSystem.localizingBundle (see Module API for details). " +
                    "Usage of rootNodePath is deprecated.", path);
        } else {
            try {
                name = NbBundle.getBundle(bundle).getString(path);
            } catch(MissingResourceException e) {
                //Resource missing for the current locale. Load the default English files.
                try{
                name =  NbBundle.getBundle(bundle, Locale.ENGLISH).getString(path);
                }
                catch(MissingResourceException me){
                    // A key missing in both locales is only reported at informational level.
                    ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify( ErrorManager.INFORMATIONAL, me);
                }
            	
            }
        }
        return name + getFilterName();
    }

    /**
     * Uses the same lookup order as getDisplayName, but the key is the top component id plus
     * ".ToolTipText". With no bundle configured, the component's current tooltip is kept.
     */
    private String getToolTipText(final DomainEntityExplorerProperties properties) {
        String name = null;
        final String path = properties.getProperty(FS_PATH);
        final String bundle = properties.getProperty(LOCALIZING_BUNDLE);
        // Read from the properties; this local shadows the field of the same name.
        final String tcId = properties.getProperty(TOPCOMPONENT_ID);
        if (bundle == null) {
            name = getToolTipText();
            LOGGER.log(Level.INFO, "OEIEXP005: The Tooltip in {0} should be defined via " +
                    "SystemFileSystem.localizingBundle (see Module API for details). " +
                    "Usage of rootNodePath is deprecated.", path);
        } else {
            try {
                name = NbBundle.getBundle(bundle).getString(getToolTipTextIdentifier(tcId));
            } catch(MissingResourceException e) {
                //Resource missing for the current locale. Load the default English files.
                try{
                    name =  NbBundle.getBundle(bundle, Locale.ENGLISH).getString(getToolTipTextIdentifier(tcId));
                }
                catch(MissingResourceException me){
                    ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify( ErrorManager.INFORMATIONAL, me);
                }
            }
        }
        return name;
    }

    /**
     * For example, id "objects" gives "objects.ToolTipText", and a null id gives
     * "null.ToolTipText".
     */
    String getToolTipTextIdentifier(String tcId) {
        return new StringBuilder().append(tcId).append(".").append(TOOL_TIP_TEXT).toString();
    }
    
    /**
     * A null or empty filter display name adds nothing, so the default filter leaves the title as
     * it is.
     */
    private String getFilterName() {
        String name = "";
        if (getFilter() != null) {
            final String display = getFilter().getDisplayName();
            if (display != null && display.length() > 0) {
                name = " (" + display + ")";
            }
        }
        return name;
    }
    
    /**
     * Loads the configured icon URL, passing 20 to the loader. Any failure, including a malformed
     * URL, is reported at informational level and leaves the result null. With no URL configured,
     * the root node's 16x16 colour icon is used.
     */
    private Image getIcon(final DomainEntityExplorerProperties properties) {
        Image icon = null;
        final String resource = properties.getProperty(ICON_URL);
        if (resource != null) {
            try {
                final URL url = new URL(resource);
                icon = NbIcon.loadIcon(url, 20, null).getImage();
            } catch (Exception e) {
                ErrorManager.getDefault().getInstance("com.nokia.oss.desexp").notify( ErrorManager.INFORMATIONAL, e);
            }
        } else {
            icon = getExplorerManager().getRootContext().getIcon(BeanInfo.ICON_COLOR_16x16);
            LOGGER.log(Level.INFO, "OEIEXP002: The icon of {0} should be defined via " +
                    "SystemFileSystem.icon (see Module API for details). Usage of rootNodePath is deprecated.",
                    properties.getProperty(FS_PATH));
        }
        return icon;
    }
    
    /**
     * Detaches both listeners from the previous filter before replacing it, so repeated model
     * rebuilds do not stack listeners. It then resolves the class named by attributeAccessFilter,
     * and keeps the default filter when the property is absent, the lookup returns null or the
     * lookup fails.
     */
    private void initFilter() {
        if (myFilter != null) {
            myFilter.removePropertyChangeListener(myFilterListener);
            myFilter.removePropertyChangeListener(myFilterStatusListener);
        }
        myFilter =  DEFAULT_ATTRIBUTE_ACCESS_FILTER;
        final String filterFile = myProperties.getProperty(ATTRIBUTE_ACCESS_FILTER);
        try {
            AttributeAccessFilter filter = filterFile != null?((AttributeAccessFilter)NokiaLookup.lookup(filterFile)):null;
            myFilter = filter !=null ? filter:DEFAULT_ATTRIBUTE_ACCESS_FILTER;
        } catch (LookupException ignored) {
            LOGGER.log(Level.FINEST, " Lookup failed " + ignored.getLocalizedMessage());
        }
        
        if (myFilter != null) {
            myFilter.addPropertyChangeListener(myFilterListener);
            myFilter.addPropertyChangeListener(myFilterStatusListener);
        }
    }
    
    /**
     * Builds a new root from the entity type and the relation. applyFilter and setRelation call
     * disposeModel first, so the previous root children are detached and disposed before this
     * runs.
     */
    private void initModel() {
        final String type = myProperties.getProperty(DOMAIN_ENTITY_TYPE);
        final String relation = myProperties.getProperty(RELATION);
        // The filter is resolved before the root children are created with this explorer.
        initFilter();
        // For example, root path "Explorer/Objects" with relation "contains" gives
        // "Explorer/Objects/contains".
        final String rootNodePath = myProperties.getProperty(ROOT_NODE_PATH) 
        		+ "/" + relation;
        final DomainEntityRootChildren children =
            new DomainEntityRootChildren(type, relation, this);
        final Node o = (rootNodePath != null) ? new ExtensibleNode(children, 
        		rootNodePath, true) : new AbstractNode(children);
        // The icon, tooltip and title below fall back to the new root when no bundle or icon URL
        // is configured, so they must come after setRootContext.
        o.setName(myProperties.getProperty(ROOT_NODE_NAME));
        getExplorerManager().setRootContext(o);
        setIcon(getIcon(myProperties));
        setToolTipText(getToolTipText(myProperties));
        setDisplayName(getDisplayName(myProperties));
        // The component name mirrors the title, including the filter suffix.
        setName(getDisplayName());
        myRootContextListener = new PropertyChangeListener() {
            public void propertyChange(final PropertyChangeEvent event) {
                if ("nodesChanged".equals(event.getPropertyName())) {
                    enableActions();
                }
            } 
        };
        children.addPropertyChangeListener(myRootContextListener);
    }
    
    /**
     * Creates the base panel and its label row once. It then builds the view from the stored class
     * name, or a plain tree view when none is stored, wraps everything in a new mainTool with an
     * optional toolbar, and adds it to this component. A class that cannot be loaded or
     * instantiated ends in an IllegalArgumentException that carries the cause.
     */
    private void initView() {
        setLayout(new BorderLayout());
        if(southBasePanel == null) {
            southBasePanel = new DFPanel();
            southBasePanel.setLayout(new BorderLayout());
            southBasePanel.add(getLabelPanel(), BorderLayout.NORTH);
        }
        final String className = myProperties.getProperty(VIEW_CLASS);
        if (className == null) {
            setView(new EntityTreeView(), true);
        } else {
            try {
                // The class loader comes from the default lookup, so the configured name can refer
                // to a view class from any module it can reach.
                final ClassLoader loader = Lookup.getDefault().lookup(ClassLoader.class);
                final Class viewClass = loader.loadClass(className);
                setView((EntityTreeViewIF) viewClass.newInstance(), true);
                // Reached only for a view named in the properties; the default tree view path does
                // not attach the selection listener.
                addSelectionChangeListener();           
            } catch (Exception e) {
                final Object[] args = {className};
                final String message = NbBundle.getMessage(DomainEntityExplorer.class,
                        "DomainEntityExplorer.failedToInitView", args);
                final IllegalArgumentException illegal = new IllegalArgumentException(message);
                illegal.initCause(e);
                throw illegal;
            }
        }
        mainTool= new DFPanel();
  		mainTool.setLayout(new BorderLayout());
        mainTool.add(southBasePanel, BorderLayout.CENTER);
  		// The toolbar is added only when Explorer_Toolbar is exactly "true".
  		if("true".equals(myProperties.getProperty("Explorer_Toolbar"))) {
  			addToolBar();
  		}
  		this.add(mainTool,BorderLayout.CENTER);
  		if (tabDisplayer != null) {
  			domainEntityExplorerTraversal.createTraversalList(this);
  		}
    }

    /**
     * Creates new warning and filter-status labels on each call and stores them in fields, with
     * the filter message at the top and the selection warning at the bottom. disposeBaseView
     * removes both again.
     */
    private JPanel getLabelPanel() {
        final JPanel labelPanel = new DFPanel();
        labelPanel.setLayout(new BorderLayout());
        labelPanel.setName("Object Status Panel");
        myWarningLabel = new SelectionWarningLabel(getExplorerManager());
        myWarningLabel.setName("WarningStatusLable");
        myFilterStatusLabel = new FlyInMessage(NbBundle.getMessage(DomainEntityExplorer.class,
                "DomainEntityExplorer.FilterAppliedTitle"), "", JOptionPane.INFORMATION_MESSAGE);
        myFilterStatusLabel.setName("FilterStatusLabel");
        labelPanel.add(myWarningLabel,BorderLayout.SOUTH);
        labelPanel.add(myFilterStatusLabel, BorderLayout.NORTH);
        return labelPanel;
    } 
    
	/**
	 * Toolbar actions come from a folder named after the top component id; for example, id
	 * "objects" gives "Explorer_objects_Toolbar_Actions". When that folder yields no actions,
	 * nothing is added. An existing toolbar is emptied and placed again.
	 */
	private void addToolBar() {
		// Overwrites the id given to the constructor with the one stored in the properties.
		tcId = myProperties.getProperty(TOPCOMPONENT_ID);
		final String actionPath = "Explorer_" + tcId + "_Toolbar_Actions";
		final ExtensibleActions extensibleActions = getExtensibleActions(actionPath);
		final Action[] actions = extensibleActions.getActions();
		if ((null != actions) && (actions.length > 0)) {
			if (toolBar == null) {
				initializeToolBar(actions);
			} else {
				toolBar.removeAll();
			}
			addToolbar();
		}
	}

	/**
	 * Overridable factory for the toolbar.
	 */
	protected void initializeToolBar(final Action[] actions) {
		toolBar = new DomainEntityExplorerToolBar(actions);
	}

	protected void addToolbar() {
		toolBar.setFocusable(true);
		toolBar.setFocusTraversalPolicyProvider(true);
		mainTool.add(toolBar, BorderLayout.NORTH);
	}

	protected ExtensibleActions getExtensibleActions(final String actionPath) {
		return ExtensibleActions.getInstance(actionPath, false);
	}
	
	/**
	 * Recursively removes every focus and property-change listener registered on c and on all of
	 * its descendants, whoever added them.
	 */
	private void removeListenersFromView(final Component c) {
	    FocusListener[] focusListeners = c.getListeners(FocusListener.class);
	    for(int i=0 ; i < focusListeners.length ; i++) {
	        c.removeFocusListener(focusListeners[i]);
	    }
	    focusListeners = null;
	    
	    PropertyChangeListener[] propertyChangeListeners = c.getListeners(PropertyChangeListener.class);
	    for(int i=0 ; i < propertyChangeListeners.length ; i++) {
	        c.removePropertyChangeListener(propertyChangeListeners[i]);
	    }
	    propertyChangeListeners = null;
	    
	    if(c instanceof Container) {
	        Container cont = (Container)c;
	        Component[] kids = cont.getComponents();
	        for (int i = 0; i < kids.length; i++) {
	            removeListenersFromView(kids[i]);
	        }
	    }
	}
    
    /**
     * Turns on the manager's actions, refreshes select-all and enables the main panel, so mainTool
     * must already have been built. When the tab strip is known, it is focused later on the event
     * queue and the Tab bindings for this kind of explorer are installed again.
     */
    protected void componentActivated() {
        super.componentActivated();
        componentActivated = true;
        ExplorerUtils.activateActions(getExplorerManager(), true);
        enableActions();
        mainTool.setEnabled(true);
        if (isTabDisplayerNotNull()) {
        	tabDisplayer.setEnabled(true);
        	setFocusOnTabDisplayer();
			if (isObjectExplorer(getTopComponentID())) {
				addTabSupportToTabDisplayerInObjectExplorer();
			} else {
				addTabSupportToTabDisplayer();
			}
		}  
    }

	/**
	 * invokeLater lets the focus request run after the current event has been processed.
	 */
	void setFocusOnTabDisplayer(){
		SwingUtilities.invokeLater(new Runnable() {

			
			public void run() {
				tabDisplayer.setFocusable(true);
				tabDisplayer.requestFocusInWindow();				
			}
		});
				
	}
    
	/**
	 * Finishes the progress bar that matches the entity type; any other type finishes neither bar.
	 * It then disposes the toolbar, the model and the base view, and finally strips listeners from
	 * this component's tree. Must run on the event thread.
	 */
	protected void componentClosed() {
		assert SwingUtilities.isEventDispatchThread();

		if (getCurrentType().equals(objectType)) {
			DomainEntityChildrenBase.finishObjectProgressBar();
		} else if (getCurrentType().equals(viewType)) {
			DomainEntityChildrenBase.finishViewProgressBar();
		}

		disposeToolbar();
		disposeModel();
		disposeBaseView();
        removeListenersFromView(this);
	}
    
    /**
     * Reverses componentActivated: actions are turned off and the panel and tab strip are
     * disabled.
     */
    protected void componentDeactivated() {
        super.componentDeactivated();
        ExplorerUtils.activateActions(getExplorerManager(), false);
        getMainTool().setEnabled(false);
		if (isTabDisplayerNotNull()) {
			getTabDisplayer().setEnabled(false);
		}
        componentActivated = false;
    }
    
    /**
     * Builds the root model, then the view that reads the shared manager, and then makes the
     * custom traversal policy govern focus inside this component.
     */
    protected void componentOpened() {
        initModel();
        initView();
        setFocusTraversalPolicyProvider(true);
        setFocusTraversalPolicy(domainEntityExplorerTraversal);
    }
    
    protected String getDefaultMode() {
        return "explorer";
    }
    
    /**
     * Keys are prefixed, so "title" reads "DomainEntityExplorer.title" from the bundle of the
     * runtime class. A missing key throws MissingResourceException.
     */
    protected String getFromBundle(final String attribute) {
        return NbBundle.getBundle(getClass()).getString("DomainEntityExplorer." + attribute);
    }
    
    /**
     * Builds the whole view UI through initView if no view exists yet.
     */
    protected EntityTreeViewIF getView() {
        if (myView == null) {
            initView();
        }
        return (EntityTreeViewIF)myView;
    }
    
    /**
     * Replaces all properties with the persisted ones and then merges in the attributes of the
     * layer .settings file. The old view UI is discarded, and it is rebuilt here only if the
     * component is showing; otherwise componentOpened builds it later.
     */
    protected void readSettings(final Properties p) {
        myProperties = new DomainEntityExplorerProperties(p);
        final Properties tempProps = readFromLayerXml(p);
        myProperties.add(tempProps);
        disposeBaseView();
        if (isShowing()) {
           initView();
        }
    }

    /**
     * Copies every attribute of the component's .settings file in the default filesystem. URL
     * values are stored as strings so that getIcon can rebuild them; other values are stored as
     * they are, and getProperty returns null for any non-string one. No file gives empty
     * properties.
     */
    Properties readFromLayerXml(final Properties p) {
        final FileSystem fs = Repository.getDefault().getDefaultFileSystem();
        final Properties tempProps = new Properties();
        final FileObject file = getFileObject(p, fs);
        if (file != null) {
            final Enumeration attributes = file.getAttributes();
            while (attributes.hasMoreElements()) {
                final String attr = (String) attributes.nextElement();
                if (isUrl(file, attr)) {
                    tempProps.put(attr, ((URL) file.getAttribute(attr)).toString());
                } else {
                    tempProps.put(attr, file.getAttribute(attr));
                }
            }
        }
        return tempProps;
    }

    boolean isUrl(final FileObject file, final String attr) {
        return file.getAttribute(attr) instanceof URL;
    }

    /**
     * For example, id "objects" maps to "Windows2/Components/objects.settings".
     */
    FileObject getFileObject(final Properties p, final FileSystem fs) {
        return  fs.findResource("Windows2/Components/" + (p.getProperty(TOPCOMPONENT_ID)) + ".settings"); 
    }
    
    
    /**
     * Folds the view's current settings into myProperties and then copies everything into p.
     */
    protected void writeSettings(final Properties p) {
    	if (myView instanceof Settings) {
    		final Properties viewProps = new Properties();
    		final Settings viewSettingsInterface = (Settings) myView;
    		viewSettingsInterface.writeSettings(viewProps);
    		myProperties.add(viewProps);
    	}
    	addMyPropertiesTo(p);

    }
    
    
    /**
     * Runs each time the component joins a hierarchy. For the object type, a selected filter
     * toggle on the toolbar shows the filter message again. The tab strip is then located, and Tab
     * handling and the enabled state are set according to whether this window is active.
     * setTabDisplayer needs a parent that has its own parent.
     */
    @Override
    public void addNotify() {
        super.addNotify();
        if (objectType.equals(getCurrentType()) &&
            toolBar!=null ) {

            Component[] components = toolBar.getComponents();
            
            for (Component component : components) {
                if (isStatusMsgCanBeShown(component)) {
                   myFilterStatusLabel.showMessage();
                   break;
                }
            } 
        }
        setTabDisplayer();
        tabDisplayer = getTabDisplayer();
        if (isTabDisplayerNotNull()) {
        	domainEntityExplorerTraversal.createTraversalList(this);
			if (isObjectExplorer(getTopComponentID())) {
				if (jToggle == null) {
					jToggle = domainEntityExplorerTraversal.getJtoggleButton();
				}
				addTabSupportToTabDisplayerInObjectExplorer();
			} else {
				addTabSupportToTabDisplayer();
			}
			if (componentActivated) {
				tabDisplayer.setEnabled(true);
				getMainTool().setEnabled(true);
				setFocusOnTabDisplayer();
			} else {
				tabDisplayer.setEnabled(false);
			}
		}
    }

	/**
	 * Scans the grandparent's children for a TabDisplayer. Each one found becomes focusable and
	 * gets a listener that repaints it on focus changes; the last one found becomes tabDisplayer.
	 */
	void setTabDisplayer() {
		Component[] components = this.getParent().getParent().getComponents();
		for (Component component : components) {
			if (component instanceof TabDisplayer) {
				((TabDisplayer) component).setFocusable(true);
				JComponent fcomponent = ((TabDisplayer) component);
				fcomponent.addFocusListener(new FocusListener() {
					
					public void focusLost(FocusEvent e) {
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
     * Disables the panel and the tab strip; this expects mainTool to have been built.
     */
    @Override
    public void removeNotify() {
        super.removeNotify();
        getMainTool().setEnabled(false);
        if (isTabDisplayerNotNull()) {
        	getTabDisplayer().setEnabled(false);
        }
        
    }

	public boolean isTabDisplayerNotNull() {

		boolean isNotNull = false;

		if (tabDisplayer != null) {

			isNotNull = true;
		}
		return isNotNull;
	}
    
    /**
     * True only for a JToggleButton named "filterButton" that is currently selected.
     */
    private boolean isStatusMsgCanBeShown(Component component ) {
        
        return component instanceof JToggleButton &&
               "filterButton".equals(component.getName())&&
               ((JToggleButton)component).isSelected();
    }

    /**
     * Forwards focus to the tab strip when the view has no selected rows, and into the view
     * otherwise. getView may build the view first.
     */
    protected class MyFocusListener extends FocusAdapter {
        /** {@inheritDoc} */
        public void focusGained(FocusEvent e) {
        	if(getView().getSelectedRows()==0){
        		   getTabDisplayer().requestFocusInWindow();
        	}
        	else{
        		((JComponent)getView()).requestFocusInWindow();
        	}
        }
    }

    /**
     * Checks each proposed selection before it takes effect.
     */
    class MySelectionListener implements VetoableChangeListener {
        private ExplorerManager myExplorerManager;
        
        public MySelectionListener(final ExplorerManager explorerManager) {
            myExplorerManager = explorerManager;
        }
        
        /**
         * Runs the single-node handler first and then vetoes any selection longer than the
         * configured maximum. The whole change is rejected: with a maximum of 100, selecting 101
         * nodes keeps the previous selection.
         */
        public void vetoableChange(final PropertyChangeEvent evt) throws PropertyVetoException {
            if ("selectedNodes".equals(evt.getPropertyName())) {
                Node[] selection = (Node[]) evt.getNewValue();
                handleNodeSelectionEvent(selection);
                if (selection.length > CustomSettings.getMaxSelection()) {
                    final Node[] newSelection = new Node[CustomSettings.getMaxSelection()];
                    System.arraycopy(selection, 0, newSelection, 0, CustomSettings.getMaxSelection());
                    throw new PropertyVetoException("max selection exceeded", evt);
                } 
            } 
        }

		/**
		 * Only a one-node selection reaches the handler named by the NodeSelectionEventHandler
		 * property, and the handler is looked up again on every such selection.
		 */
		private void handleNodeSelectionEvent(Node[] selection) {
			if(isSingleNodeSelected(selection)) {
				String selectionHandlerClass = getNodeSelectionHandlerClassPath();
				if(selectionHandlerClass != null) {
					NodeSelectionEventHandler nodeSelectionHandler = 
							(NodeSelectionEventHandler) NokiaLookup.lookup(selectionHandlerClass);
					nodeSelectionHandler.handleNodeSelectionEvent(selection[0]);
				}
			}
		}

		private String getNodeSelectionHandlerClassPath() {
			return myProperties.getProperty("NodeSelectionEventHandler");
		}

		private boolean isSingleNodeSelected(Node[] selection) {
			return selection.length == 1;
		}
        
    }  
    
	public JComponent getTabDisplayer() {
		return tabDisplayer;
	}
	
	/**
	 * In the object explorer with a tree-table view, this clicks the table's corner button if it
	 * is a JButton; everywhere else it does nothing.
	 */
	private void clickSelectVisibleColumnButton(){
		String activeToolID = getTopComponentID();
		if(isObjectExplorer(activeToolID)){
			EntityTreeViewIF entityView= getView();
			if(entityView instanceof EntityTreeTableView){
				Outline table = ((EntityTreeTableView)entityView).getOutline();
				Component comp = DFTable.getCornerComponent(table);
				if(comp instanceof JButton){
					JButton selectVisibleButton= (JButton)comp;
					selectVisibleButton.doClick();
				}
			}
		}
	}
	
	/**
	 * Case-insensitive, and false for a null id.
	 */
	public static boolean isObjectExplorer(String activeToolID) {
		return OBJECTS.equalsIgnoreCase(activeToolID);
	}
	
	protected String getTopComponentID() {
		return WindowManager.getDefault().findTopComponentID(this);
	}

	public DFPanel getMainTool() {
		return mainTool;
	}
	
	DomainEntityExplorerToolBar getToolBar() {
		return toolBar;
	}

	public JComponent getMyView() {
		return myView;
	}

	DomainEntityExplorerTraversal getDomainEntityExplorerTraversal() {
		return domainEntityExplorerTraversal;
	}

	/**
	 * Registered once, from the constructor.
	 */
	private void attachComponentListener() {
		addComponentListener(new ExplorerComponentListner());
	}

	/**
	 * Created on the first call and reused after that.
	 */
	public Timer getTimer() {
		if(timer == null)
		timer = new Timer();
		return timer;
	}
    
}
