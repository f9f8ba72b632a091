/*
 * Connection settings for a server: host, path, port and three credential strings, plus midIndex,
 * which is half the host length.
 */
package com.raltevo.simple;

public class ServerConfig {
    public final String host;
    public final String path;
    public final String token;
    public final String key;
    public final String secret;
    public final int port;
    public int midIndex = 0;

    public ServerConfig(String host, String path,
                        String token,
                        String key,
                        String secret, int port) {
        this.host = host;
        this.path = path;
        this.token = token;
        this.key = key;
        this.secret = secret;
        this.port = port;
        if (host != null) {
            // Integer division rounds down, so an 11-character host gives 5; a null host leaves
            // midIndex at 0.
            midIndex = host.length() / 2;
        }
    }
}
