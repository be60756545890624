/*
 * Finds an MML launch adaptation under the "ExtensibleNode/SubMenu" folder of the default file
 * system, creates its ApplicationLaunchAction and takes its action command. doAction fills that
 * command template from the sender entity of the alarm selected in the active desktop, then runs
 * it as an operating-system process on a RequestProcessor thread. getOutput merges stdout and
 * stderr into one StringWriter through two StreamCopyRunner tasks. A nonzero exit code or an
 * IOException is reported through ErrorManager and written to the trace log.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.interfaces.cmui.ApplicationLaunchAction;
import com.nokia.oss.interfaces.cmui.AttributeParserFactory;
import com.nokia.oss.interfaces.cmui.exception.AttributeParserException;
import com.nokia.oss.monfmc.fmclie.model.SenderAspect;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmc.fmclie.util.ClientLogger;
import com.nokia.oss.monfmt.fmtevl.AlarmModelObject;
import com.nokia.oss.monfmt.fmtevl.DesktopController;
import com.nokia.oss.monfmt.fmtevl.NotSelectedException;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.util.ObjectListSelectionModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.logging.Logger;

import org.openide.DialogDisplayer;
import org.openide.ErrorManager;
import org.openide.NotifyDescriptor;
import org.openide.cookies.InstanceCookie;
import org.openide.filesystems.FileObject;
import org.openide.filesystems.FileSystem;
import org.openide.filesystems.Repository;
import org.openide.loaders.DataObject;
import org.openide.util.NbBundle;
import org.openide.util.RequestProcessor;
import org.openide.util.Utilities;

/**
 * This class contains action to launch MML tool.
 */
public class MMLLaunchAction {
  
  private static final Logger LOGGER = Logger.getLogger(MMLLaunchAction.class.getName());
  private final String subMenuPath =  "ExtensibleNode/SubMenu";
  /**
   * Size of the char buffer that StreamCopyRunner fills on each read.
   */
  private static final int BUFFER_SIZE = 2048;
  
 
  
  /**
   * Looks up the adaptation, creates it and passes its command to doAction. If nothing matches, a
   * dialog is shown and no process starts.
   */
  public void launchMML() {
    ClientLogger.getTraceLog().info("Launching MML");
    String attribValue = "";
    DataObject dataObject = null;
    ApplicationLaunchAction applLaunchAction = null;
    FileSystem fs = Repository.getDefault().getDefaultFileSystem();
	FileObject fo = fs.findResource(subMenuPath);
	FileObject[] childObjs = fo.getChildren();
	// The first child whose name contains "MML" but not "GenericTerminal" is used. Its
	// "originalFile" attribute holds the path of the file that defines the launch action.
	for(int i = 0; i < childObjs.length; i++) {
		if(childObjs[i].getName().contains("MML") && !childObjs[i].getName().contains("GenericTerminal")) {
			
			attribValue = (String)childObjs[i].getAttribute("originalFile");
			break;
		}
		
	}
	ClientLogger.getTraceLog().info("Attribute value "+attribValue);
	// attribValue keeps its initial "" when no child matched, so this branch is the "adaptation
	// not found" case.
	if(attribValue.equals("")) {
		String message = PropertiesHandler.getMessage(MMLLaunchAction.class,"MMLLaunchAction.AdaptationNotFound");
	      NotifyDescriptor descriptor = new NotifyDescriptor.Message(message);
	      descriptor.setTitle(" MML Launch ");
	      DialogDisplayer.getDefault().notify(descriptor);
	}
	else {
		

	    
		// The attribute value is resolved as a path in the same default file system.
		fo = fs.findResource(attribValue);
	    try {
	      // Obtain the loader for the file identified by the path.
	      dataObject = DataObject.find(fo);
	      // Get hold of the InstanceCookie interface from the FileEntry.
	      InstanceCookie cookie = dataObject.getCookie(InstanceCookie.class);
	      // Create the object.
	      applLaunchAction = (ApplicationLaunchAction)cookie.instanceCreate();
	     // Call the required method.
	      ClientLogger.getTraceLog().info("Launch Action is  "+applLaunchAction);
	      doAction(applLaunchAction.getActionCommand());
	    } catch (Exception e) {
	      // Any lookup, cookie or instantiation failure is rethrown unchecked, with the original
	      // exception kept as the cause.
	      IllegalStateException ise = new IllegalStateException(e.getMessage());
	      ise.initCause(e);
	      throw ise;
	    }
	}
	
	
  }

