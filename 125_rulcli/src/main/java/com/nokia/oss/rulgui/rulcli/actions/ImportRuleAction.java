/*
 * Imports user-chosen rule XML files as new rule entities in the domain model. performAction posts
 * a CreationRunnable to the default RequestProcessor. Its run method reads the files into a
 * name-to-content map and rewrites each XML: it drops the status line, sets the name to a
 * placeholder, widens the filter type and adds a default grouping type. It then creates the entity
 * from a creation template, fills it, focuses it in the active explorer and saves it with its real
 * name. The static import flag is true only around each creation. enable allows the action only
 * for an authorized user with a single rule node selected.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desexp.explor.DomainEntityChildrenBase;
import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.NokiaLookup;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.model.RuleEntityKeyImp;
import com.nokia.oss.rulgui.rulcli.rule.RuleGeneralAspect;
import com.nokia.oss.rulgui.rulcli.rule.RuleSpecialAspect;
import com.nokia.oss.rulgui.rulcli.session.SessionManager;
import com.nokia.oss.rulgui.rulcli.util.AuditLoggerUtil;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.XMLUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JTextPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;
import org.xml.sax.SAXException;

public class ImportRuleAction extends SRNodeAction implements HelpCtx.Provider, AuthorizableAction {
    /**
     * Instance logger under a fixed tool logger name; it receives the per-file failure records,
     * the failed-file warning and the chooser errors.
     */
    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    private static final Logger LOGGER = Logger.getLogger(ImportRuleAction.class.getName());

    /**
     * Static, so one value is shared by every instance and thread; it is set through setImportFlag
     * and exposed through getImportFlag.
     */
    private static boolean flag = false;

    private static final String NEW_LINE = "\n";

    private static final String CLASS_NAME = ImportRuleAction.class.getName();

    /**
     * Runs the whole import off the caller's thread; myNodes is the selection at the time the
     * action was performed and decides both the parent folder and the explorer node used for
     * focusing.
     */
    public class CreationRunnable implements Runnable {
        private Node[] myNodes;

        public CreationRunnable() {}

        public CreationRunnable(Node[] nodes) {
            myNodes = nodes;
        }

        @Override
        public void run() {
            DomainEntity template = null;
            List<String> failedImports = new ArrayList<String>();

            // Stays null only when getFileToFileContentMap throws IOException; in that case
            // nothing is imported and the empty failure list shows no dialog.
            Map<String, String> fileToFileContentMap = null;
                try {
                    fileToFileContentMap = getFileToFileContentMap();
                } catch (IOException ioException) {
                    LOGGER.log(Level.FINE, ioException.toString());

                }

            if (fileToFileContentMap != null) {
                List<DomainEntity> importedRules = new ArrayList<DomainEntity>();
                // Set only by the outer catch, which ends the whole loop; it then also suppresses
                // audit logging of rules that were already imported.
                boolean hasExceptionOccuredDuringImport = false;

                DomainEntity createdRule = null;
                try {
                    // The map is a HashMap, so files are imported in hash order, not chooser
                    // order, and two files with the same name from different directories leave
                    // only one entry.
                    for (Map.Entry<String, String> entry : fileToFileContentMap.entrySet()) {
                        String ruleXml = entry.getValue();

                        try {
                            // Only the first matching variant is removed, and only where it is
                            // followed by a "\n"; a status element with other line endings stays
                            // in the XML.
                            if (ruleXml.indexOf("<status>inactive</status>") != -1) {
                                ruleXml = ruleXml.replaceAll("<status>inactive</status>\n", "");
                            } else if (ruleXml.indexOf("<status>active</status>") != -1) {
                                ruleXml = ruleXml.replaceAll("<status>active</status>\n", "");
                            }

                            // The result is discarded; any exception thrown here moves the file to
                            // the failed list before any entity is created.
                            SessionManager.getCRuleSession().getRuleContent(ruleXml);

                            // extract the description
                            String myDescription = XMLUtilities.extractElementValue("description", ruleXml);

                            DomainModel model = DomainModel.getDefault();

                            // A fresh creation template is fetched for each file, using the type
                            // from getEntityType.
                            template = model.getCreationTemplate(getEntityType());

                            // Must run before the name rewrite below, because the display name is
                            // extracted from the original name attribute.
                            fillGeneralAttributes(template, myNodes, ruleXml);

                            // replace the name with 'dummy'
                            ruleXml = ruleXml.replaceAll("name=\"[- ._a-zA-Z0-9/]+\"", "name=\"dummy\"");

                            String filterTypePrefix = "<filterType>";
                            String filterTypeSuffix = "</filterType>";
                            String filterTypeDb = "Database";
                            String filterTypeUi = "UserInterface";

                            // make the filter type include UserInterface next to Database
                            String prefix;
                            String suffix;
                            String subStr;
                            String str;
                            String filterString = ruleXml;
                            // Only the first filterType element is considered; later ones are not
                            // rewritten.
                            int start = filterString.indexOf(filterTypePrefix);
                            int end = filterString.indexOf(filterTypeSuffix);

                            // When either tag is missing the XML is left unchanged.
                            if (start == -1 || end == -1) {
                                ;
                            } else {
                                prefix = filterString.substring(0, start);
                                suffix = filterString.substring(end + filterTypeSuffix.length(), filterString.length());
                                // The text between the tags is rewritten on its own, e.g.
                                // <filterType>Database</filterType> becomes
                                // <filterType>UserInterface Database</filterType>; when
                                // UserInterface is already present the element is rebuilt
                                // unchanged.
                                subStr = filterString.substring(start + filterTypePrefix.length(), end);

                                if (subStr.indexOf(filterTypeUi) == -1) {
                                    // filter should support both dB and ui
                                    subStr = subStr.replaceAll(filterTypeDb, filterTypeUi + " " + filterTypeDb);
                                }

                                str = filterTypePrefix + subStr + filterTypeSuffix;
                                ruleXml = prefix + str + suffix;
                            }

                            // handle non-existing grouping type even for SR compressed,
                            // new alarm, or suppression
                            String tag = null;

                            // Only when no groupingType exists; the three elements are tested in
                            // this order and the first one found wins.
                            if (ruleXml.indexOf("<groupingType>") == -1) {

                                if (ruleXml.indexOf("<compressedAlarm>") != -1) {
                                    tag = "compressedAlarm";
                                } else if (ruleXml.indexOf("<newAlarmDefinition>") != -1) {
                                    tag = "newAlarmDefinition";
                                } else if (ruleXml.indexOf("<suppression>") != -1) {
                                    tag = "suppression";
                                }
                            }

                            if (tag != null) {
                                // The default grouping element is inserted on a new line after
                                // every closing tag of the chosen element.
                                ruleXml = ruleXml.replaceAll("</" + tag + ">", "</" + tag
                                                                               + ">\n<groupingType>Single MO,Single AN</groupingType>");
                            }

                            // create entity with the import flag set
                            ImportRuleAction.setImportFlag(true);
                            // Later steps work on modifiable clones of this created entity and
                            // push the changes back through the domain model.
                            createdRule = model.createEntity(template);

                            fillRuleAttributes(createdRule, ruleXml, myDescription);

                            // Focusing happens before the final save, so the node shown in the
                            // explorer is the entity whose script still holds the placeholder
                            // name.
                            tryFocusNode(createdRule, myNodes);
                        
                            // apply correct name and save
                            saveWithCorrectNameAndVersion(createdRule);
                            
                            // Both helpers log and absorb lookup, model and deleted-entity errors
                            // themselves, so such errors do not move the file to the failed list
                            // and the rule is still counted here.
                            importedRules.add(createdRule);
                        } catch (SAXException saxException) {
                            // The map key, the bare file name, is what the failure dialog lists.
                            failedImports.add(entry.getKey());
                            logException(entry, saxException);
                            toolLogger.log(Level.SEVERE, "Import of the file " + entry.getKey() + " failed ", saxException);
                        } catch (Exception exception) {
                            failedImports.add(entry.getKey());
                            logException(entry, exception);
                        } finally {
                            // Runs on success and on failure, so a failing file never leaves the
                            // flag set for the next one.
                            ImportRuleAction.setImportFlag(false);
                        }
                    }
                }
                catch (Exception e) {
                    // Reached only when the iteration itself throws, since per-file errors are
                    // caught inside the loop.
                    hasExceptionOccuredDuringImport = true;
                    ImportRuleAction.setImportFlag(false);
                    org.openide.ErrorManager.getDefault().notify(org.openide.ErrorManager.INFORMATIONAL, e);
                }
                
                // One audit record is written only when the loop finished and at least one rule
                // was imported.
                if (!hasExceptionOccuredDuringImport && !importedRules.isEmpty()) {
                    try {
                        logOperationInAuditLogger(importedRules);
                    } catch (AgentException e) {
                        org.openide.ErrorManager.getDefault().notify(org.openide.ErrorManager.INFORMATIONAL, e);
                    }
                }
            }
            // Called on every path; notifyFailedFiles does nothing for an empty list.
            notifyFailedFiles(failedImports);
        }

        /**
         * Logs all imported rules together under the rule-import operation, with this method's
         * name as the source method.
         */
        private void logOperationInAuditLogger(List<DomainEntity> importedRules) throws AgentException {
            AuditLoggerUtil audit = getAuditLogger();
            LogRecord logRecord = new LogRecord(Level.INFO, AuditLoggerUtil.RuleAuditOperation.RULE_IMPORT.getMessage());
            audit.logRuleOperation(importedRules, AuditLoggerUtil.RuleAuditOperation.RULE_IMPORT, logRecord, CLASS_NAME, "logOperationInAuditLogger");
        }
        
        /**
         * Factory kept overridable so the audit logger can be replaced.
         */
        protected AuditLoggerUtil getAuditLogger() {
            return new AuditLoggerUtil();
        }

        void logException(Map.Entry<String, String> entry, Exception exception) {
            toolLogger.log(Level.SEVERE, "Import of the file " + entry.getKey() + " failed ", exception);
        }

        /**
         * Logs the warning with the failed names as its parameter, then shows them in a dialog.
         */
        void notifyFailedFiles(List<String> failedImports) {
            if (!failedImports.isEmpty()) {
                toolLogger.log(Level.WARNING, NbBundle.getMessage(ImportRuleAction.class,
                        "RuleImportFailedWarningMessage"), failedImports);
                showInfoDialog(NbBundle.getMessage(ImportRuleAction.class, "RuleImportFailed"),
                        NbBundle.getMessage(ImportRuleAction.class, "RuleImportFailedWarningMessage"), failedImports);
            }
        }

        /**
         * The descriptor is modal, so setVisible blocks until the user presses OK.
         */
        void showInfoDialog(String title, String infoMessage, List<String> leafNodes) {
            DialogDescriptor infoDialog = getInfoDialogDescriptor(title, infoMessage, leafNodes);
            infoDialog.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
            Dialog dialog = getDialogDisplayer().createDialog(infoDialog);
            dialog.setResizable(true);
            setVisible(dialog);
        }

        DialogDisplayer getDialogDisplayer() {
            return DialogDisplayer.getDefault();
        }

        DialogDescriptor getInfoDialogDescriptor(String title, String infoMessage, List<String> leafNodes) {
            Object panel = makePanel(infoMessage, leafNodes);
            return getDialogDescriptor(title, panel);
        }

        DialogDescriptor getDialogDescriptor(String title, Object panel) {
            // Modal descriptor with a single OK option that is also the default, bottom-aligned,
            // using the outer action's help context.
            return new DialogDescriptor(panel, title, true, new Object[] { NotifyDescriptor.OK_OPTION },
                    NotifyDescriptor.OK_OPTION, DialogDescriptor.BOTTOM_ALIGN, ImportRuleAction.this.getHelpCtx(), null);
        }

        /**
         * Builds the text as the message followed by one name per line, e.g.
         * "msg\nA.xml\nB.xml\n", inside a panel that uses BorderLayout.
         */
        private Object makePanel(String infoMessage, List<String> leafNodes) {
            DFPanel panel = getDfPanel();
            StringBuffer message = new StringBuffer();
            message.append(infoMessage);
            for (String fileName : leafNodes) {
                message.append(NEW_LINE);
                message.append(fileName);
            }
            message.append(NEW_LINE);
            JTextPane textPane = makeJTextPane(message);
            panel.setLayout(new BorderLayout());
            panel.add(textPane, BorderLayout.NORTH);
            return panel;
        }

        /**
         * With no background, no border and no editing, the pane reads as plain text; its empty
         * bounds leave sizing to the panel layout.
         */
        JTextPane makeJTextPane(StringBuffer message) {
            JTextPane textPane = getJTextPane();
            textPane.setText(message.toString());
            textPane.setBackground(null);
            textPane.setEditable(false);
            textPane.setBorder(null);
            textPane.setBounds(new Rectangle());
            return textPane;
        }

        JTextPane getJTextPane() {
            return new JTextPane();
        }

        DFPanel getDfPanel() {
            return new DFPanel();
        }

        protected void setVisible(Dialog dialog) {
            dialog.setVisible(true);
        }

        /**
         * The given message is placed inside fixed text that points the user to the logs.
         */
        AgentException getImportFailedAgentException(String message) {
            return new AgentException("Import of the following Rule xml failed " + message
                                      + "Please check logs for more information");
        }

        protected AgentException createAgentException(String exceptionCause) {
            return new AgentException(exceptionCause);
        }

        /**
         * The parent is the selected node's entity only when exactly one service registry node is
         * selected; otherwise it is the root rule folder. The implementation type is always the
         * rule value class name.
         */
        protected void fillGeneralAttributes(DomainEntity template, Node[] selection, String xmlString)
                throws AgentException {
            // General
            RuleGeneralAspect generalAspect = (RuleGeneralAspect) template
                    .getCachedAspect("RULCLI_RuleGeneralAspect");
            // parent folder
            if (selection.length == 1 && selection[0] instanceof ServiceRegistryNode) {
                DomainEntity parent = ((ServiceRegistryNode) selection[0]).getDomainEntity();
                generalAspect.setParentFolder(parent);
            } else {
                DomainEntity parent = DomainEntity.instance("RULCLI_Rule", RuleEntityKeyImp.rootKey());
                generalAspect.setParentFolder(parent);
            }
            // implementation type
            generalAspect.setImplementationType(RuleValue.class.getName());
            // name
            generalAspect.setName(extractDisplayName(xmlString));
        }

        /**
         * Takes the text between name=" and the first "version" after it, less two characters. For
         * example, name="a/b/Rule1" version="2" gives a/b/Rule1, and then Rule1 after the last
         * slash. It returns "" when either marker is missing.
         */
        protected String extractDisplayName(String xmlString) {
            String tempXML = xmlString;
            String nameTag = "name=\"";
            String versionTag = "version";

            if (tempXML.contains(nameTag) && tempXML.contains(versionTag)) {
                int i = tempXML.indexOf(nameTag);
                int j = tempXML.indexOf(versionTag, i);
                String myStr = tempXML.substring(i + 6, j - 2);
                // Unescapes the XML ampersand entity so the displayed name shows a plain
                // ampersand.
                if (myStr.contains("&amp;")) {
                    myStr = myStr.replaceAll("&amp;", "&");
                    toolLogger
                            .log(
                                    Level.FINEST,
                                    "The given rule name contains &amp; Hence replacing it with & to show the proper rule name");
                }
                // A backslash is used as the separator only when the text has no forward slash;
                // with neither, ind stays -1 and the whole string is returned.
                int ind = myStr.lastIndexOf('/');
                if (ind == -1)
                    ind = myStr.lastIndexOf('\\');
                return myStr.substring(ind + 1);
            } else {
                return "";
            }

        }
        
        /**
         * Replaces every "dummy" in the stored script with the aspect's rule name and sets every
         * numeric version attribute to 3. Because the name is a regex replacement string, $ and \
         * in it are treated specially.
         */
        private void saveWithCorrectNameAndVersion(DomainEntity entity) throws AgentException {
        	  Pin pin = null;
              try {
                  DomainEntity clone = entity.getModifiableClone();
                  // The pin taken on the clone is released through the original entity in finally,
                  // whether or not the update succeeded.
                  pin = clone.pin();
                  RuleSpecialAspect newRule = (RuleSpecialAspect) clone.getAspect("RULCLI_RuleSpecialAspect", pin);
                  String ruleScript = null;
                  if (newRule.getRuleScript() != null) {
                      ruleScript = newRule.getRuleScript().replaceAll("dummy", newRule.getRuleName());
                      ruleScript = ruleScript.replaceAll("version=\"[0-9]+\"", "version=\"3\"");
                  }
                  // A null script is written as null when the aspect has no script.
                  newRule.setAttributeValue("script", ruleScript);
                  NokiaLookup.lookupDomainModel().updateEntity(clone);
              } catch (LookupException e) {
                  toolLogger.log(Level.SEVERE, e.getMessage());
              } catch (ModelException e) {
                  toolLogger.log(Level.SEVERE, e.getMessage());
              } catch (EntityDeletedException e) {
                  toolLogger.log(Level.SEVERE, e.getMessage());
              } finally {
                  if (entity != null) {
                      if (pin != null) {
                          entity.unpin(pin);
                      }
                  }
              }
		}


        /**
         * Returns an empty map when no chooser exists, the dialog is cancelled or showing it
         * throws. Unreadable files are logged and skipped, so they are neither imported nor listed
         * as failed.
         */
        protected Map<String, String> getFileToFileContentMap() throws IOException {
            Map<String, String> fileToContentMap = new HashMap<String, String>();
            File[] files = null;
            JFileChooser fileChooser = createFileChooser();

            if (fileChooser != null) {
                try {
                    // The parent is the active explorer, or null, in which case the chooser has no
                    // owner component.
                    if (fileChooser.showOpenDialog(getTopComponent()) == JFileChooser.APPROVE_OPTION) {
                        files = fileChooser.getSelectedFiles();
                    }
                } catch (Exception exc) {
                    toolLogger.log(Level.SEVERE, "Exception while retrieving the file", exc);
                }
            }
            if (files != null) {
                for (File file : files) {
                    try {
                        fileToContentMap.put(file.getName(), readFile(file));
                    } catch (FileNotFoundException e) {
                        LOGGER.log(Level.SEVERE, "FileNotFoundException while reading the file", e);
                    } catch (IOException e) {
                        LOGGER.log(Level.SEVERE, "IOException while reading the file", e);
                    }
                }
            }
            return fileToContentMap;
        }

        /**
         * Reads byte by byte and casts each byte to a char of the same value, so multi-byte
         * encodings are not decoded.
         */
        protected String readFile(File file) throws IOException {
            StringBuffer buf = new StringBuffer();
            FileInputStream inputStream = new FileInputStream(file.getAbsolutePath());

            try {
                int c = 0;
                while ((c = inputStream.read()) != -1) {
                    buf.append((char) c);
                }
            } finally {
                // Closed in finally so a read error does not leave the stream open.
                inputStream.close();
            }

            return buf.toString();
        }
        /**
         * Writes the rewritten XML as the script, plus the description, to a modifiable clone,
         * then updates the model. Mode is forced to inactive so the imported rule is not
         * activated.
         */
        private void fillRuleAttributes(DomainEntity entity, String xml, String myDescription)
				throws AgentException {
			Pin pin = null;
			try {
				DomainEntity clone = entity.getModifiableClone();
				pin = clone.pin();
				Aspect aspect = clone.getAspect("RULCLI_RuleSpecialAspect", pin);
				// XML
				aspect.setAttributeValue("script",
						xml);
				// set Description
				aspect.setAttributeValue("description",
						myDescription);

				// mode inactive, so the rule is not activated
				aspect.setAttributeValue("mode", "inactive");

				NokiaLookup.lookupDomainModel().updateEntity(clone);
			} catch (LookupException e) {
				toolLogger.log(Level.SEVERE, e.getMessage());
			} catch (ModelException e) {
				toolLogger.log(Level.SEVERE, e.getMessage());
			} catch (EntityDeletedException e) {
				toolLogger.log(Level.SEVERE, e.getMessage());
			} finally {
				if (entity != null) {
					if (pin != null) {
						entity.unpin(pin);
					}
				}
			}

		}

        /**
         * Does nothing unless the activated window is an entity explorer. The target parent is the
         * single selected node, or the explorer root when zero or several nodes are selected.
         */
        void tryFocusNode(DomainEntity created, Node[] selection) {
            WindowManager manager = WindowManager.getDefault();
            TopComponent.Registry registry = manager.getRegistry();
            TopComponent component = registry.getActivated();

            if (component instanceof DomainEntityExplorer) {
                DomainEntityExplorer explorer = (DomainEntityExplorer) component;
                Node parent = explorer.getExplorerManager().getRootContext();

                if (selection.length == 1) {
                    parent = selection[0];
                }
                focusInExplorer(created, parent, explorer);
            }
        }

        /**
         * Acts only when the created entity's type matches the explorer's current type. It inserts
         * a node for the entity, then makes the first child whose entity equals it the explored
         * context and selection.
         */
        private void focusInExplorer(DomainEntity created, Node parent, DomainEntityExplorer explorer) {

            String type = getExplorerType(explorer);

            if (created.getTypeId().equals(type)) {
                Children children = insertNewChild(created, parent);
                Node[] nodeChildren = children.getNodes();
                for (int i = 0; i < nodeChildren.length; i++) {
                    Node child = nodeChildren[i];

                    if (child instanceof ServiceRegistryNode) {
                        ServiceRegistryNode srnode = ((ServiceRegistryNode) child);
                        if (srnode.getDomainEntity().equals(created)) {
                            // focus here in Explorer
                            try {
                                explorer.getExplorerManager().setExploredContextAndSelection(srnode,
                                        new Node[] { srnode });
                            } catch (PropertyVetoException vetoException) {
                                org.openide.ErrorManager.getDefault()
                                        .notify(org.openide.ErrorManager.USER, vetoException);
                            }
                            break;
                        }
                    }
                }
            }
        }

    }

    /**
     * Builds the user-facing import error from the message of the exception's third nested cause.
     * The rule name message comes first, then a newline and the cleaned text.
     */
    protected String getLocalizedMessage(String ruleNameFromXML, AgentException e) {
        String localizedMessage = getLocalisedMessageFromException(e);
        // 1.Extraction of the message
        localizedMessage = localizedMessage.substring(localizedMessage.lastIndexOf("Exception:") + 11);
        // 2.1.Cleanup of the message: name of the attribute
        Pattern pattern = Pattern.compile("cvc-[a-z]{7,11}-[a-z]{5}");
        Matcher matcher = pattern.matcher(localizedMessage);
        if (matcher.find()) {
            localizedMessage = localizedMessage.substring(localizedMessage.indexOf(':') + 2);
        }
        // 2.2.Cleanup of the message: name of the container element
        pattern = Pattern.compile("f[a-z]{4}-[a-z]{5}");
        matcher = pattern.matcher(localizedMessage);
        if (matcher.find()) {
            localizedMessage = localizedMessage.substring(0, matcher.start());
            localizedMessage += "valid";
        }

        localizedMessage = getMessageFromPropertiesHandler(ruleNameFromXML) + "\n" + localizedMessage;
        return localizedMessage;
    }

    protected String getMessageFromPropertiesHandler(String ruleNameFromXML) {
        return PropertiesHandler.getMessage(ImportRuleAction.class, "ImportFailedWarning", ruleNameFromXML);
    }

    /**
     * Walks three getCause levels, so it needs an exception nested at least three deep.
     */
    protected String getLocalisedMessageFromException(AgentException e) {
        return e.getCause().getCause().getCause().getMessage();
    }

    /**
     * Files only, with multiple selection; a null current directory makes the chooser start in the
     * user's default directory.
     */
    public JFileChooser createFileChooser() {
        JFileChooser fileChooser = new JFileChooser();

        // set current directory
        fileChooser.setCurrentDirectory(null);
        // set mode
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // multi selection
        fileChooser.setMultiSelectionEnabled(true);
        // help id
        fileChooser.putClientProperty("HelpID", "mondtools,Importing Rules Help");

        return fileChooser;
    }

    /**
     * Returns the activated component only if it is an entity explorer; otherwise it logs the
     * component and returns null.
     */
    public TopComponent getTopComponent() {
        WindowManager manager = getWindowManager();
        TopComponent.Registry registry = manager.getRegistry();
        TopComponent component = registry.getActivated();

        if (component instanceof DomainEntityExplorer) {

            return component;
        } else {
            toolLogger.info("Its not an explorer" + component);
        }
        return null;
    }

    public WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    /** Creates a new instance of ImportRuleAction */
    public ImportRuleAction() {
        super();

    }

    public ImportRuleAction(Node[] nodes) {
        super(nodes);
    }

    /**
     * Deliberately does nothing beyond a fine-level log entry.
     */
    protected void enableAction(Node[] nodes, SRNodeAction action) {
        toolLogger.log(Level.FINE,
                "No implementation of this method required for import rule action");
    }

    /**
     * Enabled only when an authorizer is registered and authorizes this action, and exactly one
     * service registry node is selected. That node's entity must be a rule with a non-null
     * parentFolder attribute. A deleted entity shows a warning and the exception is rethrown.
     */
    protected boolean enable(Node[] nodes) throws EntityDeletedException {
        boolean enabled = false;
        Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
        // Short-circuit order matters: nodes[0] is checked only after the single-selection test
        // has passed.
        if (isAuthorizedAndSingleNodeSelected(nodes, authorizer) && isServiceRegistryNode(nodes[0])) {
            ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
                DomainEntity entity = srNode.getDomainEntity();
                
                try {
                    if ("RULCLI_Rule".equals(entity.getTypeId())) {
                        Object parentFolder = entity.getAttributeValue("RULCLI_RuleGeneralAspect",
                                "parentFolder");
                        enabled = isUnderTopLevelFolder(parentFolder);
                    }
                } catch (AgentException e) {
                    toolLogger.log(Level.SEVERE, "AgentException occured for import rule ", e);
                } catch(EntityDeletedException e){
                	// The warning is shown before rethrowing so the user learns the selected
                	// folder is gone.
                	displayDialog(srNode);
                	throw e;
                }
        }
        return enabled;
    }

    private void displayDialog(ServiceRegistryNode srNode) {
        // The display name and the fixed text "rule folder" fill the bundle message's two
        // arguments.
        String message = getMessage("ImportRuleAction.EntityDeletedExceptionMsg", srNode.getDisplayName(), "rule folder");
        String title = getTitle("ImportRuelAction.EntityDeletedExceptionTitle", "Rule Folder");
        DialogDescriptor dialogDescriptor = getDialogDescriptor(message, title);
        configureDialogDescriptorProperties(dialogDescriptor);
        DialogDisplayer.getDefault().notify(dialogDescriptor);
    }

    private void configureDialogDescriptorProperties(DialogDescriptor dialogDescriptor) {
        dialogDescriptor.setMessageType(DialogDescriptor.WARNING_MESSAGE);
        dialogDescriptor.setOptions(getOptions());
        dialogDescriptor.setModal(true);
    }

    private Object[] getOptions() {
       return new Object[] { DialogDescriptor.OK_OPTION };
    }

    private DialogDescriptor getDialogDescriptor(String message, String title) {
        return new DialogDescriptor(message, title);
    }

    private String getMessage(String key, String displayName, String ruleFolder) {
        return NbBundle.getMessage(getClass(), key, displayName, ruleFolder);
    }

    private String getTitle(String key, String ruleFolder) {
        return NbBundle.getMessage(getClass(), key, ruleFolder);
    }

    private boolean isAuthorizedAndSingleNodeSelected(Node[] nodes, Authorizer authorizer) {
        // The null check must come first, since isAuthorized calls the authorizer directly.
        return !isAuthorizerNull(authorizer) && isAuthorized(authorizer) && isSingleNodeSelected(nodes);
    }

    private boolean isAuthorizerNull(Authorizer authorizer) {
        return authorizer == null;
    }

    private boolean isServiceRegistryNode(Node node) {
        return node instanceof ServiceRegistryNode;
    }

    private boolean isSingleNodeSelected(Node[] nodes) {
        return nodes.length == 1;
    }

    private boolean isAuthorized(Authorizer authorizer) {
        return authorizer.authorize(this);
    }

    private boolean isUnderTopLevelFolder(Object parentFolder) {
        return parentFolder != null;
    }

    /**
     * Returns at once; file choosing, import and dialogs all run inside the posted runnable.
     */
    protected void performAction(Node[] nodes) {
        RequestProcessor.getDefault().post(new CreationRunnable(nodes));
    }

    /**
     * Adds a node only for entity-backed children, then waits for the nodes so the scan in
     * focusInExplorer can see the new one; other children are returned unchanged.
     */
    private Children insertNewChild(DomainEntity created, Node parent) { // convenience method..
        Children children = parent.getChildren();
        if (children instanceof DomainEntityChildrenBase) {
            DomainEntityChildrenBase entityChildren = (DomainEntityChildrenBase)parent.getChildren();
                entityChildren.add(new Node[]{new ServiceRegistryNode(created)});
                entityChildren.waitOnNodes();
        }
        return children;
    }
    
    private String getExplorerType(DomainEntityExplorer explorer) { // convenience method..
        return explorer.getCurrentType();
    }
    
    public String getName() {
        return PropertiesHandler.getMessage(ImportRuleAction.class,"importRuleActionName");
    }
    
    /**
     * Same type id that enable checks on the selected entity.
     */
    protected String getEntityType() {
        return "RULCLI_Rule";
    }
    
    /**
     * Same help id that the file chooser receives as its client property.
     */
    public HelpCtx getHelpCtx() {
       return new HelpCtx("mondtools,Importing Rules Help");
    }
    
    public static void setImportFlag(boolean value) {
        flag = value;
    }
    
    public static boolean getImportFlag() {
        return flag;
    }
    
    /**
     * Fixed object and operation names for authorization; both setters reject changes with
     * UnsupportedOperationException.
     */
    public String getObjectName() {
        return "RUL_Rule";
    }
    
    public String getOperationName() {
        return "RUL_Create";
    }
    
    public void setObjectName(String objectName) {
        throw new UnsupportedOperationException();
    }
    
    public void setOperationName(String operationName) {
        throw new UnsupportedOperationException();
    }
      
}
