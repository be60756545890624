/*
 * Exports the filter definitions behind the selected tree nodes as XML text files into a folder
 * the user picks. performAction hands the nodes to exportFilters. exportFilters shows a folder
 * chooser, checks the folder's name and path, and makes sure the folder exists. For each node it
 * then pulls the filter value from the node's domain entity through the filter interface agent,
 * wraps it in a FilterDataContainer and passes it to exportFilterAsFile, which turns it into a
 * string and writes it with writeFile. Filters whose path would be too long are skipped and listed
 * together in one warning at the end.
 */
package com.nokia.oss.desfil.fledit.actions;

import com.nokia.oss.desfil.flclie.agents.FilterInterfaceAgent;
import com.nokia.oss.desfil.flclie.session.FilterDataContainer;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfis.filtif.FilterValue;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentLookup;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * the class that implements functionality for exporting filter values
 * 
 */
public class ExportFilterAction extends SRNodeAction implements Node.Cookie, HelpCtx.Provider {


    /**
     * Preferred size in pixels of the scroll area that lists skipped filter names in the warning
     * dialog, 300 wide by 100 high.
     */
    private static final int FILTER_NAME_PANEL_HEIGHT = 100;
    private static final int FILTER_NAME_PANEL_WIDTH = 300;
    private static final String FORWARD_SLASH = "/";
    private static final String XML = ".xml";

    private static final long serialVersionUID = 1L;

    private static final Logger LOG = Logger.getLogger(ExportFilterAction.class.getName());
    
    /**
     * Limit for the chosen folder's whole canonical path, not just its last name;
     * checkFolderNameForMaxLength applies it.
     */
    private static final int MAX_NAME_LENGTH = 255;

    /**
     * Strings rejected in the last name component of the chosen folder; any one of them makes
     * checkFolderNameForInvalidChars fail.
     */
    private static final String[] NOT_ALLOWED_CHARS = new String[] { "\\", "/", ":", "*", "?", "\"", "<", ">", "|", "'" };

    /**
     * Limit for the parent node text, folder path and filter name taken together; filters over it
     * are not written but reported by name.
     */
    private static final int FILE_PATH_LIMIT = 256;
    
    public ExportFilterAction() {
        super();
    }

    /**
     * Enabled when at least one node is selected.
     * 
     * @return
     */
    public boolean enable(Node[] nodes) {
        // can this view execute this action?
        return (nodes.length > 0);
    }

    public String getName() {
        return Messages.getString(ExportFilterAction.class, "Export");
    }

    @Override
    /**
     * perform action
     */
    protected void performAction(Node[] nodeArray) {
        exportFilters(nodeArray);

    }

    /**
     * save to file.
     * 
     * @param filterString
     * @param file
     * @throws IOException
     */
    protected void writeFile(String filterString, File file) throws IOException {

        // Writes the text as UTF-8; FileOutputStream creates the file or truncates an existing
        // one, so two filters with the same name and target leave only the later one.
        OutputStreamWriter out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");

        // The finally block closes the stream even when write throws; the IOException still
        // reaches the caller.
        try {
            out.write(filterString);
        } finally {
            out.close();
        }
    }

    /**
     * With a null default name the chooser selects folders; with a name it acts as a file save
     * dialog with that file preselected. exportFilters only uses the folder form.
     */
    public JFileChooser createFileChooser(String defaultExpFileName) {

        JFileChooser fileChooser = createFileChooserInstance();

        if (null == defaultExpFileName) {
            // normally will show a directory selector
            fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            fileChooser.setAcceptAllFileFilterUsed(true);
            fileChooser.setMultiSelectionEnabled(true);
        } else {
            // Will show a save dialogue
            File file = createFile(defaultExpFileName);
            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setSelectedFile(file);
        }

        fileChooser.setFileHidingEnabled(true);
        // Uses the same help ID string as getHelpCtx.
        fileChooser.putClientProperty("HelpID", "mondtools,Exporting The Alarm Filter Help"); 

        return fileChooser;
    }

