package ilog.cpl.datasource;

import ilog.cpl.datasource.structure.IlpChild;
import ilog.cpl.datasource.structure.IlpContainer;
import ilog.cpl.datasource.structure.IlpLink;
import ilog.cpl.datasource.structure.IlpLinkExtremity;
import ilog.cpl.model.IlpObject;
import ilog.cpl.service.IlpContext;

import java.util.Collection;
import java.util.List;

/**
 * The generic data source interface.
 * <p>
 * Client applications can implement this interface to provide data instances to data source adapters. Data sources can implement any or all of the structural
 * interfaces which describe the structure of the data (e.g. {@link IlpContainer}). They do not provide the visual representation of the data. They also do
 * not cache any graphical information. Data source adapters will query the data source and implement a visual representation of the data.
 * 
 */
public interface IlpDataSource {

	// --------------------------------------------------------------
	// Data source listener support
	// --------------------------------------------------------------

	/**
	 * Adds a data source listener.
	 * 
	 * @param l the listener.
	 */
	public void addDataSourceListener(DataSourceListener l);

	/**
	 * Removes a data source listener.
	 * 
	 * @param l the listener.
	 */
	public void removeDataSourceListener(DataSourceListener l);


	// Container
	// --------------------------------------------------------------

	/**
	 * Returns the {@link IlpContainer} interface for the passed in object.
	 * 
	 * <p>
	 * Container objects contain an arbitrary number of children which are not ordered in any way.
	 * 
	 * <p>
	 * This returns the interface to implement the "contains" relationship: Its methods allow to query the object children along with other operations on
	 * children. Container objects are root objects in a containment tree.
	 * 
	 * <p>
	 * Data source is leader in the containment tree. For example, the
	 * {@link IlpDataSource#getContainerInterface(Object)} method should presumably return something, if the
	 * {@link IlpDataSource#getChildInterface(Object)} method for the same object id returns something.
	 * 
	 * @param id The user object
	 * @return the container interface for the given user object.
	 */
	public IlpContainer getContainerInterface(Object id);

	// --------------------------------------------------------------
	// Child
	// --------------------------------------------------------------

	/**
	 * Returns the {@link IlpChild} interface for the passed in object.
	 * 
	 * <p>
	 * Child objects can be children to only one parent object but do not have control over the parent relationship: Parent containment is handled by the parent
	 * object. If an object has a parent, then it is not a root object.
	 * 
	 * <p>
	 * This returns the interface to implement the "child of" relationship: Its methods allow to query the object parent along with other operations on parent.
	 * 
	 * <p>
	 * Data source is leader in the parent-child tree. For example, the {@link IlpDataSource#getContainerInterface(Object)} method should presumably return
	 * something.
	 * 
	 * @param id The user object
	 * @return the child interface for the given user object.
	 */
	public IlpChild getChildInterface(Object id);

	// --------------------------------------------------------------
	// Link
	// --------------------------------------------------------------

	/**
	 * Returns the {@link IlpLink} interface for the passed in object.
	 * <p>
	 * 
	 * Link objects contain a source endpoint and a target endpoint.
	 * 
	 * @param id The user object
	 * @return the link interface for the given user object.
	 */
	public IlpLink getLinkInterface(Object id);

	// --------------------------------------------------------------
	// Link extremity
	// --------------------------------------------------------------

	/**
	 * Returns the {@link IlpLinkExtremity} interface for the passed in object.
	 * <p>
	 * 
	 * Link extremity objects contain one or many links.
	 * 
	 * @param id The user object
	 * @return the link extremity interface for the given user object.
	 */
	public IlpLinkExtremity getLinkExtremityInterface(Object id);

	// --------------------------------------------------------------
	// General
	// --------------------------------------------------------------

	/**
	 * Returns the object corresponding to the given identifier.
	 * 
	 * @param id The identifier
	 * @return the object corresponding to the given identifier.
	 */
	public IlpObject getObject(Object id);

	/**
	 * Returns the objects.
	 * 
	 * @return the objects.
	 */
	public Collection<IlpObject> getObjects();

	/**
	 * Returns the root objects.
	 * 
	 * @return the root objects.
	 */
	public List<IlpObject> getRootObjects();
	
	/**
	 * Returns the data source context.
	 * 
	 * @return the data source context.
	 */
	public IlpContext getContext();
}
