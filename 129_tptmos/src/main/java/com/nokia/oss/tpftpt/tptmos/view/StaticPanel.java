package com.nokia.oss.tpftpt.tptmos.view;

import com.nokia.oss.desexp.explor.table.DefaultDragSupport;
import com.nokia.oss.desexp.explor.table.DropSupport;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.expuil.ComponentSlider;
import com.nokia.oss.desexp.expuil.UserHintLabel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.interfaces.uimodule.o2ml.util.O2MLDomainNodeUtil;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.client.agent.MofInterfaceAgent;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.settings.ClientCustomSettings;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.tpftpt.tptmol.MoListEntityTableModel;
import com.nokia.oss.tpftpt.tptmol.event.MoListQuickLaunchAdapter;
import com.nokia.oss.tpftpt.tptmos.StaticListPopupSupport;
import com.nokia.oss.tpftpt.tptmos.action.CopySelectedNodesAction;
import com.nokia.oss.tpftpt.tptmos.action.CutSelectedNodesAction;
import com.nokia.oss.tpftpt.tptmos.action.PasteAction;
import com.nokia.oss.tpftpt.tptmos.action.RemoveSelectedNodesAction;
import com.nokia.oss.tpftpt.tptmos.controller.WorkingSetController;
import com.nokia.oss.tpftpt.tptmos.model.MOSearchBuilder;
import com.nokia.oss.tpftpt.tptmos.model.WorkingSetModel;
import com.jalrorio.oss.fm.model.ObjectKey;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDefKey;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.DefaultEditorKit;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

/**
 * Class displays the StaticPanel for object search. It displays a table
 *displaying all the objects base on the condition specified. It also
 *provides contextual popup menu with options specific to objects displayed
 *@see StaticListPopupSupport
 */
@SuppressWarnings("serial")
public class StaticPanel extends DFPanel implements DropSupport {

    /** Primary MIME type of the data flavor carrying several domain entities. */
    private static final String MULTIPLE_DOMAIN_ENTITIES = "multiple-domain-entities";
    private static final long serialVersionUID = 1L;

    private static final Logger LOGGER = Logger.getLogger(StaticPanel.class.getClass().getName());
    private static final String[] COLUMNS = {"distinguishedName", "instance"};

    /**
     * The limit to display the warning message regarding the search result. The
     * limit decides the message to display. If, the search result exceeds to
     * limited number, appropriate warning message will be displayed.
     */
    private static final int ENTRY_LIMIT = ClientCustomSettings.getMaxChildrenForMOList();
    /**
     * These negative sentinels are the results of acceptDataFlavors.
     */
    private static final int MO_FLAVOR = -1;
    private static final int WORKINGSET_FLAVOR = -2;

    /** The main controller of the view. */
    private WorkingSetController myController;

    /** The main model for the view. */
    private WorkingSetModel myModel;

    /**
     * Listener that is notified when list selection changes in the table. It
     * updates the selected nodes and updates the actions.
     */
    private transient ListSelectionListener mySelectionListener;

    /** Warning message that is showned above the sheet. */
    private JLabel mySizeWarning;

    /** The sheet that displays the object keys that are in the working set. */
    private EntityTable myTable;
    private MoListEntityTableModel moListEntityTableModel;

    /** Slider that is controlling the mySizeWarning. */
    private ComponentSlider myWarningSlider;

    /** The warning slider listener. */
    private transient PropertyChangeListener myWarningSliderListener;

    /** Listens to changes in working set. */
    private transient PropertyChangeListener myWorkingSetListener;

    /** Listens to keyboard focus owner changes. */
    private transient PropertyChangeListener myFocusListener;
    /**
     * The messages are formatted once, when the class loads, with the limit read at that time.
     */
    private static final String MESSAGE_FOR_MO_SEARCH = NbBundle.getMessage(StaticPanel.class,
            "StaticPanel.limitWarningForMoSearch", ENTRY_LIMIT);
    private static final String MESSAGE_FOR_SAVED_WS = NbBundle.getMessage(StaticPanel.class,
            "StaticPanel.limitWarningForSavedWs", ENTRY_LIMIT);
    private static final String RIGHT_CLICK_ON_EDIT_TOOL = "rightClickOnEditTool";

