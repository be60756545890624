/*
 * Holds a fixed snapshot of one service registry entry: display name, icon name, registry paths,
 * domain entity and leaf flag, taken either from a domain entity or from an existing
 * ServiceRegistryNode. All fields are final, and getPath returns a copy of the stored array.
 */
package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

/**
 * Класс, в котором сохраняется информация об узле сервис-реестра.
 */
public class SRNodeInfo 
{

  private final String myDisplayName;

  private final String myIconName;

  private final String[] myPath;
  private final DomainEntity myEntity;
  private final boolean myIsAlwaysLeaf;

  public String getDisplayName()
  {
    return myDisplayName;
  }

  public boolean isAlwaysLeaf()
  {
    return myIsAlwaysLeaf;
  }

  public String getIconName()
  {
    return myIconName;
  }

  public String[] getPath()
  {
    return myPath.clone();
  }

  public DomainEntity getDomainEntity()
  {
    return myEntity;
  }
  
  /**
   * Reading the entity can throw EntityDeletedException or AgentException, and then no info object
   * is created.
   */
  public SRNodeInfo(DomainEntity entity, boolean isAlwaysLeaf) 
    throws EntityDeletedException, AgentException
  {
    myDisplayName = entity.getDisplayName();
    myIconName = entity.getIconName();
    myPath = entity.getServiceRegistryPaths();
    myEntity = entity;
    myIsAlwaysLeaf = isAlwaysLeaf;
  }

  /**
   * The leaf flag here is whatever node.isLeaf() reports at copy time.
   */
  public SRNodeInfo(ServiceRegistryNode node)
  {
    myDisplayName = node.getDisplayName();
    myIconName = node.getIconName();
    myPath = node.getPaths();
    myEntity = node.getDomainEntity();
    myIsAlwaysLeaf = node.isLeaf();
  }

}
