/*
 * Builds a Swing panel that shows a managed object's icon and name on a toolbar button, with a
 * read-only version field below it, laid out by GridBagLayout. The data shown comes from an MOInfo
 * that setDomainEntity builds from the first entity it is given. The first successful call also
 * registers a listener on that entity, so later aspect and relationship events rebuild the MOInfo.
 * buildUI reads MOInfo when it runs, so setDomainEntity must come first for the name, icon and
 * version to appear. Events that arrive afterwards replace myMoInfo, but nothing in this class
 * rebuilds the components already shown.
 */
package com.nokia.oss.tpftpt.tpterm.panel;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityAdapter;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityEvent;
import com.nokia.oss.desmdl.mdlcor.event.DomainEntityListener;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmmt.mmtgui.view.PanelControllerIF;
import com.nokia.oss.desmmt.mmtgui.view.PanelIF;
import com.nokia.oss.desmmt.mmtgui.view.TerminalControllerIF;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;
import com.nokia.oss.tpftpt.tpterm.action.ExplorerManagerContextAdapterAction;
import com.nokia.oss.tpftpt.tpterm.helper.MOInfo;
import com.nokia.oss.tpftpt.tpterm.helper.PropertyHandler;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;

import org.openide.ErrorManager;
import org.openide.util.NbBundle;

/**
 * The TPFTPT Base Panel implementation This contains a label and a
 * DomainEntity object reference.
 * 
 */
public class IPPanel extends BasicPanel implements PanelControllerIF, PanelIF {

    /**
     * Sends every entity event back through setDomainEntity with the event's entity, so myMoInfo
     * follows the entity. Because myEntityListener is already set by then, no second listener is
     * registered.
     */
    protected class EntityListener extends DomainEntityAdapter {

        @Override
        public void aspectAdded(DomainEntityEvent event) {
            updateDisplay(event);
        }

        @Override
        public void aspectChanged(DomainEntityEvent event) {
            updateDisplay(event);
        }

        @Override
        public void aspectRemoved(DomainEntityEvent event) {
            updateDisplay(event);
        }

        public void relationshipChanged(DomainEntityEvent event) {
            updateDisplay(event);
        }
        
        /**
         * Wraps the event's single entity in a one-element array to reuse setDomainEntity.
         * Failures are reported through ErrorManager at ERROR level rather than thrown back to the
         * event source.
         */
        protected void updateDisplay(DomainEntityEvent event){
            try {
                DomainEntity[] domainEntities = new DomainEntity[]{event.getEntity()};
                setDomainEntity(domainEntities);
            } catch (AgentException ae) {
                ErrorManager.getDefault().getInstance(PACKAGE_NAME).annotate(ae, ae.getMessage());
                ErrorManager.getDefault().notify(ErrorManager.ERROR, ae);
            } catch (LookupException le) {
                ErrorManager.getDefault().getInstance(PACKAGE_NAME).annotate(le, le.getMessage());
                ErrorManager.getDefault().notify(ErrorManager.ERROR, le);
            }
        }
    }

    /**
     * Taken from the current look and feel when the class loads; UIManager returns null if the key
     * is not defined.
     */
    public static final Color NON_EDITABLE_TF_COLOR = UIManager.getColor("TextField.uneditableBackground");

    public static final String PACKAGE_NAME = "com.nokia.oss.tpftpt.tpterm";
    /**
     * Resolved once, when the class loads, from the resource bundle next to IPPanel.
     */
    public static final String VERSION_LABEL_TXT = NbBundle.getMessage(IPPanel.class, "IPPanel.versionLabel");

    private static final long serialVersionUID = 1L;
    
    public static final Border TF_BORDER = UIManager.getBorder("TextField.border");
    
    /**
     * Set as the button's component name so it can be located by name.
     */
    private final String MO_BUTTON_ID = "MO_BUTTON";
    private static final String MO_ACTION_PATH = "ExtensibleNode/Actions/CM/FindInContainmenHierarchyAction.instance";

    /** The URL pointing to action to be run */
    private String myActionURL;

    protected String myDatabaseLookupContext;

    /**
     * Being transient, this is null after deserialization, so the next setDomainEntity call
     * registers a fresh listener.
     */
    private transient DomainEntityListener myEntityListener = null;

    private MOInfo myMoInfo;

    private DFToolButton myMoButton;
    
    protected Properties myProperties = new Properties();

    private String myRole;

    /**
     * Reference to myTerminalController set via the setTerminalController()
     * method.
     */
    protected TerminalControllerIF myTerminalController;

    protected String myTerminalType;

    private Map<String, String> additionalProperties;

    /** Creates a new IPPanel */
    public IPPanel() {
    }
    
    /**
     * Overridable hook; the parameter shadows the field and only the passed button is changed.
     */
    protected void bindActionToMoButton(DFToolButton myMoButton) {
        myMoButton.setAction(createExplorerManagerContextAdapterAction());
    }
    
    /**
     * Factory hook that subclasses can override to supply a different action for the same path.
     */
    protected ExplorerManagerContextAdapterAction createExplorerManagerContextAdapterAction() {
        return new ExplorerManagerContextAdapterAction(MO_ACTION_PATH);
    }

