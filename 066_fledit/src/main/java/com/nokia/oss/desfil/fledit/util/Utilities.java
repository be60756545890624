package com.nokia.oss.desfil.fledit.util;

import com.nokia.oss.desexp.explor.DomainEntityExplorer;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.HelpCtx;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Class represents a Utilities
 *
 */
public class Utilities 
{
	/**
	 * Returns the root node of the activated explorer, or null if the
	 * activated component is not an explorer.
	 */
	public static Node getRootNode() 
	{
		Node root = null;
        final WindowManager manager  = WindowManager.getDefault();
        final TopComponent.Registry registry = manager.getRegistry();
        final Object        activated = registry.getActivated();
		
        // Only a DomainEntityExplorer has a root here. Any other activated component, or none,
        // yields null.
        if (activated instanceof DomainEntityExplorer)
        {
            final DomainEntityExplorer explorer = (DomainEntityExplorer) activated;
            root = explorer.getExplorerManager().getRootContext();
        }
		
        return root;
	}
	
	/**
	 * Checks case-insensitively that no child node has the given name;
	 * false when there are no children.
	 */
	public static boolean isUniqueName(Children folderRoot, String displayName)
	{
		// A null Children counts as not unique, while an empty one yields true.
		boolean  isUnique = folderRoot != null;
		if(folderRoot != null){
		Node[] childNodes = folderRoot.getNodes();
		int numberOfEntities =childNodes.length;
		String childNodeName = "";
		// The loop stops at the first case-insensitive match. Example: "Alarms" clashes with an
		// existing "ALARMS".
		for (int i=0; i < numberOfEntities && true == isUnique; i++) 
		{
			childNodeName = childNodes[i].getName();
			if (displayName.equalsIgnoreCase(childNodeName))
			{
				isUnique = false;				
			}
		}
		}
		return isUnique;
	}

   	/**
   	 * This method displays a Dialog with OK and Cancel button 
   	 * and returns the User Response
   	 * @param content
   	 * @param title
   	 * @param dialogDesc
   	 * @param helpCtx
   	 * @return Object
   	 */
   	public Object getConfirmation(String content, String title,
           int dialogDesc,
           HelpCtx helpCtx) {
       // Returns the option the user chose, as given back by DialogDisplayer.notify; closing the
       // dialog yields its closed option.
       return getDefaultDialogDisplayer().notify(getDialogDescriptor(content,title,dialogDesc,helpCtx));
   }
	
	/**
	 * This method returns the Dialog Descriptor of the content.
	 * @param content
	 * @param title
	 * @param dialogDesc
	 * @param helpCtx
	 * @return the modal dialog descriptor
	 */
	protected DialogDescriptor getDialogDescriptor(String content, String title, int dialogDesc,HelpCtx helpCtx) {
       // The dialog is modal. dialogDesc is the option type, the initial value is null, and there
       // is no button listener.
       return new  DialogDescriptor (content,title,
           			true,dialogDesc,
           			null,DialogDescriptor.DEFAULT_ALIGN, helpCtx, null);
   }
   
   	private  DialogDisplayer getDefaultDialogDisplayer() {
		return DialogDisplayer.getDefault();
	}
}
