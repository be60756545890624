package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desexp.explor.DomainEntityChildrenBase;
import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.mofcli.cliwiz.editor.AttributeValueEditorComponent;
import com.nokia.oss.mofcli.cliwiz.model.ContextReference;
import com.nokia.oss.mofcli.cliwiz.model.CustomComboBox;
import com.nokia.oss.mofcli.cliwiz.model.MetaDataModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.desktop.service.exception.DesktopServiceException;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofcli.client.exceptions.DuplicateObjectException;
import com.jalrorio.oss.mofcli.client.exceptions.InvalidDistinguishedNameException;
import com.jalrorio.oss.mofcli.client.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.nasda.access.irp.InvalidArgumentException;
import com.jalrorio.oss.nasda.access.irp.TopologyReader;
import com.jalrorio.oss.nasda.access.model.MOLite;
import com.jalrorio.oss.nasda.wrapperservice.NasdaWrapperService;

import java.awt.Component;
import java.awt.Dimension;
import java.beans.PropertyEditor;
import java.beans.PropertyVetoException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import org.netbeans.modules.conmgr.IIOPConnectionService;
import org.openide.ErrorManager;
import org.openide.WizardDescriptor;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/** This is the Wizard panel Iterator that iterates all panels in Wizard
 * one by one depending upon the action performed by the user.
 * This wizard is used to create a Managed Object.
 */
public class MOWizardIterator implements WizardDescriptor.Iterator, Constants {

  protected static final String TOPOLOGY_READER_HOME_NASDA = "cell/persistent/NASDA.TopologyReader"; // NOI18N

  protected TopologyReader topologyReader;

  protected NasdaWrapperService nasdaWrapperService;

  private String exceptionFlag;


  private static final int DEFAULT_HEIGHT = 126;

  private static final int DEFAULT_WIDTH = 413;

  private static final Logger LOGGER = Logger.getLogger(MOWizardIterator.class.getPackage().getName());
  private static final String PROP_AUTO_WIZARD_STYLE = "WizardPanel_autoWizardStyle";      // NOI18N
  private static final String PROP_CONTENT_DATA = "WizardPanel_contentData";              // NOI18N
  private static final String PROP_CONTENT_DISPLAYED = "WizardPanel_contentDisplayed";    // NOI18N
  private static final String PROP_CONTENT_NUMBERED = "WizardPanel_contentNumbered";      // NOI18N
  private static final String PROP_CONTENT_SELECTED_INDEX = "WizardPanel_contentSelectedIndex"; // NOI18N

  private ArrayList myArrayListPanel;
  private BasicUIPanel myBasicObjectPanel;
  private HashMap myBasicPanelMap;
  private ClassDef myClassDefination;
  private ContextReference myContextRef;
  private DomainEntity myCreatedEntity;
  private int myCurrentIndex = 0;
  private String myCustomizedMessage;
  private String myInvalidLicenseMessage;
  private DomainModel myDomainModel;
  private HashMap myMandatoryPanelMap;
  private MetaDataModel myMetaModel;
  /**
   * Starts as an AgentException so it is never null; showExceptionDialog walks and notifies this
   * placeholder when createEntity has not failed.
   */
  private Exception myObjectException = new AgentException("");
  private DomainEntity myTemplate;

  /**
  * This is the Constructor for the class.
  * Array list Panel is used to get the panels that needs to be displayed in Wizard(s)
  */
  public MOWizardIterator(MetaDataModel refMetaModel) {
    myContextRef = refMetaModel.getContextRef();
    myMetaModel = refMetaModel;
    myArrayListPanel = new ArrayList();
    intializePanels();
  }

  /**
  * This method is to add change listners to the Basic Object Panel
  */
  public void addChangeListener(ChangeListener changeListner) {
    // Listeners are registered only on the basic panel's controller, not on the mandatory panel.
    myBasicObjectPanel.getPanelUI().getController().addChangeListener(changeListner);
  }

