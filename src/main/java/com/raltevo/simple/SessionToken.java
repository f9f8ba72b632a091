/*
 * Holds a session token string; name and expiresAt start as null and 0 until assigned.
 */
package com.raltevo.simple;

public class SessionToken{
    public SessionToken(String sessionToken)
    {
        payload = sessionToken;
    }
    public String payload;
    public String name;
    public long expiresAt;
}
