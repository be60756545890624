package com.nokia.oss.ods.odsmet;

/**
 * <br>The RepositoryServices bean is a stateless session bean that could serve any client with the same repository. 
 * Its purpose is to give access to the meta data information of the ODS Server to load a remote meta data Repository once.
 * This repository can be used in further client development for partitioning of routing and bookkeeping needs.
 * Along with the static meta information it is only necessary to implement a 
 * notification mechanism to handle changes or extensions done by the developer 
 * of the ODS Server.
 *
 */
public interface RepositoryServices extends javax.ejb.EJBObject, com.nokia.oss.ods.odsmet.RepositoryServicesBusinessMethods {
}
