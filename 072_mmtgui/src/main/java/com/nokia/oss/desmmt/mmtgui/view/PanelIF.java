package com.nokia.oss.desmmt.mmtgui.view;

import com.nokia.oss.desmdl.mdlcor.LookupException;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFToolButton;

import java.util.Map;
import java.util.Properties;

/**
 * Every panel is also a PanelControllerIF, so its owner can enable or disable the panel's main
 * item.
 */
public interface PanelIF extends PanelControllerIF {

    // Build UI method
    void buildUI();

    // Setter methods
    void setProperties(Properties properties);

    /**
     * The controller lets the panel ask the terminal window to run commands or become active.
     */
    void setTerminalController(TerminalControllerIF controller);

    // Getter method for TerminalType
    String getTerminalType();

    // Getter & Setter methods for Database Lookup Context
    String getDatabaseLookupContext();

    void setDatabaseLookupContext(String dbLookupCtx);

    // Getter method for properties
    Properties getProperties();

    // Setter method for DomainEntity
    void setDomainEntity(DomainEntity[] domainEntity) throws AgentException,
            LookupException;

    // Setter method for Roles
    void setRole(String role);

    // Setter method for TerminalType
    void setTerminalType(String string);

    // Setter method for Action URL
    void setActionURL(String actionUrl);

    // Setter method for additional information
    void setAdditionalProperties(Map<String, String> terminalDetailsMap);

    // Getter method for MO button
    DFToolButton getMOButton();

}
