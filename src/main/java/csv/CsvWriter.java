package csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes one line per call: values joined by the separator, quoted and escaped per settings, ended
 * by lineEnd.
 */
public class CsvWriter extends AbstractCsvWriter {


    /**
     * Character separating fields.
     */
    protected final char separator;

    /**
     * Character used to quote entries.
     */
    protected final char quoteChar;

    /**
     * Character used to escape quotes.
     */
    protected final char escapeChar;

    /**
     * Constructs CsvWriter using a double quote as the escape character.
     *
     * @param writer the writer to an underlying CSV source.
     */
    @Deprecated
    public CsvWriter( Writer writer, char separator, char quotechar, String lineEnd ) {
        // Passing a double quote as escape char means a quote inside a value is written doubled.
        this( writer, separator, quotechar, '"', lineEnd );
    }

    /**
     * Constructs CsvWriter with supplied separator and quote char.
     *
     * @param writer the writer to an underlying CSV source.
     * @param separator the delimiter to use for separating entries
     * @param quotechar the character to use for quoted elements
     * @param escapechar the character to use for escaping quotechars or escapechars
     */
    public CsvWriter( Writer writer, char separator, char quotechar, char escapechar, String lineEnd ) {
        super( writer, lineEnd );
        this.escapeChar = escapechar;
        this.quoteChar = quotechar;
        this.separator = separator;
    }


    /**
     * @param applyQuotesToAll true if all values are to be quoted. False quotes only values which contain
     * the separator, escape, quote or new line characters.
     */
    @Override
    protected void writeTo( String[] values, boolean applyQuotesToAll, Appendable appendable ) throws IOException {

        if( values == null ) {
            return;
        }

        // Every value but the first gets a separator, even a null one. So {"a", null, "b"} with
        // all quoted becomes "a",,"b" and keeps three columns.
        for ( int i = 0; i < values.length; i++ ) {
            if ( i != 0 ) {
                appendable.append( separator );
            }

            String nextElement = values[ i ];

            // A null value leaves an empty field with no quotes, even when all values are quoted.
            if ( nextElement == null ) {
                continue;
            }

            Boolean stringContainsSpecialCharacters = needsQuoting( nextElement );

            appendQuote( applyQuotesToAll, appendable, stringContainsSpecialCharacters );

            // Only values that need quoting are scanned for characters to escape. Others are
            // written as they are.
            if ( stringContainsSpecialCharacters ) {
                appendValue( nextElement, appendable );
            } else {
                appendable.append( nextElement );
            }

            appendQuote( applyQuotesToAll, appendable, stringContainsSpecialCharacters );
        }

        appendable.append( lineEnd );

        writer.write( appendable.toString() );
    }

    private void appendQuote( boolean applyQuotesToAll, Appendable appendable, Boolean stringContainsSpecialCharacters ) throws IOException {
        // A quoteChar of '\0' turns quoting off entirely, even when applyQuotesToAll is true.
        if ( ( applyQuotesToAll || stringContainsSpecialCharacters ) && quoteChar != '\0' ) {
            appendable.append( quoteChar );
        }
    }

    protected boolean needsQuoting( String s ) {

        // Line breaks also force quoting so a multi-line value stays one field.
        return s.indexOf( quoteChar ) != -1 //Contains a quote
                || s.indexOf( escapeChar ) != -1 //Contains an escape character
                || s.indexOf( separator ) != -1 //Contains a separator
                || s.contains( "\n" )
                || s.contains( "\r" );
    }

    /**
     * With quote and escape both '"', the value a"b is written as "a""b".
     */
    protected void appendValue( String s, Appendable appendable ) throws IOException {

        for ( int j = 0; j < s.length(); j++ ) {
            appendChar( appendable, s.charAt( j ) );
        }

    }

    protected void appendChar( Appendable appendable, char c ) throws IOException {
        // An escapeChar of '\0' turns escaping off.
        if ( needsEscape( c ) && escapeChar != '\0' ) {
            appendable.append( escapeChar );
        }

        appendable.append( c );
    }

    protected boolean needsEscape( char c ) {
        // Without quotes a separator or newline cannot be enclosed, so it is escaped instead.
        if ( quoteChar == '\0' ) {
            return c == quoteChar || c == escapeChar || c == separator || c == '\n';
        } else {
            return c == quoteChar || c == escapeChar;
        }
    }

}
