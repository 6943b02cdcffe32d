/* Stand-in for OpenXES, which no registry here serves: only what ParquetXLog uses. */
package org.deckfour.xes.id;

public class XID {
}
