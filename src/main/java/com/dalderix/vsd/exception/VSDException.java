package com.dalderix.vsd.exception;

/**
 * The service layer's own exception. Unchecked, so callers may declare it or let it pass.
 */
public class VSDException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public VSDException() {
		super();
	}

	public VSDException(String message) {
		super(message);
	}

	public VSDException(String message, Throwable cause) {
		super(message, cause);
	}

	public VSDException(Throwable cause) {
		super(cause);
	}
}
