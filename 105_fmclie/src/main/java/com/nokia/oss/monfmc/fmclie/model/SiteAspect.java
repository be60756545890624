package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * SiteAspect implementation is an Aspect for FM Client GUI.
 */
public interface SiteAspect extends Aspect {

    /**<p><code>String</code> used to represent the SITE Attributes */
    public static final String SITE_ASPECT = "MONFMC_Site_Aspect";

    /**<p><code>String</code> Declared in Aspect SITE_ASPECT</p>. */
    public static final String SITE_NAME = "siteName";
    /**
     * Each of these has a get and set pair below. SITE_ID is "siteGID", the same string as
     * SenderAspect.SITE. Priority and GID use boxed types, so unboxing a null return throws
     * NullPointerException.
     */
    public static final String SITE_ADDRESS = "siteAddress";
    public static final String SITE_PRIORITY = "sitePriority";
    public static final String SITE_DN = "siteDN";
    public static final String SITE_ID = "siteGID";

    /**
     * Access to name of an Site object.
     *
     * @return name of an alarm site.
     */
    public String getSiteName();

    /**
    Access to name of an Site object.

    @param siteName name of an alarm site.
     */
    public void setSiteName(String siteName);
    /**
    Access to address of an Site object.

    @return address of an alarm site.
     */
    public String getSiteAddress();

    /**
    Access to address of an Site object.

    @param siteAddress address of an alarm site.
     */    
    public void setSiteAddress(String siteAddress);

    /**
    Access to priority of an SITE object.

    @return priority of an SITE object.
     */
    public Integer getSitePriority();

    /**
    Access to priority of an SITE object.

    @param sitePriority of an SITE object.
     */
    public void setSitePriority(Integer sitePriority);

    /**
    Access to id of an SITE object.

    @param siteGid id of an SITE object.
     */
    public void setSiteGID(Long siteGid);
    
    /**
    Access to id of an SITE object.

    @return id of an SITE object.
     */
    public Long getSiteGID();

    /**
    Access to DN of an SITE object.

    @param siteDn dn of an SITE object.
     */
    public void setSiteDn(String siteDn);

    /**
    Access to DN of an SITE object.

    @return dn of an SITE object.
     */
    public String getSiteDn();
}