  /** Constructs the dn and an agent reference to a domain entity
  * Creates an entity from the Template
  * Capture Events occurred
  */
  public boolean createObjectEntity() {
    // The cast requires the mandatory panel to be the current panel, so this must be called after
    // nextPanel.
    MandatoryUIPanel mandatoryPanel = getMandatoryUIPanel();

    getUIComponents(mandatoryPanel);

    // Variable used to Capture Events
    String dnValue = null;
    boolean invalidObject = false;
    String displayMessage = null;
    String attributeInstance = null;

    // HashMap iteration order is unspecified. An invalid "version" can therefore return before
    // other attributes are copied to the template or before the DN is built.
    Iterator attributes = myMandatoryPanelMap.keySet().iterator();
    while (attributes.hasNext()) {
      String attribute = (String)attributes.next();
      Object value = myMandatoryPanelMap.get(attribute);
      // The DN becomes the parent DN, "/", the class abbreviation, "-" and the trimmed instance
      // value. For example, parent "P-1", abbreviation "X" and value " 5 " give "P-1/X-5". If the
      // action is neither "Child Action" nor "Root Action", dnValue stays null and the template
      // gets a null distinguishedName.
      if (myContextRef.getAction().equals("Child Action") && attribute.equals("instance")) { // NOI18N
      dnValue = myContextRef.getNodeReference().getDomainEntity().getAttributeValue("distinguishedName").toString() + "/" + myClassDefination.getObjectClassAbbreviation() + "-" + value.toString().trim(); // NOI18N
      displayMessage = myClassDefination.getObjectClassAbbreviation() + "-" + value.toString().trim(); // NOI18N
      attributeInstance = attribute;
      }

      if (attribute.equals("version")) { // NOI18N
      FMLicenseStatus fmLicenseStatus = getNEVersionLicenseStatus(value.toString().trim());
      // A version not covered by the license stops processing at once, and the template is not
      // created.
      invalidObject = !fmLicenseStatus.isValid();// check if the nodefamily/NE version is supported in NE Manager License.

      if (invalidObject) {
        myCustomizedMessage = getInvalidLicenseMessage(myClassDefination.getObjectClassAbbreviation(), value.toString(), fmLicenseStatus.getTechnologyDescription());
        exceptionFlag = "InvlaidLicense";  // NOI18N
        return invalidObject;
      }
      }

      // For a root object the DN is just abbreviation-instance, e.g. "X-5". The topology is
      // queried first so that a duplicate is reported without calling createEntity.
      if (myContextRef.getAction().equals("Root Action") && attribute.equals("instance")) {  // NOI18N
      dnValue = myClassDefination.getObjectClassAbbreviation() + "-" + value.toString().trim(); // NOI18N
      displayMessage = myClassDefination.getObjectClassAbbreviation() + "-" + value.toString().trim(); // NOI18N
      attributeInstance = attribute;

      try {
        QueryNasdaTopologyReaderConnector connector = (QueryNasdaTopologyReaderConnector)RemoteConnectionFactory.getConnector(QueryNasdaTopologyReaderConnector.class);
        MOLite moLite = connector.queryMOLites(dnValue);
        if (moLite != null) {
        invalidObject = true;
        if (displayMessage != null) {
          myCustomizedMessage = getDuplicateErrorMessage(displayMessage, attributeInstance);
          exceptionFlag = "duplicateMsg"; // NOI18N
        }
        return invalidObject;
        }
      } catch (InvalidArgumentException e) {
        invalidObject = true;
        LOGGER.log(Level.SEVERE, "Invalid Argument exception occured: ", e);
        return invalidObject;
      } catch (AgentException e) {
        invalidObject = true;
        LOGGER.log(Level.SEVERE, "Agent exception occured: ", e);
        return invalidObject;
      }

      }
      // The instance value is used only to build the DN and is never copied to the template as an
      // attribute.
      if (!attribute.equals("instance")) { // NOI18N
      myTemplate.setAttributeValue(attribute, value);
      }

      // These are inside the loop, so they are set on every pass with the same value. They are set
      // only when the mandatory map has at least one entry.
      if (myContextRef.getSite() != null) {
      myTemplate.setAttributeValue("Relationship.SiteRel.site", myContextRef.getSite());  // NOI18N
      }
      if (myContextRef.getMaintenanceRegion() != null) {
      myTemplate.setAttributeValue("Relationship.Maintenance.maintenanceRegion", myContextRef.getMaintenanceRegion());  // NOI18N
      }
    }

    myTemplate.setAttributeValue("distinguishedName", dnValue); // NOI18N

    setAgentAttribute(myTemplate, myContextRef);

    try {
      myCreatedEntity = myDomainModel.createEntity(myTemplate);
    } catch (Exception e) {
      myObjectException = e;

      // Only the direct cause is tested. For a DesktopServiceException the cause one level further
      // down is also checked.
      Throwable cause = myObjectException.getCause();
      if (cause instanceof DuplicateObjectException) {
      invalidObject = true;
      // A message and flag are set only when the instance attribute was seen; otherwise only the
      // return value signals the failure.
      if (displayMessage != null) {
        myCustomizedMessage = getDuplicateErrorMessage(displayMessage, attributeInstance);
        exceptionFlag = "duplicateMsg"; // NOI18N
      }
      } else if (cause instanceof InvalidDistinguishedNameException) {
      invalidObject = true;
      if (displayMessage != null) {
        myCustomizedMessage = myObjectException.getLocalizedMessage();
        exceptionFlag = "invalidDistinguishedNameMsg"; // NOI18N
      }
      } else if (cause instanceof DesktopServiceException) {
      Throwable rootCause = cause.getCause();
      if (rootCause instanceof java.lang.IllegalArgumentException) {
        invalidObject = true;
        if (displayMessage != null) {
        myCustomizedMessage = getInvalidObjectNameErrorMessage(displayMessage, attributeInstance);
        exceptionFlag = "desktopServiceMsg"; // NOI18N
        }
      }
      }
    }
    return invalidObject;
  }

