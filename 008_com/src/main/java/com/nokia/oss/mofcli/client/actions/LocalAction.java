/*
 * Runs a configured command in the system shell for the selected nodes, after the attribute parser
 * rewrites the command from the nodes' domain entities, and reports any failure through the error
 * manager. performAction calls validateAction, which builds entities with getDomainEntity and asks
 * the attribute parser factory whether the command fits them. It then parses the command with
 * parseActionCommand or ParseActionCommandForMultipleNodes and posts a task that starts the shell.
 * getOutput drains the process's error and output streams with two StreamCopyRunner tasks that
 * write into one shared StringWriter. A nonzero exit turns the gathered output into an error
 * notice, and a failed validation shows a dialog instead.
 */
package com.nokia.oss.mofcli.client.actions;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.interfaces.uimodule.o2ml.nodes.O2MLDomainNodeIF;
import com.nokia.oss.mofcli.client.model.MofKey;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;

/**
 *
 * The LocalAction action provides the ability to launch actions on the
 * System shell.
 */
public class LocalAction extends ApplicationLaunchAction
{

    /**
     * This class continuously reads an inputStream and writes it to the writer until EOF is reached
     * or the timeout expires.
     */
    private static class StreamCopyRunner implements Runnable
    {
        /**
         * Both the copy loop and each wait in waitFor use this 10000 ms limit. Once ten seconds
         * have passed since run started, the loop stops after its next read even if the stream has
         * not reached EOF.
         */
        private static final long TIMEOUT = 10000l;

        /**
         * run sets this to null in its finally block, and waitFor treats null as the sign that
         * copying has ended, whether by EOF, timeout or error.
         */
        private Reader myReader;
        private Writer myWriter;
        /**
         * Holds an IOException from reading or writing, so that waitFor on the waiting thread can
         * pass it to the error manager as an informational notice.
         */
        private IOException myException;

        public StreamCopyRunner(Reader reader, Writer writer)
        {
            myReader = reader;
            myWriter = writer;
        }

        @Override
        public void run()
        {
            try
            {
                // Each read fills at most BUFFER_SIZE chars, that is 2048.
                char[] buffer = new char[BUFFER_SIZE];
                int fetched;
                long timeout = System.currentTimeMillis() + TIMEOUT;
                fetched = myReader.read(buffer);
                // A negative count from read means EOF, so the loop ends at EOF or once the
                // deadline has passed.
                while (fetched >= 0 && timeout > System.currentTimeMillis())
                {
                    // The following synchronized block is necessary to disallow the concurrent call of two
                    // StreamCopyRunner if they share the same Writer.
                    // Chunks from two different streams may still be interleaved in the output.
                    synchronized (myWriter) {
                        myWriter.write(buffer, 0, fetched);
                    }
                    fetched = myReader.read(buffer);
                }
            }
            catch (IOException e)
            {
                myException = e;
            }
            finally
            {
                // This step sits in finally so that waitFor is woken even when an IOException ends
                // the copy. Without notifyAll, the waiter would sit out a full TIMEOUT on each
                // wait.
                synchronized(this)
                {
                    myReader = null;
                    notifyAll();
                }
            }

        }

        /**
         * Waits until the copying has finished.
         */
        public synchronized void waitFor()
        {
            try
            {
                // The field is checked in a loop rather than waited on once, which handles
                // spurious wakeups and the case where run finished before waitFor was called. Each
                // wait lasts at most TIMEOUT before the check repeats, and an interrupt ends
                // waiting early.
                while(myReader != null)
                {
                    wait(TIMEOUT);
                    if (myException != null)
                    {
                        ErrorManager errorManager = ErrorManager.getDefault().getInstance(
                                "com.nokia.oss.mofmet");
                        errorManager.notify(ErrorManager.INFORMATIONAL, myException);
                    }
                }
            }
            catch (InterruptedException e)
            {
                // ignore, just continue
                LOGGER.log(Level.FINEST, "Interrupted Exception occured");
            }
        }
    }

    /**
     * Logs under the package name, shared by the nested runner and the action methods.
     */
    private static final Logger LOGGER = Logger.getLogger(
            LocalAction.class.getPackage().getName());

    private static final int BUFFER_SIZE = 2*1024;
    private static final long serialVersionUID = 1L;

