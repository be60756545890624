package com.nokia.oss.mofcli.client.session;

import com.nokia.oss.desmdl.mdlcor.GenericEnumeration;
import com.nokia.oss.desmdl.mdlcor.NotSetEnumLiteral;
import com.nokia.oss.desmdl.mdlcor.agent.AgentContext;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.Aspect;
import com.nokia.oss.desmdl.mdlcor.model.AspectBody;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityBody;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.DomainModel;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.ModelException;
import com.nokia.oss.desmdl.mdlcor.util.EntityCollection;
import com.nokia.oss.desmdl.mdlcor.util.EntityIterator;
import com.nokia.oss.mofcli.client.impl.MofAspectFactory;
import com.nokia.oss.mofcli.client.impl.MofObjectImpl;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofcli.client.types.AlarmAckStates;
import com.nokia.oss.mofcli.client.types.AlarmSeverities;
import com.nokia.oss.mofcli.client.types.MaintenanceModes;
import com.nokia.oss.mofcli.client.utility.FMClassDefFinder;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.ods.odsmet.EnumerationIF;
import com.nokia.oss.ods.odsmet.EnumerationValue;
import com.jalrorio.oss.fm.model.AlarmingObjectLite;
import com.jalrorio.oss.fm.model.metadata.ObjectClassSource;
import com.jalrorio.oss.nasda.relationshipservice.irp.MOKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.openide.util.Lookup;

