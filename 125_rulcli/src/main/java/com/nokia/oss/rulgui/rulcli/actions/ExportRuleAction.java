/*
 * Exports the rules behind the selected explorer nodes as XML files into a directory the user
 * picks. performAction fills the ruleValues field through RulesHelper, then either calls
 * exportAllRules or shows a no-rules dialog. exportAllRules reads that same field, so
 * performAction or setRuleValues must run first. exportAllRules checks the chosen folder name and
 * path length, makes the base directory and passes each short-enough rule to exportRuleAsFile.
 * exportRuleAsFile rewrites the rule's name attribute and description, maps slash-separated rule
 * names onto subfolders and writes the file. File, stream, chooser and dialog creation sit in
 * overridable methods.
 */
package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.flexi.logging.Level;
import com.nokia.oss.desexp.explor.DomainEntityExplorer;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.ExportFilterAction;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityKey;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.actions.O2MLNodeAction;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.rulejb.rulirp.RuleValue;
import com.nokia.oss.rulgui.rulcli.util.ClientUtilities;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RulesHelper;
import com.nokia.oss.rulgui.rulcli.util.XMLUtilities;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.logging.Logger;

import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * This class is used to export rules into the file
 */
@SuppressWarnings("serial")
public class ExportRuleAction extends O2MLNodeAction implements HelpCtx.Provider {
    private static final String XML = ".xml";
    /**
     * Upper bound on the rule name length plus the canonical path length of the chosen directory.
     * Rules over it are listed in a warning instead of being written.
     */
    private static final int MAX_RULE_PATH_LENGTH = 256;

    private Logger toolLogger = Logger.getLogger("com.nokia.oss.acgui");

    /**
     * Holds the rules from the latest fetch. It starts empty, so an export on a fresh instance
     * loops over nothing.
     */
    private RuleValue[] ruleValues = new RuleValue[0];
    // Max length allowed for the selected export path
    private static final int MAX_NAME_LENGTH = 255;
    // characters not allowed in the selected folder name
    private static final String[] NOT_ALLOWED_CHARS = { "\\", "/", ":", "*", "?", "\"", "<", ">", "|", "'" };
    
    /**
     * Created on first use by getRulesHelper and then reused for the life of this action.
     */
    private RulesHelper rulesHelperInstance = null; 

    protected RuleValue[] getRuleValues() {
        return ruleValues;
    }

    protected void setRuleValues(RuleValue[] value) {
        this.ruleValues = value;
    }

    /**
     * returns true if at least one node is selected
     */
    protected boolean enable(Node[] activatedNodes) {
        
        // Any non-empty selection enables the action; the kinds of the nodes are not checked here.
        return activatedNodes.length > 0;
    }

    /**
     * once the action is called this method will be called first
     */
    protected void performAction(Node[] activatedNodes) {

        // If the fetch throws, ruleValues stays empty. An empty array
        // leads to the export-failed dialog.
        ruleValues = new RuleValue[0];
        try {
            // AgentException and EntityDeletedException are only printed to standard error, not
            // rethrown, so the user sees just the generic export-failed dialog.
            ruleValues = getRulesHelper().getAllRulesFromDB(activatedNodes);
        } catch (AgentException ae) {

            ae.printStackTrace();
        } catch (EntityDeletedException ede) {
            ede.printStackTrace();
        }

        // call the export method
        if (getRuleValues().length > 0) {
            exportAllRules();
        } else {

            // No valid rules are there and hence displaying error dialog
            showExportFailedError();
        }

    }
    
    public RulesHelper getRulesHelper() {
        if (this.rulesHelperInstance == null) {
            this.rulesHelperInstance = new RulesHelper();
        }
        return this.rulesHelperInstance;

    }

