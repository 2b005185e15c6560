// Stand-in for the TIBCO Rendezvous exception (outside code): only the checked exception type that this project declares and catches.
package com.tibco.tibrv;

public class TibrvException extends Exception {

	private static final long serialVersionUID = 1L;
}
