package com.nokia.oss.descor.corbas.warmup;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

/**
 * When used as ComponentListener ensures that the listened component 
 * does not get smaller than defined. If resize tries to get componend smaller 
 * the size is updated to be the smallest acceptable size. This operation 
 * by itself will produce a resize event.
 * 
 * 
 */
public class ComponentMinimumSizeEnforcer implements ComponentListener
{
    private final Dimension minimumSize;

    /**
     * Create a new minimum size enforcer that will make sure that the listener does 
     * not get smaller than the minimum size passed in.
     * @param minimumSize
     */
    public ComponentMinimumSizeEnforcer(Dimension minimumSize)
    {
        this.minimumSize = minimumSize;
    }

    @Override
    public void componentResized(ComponentEvent event) 
    {
        Component component = event.getComponent();
        // Each side is clamped on its own: 250x400 with a 300x200 minimum becomes 300x400. The
        // resize event this causes finds the size already at the minimum and keeps it.
        component.setSize((int)Math.max(minimumSize.getWidth(), component.getWidth()), (int)Math.max(minimumSize.getHeight(), component.getHeight()));
        component.repaint();
        // validate lays out the children again at the corrected size.
        component.validate();
    }

    @Override
    public void componentHidden(ComponentEvent event) {}

    @Override
    public void componentMoved(ComponentEvent event) {}

    @Override
    public void componentShown(ComponentEvent event) {}

}
