/*
 * Launches an external element manager for one selected node. enable admits exactly one node, and
 * performAction passes it to doLaunch, turning each kind of failure into an error report. doLaunch
 * resolves the node to a DomainEntity from its class definition and the first element of its key.
 * It validates and then parses the action command against that entity, has ICAFileCreator write an
 * .ica file from the result and opens that file as a URL. Only after a successful launch does it
 * write an audit log entry carrying the entity's distinguished name.
 */
package com.jalrorio.oss.mofcli.guilaunch.action;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.mofcli.guilaunch.util.ICAFileCreationFailedException;
import com.jalrorio.oss.mofcli.guilaunch.util.ICAFileCreator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.awt.HtmlBrowser;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * ApplicationLaunchAction that is used to launch the EM for the selected network element.
 */
@SuppressWarnings("PMD.BeanMembersShouldSerialize")
public class GuiLaunchAction extends ApplicationLaunchAction implements HelpCtx.Provider {

    private static final long serialVersionUID = 1L;

    /**
     * Help context id attached to the modal error dialog that handleException shows when the
     * attribute parser fails.
     */
    private static final String HELP_ID_TROUBLESHOOT = "Element manager launch fails";
    
    /**
     * ErrorManager instance name used by both ErrorManager reporting branches of performAction.
     */
    private static final String ALF_ACTION_CLASSPACKAGE = "com.nokia.oss.alfa2c.action";

    private static final Logger LOGGER = Logger.getLogger(GuiLaunchAction.class.getPackage().getName());

    

    @Override
    protected boolean enable(Node[] nodes) {
        // Only a single selected node enables the action, which performAction relies on when it
        // reads nodes[0].
        return nodes != null && nodes.length == 1;
    }

    /**
     * @see com.nokia.oss.interfaces.cmui.ApplicationLaunchAction#performAction(org.openide.nodes.Node[])
     */
    @Override
    protected void performAction(Node[] nodes) {

        // The catch branches decide how a failure is reported. IllegalArgumentException from
        // doLaunch, for a wrong node type or a failed validation, falls into the generic Exception
        // branch.
        try {
            doLaunch(nodes[0]);
        } catch (ICAFileCreationFailedException exception) {            
                String errorMsg = org.openide.util.NbBundle.getMessage(GuiLaunchAction.class, "GuiLaunchAction.fileCreationFailed");
                // The localized message is annotated onto the exception before notify, so the
                // ERROR notification shows it with the exception.
                ErrorManager.getDefault().getInstance(ALF_ACTION_CLASSPACKAGE).annotate(exception,errorMsg);
                ErrorManager.getDefault().getInstance(ALF_ACTION_CLASSPACKAGE).notify(ErrorManager.ERROR, exception);          
        } catch (AttributeParserException exception) {
            // Parser failures are only logged, and the user sees a dialog with a troubleshooting
            // help link rather than an ErrorManager notification.
            String errorMsg = org.openide.util.NbBundle.getMessage(GuiLaunchAction.class, "GuiLaunchAction.FlexiFunctionFailed");                               
            LOGGER.log(Level.SEVERE,"Exception in EM Launch : ", exception);
            handleException(errorMsg);
         
        } catch (Exception exception) {               
            String errorMsg = org.openide.util.NbBundle.getMessage(GuiLaunchAction.class, "GuiLaunchAction.executionFailed");    
            ErrorManager.getDefault().getInstance(ALF_ACTION_CLASSPACKAGE).annotate(exception,errorMsg);
            ErrorManager.getDefault().getInstance(ALF_ACTION_CLASSPACKAGE).notify(ErrorManager.ERROR, exception); 
        }
    }
    
    // Shows an error popup with a help context
    private void handleException(String errorMsg) {             
        // OK is the only option, and the dialog is modal, so notify returns once the user
        // dismisses it.
        Object[] options = {DialogDescriptor.OK_OPTION};      
        DialogDescriptor d = new DialogDescriptor(errorMsg,
                "Error",
                true,
                options,
                null,
                DialogDescriptor.DEFAULT_ALIGN,
                null,
                null);
        d.setMessageType(DialogDescriptor.ERROR_MESSAGE);
        d.setHelpCtx(new HelpCtx(HELP_ID_TROUBLESHOOT));
        DialogDisplayer.getDefault().notify(d);
    }
    