  /** Gets Exception Flag that needs to be operated
   * depending upon the Flag customized Error Message needs to be shown
   */
  public String getExceptionFlag() {
      return exceptionFlag;
  }

  /**
   * Gets the license status of the given NE version for the selected object class.
   * @param version the NE version
   * @return license status of the NE version
   */
  private FMLicenseStatus getNEVersionLicenseStatus(String version) {
      return myMetaModel.getNEVersionLicenseStatus(myClassDefination, version);
  }

  /**
   * Getter for property myCustomizedMessage.
   * @param classAbbreviation.
   * @param version
   * @param objectTechnology
   * @return customized message when an invalid license exception occurs
   */
  private String getInvalidLicenseMessage(String classAbbreviation, String version, String objectTechnology) {
      return NbBundle.getMessage(MOWizardIterator.class, "MOWizardIterator.InvalidLicenseException", version, classAbbreviation, objectTechnology);
  }

  /**
   * Method to set the Agent Attribute to the entity created
   * The parameters passed to it are entity and context reference
   */
  protected void setAgentAttribute(DomainEntity entity, ContextReference reference) {

    boolean isSelfAgent = reference.isSelfAgent();
    // A self agent makes the entity its own agent relationship.
    if (isSelfAgent) {
        entity.setAttributeValue("Relationship.AgentRel.agent", entity);  // NOI18N
    }
      }

  /**
   * Resolves the given name through the initial context
   * of the IIOP connection service
   */

  Object resolve(String context) throws NamingException {
        Object home = null;
    IIOPConnectionService conn = (IIOPConnectionService)Lookup.getDefault().lookup(IIOPConnectionService.class);
    InitialContext ctx = conn.getInitialContext();
        home = ctx.lookup(context);

        return home;
  }

  /**
   * Returns the current panel.
   * If the preferred width of the basic panel is greater than the default width,
   * the basic panel size is changed to the width and height set in this class
   */
  public WizardDescriptor.Panel current() {
    WizardDescriptor.Panel matchedPanel = null;
    Object matchedObject = myArrayListPanel.get(myCurrentIndex);
    matchedPanel = (WizardDescriptor.Panel)matchedObject;

    // Only the width is compared. When it exceeds DEFAULT_WIDTH, both width and height are
    // replaced by 413 x 126.
    Dimension actualsize = ((BasicPanel)myBasicObjectPanel.getComponent()).getPreferredSize();
    Dimension defaultSize = new Dimension(DEFAULT_WIDTH, DEFAULT_HEIGHT);
    if (actualsize.getWidth() > defaultSize.getWidth()) {
      ((BasicPanel)myBasicObjectPanel.getComponent()).setPreferredSize(defaultSize);
    }
    return matchedPanel;
  }

