// Stand-in for the deployment's unified configuration client, which is not available here.
package com.newland.configlib.exception;

public class FileConfigException extends Exception {
    private static final long serialVersionUID = 1L;

    public FileConfigException(String message, Throwable cause) {
        super(message, cause);
    }
}
