/*
 * Checks a CSV writer by writing one row into a string. The tests cover quoting every field or
 * only where needed, escaping quotes, empty fields for null, quoting turned off by a zero quote
 * character, and write errors kept on the writer instead of thrown.
 */
package csv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import org.junit.Test;

public class CsvWriterTest {

    private String write(char quote, char escape, boolean quoteAll, String... values) throws IOException {
        StringWriter out = new StringWriter();
        // Every test uses a comma separator and a newline line end; only the quote and escape
        // characters vary.
        CsvWriter writer = new CsvWriter(out, ',', quote, escape, "\n");
        writer.writeAll(values, quoteAll);
        writer.close();
        return out.toString();
    }

    @Test
    public void writesOneLineQuotedWhenAsked() throws IOException {
        assertEquals("\"a\",\"b\"\n", write('"', '"', true, "a", "b"));
        assertEquals("a,b\n", write('"', '"', false, "a", "b"));
    }

    @Test
    public void quotesAndEscapesSpecialCharacters() throws IOException {
        // Fields that hold the separator, the quote or a line break are quoted even without
        // quoteAll. When the escape equals the quote, a"b becomes "a""b"; with the backslash
        // escape below, it becomes "a\"b".
        assertEquals("\"x,y\",\"a\"\"b\",\"l1\nl2\",plain\n", write('"', '"', false, "x,y", "a\"b", "l1\nl2", "plain"));
        assertEquals("\"a\\\"b\"\n", write('"', '\\', false, "a\"b"));
    }

    @Test
    public void nullValuesStayEmptyFields() throws IOException {
        // A null value is written as an empty, unquoted field even when every other field is
        // quoted.
        assertEquals("\"a\",,\"b\"\n", write('"', '"', true, "a", null, "b"));
    }

    @Test
    public void zeroQuoteCharacterTurnsQuotingOffAndEscapesSeparators() throws IOException {
        assertEquals("a\\,b,c\n", write('\0', '\\', true, "a,b", "c"));
    }


    @Test
    public void writeErrorIsKeptNotThrown() {
        Writer failing = new Writer() {
            @Override public void write(char[] c, int off, int len) throws IOException { throw new IOException("disk full"); }
            @Override public void flush() {}
            @Override public void close() {}
        };
        CsvWriter writer = new CsvWriter(failing, ',', '"', '"', "\n");
        // The one-argument writeAll is expected to catch the IOException and record it in
        // writeException.
        writer.writeAll(new String[] {"a"});
        assertNotNull(writer.writeException);
        assertTrue(writer.writeException.getMessage().contains("disk full"));
    }
}
