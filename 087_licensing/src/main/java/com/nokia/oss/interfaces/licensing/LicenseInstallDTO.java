/*
 * Serializable carrier for a license file sent to LicenseInstall: the full file content as a
 * string, its file name, and a flag asking for a forced install.
 */
package com.nokia.oss.interfaces.licensing;

import java.io.Serializable;

/**
 * LicenseInstallDTO used to transfer licensing data.
 */
public class LicenseInstallDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The whole file text travels inside this object rather than a path, so its serialized size
     * grows with the file.
     */
    private String licenseFileContentString;
    private String licenseFileName;
    private boolean forceInstall;

    /**
     * Creates a DTO with the license file content, its name and the force install flag.
     */

    public LicenseInstallDTO(String licenseFileContentString, String licenseFileName, boolean forceInstall) {
        this.licenseFileContentString = licenseFileContentString;
        this.licenseFileName = licenseFileName;
        this.forceInstall = forceInstall;
    }

    public String getLicenseFileContentString() {
        return licenseFileContentString;
    }

    public void setLicenseFileContentString(String licenseFileContentString) {
        this.licenseFileContentString = licenseFileContentString;
    }

    public String getLicenseFileName() {
        return licenseFileName;
    }

    public void setLicenseFileName(String licenseFileName) {
        this.licenseFileName = licenseFileName;
    }

    public boolean isForceInstall() {
        return forceInstall;
    }

    public void setForceInstall(boolean forceInstall) {
        this.forceInstall = forceInstall;
    }
}