    /**
     * This method is called once the rules from database are fetched
     */
    protected void exportAllRules() {

        File directory = null;

        JFileChooser fileChooser = createFileChooser();
        // path name exceeding characters are appended here and dialog will be
        // shown to the user in the end
        StringBuilder errorMessage = new StringBuilder();
        // getTopComponent may return null, in which case JFileChooser picks its default parent
        // frame.
        int result = fileChooser.showSaveDialog(getTopComponent());

        // On cancel nothing is exported and errorMessage stays empty, so no dialog follows.
        if (result == JFileChooser.APPROVE_OPTION) {
            directory = fileChooser.getSelectedFile();
            String newFolderName = directory.getName();
            try {
                // Only the last name segment is checked for forbidden characters, while the whole
                // canonical path must be at most 255 characters. Because of short-circuit
                // evaluation, a name that fails the character check never gets the length check.
                // Each check shows its own warning.
                if (checkFolderNameForInvalidChars(newFolderName)
                        && checkPathNameForMaxLength(directory.getCanonicalPath())) {
                    String canonicalPath = directory.getCanonicalPath();
                    File baseDirectory = createBaseDirectory(directory, canonicalPath);
                    if (null != baseDirectory) {
                        for (RuleValue ruleValue : ruleValues) {
                            String ruleName = ruleValue.getName();
                            // Example: a 200-character path plus a 60-character rule name gives
                            // 260, which is above 256, so that rule is listed instead of exported.
                            // A skipped name is listed from after its last slash, so a/b/r1 shows
                            // as r1, and a name with no slash is shown whole.
                            int ruleNameLengthWithDirectory = (ruleName + canonicalPath).length();
                            if (ruleNameLengthWithDirectory <= MAX_RULE_PATH_LENGTH)
                                exportRuleAsFile(ruleValue, baseDirectory);
                            else
                            {
                                // append the rule name without parent folder
                                errorMessage.append(ruleName.substring(ruleName.lastIndexOf('/') + 1, ruleName.length())
                                        + "\n\n");
                            }
                        }
                    }
                }
            } catch (IOException e) {
                // getCanonicalPath can throw IOException. The error is logged and shown with the
                // same too-long-name message that the length check uses.
                toolLogger.log(Level.SEVERE, "Exception in getting the Path" + e.getMessage(), e);
                showInvalidNameDialogToUser("ExportNameTooLong", "");
            }
        }
        // All over-length names are reported together in one scrollable dialog after the loop.
        if (0 != errorMessage.length()) {
            // show the dialog of the filename to the user
            showInvalidNameDialogToUser("RuleExportPathTooLong", errorMessage.toString());
        }

    }

    /**
     * Returns the directory unchanged when it exists, or else tries to create it. A null result
     * makes exportAllRules export nothing, and by then createDirectory has already shown its
     * creation error.
     */
    protected File createBaseDirectory(File directory, String canonicalPath) {
        // if the selected folder does not exists then it will be created over here.
        if (!directory.exists()) {
            directory = createDirectory(canonicalPath);
            // if the directory still does not exist the rules are not exported.
            if (!directory.exists()) {
                return null;
            }
        }
        return directory;
    }

