// Stand-in for Minecraft 1.12.2's ResourceLocation: a "domain:path" name, lower case, domain minecraft by default.
package net.minecraft.util;

public class ResourceLocation {
    private final String domain;
    private final String path;

    public ResourceLocation(String name) {
        int colon = name.indexOf(':');
        // An empty domain before the colon stays empty; Minecraft uses minecraft instead.
        domain = colon < 0 ? "minecraft" : name.substring(0, colon).toLowerCase();
        path = name.substring(colon + 1).toLowerCase();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResourceLocation && toString().equals(other.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return domain + ":" + path;
    }
}
