/*
 * Stand-in for Fast Android Networking's error type: a transport failure, an HTTP error status
 * or a reply that is not a JSON object.
 */
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause) {
        super(cause);
    }
}
