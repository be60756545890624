/*
 * Names the view data aspect for any aspect class, and gives the view entity type as both the view
 * and the general type, with no MOF type.
 */
package com.nokia.oss.tpfvwc.vwclie.view;

import com.nokia.oss.mofcli.clisco.util.AspectID;

public class ViewAspectID implements AspectID{

    public String getAspectID(String aspectClass) {
        return ViewDataAspect.ASPECT_NAME;
    }

    public String getMofType(){
        return null;
    }

    public String getViewType(){
        return ViewEntityAgent.TYPE;
    }

    public String getType(){
        return ViewEntityAgent.TYPE;
    }
}