    /**
     * Creates a new StaticPanel object instance.
     *
     * @param model the working set model shown by the view
     * @param controller the controller of the view
     */
    public StaticPanel(WorkingSetModel model, WorkingSetController controller) {
        myModel = model;

        myController = controller;

        buildUI();
        myWorkingSetListener = new WorkingSetListener();
        mySelectionListener = new SelectionListener();
        myWarningSliderListener = new WarningSliderListener();

        // A failed initial load is only logged; the panel is still completed and wired.
        try {
            updateTableFromWorkingSet();
        } catch (AgentException e) {
            LOGGER.log(Level.WARNING, "Agent exception occured ", e);
        } catch (Exception e) {
            LOGGER.log(Level.WARNING, " Exception occured ", e);
        }
        // Listeners are attached after the initial load, so filling the table does not notify the
        // controller.
        addListeners();
        initActionMap();
    }

    /**
     * When working set has changed update the sheet.
     * 
     * @throws AgentException
     */
    private void updateTableFromWorkingSet() throws AgentException {
        // Callers must be on the event dispatch thread; the constructor also calls this, so with
        // assertions enabled the panel has to be built there too.
        assert SwingUtilities.isEventDispatchThread();

        List<ObjectKey> objectKeyList = myModel.getObjectKeyList();

        Set<String> dnSet = getDistinguishedNames(objectKeyList);
        Map<String, ObjectClassDefKey> classDefs = new HashMap<String, ObjectClassDefKey>();

        // When the model holds no keys, the agent is not queried and every row is removed.
        if (!dnSet.isEmpty()) {
            classDefs = getClassDefs(dnSet);
        }

        EntityList newEntities = getEntityList(classDefs, objectKeyList);
        EntityList removeEntities = moListEntityTableModel.getEntities();

        // The order matters: the entities to add are taken as the new list minus the full
        // current list, which must happen before the current list is reduced to the entities
        // to remove. Example: table {A, B}, model {B, C} gives add {C} and remove {A}, and B
        // keeps its row.
        EntityList addEntities = new EntityList(newEntities);

        addEntities.removeAll(removeEntities);
        removeEntities.removeAll(newEntities);

        EntityIterator remover = removeEntities.iterator();

        while (remover.hasNext()) {
            moListEntityTableModel.removeEntity(remover.next());
        }

        moListEntityTableModel.addEntities(addEntities);
        // The count is the number of entities built from the model's object keys (a key whose
        // class definition cannot be created is skipped), not the number of distinct DNs.
        handleSlider(newEntities.size());
    }

    private Set<String> getDistinguishedNames(List<ObjectKey> objectKeyList) {
        Set<String> dnSet = new HashSet<String>();

        for (ObjectKey objectKey : objectKeyList) {
            dnSet.add(objectKey.getDN());
        }

        return dnSet;
    }

    private Map<String, ObjectClassDefKey> getClassDefs(Set<String> dnSet) throws AgentException {
        Map<String, ObjectClassDefKey> classDefs = new HashMap<String, ObjectClassDefKey>();
        MOSearchBuilder moSearchBuilder = new MOSearchBuilder();
        MofInterfaceAgent agent = moSearchBuilder.getMofinterfaceAgent();

        try {
            classDefs = agent.getClassDefs(dnSet);
        } catch (Exception e) {
            // Any failure of the agent reaches callers as an AgentException that carries only the
            // original message.
            throw new AgentException(e.getMessage());
        }

        return classDefs;
    }

    private EntityList getEntityList(Map<String, ObjectClassDefKey> classDefs, List<ObjectKey> values) {
        ClassDef classDef = null;
        // The entity type "MOFCLI_MofObject" must match the type given to the table model in
        // buildUI.
        EntityList newEntities = new EntityList("MOFCLI_MofObject");
        MetaModel metaModel = MetaModel.getDefault();

        for (ObjectKey objectKey : values) {
            String dn = objectKey.getDN();
            // Every DN in the key list is expected to have an entry in the map returned by the
            // agent.
            ObjectClassDefKey objectClassDefKey = classDefs.get(dn);
            String adaptationId = objectClassDefKey.getAdaptationId();
            String adaptationRelease = objectClassDefKey.getAdaptationRelease();
            String classAbbreviation = objectClassDefKey.getClassAbbreviation();

            if (metaModel.isClassDefDeclared(adaptationId, adaptationRelease, classAbbreviation)) {
                classDef = metaModel.getClassDef(adaptationId, adaptationRelease, classAbbreviation);
            } else {
                // It doesn't create new adaptation. It will just update the
                // class hierarchy
                try {
                    classDef = metaModel.createClassDefAndUpdateHierarchy(adaptationId, adaptationRelease,
                            classAbbreviation);
                } catch (MetadataAccessException e) {
                    LOGGER.log(Level.SEVERE,
                            "MetadataAccessException has occured while creating classDef and updating the class hierarchy: ",
                            e);
                    continue;
                }
            }

            DomainEntityKey key = new MofKey(classDef, objectKey.getId(), dn);
            DomainEntity entity = getDomainEntity(key);
            newEntities.add(entity);
        }

        return newEntities;
    }