  /**
   * Getter for property Entity.
   * @return Value of property Entity.
   */
  public DomainEntity getEntity() {
    return myCreatedEntity;
  }

  /**
   * Getter for property UI Components.
   * @return Hash Map with Component name and Component Value.
   * This returns the components in Basic Panel
   */
  public HashMap getUIComponents(BasicUIPanel basicPanel) {
    // Created once and reused, so entries from earlier calls stay, and components with the same
    // name overwrite each other.
    if (myBasicPanelMap == null) {
      myBasicPanelMap = new HashMap();
    }

    DFPanel selectedPanel = basicPanel.getGridPanel();


    Component[] comp = selectedPanel.getComponents();

    for (int i = 0; i < comp.length; i++) {
      // Tested first so a CustomComboBox contributes its selected class def rather than its
      // selected item.
      if (comp[i] instanceof CustomComboBox) {
        String name;
        Object value;
        CustomComboBox comboBox = (CustomComboBox)comp[i];
        name = comboBox.getName();
        value = comboBox.getSelectedClassDef();
        myBasicPanelMap.put(name, value);
      } else if (comp[i] instanceof JComboBox) {
        String name;
        Object value;
        JComboBox  releaseCombo = (JComboBox)comp[i];
        name = releaseCombo.getName();
        value = releaseCombo.getSelectedItem();
        myBasicPanelMap.put(name, value);
      }
    }

    return myBasicPanelMap;
  }

  /**
   * Getter for property UI Components.
   * @return Hash Map with Component name and
   * Component Value.
   * This returns Component from Mandatory Panel
   */
  public HashMap getUIComponents(MandatoryUIPanel mandatoryPanel) {
    if (myMandatoryPanelMap == null) {
      myMandatoryPanelMap = new HashMap();
    } else {
      myMandatoryPanelMap.clear();
    }

    DFPanel panelcomp = mandatoryPanel.getGridPanel();
    String name = null ;
		Object value = null ;

	  Component[] attributeGroupPanels = panelcomp.getComponents();

	  // Every top-level component must be a DFPanel or the cast fails.
	  for (int i = 0; i < attributeGroupPanels.length; i++) {

	    Component[] attributePanels = ((DFPanel)attributeGroupPanels[i]).getComponents();
      for (int j = 0; j < attributePanels.length; j++) {
        // name and value carry over between components, so each editor's value is stored under the
        // most recent label's name. A label seen before its editor is first stored with the
        // previous value, then overwritten when the editor is reached.
        if (attributePanels[j] instanceof DFLabel) {
          name = ((DFLabel)attributePanels[j]).getName();
        }
        if (attributePanels[j] instanceof AttributeValueEditorComponent ) {
	        PropertyEditor editor = ((AttributeValueEditorComponent)attributePanels[j]).getPropertyEditor();
	        // The editor must hold an AttributeValue; a null here fails on getValue().
	        AttributeValue attributeValue = (AttributeValue)editor.getValue();
          value = attributeValue.getValue();
	      }
	      if (name != null) {
	        myMandatoryPanelMap.put(name, value);
	      }
      }
    }

    return myMandatoryPanelMap;
  }

  /**
   * Getter for method hasNext.
   * This method is to check whether next panel exists or not
   */
  public boolean hasNext() {
    // Always true on the first panel, because the mandatory panel is only added by nextPanel. With
    // one panel at index 0 this is true; after nextPanel the list holds 2 panels at index 1, and 1
    // < 1 is false.
    return (myCurrentIndex == 0) || (myCurrentIndex < myArrayListPanel.size() - 1);
  }

  /**
   * Getter for method hasPrevious.
   * This method is to check whether previous panel exists or not
   */
  public boolean hasPrevious() {
    return (myCurrentIndex != 0);
  }

  /**
   * Getter for property Name.
   * @return Value of property Name.
   * This method is to get the current panel name in the Wizard Panel list
   */
  public String name() {
    // Every panel in the list must be an AbstractWizardObjectPanel for this cast.
    return ((AbstractWizardObjectPanel)myArrayListPanel.get(myCurrentIndex)).getDisplayName();
  }

