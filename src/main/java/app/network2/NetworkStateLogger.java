/*
 * Holds one shared static logger tagged "NetworkStateLiveData" for network-state code.
 */
package app.network2;

import factory.LoggerFactory;

import logging.TaggedLogger;

public abstract class NetworkStateLogger {
    public static final TaggedLogger logger = LoggerFactory.create("NetworkStateLiveData", "tag", "NetworkStateLiveData");
}