    private DomainEntity getDomainEntity(DomainEntityKey key) {
        return DomainEntity.instance("MOFCLI_MofObject", key);
    }

    /**
     * Cleans the view. Sets the model to null. The object will not be
     * functional after calling dispose.
     */
    public void dispose() {
        // This must run before the fields are cleared because it dereferences myModel and myTable.
        removeListeners();
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("focusOwner",
                myFocusListener);
        myFocusListener = null;

        myWorkingSetListener = null;
        mySelectionListener = null;
        getActionMap().clear();
        myTable.dispose();

        myModel = null;
        myTable = null;
        moListEntityTableModel = null;
        myController = null;
    }

    /**
     * Tries to drop the transferable into the table and returns true if it
     * succeded.
     *
     * @param transferable the dropped data
     *
     * @return true if the data was taken as managed objects
     */
    public boolean drop(Transferable transferable) {
        // Only managed-object drops are taken; a working set flavor is recognized but makes this
        // return false.
        boolean complete = false;
        DataFlavor[] transferDataFlavors = transferable.getTransferDataFlavors();
        int flavor = acceptDataFlavors(transferDataFlavors);

        if (flavor == MO_FLAVOR) {
            dropMo(transferable);
            complete = true;
        }

        return complete;
    }

    /**
     * Adds the dropped managed objects to the model, up to the entry limit,
     * and selects them in the table.
     *
     * @param transferable the dropped data
     */
    private void dropMo(Transferable transferable) {
        DomainEntity[] nodes = null;

        try {
            List<ObjectKey> objectKeys = myModel.getObjectKeyList();
            nodes = (DomainEntity[]) transferable.getTransferData(getMOFlavor());

            // Adding stops once the model holds ENTRY_LIMIT keys. Example: with a limit of 1000
            // and 995 keys, at most 5 of the dropped objects are added.
            for (int i = 0; (i < nodes.length) && (objectKeys.size() < ENTRY_LIMIT); i++) {
                DomainEntity node = nodes[i];
                // The dropped entities must carry a Long "gid" and a String "distinguishedName";
                // any other types fail with a ClassCastException.
                ObjectKey key = new ObjectKey((Long) node.getAttributeValue("gid"),
                        (String) node.getAttributeValue("distinguishedName"));

                // Duplicates are detected through ObjectKey equality and are skipped.
                if (!objectKeys.contains(key)) {
                    objectKeys.add(key);
                    myModel.addMO(key);
                }
            }

            myModel.setMoKeyList(objectKeys);

            // The selection is built from every dropped node, including those skipped as
            // duplicates or because of the limit.
            EntityList entityList = getEntityList(nodes);

            myTable.setSelectedEntities(entityList);
            myTable.grabFocus();
        } catch (UnsupportedFlavorException e) {
            LOGGER.log(Level.SEVERE, "UnsupportedFlavorException: ", e);
        } catch (IOException e) {
            LOGGER.log(Level.SEVERE, "IOException: ", e);
        }
    }

    EntityList getEntityList(DomainEntity[] nodes) {
        return new EntityList(nodes);
    }

    /**
     * Returns the data flavors handled by this drop support.
     *
     * @return the managed object and working set flavors
     */
    public DataFlavor[] getSupportedDropFlavors() {
        return new DataFlavor[] {getMOFlavor(), getWorkingSetFlavor()};
    }