    /**
     * 
     * @return JFileChooser
     */
    protected JFileChooser createFileChooserInstance() {
        return new JFileChooser();
    }

    /**
     * Check for presence of invalid characters
     * 
     * @param newRuleName
     * @return
     */
    protected boolean checkFolderNameForInvalidChars(String newRuleName) {
        // Tests each disallowed string in turn; the first match shows the InvalidCharacters
        // warning and returns false, so at most one dialog appears. Example: "a:b" fails on ":".
        for (int i = 0; i < NOT_ALLOWED_CHARS.length; i++) {
            if (newRuleName.contains(NOT_ALLOWED_CHARS[i])) {
                showInvalidNameDialogToUser("InvalidCharacters", "");
                return false;
            }
        }
        return true;
    }

    /**
     * Check for longer length of file names
     * 
     * @param newRuleName
     * @return
     */
    protected boolean checkFolderNameForMaxLength(String newRuleName) {

        // Callers pass the full canonical path, so a 200-character parent path plus a 60-character
        // folder name (260) fails here and shows the ExportNameTooLong warning.
        if (newRuleName.length() > MAX_NAME_LENGTH) {
            showInvalidNameDialogToUser("ExportNameTooLong", "");
            return false;
        }
        return true;
    }

    /**
     * assumes all nodes are filters
     * 
     * @param nodeArray
     */
    protected void exportFilters(Node[] nodeArray) {
        Node[] nodes = nodeArray;
        Node parent = null;

        File directory = null;
        StringBuilder errorMessage = new StringBuilder();

        // Passing null gives the folder-selection chooser; its dialog is parented to the activated
        // window component.
        JFileChooser fileChooser = createFileChooser(null);

        int result = fileChooser.showSaveDialog(getTopComponent());
        // Cancelling skips the whole export; errorMessage stays empty, so no warning follows.
        if (result == JFileChooser.APPROVE_OPTION) {

            try {
                directory = fileChooser.getSelectedFile();

                String newRuleName = directory.getName();

                // The && stops after a bad character, so the user sees at most one warning. The
                // character check looks only at the last name component, the length check at the
                // whole canonical path.
                if (checkFolderNameForInvalidChars(newRuleName) && checkFolderNameForMaxLength(directory.getCanonicalPath())) {

                    String canonicalPath = directory.getCanonicalPath();
                    // A null result means the missing folder could not be created and an error was
                    // already shown; no filter is exported then.
                    File baseDirectory = createBaseDirectory(directory, canonicalPath);

                    if (null != baseDirectory) {

                        for (int i = 0; i < nodes.length; i++) {

                            Node parentNode = nodes[i];

                            // The parent is used for the length check and by exportFilterAsFile to
                            // decide whether to write into a subfolder.
                            parent = getParent(parentNode);

                            // A node of another type throws ClassCastException, which the generic
                            // catch logs, and the remaining nodes are not exported.
                            ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[i];
                            DomainEntity filterEntity = srNode.getDomainEntity();

                            FilterValue compositeFilterValue = null;

                            FilterInterfaceAgent filterAgent = getFilterAgent();

                            // The agent turns the node's domain entity into a FilterValue; the
                            // FilterDataContainer built from it supplies the name for the file and
                            // the length check.
                            compositeFilterValue = filterAgent.extractFilterValue(filterEntity);

                            FilterDataContainer filterData = filterContainer(compositeFilterValue);

                            String filterName = filterData.getName();

                            // Compares the parent node's string form plus canonical path plus
                            // filter name with 256. Example: 40 + 200 + 20 = 260, so this filter
                            // is skipped and its name recorded.
                            if ((parent + canonicalPath + filterName).length() <= FILE_PATH_LIMIT) {
                                exportFilterAsFile(filterAgent, parent, directory, filterData);
                            } else {
                                // Skipped names are separated by blank lines and shown together
                                // after the loop in one dialog.
                                errorMessage.append(filterName + "\n\n");
                            }
                        }

                    }
                }

            } catch (IOException e) {
                // An IOException, from getCanonicalPath or from writing a file, ends the export
                // and is shown to the user as the name-too-long warning.
                LOG.log(Level.SEVERE, "Exception in getting the Path" + e.getMessage(), e);
                showInvalidNameDialogToUser("ExportNameTooLong", "");

            } catch (Exception e) {

                // Any other failure, such as the empty-filter IllegalArgumentException or an
                // AgentException, is only logged, and later nodes are not exported.
                LOG.log(Level.SEVERE, e.toString(), e);
            }

        }
        // check for error log buffer
        if (0 != errorMessage.length()) {
            // Runs after an exception too, so filters skipped before the failure are still
            // reported.
            showInvalidNameDialogToUser("FilterExportPathTooLong", errorMessage.toString());
        }

    }

