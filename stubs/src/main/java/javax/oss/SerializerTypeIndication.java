// Stand-in for the OSS through Java API type javax.oss.SerializerTypeIndication: names the serializer types a value supports
package javax.oss;

public interface SerializerTypeIndication {
    String[] getSupportedSerializerTypes();
}
