package com.nokia.oss.desexp.explor.table;

import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.PropertyEditorRepository;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyEditor;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import org.openide.ErrorManager;

/**
 * 
 * Table cell renderer for attribute values used by EntityTable.
 * The value of a cell is rendered with the property editor found
 * for the Attribute type of its column.
 */
public class AttributeValueTableCellRenderer extends DefaultTableCellRenderer {

    private static final long serialVersionUID = 1L;
    private PropertyEditor myPropertyEditor;
    private AttributeType myType;
    
    /**
     * Each renderer is bound to one attribute type, which fixes its alignment and property editor.
     */
    public static TableCellRenderer getRenderer( AttributeType type) {
        return new AttributeValueTableCellRenderer( type);
    }
    
    /**
     * Default constructor
     */
    public AttributeValueTableCellRenderer() {
        // Leaves the type and the property editor unset; the factory uses the constructor that
        // takes a type.
        super();
    }

    /**
     * Ctr with attribute type
     */
    AttributeValueTableCellRenderer(AttributeType type) {
        super();
        //Force numbers to fill out to the right, everything else to the left.
        if(Number.class.isAssignableFrom(type.getTypeMetadata().getValueClass())) {
            setHorizontalAlignment(SwingConstants.RIGHT);
        } else {
            setHorizontalAlignment(SwingConstants.LEFT);
        }
        
        //Look up the property editor for the attribute type once; it is used
        //for both painting and text conversion of the cell values.
        myType = type;
        // One editor instance serves every cell of the column. setValue loads it with the value of
        // the cell about to be painted.
        PropertyEditor propertyEditor = PropertyEditorRepository.findEditor(type);
        myPropertyEditor = propertyEditor;
     }
    
     /**
     * This enables the property editor to paint its "value" into the cell.  It can draw things
     * like graphics in addition to the textual value.   
     * 
     */
     public void paintComponent( Graphics g)
      {
        //Do custom painting here.  Otherwise call super().
        if (myPropertyEditor.isPaintable()) {
            // A paintable editor draws into the clip bounds of the cell, not into the label text.
            Rectangle bounds = g.getClipBounds();
            
            //Paint on a copy of the Graphics so that the original
            //Graphics g is left unchanged.
            Graphics contextGraphics = g.create();
            try {
                //Clear the cell with the background color and paint the
                //value with the foreground color.
                contextGraphics.setColor(getBackground());
                contextGraphics.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
                contextGraphics.setColor(getForeground());
                myPropertyEditor.paintValue( contextGraphics, bounds);
            } finally {
                contextGraphics.dispose();
            }
        } else {
            super.paintComponent(g);
        }
    }
    
    /**
     * This enables the property editor to render the "value" for the cell.
     */
    protected void setValue( Object value) {

        // If the cast fails, val stays empty. If the editor fails later, val keeps the raw value.
        Object val = "";
        try {
            AttributeValue av = (AttributeValue)value;
            val = av == null ? null : av.getValue();
            
            //Only explicitly set the value if the objects are compatible.
            if ( val == null || myType.getTypeMetadata().getValueClass().isAssignableFrom(val.getClass()) ) {
                myPropertyEditor.setValue( val);
                String text = val == null ?  "" : myPropertyEditor.getAsText();
                val = text == null ? val : text;
            }

        } catch( Exception e ) {
            ErrorManager.getDefault().getInstance( "com.nokia.oss.desexp").notify( ErrorManager.INFORMATIONAL, e);
        }
        
        super.setValue( val);
        // The tooltip repeats the rendered text.
        setToolTipText( val.toString());
    }
}
