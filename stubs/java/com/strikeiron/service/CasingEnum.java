// Stand-in for the StrikeIron address verification casing enumeration (outside code): the value this project sends.
package com.strikeiron.service;

public enum CasingEnum {

	PROPER
}
