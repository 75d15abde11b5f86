/*
 * Holds a session id and customer id, set once in the constructor; the class has no setters.
 */
package com.melbelia.domain.bean;

public class Session {

    private String sessionId;
    private String customerId;

    public Session(String sessionId, String customerId) {
        this.sessionId = sessionId;
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
