/*
 * Local business wrapper that forwards the two migration service calls, importing one view file
 * and sending collected import events, to ViewMigrationServicesBean through the EJB container.
 * Each call borrows an EJSDeployedSupport and packs its arguments for JACC authorization when
 * needed. It then gets the bean from preInvoke with a method index (0 for doImport, 1 for
 * eventSendingForImport) and delegates. Finally it calls postInvoke with the same index before
 * releasing the support object. The four HashMaps passed to doImport are the caller's own objects,
 * and the session bean later passes their values to eventSendingForImport.
 */
package com.nokia.oss.tpfvis.visimp.util.imp;

import com.ibm.ejs.container.EJSDeployedSupport;
import com.ibm.ejs.container.EJSLocalWrapper;
import com.nokia.oss.tpfvis.visirp.FolderKey;
import com.nokia.oss.tpfvis.visirp.ViewItemKey;

import java.io.Reader;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;

import javax.naming.NamingException;
import javax.oss.OssIllegalArgumentException;

public class EJSLocalStatelessViewMigrationServices_729b47ed
extends EJSLocalWrapper
implements ViewMigrationServicesLocal
{
    public ViewItemKey doImport(Reader reader ,ViewItemConverter converter ,FolderKey folderKey ,long modifiedTime ,HashMap createdItemList ,HashMap changedItemList ,HashMap oldChangedItemList ,HashMap contentChangedList ,boolean tryImport)
        throws OssIllegalArgumentException, ParseException, NamingException, SQLException
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        ViewItemKey result = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // Nine slots, one per parameter in declaration order; the primitive long and
                // boolean are boxed because the array holds objects.
                args = new Object[9];
                args[0] = reader;
                args[1] = converter;
                args[2] = folderKey;
                args[3] = new Long(modifiedTime);
                args[4] = createdItemList;
                args[5] = changedItemList;
                args[6] = oldChangedItemList;
                args[7] = contentChangedList;
                args[8] = new Boolean(tryImport);
            }

            // The bean returned by preInvoke does the actual import, and the key it returns
            // becomes this method's result.
            result = ((com.nokia.oss.tpfvis.visimp.util.imp.ViewMigrationServicesBean) container.preInvoke(this, 0 , s ,args)).doImport(reader, converter, folderKey, modifiedTime, createdItemList, changedItemList, oldChangedItemList, contentChangedList, tryImport);
        }
        catch (OssIllegalArgumentException ex)
        {
            // Each of the four declared checked exceptions is recorded with setCheckedException
            // before being rethrown, so postInvoke sees it as the call's outcome.
            s.setCheckedException(ex);
            throw ex;
        }
        catch (ParseException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (NamingException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (SQLException ex)
        {
            s.setCheckedException(ex);
            throw ex;
        }
        catch (RemoteException ex)
        {

            // A RemoteException, and any other Throwable below, is recorded as an unchecked local
            // exception instead of being rethrown from this block.
            s.setUncheckedLocalException(ex);
        }
		catch (Throwable ex)
        {

            s.setUncheckedLocalException(ex);
        } finally{

            try
            {
                container.postInvoke(this ,0 ,s);
            }
            catch (RemoteException ex)
            {

                s.setUncheckedLocalException(ex);
            }
            finally
            {
                container.putEJSDeployedSupport(s);
            }
        }

        return result;
    }

    public void eventSendingForImport(Collection createdItems ,Collection changedItems ,Collection oldChangedItems ,Collection contentChangedItems)
    {
        EJSDeployedSupport s = container.getEJSDeployedSupport(this);
        Object[] args = null;
        try
        {
            if (container.doesJaccNeedsEJBArguments(this))
            {
                // The four event collections are passed in the same order the bean method takes
                // them.
                args = new Object[4];
                args[0] = createdItems;
                args[1] = changedItems;
                args[2] = oldChangedItems;
                args[3] = contentChangedItems;
            }

            ((com.nokia.oss.tpfvis.visimp.util.imp.ViewMigrationServicesBean) container.preInvoke(this, 1 , s ,args)).eventSendingForImport(createdItems, changedItems, oldChangedItems, contentChangedItems);
        }

        catch (RemoteException ex)
        {

            // eventSendingForImport declares no checked exceptions, so every failure takes the
            // unchecked path.
            s.setUncheckedLocalException(ex);
        }
        catch (Throwable ex)
        {

            s.setUncheckedLocalException(ex);

        } finally{

            try
            {
                // Index 1 matches the preInvoke call above; a mismatched index would pair this
                // call with the wrong method.
                container.postInvoke(this , 1 ,s);
            }
            catch (RemoteException ex)
            {

                s.setUncheckedLocalException(ex);
            }
            finally
            {
                // Released in the inner finally so the support object returns to the container
                // even if postInvoke throws.
                container.putEJSDeployedSupport(s);
            }
        }
    }
}
