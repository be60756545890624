/*
 * Unchecked exception for property-editor failures; its four constructors pass the message and
 * cause straight to RuntimeException.
 */
package com.nokia.oss.mofcli.cliwiz.editor;

public class PropertyEditorException extends RuntimeException {
    public PropertyEditorException(String msg) {
        super(msg);
    }
    public PropertyEditorException(String msg, Throwable detail) {
        super(msg, detail);
    }
    public PropertyEditorException(Throwable detail) {
        super(detail);
    }
    public PropertyEditorException() {
        super();
    }
}
