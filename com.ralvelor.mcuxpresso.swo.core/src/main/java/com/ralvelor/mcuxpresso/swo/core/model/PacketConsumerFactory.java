package com.ralvelor.mcuxpresso.swo.core.model;

import java.lang.reflect.Constructor;

/**
 * Factory class from which packet consumers are created.
 *
 */
public class PacketConsumerFactory {

    /**
     * Every call builds a new consumer. Nothing here caches or reuses instances.
     */
    public <T extends ISwvPacketConsumer> T getPacketConsumer(Class<T> modelClass, ISWOModel swvModel) throws Exception {

        // use of a constructor with one parameter here simplifies the creation of new consumers
        // as we don't need to switch on the class type
        Constructor<T> con = modelClass.getConstructor(ISWOModel.class);
        T consumer = con.newInstance(swvModel);

        return consumer;
    }
}
