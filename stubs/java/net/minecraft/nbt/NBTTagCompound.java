// Stand-in for Minecraft 1.12.2's NBTTagCompound (stubs/): typed values by key.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
    /** Byte, Short, Integer, Long, Float, Double, String or NBTBase values. */
    private final Map<String, Object> tagMap = new LinkedHashMap<>();

    private static byte idOf(Object value) {
        if (value instanceof Byte) return 1;
        if (value instanceof Short) return 2;
        if (value instanceof Integer) return 3;
        if (value instanceof Long) return 4;
        if (value instanceof Float) return 5;
        if (value instanceof Double) return 6;
        if (value instanceof String) return 8;
        return ((NBTBase) value).func_74732_a();
    }

    private Number number(String key) {
        Object value = tagMap.get(key);
        // Number.intValue and longValue truncate toward zero, so a stored -1.5d reads as -1 here,
        // while Minecraft's float and double tags floor it and give -2.
        return value instanceof Number ? (Number) value : 0;
    }

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public boolean func_74764_b(String key) {
        return tagMap.containsKey(key);
    }

    /** Type 99 is any number. */
    public boolean func_150297_b(String key, int type) {
        byte id = func_150299_b(key);
        return id == type || type == 99 && id >= 1 && id <= 6;
    }

    public byte func_150299_b(String key) {
        Object value = tagMap.get(key);
        return value == null ? 0 : idOf(value);
    }

    public void func_82580_o(String key) {
        tagMap.remove(key);
    }

    public void func_74774_a(String key, byte value) {
        tagMap.put(key, value);
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public void func_74777_a(String key, short value) {
        tagMap.put(key, value);
    }

    public void func_74768_a(String key, int value) {
        tagMap.put(key, value);
    }

    public int func_74762_e(String key) {
        return number(key).intValue();
    }

    public void func_74772_a(String key, long value) {
        tagMap.put(key, value);
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public void func_74776_a(String key, float value) {
        tagMap.put(key, value);
    }

    public float func_74760_g(String key) {
        return number(key).floatValue();
    }

    public void func_74780_a(String key, double value) {
        tagMap.put(key, value);
    }

    public double func_74769_h(String key) {
        return number(key).doubleValue();
    }

    public void func_74757_a(String key, boolean value) {
        func_74774_a(key, (byte) (value ? 1 : 0));
    }

    public boolean func_74767_n(String key) {
        return func_74771_c(key) != 0;
    }

    public void func_74778_a(String key, String value) {
        tagMap.put(key, value);
    }

    public String func_74779_i(String key) {
        Object value = tagMap.get(key);
        return value instanceof String ? (String) value : "";
    }

    public void func_74782_a(String key, NBTBase value) {
        tagMap.put(key, value);
    }

    /** A UUID is kept as two longs, keyMost and keyLeast. */
    public void func_186854_a(String key, UUID value) {
        func_74772_a(key + "Most", value.getMostSignificantBits());
        func_74772_a(key + "Least", value.getLeastSignificantBits());
    }

    public UUID func_186857_a(String key) {
        return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
    }

    public boolean func_186855_b(String key) {
        return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
    }

    public void func_179237_a(NBTTagCompound other) {
        for (Map.Entry<String, Object> e : other.tagMap.entrySet()) {
            Object value = e.getValue();
            if (value instanceof NBTTagCompound && tagMap.get(e.getKey()) instanceof NBTTagCompound)
                ((NBTTagCompound) tagMap.get(e.getKey())).func_179237_a((NBTTagCompound) value);
            else
                tagMap.put(e.getKey(), value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value);
        }
    }

    @Override
    public NBTTagCompound func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        copy.func_179237_a(this);
        return copy;
    }

    public void setBoolean(String key, boolean value) {
        func_74757_a(key, value);
    }

    public boolean getBoolean(String key) {
        return func_74767_n(key);
    }

    public void setInteger(String key, int value) {
        func_74768_a(key, value);
    }

    public int getInteger(String key) {
        return func_74762_e(key);
    }

    public void setLong(String key, long value) {
        func_74772_a(key, value);
    }

    public long getLong(String key) {
        return func_74763_f(key);
    }

    public void setDouble(String key, double value) {
        func_74780_a(key, value);
    }

    public double getDouble(String key) {
        return func_74769_h(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap);
    }

    @Override
    public int hashCode() {
        return tagMap.hashCode();
    }

    /** As Minecraft writes it: {key:value,...} with 1b, 2s, 3, 4L, 5.0f, 6.0d and "text". */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        // Keys come out in insertion order because this stub's map is a LinkedHashMap; Minecraft's
        // compound keeps a HashMap, so its order follows hashing instead.
        for (Map.Entry<String, Object> e : tagMap.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            String key = e.getKey();
            sb.append(key.matches("[A-Za-z0-9._+-]+") ? key : quote(key)).append(':');
            Object v = e.getValue();
            String suffix = v instanceof Byte ? "b" : v instanceof Short ? "s" : v instanceof Long ? "L"
                    : v instanceof Float ? "f" : v instanceof Double ? "d" : "";
            sb.append(v instanceof String ? quote((String) v) : v + suffix);
        }
        return sb.append('}').toString();
    }

    private static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
