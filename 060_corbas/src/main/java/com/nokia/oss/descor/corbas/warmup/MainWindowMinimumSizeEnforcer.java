package com.nokia.oss.descor.corbas.warmup;

import java.awt.Dimension;
import java.awt.Frame;

import org.openide.windows.WindowManager;

/**
 * MainWindowMinimumSizeEnforcer is an EventThreadOperation that when operated enforces minimum size restriction for the main DF dialog.
 * 
 * 
 */
public class MainWindowMinimumSizeEnforcer implements EventThreadOperation
{
    /**
     * The main window may not be resized below 300 by 200 pixels.
     */
    private static final Dimension MINIMUM_SIZE = new Dimension(300, 200);

    @Override
    public void operate()
    {
        // Each call to operate adds one more listener to the frame.
        Frame frame = getFrame();
        addComponentListenerToFrame(frame);
    }

    protected void addComponentListenerToFrame(Frame frame)
    {
        frame.addComponentListener(new ComponentMinimumSizeEnforcer(MINIMUM_SIZE));
    }

    public Frame getFrame()
    {
        WindowManager windowManager = WindowManager.getDefault();
        return windowManager.getMainWindow();
    }

}
