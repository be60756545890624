/*
 * A leaf tree node standing for one PEMGUIUser, named by the user's UId. It shows the user's id
 * and membership flags on a property sheet and lists its actions with Properties moved to the end.
 * Its equality and hash code follow the wrapped user.
 */
package com.nokia.oss.pem.gui.nodes;

import com.nokia.oss.pem.gui.cache.PEMGUIUser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import javax.swing.Action;

import org.netbeans.api.enode.ExtensibleNode;
import org.openide.actions.PropertiesAction;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.nodes.Sheet;

public class UserNode extends ExtensibleNode {
    
    //lookup folder name
    public static final String USER_FOLDER = "UserNode";
    public static final boolean inheritSuperActions = true;
    private PEMGUIUser myDataObject = null;
	
     /**
      * Each constructor builds a leaf with no children; where a folder is given, it replaces
      * USER_FOLDER as the folder handed to ExtensibleNode.
      */
     public UserNode(PEMGUIUser key) {
        super(Children.LEAF, USER_FOLDER, inheritSuperActions);
        super.setName(key.getUId()); //sets node name, obtain with getName()
		myDataObject = key;
    }
     
     public UserNode(PEMGUIUser key, String folder) {
    	 super(Children.LEAF, folder, inheritSuperActions);
         super.setName(key.getUId());
         myDataObject = key;
     }
     
     public UserNode(PEMGUIUser key, boolean leaf) {
         super(Children.LEAF, USER_FOLDER, inheritSuperActions);
         super.setName(key.getUId()); //sets node name, obtain with getName()
 		myDataObject = key;
     }
     
     public UserNode(PEMGUIUser key, String folder, boolean leaf) {
    	 super(Children.LEAF, folder, inheritSuperActions);
         super.setName(key.getUId());
         myDataObject = key;
     }
     
	public PEMGUIUser getDataObject() {
		return myDataObject;
	}

	
	
     @Override
     protected Sheet createSheet() {
         Sheet sheet = Sheet.createDefault();
         Sheet.Set set = Sheet.createPropertiesSet();
 		
         // Values are read once, when the sheet is built, and the flags appear as the strings true
         // or false.
         Node.Property uidProp = new StringProperty("uid", myDataObject.getUId(), "User Name", "The name of the user");
 
         String isPrimaryGroup = Boolean.toString(myDataObject.getIsPrimary());
         Node.Property primaryGroupProp = new StringProperty("isPrimary", isPrimaryGroup, "Primary Membership", "True if the group is the Primary group for the user. Primary group membership can not be removed from the group");
         
         String isSecondaryGroup = Boolean.toString(myDataObject.getIsSecondary());
         Node.Property secondaryGroupProp = new StringProperty("isSecondary", isSecondaryGroup, "Secondary Membership", "True if the group is a Secondary group for the user. Users can be added and removed to/from a secondary group");
         
         set.put(uidProp);
         set.put(primaryGroupProp);
         set.put(secondaryGroupProp);
 		
         sheet.put(set);
 		
         return sheet;
     }
     
     @Override public Action[] getActions(boolean context) {
         // Every PropertiesAction is removed and the last one found is appended. For example,
         // Properties, Delete, Copy becomes Delete, Copy, Properties; with none present the order
         // stays.
         Action [] actions = super.getActions(context);
         ArrayList<Action> acs = new ArrayList<Action>(Arrays.asList(actions));
 		
 		PropertiesAction action = null;
         for (Iterator it = acs.iterator(); it.hasNext();) {
             Object obj = it.next();
             if (obj instanceof PropertiesAction) {
             	action = (PropertiesAction) obj;
                 it.remove();
             }
         }
 		
 		if(action != null) {
 			acs.add(action);
 		}
 		
         return acs.toArray(new Action[acs.size()]);
     } 

     @Override
     public int hashCode() {
     	// Uses only the wrapped user: 31 plus its hash, or 31 when null. Equal nodes have equal
     	// users, so this agrees with equals.
     	final int prime = 31;
     	int result = 1;
     	result = prime * result + ((myDataObject == null) ? 0 : myDataObject.hashCode());
     	return result;
     }

     @Override
     public boolean equals(Object obj) {
     	if (this == obj)
     		return true;
     	// Base node equality must hold first; then the users are compared, with null matching only
     	// null.
     	if (!super.equals(obj))
     		return false;
     	if (!(obj instanceof UserNode))
     		return false;
     	UserNode other = (UserNode) obj;
     	if (myDataObject == null) {
     		if (other.myDataObject != null)
     			return false;
     	} else if (!myDataObject.equals(other.myDataObject))
     		return false;
     	return true;
     }  

 	
 }
