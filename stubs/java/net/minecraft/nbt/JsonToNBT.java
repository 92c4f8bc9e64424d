// Stand-in for Minecraft 1.12.2's JsonToNBT (stubs/): reads a compound such as {a:1b,b:{c:2L},d:"x"}.
package net.minecraft.nbt;

public class JsonToNBT {
    private final String text;
    private int pos;

    private JsonToNBT(String text) {
        this.text = text;
    }

    public static NBTTagCompound func_180713_a(String text) {
        return new JsonToNBT(text.trim()).compound();
    }

    private NBTTagCompound compound() {
        NBTTagCompound tag = new NBTTagCompound();
        expect('{');
        while (text.charAt(pos) != '}') {
            int colon = text.indexOf(':', pos);
            String key = text.substring(pos, colon).trim();
            pos = colon + 1;
            if (text.charAt(pos) == '{') {
                tag.func_74782_a(key, compound());
            } else {
                int end = pos;
                if (text.charAt(pos) == '"') end = text.indexOf('"', pos + 1) + 1;
                while (end < text.length() && text.charAt(end) != ',' && text.charAt(end) != '}') end++;
                value(tag, key, text.substring(pos, end).trim());
                pos = end;
            }
            if (text.charAt(pos) == ',') pos++;
        }
        expect('}');
        return tag;
    }

    /**
     * An unquoted value that is not a number or boolean, such as abc, throws NumberFormatException
     * here, while Minecraft keeps it as a string tag; lists and escaped quotes inside strings are
     * not read either.
     */
    private static void value(NBTTagCompound tag, String key, String v) {
        char last = Character.toLowerCase(v.charAt(v.length() - 1));
        String number = v.substring(0, v.length() - 1);
        if (v.startsWith("\"")) tag.func_74778_a(key, v.substring(1, v.length() - 1));
        else if (v.equals("true") || v.equals("false")) tag.func_74757_a(key, Boolean.parseBoolean(v));
        else if (last == 'b') tag.func_74774_a(key, Byte.parseByte(number));
        else if (last == 's') tag.func_74777_a(key, Short.parseShort(number));
        else if (last == 'l') tag.func_74772_a(key, Long.parseLong(number));
        else if (last == 'f') tag.func_74776_a(key, Float.parseFloat(number));
        else if (last == 'd' || v.contains(".")) tag.func_74780_a(key, Double.parseDouble(last == 'd' ? number : v));
        else tag.func_74768_a(key, Integer.parseInt(v));
    }

    private void expect(char c) {
        if (text.charAt(pos++) != c) throw new IllegalArgumentException("expected " + c + " at " + (pos - 1) + " in " + text);
    }
}