    /**
     * Performs launch action
     * @throws ICAFileCreationFailedException when the ica file cannot be created or launched
     * @throws AttributeParserException when the launch command cannot be validated or parsed
     */
    public void doLaunch(final Node node) throws ICAFileCreationFailedException, AttributeParserException {
        final DomainEntity domainEntity = getDomainEntity((O2MLDomainNodeIF) node);       
        // Wrapped in an array because getDistinguishedName works on arrays of entities.
        DomainEntity[] domainEntities = { domainEntity };

        if (node instanceof O2MLDomainNodeIF) {
            LOGGER.log(Level.FINEST, "selected node is :" + node);
            LOGGER.log(Level.INFO, "Launch command is :" + getActionCommand());
            AttributeParserFactory attributeParserFactory = getAttributeParserFactory();
            // The command is parsed only if validation against the entity succeeds. Otherwise a
            // localized IllegalArgumentException is thrown.
            final boolean isValidate = attributeParserFactory.validate(
                    getActionCommand(), domainEntity);

            if (isValidate) {
                final String command = attributeParserFactory.parse(
                        getActionCommand(), domainEntity);
                // Throws ICAFileCreationFailedException if preferences, encryption or writing
                // fail, and performAction reports it in its file-creation branch.
                String icaFilePath = generateIcaFile(command);
                try{
                    launchICAFile(icaFilePath);
                    // Source class and method are set immediately before writeAuditLog, and the
                    // audit entry is reached only if launchICAFile returned without throwing.
                    setSourceClass(GuiLaunchAction.class.getName());
                    setSourceMethod("doLaunch");/*doLaunch is the method name that is called for Citrix launch.*/
                    writeAuditLog(getDistinguishedName(domainEntities),getDisplayName(),true);
                }catch(MalformedURLException malFormedUrlException){
                    // Rewrapping the URL failure makes performAction report it like a
                    // file-creation failure.
                    throw new ICAFileCreationFailedException("IO Exception",malFormedUrlException);
                }
            }else  {
                throw new IllegalArgumentException(
                        org.openide.util.NbBundle.getMessage(GuiLaunchAction.class, "GuiLaunchAction.validationFailed") 
                        );
            }
        } else {
            throw new IllegalArgumentException(
                    org.openide.util.NbBundle.getMessage(GuiLaunchAction.class, "GuiLaunchAction.invalidNodeSelected"));
        }
        
    }

    /**
     * Starts executing ica file
     * @throws MalformedURLException when url is incorrect
     */
    protected void launchICAFile(String icaFilePath) throws MalformedURLException {
        URL icaUrl = new URL("file:///" + icaFilePath);
        HtmlBrowser.URLDisplayer.getDefault().showURL(icaUrl);
    }

    /**
     * Generates ica file with the given command
     * @throws ICAFileCreationFailedException when some exceptions occur while writing to ica file
     */
    protected String generateIcaFile(final String command) throws ICAFileCreationFailedException {
       // A new creator is made per call, and the returned value is the absolute path built from
       // user.home that the creator wrote to.
       final ICAFileCreator icaFileCreator = new ICAFileCreator();
       final String icaFilePath = icaFileCreator.createFileFromTemplate(command);

       return icaFilePath;
           
    }

    /**
     * @return an instance of AttributeParserFactory.
     */
    protected AttributeParserFactory getAttributeParserFactory() {
        // Overridable hook that otherwise returns the shared default factory.
        return AttributeParserFactory.getDefault();
    }

    /**
     * Fetches domainEntity corresponding to node
     * @param node the given node
     * @return domainEntity of the corresponding input node
     */
    protected DomainEntity getDomainEntity(O2MLDomainNodeIF node) {
        DomainEntity entity = null;
        MofKey mofKey;

        try {
            final ClassDef clazz = getClass(node);
            // The first key element must be a decimal long. NumberFormatException is an
            // IllegalArgumentException, so a bad key is logged and the method returns null instead
            // of throwing.
            final long gid = Long.parseLong(node.getKey()[0]);
            mofKey = new MofKey(clazz, gid);
            entity = getDomainEntityReference(mofKey);
        } catch (IllegalArgumentException illegalException) {
            LOGGER.log(Level.SEVERE, "exception in getDomainEntity", illegalException);
        }

        return entity;
    }

    protected DomainEntity getDomainEntityReference(MofKey mofKey) {
        // The entity is obtained by the "MOFCLI_MofObject" type name and the class/gid key, and
        // subclasses can override this lookup.
        final DomainEntity entity = DomainEntity.instance("MOFCLI_MofObject", mofKey);

        return entity;
    }

    /**
     * @param node for which ClassDef is requested
     * @return ClassDef of the given node
     */
    protected ClassDef getClass(O2MLDomainNodeIF node) {
        // The class definition is looked up by the node's adaptation id, adaptation release and
        // class definition id.
        return MetaModel.getDefault().getClassDef(node.getAdaptationId(), node.getAdaptationRelease(),
                node.getClassDefId());
    }
    
    /**
    * @param domainEntities - Nodes array for which DistinguishedName is requested.
    * @return distinguishedNames as comma separated string
    * @throws IllegalArgumentException if domainEntity is deleted or AgentException throws
    */
    protected String getDistinguishedName (DomainEntity[] domainEntities){
        StringBuilder dnList = new StringBuilder();
    
        try {
            for(DomainEntity domainEntity : domainEntities){
                // A comma is appended after every name and the final one is cut off afterwards, so
                // for names A and B the builder holds "A,B," and the result is "A,B".
                dnList.append((String)domainEntity.getAttributeValue("CommonAspect", "distinguishedName"));
                dnList.append(',');
            }
        } catch (EntityDeletedException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, "Launch Action Failed since DomainEntity is deleted ", e);
            // Both a deleted entity and an agent failure become IllegalArgumentException with the
            // original as cause, which performAction reports through its generic branch.
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException ", e);
            throw new IllegalArgumentException(message.toString(), e);
        }
        // lastIndexOf finds the trailing separator, so commas inside a distinguished name are
        // kept.
        return dnList.substring(0, dnList.lastIndexOf(",")).toString();
    }
}
