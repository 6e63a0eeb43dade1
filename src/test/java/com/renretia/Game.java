package com.renretia;

import host.Host;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_437;

/** Starts the host as the README's start command does, and runs its commands for a test. */
final class Game {
    static final Path CONFIG = Path.of("config", "cui.properties");
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    final Host host;

    private Game() throws IOException {
        host = new Host(new PrintStream(output, true, StandardCharsets.UTF_8));
    }

    /** A first start, with no saved config. */
    static Game fresh() throws IOException {
        // Deleting the file makes this start use the defaults; the path is relative to the working
        // directory.
        Files.deleteIfExists(CONFIG);
        return new Game();
    }

    /** A new start over what the last one saved. */
    static Game start() throws IOException {
        // Keeps the config file, so values saved by an earlier start are read back.
        return new Game();
    }

    String run(String... commands) throws IOException {
        // Cleared first so the returned text holds only the output of these commands.
        output.reset();
        for (String command : commands) host.command(command);
        return output.toString(StandardCharsets.UTF_8);
    }

    class_437 screen() {
        return host.field_1755;
    }
}
