package com.nokia.oss.monfmt.fmthlp.view;

import com.nokia.oss.monfmt.fmthlp.swing.FoldablePanel;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The EntityDetailsSectionAdapter class implements a tooltip adapter for the Alarm Details view.
 * It takes the location of the cursor and shows the appropriate tooltip associated with that 
 * place in the view.
 */
public class EntityDetailsSectionAdapter implements FoldablePanel.TooltipAdapter
{
    /**
     * Default constructor
     */
    public EntityDetailsSectionAdapter()
    {
    }

    /**
     * Walks down through the component under the point at each level, converting the point into
     * the child's coordinates. Returns the first "ToolTipText" client property found, outermost
     * first, or null. Each level must be a JComponent, or the cast fails.
     */
    public String getTooltipText( Container container, MouseEvent event )
    {
        Container myContainer = container;
        String toolTipText =  null;
        Point point = event.getPoint();
        Container comp;
        while( toolTipText == null && myContainer != null ){
            JComponent jcomp = (JComponent) myContainer;
            toolTipText = (String) jcomp.getClientProperty( "ToolTipText");
            comp = (Container) myContainer.getComponentAt( point );
            // getComponentAt returns the container itself when no child is at the point, which
            // ends the walk.
            if( comp == myContainer || comp == null )
            {
                myContainer = null;
            }else {
                point = SwingUtilities.convertPoint( myContainer , point , comp );
                myContainer = comp;
            }
        }
        
        return toolTipText;
    }
}
