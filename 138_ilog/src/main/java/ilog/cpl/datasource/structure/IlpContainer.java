package ilog.cpl.datasource.structure;

import ilog.cpl.model.IlpObject;

import java.util.Collection;

/** Interface implemented by objects that may have children.
 */
public interface IlpContainer {

    /** Returns a collection of objects (Containers or Links) contained in object
     *  @param object an object
     *  @return a Collection of objects (Node or Link)
     */
    public Collection<Object> getChildren(IlpObject object);

}