    /**
     * Gathers the process's stderr and stdout into one string. It returns only after both copy
     * runners report that they have finished.
     */
    private static String getOutput(Process p) throws IOException
    {
        Reader reader = null;
        try
        {
            StringWriter writer = new StringWriter();
            // Must read out the contents of the buffer
            // or the Process will block forever. But use an own thread to always read errors.
            reader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
            // The error stream gets its own pooled thread, so stderr keeps draining while stdout
            // is copied. Chunks from the two streams can interleave in the writer.
            StreamCopyRunner errorCopyRunner = new StreamCopyRunner(reader, writer);
            RequestProcessor.getDefault().post(errorCopyRunner);
            reader = new BufferedReader(new InputStreamReader(p.getInputStream()));
            StreamCopyRunner outCopyRunner = new StreamCopyRunner(reader, writer);
            RequestProcessor.getDefault().post(outCopyRunner);
            // Both waits must finish before the writer is read, or the returned text could be
            // partial.
            outCopyRunner.waitFor();
            errorCopyRunner.waitFor();
            return writer.toString();
        }
        finally
        {
            // By this point reader refers to the stdout reader, the last one assigned.
            if (reader != null)
            {
                reader.close();
            }
        }
    }

    /** enable()
     * Always enables the action, independent of the discovery provider type.
     *
     * @param nodeArray Node[]
     * @return boolean
     */
    @Override
    protected boolean enable( Node[] nodeArray )
    {

        // Always true; the real check is validateAction, which performAction runs.
        return true;
    }

    /**
     * Chooses the check by node count. With one O2MLDomainNodeIF node, its entity is validated
     * alone. With several, any node that is not O2MLDomainNodeIF makes the result false at once.
     * With zero, the command is validated against a null entity. A single node of another type
     * leaves the result false. An IllegalArgumentException is only logged, so the result stays
     * false unless it was already set.
     */
    protected boolean validateAction( Node[] nodeArray )
    {
        boolean enable = false;
        LOGGER.log(Level.INFO, " Validation of launch "+getDisplayName()+" started");
        LOGGER.log(Level.INFO, " The action command is "+getActionCommand());
        try
        {
            DomainEntity  entity     = null;
            // Sized to the node count but filled only in the multi-node branch.
            DomainEntity[] entities  = new DomainEntity[nodeArray.length];
            if ( nodeArray.length == 1 && nodeArray[0] instanceof O2MLDomainNodeIF )
            {
                O2MLDomainNodeIF node = (O2MLDomainNodeIF) nodeArray[0];
                entity = getDomainEntity(node);
                enable = isValidActionCommand(entity);
            }

            else if ( nodeArray.length > 1)
            {
                for( int i = 0; i < nodeArray.length; i++ )
                {
                    if( !(nodeArray[i] instanceof O2MLDomainNodeIF) )
                    {
                        return false;
                    }
                    entities[i] = getDomainEntity((O2MLDomainNodeIF) nodeArray[i]);
                }
                enable = isValidActionCommandForMultipleNodes(entities);
            }
            else if(nodeArray.length==0)
            {
                enable=isValidActionCommand(entity);
            }
            if(enable==false)
            {
                LOGGER.log(Level.INFO, " Validation of launch "+getDisplayName()+" failed ");
            }

        }
        catch(IllegalArgumentException ignore)
        {
            LOGGER.log(Level.FINEST, " Validation of launch  Illegal Argument Exception "+ignore.getLocalizedMessage());
        }
        return enable;
    }

    /**
     * Calls the factory's array overload with a third argument of true, the same flag
     * ParseActionCommandForMultipleNodes passes when parsing.
     */
    protected boolean isValidActionCommandForMultipleNodes(DomainEntity [] entities)
    {
        boolean enable = AttributeParserFactory.getDefault().validate(getActionCommand(),entities,true);
        return enable;
    }

    protected boolean isValidActionCommand(DomainEntity entity)
    {
        boolean enable = AttributeParserFactory.getDefault().validate(getActionCommand(),entity);
        return enable;
    }

    /**
     * Resolves the class definition from the node's adaptation id, adaptation release and class
     * definition id through the default MetaModel.
     */
    private ClassDef getClass( O2MLDomainNodeIF node )
    {
        return MetaModel.getDefault().getClassDef(
            node.getAdaptationId(),node.getAdaptationRelease(),
                                              node.getClassDefId());
    }

    /** getDomainEntity
     * Builds DomainEntity from this node.
     * @return A domain entity if operation has succeeded, otherwise
     * null.
     */
    protected DomainEntity getDomainEntity(O2MLDomainNodeIF node)
    {
        DomainEntity entity = null;
        try
        {
            ClassDef clazz    = getClass(node);
            // The first key element must be a decimal long. A key such as "abc" throws
            // NumberFormatException, a subclass of IllegalArgumentException, so the method returns
            // null.
            long     gid      = Long.parseLong( node.getKey()[0] );
            MofKey   mofKey   = new MofKey( clazz, gid );
             // The entity type name passed here must match the one the delete action and the
             // entities elsewhere use.
             entity      = DomainEntity.instance("MOFCLI_MofObject", mofKey);

        }
        catch(IllegalArgumentException ignore)
        {
            entity=null;
        }
        return entity;
    }

