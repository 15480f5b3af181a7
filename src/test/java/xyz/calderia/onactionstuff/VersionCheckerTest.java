/*
 * Checks that OnActionStuffMod.versionChecker accepts a remote side with no entry for the mod, and
 * remotes reporting versions 0.2.9 and 0.99.5, on the server side and on the client side.
 */
package xyz.calderia.onactionstuff;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import net.minecraftforge.fml.relauncher.Side;

import org.junit.jupiter.api.Test;

class VersionCheckerTest {
    @Test
    void acceptsARemoteWithoutTheModAndAnyVersionOfTheUnbracketedSpec() {
        assertTrue(OnActionStuffMod.versionChecker(Collections.emptyMap(), Side.SERVER));
        assertTrue(OnActionStuffMod.versionChecker(Collections.singletonMap("onactionstuff", "0.2.9"), Side.SERVER));
        assertTrue(OnActionStuffMod.versionChecker(Collections.singletonMap("onactionstuff", "0.99.5"), Side.CLIENT));
    }
}
