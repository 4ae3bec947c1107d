package kaz.chi.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the dictionary rows and starts the console program, which answers each line typed on
 * standard input with every row whose Kazakh word, Latin spelling or Chinese form it names.
 */
public class Menu {

    private static final String HINT = "Type a Kazakh word in Cyrillic or Latin letters, or a Chinese"
            + " word, then press Enter; end the input to quit.";

    // Keyed by the Kazakh word, which is unique in the table, so loading the rows again replaces
    // each row with itself instead of adding it twice.
    private static final Map<String, String[]> ROWS = new LinkedHashMap<>();

    /**
     * Stores one row: the Kazakh word in Cyrillic, its Latin spelling, the Chinese form and its
     * pinyin.
     */
    static void loadrecords(String kazakh, String latin, String chinese, String pinyin) {
        ROWS.put(kazakh, new String[] {kazakh, latin, chinese, pinyin});
    }

    /**
     * Loads the rows, then answers each line of standard input until it ends. Input and output
     * are UTF-8 whatever the platform's default charset.
     *
     * @param args not used
     * @throws IOException if standard input cannot be read
     */
    public static void main(String[] args) throws IOException {
        OtherRecords.loadAll();
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        out.println(ROWS.size() + " words loaded. " + HINT);
        String line;
        while ((line = in.readLine()) != null) {
            String word = line.trim();
            if (word.isEmpty()) {
                out.println(HINT);
                continue;
            }
            // Locale.ROOT, so that a Turkish default locale does not fold "I" to a dotless "ı".
            String folded = word.toLowerCase(Locale.ROOT);
            boolean found = false;
            for (String[] row : ROWS.values()) {
                if (row[0].toLowerCase(Locale.ROOT).equals(folded)
                        || row[1].toLowerCase(Locale.ROOT).equals(folded) || row[2].equals(word)) {
                    out.println(row[0] + " (" + row[1] + "): " + row[2] + " " + row[3]);
                    found = true;
                }
            }
            if (!found) {
                out.println("Not found: " + word);
            }
        }
    }
}
