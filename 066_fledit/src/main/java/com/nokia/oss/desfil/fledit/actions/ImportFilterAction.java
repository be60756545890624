/*
 * Imports alarm filters from files the user picks and creates one filter entity per file.
 * performAction posts a CreationRunnable to the default RequestProcessor. The runnable opens a
 * multi-select file chooser and reads each chosen file as UTF-8 into a map keyed by file name. It
 * then rewrites older attribute and operator spellings, turns each text into a filter container
 * through the filter agent, fills a creation template and creates the entity. Files that fail with
 * IllegalArgumentException or AgentException are listed together in one modal dialog at the end.
 * The action is enabled only when exactly one node is selected and the Authorizer grants it.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.descor.coraut.authorizer.Authorizer;
import com.nokia.oss.desfil.flclie.agents.FilterDataAspect;
import com.nokia.oss.desfil.flclie.agents.FilterEntityKey;
import com.nokia.oss.desfil.flclie.agents.FilterGeneralAspectImp;
import com.nokia.oss.desfil.flclie.agents.FilterInterfaceAgent;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.flclie.visitors.FilterExportVisitor;
import com.nokia.oss.desfis.filtif.FilterFolderValue;
import com.nokia.oss.desfis.filtif.FilterTreeItemValue;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.interfaces.uimodule.authorization.actions.AuthorizableAction;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JTextPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

public class ImportFilterAction extends SRNodeAction implements Node.Cookie,
		HelpCtx.Provider, AuthorizableAction {
	public class CreationRunnable implements Runnable {

        private static final String NEW_LINE = "\n";
        /**
         * Selection the action was invoked on; fillGeneralAttributes reads it to choose the parent
         * folder of each imported filter.
         */
        private Node[] myNodes;

        public CreationRunnable() {

        }

        public CreationRunnable(Node[] aNodes) {
            this.myNodes = aNodes;
        }

        /**
         * An AgentException outside the per-file loop is reported through ErrorManager and ends
         * the loop. notifyFailedFiles runs after the try, so names already collected are still
         * shown.
         */
        public void run() {

            List<String> failedFileNames = new ArrayList<String>();
            try {

                Map<String, String> xmlContentsByFileName = getXMLsFromImportedFiles();
                AgentLookup lookup = AgentLookup.getDefault();
                FilterInterfaceAgent filterAgent = (FilterInterfaceAgent) lookup
                        .lookup("DESFIL_FilterInterface");

				// When the chooser is cancelled the map is empty, so the loop does nothing and no
				// dialog appears.
				if (xmlContentsByFileName != null) {
					for (Map.Entry<String, String> entry : xmlContentsByFileName.entrySet()) {
						// The try is per file, so one failing file does not stop the remaining
						// files from being imported.
						try {
							FilterDataContainer filterDataContainer = filterAgent.destringifyFilter(convertOlderAttributes(entry.getValue()));
							DomainModel model = DomainModel.getDefault();
							DomainEntity creationTemplate = model.getCreationTemplate("DESFIL_Filter");
							fillGeneralAttributes(creationTemplate, myNodes, filterDataContainer);

							model.createEntity(creationTemplate);
						}
						catch (IllegalArgumentException ex) {
							// Only these two exception types add a file to the dialog list; a file
							// that could not be read never reaches this map.
							failedFileNames.add(entry.getKey());
							LOG.log(Level.SEVERE, "Import of the file " + entry.getKey() + " failed ", ex);
						} catch (AgentException e) {
							failedFileNames.add(entry.getKey());
                            LOG.log(Level.SEVERE, "Import of the file "
                                    + entry.getKey() + " failed", e);
                        }
                    }
                }

            } catch (AgentException e) {
                ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
            }
            notifyFailedFiles(failedFileNames);
        }

        /*
		 * Rename the sender DN attribute to lifted DN and convert the older
		 * bit operator names
		 */
        private String convertOlderAttributes(String xml) {
            // Each rewrite is guarded by contains and runs only when the old spelling occurs.
            // Example: attribute="senderDN" operator="bits set" becomes attribute="liftedDN"
            // operator="bitsSet". The patterns hold only quotes, letters and spaces, so replaceAll
            // treats them literally.
            String formattedXML = xml;

            if (xml.contains("attribute=\"senderDN\"")) {
                formattedXML = xml.replaceAll("attribute=\"senderDN\"",
                        "attribute=\"liftedDN\"");
            }
            /* convert the logical operators to the new format */
            if (formattedXML.contains("operator=\"bits not set\"")) {

                formattedXML = formattedXML.replaceAll(
                        "operator=\"bits not set\"",
                        "operator=\"bitsNotSet\"");

            }
            if (formattedXML.contains("operator=\"bits set\"")) {
                formattedXML = formattedXML.replaceAll(
                        "operator=\"bits set\"", "operator=\"bitsSet\"");
            }

            return formattedXML;
        }

        void notifyFailedFiles(List<String> failedFileNames) {
            // An empty list means every file was imported, and no dialog is shown.
            if (!failedFileNames.isEmpty()) {
                showInfoDialog(
                        NbBundle.getMessage(ImportFilterAction.class,
                                "FilterImportFailed"),
                        NbBundle.getMessage(ImportFilterAction.class,
                                "FilterImportFailedWarningMessage"),
                        failedFileNames);
            }
        }

        void showInfoDialog(String title, String infoMessage,
                List<String> leafNodes) {
            // The dialog is modal, has only an OK button, and uses the outer action's help
            // context; setVisible blocks until it is closed.
            DialogDescriptor infoDialog = getInfoDialogDescriptor(title,
                    infoMessage, leafNodes);
            infoDialog.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
            Dialog dialog = getDialogDisplayer().createDialog(infoDialog);
            dialog.setResizable(true);
            setVisible(dialog);
        }

        DialogDisplayer getDialogDisplayer() {
            return DialogDisplayer.getDefault();
        }

        DialogDescriptor getInfoDialogDescriptor(String title,
                String infoMessage, List<String> leafNodes) {
            return new DialogDescriptor(makePanel(infoMessage, leafNodes),
                    title, true, new Object[] { NotifyDescriptor.OK_OPTION },
                    NotifyDescriptor.OK_OPTION, DialogDescriptor.DEFAULT_ALIGN,
                    getHelpCtx(), null);
        }

        private Object makePanel(String infoMessage, List<String> leafNodes) {
            DFPanel panel = getDfPanel();
            StringBuffer message = new StringBuffer();
            // The message is trimmed and each failed file name is put on its own line, ending with
            // a newline. Example: "Import failed" with a.xml and b.xml gives "Import
            // failed\na.xml\nb.xml\n".
            message.append(infoMessage.trim());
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

        JTextPane makeJTextPane(StringBuffer message) {
            JTextPane textPane = getJTextPane();
            textPane.setText(message.toString());

            // A null background, no border and no editing make the pane read as plain text inside
            // the panel.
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

        HelpCtx getHelpCtxForWarningDialog() {
            return new HelpCtx("tsg,Import of alarm filter fails");
        }

        /*
		 * Set general information for a filter
		 */
        protected void fillGeneralAttributes(DomainEntity creationTemplate,
                                             Node[] nodeList, FilterDataContainer fileImplementation)
                throws AgentException {
            // The cached general aspect of the template is filled in place, so model.createEntity
            // later sees these values.
            FilterGeneralAspectImp generalAspect = (FilterGeneralAspectImp) creationTemplate
					.getCachedAspect("DESFIL_FilterGeneralAspect");
            // A single ServiceRegistryNode sets the parent. A folder entity (filter type matching
            // FilterFolderValue's class name, case ignored) is used as is. For any other entity
            // the parent node's entity is used when that node is a ServiceRegistryNode; otherwise
            // the node's own entity remains.
            if (nodeList.length == 1 && nodeList[0] instanceof ServiceRegistryNode) {
                ServiceRegistryNode srNode = (ServiceRegistryNode) nodeList[0];
                DomainEntity parent = srNode.getDomainEntity();
				// The selected entity's key must be a FilterEntityKey, or this cast throws
				// ClassCastException.
				FilterEntityKey fek = (FilterEntityKey) parent.getKey();
                // if the service registry node is a folder use it as a parent folder
				if (fek.getFilterType().equalsIgnoreCase(FilterFolderValue.class.getName())) {
                    // do nothing. we will use the parent defined just above.
                }
                // otherwise use the folder that contains this filter
				else {
					if (srNode.getParentNode() instanceof ServiceRegistryNode) {
                        ServiceRegistryNode prntSrNode = (ServiceRegistryNode) srNode.getParentNode();
                        parent = prntSrNode.getDomainEntity();
                    }
                }
                generalAspect.setParentFolder(parent);
            } else {
				// Any other selection puts the filter under the default DESFIL_Filter entity built
				// from DEFAULT_TYPE_KEY.
				DomainEntity parent = DomainEntity.instance(
						"DESFIL_Filter",
						FilterDataAspect.DEFAULT_TYPE_KEY);
                generalAspect.setParentFolder(parent);
            }
			generalAspect.setImplementationType(FilterValue.class.getName());
            generalAspect.setName(fileImplementation.getName());
            generalAspect.setIsImportedFilter(true);
			// The tree item value must be a FilterValue for the cast below; it receives the filter
			// converted from the imported container.
			FilterTreeItemValue value = generalAspect.getFilterTreeItemValue();
			FilterValue filValue = new FilterExportVisitor()
					.convertFilter(fileImplementation);
			((FilterValue) value).setFilter(filValue);
        }

        protected Map<String, String> getXMLsFromImportedFiles() {
			// Keys are bare file names, so two chosen files with the same name in different
			// folders keep only the content of the later one.
			Map<String, String> fileNameToContentMap = new HashMap<String, String>();
            JFileChooser fileChooser = createFileChooser();
            File[] files = null;
            if (fileChooser != null) {
				try {
					// Files are taken only on APPROVE_OPTION. Cancelling or an exception while
					// showing the chooser leaves files null, which yields an empty map. The
					// activated TopComponent is the dialog's parent.
					if (fileChooser.showOpenDialog(getTopComponent()) == JFileChooser.APPROVE_OPTION) {
						files = fileChooser.getSelectedFiles();
					}
				} catch (Exception exc) {
					LOG.log(Level.SEVERE, "Exception while retrieving the file", exc);
				}
            }
			if (files != null) {
				for (File file : files) {
					try {
						// An unreadable file is logged and skipped. It is not counted as failed,
						// so it does not appear in the failure dialog.
						fileNameToContentMap.put(file.getName(), readFile(file));
					} catch (FileNotFoundException e) {
						LOG.log(Level.SEVERE, "FileNotFoundException while reading the file", e);
					} catch (IOException e) {
						LOG.log(Level.SEVERE, "IOException while reading the file", e);
					}
				}
			}
			return fileNameToContentMap;
		}

        public JFileChooser createFileChooser() {
            JFileChooser fileChooser = createFileChooserInstance();
            // Only plain files can be chosen, several at once, and the help ID is attached as a
            // client property.
            fileChooser
                    .setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setMultiSelectionEnabled(true);
            fileChooser.putClientProperty("HelpID", "mondtools,Importing The Alarm Filter Help");
            return fileChooser;
        }

        protected JFileChooser createFileChooserInstance() {
            return new JFileChooser();
        }
    }

	/**
	 * Reads one UTF-16 char at a time until read returns -1; the finally block closes the reader
	 * even when a read throws.
	 */
	protected String readFile(File file) throws IOException {
		StringBuffer buf = new StringBuffer();
		InputStreamReader in = getInputStreamReader(file);

		try {
			int c = 0;
			while ((c = in.read()) != -1) {
				buf.append((char) c);
			}
		} finally {
			in.close();
		}
		return buf.toString();
	}

	InputStreamReader getInputStreamReader(File file)
            throws UnsupportedEncodingException, FileNotFoundException {
        // The file is opened by absolute path and decoded as UTF-8, a charset every Java platform
        // must support.
        return new InputStreamReader(new FileInputStream(file.getAbsolutePath()), "UTF-8");
    }

    public TopComponent getTopComponent() {
        WindowManager manager = getWindowManager();
        TopComponent.Registry registry = manager.getRegistry();
        // Returns whichever TopComponent is currently activated in the window system's registry.
        return registry.getActivated();
    }

    public WindowManager getWindowManager() {
        return WindowManager.getDefault();
    }

    private static final Logger LOG = Logger.getLogger(ImportFilterAction.class
			.getName());

	/**
	 * The Authorizer is looked up on every call and is given this action itself, whose object and
	 * operation names are fixed below.
	 */
	public boolean enable(Node[] nodes) {
        boolean enable = false;
        if (singleFolderSelected(nodes)) {
            Authorizer authorizer = Lookup.getDefault().lookup(Authorizer.class);
            enable = authorizer.authorize(this);
        }
        return enable;
    }

	public String getName() {
        return Messages.getString(ImportFilterAction.class, "Import");
    }

	public HelpCtx getHelpCtx() {
		return new HelpCtx("mondtools,Importing The Alarm Filter Help");
	}

    /**
     * Fixed pair "EVENT_FILTER"/"FILTER_CREATE" for authorization; both setters throw
     * UnsupportedOperationException, so the pair cannot change.
     */
    public String getObjectName() {

		return "EVENT_FILTER";
	}

    public String getOperationName() {

		return "FILTER_CREATE";
	}

    public void setObjectName(String arg0) {
        throw new UnsupportedOperationException();
    }

    public void setOperationName(String arg0) {
        throw new UnsupportedOperationException();
    }

    /**
     * The chooser, file reading and entity creation all run in the posted runnable rather than on
     * the caller's thread.
     */
    protected void performAction(final Node[] nodeArray) {
        RequestProcessor.getDefault().post(new CreationRunnable(nodeArray));
    }

    /**
     * True for exactly one node of any kind; the node's type is checked later, in
     * fillGeneralAttributes.
     */
    private boolean singleFolderSelected(Node[] nodes) {
        return nodes.length == 1;
    }
}
