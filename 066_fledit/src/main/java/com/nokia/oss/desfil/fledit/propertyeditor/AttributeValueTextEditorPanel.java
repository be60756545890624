/*
 * Edits a PropertyEditor's value as text. Typed text reaches the editor through a document
 * listener that queues updateModel on the event thread. propertyEditorValueChanged writes the
 * editor's text into the field with that listener detached, so the two do not loop. The
 * constructor picks the validation route: if a DatatypeValidator exists for the value's class, a
 * validity observer is connected; otherwise the document listener is installed directly. In both
 * routes, pressing Enter moves focus on once the field is displayed. Dragging is disabled, and a
 * transfer handler built from the condition filter is installed.
 */
package com.nokia.oss.desfil.fledit.propertyeditor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.fledit.handlers.AttributeValueTransferHandler;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.OESClientProperties;
import com.nokia.oss.interfaces.uimodule.uicomponents.text.JTextComponentValidityObserver;
import com.nokia.oss.interfaces.uimodule.uicomponents.text.NotSetStringObserver;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.DatatypeValidator;
import com.nokia.oss.interfaces.uimodule.uicomponents.validators.Validator;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyEditor;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.openide.ErrorManager;

/**
 * AttributeValueTextEditorPanel visualizes PropertyEditor interface process for attributes
 * that have value of any type except integer(eg. String and Text)
 */
public class AttributeValueTextEditorPanel extends DFTextField implements AttributeValueEditorController {
    
    /**
     * Placeholder shown when the editor's text is null, empty or blank; editorValueSet also treats
     * this literal as unset.
     */
    private static final String NOT_SET = "<Not Set>";
    private PropertyEditor myEditor;
    private transient DocumentListener myDocumentListener;
    private String entityType;
    private transient ActionListener myActionListener;

    /**
     * Creates a new instance of AttributeValueTextEditorPanel. 
     */
    public AttributeValueTextEditorPanel(PropertyEditor propertyEditor) {
        this(propertyEditor,new NotSetStringObserver(),null);
    }
    
    public AttributeValueTextEditorPanel(PropertyEditor propertyEditor,ConditionFilter filterType) {
        this(propertyEditor,new NotSetStringObserver(),filterType);
    }

    /**
     * updateModel runs once here, directly, to push the initial text to the editor and to mark the
     * field if the editor rejects it.
     */
    public AttributeValueTextEditorPanel(PropertyEditor editor, NotSetStringObserver observer,final ConditionFilter filterType) {
        this.myEditor = editor;
        String text = this.myEditor.getAsText();
        observer.connect(this);
        setText(text);
        updateModel();
        myDocumentListener = new DocumentListener() {
            public void removeUpdate(final DocumentEvent p1) {
                updateModelLater();
            }
            public void insertUpdate(final DocumentEvent p1) {
                updateModelLater();
            }
            public void changedUpdate(DocumentEvent p1) {
                updateModelLater();
            }
        };
        // Both validator checks read the editor's current value, so the editor must already hold a
        // non-null value here.
        if (hasCommonValidatorForValue(editor)) {
            useCommonValidatingMechanism(editor);
        } else {
            useOwnImplementationMechanism();
        }
        this.setDragEnabled(false);
        this.setTransferHandler(new AttributeValueTransferHandler(filterType));
        this.setBorder(BorderFactory.createEmptyBorder());
    }

