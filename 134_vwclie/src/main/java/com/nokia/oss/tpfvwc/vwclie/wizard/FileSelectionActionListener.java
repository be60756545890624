/*
 * Lets the user pick an XML template file in a Swing file chooser and writes the chosen path into
 * a text field. Call createChooser before the listener fires, because actionPerformed uses the
 * chooser it builds. The inner filter shows only directories and files with an xml extension.
 */
package com.nokia.oss.tpfvwc.vwclie.wizard;

import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import org.openide.util.NbBundle;

public class FileSelectionActionListener implements ActionListener {
    private static final String XML_FILES = "xml";     

    
    // Data
    private File mytemplateFile = null;     
    private DFTextField mytxtTemplatePath = null;

    private ViewGeneratePanel myPanel = null;
    private XMLFileFilter myFilter = null;
    private JFileChooser chooser = null;

    public FileSelectionActionListener(ViewGeneratePanel panel, 
        File templateFile, DFTextField txtTemplatePath) {
        
        myPanel = panel;
        mytemplateFile = templateFile;
        mytxtTemplatePath = txtTemplatePath;

        myFilter = new XMLFileFilter();
    }

    public void createChooser() {
        // Create Chooser
        chooser = new JFileChooser();
        chooser.setName("ViewGeneratePanel.JFileChooser");
        chooser.setFileFilter(myFilter);

    }

    public void actionPerformed(ActionEvent event) {
        // The chooser stays null until createChooser has run.
        int selection = chooser.showOpenDialog(null);
        // Cancelling leaves the stored file and the text field unchanged.
        if(selection == JFileChooser.APPROVE_OPTION  && chooser.getSelectedFile() != null){
            mytemplateFile = chooser.getSelectedFile();
            mytxtTemplatePath.setText(mytemplateFile.getPath());
        }
        
    }
    
    public class XMLFileFilter extends FileFilter{
        public boolean accept(File f){
            // Directories pass so the user can still browse into them.
            if (f.isDirectory()) {
                return true;
            }
            
            // The extension is the last dot-separated part, compared ignoring case, so report.XML
            // passes and notes fails; a name of only dots gives an empty array.
            String[] fname = f.toString().split("\\.");
            if(fname.length != 0 && fname[fname.length -1].equalsIgnoreCase(XML_FILES)){
                return true;
            }else{
                return false;
            }
        }
        
        public String getDescription(){
            return 
                NbBundle.getMessage(ViewGeneratePanel.class, "ViewGeneratePanel.templateFiles");
        }
    }
}
