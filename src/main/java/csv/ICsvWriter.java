/*
 * Marks a CSV writer as both Closeable and Flushable, and adds no methods of its own.
 */
package csv;

import java.io.Closeable;
import java.io.Flushable;

public interface ICsvWriter extends Closeable, Flushable {

}
