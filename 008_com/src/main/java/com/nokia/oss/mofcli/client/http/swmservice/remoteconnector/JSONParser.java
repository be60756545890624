package com.nokia.oss.mofcli.client.http.swmservice.remoteconnector;

import com.google.gson.Gson;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Converts between JSON text and beans of type T with Gson, turning any runtime failure into
 * InvalidJSONDataException.
 */
public class JSONParser<T> {

    private Gson gson = new Gson();

    private static final Logger LOGGER = Logger.getLogger(JSONParser.class.getName());

    /**
     * This method is responsible for parsing bean/Object into JSON string .
     *
     * @param object the bean/Object to convert.
     * @return String giving the JSON String format of input Java bean/Object
     */
    public String writeObject(T object) {
        String value = null;
        try {
            value = toJson(object);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Failed  to write object  as JSON string", e);
            throw new InvalidJSONDataException("Writing object as JSON string failed." , e);
        }
        return value;
    }

    String toJson(T object) {
        return  gson.toJson(object).toString();
    }

    /**
     * This method is responsible for parsing JSON string into bean/Object.
     *
     * @param content returned by the service.
     * @return object created from JSON string
     */
    public T readObject(String content, Class<T> objectClass) {
        T object = null;
        try {
            // Gson returns null, not an exception, for null or empty content, so readObject can
            // return null.
            object = gson.fromJson(content,objectClass);
        } catch (RuntimeException e) {
            LOGGER.log(Level.SEVERE, "Failed  to create object from string content", e);
            throw new InvalidJSONDataException("Obect creation failed from JSON string." , e);
        }
        return object;
    }
}
