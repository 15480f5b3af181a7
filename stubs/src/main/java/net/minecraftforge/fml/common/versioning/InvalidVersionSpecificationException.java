// Stand-in for Forge's InvalidVersionSpecificationException.
package net.minecraftforge.fml.common.versioning;

public class InvalidVersionSpecificationException extends Exception {
    public InvalidVersionSpecificationException(String message) {
        super(message);
    }
}
