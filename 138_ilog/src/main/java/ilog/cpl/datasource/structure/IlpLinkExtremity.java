package ilog.cpl.datasource.structure;

import ilog.cpl.model.IlpObject;

import java.util.Collection;

/** Interface implemented by objects that may have links connected to them.
 */
public interface IlpLinkExtremity {

    /** Returns a collection of objects (Links) associated to an object
     *  @param object an object
     *  @return a collection of objects (Link)
     */
    public Collection<Object> getLinks(IlpObject object);

}
