package com.nokia.oss.sdk.adaptation.util;

import com.nokia.oss.common.Adaptation;
import com.nokia.oss.common.AdaptationFragment;
import com.nokia.oss.emf.util.CommonEmfLoader;
import com.nokia.oss.sdk.adaptation.fragments.FragmentRegistry;
import com.nokia.oss.sdk.adaptation.fragments.FragmentSpec;
import com.nokia.oss.sdk.adaptation.loader.ValidationException;
import com.nokia.oss.sdk.adaptation.xmiresource.AdaptationXMIResourceFactory;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.common.util.WrappedException;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Contains all logic related to EMF resources, like creating, mapping (connecting an URI to a
 * Resource) and loading. Utility methods to save a resource to a file or an OutputStream
 * are also offered.
 */
public class CommonResourceHelper {

    /**
     * The helper keeps no per-call state, so one eagerly created instance is shared by every
     * caller.
     */
    private static CommonResourceHelper INSTANCE = new CommonResourceHelper();

    /**
     * Returns a singleton instance (internal use only).
     */
    public static CommonResourceHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Private singleton constructor.
     */
    private CommonResourceHelper() {
    }

    // ====================================================================
    // @task Resource loading
    // ====================================================================

    /**
     * Convenience method, returning the value of
     * <code>loadResource( rset, getPlatformURI( adaptationId, fileRelativePath )</code>
     */
    public Resource loadResource(ResourceSet rset, String adaptationId,
            String fileRelativePath) throws WrappedException {
        final URI common = getPlatformURI(adaptationId, fileRelativePath);
        return loadResource(rset, common);
    }

    /**
     * Calls
     * <code>rset.getResource(resourceURI, true)</code>,
     * i.e. loads the resource to memory..
     *
     * @param resourceSet the resource set
     * @param resourceURI URI pointing to resource
     *
     * @return the resource, which is also in the given resource set
     *
     */
    public Resource loadResource(ResourceSet resourceSet, URI resourceURI) {
        // With loadOnDemand true, a resource already in the set for this URI is returned as is;
        // otherwise it is created and loaded, and a load failure surfaces as a runtime exception.
        return resourceSet.getResource(resourceURI, true);

    }

    // ====================================================================
    // @task Resource creating
    // ====================================================================

    /**
     * Constructs the URI for a file in an adaptation.
     *
     * @param adaptationId the adaptation id
     * @param adaptationRelativeFilePath the file path, relative to the adaptation, e.g.
     *        <code>ossi/model</code>
     *
     * @return an URI with the form <code>platform:/resource/adaptationId/fileRelativePath</code>
     */
    public URI getPlatformURI(String adaptationId, String adaptationRelativeFilePath) {
        // The path is appended after "/adaptationId/", so a leading separator or a "file:" scheme
        // would end up as a bogus segment instead of a relative path. A null path fails here with
        // a NullPointerException.
        if (adaptationRelativeFilePath.startsWith("/")
                || adaptationRelativeFilePath.startsWith("\\")) {
            throw new IllegalArgumentException("A relative path must not start with /");
        }
        if (adaptationRelativeFilePath.startsWith("file:")) {
            throw new IllegalArgumentException("A relative path must not start with 'file:'");
        }

        // For example, id "A" and path "ossi/model" give platform:/resource/A/ossi/model.
        return URI.createPlatformResourceURI("/" + adaptationId + "/"
                + adaptationRelativeFilePath);
    }

    /**
     * Returns the file that represents the specified URI.
     * Returns null if the normalized URI is not a file URI.
     */
    public File getFileForURI(ResourceSet rset, URI uri) {
        URIConverter uriMap = rset.getURIConverter();

        // Normalizing applies the converter's URI map, so a platform URI registered through
        // createURIConverter turns into a file URI here; toFileString is null for any other
        // scheme.
        URI normalizedURI = uriMap.normalize(uri);
        File result = null;

        String s = normalizedURI.toFileString();
        if (s != null) {
            result = new File(s);
        }
        return result;

    }

