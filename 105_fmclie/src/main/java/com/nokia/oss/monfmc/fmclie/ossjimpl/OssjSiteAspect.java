/*
 * Exposes the site of an alarm's sender (name, DN, address, priority and GID) as an aspect of an
 * OssjAlarm. Each getter walks from the NokiaAlarmValue to its sender and then to the sender's
 * site, stores what it finds in a field and returns that field. When the sender or its site is
 * null, the getter returns the stored field instead. That field holds either a value read earlier
 * or one set through setAttributeValue. Values set while a site is present are replaced on the
 * next read.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.Named;
import com.nokia.oss.fms.alairp.NamedLocation;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.monfmc.fmclie.model.SiteAspect;

public class OssjSiteAspect extends OssjAbstractAspect implements SiteAspect {
    private String siteName=null;
    private String siteAddr=null;
    private Integer sitePriority=null;
    private String siteDn=null;
    private Long siteGID=null;

    public OssjSiteAspect(OssjAlarm alarm) {
        super("MONFMC_Site_Aspect", alarm);
    }

    /**
     * Matches names exactly and case-sensitively; unknown names, including null, throw
     * UnsupportedOperationException with that name.
     */
    public Object getAttributeValue(String attributeName) {
        if ("siteName".equals(attributeName)) {
            return getSiteName();
        }
        if ("siteDN".equals(attributeName)) {
            return getSiteDn();
        }
        if ("siteAddress".equals(attributeName)) {
            return getSiteAddress();
        }
        if ("siteGID".equals(attributeName)) {
            return getSiteGID();
        }
        if ("sitePriority".equals(attributeName)) {
            return getSitePriority();
        }
        throw new UnsupportedOperationException(attributeName);
    }

    public boolean isAttributePopulated(String attributeName) {
        return getNokiaAlarmValue().isPopulated(attributeName);
    }

    /**
     * Names match ignoring case; each value is cast to its field's type (String, Long or Integer),
     * so a value of another type throws ClassCastException.
     */
    public void setAttributeValue(String attributeName, Object attributeValue) throws UnsupportedOperationException {
        if (attributeName.equalsIgnoreCase("siteName")) {
            setSiteName((String)attributeValue);
            return;
        }
        if(attributeName.equalsIgnoreCase("siteDN")){
        	setSiteDn((String)attributeValue);
        	return;
        }
        if(attributeName.equalsIgnoreCase("siteAddress")){
        	setSiteAddress((String)attributeValue);
        	return;
        }
        if(attributeName.equalsIgnoreCase("siteGID")){
        	setSiteGID((Long)attributeValue);
        	return;
        }
        if(attributeName.equalsIgnoreCase("sitePriority")){
        	setSitePriority((Integer)attributeValue);
        	return;
        }
        throw new UnsupportedOperationException(attributeName);
    }

    /**
     * Resetting is not supported; the stored fields change only through setAttributeValue or when
     * a getter refreshes them.
     */
    public void reset() throws AgentException, ModelException {
        throw new UnsupportedOperationException();

    }

    /**
     * The clone reads the same entity body but starts with all stored site fields null.
     */
    public AspectBody getModifiableClone() {
    	return new OssjSiteAspect((OssjAlarm)getEntityBody());
    }

    public String getSiteName() {
    	ManagedObject sender=getSender();
    	if(sender!=null){
    		// The site is held as Named where only name or DN is needed; the address, priority and
    		// GID getters hold it as NamedLocation to reach those fields.
    		Named namedSite=sender.getSite();
    		if(namedSite!=null){
    			siteName=namedSite.getName();
    		}
    	}
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getSiteDn() {
    	ManagedObject sender=getSender();
    	if(sender!=null){
    		Named namedSite=sender.getSite();
    		if(namedSite!=null){
    			siteDn=namedSite.getDN();
    		}
    	}
		return siteDn;
	}

	public void setSiteDn(String siteDn) {
		this.siteDn = siteDn;
	}

	public String getSiteAddress() {
		ManagedObject sender=getSender();
    	if(sender!=null){
    		NamedLocation namedSite=sender.getSite();
    		if(namedSite!=null){
    			siteAddr=namedSite.getAddress();
    		}
    	}
		return siteAddr;
	}

	public void setSiteAddress(String siteAddr) {
		this.siteAddr = siteAddr;
	}

	public Integer getSitePriority() {
		ManagedObject sender=getSender();
    	if(sender!=null){
    		NamedLocation namedSite=sender.getSite();
    		if(namedSite!=null){
    			sitePriority=namedSite.getPriority();
    		}
    	}
		return sitePriority;
	}

	public void setSitePriority(Integer sitePriority) {
		this.sitePriority = sitePriority;
	}

	public Long getSiteGID() {
		ManagedObject sender=getSender();
    	if(sender!=null){
    		NamedLocation namedSite=sender.getSite();
    		if(namedSite!=null){
    			siteGID=namedSite.getId();
    		}
    	}
		return siteGID;
	}

	public void setSiteGID(Long sitegid) {
		this.siteGID = sitegid;
	}

	 /**
	  * Every getter calls this afresh, so each read sees the alarm's current sender.
	  */
	 private ManagedObject getSender() {
	        return this.getNokiaAlarmValue().getSender();
	    }

	 
	 /**
	     * Obtains the current Nokia alarm value.
	     * @return NokiaAlarmValue
	     */
	    protected NokiaAlarmValue getNokiaAlarmValue() {
	        return ((OssjAlarm)getEntityBody()).getNokiaAlarmValue();
	    }
}
