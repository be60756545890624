package com.nokia.oss.mofmet.metaif.impl;

import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.nokia.oss.mofmet.metaif.cm.impl.ClassDefImpl;
import com.nokia.oss.mofmet.metaif.common.Adaptation;
import com.nokia.oss.mofmet.metaif.common.ModelElementKey;
import com.nokia.oss.mofmet.metaif.common.impl.AdaptationImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.FMClassReleasesConnectorImpl;
import com.nokia.oss.mofmet.metaif.remoteconnector.RemoteConnectionFactory;
import com.jalrorio.oss.desktop.service.nasda.FMLicenseStatus;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;
import com.jalrorio.oss.mofmet.metaif.fm.FMClassDefHierarchyBuilder;
import com.jalrorio.oss.mofmet.metaif.nasda.impl.LicenseChecker;
import com.jalrorio.oss.mofmet.metaif.nasda.impl.NasdaClassDefHierarchyBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.util.NbBundle;

/**
 * This class handles the whole model cache of {@link ClassDef} and {@link Adaptation}. In order to find an cached object the follow
 * elements are required:
 * <ul>
 * <li>The ID of the {@link ClassDef} or Adaptation. This is required.
 * <li>The release of the {@link ClassDef} or Adaptation. This is required for neutral (WSDL) {@link ClassDef}s.
 * <li>The adaptation ID of the {@link ClassDef}. This information is required for neutral (WSDL) {@link ClassDef}s.
 * </ul>
 * If the {@link ClassDef} or {@link Adaptation} cannot be found the model will throw an {@link IllegalArgumentException}.
 */
public class MetaModelImpl extends MetaModel {
    private static final Logger LOGGER = Logger.getLogger(MetaModelImpl.class.getName());

    /**
     * Concurrent maps, because readers may query the caches while loading is still adding to them.
     */
    private Map<CacheKey, ClassDef> classDefCache = new ConcurrentHashMap<CacheKey, ClassDef>();
    private Map<CacheKey, Adaptation> adaptationCache = new ConcurrentHashMap<CacheKey, Adaptation>();
    private List<ClassDef> rootClasses;
    private List<ClassDef> nasdaRootClasses;
    /**
     * Starts true. notifyInitializationFinished sets it to false and nothing sets it back, so
     * after that waitInitialized never blocks. It is read and written only under this object's
     * monitor.
     */
    private boolean myInitializing = true;

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#isClassDefDeclared(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean isClassDefDeclared(String adaptationId, String adaptationRelease, String classAbbreviation) {
        CacheKey key = createCacheKey(adaptationId, adaptationRelease, classAbbreviation);
        ClassDef clazz = lookupClassDef(key);

        // Fast path: a cache hit returns without blocking, even during loading. Only a miss waits
        // for loading to end before giving the final answer.
        if (clazz == null) {
            waitInitialized();
            clazz = lookupClassDef(key);
        }

