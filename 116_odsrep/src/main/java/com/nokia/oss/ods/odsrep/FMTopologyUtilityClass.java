package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.EntityClass;
import com.nokia.oss.ods.odsmet.Repository;
import com.jalrorio.oss.fm.model.metadata.AttributeDef;
import com.jalrorio.oss.fm.model.metadata.AttributeDefGroup;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the '#'-joined names used for FM topology types and aspects, and attaches aspects and
 * their dependencies to entity classes.
 */
public class FMTopologyUtilityClass 
{
	private final static String FM_TOPOLOGY = "fmTopology";
	final static String DELIMITER = "#";

	/**
	 * Gives adaptationId#release#attributeName, e.g. "A#R1#speed". The dataType argument does not
	 * affect the result.
	 */
	public String createTypeName( AttributeDef parameterDef,Class<?> dataType, ObjectClassDef classDef ){
        	String adaptationId = classDef.getAdaptationId() ;
        	String adaptationRelease = classDef.getAdaptationRelease() ;
    		String typeDefID = parameterDef.getName() ;
    		return adaptationId+DELIMITER+adaptationRelease+DELIMITER+typeDefID ;
	}
	
	
	/**
	 * Field order is the reverse of the AttributeDef overload: name#release#adaptationId, e.g.
	 * "speed#R1#A". A lookup must build its name with the same overload that created it.
	 */
	public String createTypeName(AttributeImpl attribute, ObjectClassDef classDef){
		String adaptationId = classDef.getAdaptationId() ;
        	String adaptationRelease = classDef.getAdaptationRelease() ;
    		String typeDefID = attribute.getName() ;
    		return typeDefID+DELIMITER+adaptationRelease+DELIMITER+adaptationId ;
	}
	
	
	/**
     * This function is used to fetch the aspect in FM model.
     * If the aspect is found, that is returned. If not, a aspectClass
     * is created, added to the entity class and returned to the caller.
     * @param repo repository to which the entity class is added
     * @param mofObject entity class owning the aspect
     * @param aspectName FM aspect name.
     * @return the existing or newly created aspect.
     */
    AspectImpl fetchAspectClass(Repository repo, EntityClassImpl mofObject, String aspectName)
    {
		AspectImpl aspect;
		
        if (entityClassHasAspect(mofObject, aspectName))
        {
        	aspect = (AspectImpl)mofObject.getAspectByName(aspectName);
        }
        else
        {
        	aspect = new AspectImpl();
        	aspect.setName(aspectName);
        	aspect.setAlwaysSupported(false);
        	aspect.setEntityClass(mofObject);
        	mofObject.addAspect(aspect);
        	// Only a newly created aspect causes the entity class to be added to the repository
        	// again.
        	repo.addEntityClass(mofObject);
        }
		        
        return aspect;
    }
    
    
    /**
	 * This method adds an AspectClass to the dependArray of ReferenceClass
	 * if it does not exist there already. 
	 * @param mofMainAspect Main AspectClass to which the aspect needs to be 
	 * added. 
	 * @param mofAspect Aspect to be added to main AspectClass. 
	 * @param isAlwaysSupported If this flag is set to true then, information about 
	 * that particular aspect will be present in dbRow for each index on which
	 * the aspect is not supported.
	 */
    void hookAspectToClassDefMainAspect (AspectImpl mofMainAspect, 
                                                                AspectImpl mofAspect,
                                                                boolean isAlwaysSupported)
    {
		// Modifying the dependency aspect List
		List<Aspect> supportedAspectList = null;
		Aspect [] supportingAspects = mofMainAspect.getSupportDependsOn();
		// A null and an empty dependency array are treated alike and start a fresh list.
		if (supportingAspects != null && supportingAspects.length != 0)
		{
			for (Aspect aspect : supportingAspects)
            {           	
				// Duplicates are matched by name, not identity. On a match nothing changes, so
				// isAlwaysSupported is not applied and the existing entry keeps its flag.
				if (aspect.getName().equals(mofAspect.getName()))
				{
					return;
				}				
			}
			// Arrays.asList returns a fixed-size list, so it is copied before the add.
			supportedAspectList = new LinkedList<Aspect>(Arrays.asList(supportingAspects));
		}
		else
		{
			supportedAspectList = new ArrayList<Aspect>();
		}
		mofAspect.setAlwaysSupported(isAlwaysSupported);
		supportedAspectList.add(mofAspect);
		// The new aspect goes last, and the main aspect gets a new array rather than a changed
		// one.
		mofMainAspect.setSupportDependsOn(supportedAspectList.toArray(new Aspect[supportedAspectList.size()]));
		
		//we would like to make sure we initialize this getter in the end of the day
		Aspect[] supportDependsOn = mofAspect.getSupportDependsOn();
		// Makes sure the added aspect reports an empty array instead of null.
		if (supportDependsOn==null)
		{
			Aspect[] aspectList=new Aspect[0];
			mofAspect.setSupportDependsOn(aspectList);
		}
    }


    /**
     * Matches names exactly, including case, and stops at the first hit. getAspects() must return
     * a non-null array.
     */
    boolean entityClassHasAspect(EntityClass mofObject, String id)
    {
        boolean entityClassHasAspect = false;
    
        Aspect[] allAspects = mofObject.getAspects();
        for (int i = 0; i < allAspects.length; i++)
        {
			Aspect aspect = allAspects[i];      	
            if (aspect.getName().equals(id))
            {
                entityClassHasAspect = true;
                break;
            }
        }
    
        return entityClassHasAspect;
    }

	
	/**
	 * Gives four parts, name#abbreviation#release#adaptationId, e.g. "speed#C#R1#A".
	 */
	public String createTypeName( AttributeDef parameterDef, ObjectClassDef classDef )
	{
        	String adaptationId = classDef.getAdaptationId() ;
        	String adaptationVersion = classDef.getAdaptationRelease() ;
    		String typeDefID = parameterDef.getName() ;
    		return typeDefID+DELIMITER+classDef.getClassAbbreviation()+DELIMITER+adaptationVersion+DELIMITER+adaptationId ;
	}
	
	
	/**
	 * Gives group#abbreviation#release#adaptationId#fmTopology, e.g. "G#C#R1#A#fmTopology". This
	 * is the class aspect name from createAspectName with the group name in front.
	 */
	public String getAttributeGroupAspectName(AttributeDefGroup attributeDefGroup, ObjectClassDef classDef) {
		StringBuilder builder = new StringBuilder();
						
		builder.append(attributeDefGroup.getName());
		builder.append(DELIMITER);
		builder.append(classDef.getClassAbbreviation());
		builder.append(DELIMITER);
		builder.append(classDef.getAdaptationRelease());
		builder.append(DELIMITER);
		builder.append(classDef.getAdaptationId());
		builder.append(DELIMITER);
		builder.append(FM_TOPOLOGY);
							
		return builder.toString();
	}
	
}
