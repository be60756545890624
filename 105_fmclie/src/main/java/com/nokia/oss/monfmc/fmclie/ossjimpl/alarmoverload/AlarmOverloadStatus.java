/*
 * Single-constant enum whose getValue string is the key under which the alarm overload panel is
 * added to, found in and removed from the status icon panel.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl.alarmoverload;

public enum AlarmOverloadStatus {

    OVERLOAD("AlarmOverload");

    private String status;

    private AlarmOverloadStatus(String status){
        this.status = status;
    }

    public String getValue(){
        return status;
    }

   
}
