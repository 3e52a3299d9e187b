// Stand-in for the game server's API, not the real one.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Values under dotted paths, kept in nested maps. */
public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map) {
		this.map = map;
	}

	/** The value at the path; a nested map comes back as a section. */
	@SuppressWarnings("unchecked")
	public Object get(String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			value = ((Map<String, Object>) value).get(key);
		}
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof ConfigurationSection ? null : value.toString();
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** "" is this section itself. */
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = path.isEmpty() ? this : get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	public Set<String> getKeys(boolean deep) {
		return getValues(deep).keySet();
	}

	/** With deep, the values of nested sections too, under their full paths. */
	public Map<String, Object> getValues(boolean deep) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		for (String key : map.keySet()) {
			Object value = get(key);
			values.put(key, value);
			if (deep && value instanceof ConfigurationSection) {
				for (Map.Entry<String, Object> entry : ((ConfigurationSection) value).getValues(true).entrySet()) {
					values.put(key + "." + entry.getKey(), entry.getValue());
				}
			}
		}
		return values;
	}

	/** Sets the value at the path, making the sections on the way; null removes it. */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				if (value == null) {
					return;
				}
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}
}