    protected void exportRuleAsFile(RuleValue ruleValue, File directory) {
        // Created on each call, so it holds at most this one rule's name, and the empty-rule
        // dialog appears once for every empty rule.
        StringBuffer emptyRuleNames = new StringBuffer();
        String rulePackageName = null;
        FileOutputStream fos = null;
        String ruleXML = ruleValue.getScript();
        // take care emptyRuleError should come only if rules are empty.
        if (null != ruleXML && ruleXML.trim().length() > 0) {
            // The order matters: the name attribute is replaced first, then the description
            // element is set, then the target path is built. Any exception from these steps or
            // from the write is shown and logged, never rethrown.
            try {
                // insert the display name here
                ruleXML = insertDisplayName(ruleXML, ruleValue.getName());
                // set the description value
                ruleXML = XMLUtilities.updateElementInXML("description", ruleValue.getDescription(), ruleXML);
                // at this point the rules have to be exported
                File file = null;
                // Example: getName a/b/rule1 gives folder a/b, and the file is written as a/b/
                // plus getRuleName() plus .xml under the base directory. A name without a slash
                // gives an empty folder, and the file goes directly into the base directory.
                rulePackageName = extractFolderPathFromRulePackageName(ruleValue.getName());

                if (rulePackageName.trim().length() > 0) {
                    /**
                     * if there is a folder path, create the folder if it does
                     * not exist and place the rule inside that folder.
                     */

                    file = createDirectory(directory.getCanonicalPath() + File.separatorChar + rulePackageName);
                    // createDirectory returns the File even when mkdirs fails, so its existence is
                    // checked again. If the folder is still missing, the rule is skipped, and
                    // createDirectory's dialog is the only report.
                    if (file.exists()) {
                        // export the rule
                        file = new File(directory.getAbsolutePath() + File.separatorChar + rulePackageName
                                + File.separatorChar + ruleValue.getRuleName() + XML);
                    } else {
                        return;
                    }
                } else {
                    // there is no folder path, export the rule directly
                    file = new File(directory.getAbsolutePath() + File.separatorChar + ruleValue.getRuleName() + XML);
                }

                // Writing the contents to the file
                fos = createFileOutputStream(file);

                writeFile(fos, ruleXML);

            } catch (FileNotFoundException e) {
                // A FileNotFoundException from opening the stream is reported as a file-name
                // length problem, wrapped in a new IllegalArgumentException for the error manager.
                showError("File creation failed in the specified path due to filename length constratints.",
                        new IllegalArgumentException("FileNotFoundException"));
                toolLogger.log(Level.SEVERE, "FileNotFoundException while exporting the rule(s)", e);
            } catch (UnsupportedEncodingException e) {
                showError("File Creation Failed", e);
                toolLogger.log(Level.SEVERE, "UnsupportedEncodingException while exporting the rule(s)", e);
            } catch (IOException e) {
                showError("File Creation Failed", e);
                toolLogger.log(Level.SEVERE, " IOException while exporting the rule(s)", e);
            } catch (Exception e) {
                showError("File Export failed", e);
                toolLogger.log(Level.SEVERE, "Exception while exporting the rule(s)", e);
            } finally

            {
                // The stream is closed whether or not the write succeeded; a failure while closing
                // is only logged.
                try {
                    if (null != fos) {
                        fos.close();
                    }
                } catch (Exception e) {
                    toolLogger.log(Level.SEVERE, "Exception while closing the stream", e);
                }

            }
        } else {
            // the rule xml is empty
            emptyRuleNames.append(" - ").append(ruleValue.getRuleName()).append("\n");
        }

        // show the dialog for rules that are empty
        if (emptyRuleNames.length() > 0) {
            showErrorMessageForEmptyRules(emptyRuleNames);
        }

    }

    /**
     * FileOutputStream creates the file or truncates an existing one, so a second export
     * overwrites earlier content.
     */
    protected FileOutputStream createFileOutputStream(File file) throws FileNotFoundException {
        return new FileOutputStream(file);
    }

    protected void writeFile(FileOutputStream fos, String ruleXML) throws UnsupportedEncodingException, IOException {
        // String.getBytes with a charset name replaces characters that ISO-8859-4 cannot encode
        // with that charset's default replacement byte.
        fos.write(ruleXML.getBytes("ISO-8859-4"));
    }

    /**
     * This method is used to check the folder name for invalid characters.
     * 
     * @param newFolderName
     * @return false if the name contains a character that is not allowed
     */
    protected boolean checkFolderNameForInvalidChars(String newFolderName) {
        // Stops at the first forbidden entry and shows the InvalidCharacters warning. For example,
        // out*x fails, while an empty name passes.
        for (int i = 0; i < NOT_ALLOWED_CHARS.length; i++) {
            if (newFolderName.contains(NOT_ALLOWED_CHARS[i])) {
                showInvalidNameDialogToUser("InvalidCharacters", "");

                return false;
            }
        }
        return true;
    }

    protected boolean checkPathNameForMaxLength(String canonicalPath) {
        // Example: a canonical path of 256 characters fails, and one of 255 passes.
        if (canonicalPath.length() > MAX_NAME_LENGTH) {
            showInvalidNameDialogToUser("ExportNameTooLong", "");
            return false;
        }
        return true;
    }

