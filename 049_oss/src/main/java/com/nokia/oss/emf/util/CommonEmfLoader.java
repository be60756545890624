/*
 * Builds EMF resource sets for model files and loads resources through them. prepareResourceSet
 * runs a one-time package initialization under a static lock and maps the supported extensions to
 * an XMI factory. It registers the SQL model packages under alternative namespace URIs and wraps
 * the URI converter with CannonicalPathUriConverter and, when mappings exist, MappingUriConverter.
 * The readResource and readEObject helpers load through such a set, and
 * getRdbWorkaroundSaveOptions writes the same alternative namespaces on save. Mappings and
 * useHierarchicalIDs are read only when a set is prepared, so set them first.
 */
package com.nokia.oss.emf.util;

import com.nokia.oss.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import com.nokia.oss.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import com.nokia.oss.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import com.nokia.oss.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import com.nokia.oss.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.statements.SQLStatementsPackage;
import com.nokia.oss.datatools.modelbase.sql.tables.SQLTablesPackage;
import com.nokia.oss.sdk.adaptation.fragments.FragmentRegistry;
import com.nokia.oss.sdk.adaptation.fragments.FragmentSpec;
import com.nokia.oss.sdk.adaptation.xmiresource.AdaptationXMIResourceFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryRegistryImpl;
import org.eclipse.emf.ecore.util.BasicExtendedMetaData;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

public class CommonEmfLoader {

  /**
   * Static lock shared by all instances; globalEmfInitialize holds it so only one thread runs the
   * package initialization at a time.
   */
  protected static final Object mutex = new Object();

  /**
   * Set only after init() succeeds, so a failed attempt is retried on the next call.
   */
  private static boolean initialized = false;

  /**
   * Read by prepareFactoryRegistry: when true, the AdaptationXMIResourceFactory is used and every
   * fragment extension is registered too.
   */
  protected boolean useHierarchicalIDs = false;

  /**
   * Index i here pairs with index i of rdbPackageNames; getNamespace relies on that order.
   */
  private static EPackage[] rdbPackages = new EPackage[]{SQLAccessControlPackage.eINSTANCE,
      SQLConstraintsPackage.eINSTANCE, SQLDataTypesPackage.eINSTANCE,
      SQLExpressionsPackage.eINSTANCE, SQLRoutinesPackage.eINSTANCE, SQLSchemaPackage.eINSTANCE,
      SQLStatementsPackage.eINSTANCE, SQLTablesPackage.eINSTANCE};

  private static String[] rdbPackageNames = new String[]{"accesscontrol", "constraints", "datatypes",
      "expressions", "routines", "schema", "statements", "tables"};

  /**
   * Every extension listed here is mapped to the single factory built in prepareFactoryRegistry.
   */
  private static String[] supportedFileExtensions = new String[]{
      "report", "kpi", "cmb", "cmb2rdb", "cmb", "pmb", "pmwh", "common", "pm2rdb", "rolap", "rdb",
      "dbs", "sqltables", "sqlschema", "sqldatatypes", "mrg", "xml", "cmui"};

  protected void initializePackages(
  ) {
    String className = "com.nokia.oss.common.impl.CommonPackageImpl";
    if (!initialized) {
      try {
        // The class is loaded by name and its static no-argument init() is called reflectively;
        // any failure, including a missing class, is rethrown as a RuntimeException.
        Class.forName(className).getMethod("init", (Class[])null).invoke(null, (Object[])null);
        initialized = true;
      }
      catch (Exception ce) {
        throw new RuntimeException("Cannot invoke static init() on class " + className, ce);
      }
    }
  }

  /**
   * Initializes the EMF packages (static init() of CommonPackageImpl) while holding the global
   * mutex, so that no other thread runs this initialization at the same time.
   */
  public final void globalEmfInitialize(
  ) {
    synchronized (mutex) {
      initializePackages();
    }
  }

  protected ResourceFactoryRegistryImpl prepareFactoryRegistry(
  ) {
    XMIResourceFactoryImpl resourceFactory;
    if (useHierarchicalIDs) {
      resourceFactory = new AdaptationXMIResourceFactory();
    }
    else {
      resourceFactory = new XMIResourceFactoryImpl();
    }

    // A new registry is built per call, so each resource set gets its own extension map.
    ResourceFactoryRegistryImpl registry = new ResourceFactoryRegistryImpl();
    Map extensionToFactoryMap = registry.getExtensionToFactoryMap();
    for (int i = 0; i < supportedFileExtensions.length; i++) {
      extensionToFactoryMap.put(supportedFileExtensions[i], resourceFactory);
    }
    if (useHierarchicalIDs) {
      for (Iterator it = FragmentRegistry.INSTANCE.getFragmentSpecs().iterator(); it.hasNext();) {
        FragmentSpec spec = (FragmentSpec)it.next();
        extensionToFactoryMap.put(spec.getExtension(), resourceFactory);
      }
    }
    return registry;
  }

