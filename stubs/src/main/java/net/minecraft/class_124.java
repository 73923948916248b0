// Stand-in for Minecraft's Formatting: the colours the mod uses, each with its § code.
package net.minecraft;

public enum class_124 {
    field_1061('c'), field_1078('9'), field_1060('a'), field_1068('f'), field_1063('8');

    private final char code;

    class_124(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }
}