        /** getName()
     * @return a representative name for this action.
     */
    public String getName(){
        // Reuses the display name, so the menu name and the log messages agree.
        return getDisplayName();
    }


    @Override
    protected void performAction(Node [] nodes){

        // Validation runs again here, and the entities are rebuilt. Nodes that are not
        // O2MLDomainNodeIF leave null slots in the array.
        boolean enable = validateAction(nodes);
        DomainEntity  entity     = null;
        DomainEntity [] entities = null;
        entities  = new DomainEntity[nodes.length];
        for( int i = 0; i < nodes.length; i++ )
        {
            if( nodes[i] instanceof O2MLDomainNodeIF )
            {
                entities[i] = getDomainEntity((O2MLDomainNodeIF) nodes[i]);
            }
        }
        if(enable)
        {
            String actionCommand = getActionCommand();
            try
            {
                if ( nodes.length == 1 && nodes[0] instanceof O2MLDomainNodeIF )
                {
                    // For a single node whose entity could not be built, the command runs as
                    // configured, without parsing.
                    entity = entities[0];
                    if(entity!=null)
                    {
                    actionCommand = parseActionCommand(actionCommand,entity);
                    }

                }
                else if(nodes.length==0){
                        entity=null;
                        actionCommand = parseActionCommand(actionCommand,entity);
                }
                else if ( nodes.length > 1)
                {
                    actionCommand = ParseActionCommandForMultipleNodes(actionCommand,entities);
                }
                // Copied into a final local so that the anonymous task can capture it.
                final String command = actionCommand;
                RequestProcessor.getDefault().post(new Runnable()
                {
                    @Override
                    public void run() {
                    int exit = -1;
                    String output = null;
                    OutputStream os = null;//must be initialized
                    IOException ioExp = null;
                    try {
                        Process proc = null;
                        if(Utilities.isWindows())
                        {
                            // On Windows the whole command is wrapped in double quotes for cmd /c,
                            // so echo hi is passed as "echo hi".
                            final String[] params = {"cmd", "/c", '"' + command + '"'};
                            proc = Runtime.getRuntime().exec(params);
                        }
                        else
                        {
                            // on UNIX the command is fed to a shell through its standard input
                            byte[] cmd = command.getBytes();
                            // Elsewhere the shell reads the command from its standard input.
                            // Closing the stream gives the shell EOF, so it runs the command and
                            // exits. Otherwise it would wait for more input, and getOutput would
                            // return only when the stream timeouts expire.
                            proc = Runtime.getRuntime().exec("/bin/sh");
                            // write to commands to the child process
                            os = proc.getOutputStream();
                            os.write(cmd);
                            os.flush();
                            os.close();
                        }

                        // This must follow the close of stdin, because the shell produces no
                        // output until it has read the command.
                        output = getOutput(proc);// reads the output streams of the subprocess
                        // After the output is collected, exitValue is polled for up to one second.
                        // While the process runs, exitValue throws and exit is set to 0, so a
                        // process still running after a second is treated as exit 0. Setting
                        // timeout to the current time ends the loop once a real exit value is
                        // read.
                        long timeout = System.currentTimeMillis() + 1000l; // 1 second
                        while (timeout > System.currentTimeMillis())
                        {
                            // loops till subprocess termination is announced by exception
                            try
                            {
                                exit = proc.exitValue();
                                timeout = System.currentTimeMillis(); // exit loop
                            }
                            catch(IllegalThreadStateException e)
                            {
                                // still not exited.
                                exit = 0;
                            }
                        }
                        // A nonzero exit is raised as an IOException carrying the output, so it is
                        // reported by the same catch as failures to start the process.
                        if (exit != 0)
                        {
                            throw new IOException(output);
                        }
                    }
                    catch (IOException e)
                    {
                        ioExp = e;
                        // Folds line breaks so that the annotation stays on one line, for example
                        // "not found\r\n" becomes "not found".
                        if (output != null)
                        {
                            // sanitize output before adding to the annotation
                            output = output.replace('\n', ' ');
                            output = output.replace('\r', ' ');
                            output = output.trim();
                        }
                        // Appends ": " plus the output, or nothing when output is null, as when
                        // exec itself failed before getOutput ran.
                        String message = NbBundle.getMessage(
                            LocalAction.class,
                            "LocalAction.executionFailed",  //NOI18N
                            (output != null) ? (": " + output) : ""); //NOI18N

                        ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e,message);
                        ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.ERROR,e);

                        message = NbBundle.getMessage(
                            LocalAction.class,
                            "LocalAction.executionFailed.logMessage",  //NOI18N
                            command,exit,e.getLocalizedMessage()); 
                        // exit is still -1 in this log line when the failure happened before the
                        // exit value could be read.
                        LOGGER.log(Level.INFO,  "OEICLI031: "+message);
                    }
                    finally
                    {
                        if (os != null)
                        {
                            try
                            {
                              os.close();
                            }
                            catch (IOException closeFailure)
                            {
                              // A close failure is attached as suppressed to the run's own
                              // failure. If there was none, it is logged as SEVERE.
                              if( ioExp != null )
                              {
                                  ioExp.addSuppressed(closeFailure);
                              }
                              else
                              {
                                  LOGGER.log(Level.SEVERE,
                                             "Exception occurred while closing the stream: "+
                                                     closeFailure.getMessage());
                              }
                            }
                          }
                    }

                    }
                });
                    // These run on the calling thread right after the task is queued, so the audit
                    // entry records success before the process has finished. An
                    // IllegalArgumentException from getDistinguishedName lands in the catch below.
                    setSourceClass(LocalAction.class.getName());
                    setSourceMethod("performAction");
                    writeAuditLog(getDistinguishedName(entities),getDisplayName(),true);
            }