        return clazz != null;
    }

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#getClassDef(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public ClassDef getClassDef(String adaptationId, String adaptationRelease, String id) {
        CacheKey key = createCacheKey(adaptationId, adaptationRelease, id);
        ClassDef clazz = lookupClassDef(key);

        if (clazz == null) {
            waitInitialized();
            clazz = lookupClassDef(key);

            // Still missing after loading has ended. The message arguments are adaptation ID,
            // release and ID, in that order.
            if (clazz == null) {
                Object[] args = {adaptationId, adaptationRelease, id};
                String message = NbBundle.getMessage(MetaModelImpl.class, "MetaModelImpl.classNotFound", args);
                throw new IllegalArgumentException(message);
            }
        }

        return clazz;
    }

    @Override
    public List<ClassDef> getLicensedClassDefs(List<ClassDef> classDefs) throws MetadataAccessException {
        return this.getLicenseChecker().getLicensedClassDefs(classDefs);
    }

    @Override
    public FMLicenseStatus getNEVersionLicenseStatus(ClassDef moClassDef, String neVersion) throws MetadataAccessException {
        return this.getLicenseChecker().getNEVersionLicenseStatus(moClassDef, neVersion);
    }

    /**
     * A new checker is created for every call. It is package-private so it can be replaced by
     * overriding.
     */
    LicenseChecker getLicenseChecker() {
        return new LicenseChecker();
    }

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#getAllClassDefs()
     */
    @Override
    public List<ClassDef> getAllClassDefs() {
        // Blocks until loading ends so the snapshot is complete. The returned list is an
        // unmodifiable copy, so later additions to the cache do not show in it.
        waitInitialized();
        return Collections.unmodifiableList(new ArrayList<ClassDef>(classDefCache.values()));
    }

    @Override
    public List<ClassDef> getAllAgentClassDefs() {
        // Does not wait for initialization, so while loading is running it returns only what is
        // cached so far.
        List<ClassDef> classes = new ArrayList<ClassDef>();
        Collection<ClassDef> allClassDefs = classDefCache.values();
        for (ClassDef classDef : allClassDefs) {
            // The adaptation ID is compared ignoring case here. isConnectivityClassDef compares it
            // exactly.
            if (classDef.getAdaptationId().equalsIgnoreCase("com.jalrorio.netact.nasda.connectivity")) {
                classes.add(classDef);
            }
        }
        // remove plmn classDef.
        ClassDef plmn = createClassDef("com.jalrorio.netact.nasda.connectivity", "1.0", "PLMN", ClassDef.Type.NASDA);
        classes.remove(plmn);
        return Collections.unmodifiableList(classes);
    }

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#isAdaptationDeclared(java.lang.String, java.lang.String)
     */
    @Override
    public boolean isAdaptationDeclared(String adaptationId, String adaptationRelease) {
        // Adaptations are keyed with a null abbreviation. add(Adaptation) and createAdaptation
        // build their keys the same way.
        CacheKey key = createCacheKey(adaptationId, adaptationRelease, null);
        Adaptation adaptation = lookupAdaptation(key);

        if (adaptation == null) {
            waitInitialized();
            adaptation = lookupAdaptation(key);
        }

        return adaptation != null;
    }

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#getAdaptation(java.lang.String, java.lang.String)
     */
    @Override
    public Adaptation getAdaptation(String id, String release) throws IllegalArgumentException {
        CacheKey key = createCacheKey(id, release, null);
        Adaptation adaptation = lookupAdaptation(key);

        if (adaptation == null) {
            waitInitialized();
            adaptation = lookupAdaptation(key);

            if (adaptation == null) {
                Object[] args = {id, release};
                String message = NbBundle.getMessage(MetaModelImpl.class, "MetaModelImpl.adaptationNotFound", args);
                throw new IllegalArgumentException(message);
            }
        }

        return adaptation;
    }

    /**
     * @see com.nokia.oss.mofmet.metaif.MetaModel#getAllAdaptations()
     */
    @Override
    public List<Adaptation> getAllAdaptations() {
        waitInitialized();
        List<Adaptation> allAdaptations = new ArrayList<Adaptation>(adaptationCache.values());
        return Collections.unmodifiableList(allAdaptations);
    }

    /**
     * Adds the given meta-data to the cache. If another version of the meta-data is already contained in cache it will be returned and the
     * newly given version will be ignored (means not added to cache).
     *
     * @param clazz The meta-data that should be contained in cache after calling the method. Should not be <code>null</code>.
     * @return The version of the meta-data. If the given one was this one it is returned; otherwise it is the equivalent meta-data that is
     * already available in cache.
     */
    public ClassDef add(ClassDef clazz) {
        ModelElementKey modelElementKey = clazz.getModelElementKey();
        String id = modelElementKey.getId();
        String release = modelElementKey.getAdaptationRelease();
        String adaptnID = modelElementKey.getAdaptationId();

        LOGGER.log(Level.FINE, "Found Adaptation {0}", id);

        // Key order is adaptation ID, release, class ID, the same order getClassDef uses for its
        // arguments.
        CacheKey key = createCacheKey(adaptnID, release, id);
        ClassDef cached = lookupClassDef(key);

        // First entry wins: an existing entry is kept and returned, and the given one is dropped.
        // Callers should keep using the returned instance.
        if (cached == null) {
            classDefCache.put(key, clazz);
            cached = clazz;
        }
        return cached;
    }

    /**
     * Adds the given {@link Adaptation} to the cache like {@link #add(ClassDef)} does for {@link ClassDef}s.
     *
     * @param adaptation The {@link Adaptation} instance that should be contained in cache after this method call.
     * @return The contained {@link Adaptation}.
     * @see #add(ClassDef)
     */
    public Adaptation add(Adaptation adaptation) {
        String id = adaptation.getId();
        String release = adaptation.getRelease();

        CacheKey key = createCacheKey(id, release, null);
        Adaptation cached = lookupAdaptation(key);

        if (cached == null) {
            adaptationCache.put(key, adaptation);
            cached = adaptation;
        }
        return cached;
    }

    /**
     * This method marks the loading phase of the meta-data as finished and notifies all threads which are waiting to continue their work.
     */
    synchronized void notifyInitializationFinished() {
        // The flag is cleared under the monitor before notifyAll, so every woken waiter sees false
        // and leaves its loop.
        this.myInitializing = false;

        LOGGER.log(Level.FINE, "Meta-data Cache Ready");

        notifyAll();
    }

    /**
     * This method will block all calling threads till the meta-data was initialized.
     */
    private synchronized void waitInitialized() {
        try {
            // The flag is re-checked after each wake-up, so a spurious wake-up does not let a
            // caller through early.
            while (myInitializing) {
                wait();
            }
        } catch (InterruptedException e) {

        }
    }

    /**
     * Looks up the {@link ClassDef} in cache by the given key parts. <br>
     *
     * @param key The key to the {@link ClassDef}. Should not be <code>null</code>.
     * @return The {@link ClassDef} matching to the given key and <code>null</code> if such {@link ClassDef} was not found in cache.
     */
    private ClassDef lookupClassDef(CacheKey key) {
        return classDefCache.get(key);
    }

    /**
     * Creates the cache key from the given key parts.
     *
     * @param adaptationId           The ID of the relevant adaptation. Can be <code>null</code>.
     * @param adaptationRelease      The release of the relevant adaptation. Can be <code>null</code>.
     * @param classAbbreviation The abbreviation of the class within the given adaptation; in case of search for an {@link Adaptation}, this parameter can be <code>null</code>.
     * @return The {@link CacheKey} identifying the {@link Adaptation} or {@link ClassDef} object.
     */
    private CacheKey createCacheKey(String adaptationId, String adaptationRelease, String classAbbreviation) {
        return new CacheKey(adaptationId, adaptationRelease, classAbbreviation);
    }

    /**
     * Looks up the {@link Adaptation} by the given ID and release - this refers to Adaptation objects directly.
     *
     * @param key The key to the {@link Adaptation}. Should not be <code>null</code>.
     * @return The {@link Adaptation} matching to the given key and <code>null</code> if such {@link Adaptation} was not found in cache.
     */
    private Adaptation lookupAdaptation(CacheKey key) {
        return adaptationCache.get(key);
    }

    @Override
    public List<ClassDef> getRootClasses() throws MetadataAccessException {
        if (rootClasses == null) {
            // loadRootClassesIfNotAlreadyLoaded also fills nasdaRootClasses through
            // getNasdaRootClasses, so both lists are cached after the first call.
            this.rootClasses = loadRootClassesIfNotAlreadyLoaded();
        }
        return Collections.unmodifiableList(rootClasses);
    }

    @Override
    public List<ClassDef> getNasdaRootClasses() throws MetadataAccessException {
        if (nasdaRootClasses == null) {
            this.nasdaRootClasses = NasdaClassDefHierarchyBuilder.buildNasdaRootClassDefs();
        }
        return Collections.unmodifiableList(nasdaRootClasses);
    }

    /**
     * Factory method to create an InstanceOf of ClassDef
     */
    public ClassDef createClassDef(String adaptationId, String version, String classAbbr, ClassDef.Type type) {

        // Builds a new ClassDefImpl and does not touch either cache.
        return new ClassDefImpl(new ModelElementKey(adaptationId, version, classAbbr), type);
    }

    /**
     * Loads the NASDA and FM root classes; called lazily when they are first requested.
     *
     * @return the root ClassDef as a list.
     * @throws MetadataAccessException
     */
    private synchronized List<ClassDef> loadRootClassesIfNotAlreadyLoaded()
            throws MetadataAccessException {

        // Goes through getNasdaRootClasses so the NASDA list is built once and shared with that
        // method. NASDA roots come first in the result, then FM roots.
        List<ClassDef> nasdaRootClasses = this.getNasdaRootClasses();

        List<ClassDef> rootClasses = new ArrayList<ClassDef>(nasdaRootClasses);

        List<ClassDef> racRootClassList = new ArrayList<ClassDef>();
        racRootClassList = FMClassDefHierarchyBuilder.buildRootClassDefs();

        rootClasses.addAll(racRootClassList);
        return rootClasses;
    }

    @Override
    public Adaptation getLatestAdaptation(String adaptationID) {

        Adaptation latestAdaptation = null;

        // Linear scan that returns the first adaptation with this ID (compared case-sensitively)
        // that is flagged as latest. If more than one is flagged, map iteration order decides
        // which is returned.
        for (Adaptation adaptation : this.adaptationCache.values()) {
            if (adaptation.getId().equals(adaptationID) && adaptation.isLatestVersion()) {
                latestAdaptation = adaptation;
                break;
            }
        }

        if (latestAdaptation == null) {
            String message = NbBundle.getMessage(MetaModelImpl.class, "MetaModelImpl.latestAdaptationNotFound", new Object[]{adaptationID});

            LOGGER.log(Level.WARNING, "OEEMET001: " + message);

            throw new IllegalArgumentException(message);
        }

        return latestAdaptation;
    }

    @Override
    public boolean isConnectivityClassDef(ClassDef classDef) {

        if (classDef == null) {
            throw new IllegalArgumentException("ClassDef should not be null");
        }

        ModelElementKey modelElementKey = classDef.getModelElementKey();
        String adaptationId = modelElementKey.getAdaptationId();
        // Both conditions must hold: the exact connectivity adaptation ID and the NASDA type.
        return "com.jalrorio.netact.nasda.connectivity".equals(adaptationId) && classDef.isTypeOf(ClassDef.Type.NASDA);
    }

    public Adaptation createAdaptation(String id, String release, boolean isLatestRelease) {
        // Unlike createClassDef, this method checks and fills the cache. isLatestRelease has no
        // effect when the adaptation is already cached.
        CacheKey key = createCacheKey(id, release, null);
        Adaptation adaptation = lookupAdaptation(key);

        if (adaptation == null) {
            adaptation = AdaptationImpl.getInstance(id, release, isLatestRelease);
            adaptationCache.put(key, adaptation);
        }

        return adaptation;
    }

    @Override
    public Set<String> getReleases(ClassDef moClassDef) throws MetadataAccessException {
        if (moClassDef == null) {
            LOGGER.log(Level.WARNING, "Class Abbreviation is null");
            throw new MetadataAccessException("Class Abbreviation is null");
        }
        // Releases to drop are collected first and removed afterwards. Removing them while
        // iterating would make a standard set throw ConcurrentModificationException.
        Set<String> removeReleases = new HashSet<String>();
        String objectClassAbbreviation = moClassDef.getObjectClassAbbreviation();
        // This set is changed in place and then returned, so the connector must return a mutable
        // set.
        Set<String> classReleases = getFMClassReleases(objectClassAbbreviation);
        LOGGER.log(Level.FINEST, "Class releases for classdef combined {0} are {1}",
                new Object[]{objectClassAbbreviation, classReleases});
        for (String release : classReleases) {
            // Every release that is not NOT_FOUND costs one license-status lookup. NOT_FOUND
            // entries are dropped whatever their case.
            if (NOT_FOUND.equalsIgnoreCase(release) || !isValidVersion(moClassDef, release)) {
                removeReleases.add(release);
            }
        }
        if (!removeReleases.isEmpty()) {
            classReleases.removeAll(removeReleases);
        }
        LOGGER.log(Level.FINEST, "Class releases for classdef {0} are {1}",
                new Object[]{objectClassAbbreviation, classReleases});
        return classReleases;
    }

    private Set<String> getFMClassReleases(String classAbbreviation) throws MetadataAccessException {
        FMClassReleasesConnectorImpl connectorImpl = getFMClassReleasesConnectorImpl();
        return connectorImpl.getFMClassReleases(classAbbreviation);
    }

    FMClassReleasesConnectorImpl getFMClassReleasesConnectorImpl() throws MetadataAccessException {
        return RemoteConnectionFactory.getConnector(FMClassReleasesConnectorImpl.class);
    }

    protected boolean isValidVersion(ClassDef classDef, String release) throws MetadataAccessException {
        FMLicenseStatus fmLicenseStatus = getNEVersionLicenseStatus(classDef, release);
        return fmLicenseStatus.isValid();
    }

    @Override
    public ClassDef createClassDefAndUpdateHierarchy(String adaptationId, String release, String className)
            throws MetadataAccessException {
        // Unlike add, these puts replace any existing entries under the same keys. The adaptation
        // is always created as latest.
        ClassDefImpl classDef = new ClassDefImpl(new ModelElementKey(adaptationId, release, className),
                ClassDef.Type.FM, true);
        Adaptation adaptation = AdaptationImpl.getInstance(adaptationId, release, true);
        classDef.setAdaptation(adaptation);
        adaptationCache.put(createCacheKey(adaptationId, release, null), adaptation);
        classDefCache.put(createCacheKey(adaptationId, release, className), classDef);
        // The parent is linked only after both caches hold the new entries.
        setParent(classDef);
        return classDef;
    }

    /**
     * Package-private so it can be overridden.
     */
    void setParent(ClassDefImpl classDef) throws MetadataAccessException {
        FMClassDefHierarchyBuilder.setParent(classDef);
    }
    /**
     * This class represents the key to identify an {@link Adaptation} or {@link ClassDef} object in cache. The parts of the key are maintained
     * separately but consolidated in order to ensure a good performing functionality of the defined {@link Map} objects.<br>
     */
    private static class CacheKey {

        private String id;
        private String release;
        private String abbreviation;

        private CacheKey(String id, String release, String abbreviation) {
            this.id = id;
            this.release = release;
            this.abbreviation = abbreviation;
        }

        /**
         * This method checks if the given object refers to the same object. If the other object is a {@link CacheKey} too, the attributes are
         * checked for being equal.
         *
         * @see java.lang.Object#equals(java.lang.Object)
         */
        @Override
        public boolean equals(Object object) {
            // Same instance counts as equal. Otherwise all three parts must match, and a null part
            // equals only another null.
            boolean equal = object == this;

            if (!equal && (object instanceof CacheKey)) {
                CacheKey key = (CacheKey) object;
                equal = compareNullValues(abbreviation, key.abbreviation) && compareNullValues(release, key.release)
                        && compareNullValues(id, key.id);
            }

            return equal;
        }

        /**
         * This method checks if both objects can be treated as equal; this means that either both objects refer to the same instance (or are
         * both <code>null</code>) or the first one is not <code>null</code> and {@link Object#equals(Object)} returns <code>true</code>.
         *
         * @param v1 The first object to check. Can be <code>null</code>.
         * @param v2 The second object to check. Can be <code>null</code>.
         * @return <code>true</code> if the objects can be treated as equal, otherwise <code>false</code>.
         */
        private boolean compareNullValues(Object v1, Object v2) {
            return (v1 == v2) || (v1 != null && v1.equals(v2));
        }

        /**
         * Combines the hash codes of the key parts; a <code>null</code> part resets the intermediate value to 0.
         */
        @Override
        public int hashCode() {
            int hashCode = 37;
            // A null part resets the value so far to 0. Example: abbreviation null, ID "a" (hash
            // 97), release "1" (hash 49) gives 0, then 97, then 97*97+49 = 9458. Any key with a
            // null release hashes to 0.
            hashCode = (abbreviation != null) ? (97 * hashCode) + abbreviation.hashCode() : 0;
            hashCode = (id != null) ? (97 * hashCode) + id.hashCode() : 0;
            hashCode = (release != null) ? (97 * hashCode) + release.hashCode() : 0;
            return hashCode;
        }
    }

    @Override
    public Collection<ClassDef> getInclusiveClassDefs(List<ClassDef> classDefs) throws MetadataAccessException {
        return this.getLicenseChecker().getInclusiveClassDefs(classDefs);
    }

    @Override
    public Collection<ClassDef> getInclusiveAgentClassDefs(List<ClassDef> classDefs) throws MetadataAccessException {
        return this.getLicenseChecker().getInclusiveClassDefs(classDefs);
    }
}
