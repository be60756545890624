/*
 * Declares four callbacks, each given a children model event: a child added, a child removed, a
 * child relation changed, and all children changed.
 */
package ilog.tgo.model;

public interface IltChildrenModelListener {

    void childAdded(IltChildrenModelEvent iltChildrenModelEvent1);

    void childRemoved(IltChildrenModelEvent iltChildrenModelEvent1);

    void childRelationChanged(IltChildrenModelEvent iltChildrenModelEvent1);

    void allChildrenChanged(IltChildrenModelEvent iltChildrenModelEvent1);
}
