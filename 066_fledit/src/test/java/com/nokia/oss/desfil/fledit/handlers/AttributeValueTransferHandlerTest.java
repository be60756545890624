package com.nokia.oss.desfil.fledit.handlers;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.datatransfer.Clipboard;

import javax.swing.JTextField;
import javax.swing.TransferHandler;

import org.junit.jupiter.api.Test;

class AttributeValueTransferHandlerTest {

    /** A cut with nothing selected, after a copy of a part of the value, leaves the value as it is. */
    @Test
    void aCutWithNothingSelectedAfterACopyLeavesTheValue() {
        JTextField value = new JTextField("BSC-1,BSC-2");
        // a condition's value on another entity type than alarms: the condition is not read
        AttributeValueTransferHandler handler = new AttributeValueTransferHandler(null);
        Clipboard clipboard = new Clipboard("test");

        value.select(0, 5);
        handler.exportToClipboard(value, clipboard, TransferHandler.COPY);
        value.select(0, 0);
        handler.exportToClipboard(value, clipboard, TransferHandler.MOVE);

        assertEquals("BSC-1,BSC-2", value.getText());
    }
}
