package com.nokia.oss.monfmc.fmclie.model;

import com.nokia.oss.desmdl.mdlcor.model.Aspect;

/**
 * SenderExtAspect implementation is an Aspect for FM Client GUI.
 */
public interface SenderExtAspect extends Aspect {

    /**<p><code>String</code> Declared in Aspect SENDER_EXT_ASPECT</p>. */
    public static final String SENDER_EXT_ASPECT = "MONFMC_SenderExt_Aspect";
    /**
     * SENDER_DN is the same string, "senderDN", as SenderAspect.SENDER_DN. SENDER_CLASS and
     * OBJECT_CLASS are distinct names.
     */
    public static final String SENDER_NAME = "senderName";
    public static final String SENDER_CLASS = "senderClass";
    public static final String SENDER_DN = "senderDN";
    public static final String OBJECT_CLASS = "objectClass";

    /**
     * Access to name of an Sender object.
     *
     * @return name of an alarm sender.
     */
    public String getName();

    /**
    Access to name of an Sender object.

    @param senderName name of an alarm sender.
     */
    public void setName(String senderName);

    /**
    Access to DN of an Sender object.
    @return dn of an alarm sender.
     */
    public String getDN();

}
