// Stand-in for the shop's data-cache store (outside code): the one in-memory store that every com.lb.cache API shares, loaded lazily from JSON files.
package com.lb.cache;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

/**
 * Beans are held by type: one file per type in the folder named by the system property lb.cache.dir
 * (default stubs/data), named after the simple class name (or the full name, if such a file exists),
 * holding a JSON list. Values that are not beans are held under a name, read from name.json.
 * Everything loads on first use; reload drops what is held so that the next use reads the folder again.
 * Beans are matched by property: a getter (getX/isX) or else a field of that name.
 * As a real data cache does, every read hands out copies and every write keeps a copy (made through
 * JSON), so a caller's changes reach the store only through a write; a held map keeps and hands out
 * copies of its values.
 */
public final class CacheStore {

	public static final String DIR_PROPERTY = "lb.cache.dir";
	public static final String DEFAULT_DIR = "stubs/data";

	private static final Map<Class<?>, List<Object>> BEANS = new HashMap<Class<?>, List<Object>>();
	private static final Map<String, Object> NAMED = new HashMap<String, Object>();
	private static final Map<String, String> STATUS = new LinkedHashMap<String, String>();
	private static final Map<String, Object> ACCESSORS = new HashMap<String, Object>();
	private static final Object NONE = new Object();
	/** As a wanted value in where/first/remove: matches every bean. */
	public static final Object ANY = new Object();
	private static final String[] DATE_FORMATS = { "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
			"yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss.SSS", "yyyy-MM-dd HH:mm:ss",
			"yyyy-MM-dd HH:mm", "yyyy-MM-dd", "MM/dd/yyyy HH:mm:ss", "MM/dd/yyyy", "HH:mm:ss", "HH:mm" };
	private static final Gson GSON = new GsonBuilder()
			.registerTypeAdapter(Date.class, dates(Date.class))
			.registerTypeAdapter(java.sql.Date.class, dates(java.sql.Date.class))
			.registerTypeAdapter(java.sql.Timestamp.class, dates(java.sql.Timestamp.class))
			.registerTypeAdapter(java.sql.Time.class, dates(java.sql.Time.class))
			.registerTypeHierarchyAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) -> new JsonPrimitive(date.getTime()))
			.serializeNulls().serializeSpecialFloatingPointValues()
			.create();

	public static File dir() {
		return new File(System.getProperty(DIR_PROPERTY, DEFAULT_DIR));
	}

	/** Copies of the beans of that type (see held). */
	public static <T> List<T> list(Class<T> type) {
		return where(type);
	}

	/** The live list of beans of that type, read from its file on first use; empty if there is none. */
	@SuppressWarnings("unchecked")
	private static synchronized <T> List<T> held(Class<T> type) {
		List<Object> beans = BEANS.get(type);
		if (beans == null) {
			File file = new File(dir(), type.getName() + ".json");
			if (!file.isFile())
				file = new File(dir(), type.getSimpleName() + ".json");
			List<Object> read = read(file, type.getSimpleName(), TypeToken.getParameterized(List.class, type).getType());
			beans = new CopyOnWriteArrayList<Object>();
			if (read != null)
				for (Object bean : read)
					if (bean != null)
						beans.add(bean);
			BEANS.put(type, beans);
		}
		return (List<T>) beans;
	}

	/** Drops everything held, so that the next call reads the folder again. */
	public static synchronized void reload() {
		BEANS.clear();
		NAMED.clear();
		STATUS.clear();
		STATUS.put("reload", "all at " + now());
	}

	/**
	 * Drops the given bean types (a Class, or a String naming its simple name) and named entries (a
	 * String) and reads the types again at once, so that the publish status shows the new load; named
	 * entries are read on their next use.
	 */
	public static synchronized void reload(Object... typesOrNames) {
		for (Object o : typesOrNames) {
			if (o instanceof Class) {
				BEANS.remove(o);
				held((Class<?>) o);
			} else {
				String name = String.valueOf(o);
				for (Class<?> type : new ArrayList<Class<?>>(BEANS.keySet())) {
					if (type.getSimpleName().equals(name) || type.getName().equals(name)) {
						BEANS.remove(type);
						held(type);
					}
				}
				if (NAMED.containsKey(name)) {
					NAMED.remove(name);
					STATUS.put(name, "dropped at " + now() + ", read again on next use");
				}
			}
		}
	}

	/**
	 * A copy of the value held under a name, read from name.json as the given type on first use.
	 * Without a file, a List, Set or Map type starts empty and any other type is null. A map is handed
	 * out live: what is put into it is held, and its values are handed out as copies.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized <T> T named(String name, Type type) {
		if (NAMED.containsKey(name))
			return (T) handOut(NAMED.get(name), type);
		Object value = read(new File(dir(), name + ".json"), name, type);
		if (value == null) {
			Class<?> raw = TypeToken.get(type).getRawType();
			if (Map.class.isAssignableFrom(raw))
				value = new LinkedHashMap<Object, Object>();
			else if (Set.class.isAssignableFrom(raw))
				value = new LinkedHashSet<Object>();
			else if (Collection.class.isAssignableFrom(raw))
				value = new ArrayList<Object>();
		}
		if (value instanceof Map)
			value = new HeldMap<Object, Object>((Map<Object, Object>) value, ((ParameterizedType) type).getActualTypeArguments()[1]);
		NAMED.put(name, value);
		return (T) handOut(value, type);
	}

	/** A held map itself (it hands out copies of its values), else a copy of the value. */
	private static Object handOut(Object value, Type type) {
		return value instanceof Map ? value : copy(value, type);
	}

	/** The live map held under a name (see named). */
	public static <K, V> Map<K, V> map(String name, Type keyType, Type valueType) {
		return named(name, TypeToken.getParameterized(Map.class, keyType, valueType).getType());
	}

	/** The live map held under a name (see named). */
	public static <K, V> Map<K, V> map(String name, Class<K> keyType, Class<V> valueType) {
		return named(name, TypeToken.getParameterized(Map.class, keyType, valueType).getType());
	}

	/** The live list held under a name (see named). */
	public static <E> List<E> namedList(String name, Type elementType) {
		return named(name, TypeToken.getParameterized(List.class, elementType).getType());
	}

	public static Type listOf(Type element) {
		return TypeToken.getParameterized(List.class, element).getType();
	}

	public static Type setOf(Type element) {
		return TypeToken.getParameterized(Set.class, element).getType();
	}

	public static Type mapOf(Type key, Type value) {
		return TypeToken.getParameterized(Map.class, key, value).getType();
	}

	/** Holds a copy of the value (copied as its own class) under the name. */
	public static synchronized void putNamed(String name, Object value) {
		NAMED.put(name, value == null ? null : copy(value, value.getClass()));
	}

	/** Report of the last loads: for each given type (Class) or name (String), or for all if none is given. */
	public static synchronized Set<Map.Entry<String, String>> status(Object... typesOrNames) {
		Map<String, String> report = new LinkedHashMap<String, String>();
		report.put("folder", dir().getPath());
		if (STATUS.containsKey("reload"))
			report.put("reload", STATUS.get("reload"));
		if (typesOrNames.length == 0) {
			report.putAll(STATUS);
		} else {
			for (Object o : typesOrNames) {
				String key = o instanceof Class ? ((Class<?>) o).getSimpleName() : String.valueOf(o);
				report.put(key, STATUS.containsKey(key) ? STATUS.get(key) : "not loaded");
			}
		}
		return report.entrySet();
	}

	// ---- matching beans by property

	/** Copies of the beans of the type whose properties match: pairs of (property, value); a Predicate tests the value, a Collection matches any of its elements, ANY matches all, null matches null; other values compare by same(). */
	public static <T> List<T> where(Class<T> type, Object... propertyValues) {
		List<T> found = new ArrayList<T>();
		for (T bean : held(type))
			if (matches(bean, propertyValues))
				found.add(copy(bean, bean.getClass()));
		return found;
	}

	/** A copy of the first bean that matches (see where), or null. */
	public static <T> T first(Class<T> type, Object... propertyValues) {
		for (T bean : held(type))
			if (matches(bean, propertyValues))
				return copy(bean, bean.getClass());
		return null;
	}

	/** Takes the first bean that matches (see where) out of the store and hands it out; null if none matches. */
	public static synchronized <T> T take(Class<T> type, Object... propertyValues) {
		List<T> beans = held(type);
		for (int i = 0; i < beans.size(); i++)
			if (matches(beans.get(i), propertyValues))
				return beans.remove(i);
		return null;
	}

	/** Removes the beans that match (see where); true if any was removed. */
	public static <T> boolean remove(Class<T> type, Object... propertyValues) {
		List<T> beans = held(type);
		List<T> gone = new ArrayList<T>();
		for (T bean : beans)
			if (matches(bean, propertyValues))
				gone.add(bean);
		return beans.removeAll(gone);
	}

	/** Stores a copy of the bean in place of any bean with the same values of the given key properties. */
	public static synchronized <T> void put(Class<T> type, T bean, String... keyProperties) {
		if (bean == null)
			return;
		List<T> beans = held(type);
		Object[] key = new Object[keyProperties.length * 2];
		for (int i = 0; i < keyProperties.length; i++) {
			key[2 * i] = keyProperties[i];
			key[2 * i + 1] = get(bean, keyProperties[i]);
		}
		for (int i = 0; i < beans.size(); i++) {
			if (matches(beans.get(i), key)) {
				beans.set(i, copy(bean, bean.getClass()));
				removeFrom(beans, i + 1, key);
				return;
			}
		}
		beans.add(copy(bean, bean.getClass()));
	}

	/** Adds a copy of the bean, beside any bean with the same values. */
	public static <T> void add(Class<T> type, T bean) {
		held(type).add(copy(bean, bean.getClass()));
	}

	private static <T> void removeFrom(List<T> beans, int from, Object[] key) {
		for (int i = beans.size() - 1; i >= from; i--)
			if (matches(beans.get(i), key))
				beans.remove(i);
	}

	@SuppressWarnings("unchecked")
	public static boolean matches(Object bean, Object... propertyValues) {
		for (int i = 0; i + 1 < propertyValues.length; i += 2) {
			Object wanted = propertyValues[i + 1];
			if (wanted == ANY)
				continue;
			Object actual = get(bean, (String) propertyValues[i]);
			if (wanted instanceof Predicate) {
				if (!((Predicate<Object>) wanted).test(actual))
					return false;
			} else if (wanted instanceof Collection) {
				boolean any = false;
				for (Object w : (Collection<?>) wanted)
					if (same(actual, w)) {
						any = true;
						break;
					}
				if (!any)
					return false;
			} else if (!same(actual, wanted)) {
				return false;
			}
		}
		return true;
	}

	/** As a wanted value: the property is a collection (or array) holding an element same() as the given one. */
	public static Predicate<Object> contains(final Object element) {
		return actual -> {
			if (actual instanceof Object[])
				actual = java.util.Arrays.asList((Object[]) actual);
			if (actual instanceof Collection)
				for (Object o : (Collection<?>) actual)
					if (same(o, element))
						return true;
			return false;
		};
	}

	/** As a wanted value: the property equals the given string, ignoring case and surrounding blanks. */
	public static Predicate<Object> ignoreCase(final String value) {
		return actual -> actual == null ? value == null : value != null && actual.toString().trim().equalsIgnoreCase(value.trim());
	}

	/** For each key (in the keys' order) the first bean whose property matches it; keys without a bean are left out. */
	public static <K, T> Map<K, T> mapBy(Class<T> type, String property, Collection<K> keys) {
		Map<K, T> found = new LinkedHashMap<K, T>();
		if (keys != null)
			for (K key : keys) {
				T bean = first(type, property, key);
				if (bean != null)
					found.put(key, bean);
			}
		return found;
	}

	/** The value itself, or ANY (no filter) when it is null. */
	public static Object anyIfNull(Object value) {
		return value == null ? ANY : value;
	}

	/** Loose equality of key values: numbers by value (also against numeric strings), chars as strings, strings trimmed. */
	public static boolean same(Object a, Object b) {
		if (a == null || b == null)
			return a == b;
		if (a instanceof Number || b instanceof Number) {
			BigDecimal x = number(a), y = number(b);
			if (x != null && y != null)
				return x.compareTo(y) == 0;
		}
		if (a instanceof Date && b instanceof Date)
			return ((Date) a).getTime() == ((Date) b).getTime();
		if (a instanceof Enum)
			a = ((Enum<?>) a).name();
		if (b instanceof Enum)
			b = ((Enum<?>) b).name();
		return a.toString().trim().equals(b.toString().trim());
	}

	private static BigDecimal number(Object o) {
		try {
			return new BigDecimal(o.toString().trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// ---- reading and writing bean properties

	/** The value of a property: getX()/isX() or else the field. */
	public static Object get(Object bean, String property) {
		if (bean == null)
			return null;
		Object accessor = accessor(bean.getClass(), property, false);
		if (accessor == NONE)
			throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + property);
		try {
			return accessor instanceof Method ? ((Method) accessor).invoke(bean) : ((Field) accessor).get(bean);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot read " + property + " of " + bean.getClass().getName(), e);
		}
	}

	/** Sets a property through setX(..) or else the field, converting numbers, chars and strings to its type. */
	public static void set(Object bean, String property, Object value) {
		Object accessor = accessor(bean.getClass(), property, true);
		if (accessor == NONE)
			throw new IllegalArgumentException(bean.getClass().getName() + " has no property " + property);
		try {
			if (accessor instanceof Method) {
				Method m = (Method) accessor;
				m.invoke(bean, convert(value, m.getParameterTypes()[0]));
			} else {
				Field f = (Field) accessor;
				f.set(bean, convert(value, f.getType()));
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("cannot set " + property + " of " + bean.getClass().getName(), e);
		}
	}

	/** A deep copy of the value through JSON, read back as the given type (null stays null). */
	@SuppressWarnings("unchecked")
	private static <T> T copy(T value, Type type) {
		return value == null ? null : (T) GSON.fromJson(GSON.toJsonTree(value, type), type);
	}

	/** A map held under a name: like a real cache's map, it keeps a copy of each value put and hands out copies of its values. */
	private static final class HeldMap<K, V> extends AbstractMap<K, V> {
		private final Map<K, V> values;
		private final Type valueType;

		HeldMap(Map<K, V> values, Type valueType) {
			this.values = values;
			this.valueType = valueType;
		}

		@Override
		public synchronized V get(Object key) {
			return copy(values.get(key), valueType);
		}

		@Override
		public synchronized V put(K key, V value) {
			return values.put(key, copy(value, valueType));
		}

		@Override
		public synchronized V remove(Object key) {
			return values.remove(key);
		}

		@Override
		public synchronized boolean containsKey(Object key) {
			return values.containsKey(key);
		}

		@Override
		public synchronized int size() {
			return values.size();
		}

		@Override
		public synchronized void clear() {
			values.clear();
		}

		/** A copy of the entries, holding copies of the values. */
		@Override
		public synchronized Set<Map.Entry<K, V>> entrySet() {
			Map<K, V> copies = new LinkedHashMap<K, V>();
			for (Map.Entry<K, V> e : values.entrySet())
				copies.put(e.getKey(), copy(e.getValue(), valueType));
			return copies.entrySet();
		}
	}

	/** A new bean of the type, built as Gson builds one from an empty object. */
	public static <T> T create(Class<T> type) {
		return GSON.fromJson("{}", type);
	}

	private static synchronized Object accessor(Class<?> type, String property, boolean setter) {
		String key = type.getName() + (setter ? "#set#" : "#get#") + property;
		Object found = ACCESSORS.get(key);
		if (found != null)
			return found;
		found = NONE;
		String cap = Character.toUpperCase(property.charAt(0)) + property.substring(1);
		String[] names = setter ? new String[] { "set" + cap, "set" + property }
				: new String[] { "get" + cap, "is" + cap, "get" + property, "is" + property };
		for (String name : names) {
			for (Method m : type.getMethods()) {
				if (m.getName().equals(name) && !Modifier.isStatic(m.getModifiers())
						&& m.getParameterTypes().length == (setter ? 1 : 0)) {
					found = m;
					break;
				}
			}
			if (found != NONE)
				break;
		}
		if (found == NONE) {
			for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
				try {
					Field f = c.getDeclaredField(property);
					if (!Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						found = f;
						break;
					}
				} catch (NoSuchFieldException e) {
					// try the superclass
				}
			}
		}
		ACCESSORS.put(key, found);
		return found;
	}

	private static Object convert(Object value, Class<?> target) {
		if (value == null) {
			if (!target.isPrimitive())
				return null;
			value = target == boolean.class ? Boolean.FALSE : target == char.class ? (Object) ' ' : (Object) 0;
		}
		if (target.isInstance(value))
			return value;
		String s = value.toString().trim();
		if (target == String.class)
			return value.toString();
		if (target == char.class || target == Character.class)
			return s.isEmpty() ? ' ' : s.charAt(0);
		if (target == boolean.class || target == Boolean.class)
			return Boolean.valueOf(s) || "Y".equalsIgnoreCase(s);
		BigDecimal n = value instanceof Character ? new BigDecimal((int) (Character) value) : new BigDecimal(s);
		if (target == int.class || target == Integer.class)
			return n.intValue();
		if (target == long.class || target == Long.class)
			return n.longValue();
		if (target == double.class || target == Double.class)
			return n.doubleValue();
		if (target == float.class || target == Float.class)
			return n.floatValue();
		if (target == short.class || target == Short.class)
			return n.shortValue();
		if (target == byte.class || target == Byte.class)
			return n.byteValue();
		return value;
	}

	// ---- files

	private static <T> T read(File file, String name, Type type) {
		if (!file.isFile()) {
			STATUS.put(name, "no file " + file.getPath() + " at " + now());
			return null;
		}
		try (Reader in = new InputStreamReader(Files.newInputStream(file.toPath()), StandardCharsets.UTF_8)) {
			T value = GSON.fromJson(in, type);
			int size = value instanceof Collection ? ((Collection<?>) value).size()
					: value instanceof Map ? ((Map<?, ?>) value).size() : value == null ? 0 : 1;
			STATUS.put(name, "loaded " + size + " from " + file.getPath() + " at " + now());
			return value;
		} catch (Exception e) {
			STATUS.put(name, "failed " + file.getPath() + " at " + now() + ": " + e.getMessage());
			throw new IllegalStateException("cannot read " + file.getPath() + ": " + e.getMessage(), e);
		}
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

	private static <D extends Date> JsonDeserializer<D> dates(final Class<D> type) {
		return (json, typeOfT, context) -> {
			long time;
			String s = json.getAsString().trim();
			if (json.getAsJsonPrimitive().isNumber() || s.matches("-?\\d{9,}")) {
				time = Long.parseLong(s);
			} else {
				time = Long.MIN_VALUE;
				for (String format : DATE_FORMATS) {
					try {
						SimpleDateFormat f = new SimpleDateFormat(format);
						f.setLenient(false);
						time = f.parse(s).getTime();
						break;
					} catch (ParseException e) {
						// next format
					}
				}
				if (time == Long.MIN_VALUE)
					throw new JsonParseException("not a date: " + s);
			}
			try {
				return type.getConstructor(long.class).newInstance(time);
			} catch (ReflectiveOperationException e) {
				throw new JsonParseException(e);
			}
		};
	}
}
