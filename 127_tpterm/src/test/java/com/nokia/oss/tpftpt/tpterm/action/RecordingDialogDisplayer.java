package com.nokia.oss.tpftpt.tpterm.action;

import java.awt.Dialog;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.openide.DialogDescriptor;
import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;

/** Keeps the messages that would be shown to the user (registered for Lookup in tests). */
public class RecordingDialogDisplayer extends DialogDisplayer {

    static final List<Object> SHOWN = new CopyOnWriteArrayList<>();

    public Object notify(NotifyDescriptor descriptor) {
        SHOWN.add(descriptor.getMessage());
        return NotifyDescriptor.CLOSED_OPTION;
    }

    public Dialog createDialog(DialogDescriptor descriptor) {
        throw new UnsupportedOperationException();
    }
}
