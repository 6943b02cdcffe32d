/* Stand-in for OpenXES, which no registry here serves: only what ParquetXLog uses. */
package org.deckfour.xes.classification;

public interface XEventClassifier {
}