  /**
   * Method that is called for clicking Next Button in Wizard.
   * This method is to set the next panel based on the user selection from the combo box
   * The list of panels is rebuilt with the Object Selection Panel and the Mandatory Panel,
   * and the Mandatory Panel gets the size of the Object Selection Panel
   * Also sets the selected index of the content information in the Wizard's Screen
   */
  public void nextPanel() {
    // This branch runs only while the basic panel is current. The list is rebuilt as basic plus a
    // fresh mandatory panel, so going back, changing the class and pressing Next again replaces
    // the old mandatory panel.
    if (myArrayListPanel.get(myCurrentIndex) instanceof BasicUIPanel) {
      getUIComponents((BasicUIPanel)myArrayListPanel.get(myCurrentIndex));
      myClassDefination = getClassDefForSelectedObjectClass();

      MandatoryUIPanel mandatoryPanel = new MandatoryUIPanel(createDomainEntityTemplate(myClassDefination), myMetaModel.getContextRef());

      // Taken before clear(), because the list is empty afterwards and get() would throw.
      BasicUIPanel basicPanel = (BasicUIPanel)myArrayListPanel.get(myCurrentIndex);

      myArrayListPanel.clear();

      Dimension size = basicPanel.getComponent().getPreferredSize();
      ((MandatoryPanel)mandatoryPanel.getComponent()).setPreferredSize(size);

      addPanels(basicPanel);
      addPanels(mandatoryPanel);

      // setComponentProperty resets the selected content index to 0, so setSelectedProp must
      // follow it to set the index to 1.
      myCurrentIndex++;
      setComponentProperty(mandatoryPanel);
    }
    AbstractWizardObjectPanel abstractInstance = (AbstractWizardObjectPanel)myArrayListPanel.get(myCurrentIndex);
    setSelectedProp(getComponentProperty(abstractInstance), myCurrentIndex);
  }

  /**
   * Method that is called for clicking Previous Button in Wizard.
   */
  public void previousPanel() {
    // The panel list is kept, so current() returns the basic panel again. A later nextPanel
    // rebuilds the list from it.
    myCurrentIndex--;
  }

  /**
   * Getter for method removeChangeListener.
   */
  public void removeChangeListener(ChangeListener changeListner) {
    myBasicObjectPanel.getPanelUI().getController().removeChangeListener(changeListner);
  }

  /**
   * Used to show the customized Exception Messages
   * and various Messages got from different Exceptions occurred
   */
  public void showExceptionDialog() {
    ErrorManager manager = ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli");  // NOI18N
    if (myObjectException instanceof AgentException) {
      Throwable cause;
      // Walks to the deepest cause in the chain; that root cause selects the customized message.
      for (cause = myObjectException; cause.getCause() != null; cause = cause.getCause()) { }
      manager.annotate(myObjectException,getCustomizedMessage(cause));
      LOGGER.log(Level.INFO, "OEICLI008: Object Creation Failed: " + cause.getMessage()); // NOI18N
    }

    if (myObjectException instanceof IllegalArgumentException) {
      manager.annotate(myObjectException, myObjectException.getLocalizedMessage());
    }

    // Notifies the user unconditionally, including when only the initial placeholder exception is
    // held.
    manager.notify(manager.USER,myObjectException);

  }

  /**
   * Used to show the customized Messages
   */
  public String showMessage() {
    return myCustomizedMessage;
  }

  public void tryFocusNode(DomainEntity created) {
    // Try to set focus on the newly created entity
    WindowManager manager = WindowManager.getDefault();
    TopComponent.Registry registry = manager.getRegistry();

    TopComponent component = registry.getActivated();

    if (component instanceof DomainEntityExplorer) {
      DomainEntityExplorer explorer = (DomainEntityExplorer)component;
      Node parent = explorer.getExplorerManager().getRootContext();

      // For a child creation the search starts at the node the wizard was opened on, otherwise at
      // the explorer root.
      if (myContextRef.getAction().equals("Child Action")) { // NOI18N
        parent = myContextRef.getNodeReference();
      }
      focusInExplorer(created, parent, explorer);
    }
  }

  /**
   * Method used to add the Panels into Array List Panel
   */
  private void addPanels(AbstractWizardObjectPanel panel) {
    myArrayListPanel.add(panel);
  }

