package com.nokia.oss.tpfvwc.vwclie.model;

import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;

/**
 This class holds the values filled in Name Dialog
 */
public class ViewGenerationInputs
{
    private String templatefileName;
    private DomainEntity viewFolder;
    private String mainViewName;
    private DomainEntity rootObj;
    private String folderName;

    /**
     * Get the name of Main view objects
     * @return String mainViewName
     */
    public String getMainViewName()
    {
        return mainViewName;
    }

    /**
     * Sets the name of Main view objects
     * @param viewName String
     */
    public void setMainViewName(final String viewName)
    {
           mainViewName = viewName;
    }

    /**
     * Get the name of Template file
     * @return String templatefileName
     */
    public String getTemplatefileName()
    {
          return templatefileName;
    }

    /**
     * Set the name of Template file
     * @param tempfileName String
     */
    public void setTemplatefileName(final String tempfileName)
    {
         templatefileName = tempfileName;
    }

    /**
     * Get the first selected DomainEntity
     * @return DomainEntity viewFolder
     */
    public DomainEntity getViewFolder()
    {
        return viewFolder;
    }

    /**
     * Set the first selected DomainEntity
     * @param vFolder DomainEntity
     */
    public void setViewFolder(final DomainEntity vFolder)
    {
        viewFolder = vFolder;
    }

    /**
     * Get The rootObjects
     * @return DomainEntity rootObj
     */
    public DomainEntity getRootObj()
    {
        return rootObj;
    }

    /**
     * Set the rootObjects
     * @param obj DomainEntity
     */
    public void setRootObj(final DomainEntity obj)
    {
        rootObj = obj;
    }

    /**
    Get Folder Name to check for empty value and existence
    @return folderName String
    */
    public String getFolderName()
    {
        return folderName;
    }

    /**
    Sets Folder Name given by User
    @param folderName String
    */
    public void setFolderName(final String folderName)
    {
        this.folderName = folderName;
    }


}
