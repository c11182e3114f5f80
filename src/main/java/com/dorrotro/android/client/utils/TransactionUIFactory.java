package com.dorrotro.android.client.utils;

/** Makes the transaction confirmation UI; an app may set its own factory. */
public class TransactionUIFactory {
    private static TransactionUIFactory instance = new TransactionUIFactory();

    public static synchronized TransactionUIFactory getInstance() {
        return instance;
    }

    public static synchronized void setInstance(TransactionUIFactory factory) {
        instance = factory;
    }

    public ITransactionUI createTransactionUIInstance() {
        return new DefaultTransactionUI();
    }
}
