/*
 * Loads an EMF model and its fragment files from a base directory plus referenced directories into
 * one resource set, addressing each file by a platform resource URI. Construction validates the
 * arguments, then maps each prefix, and its unversioned form, to its directory in a URI converter
 * installed on the set, so platform URIs resolve to local files. loadAllFragments walks the
 * directories, loads each accepted fragment and gathers load errors into one diagnostic; failing
 * to load the main model file aborts the load. createURIFromFilePath turns a file path back into a
 * platform URI by matching directory prefixes, and the accessors, validate and the main-resource
 * lookups all find resources through it. managedResources records which resources this loader has
 * loaded.
 */
package com.nokia.oss.sdk.adaptation.loader;

import com.nokia.oss.sdk.adaptation.fragments.FragmentRegistry;
import com.nokia.oss.sdk.adaptation.util.CommonResourceHelper;
import com.nokia.oss.sdk.adaptation.util.TimeTracker;

import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class ModelLoader {

    /**
     * Validated absolute base directory that holds the main model; it is the only directory
     * scanned with common fragments included.
     */
    private File modelBaseDir;
    /**
     * Path of modelBaseDir, always ending in a separator so the prefix match in
     * createURIFromFilePath stops at a directory boundary.
     */
    private String modelBaseDirPath;
    /**
     * Unversioned form of the base prefix, set in init; used as the first segment of URIs for
     * files under the base directory.
     */
    private String baseDirPrefix;
    private File modelFile;
    /**
     * Index-aligned with referencedPrefixes: entry i of one belongs to entry i of the other. Holds
     * only the references kept after duplicate removal in init.
     */
    private File[] referencedBaseDirs;
    /**
     * Set by loadAllFragments when the main resource holds content the loaded metamodel does not
     * recognise.
     */
    private boolean containingUnknownFeatures;
    private String[] referencedPrefixes;
    private ResourceSet resourceSet;
    private URIConverter converter;
    /**
     * When true, isValidFile rejects .man fragments other than the main model file.
     */
    private boolean suppressLoadingOfManFiles = false;

    /**
     * Resources loaded by loadAllFragments or load; cleared at the start of each loadAllFragments
     * and consulted by isManaged.
     */
    private List managedResources = new ArrayList();

    /**
     * The default handler discards every message, so tracing stays silent until setTraceHandler or
     * the list constructor supplies a handler.
     */
    private TraceHandler traceHandler = new TraceHandler() {
        public void trace(String msg) {
        }

        public void trace(String msg, ResourceSet aResourceSet) {
        }
    };

    /**
     * Loads with no referenced directories and keeps the silent trace handler.
     */
    public ModelLoader(File modelBaseDir, String modelToLoad, String baseDirPrefix) throws IOException, LoadingException {
        this(modelBaseDir, modelToLoad, baseDirPrefix, new File[0], new String[0]);
    }

    /**
     * Each list element must be a BaseDirMapping, or the cast throws ClassCastException. The
     * handler is assigned before init so that init's own trace calls reach it.
     */
    public ModelLoader(File modelBaseDir, String modelToLoad, String baseDirPrefix, List referencedDirsAndPrefixes,
            TraceHandler traceHandler) throws IOException {

        this.containingUnknownFeatures = false;
        this.traceHandler = traceHandler;

        // Unpacks the mappings into two parallel arrays of equal length, keeping list order.
        File[] dirs = new File[referencedDirsAndPrefixes.size()];
        String[] prefixes = new String[referencedDirsAndPrefixes.size()];
        int i = 0;
        for (Iterator it = referencedDirsAndPrefixes.iterator(); it.hasNext();) {
            BaseDirMapping mapping = (BaseDirMapping) it.next();
            dirs[i] = mapping.getBaseDir();
            prefixes[i] = mapping.getPrefix();
            i++;
        }

        init(modelBaseDir, modelToLoad, baseDirPrefix, dirs, prefixes);
    }

    /**
     * Referenced prefix i must belong to referenced directory i; init indexes the directory array
     * by each prefix index, so it must be at least as long as the prefix array.
     */
    public ModelLoader(File modelBaseDir, String modelToLoad, String baseDirPrefix, File[] referencedDirs,
            String[] referencedPrefixes) throws IOException {
        this.containingUnknownFeatures = false;
        init(modelBaseDir, modelToLoad, baseDirPrefix, referencedDirs, referencedPrefixes);
    }

    private void init(File baseDir, String modelToLoad, String theBaseDirPrefix, File[] theReferencedDirs,
            String[] theReferencedPrefixes) throws FileNotFoundException {
        traceHandler.trace("init start");
        // Validation runs before any field is assigned, so a rejected argument leaves no URI
        // mappings registered.
        validateParams(baseDir, modelToLoad, theBaseDirPrefix, theReferencedDirs, theReferencedPrefixes);
        this.modelBaseDir = baseDir;
        this.modelBaseDirPath = getDirPath(baseDir);
        this.modelFile = getModelFile(baseDir, modelToLoad);

        // The converter created below is installed into this set only after all mappings have been
        // registered.
        resourceSet = CommonResourceHelper.getInstance().createResourceSet(true);

        converter = new URIConverterImpl();

        traceHandler.trace("init: basedirpath = " + this.modelBaseDirPath + ", baseDirPrefix = " + baseDirPrefix
                + ", model = " + this.modelFile.toString());

        // Stores the unversioned base prefix; registerDirMapping still receives the versioned
        // original, and it registers both forms.
        baseDirPrefix = CommonResourceHelper.getAdaptationIdFromProject(theBaseDirPrefix);
        List referencedPrefixes = new ArrayList();
        List referencedDirs = new ArrayList();
        // The base directory is mapped first, so it is present even when every referenced prefix
        // is later skipped.
        registerDirMapping(theBaseDirPrefix, this.modelBaseDirPath);
        for (int i = 0; i < theReferencedPrefixes.length; i++) {
            // BACKWARDS compatibility, remove versioning from prefix
            String referencedPrefix = CommonResourceHelper.getAdaptationIdFromProject(theReferencedPrefixes[i]);
            // A reference is kept only if its unversioned prefix is new and differs from the base
            // prefix; if two referenced prefixes reduce to the same id, only the first one's
            // directory is mapped and scanned.
            if (!referencedPrefixes.contains(referencedPrefix) && !baseDirPrefix.equals(referencedPrefix)) {
                registerDirMapping(theReferencedPrefixes[i], getDirPath(theReferencedDirs[i]));
                referencedPrefixes.add(referencedPrefix);
                referencedDirs.add(theReferencedDirs[i]);
            }
        }
        resourceSet.setURIConverter(converter);
        // Converts the kept entries into the parallel arrays used by createURIFromFilePath and
        // loadAllFragments.
        this.referencedBaseDirs = (File[]) referencedDirs.toArray(new File[referencedDirs.size()]);
        this.referencedPrefixes = (String[]) referencedPrefixes.toArray(new String[referencedDirs.size()]);

        traceHandler.trace("init done");
    }

    /**
     * Appends a separator when absent; for example, on Unix "/models" becomes "/models/", so
     * "/models2/x" no longer counts as lying under it.
     */
    private String getDirPath(File dir) {
        String result = dir.getPath();
        if (!result.endsWith(File.separator)) {
            result += File.separator;
        }
        return result;
    }

    /**
     * Adds an entry to the converter's URI map so platform:/resource/<prefix>/... resolves to the
     * directory; a later call with the same prefix replaces the earlier target.
     */
    private void registerDirMapping(String dirPrefix, String dirPath) {
        URI fileURI = URI.createFileURI(dirPath);
        URI platformURI = URI.createPlatformResourceURI(dirPrefix + "/");
        converter.getURIMap().put(platformURI, fileURI);
        traceHandler.trace("URIConverter maps: " + platformURI + " --> " + fileURI);

        // also map the prefix without its version part
        String nonVersionedPrefix = CommonResourceHelper.getAdaptationIdFromProject(dirPrefix);
        // A second entry is added only when stripping the version changes the prefix, so both
        // spellings resolve to the same directory.
        if (!dirPrefix.equals(nonVersionedPrefix)) {
            URI platformURINonVersioned = URI.createPlatformResourceURI(nonVersionedPrefix + "/");
            converter.getURIMap().put(platformURINonVersioned, fileURI);
            traceHandler.trace("and " + platformURINonVersioned + " --> " + fileURI);
        }
    }

    public URIConverter getURIConverter() {
        return converter;
    }

    /**
     * An absolute model path is used as given; a relative one is resolved against the base
     * directory, so the main model may lie outside it.
     */
    private File getModelFile(File theModelBaseDir, String modelToLoad) {
        File theModelFile = new File(modelToLoad);
        if (!theModelFile.isAbsolute()) {
            theModelFile = new File(theModelBaseDir, modelToLoad);
        }
        return theModelFile;
    }

    /**
     * Each call rescans the directories, rebuilds managedResources and returns a diagnostic whose
     * children are every load error; an EMF BasicDiagnostic takes on the most severe child's
     * severity.
     */
    public Diagnostic loadAllFragments() throws LoadingException {
        containingUnknownFeatures = false;
        TimeTracker tracker = new TimeTracker("loadAllFragments(" + this.modelFile.toString() + ")");
        traceHandler.trace(tracker.start());
        BasicDiagnostic result = new BasicDiagnostic(Diagnostic.OK, "ModelLoader", 0, "Loader Problems", null);

        List allFragmentFiles = new ArrayList();

        // Only the base directory contributes common fragment files; referenced directories are
        // scanned with them excluded.
        gatherAllFragments(modelBaseDir, allFragmentFiles, true);
        for (int i = 0; i < referencedBaseDirs.length; i++) {
            gatherAllFragments(this.referencedBaseDirs[i], allFragmentFiles, false);
        }

        // Cleared only after gathering succeeds, so a missing directory leaves the previous list
        // intact.
        managedResources.clear();
        for (Iterator it = allFragmentFiles.iterator(); it.hasNext();) {
            File file = (File) it.next();
            // Each file is loaded under its platform URI, which the converter maps back to the
            // file.
            URI fileURI = createURIFromFilePath(file);
            try {
                traceHandler.trace("loading " + fileURI);
                Resource resource = CommonResourceHelper.getInstance().loadResource(resourceSet, fileURI);
                if (resource != null) {
                    managedResources.add(resource);
                    // getMainResource looks the main model up in the set by URI, so the identity
                    // check holds only for the resource loaded from modelFile; a non-empty
                    // extension map marks content the metamodel did not recognise.
                    if (resource == getMainResource() && !((XMLResource) resource).getEObjectToExtensionMap().isEmpty()) {
                        containingUnknownFeatures = true;
                    }
                    List list = resource.getErrors();
                    for (Iterator it1 = list.iterator(); it1.hasNext();) {
                        Diagnostic diag = (Diagnostic) it1.next();
                        result.add(diag);
                    }
                    if (list.size() != 0) {
                        traceHandler.trace("There were errors loading " + fileURI);
                    } else {
                        traceHandler.trace("File " + fileURI + " loaded");
                    }

                } else {
                    // A null resource is recorded as an error for any file, but only the main
                    // model's failure stops loading; other fragments are only traced.
                    Diagnostic diagnostic = new BasicDiagnostic(Diagnostic.ERROR, "ModelLoader", 0,
                            "The model file '{0}' could not be loaded.", new Object[] { file.getPath() });
                    result.add(diagnostic);
                    if (modelFile.equals(file)) {
                        throw new LoadingException(diagnostic.getMessage());
                    } else {
                        traceHandler.trace(diagnostic.getMessage());
                    }
                }
            } catch (Throwable ex) {
                throw new LoadingException("Exception loading resource " + fileURI.toString(), ex);
            }
        }
        // Reported as an ERROR child only after all files have been loaded.
        if (containingUnknownFeatures) {
            Diagnostic diagnostic = new BasicDiagnostic(
                    Diagnostic.ERROR,
                    "ModelLoader",
                    0,
                    "The main model file '{0}' contains unknown elements.\nIt might have been created with different version.\nThese informations might get lost when editing the file with this version.",
                    new Object[] { modelFile.getPath() });
            result.add(diagnostic);
        }
        traceHandler.trace(tracker.stop());
        traceHandler.trace("ResourceSet after Loading", resourceSet);

        return result;
    }

    public void removeFragment() {

    }

    public URI createURIFromFilePath(File file) {
        return createURIFromFilePath(file.getPath());
    }

    /**
     * Maps a file path to a platform URI by its directory: with base path "/m/" and prefix "p",
     * "/m/a/b.man" becomes platform:/resource/p/a/b.man. Under referenced directory i the prefix
     * is referencedPrefixes[i], and the first matching directory wins. A path under none of them
     * is passed to createPlatformResourceURI unchanged.
     */
    public URI createURIFromFilePath(String path) {
        String platformPath = path;
        if (!path.startsWith(this.modelBaseDirPath)) {
            for (int i = 0; i < referencedBaseDirs.length; i++) {
                // Recomputed on each call; getDirPath adds the trailing separator that the prefix
                // check relies on.
                String refDirPath = getDirPath(this.referencedBaseDirs[i]);
                if (path.startsWith(refDirPath)) {
                    platformPath = referencedPrefixes[i] + "/" + path.substring(refDirPath.length());
                    break;
                }
            }
        } else {
            platformPath = baseDirPrefix + "/" + path.substring(this.modelBaseDirPath.length());
        }

        return URI.createPlatformResourceURI(platformPath);
    }

    /**
     * Depth-first: files in subdirectories are added before those of the directory itself, and
     * includeCommon is passed unchanged to every level.
     */
    private void gatherAllFragments(File directory, List listToAdd, boolean includeCommon) {
        if (listToAdd == null) {
            throw new IllegalArgumentException("List must not be null");
        }
        // Also reached for referenced directories, which were only checked at construction; if one
        // has been deleted since then, the load fails here.
        if (!directory.exists() || !directory.isDirectory()) {
            throw new IllegalArgumentException("directory must exist and be a directory");
        }
        File[] subdirs = directory.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                // A directory whose name starts with '.' is skipped together with its whole
                // subtree.
                return pathname.isDirectory() && isValidDirectory(pathname);
            }
        });

        for (int i = 0; i < subdirs.length; i++) {
            gatherAllFragments(subdirs[i], listToAdd, includeCommon);
        }

        File[] files = directory.listFiles(new FileFilter() {
            public boolean accept(File pathname) {
                return pathname.isFile() && isValidFile(includeCommon, pathname);
            }
        });

        listToAdd.addAll(Arrays.asList(files));
    }

    public ResourceSet getResourceSet() {
        return resourceSet;
    }

    /**
     * Returns the first top-level object of the main resource, or null if it has none; demand
     * loading fetches the resource if it is not yet in the set.
     */
    public EObject getModelRoot() {
        EObject result = null;
        Resource resource = getMainResource();
        for (Iterator allContents = resource.getContents().iterator(); allContents.hasNext();) {
            result = (EObject) allContents.next();
            break;
        }
        return result;
    }

    private Resource getMainResource() {
        URI modelURI = createURIFromFilePath(this.modelFile);
        return resourceSet.getResource(modelURI, true);
    }

    /**
     * Throws ValidationException when the main resource has no top-level object; otherwise
     * validates each top-level object with the EMF Diagnostician and adds each result as a child.
     */
    public Diagnostic validate() throws ValidationException {
        URI modelURI = createURIFromFilePath(this.modelFile);
        Resource resource = resourceSet.getResource(modelURI, true);
        Iterator allContents = resource.getContents().iterator();
        BasicDiagnostic result = new BasicDiagnostic(Diagnostic.OK, "ModelLoader", 0, "problems see children", null);
        if (!allContents.hasNext()) {
            String msg = "Model root element of resource '" + this.modelFile.getAbsolutePath() + "' is missing.";
            throw new ValidationException(msg);
        }
        while (allContents.hasNext()) {
            Diagnostic diag = Diagnostician.INSTANCE.validate((EObject) allContents.next());
            result.add(diag);
        }
        return result;
    }

    /**
     * Checks run in a fixed order and stop at the first failure: model name, its fragment type,
     * base prefix, base directory, model file existence, referenced prefixes, then referenced
     * directories. A prefix must consist of one or more letters, digits, '_', '.', '/' or '-'. The
     * lengths of the two arrays are not compared.
     */
    private void validateParams(File theModelBaseDir, String modelToLoad, String theBaseDirPrefix,
            File[] theReferencedDirs, String[] theReferencedPrefixes) throws FileNotFoundException {
        String msg;
        if (modelToLoad == null) {
            msg = "Missing file name of the model file to load.";
            throw new IllegalArgumentException(msg);
        }

        if (!isValidModelType(modelToLoad)) {
            msg = "The model file type of '" + modelToLoad + "'is not supported.";
            throw new IllegalArgumentException(msg);
        }

        if (theBaseDirPrefix == null || !theBaseDirPrefix.matches("[A-Za-z0-9_./-]+")) {
            msg = "The baseDirPrefix '" + theBaseDirPrefix + "' must be one or more valid uri segments.";
            throw new IllegalArgumentException(msg);
        }
        validateDir("Base", theModelBaseDir);
        File theModelFile = getModelFile(theModelBaseDir, modelToLoad);
        if (!theModelFile.exists()) {
            msg = "The model file '" + theModelFile.toString() + "' does not exist.";
            throw new FileNotFoundException(msg);
        }

        if (theReferencedPrefixes == null) {
            msg = "The referencedPrefixes must not be null";
            throw new IllegalArgumentException(msg);
        }
        for (int i = 0; i < theReferencedPrefixes.length; i++) {
            if (theReferencedPrefixes[i] == null || !theReferencedPrefixes[i].matches("[A-Za-z0-9_./-]+")) {
                msg = "The referencedPrefix[" + i + "] '" + theReferencedPrefixes[i]
                        + "' must be one or more valid uri segments.";
                throw new IllegalArgumentException(msg);
            }
        }

        if (theReferencedDirs == null) {
            msg = "The referencedDirs must not be null";
            throw new IllegalArgumentException(msg);
        }
        for (int i = 0; i < theReferencedDirs.length; i++) {
            validateDir("ReferencedDir " + i, theReferencedDirs[i]);
        }
    }

    /**
     * Null gives IllegalArgumentException, a missing path FileNotFoundException, and a relative or
     * non-directory path IllegalArgumentException, tested in that order.
     */
    private void validateDir(String context, File dir) throws FileNotFoundException {
        String msg;
        if (dir == null) {
            msg = context + " directory must not be null.";
            throw new IllegalArgumentException(msg);
        }
        if (!dir.exists()) {
            msg = "The " + context + " directory '" + dir.toString() + "' does not exist.";
            throw new FileNotFoundException(msg);
        }
        if (!dir.isAbsolute()) {
            msg = context + " directory must be absolute.";
            throw new IllegalArgumentException(msg);
        }
        if (!dir.isDirectory()) {
            msg = context + " directory parameter of the adaptation model " + "files '" + dir.toString()
                    + "' does not specify a valid directory.";
            throw new IllegalArgumentException(msg);
        }
    }

    private boolean isValidModelType(String modelToLoad) {
        return FragmentRegistry.INSTANCE.isValidFragmentFile(modelToLoad);
    }

    /**
     * Unlike getMainResource this does not demand-load, so it returns null until the main model is
     * in the set.
     */
    public Resource getLoadedModel() {
        URI uri = createURIFromFilePath(modelFile);
        return resourceSet.getResource(uri, false);
    }

    public void setTraceHandler(TraceHandler traceHandler) {
        this.traceHandler = traceHandler;
    }

    /**
     * Null-safe; returns false before any load and for resources in the set that were not loaded
     * through this loader.
     */
    public boolean isManaged(Resource resource) {
        return resource != null && managedResources.contains(resource);
    }

    /**
     * Loads with no options and records the resource as managed even when it reported errors.
     */
    public void load(Resource resource) throws IOException {
        resource.load(Collections.EMPTY_MAP);
        if (resource.getErrors().size() != 0) {
            traceHandler.trace("There were errors loading " + resource.getURI());
        } else {
            traceHandler.trace("Resource " + resource.getURI() + " loaded");
        }
        managedResources.add(resource);
    }

    /**
     * Unloads the resource before detaching it from the set, then drops it from the managed list.
     */
    public void remove(Resource resource) throws IOException {
        resource.unload();
        resourceSet.getResources().remove(resource);
        managedResources.remove(resource);
        traceHandler.trace("Resource " + resource.getURI() + " removed");
    }

    /**
     * @return true, if the model file is containing unknown features, which
     *         might get lost when editing the file using this loader
     */
    public boolean isContainingUnknownFeatures() {
        return this.containingUnknownFeatures;
    }

    /**
     * The exception guards direct callers; gatherAllFragments passes only directories.
     */
    protected boolean isValidDirectory(File file) {
        if (!file.isDirectory())
            throw new IllegalArgumentException("Only directories allowed");
        return !file.getName().startsWith(".");
    }

    protected boolean isValidFile(boolean includeCommon, File pathname) {
        if (!pathname.isFile())
            throw new IllegalArgumentException("Only Files allowed");

        // Takes the text after the last dot; a name without a dot gives lastIndexOf -1, so the
        // whole name is taken, for example "README".
        String extension = pathname.getName().substring(pathname.getName().lastIndexOf('.') + 1);
        // The main model file is exempt, so suppression never drops it from the load.
        boolean isSuppressedManFile = suppressLoadingOfManFiles && "man".equals(extension)
                && !pathname.equals(modelFile);

        // A file passes if it is not suppressed, has a registered fragment type, and either common
        // fragments are allowed or it is not one.
        return (!isSuppressedManFile)
                && FragmentRegistry.INSTANCE.isValidFragmentFile(pathname.getName())
                && (includeCommon || !FragmentRegistry.INSTANCE.isCommonFragmentFile(pathname.getName()));
    }

    /**
     * isValidFile reads this flag during scanning, so it must be set before loadAllFragments to
     * take effect.
     */
    public void suppressLoadingOfManFiles(boolean value) {
        this.suppressLoadingOfManFiles = value;
    }
}
