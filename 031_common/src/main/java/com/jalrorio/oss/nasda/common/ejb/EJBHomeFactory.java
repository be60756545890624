package com.jalrorio.oss.nasda.common.ejb;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.naming.NamingException;

/**
 * This interface provides the ability to obtain home interfaces and local
 * home interfaces to the EJBs in the application server.
 */
public interface EJBHomeFactory {

    /**
     * Returns the HOME for the specified <code>EJBHome</code> class using
     * the specified JNDI <code>name</code>.
     * @param homeClass the <code>EJBHome</code> class of the EJB
     * @param name the JNDI name of the HOME
     * @return EJBHome using the specified class and JNDI name
     * @throws NamingException when JNDI queries fail
     */
    EJBHome getHome(Class<? extends EJBHome> homeClass,
               String name) throws NamingException;

    /**
     * Returns the HOME for the specified <code>EJBHome</code> class.
     * The way this method finds the HOME depends on the implementation of
     * this interface.
     * @param homeClass the <code>EJBHome</code> class of the EJB
     * @return EJBHome object for the specified class
     * @throws NamingException when JNDI queries fail
     */
    EJBHome getHome(Class<? extends EJBHome> homeClass) throws NamingException;

    /**
     * Returns the Local Home for the specified <code>EJBLocalHome</code> class.
     * The way this method finds the Local Home depends on the implementation of
     * this interface.
     * @param homeClass the <code>EJBLocalHome</code> class of the EJB
     * @return EJBLocalHome object for the specified class
     * @throws NamingException when JNDI queries fail
     */
    EJBLocalHome getLocalHome(
        Class<? extends EJBLocalHome> homeClass) throws NamingException;

    /**
     * Returns the local home for the specified local home class interface,
     * {@code homeClass} with specified prefix {@code prefix}.
     * The way this method finds the local home depends on the
     * implementation of this interface.
     * @param prefix local home JNDI name prefix
     * @param homeClass local home interface class
     * @return EJBLocalHome object for the specified prefix and class
     * @throws NamingException when JNDI queries fail
     */
    EJBLocalHome getLocalHome(Class<?> prefix,
        Class<? extends EJBLocalHome> homeClass) throws NamingException;

    /**
     * Resets the cache that is used, if any.
     */
    void reset();
}