  /**
   * Constructs a Tempalte for the Entity to be created with the parameter passed to it.
   * The Parameter is the Class Defination of the entity
   */
  private DomainEntity createDomainEntityTemplate(ClassDef defination) {

    // Sets the domain model that createObjectEntity later uses for createEntity.
    myDomainModel = DomainModel.getDefault();
    try {
      // On either exception, myTemplate keeps its previous value, which may be null, and that
      // value is returned.
      myTemplate = myDomainModel.getCreationTemplate("MOFCLI_MofObject");
      myTemplate.setAttributeValue("classDef", defination);
    } catch (AgentException e) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL,e);

      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION,e);
    } catch ( IllegalArgumentException illegalArgument ) {
          ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL,illegalArgument);
    }

    return myTemplate;
  }

  /**
   * Finds the child node that represents the given entity.
   * Returns null if there is no such node
   */
  private ServiceRegistryNode findNodeForEntity(Children children, DomainEntity entity) {
    ServiceRegistryNode found = null;
    Node[] nodeChildren = children.getNodes();
    for (int i = 0; i < nodeChildren.length; i++) {
      Node child = nodeChildren[i];
      if (child instanceof ServiceRegistryNode) {
        ServiceRegistryNode srnode = (ServiceRegistryNode)child;
        if (srnode.getDomainEntity().equals(entity)) {
          found = srnode;
          break;
        }
      }
    }
    return found;
  }

  /**
   * Try to set focus on the newly created entity
   */
  private void focusInExplorer(DomainEntity created, Node parent, DomainEntityExplorer explorer) {

    Children children = parent.getChildren();
    DomainEntityChildrenBase childrenBase = null;
    try {
      if (children instanceof DomainEntityChildrenBase) {
        childrenBase = (DomainEntityChildrenBase)children;
        ServiceRegistryNode srnode = findNodeForEntity(childrenBase, created);
        if (srnode == null) {
          // The children may not yet include the new entity. The search is retried once after
          // waitOnRequest(1000); if the node is still missing, the selection is left unchanged.
          childrenBase.waitOnRequest(1000);
          srnode = findNodeForEntity(childrenBase, created);
        }
        if (srnode != null) {
          explorer.getExplorerManager().setExploredContextAndSelection(srnode, new Node[]{srnode});
        }
      }
    } catch (PropertyVetoException e) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, e);
    } catch (IllegalArgumentException iae) {
      ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL, iae);
    }
  }

  /**
   * Used toget Defination of the object that is selected in the Class Object Combo Box
   */
  private ClassDef getClassDefForSelectedObjectClass() {
    // Returns the entry getUIComponents stored under the component name "Object Class:", or null
    // if no component had that name.
    return (ClassDef)myBasicPanelMap.get("Object Class:"); // NOI18N
  }

  /**
   * Getter for property ComponentProperty.
   * @return Value of property ComponentProperty.
   * This method returns the JPanel Component of the panel passed to it
   */
  private JComponent getComponentProperty(AbstractWizardObjectPanel panel) {
    JComponent aComp = (JPanel)panel.getComponent();
    return aComp;
  }

  /**
   * Method used to get Customized Message
   * For various exceptions and their corresponding messages
   */
  private String getCustomizedMessage(Throwable cause) {
    String myMessage = NbBundle.getMessage(MOWizardIterator.class, "ObjectCreationFailed");  // NOI18N
    String myCustomizedMessage = null;

    // The check works on the text of toString(), and both substrings must be present.
    if ((cause.toString().indexOf("DbErrorDomainException") != -1) && (cause.toString().indexOf("UnknownError 8") != -1)) {//NOI18N
      myCustomizedMessage = getDBErrorMessage(cause);
    } else if (cause.toString().indexOf("NoSuchMetadataException") != -1) {   //NOI18N
      myCustomizedMessage = getNosuchMetaDataErrorMessage(cause);
    } else {
      myCustomizedMessage = myMessage + cause.getLocalizedMessage();
    }
    LOGGER.log(Level.INFO, "OEICLI009: Exception in Object Creation: " + cause.getMessage());  // NOI18N
    return myCustomizedMessage;
  }

  /**
   * Method used to get Customized Message when DBErrorDomainException
   * occurs while creating the entity
   */
  private String getDBErrorMessage(Throwable cause) {
    String causemessage = cause.getLocalizedMessage();
    // Keeps the text from the first "(" through the first ")", inclusive. For example, "failed
    // (code 8) x" gives "(code 8)". The message must contain "(" before ")", otherwise substring
    // throws.
    String actualMessage = causemessage.substring(causemessage.indexOf("("), causemessage.indexOf(")") + 1);// NOI18N
    return NbBundle.getMessage(MOWizardIterator.class, "MOWizardIterator.DbErrorDomainException") + actualMessage;
  }

  /**
   * Method used to get Customized Message when DuplicateObjectException
   * occurs while creating the entity
   */
  private String getDuplicateErrorMessage(Object dn, String instanceAttribute) {
    return NbBundle.getMessage(MOWizardIterator.class, "MOWizardIterator.DuplicateObjectException", dn.toString(), instanceAttribute);
  }

  /**
   * Method used to get Customized Message when the object name
   * is rejected while creating the entity
   */
  private String getInvalidObjectNameErrorMessage(Object dn, String instanceAttribute) {
    return NbBundle.getMessage(MOWizardIterator.class, "MOWizardIterator.InvalidObjectNameException", dn.toString(), instanceAttribute);
  }

  /**
   * Method used to get the Last added Panel from the Array List Panel
   */
  private AbstractWizardObjectPanel getLastpanel() {
    return (AbstractWizardObjectPanel)myArrayListPanel.get(myCurrentIndex);
  }

  /**
   * Method used to get Customized Message when NoSuchMetaDataException occurs
   * while creating the entity
   */
  private String getNosuchMetaDataErrorMessage(Throwable cause) {
    return NbBundle.getMessage(MOWizardIterator.class, "MOWizardIterator.NoSuchMetadataException");  // NOI18N
  }

  /**
   * Method used to set the Initial content selected index value
   */
  private void intializePanels() {
    myBasicObjectPanel = new BasicUIPanel(myMetaModel);
    addPanels(myBasicObjectPanel);
    setComponentProperty(myBasicObjectPanel);
  }

  /**
   * Setter for property ComponentProperty.
   * This method sets the Wizard properties with the JPanel Component name set in it
   */
  private void setComponentProperty(AbstractWizardObjectPanel panel) {
    JComponent aComp = this.getComponentProperty(panel);
    setPropertyWizard(aComp);
  }

  /**
   * Method used to set the properties for Wizard Panel
   * Setting the Wizard Panel Style
   */
  private void setPropertyWizard(JComponent aComp) {
    // Resets the selected content index to 0 each time panel properties are set.
    aComp.putClientProperty(PROP_AUTO_WIZARD_STYLE, true);
    aComp.putClientProperty(PROP_CONTENT_DISPLAYED, true);
    aComp.putClientProperty(PROP_CONTENT_NUMBERED, true);
    aComp.putClientProperty(PROP_CONTENT_DATA, CAPTION_NAME);
    aComp.putClientProperty(PROP_CONTENT_SELECTED_INDEX, Integer.valueOf("0"));
  }

  /**
   * Method setting the slected index for Wizard Panel
   */
  private void setSelectedProp(JComponent aComp, int mySelectedIndex) {
    String index = Integer.toString(mySelectedIndex);
    aComp.putClientProperty(PROP_CONTENT_SELECTED_INDEX, Integer.valueOf(index));
  }

  /**
   * Setter for property ClassDefination.
   * @param myClassDefination New value of property ClassDefination.
   */
  protected void setMyClassDefination(ClassDef myClassDefination) {
    this.myClassDefination = myClassDefination;
  }

  /**
   * Setter for property ContextRef.
   * @param myContextRef New value of property ContextRef.
   */
  protected void setMyContextRef(ContextReference myContextRef) {
    this.myContextRef = myContextRef;
  }

  /**
   * Setter for property MandatoryPanelMap.
   * @param myMandatoryPanelMap New value of property MandatoryPanelMap.
   */
  protected void setMyMandatoryPanelMap(HashMap myMandatoryPanelMap) {
    this.myMandatoryPanelMap = myMandatoryPanelMap;
  }

  /**
   * Getter for property MandatoryUIPanel.
   * @return Value of property MandatoryUIPanel.
   */
  protected MandatoryUIPanel getMandatoryUIPanel() {
    MandatoryUIPanel mandatoryPanel = (MandatoryUIPanel)getLastpanel();
    return mandatoryPanel;
  }
}
