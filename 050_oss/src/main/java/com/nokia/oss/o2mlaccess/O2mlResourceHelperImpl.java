/*
 * Builds EMF resource sets in which each adaptation's platform resource URIs point at a local base
 * directory, then loads, validates and saves model files through them as UTF-8 XML. File
 * extensions gathered by init are bound to an AdaptationXMIResourceFactory whenever
 * createResourceSet configures a set, so extensions are registered only if init ran before that
 * call. createResourceSet combines a URI converter, load options and SQL package registrations.
 * loadResource turns an adaptation ID and relative path into a platform URI that this converter
 * resolves, and validateResource runs the EMF Diagnostician over every root object.
 */
package com.nokia.oss.o2mlaccess;

import com.nokia.oss.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import com.nokia.oss.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import com.nokia.oss.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import com.nokia.oss.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import com.nokia.oss.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.statements.SQLStatementsPackage;
import com.nokia.oss.datatools.modelbase.sql.tables.SQLTablesPackage;
import com.nokia.oss.interfaces.o2mlaccess.ModelInitializer;
import com.nokia.oss.interfaces.o2mlaccess.O2mlAccessException;
import com.nokia.oss.interfaces.o2mlaccess.O2mlResourceHelper;
import com.nokia.oss.sdk.adaptation.xmiresource.AdaptationXMIResourceFactory;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.resource.impl.URIConverterImpl;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.XMLResource;

public class O2mlResourceHelperImpl implements O2mlResourceHelper {

    private static O2mlResourceHelperImpl INSTANCE = null;
    protected static final Object mutex = new Object();
    private static boolean initialized = false;


    /**
     * Builds the platform URI and loads it at once. For example, ID "a1" and path "model/x.ext"
     * become platform:/resource/a1/model/x.ext, which a set from createResourceSet maps into a1's
     * base directory.
     */
    public Resource loadResource( ResourceSet resourceSet, String adaptationID, String adaptationRelativeFilePath ) throws O2mlAccessException {

        URI platformURI = null;

        String extension = adaptationRelativeFilePath.substring( adaptationRelativeFilePath.lastIndexOf( "." ) + 1 );

        platformURI = getPlatformURI( adaptationID, adaptationRelativeFilePath );

        Resource result = loadResource( resourceSet, platformURI );

        return result;
    }

    /**
     * The slash and backslash check runs first, so "/file:x" fails with the slash message. Any
     * path not starting with "/", "\" or "file:" is accepted and appended after "/adaptationID/".
     */
    protected URI getPlatformURI( String adaptationID, String adaptationRelativeFilePath ) {
        URI platformURI;
        if ( !adaptationRelativeFilePath.startsWith( "/" ) && !adaptationRelativeFilePath.startsWith( "\\" ) ) {
            if ( adaptationRelativeFilePath.startsWith( "file:" ) ) {
                throw new IllegalArgumentException( "A relative path must not start with 'file:'" );
            }
            platformURI = URI.createPlatformResourceURI( "/" + adaptationID + "/" + adaptationRelativeFilePath );
        } else {
            throw new IllegalArgumentException( "A relative path must not start with /" );
        }
        return platformURI;
    }

    protected Resource loadResource( ResourceSet resourceSet, URI platformURI ) {
        // With load on demand, an existing resource for the same URI in this set is returned
        // instead of a new one.
        return resourceSet.getResource( platformURI, true /*true = auto load*/ );
    }


    public ResourceSet createResourceSet( String[] adaptationIds, String[] adaptationBaseDirs ) {

        // The converter is built before the set, and setURIConverter below replaces the set's
        // default one, so every load through this set uses the adaptation mappings.
        URIConverter uriConverter = createURIConverter( adaptationIds, adaptationBaseDirs );

        ResourceSet resourceSet = new ResourceSetImpl();

        // With false, OPTION_RECORD_UNKNOWN_FEATURE is never put into the load options.
        boolean IGNORE_UNKNOWN_FEATURES = false;
        resourceSet = configureResourceSet( resourceSet, IGNORE_UNKNOWN_FEATURES );

        resourceSet.setURIConverter( uriConverter );

        return resourceSet;
    }

    /**
     * The two arrays are paired by index. A length mismatch is rejected before any mapping is
     * made.
     */
    protected URIConverter createURIConverter( String[] adaptationIds, String[] adaptationBaseDirs ) {

        if ( adaptationBaseDirs.length != adaptationIds.length ) {
            throw new IllegalArgumentException( "Adaptation Ids must have same size as adaptation base dirs !" );
        }

        //create a map for uri configuration
        URIConverterImpl converter = new URIConverterImpl();
        for ( int i = 0; i < adaptationIds.length; i++ ) {
            // Checked one entry at a time, so a bad directory after good ones still throws, and
            // the partly filled converter is discarded.
            if ( !adaptationBaseDirs[i].endsWith( "/" ) ) {
                throw new IllegalArgumentException( "adaptation base dir path must end with '/'" );
            }
            // The trailing slash on both sides makes the entry a prefix mapping. With "a1" and
            // "/data/a1/", platform:/resource/a1/m/x.ext resolves to file:/data/a1/m/x.ext.
            URI fileURI = URI.createFileURI( adaptationBaseDirs[i] );
            URI platformURI = URI.createPlatformResourceURI( adaptationIds[i] + "/" );
            converter.getURIMap().put( platformURI, fileURI );
        }

        return converter;
    }

