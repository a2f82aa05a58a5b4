/*
 * Stand-in for the OpenFeint SDK (game network): the settings a game starts OpenFeint with; no
 * server is reached here, so none of them is used.
 */
package com.openfeint.api;

import java.util.Map;

public class OpenFeintSettings {
	public OpenFeintSettings(String name, String key, String secret, String id,
			Map<String, Object> settings) {
	}
}
