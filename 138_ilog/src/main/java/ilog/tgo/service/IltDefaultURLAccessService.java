/*
 * Subclass of the default URL access service that adds no members and inherits all of its
 * behaviour.
 */
package ilog.tgo.service;

import ilog.cpl.service.IlpDefaultURLAccessService;

public class IltDefaultURLAccessService extends IlpDefaultURLAccessService {
  
  
}
