package com.nokia.oss.pem.gui.utils;

import com.nokia.oss.interfaces.pemmanagement.PEMPermissionType;
import com.nokia.oss.interfaces.pemmanagement.PEMSystemPermission;
import com.nokia.oss.pem.gui.nodes.SystemPermissionNode;

import javax.swing.table.DefaultTableCellRenderer;

/*
 * Renderer for the users permission operations.
 */
public class PermissionOperationRenderer extends DefaultTableCellRenderer {
    /*
     * Constructor.
     */
    public PermissionOperationRenderer() {
    }

    /*
     * Just check if the incoming is a {@link SystemPermissionNode}.
     * If the permission is of type AUTH_VALUE then set the text to the auth value,
     * otherwise set the text to the operation presentation.
     */
    public void setValue(Object aValue) {
    	String present = null;
    	String opPres = null;
    	String opDesc = null;
        StringBuffer preData = null;
        StringBuffer descData = null;
    	HtmlEncoder htmlEncoder = HtmlEncoder.getInstance();
    	
        if (aValue instanceof SystemPermissionNode) {
        	PEMSystemPermission perm = ((SystemPermissionNode) aValue).getDataObject();
        	// Auth-value permissions show the numeric value. opPres and opDesc stay null, so the
        	// tooltip prints "null" for both.
        	if (((Object) perm.getType()).equals(PEMPermissionType.AUTH_VALUE)) {
				setText( Integer.toString(perm.getAuthValue()) );
            } else {
				if( perm.getPermissionOperation() != null && 
                    perm.getPermissionOperation().getPresentation() != null &&
                    perm.getPermissionOperation().getPresentation() != null) {
                    // present stays raw for the cell text, while opPres is HTML-encoded for the
                    // tooltip.
                    present = perm.getPermissionOperation().getPresentation().getPresentation();
                    opPres = perm.getPermissionOperation().getPresentation().getPresentation();
                    if(opPres != null) {
                        preData = new StringBuffer(opPres);
                        // Encoding turns spaces into "&nbsp;" and newlines into "<br>", so
                        // multi-line text keeps its lines in the HTML tooltip.
                        htmlEncoder.encode(preData, true);
                        opPres = preData.toString();
                    }

                    opDesc = perm.getPermissionOperation().getPresentation().getDescription();
                    if(opDesc != null) {
                        descData = new StringBuffer(opDesc);
                        htmlEncoder.encode(descData, true);
                        opDesc = descData.toString();
                    }

                    // A blank presentation falls back to the operation name.
                    if (present == null || "".equals(present.trim())) {
                        present = perm.getOperationName();
                    }
                }

                // Stays null when the operation or its presentation is missing, which gives an
                // empty cell.
                if (present == null) {
                    present = "";
                }
                
                setText( present );
             }
             // The tooltip is set for both branches, including auth values.
             setToolTipText("<html>ID:" + perm.getOperationName() + "<br>" +
                            "Presentation:" + opPres + "<br>" +
                            "Description:" + opDesc + "</html>");
        } else {
            super.setValue(aValue);
        }
        
    }
}
