/*
 * Reads a text asset as UTF-8 into a list of its lines, closing the reader whether or not the read
 * fails.
 */
package com.allania.movies.songs.vijayakanthvideos;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ArtistDataLoader {

    /**
     * Returns the lines of the asset text file fileName, one record a line; a file that can't be
     * read gives the lines read before the failure, none when it is missing.
     */
    public ArrayList<String> load(String fileName, Context context) {
        ArrayList<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            // readLine strips the line ending, so blank lines arrive as empty strings and a final
            // newline adds no entry.
            while ((line = reader.readLine()) != null)
                lines.add(line);
        } catch (IOException e) {
            // Keeps what was read; QuizQuestions can't start a quiz without records.
        }
        return lines;
    }
}
