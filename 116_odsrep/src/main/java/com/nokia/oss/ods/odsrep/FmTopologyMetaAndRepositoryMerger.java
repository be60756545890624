/*
 * Merges FM topology class definitions into an existing repository as aspects of one shared entity
 * class. mergeMetadataToRepository looks that entity class up once. For each class definition with
 * at least one attribute group, it finds or creates an aspect named from the class's abbreviation,
 * release and id. It then sets the aspect's display name and description and hands the attribute
 * groups to FMTopologyAttributeBuilder. The optional descriptionReader has to be set before
 * merging for descriptions to come from it.
 */
package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Repository;
import com.jalrorio.oss.fm.model.metadata.AttributeDefGroup;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;

import java.util.List;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FmTopologyMetaAndRepositoryMerger 
{
	private static final String CONFIGURATION_MANAGEMENT = "Configuration Management";
	private final static String FM_TOPOLOGY = "fmTopology";
	final static String ARRAY = "Array";
	final static String DELIMITER = "#";
	final static String EQUAL = "equal" ;
	final static String IN = "in" ;
	final static String LIST = "List" ;  
	protected final static String COMMON_ASPECT = "CommonAspect";
	protected final static String FM_TOPOLOGY_RELATIONSHIP_ASPECT = "RelationshipAspect"+DELIMITER+"Nasda";
	/**
	 * Name of the entity class that receives every aspect this merger creates.
	 */
	protected final static String MOFOBJECT_ENTITY_CLASS = "MOFCLI_MofObject";
	final static String NOT_EQUAL = "notEqual" ;
	final static String TYPE = "Type" ;
    private DescriptionReader descriptionReader = null ;
	private static final Logger theLogger = Logger.getLogger(FmTopologyMetaAndRepositoryMerger.class.getName());

	 
	/**
	 * Helper whose entityClassHasAspect does the by-name aspect lookup; it is read through
	 * getUtilityClass.
	 */
	FMTopologyUtilityClass utilityClass = new FMTopologyUtilityClass();
	
	
	void addAspectForClassDef(Repository repo, EntityClassImpl mofObject, ObjectClassDef classDef, List<AttributeDefGroup> attributeDefGroups) 
	{		
		theLogger.log(Level.FINE, "Merging Aspect for ClassDef or AttributeGroup: - {0} ", classDef.getClassAbbreviation());
		AspectImpl mofAspect;
		// For abbreviation BTS, release R1 and id X this yields BTS#R1#X#fmTopology, so merging
		// the same class definition again finds the aspect made earlier instead of creating a
		// second one.
		String aspectName = createAspectName(classDef, FM_TOPOLOGY);
		// Aspect names are compared with equals, so the match is exact and case-sensitive.
		if(getUtilityClass().entityClassHasAspect(mofObject, aspectName) )
		{
			//fetch Aspect Class
			 mofAspect = (AspectImpl)mofObject.getAspectByName(aspectName);
			theLogger.log(Level.FINER, "  Aspect already existed in repository: - {0} ", mofAspect.getName());
		}
		else
		{
			//create Aspect Class
			mofAspect = new AspectImpl();
			mofAspect.setName(aspectName);
			mofAspect.setAlwaysSupported(false);
			mofAspect.setEntityClass(mofObject);
			mofObject.addAspect(mofAspect);
            // The entity class is registered with the repository again after the new aspect is
            // attached, the same step FMTopologyUtilityClass.fetchAspectClass takes.
            repo.addEntityClass(mofObject);
            theLogger.log(Level.FINER, " New Aspect created in repository:- {0} ", mofAspect.getName());
		}
		
		setCommonFieldsInAspect(repo, mofObject, classDef, mofAspect, attributeDefGroups);
	}
	
	
	
	void addClassDef(Repository repo, ObjectClassDef classDef, EntityClassImpl mofObject) 
	{
		List<AttributeDefGroup> attributeDefGroups = classDef.getAttributeDefGroups();
		// A class definition with a null or empty group list gets no aspect at all.
		if(attributeDefGroups!=null && attributeDefGroups.size()>0)
		{
			addAspectForClassDef(repo, mofObject, classDef, attributeDefGroups);
		}
	}



	String createAspectName(ObjectClassDef classDef, String aspectType) 
	{
		StringBuffer aspectName = new StringBuffer(classDef.getClassAbbreviation());
		aspectName.append(DELIMITER);
		aspectName.append(classDef.getAdaptationRelease());	
		aspectName.append(DELIMITER);
		aspectName.append(classDef.getAdaptationId());
		// A null aspect type leaves a three-part name with no trailing delimiter.
		if (aspectType!=null)
		{
			aspectName.append(DELIMITER);
			aspectName.append(aspectType);
		}
		return aspectName.toString();
	}



	public void mergeMetadataToRepository(Repository repo, Set<ObjectClassDef> objectClassDefsFromFMTopology) 
	{
		// Looked up once and reused for every class definition, so all aspects go onto this single
		// entity class.
		EntityClassImpl mofObject = (EntityClassImpl)repo.getEntityClassByName(MOFOBJECT_ENTITY_CLASS);
		
		for(ObjectClassDef classDef: objectClassDefsFromFMTopology)
		{
			addClassDef(repo ,classDef, mofObject);
		}
		
	}
	
	
	FMTopologyUtilityClass getUtilityClass() 
	{
		return utilityClass;
	}


	void setCommonFieldsInAspect(Repository repo, EntityClassImpl mofObject, ObjectClassDef classDef,  AspectImpl mofAspect,List<AttributeDefGroup> attributeDefGroups) 
	{
		mofAspect.setDisplayName(CONFIGURATION_MANAGEMENT) ;
		// An aspect that already existed has its display name and description overwritten on every
		// merge.
		mofAspect.setDescription(getDescription(CONFIGURATION_MANAGEMENT)); ;
		addAttributesToAspect(repo, mofObject, mofAspect, classDef, attributeDefGroups) ;
	}


	
	void addAttributesToAspect(Repository repo, EntityClassImpl mofObject, AspectImpl mofAspect, ObjectClassDef classDef, List<AttributeDefGroup> attributeDefGroups)
	{	
		FMTopologyAttributeBuilder fmtParameterBuilder = new FMTopologyAttributeBuilder();
		fmtParameterBuilder.addAttributesToAspect(repo, mofObject, mofAspect, classDef, attributeDefGroups);
	}
    
    private String getDescription(String name){
        // Without a reader the description is the name itself, here Configuration Management.
        return (descriptionReader!=null) ? descriptionReader.getDescription(name) :  name;
    }
    
    public void setDescriptionReader(DescriptionReader descriptionReader){
        this.descriptionReader = descriptionReader;
    }
}