    /**
     * Calls method to show dialog with invalid message Name to the user
     */
    protected void showInvalidNameDialogToUser(String errorType, String extraMessage) {

        // Header and body both come from the class's message resources; errorType is a resource
        // key, not the text itself.
        String dialogHeader = Messages.getString(ExportFilterAction.class, "InvalidNameDialog");
        String dialogMsg = Messages.getString(ExportFilterAction.class, errorType);

        JPanel finalPanel = new JPanel();
        finalPanel.setLayout(new BorderLayout());
        
        JLabel text = new JLabel(dialogMsg);        

        finalPanel.add(text, BorderLayout.NORTH);

        // extraMessage must not be null; a non-empty one is shown in the scroll area below the
        // main message.
        if (!extraMessage.isEmpty()) {
            JPanel filterNamePanel = new JPanel();
            filterNamePanel.setLayout(new BorderLayout());

            JList list = new JList();
            list.getModel();
            list.setEnabled(false);

            JLabel filterNameLabel = new JLabel(extraMessage);
            filterNamePanel.add(filterNameLabel, BorderLayout.NORTH);

            JScrollPane scroll = new JScrollPane(filterNamePanel);

            finalPanel.add(scroll);

            scroll.setPreferredSize(new Dimension(FILTER_NAME_PANEL_WIDTH,FILTER_NAME_PANEL_HEIGHT));
            filterNamePanel.setAlignmentX(Component.LEFT_ALIGNMENT);

        }

        // A modal warning parented to the main window, not to the activated component used for the
        // chooser.
        JOptionPane.showMessageDialog(WindowManager.getDefault().getMainWindow(), finalPanel, dialogHeader,
                JOptionPane.WARNING_MESSAGE);

    }

    /**
     * writes file to filesystem
     * 
     * @param filterAgent
     * @param parent
     * @param directory
     * @param filterData
     */
    protected void exportFilterAsFile(FilterInterfaceAgent filterAgent, Node parent, File directory, FilterDataContainer filterData)
            throws IOException {

        // getCanonicalPath may throw IOException, which propagates to the caller.
        String canonicalPath = directory.getCanonicalPath();

        String filterString = filterAgent.stringifyFilter(filterData);

        // A null or whitespace-only string is shown through the error manager and also thrown, so
        // exportFilters logs it and stops exporting further nodes.
        if (filterString == null  || filterString.trim().length() == 0) {

            String localizedMessage = Messages.getString(ExportFilterAction.class, "emptyFilterExportError");

            IllegalArgumentException exception = new IllegalArgumentException(localizedMessage);

            showError(localizedMessage, exception);

            throw exception;
        } else {

            // A filter named "Critical" gives "Critical.xml"; an empty name gives just ".xml",
            // which the next check replaces with the localized default name plus ".xml".
            String defaultExpFileName = filterData.getName() + XML;
            if (defaultExpFileName.equals(XML)) {
                defaultExpFileName = Messages.getString(ExportFilterAction.class, "DefaultName") + XML;
            }

            File file = null;

            // If the folder cannot be created, an error is shown but writing is still attempted,
            // and FileOutputStream then throws FileNotFoundException.
            if (!directory.exists()) {
                createDirectory(canonicalPath);
            }

            // Looks at the grandparent node's name. When the parent sits directly under a node
            // named "Filter", the file goes into a subfolder named after the parent, such as
            // <folder>/Group1/Critical.xml; otherwise it goes straight into the chosen folder.
            if (getParent(parent).getName().equals("Filter")) {
                File parentDir = createDirectory(canonicalPath + FORWARD_SLASH + parent.getName());
                // If the subfolder could not be created, this filter is skipped after the creation
                // error; later nodes still run.
                if (!parentDir.exists()) {
                    return;
                }
                file = new File(canonicalPath + FORWARD_SLASH + parent.getName() + FORWARD_SLASH + defaultExpFileName);

            } else {

                file = new File(canonicalPath + FORWARD_SLASH + defaultExpFileName);

            }

            writeFile(filterString, file);
            
            file = null;
        }
    }

