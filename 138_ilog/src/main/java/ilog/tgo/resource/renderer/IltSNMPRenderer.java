/*
 * Exposes the SNMP state system's states as CSS children under type "SNMP"; addStates flattens
 * aggregate states and expands symbolic states into their values.
 */
package ilog.tgo.resource.renderer;

import ilog.tgo.model.IltSNMP;

public class IltSNMPRenderer extends IltSettingsRenderer{
    /** Constructor.
     */
    public IltSNMPRenderer() {
        addStates( IltSNMP.StateSystem().states() );
    }

    @Override
    public void reset(){
        // nothing to do
    }

    public String getCSSClass(){
        return null;
    }

    public String getCSSType(){
        return "SNMP";
    }
}
