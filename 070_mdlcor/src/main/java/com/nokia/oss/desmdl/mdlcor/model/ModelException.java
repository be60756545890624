package com.nokia.oss.desmdl.mdlcor.model;

import java.text.MessageFormat;

import org.openide.ErrorManager;

/**
 * RuntimeException used to indicated errors on the Domain Entity Model. <p>
 *
 * Actually, there are no checked-exceptions on the Model API. All exceptions that may be thrown calling Model's
 * methods are (and should be) unchecked (extend RuntimeException). <p>
 *
 * To avoid cluttering up the code with lots of tiny try/catch blocks, all checked exceptions thrown by the model are
 * wrapped within a ModelException. Never ignore ModelException's. Interface user should assume that anytime a
 * ModelException is thrown, its user is to blame. A few exceptions are used to indicate expected user behavior (such
 * as conditions in which an entity is asked for just after the entity has been deleted). These runtime exceptions
 * (which still need to be documented in the interface) are not wrapped in ModelExceptions.
 */

public class ModelException extends RuntimeException {
    /**
     * A fixed version id keeps serialized instances compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor taking a message and the throwable that was caught. The underlying cause is annotated on the
     * <code>ErrorManager</code>.
     *
     * @param message exception message.
     * @param cause the throwable that cause this exception.
     */
    public ModelException(String message, Throwable cause) {
        // The cause is kept through the standard chained-exception constructor. The message is
        // also annotated on the NetBeans ErrorManager.
        super(message, cause);
        ErrorManager.getDefault().annotate(this, message);
    }


    /**
     * Constructor taking a message. The underlying cause is annotated on the <code>ErrorManager</code>.
     *
     * @param message exception message & cause.
     */
    public ModelException(String message) {
        super(message);
        ErrorManager.getDefault().annotate(this, message);
    }

    /**
     * Constructor taking a parameterized message. The message is parameterized as defined in
     * <code>MessageFormat</code>. The underlying cause is annotated on the <code>ErrorManager</code>. No cause is
     * assumed.
     *
     * @param pattern MessageFormat message pattern.
     * @param arguments arguments to substitute into message.
     *
     * @see MessageFormat
     */
    public ModelException(String pattern, Object[] arguments) {
        // The arguments are formatted with MessageFormat before delegating, so {0}, {1} in the
        // pattern are replaced. Quote characters in the pattern follow MessageFormat escaping
        // rules.
        this(MessageFormat.format(pattern, arguments));
    }

    /**
     * Constructor taking a parameterized message and the throwable that was caught. The message is parameterized as
     * defined in <code>MessageFormat</code>. The underlying cause is annotated on the <code>ErrorManager</code>.
     *
     * @param pattern MessageFormat message pattern.
     * @param arguments arguments to substitute into message.
     * @param cause the throwable that cause this exception.
     *
     * @see MessageFormat
     */
    public ModelException(String pattern, Object[] arguments, Throwable cause) {
        super(MessageFormat.format(pattern, arguments), cause);
        // The formatted message is annotated, not the raw pattern.
        ErrorManager.getDefault().annotate(this, getLocalizedMessage());
    }

}
