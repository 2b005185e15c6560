package com.dalderix.vsd.managers;

import org.apache.log4j.Logger;
import org.springframework.stereotype.Service;

import com.google.gson.Gson;

/**
 * Records business metrics to the log (log4j category com.dalderix.vsd.managers.MetricsManager),
 * one INFO line per metric: the metric key, the user and the value. Text values are written as
 * they are; other objects (e.g. an OrderDetailMetric) as JSON.
 */
@Service
public class MetricsManager {

	private static final Logger LOGGER = Logger.getLogger(MetricsManager.class);

	public void Initialize(String key, Object value, String logonId) {
		if (!LOGGER.isInfoEnabled()) {
			return;
		}
		StringBuilder sb = new StringBuilder("METRIC");
		sb.append(" key=").append(key == null ? "" : key.trim());
		sb.append(" | logonId=").append(logonId == null ? "" : logonId);
		sb.append(" | value=").append(describe(value));
		LOGGER.info(sb.toString());
	}

	private String describe(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
				|| value instanceof Character) {
			return value.toString();
		}
		try {
			return new Gson().toJson(value);
		} catch (RuntimeException e) {
			return String.valueOf(value);
		}
	}
}