    /**
     * This method is used to create the directory.
     * 
     * @param canonicalPath
     */
    protected File createDirectory(String canonicalPath) {
        boolean success = false;

        File file = createFile(canonicalPath);
        // mkdirs also creates missing parent folders. An existing path is returned without any
        // error, so callers must still check exists().
        if (!file.exists()) {
            success = file.mkdirs();
            if (!success) {
                showDirectoryCreationError(canonicalPath);
            }
        }
        return file;
    }

    protected File createFile(String dirName) {
        return new File(dirName);
    }

    /**
     * this method is to get the rule path name
     * 
     * @param ruleName
     * @return the folder path, or an empty string if the name has none
     */
    protected String extractFolderPathFromRulePackageName(String ruleName) {
        // lastIndexOf keeps nested folders, so a/b/c gives a/b.
        int separatorIndex = ruleName.lastIndexOf('/');
        if (separatorIndex < 0) {
            return "";
        }
        return ruleName.substring(0, separatorIndex);

    }

    protected String insertDisplayName(String rulesXML, String ruleNameToBeDisplayedInExportFile) {
        String tempXML = rulesXML;
        String nameTag = "name=\"";
        String versionTag = "version";
        // Takes the text from the first name=" up to one character before the next version after
        // it. For name="dummy" version="3" this gives name="dummy". If either marker is missing,
        // substring throws StringIndexOutOfBoundsException, which exportRuleAsFile reports as a
        // failed export.
        int i = tempXML.indexOf(nameTag);
        int j = tempXML.indexOf(versionTag, i);
        String ruleName = tempXML.substring(i, j - 1);
        // specialchar should be prefixed before we do exact text match
        ruleNameToBeDisplayedInExportFile = ClientUtilities.prefixSpecialChars(ruleNameToBeDisplayedInExportFile);

        if (ruleNameToBeDisplayedInExportFile.contains("&")) {
            // After prefixSpecialChars, every & becomes &amp;, so A&B turns into A&amp;B inside
            // the attribute.
            ruleNameToBeDisplayedInExportFile = ruleNameToBeDisplayedInExportFile.replaceAll("&", "&amp;");
            toolLogger.log(Level.FINEST, "The given rule name contains &. Hence, adding &amp; in xml to avoid failure in xml parsing.");
        }
        ruleNameToBeDisplayedInExportFile = nameTag + ruleNameToBeDisplayedInExportFile + "\"";

        ruleName = ClientUtilities.prefixSpecialChars(ruleName);
        // replaceFirst treats its first argument as a regular expression, so the old attribute
        // text goes through prefixSpecialChars before matching. Only the first match is replaced.
        tempXML = tempXML.replaceFirst(ruleName, ruleNameToBeDisplayedInExportFile);

        return tempXML;
    }

    public JFileChooser createFileChooser() {

        JFileChooser fileChooser = createFileChooserInstance();
        // Only directories can be selected. The HelpID client property ties the chooser to the
        // export help topic.
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setAcceptAllFileFilterUsed(true);
        fileChooser.setMultiSelectionEnabled(true);
        fileChooser.setFileHidingEnabled(true);

        fileChooser.putClientProperty("HelpID", "mondtools,Exporting Rules Help");
        return fileChooser;
    }

    protected JFileChooser createFileChooserInstance() {
        return new JFileChooser();
    }

    protected void showInvalidNameDialogToUser(String errorType, String extraMessage) {

        // Title and message come from the filter-export message bundle, keyed by errorType, for
        // example InvalidCharacters, ExportNameTooLong or RuleExportPathTooLong.
        String dialogHeader = Messages.getString(ExportFilterAction.class, "InvalidNameDialog");
        String dialogMsg = Messages.getString(ExportFilterAction.class, errorType);
        // As we need to display the invalidName in new row
        JPanel finalPanel = new JPanel();
        finalPanel.setLayout(new BorderLayout());
        JLabel text = new JLabel(dialogMsg);
        finalPanel.add(text, BorderLayout.NORTH);

        // A non-empty extraMessage, such as the list of skipped rule names, is placed below the
        // message in a 300 by 100 scroll pane.
        if (!extraMessage.isEmpty()) {
            // As we need to display the invalidName in new rows panel1 is
            // defined here
            JPanel filterNamePanel = new JPanel();
            filterNamePanel.setLayout(new BorderLayout());
            JList list = new JList<>();
            list.getModel();
            list.setEnabled(false);

            JLabel filterNameLabel = new JLabel(extraMessage);
            filterNamePanel.add(filterNameLabel, BorderLayout.NORTH);

            JScrollPane scroll = new JScrollPane(filterNamePanel);
            finalPanel.add(scroll);
            scroll.setPreferredSize(new Dimension(300, 100));
            filterNamePanel.setAlignmentX(Component.LEFT_ALIGNMENT);
        }
        JOptionPane.showMessageDialog(org.openide.windows.WindowManager.getDefault().getMainWindow(), finalPanel,
                dialogHeader, JOptionPane.WARNING_MESSAGE);

    }

