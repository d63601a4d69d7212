/*
 * HTTP request methods listed as constants.
 */
package com.ralrimex.budcargoday.managers.network;

public enum NetworkMethods {
    GET, POST, PUT, PATCH, DELETE
}
