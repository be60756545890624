package com.nokia.oss.interfaces.o2mlaccess;

import java.io.IOException;
import java.io.OutputStream;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Interface to describe basic behavior of an O2ml resource helper. 
 * It is intended to be used to hide the specifics of the implementation that will handle the O2ML models.
 */
 
public interface O2mlResourceHelper {
	/**
	 * Loads an existing resource
	 * 
	 * @param aResourceSet ResourceSet
	 * @param aSystemID String
	 * @param aFileName String
	 * @return Resource
	 * @throws O2mlAccessException
	 */
	public Resource loadResource(ResourceSet aResourceSet,
		String aSystemID, String aFileName) throws O2mlAccessException;
	/**
	 * Creates a resource set for the fragment files found in the given directories
	 * that match the given extensions.
	 * 
	 * @param aDirectories directory paths to look at for fragment files
	 * @param aExtensions extension filters to filter files from a folder
	 * @see org.eclipse.emf.ecore.resource.ResourceSet
	 * @return ResourceSet
	 */
	public ResourceSet createResourceSet(String[] aDirectories, String[] aExtensions);
	/**
	 * 
	 * @param aResource Resource
	 * @throws IOException
	 */
	public void saveResource(Resource aResource) throws IOException;
	/**
	 * Saves a resource to an output stream rather than to its default URI.
	 * 
	 * @param stream
	 * @param aResource
	 * @throws IOException
	 */
	public void saveResource(OutputStream stream, Resource aResource) throws IOException;
	/**
	 * Validate the resource
	 * @param resource Resource to be validated.
	 * @return Diagnostic 
	 * @throws O2mlAccessException
	 */
	public Diagnostic validateResource(Resource resource) throws O2mlAccessException;
  /**
   * Perform the initialization needed to work on models.
   * @param modelInitializers Array of ModelInitializer, one for each metamodel
   */
  public abstract void init (ModelInitializer[] modelInitializers);
}
