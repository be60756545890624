package com.nokia.oss.monfmc.fmclie.util;

import com.nokia.oss.monfmc.fmclie.helpctx.HelpCtxCreator;

import java.util.logging.Logger;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;

/**
 * Sets up a logger to be used by the FM client and notifies the user about
 * errors and warnings.
 * 
 */
public class ClientLogger
{

    /**
     * Created once by the static block and used only by notifyWarning.
     */
    private static HelpCtxCreator helpCtxEvaluator;

    static
    {
        // Runs when the class loads, so the first use of ClientLogger also constructs the
        // HelpCtxCreator.
        helpCtxEvaluator = getHelpCtxEvaluator();
    }

    /** The name of the logger */
    private static final String LOGGER_NAME = "com.nokia.oss.monfmc.fmclie";

    /**
     * Returns the instance of the logger object of this logger
     * 
     * @return the logger object
     */
    public static final Logger getTraceLog()
    {
        // Logger.getLogger returns the same named instance on every call.
        return Logger.getLogger(LOGGER_NAME);
    }

    /**
     * Returns the Name of the Logger
     * 
     * @return the name of the logger
     */
    public static String getTraceLoggerName()
    {
        return LOGGER_NAME;
    }

    /**
     * Notifies about the error with default error level
     * 
     * @param exception
     *            error
     */
    public static void notifyError( Throwable exception )
    {
        notifyError( exception, ErrorManager.ERROR );
    }

    /**
     * Notify about the warning
     * 
     * @param exception
     *            warning
     * @param hlpCtx
     *            HelpContext for this warning
     */
    public static void notifyWarning( Throwable exception, HelpCtx hlpCtx )
    {
        // Fixes the level to NotifyDescriptor.WARNING_MESSAGE.
        notifyWarning( exception, NotifyDescriptor.WARNING_MESSAGE, hlpCtx );
    }

    /**
     * Notifies about the error with desired error level
     * 
     * @param exception
     *            error
     * @param errorLevel
     *            level of the error
     */
    public static void notifyError( Throwable exception, int errorLevel )
    {
        // Annotates with the exception's own message before notifying at the requested level.
        ErrorManager.getDefault().annotate( exception, exception.getMessage() );
        ErrorManager.getDefault().notify( errorLevel, exception );
    }

    /**
     * Notify about the warning
     * 
     * @param exception
     *            warning
     * @param errorLevel
     *            warning level
     * @param hlpCtx
     *            HelpContext for this warning
     */
    public static void notifyWarning( Throwable exception, int errorLevel, HelpCtx hlpCtx )
    {
        DialogDescriptor dialogDescriptor = helpCtxEvaluator.getDialogDescriptor(
            exception.getMessage(), getTitle(), errorLevel, hlpCtx );
        // If the creator gives no descriptor, this falls back to the same ErrorManager path as
        // notifyError.
        if( dialogDescriptor != null )
        {
            DialogDisplayer.getDefault().notify( dialogDescriptor );
        }
        else
        {
            ErrorManager.getDefault().annotate( exception, exception.getMessage() );
            ErrorManager.getDefault().notify( errorLevel, exception );
        }
    }

    /**
     * Evaluates The title
     * 
     * @return title
     */
    private static String getTitle()
    {
        return NbBundle.getMessage( ClientLogger.class, MSG_WARNING );
    }

    private static HelpCtxCreator getHelpCtxEvaluator()
    {
        return new HelpCtxCreator();
    }

    private static final String MSG_WARNING = "MSG_warning"; //$NON-NLS-1$

}
