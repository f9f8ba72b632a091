/*
 * NetworkListener extension that receives a response code, a header map and an extra object, and
 * returns a boolean.
 */
package com.raltevo.simple;

import anetwork.channel.NetworkListener;

import java.util.List;
import java.util.Map;

public interface ResponseCodeListener extends NetworkListener {
    boolean onResponse(int i, Map<String, List<String>> map, Object obj);
}
