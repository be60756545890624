package com.nokia.oss.rulgui.rulcli.actions;

import com.nokia.oss.desexp.explor.DomainEntityExplorerAction;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.openide.filesystems.FileObject;
import org.openide.util.HelpCtx;

/**
 * Extends the generic Explorer Action by specializing the
 * help context for the Rule gui
 */
public class RuleExplorerAction extends DomainEntityExplorerAction implements HelpCtx.Provider
{
    /**
     * Maps a file path to the action built for it; entries are never removed, so one action serves
     * each path for the life of the class.
     */
    private static final Map theActionMap = new HashMap();
    
    /**
     * Constructor for RuleExplorerAction.
     */
    public RuleExplorerAction()
    {
        super();
    }
    
    /**
     * Constructor for RuleExplorerAction.
     * @param file
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public RuleExplorerAction(FileObject file) throws ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        super(file);
    }
    
    /**
     * Returns Help Context
     *
     * @return help context
     */
    public HelpCtx getHelpCtx()
    {
        return new HelpCtx("mondtools,Opening Rule Explorer Help");
    }
    
           
    /**
     * Returns the action cached for the given file's path, creating it on first use.
     * @param xmlFileForMainTable
     * @return the action for the file
     * @throws IOException
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static Object instance(FileObject xmlFileForMainTable) throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException
    {
        RuleExplorerAction explorerAction = null;
        if(theActionMap.containsKey(xmlFileForMainTable.getPath()))
        {
            explorerAction = (RuleExplorerAction) theActionMap.get(xmlFileForMainTable.getPath());
        }
        else
        {
            explorerAction = new RuleExplorerAction(xmlFileForMainTable);
            theActionMap.put(xmlFileForMainTable.getPath(),explorerAction);
        }
        return explorerAction;
    }

    /**
     * All rule actions log under the "com.nokia.oss.rulgui" logger name.
     */
    protected static final Logger getLogger()
    {
        return Logger.getLogger("com.nokia.oss.rulgui");
    }

}
