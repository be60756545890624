/*
 * Exposes an alarm's sender name, sender class, lifted DN and a class abbreviation parsed from
 * that DN as an aspect of an OssjAlarm. Reads go to the NokiaAlarmValue held by the entity body.
 * The only local state is name, which setAttributeValue can set but getName overwrites whenever
 * the alarm has a sender. getClassDefs and getClassDefId resolve a SITE ClassDef from the latest
 * adaptation of one metamodel package and wrap it with a GID and DN as a MOFCLI_MofObject entity.
 */
package com.nokia.oss.monfmc.fmclie.ossjimpl;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.ossj.OssjAbstractAspect;
import com.nokia.oss.fms.alairp.ManagedObject;
import com.nokia.oss.fms.alairp.NokiaAlarmValue;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.monfmc.fmclie.model.SenderExtAspect;

public class OssjSenderExtAspect extends OssjAbstractAspect implements SenderExtAspect {
    private String name = null;
   private static final String SITE = "SITE";



    public static String getSite() {
		return SITE;
	}

	public OssjSenderExtAspect(OssjAlarm alarm) {
        super("MONFMC_SenderExt_Aspect", alarm);
    }

    public Object getAttributeValue(String attributeName) {
        if ("senderName".equals(attributeName)) {
            return getName();
        }
        if ("senderClass".equals(attributeName)) {   
        	return getNokiaAlarmValue().getSenderClass();
        }
        if ("senderDN".equals(attributeName)) {            
        	return getDN();
        }
        if("objectClass".equals(attributeName)){
        	return getClassAbbreviation(getDN());
        }
        throw new UnsupportedOperationException(attributeName);
    }

    /**
     * Takes the text after the last '/' and keeps it up to its first '-'; for "A-1/BSC-12/BCF-3"
     * this gives "BCF-3" and then "BCF". With no '/', the whole DN is used. The segment must
     * contain a '-', or substring throws StringIndexOutOfBoundsException.
     */
    private String getClassAbbreviation(final String baseDN){
    	final String formattedName = baseDN.substring(baseDN.lastIndexOf('/')+1);
		 return formattedName.substring(0, formattedName.indexOf('-'));
    }
    
    public boolean isAttributePopulated(String attributeName) {
        return getNokiaAlarmValue().isPopulated(attributeName);
    }

    public void setAttributeValue(String attributeName, Object attributeValue) throws UnsupportedOperationException {
        // The name is matched ignoring case here, unlike the exact match in getAttributeValue, and
        // the value must be a String or the cast throws ClassCastException.
        if (attributeName.equalsIgnoreCase("senderName")) {
            setName((String)attributeValue);
            return;
        }
        throw new UnsupportedOperationException(attributeName);
    }

    public void reset() throws AgentException, ModelException {
        throw new UnsupportedOperationException();

    }

    public AspectBody getModifiableClone() {
    	return new OssjSenderExtAspect((OssjAlarm)getEntityBody());
    }
    
    /**
     * A name stored through setName is returned only while the alarm has no sender; otherwise the
     * sender's name replaces it on each call.
     */
    public String getName() {
    	ManagedObject sender=getSender();
    	if(sender!=null){
    	name=sender.getName();
    	}
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }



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


    
    protected ClassDef getClassDefs(String clss) {
		final Adaptation site = getMetaModel().getLatestAdaptation("com.jalrorio.netact.nasda.common");
			return getMetaModel().getClassDef(site.getId(), site.getRelease(), clss);
	}

	protected MetaModel getMetaModel(){
		return MetaModel.getDefault();
	}
    
	protected DomainEntity getClassDefId(long gid, String distinguishedName) {
		MofKey mofKey = new MofKey(getClassDefs("SITE"), gid, distinguishedName);
		return DomainEntity.instance("MOFCLI_MofObject", mofKey);
	}
	@Override
	public String getDN() {
		return getNokiaAlarmValue().getLiftedDN();
	}


}
