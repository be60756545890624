package com.nokia.oss.desfis.filtif;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.ObjectNotFoundException;
import javax.oss.OssIllegalArgumentException;
import javax.oss.OssIllegalStateException;
import javax.oss.OssResyncRequiredException;
import javax.oss.OssSetException;
import javax.oss.OssUnsupportedOperationException;

/**
 * Every method declares RemoteException because FilterServices combines this interface with
 * EJBObject, and a remote EJB interface must declare it. Each type argument is a StringConsts
 * value() string, which is a fully qualified interface name such as SimpleFilterValue's. It is not
 * the constant's name(). Arrays of keys and values pass by value over the remote call, so changes
 * the caller makes afterwards do not reach the server.
 */
public interface FilterServicesBusinessMethods 
{
    /**
     * Creates an instance of a subinterface from the Filter Value interface
     * @param type as defined in StringConsts
     * @return the correct instance of a FilterValue  subinterface
     * @throws OssIllegalArgumentException if desired FilterValue sub-interface is not in scope.
     * @see StringConsts
     */
    
    FilterValue makeFilterValue(String type) throws OssIllegalArgumentException, RemoteException;

    /**
     * Update Operation
     * Sets the filterValue to the filters specified by keys
     * If keys is null all filters will be updated
     * @param filterValue a representative filter
     * @param keys identifies the desired filters
     * @throws OssIllegalArgumentException if Array keys is not empty AND the filterValue is not an alias
     * @throws OssSetException if usage of Alias is wrong
     * @throws ObjectNotFoundException if no FilterFolders or Filter with such key present
     * @throws OssResyncRequiredException if the object was changed concurrently, e.g. by another client   
     */
    
    void setFilterByValue(FilterValue filterValue, FilterTreeItemKey[] keys, boolean withRecursion) throws OssIllegalArgumentException, OssSetException, ObjectNotFoundException, OssResyncRequiredException, RemoteException;

    /**
     * Returns a filter tree item key for the desired subinterface 
     * @param type as defined in StringConsts
     * @return the correct instance of a FilterTreeItemKey subinterface
     * @throws CreateException if the create operation has failed
     * @throws OssIllegalArgumentException if desired Filter Tree sub-interface is not in scope.
     * @throws EJBException is system exception occurs   
     * @see StringConsts 
    */

    FilterTreeItemKey makeFilterTreeItemKey(String type) throws OssIllegalArgumentException, CreateException, EJBException, RemoteException; 

    /**
     * Returns a filter tree item value for the desired subinterface 
     * @param type as defined in StringConsts
     * @return the correct instance of a FilterTreeItemValue subinterface
     * @throws CreateException if the create operation has failed
     * @throws OssIllegalArgumentException if desired Filter Tree sub-interface is not in scope.
     * @throws EJBException is system exception occurs   
     * @see StringConsts 
    */
    FilterTreeItemValue makeFilterTreeItemValue(String type) throws OssIllegalArgumentException, CreateException, EJBException, RemoteException; 

    /**
     * Executes an insert operation in the persistence store
     * @param filterTreeItemValue represents the type of filter to be created.
     * @return a filter tree item key for the created filter tree item
     * @throws EJBException on unexpected errors
     * @throws OssIllegalArgumentException if FilterSelection is null, the parentFolder is not valid or exists several times in the persistence store 
     */
    
    FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItemValue) throws EJBException, RemoteException, OssIllegalArgumentException;

    /**
     * Executes an insert operation in the persistence store
     * @param filterTreeItemValue represents the type of filter to be created.
     * @param autoCreateParentRelation if this flag is set an automatic relation will be created if filterTreeItemValue has no valid parent
     * @return a filter tree item key for the created filter tree item
     * @throws EJBException on unexpected errors
     * @throws OssIllegalArgumentException if FilterSelection is null, the parentFolder is not valid or exists several times in the persistence store 
     */
    
    FilterTreeItemKey createFilterTreeItemByValue(FilterTreeItemValue filterTreeItemValue, boolean autoCreateParentRelation) throws EJBException, RemoteException, OssIllegalArgumentException;
    /**
     * returns FilterTreeItemValues associated with the given keys
     * @param filterTreeItemKeys as specified by caller
     * @param attributeNames which should be returned. if argument is null all attributes will be returned 
     * @return a filter tree item value for each key, if a value is not found a null element will be contained
     * in the array for the specified filter tree item key
     * @throws EJBException on unexpected errors
     * @throws ObjectNotFoundException If in a certain case no object is found
     * @throws OssIllegalArgumentException If wrong attributeNames are used or array is empty
     */
    
    FilterTreeItemValue[] getFilterTreeItemsByKeys(FilterTreeItemKey[] filterTreeItemKeys, java.lang.String[] attributeNames) throws OssIllegalArgumentException, EJBException, ObjectNotFoundException, OssUnsupportedOperationException, RemoteException;

    /**
     * Returns an iterator from which a set of FilterTreeItemValues can be fetched.
     * The iterator performs prefetching on the persistence store. The iterator also handles Aliases by application of recursive procedure.
     * @param filterTreeItemValueTemplate - Restricts the selection to FilterTreeItemValues having the same values in the specified attributes
     * @param attributeNames - Selects the attributes which are of interest for the caller. If argument is null all attributes will be returned
     * @return An iterator for set of retrieved FilterTreeItemValues
     * @throws EJBException on unexpected errors
     * @throws OssIllegalArgumentException if the attribute passed Names not as supported array
     * @throws ObjectNotFoundException  if an internal error occurs
     */
    
    FilterTreeItemValueIterator getFilterTreeItemsByTemplate(FilterTreeItemValue filterTreeItemValueTemplate, java.lang.String[] attributeNames) throws OssIllegalArgumentException, ObjectNotFoundException, EJBException, RemoteException;

    
    /**
     * Executes an update operation in the persistence store for the specified FilterTreeItemValue 
     * @param filterTreeItemValue represents the FilterTreeItemValue to be updated.
     * @throws ObjectNotFoundException if no FilterFolders or Filters with such key present
     * @throws OssIllegalStateException attribute manipulation not supported
     * @throws OssIllegalArgumentException if FilterSelection is null, the parentFolder is not valid or exists several times in the persistence store 
     * @throws OssResyncRequiredException if the object was changed concurrently, e.g. by another client   
     */
    
    void setFilterTreeItemByValue(FilterTreeItemValue filterTreeItemValue) throws OssIllegalArgumentException, OssSetException, OssIllegalStateException, ObjectNotFoundException, OssResyncRequiredException, RemoteException;

    /**
     * Removes the FilterFolderValue(s) or FilterValue(s) specified by the keys
     * Orphaned children will be deleted, too.
     * @param filterTreeItemKeys as specified by caller
     * @throws EJBException on unexpected errors
     * @throws OssIllegalStateException unless affectingCache is OdsFlag.TRUE
     * @throws ObjectNotFoundException if no FilterFolderValue or FilterValue with such key is present      
     * @throws OssIllegalArgumentException if filterTreeItemKeys has a length of 0.   
     */
    
    void deleteFilterTreeItemsByKeys(FilterTreeItemKey[] filterTreeItemKeys) throws EJBException, OssIllegalStateException, ObjectNotFoundException, OssIllegalArgumentException, RemoteException;

}
