package com.nokia.oss.tpftpt.tptmos.controller;

import org.openide.cookies.SaveCookie;

/**
 * Object Search tool Save Cookie.
 */
public class SaveSearchCookie implements SaveCookie 
{
    /**
     * Working Set controller responsible for MO Search Tool creation.
     */
    private WorkingSetController myController;

    /**
     * Flag to indicate success of action.
     */
    private boolean mySuccess;

    /**
     * A null controller makes every save record failure.
     */
    public SaveSearchCookie(WorkingSetController controller)
    {
        this.myController = controller;
    }

    /**
     * Tells whether the last save was performed.
     *
     * @return true if the last save was performed, false otherwise
     */
    public boolean actionPerformedSuccessfully()
    {
        return mySuccess;
    }
    
    /**
     * Disposes the SaveSearchCookie object.
     */
    public void dispose()
    {
        myController = null;
    }
    
    /*
     * (non-Javadoc)
     *
     * @see org.openide.cookies.SaveCookie#save()
     */
    public void save()
    {
        // After dispose, save does nothing and records failure. Success means only that the
        // controller's save returned without throwing.
        if (myController != null)
        {
            performSave();
            mySuccess = true;
        }
        else
        {
            mySuccess = false;
        }
    }
    
    /**
     * Performs the save operation.
     */
    private void performSave()
    {
        myController.save();            
    }
}
