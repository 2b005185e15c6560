// Stand-in for the StrikeIron address verification binding stub (outside code): answers in process from the address it is sent, normalised and upper-cased, with no corrections.
package com.strikeiron.service;

import com.dalderix.vsd.ws.util.WebServicesHandler;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.axis.AxisFault;

/**
 * The address is normalised (upper case, periods and commas dropped, blanks collapsed) and split
 * into its parts; nothing is looked up or corrected, so the ZIP+4 holds a plus-4 only when one was
 * sent. The output is upper case whatever casing is asked for. Status 200 ("Found") when a street
 * line, a city, a two-letter state and a ZIP code could be read from a US address; 304 ("Address
 * Not Found") otherwise, with no result. A call without the LicenseInfo header is faulted.
 */
public class NorthAmericanAddressVerificationServiceSoapStub extends org.apache.axis.client.Stub
		implements NorthAmericanAddressVerificationServiceSoap {

	public static final int FOUND = 200;
	public static final int NOT_FOUND = 304;

	private static final Pattern ZIP = Pattern.compile("(\\d{5})(?:-?(\\d{4}))?");
	private static final Pattern STATE = Pattern.compile("[A-Z]{2}");
	private static final Pattern PO_BOX = Pattern.compile("^(?:P\\s?O\\s?BOX|POST OFFICE BOX)\\s+(\\S+)(.*)$");
	private static final Pattern UNIT_WITH_NUMBER = Pattern.compile("^#(\\S+)$");
	private static final Set<String> UNITS = new HashSet<String>(Arrays.asList("APT", "APARTMENT", "STE", "SUITE",
			"UNIT", "RM", "ROOM", "FL", "FLOOR", "BLDG", "BUILDING", "LOT", "DEPT", "TRLR", "SPC", "#"));
	private static final Set<String> DIRECTIONS = new HashSet<String>(Arrays.asList("N", "S", "E", "W", "NE", "NW",
			"SE", "SW", "NORTH", "SOUTH", "EAST", "WEST", "NORTHEAST", "NORTHWEST", "SOUTHEAST", "SOUTHWEST"));
	private static final Set<String> STREET_TYPES = new HashSet<String>(Arrays.asList("ST", "STREET", "AVE", "AV",
			"AVENUE", "RD", "ROAD", "BLVD", "BOULEVARD", "DR", "DRIVE", "LN", "LANE", "CT", "COURT", "PL", "PLACE", "WAY",
			"PKWY", "PARKWAY", "CIR", "CIRCLE", "TER", "TERRACE", "HWY", "HIGHWAY", "SQ", "SQUARE", "TRL", "TRAIL",
			"PIKE", "ALY", "ALLEY", "LOOP", "RUN", "PATH", "XING", "CROSSING", "PLZ", "PLAZA", "EXPY", "FWY", "TPKE",
			"CV", "COVE", "PT", "POINT", "HL", "HILL", "HTS", "HEIGHTS", "ROW", "WALK"));
	private static final Set<String> MILITARY_STATES = new HashSet<String>(Arrays.asList("AA", "AE", "AP"));

	private WebServicesHandler webServicesHandler;

	public void setWebServicesHandler(WebServicesHandler webServicesHandler) {
		this.webServicesHandler = webServicesHandler;
	}

	public SIWsOutputOfNorthAmericanAddress northAmericanAddressVerification(String addressLine1, String addressLine2,
			String cityStateOrProvinceZIPOrPostalCode, CountryCode country, String firm, String urbanization,
			CasingEnum casing) throws RemoteException {
		if (getHeader("http://ws.strikeiron.com", "LicenseInfo") == null) {
			throw new AxisFault("northAmericanAddressVerification: no LicenseInfo header");
		}
		USAddress address = country == null || country == CountryCode.US
				? verify(addressLine1, addressLine2, cityStateOrProvinceZIPOrPostalCode, firm) : null;
		if (address == null) {
			return new SIWsOutputOfNorthAmericanAddress(new SIWsStatus(NOT_FOUND, "Address Not Found"), null);
		}
		return new SIWsOutputOfNorthAmericanAddress(new SIWsStatus(FOUND, "Found"), new NorthAmericanAddress(address));
	}

	private USAddress verify(String line1, String line2, String cityStateZip, String firm) {
		List<String> place = tokens(cityStateZip);
		if (place.size() < 3) {
			return null;
		}
		Matcher zip = ZIP.matcher(place.get(place.size() - 1));
		String state = place.get(place.size() - 2);
		if (!zip.matches() || !STATE.matcher(state).matches()) {
			return null;
		}
		String city = join(place.subList(0, place.size() - 2));
		List<String> street = tokens(line1);
		if (street.isEmpty()) {
			return null;
		}
		List<String> second = tokens(line2);

		USAddress address = new USAddress();
		address.setFirm(join(tokens(firm)));
		address.setCity(city);
		address.setState(state);
		address.setZIPPlus4(zip.group(2) != null ? zip.group(1) + "-" + zip.group(2) : zip.group(1));
		address.setStreetNumber("");
		address.setPreDirection("");
		address.setStreetType("");
		address.setPostDirection("");
		address.setExtension("");
		address.setExtensionNumber("");

		String whole = join(street);
		Matcher poBox = PO_BOX.matcher(whole);
		if (poBox.matches()) {
			// a box has no street parts: the whole box goes in the street name
			String box = "PO BOX " + poBox.group(1);
			address.setStreetName(box);
			address.setAddressLine1((box + poBox.group(2)).trim());
			address.setAddressLine2(join(second));
			return address;
		}
		if (MILITARY_STATES.contains(state)) {
			// unit and box designations of military mail are kept as sent
			address.setStreetName(whole);
			address.setAddressLine1(whole);
			address.setAddressLine2(join(second));
			return address;
		}

		int unit = unitIndex(street, 1);
		List<String> parts = new ArrayList<String>(unit < 0 ? street : street.subList(0, unit));
		String secondLine = join(second);
		if (unit >= 0) {
			setUnit(address, street.subList(unit, street.size()));
		} else if (!second.isEmpty() && unitIndex(second, 0) == 0) {
			setUnit(address, second);
			secondLine = "";
		}
		if (!parts.isEmpty() && Character.isDigit(parts.get(0).charAt(0))) {
			address.setStreetNumber(parts.remove(0));
		}
		if (parts.size() >= 3 && DIRECTIONS.contains(parts.get(0))) {
			address.setPreDirection(parts.remove(0));
		}
		if (parts.size() >= 3 && DIRECTIONS.contains(parts.get(parts.size() - 1))) {
			address.setPostDirection(parts.remove(parts.size() - 1));
		}
		if (parts.size() >= 2 && STREET_TYPES.contains(parts.get(parts.size() - 1))) {
			address.setStreetType(parts.remove(parts.size() - 1));
		}
		address.setStreetName(join(parts));
		address.setAddressLine1(join(tokens(address.getStreetNumber() + " " + address.getPreDirection() + " "
				+ address.getStreetName() + " " + address.getStreetType() + " " + address.getPostDirection() + " "
				+ address.getExtension() + ("#".equals(address.getExtension()) ? "" : " ") + address.getExtensionNumber())));
		address.setAddressLine2(secondLine);
		return address;
	}

	/** Where the first unit designation (APT 4, #4, ...) at or after from starts, or -1. */
	private static int unitIndex(List<String> words, int from) {
		for (int i = from; i < words.size(); i++) {
			if (UNITS.contains(words.get(i)) || UNIT_WITH_NUMBER.matcher(words.get(i)).matches()) {
				return i;
			}
		}
		return -1;
	}

	private static void setUnit(USAddress address, List<String> words) {
		Matcher number = UNIT_WITH_NUMBER.matcher(words.get(0));
		if (number.matches()) {
			address.setExtension("#");
			address.setExtensionNumber(join(words.subList(1, words.size())).isEmpty() ? number.group(1)
					: number.group(1) + " " + join(words.subList(1, words.size())));
		} else {
			address.setExtension(words.get(0));
			address.setExtensionNumber(join(words.subList(1, words.size())));
		}
	}

	private static List<String> tokens(String text) {
		List<String> words = new ArrayList<String>();
		if (text != null) {
			for (String word : text.toUpperCase(Locale.US).replace('.', ' ').replace(',', ' ').trim().split("\\s+")) {
				if (!word.isEmpty()) {
					words.add(word);
				}
			}
		}
		return words;
	}

	private static String join(List<String> words) {
		StringBuilder text = new StringBuilder();
		for (String word : words) {
			if (text.length() > 0) {
				text.append(' ');
			}
			text.append(word);
		}
		return text.toString();
	}
}