    /**
     * Returns WORKINGSET_FLAVOR if a working set flavor is offered, otherwise
     * MO_FLAVOR.
     *
     * @param flavors the offered flavors
     *
     * @return the accepted flavor kind
     */
    private int acceptDataFlavors(DataFlavor[] flavors) {
        // MO_FLAVOR is the default result, and working set flavors are checked first, so they win
        // when both kinds are offered.
        int accepted = MO_FLAVOR;
        DataFlavor workingSetFlavor = getWorkingSetFlavor();
        DataFlavor workingSetCFlavor = getWorkingSetCFlavor();

        for (DataFlavor dataFlavor : flavors) {
            // Either the plain or the "C" working set class is accepted.
            if (workingSetFlavor != null) {
                if (workingSetFlavor.equals(dataFlavor)
                        || (workingSetCFlavor != null && workingSetCFlavor.equals(dataFlavor))) {
                    accepted = WORKINGSET_FLAVOR;

                    return accepted;
                }
            }
        }

        DataFlavor moFalvour = getMOFlavor();

        if (moFalvour != null) {
            for (int i = 0; i < flavors.length; i++) {
                if (moFalvour.equals(flavors[i])) {
                    accepted = MO_FLAVOR;

                    return accepted;
                }
            }
        } else {
            return accepted;
        }

        return accepted;
    }

    /**
     * Returns the data flavor of a working set, or null if it cannot be resolved.
     * 
     * @return the working set data flavor
     */
    DataFlavor getWorkingSetFlavor() {
        // The flavor is resolved on every call from the latest adaptation; null means the
        // metamodel rejected the lookup.
        DataFlavor flavor = null;

        try {
            Adaptation adaptation = MetaModel.getDefault().getLatestAdaptation("com.jalrorio.netact.nasda.common");
            ClassDef clazz = MetaModel.getDefault().getClassDef(adaptation.getId(), adaptation.getRelease(), "WSET");
            flavor = O2MLDomainNodeUtil.getDefault().getDataFlavor(adaptation.getId(), adaptation.getRelease(),
                    clazz.getId(), false);
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.FINEST, " Illegal Argument  exception occured " + e.getLocalizedMessage());
        }