/**
 * AbstractDataMapper is the base class for the data mapping. This mapper works
 * with MofKey as key and MOFObject as BODY representation. DomainEntity is
 * used as VIEW object.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class AbstractDataMapper {

	// Used as a String.split regex below; '#' has no special regex meaning, so it splits
	// literally.
	public static final String HASH_SEPARATOR = "#";
	// Resolved lazily by getAgentContext(); stays null and is looked up again on each call while
	// no AgentContext is registered.
	private static AgentContext context;
	// Fixed enumerations keyed by attribute name; getEnumeration checks these before any generic
	// lookup.
	protected static Map<String, EnumerationIF> enumerationMap = new HashMap();

	static {
		enumerationMap.put("maxAlarmSeverity", AlarmSeverities.getEnumeration());
		enumerationMap.put("acknowledgementStatus", AlarmAckStates.getEnumeration());
		enumerationMap.put("maintenanceMode", MaintenanceModes.getEnumeration());
	}

	// A name-based entry in enumerationMap wins. Otherwise a generic enumeration is resolved only
	// when the attribute's value class is an EnumerationValue; any other attribute yields null.
	protected static EnumerationIF getEnumeration(AttributeType attribute) {
		String attributeId = attribute.getName();
		EnumerationIF enumeration = enumerationMap.get(attributeId);
		if (enumeration == null) {
			Class valueClass = attribute.getTypeMetadata().getValueClass();
			if (EnumerationValue.class.isAssignableFrom(valueClass)) {
				String dataTypeName = attribute.getDataTypeName();
				// The first argument is true when the attribute declares a default value.
				enumeration = GenericEnumeration.getEnumeration(attribute.getDefaultValue() != null, dataTypeName);
			}
		}

		return enumeration;
	}

	protected static DomainEntityBody getDomainEntityBodyInstance(MofKey key)
			throws EntityDeletedException, AgentException {
			return new MofObjectImpl(key);
	}
	/**
	 * It checks if a domainEntity of MofKey is already present in the
	 * domainEntityCache.
	 *
	 * @param key
	 * @return boolean
	 */
	public static boolean isDomainEntityCached(MofKey key) {
		// Only asks whether the instance for type "MOFCLI_MofObject" and this key is cached.
		DomainEntity domainEntity = DomainEntity.instance("MOFCLI_MofObject", key);
		return domainEntity.isCached();
	}

	static AgentContext getAgentContext() {
		if (context == null) {
			context = Lookup.getDefault().lookup(AgentContext.class);
		}
		return context;
	}

	/**
	 * This function returns the DomainEntityBody from the DomainEntityCache
	 *
	 * @param key
	 * @return DomainEntityBody
	 */
	protected static DomainEntityBody getDomainEntityBodyInstanceFromCache(MofKey key) {
		return getAgentContext().getDomainEntityCache().get(key);
	}

	// Takes the last "/" fragment and drops everything up to its first '-', e.g.
	// "NE-10/WS-10/BTSClient-10" gives "10". With no '-', indexOf is -1 and the whole fragment is
	// returned.
	public static String getCurrentObjectInstanceFromDN(String dn) {
		String[] dnFragments = dn.split("/");
		String currentObjectName = dnFragments[dnFragments.length - 1];
		int instanceIndex = currentObjectName.indexOf("-");
		return currentObjectName.substring(instanceIndex + 1);
	}

	// Non-enumeration attributes get the value back unchanged.
	public static Object mapEnumerationValue(AttributeType attribute, Object value) {
		Object mappedValue = value;
		EnumerationIF enumeration = getEnumeration(attribute);
		if (enumeration != null) {
			mappedValue= getValue(enumeration, value);
		}
		return mappedValue;
	}
	
	// Null maps to the last entry of getAllValues(), so the enumeration must not be empty. A value
	// whose toString() parses as an int is looked up by code, e.g. "3" via getValue(3). Anything
	// else is looked up by its string form.
	public static Object getValue(EnumerationIF enumeration,Object mappedValue) {
		if (mappedValue == null) {
			EnumerationValue[] allValues = enumeration.getAllValues();
			mappedValue = allValues[allValues.length - 1];
		} else {
			try {
				mappedValue = enumeration.getValue(Integer.parseInt(mappedValue.toString()));
			} catch (NumberFormatException nfe) {
				// fall-back code. mapped value seems to be not an int
				// means it is one of the enum item toString() value.
				mappedValue = enumeration.getValue(mappedValue.toString());
			}
		}
		return mappedValue;
	}

	// Attributes are collected into a set, so one shared by several aspects appears once. An empty
	// array gives an empty set.
	protected static Set<AttributeType> aspectsToAttributes(String[] aspects) {
		Set<AttributeType> allAttributes = new HashSet<AttributeType>();
		DomainEntityType entityType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");

		for (String aspect : aspects) {
			AspectType aType = entityType.getAspect(aspect);
			AttributeType[] attributes = aType.getAttributes();
			for (AttributeType attributeType : attributes) {
				allAttributes.add(attributeType);
			}
		}
		return allAttributes;
	}

	// True when the name holds at least two '#', e.g. "a#b#c" is true and "a#b" is false.
	protected static boolean isCmAspect(String aspect) {
		int first = aspect.indexOf('#');
		if (first != -1 && aspect.indexOf('#', first + 1) != -1) {
			return true;
		}
		return false;
	}

	public static ArrayList<String> getSupportedAspectNames(String aspectName) {
		DomainEntityType entityType = DomainModel.getDefault().lookupDomainType("MOFCLI_MofObject");
		AspectType aType = entityType.getAspect(aspectName);
		return aType.getMySupportedAspectNames();
	}

	// Reverse of mapEnumerationValue: an enumeration value becomes its int code, and one whose
	// display name equals NOT_SET (ignoring case) becomes null. Other values pass through.
	public static Object mapAttributeFromMDL2Server(AttributeType attribute, Object value) {
		assert attribute != null;
		Object mappedValue = value;

		if (value instanceof EnumerationValue) {
			EnumerationValue enumValue = (EnumerationValue) value;
			if (enumValue.getDisplayName().equalsIgnoreCase(NotSetEnumLiteral.NOT_SET)) {
				mappedValue = null;
			} else {
				mappedValue = enumValue.intValue();
			}
		}

		return mappedValue;
	}

	protected static String[] splitAspect(String aspectName) {
		// Limit 3 keeps any further '#' in the last part, e.g. "a#b#c#d" gives ["a", "b", "c#d"].
		String[] aspectComponents = aspectName.split(HASH_SEPARATOR, 3);
		// Only checked when assertions are enabled.
		assert (aspectComponents.length == 3) : "Wrong aspect name " + aspectName;
		return aspectComponents;
	}
	
	/**
	 * This method is responsible for querying distinguished name value from entity iterator
	 * @param entities
	 * @return list of DNs
	 * @throws com.nokia.oss.desmdl.mdlcor.agent.AgentException
	 * @throws NoSuchElementException
	 * @throws ModelException 
	 */
	public static ArrayList<String> mapKeys(EntityCollection entities) throws AgentException, NoSuchElementException, ModelException {
		ArrayList<String> dnList = new ArrayList<String>();
		EntityIterator iterator = entities.iterator();
		while (iterator.hasNext()) {
			DomainEntity domainEntity = iterator.next();
			// The cast assumes distinguishedName holds a String. The list follows iterator order.
			dnList.add((String) domainEntity.getAttributeValue("distinguishedName"));
		}
		return dnList;
	}

	// Returns the MofKey.NO_CLASS_DEF sentinel, not null, when adaptation id or version is null or
	// the class is not declared. Callers test for that sentinel by identity.
	protected static ClassDef getClassDefFromMetaModel(String adaptationId, String adaptationVersion,
			String classAbbreviation) throws AgentException {
		ClassDef classDef = MofKey.NO_CLASS_DEF;
		if (adaptationId != null && adaptationVersion != null) {
			if (MetaModel.getDefault().isClassDefDeclared(adaptationId, adaptationVersion, classAbbreviation)) {
				classDef = MetaModel.getDefault().getClassDef(adaptationId, adaptationVersion, classAbbreviation);
			}
		}
		return classDef;
	}
	
	// Each attribute gets what mapEnumerationValue returns for null: the last enumeration entry
	// for enumeration attributes, null for the rest.
	public static void mapAspectsWithEmptyValue(String aspectName, AspectBody aspect) {

		Set<AttributeType> attributeSet = aspectsToAttributes(new String[] { aspectName });
		for (AttributeType attributeType : attributeSet) {

			Object value = AbstractDataMapper.mapEnumerationValue(attributeType, null);
			aspect.setAttributeValue(attributeType.getName(), value);
		}
	}

	/**
	 * Builds the aspect name "id#release#adaptationId#type" of the given classDef.
	 * 
	 * @param classDef
	 * @param type
	 * @return aspect name
	 */
	public static String classDefToAspect(ClassDef classDef, String type) {
		// Example: id "X", release "R", adaptation id "A", type "T" gives "X#R#A#T". Release comes
		// before adaptation id, matching the indexes getClassDef reads.
		StringBuilder aspectName = new StringBuilder();
		aspectName.append(classDef.getId());
		aspectName.append(HASH_SEPARATOR);
		aspectName.append(classDef.getAdaptation().getRelease());
		aspectName.append(HASH_SEPARATOR);
		aspectName.append(classDef.getAdaptation().getId());
		aspectName.append(HASH_SEPARATOR);
		aspectName.append(type);
		return aspectName.toString();
	}

	/**
	 * Resolves the ClassDef from an aspect name of the form
	 * "classAbbreviation#release#adaptationId".
	 * 
	 * @param aspectName
	 * @return ClassDef, or null if aspectName is null
	 */
	public static ClassDef getClassDef(String aspectName) throws AgentException {
		ClassDef classDef = null;
		if (aspectName != null) {
			// Unlike splitAspect there is no limit, so a fourth part is ignored. Fewer than three
			// non-empty-trailing parts throw ArrayIndexOutOfBoundsException.
			String[] split = aspectName.split(HASH_SEPARATOR);
			classDef = getClassDefFromMetaModel(split[2], split[1], split[0]);
		}
		return classDef;
	}

	/**
	 * This method returns parent NE distinguished name, the input must be valid
	 * distinguished name e.g the parent of input "NE-10/WS-10/BTSClient-10" is
	 * "NE-10/WS-10"
	 */
	public String getParentDistinguishedName(String dn) {
		// A dn without "/" has no parent and yields null.
		String parentDN = null;
		int index = dn.lastIndexOf("/");
		if (index != -1) {
			parentDN = dn.substring(0, index);
		}
		return parentDN;
	}

	/** This method creates MOKey from DomainEntityBody **/
	protected static MOKey createMOKey(DomainEntityBody body) {
		// The cast assumes gid is stored as a Long.
		Long sourceGid = (Long) body.getAttributeValue("gid");
		String sourceDn = (String) body.getAttributeValue("distinguishedName");
		return new MOKey(sourceGid, sourceDn);
	}
	
	 /** This method returns list of aspect names from given set of aspect **/
	 public static String[] aspectsToAspectNames(Aspect[] aspects) { 
	 String[] aspectNames = new String[aspects.length];
		 for (int i = 0;i < aspectNames.length; i++) {
			  aspectNames[i] = aspects[i].getAspectId(); 
		 }
		 return aspectNames; 
	  }

	
	/** This method contains setting mainly *common* aspect attribute values **/
	public static AspectBody mapCommonAspect(DomainEntityBody body, String dn) throws AgentException, EntityDeletedException {
		// The timestamp is used as the version only when the aspect has to be created.
		long version = System.currentTimeMillis();
      // to check if common aspect is already available
		AspectBody aspect = body.getAspect("CommonAspect");
		 
      if (aspect == null) {
            aspect = MofAspectFactory.createAspect("CommonAspect", body, version);
      }
      // Writes happen only while the aspect is modifiable; it is left unmodifiable afterwards.
      aspect.setModifiable(true);
      aspect.setAttributeValue("distinguishedName", dn);
      String instance = getCurrentObjectInstanceFromDN(dn);
      aspect.setAttributeValue("instance", instance);
		aspect.setModifiable(false);
	      
      body.setAspect(aspect);
		return aspect;
	}

	public static void mapClassTypeForUnknownAlarmAndMamoUpdate(
			DomainEntityBody domainEntityBody) {
		DomainEntityBody.ClassType classType = domainEntityBody.getClassType();
		// No class type gives CONFIGURATOR and NASDA gives BOTH. Any other type is left as it is.
		if (classType == null) {
			domainEntityBody.setClassType(DomainEntityBody.ClassType.CONFIGURATOR);
		} else if (domainEntityBody.isTypeOf(DomainEntityBody.ClassType.NASDA)) {
			domainEntityBody.setClassType(DomainEntityBody.ClassType.BOTH);
		}
	}

	public static DomainEntityBody mapBodyForUnknownAlarmAndMamo(String distinguishedName, long gid) throws AgentException, EntityDeletedException {

		FMClassDefFinder classsDefFinder = new FMClassDefFinder();
		// The ClassDef is resolved from gid and DN, not from an aspect name.
		ClassDef classDef = classsDefFinder.getClassDef(gid, distinguishedName);
		MofKey mofKey = new MofKey(classDef, gid, distinguishedName);
		DomainEntityBody domainEntityBody = getDomainEntityBodyInstance(mofKey);
		// Map classType as configurator when not set, or as "Both" when
		// the object is already known as NASDA object.
		mapClassTypeForUnknownAlarmAndMamoUpdate(domainEntityBody);
		// Map the DN and instance in common aspect
		AspectBody commonAspect = mapCommonAspect(domainEntityBody, distinguishedName);

		domainEntityBody.setAspect(commonAspect);

		return domainEntityBody;

	}

	/**
	 * Get the version of the aspect in the cache.
	 *
	 * @param domainEntityBody
	 * @param aspectName
	 * @return version of the aspect
	 */
	protected static long getAspectVersion(DomainEntityBody domainEntityBody,
		      String aspectName) {
			// 0 when there is no cached body, no cached aspect, or the cached version is 0.
			// Otherwise the cached version plus one, e.g. 5 gives 6.
			long aspectVersion=0;
      DomainEntityBody cachedBody = getAgentContext().getDomainEntityCache().get(domainEntityBody.getKey());
      if (cachedBody != null) {
			AspectBody cachedAspect = cachedBody.getCachedAspect(aspectName);
            if(cachedAspect != null){
					long version = cachedAspect.getAspectVersion();
                if(version != 0){
					  aspectVersion = version + 1;
					}
			}
           
        }
		 return aspectVersion;
    }

    /**
     * This method checks whether passed object lite is Nasda only object
     * @param alarmingObjectLite
     * @return true if object lite is Nasda only object
     */
    public static boolean isNasdaOnlyObject(AlarmingObjectLite alarmingObjectLite) {
        Set<ObjectClassSource> objectClassSources = alarmingObjectLite.getObjectClassSources();
        // True only when NASDA is the sole source; an empty set gives false.
        return objectClassSources.size() == 1 && objectClassSources.contains(ObjectClassSource.NASDA);
    }

}
