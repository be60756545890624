package com.nokia.oss.desser.serreg.properties;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyEditorSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;

public abstract class CoordinatesPropertyEditor extends PropertyEditorSupport implements ExPropertyEditor {
    
    private String myCoordinate;
    private CoordinatesPanel myCoordinatePanel;
    /**
     * This runs before subclass fields are initialised, so getCoordinateType must not depend on
     * subclass instance state.
     */
    private String myCoordinateType = getCoordinateType();
    private PropertyEnv myEnv;
    private Validate myValidate;
    
    /**
     * Creates a new instance of CoordinatesPropertyEditor.   
     */
    public CoordinatesPropertyEditor() {
       
        // This is also called during construction, with the same restriction. Implementations must
        // return a CoordinatesPanel or null, or the cast fails.
        myCoordinatePanel = (CoordinatesPanel)getCustomEditor();
    }
    
    /**
     * This method is invoked by a PropertyEnv, when we are supposed
     * to display property value in editable textbox. We don't have
     * a text representation of coordinates so we need in fact to give
     *the user editing capabilities here - Custim editor is invoked
     */
    @Override
    public void setAsText(String text) throws IllegalArgumentException {
        // The given text is ignored. The panel is reloaded from the current Long value instead.
        myCoordinatePanel = (CoordinatesPanel)getCustomEditor();
        
        if (myCoordinatePanel != null) {
            Coordinate coordinate = CoordinateModel.getCoordinate(myCoordinateType, 
                ((Long)getValue()));
            
            myCoordinatePanel.setCoordinate(coordinate.getDegree(), 
                                            coordinate.getMinute(), 
                                            coordinate.getSecond(), 
                                            coordinate.getDirectionIndex());
        }
    }
    
    /**
     * This method is invoked by a PropertyEnv, when we are supposed
     * to display property value in readonly label. We don't have
     * a text representation of coordinates so we need in fact to give
     * read-only label for display
     * 
     * @return  read-only value representation of coordinate        
     */
    @Override
    public String getAsText() {
        // This is the cached text from setValue: "" for a null value, and null before any
        // setValue.
        return myCoordinate;
    }
    
    @Override
    public abstract Component getCustomEditor();
    
    public abstract String getCoordinateType();
    
    @Override
    public boolean supportsCustomEditor() {
        return true;
    }
    
    @Override
    public void setValue(Object value) {
       
        super.setValue(value);
   
        if (value == null) {
            myCoordinate = "";
        } else {
            
            Coordinate coordinate = CoordinateModel.getCoordinate(myCoordinateType, (Long)value);
            myCoordinate = coordinate.toString();
        }
    }
    

    @Override
    public Object getValue() {
        return super.getValue();
    }
    
    /**
     * Called if valid status has changes. This method should inform user
     * he should validate the property
     */
    public void fireValid(final boolean valid) {
        if (myEnv != null) {
            if (valid) {
                // Valid input moves the environment to NEEDS_VALIDATION rather than VALID, so the
                // Validate listener gets the final say when the state becomes VALID.
                myEnv.setState(PropertyEnv.STATE_NEEDS_VALIDATION);
            } else {
                myEnv.setState(PropertyEnv.STATE_INVALID);
            }
        }
    }
    
    /**
     * We are supposed to display property value in editable textbox/
     * We don't have such a representation of property semantics so
     * we need in fact to give the user editing capabilities here.
     * Custim editor is invoked
     *
     * @param env property environment
     */
    @Override
    public void attachEnv(PropertyEnv env) {
        
            // Reusable environments are recognised by class name suffix and are ignored entirely.
            // No state, listener or in-place editor is registered for them.
            if (!(env.getClass().getName().endsWith("ReusablePropertyEnv"))) {
                myEnv = env;
                myCoordinatePanel = (CoordinatesPanel)getCustomEditor();
                myValidate = new Validate();

                // init proprety values
                if (myCoordinatePanel != null) {
                    Coordinate coordinate = CoordinateModel.getCoordinate(myCoordinateType, 
                    ((Long)getValue()));

                    myCoordinatePanel.setCoordinate(coordinate.getDegree(), 
                                                    coordinate.getMinute(), 
                                                    coordinate.getSecond(), 
                                                    coordinate.getDirectionIndex());

                }


                env.setState(PropertyEnv.STATE_NEEDS_VALIDATION);
                env.addVetoableChangeListener(myValidate);
                env.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
            }
        
    }
    
    private class Validate implements VetoableChangeListener {
        
        @Override
        public void vetoableChange(PropertyChangeEvent ev) throws PropertyVetoException {
            // This commits the panel value only on a transition to STATE_VALID while the panel is
            // still valid. It never vetoes the change.
            if ("state".equals(ev.getPropertyName())
                    && PropertyEnv.STATE_VALID.equals(ev.getNewValue()) && 
                    myCoordinatePanel.isCoordinateValid()) {

                setValue(myCoordinatePanel.getCoordinatesValue());
               
            }
        }
    }
}
