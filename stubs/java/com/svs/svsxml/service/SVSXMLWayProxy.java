// Stand-in for the SVS gift-card web service proxy (outside code): hands out the one in-process stub.
package com.svs.svsxml.service;

/**
 * Like a generated proxy, it creates its stub on first use and hands the same stub back on every
 * later call, so headers set on it stay set.
 */
public class SVSXMLWayProxy {

	private SVSXMLWay svsXMLWay;

	public synchronized SVSXMLWay getSVSXMLWay() {
		if (svsXMLWay == null) {
			svsXMLWay = new SVSXMLWaySoapBindingStub();
		}
		return svsXMLWay;
	}
}