  /**
   * Registers the rdb packages in the package registry of the given resource set under their
   * patched namespace URIs.
   */
  public void doRdbWorkaround(
      ResourceSet resourceSet
  ) {
    // Files whose SQL elements use the patched namespaces then resolve to these package instances;
    // rdbSaveOptions writes the same namespaces, so such files round-trip.
    EPackage.Registry packageRegistry = resourceSet.getPackageRegistry();
    packageRegistry.put(getPatchedENS_URI("accesscontrol"),
        SQLAccessControlPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("constraints"), SQLConstraintsPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("datatypes"), SQLDataTypesPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("expressions"), SQLExpressionsPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("routines"), SQLRoutinesPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("schema"), SQLSchemaPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("statements"), SQLStatementsPackage.eINSTANCE);
    packageRegistry.put(getPatchedENS_URI("tables"), SQLTablesPackage.eINSTANCE);
  }

  public HashMap getRdbWorkaroundSaveOptions(
  ) {
    // Passing this map to a save makes the serializer use rdbSaveOptions, since the key matches
    // EMF's extended metadata option.
    HashMap options = new HashMap();
    options.put("EXTENDED_META_DATA", rdbSaveOptions);
    return options;
  }

  public static String getPatchedENS_URI(
      String ePackageName
  ) {
    // Example: "tables" yields a URI ending in "/sql/tables.ecore".
    return "http:///org/eclipse/datatools/modelbase/sql/" + ePackageName + ".ecore";
  }

  ExtendedMetaData rdbSaveOptions = new BasicExtendedMetaData() {

    @Override
    public String getNamespace(
        EPackage ePackage
    ) {
      // Packages not in rdbPackages fall through to the default namespace.
      for (int i = 0; i < rdbPackages.length; i++) {
        if (ePackage.equals(rdbPackages[i])) {
          return getPatchedENS_URI(rdbPackageNames[i]);
        }
      }
      return super.getNamespace(ePackage);
    }

  };
  /**
   * EMF URIs keyed by source; copied into a new MappingUriConverter each time a set is prepared,
   * so mappings added later do not reach sets already prepared.
   */
  private Map resourceMappings = new HashMap();

  /**
   * Prepare the ResourceSet by setting the FactoryRegistry to support the known file extensions,
   * by registering the rdb workaround, and by installing the canonical path URI converter (wrapped
   * in a mapping converter if resource mappings were added).
   * 
   * @see #prepareFactoryRegistry()
   * @see #doRdbWorkaround(ResourceSet)
   */
  public void prepareResourceSet(
      ResourceSet resourceSet
  ) {
    globalEmfInitialize();

    // Setup resourceSet
    resourceSet.setResourceFactoryRegistry(prepareFactoryRegistry());
    doRdbWorkaround(resourceSet);

    // Resulting chain: mapping converter, then canonical path converter, then the set's original
    // converter; mapping keys are thus matched after canonical normalization.
    URIConverter converter = resourceSet.getURIConverter();
    converter = new CannonicalPathUriConverter(converter);
    if (!resourceMappings.isEmpty()) {
      MappingUriConverter mappingConverter = new MappingUriConverter(converter);
      mappingConverter.addMapping(resourceMappings);
      converter = mappingConverter;
    }
    resourceSet.setURIConverter(converter);
  }

  public EObject readEObject(
      String locationAbsolutePath
  ) {
    Resource resource = readResource(locationAbsolutePath);
    // Assumes the loaded resource has at least one root object.
    return resource.getContents().get(0);
  }

  public Resource readResource(
      ResourceSet resourceSet,
      String locationAbsolutePath
  ) {
    // A relative path is resolved against the working directory; when the set is a
    // NormalizingResourceSetImpl, its converter canonicalizes the URI again on lookup.
    String unifiedPath = new File(locationAbsolutePath).getAbsolutePath();

    org.eclipse.emf.common.util.URI uri = URI.createFileURI(unifiedPath);
    return resourceSet.getResource(uri, true);

  }

  /**
   * prepareResourceSet() must be called at least once before calling this method.
   */
  public Resource readResource(
      ResourceSet resourceSet,
      java.net.URI locationURI
  ) {
    // The java.net.URI is converted through its string form, so no file path handling happens
    // here.
    return resourceSet.getResource(emfUri(locationURI), true);
  }

  private org.eclipse.emf.common.util.URI emfUri(
      java.net.URI locationURI
  ) {
    return URI.createURI(locationURI.toString());
  }

  public Resource readResource(
      String locationAbsolutePath
  ) {
    // Each call builds and prepares a fresh resource set, so resources loaded this way are not
    // shared between calls.
    ResourceSet resourceSet = createResourceSet();
    return readResource(resourceSet, locationAbsolutePath);
  }

  public ResourceSet createResourceSet(
  ) {
    ResourceSet resourceSet = new NormalizingResourceSetImpl();
    prepareResourceSet(resourceSet);
    return resourceSet;
  }

  public ExtendedMetaData getRdbSaveOptions(
  ) {
    return rdbSaveOptions;
  }

  public void addResourceMapping(
      java.net.URI from,
      java.net.URI to
  ) {
    // The source is normalized later, when MappingUriConverter registers it.
    resourceMappings.put(emfUri(from), emfUri(to));
  }

}
