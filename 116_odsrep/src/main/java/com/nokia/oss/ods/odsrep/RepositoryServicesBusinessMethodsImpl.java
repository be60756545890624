package com.nokia.oss.ods.odsrep;

import com.nokia.oss.ods.odsmet.Aspect;
import com.nokia.oss.ods.odsmet.Repository;
import com.nokia.oss.ods.odsmet.RepositoryEJBException;
import com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods;
import com.jalrorio.oss.fm.model.metadata.ObjectClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.naming.NamingException;

/**
 * Implementation of the RepositoryServicesBusinessMethods interface of the Metadata Controller.
 */
public class RepositoryServicesBusinessMethodsImpl implements
        RepositoryServicesBusinessMethods {

    private final static String MOFCLI_MOF_OBJECT = "MOFCLI_MofObject";
    private final static String CLASS_NAME = RepositoryServicesBusinessMethodsImpl.class.getName();
    private final static Logger LOGGER = Logger.getLogger(CLASS_NAME);
    private RepositoryServicesResourceFactory resourceFactory;

    public RepositoryServicesBusinessMethodsImpl(RepositoryServicesResourceFactory resourceFactory) {
        this.resourceFactory = resourceFactory;
    }

    /**
     * Get default metadata (en_US)
     *
     * @return the default metadata repositroy
     */
    @Override
    public Repository getRepository() {
        return getRepository(new Locale("en", "US"));
    }

    /**
     * Get metadata in the specified locale
     *
     * @param locale locale in which metadata is required
     * @return the metadata repositroy
     */
    @Override
    public Repository getRepository(Locale locale) {
        LOGGER.entering(CLASS_NAME, "entering getRepository with locale :{0}", new Object[]{locale.toString()});
        // Cached repositories are keyed by language tag, so en_US is stored under "en-US".
        Repository repository = MetadataCache.getInstance().getRepository(locale.toLanguageTag());
        if (isNull(repository)) {
            // Nothing is cached if building throws. The next call for this locale tries again from
            // scratch.
            repository = buildRepository(locale);
        }
        LOGGER.info("ODS Finsihed Fetched Repository. A clone will be returned");
        // Callers get a clone so that changing it cannot alter the shared cached instance.
        return (Repository) repository.clone();
    }

    private Repository buildRepository(Locale locale) {
        Repository repository = null;
        try {
            repository = initRepository(locale);
            if (!isNull(repository)) {
                // Only a successfully built repository is cached, under the requested locale's
                // tag.
                MetadataCache.getInstance().addRepository(locale.toLanguageTag(), repository);
            }
        }
        catch (LanguageResourceException e) {
            //If Language specific metadata is not found switch to default language (en-US)
            LOGGER.log(Level.WARNING, "LanguageResourceException :", e);
            // The en-US fallback is cached under "en-US" only. A locale without language resources
            // is rebuilt and falls back again on every request.
            repository = getRepository();
        }
        return repository;
    }

    private boolean isNull(Repository repository) {
        return repository == null;
    }

    /**
     * Initialize the metadata repository
     *
     * @param locale locale in which metadata is required
     * @return the merged metadata repository
     * @throws LanguageResourceException if language specific metadata is not found
     */
    private Repository initRepository(Locale locale) throws LanguageResourceException {
        LOGGER.entering(CLASS_NAME, "ODS Repository Merging started :{0} ", locale.toLanguageTag());

        // Read generic MOF meta objects
        MetaModelReader metaModelRepoReader = new MetaModelReader(locale);
        Repository metaModelRepo = metaModelRepoReader.readRepo();
        // The description reader comes from the locale-specific reader, so the NASDA and FM merges
        // add descriptions in the same locale.
        DescriptionReader descriptionReader = metaModelRepoReader.getDescriptionReader();
        // Read NASDA MetaData and Merge with repository
        readNasdaMetaDataAndMergeToRepo(metaModelRepo, descriptionReader);
        // Make Aspects Unsupported
        makeAspectsUnsupported(metaModelRepo);
        // Read CM MetaData
        Set<ObjectClassDef> readObjectClassDefs = readCMMetada(locale);

        // Merage FM Metadata to the repository
        FmTopologyMetaAndRepositoryMerger fmTopologyMetaAndRepositoryMerger = new FmTopologyMetaAndRepositoryMerger();
        fmTopologyMetaAndRepositoryMerger.setDescriptionReader(descriptionReader);
        // Every step changes metaModelRepo in place. The visibility change below runs only after
        // both merges are complete.
        fmTopologyMetaAndRepositoryMerger.mergeMetadataToRepository(metaModelRepo, readObjectClassDefs);

        // hide the working set aspect's wset attributes
        changeVisibilityOfAspect(metaModelRepo);

        LOGGER.exiting(CLASS_NAME, "ODS Repository Merging finished:{0} ", locale.toLanguageTag());

        return metaModelRepo;
    }

    Set<ObjectClassDef> readCMMetada(Locale locale) {
        AdaptationDataReader adaptationDataReader = new AdaptationDataReader(locale);
        return adaptationDataReader.readObjectClassDefs();
    }

    /**
     * Read NASDA MetaData and Merge with repository
     *
     * @param repo Metamodel Repository
     * @param descriptionReader reader for the metadata descriptions
     */
    public void readNasdaMetaDataAndMergeToRepo(Repository repo, DescriptionReader descriptionReader) {
        ArrayList<MOClassDef> moClassDefsFromNasda = null;
        try {
            // Fetch metadata information from Nasda.
            moClassDefsFromNasda = new NasdaFetcher(resourceFactory).readMetadataFromNasda();

            // Merage Nasda Metadata to the repository
            NasdaMetaAndRepositoryMerger nasdaMetaAndRepositoryMerger = new NasdaMetaAndRepositoryMerger();
            nasdaMetaAndRepositoryMerger.setDescriptionReader(descriptionReader);
            nasdaMetaAndRepositoryMerger.mergeMetadataToRepository(repo, moClassDefsFromNasda);
            return;
        }
        catch (RemoteException e) {
            // throwException returns the exception rather than throwing it. The explicit throw
            // tells the compiler this branch ends. RepositoryEJBException is not caught by
            // buildRepository, so a failed NASDA load leaves no cache entry.
            throw throwException(e);
        }
        catch (NamingException e) {
            throw throwException(e);
        }
    }

    /**
     * Logs the cause and wraps it with a fixed message; callers must throw the result.
     */
    private RuntimeException throwException(Exception e) {
        RepositoryEJBException newExc = new RepositoryEJBException("Error occured while loading Nasda MetaData", e);
        LOGGER.log(Level.SEVERE, "MOFDODS0058 : ", e);
        return newExc;
    }

    /**
     * Change the WorkingSet Aspect wset parameters to visible false.
     *
     * @param repo Metadata Repository
     */
    void changeVisibilityOfAspect(Repository repo) {
        // The aspect and all four attributes must exist and be AttributeImpl instances. Otherwise
        // this fails with a NullPointerException or ClassCastException and the repository is not
        // built.
        Aspect workingSetAspect = repo.getAspectByName(MOFCLI_MOF_OBJECT, "WSET#1.0#com.jalrorio.netact.nasda.common#nasda");
        AttributeImpl wsetCM = (AttributeImpl) workingSetAspect.getAttributeByName("wsetCM");
        AttributeImpl wsetFM = (AttributeImpl) workingSetAspect.getAttributeByName("wsetFM");
        AttributeImpl wsetPM = (AttributeImpl) workingSetAspect.getAttributeByName("wsetPM");
        AttributeImpl wsetNASDA = (AttributeImpl) workingSetAspect.getAttributeByName("wsetNASDA");

        wsetCM.setVisible(false);
        wsetFM.setVisible(false);
        wsetPM.setVisible(false);
        wsetNASDA.setVisible(false);
    }

    /**
     * Make few aspects unsupported.
     *
     * @param repo Metadata Repository
     */
    void makeAspectsUnsupported(Repository repo) {
        // Get all the aspects which are supported
        Aspect maintenanceModeAspect = repo.getAspectByName(MOFCLI_MOF_OBJECT,
                "MaintenanceModeAttributes");
        // Each looked-up aspect must be present and an AspectImpl, or the casts below fail.
        Aspect unknownStatusAspect = repo.getAspectByName(MOFCLI_MOF_OBJECT, "UnknownStatus");
        Aspect alarmStates = repo.getAspectByName(MOFCLI_MOF_OBJECT, "AlarmStates");
        Aspect relationshipAspect = repo.getAspectByName(MOFCLI_MOF_OBJECT,
                "RelationshipAspect#Nasda");
        Aspect neSubtypeAspect = repo.getAspectByName(MOFCLI_MOF_OBJECT,
                "NESubtype");

        // make above aspects -> not always supported
        ((AspectImpl) maintenanceModeAspect).setAlwaysSupported(false);
        ((AspectImpl) unknownStatusAspect).setAlwaysSupported(false);
        ((AspectImpl) neSubtypeAspect).setAlwaysSupported(false);
        ((AspectImpl) alarmStates).setAlwaysSupported(false);
        ((AspectImpl) relationshipAspect).setAlwaysSupported(false);

        // make the supports depends on -> empty
        ((AspectImpl) maintenanceModeAspect).setSupportDependsOn(new Aspect[0]);
        ((AspectImpl) unknownStatusAspect).setSupportDependsOn(new Aspect[0]);
        ((AspectImpl) neSubtypeAspect).setSupportDependsOn(new Aspect[0]);
        ((AspectImpl) alarmStates).setSupportDependsOn(new Aspect[0]);
        ((AspectImpl) relationshipAspect).setSupportDependsOn(new Aspect[0]);
    }

}