            //Exception catching : Where the method signature specifies one or more checked exceptions,
            //we are not listing all of them in the catch statement . We are listing a generic exception class.
            catch(Exception e)
            {
                // Covers AttributeParserException from parsing and IllegalArgumentException from
                // getDistinguishedName. The notice shows the command as far as it had been parsed.
                String message = NbBundle.getMessage(
                    LocalAction.class,
                    "LocalAction.executionFailedNode",  //NOI18N
                    actionCommand,e.getMessage());
                ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").annotate(e,message);
                ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION,e);
            }
        }
        else
        {
            // The command is not run; a message dialog with a single OK option reports the failed
            // validation.
            String message = NbBundle.getMessage(
                        LocalAction.class,
                        "LaunchActionValidationFailed");
            Object[] options = {"OK"};
            NotifyDescriptor nd = new NotifyDescriptor.Message(
                    message);
            nd.setOptions(options);
            DialogDisplayer.getDefault().notify(nd);

        }

    }

    /**
     * Passes true as the third argument, matching isValidActionCommandForMultipleNodes.
     */
    protected String ParseActionCommandForMultipleNodes(
            String actionCommand,DomainEntity[] entities) throws AttributeParserException
    {
        actionCommand = AttributeParserFactory.getDefault().parse(
                actionCommand,entities,true);
        return actionCommand;
    }

    protected String parseActionCommand(String actionCommand,DomainEntity entity) throws
            AttributeParserException
    {
        actionCommand = AttributeParserFactory.getDefault().parse(
            actionCommand,entity);
        return actionCommand;
    }

    /**
     * Joins each entity's CommonAspect distinguishedName with commas, for example entities with
     * names A and B give "A,B,", which is trimmed to "A,B". An empty array gives "". A deleted
     * entity or an agent failure is rethrown as an IllegalArgumentException with the original as
     * its cause.
     */
    protected String getDistinguishedName(DomainEntity[] domainEntities)
    {
        StringBuilder dnList=new StringBuilder();
        String dnFormat;
        try
        {
            for(DomainEntity domainEntity:domainEntities)
            {
                dnList.append((String) domainEntity.getAttributeValue("CommonAspect", "distinguishedName"))
                      .append(',');
            }
        }
        catch(EntityDeletedException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed since DomainEntity is deleted");
            LOGGER.log(Level.SEVERE, "Launch Action Failed since DomainEntity is deleted ", e);
            throw new IllegalArgumentException(message.toString(), e);
        } catch (AgentException e) {
            StringBuilder message = new StringBuilder("Launch Action Failed due to AgentException");
            LOGGER.log(Level.SEVERE, "Launch Action Failed due to AgentException ", e);
            throw new IllegalArgumentException(message.toString(), e);
        }
        int lastSeparator = dnList.lastIndexOf(",");
        // lastIndexOf finds the comma appended after the last name, even when the names themselves
        // contain commas, so only that trailing separator is removed.
        dnFormat = lastSeparator >= 0 ? dnList.substring(0 , lastSeparator) : "";
        return dnFormat;
    }
}
