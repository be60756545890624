/*
 * Shows a fly-in warning whenever the selected row count of an EntityTableSelectionModel reaches
 * the configured maximum, and hides it once the count drops below. The constructor registers a
 * selection listener on the model. dispose removes that listener and drops both references, so
 * dispose is what detaches the label from the model.
 */
package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.jalsalor.widgets.FlyInMessage;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.openide.util.NbBundle;

/**
 * 
 * Table selection warning label shown when the number of selected rows reaches the maximum selection.
 */
public class TableSelectionWarningLabel extends FlyInMessage
    {
    // -- Members ----------------------------------------------------------------

    private static final long serialVersionUID=1L;
    private transient ListSelectionListener mySelectionListener;
    private EntityTableSelectionModel mySelectionModel;

    // -- Construction -----------------------------------------------------------
    /**
     * Constructor
     * @param esm appropriate selection model
     */
    public TableSelectionWarningLabel(final EntityTableSelectionModel esm)
        {
        // The title is formatted with the maximum selection read once at construction, while the
        // listener re-reads the limit on every selection change.
        super(NbBundle.getMessage(TableSelectionWarningLabel.class, "TableSelectionWarningLabel.title", Integer.valueOf(CustomSettings.getMaxSelection())), NbBundle.getMessage(TableSelectionWarningLabel.class, "TableSelectionWarningLabel.message"), 1);
        mySelectionModel=esm;
        mySelectionListener=new ListSelectionListener()
            {
                public void valueChanged(final ListSelectionEvent e)
                    {
                        final int selection=mySelectionModel.getSelectedRowCount();
                        // The check is inclusive: with a maximum of 100, selecting exactly 100
                        // rows already shows the warning, and 99 rows hide it.
                        if(selection >= CustomSettings.getMaxSelection())showMessage();
                        else hideMessage();
                    }
            };
        mySelectionModel.addListSelectionListener(mySelectionListener);
        }

    // -- Operations -------------------------------------------------------------
    public void dispose()
        {
        // The null check lets dispose be called more than once; later calls only clear the
        // listener field.
        if(mySelectionModel!=null)
            {
            mySelectionModel.removeListSelectionListener(mySelectionListener);
            mySelectionModel=null;
            }
        mySelectionListener=null;
        }
    // -- Implementation ---------------------------------------------------------

    private void writeObject(final ObjectOutputStream out) throws IOException
        {
        out.defaultWriteObject();
        }
    private void readObject(final ObjectInputStream in) throws IOException,ClassNotFoundException
        {
        // The listener field is transient, so after deserialization it is null and only the model
        // reference is restored; no listener is registered here.
        in.defaultReadObject();
        }
    }
