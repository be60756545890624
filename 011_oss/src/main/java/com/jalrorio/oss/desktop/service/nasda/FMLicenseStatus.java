package com.jalrorio.oss.desktop.service.nasda;

import java.io.Serializable;

/**
 * This class contains a FM license status.
 * 
 */

public class FMLicenseStatus implements Serializable {
    /**
     * Changing this breaks reading statuses serialized with the current value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are set only in the constructor and have no setters.
     */
    private boolean valid;
    private String technologyDescription;

    /**
     * Constructor.
     * 
     * @param valid
     *            true/false
     * @param technologyDescription
     *            Technology Description
     */
    public FMLicenseStatus(boolean valid, String technologyDescription) {
        this.valid = valid;
        this.technologyDescription = technologyDescription;
    }

    /**
     * Gets Technology Description.
     * 
     * @return the Technology Description
     */
    public String getTechnologyDescription() {
        return this.technologyDescription;
    }

    /**
     * Gets the valid property.
     * 
     * @return the valid property
     */
    public boolean isValid() {
        return this.valid;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // For example, a valid status with description X prints "FMLicenseStatus  :
        // [Valid=true,Technology Description=X]". A null description prints as null.
        return new StringBuilder("FMLicenseStatus  : ").append("[Valid=").append(this.valid).append(",Technology Description=")
            .append(this.technologyDescription).append("]").toString();
    }

}
