package com.nokia.oss.ods.odsmet;

/**
 *  <br> Throwed by methods of metadata session beans, when a system failure occurs.
 *
 * Thrown to indicate that a system failure was encountered. The <code>cause</code> field
 * contains the original Exception that was thrown.
 *
 */
public class RepositoryEJBException extends javax.ejb.EJBException {


    private static final long serialVersionUID = 1L;

	/**
     * Constructs a new EJBException with the specified detail message.
     *
     * @param message - the detail message.
     */
    public RepositoryEJBException(String message) {
        super(message);
    }

    /**
     * Constructs a new EJBException with a fixed detail message and
     * the nested exception <code>ex</code>
     *
     * @param ex - the nested exception.
     */
    public RepositoryEJBException(Exception ex) {
        super("See nested exception about cause");
        // The cause is always a RepositorySystemException: the given one, or a new one wrapping
        // it.
        this.initCause(this.convertToCMAccessSystemException(ex));
    }

    /**
     * Constructs a new EJBException with the specified detail message and
     * nested exception <code>ex</code>.
     *
     * @param message - the detail message.
     * @param ex - the nested exception.
     */
    public RepositoryEJBException(String message, Exception ex) {
        super(message);
        // The same conversion as the single-argument constructor, so the cause type does not
        // depend on which constructor was used.
        this.initCause(this.convertToCMAccessSystemException(ex));
    }
    
    /**
     * If the given <code>ex</code> is not a RepositorySystemException, it is wrapped
     * in a new RepositorySystemException.
     * @param ex - the exception to convert.
     * @return RepositorySystemException
     */
    private Throwable convertToCMAccessSystemException(Exception ex) {
        // An existing RepositorySystemException is passed through so it is not wrapped twice.
        if (ex instanceof RepositorySystemException) {
            return ex;
        }
        else {
            // The wrapper reads the message and class of ex, so a null ex throws
            // NullPointerException here.
            return new RepositorySystemException(ex);
        }
    }
    
   			
}//end RepositoryEJBException class definition
