package com.dalderix.vsd.storeLocator.services;

/**
 * The environments the shop runs in, each with the name the configuration uses for it
 * (connprops/delvprops "environment", e.g. "PROD", or "Authoring" for the content staging site).
 */
public enum Environment {
	DEV("DEV"), QA("QA"), STAGING("STAGING"), AUTHORING("Authoring"), PROD("PROD");

	private final String configName;

	Environment(String configName) {
		this.configName = configName;
	}

	/**
	 * The environment a configured name stands for, matched on the configuration name or the
	 * constant's name, ignoring case and surrounding blanks ("prod", "Authoring", "STAGE" for
	 * STAGING, "PRODUCTION" for PROD). A null, empty or unknown name gives PROD, the live site.
	 * (The method name keeps the spelling its callers use.)
	 */
	public static Environment getEnvironmet(String name) {
		if (name == null) {
			return PROD;
		}
		String key = name.trim();
		for (Environment env : values()) {
			if (env.configName.equalsIgnoreCase(key) || env.name().equalsIgnoreCase(key)) {
				return env;
			}
		}
		if ("STAGE".equalsIgnoreCase(key)) {
			return STAGING;
		}
		if ("PRODUCTION".equalsIgnoreCase(key) || "LIVE".equalsIgnoreCase(key)) {
			return PROD;
		}
		return PROD;
	}
}
