package com.nokia.oss.mofcli.cliwiz.view;

import org.openide.util.NbBundle;

/**
 * This interface represents all the constants used by classes in this package.
 * 
 * 
 */
public interface Constants {

    // constants for object class
    final static String OBJECT_CLASS = "Object Class:";


    // object state
    final static String OPERATIONAL_STATE = "objectState";

    // maintenance mode
    final static String MAINTENANCE_MODE =  "Maintenance Mode";

    // parent mode
    final static String PARENT = "Parent:";

    // child action
    final static String CHILD_ACTION = "Child Action";

    // Root action
    final static String ROOT_ACTION = "Root Action";

    // Root Object
    final static String ROOT_OBJECT = "Root Object";

    // help tag for wizard
    final static String HELP_TAG = "Mo creation_wizard";


    // basic attribute
    final static String BASIC_ATTRIBUTE =  NbBundle.getMessage(BasicUIPanel.class,
            "BasicUIPanel.DisplayName");

    // Mandatory attribute
    final static String MANDATORY_ATTRIBUTE = NbBundle.getMessage(MandatoryUIPanel.class,
            "MandatoryUIPanel.DisplayName");

    // list of captions
    final static String[] CAPTION_NAME = {BASIC_ATTRIBUTE,
            MANDATORY_ATTRIBUTE };


    // Class definition
    final static String CLASSDEF = "classDef";

    // Parent
    final static String PARENT_INSTANCE = "containment_parent";

    // Common aspect
    final static String COMMON_ASPECT_NAME = "CommonAspect";

    // distinguish name
    final static String DISTINGUISH_NAME = "distinguishedName";

    // distinguish name caption
    final static String DISTINGUISH_NAME_CAPTION = "Distinguished Name:";

    // instance
    final static String OBJECT_INSTANCE = "instance";

    // attribute access
    final static String ATTRIBUTE_ACCESS_FILTER = "attributeAccessFilter";

    // object class release
    final static String OBJECT_CLASS_RELEASE = "Release:";

    // object class adaptation
    final static String OBJECT_CLASS_ADAPTATION = "Adaptation:";


    // self assigned agent
    final static String SELF_AGENT = "Assign as self agent";

    // version
    final static String VERSION = "Version:";

    // version attribute
    final static String VERSION_ATTRIBUTE_NAME = "version";


    // other
    final static String OTHER = NbBundle.getMessage(MandatoryUIPanel.class,
            "MandatoryUIPanel.ReleaseCombo.Other");
};
