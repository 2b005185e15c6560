// Stand-in for the shop's data-cache bean (outside code): plain bean with the members this project calls.
package com.lb.data.offer;

import java.io.Serializable;
import java.util.List;

public class OfferCustomerSegment implements Serializable {
	private static final long serialVersionUID = 1L;

	private String custNbr;
	private List<String> segCde;

	public List<String> getSegCde() {
		return segCde;
	}
}
