/*
 * Maps state names from the server or from JMS text onto the UI's OESState. A name found in the
 * ONLINE list gives ONLINE, and any other name gives ADMIN.
 */
package com.nokia.oss.desuic.uiclib.oesstate;

import com.nokia.oss.interfaces.uimodule.oesstate.OESState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OESStateMapping {
    private Map<OESState, List<String>> mapping = new HashMap<OESState, List<String>> ()
    {
        {
              put(OESState.ONLINE, new ArrayList<String>(){{
                  add("IN_ONLINE");
                  add(com.nokia.oss.mwsuite.adaptmgr.irp.OESState.ONLINE.getName());
              }});
        }
    };

    public OESState getState(com.nokia.oss.mwsuite.adaptmgr.irp.OESState state){
        return mapState(state.getName());
    }

    public OESState getState(String state){
       return mapState(state);
    }

    /**
     * For example, "IN_ONLINE" matches the ONLINE list and returns ONLINE, while "TO_ADMIN" or an
     * unknown text matches no list and falls through to ADMIN.
     */
    private OESState mapState(String state) {
        for (OESState  oesState : mapping.keySet()){
            if (mapping.get(oesState).contains(state)){
                return oesState;
            }
        }
        return OESState.ADMIN;
    }
}
