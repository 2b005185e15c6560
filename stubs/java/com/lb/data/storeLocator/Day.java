// Stand-in for the shop's data-cache enum (outside code): the days of the week, Sunday first.
package com.lb.data.storeLocator;

public enum Day {
	SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
