/*
 * Draws a small square state marker with an offset grey shadow, whose fill colour comes from a
 * subview's cached view-state aspect. Severity picks the colour and an acknowledged state darkens
 * it. Edit mode forces the fill to white.
 */
package com.nokia.oss.tpfvwt.vwtfml.css;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntityAckState;
import com.nokia.oss.tpfvwc.vwclie.view.ViewEntitySeverity;
import com.nokia.oss.tpfvwc.vwclie.view.ViewStateAspect;

import ilog.views.IlvRect;
import ilog.views.graphic.IlvGeneralPath;
import ilog.views.graphic.IlvGraphicSet;

import java.awt.Color;

public class ViewStateIndicator extends IlvGraphicSet
{
    private static final Color CRITICAL_COLOR = new Color(0xff0000);
    private static final IlvRect DEFAULT_RECT = new IlvRect(0.0f, 0.0f, 10.0f, 10.0f);
    private static final Color MAJOR_COLOR = new Color(0xff8000);
    private static final Color MINOR_COLOR = new Color(0xffff00);
    private static final long serialVersionUID = 1L;
    private static final Color SHADOW_COLOR = new Color(0x707070);

    private boolean myEditMode;

    private IlvGeneralPath myFillArea;

    /**
     * White when the aspect is not cached. Example: a major severity with NO_UNACKED_EVENT gives
     * MAJOR_COLOR.darker(), while an unrecognised severity stays plain white because acked is
     * forced to unacknowledged.
     */
    protected static Color getColor(DomainEntity subview)
    {
        Color background = Color.WHITE;        
        ViewStateAspect state = (ViewStateAspect)subview.getCachedAspect("TPFVWC_ViewStateAspect");
        if(state != null) {

            ViewEntityAckState acked = state.getAckState();
            ViewEntitySeverity severity = state.getSeverity();

            // 1 = critical, 2 = major, 3 = minor
            switch(severity.getSeverity()) {

                case ViewEntitySeverity.CRITICAL_EVENT_VALUE: 
                    background = CRITICAL_COLOR; 
                    break;

                case ViewEntitySeverity.MAJOR_EVENT_VALUE: 
                    background = MAJOR_COLOR; 
                    break;
                    
                case ViewEntitySeverity.MINOR_EVENT_VALUE: 
                    background = MINOR_COLOR; 
                    break;

                default: 
                    background = Color.WHITE;
                    acked = ViewEntityAckState.UNACKED_EVENT;
                    break;
            }

            if(ViewEntityAckState.NO_UNACKED_EVENT.equals(acked) == true) {
                
                background = background.darker();
            }
        }

        return background;
    }

    public ViewStateIndicator()
    {
        myFillArea = new IlvGeneralPath(DEFAULT_RECT);
        myFillArea.setForeground(Color.BLACK);
        myFillArea.setBackground(Color.WHITE);

        IlvGeneralPath shadow = new IlvGeneralPath(DEFAULT_RECT);
        shadow.setForeground(SHADOW_COLOR);
        shadow.setBackground(SHADOW_COLOR);

        // The shadow is added before the fill area; only the fill area is kept as myFillArea for
        // later colour changes.
        addObject(shadow, false);
        addObject(myFillArea, true);

        // Offsets the shadow by 1.2 on both axes so it shows past the fill square's edge.
        moveObject(shadow, 1.2f, 1.2f, false);
        
        myEditMode = false;
    }

    public boolean isEditMode()
    {
        return myEditMode;
    }

    public void setBackground(Color background)
    {
        myFillArea.setBackground(background);
        myFillArea.reDraw();
    }

    public void setEditMode(boolean editMode)
    {
        // Only a real change acts; leaving edit mode keeps white until the next setSubview
        // recomputes the colour.
        if(editMode != myEditMode) {

            myEditMode = editMode;
            if(isEditMode() == true) {

                setBackground(Color.WHITE);
            }
        }
    }

    public void setForeground(Color foreground)
    {
        myFillArea.setForeground(foreground);
    }

    public void setSubview(DomainEntity subview)
    {
        // In edit mode the aspect is not read at all, so the subview's state has no effect.
        if(isEditMode() == true) {

            setBackground(Color.WHITE);
            
        }else{

            setBackground(getColor(subview));
        }
    }

    public String toString() 
    {
        return "ViewStateIndicator background=" + myFillArea.getFillPaint(); 
    }
}