    protected ResourceSet configureResourceSet( ResourceSet resourceSet, boolean ignoreUnknownFeatures ) {
        // Unresolvable hrefs are recorded on the resource instead of aborting the load.
        resourceSet.getLoadOptions().put( XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_RECORD );
        if ( ignoreUnknownFeatures ) {
            resourceSet.getLoadOptions().put( XMIResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE );
        }

        // Extension factories come from whatever init has collected so far in this instance.
        resourceSet = createExtensionToFactoryMap( resourceSet );

        doRdbWorkaround( resourceSet );

        return resourceSet;
    }

    // registers the SQL model packages under their patched namespace URIs
    protected void doRdbWorkaround( ResourceSet resourceSet ) {
        EPackage.Registry packageRegistry = resourceSet.getPackageRegistry();
        // Only this set's package registry is changed, so documents that declare these namespace
        // URIs resolve to the SQL packages only when loaded through this set.
        packageRegistry.put( getPatchedENS_URI( "accesscontrol" ), SQLAccessControlPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "constraints" ), SQLConstraintsPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "datatypes" ), SQLDataTypesPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "expressions" ), SQLExpressionsPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "routines" ), SQLRoutinesPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "schema" ), SQLSchemaPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "statements" ), SQLStatementsPackage.eINSTANCE );
        packageRegistry.put( getPatchedENS_URI( "tables" ), SQLTablesPackage.eINSTANCE );

    }

    protected static String getPatchedENS_URI( String ePackageName ) {
        return "http:///org/eclipse/datatools/modelbase/sql/" + ePackageName + ".ecore";
    }


    public Diagnostic validateResource( Resource resource ) throws O2mlAccessException {

        Diagnostician d = Diagnostician.INSTANCE;
        Iterator it = resource.getContents().iterator();
        // The parent starts at OK, and adding each child raises its severity to the worst child's,
        // so callers can check only the top-level severity.
        BasicDiagnostic result = new BasicDiagnostic( Diagnostic.OK, "ModelLoader", Diagnostic.OK,
                "See messages for children", null );

        // A resource without root objects is an error here, not an OK diagnostic.
        if ( !it.hasNext() ) {
            String msg = "Model root element of resource '" + resource.getURI().toFileString() + "' is missing.";
            throw new O2mlAccessException( msg );
        }

        while ( it.hasNext() ) {
            Object next = it.next();
            // Each root is validated together with its contained objects, and every result becomes
            // a separate child of the parent.
            Diagnostic diag = d.validate( ( EObject ) next );
            result.add( diag );
        }

        return result;
    }

    public void saveResource( Resource resource ) throws IOException {
        Map options = new HashMap();
        options.put( XMLResource.OPTION_ENCODING, "UTF-8" );
        // Writes to the resource's own URI, which the set's converter maps to a file for
        // adaptation platform URIs.
        resource.save( options );
    }

    public void saveResource( OutputStream stream, Resource resource ) throws IOException {
        Map options = new HashMap();
        options.put( XMLResource.OPTION_ENCODING, "UTF-8" );
        // Writes to the caller's stream instead of the resource URI, with the same UTF-8 encoding.
        resource.save( stream, options );

    }

    /**
     * Filled only by init. Repeated calls append, so duplicates can occur, and they just overwrite
     * the same factory key.
     */
    private final List<String> fileExtensions = new LinkedList<String>();

    public void init( ModelInitializer[] initializers ) {
        // Initializers run in array order, each one's init before its extensions are collected.
        for ( ModelInitializer initializer : initializers ) {
            initializer.init();
            fileExtensions.addAll( Arrays.asList( initializer.getFileExtensions() ) );
        }
    }

    protected ResourceSet createExtensionToFactoryMap( ResourceSet resourceSet ) {
        Resource.Factory.Registry registry = resourceSet.getResourceFactoryRegistry();
        Map map = registry.getExtensionToFactoryMap();

        // A single factory instance serves every collected extension in this set and replaces any
        // earlier factory registered for the same extension.
        AdaptationXMIResourceFactory oriFactory = new AdaptationXMIResourceFactory();

        for ( String extension : fileExtensions ) {
            map.put( extension, oriFactory );
        }

        return resourceSet;
    }


}
