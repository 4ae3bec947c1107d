package kaz.chi.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import org.junit.Test;

/**
 * Runs the program as a user does: lines typed on standard input, answers read from standard
 * output.
 */
public class MenuTest {

    /** Runs Menu.main on the given input and returns its output lines. */
    private static String[] run(String input) throws Exception {
        // Saved so the finally block restores the real streams even if main throws.
        InputStream oldIn = System.in;
        PrintStream oldOut = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(bytes, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(oldIn);
            System.setOut(oldOut);
        }
        return bytes.toString(StandardCharsets.UTF_8).split("\n");
    }

    /** Counts the output lines that start with the given text. */
    private static long count(String[] lines, String start) {
        return java.util.Arrays.stream(lines).filter(l -> l.startsWith(start)).count();
    }

    @Test
    public void kazakhToChinese() throws Exception {
        // Spaces are trimmed and case folded, so the second line answers like the first.
        String[] out = run("алма\n  АЛМА  \nазап шегу\nөсу\n");
        assertEquals("алма (Alma): 苹 píng", out[1]);
        assertEquals("алма (Alma): 苹 píng", out[2]);
        assertEquals("азап шегу (Azap şegw): 挨 āi", out[3]);
        assertEquals("өсу (ösw): 增添 zēng tiān", out[4]);
    }

    @Test
    public void latinSpellingUnderTurkishLocale() throws Exception {
        Locale old = Locale.getDefault();
        String[] out;
        try {
            Locale.setDefault(new Locale("tr", "TR"));
            out = run("ALMA\nAzap şegw\nintımaqtastıq\n");
        } finally {
            Locale.setDefault(old);
        }
        assertEquals("алма (Alma): 苹 píng", out[1]);
        assertEquals("азап шегу (Azap şegw): 挨 āi", out[2]);
        assertEquals("ынтымақтастық (Intımaqtastıq): 合作 hé zuò", out[3]);
    }

    @Test
    public void chineseToEveryKazakhWordOnceAfterReloading() throws Exception {
        // The empty run loads the rows a second time. Rows are keyed by the Kazakh word, so the
        // count stays 1026 and each match prints once.
        run("");
        String[] out = run("水流\n");
        assertTrue(out[0].startsWith("1026 words loaded."));
        // Three lines: the greeting and the two rows whose Chinese form is 水流.
        assertEquals(3, out.length);
        assertEquals(1, count(out, "ағымдағы (ağımdağı): 水流 shuǐ liú"));
        assertEquals(1, count(out, "ағыны (ağını): 水流 shuǐ liú"));
    }

    @Test
    public void blankAndUnknownLinesAreAnsweredAndReadingGoesOn() throws Exception {
        // A blank line repeats the hint and an unknown word prints Not found, yet reading goes on.
        String[] out = run("   \nжоқсөз\nалма\n");
        assertTrue(out[1].startsWith("Type a Kazakh word"));
        assertEquals("Not found: жоқсөз", out[2]);
        assertEquals("алма (Alma): 苹 píng", out[3]);
    }
}
