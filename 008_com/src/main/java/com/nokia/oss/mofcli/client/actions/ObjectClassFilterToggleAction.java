package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desexp.explor.Settings;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.keymap.ShortcutKeyFetcher;
import com.nokia.oss.mofcli.client.explorer.ObjectExplorerSettings;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

import org.netbeans.spi.enode.NbIcon;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.actions.CallableSystemAction;
import org.openide.util.actions.Presenter;
import org.openide.windows.TopComponent;

/**
 * Toolbar toggle button that switches the object class filter on and off.
 */
public class ObjectClassFilterToggleAction extends CallableSystemAction
implements Presenter.Toolbar, Settings{
	private static final long serialVersionUID = 1L;
    private static final String FILTER_STATUS = "filter_status";
    private JToggleButton filterButton;
    private static final String OBJECTS = "Objects";
    private final ShortcutKeyFetcher shortcutKeyFetcher = new ShortcutKeyFetcher();
    private String  toolTipText=null;
    
    @Override
    public Component getToolbarPresenter() {

        // The button is built lazily and only once; later calls return the same instance. The icon
        // and tooltip are set before the listeners are attached.
        if (filterButton == null) {
            addFilterButton();
            loadIcons();
            filterButton.addActionListener(this);
            initializeFilterChangeListener();
        }
        return filterButton;
    }

    private void addFilterButton() {
        filterButton = newFilterButton();
        filterButton.setName("filterButton");
        // A plain new JToggleButton starts unselected, so the first tooltip offers to turn the
        // filter on.
        setToolTip(filterButton.isSelected());
    }

    /**
     * creates and return filterButton.
     */
    protected JToggleButton newFilterButton() {
        // This also assigns the field. An override must return the button to use, because
        // addFilterButton stores the returned value.
        filterButton = new JToggleButton();
    	return filterButton;
    }
    
    /**
     * Add property change listener to the ObjectExplorerSettings instance.
     */
	private void initializeFilterChangeListener() {
		getObjectExplorerSettingsInstance().addPropertyChangeListener(getPropertyChangeListener());
    }

	/**
     * Creates the listener that keeps the button in step with the filter status.
     * @return instance of PropertyChangeListener  
     */
	PropertyChangeListener getPropertyChangeListener() {
		return new PropertyChangeListener() {
	    	public void propertyChange(PropertyChangeEvent event) {
	    		// The button mirrors the settings, not the other way round. A status set
	    		// elsewhere, such as by the filter dialog or readSettings, therefore shows on the
	    		// toolbar.
	    		if("filterStatus".equals(event.getPropertyName())) {
	    			filterButton.setSelected(getObjectExplorerSettingsInstance().getFilterStatus());
	    			// fire change event.
	    	        boolean status = filterButton.isSelected();
	    	        final String SELECTED = "Selected";
					// The old value is taken as the opposite of the new one, so the event fires
					// even when setSelected changed nothing.
					filterButton.firePropertyChange(SELECTED, !status, status);
	    			setToolTip(status);
	    		}
	    	}
	    };		
	}

	
	/**
     * creates icons.
     */
    private void loadIcons() {
    	String path = getIconFromPathFromLib("filter_funnel16.GIF");
        ImageIcon icon = getIcon(path);
        filterButton.setIcon(icon);
    }

    /**
     * returns icon.
     *
     */
    ImageIcon getIcon(final String path) {
    	return NbIcon.loadIcon(path, 16,
				"");
	}
    
	/**
	 * Return icon from library.
	 * 
	 * @param image
	 */
	private String getIconFromPathFromLib(final String image) {
		// For example, "filter_funnel16.GIF" gives
		// "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/filter_funnel16.GIF".
		return "com/nokia/oss/interfaces/uimodule/imagelibrary/tools/".concat(image);
	}
    
    private void setToolTip(final boolean status) {
        // The tooltip names the next step: a selected button shows the turn-off text and an
        // unselected one the turn-on text.
        if (status) {
        	toolTipText = NbBundle.getMessage(ObjectClassFilterToggleAction.class, "Filter.TurnOFF");
        	filterButton.setToolTipText(getToolTipTextWithAction(toolTipText));
        } else {
        	toolTipText = NbBundle.getMessage(ObjectClassFilterToggleAction.class, "Filter.TurnON");
        	filterButton.setToolTipText(getToolTipTextWithAction(toolTipText));
        }
    }


    /**
     * Applies the filter according to the toggle button state; when invoked
     * from an explorer the button state is toggled first.
     */
    public void actionPerformed( ActionEvent event ) {

        // filterButton is null until getToolbarPresenter has run. A click on the button has
        // already toggled it through Swing, but an event from an explorer has not, so the state is
        // flipped here. The filter then follows the button state.
        if (event.getSource() instanceof DomainEntityExplorer){
            // Invoked from an explorer: toggle the button state
        	changeToggleButtonState(filterButton);
        }
        // apply filter to the nodes.
        applyFilter(filterButton.isSelected());
    }

	/**
	 * @return the currently activated top component
	 */
	TopComponent getActiveExplorer() {
		return TopComponent.getRegistry().getActivated();
	}

	void changeToggleButtonState(final JToggleButton filterToggleButton) {
		// A disabled button keeps its state, but actionPerformed still reapplies the filter with
		// that state.
		if (filterToggleButton.isEnabled()) {
			filterToggleButton.setSelected( ! filterToggleButton.isSelected() );
		}
	}

	protected void applyFilter(final boolean selected) {
		getObjectExplorerSettingsInstance().setFilterStatus(selected);
        setToolTip(selected);
	}

	ObjectExplorerSettings getObjectExplorerSettingsInstance() {
		return ObjectExplorerSettings.getDefault();
	}

	public void readSettings( final Properties map ) {
        // Defaults are reset only when a stored value exists. Boolean.valueOf turns anything other
        // than "true", in any case, into off.
        final Object value = map.get( FILTER_STATUS );
        if(value != null)
        {
        	getObjectExplorerSettingsInstance().initDefaults();
        	getObjectExplorerSettingsInstance().setFilterStatus(Boolean.valueOf(value.toString()));
        }
        else
        {
        	// No stored status: the filter starts switched off.
        	getObjectExplorerSettingsInstance().setFilterStatus(false);
        }
	}

	public void writeSettings( final Properties map ) {
        // This stores a Boolean rather than a String; readSettings accepts either through
        // toString. The button must already exist.
        map.put( FILTER_STATUS, filterButton.isSelected() );
	}

	public void performAction() {
		// Actions come in through actionPerformed.
	}

	@Override
	public HelpCtx getHelpCtx() {
		return null;
	}

	public String getName() {
		return NbBundle.getMessage(ObjectClassFilterToggleAction.class, "ObjectClassFilterToggleAction.name");
	}

	public JToggleButton gettoggle(){
		return filterButton;
	}
	
	 String getToolTipTextWithAction(String toolTip) {
			return getToolTipWithShortCutKey(shortcutKeyFetcher,toolTip, ObjectClassFilterToggleAction.class.getName());
		}
	 /**
	  * Method to get the tool tip text along with the short cut key mapped to the action.
	  * 
	  * @param shortcutKeyFetcher ShortcutKeyFetcher instance
	  * @param toolTipText String representing the tool tip text
	  * @param actionClassName Specifies the class name of an action to retrieve short cut key mapping.
	  * @return if no shortcutkey is bound to the specified action class then tooltip will not be updated.
	  * Else tool tip will be updated with the mapped shortcut key for the specified action class.
	  * 
	  * Example for the following method call with parameters:  toolTipText = "TurnOn"
	  *                                          actionClassName = "com.nokia.oss.mofcli.client.actions.ObjectClassFilterToggleAction" 
	  * if there is a key bound for the specified class then return "TurnOn (Alt+F)"
	   * if there is no key bound for the specified class then return "TurnOn".
	   * 
	   */
	 public String getToolTipWithShortCutKey(ShortcutKeyFetcher shortcutKeyFetcher,
	    		String toolTipText, String actionClassName){
			// The fetched text must not be null. An empty text leaves the tooltip unchanged.
			final String shortcutKeyText = shortcutKeyFetcher.getShortcutKeyText(actionClassName);
			return (shortcutKeyText.isEmpty() ? toolTipText : toolTipText.concat(" (" + shortcutKeyText + ")"));
		}
}
