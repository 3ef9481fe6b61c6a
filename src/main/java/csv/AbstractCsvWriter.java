package csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Base for CSV writers. A subclass formats each line into an Appendable and writes it to the
 * wrapped writer.
 */
public abstract class AbstractCsvWriter implements ICsvWriter {

    public AbstractCsvWriter( Writer writer, String lineEnd ) {
        this.writer = writer;
        this.lineEnd = lineEnd;
    }

    /**
     * The underlying writer.
     */
    protected final Writer writer;

    /**
     * The IOException thrown while writing a line with the {@code writeAll} method.
     */
    protected volatile IOException writeException;

    /**
     * The line terminator.
     */
    protected String lineEnd;


    /**
     * Writes a single line of values. A null array writes nothing. An IOException is not thrown
     * but stored in {@code writeException}.
     *
     * @param values the values of the line.
     * @param applyQuotesToAll true if all values are to be quoted. False applies quotes only to values which contain the separator, escape, quote or new line characters.
     */
    public void writeAll( String[] values, boolean applyQuotesToAll ) {
        try {
            // The builder only gathers one line before writeTo writes it out. The 1024 capacity
            // just presizes it.
            StringBuilder sb = new StringBuilder( 1024 );
            writeTo( values, applyQuotesToAll, sb );
        } catch ( IOException e ) {
            // Only the latest failure is kept. A later successful line does not clear it, so check
            // after each batch.
            writeException = e;
        }
    }

    /**
     * Writes a single line of values, quoting all of them.
     *
     * @param values the values of the line.
     */
    public void writeAll( String[] values ) {
        writeAll( values, true );
    }

    protected abstract void writeTo( String[] values, boolean applyQuotesToAll, Appendable appendable ) throws IOException;

    @Override
    public void close() throws IOException {
        // Goes through flush() so any override runs before the writer is closed.
        try {
            flush();
        } finally {
            writer.close();
        }
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }
}
