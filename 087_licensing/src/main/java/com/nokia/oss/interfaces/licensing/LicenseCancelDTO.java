/*
 * Serializable holder for the data of a license cancellation: serial number, feature code, date,
 * reason, user name and license file name. All six values are set together in the constructor and
 * can be changed later through setters.
 */
package com.nokia.oss.interfaces.licensing;

import java.io.Serializable;
import java.util.Date;

public class LicenseCancelDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String serialNumber;
    private long featureCode;
    /**
     * The Date is kept exactly as passed in, and the getter returns that same instance, so the
     * caller and this object share one mutable Date.
     */
    private Date cancelDate;
    private String cancelReason;
    private String userName;
    private String licenseFileName;

    /**
     * This is the only constructor, so every instance starts with all six values from the caller;
     * none of them is checked for null.
     */
    public LicenseCancelDTO(String serialNumber, long featureCode, Date cancelDate, String cancelReason, String userName,
                            String licenseFileName) {
        this.serialNumber = serialNumber;
        this.featureCode = featureCode;
        this.cancelDate = cancelDate;
        this.cancelReason = cancelReason;
        this.userName = userName;
        this.licenseFileName = licenseFileName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNbr) {
        this.serialNumber = serialNbr;
    }

    public Date getCancelDate() {
        return cancelDate;
    }

    public void setCancelDate(Date cancelDate) {
        this.cancelDate = cancelDate;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getLicenseFileName() {
        return licenseFileName;
    }

    public void setLicenseFileName(String licenseFileName) {
        this.licenseFileName = licenseFileName;
    }

    /**
     * The featureCode accessors are spelled Featurecode, and callers and bean tools see that name.
     */
    public long getFeaturecode() {
        return featureCode;
    }

    public void setFeaturecode(long featurecode) {
        this.featureCode = featurecode;
    }
}