    /**
     * Document listeners must not change the document they observe, and updateModel may call
     * setText, so the update is queued with invokeLater to run after the notification.
     */
    private void updateModelLater() {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                updateModel();
            }
        });
    }
    
    /**
     * An IllegalArgumentException from setAsText means the text was rejected. The same text is
     * then set again with the listener removed, so no new update is queued; the caret is put back,
     * and the field is marked required-but-missing. Any other exception also marks the field and
     * is reported at informational level.
     */
    void updateModel() {
        String text = getText();
        int initialCaretPos;
        int finalCaretPos;
        try {
            myEditor.setAsText(text);
        } catch (IllegalArgumentException exe) {
            getDocument().removeDocumentListener(myDocumentListener);
            initialCaretPos = getCaretPosition();
            setText(text);
            finalCaretPos = getCaretPosition();
            handleCursorPosition(initialCaretPos, finalCaretPos);
            getDocument().addDocumentListener(myDocumentListener);
            setRequiredButMissing(true);
        } catch (Exception exe) {
            setRequiredButMissing(true);
            ErrorManager.getDefault().notify(ErrorManager.INFORMATIONAL,exe);
        }
    }
        
    private void useOwnImplementationMechanism() {
        getDocument().addDocumentListener(myDocumentListener);
        registerListeners();
    }

    /**
     * Marks the field as value-required and connects a validity observer for the value's class;
     * this route does not attach the document listener here.
     */
    @SuppressWarnings("unchecked")
    private void useCommonValidatingMechanism(PropertyEditor editor) {
        OESClientProperties attributeKey = new OESClientProperties();
        attributeKey.setValueRequired(this);
        Validator validator = new DatatypeValidator(getValueClassFromEditor(editor));

        JTextComponentValidityObserver validityObserver = new JTextComponentValidityObserver(validator);
        validityObserver.connect(this);
    }

    private boolean hasCommonValidatorForValue(PropertyEditor editor) {
        return new DatatypeValidator().hasValidatorFor(getValueClassFromEditor(editor));
    }

    /**
     * For an AttributeValue, the class comes from its type metadata rather than from the wrapper;
     * for any other value, it is the value's runtime class.
     */
    private Class getValueClassFromEditor(PropertyEditor editor) {
        Class valueClass;
        if (editor.getValue() instanceof AttributeValue) {
            valueClass = getClassFromAttributeValue((AttributeValue)editor.getValue());
        } else {
            valueClass = editor.getValue().getClass();
        }
        return valueClass;
    }

    private Class getClassFromAttributeValue(AttributeValue value) {
        return (value.getTypeMetadata().getValueClass());
    }

    public void addNotify() {
        super.addNotify();
        registerListeners();
    }

    public void removeNotify() {
        super.removeNotify();
        deregisterListeners();        
    }

    protected void finalize() throws Throwable {
        super.finalize();
        deregisterListeners();
    }
 
    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }
    
    /* (non-Javadoc)
     * 
     * @see com.nokia.oss.desfil.fledit.propertyeditor.AttributeValueEditorController#unset()
     */    
    public void unset() {
        // The listener is off while clearing, so the empty text is not pushed to the editor and
        // the editor keeps its value.
        getDocument().removeDocumentListener(myDocumentListener);
        setText("");
        getDocument().addDocumentListener(myDocumentListener);                        
        setRequiredButMissing(true);
    }
    
    /* (non-Javadoc)
     * 
     * @see com.nokia.oss.desfil.fledit.propertyeditor.AttributeValueEditorController#getView()
     */    
    public JComponent getView() {
        return this;
    }
    
    public void propertyEditorValueChanged() {
        int initialCaretPos = 0;
        int finalCaretPos = 0;
        // Detaching first keeps the text written here from being fed back through updateModel.
        // Because the listener is re-added at the end, it is attached from the first call onwards,
        // whichever validation route the constructor took.
        getDocument().removeDocumentListener(myDocumentListener);
        if (editorValueSet()) {
            initialCaretPos = getCaretPosition();
            // When the value's string form contains "java.lang.Long", the text is refreshed only
            // if the editor also supports a custom editor; otherwise the field keeps its current
            // text.
            if(myEditor.getValue().toString().contains("java.lang.Long")){
                if (myEditor.supportsCustomEditor()){
                    setText(myEditor.getAsText());
                    }
                }else{
                    setText(myEditor.getAsText());
                }
            finalCaretPos = getCaretPosition();
            handleCursorPosition(initialCaretPos, finalCaretPos);
        } else {
            setText(AttributeValueTextEditorPanel.NOT_SET);
        }
        getDocument().addDocumentListener(myDocumentListener);
    }

    /**
     * Restores the earlier caret only when it does not exceed the caret after setText. For
     * example, an old caret of 3 with the new caret at 8 goes back to 3. If the new caret is at 2
     * and the old one was 5, the caret stays put, since setCaretPosition rejects positions past
     * the text.
     */
    private void handleCursorPosition(int initialPos, int finalPos) {
        if (initialPos <= finalPos) {
            setCaretPosition(initialPos);
        }
    }

    private boolean editorValueSet() {
        if (this.myEditor.getAsText() != null && !this.myEditor.getAsText().equals(AttributeValueTextEditorPanel.NOT_SET)
                && !this.myEditor.getAsText().isEmpty() && !(this.myEditor.getAsText().trim().length() == 0)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * A second call while registered adds nothing, so addNotify after an earlier registration does
     * not add a duplicate listener.
     */
    private void registerListeners() {
        if (myActionListener==null) {
            myActionListener = new MyActionListener();
            addActionListener(myActionListener);
        }
    }
    
    private void deregisterListeners() {
        if (myActionListener!=null) {
            removeActionListener(myActionListener);
            myActionListener = null;
        }
    }
    /**
     * Pressing Enter only moves focus to the next component; the value reaches the editor through
     * the document listener, not through this action.
     */
    class MyActionListener implements ActionListener {
        public void actionPerformed(final ActionEvent ae) {            
            transferFocus();
        }
    }
    
    public void setValidator(com.nokia.oss.desfil.flclie.validator.Validator validator) {
        // Do nothing
    }
    
}
