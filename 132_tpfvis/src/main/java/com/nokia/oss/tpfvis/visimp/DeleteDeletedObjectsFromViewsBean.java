package com.nokia.oss.tpfvis.visimp;

import com.nokia.oss.interfaces.scheduler.jobsession.JobSessionContext;
import com.nokia.oss.tpfvis.visdba.util.ConnectionFactoryIF;
import com.nokia.oss.tpfvis.visdba.util.DBConnection;
import com.nokia.oss.tpfvis.visdba.util.PrepStmt;
import com.nokia.oss.tpfvis.visdba.util.impl.ConnectionFactoryImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Job task that removes objects which are no longer present in MOF from the views,
 * by deleting them from the vis_object table.
 */
public class DeleteDeletedObjectsFromViewsBean implements SessionBean {
    /**
     * Logger shared by all instances of this bean.
     */
    private static final Logger LOGGER = Logger.getLogger(DeleteDeletedObjectsFromViewsBean.class.getName());
    /**
     * Deletes rows from the vis_object table whose vo_ext_id key is not
     * present in the MOF_COMMON_OBJECTS table.
     */
    private final static String DELETE_OBJECTS_NOT_IN_MOF_COMMON_OBJECTS = "delete "
            + "from vis_object where ((vo_type is not null) and (vo_ext_id != 0) and (vo_ext_id not in"
            + " (select co_gid from MOF.MOF_COMMON_OBJECTS)))";
    private SessionContext mySessionCxt;
    /**
     * Set either by the one-argument constructor or by ejbCreate; ejbRemove and
     * deleteObjectsInTheDatabase both dereference it.
     */
    private transient ConnectionFactoryIF factory;
    
    public DeleteDeletedObjectsFromViewsBean(){
    }

    /**
     * Lets a caller supply the connection factory instead of having ejbCreate create one.
     */
    public DeleteDeletedObjectsFromViewsBean(ConnectionFactoryIF factoryIF){
        factory = factoryIF;
    }

    /**
     * Returns the stored session context.
     */
    public SessionContext getSessionContext() {
        return mySessionCxt;
    }

    /**
     * Stores the session context.
     */
    public void setSessionContext( SessionContext ctx ) { mySessionCxt = ctx; }

    /**
     * Creates the connection factory used by this bean.
     *
     * @throws javax.ejb.CreateException
     */
    public void ejbCreate() throws CreateException {
        // Replaces any factory that was passed to the constructor.
        factory = new ConnectionFactoryImpl();
    }

    /**
     * Part of the SessionBean interface; does nothing.
     */
    public void ejbActivate() {
    }

    /**
     * Part of the SessionBean interface; does nothing.
     */
    public void ejbPassivate() {
    }

    /**
     * Closes the database connection used by the Session bean.
     */
    public void ejbRemove() {
        factory.closeDBConnection();
    }

    /**
     * Runs the deletion job.
     *
     * @param aJobContext the job context
     * @return the same job context
     */
    public JobSessionContext execute(JobSessionContext aJobContext) {
        LOGGER.log(Level.FINEST, "OEEVIS0343: Excecuting : ", aJobContext);

        // Do actual rows deletion.
        deleteObjectsInTheDatabase();

        // The deleted row count is not passed back; the context is returned unchanged.
        return aJobContext;
    }

    /**
     * Delete object rows from vis_object tables which are not existing in MOF anymore
     *
     * @return Number of rows are deleted from vis_object tables
     */
    protected int deleteObjectsInTheDatabase() {

        // The connection belongs to the factory and is closed in ejbRemove, not here.
        DBConnection dbConnection = factory.getDBConnection();
        // Rows with a null vo_type or a vo_ext_id of 0 are never deleted, whatever MOF holds.
        PrepStmt prepStmt = dbConnection.prepStmt(DELETE_OBJECTS_NOT_IN_MOF_COMMON_OBJECTS);

         // Do actual delete and get the return value.
        int deletedRow = prepStmt.executeUpdate();

        // 0 when every remaining object still exists in MOF.
        return deletedRow;
    }
}