        return flavor;
    }

    DataFlavor getWorkingSetCFlavor() {
        DataFlavor flavor = null;

        try {
            Adaptation adaptation = MetaModel.getDefault().getLatestAdaptation("com.jalrorio.netact.nasda.common");
            ClassDef clazz = MetaModel.getDefault().getClassDef(adaptation.getId(), adaptation.getRelease(), "WSETC");
            flavor = O2MLDomainNodeUtil.getDefault().getDataFlavor(adaptation.getId(), adaptation.getRelease(),
                    clazz.getId(), false);
        } catch (IllegalArgumentException e) {
            LOGGER.log(Level.FINEST, " Illegal Argument  exception occured " + e.getLocalizedMessage());
        }

        return flavor;
    }

    /**
     * Returns the table that is displayed.
     *
     * @return the entity table
     */
    public EntityTable getTable() {
        return myTable;
    }

    /** Installs the popup support of the table. */
    @Override
    public void addNotify() {
        super.addNotify();
        // This runs each time the panel is added to a visible hierarchy, and each time it installs
        // a fresh popup support.
        myTable.setPopupSupport(new StaticListPopupSupport());
    }

    /** Adds listeners to the view. */
    private void addListeners() {
        // The property names must match those fired by WorkingSetModel, or the view stops
        // following the model.
        myModel.addPropertyChangeListener("DOMAIN_ENTITY_INCLUDING_LOCAL", myWarningSliderListener);
        myModel.addPropertyChangeListener("KEY_LIST", myWorkingSetListener);
        myTable.getSelectionModel().addListSelectionListener(mySelectionListener);
    }

    /** Builds the warning label and the table. */
    private void buildUI() {
        setLayout(new BorderLayout());

        mySizeWarning = new UserHintLabel(MESSAGE_FOR_MO_SEARCH, SwingConstants.LEFT);
        mySizeWarning.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));

        add(mySizeWarning, BorderLayout.NORTH);

        moListEntityTableModel = new MoListEntityTableModel("MOFCLI_MofObject");
        myTable = createEntityTable(moListEntityTableModel);
        myTable.setName("Object Search Table");
        myTable.getTableHeader().setName("Object Search TableHeader");
        myTable.setQuickLaunchAdapter(new MoListQuickLaunchAdapter(null));

        myTable.setVisibleColumns(COLUMNS);
        myTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        myTable.setDropSupport(this);
        myTable.setDragSupport(new DefaultDragSupport());

        // The table must exist before this call, since the scroll pane wraps it.
        add(getScrollBar(), BorderLayout.CENTER);
        myWarningSlider = new ComponentSlider(mySizeWarning);

        // The constructor calls this again, and its entries replace these under the same keys.
        initActionMap();
    }

    EntityTable createEntityTable(MoListEntityTableModel moListEntityTableModel) {
        EntityTable myTable = new EntityTable(moListEntityTableModel) {
            private static final long serialVersionUID = 1L;

            // This is overridden with an empty body so the table never shows its search field.
            public void displaySearchField() {
                // empty implementation. Do not perform any thing, since search
                // field is not applicable.
            }
        };
        return myTable;

    }

    private JScrollPane getScrollBar() {
        JScrollPane jScrollPane = new JScrollPane(myTable);
        jScrollPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        makeVisible();
        return jScrollPane;
    }

    /**
     * Scrolls the selected cell into view whenever an entity table gains focus.
     */
    private void makeVisible() {
        // The listener is registered on the current keyboard focus manager, so it reacts to any
        // EntityTable that gains focus, not only this panel's table.
        myFocusListener = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
            	Object newValue = evt.getNewValue();
                if (newValue instanceof EntityTable) {
                    setRectVisible((EntityTable) newValue);
                }
            }
        };
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("focusOwner",
                myFocusListener);
    }

    private void setRectVisible(EntityTable focusedComp) {
        Rectangle rectangle = focusedComp.getCellRect(focusedComp.getSelectedRow(), focusedComp.getSelectedColumn(),
                true);
        // After dispose the table is null and nothing is scrolled.
        if (myTable != null) {
            myTable.scrollRectToVisible(getRectangle(rectangle));
        }
    }

    /**
     * Passes a copy, so the table's scrolling never alters the rectangle taken from the focused
     * table.
     */
    Rectangle getRectangle(Rectangle rectangle) {
        return new Rectangle(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    /**
     * Returns the data flavor of dragged managed objects.
     *
     * @return the managed object data flavor
     */
    private DataFlavor getMOFlavor() {
        DataFlavor flavor = null;

        try {
            // This builds, for example, multiple-domain-entities/mofcli_mofobject;
            // class="[Lcom.nokia.oss.desmdl.mdlcor.model.DomainEntity;". The quotes are needed
            // because the array class name contains "[" and ";".
            String primaryType = MULTIPLE_DOMAIN_ENTITIES;
            StringBuilder type = new StringBuilder();
            type.append(primaryType);
            type.append("/");
            type.append("mofcli_mofobject");
            type.append("; class=");
            type.append('\"');
            type.append(DomainEntity[].class.getName());
            type.append('\"');
            flavor = new DataFlavor(type.toString());
        } catch (ClassNotFoundException shouldNeverHappen) {
            // DataFlavor loads the representation class; if that fails, the error is reported and
            // null is returned.
            ErrorManager.getDefault().notify(ErrorManager.ERROR, shouldNeverHappen);
        }

        return flavor;
    }

    /** Registers the delete, copy, cut and paste actions. */
    private void initActionMap() {
        ActionMap map = getActionMap();
        Action removeAction = new RemoveSelectedNodesAction(getTable(), myModel);
        map.put("delete", removeAction);
        Action copyAction = new CopySelectedNodesAction(getTable());
        map.put(DefaultEditorKit.copyAction, copyAction);
        Action cutAction = new CutSelectedNodesAction(getTable(), myModel);
        map.put(DefaultEditorKit.cutAction, cutAction);
        Action pasteAction = new PasteAction(getTable());
        map.put(DefaultEditorKit.pasteAction, pasteAction);
        intiTableActionMap();
    }

    /**
     * Init table action map. The context menu key and Shift+F10 open the popup menu.
     */
    void intiTableActionMap() {
        ActionMap actionMap = myTable.getActionMap();
        // The context-menu key and Shift+F10 share one action name, so both open the same popup.
        myTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_CONTEXT_MENU, 0), RIGHT_CLICK_ON_EDIT_TOOL);
        myTable.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK), RIGHT_CLICK_ON_EDIT_TOOL);
        actionMap.put(RIGHT_CLICK_ON_EDIT_TOOL, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showContextMenu(e);
            }
        });
    }

    /**
     * Show the contextual menu.
     *
     * @param e ActionEvent
     */
    void showContextMenu(ActionEvent e) {
        Component targetComponent = (Component) e.getSource();
        // Events from any other source are ignored.
        if (targetComponent instanceof EntityTable) {
            EntityTable staticWSEditTable = (EntityTable) targetComponent;
            Rectangle rectangle = staticWSEditTable.getCellRect(staticWSEditTable.getSelectedRow(),
                    staticWSEditTable.getSelectedColumn(), true);
            StaticListPopupSupport staticPopupSupport = new StaticListPopupSupport();
            JPopupMenu myPopupMenu = staticPopupSupport.createPopup(staticWSEditTable);
            if (myPopupMenu != null) {
                // The popup opens just under the selected cell. Example: a cell at y=32 with
                // height 16 opens it at y=48.
                myPopupMenu.show(staticWSEditTable, rectangle.x, rectangle.y + rectangle.height);
            }
        }
    }

    /** Removes all the listeners attached with this view. */
    private void removeListeners() {
        myModel.removePropertyChangeListener("DOMAIN_ENTITY_INCLUDING_LOCAL", myWarningSliderListener);
        myModel.removePropertyChangeListener("KEY_LIST", myWorkingSetListener);
        myTable.getSelectionModel().removeListSelectionListener(mySelectionListener);
    }

    /**
     * Shows or hides the size warning depending on the list size.
     * 
     * @param listSize number of entries in the list
     */
    public void handleSlider(int listSize){
    	
    	// The two modes use different thresholds. With a limit of 1000, a search of 1000 entries
    	// shows the warning, while a modified working set warns only from 1001 and an unmodified
    	// one never does.
    	if (myModel.isWorkingSet() && myModel.isModified() && listSize > ENTRY_LIMIT) {
            mySizeWarning.setText(MESSAGE_FOR_SAVED_WS);
            myWarningSlider.slide(1);
        } else if ((myModel.isWorkingSet() == false) && listSize >= ENTRY_LIMIT) {
            mySizeWarning.setText(MESSAGE_FOR_MO_SEARCH);
            myWarningSlider.slide(1);
        } else {
            myWarningSlider.slide(-1);
        } 
    }
    
    private class SelectionListener implements ListSelectionListener {
        public void valueChanged(ListSelectionEvent e) {
            // Intermediate adjustments are ignored; only the final selection reaches the
            // controller.
            if (!e.getValueIsAdjusting()) {
                Node[] selection = myTable.getSelectedNodes();
                myController.updateActions();
                myController.setSelectedNodes(selection);
            }
        }
    }

    private class WarningSliderListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt) {
            // Listeners are detached while handling so that model or table changes made here do
            // not call back into these handlers; they are attached again afterwards.
            removeListeners();

            // This path only applies the search rule, so for a working set the warning is always
            // hidden here.
            if (!(myModel.isWorkingSet())
                    && (myModel.getObjectKeyList().size() >= ENTRY_LIMIT)) {
                mySizeWarning.setText(MESSAGE_FOR_MO_SEARCH);
                myWarningSlider.slide(1);
            } else {
                myWarningSlider.slide(-1);
            }

            addListeners();
        }
    }

    private class WorkingSetListener implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent evt){
            // Detaching also drops the selection listener, so removing and adding rows during the
            // update does not push intermediate selections to the controller.
            removeListeners();

            try {
				// Any exception is logged and swallowed so that the listeners below are always
				// attached again.
				updateTableFromWorkingSet();
			} catch (AgentException e) {
				LOGGER.log(Level.WARNING, "Agent exception occured ", e);
			} catch (Exception e) {
				LOGGER.log(Level.WARNING, " Exception occured ", e);
			}

            addListeners();
        }
    }
    
    /**
     * Get switch visible columns button. return the button
     * 
     * @return the button in the upper right corner of the scroll pane, or null
     */
    public Component getSelectVisibleColumnsButton() {
        JButton selectVisibleColumnButton = null;
        // get scroll pane
        Container p = myTable.getParent();
        if (p instanceof JViewport) {
            Container gp = p.getParent();
            if (gp instanceof JScrollPane) {
                JScrollPane scrollPane = (JScrollPane) gp;
                // get button from rupper right corner
                selectVisibleColumnButton = (JButton) scrollPane.getCorner(JScrollPane.UPPER_RIGHT_CORNER);
            }
        }
        return selectVisibleColumnButton;
    }    
}
