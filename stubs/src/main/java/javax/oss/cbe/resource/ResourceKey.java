// Stand-in for the OSS through Java API type javax.oss.cbe.resource.ResourceKey: the key of a resource
package javax.oss.cbe.resource;

public interface ResourceKey extends javax.oss.cbe.EntityKey {
}
