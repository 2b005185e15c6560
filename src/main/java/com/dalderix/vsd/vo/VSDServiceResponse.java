package com.dalderix.vsd.vo;

import com.lb.data.shopping.ShoppingBag;

import java.io.Serializable;

/**
 * A service answer: the messages gathered while serving the request, joined into one text, and
 * the shopping bag it produced.
 */
public class VSDServiceResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private String message;
	private ShoppingBag bag;

	public VSDServiceResponse(String message, ShoppingBag bag) {
		this.message = message;
		this.bag = bag;
	}

	public String getMessage() {
		return message;
	}

	public ShoppingBag getBag() {
		return bag;
	}

	@Override
	public String toString() {
		return "VSDServiceResponse [message=" + message + ", bag=" + bag + "]";
	}
}