	/**
	 * Resolves the command against the sender of the selected alarm and runs it in the background.
	 */
	private void doAction(final String actionCommand) {
		ClientLogger.getTraceLog().info("Inside Action Method  "+actionCommand);
		AlarmModelObject selectedObject = null;
		DomainEntity entity = null;
		try {
			ObjectListSelectionModel objectselection = 
				DesktopController.getActiveController().getSelectionModel();

			selectedObject = (AlarmModelObject) objectselection.getSelectedObject();

			entity = selectedObject.getDomainEntity();

			Pin pin = entity.pin(false);
			SenderAspect senderAspect =
				(SenderAspect) entity.getAspect("MONFMC_SenderAspect", pin);

			// The entity is replaced by the alarm's sender, so the command template is resolved
			// against the sending entity rather than the alarm's own entity.
			entity = senderAspect.getSender();

			

			final String command =
			AttributeParserFactory.getDefault().parse(actionCommand, entity);
			
			ClientLogger.getTraceLog().info("Parsed action command  "+command);
			// The process runs on a RequestProcessor thread, so launchMML returns without waiting
			// for the command to finish.
			RequestProcessor.getDefault().post(new Runnable() { 
				@Override
				public void run() { 
					int exit = -1;
					String output = null;
					try {
						Process proc = null;
						if (Utilities.isWindows()) {
							// On Windows the whole parsed command is wrapped in double quotes and
							// passed to cmd /c as a single argument.
							String[] params = {"cmd", "/c", '"'+command+'"'};
							proc = Runtime.getRuntime().exec(params);
						} else {
							// Elsewhere a shell is started and the command is written to its
							// standard input. Closing the stream afterwards gives the shell
							// end-of-input after the command.
							byte[] cmd = command.getBytes();
						proc = Runtime.getRuntime().exec("/bin/sh");
							OutputStream os = null;
							try {
								os = proc.getOutputStream();
								os.write(cmd);
							} finally {
								if (os != null) {
									os.flush();
									os.close();
								}
							}
						}


						// This waits until both output streams have been copied, or until the
						// copiers time out, before the exit code is checked.
						output = getOutput(proc);
					// Polls for up to one second. While the process is still running, exitValue
					// throws and exit is set to 0. Once exitValue returns, timeout is set to now,
					// which ends the loop. A process still running after one second therefore
					// counts as exit 0.
					long timeout = System.currentTimeMillis()+1000;
						while (timeout > System.currentTimeMillis()) {
							try {
								exit = proc.exitValue();
								timeout = System.currentTimeMillis();
							} catch (IllegalThreadStateException e) {
							// The process is still running.
								exit = 0;
							}
						}
						// A nonzero exit is turned into an IOException whose message is the
						// collected output, so the catch below reports it in the same way.
						if (exit != 0) {
							IOException e = new IOException(output);
							throw e;
						}
					} catch (IOException e) {
						// Line breaks are replaced with spaces so the output fits on one line of
						// the user message.
						if (output != null) {
							output = output.replace('\n', ' ');
							output = output.replace('\r', ' ');
							output = output.trim();
						}

						String message = NbBundle.getMessage(MMLLaunchAction.class,
							"MMLLaunchAction.executionFailed", 
							(output != null)?(": "+output):"");

						ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt").annotate(e, message);
						ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt").notify(ErrorManager.EXCEPTION, e);
						message = NbBundle.getMessage(MMLLaunchAction.class,
							"MMLLaunchAction.executionFailed.logMessage", 
							command, exit, e.getLocalizedMessage());
						ClientLogger.getTraceLog().info(message);
					}
				}
			});


		} catch (NotSelectedException e) {
			// Failures that happen before the process is posted (no selected alarm, agent errors,
			// deleted entity, parse errors) are reported at informational level.
			ToolLogger.notifyError(e, ErrorManager.INFORMATIONAL);
		} catch (AgentException e) {
			ToolLogger.notifyError(e, ErrorManager.INFORMATIONAL);
		} catch (EntityDeletedException e) {
			ToolLogger.notifyError(e, ErrorManager.INFORMATIONAL);
		} catch (AttributeParserException e) {
			ToolLogger.notifyError(e, ErrorManager.INFORMATIONAL);

		}

	}
	  