    protected void showExportFailedError() {

        // The body comes from ExportErrorFromDB and the title from NoRuleForExport, and only an OK
        // button is offered.
        String localizedMessage = getLocalisedMessage("ExportErrorFromDB");
        DialogDescriptor dialogDescriptor = new DialogDescriptor(localizedMessage, getLocalisedMessage("NoRuleForExport"));
        dialogDescriptor.setMessageType(DialogDescriptor.INFORMATION_MESSAGE);
        dialogDescriptor.setOptions(new Object[] { DialogDescriptor.OK_OPTION });
        dialogDescriptor.setOptionsAlign(0);

        // The displayer comes from getDialogDisplayer so it can be replaced, and the dialog takes
        // the main window's icon.
        Dialog dialog = getDialogDisplayer().createDialog(dialogDescriptor);
        dialog.setIconImage(org.openide.windows.WindowManager.getDefault().getMainWindow().getIconImage());
        dialog.pack();
        dialog.setVisible(true);

    }

    DialogDisplayer getDialogDisplayer() {

        return DialogDisplayer.getDefault();

    }

    private void showDirectoryCreationError(String directoryPath) {
        // The directory path is passed into the DirCreationError message lookup.
        String localizedMessage = getLocalisedMessage("DirCreationError", directoryPath);
        showError(localizedMessage, new IllegalArgumentException(localizedMessage));
    }

    protected void showErrorMessageForEmptyRules(StringBuffer ruleNamesInError) {
        String localizedMessage = getLocalisedMessage("emptyRuleExportError", ruleNamesInError.toString());
        showError(localizedMessage, new IllegalArgumentException(localizedMessage));
    }

    private String getLocalisedMessage(String errorTag, String relatedName) {
        String localizedMessage = PropertiesHandler.getMessage(ExportRuleAction.class, errorTag, relatedName);

        return localizedMessage;
    }

    private String getLocalisedMessage(String errorTag) {
        return PropertiesHandler.getMessage(ExportRuleAction.class, errorTag);
    }

    protected void showError(String errorMessage, Exception exp) {
        // The localized text is attached to the exception before it is reported at ERROR severity.
        ErrorManager.getDefault().annotate(exp, errorMessage);
        ErrorManager.getDefault().notify(ErrorManager.ERROR, exp);
    }

    protected TopComponent getTopComponent() {
        WindowManager wm = WindowManager.getDefault();
        TopComponent.Registry reg = wm.getRegistry();
        TopComponent tc = reg.getActivated();
        // Only an activated DomainEntityExplorer is returned. Any other window, or none at all,
        // gives null and an info log entry.
        if (tc instanceof DomainEntityExplorer) {
            return tc;
        }
        toolLogger.info("Its not an explorer" + tc);
        return null;
    }

    public String getName() {
        return PropertiesHandler.getMessage(ExportRuleAction.class, "exportRuleActionName");
    }

    public HelpCtx getHelpCtx() {
        return new HelpCtx("mondtools,Exporting Rules Help");
    }

    /**
     * Any call throws UnsupportedOperationException.
     */
    protected DomainEntityKey makeKey(ClassDef def, String[] labels) {
        throw new UnsupportedOperationException();
    }

    /**
     * Any call throws UnsupportedOperationException.
     */
    protected DomainEntityType getType() {
        throw new UnsupportedOperationException();
    }

}
