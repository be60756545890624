package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * MRAspect is aspect of MR object.
 */
public interface MRAspect extends Aspect {
    /** <p><code>String</code> used to represent the MR Attributes </p> */
    public static final String MR_ASPECT = "MONFMC_MR_Aspect";

    /** <p><code>String</code> Declared in Aspect MR_ASPECT</p>. */
    public static final String MR_NAME = "MRname";
    /**
     * "senderMrGID" is the same string as SenderAspect.SENDER_MR.
     */
    public static final String MR_GID = "senderMrGID";
    public static final String MR_DN = "mrDN";

    /**
     * Provides name of managed resource(MR),
     *
     * @return MR name.
     */
    public String getMRName();

    /**
     * Get and set pairs for the three attributes above. Note that MR_NAME is spelled "MRname".
     */
    public void setMRName(String mrName);

    public void setMRGID(Long mrGID);

    public Long getMRGID();
    
    public void setMrDn(String mrDn);
    
    public String getMrDn();

    /** Whether the alarm holds a value for the attribute. */
    boolean isAttributePopulated(String key);
}
