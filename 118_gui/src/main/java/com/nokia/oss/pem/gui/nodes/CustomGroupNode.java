/*
 * Node for a custom PEM group in the group tree that sets a bundle tooltip and trims the inherited
 * action list. getActions asks the superclass for its actions and removes repeats in two passes,
 * first by action class and then by display name, keeping the first occurrence of each.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMGroup;
import com.nokia.oss.pem.gui.PEMDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class CustomGroupNode extends GroupNode implements Node.Cookie
{
	public static final String GROUP_FOLDER = "GroupNode/CustomGroupNode";
	private String description;
	
	public CustomGroupNode(PEMGroup key)
	{
		super(key, GROUP_FOLDER);
		description = NbBundle.getMessage(PEMDataModel.class, "CustomGroupNodeTooltip", key.getName());
		setShortDescription(description);
	}
	
	/**
	 * Unlike the one-argument constructor, this one sets no tooltip; the subclass that calls it
	 * sets its own.
	 */
	public CustomGroupNode(PEMGroup key, String folder, boolean leaf)
	{
		super(key, folder, true);
		
	} 
	
	 public Action[] getActions(boolean context)
        {			        			        	
            Action[] actions = super.getActions(context);
            // Copied into an ArrayList because the Arrays.asList view is fixed-size and would
            // reject Iterator.remove.
            ArrayList<Action> acs = new ArrayList<Action>(Arrays.asList(actions));
            // drop actions whose class was already seen, then actions whose name was already seen
            HashSet<String> m = new HashSet<String>();
            for(Iterator<Action> it = acs.iterator(); it.hasNext(); )
            {
               	Action obj = it.next();
                // Null entries stand for menu separators in NetBeans action arrays; both passes
                // skip them, so they are always kept.
                if( obj == null)
                    continue;
                if( m.contains(obj.getClass().toString() ) )
                {                	
                    it.remove();
                    continue;
                }
                m.add( obj.getClass().toString() );
            }
            
            m = new HashSet<String>();
            for(Iterator<Action> it = acs.iterator(); it.hasNext(); )
            {
                Action obj = it.next();
                if( obj == null)
                    continue;
                Action temp = obj;
                if( temp.getValue( Action.NAME ) == null)
                	continue;
                // Example: two actions of different classes both named Delete leave only the
                // first; actions with a null name are never removed by this pass.
                if( m.contains( temp.getValue( Action.NAME )) )
                {
                    it.remove();
                    continue;
                }
                m.add( (String)temp.getValue( Action.NAME ));
            }
            return acs.toArray(new Action[acs.size()]);
                        
	}
}
