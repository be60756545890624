package com.jalrorio.oss.fm.ejb.data;

import java.io.Serializable;

/**
 * Maintenance mode of one object, by its distinguished name: the state before and after a
 * request, whether the request failed and whether the mode was already set.
 */
public class MaMoValue implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fqDistinguishedName;
    private int initialMamoState;
    private int resultantMamoState;
    private boolean failed;
    private boolean mamoAlreadySet;

    public String getFqDistinguishedName() {
        return fqDistinguishedName;
    }

    public void setFqDistinguishedName(String fqDistinguishedName) {
        this.fqDistinguishedName = fqDistinguishedName;
    }

    public int getInitialMamoState() {
        return initialMamoState;
    }

    public void setInitialMamoState(int initialMamoState) {
        this.initialMamoState = initialMamoState;
    }

    public int getResultantMamoState() {
        return resultantMamoState;
    }

    public void setResultantMamoState(int resultantMamoState) {
        this.resultantMamoState = resultantMamoState;
    }

    public boolean isFailed() {
        return failed;
    }

    public void setFailed(boolean failed) {
        this.failed = failed;
    }

    public boolean isMamoAlreadySet() {
        return mamoAlreadySet;
    }

    public void setMamoAlreadySet(boolean mamoAlreadySet) {
        this.mamoAlreadySet = mamoAlreadySet;
    }
}