    /**
     * create the base directory if it does not exist
     * 
     * @param directory
     * @param canonicalPath
     * @return
     */
    protected File createBaseDirectory(File directory, String canonicalPath) {
        
        File dir = directory;

        // An existing target is returned as it is; only a missing one is created and then checked.
        if (!directory.exists()) {
            dir = createDirectory(canonicalPath);
            if (!dir.exists()) {
                // If we don't have an export directory that's fatal, so skip all remaining attempts to
                // export.
                return null;
            }
        }
        
        return dir;
    }

    /**
     * creates the specialised directory if it does not exist
     * 
     * @param canonicalPath
     * @return
     */
    protected File createDirectory(String canonicalPath) {
        // mkdirs also creates missing parent folders. On failure an error is shown but the File is
        // still returned, so callers must check exists() themselves. An existing path is returned
        // without any call or message.
        boolean success = false;

        File file = createFile(canonicalPath);

        if (!file.exists()) {
            success = file.mkdirs();
            if (!success) {
                showDirectoryCreationError(canonicalPath);
            }
        }
        
        return file;

    }

    /**
     * Create a file object.
     * 
     * @param path
     * @return
     */
    protected File createFile(String path) {
        return new File(path);
    }

    /**
     * @param directoryPath
     */
    private void showDirectoryCreationError(String directoryPath) {
        // The IllegalArgumentException is never thrown; it only carries the message to the error
        // manager.
        showError("Could not create the directory:\n" + directoryPath, new IllegalArgumentException("Directory creation Failed"));
    }

    /**
     * Attaches the message to the exception, then reports it at ERROR severity through the
     * platform error manager.
     */
    protected void showError(String errorMessage, Exception exception) {
        ErrorManager.getDefault().annotate(exception, errorMessage);
        ErrorManager.getDefault().notify(ErrorManager.ERROR, exception);
    }

    /**
     * Looks the agent up by its service name and casts it; AgentException from the lookup
     * propagates to the generic handler in exportFilters.
     */
    protected FilterInterfaceAgent getFilterAgent() throws AgentException {
        AgentLookup lookup = AgentLookup.getDefault();
        return (FilterInterfaceAgent) lookup.lookup("DESFIL_FilterInterface");
    }

    protected Node getParent(Node node) {
        return node.getParentNode();
    }

    protected FilterDataContainer filterContainer(FilterValue compositeFilterValue) throws AgentException {
        return new FilterDataContainer(compositeFilterValue);
    }

    /**
     * The activated window component becomes the chooser's parent; when none is active this is
     * null and Swing uses a default frame.
     */
    protected TopComponent getTopComponent() {
        WindowManager manager = getWindowManager();
        TopComponent.Registry registry = manager.getRegistry();
        return registry.getActivated();

    }

    /**
     * return the window manager.
     * 
     * @return
     */
    public WindowManager getWindowManager() {
        return WindowManager.getDefault();

    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Exporting The Alarm Filter Help");
    }

}