	/**
	 * Both copiers write into one StringWriter, so stdout and stderr chunks are mixed in the order
	 * they arrive. The readers are closed in finally blocks even if waiting fails.
	 */
	private static String getOutput(Process p) throws IOException {
		Reader errorReader = new BufferedReader(new
				InputStreamReader(p.getErrorStream()));
		
		try {
			Reader outReader = new BufferedReader(new
			InputStreamReader(p.getInputStream()));

			try {
				StringWriter writer = new StringWriter();
				StreamCopyRunner errorCopyRunner = new StreamCopyRunner(errorReader, writer);

				RequestProcessor.getDefault().post(errorCopyRunner);
				StreamCopyRunner outCopyRunner = new StreamCopyRunner(outReader, writer);

				RequestProcessor.getDefault().post(outCopyRunner);
				outCopyRunner.waitFor();
				errorCopyRunner.waitFor();


				

				return writer.toString();
				
			} finally {
				outReader.close();
			}
		} finally {
			errorReader.close();
		}
		
	}

	

/**
 * Copies a reader into a shared writer until end of stream, or until TIMEOUT ms have passed since
 * run started. Setting myReader to null signals completion to waitFor.
 */
private static class StreamCopyRunner implements Runnable {
	private static final long TIMEOUT = 10000;
		private Reader myReader;
		private Writer myWriter;
		private IOException myException;
		public StreamCopyRunner(Reader reader, Writer writer) {
			myReader = reader;
			myWriter = writer;
		}

		@Override
		public void run() {
			try {
				long timeout = System.currentTimeMillis()+TIMEOUT;
				char[] buffer = new char[BUFFER_SIZE];
				int fetched = myReader.read(buffer);
				while (fetched >= 0) {
					// The deadline is checked only between reads, so a read that is blocked is not
					// cut short by it.
					if(timeout > System.currentTimeMillis()) {
						// The lock on the shared writer keeps the stdout and stderr copiers from
						// writing into it at the same moment.
						synchronized (myWriter) {
							myWriter.write(buffer, 0, fetched);
						}
						fetched = myReader.read(buffer);
					}
					else {
						break;
					}
				}
			} catch (IOException e) {
				myException = e;
			} finally {
				// myReader is cleared and waiters are woken under the same monitor that waitFor
				// waits on, so the completion flag is seen reliably.
				synchronized (this) {
					myReader = null;
					notifyAll();
				}
			}
		}
		/**
		 * Waits in TIMEOUT slices until run has cleared myReader. After each wake-up, any
		 * IOException stored by run is reported at informational level.
		 */
		public synchronized void waitFor() {
			try {
				while (myReader != null) {
					this.wait(TIMEOUT);
					if (myException != null) {
						ErrorManager.getDefault().getInstance("com.nokia.oss.monfmt").notify(
								ErrorManager.INFORMATIONAL, myException);
					}
				}
			} catch (InterruptedException e) {
			}
		}
	}

 
}
