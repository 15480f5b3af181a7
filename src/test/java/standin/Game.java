/*
 * Test helper that copies everything written to System.out into a shared buffer, resets config/
 * with given files, counts substrings and polls a condition for up to 20 seconds. Tests call
 * prepare before Launcher.start, then read log() or block in await.
 */
package standin;

import static org.junit.jupiter.api.Assertions.fail;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/** Test helper: a clean game directory (the working directory), the console output, and waiting. */
public final class Game {
    private static final StringBuffer output = new StringBuffer();

    static {
        PrintStream console = System.out;
        // Set once, when the class loads, so only output after that is captured; each byte still
        // reaches the real console.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                console.write(b);
                // Casting a byte to char keeps ASCII exact but splits a multi-byte UTF-8 character
                // into several chars.
                output.append((char) b);
            }
        }, true));
    }

    /** Empties the game directory's config/ and writes the given files, name then text. */
    public static void prepare(String... files) throws IOException {
        Path config = new File("config").toPath();
        if (Files.exists(config)) {
            try (Stream<Path> paths = Files.walk(config)) {
                // Reverse order visits children before parents, so each directory is already empty
                // when it is deleted.
                paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        // Arguments pair a path with its text; with none, config/ is only cleared.
        for (int i = 0; i < files.length; i += 2) {
            Path file = new File(files[i]).toPath();
            Files.createDirectories(file.getParent());
            Files.write(file, files[i + 1].getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String log() {
        return output.toString();
    }

    public static int count(String text, String part) {
        // Limit -1 keeps trailing empty pieces, so a match at the end counts: count("a,b,", ",")
        // splits into 3 pieces and gives 2.
        return text.split(Pattern.quote(part), -1).length - 1;
    }

    public static void await(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out waiting for " + what + "\n" + Launcher.state());
    }
}
