/*
 * Carries the caller's user name and client IP address as a serializable value, passed as the
 * first argument to the role, permission and scope changes in the authorization interfaces. A new
 * instance holds the values from its field initializers, the loopback address for the IP, until
 * the setters replace them.
 */
package com.nokia.oss.interfaces.pemmanagement;

import java.io.Serializable;

public class PEMAuditProfileDTO implements Serializable {
   private static final long serialVersionUID = -6404658263166943000L;
   protected static final String defaultIPAddress = "127.0.0.1";
   /**
    * Initialised from its own literal rather than from defaultIPAddress, so changing that constant
    * alone does not change what new instances hold.
    */
   private String clientIpAddress = "127.0.0.1";
   protected static final String defaultUserName = "";
   private String userName = "";

   public PEMAuditProfileDTO() {
   }

   public String getClientIpAddress() {
      return this.clientIpAddress;
   }

   public String getUserName() {
      return this.userName;
   }

   public void setClientIpAddress(String clientIpAddress) {
      this.clientIpAddress = clientIpAddress;
   }

   public void setUserName(String userName) {
      this.userName = userName;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PEMAuditProfileDTO [").append("userName=").append(this.userName).append(", clientIpAddress=").append(this.clientIpAddress).append("]");
      return builder.toString();
   }
}
