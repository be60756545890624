package com.nokia.oss.desser.serreg;

import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;

import java.awt.event.ActionEvent;
import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JMenuItem;

import org.openide.ErrorManager;
import org.openide.awt.Actions;
import org.openide.nodes.Node;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.actions.Presenter;

/**
 * Абстрактный класс для контекстных действий над сущностями.
 */
public abstract class SRNodeAction extends AbstractAction 
  implements Presenter.Popup, Presenter.Menu, ContextAwareAction
{

  /**
   * Selection this copy acts on. It stays null in the prototype built through the no-argument
   * constructor, which keeps that instance disabled.
   */
  private Node[] myNodes;

  /**
   * Обязательный конструктор по умолчанию: 
   * необходимый для {@link ContextAwareAction}.
   */
  public SRNodeAction()
  {}

  protected SRNodeAction(Node[] nodes)
  {}

  /**
   * Each context gets a fresh instance of the concrete subclass, so subclasses need a public
   * no-argument constructor. If construction fails, the error is reported and this instance is
   * returned with only its enabled state updated.
   */
  public Action createContextAwareInstance(Lookup l)
  {
    Node[] nodes = lookupNodes(l);
    SRNodeAction action = null;
    Class clazz = getClass();
    Class[] parameters = new Class[0];
    Object[] parameterValues = new Object[0];
    try {
      Constructor constructor = clazz.getConstructor(parameters);
      action = (SRNodeAction)constructor.newInstance(parameterValues);
      action.setNodes(nodes);
    } catch(Exception e) {
      ErrorManager.getDefault().notify(ErrorManager.EXCEPTION, e);
      action = this;
    }
    enableAction(nodes, action);
    return action;
  }

  /**
   * If a node's entity was deleted from the registry, that node is destroyed and the action is
   * left disabled instead of the exception propagating.
   */
  protected void enableAction(Node[] nodes, SRNodeAction action)
  {
    try {
      action.setEnabled(action.enable(nodes));
    } catch(EntityDeletedException e) {
      removeDeletedNode(nodes, e);
      action.setEnabled(false);
    }
  }

  /**
   * Возвращает JMenuItem из которого будут создаваться контекстные действия.
   */
  public JMenuItem getPopupPresenter()
  {
    return new Actions.MenuItem(this, /*isPopup=*/false);
  }

  /**
   * Возвращает JMenuItem из которого будут создаваться действия в главном меню.
   */
  public JMenuItem getMenuPresenter()
  {
    return new Actions.MenuItem(this, /*isPopup=*/false);
  }

  protected void setNodes(Node[] nodes)
  {
    myNodes = nodes;
  }

  protected Node[] getNodes()
  {
    return myNodes.clone();
  }

  /**
   * Проверяет, доступно ли действие для выбранных узлов.
   *
   * <p>Для обработки ошибочного случая, когда один из узла относится
   * к удаленной сущности сервис-реестра, используйте метод 
   * {@link SRNodeAction#removeDeletedNode}.
   *
   * @param nodes массив, содержащий в себе, как минимум, один узел.
   *
   * @throws EntityDeletedException один из узлов относится к удаленной из 
   *   реестра сущности.
   */
  protected abstract boolean enable(Node[] nodes) 
    throws EntityDeletedException;

  /**
   * The enabled state is recomputed from the stored nodes on every call. With no nodes, or when a
   * node refers to a deleted entity, the action is disabled.
   */
  public boolean isEnabled()
  {
    boolean isEnabled = false;
    if (myNodes != null) {
      try {
        isEnabled = enable(myNodes);
      } catch(EntityDeletedException e) {
        removeDeletedNode(myNodes, e);
      }
    }
    return isEnabled;
  }

  /**
   * All instances of the same concrete class are equal, so context copies match the prototype.
   * hashCode uses the class to stay consistent with this.
   */
  public boolean equals(Object obj)
  {
    boolean equal = this == obj;
    if (!equal && obj instanceof SRNodeAction) {
      equal = obj.getClass().equals(getClass());
    }
    return equal;
  }

  protected abstract void performAction(Node[] nodes);

  public abstract String getName();

  public void actionPerformed(ActionEvent ev)
  {
    // A Node or Node[] event source takes precedence over the stored selection. A null event or
    // source does nothing.
    Object source = ev == null ? null : ev.getSource();
    if (source == null) { return; }
    if (source instanceof Node) {
      performAction(new Node[]{ (Node)source });
    } else if (source instanceof Node[]) {
      performAction((Node[])source);
    } else if (myNodes != null) {
      performAction(myNodes);
    }
  }

  public Object getValue(String key)
  {
    // The name always comes from getName(), so a NAME value set through putValue is never
    // returned.
    if (key.equals(Action.NAME)) {
      return getName();
    }
    return super.getValue(key);
  }

  protected Node[] lookupNodes(Lookup l)
  {
    // Copies the lookup's nodes in iteration order. An empty lookup yields an empty array.
    Lookup.Result result = l.lookup( new Lookup.Template(Node.class) );
    Collection allInstances = result.allInstances();
    Node[] nodes = new Node[allInstances.size()];
    Iterator iterator = allInstances.iterator();
    for (int i = 0; i < nodes.length; ++i) {
      nodes[i] = (Node)iterator.next();
    }
    return nodes;
  }

  public int hashCode()
  {
    return getClass().hashCode();
  }

  /**
   * Удаляет узел, относящийся к удаленной сущности, из выбранных узлов.
   */
  protected void removeDeletedNode(Node[] nodes, EntityDeletedException e)
  {
    // Destroys every registry node bound to the reported entity. The array itself is not modified,
    // and other node types are skipped.
    for (int i = 0; i < nodes.length; ++i) {
      if (nodes[i] instanceof ServiceRegistryNode) {
        ServiceRegistryNode srn = (ServiceRegistryNode)nodes[i];
        if (srn.getDomainEntity().equals(e.getEntity())) {
          srn.destroy();
        }
      }
    }
  }

}
