/*
 * Node for a custom PEM role in the role tree that sets a tooltip, trims repeated actions from the
 * superclass list and builds the property sheet shown for the role. getActions removes actions
 * whose class or display name already appeared, keeping the first of each. createSheet reads the
 * role held in the inherited pemrole field and shows its ID, customized flag, presentation name
 * and description as string properties in one default set.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.interfaces.pemmanagement.PEMRole;
import com.nokia.oss.pem.gui.PEMDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Action;

import org.openide.nodes.Node;
import org.openide.nodes.Sheet;
import org.openide.util.NbBundle;

public class CustomRoleNode extends RoleNode implements Node.Cookie
{
	public static final String ROLE_FOLDER = "RoleNode/CustomRoleNode";
	/**
	 * As a field initializer it runs right after the superclass constructor returns and before the
	 * rest of the constructor body, so the one-argument constructor can already use it.
	 */
	private final String DESC = NbBundle.getMessage(PEMDataModel.class, "CustomRoleNodeTooltip");

	public CustomRoleNode(PEMRole key)
	{
		super(key, ROLE_FOLDER);
		setShortDescription(DESC+" \nID: "+key.getName()+" \nDescription: "+key.getPresentation().getDescription());
	}
	
	/**
	 * These constructors set no tooltip; the subclasses that call them set their own.
	 */
	public CustomRoleNode(PEMRole key, String folder)
	{
		super(key, folder);
	}

	public CustomRoleNode(PEMRole key, String folder, boolean leaf)
	{
		super(key, folder, leaf);
	}
	
	public Action[] getActions(boolean context)
        {			        			        	
            Action[] actions = super.getActions(context);
            // Copied because the Arrays.asList view cannot remove elements through its iterator.
            ArrayList<Action> acs = new ArrayList<Action>(Arrays.asList(actions));
            // drop actions whose class was already seen, then actions whose name was already seen
            HashSet<String> m = new HashSet<String>();
            for(Iterator<Action> it = acs.iterator(); it.hasNext(); )
            {
               	Action obj = it.next();
                if( obj == null)
                    continue;
                if( m.contains(obj.getClass().toString() ) )
                {                	
                    it.remove();
                    continue;
                }
                m.add( obj.getClass().toString() );
            }
            
            // The second pass runs on the list already filtered by class; actions with a null name
            // are skipped, so they never count as repeats.
            m = new HashSet<String>();
            for(Iterator<Action> it = acs.iterator(); it.hasNext(); )
            {
                Action obj = it.next();
                if( obj == null)
                    continue;
                Action temp = obj;
                if( temp.getValue( Action.NAME ) == null)
                	continue;
                if( m.contains( temp.getValue( Action.NAME )) )
                {
                    it.remove();
                    continue;
                }
                m.add( (String)temp.getValue( Action.NAME ));
            }
            return acs.toArray(new Action[acs.size()]);
                        
	}
	
	protected Sheet createSheet()
    {
        Sheet sheet = Sheet.createDefault();
        Sheet.Set set = Sheet.createPropertiesSet();

        Property idProp = new StringProperty("id", pemrole.getName(),
                "Role ID", "The ID of the role");
        
        // Shown as the text true or false rather than as a boolean property.
        String isCustomized = Boolean.toString(pemrole.isCustomized());

	    Property customizedRoleProp = new StringProperty("isCustomized", isCustomized,
				"Customized Role",
				"True if the role is a Customized Role, false if the role is"
				+ " a Default Role. \nCustomized Roles can be fully modified,"
				+ " Default Roles cannot be deleted and their permissions cannot"
				+ " be changed.");

        // Stored in the inherited presentationData field; when the role has no presentation, both
        // texts stay empty instead of failing.
        presentationData = pemrole.getPresentation();
        
        String presentation = "";
        String description = "";
        if(presentationData != null)
        {
            presentation = presentationData.getPresentation();
            description = presentationData.getDescription();
        }
            
        Property presentationProp = new StringProperty("presentation", presentation,
                "Presentation", "The presentation name of the role");
       
        Property descriptionProp = new StringProperty("description", description,
        		"Description", "The description of the role");
        
        // Each property has a distinct name, so Sheet.Set.put keeps all four rather than replacing
        // one.
        set.put(idProp);

        set.put(customizedRoleProp);

        set.put(presentationProp);
        set.put(descriptionProp);

        sheet.put(set);
        return sheet;
    }
}
