/*
 * Pastes into a table by re-issuing the event to Swing's shared paste action with the table as
 * source, on the event thread. It is enabled only when the clipboard holds content whose flavors
 * the table's TransferHandler can import. That check always runs on the event thread, blocking the
 * caller if needed.
 */
package com.nokia.oss.tpftpt.tptmos.action;

import com.nokia.oss.desexp.explor.table.EntityTable;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.openide.ErrorManager;
import org.openide.util.Lookup;

public class PasteAction extends AbstractAction implements Action {
	private static final long serialVersionUID = 1794754337766098084L;
	private static Clipboard getClipboard() 
	{

	    // A clipboard registered in the global lookup takes precedence; the system clipboard is
	    // the fallback when none is found.
	    Clipboard c = Lookup.getDefault().lookup(Clipboard.class);

	    if (c == null) {
	      c = Toolkit.getDefaultToolkit().getSystemClipboard();
	    }

	    return c;
	}
	   
	private EntityTable myTable;
	
	public PasteAction(EntityTable table)
	{
		myTable = table;
		// If constructed off the event thread, this blocks until the event thread has evaluated
		// the clipboard.
		setEnabled(isEnabled());
	}

	/**
	 * Invoked when an action occurs.
	 */
	public void actionPerformed(final ActionEvent event) {
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					actionPerformed(event);
				}
			});
		} else {
			Action paste = TransferHandler.getPasteAction();
			// The shared paste action works on the event's source component, so the table becomes
			// the source while the id and command are kept.
			ActionEvent clone = new ActionEvent(myTable, event.getID(), event.getActionCommand());
			paste.actionPerformed(clone);
		}
	}
	
	/**
	 * Returns true if this Action is enabled.
	 */
	public boolean isEnabled() {
	    // Off the event thread the method calls itself through invokeAndWait, so the nested call
	    // takes this branch and the caller waits for the answer.
	    if (SwingUtilities.isEventDispatchThread())
		      return acceptClipboardContents();
	    else
	    {
	      // One-element array because the anonymous Runnable can only capture final locals. It
	      // defaults to false, which is what is returned if invokeAndWait fails.
	      final boolean[] enable = new boolean[1];
	      try
		  {
		    SwingUtilities.invokeAndWait
		      (
		       new Runnable()
		    {
			  public void run()
			  {
			    synchronized (enable)
			    {
			      enable[0] = isEnabled();
			    }
			  }
			}
			);
	      }
	      catch (Exception e)
	      {
		      ErrorManager.getDefault().getInstance("com.nokia.oss.tpftpt").notify(ErrorManager.EXCEPTION, e);
	      }
	      
	      synchronized (enable)
	      {
		return enable[0];
	      }
	    }
	}
	
	private boolean acceptClipboardContents()
	{
	    boolean accept = false;
	    Clipboard clip = getClipboard();
	    Transferable contents = clip.getContents(this);

	    // An empty clipboard yields false without consulting the table.
	    if (contents != null)
	    {
	      DataFlavor [] flavors = contents.getTransferDataFlavors();
	      accept = myTable.getTransferHandler().canImport(myTable, flavors);
	    }
	    return accept;
	}
	
}
