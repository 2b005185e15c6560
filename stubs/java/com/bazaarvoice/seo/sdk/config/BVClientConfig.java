// Stand-in for the Bazaarvoice SEO SDK configuration keys (outside code, not served): the keys this project sets plus the hosts and crawler pattern the SDK uses.
package com.bazaarvoice.seo.sdk.config;

/**
 * Each key has a property name and a default; a JVM system property of that name replaces the
 * default. The base URLs default to the local HTTP stand-in's SEO pages (httpstub.StandInHttpServer
 * sets them to its own port when it starts).
 */
public enum BVClientConfig {

	SEO_SDK_ENABLED("bv.seo.sdk.enabled", "true"),
	STAGING("bv.seo.staging", "false"),
	EXECUTION_TIMEOUT("bv.seo.execution.timeout", "500"),
	CLOUD_KEY("bv.seo.cloud.key", null),
	BV_ROOT_FOLDER("bv.seo.root.folder", null),
	BOT_DETECTION("bv.seo.bot.detection", "false"),
	CRAWLER_AGENT_PATTERN("bv.seo.crawler.agent.pattern",
			"(msnbot|googlebot|teoma|bingbot|yandexbot|yahoo|slurp|baiduspider|duckduckbot)"),
	PRODUCTION_BASE_URL("bv.seo.production.base.url", "http://127.0.0.1:8089/bv/seo"),
	STAGING_BASE_URL("bv.seo.staging.base.url", "http://127.0.0.1:8089/bv/seo-stg");

	private final String propertyName;
	private final String defaultValue;

	private BVClientConfig(String propertyName, String defaultValue) {
		this.propertyName = propertyName;
		this.defaultValue = defaultValue;
	}

	/** The system property of this key's name if set, else the built-in default. */
	public String getDefaultValue() {
		return System.getProperty(propertyName, defaultValue);
	}
}