    /**
     * Returns true if the specified URI is mapped to a file (via file-URI or via workspace-URI) and
     * if the corresponding file exists.
     */
    public boolean doesURIFileExist(ResourceSet rset, URI uri) {
        URIConverter uriMap = rset.getURIConverter();
        URI normalizedURI = uriMap.normalize(uri);

        InputStream is = null;
        boolean result = false;

        // File URIs are checked on disk and must name a regular file; a directory counts as
        // missing.
        String s = normalizedURI.toFileString();
        if (s != null) {
            File f = new File(s);
            result = (f.exists() && f.isFile());
        } else {
            try {
                // Outside a running Eclipse, non-file URIs are always reported as missing without
                // probing. Inside it, any failure to open counts as missing. The stream is opened
                // only as a probe and is closed right away.
                if (EcorePlugin.IS_ECLIPSE_RUNNING == true) {
                    // The createInputStream() should raise an Exception
                    // if the resource does not exist
                    is = rset.getURIConverter().createInputStream(normalizedURI);
                    result = true;
                }
            } catch (Exception e) {
                // ignore
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        // ignore
                    }
                    is = null;
                }
            }
        }
        return result;
    }

    /**
     * The two arrays are parallel, entry i of one belonging to entry i of the other; see
     * createURIConverter for the rules on them.
     */
    public ResourceSet createMappedResourceSet(String[] adaptationIds, String[] adaptationBaseDirs) {
        URIConverter uriConverter = createURIConverter(adaptationIds, adaptationBaseDirs);
        final ResourceSet rset = createResourceSet();
        rset.setURIConverter(uriConverter);

        return rset;
    }

    /**
     * Convenience method, see {@link #createResourceSet(boolean)};
     */
    public ResourceSet createResourceSet() {
        // Passing false means an unknown feature fails the load instead of being recorded.
        return createResourceSet(false);
    }

    /**
     * Creates a new ResourceSet and configures it via
     * {@link #configureResourceSet(ResourceSet, boolean)}.
     * <p/>
     * @param ignoreUnknownFeatures true, if unknown features have to be recorded instead of
     *        failing the load
     *
     * @return a Resource set
     */
    public ResourceSet createResourceSet(boolean ignoreUnknownFeatures) {
        ResourceSet rset = new ResourceSetImpl();
        return configureResourceSet(rset, ignoreUnknownFeatures);
    }

    /**
     * Adds additional information enabling ECD resources to be loaded and changed via EMF.
     *
     * @param rset ResourceSet to configure
     * @param ignoreUnknownFeatures true, if unknown features have to be ignored
     * @return Input Resource set with repairs added
     */
    public ResourceSet configureResourceSet(ResourceSet rset, boolean ignoreUnknownFeatures) {
        // Record dangling hrefs
        rset.getLoadOptions().put("PROCESS_DANGLING_HREF", "RECORD");

        // Record unknown features if requested
        if (ignoreUnknownFeatures) {
            // These string keys are the values of EMF XMLResource load options, so they only
            // affect XML-based resources.
            rset.getLoadOptions().put("RECORD_UNKNOWN_FEATURE", Boolean.TRUE);
        }

        // This global initialization runs again on every configure call, before the fragment
        // factories are registered. If the loader maps the same extensions, the entries below
        // replace its mappings.
        CommonEmfLoader emfLoader = new CommonEmfLoader();
        emfLoader.globalEmfInitialize();
        emfLoader.doRdbWorkaround(rset);

        // Register the adaptation XMI factory for every fragment extension
        Resource.Factory.Registry registry = rset.getResourceFactoryRegistry();
        // One factory instance is shared by all fragment extensions. If two fragment specs share
        // an extension, the later put only rewrites the same factory.
        Map map = registry.getExtensionToFactoryMap();
        AdaptationXMIResourceFactory afactory = new AdaptationXMIResourceFactory();

        Iterator it = FragmentRegistry.INSTANCE.getFragmentSpecs().iterator();
        while (it.hasNext()) {
            FragmentSpec fspec = (FragmentSpec)it.next();
            map.put(fspec.getExtension(), afactory);
        }

        return rset;
    }

    // ====================================================================
    // @task Resource saving
    // ====================================================================

    /**
     * Saves a resource to its location.
     */
    public void save(Resource r) throws IOException {
        // UTF-8 replaces the resource's default encoding. The save goes to the resource's own URI
        // through the set's URI converter.
        final Map options = new HashMap();
        options.put("ENCODING", "UTF-8");
        r.save(options);
    }

    /**
     * Saves resource to an OutputStream.
     */
    public void save(OutputStream os, Resource r) throws IOException {
        final Map options = new HashMap();
        options.put("ENCODING", "UTF-8");
        r.save(os, options);
    }

    /**
     * Validates an EMF Resource.
     *
     * @param resource EMF Resource
     * @return A {@link org.eclipse.emf.common.util.Diagnostic} instance describing the result of
     *         validation.
     * @throws ValidationException if the resource has no root element.
     */
    public Diagnostic validate(Resource resource) throws ValidationException {
        // Every root is validated, and each result is added as a child. BasicDiagnostic.add raises
        // the parent's severity to the worst child, so the returned severity reflects the worst
        // root.
        Iterator it = resource.getContents().iterator();

        // synthesized resource root diagnostic
        BasicDiagnostic validationResults = new BasicDiagnostic(Diagnostic.OK, "ModelLoader",
                Diagnostic.OK, "problems see children", null);
        if (it.hasNext()) {
            // Validate all roots
            while (it.hasNext()) {
                EObject mainEObj = (EObject)it.next();

                // Use direct EMF Validation API
                final Diagnostic results = Diagnostician.INSTANCE.validate(mainEObj);
                validationResults.add(results);

            }
        } else {

            // Error
            final String msg = "Model root element of resource '"
                    + resource.getURI().toFileString() + "' is missing.";
            // A resource with no contents is treated as an error rather than an empty OK result.
            // For a non-file URI the message shows "null" as the path.
            throw new ValidationException(msg);
        }

        return validationResults;
    }

    /**
     * Creates a URIConverter that maps platform:/resource/adaptationid/ URIs to the
     * corresponding adaptation base dirs.
     */
    public URIConverter createURIConverter(String[] adaptationIds, String[] adaptationBaseDirs) {

        // The arrays are checked for equal length before the map is filled.
        if (adaptationBaseDirs.length != adaptationIds.length) {
            throw new IllegalArgumentException("Adaptation Ids must have same size "
                    + "as adaptation base dirs !");
        }

        final URIConverter r = new URIConverterImpl();
        for (int i = 0; i < adaptationIds.length; i++) {

            // Prefix mapping in an EMF URI map only applies when both URIs end in "/". For
            // example, id "A" with base dir "/work/A/" makes platform:/resource/A/x.common
            // normalize to file:/work/A/x.common.
            if (!adaptationBaseDirs[i].endsWith("/")) {
                throw new IllegalArgumentException("adaptation base dir path must end with '/'");
            }

            URI source = URI.createFileURI(adaptationBaseDirs[i]);
            URI target = URI.createPlatformResourceURI(adaptationIds[i] + '/');
            // The key is the platform URI and the value is the file URI. With a duplicate id, the
            // later base dir wins.
            r.getURIMap().put(target, source);

        }

        return r;
    }

    public void initPackages() {
    }

    /**
     * Finds elements of same EClass from same ResourceSet as eobject.
     *
     * @param eobject EObject
     * @param etype EClassifier
     * @param sameAdaptation true, if only elements of the same Adaptation are wanted
     * @return Collection of EObject
     */
    public Collection getObjectsInResourceSetByType(EObject eobject, EClassifier etype,
            boolean sameAdaptation) {
        // The whole resource set is traversed on each call. The result is empty when eobject is
        // not in a resource or its resource is not in a set, and it includes eobject itself if it
        // matches etype.
        Collection result = new ArrayList();
        if (eobject.eResource() != null && eobject.eResource().getResourceSet() != null) {
            ResourceSet resourceSet = eobject.eResource().getResourceSet();
            for (TreeIterator it = resourceSet.getAllContents(); it.hasNext();) {
                Object next = it.next();
                if (etype.isInstance(next)) {
                    // The set's content iterator can also yield non-EObject entries, so those
                    // never pass the adaptation filter.
                    if (!sameAdaptation || (next instanceof EObject
                            && isSameAdaptation(eobject, (EObject)next))) {
                        result.add(next);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Checks if input instances belong to same Adaptation.
     *
     * @param a1 first EObject
     * @param a2 second EObject
     * @return isSameAdaptation
     */
    boolean isSameAdaptation(EObject a1, EObject a2) {
        // Two objects with no adaptation at all count as being in the same adaptation.
        return nullEquals(getAdaptation(a1), getAdaptation(a2));
    }

    /**
     * Null safe comparison.
     */
    public static boolean nullEquals(Object o1, Object o2) {
        if ((o1 == null) && (o2 == null)) {
            return true;
        }
        if ((o1 != null) && o1.equals(o2)) {
            return true;
        }
        return false;
    }

    /**
     * Gets Adaptation from a child instance. The method iterates parents up to the root fragment;
     * otherwise the first root of the resource is used if it is an Adaptation.
     *
     * @param eobject Instance of Model on root or deep level
     * @return Adaptation instance, if found
     */
    public Adaptation getAdaptation(EObject eobject) {
        // The containing fragment wins. Only when the top container is not a fragment is the
        // resource's first root used, and then only if it is an Adaptation. The result is null if
        // the object is in no resource.
        Adaptation result = null;
        AdaptationFragment fragment = getFragment(eobject);
        if (fragment != null) {
            result = fragment.getAdaptation();
        } else {
            Resource r = eobject.eResource();
            if (r != null && r.getContents().size() > 0
                    && r.getContents().get(0) instanceof Adaptation) {
                result = (Adaptation)r.getContents().get(0);
            }
        }
        return result;
    }

    public AdaptationFragment getFragment(EObject eobject) {
        EObject current = eobject;
        // This walks up to the topmost container; an object with no container is its own top.
        while (current != null && current.eContainer() != null) {
            current = current.eContainer();
        }

        return (current instanceof AdaptationFragment) ? (AdaptationFragment)current : null;
    }

    /**
     * Creates URI for common resource in given Common/ECD project
     *
     * @param adaptationId the adaptation id
     *
     * @return URI .
     */
    public URI createCommonURIFromAdaptationId(String adaptationId) {
        // For example, id "A" gives platform:/resource/A/A.common.
        return URI.createPlatformResourceURI("/" + adaptationId + "/" + adaptationId
                + "." + "common");
    }

    /** returns local family model proxy URI that is easy to read, for example <code>
     * "../RC8_REF_0/newWEO2.comn#p5" instead of <code>http://127.0.0.1/RC8_REF_0/newWEO2.comn#p5
     * @param proxyUri proxy URI
     * @return String representation
     */
    public static String beautifyProxyURI(URI proxyUri) {
        // The first segment is dropped and the rest are rejoined. For example,
        // platform:/resource/P/f.common#x has the segments resource, P and f.common and becomes
        // "../P/f.common#x". A missing fragment appends "#null". With one or zero segments the
        // full URI string is returned.
        String result = "../";
        if (proxyUri.segmentCount() > 1) {
            for (int i = 1; i < proxyUri.segmentCount(); i++) {
                result += proxyUri.segment(i);
                if (i < proxyUri.segmentCount() - 1) {
                    result += "/";
                }
            }
            // now add the URI fragment up to '#'
            result += "#" + proxyUri.fragment();
        } else {
            result = proxyUri.toString();
        }
        return result;
    }

    /**
     * Extracts adaptation id from project with pattern: [AdaptationId]-[Release] or
     * [AdaptationId] without release.
     */
    public static String getAdaptationIdFromProject(String projectName) {
        String result = projectName;
        // Only the last hyphen splits. "My-Id-2" gives "My-Id", and "A-B" gives "A", even if "B"
        // was not meant as a release.
        int releaseStart = result.lastIndexOf('-');
        if (releaseStart >= 0) {
            result = result.substring(0, releaseStart);
        } else {
            // keep default
            result = projectName;
        }
        return result;
    }

    /**
     * Extracts release string from project with pattern: [AdaptationId]-[Release].
     */
    public static String getReleaseFromProject(String projectName) {
        String result = null;
        int releaseStart = projectName.lastIndexOf('-');
        if (releaseStart >= 0) {
            result = projectName.substring(releaseStart + 1);
        } else {
            // The counterpart of getAdaptationIdFromProject: "A" gives "1", "A-2" gives "2", and
            // "A-" gives "".
            result = "1"; // no release defaults to 1
        }
        return result;
    }

    /**
     * Creates project name using pattern: [AdaptationId]-[Release].
     */
    public static String getProjectName(String adaptationId, String release) {
        // This round-trips with the two extractors only while the release contains no hyphen.
        return adaptationId + "-" + release;
    }

    /**
     * Checks URI consistency used for common fragments: /[AdaptationId]-[Release]/[AdaptationId].common => AI-1/AI.common.
     */
    public static boolean isUriConsistent(String adaptationId, URI uri) {
        boolean uriConsistent = false;
        // Segment 0 is "resource" for a platform URI. For example, platform:/resource/A-1/A.common
        // is consistent for id "A".
        if (uri.segmentCount() == 3) {
            String projectName = uri.segment(1);
            String commonFileName = adaptationId + '.' + "common";
            uriConsistent = adaptationId.equals(getAdaptationIdFromProject(projectName))
                    && commonFileName.equals(uri.segment(2));
        }
        return uriConsistent;
    }

    /**
     * Checks URI consistency and release used for common fragments: /[AdaptationId]-[Release]/[AdaptationId].common => AI-1/AI.common.
     */
    public static boolean isUriAndReleaseConsistent(String adaptationId, String release, URI uri) {
        boolean uriConsistent = false;
        // The same check as isUriConsistent, plus the release: for
        // platform:/resource/A-1/A.common, only release "1" passes.
        if (uri.segmentCount() == 3) {
            String projectName = uri.segment(1);
            String commonFileName = adaptationId + '.' + "common";
            uriConsistent = adaptationId.equals(getAdaptationIdFromProject(projectName))
                    && commonFileName.equals(uri.segment(2))
                    && release.equals(getReleaseFromProject(projectName));
        }
        return uriConsistent;
    }

}
