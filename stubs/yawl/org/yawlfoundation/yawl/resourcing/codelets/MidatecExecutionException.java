// Stand-in for the host's class: the workflow engine's resource service hands it in at run time.
package org.yawlfoundation.yawl.resourcing.codelets;

public class MidatecExecutionException extends Exception {
    public MidatecExecutionException(String message) {
        super(message);
    }
}
