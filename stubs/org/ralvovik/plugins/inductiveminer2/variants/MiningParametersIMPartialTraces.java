/* Stand-in for the Inductive Miner 2 package, which is not on Maven Central: only what ParquetXLog uses. */
package org.ralvovik.plugins.inductiveminer2.variants;

public class MiningParametersIMPartialTraces {
}
