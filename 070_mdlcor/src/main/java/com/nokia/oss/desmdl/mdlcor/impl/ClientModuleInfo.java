/*
 * Describes a module that collects agent infos as its children, with a fixed kind and no state.
 */
package com.nokia.oss.desmdl.mdlcor.impl;

import java.util.HashSet;
import java.util.Iterator;

import org.openide.filesystems.FileObject;

public class ClientModuleInfo extends AbstractInfo 
{
    public static final String MODULE_KIND = "Module";

    private HashSet myAgents = new HashSet();
    
    ClientModuleInfo (FileObject source) { super(source); }
    public String getKind() { return MODULE_KIND; }
    public String getState() { return null;}
    public AbstractInfo[] getChildren() 
    {
        // The array is sized from the set, so the loop copies every agent exactly once, in the
        // set's unordered iteration order.
        AbstractInfo[] infos = new AbstractInfo[myAgents.size()];
        int i = 0;
        Iterator iter = myAgents.iterator();        
        while (i < infos.length) infos[i++] = (AbstractInfo) iter.next();
        return infos;
    }
    /**
     * An agent equal to one already held is not added again.
     */
    void addAgent (AgentInfo info) { myAgents.add(info); }
}
