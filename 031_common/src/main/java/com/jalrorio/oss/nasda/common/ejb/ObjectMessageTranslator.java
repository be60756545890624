package com.jalrorio.oss.nasda.common.ejb;

import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;

/**
 * Implementation of MessageTranslator for instances of {@link Serializable} classes.
 *
 * @param <T> type of domain information in an object message that is of interest for
 *        application logic implementation.
 */
public class ObjectMessageTranslator<T extends Serializable> implements MessageTranslator<T> {
    /**
     * Shared translator for ObjectMessage clients that accept any {@link Serializable} payload.
     */
    public static final ObjectMessageTranslator<Serializable> theTranslator = new ObjectMessageTranslator<Serializable>(Serializable.class);

    /**
     * Instance class.
     */
    private final Class<T> myClazz;

    @Override
    public Message getMessage(Session session, T obj) throws JMSException {
        ValidateArgument.notNull(session);
        ValidateArgument.notNull(obj);

        ObjectMessage msg = session.createObjectMessage();

        msg.setObject(obj);

        return msg;
    }

    @Override
    public T getObject(Message msg) throws JMSException {
        ValidateArgument.notNull(msg);

        if (!(msg instanceof ObjectMessage)) {
            throw new JMSException("invalid message, class: " + msg.getClass());
        }

        ObjectMessage objMsg = (ObjectMessage) msg;

        Object o = objMsg.getObject();

        if (o == null) {
            throw new JMSException("no message");
        } else if (!myClazz.isAssignableFrom(o.getClass())) {
            throw new JMSException("invalid message class: " + o.getClass() + ", required class: " + myClazz);
        }

        @SuppressWarnings("unchecked")
        T obj = (T) o;

        return obj;
    }

    /**
     * Constructor for {@link ObjectMessageTranslator}.
     *
     * @param clazz class of instances being translated.
     * @throws IllegalArgumentException if {@code clazz} is null.
     */
    public ObjectMessageTranslator(Class<T> clazz) {
        ValidateArgument.notNull(clazz);

        myClazz = clazz;
    }
}