    public void buildUI() {
        setLayout(new GridBagLayout());
        
        // A new button is created on every call, so getMOButton returns null until buildUI has
        // run.
        myMoButton = new DFToolButton();           
        myMoButton.setOpaque(false);
        bindActionToMoButton(myMoButton);
        // Cleared after setAction because setAction copies the action's name into the button text;
        // only the icon should show.
        myMoButton.setText("");
        myMoButton.setName(MO_BUTTON_ID);
        if (myMoInfo != null) {
            myMoButton.setIcon(myMoInfo.getMoIcon());
        }
        myMoButton.setToolTipText(NbBundle.getMessage(IPPanel.class, "IPPanel.explorerFindButtonToolTip"));
        myMoButton.setHorizontalAlignment(SwingConstants.LEFT);
        myMoButton.setHorizontalTextPosition(SwingConstants.CENTER);

        JToolBar jtb = new JToolBar();
        jtb.setFloatable(false);
        jtb.setRollover(true);
        jtb.setOpaque(false);
        jtb.add(myMoButton);

        DFLabel myName = new DFLabel();
        // A single space rather than empty text, so the label keeps its height when no MOInfo is
        // present.
        String name = " ";
        if (myMoInfo != null) {
            name = myMoInfo.getName();
        }
        myName.setText(name);
        myName.setBackground(NON_EDITABLE_TF_COLOR);
        jtb.add(Box.createHorizontalStrut(5));
        jtb.add(myName);
        
        Box myButtonBox = Box.createHorizontalBox();
        myButtonBox.add(jtb);
        myButtonBox.add(Box.createHorizontalGlue());
        
        // Row 0 spans three columns with weightx 1.0 so the box takes the extra width, and the
        // glue keeps the toolbar at the left.
        GridBagConstraints gbg = new GridBagConstraints();
        gbg.gridx = 0;
        gbg.gridy = 0;
        gbg.fill = GridBagConstraints.HORIZONTAL;
        gbg.insets = new Insets(2, 2, 2, 2);
        gbg.gridwidth = 3;
        gbg.weightx = 1.0;
        add(myButtonBox, gbg);
        
        DFLabel myVersionLabel = new DFLabel();
        myVersionLabel.setText(VERSION_LABEL_TXT);
        myVersionLabel.setForTitle(true);
        gbg = new GridBagConstraints();
        // Row 1 starts at column 1, leaving column 0 empty under the toolbar row.
        gbg.gridx = 1;
        gbg.gridy = 1;
        gbg.insets = new Insets(0, 5, 5, 0);
        gbg.anchor = GridBagConstraints.WEST;
        gbg.weightx = 0.0;
        add(myVersionLabel, gbg);

        DFTextField myVersion = new DFTextField();
        // The field is only made non-editable when MOInfo exists, but it is never focusable, so it
        // cannot be typed into either way.
        if (myMoInfo != null) {
            myVersion.setText(myMoInfo.getVersion());
            myVersion.setEditable(false);
        }
        myVersion.setBackground(NON_EDITABLE_TF_COLOR);
        myVersion.setFocusable(false);
        gbg = new GridBagConstraints();
        gbg.gridx = 2;
        gbg.gridy = 1;
        gbg.fill = GridBagConstraints.HORIZONTAL;
        gbg.insets = new Insets(0, 0, 5, 10);
        gbg.anchor = GridBagConstraints.WEST;
        add(myVersion, gbg);
        
    }
    
    /**
     * Intentionally empty for this panel.
     */
    @Override
    public void disablePanelItem() {
      
    }
    
    @Override
    public void enablePanelItem() {

    }

    @Override
    public String getDatabaseLookupContext() {
        return myDatabaseLookupContext;
    }
    
    @Override
    public Properties getProperties() {
        return myProperties;
    }

    @Override
    public String getTerminalType() {
        return myTerminalType;
    }

    @Override
    public void setProperties(Properties properties) {
        myProperties = properties;
    }

    @Override
    public void setActionURL(String actionURL) {
        myActionURL = actionURL;
    }

    @Override
    public void setDatabaseLookupContext(String dbLookupCtx) {
        myDatabaseLookupContext = dbLookupCtx;
    }

    @Override
    public void setDomainEntity(DomainEntity[] domainEntities) throws AgentException, LookupException {
        // A null array, an empty array or a null first element leaves all state unchanged;
        // elements after the first are ignored.
        if (domainEntities != null && domainEntities.length >= 1 && domainEntities[0] != null) {
            myMoInfo = new MOInfo(domainEntities[0]);
            // The listener is attached only to the first entity ever accepted. Later calls with
            // another entity replace myMoInfo but do not move the listener.
            if (myEntityListener == null) {
                myEntityListener = createEntityListener();
                domainEntities[0].addDomainEntityListener(myEntityListener);
            }
        }
    }

    protected EntityListener createEntityListener() {
    	return new EntityListener();
    }
    
    /**
     * Captures the lookup context, action URL and role as they are at call time, so those setters
     * must run before this.
     */
    protected PropertyHandler createPropertyHandler( DomainEntity[] domainEntity ) {
        return new PropertyHandler( domainEntity, myDatabaseLookupContext, myActionURL, myRole );
    }
    
    @Override
    public void setRole(String role) {
        myRole = role;
    }
    
    @Override
    public void setTerminalController(TerminalControllerIF tcif) {
        myTerminalController = tcif;
    }
    
    @Override
    public void setTerminalType(String type) {
        myTerminalType = type;
    }
    
    @Override
    public void setAdditionalProperties(Map<String, String> myAdditionalProperties) {
        additionalProperties = myAdditionalProperties;
    }
    
    /**
     * Returns null before buildUI, and a different instance after each buildUI call.
     */
    public DFToolButton getMOButton() {
        return myMoButton;
    }
    
}
